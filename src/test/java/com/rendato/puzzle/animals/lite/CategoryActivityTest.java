/*
 * Robolectric tests of the category list. choose clicks a real row, checks that the list finishes
 * and starts PuzzleActivity, then builds that puzzle from the captured intent. Row 0 opens Animals
 * with eight pieces, and row 1 opens Flowers with nothing in it.
 */
package com.rendato.puzzle.animals.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest
{
	/** Chooses the category at this row of the list and opens the screen it starts. */
	static PuzzleActivity choose(int row)
	{
		CategoryActivity list = Robolectric.setupActivity(CategoryActivity.class);
		shadowOf(list.getListView()).performItemClick(row);
		// Picking a category must also finish the list activity.
		assertTrue(list.isFinishing());
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(PuzzleActivity.class.getName(), started.getComponent().getClassName());
		// Building the puzzle from the started intent gives it the category extra that the list
		// put on it.
		return Robolectric.buildActivity(PuzzleActivity.class, started).setup().visible().get();
	}

	@Test
	public void animalsOpensItsPuzzle()
	{
		PuzzleActivity puzzle = choose(0);
		assertEquals("Animals", puzzle.getIntent().getStringExtra(PuzzleActivity.CategoryExtra));
		assertEquals(8, ((ViewGroup) puzzle.findViewById(R.id.puzzle_images)).getChildCount());
	}

	@Test
	public void flowersOpensAnEmptyPuzzle()
	{
		PuzzleActivity puzzle = choose(1);
		assertEquals("Flowers", puzzle.getIntent().getStringExtra(PuzzleActivity.CategoryExtra));
		// An empty category adds no pieces, and the next check shows it adds no outline either.
		assertEquals(0, ((ViewGroup) puzzle.findViewById(R.id.puzzle_images)).getChildCount());
		assertEquals(0, ((ViewGroup) puzzle.findViewById(R.id.puzzle_result)).getChildCount());
	}
}
