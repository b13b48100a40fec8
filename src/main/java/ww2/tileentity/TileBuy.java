package ww2.tileentity;

import net.minecraft.tileentity.TileEntity;

/**
 * The block behind the buy screen, GUI id 5.
 */
public class TileBuy extends TileEntity
{
}
