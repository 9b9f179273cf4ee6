// Yer tutucu: StartApp reklam SDK'sının yerine geçen sınıf; konum hiçbir yere gönderilmez.
package com.startapp.android.publish.model;

public class AdPreferences {

	public AdPreferences setLatitude(double latitude) {
		return this;
	}

	public AdPreferences setLongitude(double longitude) {
		return this;
	}
}
