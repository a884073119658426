/*
 * Looks up FontFamily objects by name or by serif, sans-serif or monospace role.
 */
package net.nightwhistler.htmlspanner;

public interface FontProvider {
	
	public FontFamily getDefaultFamily();
	
	public FontFamily getFamilyByName(String name);
	
	public FontFamily getSerifFamily();
	
	public FontFamily getSansSerifFamily();
	
	public FontFamily getMonospaceFamily();
}
