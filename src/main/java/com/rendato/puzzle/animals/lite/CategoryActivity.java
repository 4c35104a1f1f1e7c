/*
 * Shows a fixed list of three genre names and, when one is tapped, opens PuzzleActivity with that
 * name as the category extra and closes itself.
 */
package com.rendato.puzzle.animals.lite;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class CategoryActivity extends ListActivity {
	public final static String tag = "CategoryActivity";
    // Constant
    private static final String GENRES[] = new String[] {
    	"Animals", "Flowers", "Other"
    };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter shows GENRES in array order, so a clicked row's position indexes the same
        // array in onListItemClick.
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, GENRES));

        // assign single selection mode
        ListView listView = getListView();
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Log.i(tag, "onListItemClick invoked. position=" + position);
        
        Intent intent = new Intent(this, PuzzleActivity.class);
    	intent.putExtra(PuzzleActivity.CategoryExtra, GENRES[position]);
        startActivity(intent);

		// Finishing after starting the puzzle removes this list from the back stack, so Back from
		// the puzzle does not return here.
		finish();
    }	
}
