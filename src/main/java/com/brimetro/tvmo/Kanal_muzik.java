/*
 * Inflates the music category page shown in the main pager; tapping its image button starts
 * KanalListe with the "kategori" extra "4".
 */
package com.brimetro.tvmo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

public class Kanal_muzik extends Fragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.kanal_muzik, container, false);
		//---------------------------------------------------------------
        ImageButton kategoriSec = (ImageButton) rootView.findViewById(R.id.btnmuzik);

        kategoriSec.setOnClickListener(new View.OnClickListener() { 
         @Override
         public void onClick(View v) 
         {
      	   Intent kanalListe = new Intent(Kanal_muzik.this.getActivity(),KanalListe.class);
      	   // "4" is the category KanalListe requests; this fragment sits at pager index 4, so tab
      	   // position and category number coincide.
      	   kanalListe.putExtra("kategori", "4");
           getActivity().startActivity(kanalListe);
      	   
         } 
        }); 
		//---------------------------------------------------------------

		return rootView;
	}
}//ana sınıf
