package ww2.tileentity;

import net.minecraft.tileentity.TileEntity;

/**
 * The block behind the shop screens: GUI id 3 sets a shop up and id 4 shows it.
 */
public class TileShop extends TileEntity
{
}
