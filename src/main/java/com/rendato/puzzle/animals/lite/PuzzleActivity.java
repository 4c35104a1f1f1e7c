/*
 * Runs one drag-and-drop jigsaw round for the category passed in the launching intent. The puzzles
 * are read from an XML resource named after that category, and each one becomes an outline image
 * plus movable piece images scattered at random. Touch events drag the topmost unplaced piece and
 * snap it once it comes near its target. When the last piece snaps, a fade-in, a title, sounds and
 * the spoken word are chained through media completion callbacks. A Handler shows and hides the
 * title and the navigation buttons.
 */
package com.rendato.puzzle.animals.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldevik.puzzle.animals.utils.lite.CustomMatrix;
import com.veldevik.puzzle.animals.utils.lite.PuzzleConfig;
import com.veldevik.puzzle.animals.utils.lite.PuzzleItem;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;

public class PuzzleActivity extends Activity implements View.OnClickListener, View.OnTouchListener
{
	private static final String TAG = PuzzleActivity.class.getSimpleName();
	public static final String CategoryExtra = "category";
	/**
	 * Puzzles in playing order; shuffled once in onCreate when random order is configured.
	 */
	private ArrayList<PuzzleItem> mPuzzleItems = null;
	/**
	 * Per-round state for each piece, keyed by its view id, holding its current matrix, scaled
	 * size, target offset and placed flag; rebuilt by every loadPuzzle.
	 */
	private Hashtable<Integer, CustomMatrix> mMatrixTableHashtable = null;
	private PuzzleConfig mPuzzleConfig = null;
	/**
	 * May go out of range after a navigation press; loadPuzzle wraps it back before use.
	 */
	private int mPuzzleIndex = 0;
	private FrameLayout mPuzzleNavigation;
	/**
	 * Screen size in pixels, used for layout and for keeping dragged pieces on screen.
	 */
	private int WIDTH, HEIGHT;
	/**
	 * Top-left of the scaled outline; piece targets and the finish image are placed relative to
	 * it.
	 */
	private int posX = 0;
	private int posY = 0;
	/**
	 * Target position of the piece being dragged, set on touch down.
	 */
	private int destX = 0;
	private int destY = 0;
	private float mDensity; 
	/**
	 * Pieces left to place in the current round; reaching zero triggers the finish sequence.
	 */
	private int mRemainingSnaps = 0; 
	/**
	 * Message codes handled by mSplashHandler.
	 */
	private static final int SHOWTEXT = 1;
	private static final int HIDETEXT = 2;
	private static final int SHOWNAVIGATION = 3;
	/**
	 * Raw sounds from which one is picked at random when a round is finished.
	 */
	private int[] mCorrectArray = null;
	private Button btnHome = null;
	/**
	 * Counts navigation presses; see onClick.
	 */
	private int mCounter = 0;
	private ImageView currentImg; 
	private Vibrator mVibrator;
	/**
	 * Largest distance in pixels, checked on each axis, at which a dragged piece is pulled into
	 * place.
	 */
	private int mSnapDistance;
	private TextView mPuzzleText;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.puzzle);
		// The launching intent must carry the category extra, which names the XML puzzle resource.
		String category = getIntent().getExtras().getString(CategoryExtra);
		loadPuzzlesFromResources(category);
		WindowManager mWinMgr = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		WIDTH = mWinMgr.getDefaultDisplay().getWidth();
		HEIGHT = mWinMgr.getDefaultDisplay().getHeight();
		
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		mDensity = metrics.density;
		
		mPuzzleConfig = new PuzzleConfig(this);
		
		if (mPuzzleConfig.playRandomOrder())
			Collections.shuffle(mPuzzleItems);
		
		// Easy mode widens the snap window from 6 to 10 pixels.
		mSnapDistance = mPuzzleConfig.easySnap() ? 10 : 6;
		
		mVibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		  
		mPuzzleText = (TextView)findViewById(R.id.tv_puzzle_name);
		mPuzzleNavigation = (FrameLayout) findViewById(R.id.puzzle_navigation);
		
		mCorrectArray = new int[] {R.raw.correct1, R.raw.correct2, R.raw.correct3, R.raw.correct4, R.raw.correct5, 
				R.raw.correct6, R.raw.correct7, R.raw.correct8, R.raw.correct9, R.raw.correct10, R.raw.correct11, 
				R.raw.correct12};

		Button btnRight = (Button)findViewById(R.id.btn_right);
		btnRight.setOnClickListener(this);
		Button btnLeft = (Button)findViewById(R.id.btn_left);
		btnLeft.setOnClickListener(this);
		btnHome = (Button)findViewById(R.id.btn_home);
		btnHome.setOnClickListener(this);
		mCounter = 0;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View view)
	{
		// Both arrows move through the puzzles, and every fifth arrow press also opens dialog 0.
		// The counter climbs to 4 over four presses, and the fifth press resets it and shows the
		// dialog. Navigation still happens on that press.
		switch (view.getId())
		{
		 case R.id.btn_left:
			 if(mCounter >= 4) {
				 mCounter = 0;
				 showDialog(0);
			 } else  mCounter++;
			 
			 // Going left from index 0 gives -1, which loadPuzzle wraps to the last puzzle.
			 --mPuzzleIndex;
			 loadPuzzle();
			 break;
		 case R.id.btn_right:
			 if(mCounter >= 4) {
				 mCounter = 0;
				 showDialog(0);
			 } else mCounter++;
			 
			 ++mPuzzleIndex;
			 loadPuzzle();
			 break;
		 case R.id.btn_home:
			 Intent i = new Intent(this, HomeActivity.class);
			 startActivity(i);
			 break;
		 default: 
			 break;
		}
	}

	@Override
	public void onResume(){
		super.onResume();
		// Every resume rebuilds the current puzzle, so pieces get new random positions and placed
		// pieces are lost.
		loadPuzzle();
	}
	/**
	 * Xml parser of xml file in resources 
	 * @param category
	 */
	public void loadPuzzlesFromResources(String category)
	{
		int eventType;
		PuzzleItem currentItem = null;
	
		mPuzzleItems = new ArrayList<PuzzleItem>();
	
		try
		{
			// The resource is looked up by the lower-cased category name among the xml resources.
			int id = getResources().getIdentifier(category.toLowerCase(), "xml", getPackageName());
			XmlResourceParser xpp = this.getResources().getXml(id);
	
			xpp.next();
			eventType = xpp.getEventType();
	
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					if (xpp.getName().equalsIgnoreCase("puzzle"))
					{
						// A puzzle tag starts a new item from its name and title attributes.
						currentItem = new PuzzleItem(0, xpp.getAttributeValue(null, "name"), xpp.getAttributeValue(null, "title"));
					}
					else if (xpp.getName().equalsIgnoreCase("part"))
					{
						// Each part tag adds one target point, with a missing x or y read as 0.
						// The i-th part matches the drawable with the item name plus _part_ and
						// i+1, so their order matters.
						currentItem.addCoordinate(new Point(xpp.getAttributeIntValue(null, "x", 0), xpp.getAttributeIntValue(null, "y", 0)));
					}
				}
				else if (eventType == XmlPullParser.END_TAG)
				{
					if (xpp.getName().equalsIgnoreCase("puzzle"))
					{
						// The item is added only when its puzzle tag closes.
						mPuzzleItems.add(currentItem);
					}
				}
				
				eventType = xpp.next();
			}
		}
		catch (Exception e)
		{
			// On any parse error the list keeps the puzzles completed so far, and loadPuzzle does
			// nothing if it is empty.
			e.printStackTrace();
		}
	}
	/**
	 * resources loading 
	 */
	private void loadPuzzle()
	{
		// With no puzzles loaded there is nothing to build.
		if (mPuzzleItems == null || mPuzzleItems.size() == 0) return;
		
		// The finish image from the last round may still be fading in. Its animation is cleared
		// before the views are removed.
		ImageView img1 = (ImageView)findViewById(AnimationViewID);
		if(img1 != null) img1.clearAnimation();
		mSplashHandler.sendEmptyMessage(SHOWNAVIGATION);
		
		// Wraps the index into range: with 5 puzzles, -1 becomes 4 and 5 becomes 0.
		mPuzzleIndex = (mPuzzleIndex + mPuzzleItems.size()) % mPuzzleItems.size();
		PuzzleItem item = mPuzzleItems.get(mPuzzleIndex);
		
		mMatrixTableHashtable = new Hashtable<Integer, CustomMatrix>();
		
		mPuzzleText.setVisibility(View.GONE);
		mPuzzleText.setText(item.getTitle());
		
		FrameLayout layout = (FrameLayout)findViewById(R.id.puzzle_result);
		layout.removeAllViews();
		Matrix matrix = new Matrix(); 
		ImageView img = new ImageView(this);
		img.setScaleType(ImageView.ScaleType.MATRIX);
		img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// The outline drawable is the item name plus either _layout or _outline, depending on the
		// inner-borders setting.
		int index = getResources().getIdentifier(item.getName() + (mPuzzleConfig.showInnerBorders() ? "_layout" : "_outline"), "drawable", getPackageName());
		Drawable drb = getResources().getDrawable(index);
		
		float f;
		// Only images taller than 80% of the screen shrink: with HEIGHT 800 and an image 1000
		// high, f is 640/1000 = 0.64. Otherwise f stays 1.
		if(drb.getIntrinsicHeight() > MAXIMALAREA_COEF * HEIGHT) 
			f = (MAXIMALAREA_COEF * HEIGHT / drb.getIntrinsicHeight());
		else f = 1.0f;
		// Places the outline, scaled by f, against the right edge with a 5px margin and centred
		// vertically. With WIDTH 1280, width 900 and f 0.64: 1280−576−5 = 699.
		posX = (int) (WIDTH - drb.getIntrinsicWidth() * f - 5);
		posY = (int) ((HEIGHT - drb.getIntrinsicHeight() * f) / 2);
		matrix.postScale(f, f);
		matrix.postTranslate(posX, posY);		
		img.setImageMatrix(matrix);
		img.setImageDrawable(drb);
				
		layout.addView(img);
		
		layout = (FrameLayout)findViewById(R.id.puzzle_images);
		layout.removeAllViews();
		
		// One piece view is made per part coordinate, and the snap count starts at that number.
		mRemainingSnaps = item.getCoordinates().size();
		for (int i=0; i<mRemainingSnaps; i++)
		{
			Matrix matrix1 = new Matrix();
			matrix1.postScale(f, f);
			
			img = new ImageView(this);
			// Piece ids start at a fixed base so their table entries can be found from the touched
			// view.
			img.setId(15783+i);
			img.setScaleType(ImageView.ScaleType.MATRIX);
			img.setOnClickListener(this);
			img.setOnTouchListener(this);
			img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			index = getResources().getIdentifier(item.getName() + "_part_" + (i+1), "drawable", getPackageName());
			
			drb = getResources().getDrawable(index); 
			int newWidth = (int) (drb.getIntrinsicWidth() * f);
			int newHeight = (int) (drb.getIntrinsicHeight() * f);
			// Target offsets from the outline's corner are scaled by f and by the screen density.
			int relX = (int) (item.getCoordinates().get(i).x * f * mDensity);
			int relY = (int) (item.getCoordinates().get(i).y * f * mDensity);

			// Keeps a piece's random x left of the outline: with posX 699 and a scaled width of
			// 200, x falls in 0 to 498.
			int disX = posX - newWidth;

			
			float disY = HEIGHT - newHeight * mDensity;
		
			// Every piece starts at a random spot inside those ranges.
			matrix1.postTranslate((int) (Math.random() * disX), (int) (Math.random() * disY));
		
			img.setImageMatrix(matrix1);		
			// The matrix stored here is the piece's lasting position; drags copy into it and
			// commit back.
			mMatrixTableHashtable.put(img.getId(), new CustomMatrix(matrix1, newWidth, newHeight, relX, relY));			
			img.setImageDrawable(drb);
			
			layout.addView(img);	
		}		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Returns true without adding items, so the menu key still reaches onPrepareOptionsMenu.
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		super.onPrepareOptionsMenu(menu);			
		// Pressing the menu key brings back the navigation hidden during a drag.
		mSplashHandler.sendEmptyMessage(SHOWNAVIGATION);
		return true;
	}

	public enum Mode { NONE , DRAG };
	
	private Mode mode;
	/**
	 * Scratch matrix for the drag in progress, copied to the piece's view on each event.
	 */
	private Matrix matrix = new Matrix();
	/**
	 * Piece position at touch down; each move is applied to a fresh copy of it.
	 */
	private Matrix savedMatrix = new Matrix();
	private PointF start = new PointF();
	private CustomMatrix cMatrix;
	/**
	 * Largest share of the screen height the outline and finish images may fill.
	 */
	public static final float MAXIMALAREA_COEF = 0.80f;
	/**
	 * Id of the finish image, used by loadPuzzle to stop its fade-in.
	 */
	public static final int AnimationViewID = 19835;
	
	private ImageView getViewAccepts(float x, float y)
	{
		FrameLayout layout = (FrameLayout) findViewById(R.id.puzzle_images);
		// Every piece view fills the whole layout, so the touched view says nothing about which
		// piece is under the finger. This hit test walks the children from last to first, because
		// bringToFront moves a dragged piece last. The topmost piece found wins.
		for (int i=layout.getChildCount()-1; i>=0; i--)
		{
			float[] array = new float[9];
			// current matrix 
			CustomMatrix cst = mMatrixTableHashtable.get(layout.getChildAt(i).getId());
			
			if(cst != null) {
				cst.getValues(array); 
				// Matrix values 2 and 5 are the x and y translation, so this checks the touch
				// against the piece's scaled bounds. Pieces already placed are skipped.
				if(array[5] < y && y < (array[5] + cst.getImgHeight())
						&& array[2] < x && x < (array[2] + cst.getImgWidth()) && cst.isInPos() == false)
				{
					return (ImageView) layout.getChildAt(i);
				}
			}
		}
		return null;
	}
	
	private Handler mSplashHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			try
			{
				// Shows the title and starts a 6-second timer to hide it. Any pending hide is
				// removed first, so each show restarts the full delay.
				if (msg.what == SHOWTEXT)
				{
					mPuzzleText.setVisibility(View.VISIBLE);				
					mSplashHandler.removeMessages(HIDETEXT);
					Message m = Message.obtain();
					m.what = HIDETEXT;
					sendMessageDelayed(m, 6000);
				}
				else if (msg.what == HIDETEXT)
				{
					// Hides the title and brings the navigation back.
					mSplashHandler.removeMessages(HIDETEXT); 
					mPuzzleNavigation.setVisibility(View.VISIBLE);					
					btnHome.setVisibility(View.VISIBLE);					
					mPuzzleText.setVisibility(View.GONE);
				}
				else if (msg.what == SHOWNAVIGATION)
				{
					mPuzzleNavigation.setVisibility(View.VISIBLE);
					btnHome.setVisibility(View.VISIBLE);
				}
			}
			catch (Exception e)
			{
				Log.e(TAG, e.getMessage());
			}
		}
	};
	
	public boolean onTouch(View view, MotionEvent event)
	{
		try 
		{
			// Only piece views take part in dragging.
			if (!mMatrixTableHashtable.containsKey(view.getId())) return false;
		
			switch (event.getAction() & MotionEvent.ACTION_MASK)
			{
				case MotionEvent.ACTION_DOWN:
					// The piece is picked by hit test, not by the view that got the event.
					currentImg = getViewAccepts(event.getX(), event.getY());
					if(currentImg == null) return false;
					startDrag();
					cMatrix = mMatrixTableHashtable.get(currentImg.getId());
					// A placed piece is never dragged again.
					if (cMatrix.isInPos())
						return false;
			
					// The snap target is the outline's corner plus the piece's scaled offset.
					destX = posX + cMatrix.getRelX();	
					destY = posY + cMatrix.getRelY();
					
					// The drag starts from the stored position, and the piece is raised above the
					// others.
					savedMatrix.set(cMatrix);
					currentImg.bringToFront();
					matrix.set(savedMatrix);
					start.set((int)event.getX(), (int)event.getY());
					mode = Mode.DRAG;
					break;
				case MotionEvent.ACTION_UP:
					// Lifting the finger commits the dragged position to the piece's stored
					// matrix.
					if (mode == Mode.DRAG)
						cMatrix.set(matrix);
					mode = Mode.NONE;
					break;
				case MotionEvent.ACTION_MOVE:
					if (mode == Mode.DRAG)
					{
						// Moves are measured from the touch-down point, so small errors do not add
						// up from one move to the next.
						matrix.set(savedMatrix);
						matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
					}
					break;
			}
			// Snapping and clamping run only during a drag, and touch down counts too: a piece
			// already within reach snaps as soon as it is touched.
			if(currentImg == null || mode == Mode.NONE) return true;
			
			float[] array = new float[9];
			matrix.getValues(array);
			
			// For example, with a snap distance of 6 and a target of (700, 100), a piece at (704,
			// 97) snaps, but one at (707, 100) does not.
			if (Math.abs(array[2] - destX) < mSnapDistance && Math.abs(array[5] - destY) < mSnapDistance)
			{
				// The piece is set exactly on its target and ends the drag. Marking it placed
				// keeps it out of later hit tests.
				matrix.postTranslate(destX - array[2], destY - array[5]);	
				mode = Mode.NONE;
				cMatrix.set(matrix);
				cMatrix.setInPos(true);
				snapDone();
			}
			else
			{
				// Otherwise the piece is held fully on screen, clamped on each axis to 0 and to
				// the screen size minus its scaled size.
				if (array[2] < 0)
					matrix.postTranslate(-array[2], 0);
				else if (array[2] > WIDTH - cMatrix.getImgWidth())
					matrix.postTranslate((WIDTH - cMatrix.getImgWidth()) - array[2], 0);
				
				if (array[5] < 0) {
					matrix.postTranslate(0, -array[5]);
			
				}
				else if (array[5] > HEIGHT - cMatrix.getImgHeight()){
					matrix.postTranslate(0, (HEIGHT - cMatrix.getImgHeight()) - array[5]);
				}
			}
			
			currentImg.setImageMatrix(matrix);
		} catch (Exception e) {
					
		}
		return true;
	}
	/**
	 * event when start drag piece
	 */
	private void startDrag()
	{
		// Navigation is hidden during a drag and comes back through the menu key or the finish
		// sequence.
		if (mPuzzleNavigation.isShown())
		{
			mPuzzleNavigation.setVisibility(View.GONE);
			btnHome.setVisibility(View.GONE);			
		}
		
		if (mPuzzleConfig.vibrateDrag())
			mVibrator.vibrate(40);
	}
	/**
	 * event when a piece snaps into place; finishes the puzzle after the last one
	 */
	private void snapDone()
	{
		// Called once per piece as it snaps. The finish sequence runs when the count hits zero.
		mRemainingSnaps--;
		
		if (mPuzzleConfig.vibrateInPlace())
			mVibrator.vibrate(40);
				
		if (mRemainingSnaps == 0)
		{
			showAnimation();
			if (mPuzzleConfig.displayWord())
				mSplashHandler.sendEmptyMessage(SHOWTEXT);
		
			if (mPuzzleConfig.playSoundBeginning())
			{	
				int count = mCorrectArray.length;		
	    
				// Picks one of the 12 sounds uniformly. Once it ends, the player is released and
				// the spoken word follows.
				int num = (int) (Math.random() * count);
				MediaPlayer mMediaPlayer = MediaPlayer.create(this, mCorrectArray[num]);
				mMediaPlayer.start();
				mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
				{

					public void onCompletion(MediaPlayer arg0)
					{
						// Each player releases itself when playback completes.
						arg0.release();
						startPlayWord();				
					}
	        	});
			}
			else
			{
				startPlayWord();
			}
		}
		else
		{
			if (mPuzzleConfig.playSoundInPlace())
			{
				MediaPlayer mMediaPlayer = MediaPlayer.create(this, R.raw.notify);
				mMediaPlayer.start();
				mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
				{

					public void onCompletion(MediaPlayer arg0)
					{
						arg0.release();
					}
				});
			}
		}
	}
	
	private void startPlayWord()
	{
		if (mPuzzleConfig.voiceOfWord())
		{
			// The spoken word is the raw resource with the same name as the puzzle item.
			int index = getResources().getIdentifier(mPuzzleItems.get(mPuzzleIndex).getName(), "raw", getPackageName());
							   
			// getIdentifier returns 0 when no raw resource has the item's name, so playback is
			// skipped and the navigation comes back at once.
			if (index > 0)
			{
				MediaPlayer mMediaPlayer = MediaPlayer.create(this, index);
				mMediaPlayer.start();
				mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
				{

					public void onCompletion(MediaPlayer arg0)
					{
						arg0.release();
						mSplashHandler.sendEmptyMessage(SHOWNAVIGATION);
					}
		        });
			}
			else
			{
				mSplashHandler.sendEmptyMessage(SHOWNAVIGATION);
			}	
		}
		else
		{
			mSplashHandler.sendEmptyMessage(SHOWNAVIGATION);
		}
	}

	private void showAnimation() {
		Matrix matrix = new Matrix(); 
		ImageView img = new ImageView(this);
		img.setScaleType(ImageView.ScaleType.MATRIX);
		img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// The finished picture is the drawable with the item's bare name. It uses the same scale
		// rule and position as the outline, so it lies exactly over the placed pieces.
		int index = getResources().getIdentifier(mPuzzleItems.get(mPuzzleIndex).getName() , "drawable", getPackageName());
		Drawable drb = getResources().getDrawable(index);
		
		float f;
		if(drb.getIntrinsicHeight() > HEIGHT * MAXIMALAREA_COEF) 
			f = (MAXIMALAREA_COEF * HEIGHT / drb.getIntrinsicHeight());
		else f = 1.0f;
	
		matrix.postScale(f, f);
		matrix.postTranslate(posX, posY);
		img.setImageMatrix(matrix);
		img.setImageDrawable(drb);
		// Given the fixed id, loadPuzzle can find this view and stop its animation.
		img.setId(AnimationViewID);
		FrameLayout layout = (FrameLayout)findViewById(R.id.puzzle_images);
		layout.addView(img);
		// Added to the piece layout and raised over all pieces, then faded in over 2 seconds.
		img.bringToFront();
		AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setDuration(2000);
		img.startAnimation(fadeIn);
		
	}
	
	protected Dialog onCreateDialog(int id)
	{
	    // Builds dialog 0, opened on every fifth navigation press. The yes button opens a store
	    // page in a viewer, and the no button only closes the dialog.
	    return new AlertDialog.Builder(PuzzleActivity.this)
	        .setTitle(R.string.dialog_title)
	        .setMessage(R.string.dialog_message)
	        .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener()
	        {
	            public void onClick(DialogInterface dialog, int whichButton)
	            {
	            	Intent i = new Intent(Intent.ACTION_VIEW);
	            	i.setData(Uri.parse("https://market.android.com/details?id=com.veldevik.puzzle.animals"));
	            	startActivity(i);
	            }
	        })
	        .setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener()
	        {
	            public void onClick(DialogInterface dialog, int whichButton)
	            {
	
	            }
	        })
	        .create();
	}
}
