/*
 * Inflates the sports category page shown in the main pager; tapping its image button starts
 * KanalListe with the "kategori" extra "3".
 */
package com.brimetro.tvmo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

// Ana sınıf

public class Kanal_spor extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.kanal_spor, container, false);
		//---------------------------------------------------------------
        ImageButton kategoriSec = (ImageButton) rootView.findViewById(R.id.btnspor);

        kategoriSec.setOnClickListener(new View.OnClickListener() { 
         @Override
         public void onClick(View v) 
         {
      	   Intent kanalListe = new Intent(Kanal_spor.this.getActivity(),KanalListe.class);
      	   // "3" is the category KanalListe requests; this fragment sits at pager index 3, the
      	   // fourth tab.
      	   kanalListe.putExtra("kategori", "3");
           getActivity().startActivity(kanalListe);
      	   
         } 
        }); 
        
		//---------------------------------------------------------------

		return rootView;
	}
	

	
}//ana sınıf
