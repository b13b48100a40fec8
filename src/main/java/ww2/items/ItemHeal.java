/*
 * Consumable healing item. func_77659_a starts a use whose length comes from func_77626_a. When
 * the use finishes, func_77654_b takes one from the stack and goes through onFoodEaten to
 * affectPlayer. affectPlayer weakens and shortens the WWII.blood effect when stopsBlood is set,
 * adds WWII.numb for the morphine instance, and then heals by health. Where field_72995_K is true,
 * using the item while aimed at another player also sends a PacketMisc that names that player.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.packet.PacketMisc;

public class ItemHeal extends Item {

    /**
     * When true, affectPlayer reduces an active WWII.blood effect; when false, that effect is left
     * as it is.
     */
    private boolean stopsBlood;
    private float amount;
    /**
     * Value passed to func_70691_i at the end of every affectPlayer call, whether or not any blood
     * was treated.
     */
    private float health;
    /**
     * Levels taken off the blood effect's amplifier; the effect's duration is also divided by
     * bloodHeal + 1.
     */
    private int bloodHeal;

    public ItemHeal(float amnt, float hlth, boolean stpsBld, int bldhl) {
        super();
        // Identity check against the static field only works if that field was assigned before
        // this constructor runs; during the morphine item's own construction it is still unset, so
        // every instance gets 64 here and WWII.createRoundItems sets morphine's 2 once it is built.
        field_77777_bU = this == WWII.morphine ? 2 : 64;
        func_77637_a(WWII.tabzombie);
        amount = amnt;
        stopsBlood = stpsBld;
        health = hlth;
        bloodHeal = bldhl;
        WWII.itemList.add(this);

    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister i) {
        // Drops the first five characters of func_77658_a(), so a value such as "item.bandage"
        // becomes the icon "ww2:bandage".
        field_77791_bV = i.func_94245_a("ww2:" + func_77658_a().substring(5));
    }

    @SideOnly(Side.CLIENT)
    public void checkMouseOver() {
        // The packet is sent only when the entity hit is an EntityPlayer; that target's
        // func_145782_y id fills both id arguments of PacketMisc.
        if (Minecraft.func_71410_x().field_71476_x != null && Minecraft.func_71410_x().field_71476_x.field_72308_g != null
                && Minecraft.func_71410_x().field_71476_x.field_72308_g instanceof EntityPlayer) {
            WWII.ww2Channel.sendToServer(new PacketMisc(3, Minecraft.func_71410_x().field_71439_g, Minecraft.func_71410_x().field_71476_x.field_72308_g.func_145782_y(), Minecraft.func_71410_x().field_71476_x.field_72308_g.func_145782_y()));
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer entityplayer) {

        // checkMouseOver is client-only, so it runs only behind this field_72995_K check; the use
        // itself starts on either side.
        if (entityplayer.field_70170_p.field_72995_K) {
            checkMouseOver();
        }
        entityplayer.func_71008_a(itemstack, this.func_77626_a(itemstack));
        return itemstack;
    }

    public void affectPlayer(EntityPlayer player) {
        if (player.func_70644_a(WWII.blood) && stopsBlood) {
            // An amplifier of zero or less is the lowest level, so the effect is simply removed.
            if (player.func_70660_b(WWII.blood).func_76458_c() <= 0) {
                player.func_82170_o(WWII.blood.field_76415_H);
            } else {
                int duration = player.func_70660_b(WWII.blood).func_76459_b();
                int amp = player.func_70660_b(WWII.blood).func_76458_c();
                player.func_82170_o(WWII.blood.field_76415_H);
                // Duration and amplifier are read before the removal, and the effect is re-added
                // only if levels remain. Example: amplifier 2, duration 600 and bloodHeal 1 give
                // amplifier 1 for 300; with bloodHeal 3 the amplifier would go negative, so
                // nothing is re-added.
                if (amp - bloodHeal >= 0) {
                    player.func_70690_d(new PotionEffect(WWII.blood.field_76415_H, duration / (bloodHeal + 1), amp - bloodHeal));
                }
            }
        }
        // This is an identity check against the WWII.morphine instance, so only that item adds
        // WWII.numb, at amplifier 0 for 800.
        if (this == WWII.morphine) {
            player.func_70690_d(new PotionEffect(WWII.numb.field_76415_H, 800, 0));
        }

        player.func_70691_i(health);
    }

    @Override
    public int func_77626_a(ItemStack par1ItemStack) {
        // Fixed use length, handed to func_71008_a in func_77659_a.
        return 40;
    }

    @Override
    public EnumAction func_77661_b(ItemStack par1ItemStack) {
        return EnumAction.block;
    }

    /**
     * Empty body: effects are applied only through func_77654_b.
     */
    @Override
    public void func_77615_a(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer, int par4) {
    }

    @Override
    public ItemStack func_77654_b(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer) {
        // The stack shrinks unless field_75098_d is set on the player's field_71075_bZ; the effect
        // is applied either way.
        if (!par3EntityPlayer.field_71075_bZ.field_75098_d) {
            --par1ItemStack.field_77994_a;
        }

        this.onFoodEaten(par1ItemStack, par2World, par3EntityPlayer);
        return par1ItemStack;
    }

    /**
     * Protected step between consumption and affectPlayer, which a subclass can override to change
     * what consuming does.
     */
    protected void onFoodEaten(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer) {
        affectPlayer(par3EntityPlayer);
    }
}
