/*
 * Shows a full-screen, untitled list with one checkbox row per setting in SharedPrefs.labels, and
 * each tap on a checkbox flips that setting's stored value. onCreate stores the activity in the
 * static context field before showSettings builds the adapter. The adapter's rows read and write
 * preferences through that field, not through the context passed to its constructor.
 */
package com.rendato.puzzle.animals.lite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevik.puzzle.animals.utils.lite.SharedPrefs;

public class PrefsActivity extends Activity {
	/**
	 * Read by CategoriesAdapter.getView and its click listeners; it is null until onCreate assigns
	 * it, so rows must not be bound before then.
	 */
	static Context context = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // requestWindowFeature must run before setContentView, which is why the window setup comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		setContentView(R.layout.preferences);
		
		context = this;
		showSettings();
	}	
	
	public void showSettings() {
		ListView listView = (ListView) findViewById(R.id.listpreferences);
        ColorDrawable divcolor = new ColorDrawable(Color.BLACK);
        listView.setDivider(divcolor);
        listView.setDividerHeight(2);
        listView.setAdapter(new CategoriesAdapter(this));
	}	
	
	static class CategoriesAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public CategoriesAdapter(Context context) {				
			mInflater = LayoutInflater.from(context);
		}
			
		public int getCount() {
		    // One row per label in SharedPrefs.labels, so a row's position is also its preference
		    // index.
		    return SharedPrefs.labels.length;
		}
	
		public Object getItem(int position) {
		    return position;
		}
	
		public long getItemId(int position) {
		    return position;
		}
	
		/**
		 * Reuses a recycled row's holder when convertView is given, or else inflates a new row and
		 * caches its views in the tag. Either way the text, checked state and listener are reset
		 * for this position.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
		    CategoryViewHolder holder;
	        if (convertView == null) {
	            convertView = mInflater.inflate(R.layout.setting_item, null);

	            holder = new CategoryViewHolder();
	            holder.categoryName = (TextView) convertView
	                    .findViewById(R.id.category_name);
	            holder.categoryActive = (CheckBox) convertView
                    .findViewById(R.id.category_checkbox);
	            convertView.setTag(holder);
	            convertView.setBackgroundColor(Color.rgb(246, 246, 246));
	        } else {
	            holder = (CategoryViewHolder) convertView.getTag();
	        }
	        
	        holder.categoryName.setText(SharedPrefs.labels[position]);	            
            holder.categoryActive.setChecked(SharedPrefs.getState(context, 
            		position));
            
            // A new listener is set on every bind so a recycled checkbox writes to the row it now
            // shows. It flips the value by reading it back from preferences, not from the
            // checkbox's own checked state.
            holder.categoryActive.setOnClickListener(new View.OnClickListener() {
            	public void onClick(View v) {
            		SharedPrefs.setState(context, position, !SharedPrefs.getState(context, 
            				position));
            	}
            });
            
            return convertView;
        }

        static class CategoryViewHolder {
            TextView categoryName;
            CheckBox categoryActive;
        }	
	}	
}
