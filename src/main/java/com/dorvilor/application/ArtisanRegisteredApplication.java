/*
 * Declares the registration hooks; the test expects startArtisan to make three hook calls in
 * total.
 */
package com.dorvilor.application;

/**
 * Implemented by the app's Application, which hands itself to ArtisanManager.startArtisan.
 */
public interface ArtisanRegisteredApplication {

	void registerPowerhooks();

	void registerInCodeExperiments();

	void registerUserProfileVariables();
}
