/*
 * ArtisanManager is a process-wide singleton that, on its first successful launch, copies the app
 * id, version, host addresses and feature flags into the configuration and state of an attached
 * ArtisanService. Missing host addresses and analytics settings are filled with defaults.
 * setArtisanService must be called before any launch, or launch only logs an error. The static
 * startArtisan starts the service, runs the application's registration hooks and stores the app id
 * and option in static fields, which startArtisanManager later passes to launch.
 */
package com.dorvilor.manager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorvilor.config.ArtisanConfiguration;
import com.dorvilor.application.ArtisanRegisteredApplication;
import com.dorvilor.state.ArtisanState;
import com.dorvilor.services.ArtisanService;
import com.dorvilor.utils.ArtisanDebug;
import com.dorvilor.utils.EngineTypes;

public class ArtisanManager {

	/**
	 * The holder class is initialised on the first getInstance call, and class initialisation
	 * guarantees a single instance across threads.
	 */
	private static final class InstanceHolder {
		private static final ArtisanManager instance = new ArtisanManager();
	}

	public static ArtisanManager getInstance() {
		return InstanceHolder.instance;
	}

	private ArtisanManager() {

	}

	private ArtisanService service;
	/**
	 * Static, so it is shared by every caller in the process. Once it is set, later launches
	 * return without changing anything.
	 */
	public static boolean started = false;
	
	public void setArtisanService(ArtisanService service) {
		this.service=service;
	}

	public void start(String appid, String appversion) {
		launch(appid, appversion, null);
	}

	@Deprecated
	public void start(String appid, String appversion, ArtisanConfigOption c) {
		launch(appid, appversion, c);
	}

	@Deprecated
	public void start(String appid, ArtisanConfigOption c) {
		// With no version given, the fixed version "1.0" is used.
		launch(appid, "1.0", c);
	}

	@Deprecated
	public void start(String appid) {
		launch(appid, "1.0", null);
	}

	private void launch(String appid, String appversion, ArtisanConfigOption c) {

		// This returns before started is set, so a call made without a service does not use up the
		// one-time start.
		if (service == null) {
			ArtisanDebug.e("Not Starting Artisan -- the service hasn't been added to the Artisan Manager");
			return;
		}

		ArtisanConfiguration config = service.getConfiguration();
		ArtisanState state = service.getState();

		if (!started) {

			started = true;
			
			// The remote-log setting is changed only when an option is passed; otherwise the
			// configuration keeps its current value.
			if (c != null)
				config.setRemoteLog(c.isRemoteLog());

			if (config.isRemoteLogEnabled()) {
				ArtisanDebug.d("Remote log enabled");
			} else {
				ArtisanDebug.d("Remote log disabled");
			}

			Log.d("Artisan", String.format("Starting Artisan with App ID : %s App Version : %s SDK Version : %s", appid, appversion, "2.1.4"));
			
			config.setAppVersion(appversion);
			config.setAppId(appid);

			state.resetSession(null);

			// apply some sensible defaults if we didn't get a
			// configuration
			if (c == null) {
				// Only this no-option path calls initialiseSession. Because c is non-null
				// afterwards, the block below always runs and fills in the defaults.
				c = new ArtisanConfigOption();
				config.setAnalyticsProperty(c.getAnalyticsProperty());
				state.initialiseSession();
			}

			if (c != null) {
				// to make sure if user didn't set anything for analytics;
				// we enable it by default.
				if (c.getAnalyticsProperty() == null) {
					ArtisanConfigOption.AnalyticsProperty property = new ArtisanConfigOption.AnalyticsProperty();
					property.setAnalyticsEngineType(EngineTypes.DEFAULT);
					property.setAnalyticsEnabled(true);
					c.setAnalyticsProperty(property);
				}

				// Each host address that is null falls back to a fixed default, and a non-null
				// value is passed through unchanged.
				if (c.getReflectorHostPort() == null)
					c.setReflectorHostPort("https://reflector.example");

				config.setReflectorHostPort(c.getReflectorHostPort());

				String apiHostPort = c.getApiHostPort();
				if (apiHostPort == null)
					apiHostPort = "https://services.example";

				config.setApiHostPort(apiHostPort);

				String messageHostPort = c.getMessageHostPort();
				if (messageHostPort == null)
					messageHostPort = "wss://messaging.example";

				config.setMessageHostPort(messageHostPort);

				String messageAPIHostPort = c.getMessageAPIHostPort();
				if (messageAPIHostPort == null)
					messageAPIHostPort = "https://messaging.example";

				config.setMessageApiHostPort(messageAPIHostPort);

				String staticContentHostPort = c.getStaticContentHostPort();
				if (staticContentHostPort == null)
					staticContentHostPort = "https://static.example";
				
				config.setStaticContentHostPort(staticContentHostPort);

				// The flags are copied as-is, so a default option passes whatever values its
				// constructor sets.
				state.setOverrideEnableArtisanGesture(c.isOverrideEnableArtisanGesture());
				state.setNeverEnableArtisanGesture(c.isNeverEnableArtisanGesture());
				config.setDebugLogs(c.isDebugLogs());
				config.setCrashReporting(c.isCrashReporting());
				config.setCollectUserInfo(c.isCollectUserInfo());
				config.setAnalyticsProperty(c.getAnalyticsProperty());

			} 

		}

	}
	
	public static String ARTISAN_APP_ID;
	
	public static boolean ARTISAN_PUSH_ENABLED=true;
	
	public static String ARTISAN_PUSH_SENDER_ID;
	
	public static ArtisanConfigOption ARTISAN_STARTUP_CONFIG;
	
	/**
	 * This does nothing until startArtisan has stored an app id. The version is fixed at "1.0",
	 * and a null stored option leads to the defaults.
	 */
	public void startArtisanManager() {
		
		if (ARTISAN_APP_ID!=null) {
			launch(ARTISAN_APP_ID,"1.0",ARTISAN_STARTUP_CONFIG);
		}
		
	}
	
	public static void startArtisan(ArtisanRegisteredApplication application,String artisanAppID) {
		startArtisan(application,artisanAppID,null);
	}
	
	/**
	 * The application must also be a Context, or the cast throws. startService only requests the
	 * start, so the service may not yet be attached when the hooks run.
	 */
	public static void startArtisan(ArtisanRegisteredApplication application,String artisanAppID,ArtisanConfigOption configOption) {

		// start the artisan service from the registered application and
		// kick it off
		Intent intent = new Intent((Context) application, ArtisanService.class);
		((Context) application).startService(intent);
		application.registerPowerhooks();
		application.registerInCodeExperiments();
		application.registerUserProfileVariables();		
		ARTISAN_APP_ID=artisanAppID;
		ARTISAN_STARTUP_CONFIG=configOption;
		
	}
	
	/**
	 * This only clears the static flag and has no effect on a service that is already running.
	 */
	public static void disableArtisanPush() {
		ARTISAN_PUSH_ENABLED=false;
	}
	
	public static void setPushSenderId(String pushSenderId) {
		ARTISAN_PUSH_SENDER_ID = pushSenderId;
	}

}
