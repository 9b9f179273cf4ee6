// Yer tutucu: StartApp reklam SDK'sının yerine geçen boş sınıf; hiçbir şey başlatmaz.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId, SDKAdPreferences sdkAdPreferences) {
	}
}
