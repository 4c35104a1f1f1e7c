/*
 * Holds a snapshot of the nine boolean puzzle settings, read once from SharedPrefs when the object
 * is constructed. Later changes to the stored preferences are not seen by an existing instance.
 * The setters change only this object, never the stored values, so callers need a new instance to
 * pick up edits made on the settings screen.
 */
package com.veldevik.puzzle.animals.utils.lite;

import android.content.Context;

public class PuzzleConfig {
	private boolean innerBorders;
	private boolean easySnap;	
	private boolean playSoundBeginning;	
	private boolean displayWord, voiceOfWord;	
	private boolean vibrateDrag, vibrateInPlace;	
	private boolean playSoundInPlace;		
	private boolean randomOrder;
	
	/**
	 * Each field is loaded through SharedPrefs.getState with its index constant. A setting that
	 * has never been written takes the default from getState's switch, for example easy snap false
	 * and inner borders true.
	 */
	public PuzzleConfig(Context context) {
		setInnerBorders(SharedPrefs.getState(context, SharedPrefs.DISPLAY_INNER_BORDERS));
		setEasySnap(SharedPrefs.getState(context, SharedPrefs.EASY_SNAP));
		setPlaySoundBeginning(SharedPrefs.getState(context, 
				SharedPrefs.PLAY_SOUND_FOR_IMAGE));
		setDisplayWord(SharedPrefs.getState(context, SharedPrefs.DISPLAY_WORD));
		setVoiceOfWord(SharedPrefs.getState(context, SharedPrefs.WORDS_VOICE));
		setVibrateDrag(SharedPrefs.getState(context, SharedPrefs.VIBRATE_DRAG));
		setVibrateInPlace(SharedPrefs.getState(context, SharedPrefs.VIBRATE_PIECE_IN_PLACE));
		setPlaySoundInPlace(SharedPrefs.getState(context, SharedPrefs.PLAY_SOUND_PIECE_IN_PLACE));		
		setRandomOrder(SharedPrefs.getState(context, SharedPrefs.RANDOM_ORDER));
	}
	
	public void setInnerBorders(boolean innerBorders) {
		this.innerBorders = innerBorders;
	}

	public boolean showInnerBorders() {
		return innerBorders;
	}

	public void setEasySnap(boolean easySnap) {
		this.easySnap = easySnap;
	}

	public boolean easySnap() {
		return easySnap;
	}	

	public void setPlaySoundBeginning(boolean playSoundBeginning) {
		this.playSoundBeginning = playSoundBeginning;
	}

	public boolean playSoundBeginning() {
		return playSoundBeginning;
	}	
	
	public void setDisplayWord(boolean displayWord) {
		this.displayWord = displayWord;
	}

	public boolean displayWord() {
		return displayWord;
	}
	
	public void setVoiceOfWord(boolean voiceOfWord) {
		this.voiceOfWord = voiceOfWord;
	}

	public boolean voiceOfWord() {
		return voiceOfWord;
	}
	
	public void setVibrateDrag(boolean vibrateDrag) {
		this.vibrateDrag = vibrateDrag;
	}

	public boolean vibrateDrag() {
		return vibrateDrag;
	}
	public void setVibrateInPlace(boolean vibrateInPlace) {
		this.vibrateInPlace = vibrateInPlace;
	}

	public boolean vibrateInPlace() {
		return vibrateInPlace;
	}
	
	public void setPlaySoundInPlace(boolean playSoundInPlace) {
		this.playSoundInPlace = playSoundInPlace;
	}

	public boolean playSoundInPlace() {
		return playSoundInPlace;
	}	
	
	public void setRandomOrder(boolean randomOrder) {
		this.randomOrder = randomOrder;
	}

	/**
	 * Returns the randomOrder field, which comes from SharedPrefs.RANDOM_ORDER and defaults to
	 * false when never stored.
	 */
	public boolean playRandomOrder() {
		return randomOrder;
	}
}
