/*
 * Draws a gun item for Forge's IItemRenderer in three views: held by an entity in third person,
 * held by the local player in first person with both arms, and as a dropped entity. The
 * first-person path in renderItem applies view bobbing, calls renderGun for the weapon, draws the
 * left and right arm models in separate matrices, then calls renderScopeCover. Poses are eased
 * from frame to frame in fields these methods share: the zoom offsets moved by handleMove and
 * handleBack, the lowered and kill poses, the magazine and reload tilts, and a small random shake.
 * Many of these steps are scaled by estimatedTime, the measured duration of the previous
 * renderItem call. createModel or createObjModel has to run before any rendering, since all three
 * model fields start out null.
 */
package ww2.renders;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Timer;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import scala.actors.threadpool.Arrays;

import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.items.AmmoType;
import ww2.items.GunType;
import ww2.items.ItemAttachment;
import ww2.items.ItemBayonet;
import ww2.items.ItemGun;
import ww2.items.ItemWW2Armor;
import ww2.items.Type;
import ww2.models.ModelGunBase;
import ww2.models.ModelHand;
import ww2.models.ModelLeftHand;
import ww2.models.ObjModelPlaceholder;
import ww2.models.mgs.ModelBren;
import ww2.models.mgs.ModelFG42;
import ww2.models.rifles.ModelM1Carbine;
import ww2.models.smgs.ModelGreaseGun;
import ww2.models.smgs.ModelThompsonM1;

/**
 * Each instance holds one gun's texture name and sight offsets together with the eased pose state;
 * every renderItem call, whatever the view, also overwrites the shared estimatedTime.
 */
public class RenderGun implements IItemRenderer
{
    /**
     * First-person model, taken from gun.model by createModel, so it is the same object the gun
     * holds; its handRot/handPos and fireRot/firePos rows drive the arm poses, and it also draws
     * the bayonet in the third-person view.
     */
    public ModelGunBase model;
    /**
     * Separate instance of the same model class for the third-person view, so the animation calls
     * made there go to their own object rather than to the first-person one.
     */
    private ModelGunBase modelNormal;
    /**
     * A third instance of that class, used only for the dropped-entity view.
     */
    private ModelGunBase modelNormalI;
    /**
     * ModelHand is drawn by renderHand and ModelLeftHand by renderLeftHand; the 0.1f variants are
     * drawn a second time over them, with the armour texture bound, when func_71124_b(3) holds an
     * ItemWW2Armor.
     */
    private ModelHand modelhand = new ModelHand();
    private ModelLeftHand modellhand = new ModelLeftHand();
    private ModelLeftHand modellhandArmor = new ModelLeftHand(0.1f);
    private ModelHand modelhandArmor = new ModelHand(0.1f);
    Minecraft mc = Minecraft.func_71410_x();
    /**
     * Random source for the shake jitter; the dropped-entity view builds its own seeded Random
     * instead.
     */
    Random rand = new Random();
    /**
     * xZoom, yZoom and zZoom are the base aiming target handed to handleMove, with per-gun offsets
     * added; xHead, yHead and zHead are the target while WWIIClientTicker.sType is 2. cxZoom,
     * cyZoom, czZoom and hyZoom are the current eased offsets. yRot caps cyRot, the roll in
     * degrees used for sType 2. pPos eases between 0 and 10 for the left hand. xPos, yPos and zPos
     * come from the constructor and shift the whole gun. shake is a small whole-number jitter and
     * rotate is the magazine tilt, 0 to 48 degrees.
     */
    float xZoom = -0.543f, yZoom = -0.28f, zZoom = -0.4f, cxZoom, cyZoom, czZoom, xHead = -0.55f, yHead = -1f, zHead = -0.4f, hyZoom, yRot = 25F, cyRot, pPos, xPos, yPos, zPos, x3Offset, shake, rotate;
    /**
     * Base texture file name; the full path is ww2:textures/model/guns/ plus gun.tpath, a slash,
     * this name, an optional "S" and skin number, and ".png".
     */
    String texture;
    /**
     * kRot and kPos fields hold the gun's lowered or kill pose eased by renderGun, and kPosY is
     * also subtracted from the left arm's height; the kh fields are the right arm's counterpart
     * eased in renderItem. reRotY and reRotZ hold the reload swing eased by renderGun, and reRotHY
     * is an extra arm yaw that decays toward zero.
     */
    float kRotZ, kRotX, kRotY, kPosY, kPosZ, khRotX, khRotY, khRotZ, khPosX, khPosY, khPosZ, reRotY, reRotZ, reRotHY;
    /**
     * Supplies rotateM1A1, which renderGun applies during an empty-magazine reload of the listed
     * model classes.
     */
    Animations animations = new Animations();
    /**
     * Per-gun additions to the aiming target: the xZ/yZ/zZ trio applies to ordinary sights and the
     * xZZ/yZZ/zZZ trio when the stack's "usingGScope" entry is 1; each stays 0 unless a longer
     * constructor sets it.
     */
    float xZOffset, yZOffset, zZOffset, yZZOffset, xZZOffset, zZZOffset;
    /**
     * Set by createObjModel; when true the models are ObjModelPlaceholder instances, ejected
     * rounds, smoke and the scope cover are skipped, and scoped aim targets come from the
     * attachment's sightOff table.
     */
    boolean obj = false;

    /**
     * Base constructor: x, y and z become xPos, yPos and zPos, and x3Offset pushes the
     * third-person model back along z.
     */
    public RenderGun(float x, float y, float z, String tex, float x3Offset)
    {
        xPos = x;
        yPos = y;
        zPos = z;
        texture = tex;
        this.x3Offset = x3Offset;
    }

    /**
     * Uses an ObjModelPlaceholder for all three views, each told which gun it draws. The two
     * copies are made by reflection, which needs an accessible no-argument constructor; a failure
     * is only printed.
     */
    public void createObjModel(ItemGun gun)
    {
        model = new ObjModelPlaceholder();
        obj = true;
        try
        {
            modelNormal = model.getClass().newInstance();
            modelNormalI = model.getClass().newInstance();
        }
        catch (InstantiationException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        ((ObjModelPlaceholder) model).setGun(gun);
        ((ObjModelPlaceholder) modelNormal).setGun(gun);
        ((ObjModelPlaceholder) modelNormalI).setGun(gun);
    }

    /**
     * Adopts the gun's own model for first person and stores this renderer's texture name on the
     * gun as texName. The third-person and entity copies are made by reflection as in
     * createObjModel.
     */
    public void createModel(ItemGun gun)
    {
        model = gun.model;
        gun.texName = texture;
        try
        {
            modelNormal = model.getClass().newInstance();
            modelNormalI = model.getClass().newInstance();
        }
        catch (InstantiationException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Adds the ordinary-sight x and y offsets; each longer constructor chains to the previous one
     * and adds more offsets on top.
     */
    public RenderGun(float x, float y, float z, String tex, float x3Offset, float xZOff, float yZOff)
    {
        this(x, y, z, tex, x3Offset);
        xZOffset = xZOff;
        yZOffset = yZOff;
    }

    public RenderGun(float x, float y, float z, String tex, float x3Offset, float xZOff, float yZOff, float zZOff)
    {
        this(x, y, z, tex, x3Offset, xZOff, yZOff);
        zZOffset = zZOff;
    }

    /**
     * The argument order here is yZZOff before xZZOff.
     */
    public RenderGun(float x, float y, float z, String tex, float x3Offset, float xZOff, float yZOff, float zZOff, float yZZOff, float xZZOff)
    {
        this(x, y, z, tex, x3Offset, xZOff, yZOff, zZOff);
        yZZOffset = yZZOff;
        xZZOffset = xZZOff;
    }

    /**
     * Fullest form, which also sets the z offset for the "usingGScope" aim.
     */
    public RenderGun(float x, float y, float z, String tex, float x3Offset, float xZOff, float yZOff, float zZOff, float yZZOff, float xZZOff, float zZZOff)
    {
        this(x, y, z, tex, x3Offset, xZOff, yZOff, zZOff, yZZOff, xZZOff);
        zZZOffset = zZZOff;
    }

    /**
     * Decides which zoom offset the left arm follows: true while WWIIClientTicker.sType is 1, or
     * while the gun is out of firing position and not heavy, and then the arm takes cyZoom;
     * otherwise it takes hyZoom.
     */
    public boolean renderSights(ItemGun gun)
    {
        return WWIIClientTicker.sType == 1 || (!gun.inFirePos(mc.field_71439_g) && !gun.heavy);
    }

    Timer timer = new Timer(20F);

    /**
     * Called by Forge for the render types that handleRenderType accepts. data[1] must hold the
     * entity passed to the models, and in the third-person view it is cast to EntityPlayer when a
     * fire animation plays. The call's duration is measured at the end and feeds the easing of the
     * next call.
     */
    public void renderItem(ItemRenderType type, ItemStack item, Object... data)
    {
        // Wall-clock start in milliseconds, compared at the end to give estimatedTime.
        long startTime = (System.nanoTime() / 1000000);
        // Scale handed to both renderGun and renderScopeCover so that the gun and its cover line
        // up.
        float scale = 1.5f;
        // Only the first-person branch sets this, so the other views take the 1.9 multiplier at
        // the end.
        boolean pistol = false;
        if (type.equals(ItemRenderType.EQUIPPED))
        {
            // Skips stacks with the "mgItem" flag set and stacks without field_77990_d, so the
            // reads below have data to use.
            if (item != null && item.func_77973_b() instanceof ItemGun && item.field_77990_d != null && !item.field_77990_d.func_74767_n("mgItem"))
            {
                ItemGun gun = (ItemGun) item.func_77973_b();
                // Normalize keeps lighting correct under the 1.5 scale; blending lets the
                // textures' alpha show.
                GL11.glEnable(GL11.GL_NORMALIZE);
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                GL11.glPushMatrix();
                GL11.glScalef(1.5f, 1.5f, 1.5f);
                // The skin suffix is used only when "isSpecial" is set and "sSkin" is non-zero:
                // with tpath "rifles", texture "gun" and sSkin 2 the path is
                // ww2:textures/model/guns/rifles/gunS2.png, otherwise it ends in gun.png.
                mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/guns/" + gun.tpath + "/"
                + texture + ((item.field_77990_d.func_74767_n("isSpecial") && item.field_77990_d.func_74762_e("sSkin") != 0) ? "S" + item.field_77990_d.func_74762_e("sSkin") : "") + ".png"));
                // Fixed rotation into the held pose; the "sType" and "killing" entries read below
                // come from the stack, not from WWIIClientTicker.
                GL11.glRotatef(15.0F, 1.0f, 0.0f, 0.0f);
                GL11.glRotatef(15.0F, 0.0f, 1.0f, 0.0f);
                GL11.glRotatef(-170.0F, 0.0f, 0.0f, 1.0f);
                if (item.field_77990_d.func_74762_e("sType") == 1)
                {
                    GL11.glRotatef(28.0F, 0.0f, 1.0f, 0.0f);
                    GL11.glTranslatef(-0.1f, 0.0F, 0.0F);
                }
                // While "killing" is set the gun is turned almost backwards, -165 degrees of yaw
                // and 40 of pitch, shifted, and shake is stepped.
                if (item.field_77990_d.func_74767_n("killing"))
                {
                    if (rand.nextInt(2) == 0)
                    {
                        // Half the time shake moves toward zero by 1 or 2, or away from zero by
                        // one unit, so it wanders in a small band around zero: 2 may become 1 or
                        // 0, and 0 becomes -1 or 1.
                        if (shake > 0) shake -= rand.nextInt(2) + 1;
                        else if (shake < 0) shake += rand.nextInt(2) + 1;
                        else shake += (rand.nextInt(2) + 1) * rand.nextInt(2) == 0 ? -1 : 1;
                    }
                    GL11.glRotatef(-165F, 0.0F, 1.0f, 0.0f);
                    GL11.glRotatef(40.0F, 1.0f, 0.0f, 0.0F);
                    GL11.glTranslatef(0.6F, 0.0F, 0.1f);
                }
                // sType 2 stance: three rotations and a small shift.
                if (item.field_77990_d.func_74762_e("sType") == 2)
                {
                    GL11.glRotatef(23.0F, 0.0f, 1.0f, 0.0f);
                    GL11.glRotatef(-55.0F, 0.0f, 0.0f, 1.0f);
                    GL11.glRotatef(-70.0F, 1.0f, 0.0f, 0.0f);
                    GL11.glTranslatef(-0.2f, -0.1F, 0.0f);
                }
                if (obj)
                {
                    GL11.glScalef(0.75F, 0.75F, 0.75F);
                    ((ObjModelPlaceholder) modelNormal).firstPerson = false;
                    ((ObjModelPlaceholder) modelNormal).stack = item;
                }
                // hasBipod is written on every call, because the same copy draws every stack of
                // this gun.
                if (gun.hasBipod(item))
                {
                    modelNormal.hasBipod = true;
                }
                else
                {
                    modelNormal.hasBipod = false;
                }
                // Animation state is set only outside a reload: a positive "firean" plays the fire
                // frame, otherwise an empty gun gets renderEmpty and a loaded one fixAnimation;
                // during a reload none of these is called.
                if (item.field_77990_d.func_74762_e("reload") <= 0)
                {
                    if (item.field_77990_d.func_74762_e("firean") > 0)
                    {
                        modelNormal.fireAnimation(item.field_77990_d.func_74762_e("firean"), (EntityPlayer) data[1]);
                    }
                    else
                    {
                        if (gun.getAmmo(item) == 0)
                        {
                            modelNormal.renderEmpty();
                        }
                        else
                        {
                            modelNormal.fixAnimation();
                        }
                    }
                }
                // Moves the model into the hand; yPos lifts it and x3Offset pushes it back along
                // z.
                GL11.glTranslatef(-0.35f, -0.19f + yPos, -0.1f - x3Offset);
                modelNormal.renderNormal((Entity) data[1], 0, 0, 0, 0, 0, 0.0625f, gun.getCurrentAmmo(item), item);
                if (!obj)
                {
                    // During a reload with rounds left ("prevammo" above 0) a round is drawn at
                    // the reload frame, except for shotguns; a shotgun outside a reload shows its
                    // shell at the "firean" frame.
                    if (item.field_77990_d.func_74762_e("reload") > 0 && item.field_77990_d.func_74762_e("prevammo") > 0 && gun.gtype != Type.shotgun)
                    {
                        modelNormal.renderBullet(item.field_77990_d.func_74762_e("reload"), modelNormal.spawnTimeR, 0);
                    }
                    else if (gun.gtype == Type.shotgun && item.field_77990_d.func_74762_e("reload") <= 0)
                    {
                        modelNormal.renderShell(item.field_77990_d.func_74762_e("firean"), modelNormal.spawnTime, 0);
                    }
                    else if (!gun.revolver && gun.gtype != Type.rocket && gun.gtype != Type.shotgun && gun != WWII.fp45)
                    {
                        // Other guns, except revolvers, rockets, shotguns and fp45, draw the
                        // ejected round; guns with delay 1 or less that are not GunType.single
                        // pass spawnTime + 1.
                        modelNormal.renderBullet(item.field_77990_d.func_74762_e("firean"), gun.delay <= 1 && gun.type != GunType.single ? modelNormal.spawnTime + 1 : modelNormal.spawnTime, 0);
                    }
                }
                // The bayonet is drawn only when the "barrelAttach" name resolves to an ItemBayonet.
                if (GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet)
                {
                    model.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
                }
                // Pops the matrix pushed above and turns blend off with a white colour so later
                // draws are not tinted.
                GL11.glPopMatrix();
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
        else if (type.equals(ItemRenderType.EQUIPPED_FIRST_PERSON))
        {
            // view bobbing of the walking player
            float rpt = time.field_74281_c;
            EntityPlayer player = mc.field_71439_g;
            // delta is the walk since the last tick, spread over the partial tick.
            float dw = player.field_70140_Q;
            float pdw = player.field_70141_P;
            float delta = dw - pdw;
            // Negated walked distance, extended by the partial-tick share of delta; the sines and
            // cosines of angle times pi below turn it into a sway.
            float angle = -(dw + delta * rpt);
            // bob and swing are interpolated between previous and current values as a + (b - a) *
            // rpt, so 0.2 and 0.4 at rpt 0.5 give 0.3.
            float bob = player.field_71107_bF + (player.field_71109_bG - player.field_71107_bF) * rpt;
            float swing = player.field_70727_aS + (player.field_70726_aT - player.field_70727_aS) * rpt;
            // Sideways and downward bob: with bob 0.1 at a point where the sine is 1, x and z
            // shift by 0.025 and y by 0, since the cosine is 0 there.
            GL11.glTranslatef((MathHelper.func_76126_a(angle * (float) Math.PI) * bob * 0.5F) / 2.0F, -Math.abs(MathHelper.func_76134_b(angle * (float) Math.PI) * bob) / 2.0F, (MathHelper.func_76126_a(angle * (float) Math.PI) * bob * 0.5F) / 2.0F);
            // Roll of 3 times sine times bob, pitch of 5 times the absolute cosine (phase shifted
            // by 0.2) times bob, then half of swing as more pitch.
            GL11.glRotatef(MathHelper.func_76126_a(angle * (float) Math.PI) * bob * 3.0F, 0.0F, 0.0F, 1.0F);
            GL11.glRotatef(Math.abs(MathHelper.func_76134_b(angle * (float) Math.PI - 0.2F) * bob) * 5.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(swing / 2, 1f, 0f, 0f);
            time.func_74275_a();
            // Player data supplying bipodOut and side for the arm passes.
            WW2Player p = WW2Player.get(mc.field_71439_g);
            if (item != null && item.func_77973_b() instanceof ItemGun && item.field_77990_d != null)
            {
                ItemGun gun = (ItemGun) item.func_77973_b();
                // Feeds the estimatedTime multiplier at the end of the call.
                pistol = gun.gtype == Type.pistol;
                GL11.glEnable(GL11.GL_NORMALIZE);
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                model.texture = new ResourceLocation("ww2:textures/model/guns/" + gun.tpath + "/"
                + texture + ((item.field_77990_d.func_74767_n("isSpecial") && item.field_77990_d.func_74762_e("sSkin") != 0) ? "S" + item.field_77990_d.func_74762_e("sSkin") : "") + ".png");
                mc.field_71446_o.func_110577_a(model.texture);
                if (obj)
                {
                    ((ObjModelPlaceholder) model).firstPerson = true;
                    ((ObjModelPlaceholder) model).stack = item;
                }
                // renderGun pushes and pops its own matrix, so the arms below start from the
                // bobbed view rather than from the gun's transform.
                renderGun(item, gun, scale, p, (Entity) data[1]);
                // Left-arm pass: everything up to the matching pop moves only this arm.
                GL11.glPushMatrix();
                GL11.glScalef(2f, 2f, 2f);
                // Follows the gun's offGun shift; pistols move 1.5 times as far along z.
                GL11.glTranslatef(0, -WWIIClientTicker.offGunY, WWIIClientTicker.offGun * (gun.gtype.equals(Type.pistol) ? 1.5f : 1f));
                // The player's skin is bound here because the gun texture is still bound after
                // renderGun.
                ResourceLocation playerSkin = AbstractClientPlayer.func_110311_f(mc.field_71439_g.func_70005_c_());
                AbstractClientPlayer.func_110304_a(playerSkin, mc.field_71439_g.func_70005_c_());
                Minecraft.func_71410_x().field_71446_o.func_110577_a(playerSkin);
                // The arm follows the zoom offsets in its own axes, cyZoom or hyZoom on x and
                // cxZoom on z, with bazookaA1 taking 0.25 less when renderSights holds. Pistols
                // use cyZoom - 0.25 with small y and z shifts when sType is 1, otherwise 1.2 times
                // hyZoom.
                if (!gun.gtype.equals(Type.pistol)) {GL11.glTranslatef((renderSights(gun) ? cyZoom - (gun == WWII.bazookaA1 ? 0.25f : 0f) : hyZoom), 0, cxZoom);}
                else {GL11.glTranslatef((WWIIClientTicker.sType == 1 ? cyZoom - 0.25f : hyZoom * 1.2f), (WWIIClientTicker.sType == 1 ? -0.25f : 0), (WWIIClientTicker.sType == 1 ? 0.1f : 0));}
                // pPos steps 0.5 per call toward 10 while sType is non-zero and back toward 0 when
                // it is 0, so from 0 it takes 20 calls to reach 10; it shifts the left arm only in
                // its cocking and pistol poses.
                if (WWIIClientTicker.sType != 0)
                {
                    if (pPos < 10f) pPos += 0.5f;
                    else if (pPos > 10f) pPos -= 0.5f;
                }
                else
                {
                    if (pPos > 0f) pPos -= 0.5f;
                }
                // Applied before being stepped, so the roll lags one step; sType 2 raises cyRot by
                // 1 up to yRot (25 degrees), any other value lowers it by 1 to 0. It is stepped
                // again in the right-arm pass, so each frame moves it by 2.
                GL11.glRotatef(cyRot, 0.0f, 0.0f, 1.0f);
                if (WWIIClientTicker.sType == 2)
                {
                    if (cyRot < yRot) cyRot += 1F;
                }
                else if (cyRot > 0F) cyRot -= 1F;
                // Left-arm yaw during part of a magazine reload: with pst 30, "reload" 49 gives
                // 2.5 degrees, 48 gives 5, 47 gives 7.5, 46 gives 10, 28 to 45 give 12.5, and 24
                // to 27 give none. Excluded are garand, garandC, c96, guns whose first ammo type
                // is bullet, a deployed bipod, mg42, browning, bren and any sType other than 0.
                if (gun != WWII.garand && gun != WWII.garandC && gun != WWII.c96)
                    if (gun.ammos.length > 0 && gun.ammos[0].type != AmmoType.bullet)
                        if (p.bipodOut != 1)
                            if (gun != WWII.mg42 && gun != WWII.browning)
                                if (gun != WWII.bren)
                                    if (WWIIClientTicker.sType == 0)
                                        if (item.field_77990_d.func_74762_e("reload") > gun.pst - 7 && item.field_77990_d.func_74762_e("reload") < gun.pst + 20)
                                        {
                                            if (item.field_77990_d.func_74762_e("reload") == gun.pst + 19) GL11.glRotatef(2.5F, 0.0f, 1.0f, 0.0f);
                                            if (item.field_77990_d.func_74762_e("reload") == gun.pst + 18) GL11.glRotatef(5.0F, 0.0f, 1.0f, 0.0f);
                                            if (item.field_77990_d.func_74762_e("reload") == gun.pst + 17) GL11.glRotatef(7.5F, 0.0f, 1.0f, 0.0f);
                                            if (item.field_77990_d.func_74762_e("reload") == gun.pst + 16) GL11.glRotatef(10.0F, 0.0f, 1.0f, 0.0f);
                                            if (item.field_77990_d.func_74762_e("reload") <= gun.pst + 15 && item.field_77990_d.func_74762_e("reload") >= gun.pst - 2)
                                                GL11.glRotatef(12.5F, 0.0f, 1.0f, 0.0f);
                                        }
                // reRotHY adds yaw that shrinks by 2.5 * estimatedTime per step and stops at 0; it
                // is stepped again in the right-arm pass.
                if (reRotHY != 0)
                {
                    if (reRotHY > 0) reRotHY -= 2.5F * estimatedTime;
                    if (reRotHY < 0) reRotHY = 0;
                    GL11.glRotatef(reRotHY, 0.0f, 1.0f, 0.0f);
                }
                // The first recoil set applies when the mode is non-zero and the gun is not bar,
                // and also to pistols when sType is not 1, but the inner test then skips those
                // pistols, so a pistol out of aim gets no arm recoil. Every other case takes the
                // smaller scales below.
                if (gun.getMode(item) != 0 && gun != WWII.bar || gun.gtype == Type.pistol && WWIIClientTicker.sType != 1)
                {
                    if (gun.gtype != Type.pistol || WWIIClientTicker.sType == 1)
                    {
                        // Example: recoil 2 with sType 1 gives 1.35 degrees of roll; a rifle with
                        // sType 0 gives 4.5.
                        GL11.glRotatef((WWIIClientTicker.recoil * (WWIIClientTicker.sType == 1 ? 1.35F : gun.gtype == Type.pistol ? 3.2F : 4.5F)) / 2.0f, 0.0f, 0.0f, 1.0f);
                        GL11.glRotatef((WWIIClientTicker.sRecoil * (WWIIClientTicker.sType == 1 ? 0.15F : 0.8F)) / 2.0f, 1.0f, 0.0f, 0.0f);
                    }
                }
                else
                {
                    GL11.glRotatef((WWIIClientTicker.recoil * (WWIIClientTicker.sType == 1 ? 0.4F : 2.0F)) / 2.0f, 0.0f, 0.0f, 1.0f);
                    GL11.glRotatef((WWIIClientTicker.sRecoil * (WWIIClientTicker.sType == 1 ? 0.15F : 0.8F)) / 2.0f, 1.0f, 0.0f, 0.0f);
                }
                // During a hit the left arm uses melee unless a bayonet is fitted or the gun is
                // fg42, which use bayonetStab with the stack's "sType".
                if (WWIIClientTicker.hitTime > 0)
                {
                    if (!(GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet) && gun != WWII.fg42)
                        melee(1, WWIIClientTicker.hitTime);
                    else
                        bayonetStab(1, WWIIClientTicker.hitTime, item.field_77990_d.func_74762_e("sType"));
                }
                // Rockets shift the arm 0.2 along z, matching the right-arm pass.
                if (gun.gtype == Type.rocket) {GL11.glTranslatef(0F, 0F, 0.2f);}
                // Subtracts the gun's eased kPosY from this arm's height.
                GL11.glTranslatef(0, -kPosY, 0);
                renderLeftHand(modellhand, item, gun, data);
                // When func_71124_b(3) holds an ItemWW2Armor the inflated arm is drawn again with
                // the armour texture; ssShirt uses ss_3 for this arm and ss_4 for the right one.
                if (mc.field_71439_g.func_71124_b(3) != null && mc.field_71439_g.func_71124_b(3).func_77973_b() instanceof ItemWW2Armor)
                {
                    ItemArmor armor = (ItemArmor) mc.field_71439_g.func_71124_b(3).func_77973_b();
                    if (mc.field_71439_g.func_71124_b(3).func_77973_b() == WWII.ssShirt) Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/armor/ss_3.png"));
                    else Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation(armor.getArmorTexture(item, mc.field_71439_g, 3, null)));
                    renderLeftHand(modellhandArmor, item, gun, data);
                }
                // When p.side is 3 the overlay2 texture is blended over the plain arm, and blend
                // is turned off again afterwards.
                if (p.side == 3)
                {
                    GL11.glEnable(GL11.GL_NORMALIZE);
                    GL11.glEnable(GL11.GL_BLEND);
                    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                    Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/entity/zombies/overlay2.png"));
                    this.renderLeftHand(modellhand, item, gun, data);
                    GL11.glDisable(GL11.GL_BLEND);
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                }
                // Ends the left-arm matrix and opens the right-arm one.
                GL11.glPopMatrix();
                GL11.glPushMatrix();
                // The right arm follows the magazine tilt: rotate 48 rolls it 48 degrees and moves
                // it 0.24 on x and -0.8 on y.
                if (gun.ammos.length > 0 && gun.ammos[0].type != AmmoType.bullet && gun != WWII.garand && gun != WWII.garandC && gun != WWII.c96 && gun != WWII.mg42 && gun != WWII.browning)
                {
                    GL11.glRotatef(rotate, 0.0f, 0.0f, 1.0f);
                    GL11.glTranslatef(rotate / 200f, -rotate / 60f, 0);
                }
                // Unlike the left arm, the offGun z shift is 1.5 times for every gun.
                GL11.glTranslatef(0, -WWIIClientTicker.offGunY, WWIIClientTicker.offGun * 1.5f);
                // Read once so that each right-arm draw below uses one value.
                float reloadTicks = item.field_77990_d.func_74762_e("reload");
                ResourceLocation playerSkin2 = AbstractClientPlayer.func_110311_f(mc.field_71439_g.func_70005_c_());
                AbstractClientPlayer.func_110304_a(playerSkin2, mc.field_71439_g.func_70005_c_());
                Minecraft.func_71410_x().field_71446_o.func_110577_a(playerSkin2);
                // In firing position the arm follows the zoom; zZOffset goes on y only when sType
                // is 1 and the gun's first ammo type is bullet and it is not a rocket or shotgun.
                if (gun.inFirePos(mc.field_71439_g))
                {
                    GL11.glTranslatef((WWIIClientTicker.sType == 1 ? cyZoom : hyZoom), (WWIIClientTicker.sType == 1 && gun.ammos.length > 0 && gun.ammos[0].type == AmmoType.bullet && gun.gtype != Type.rocket && gun.gtype != Type.shotgun ? zZOffset : 0f), cxZoom);
                }
                // Aimed pistols take a fixed -0.4 on x and -0.2 on z.
                if (gun.gtype == Type.pistol) {GL11.glTranslatef(WWIIClientTicker.sType == 1 ? -0.4f : 0, 0, WWIIClientTicker.sType == 1 ? -0.2f : 0);}
                // When not killing and either in firing position or not a flamethrower or rocket,
                // the kh values ease back toward rest, and only while field_70725_aQ is at most 0;
                // otherwise they ease toward the kill pose.
                if (!WWIIClientTicker.killing && (gun.inFirePos(mc.field_71439_g) || (gun.gtype != Type.flamethrower && gun.gtype != Type.rocket)))
                {
                    if (mc.field_71439_g.field_70725_aQ <= 0)
                    {
                        // Offsets step 0.02 or 0.03 per call, not scaled by estimatedTime.
                        if (khPosX > 0F) khPosX -= 0.02F;
                        if (khPosY < 0F) khPosY += 0.03F;
                        if (khPosZ > 0F) khPosZ -= 0.02F;
                        GL11.glTranslatef(khPosX, khPosY, khPosZ);
                        if (khRotX < 0F) khRotX -= 2.0F;
                        if (khRotY > 0F) khRotY -= 3.0F;
                        if (khRotZ > 0F) khRotZ -= 8.0F;
                        if (khRotZ < 0F) khRotZ = 0F;
                        GL11.glRotatef(khRotX, 1, 0, 0);
                        GL11.glRotatef(khRotY, 0, 1, 0);
                        GL11.glRotatef(khRotZ, 0, 0, 1);
                        if (rand.nextInt(2) == 0)
                        {
                            if (shake > 0) shake -= rand.nextInt(2) + 1;
                            else if (shake < 0) shake += rand.nextInt(2) + 1;
                            else shake += (rand.nextInt(2) + 1) * rand.nextInt(2) == 0 ? -1 : 1;
                        }
                    }
                }
                else
                {
                    // Kill pose: x toward 0.2, y down to -0.39 for pistols or -0.59 otherwise, z
                    // toward 0.1, with shake / 300 as sideways jitter, so shake 3 gives 0.01.
                    if (gun.inFirePos(mc.field_71439_g))
                    {
                        if (khPosX < 0.2F) khPosX += 0.02F;
                        if (gun.gtype == Type.pistol)
                        {
                            if (khPosY > -0.39F) khPosY -= 0.03F;
                        }
                        else
                        {
                            if (khPosY > -0.59F) khPosY -= 0.03F;
                        }
                        if (khPosZ < 0.1F) khPosZ += 0.02F;
                        GL11.glTranslatef(khPosX - shake / 300f, khPosY, khPosZ);
                    }
                    if (!gun.inFirePos(mc.field_71439_g))
                    {
                        // Out of firing position the arm only rolls, by 6 per call until it
                        // reaches 34 for panzerfaust or 50 for others; in firing position it turns
                        // toward 42 degrees of yaw and 20 of roll.
                        if (khRotZ < (gun == WWII.panzerfaust ? 34 : 50)) khRotZ += 6;
                    }
                    else
                    {
                        if (khRotX < 0F) khRotX += 2.0F;
                        if (khRotY < 42F) khRotY += 3.0F;
                        if (khRotZ < 20F) khRotZ += 2.0F;
                    }
                    GL11.glRotatef(khRotX, 1, 0, 0);
                    GL11.glRotatef(khRotY, 0, 1, 0);
                    GL11.glRotatef(khRotZ, 0, 0, 1);
                    if (rand.nextInt(2) == 0)
                    {
                        if (shake > 0) shake -= rand.nextInt(2) + 1;
                        else if (shake < 0) shake += rand.nextInt(2) + 1;
                        else shake += (rand.nextInt(2) + 1) * rand.nextInt(2) == 0 ? -1 : 1;
                    }
                }
                // Same yaw steps as the left arm's reload swing, but applied in every sType, not
                // only 0.
                if (gun != WWII.garand && gun != WWII.garandC && gun != WWII.c96)
                    if (gun.ammos.length > 0 && gun.ammos[0].type != AmmoType.bullet)
                        if (p.bipodOut != 1)
                            if (gun != WWII.mg42 && gun != WWII.browning )
                                if (gun != WWII.bren)
                                    if (item.field_77990_d.func_74762_e("reload") > gun.pst - 7 && item.field_77990_d.func_74762_e("reload") < gun.pst + 20)
                                    {
                                        if (item.field_77990_d.func_74762_e("reload") == gun.pst + 19) GL11.glRotatef(2.5F, 0.0f, 1.0f, 0.0f);
                                        if (item.field_77990_d.func_74762_e("reload") == gun.pst + 18) GL11.glRotatef(5.0F, 0.0f, 1.0f, 0.0f);
                                        if (item.field_77990_d.func_74762_e("reload") == gun.pst + 17) GL11.glRotatef(7.5F, 0.0f, 1.0f, 0.0f);
                                        if (item.field_77990_d.func_74762_e("reload") == gun.pst + 16) GL11.glRotatef(10.0F, 0.0f, 1.0f, 0.0f);
                                        if (item.field_77990_d.func_74762_e("reload") <= gun.pst + 15 && item.field_77990_d.func_74762_e("reload") >= gun.pst - 2)
                                            GL11.glRotatef(12.5F, 0.0f, 1.0f, 0.0f);
                                    }
                if (reRotHY != 0)
                {
                    if (reRotHY > 0) reRotHY -= 2.5F * estimatedTime;
                    if (reRotHY < 0) reRotHY = 0;
                    GL11.glRotatef(reRotHY, 0.0f, 1.0f, 0.0f);
                }
                // Twice the left arm's cyRot roll.
                GL11.glRotatef(cyRot * 2, 0.0f, 0.0f, 1.0f);
                // Right-arm recoil also translates: sRecoil / 200 on x and -recoil / 40 on y, so
                // recoil 4 moves the arm 0.1 down.
                if (gun.getMode(item) != 0 && gun != WWII.bar)
                {
                    GL11.glRotatef((WWIIClientTicker.recoil * (WWIIClientTicker.sType == 1 ? 1.35F : gun.gtype == Type.pistol ? 3.2F : 4.5F)) / 2.0f, 0.0f, 0.0f, 1.0f);
                    GL11.glRotatef((WWIIClientTicker.sRecoil * (WWIIClientTicker.sType == 1 ? 0.15F : 0.8F)) / 2.0f, 1.0f, 0.0f, 0.0f);
                    GL11.glTranslatef(WWIIClientTicker.sRecoil / 200f, -WWIIClientTicker.recoil / 40f, 0);
                }
                else
                {
                    GL11.glRotatef((WWIIClientTicker.recoil * (WWIIClientTicker.sType == 1 ? 0.4F : 2.0F)) / 2.0f, 0.0f, 0.0f, 1.0f);
                    GL11.glRotatef((WWIIClientTicker.sRecoil * (WWIIClientTicker.sType == 1 ? 0.15F : 0.8F)) / 2.0f, 1.0f, 0.0f, 0.0f);
                    GL11.glTranslatef(WWIIClientTicker.sRecoil / 200f, -WWIIClientTicker.recoil / 40f, 0);
                }
                // Second cyRot step of this frame.
                if (WWIIClientTicker.sType == 2)
                {
                    if (cyRot < yRot) cyRot += 1F;
                }
                else if (cyRot > 0F) cyRot -= 1F;
                if (gun.gtype == Type.rocket) {GL11.glTranslatef(0F, 0F, 0.2f);}
                // During a hit the right arm takes bayonetStab with part 1, whichever attachment
                // is fitted.
                if (WWIIClientTicker.hitTime > 0) this.bayonetStab(1, WWIIClientTicker.hitTime, item.field_77990_d.func_74762_e("sType"));
                // reloadTicks picks the reload frame inside renderHand.
                renderHand(modelhand, item, p, gun, reloadTicks, data);
                // Armour and overlay passes as for the left arm.
                if (mc.field_71439_g.func_71124_b(3) != null && mc.field_71439_g.func_71124_b(3).func_77973_b() instanceof ItemWW2Armor)
                {
                    ItemArmor armor = (ItemArmor) mc.field_71439_g.func_71124_b(3).func_77973_b();
                    if (mc.field_71439_g.func_71124_b(3).func_77973_b() == WWII.ssShirt) Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/armor/ss_4.png"));
                    else Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation(armor.getArmorTexture(item, mc.field_71439_g, 3, null)));
                    renderHand(modelhandArmor, item, p, gun, reloadTicks, data);
                }
                if (p.side == 3)
                {
                    GL11.glEnable(GL11.GL_NORMALIZE);
                    GL11.glEnable(GL11.GL_BLEND);
                    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                    Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/entity/zombies/overlay2.png"));
                    this.renderHand(modelhand, item, p, gun, reloadTicks, data);
                    GL11.glDisable(GL11.GL_BLEND);
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                }
                GL11.glPopMatrix();
                // Blend is turned on again before the scope cover, since the overlay step can end
                // with it disabled.
                GL11.glEnable(GL11.GL_NORMALIZE);
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                if (!obj)
                {
                    // The cover is hidden while fireAnim is 7 to 23 and is not drawn for OBJ
                    // models.
                    if (WWIIClientTicker.fireAnim < 7 || WWIIClientTicker.fireAnim > 23) renderScopeCover(item, gun, scale, p, (Entity) data[1]);
                }
            }
        }
        else if (type.equals(ItemRenderType.ENTITY))
        {
            // Dropped gun with data: a steady yaw from the seeded Random, the stack's skin and its
            // bayonet.
            if (item != null && item.func_77973_b() instanceof ItemGun && item.field_77990_d != null)
            {
                ItemGun gun = (ItemGun) item.func_77973_b();
                // Seeded with func_145782_y of mc.field_71439_g, so nextInt(360) yields the same
                // angle every frame instead of a new one.
                Random rand = new Random(mc.field_71439_g.func_145782_y());
                float scale2 = 1.0f;
                GL11.glEnable(GL11.GL_NORMALIZE);
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                GL11.glPushMatrix();
                mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/guns/" + gun.tpath + "/"
                + texture + ((item.field_77990_d.func_74767_n("isSpecial") && item.field_77990_d.func_74762_e("sSkin") != 0) ? "S" + item.field_77990_d.func_74762_e("sSkin") : "") + ".png"));
                // When RenderItem.field_82407_g is set, a fixed 0.8-scale pose is used in place of
                // the random yaw.
                if (RenderItem.field_82407_g)
                {
                    GL11.glScalef(0.8F, 0.8F, 0.8F);
                    GL11.glRotatef(0, 1, 0, 0);
                    GL11.glRotatef(-90.0F, 0.0f, 1.0f, 0.0f);
                    GL11.glRotatef(180.0F, 0.0f, 0.0f, 1.0f);
                    GL11.glTranslatef(-0.15F, -0.7f, -0.1F);
                }
                else
                {
                    GL11.glScalef(scale2, scale2, scale2);
                    GL11.glRotatef(0, 1, 0, 0);
                    GL11.glRotatef(rand.nextInt(360), 0.0f, 1.0f, 0.0f);
                    GL11.glRotatef(-90.0F, 0.0f, 0.0f, 1.0f);
                    GL11.glTranslatef(0.1f, 0.0f, 0.0f);
                }
                if (obj)
                {
                    ((ObjModelPlaceholder) modelNormalI).stack = item;
                    ((ObjModelPlaceholder) modelNormalI).firstPerson = false;
                }
                // modelNormalI draws with the stack's current ammo.
                modelNormalI.renderNormal((Entity) data[1], 0, 0, 0, 0, 0, 0.0625f, gun.getCurrentAmmo(item), item);
                if ((GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach"))) instanceof ItemBayonet)
                {
                    modelNormalI.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
                }
                GL11.glPopMatrix();
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

            }
            else
            {
                // Stacks without field_77990_d land here: base texture with no skin suffix, and
                // ammo 0.
                ItemGun gun = (ItemGun) item.func_77973_b();
                Random rand = new Random(mc.field_71439_g.func_145782_y());
                float scale2 = 1.0f;
                GL11.glEnable(GL11.GL_NORMALIZE);
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                GL11.glPushMatrix();
                if (RenderItem.field_82407_g)
                {
                    GL11.glScalef(0.8F, 0.8F, 0.8F);
                    GL11.glRotatef(0, 1, 0, 0);
                    GL11.glRotatef(-90.0F, 0.0f, 1.0f, 0.0f);
                    GL11.glRotatef(180.0F, 0.0f, 0.0f, 1.0f);
                    GL11.glTranslatef(-0.15F, -0.7f, -0.1F);
                }
                else
                {
                    GL11.glScalef(scale2, scale2, scale2);
                    GL11.glRotatef(0, 1, 0, 0);
                    GL11.glRotatef(rand.nextInt(360), 0.0f, 1.0f, 0.0f);
                    GL11.glRotatef(-90.0F, 0.0f, 0.0f, 1.0f);
                    GL11.glTranslatef(0.1f, 0.0f, 0.0f);
                }
                mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/guns/" + gun.tpath + "/"
                + texture + ".png"));
                if (obj)
                {
                    ((ObjModelPlaceholder) modelNormalI).stack = new ItemStack(gun);
                    ((ObjModelPlaceholder) modelNormalI).firstPerson = false;
                }
                modelNormalI.renderNormal((Entity) data[1], 0, 0, 0, 0, 0, 0.0625f, 0, item);
                GL11.glPopMatrix();
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
        // Duration of this call in ms; values of 1 or more are scaled by 2.1 for pistols or 1.9
        // otherwise. For example 3 ms gives 5 on a pistol, since the product is truncated to long.
        // A call under 1 ms takes the step of 1, so the eased poses keep moving.
        estimatedTime = (System.nanoTime() / 1000000) - startTime;
        // The product is truncated back into the long: 3 ms becomes 6 for a pistol (6.3) and 5
        // otherwise (5.7), and the time-scaled easing of the next call moves that much further.
        if (estimatedTime >= 1) estimatedTime *= pistol ? 2.1f : 1.9f;
        else estimatedTime = 1;
        // While mc.field_71474_y.field_74352_v is set the step is held at 1 whatever the timing.
        if (mc.field_71474_y.field_74352_v) estimatedTime = 1;
    }

    /**
     * Takes the first matching left-arm pose: a fixed pose when "gunUp" is below 49 and
     * getCurrentAmmo returns 25, reload keyframes, cocking keyframes, fire keyframes for shotguns
     * and welrod, the pistol grip, or the default grip. Keyframe arrays on model are read from the
     * end, so each counter must lie between 1 and the array length.
     */
    private void renderLeftHand(ModelLeftHand modellhand, ItemStack item, ItemGun gun, Object... data)
    {
        // The fixed render2 pose also needs no reload and excludes guns whose first ammo type is
        // bullet, garand, garandC, gewehr holding ammo 1, mg42, browning and bren.
        if (item.field_77990_d.func_74762_e("gunUp") < 49 && gun.getCurrentAmmo(item) == 25 && item.field_77990_d.func_74762_e("reload") <= 0 && gun.ammos[0].type != AmmoType.bullet && gun != WWII.garand && gun != WWII.garandC && !(gun == WWII.gewehr && gun.getCurrentAmmo(item) == 1) && gun != WWII.mg42 && gun != WWII.browning && gun != WWII.bren)
            modellhand.render2((Entity) data[1], 0, 0, 0, 0, 0, 0.0625F, 3.9F, 3.0f, -5.5F, 12.8f, -4.6F, -4.8F);
        else if (item.field_77990_d.func_74762_e("reload") > 0 && (gun.ammos[0].type != AmmoType.bullet || gun.gtype == Type.pistol || gun.gtype == Type.rocket) && (gun != WWII.garand && gun != WWII.garandC))
        {
            // With handRot 40 rows long, "reload" 40 reads row 0 and "reload" 1 reads row 39, so
            // the pose plays forward as the counter falls.
            modellhand.render((Entity) data[1], 0, 0, 0, 0, 0, 0.0625F, model.handRot[model.handRot.length - item.field_77990_d.func_74762_e("reload")][0], model.handRot[model.handRot.length - item.field_77990_d.func_74762_e("reload")][1], model.handRot[model.handRot.length - item.field_77990_d.func_74762_e("reload")][2], model.handPos[model.handPos.length - item.field_77990_d.func_74762_e("reload")][0], model.handPos[model.handPos.length - item.field_77990_d.func_74762_e("reload")][1], model.handPos[model.handPos.length - item.field_77990_d.func_74762_e("reload")][2]);
        }
        else if (WWIIClientTicker.cockTime > 0)
        {
            // Same backwards indexing by cockTime; x is fixed at 9 and z depends on aiming.
            modellhand.render((Entity) data[1], 0, 0, 0, 0, 0, 0.0625F, model.handRot[model.handRot.length - WWIIClientTicker.cockTime][0], model.handRot[model.handRot.length - WWIIClientTicker.cockTime][1], model.handRot[model.handRot.length - WWIIClientTicker.cockTime][2], 9, model.handPos[model.handPos.length - WWIIClientTicker.cockTime][1] + pPos / 2f, WWIIClientTicker.sType == 1 ? -12.8F : -7F);
        }
        else if (WWIIClientTicker.fireAnim > 0 && gun.ammos.length > 0 && ((gun.ammos[0].type == AmmoType.bullet && gun.gtype == Type.shotgun) || gun == WWII.welrod))
        {
            // An aimed welrod moves the arm 0.2 on y and -0.6 on z before its fire keyframe.
            if (WWIIClientTicker.sType == 1 && gun == WWII.welrod) {GL11.glTranslatef(0, 0.2f, -0.6F);}
            // Fire keyframes are indexed the same way by WWIIClientTicker.fireAnim.
            modellhand.render((Entity) data[1], 0, 0, 0, 0, 0, 0.0625f, model.fireRot[model.fireRot.length - WWIIClientTicker.fireAnim][0], model.fireRot[model.fireRot.length - WWIIClientTicker.fireAnim][1], model.fireRot[model.fireRot.length - WWIIClientTicker.fireAnim][2], model.firePos[model.firePos.length - WWIIClientTicker.fireAnim][0], model.firePos[model.firePos.length - WWIIClientTicker.fireAnim][1], model.firePos[model.firePos.length - WWIIClientTicker.fireAnim][2]);
        }
        else if (gun.gtype == Type.pistol)
            modellhand.render((Entity) data[1], 0, 0, 0, 0, 0, 0.0625F, 3.7F, 3.3F, -4.1F, 12.8f, -8.6F + pPos, WWIIClientTicker.sType == 2 ? -14.8F : -12.8F);
        else
            modellhand.render((Entity) data[1], 0, 0, 0, 0, 0, 0.0625F, 3.7F, 3.3F, -4.1F, 12.8f, 0.6F, -4.8F);
    }

    /**
     * Picks the right-hand pose; the bullet-reload branch draws a left-hand model, the inflated one
     * when the hand passed in is the armour's.
     */
    private void renderHand(ModelHand hand, ItemStack item, WW2Player p, ItemGun gun, float reloadTicks, Object... data)
    {
        // Fire keyframes for rifles whose first ammo type is bullet; with sType 2 no right arm is
        // drawn in this case.
        if (WWIIClientTicker.fireAnim > 0 && gun.ammos.length > 0 && gun.ammos[0].type == AmmoType.bullet && gun.gtype == Type.rifle)
        {
            // When sType is not 0 and the model is not OBJ, x is reduced by a ramp over fireAnim:
            // 5 for 5 to 31, 4 for 4 or 32, 3 for 3 or 33, 2 for 2 or 34, else 1. With sType 0, y
            // gains 2 for 5 to 30, else 1. Aimed non-OBJ models fix z at -1.4.
            if (WWIIClientTicker.sType != 2) hand.renderNormal((Entity) data[1], 0, 0, 0, 0, 0, 0.0625F, model.fireRot[model.fireRot.length - WWIIClientTicker.fireAnim][0], model.fireRot[model.fireRot.length - WWIIClientTicker.fireAnim][1], model.fireRot[model.fireRot.length - WWIIClientTicker.fireAnim][2] + (WWIIClientTicker.sType == 1 ? 0.5f : 0), model.firePos[model.firePos.length - WWIIClientTicker.fireAnim][0] - (WWIIClientTicker.sType == 0 ? 0 : (obj ? 0 : WWIIClientTicker.fireAnim <= 34 && WWIIClientTicker.fireAnim >= 2 ? (WWIIClientTicker.fireAnim <= 33 && WWIIClientTicker.fireAnim >= 3 ? (WWIIClientTicker.fireAnim <= 32 && WWIIClientTicker.fireAnim >= 4 ? (WWIIClientTicker.fireAnim <= 31 && WWIIClientTicker.fireAnim >= 5 ? 5 : 4) : 3) : 2) : 1)), model.firePos[model.firePos.length - WWIIClientTicker.fireAnim][1] + (WWIIClientTicker.sType != 0 ? 0 : (WWIIClientTicker.fireAnim <= 30 && WWIIClientTicker.fireAnim >= 5 ? 2 : 1)), (WWIIClientTicker.sType == 1 && !obj ? -1.4F : model.firePos[model.firePos.length - WWIIClientTicker.fireAnim][2]));
        }
        else if (reloadTicks > 0 && (gun.ammos[0].type == AmmoType.bullet || gun == WWII.garand || gun == WWII.garandC) && gun.gtype != Type.pistol && gun.gtype != Type.rocket)
        {
            // This reload case draws a left-arm model in the right-arm pass, taking the inflated
            // one when the armour hand was passed in so the armour pass matches.
            ModelLeftHand modellhand = hand == modelhandArmor ? modellhandArmor : this.modellhand;
            // The 25 check comes before ammos is indexed with getCurrentAmmo; an sclip current
            // ammo uses the handRotC and handPosC keyframes.
            if (gun.getCurrentAmmo(item) != 25 && gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.sclip)
                modellhand.render((Entity) data[1], 0, 0, 0, 0, 0, 0.0625F, model.handRotC[model.handRotC.length - item.field_77990_d.func_74762_e("reload")][0], model.handRotC[model.handRotC.length - item.field_77990_d.func_74762_e("reload")][1], model.handRotC[model.handRotC.length - item.field_77990_d.func_74762_e("reload")][2], model.handPosC[model.handPosC.length - item.field_77990_d.func_74762_e("reload")][0], model.handPosC[model.handPosC.length - item.field_77990_d.func_74762_e("reload")][1], model.handPosC[model.handPosC.length - item.field_77990_d.func_74762_e("reload")][2]);
            else
                modellhand.render((Entity) data[1], 0, 0, 0, 0, 0, 0.0625F, model.handRot[model.handRot.length - item.field_77990_d.func_74762_e("reload")][0], model.handRot[model.handRot.length - item.field_77990_d.func_74762_e("reload")][1], model.handRot[model.handRot.length - item.field_77990_d.func_74762_e("reload")][2], model.handPos[model.handPos.length - item.field_77990_d.func_74762_e("reload")][0], model.handPos[model.handPos.length - item.field_77990_d.func_74762_e("reload")][1], model.handPos[model.handPos.length - item.field_77990_d.func_74762_e("reload")][2]);
        }
        else if (reloadTicks > 0 && (model instanceof ModelThompsonM1 || model instanceof ModelGreaseGun || model instanceof ModelM1Carbine || model instanceof ModelFG42 || model instanceof ModelBren) && item.field_77990_d.func_74762_e("prevammo") == 0 && p.bipodOut != 1)
        {
            // Empty-magazine reload of the listed model classes: x comes from the stack's "x"
            // float, the other two from turn and turn2 of the tick, and turn2 gains 0.9 for ticks
            // 3 to 24.
            hand.render((Entity) data[1], 0, 0, 0, 0, 0, 0.0625F, item.field_77990_d.func_74760_g("x"), hand.turn((int) reloadTicks), hand.turn2((int) reloadTicks) + (reloadTicks <= 24 && reloadTicks > 2 ? 0.9f : 0), 0);
        }
        else if (gun.gtype == Type.pistol)
            hand.render((Entity) data[1], 0, 0, 0, 0, 0, 0.0625F, item.field_77990_d.func_74760_g("x"), 3.1F, -1.4f, -0.1F);
        else
            hand.render((Entity) data[1], 0, 0, 0, 0, 0, 0.0625F, item.field_77990_d.func_74760_g("x"), 3.1F, -1.4f, 0F);
    }

    /**
     * Accepts every view except the inventory icon, and no view for stacks whose func_77960_j is
     * 1005.
     */
    public boolean handleRenderType(ItemStack item, ItemRenderType type)
    {
        return type != ItemRenderType.INVENTORY && item.func_77960_j() != 1005;
    }

    /**
     * With false Forge applies none of its helper adjustments, so every transform comes from
     * renderItem.
     */
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
    {
        return false;
    }

    /**
     * Lunge offsets for time 14 to 20: 20 and 19 pull back 0.1 and 0.2 (halved when sType is 1),
     * and 17, 16, 15 and 14 push 0.3, 0.6, 0.4 and 0.2; other values give 0.
     */
    public void bayonetStab(int part, int time, int sType)
    {
        float offset = 0;
        if (time == 20) offset -= 0.1F / (sType == 1 ? 2 : 1);
        if (time == 19) offset -= 0.2F / (sType == 1 ? 2 : 1);
        if (time == 18) offset -= 0F;
        if (time == 17) offset += 0.3F;
        if (time == 16) offset += 0.6F;
        if (time == 15) offset += 0.4F;
        if (time == 14) offset += 0.2F;
        if (time == 13) offset += 0F;
        // Part 1 (an arm) moves along x with a third of that on y; any other part, as for the gun,
        // moves along z.
        if (part == 1) GL11.glTranslatef(offset, offset / 3, 0);
        else GL11.glTranslatef(0, 0, offset);
    }

    /**
     * Swing offsets rising 0.3, 0.6, 0.9 and 1.3 to 1.7 at time 16, then falling back through 1.3,
     * 0.9, 0.6 and 0.3 to 0 at 11; other values give 0.
     */
    public void melee(int part, int time)
    {
        float offset = 0;
        if (time == 20) offset += 0.3F;
        if (time == 19) offset += 0.6F;
        if (time == 18) offset += 0.9F;
        if (time == 17) offset += 1.3F;
        if (time == 16) offset += 1.7F;
        if (time == 15) offset += 1.3F;
        if (time == 14) offset += 0.9F;
        if (time == 13) offset += 0.6F;
        if (time == 12) offset += 0.3F;
        if (time == 11) offset += 0F;
        // An arm moves back by a third; the gun moves forward by half and yaws -100 degrees per
        // unit, so 1.7 at time 16 gives 0.85 and -170 degrees.
        if (part == 1) GL11.glTranslatef(0, 0, -offset / 3);
        else
        {
            GL11.glTranslatef(0, 0, (offset / 2));
            GL11.glRotatef(-(offset * 100), 0, 1, 0);
        }
    }

    // eases the current zoom offsets towards the given target, snapping once within one step
    public void handleMove(float x, float y, float z, float t)
    {
        // Steps are 0.04 * t for cxZoom and 0.06 * t for cyZoom and czZoom, so longer frames move
        // further. With t 1 from 0 toward -0.543, thirteen steps reach -0.52, within 0.04, and the
        // snap below sets -0.543.
        if (cxZoom < x) cxZoom += 0.04F * t;
        if (cxZoom > x) cxZoom -= 0.04F * t;
        // hyZoom moves only while outside y ± 0.2 but snaps only within 0.04 * t of y, so it can
        // rest up to 0.2 short: from 0 toward -0.28 it stops near -0.08.
        if (hyZoom < y - 0.2F) hyZoom += 0.04F * t;
        if (hyZoom > y + 0.2F) hyZoom -= 0.04F * t;
        if (cyZoom < y) cyZoom += 0.06F * t;
        if (cyZoom > y) cyZoom -= 0.06F * t;
        if (czZoom < z) czZoom += 0.06F * t;
        if (czZoom > z) czZoom -= 0.06F * t;

        // Snapping once within one step keeps the values from overshooting back and forth around
        // the target.
        if (cxZoom < x + 0.04F * t && cxZoom > x - 0.04F * t) cxZoom = x;
        if (cyZoom < y + 0.06F * t && cyZoom > y - 0.06F * t) cyZoom = y;
        if (czZoom < z + 0.06F * t && czZoom > z - 0.06F * t) czZoom = z;
        if (hyZoom < y + 0.04F * t && hyZoom > y - 0.04F * t) hyZoom = y;
    }

    /**
     * Eases every offset back to 0, by 0.06 * t for cxZoom and cyZoom, 0.04 * t for hyZoom and
     * 0.08 * t for czZoom, then snaps within one step.
     */
    public void handleBack(float t)
    {
        if (cxZoom > 0) cxZoom -= 0.06F * t;
        if (cxZoom < 0) cxZoom += 0.06F * t;
        if (cyZoom > 0) cyZoom -= 0.06F * t;
        if (cyZoom < 0) cyZoom += 0.06F * t;
        if (hyZoom > 0) hyZoom -= 0.04F * t;
        if (hyZoom < 0) hyZoom += 0.04F * t;
        if (czZoom > 0) czZoom -= 0.08F * t;
        if (czZoom < 0) czZoom += 0.08F * t;
        if (cxZoom < 0.06F * t && cxZoom > -0.06F * t) cxZoom = 0;
        if (cyZoom < 0.06F * t && cyZoom > -0.06F * t) cyZoom = 0;
        if (czZoom < 0.08F * t && czZoom > -0.08F * t) czZoom = 0;
        if (hyZoom < 0.04F * t && hyZoom > -0.04F * t) hyZoom = 0;
    }

    /**
     * Draws the model's cover part with the same base transform as renderGun. It steps the zoom
     * offsets under the same condition and toward the same targets as renderGun's non-OBJ
     * branches, so in those frames the offsets take two steps toward one point.
     */
    public void renderScopeCover(ItemStack item, ItemGun gun, float scale, WW2Player p, Entity entity)
    {
        GL11.glPushMatrix();
        GL11.glScalef(scale, scale, scale);
        GL11.glRotatef(-78.0F, 1.0f, 0.0f, 0.0f);
        GL11.glRotatef(65.0F, 0.0f, 1.0f, 0.0f);
        GL11.glRotatef(-100.0F, 0.0f, 0.0f, 1.0f);
        // offGunY is divided by 1.5 when sType is 0 and for flamethrowers.
        GL11.glTranslatef(-0.2f + WWIIClientTicker.offGun, -0.2f + WWIIClientTicker.offGunY / (WWIIClientTicker.sType != 0 && gun.gtype != Type.flamethrower ? 1f : 1.5f), 0.6f);
        // xPos, yPos and zPos apply here except during a reload with sType 0.
        if (!WWIIClientTicker.reloading || WWIIClientTicker.sType == 1) {GL11.glTranslatef(xPos, yPos, zPos);}
        // Applies the offsets as they were before this call's handleMove step.
        GL11.glTranslatef(cxZoom, cyZoom, czZoom);
        if (WWIIClientTicker.sType == 1 || (!gun.inFirePos(mc.field_71439_g) && gun.gtype != Type.flamethrower && gun.gtype != Type.rocket))
        {
            if (gun.gtype == Type.shotgun) {GL11.glTranslatef(0f, 0f, -0.07f);}
            if (gun.hasScope(item) && gun.inFirePos(mc.field_71439_g) && gun.hasScope(item))
            {
                if (item.field_77990_d.func_74762_e("usingGScope") == 1)
                {
                    // Targets for "usingGScope" 1 add the xZZ/yZZ/zZZ offsets; garandC and
                    // sturmgewehr with zf4scope have their own constants, and zf41scope moves z
                    // 0.2 further for sturmgewehr or 0.005 otherwise.
                    if (gun == WWII.garandC) {this.handleMove(xZoom + 0.065f + xZZOffset, yZoom + 0.01F + yZZOffset, zZoom - 0.355f + zZZOffset, estimatedTime);}
                    else if (gun == WWII.sturmgewehr && gun.getScope(item) == WWII.zf4scope) {this.handleMove(xZoom + 0.01f + xZZOffset, yZoom + 0.1f + yZZOffset - 0.015f, zZoom - 0.295f + zZZOffset, estimatedTime);}
                    else this.handleMove(xZoom + 0.005F + xZZOffset, yZoom + 0.1f + yZZOffset, zZoom - 0.295F + zZZOffset - (gun.getScope(item) == WWII.zf41scope ? (gun == WWII.sturmgewehr ? 0.2f : 0.005F) : 0), estimatedTime);
                }
                else if (gun == WWII.kar98) {this.handleMove(xZoom + 0.0015F, yZoom - 0.007f, zZoom + zZOffset, estimatedTime);}
                else {this.handleMove(xZoom + xZOffset, yZoom + yZOffset, zZoom + zZOffset, estimatedTime);}
            }
            else {this.handleMove(xZoom + xZOffset, yZoom + yZOffset, zZoom + zZOffset, estimatedTime);}
            // Small fixed roll applied whenever the aim targets are used.
            GL11.glRotatef(-0.77f, 0.0f, 0.0f, 1.0f);
        }
        // Breathing sway while aiming: z moves by cBreathe / 7, divided by 3 for springfieldS1
        // with "usingGScope" 1, or by 2.5 for garand and 3.3 otherwise with a scope other than
        // zf41scope; zoomDown guns also move y by cBreathe / 200. With cBreathe 7 the plain shift
        // is -1 and the 3.3 divisor gives about -0.30.
        if (WWIIClientTicker.cBreathe != 0 && WWIIClientTicker.sType == 1)
        {
            if (gun == WWII.springfieldS1 && item.field_77990_d.func_74762_e("usingGScope") == 1 && (gun.ammos.length == 0 || gun.ammos[0].type != AmmoType.bullet || WWIIClientTicker.fireAnim <= 1))
            {
                GL11.glTranslatef(0, gun.zoomDown ? WWIIClientTicker.cBreathe / 200F :  0, -(WWIIClientTicker.cBreathe / 7F)/3);
            }
            else if (gun.hasScope(item) && item.field_77990_d.func_74762_e("usingGScope") == 1 && gun.getScope(item) != WWII.zf41scope && (gun.ammos.length == 0 || gun.ammos[0].type != AmmoType.bullet || WWIIClientTicker.fireAnim <= 1))
            {
                GL11.glTranslatef(0, gun.zoomDown ? WWIIClientTicker.cBreathe / 200F : 0, -(WWIIClientTicker.cBreathe / 7F)/(gun == WWII.garand ? 2.5f : 3.3f));
            }
            else
            {
                GL11.glTranslatef(0, gun.zoomDown ? WWIIClientTicker.cBreathe / 200F : 0, -(WWIIClientTicker.cBreathe / 7F));
            }
        }
        // Draws the cover, then pops the matrix and leaves blend off with a white colour.
        model.renderCover(0.0625f, item, gun);
        GL11.glPopMatrix();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Timer whose partial tick drives the view bob in renderItem.
     */
    Timer time = new Timer(20F);
    /**
     * Starts at 1 so that the first frame's easing has a unit step; each renderItem call
     * overwrites it.
     */
    long estimatedTime = 1l;

    /**
     * Draws the first-person gun and advances most of its eased pose: lowered and kill poses,
     * recoil, smoke, zoom, magazine and reload tilts and the model's animation state, then the
     * model, ejected rounds and bayonet. The zoom offsets are translated before they are stepped,
     * so the pose lags one call behind.
     */
    public void renderGun(ItemStack item, ItemGun gun, float scale, WW2Player p, Entity entity)
    {
        // Base transform shared with renderScopeCover; changing it here alone moves the cover off
        // the gun.
        GL11.glPushMatrix();
        GL11.glScalef(scale, scale, scale);
        GL11.glRotatef(-78.0F, 1.0f, 0.0f, 0.0f);
        GL11.glRotatef(65.0F, 0.0f, 1.0f, 0.0f);
        GL11.glRotatef(-100.0F, 0.0f, 0.0f, 1.0f);
        GL11.glTranslatef(-0.2f + WWIIClientTicker.offGun, -0.2f + WWIIClientTicker.offGunY / (WWIIClientTicker.sType != 0 && gun.gtype != Type.flamethrower ? 1f : 1.5f), 0.6f);
        // Exactly one of this translate and the one before model.render applies xPos, yPos and
        // zPos: this one unless reloading with sType 0.
        if (!WWIIClientTicker.reloading || WWIIClientTicker.sType == 1) {GL11.glTranslatef(xPos, yPos, zPos);}
        // Aimed panzerfaust tilts for range: "adjustRange" 1 gives 5 degrees and 0.14 up, 2 gives
        // 10 degrees and 0.28, other values a tiny x shift.
        if (WWIIClientTicker.sType == 1 && gun == WWII.panzerfaust)
        {
            if (item.field_77990_d.func_74762_e("adjustRange") == 1)
            {
                GL11.glRotatef(5F, 1F, 0F, 0F);
                GL11.glTranslatef(0, 0.14F, 0);
            }
            else if (item.field_77990_d.func_74762_e("adjustRange") == 2)
            {
                GL11.glRotatef(10F, 1F, 0F, 0F);
                GL11.glTranslatef(0, 0.28F, 0);
            }
            else GL11.glTranslatef(-0.004F, 0, 0);
        }
        // Lowered or kill pose; these steps are per call and not scaled by estimatedTime.
        if (WWIIClientTicker.killing || !gun.inFirePos(mc.field_71439_g))
        {
            if (!gun.inFirePos(mc.field_71439_g))
            {
                if (gun.gtype != Type.rocket && gun.gtype != Type.flamethrower)
                {
                    // Out of firing position ordinary guns yaw toward -70 in steps of 8, or 6 when
                    // heavy, and shift aside unless heavy; rockets and flamethrowers turn about x
                    // toward 52 in steps of 6.
                    if (kRotY > -70F) kRotY -= gun.heavy ? 6 : 8;
                    else kRotY = -70F;
                }
                else
                {
                    if (kRotZ < 52F) kRotZ += 6F;
                    else kRotZ = 52F;
                }
                if (!gun.heavy && !gun.inFirePos(mc.field_71439_g) && gun.gtype != Type.flamethrower && gun.gtype != Type.rocket)
                {
                    GL11.glTranslatef(-0.3F, 0.1F, 0.3f);
                }
            }
            else
            {
                if (gun.gtype == Type.pistol)
                {
                    if (kPosZ < 0.1F) kPosZ += 0.02F;
                    else kPosZ = 0.1F;
                    if (kPosY < 0.2F) kPosY += 0.02F;
                    else kPosY = 0.2F;
                }
                else
                {
                    if (kPosZ > -0.5F) kPosZ -= 0.05F;
                    else kPosZ = -0.5F;
                    // Raised height per gun: 1.0 for mp40, trench, m1carbine and m2carbine, 0.9
                    // for greasegun, 1.4 for sturmgewehr, 1.2 for the rest; kPosY can pass it by
                    // up to one 0.06 step.
                    float amY = gun == WWII.mp40 || gun == WWII.trench || gun == WWII.m1carbine || gun == WWII.m2carbine ? 1.0F : gun == WWII.greasegun ? 0.9F : gun == WWII.sturmgewehr ? 1.4F : 1.2F;
                    if (kPosY < amY) kPosY += 0.06F;
                }
                // kPosZ goes on x and kPosY on y; shake / 300 jitters z.
                GL11.glTranslatef(kPosZ, kPosY, (gun.gtype == Type.pistol ? 0 : gun == WWII.sturmgewehr ? 0.4f : 0.15f) + shake / 300f);
                if (gun.gtype == Type.pistol)
                {
                    if (kRotZ < 30F) kRotZ += 4F;
                    else kRotZ = 30F;
                    if (kRotY > -100F) kRotY -= 6F;
                    else kRotY = -100F;
                    if (kRotX < 60F) kRotX += 5F;
                    else kRotX = 60F;
                }
                else
                {
                    if (kRotZ < 110F) kRotZ += 10F;
                    else kRotZ = 110F;
                }
            }
            // kRotZ turns about x and kRotX about z.
            GL11.glRotatef(kRotZ, 1, 0, 0);
            GL11.glRotatef(kRotX, 0, 0, 1);
            GL11.glRotatef(kRotY, 0.0f, 1.0f, 0.0f);
        }
        else
        {
            // The return to rest runs only when field_70725_aQ is at most 0 or at least 10.
            if (mc.field_71439_g.field_70725_aQ <= 0 || mc.field_71439_g.field_70725_aQ >= 10)
            {
                if (gun.gtype == Type.pistol)
                {
                    if (kPosY > 0F) kPosY -= 0.02F;
                    else if (kPosY != 0F) kPosY = 0F;
                    if (kPosZ > 0F) kPosZ -= 0.02F;
                    else if (kPosZ != 0F) kPosZ = 0F;
                }
                else
                {
                    if (kPosY > 0F) kPosY -= 0.06F;
                    else if (kPosY != 0F) kPosY = 0F;
                    if (kPosZ < 0F) kPosZ += 0.05F;
                    else if (kPosZ != 0F) kPosZ = 0F;
                }
                GL11.glTranslatef(kPosZ, kPosY, 0);
                // For guns other than rockets and flamethrowers kRotZ is stepped here and again
                // below, so 110 reaches 0 in six calls (90, 70, 50, 30, 10, 0); rockets and
                // flamethrowers step 10 then 6. A value pushed below 0 is reset to 0 by the
                // following test.
                if (kRotZ > 0F) kRotZ -= gun.gtype == Type.pistol ? 4 : 10;
                else if (kRotZ != 0F) kRotZ = 0F;
                if (gun.gtype == Type.rocket || gun.gtype == Type.flamethrower)
                {
                    if (kRotZ > 0F) kRotZ -= 6;
                    else if (kRotZ != 0F) kRotZ = 0F;
                }
                else
                {
                    if (kRotZ > 0F) kRotZ -= gun.gtype == Type.pistol ? 4 : 10;
                    else if (kRotZ != 0F) kRotZ = 0F;
                    // Yaw returns by 8 per call, or 6 while killing.
                    if (kRotY < 0F) kRotY += WWIIClientTicker.killing ? 6 : 8;
                    else if (kRotY != 0F) kRotY = 0F;
                }
                // kRotX falls by 5 per call.
                if (kRotX > 0F) kRotX -= 5;
                GL11.glRotatef(kRotZ, 1, 0, 0);
                GL11.glRotatef(kRotX, 0, 0, 1);
                GL11.glRotatef(kRotY, 0.0f, 1.0f, 0.0f);
            }
        }
        // Gun recoil pitches by recoil times 2 when aimed, 3.2 for pistols, 4.5 otherwise, and
        // yaws by sRecoil times 0.4 or 0.8; mode 0 and bar instead pick their aimed scales from
        // heldTime.
        if (gun.getMode(item) != 0 && gun != WWII.bar)
        {
            GL11.glRotatef((WWIIClientTicker.recoil * (WWIIClientTicker.sType == 1 ? 2F : gun.gtype == Type.pistol ? 3.2F : 4.5F)), 1.0f, 0.0f, 0.0f);
            GL11.glRotatef((WWIIClientTicker.sRecoil * (WWIIClientTicker.sType == 1 ? 0.4F : 0.8F)), 0.0f, 1.0f, 0.0f);
        }
        else
        {
            // Aimed scales drop with heldTime: above 8 gives 1 and 0.4, exactly 8 gives 0.6 and
            // 0.25, below 8 gives 0.4 and 0.15; unaimed is 2 and 0.8 in each case. Recoil 3 aimed
            // at heldTime 5 gives 1.2 degrees.
            if (WWIIClientTicker.heldTime > 8)
            {
                GL11.glRotatef((WWIIClientTicker.recoil * (WWIIClientTicker.sType == 1 ? 1F : 2F)), 1.0f, 0.0f, 0.0f);
                GL11.glRotatef((WWIIClientTicker.sRecoil * (WWIIClientTicker.sType == 1 ? 0.4F : 0.8F)), 0.0f, 1.0f, 0.0f);
            }
            else if (WWIIClientTicker.heldTime == 8)
            {
                GL11.glRotatef((WWIIClientTicker.recoil * (WWIIClientTicker.sType == 1 ? 0.6F : 2F)), 1.0f, 0.0f, 0.0f);
                GL11.glRotatef((WWIIClientTicker.sRecoil * (WWIIClientTicker.sType == 1 ? 0.25F : 0.8F)), 0.0f, 1.0f, 0.0f);
            }
            else
            {
                GL11.glRotatef((WWIIClientTicker.recoil * (WWIIClientTicker.sType == 1 ? 0.4F : 2F)), 1.0f, 0.0f, 0.0f);
                GL11.glRotatef((WWIIClientTicker.sRecoil * (WWIIClientTicker.sType == 1 ? 0.15F : 0.8F)), 0.0f, 1.0f, 0.0f);
            }
        }
        // Muzzle smoke, skipped for OBJ, rockets and aiming through a scope with "usingGScope"
        // set; createSmoke runs while smokeTime is positive and updateSmoke on each such frame
        // with estimatedTime.
        if (!obj && (!gun.hasScope(item) || WWIIClientTicker.sType != 1 || item.field_77990_d.func_74762_e("usingGScope") == 0) && gun.gtype != Type.rocket)
        {
            if (WWIIClientTicker.smokeTime > 0) model.createSmoke(gun);
            model.updateSmoke(0.0625f, estimatedTime);
        }
        // Rebuilt on each call with the stack's skin suffix, as in renderItem.
        model.texture = new ResourceLocation("ww2:textures/model/guns/" + gun.tpath + "/"
        + texture + ((item.field_77990_d.func_74767_n("isSpecial") && item.field_77990_d.func_74762_e("sSkin") != 0) ? "S" + item.field_77990_d.func_74762_e("sSkin") : "") + ".png");
        mc.field_71446_o.func_110577_a(model.texture);
        // Applied before this call's handleMove or handleBack step below.
        GL11.glTranslatef(cxZoom, cyZoom, czZoom);
        // Unaimed and in firing position, or any unaimed rocket or flamethrower: sType 2 eases
        // toward the head target, other values ease back to 0.
        if (WWIIClientTicker.sType != 1 && (gun.inFirePos(mc.field_71439_g) || (gun.gtype == Type.flamethrower || gun.gtype == Type.rocket)))
        {
            if (WWIIClientTicker.sType == 2)
            {
                handleMove(xHead, yHead, zHead, estimatedTime);
                if (gun.gtype == Type.shotgun) {GL11.glTranslatef(0f, 0f, -0.25f);}
                GL11.glRotatef(-0.77f, 0.0f, 0.0f, 1.0f);
            }
            else handleBack(estimatedTime);
        }
        else
        {
            // Aiming or lowered: shotguns move -0.07 on z and the target is chosen as in
            // renderScopeCover, plus an OBJ case.
            if (gun.gtype == Type.shotgun) {GL11.glTranslatef(0f, 0f, -0.07f);}
            if (gun.hasScope(item) && gun.inFirePos(mc.field_71439_g))
            {
                if (item.field_77990_d.func_74762_e("usingGScope") == 1)
                {
                    if (gun == WWII.garandC) {this.handleMove(xZoom + 0.065f + xZZOffset, yZoom + 0.01F + yZZOffset, zZoom - 0.355f + zZZOffset, estimatedTime);}
                    else if (gun == WWII.sturmgewehr && gun.getScope(item) == WWII.zf4scope) {this.handleMove(xZoom + 0.01f + xZZOffset, yZoom + 0.1f + yZZOffset - 0.015f, zZoom - 0.295f + zZZOffset, estimatedTime);}
                    else if (obj)
                    {
                        // OBJ scope targets add the attachment's sightOff row at the gun's index
                        // in att.guns; an index of -1 falls back to the plain offsets.
                        ItemAttachment att = (ItemAttachment) gun.getScope(item);
                        int index = Arrays.asList(att.guns).indexOf(gun);
                        if (index != -1) {this.handleMove((float) (xZoom + xZOffset + att.sightOff[index][0]), (float) (yZoom + yZOffset + att.sightOff[index][1]), (float) (zZoom + zZOffset + att.sightOff[index][2]), estimatedTime);}
                        else this.handleMove(xZoom + xZOffset, yZoom + yZOffset, zZoom + zZOffset, estimatedTime);
                    }
                    else this.handleMove(xZoom + 0.005F + xZZOffset, yZoom + 0.1f + yZZOffset, zZoom - 0.295F + zZZOffset - (gun.getScope(item) == WWII.zf41scope ? (gun == WWII.sturmgewehr ? 0.2f : 0.005F) : 0), estimatedTime);
                }
                else if (gun == WWII.kar98) {this.handleMove(xZoom + 0.0015F, yZoom - 0.007f, zZoom + zZOffset, estimatedTime);}
                else {this.handleMove(xZoom + xZOffset, yZoom + yZOffset, zZoom + zZOffset, estimatedTime);}
            }
            else {this.handleMove(xZoom + xZOffset, yZoom + yZOffset, zZoom + zZOffset, estimatedTime);}
            GL11.glRotatef(-0.77f, 0.0f, 0.0f, 1.0f);
        }
        // Magazine tilt: while "gunUp" is below 49 (for reising only while "reload" is above 18),
        // rotate rises by 4 * estimatedTime to 48; otherwise it is applied first and then falls to
        // 0. Excluded are guns whose first ammo type is bullet, garand, garandC, c96, a deployed
        // bipod, gewehr with ammo 1, mg42, browning and bren.
        if (gun.ammos.length > 0 && gun.ammos[0].type != AmmoType.bullet && gun != WWII.garand && gun != WWII.garandC && gun != WWII.c96)
            if (p.bipodOut != 1)
                if (!(gun == WWII.gewehr && gun.getCurrentAmmo(item) == 1))
                    if (gun != WWII.mg42 && gun != WWII.browning && gun != WWII.bren)
                    {
                        if (item.field_77990_d.func_74762_e("gunUp") < 49 && (gun != WWII.reising || item.field_77990_d.func_74762_e("reload") > 18))
                        {
                            if (rotate < 48F) rotate += 4 * estimatedTime;
                            if (rotate > 48F) rotate = 48F;
                            GL11.glRotatef(rotate, 1.0f, 0.0f, 0.0f);
                        }
                        else
                        {
                            GL11.glRotatef(rotate, 1.0f, 0.0f, 0.0f);
                            if (rotate > 0F) rotate -= 4 * estimatedTime;
                            if (rotate < 0F) rotate = 0F;
                        }

                    }
        // Reload swing with sType 0: at "reload" pst+17 and pst+18 reRotY and reRotZ ease toward
        // 25 and -25 by 5 * estimatedTime; from pst-2 to pst+15 a fixed 25 and -25 is applied.
        if (gun != WWII.garand && gun != WWII.garandC && gun != WWII.c96)
            if (gun.ammos.length > 0 && gun.ammos[0].type != AmmoType.bullet)
                if (p.bipodOut != 1)
                    if (WWIIClientTicker.sType == 0)
                        if (gun != WWII.mg42 && gun != WWII.browning)
                            if (gun != WWII.bren)
                                if (item.field_77990_d.func_74762_e("reload") > gun.pst - 7 && item.field_77990_d.func_74762_e("reload") < gun.pst + 20)
                                {
                                    if (item.field_77990_d.func_74762_e("reload") <= gun.pst + 18 && item.field_77990_d.func_74762_e("reload") > gun.pst + 16 && reRotY < 25F)
                                    {
                                        if (reRotY < 25F)
                                        {
                                            if (reRotY + 5 * estimatedTime > 25F) reRotY = 25F;
                                            else reRotY += 5 * estimatedTime;
                                        }
                                        if (reRotZ > -25F)
                                        {
                                            if (reRotZ - 5 * estimatedTime < -25F) reRotZ = -25F;
                                            else reRotZ -= 5 * estimatedTime;
                                        }
                                    }
                                    else if (item.field_77990_d.func_74762_e("reload") <= gun.pst + 15 && item.field_77990_d.func_74762_e("reload") >= gun.pst - 2)
                                    {
                                        GL11.glRotatef(25F, 0, 0, 1);
                                        GL11.glRotatef(-25F, 0, 1, 0);
                                    }
                                }
        // Leftover reRot values keep applying and decay by 5 * estimatedTime once "reload" is at
        // most pst+15.
        if (reRotY != 0 || reRotZ != 0)
        {
            if (item.field_77990_d.func_74762_e("reload") <= gun.pst + 15)
            {
                if (reRotY > 0) reRotY -= 5 * estimatedTime;
                else reRotY = 0;
                if (reRotZ < 0) reRotZ += 5 * estimatedTime;
                else reRotZ = 0;
            }
            GL11.glRotatef(reRotY, 0, 0, 1);
            GL11.glRotatef(reRotZ, 0, 1, 0);
        }
        // Empty-magazine reload ("prevammo" 0) of these model classes with no deployed bipod adds
        // the rotateM1A1 motion.
        if (item.field_77990_d.func_74762_e("reload") > 0 && (model instanceof ModelThompsonM1 || model instanceof ModelGreaseGun || model instanceof ModelM1Carbine || model instanceof ModelFG42 || model instanceof ModelBren) && item.field_77990_d.func_74762_e("prevammo") == 0 && p.bipodOut != 1)
        {
            animations.rotateM1A1(item.field_77990_d.func_74762_e("reload"));
        }
        // Model animation priority: the reload frame, then the fire frame, then, when not
        // reloading, renderEmpty at ammo 0 or fixAnimation.
        if (item.field_77990_d.func_74762_e("reload") > 0 && (gun.getCurrentAmmo(item) != 25 || gun.ammos[0].type == AmmoType.bullet || gun == WWII.garand || gun == WWII.garandC || gun == WWII.mg42 || gun == WWII.browning))
        {
            model.reloadAnimation(item.field_77990_d.func_74762_e("reload"), gun.getCurrentAmmo(item));
        }
        else if (WWIIClientTicker.fireAnim > 0)
        {
            model.fireAnimation(WWIIClientTicker.fireAnim, mc.field_71439_g);
        }
        else if (!WWIIClientTicker.reloading)
        {
            if (gun.getAmmo(item) == 0)
            {
                model.renderEmpty();
            }
            else
            {
                model.fixAnimation();
            }
        }
        // Written from the stack on each call, since the model object is reused.
        if (gun.hasBipod(item))
        {
            model.hasBipod = true;
        }
        else
        {
            model.hasBipod = false;
        }
        // The gun's hit motion uses part 0: melee's push and yaw, or bayonetStab along z.
        if (WWIIClientTicker.hitTime > 0)
        {
            if (!(GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet) && gun != WWII.fg42) this.melee(0, WWIIClientTicker.hitTime);
            else this.bayonetStab(0, WWIIClientTicker.hitTime, item.field_77990_d.func_74762_e("sType"));
        }
        // Breathing sway as in renderScopeCover, but only while fireAnim is below 7.
        if (WWIIClientTicker.cBreathe != 0 && WWIIClientTicker.sType == 1 && WWIIClientTicker.fireAnim < 7)
        {
            if (gun == WWII.springfieldS1 && item.field_77990_d.func_74762_e("usingGScope") == 1 && (gun.ammos.length == 0 || gun.ammos[0].type != AmmoType.bullet || WWIIClientTicker.fireAnim <= 1))
            {
                GL11.glTranslatef(0, gun.zoomDown ? WWIIClientTicker.cBreathe / 200F : 0, -(WWIIClientTicker.cBreathe / 7F)/3);
            }
            else if (gun.hasScope(item) && item.field_77990_d.func_74762_e("usingGScope") == 1 && gun.getScope(item) != WWII.zf41scope && (gun.ammos.length == 0 || gun.ammos[0].type != AmmoType.bullet || WWIIClientTicker.fireAnim <= 1))
            {
                GL11.glTranslatef(0, gun.zoomDown ? WWIIClientTicker.cBreathe / 200F : 0, -(WWIIClientTicker.cBreathe / 7F)/(gun == WWII.garand ? 2.5f : 3.3f));
            }
            else
            {
                GL11.glTranslatef(0, gun.zoomDown ? WWIIClientTicker.cBreathe / 200F : 0, -(WWIIClientTicker.cBreathe / 7F));
            }
        }
        // Reload offset for sType 0, the counterpart of the earlier translate.
        if (WWIIClientTicker.reloading && WWIIClientTicker.sType == 0) {GL11.glTranslatef(xPos, yPos, zPos);}
        // The last argument is the reload frame, or 1 outside a reload.
        model.render(entity, 0, 0, 0, 0, 0, 0.0625f, gun.getCurrentAmmo(item), item.field_77990_d.func_74762_e("reload") > 0 ? item.field_77990_d.func_74762_e("reload") : 1);
        // Ejected rounds and shells follow the third-person rules, with 1 as the last argument.
        if (!obj)
        {
            if (item.field_77990_d.func_74762_e("reload") > 0 && item.field_77990_d.func_74762_e("prevammo") > 0 && gun.gtype != Type.shotgun)
            {
                model.renderBullet(item.field_77990_d.func_74762_e("reload"), model.spawnTimeR, 1);
            }
            else if (gun.gtype == Type.shotgun && item.field_77990_d.func_74762_e("reload") <= 0)
            {
                model.renderShell(WWIIClientTicker.fireAnim, model.spawnTime, 1);
            }
            else if (!gun.revolver && gun.gtype != Type.rocket && gun.gtype != Type.shotgun && gun != WWII.fp45)
            {
                model.renderBullet(WWIIClientTicker.fireAnim, model.spawnTime, 1);
            }
        }
        if (GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet)
        {
            model.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
        }
        // Pops the gun matrix, so the arm passes in renderItem start untouched, and leaves blend
        // off with a white colour.
        GL11.glPopMatrix();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
