package com.veldevik.puzzle.animals.utils.lite;

import android.graphics.Matrix;

/**
 * A piece's matrix on screen, with its scaled size, its offset from the outline's corner and
 * whether it has snapped into place.
 */
public class CustomMatrix extends Matrix {
	private int imgWidth;
	private int imgHeight;
	private int relX;
	private int relY;
	private boolean inPos = false;
	
	public CustomMatrix(Matrix src, int imgWidth, int imgHeight, int relX, int relY) {
		super(src);
		this.imgWidth = imgWidth;
		this.imgHeight = imgHeight;
		this.relX = relX;
		this.relY = relY;
	}
	
	public int getImgWidth() {
		return imgWidth;
	}
	
	public int getImgHeight() {
		return imgHeight;
	}
	
	public int getRelX() {
		return relX;
	}
	
	public int getRelY() {
		return relY;
	}
	
	public void setInPos(boolean inPos) {
		this.inPos = inPos;
	}
	
	public boolean isInPos() {
		return inPos;
	}
}
