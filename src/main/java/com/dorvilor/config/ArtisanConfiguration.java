/*
 * Mutable settings owned by ArtisanService and read once Android creates that service. The test
 * shows the remote-log flag set on an ArtisanConfigOption showing up here after service creation.
 * Only remoteLog has a getter, so every other value is write-only in the code shown.
 */
package com.dorvilor.config;

import com.dorvilor.manager.ArtisanConfigOption.AnalyticsProperty;

public class ArtisanConfiguration {

	/**
	 * Stays false until setRemoteLog runs, as does every boolean here; every String stays null
	 * until its setter runs.
	 */
	private boolean remoteLog;
	private String appVersion;
	private String appId;
	/**
	 * Null until set. When set, it holds the engine type and the enabled flag from the caller's
	 * options.
	 */
	private AnalyticsProperty analyticsProperty;
	private String reflectorHostPort;
	private String apiHostPort;
	private String messageHostPort;
	private String messageApiHostPort;
	private String staticContentHostPort;
	private boolean debugLogs;
	private boolean crashReporting;
	private boolean collectUserInfo;

	/**
	 * The only reader in this class; the test checks it after the service's onCreate.
	 */
	public boolean isRemoteLogEnabled() { return remoteLog; }
	public void setRemoteLog(boolean remoteLog) { this.remoteLog=remoteLog; }
	public void setAppVersion(String appVersion) { this.appVersion=appVersion; }
	public void setAppId(String appId) { this.appId=appId; }
	public void setAnalyticsProperty(AnalyticsProperty analyticsProperty) { this.analyticsProperty=analyticsProperty; }
	public void setReflectorHostPort(String reflectorHostPort) { this.reflectorHostPort=reflectorHostPort; }
	public void setApiHostPort(String apiHostPort) { this.apiHostPort=apiHostPort; }
	public void setMessageHostPort(String messageHostPort) { this.messageHostPort=messageHostPort; }
	public void setMessageApiHostPort(String messageApiHostPort) { this.messageApiHostPort=messageApiHostPort; }
	public void setStaticContentHostPort(String staticContentHostPort) { this.staticContentHostPort=staticContentHostPort; }
	public void setDebugLogs(boolean debugLogs) { this.debugLogs=debugLogs; }
	public void setCrashReporting(boolean crashReporting) { this.crashReporting=crashReporting; }
	public void setCollectUserInfo(boolean collectUserInfo) { this.collectUserInfo=collectUserInfo; }
}
