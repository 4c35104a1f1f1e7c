/*
 * Robolectric tests that play the Animals puzzle with touch events sent to the pieces' container.
 * They check positions by reading each piece's image matrix. The helpers encode the layout on the
 * default 320 x 470 screen: target turns a piece id into its place on the outline, dropTopPiece
 * drags the topmost loose piece to that place plus an offset, and openAnimals records each sound
 * the media player is given. The tests cover a full solve with its sounds, vibration and closing
 * picture, outline scaling on a short screen, navigation with the full-version dialog, and
 * snapping.
 */
package com.rendato.puzzle.animals.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PuzzleActivityTest
{
	/** The id PuzzleActivity gives its first piece. */
	static final int FIRST_PIECE = 15783;
	/** The outline's corner: (320 - 160 - 5, (470 - 160) / 2) on Robolectric's 320 x 470 screen. */
	static final int OUTLINE = 155;

	static float[] corner(ImageView piece)
	{
		// getValues fills the nine matrix entries row by row, so entries 2 and 5 are the x and y
		// translation, the point that the image's top-left maps to.
		float[] values = new float[9];
		piece.getImageMatrix().getValues(values);
		return new float[] {values[2], values[5]};
	}

	/** Where a piece belongs: part N at (80 * ((N-1) mod 2), 40 * ((N-1) div 2)) on the outline. */
	static Point target(ImageView piece)
	{
		// Example: the id FIRST_PIECE + 5 gives part 5 counted from zero, column 5 % 2 = 1, row 5
		// / 2 = 2, so the target is (155 + 80, 155 + 80) = (235, 235).
		int part = piece.getId() - FIRST_PIECE;
		return new Point(OUTLINE + 80 * (part % 2), OUTLINE + 40 * (part / 2));
	}

	static MotionEvent event(long down, int action, float x, float y)
	{
		return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
	}

	/** A finger put down at (x, y) on the pieces, moved by (dx, dy) in two steps and lifted. */
	static void drag(PuzzleActivity puzzle, float x, float y, float dx, float dy)
	{
		View pieces = puzzle.findViewById(R.id.puzzle_images);
		// All four events share one down time, which marks them as a single gesture.
		long down = SystemClock.uptimeMillis();
		pieces.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, x, y));
		// The move is split into two halves that end where the finger is lifted.
		pieces.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2));
		pieces.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, x + dx, y + dy));
		pieces.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, x + dx, y + dy));
	}

	/** Drags the topmost piece still left of the outline to (offX, offY) off its place. */
	static ImageView dropTopPiece(PuzzleActivity puzzle, int offX, int offY)
	{
		ViewGroup pieces = puzzle.findViewById(R.id.puzzle_images);
		// Later children are drawn over earlier ones, so scanning from the last child picks the
		// topmost loose piece.
		for (int i = pieces.getChildCount() - 1; i >= 0; i--)
		{
			ImageView piece = (ImageView) pieces.getChildAt(i);
			float[] at = corner(piece);
			// Every target is at 155 or more, so a corner left of OUTLINE marks a piece not yet
			// placed.
			if (at[0] < OUTLINE)
			{
				Point to = target(piece);
				// The drag grabs the piece 2 px inside its corner. Example: a piece at (10, 20)
				// bound for (155, 155), with offset (3, -5), is moved by (148, 130).
				drag(puzzle, at[0] + 2, at[1] + 2, to.x + offX - at[0], to.y + offY - at[1]);
				return piece;
			}
		}
		// Reached when every piece is at or right of the outline.
		throw new AssertionError("no loose piece");
	}

	/** Opens the Animals puzzle from the category list, with every sound known to the host as 100 ms long. */
	static PuzzleActivity openAnimals(List<DataSource> sounds)
	{
		// The provider is asked about each source a player is set to, so sounds records every load
		// in order. The 0 means no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			sounds.add(source);
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
		return CategoryActivityTest.choose(0);
	}

	static DataSource sound(int id)
	{
		// The resource URI form that a player receives for a raw resource id of this package.
		return DataSource.toDataSource("android.resource://com.rendato.puzzle.animals.lite/" + id);
	}

	@Test
	public void playsAPuzzleToItsEnd()
	{
		List<DataSource> sounds = new ArrayList<>();
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Collects the shadow of each MediaPlayer in creation order, so their states can be read
		// after the clock runs.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		PuzzleActivity puzzle = openAnimals(sounds);
		ImageView outline = (ImageView) ((ViewGroup) puzzle.findViewById(R.id.puzzle_result)).getChildAt(0);
		// With default settings, the outline drawn is alligator_layout.
		assertEquals(R.drawable.alligator_layout, shadowOf(outline.getDrawable()).getCreatedFromResId());
		assertArrayEquals(new float[] {OUTLINE, OUTLINE}, corner(outline), 0);
		ViewGroup pieces = puzzle.findViewById(R.id.puzzle_images);
		// Each piece starts with its full 80 px width left of the outline.
		for (int i = 0; i < 8; i++)
			assertTrue(corner((ImageView) pieces.getChildAt(i))[0] + 80 <= OUTLINE);

		// Each drop lands 3 px right of and 5 px above its target and must snap onto it.
		for (int i = 0; i < 8; i++)
		{
			ImageView piece = dropTopPiece(puzzle, 3, -5);
			Point to = target(piece);
			assertArrayEquals(new float[] {to.x, to.y}, corner(piece), 0);
		}
		// Finishing vibrates for 40 ms and hides the navigation.
		assertEquals(40, shadowOf(puzzle.getSystemService(Vibrator.class)).getMilliseconds());
		assertEquals(View.GONE, puzzle.findViewById(R.id.puzzle_navigation).getVisibility());
		// The first seven sounds loaded are notify, and no eighth notify follows the last snap.
		for (int i = 0; i < 7; i++)
			assertEquals(sound(R.raw.notify), sounds.get(i));

		// The picture's fade runs the clock on by 2 s, long enough for both 100 ms sounds.
		shadowOf(Looper.getMainLooper()).idle();
		// END is the state a player reaches once it is released, so each notify player has been
		// released after it played.
		for (int i = 0; i < 7; i++)
			assertEquals(ShadowMediaPlayer.State.END, players.get(i).getState());
		// The finished picture is looked up by the fixed AnimationViewID.
		ImageView picture = puzzle.findViewById(PuzzleActivity.AnimationViewID);
		assertEquals(R.drawable.alligator, shadowOf(picture.getDrawable()).getCreatedFromResId());
		TextView title = puzzle.findViewById(R.id.tv_puzzle_name);
		assertEquals("Alligator", title.getText().toString());
		assertEquals(View.VISIBLE, title.getVisibility());
		List<DataSource> correct = new ArrayList<>();
		// Any of correct1 to correct12 may play, so the eighth sound only has to be one of them.
		// getIdentifier looks each one up by name.
		for (int n = 1; n <= 12; n++)
			correct.add(sound(puzzle.getResources().getIdentifier("correct" + n, "raw", puzzle.getPackageName())));
		assertEquals(9, sounds.size());
		assertTrue(correct.contains(sounds.get(7)));
		// The ninth and last sound is the puzzle's own, a raw resource named like its drawable.
		assertEquals(sound(R.raw.alligator), sounds.get(8));
		assertEquals(View.VISIBLE, puzzle.findViewById(R.id.puzzle_navigation).getVisibility());

		// Six more seconds hide the title again, and the pieces keep their snapped places.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(View.GONE, title.getVisibility());
		for (int i = 0; i < 8; i++)
		{
			// Pieces are found by id, FIRST_PIECE plus the part, so this check does not depend on
			// their order among the children.
			ImageView piece = (ImageView) pieces.findViewById(FIRST_PIECE + i);
			Point to = target(piece);
			assertArrayEquals(new float[] {to.x, to.y}, corner(piece), 0);
		}
	}

	/**
	 * Robolectric's default density makes 1 dp equal to 1 px, so this screen is 320 x 180 px.
	 */
	@Test
	@Config(qualifiers = "w320dp-h180dp")
	public void anOutlineTallerThanTheScreenAllowsIsScaledDownAgainstTheRightEdge()
	{
		PuzzleActivity puzzle = openAnimals(new ArrayList<>());
		ImageView outline = (ImageView) ((ViewGroup) puzzle.findViewById(R.id.puzzle_result)).getChildAt(0);
		// f = 0.8 * 180 / 160 = 0.9 makes the outline 144 px: at (320 - 144 - 5, (180 - 144) / 2).
		assertArrayEquals(new float[] {171, 18}, corner(outline), 0);
	}

	@Test
	public void navigationWrapsOffersTheFullVersionAndGoesHome()
	{
		PuzzleActivity puzzle = openAnimals(new ArrayList<>());
		TextView title = puzzle.findViewById(R.id.tv_puzzle_name);
		View left = puzzle.findViewById(R.id.btn_left), right = puzzle.findViewById(R.id.btn_right);
		// Left from the first puzzle wraps to the last, Zebra, and right wraps back to Alligator.
		left.performClick();
		assertEquals("Zebra", title.getText().toString());
		right.performClick();
		assertEquals("Alligator", title.getText().toString());
		right.performClick();
		left.performClick();
		// After four navigation clicks, no dialog has been shown yet.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		right.performClick();
		assertEquals("Bear", title.getText().toString());
		// The dialog appears on the fifth navigation click, and later on the tenth.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The positive button starts a view of the full version's market page once the looper
		// runs.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent market = shadowOf(puzzle).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("https://market.android.com/details?id=com.veldevik.puzzle.animals", market.getDataString());

		for (int i = 0; i < 4; i++)
			right.performClick();
		// The dialog closed by the positive button stays closed through clicks six to nine.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		right.performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The negative button only closes the dialog, so no activity is started.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(puzzle).getNextStartedActivity());

		// A drop 50 px right of its target hides the navigation.
		dropTopPiece(puzzle, 50, 0);
		assertEquals(View.GONE, puzzle.findViewById(R.id.puzzle_navigation).getVisibility());
		View screen = puzzle.getWindow().getDecorView();
		// A full MENU press, down then up, brings back the navigation and its home button once
		// posted work has run.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, puzzle.findViewById(R.id.puzzle_navigation).getVisibility());
		assertEquals(View.VISIBLE, puzzle.findViewById(R.id.btn_home).getVisibility());

		// The home button starts HomeActivity.
		puzzle.findViewById(R.id.btn_home).performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(puzzle).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void onlyADropWithinTheSnapDistanceSnapsAndAPlacedPieceStays()
	{
		PuzzleActivity puzzle = openAnimals(new ArrayList<>());
		// A drop 6 px below the target is outside the snap distance with default settings, so the
		// piece stays 6 px off.
		ImageView piece = dropTopPiece(puzzle, 0, 6);
		Point to = target(piece);
		assertArrayEquals(new float[] {to.x, to.y + 6}, corner(piece), 0);
		// The loose piece is dragged far up and to the left, and its corner stops at (0, 0).
		drag(puzzle, to.x + 2, to.y + 8, -500, -500);
		assertArrayEquals(new float[] {0, 0}, corner(piece), 0);
		// From (0, 0), a drop 5 px left of and 5 px below the target is close enough to snap.
		drag(puzzle, 2, 2, to.x - 5, to.y + 5);
		assertArrayEquals(new float[] {to.x, to.y}, corner(piece), 0);
		// A placed piece stays put: pulling it 100 px left leaves it on its target.
		drag(puzzle, to.x + 2, to.y + 2, -100, 0);
		assertArrayEquals(new float[] {to.x, to.y}, corner(piece), 0);
	}
}
