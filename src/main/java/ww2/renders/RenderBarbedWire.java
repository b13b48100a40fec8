/*
 * Draws barbed wire blocks in the world as crossed, textured quads, and adds three posts when the
 * block is the fence. renderWorldBlock reads the block's metadata for orientation, calls
 * renderWire for the strands, then draws the posts through TessellatorHelper. Metadata 0 and 2
 * give one orientation, and any other value gives the one turned 90 degrees. Nothing is drawn for
 * the inventory.
 */
package ww2.renders;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;

import ww2.WWII;
import ww2.blocks.BlockBarbedWire;

public class RenderBarbedWire implements ISimpleBlockRenderingHandler {

  /**
   * Helper used for the turned wire and for all post drawing.
   */
  TessellatorHelper tess = new TessellatorHelper();
  /**
   * Static, so each new handler overwrites it with a fresh id from the registry, and getRenderId
   * returns the latest.
   */
  public static int renderId;

  public RenderBarbedWire() {
    this.renderId = RenderingRegistry.getNextAvailableRenderId();
  }

  @Override
  public void renderInventoryBlock( Block block, int metadata, int modelID, RenderBlocks renderer ) {
  }

  /**
   * Emits vertices into the shared tessellator at the given block position; x, y and z are whole
   * numbers from renderWorldBlock and are cast back to int for the light and metadata lookups.
   */
  public void renderWire( IBlockAccess blockAccess, double x,double y, double z, Block block, IIcon icon ) {
    Tessellator tessellator = Tessellator.field_78398_a;
    tessellator.func_78386_a( 1.0F, 1.0F, 1.0F );
    int lightValue = block.func_149677_c( blockAccess, (int) x, (int) y, (int) z );
    // Brightness is read from the block at this position before any vertex is added.
    tessellator.func_78380_c( lightValue );
    tessellator.func_78386_a( 1.0F, 1.0F, 1.0F );
    int metadata = blockAccess.func_72805_g( (int) x, (int) y, (int) z );
    float minU = icon.func_94209_e();
    float minV = icon.func_94206_g();
    float maxU = icon.func_94212_f();
    float maxV = icon.func_94210_h();
    // The fence's wire sits 0.2 higher than plain wire.
    float yOffset = block == WWII.barbedWireFence ? 0.2F : 0.0F;

    if ( metadata == 0 || metadata == 2 ) {
      // Four pairs of strands, each stepped by 0.175 × 1.375 = 0.240625; at i = 3 the bottom edge
      // is at 0.721875 and the top at 1.021875, a little past the block edge.
      for ( int i = 0; i < 4; i++ ) {
        double offset = ( i * 0.175 ) * 1.375D;

        // Each quad is emitted twice, the second time with its four corners in reverse order, so
        // it faces both ways.
        tessellator.func_78374_a( x + 0.1, y + yOffset + 0, z + offset,                                minU, minV );
        tessellator.func_78374_a( x + 0.1, y + yOffset + 1, z + 0.3  + offset,                         minU, maxV );
        tessellator.func_78374_a( x + 0.6, y + yOffset + 1, z + 0.3  + offset,                         maxU, maxV );
        tessellator.func_78374_a( x + 0.6, y + yOffset + 0, z + offset,                                maxU, minV );
        tessellator.func_78374_a( x + 0.1, y + yOffset + 0, z + offset,                                minU, minV );
        tessellator.func_78374_a( x + 0.6, y + yOffset + 0, z + offset,                                maxU, minV );
        tessellator.func_78374_a( x + 0.6, y + yOffset + 1, z + 0.3  + offset,                         maxU, maxV );
        tessellator.func_78374_a( x + 0.1, y + yOffset + 1, z + 0.3  + offset,                         minU, maxV );
        // The second strand mirrors the first, starting from the far side and leaning back toward
        // it by 0.3.
        tessellator.func_78374_a( x + 0.4, y + yOffset + 0, z + 1  - offset,                           maxU, maxV );
        tessellator.func_78374_a( x + 0.4, y + yOffset + 1, z + 0.7  - offset,                         maxU, minV );
        tessellator.func_78374_a( x + 0.9, y + yOffset + 1, z + 0.7  - offset,                         minU, minV );
        tessellator.func_78374_a( x + 0.9, y + yOffset + 0, z + 1  - offset,                           minU, maxV );
        tessellator.func_78374_a( x + 0.4, y + yOffset + 0, z + 1  - offset,                           maxU, maxV );
        tessellator.func_78374_a( x + 0.9, y + yOffset + 0, z + 1  - offset,                           minU, maxV );
        tessellator.func_78374_a( x + 0.9, y + yOffset + 1, z + 0.7  - offset,                         minU, minV );
        tessellator.func_78374_a( x + 0.4, y + yOffset + 1, z + 0.7  - offset,                         maxU, minV );

      }
    } else {
      // x and z swapped to turn the wire by 90 degrees
      for ( int i = 0; i < 4; i++ ) {
        double offset = ( i * 0.175 ) * 1.375D;

        // The same quads and texture coordinates as above, passed through the helper with the
        // first and third coordinates exchanged.
        tess.addInvertexWithUV( z + 0.1, y + yOffset + 0, x + offset,                                minU, minV, tessellator );
        tess.addInvertexWithUV( z + 0.1, y + yOffset + 1, x + 0.3  + offset,                         minU, maxV, tessellator );
        tess.addInvertexWithUV( z + 0.6, y + yOffset + 1, x + 0.3  + offset,                         maxU, maxV, tessellator );
        tess.addInvertexWithUV( z + 0.6, y + yOffset + 0, x + offset,                                maxU, minV, tessellator );
        tess.addInvertexWithUV( z + 0.1, y + yOffset + 0, x + offset,                                minU, minV, tessellator );
        tess.addInvertexWithUV( z + 0.6, y + yOffset + 0, x + offset,                                maxU, minV, tessellator );
        tess.addInvertexWithUV( z + 0.6, y + yOffset + 1, x + 0.3  + offset,                         maxU, maxV, tessellator );
        tess.addInvertexWithUV( z + 0.1, y + yOffset + 1, x + 0.3  + offset,                         minU, maxV, tessellator );
        tess.addInvertexWithUV( z + 0.4, y + yOffset + 0, x + 1.0  - offset,                           maxU, maxV, tessellator );
        tess.addInvertexWithUV( z + 0.4, y + yOffset + 1, x + 0.7  - offset,                         maxU, minV, tessellator );
        tess.addInvertexWithUV( z + 0.9, y + yOffset + 1, x + 0.7  - offset,                         minU, minV, tessellator );
        tess.addInvertexWithUV( z + 0.9, y + yOffset + 0, x + 1.0  - offset,                           minU, maxV, tessellator );
        tess.addInvertexWithUV( z + 0.4, y + yOffset + 0, x + 1.0  - offset,                           maxU, maxV, tessellator );
        tess.addInvertexWithUV( z + 0.9, y + yOffset + 0, x + 1.0  - offset,                           minU, maxV, tessellator );
        tess.addInvertexWithUV( z + 0.9, y + yOffset + 1, x + 0.7  - offset,                         minU, minV, tessellator );
        tess.addInvertexWithUV( z + 0.4, y + yOffset + 1, x + 0.7  - offset,                         maxU, minV, tessellator );

      }

    }
  }

  @Override
  public boolean renderWorldBlock( IBlockAccess blockAccess, int x, int y, int z, Block block, int modelId, RenderBlocks renderer ) {
    // Blending is on while this block's geometry is emitted and is switched off again before
    // returning.
    GL11.glEnable( GL11.GL_BLEND );
    Tessellator tessellator = Tessellator.field_78398_a;
    // Both icons are static fields of BlockBarbedWire.
    IIcon icon = BlockBarbedWire.barbIcon;
    int metadata = blockAccess.func_72805_g( x, y, z );
    if ( renderer.func_147744_b() ) {
    }

    // Strands are drawn for every block using this handler, and posts only for the fence.
    renderWire( blockAccess, x, y, z, block, icon );
    if ( block == WWII.barbedWireFence ) {
      icon = BlockBarbedWire.postIcon;
      if ( metadata == 0 || metadata == 2 ) {
        double offsetX = 0.0;

        // Metadata 2 passes 0.8 instead of 0 as the first offset of the two angled back posts; the
        // front post gets no such offset.
        if ( metadata == 2 ) {
          offsetX = 0.8;
        }

        //back right
        tess.drawRectWithAngleInv( tessellator, z, y, x, offsetX, 0, 0.15, 0.2, 1, 0.2, icon, 0.5 );
        //back left
        tess.drawRectWithAngleInv( tessellator, z, y, x, offsetX, 0, 0.65, 0.2, 1, 0.2, icon, -0.5 );
        //front
        tess.drawRectInv( tessellator, z, y, x, 0, 0.5, 0.4, 1, 0.2, 0.2, icon );

      } else {
        // Here the post calls get x, y, z in order, while the branch above passes z, y, x to the
        // Inv variants.
        double offsetX = 0.0;

        // Metadata 1 shifts the back posts by 0.8; 3 and any other value leave them at 0.
        if ( metadata == 1 ) {
          offsetX = 0.8;
        }
        //back right
        tess.drawRectWithAngle( tessellator, x, y, z, offsetX, 0, 0.15, 0.2, 1, 0.2, icon, 0.5 );
        //back left
        tess.drawRectWithAngle( tessellator, x, y, z, offsetX, 0, 0.65, 0.2, 1, 0.2, icon, -0.5 );
        //front
        tess.drawRect( tessellator, x, y, z, 0, 0.5, 0.4, 1, 0.2, 0.2, icon );

      }
    }
    GL11.glDisable( GL11.GL_BLEND );

    // Always reports that geometry was drawn.
    return true;
  }

  @Override
  public int getRenderId() {
    return this.renderId;
  }

  @Override
  public boolean shouldRender3DInInventory( int modelId ) {
    // False for every model id, matching the empty renderInventoryBlock.
    return false;
  }

}
