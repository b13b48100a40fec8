package ww2.tileentity;

/**
 * The block behind the buy screen, GUI id 5, which sets up its 15 stacks as a shop's are.
 */
public class TileBuy extends TileShop
{
}
