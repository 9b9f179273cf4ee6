/*
 * Hosts the tabbed main screen: nine action bar tabs and a ViewPager whose pages are the nine
 * category fragments, kept in step both ways. Tapping a tab moves the pager to that tab's position
 * in onTabSelected, and swiping the pager selects the matching tab in the page-change listener.
 * For this to work, the tab order in onCreate and the cases in KanalAdapteri.getItem must list the
 * categories in the same sequence. onCreate also starts the StartApp SDK and shows its splash and
 * slider. The lifecycle overrides pass resume, pause and back-press events to one StartAppAd
 * instance.
 */
package com.brimetro.tvmo;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.startapp.android.publish.SDKAdPreferences;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.model.AdPreferences;
import com.startapp.android.publish.splash.SplashConfig;

public class MainActivity extends FragmentActivity implements ActionBar.TabListener
{

    ViewPager viewPager = null;
    ActionBar actionbar;
    /**
     * Built with this activity at field initialisation and shared by onResume, onPause and
     * onBackPressed, so all three act on the same ad object.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
	
    @Override
    protected void onCreate(Bundle savBundle) {
        super.onCreate(savBundle);
        setContentView(R.layout.activity_main);
        
        //ViewPager ve ActionBar için kullanılacağı için viewPager ve actionbar değişkenlerinin
        //xmldeki nesnelerle bağlanması gerekiyor.
        
        //ViewPager nesnesini bağlama işlemi.
        viewPager = (ViewPager)findViewById(R.id.pager);
        
        //ActionBar nesnesini bağlama işlemi.
        actionbar = getActionBar();
        
        //ActionBar nesnesini ayarlama işlemi
        actionbar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        
        //------------------------------------------------------
        //Strings degerlerini(app_name gibi degerleri) kullanmak için sabit bir String atıyorum.
        //1-Kanal yerli
        String baslikKanalYerli=getResources().getString(R.string.kanalyerli);
        //2-Kanal yabancı
        String baslikKanalYabanci=getResources().getString(R.string.kanalyabanci);
        //3-Kanal Sinema
        String baslikKanalSinema=getResources().getString(R.string.kanalsinema);
        //4-Kanal Spor
        String baslikKanalSpor=getResources().getString(R.string.kanalspor);
        //5-Kanal Müzik
        String baslikKanalMuzik=getResources().getString(R.string.kanalmuzik);
        //6-Kanal Haber
        String baslikKanalHaber=getResources().getString(R.string.kanalhaber);
        //7-Kanal Belgesel
        String baslikKanalBelgesel=getResources().getString(R.string.kanalbelgesel);
        //8-Kanal Çocuk
        String baslikKanalCocuk=getResources().getString(R.string.kanalcocuk);
        //9-Kanal Dini
        String baslikKanalDini=getResources().getString(R.string.kanaldini);
      
      //-----------------------------------------------------///

        StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
         
         
         StartAppAd.showSplash(this, savBundle,
        new SplashConfig()
         .setTheme(SplashConfig.Theme.ASHEN_SKY)
          .setLogo(R.drawable.reklam_360)
         .setAppName("TvMO"));
         // The targeting preferences passed here are fixed values and do not come from the user.
         StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", new SDKAdPreferences()
         .setAge(22)
         .setGender(SDKAdPreferences.Gender.FEMALE));
         
         
         StartAppAd.showSlider(this); 
        
        
        //------------------------------------------------------
        //Kanal yerli tab'ı oluştur
        //önce Tab oluştur
        ActionBar.Tab kanalYerli = actionbar.newTab();
        // Tabs are added in this order, so their positions 0 to 8 are the pager indexes; position
        // 0, this tab, matches case 0 in getItem.
        kanalYerli.setText(baslikKanalYerli);
        //Tab'a listener ekle
        kanalYerli.setTabListener(this);
        //actionbar'a kanalYerli'yi ekle
        actionbar.addTab(kanalYerli);
        
        //------------------------------------------------------
        //Kanal yabanci tab'ı oluştur
        ActionBar.Tab kanalYabanci = actionbar.newTab();
        kanalYabanci.setText(baslikKanalYabanci);
        kanalYabanci.setTabListener(this);
        actionbar.addTab(kanalYabanci);
        
         
        
        //------------------------------------------------------
        //Kanal sinema tab'ı oluştur
        ActionBar.Tab kanalSinema = actionbar.newTab();
        kanalSinema.setText(baslikKanalSinema);
        kanalSinema.setTabListener(this);
        actionbar.addTab(kanalSinema);
        
        //------------------------------------------------------
        //Kanal spor tab'ı oluştur
        ActionBar.Tab kanalSpor = actionbar.newTab();
        kanalSpor.setText(baslikKanalSpor);
        kanalSpor.setTabListener(this);
        actionbar.addTab(kanalSpor);
        
        
        //------------------------------------------------------
        //Kanal muzik tab'ı oluştur
        ActionBar.Tab kanalMuzik = actionbar.newTab();
        kanalMuzik.setText(baslikKanalMuzik);
        kanalMuzik.setTabListener(this);
        actionbar.addTab(kanalMuzik);
        
        
        //------------------------------------------------------
        //Kanal Haber tab'ı oluştur
        ActionBar.Tab kanalHaber = actionbar.newTab();
        kanalHaber.setText(baslikKanalHaber);
        kanalHaber.setTabListener(this);
        actionbar.addTab(kanalHaber);
        
        //------------------------------------------------------
        //Kanal Belgesel tab'ı oluştur
        ActionBar.Tab kanalBelgesel = actionbar.newTab();
        kanalBelgesel.setText(baslikKanalBelgesel);
        kanalBelgesel.setTabListener(this);
        actionbar.addTab(kanalBelgesel);
        
        
        //------------------------------------------------------
        //Kanal Çocuk tab'ı oluştur
        ActionBar.Tab kanalCocuk = actionbar.newTab();
        kanalCocuk.setText(baslikKanalCocuk);
        kanalCocuk.setTabListener(this);
        actionbar.addTab(kanalCocuk);
        
        
        //------------------------------------------------------
        //Kanal Dini tab'ı oluştur
        ActionBar.Tab kanalDini = actionbar.newTab();
        kanalDini.setText(baslikKanalDini);
        kanalDini.setTabListener(this);
        actionbar.addTab(kanalDini);
        
        
        
        //------------------------------------------------------
        
        //ADapter nesnesini bağla
        FragmentManager fm = getSupportFragmentManager();
        
        //viewPager nesnesine kendi yazdığımız KanalAdapteri sınıfını bağla
        viewPager.setAdapter(new KanalAdapteri(fm));
        
        //viewPager nesnesiyle ActionBar nesnesini birbirine bağla
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int pozisyon) {
                // Keeps the tab bar in step with a swipe: swiping to page 3 selects the sports
                // tab, which calls onTabSelected and asks the pager for the page it already shows.
                actionbar.setSelectedNavigationItem(pozisyon);

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        
    }//ekran acilinca yapilan onCreate işlemlerinin sonu
    
    //Kendi yazdığımız adapter sınıfı
    class KanalAdapteri extends FragmentPagerAdapter{
        public KanalAdapteri(FragmentManager fm) {
            super(fm);
        }

        /**
         * Maps a pager index to a new fragment instance; FragmentPagerAdapter calls it only when
         * it has no stored fragment for that index. Index 2 gives the cinema page, which requests
         * category "9", and index 6 gives the documentary page, which requests "8".
         */
        @Override
        public Fragment getItem(int indis) {
            Fragment fragment = null;//Başlangıçta null fragment ile başla
            switch(indis){ //switch case in kullanılmasının nedeni Actionbardaki konumuna göre liste oluşturmak için
                case 0: fragment = new Kanal_yerli(); 
                	break;
                case 1: fragment = new Kanal_yabanci();
                	break;
                case 2: fragment = new Kanal_sinema();
            		break;
                case 3: fragment = new Kanal_spor();
	            	break;
                case 4: fragment = new Kanal_muzik();
                	break;
                case 5: fragment = new Kanal_haber();
            		break;
                case 6: fragment = new Kanal_belgesel();
            		break;
                case 7: fragment = new Kanal_cocuk();
	        		break;
                case 8: fragment = new Kanal_dini();
	        		break;
            	// Not reached while getCount returns 9 and indexes stay 0 to 8; it returns the
            	// first category rather than null.
            	default: fragment = new Kanal_yerli();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must equal the nine tabs added in onCreate and the nine cases in getItem, since tabs
            // and pages share the same positions.
            return 9;//9 tane tab var
        }

    }

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// The tab position is used directly as the pager index. This runs when a tab is tapped and
		// also when onPageSelected selects a tab.
		viewPager.setCurrentItem(tab.getPosition());
		
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
		
	}
	
	//------------------------------------------------------------------------------------
	@Override
	public void onResume() {
	    super.onResume();
	    // A new ad is requested on every resume, each time with these same fixed coordinates as
	    // targeting.
	    AdPreferences adPreferences = new AdPreferences()
        .setLatitude(41.048055)
        .setLongitude(29.023611); 
	    startAppAd.loadAd(adPreferences); // load an on tap ad
	    startAppAd.onResume();
	}

	@Override
	public void onPause() {
	    super.onPause();
	    // Paired with the onResume call so the ad object follows the activity's visible lifecycle.
	    startAppAd.onPause();
	}

	@Override
	public void onBackPressed() {
	    // Passed to the ad object before super.onBackPressed, which by default finishes the
	    // activity.
	    startAppAd.onBackPressed(); // load an on exit ad
	    super.onBackPressed();
	}
	//------------------------------------------------------------------------------------
}//Anasınıfın sonu
