/*
 * Holds one crafted result and the stacks it needs, and checks a player's inventory against them
 * without taking anything.
 */
package ww2.recipes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class Recipe {

  protected ItemStack craftedItem;
  protected ItemStack[] requirements;

  protected Recipe( ItemStack craftedItem, ItemStack[] requirements ) {
    this.craftedItem = craftedItem;
    this.requirements = requirements;
  }

  /**
   * Sums matching stack sizes over every slot for each requirement, comparing only the item, and
   * stops at the first requirement not met; an empty requirement list returns true.
   */
  public boolean canCraft( EntityPlayer player ) {
    InventoryPlayer invP = player.field_71071_by;

    boolean[] enoughFound = new boolean[this.requirements.length];
    int[] amountFound = new int[this.requirements.length];
    for ( int i = 0; i < this.requirements.length; i++ ) {
      for ( int j = 0; j < invP.func_70302_i_(); j++ ) {
        if ( invP.func_70301_a( j ) != null && invP.func_70301_a( j ).func_77973_b() == this.requirements[i].func_77973_b() ) {
          amountFound[i] += invP.func_70301_a( j ).field_77994_a;
          // Needing 5 with slots of 3 and 4: the total goes 3, then 7, which reaches 5 and ends
          // the scan for that requirement.
          if ( amountFound[i] >= requirements[i].field_77994_a ) {
            enoughFound[i] = true;
            break;
          }
        }
      }
      if ( !enoughFound[i] ) {
        return false;
      }
    }
    return true;
  }

  public ItemStack getCrafted() {
    return this.craftedItem;
  }

  public ItemStack[] getRequirements() {
    return this.requirements;
  }
}
