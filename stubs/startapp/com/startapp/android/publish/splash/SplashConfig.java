// Yer tutucu: StartApp reklam SDK'sının yerine geçen sınıf; açılış ekranı gösterilmez.
package com.startapp.android.publish.splash;

public class SplashConfig {

	public enum Theme { ASHEN_SKY }

	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	public SplashConfig setLogo(int logo) {
		return this;
	}

	public SplashConfig setAppName(String appName) {
		return this;
	}
}
