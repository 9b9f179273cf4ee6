// Yer tutucu: StartApp reklam SDK'sının yerine geçen sınıf; tercihler hiçbir yere gönderilmez.
package com.startapp.android.publish;

public class SDKAdPreferences {

	public enum Gender { FEMALE }

	public SDKAdPreferences setAge(int age) {
		return this;
	}

	public SDKAdPreferences setGender(Gender gender) {
		return this;
	}
}
