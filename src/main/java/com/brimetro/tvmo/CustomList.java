/*
 * Adapter for the channel list rows: names are held by ArrayAdapter and read back with getItem,
 * while logos sit in a parallel bitmap list read at the same position.
 */
package com.brimetro.tvmo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

//Kanal listesinin her satırında kanalın adını ve logosunu gösteren adapter
public class CustomList extends ArrayAdapter<String>
{
	private final Activity context;
	private final ArrayList<Bitmap> kanalResimleri;

	public CustomList(Activity context, ArrayList<String> kanalAdlari, ArrayList<Bitmap> kanalResimleri)
	{
		super(context, R.layout.kanal_satir, kanalAdlari);
		this.context = context;
		this.kanalResimleri = kanalResimleri;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		// A fresh row is inflated on each call; the view passed in is not reused.
		View satir = context.getLayoutInflater().inflate(R.layout.kanal_satir, parent, false);
		TextView kanalAdi = (TextView) satir.findViewById(R.id.kanalAdi);
		ImageView kanalLogo = (ImageView) satir.findViewById(R.id.kanalLogo);
		kanalAdi.setText(getItem(position));
		// The logo list must be at least as long as the name list, or get throws
		// IndexOutOfBoundsException.
		kanalLogo.setImageBitmap(kanalResimleri.get(position));//yüklenemeyen logo null, resim boş kalır
		return satir;
	}
}
