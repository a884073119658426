/*
 * Groups the typefaces of one named font family. The constructor sets the name and the normal
 * face, and the italic, bold and bold-italic faces stay null until their setters are called.
 * isBoldMissing and isBoldItalicMissing return true while those faces are null, so callers can
 * tell whether a style has its own face.
 */
package net.nightwhistler.htmlspanner;

import android.graphics.Typeface;

public class FontFamily {
	
	private String name;
	private Typeface italicTypeface;
	private Typeface boldTypeface;
	private Typeface normalTypeface;
	private Typeface boldItalicTypeface;
	
	public FontFamily(String name, Typeface normal ) {
		this.name = name;		
		this.normalTypeface = normal;		
	}
	
	public String getName() {
		return name;
	}

	public void setItalicTypeface(Typeface italicTypeface) {
		this.italicTypeface = italicTypeface;
	}

	public void setBoldTypeface(Typeface boldTypeface) {
		this.boldTypeface = boldTypeface;
	}	
	
	public void setNormalTypeface(Typeface normalTypeface) {
		this.normalTypeface = normalTypeface;
	}
	
	public void setBoldItalicTypeface(Typeface boldItalicTypeface) {
		this.boldItalicTypeface = boldItalicTypeface;
	}

	public Typeface getItalicTypeface() {
		return italicTypeface;
	}

	public Typeface getBoldTypeface() {
		return boldTypeface;
	}
	
	public Typeface getNormalTypeface() {
		return normalTypeface;
	}

	
	public Typeface getBoldItalicTypeface() {
		return boldItalicTypeface;
	}
	
	public boolean isBoldMissing() {
		return boldTypeface == null;
	}
	
	public boolean isBoldItalicMissing() {
		return boldItalicTypeface == null;
	}
	
	/**
	 * Only the family name is returned, so two families with the same name print the same.
	 */
	@Override
	public String toString() {
		return name;
	}
	
}
