/*
 * Lists the live channels of one category and hands a tapped channel's stream link to whatever app
 * handles ACTION_VIEW. onCreate reads the category id from the starting intent and starts
 * arkaplanCalis. On a worker thread it fetches a JSON array through kanalCek and fills three
 * parallel lists with a name, link and bitmap per entry, using resimCek for the bitmaps. Back on
 * the UI thread it binds the names and bitmaps to the ListView through CustomList. A click looks
 * up the link list by row position, so the three lists must keep the same length and order.
 * playerSorgula and dialogCagir look for a known player app and offer an install prompt when none
 * is found.
 */
package com.brimetro.tvmo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.startapp.android.publish.banner.Banner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class KanalListe extends Activity
{
	//global değişkenler
	ArrayList<String> kanalAdlari = new ArrayList<String>();//kanal adları
	/**
	 * Filled only in doInBackground and kept index-aligned with kanalAdlari and kanalResimleri, so
	 * row N of the ListView plays element N here.
	 */
	ArrayList<String> kanalLinkleri = new ArrayList<String>();//kanal linkleri
	/**
	 * Gets a null entry whenever resimCek fails, so CustomList can receive nulls among the
	 * bitmaps.
	 */
	ArrayList<Bitmap> kanalResimleri = new ArrayList<Bitmap>();//kanal resimlerini tutar.
	ListView listeKanal;//xml nesnelerini çağır.
	JSONArray jsondegisken;//json verisini tutar.
	boolean playerVarMi=false;
	AlertDialog dialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kanal_liste);
		//Xml nesne referanslarını bağla
		listeKanal=(ListView)findViewById(R.id.listView1);
		listeKanal.setCacheColorHint(Color.TRANSPARENT);//Listview kaydırçıtken çıkan mavi rengi kaldırır
		
		// Throws if the intent carries no extras; each category fragment puts a "kategori" string,
		// for example "3" from Kanal_spor.
		final String kategoriID=getIntent().getExtras().getString("kategori");
		
		//Arka plandaki işlem başlıyor
		//arka plandaki iş parçacığına bir paramtre gönderiyarıuz
		//burada sınıf içindeki sınıfı çağırma işlemi yapılıyor.
		arkaplanCalis arka=new arkaplanCalis();
		// The fetch runs off the UI thread and onCreate carries on at once, so the player check
		// and its prompt can appear while the progress dialog is still up.
		arka.execute(kategoriID);
		
		//StartApp reklam
		RelativeLayout mainLayout = (RelativeLayout)findViewById(R.id.startAppBanner);
        Banner startAppBanner = new Banner(this);
        RelativeLayout.LayoutParams bannerParameters =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mainLayout.addView(startAppBanner, bannerParameters);

		listeKanal.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				//Kullanıcı listviewde tıkladığı item için işlemleri yürütacek.
				//hata ayıklama yap.
				try{
					// position indexes kanalLinkleri directly; this holds because doInBackground
					// adds to all three lists for an entry or to none of them.
					Uri stream = android.net.Uri.parse(kanalLinkleri.get(position));
					Intent videointent = new Intent(Intent.ACTION_VIEW, stream);
					startActivity(videointent);
				}
				catch(Exception ex){
					// Any failure to start the view intent, such as no app accepting the URI, ends
					// here and shows the install prompt instead of crashing.
					dialogCagir();//linki açacak oynatıcı yoksa kullanıcıya sor
				}
				

			}});//listview click listener

		playerSorgula();//video oynatıcı varmı yokmu kontrol et
		
		if(playerVarMi==false)//video oynatıcı yoksa kullanıcıya sor.
		{
			dialogCagir();
			
		}
		
		
	}//onCreate

	
	/**
	 * Sets playerVarMi true when any non-system app's label equals one of three fixed names; the
	 * flag is reset first, so a repeated call reflects the current install list.
	 */
	public void playerSorgula()
	{
		final int myFlags =PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES | PackageManager.GET_UNINSTALLED_PACKAGES;
		PackageManager pm=getPackageManager();
		List<ApplicationInfo> appList = pm.getInstalledApplications(myFlags);
		playerVarMi=false;
		
		for(ApplicationInfo appInfo : appList) {
			//sistem uygulamalarını atla
			if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 1)
			{
		        if(pm.getApplicationLabel(appInfo).equals("VPlayer") || pm.getApplicationLabel(appInfo).equals("VLC") ||pm.getApplicationLabel(appInfo).equals("MX Player") )
		        {
		        	playerVarMi=true;
		        }
			    
			}
		    
		   
		} 
	}//playerSorgula
	
	   /**
	    * Builds and shows a cancelable dialog: the positive button opens a market details page and
	    * the negative button only dismisses. It is called from onCreate and from a failed click.
	    */
	   public void dialogCagir()
	   {
		   dialog=new AlertDialog.Builder(KanalListe.this)
		   .setTitle(getResources().getString(R.string.app_name)).setMessage(R.string.dialogmesaj)
		   .setIcon(R.drawable.ic_launcher)
		   .setCancelable(true)
		   
		   .setPositiveButton(R.string.dialogyukle, new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog, int which) {
		        	//Dialog yükle dediğinde yapılacak iş
					Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					            Uri.parse("market://details?id=me.abitno.vplayer.t"));
					startActivity(browserIntent);
		        	
		        }
		    })
		   
			.setNegativeButton(R.string.dialogiptal, new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog, int which) {
		            dialog.dismiss();
		        }
		    }).show();
		   	

	   }//dialog
	


	/**
	 * Returns the parsed array only for HTTP 200; any other status returns null, while network and
	 * parse errors propagate to the caller as the declared exceptions.
	 */
	protected JSONArray kanalCek(String kategoriID) throws ClientProtocolException, IOException, JSONException 
	{
		  HttpClient Client = new DefaultHttpClient();
		  //hesap bilgileri ayar olarak strings.xml'de; şifreli bağlantıyla gönderilir
		  HttpGet get = new HttpGet("https://canlitv.example/jsoncanlitv.php?user="+getString(R.string.sunucukullanici)+"&pass="+getString(R.string.sunucusifre)+"&kat="+kategoriID);
		  HttpResponse responseGet = Client.execute(get);
		  StatusLine statusLine = responseGet.getStatusLine();
		  int statusCode = statusLine.getStatusCode();
		  JSONArray dizi=null;
		  if(statusCode==200)//durum kodunu sorguluyor.
		  { 
		   HttpEntity e = responseGet.getEntity();
		   String data = EntityUtils.toString(e);
		   dizi=new JSONArray(data);
		  }
		 return dizi;
		}//json veri çekme fonksiyonu

	
	/**
	 * Returns null on any failure: a malformed URL leaves newurl null, so the second block throws
	 * and its empty catch leaves imageBitmap null, and decodeStream itself returns null for
	 * undecodable data.
	 */
	public Bitmap resimCek(String resimurl)
	   {
		   URL newurl = null; 
		   Bitmap imageBitmap=null;
		   try {
		       newurl = new URL(resimurl);
		   } catch (Exception e) {
		       e.printStackTrace();
		   } 
		   //Resim url den dönüştürme işlemi
		   try {
		       InputStream resimAkisi = newurl.openConnection().getInputStream();
		       imageBitmap =  BitmapFactory.decodeStream(resimAkisi);
		       resimAkisi.close();
		   } catch(Exception e){}
		   return imageBitmap;
		   
	   }
	
	public class arkaplanCalis extends AsyncTask<String, String, JSONArray>
	{
		ProgressDialog progress;
		//Ekrana cıt cıt atan emoticonlar
		
		@Override
		   protected void onPreExecute() 
		   {
			 	    
			   String progresBaslik=getResources().getString(R.string.app_name);
			   String progressMesaj=getResources().getString(R.string.progresyukleniyor);
			   // Shown before doInBackground starts and dismissed in onPostExecute, so it covers
			   // the whole fetch, including every image download.
			   progress = ProgressDialog.show(KanalListe.this,progresBaslik,progressMesaj);
			 
		   }

		@Override
		protected JSONArray doInBackground(String... params) 
		{
			
				
				JSONArray dataDegeri=null;
				try {
					// A non-200 reply gives null here; the length() call below then throws, the
					// outer catch swallows it and dataDegeri stays null, which onPostExecute
					// reports as a connection error.
					jsondegisken=kanalCek(params[0]);
					
					// Entries are handled one at a time: with three entries where the second lacks
					// "klink", the inner catch skips it and the lists end up with entries one and
					// three.
					for(int i=0;i<jsondegisken.length();i++)
					{
						//try catch ekleme yapıtm.içinde yanlış veri olmasını önlüyorum.
						try{
							//alanlar önce okunur; eksik alanlı kanal hiçbir listeye eklenmez, listeler hizalı kalır
							String kanalLinki=jsondegisken.getJSONObject(i).getString("klink");
							String resimLinki=jsondegisken.getJSONObject(i).getString("resimlink");
							kanalAdlari.add(jsondegisken.getJSONObject(i).getString("kanal"));
							kanalLinkleri.add(kanalLinki);
							kanalResimleri.add(resimCek(resimLinki));
							
						}
						catch(Exception e){}
					}
					
					
					// Assigned only after the loop, so a non-null result means the array was
					// fetched even if every entry was skipped.
					dataDegeri=jsondegisken;
				} catch (Exception e) {
					
					
				}
				return dataDegeri;
		}//do ınbackground
				
				
		@Override
		protected void onPostExecute(JSONArray dataDegeri)
		{
			// Runs on the UI thread after the lists are complete, and an empty result still gets
			// an adapter.
			CustomList adapter = new CustomList(KanalListe.this, kanalAdlari,kanalResimleri);
			listeKanal.setAdapter(adapter);
			
			progress.dismiss();
			if(dataDegeri==null)//sunucuya ulaşılamadıysa ya da hata döndüyse kullanıcıya bildir
				Toast.makeText(KanalListe.this, R.string.baglantihatasi, Toast.LENGTH_LONG).show();
			
		}//post execute
		
		
	}//arka plan
	
}//ana sınıf
