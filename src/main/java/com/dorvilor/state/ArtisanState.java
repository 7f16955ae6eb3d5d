/*
 * Holds session and gesture flags for ArtisanService. initialiseSession draws a fresh random UUID
 * string, while resetSession adopts whatever id the caller gives.
 */
package com.dorvilor.state;

import java.util.UUID;

public class ArtisanState {

	/**
	 * Null until one of the two session methods runs.
	 */
	private String sessionId;
	private boolean overrideEnableArtisanGesture;
	private boolean neverEnableArtisanGesture;

	public void resetSession(String sessionId) { this.sessionId=sessionId; }
	public void initialiseSession() { this.sessionId=UUID.randomUUID().toString(); }
	public void setOverrideEnableArtisanGesture(boolean overrideEnableArtisanGesture) { this.overrideEnableArtisanGesture=overrideEnableArtisanGesture; }
	public void setNeverEnableArtisanGesture(boolean neverEnableArtisanGesture) { this.neverEnableArtisanGesture=neverEnableArtisanGesture; }
}
