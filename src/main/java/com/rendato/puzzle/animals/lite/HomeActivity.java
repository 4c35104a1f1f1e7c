/*
 * Registers this activity as the click listener of the three buttons of the main layout. onClick
 * then picks what to start from the clicked view's id.
 */
package com.rendato.puzzle.animals.lite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher: starts the category list, the settings or the market's list of the maker's games.
 */
public class HomeActivity extends Activity implements View.OnClickListener
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls, or they find no buttons to wire.
		setContentView(R.layout.main);
		findViewById(R.id.btn_start).setOnClickListener(this);
		findViewById(R.id.btn_preferences).setOnClickListener(this);
		findViewById(R.id.btn_moregames).setOnClickListener(this);
	}

	public void onClick(View view)
	{
		// An id that matches none of the three buttons falls to default and starts nothing.
		switch (view.getId())
		{
		 case R.id.btn_start:
			 startActivity(new Intent(this, CategoryActivity.class));
			 break;
		 case R.id.btn_preferences:
			 startActivity(new Intent(this, PrefsActivity.class));
			 break;
		 case R.id.btn_moregames:
			 // An ACTION_VIEW intent with a web URI lets the system pick any app that can show it.
			 Intent i = new Intent(Intent.ACTION_VIEW);
			 i.setData(Uri.parse("https://market.android.com/search?q=pub:veldevik"));
			 startActivity(i);
			 break;
		 default:
			 break;
		}
	}
}
