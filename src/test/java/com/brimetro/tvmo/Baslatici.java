/*
 * baslat opens the launch activity and saves a screenshot of it, then, only if a page is given,
 * calls kategoriAc and saves the list screen too. kategoriAc picks the tab, clicks that page's
 * button and builds the KanalListe the click asked for. ac turns any recorded intent into a
 * running activity. kaydet idles the looper and draws the window to a PNG. KanalListeTest reuses
 * kategoriAc and DUGMELER, and MainActivityTest reuses DUGMELER.
 */
package com.brimetro.tvmo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

//Uygulamayı Robolectric'te başlatıcının yaptığı gibi açar ve ekranı target/tvmo.png olarak kaydeder.
//-Dsayfa=N verilirse N. sekmenin düğmesine basar ve açılan kanal listesini target/tvmo-liste.png olarak kaydeder.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Baslatici
{
	/**
	 * Entry i is the button on page i, so the array order must follow the tab order that
	 * kategoriAc and MainActivityTest index by.
	 */
	static final int[] DUGMELER = {R.id.btnyerli, R.id.btnyabanci, R.id.btnsinema, R.id.btnspor,
		R.id.btnmuzik, R.id.btnhaber, R.id.btnbelgesel, R.id.btncocuk, R.id.btndini};

	@Test
	public void baslat() throws Exception
	{
		Activity ekran = ac(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.brimetro.tvmo"));
		kaydet(ekran, "target/tvmo.png");
		String sayfa = System.getProperty("sayfa");
		if (sayfa == null)
			return;
		// A non-numeric value throws NumberFormatException; a page outside 0 to 8 has no entry in
		// DUGMELER.
		KanalListe liste = kategoriAc(ekran, Integer.parseInt(sayfa));
		kaydet(liste, "target/tvmo-liste.png");
	}

	//Sayfanın sekmesini seçer, düğmesine basar, başlayan KanalListe'yi açar ve kanallar gelene dek bekler
	static KanalListe kategoriAc(Activity ekran, int sayfa) throws Exception
	{
		ekran.getActionBar().setSelectedNavigationItem(sayfa);
		// Idling lets the tab change reach the pager before the page's button is looked up by id.
		shadowOf(Looper.getMainLooper()).idle();
		ekran.findViewById(DUGMELER[sayfa]).performClick();
		// Robolectric only records the started intent, so ac builds the activity itself; the cast
		// holds only because these buttons start KanalListe.
		KanalListe liste = (KanalListe) ac(shadowOf(ekran).getNextStartedActivity());
		// Polls up to 400 times at 25 ms, about 10 seconds, for the adapter that appears once the
		// channels load; on timeout the list is returned without an adapter.
		for (int i = 0; i < 400 && liste.listeKanal.getAdapter() == null; i++)
		{
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return liste;
	}

	static Activity ac(Intent niyet) throws Exception
	{
		// The intent must carry a component; a null component throws NullPointerException here.
		Class<? extends Activity> sinif = Class.forName(niyet.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(sinif, niyet).setup().get();
	}

	static void kaydet(Activity ekran, String yol) throws Exception
	{
		shadowOf(Looper.getMainLooper()).idle();
		View pencere = ekran.getWindow().getDecorView();
		// The size comes from the laid-out decor view; a width or height of 0 makes createBitmap
		// throw.
		Bitmap resim = Bitmap.createBitmap(pencere.getWidth(), pencere.getHeight(), Bitmap.Config.ARGB_8888);
		pencere.draw(new Canvas(resim));
		try (FileOutputStream cikis = new FileOutputStream(yol))
		{
			resim.compress(Bitmap.CompressFormat.PNG, 100, cikis);
		}
	}
}
