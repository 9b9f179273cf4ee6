// Yer tutucu: StartApp reklam SDK'sının Banner'ı yerine boş bir View; reklam yüklemez.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {

	public Banner(Context context) {
		super(context);
	}
}
