/*
 * Ammunition kinds; getType ignores case and gives mag for any unmatched string.
 */
package ww2.items;

public enum AmmoType {
	mag, sclip, bullet;
	
	public static AmmoType getType(String type) {
    	return type.equalsIgnoreCase("bullet") ? bullet : type.equalsIgnoreCase("sclip") ? sclip :  mag;
    }
}
