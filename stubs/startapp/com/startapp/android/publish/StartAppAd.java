// Yer tutucu: StartApp reklam SDK'sının yerine geçen boş sınıf (hiçbir kayıt deposu onu sunmuyor).
// Yalnızca uygulamanın çağırdığı üyeler var; reklam sunucusuna bağlanmaz, reklam göstermez.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.model.AdPreferences;
import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void init(Activity activity, String developerId, String appId) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig splashConfig) {
	}

	public static void showSlider(Activity activity) {
	}

	public void loadAd(AdPreferences adPreferences) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
	}
}
