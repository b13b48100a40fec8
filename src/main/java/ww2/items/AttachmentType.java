/*
 * Weapon attachment slots; fromString ignores case and gives sight for any unmatched string, and
 * toString capitalizes the name, so barrel prints as Barrel.
 */
package ww2.items;

import org.apache.commons.lang3.text.WordUtils;

public enum AttachmentType {
	barrel, grip, sight, stock;
    
    public static AttachmentType fromString(String type){
    	return type.equalsIgnoreCase("barrel") ? barrel : type.equalsIgnoreCase("grip") ? grip : type.equalsIgnoreCase("stock") ? stock : sight;
    }
    
    public String toString(){
    	return WordUtils.capitalize(super.toString());
    }

}
