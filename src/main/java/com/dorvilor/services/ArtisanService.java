/*
 * Android service that starts the manager. On creation it hands itself to the ArtisanManager
 * singleton and then starts it, so the manager can reach this service's configuration and state.
 * Each instance owns one fresh configuration and one fresh state.
 */
package com.dorvilor.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorvilor.config.ArtisanConfiguration;
import com.dorvilor.manager.ArtisanManager;
import com.dorvilor.state.ArtisanState;

public class ArtisanService extends Service {

	private final ArtisanConfiguration configuration=new ArtisanConfiguration();
	private final ArtisanState state=new ArtisanState();

	public ArtisanConfiguration getConfiguration() { return configuration; }
	public ArtisanState getState() { return state; }

	@Override
	public void onCreate() {
		super.onCreate();
		// Must come before starting, because start only logs "Not Starting Artisan" while no
		// service is set.
		ArtisanManager.getInstance().setArtisanService(this);
		ArtisanManager.getInstance().startArtisanManager();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Null means clients cannot bind; the service is only ever started.
		return null;
	}
}
