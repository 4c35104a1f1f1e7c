/*
 * Plain value object pairing a display name with a preference key name and a boolean state; the
 * constructor sets all three through the public setters, which can replace them later.
 */
package com.veldevik.puzzle.animals.utils.lite;

public class SettingItem {
	private String name;
	private String prefsName;
	private boolean state;
	
	public SettingItem(String name, String prefName, boolean state) {
		setName(name);
		setPrefsName(prefName);
		setState(state);
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public void setState(final boolean state) {
		this.state = state;
	}
	
	public boolean isState() {
		return state;
	}	
		
	public void setPrefsName(final String prefsName) {
		this.prefsName = prefsName;
	}
	
	public String getPrefsName() {
		return prefsName;
	}
}
