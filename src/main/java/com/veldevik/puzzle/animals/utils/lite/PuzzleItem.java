package com.veldevik.puzzle.animals.utils.lite;

import android.graphics.Point;

import java.util.ArrayList;

/**
 * One puzzle of a category: the name its drawables and sound are found under, the title shown when
 * it is done, and the target of each part on the outline, in part order.
 */
public class PuzzleItem {
	private int id;
	private String name;
	private String title;
	private ArrayList<Point> coordinates = new ArrayList<Point>();
	
	public PuzzleItem(int id, String name, String title) {
		this.id = id;
		this.name = name;
		this.title = title;
	}
	
	public void addCoordinate(Point point) {
		coordinates.add(point);
	}
	
	public ArrayList<Point> getCoordinates() {
		return coordinates;
	}
	
	public String getName() {
		return name;
	}
	
	public String getTitle() {
		return title;
	}
}
