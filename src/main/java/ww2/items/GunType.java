/*
 * Firing modes; fromString ignores case and gives autosingle for any unmatched string.
 */
package ww2.items;

public enum GunType {
	single, auto, autosingle;
	
    public static GunType fromString(String type){
    	return type.equalsIgnoreCase("single") ? single : type.equalsIgnoreCase("auto") ? auto : autosingle;
    }

}
