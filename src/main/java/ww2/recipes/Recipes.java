/*
 * Keeps one list of recipes per country number in a single static instance, which every static
 * method reads and adds to.
 */
package ww2.recipes;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Recipes {

  private HashMap<Integer, ArrayList<Recipe>> recipiesForCountry = new HashMap<Integer, ArrayList<Recipe>>();
  private static Recipes instance = new Recipes();

  /**
   * Keys 0 to 7 start with empty lists, so getRecipes returns null only for other keys that have
   * no recipe yet.
   */
  public Recipes() {
    for ( int i = 0; i < 8; i++ ) {
      if ( this.recipiesForCountry.get( i ) == null ) {
        this.recipiesForCountry.put( i, new ArrayList<Recipe>() );
      }
    }
  }

  public static ArrayList<Recipe> getRecipes( int country ) {
    return instance.recipiesForCountry.get( country );
  }

  /**
   * Wraps the item in a new stack to use as the result.
   */
  public static void addRecipeFor( int country, Item craft, ItemStack[] require ) {
    addRecipeFor( country, new ItemStack( craft ), require );
  }

  public static void addRecipeFor( int country, ItemStack craft, ItemStack[] require ) {

    if ( instance.recipiesForCountry.get( country ) == null ) {
      instance.recipiesForCountry.put( country, new ArrayList<Recipe>() );
    }

    Recipe recipe = new Recipe( craft, require );
    instance.recipiesForCountry.get( country ).add( recipe );
  }
}
