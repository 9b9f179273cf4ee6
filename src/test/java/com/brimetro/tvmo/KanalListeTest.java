/*
 * Tests KanalListe against the local channel server, which is started before each test and stopped
 * after it. Each test opens a category from a fresh MainActivity through Baslatici.kategoriAc. It
 * then checks the rows and logos, the intent a row click starts, and the player-install dialog,
 * whose appearance depends on packages added with oynaticiKur. It also checks that an empty
 * category and a stopped server both leave an empty list.
 */
package com.brimetro.tvmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;

import kanalsunucu.KanalSunucu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KanalListeTest
{
	HttpServer sunucu;

	@Before
	public void sunucuyuBaslat() throws Exception
	{
		// Started before every test because kategoriAc loads the channels from it.
		sunucu = KanalSunucu.baslat();
	}

	@After
	public void sunucuyuDurdur()
	{
		sunucu.stop(0);
	}

	//Ana ekrandan sayfanın düğmesiyle KanalListe'yi açar; ilerleme penceresi kapanmış olmalı
	KanalListe kategoriAc(int sayfa) throws Exception
	{
		KanalListe liste = Baslatici.kategoriAc(Robolectric.buildActivity(MainActivity.class).setup().get(), sayfa);
		ProgressDialog ilerleme = null;
		// The last ProgressDialog shown is taken; it must exist and be closed, so the load showed
		// progress and dismissed it.
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof ProgressDialog)
				ilerleme = (ProgressDialog) d;
		assertNotNull(ilerleme);
		assertFalse(ilerleme.isShowing());
		return liste;
	}

	@Test
	public void kategorininKanallariSunucununSirasiylaLogolariylaListelenir() throws Exception
	{
		KanalListe liste = kategoriAc(0);
		// Names and logo file names in the order the server returns them for page 0; the row order
		// must match exactly.
		String[][] beklenen = {{"Anadolu TV", "anadolu"}, {"Boğaziçi Kanal", "bogazici"}, {"Ege Işık TV", "ege"}};
		ListAdapter adapter = liste.listeKanal.getAdapter();
		assertEquals(beklenen.length, adapter.getCount());
		for (int i = 0; i < beklenen.length; i++)
		{
			// A null convert view is fine because CustomList inflates each row anew.
			View satir = adapter.getView(i, null, liste.listeKanal);
			assertEquals(beklenen[i][0], ((TextView) satir.findViewById(R.id.kanalAdi)).getText().toString());
			BitmapDrawable logo = (BitmapDrawable) ((ImageView) satir.findViewById(R.id.kanalLogo)).getDrawable();
			// The decoded logo is compared pixel by pixel with the PNG the server serves, read
			// relative to the project root.
			assertTrue(logo.getBitmap().sameAs(BitmapFactory.decodeStream(new FileInputStream("stubs/kanalsunucu/logolar/" + beklenen[i][1] + ".png"))));
		}
	}

	@Test
	public void satiraDokununcaKanalinLinkiAcilir() throws Exception
	{
		KanalListe liste = kategoriAc(3);
		// Position 1 is the second row; the started ACTION_VIEW intent must carry that channel's
		// link unchanged.
		liste.listeKanal.performItemClick(null, 1, 1);
		Intent izle = shadowOf(liste).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, izle.getAction());
		assertEquals("http://canlitv.example/yayin/saha.m3u8", izle.getDataString());
	}

	@Test
	public void oynaticiYoksaYuklemeSorulur() throws Exception
	{
		oynaticiKur("VLC", ApplicationInfo.FLAG_SYSTEM);//sistem uygulaması sayılmaz
		KanalListe liste = kategoriAc(0);
		// Without a non-system player the dialog is already shown once the list has loaded.
		assertTrue(liste.dialog.isShowing());
		assertEquals(liste.getString(R.string.dialogmesaj), shadowOf(liste.dialog).getMessage().toString());

		// The positive button starts a market intent for the player package.
		liste.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=me.abitno.vplayer.t", shadowOf(liste).getNextStartedActivity().getDataString());

		// The dialog is reopened so that the negative button can be tested on a showing dialog.
		liste.dialogCagir();
		liste.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(liste.dialog.isShowing());
		// A null here means the negative button started no activity.
		assertNull(shadowOf(liste).getNextStartedActivity());
	}

	@Test
	public void oynaticiKuruluysaSorulmaz() throws Exception
	{
		oynaticiKur("VLC", 0);
		// A user-installed player, with flags 0, means the dialog is never created, so the field
		// stays null.
		assertNull(kategoriAc(0).dialog);
	}

	@Test
	public void kanalsizKategoriVeUlasilamayanSunucuBosListeBirakir() throws Exception
	{
		// Page 2 is expected to have no channels, and the adapter must still be set with 0 rows.
		assertEquals(0, kategoriAc(2).listeKanal.getAdapter().getCount());
		sunucu.stop(0);
		// With the server stopped the load fails, yet the list still gets an empty adapter instead
		// of hanging.
		assertEquals(0, kategoriAc(0).listeKanal.getAdapter().getCount());
		// A new server is started so that sunucuyuDurdur has a running one to stop.
		sunucu = KanalSunucu.baslat();
	}

	void oynaticiKur(String ad, int bayraklar)
	{
		PackageInfo paket = new PackageInfo();
		// The flags are part of the package name, so installs with different flags do not
		// overwrite each other.
		paket.packageName = "oynatici." + bayraklar;
		paket.applicationInfo = new ApplicationInfo();
		paket.applicationInfo.packageName = paket.packageName;
		paket.applicationInfo.nonLocalizedLabel = ad;
		paket.applicationInfo.flags = bayraklar;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(paket);
	}
}
