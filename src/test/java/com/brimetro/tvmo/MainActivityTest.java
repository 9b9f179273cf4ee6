/*
 * Checks MainActivity's tab pager. There are nine tabs with titles in a fixed order, and selecting
 * a tab or a page keeps the other in step. Each page's button starts KanalListe with its category
 * string, and back finishes the screen. Every test gets a freshly set-up activity from ac, and its
 * action bar is kept in bar.
 */
package com.brimetro.tvmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	ActivityController<MainActivity> kontrol;
	MainActivity ekran;
	ActionBar bar;

	@Before
	public void ac()
	{
		// setup drives the activity through create, start and resume, so the tabs and pager exist
		// when the tests run.
		kontrol = Robolectric.buildActivity(MainActivity.class).setup();
		ekran = kontrol.get();
		bar = ekran.getActionBar();
	}

	@Test
	public void dokuzSekmeSirasiylaBasliklariyla()
	{
		int[] basliklar = {R.string.kanalyerli, R.string.kanalyabanci, R.string.kanalsinema, R.string.kanalspor,
			R.string.kanalmuzik, R.string.kanalhaber, R.string.kanalbelgesel, R.string.kanalcocuk, R.string.kanaldini};
		assertEquals(ActionBar.NAVIGATION_MODE_TABS, bar.getNavigationMode());
		assertEquals(9, bar.getTabCount());
		// The pager must have one page per tab, 9 in all.
		assertEquals(9, ekran.viewPager.getAdapter().getCount());
		for (int i = 0; i < 9; i++)
			assertEquals(ekran.getString(basliklar[i]), bar.getTabAt(i).getText());
	}

	@Test
	public void sekmeSayfayiSayfaSekmeyiSecer()
	{
		// Idling lets the tab listener move the pager before its current item is read.
		bar.selectTab(bar.getTabAt(4));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, ekran.viewPager.getCurrentItem());

		// The reverse direction: a page change must select the matching tab.
		ekran.viewPager.setCurrentItem(7);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(7, bar.getSelectedNavigationIndex());
	}

	@Test
	public void sayfaDugmesiKategorisiyleKanalListeyiAcar()
	{
		// The category string each page sends is not its index plus one; for example page 2 sends
		// "9" and page 8 sends "6".
		String[] kategoriler = {"1", "2", "9", "3", "4", "5", "8", "7", "6"};
		for (int i = 0; i < 9; i++)
		{
			bar.selectTab(bar.getTabAt(i));
			shadowOf(Looper.getMainLooper()).idle();
			ekran.findViewById(Baslatici.DUGMELER[i]).performClick();
			// Robolectric only records the started intent, so the target class and extra are read
			// from it.
			Intent baslatilan = shadowOf(ekran).getNextStartedActivity();
			assertEquals(KanalListe.class.getName(), baslatilan.getComponent().getClassName());
			assertEquals(kategoriler[i], baslatilan.getStringExtra("kategori"));
		}
	}

	@Test
	public void reklamdanSonraGeriTusuEkraniKapatir()
	{
		// The activity goes through a pause and resume before back is pressed, so finishing is
		// checked after a return to the foreground.
		kontrol.pause().resume();
		ekran.onBackPressed();
		assertTrue(ekran.isFinishing());
	}
}
