/*
 * Tests the settings screen and SharedPrefs together. The first test taps two checkboxes, then
 * opens the Animals puzzle to see both changes take effect there. The second test checks what
 * getState returns for settings that were never saved. Settings are addressed by index, and the
 * test expects list row i to show setting i.
 */
package com.rendato.puzzle.animals.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevik.puzzle.animals.utils.lite.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PrefsActivityTest
{
	@Test
	public void tappedSettingsChangeTheNextPuzzle()
	{
		PrefsActivity prefs = Robolectric.setupActivity(PrefsActivity.class);
		ListView list = prefs.findViewById(R.id.listpreferences);
		// Nine rows, one for each entry of the defaults array below.
		assertEquals(9, list.getAdapter().getCount());
		// getChildAt counts only the laid-out rows, so this needs every row up to EASY_SNAP on
		// screen.
		View borders = list.getChildAt(SharedPrefs.DISPLAY_INNER_BORDERS), snap = list.getChildAt(SharedPrefs.EASY_SNAP);
		assertEquals("Display inner borders", ((TextView) borders.findViewById(R.id.category_name)).getText().toString());
		assertEquals("Easy snap", ((TextView) snap.findViewById(R.id.category_name)).getText().toString());
		CheckBox bordersBox = borders.findViewById(R.id.category_checkbox), snapBox = snap.findViewById(R.id.category_checkbox);
		// On a fresh store, inner borders read as on and easy snap as off.
		assertTrue(bordersBox.isChecked());
		assertFalse(snapBox.isChecked());
		bordersBox.performClick();
		snapBox.performClick();
		assertFalse(bordersBox.isChecked());
		assertTrue(snapBox.isChecked());

		// With inner borders off, the outline is alligator_outline; PuzzleActivityTest sees
		// alligator_layout with the defaults.
		PuzzleActivity puzzle = PuzzleActivityTest.openAnimals(new ArrayList<>());
		ImageView outline = (ImageView) ((ViewGroup) puzzle.findViewById(R.id.puzzle_result)).getChildAt(0);
		assertEquals(R.drawable.alligator_outline, shadowOf(outline.getDrawable()).getCreatedFromResId());
		// A drop 9 px below the target snaps here. With default settings, even 6 px off stays
		// unsnapped.
		ImageView piece = PuzzleActivityTest.dropTopPiece(puzzle, 0, 9);
		Point to = PuzzleActivityTest.target(piece);
		assertArrayEquals(new float[] {to.x, to.y}, PuzzleActivityTest.corner(piece), 0);
	}

	@Test
	public void unsavedSettingsReadAsTheirDefaults()
	{
		Context context = RuntimeEnvironment.getApplication();
		// Saving one setting creates the store, so the loop checks that the other indexes still
		// fall back to their defaults. The array holds the expected reading at each index, and
		// labels[i] names the setting in a failure message.
		SharedPrefs.setState(context, SharedPrefs.DISPLAY_INNER_BORDERS, false);
		boolean[] defaults = {false, false, true, true, true, true, false, true, false};
		for (int i = 0; i < defaults.length; i++)
			assertEquals(SharedPrefs.labels[i], defaults[i], SharedPrefs.getState(context, i));
	}
}
