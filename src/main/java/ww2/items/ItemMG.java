/*
 * Machine-gun item that can be set down as an EntityMachineGun on top of a block. func_77659_a
 * traces 5 blocks along the player's view. If the trace hits side 1 of a solid block, the space
 * above is open and no live gun already sits there, it consumes the item. Where field_72995_K is
 * false, it then spawns the gun entity, carrying this item, its fire sound and the stack's ammo.
 * bipodOut runs the same placement test with the view tipped 30 degrees lower, and it also
 * requires the player to stand close to that spot. All constructors pass through to ItemGun; the
 * rT/eT overloads also set up start and end sounds.
 */
package ww2.items;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.entity.EntityMachineGun;
import ww2.models.ModelGunBase;
import ww2.models.mgs.ModelBrowning;

public class ItemMG extends ItemGun {

    public ItemMG(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase base, ItemAmmo[] ammoTypes, int switchAmmo, int playSoundTime, float speed, Type t, boolean specialSound, int flength, int endTime, int pDelay, int fSound, float arcDamage, String dName) {
        super(type, damage, recoil, delay, gunSounds, base, ammoTypes, switchAmmo, playSoundTime, speed, t, specialSound, flength, endTime, pDelay, fSound, arcDamage, dName);

    }

    /**
     * Single-ammo form: it wraps ammoType in a one-element array and delegates to the array
     * constructor.
     */
    public ItemMG(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase base, ItemAmmo ammoType, int switchAmmo, int playSoundTime, float speed, Type t, boolean ssound, int flength, int endTime, int pDelay, int fSound, float arcDamage, String dName) {
        this(type, damage, recoil, delay, gunSounds, base, new ItemAmmo[]{ammoType}, switchAmmo, playSoundTime, speed, t, ssound, flength, endTime, pDelay, fSound, arcDamage, dName);

    }

    /**
     * Adds resTimeB and endTimeB and builds the start and end sound names from gunSounds; for
     * "mg42" that gives "ww2:mg42Start" and "ww2:mg42End".
     */
    public ItemMG(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase base, ItemAmmo ammoType, int switchAmmo, int playSoundTime, float speed, Type t, boolean ssound, int flength, int endTime, int pDelay, int fSound, int rT, int eT, float arcDamage, String dName) {
        this(type, damage, recoil, delay, gunSounds, base, new ItemAmmo[]{ammoType}, switchAmmo, playSoundTime, speed, t, ssound, flength, endTime, pDelay, fSound, arcDamage, dName);
        resTimeB = rT;
        endTimeB = eT;
        startSound = "ww2:" + gunSounds + "Start";
        endSound = "ww2:" + gunSounds + "End";
        // Sound files are registered only when t is not Type.shotgun and gunSounds is neither
        // "gewehr" nor "pnzrfst", ignoring case; startSound and endSound are set in every case.
        // The registered name leaves out the ww2: prefix, and the path puts the file in a folder
        // of the same name, such as "mg42/mg42Start".
        if (t != Type.shotgun && !gunSounds.equalsIgnoreCase("gewehr") && !gunSounds.equalsIgnoreCase("pnzrfst")) {
            WWII.proxy.addSound(gunSounds + "Start", gunSounds + "/" + gunSounds + "Start", "player");
            WWII.proxy.addSound(gunSounds + "End", gunSounds + "/" + gunSounds + "End", "player");
        }
    }

    /**
     * Same as the single-ammo overload that takes rT and eT, except that it keeps the caller's
     * ammo array.
     */
    public ItemMG(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase base, ItemAmmo[] ammoTypes, int switchAmmo, int playSoundTime, float speed, Type t, boolean ssound, int flength, int endTime, int pDelay, int fSound, int rT, int eT, float arcDamage, String dName) {
        this(type, damage, recoil, delay, gunSounds, base, ammoTypes, switchAmmo, playSoundTime, speed, t, ssound, flength, endTime, pDelay, fSound, arcDamage, dName);
        resTimeB = rT;
        endTimeB = eT;
        startSound = "ww2:" + gunSounds + "Start";
        endSound = "ww2:" + gunSounds + "End";
        if (t != Type.shotgun && !gunSounds.equalsIgnoreCase("gewehr") && !gunSounds.equalsIgnoreCase("pnzrfst")) {
            WWII.proxy.addSound(gunSounds + "Start", gunSounds + "/" + gunSounds + "Start", "player");
            WWII.proxy.addSound(gunSounds + "End", gunSounds + "/" + gunSounds + "End", "player");
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer entityplayer) {
        // Wherever field_72995_K is true, this runs func_78441_a three times on field_78516_c
        // before any placement check, even when no gun ends up placed.
        if (world.field_72995_K) {
            for (int i = 0; i < 3; i++) {
                Minecraft.func_71410_x().field_71460_t.field_78516_c.func_78441_a();
            }
        }
        // With no NBT compound, or with no bipod, the stack comes back untouched and nothing is
        // placed.
        if (itemstack.field_77990_d != null) {
            if (!hasBipod(itemstack)) {
                return itemstack;
            }
            // Builds a view vector from yaw and pitch in degrees (0.01745329 converts them to
            // radians). The segment starts 1.62 above field_70163_u, less field_70129_M, and runs
            // 5 blocks.
            float cosYaw = MathHelper.func_76134_b(-entityplayer.field_70177_z * 0.01745329F - 3.141593F);
            float sinYaw = MathHelper.func_76126_a(-entityplayer.field_70177_z * 0.01745329F - 3.141593F);
            float cosPitch = -MathHelper.func_76134_b(-entityplayer.field_70125_A * 0.01745329F);
            float sinPitch = MathHelper.func_76126_a(-entityplayer.field_70125_A * 0.01745329F);
            double length = 5.0D;
            Vec3 posVec = Vec3.func_72443_a(entityplayer.field_70165_t, entityplayer.field_70163_u + 1.62D - entityplayer.field_70129_M, entityplayer.field_70161_v);
            Vec3 lookVec = posVec.func_72441_c(sinYaw * cosPitch * length, sinPitch * length, cosYaw * cosPitch * length);
            MovingObjectPosition look = world.func_72901_a(posVec, lookVec, true);
            if (look != null) {
                // Only a block hit on side 1 counts; an entity hit or a hit on any other face
                // falls through and returns the stack unchanged.
                if (look.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && look.field_72310_e == 1) {
                    // Yaw in quarter turns, rounded to the nearest one and masked to 0..3. Yaw 90
                    // gives floor(1.5) = 1; yaw -90 gives floor(-0.5) = -1, and -1 & 3 = 3. This
                    // value is handed to the gun entity as its facing.
                    int playerDir = MathHelper.func_76128_c(entityplayer.field_70177_z * 4F / 360F + 0.5D) & 3;
                    int i = look.field_72311_b;
                    int j = look.field_72312_c;
                    int k = look.field_72309_d;
                    // When the hit block is a thin snow layer, the check drops one block down so the
                    // block beneath it is tested as the support and the gun takes the layer's place.
                    if (world.func_147439_a(i, j, k) == Blocks.field_150431_aC) {
                        j--;
                    }
                    // The gun sits at j + 1, so block j must pass isSolid, and the block at j + 1
                    // must not be a solid block other than field_150350_a.
                    if (isSolid(world, i, j, k)) {
                        if (world.func_147439_a(i, j + 1, k) != Blocks.field_150350_a && isSolid(world, i, j + 1, k)) {
                            return itemstack;
                        }
                        // Scans the static EntityMachineGun.guns list. A gun at the same spot
                        // blocks placement unless its field_70128_L flag is set, so flagged
                        // entries still in the list are ignored.
                        for (EntityMachineGun mg : EntityMachineGun.guns) {
                            if (mg.blockX == i && mg.blockY == j + 1 && mg.blockZ == k) {
                                if (!mg.field_70128_L) {
                                    return itemstack;
                                }
                            }
                        }
                        // The stack shrinks and func_71028_bD runs on both sides unless
                        // field_75098_d is set, while the entity below is spawned only where
                        // field_72995_K is false.
                        if (!entityplayer.field_71075_bZ.field_75098_d) {
                            itemstack.field_77994_a--;
                            entityplayer.func_71028_bD();

                        }
                        if (!world.field_72995_K) {
                            // Every placed gun gets a new ModelBrowning, whichever ItemMG it came
                            // from. The item, fireSound and getAmmo result are copied onto the
                            // entity before func_72838_d adds it to the world.
                            EntityMachineGun mg = new EntityMachineGun(world, i, j + 1, k, playerDir, new ModelBrowning());
                            mg.item = this;
                            mg.fireSound = fireSound;
                            mg.ammo = getAmmo(itemstack);
                            world.func_72838_d(mg);

                        }
                    }
                }
            }
        }
        return itemstack;
    }
    /**
     * Indexed by the 0..3 playerDir value; bipodOut uses it to choose which axis gets the wider
     * distance limit.
     */
    public static final String[] directions = {"SOUTH", "WEST", "NORTH", "EAST"};

    /**
     * Returns true only when the placement test from func_77659_a passes for a trace tipped 30
     * degrees lower and the player stands at that spot. It changes no stack or world state, and
     * the pitch change is undone before any return.
     */
    public boolean bipodOut(ItemStack itemstack, World world, EntityPlayer entityplayer) {
        if (itemstack.field_77990_d != null) {

            int playerDir = MathHelper.func_76128_c(entityplayer.field_70177_z * 4F / 360F + 0.5D) & 3;

            // Trace slightly downwards, then restore the player's pitch
            entityplayer.field_70125_A += 30;

            float cosYaw = MathHelper.func_76134_b(-entityplayer.field_70177_z * 0.01745329F - 3.141593F);
            float sinYaw = MathHelper.func_76126_a(-entityplayer.field_70177_z * 0.01745329F - 3.141593F);
            float cosPitch = -MathHelper.func_76134_b(-entityplayer.field_70125_A * 0.01745329F);
            float sinPitch = MathHelper.func_76126_a(-entityplayer.field_70125_A * 0.01745329F);
            double length = 5.0D;
            Vec3 posVec = Vec3.func_72443_a(entityplayer.field_70165_t,
                    entityplayer.field_70163_u + 1.62D - entityplayer.field_70129_M,
                    entityplayer.field_70161_v);
            Vec3 lookVec = posVec.func_72441_c(sinYaw * cosPitch * length, sinPitch * length, cosYaw * cosPitch * length);
            MovingObjectPosition look = world.func_72901_a(posVec, lookVec, true);

            // Restored right after the trace, so field_70125_A leaves this method unchanged; every
            // return comes after this line.
            entityplayer.field_70125_A -= 30;
            if (look != null) {
                if (look.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && look.field_72310_e == 1) {
                    // Recomputed from the same yaw, so it equals the value taken at the start of
                    // the method.
                    playerDir = MathHelper.func_76128_c(entityplayer.field_70177_z * 4F / 360F + 0.5D) & 3;

                    int i = look.field_72311_b;
                    int j = look.field_72312_c;
                    int k = look.field_72309_d;
                    // Same one-block step down onto a snow layer as in func_77659_a.
                    if (world.func_147439_a(i, j, k) == Blocks.field_150431_aC) {
                        j--;
                    }
                    if (isSolid(world, i, j, k)) {
                        if (world.func_147439_a(i, j + 1, k) != Blocks.field_150350_a && isSolid(world, i, j + 1, k)) {
                            return false;
                        }
                        // A live gun already at j + 1 makes the bipod test fail.
                        for (EntityMachineGun mg : EntityMachineGun.guns) {
                            if (mg.blockX == i && mg.blockY == j + 1 && mg.blockZ == k) {
                                if (!mg.field_70128_L) {
                                    return false;
                                }
                            }
                        }
                        getAmmo(itemstack);

                        boolean closeEnough = true;
                        // Distances from the player's position to the centre of the spot above the
                        // support block, at x i + 0.5, y j + 1.5 and z k + 0.5.
                        double xdistance = Math.abs(entityplayer.field_70165_t - (i + 0.5f));
                        double zdistance = Math.abs(entityplayer.field_70161_v - (k + 0.5f));
                        double ydistance = Math.abs(entityplayer.field_70163_u - (j + 1 + 0.5f));

                        // Facing NORTH or SOUTH allows 1.35 along z but only 0.6 along x; facing
                        // EAST or WEST swaps the two. Example: support at (10, 64, 20), facing
                        // SOUTH, player at x 10.3, y 65.6, z 21.2 gives distances 0.2, 0.1 and
                        // 0.7, so the method returns true.
                        if (directions[playerDir] == "NORTH" || directions[playerDir] == "SOUTH") {
                            if (xdistance < 0.6f && zdistance < 1.35f) {
                                closeEnough = true;
                            } else {
                                closeEnough = false;
                            }
                        } else if (directions[playerDir] == "EAST" || directions[playerDir] == "WEST") {
                            if (xdistance < 1.35f && zdistance < 0.6f) {
                                closeEnough = true;
                            } else {
                                closeEnough = false;
                            }
                        }
                        // The horizontal test must pass and the vertical distance must also be
                        // below 0.2.
                        return closeEnough && ydistance < 0.2f;
                    }
                }
            }
        }
        return false;
    }

    /**
     * field_150350_a is rejected first. Any other block counts only if its material's func_76220_a
     * is true and the block's own func_149662_c is true.
     */
    private boolean isSolid(World world, int i, int j, int k) {
        Block block = world.func_147439_a(i, j, k);
        if (block == Blocks.field_150350_a) {
            return false;
        }
        return block.func_149688_o().func_76220_a() && block.func_149662_c();
    }
}
