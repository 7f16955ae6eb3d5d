/*
 * Robolectric checks on the manager's start guards. start must refuse without a service and act
 * once, and startArtisan must run the hooks and pass its options to the service Android then
 * creates. Both tests read log lines under the Artisan tag.
 */
package com.dorvilor.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;

import com.dorvilor.application.ArtisanRegisteredApplication;
import com.dorvilor.services.ArtisanService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ArtisanManagerTest {

	@Before
	public void reset() {
		// started is static and the manager is a singleton, so without this reset one test's run
		// would leave the next test's start silent.
		ArtisanManager.started=false;
		ArtisanManager.getInstance().setArtisanService(null);
	}

	/**
	 * Joins every message under the Artisan tag, one per line, so assertions can search the whole
	 * run's output.
	 */
	private static String log() {
		StringBuilder text=new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Artisan"))
			text.append(item.msg).append('\n');
		return text.toString();
	}

	@Test
	public void startNeedsTheServiceAndRunsOnce() {
		ArtisanManager manager=ArtisanManager.getInstance();
		// No service is set yet, so start only logs a refusal and leaves started false.
		manager.start("first", "2.0");
		assertTrue(log().contains("Not Starting Artisan"));
		assertFalse(ArtisanManager.started);

		manager.setArtisanService(new ArtisanService());
		manager.start("first", "2.0");
		// This call must have no effect: the log never shows "second" or "3.0".
		manager.start("second", "3.0");
		assertTrue(log().contains("Starting Artisan with App ID : first App Version : 2.0"));
		assertFalse(log().contains("second"));
	}

	@Test
	public void appStartAppliesTheOptionsWhenAndroidCreatesTheService() {
		Application application=RuntimeEnvironment.getApplication();
		// A one-element array lets the local class bump a counter captured from an effectively
		// final variable.
		int[] hooks={0};
		// Wrapping the real Application gives startArtisan a Context that it can start the service
		// from.
		class App extends ContextWrapper implements ArtisanRegisteredApplication {
			App() { super(application); }
			public void registerPowerhooks() { hooks[0]++; }
			public void registerInCodeExperiments() { hooks[0]++; }
			public void registerUserProfileVariables() { hooks[0]++; }
		}
		ArtisanConfigOption options=new ArtisanConfigOption();
		options.setRemoteLog(true);
		ArtisanManager.startArtisan(new App(), "app", options);
		assertEquals(3, hooks[0]);

		// startArtisan only queues the service intent. Building the service from that intent runs
		// onCreate, which is the point where the options take effect.
		ArtisanService service=Robolectric.buildService(ArtisanService.class, shadowOf(application).getNextStartedService()).create().get();
		assertTrue(service.getConfiguration().isRemoteLogEnabled());
		// No version is passed to startArtisan, yet the log is expected to show 1.0.
		assertTrue(log().contains("Starting Artisan with App ID : app App Version : 1.0"));
	}
}
