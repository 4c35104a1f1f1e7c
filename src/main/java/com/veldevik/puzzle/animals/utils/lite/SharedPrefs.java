/*
 * Maps integer setting indexes to labels and preference keys, and stores each setting as a boolean
 * in one private preferences file. getState looks up the key for an index and falls back to a
 * per-index default when nothing has been written; setState writes the value under the same key.
 */
package com.veldevik.puzzle.animals.utils.lite;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * These constants index both labels and prefsNames, so both arrays must keep this order and
 * length (0 to 8).
 */
public class SharedPrefs {
	public static final int DISPLAY_INNER_BORDERS = 0;
	public static final int EASY_SNAP = 1;
	public static final int PLAY_SOUND_FOR_IMAGE = 2;
	public static final int DISPLAY_WORD = 3;
	public static final int WORDS_VOICE = 4;
	public static final int VIBRATE_DRAG = 5;
	public static final int VIBRATE_PIECE_IN_PLACE = 6;
	public static final int PLAY_SOUND_PIECE_IN_PLACE = 7;
	public static final int RANDOM_ORDER = 8;
	
	/**
	 * Both getState and setState open this file name, so changing it leaves earlier saved values
	 * unread and every setting back at its default.
	 */
	private static final String SharedPrefsName = "animals_puzzle_prefs";

	public static final String[] labels = {
		"Display inner borders",
		"Easy snap",
		"Play sound when image appears",
		"Display words",
		"Voice for display words",
		"Vibrate when drag starts",
		"Vibrate when a piece is in place",
		"Play sound when a piece is in place",
		"Random order"			
	};
    
	/**
	 * These strings are the stored keys; renaming one makes that setting read its default again,
	 * since the old key is no longer looked up.
	 */
	public static final String[] prefsNames = {
		"show_inner_borders",
		"easy_snap_in",
		"play_sound_image_appears",
		"show_words",
		"words_voice",
		"vibrate_drag",
		"vibrate_piece_in_place",
		"play_sound_when_piece_in_place",
		"random_order"			
	};

    /**
     * Example: RANDOM_ORDER (8) with no saved value resolves def_state to false and reads key
     * random_order, returning false; after setState(context, 8, true) it returns true.
     */
    public static boolean getState(Context context, int position) {
        boolean def_state = false;        
    	// Defaults used when a value has never been written. A position outside 0 to 8 keeps false
    	// here but then fails on prefsNames[position] with ArrayIndexOutOfBoundsException.
    	switch(position) {
    		case DISPLAY_INNER_BORDERS:
    		    def_state = true;
    		    break;
    		case EASY_SNAP:
    			def_state = false;
    			break;
    		case PLAY_SOUND_FOR_IMAGE:
    			def_state = true;
    			break;
    		case DISPLAY_WORD:
    			def_state = true;
    			break;    		
    		case WORDS_VOICE:
    			def_state = true;
    			break;    		
    		case VIBRATE_DRAG:
    			def_state = true;
    			break;
    		case VIBRATE_PIECE_IN_PLACE:
    			def_state = false;
    			break;
    		case PLAY_SOUND_PIECE_IN_PLACE:
    			def_state = true;
    			break;
    		case RANDOM_ORDER:
    			def_state = false;
    			break;    			
    		default:
    			break;
        }
        
    	SharedPreferences prefs = context.getSharedPreferences(SharedPrefsName, 
                Context.MODE_PRIVATE);
    	
    		return prefs.getBoolean(prefsNames[position], def_state);
    	
    }

    public static void setState(Context context, int position, boolean value) {
        
        SharedPreferences.Editor editor = context.getSharedPreferences(SharedPrefsName, 
                                            Context.MODE_PRIVATE).edit();     
        editor.putBoolean(prefsNames[position], value);      
        // commit writes synchronously before returning, so the change is on disk when setState
        // returns.
        editor.commit();
	}	
}
