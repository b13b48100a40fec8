/*
 * Melee weapon whose swing is driven from the client's mouse. While it is the exact stack from
 * func_71124_b(0), func_77663_a calls onUpdateClient on each update where field_72995_K is true. A
 * fresh left-button press starts a swing: it sets the shared WWIIClientTicker.hitTime to speed and
 * sends a sound packet. When hitTime reaches speed - 3, it sends PacketMelee and shows a block
 * effect where rayTrace lands. attack passes range and width to AttackHelper, and rayTrace starts
 * from a height chosen by the player's stance.
 */
package ww2.items;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.lwjgl.input.Mouse;

import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.packet.PacketMelee;
import ww2.packet.PacketSound;

public class ItemMelee extends Item {

    public float damage = 0f;
    public int speed = 0;
    public float range = 0;
    public float width = 0;
    public boolean twoHanded = true;
    public ModelBase model;
    public String texName;

    public ItemMelee(ModelBase mdl, float dmg, int spd, float rng, float wdth, boolean twHndd) {
        super();
        damage = dmg;
        speed = spd;
        range = rng;
        twoHanded = twHndd;
        width = wdth;
        func_77637_a(WWII.tabweapons);
        field_77777_bU = 1;
        model = mdl;
        WWII.itemList.add(this);

    }

    @Override
    public void func_77663_a(ItemStack par1ItemStack, World par2World, Entity par3Entity, int par4, boolean par5) {
        // A stack with no NBT gets isSpecial false and sSkin 1 on its first update, so later reads
        // find both keys.
        if (par1ItemStack.field_77990_d == null) {
            par1ItemStack.func_77982_d(new NBTTagCompound());
            par1ItemStack.field_77990_d.func_74757_a("isSpecial", false);
            par1ItemStack.field_77990_d.func_74768_a("sSkin", 1);
        }
        if (par1ItemStack.field_77990_d != null && (par3Entity instanceof EntityPlayer)) {
            EntityPlayer player = (EntityPlayer) par3Entity;
            // Identity comparison, so only the exact stack object returned by func_71124_b(0)
            // drives the client swing logic.
            if (player.func_71124_b(0) != null && player.func_71124_b(0) == par1ItemStack) {
                if (par2World.field_72995_K) {
                    onUpdateClient(par1ItemStack, par2World, player, par4, par5);
                }
            }
        }
    }

    /**
     * Static, so the press state is shared by every ItemMelee instance; each onUpdateClient call
     * copies mouseDown into prevMouseDown to detect a new press.
     */
    private static boolean mouseDown;
    private static boolean prevMouseDown;

    @SideOnly(Side.CLIENT)
    public void onUpdateClient(ItemStack par1ItemStack, World par2World, EntityPlayer player, int par4, boolean par5) {
        Minecraft.func_71410_x();
        prevMouseDown = mouseDown;
        mouseDown = Mouse.isButtonDown(0);
        // A swing starts only on the first update of a press: button 0 is down now but was not
        // down on the previous call, hitTime is at or below 0, and field_71462_r is null. Holding
        // the button down does not start another swing.
        if (Mouse.isButtonDown(0) && WWIIClientTicker.hitTime <= 0 && FMLClientHandler.instance().getClient().field_71462_r == null && (!prevMouseDown)) {
            WWII.ww2Channel.sendToServer(new PacketSound("ww2:bayonet", player));
            WWIIClientTicker.hitTime = speed;
            player.func_71038_i();
        }

        // With speed 10, this runs on the update where hitTime equals 7.
        if (WWIIClientTicker.hitTime == speed - 3) {
            WWII.ww2Channel.sendToServer(new PacketMelee(player, 0));

            MovingObjectPosition movingobjectposition = this.rayTrace(range, 1.0F, player);

            if (movingobjectposition != null) {
                Block block = player.field_70170_p.func_147439_a(movingobjectposition.field_72311_b, movingobjectposition.field_72312_c, movingobjectposition.field_72309_d);

                if (block != Blocks.field_150350_a) {
                    int meta = player.field_70170_p.func_72805_g(movingobjectposition.field_72311_b, movingobjectposition.field_72312_c, movingobjectposition.field_72309_d);
                    // Event 2001 gets the func_149682_b value in the low 12 bits and the metadata
                    // shifted above them; value 1 with meta 2 gives 1 + 8192 = 8193.
                    player.field_70170_p.func_72926_e(2001, movingobjectposition.field_72311_b, movingobjectposition.field_72312_c, movingobjectposition.field_72309_d, Block.func_149682_b(block) + (meta << 12));
                }
            }
        }
    }

    /**
     * Copies this item's width onto a new AttackHelper, then passes 1f, the player and range to
     * its attack.
     */
    public void attack(EntityPlayer par3EntityPlayer) {
        AttackHelper attack = new AttackHelper(this);
        attack.width = this.width;
        attack.attack(1f, par3EntityPlayer, range);
    }

    /**
     * returns the start position of the ray trace, lowered according to the player's stance
     */
    public Vec3 getPosition(float partialTicks, EntityPlayer p) {
        WW2Player player = WW2Player.get(p);
        float blind = 0;
        // Stance 1 lowers the start by 0.8 and stance 2 by 0.5; any other stance uses
        // field_70163_u as it is. partialTicks is unused, and blind stays 0.
        if (player.getStance() == 1)
            return Vec3.func_72443_a(p.field_70165_t, p.field_70163_u - 0.8f + blind, p.field_70161_v);
        else if (player.getStance() == 2)
            return Vec3.func_72443_a(p.field_70165_t, p.field_70163_u - 0.5f + blind, p.field_70161_v);

        return Vec3.func_72443_a(p.field_70165_t, p.field_70163_u + blind, p.field_70161_v);
    }

    /**
     * Ends the trace at reach times the func_70676_i vector from getPosition; onUpdateClient
     * checks func_72933_a's result for null before using it.
     */
    public MovingObjectPosition rayTrace(double reach, float partialTicks, EntityPlayer p) {
        Vec3 start = this.getPosition(partialTicks, p);
        Vec3 look = p.func_70676_i(partialTicks);
        Vec3 end = start.func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach);
        return p.field_70170_p.func_72933_a(start, end);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister i) {
        // Melee icons are looked up in a melee/ subfolder of the ww2 domain.
        field_77791_bV = i.func_94245_a("ww2:melee/" + func_77658_a().substring(5));
    }
}
