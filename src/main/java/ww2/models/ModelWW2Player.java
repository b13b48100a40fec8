/*
 * Draws a client-side player model whose layout and arm poses depend on the player's WW2Player
 * stance, its side and the gun it holds. The parent's draw call enters at func_78088_a, which
 * calls render with primary true. render poses the parts through func_78087_a, or the parent's
 * version of it, then draws either the custom box set (stance 2) or the inherited parts, and adds
 * a tank and hose built from WW2ModelRenderer boxes while a flamethrower is held. For side 3
 * without armor it then runs itself once more, with primary false, over a blended overlay texture.
 * Pose state lives in the part fields and is rewritten every frame, and pl must hold the current
 * player before actLikeChildOf runs.
 */
package ww2.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ww2.WW2Player;
import ww2.WWII;
import ww2.items.ItemGun;
import ww2.items.Type;

/**
 * The constructors choose behaviour by scale: 1.0 sets needsFixing, 0.5 sets isLegs, and any
 * positive scale rebuilds field_78112_f and field_78113_g. A single instance keeps its pose in
 * fields, so every render call poses the parts again before drawing them.
 */
@SideOnly(Side.CLIENT)
public class ModelWW2Player extends ModelBiped
{
	/**
	 * Custom parts built in the constructor. Only the stance-2 path of render draws them, and each
	 * first copies its visibility from the matching inherited part.
	 */
	ModelRenderer head;
	ModelRenderer body;
	/**
	 * The constructor sets this to the same object as field_78112_f, so a change made through
	 * either name reaches one part.
	 */
	public ModelRenderer bipedRightArm2;
	ModelRenderer rightarm;
	ModelRenderer leftarm;
	ModelRenderer rightleg;
	ModelRenderer leftleg;
	ModelRenderer leftleg2;
	ModelRenderer rightleg2;
	ModelRenderer body2, body3, body4;
	ModelRenderer rightarm2;
	ModelRenderer leftarm2;
	/**
	 * The model whose arm poses func_78087_a copies when scale is 1.0. The no-argument constructor
	 * leaves it null.
	 */
	private ModelWW2Player modelplayer;

	/**
	 * In the non-stance-2 pose, a nonzero field_78119_l halves field_78113_g's pitch and subtracts
	 * π/10 per unit, and field_78120_m does the same for field_78112_f. For example, a value of 1
	 * with a pitch of 0.2 gives 0.1 - 0.314 = -0.214.
	 */
	public int field_78119_l;
	public int field_78120_m;
	public boolean field_78118_o;
	private static final String __OBFID = "CL_00000840";
	public ModelRenderer field_78122_k;

	/**
	 * True only for scale 1.0. It hides leftleg and rightleg in stance 2, moves the stance-1 arm
	 * turn into the later block of render, skips the flametank in the non-stance-2 path, and makes
	 * func_78087_a copy arm poses from modelplayer.
	 */
	private boolean needsFixing;
	/**
	 * Read only by render. When it is set and slot 3 holds an ssShirt, ss_3 is bound before the
	 * right arm is drawn, and the non-stance-2 flametank is skipped.
	 */
	public boolean needsExtraFixing;
	/**
	 * Each primary render call sets this for side 3 without a gun outside stance 2. While it is
	 * true, the parent's pose is used and the flametank is not drawn.
	 */
	public boolean needsExtraExtraFixing;
	/**
	 * True only for scale 0.5. Only the stance-1 arm handling in render reads it.
	 */
	private boolean isLegs;
	/**
	 * When true, render does not start the side-3 overlay pass.
	 */
	public boolean armor;

	/**
	 * Flametank boxes. render places each one with actLikeChildOf relative to a body part and
	 * draws them only while a flamethrower is held.
	 */
	WW2ModelRenderer tank1;
	WW2ModelRenderer tank2;
	WW2ModelRenderer tank3;
	WW2ModelRenderer tank4;
	WW2ModelRenderer tank5;
	WW2ModelRenderer tank6;
	WW2ModelRenderer tank7;
	WW2ModelRenderer tank8;
	WW2ModelRenderer tank9;
	WW2ModelRenderer tank10;
	WW2ModelRenderer tank11;
	WW2ModelRenderer tank12;
	WW2ModelRenderer tank13;
	/**
	 * The hose: wire2 to wire4 are added as its children, so they are drawn with it and follow its
	 * pose.
	 */
	WW2ModelRenderer wire;
	WW2ModelRenderer wire2;
	WW2ModelRenderer wire3;
	WW2ModelRenderer wire4;

	/**
	 * Equal to 180/π, so dividing degrees by it gives radians. For example, 90F/rotFix is π/2,
	 * about 1.5708.
	 */
	protected float rotFix = (float) (180/Math.PI);
	/**
	 * The player of the current render call. actLikeChildOf reads its stance, so render stores it
	 * on entry, before any tank part is placed.
	 */
	EntityPlayer pl;

	public ModelWW2Player()
	{
		// Scale 0 leaves needsFixing and isLegs false, keeps the parent's arm parts unrebuilt, and
		// gives no modelplayer.
		this(0.0F, (ModelWW2Player)null);
	}

	public ModelWW2Player(float scale, ModelWW2Player playerModel)
	{
		// Uses a fixed 64 by 32 texture and zero y offset. modelplayer is stored only after the
		// delegated constructor returns.
		this(scale, 0.0F, 64, 32);
		this.modelplayer = playerModel;
	}

	public ModelWW2Player(float scale, float yOffset, int textureWidth, int textureHeight)
	{
		super(scale, yOffset, textureWidth, textureHeight);

		// A positive scale rebuilds both inherited arm parts with a quarter of it as inflation;
		// for example, scale 1.0 gives 0.25.
		if (scale > 0.0F){
			this.field_78112_f = new ModelRenderer(this, 40, 16);
			this.field_78112_f.func_78790_a(-3.0F, -2.0F, -2.0F, 4, 12, 4, scale/4);
			this.field_78112_f.func_78793_a(-5.0F, 2.0F + yOffset, 0.0F);

			this.field_78113_g = new ModelRenderer(this, 40, 16);
			this.field_78113_g.field_78809_i = true;
			this.field_78113_g.func_78790_a(-1.0F, -2.0F, -2.0F, 4, 12, 4, scale/4);
			this.field_78113_g.func_78793_a(5.0F, 2.0F + yOffset, 0.0F);
		}

		// These are exact float compares, so only scales of exactly 1.0 and 0.5 switch on these
		// modes.
		needsFixing = scale == 1.0F;
		isLegs = scale == 0.5F;

		// The custom parts get fixed rotation points here. Each frame, func_78087_a changes only
		// the head's turn, the arms and the lower legs.
		this.head = new ModelRenderer(this, 0, 0);
		this.head.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale);
		this.head.func_78793_a(0.0F, 11.0F, 1.5F);
		this.head.func_78787_b(64, 32);
		setRotation(head, 0.0F, 0.0F, 0.0F);

		this.body = new ModelRenderer(this, 16, 16);
		this.body.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 6, 4, scale);
		this.body.func_78793_a(0.0F, 10.2F, 1.7F);
		this.body.func_78787_b(64, 32);
		setRotation(body, 0.4378814F, 0.0F, 0.0F);

		// rightarm and leftarm use a quarter of the scale as inflation, like the rebuilt inherited
		// arms. In stance 2, func_78087_a moves them back to these points every frame.
		this.rightarm = new ModelRenderer(this, 40, 16);
		this.rightarm.func_78790_a(-3.0F, -2.0F, -2.0F, 4, 12, 4, scale/4);
		this.rightarm.func_78793_a(-4.5F, 12.5F, 2.0F);
		this.rightarm.func_78787_b(64, 32);
		setRotation(rightarm, -1.57F, 0.0F, 0.0F);

		this.leftarm = new ModelRenderer(this, 40, 16);
		this.leftarm.field_78809_i = true;
		this.leftarm.func_78790_a(-1.2F, -2.0F, -2.0F, 4, 12, 4, scale/4);
		this.leftarm.func_78793_a(5.0F, 13.0F, 2.0F);
		this.leftarm.func_78787_b(64, 32);
		setRotation(leftarm, -1.57F, 0.9F, 0.0F);

		this.rightleg = new ModelRenderer(this, 0, 16);
		this.rightleg.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
		this.rightleg.func_78793_a(-2.0F, 19.0F, 4.5F);
		this.rightleg.func_78787_b(64, 32);
		setRotation(rightleg, -1.396263F, 0.0F, 0.0F);

		this.leftleg = new ModelRenderer(this, 0, 16);
		this.leftleg.field_78809_i = true;
		this.leftleg.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
		this.leftleg.func_78793_a(2.0F, 19.0F, 4.5F);
		this.leftleg.func_78787_b(64, 32);
		setRotation(leftleg, -1.396263F, 0.0F, 0.0F);

		this.leftleg2 = new ModelRenderer(this, 0, 22);
		this.leftleg2.field_78809_i = true;
		// The lower legs get inflation 0.5 for any positive scale, not the scale itself.
		this.leftleg2.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale > 0.0F ? 0.5F : 0.0F);
		this.leftleg2.func_78793_a(2.0F, 18.0F, 0.0F);
		this.leftleg2.func_78787_b(64, 32);
		setRotation(leftleg2, 0.1745329F, 0.0F, 0.0F);

		this.rightleg2 = new ModelRenderer(this, 0, 22);
		this.rightleg2.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale > 0.0F ? 0.5F : 0.0F);
		this.rightleg2.func_78793_a(-2.0F, 18.0F, 0.0F);
		this.rightleg2.func_78787_b(64, 32);
		setRotation(rightleg2, 0.1745329F, 0.0F, 0.0F);

		this.body2 = new ModelRenderer(this, 16, 22);
		this.body2.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 6, 4, scale);
		this.body2.func_78793_a(0.0F, 14.5F, 4.0F);
		this.body2.func_78787_b(64, 32);
		setRotation(body2, -0.1396263F, 0.0F, 0.0F);

		bipedRightArm2 = field_78112_f;

		//flamethrower
		tank1 = new WW2ModelRenderer(this, 0, 0);
		tank1.addBox(0.5F, -1F, -3F, 3, 8, 3);
		tank1.setRotation(0.0F, 0.0F, 0.0F);
		tank2 = new WW2ModelRenderer(this, 0, 0);
		tank2.addBox(4.5F, -1F, -3F, 3, 8, 3);
		tank2.setRotation(0.0F, 0.0F, 0.0F);
		tank3 = new WW2ModelRenderer(this, 0, 0);
		tank3.addBox(5F, -1.5F, -2.5F, 2, 1, 2);
		tank3.setRotation(0, 0, 0);

		tank4 = new WW2ModelRenderer(this, 0, 0);
		tank4.addBox(1.1F, -1.8F, -2.4F, 1.8F, 1, 1.7F);
		tank4.setRotation(0, 0, 0);

		tank5 = new WW2ModelRenderer(this, 0, 0);
		tank5.addBox(3, -0.5F, -4.5F, 2, 4.5F, 2);
		tank5.setRotation(0, 0, 0);
		tank6 = new WW2ModelRenderer(this, 0, 0);
		tank6.addBox(3.5F, 4, -4F, 1, 2, 1);
		tank6.setRotation(0, 0, 0);
		tank7 = new WW2ModelRenderer(this, 0, 0);
		tank7.addBox(4.5F, 4.5F, -4, 3, 0.8F, 0.8F);
		tank7.setRotation(0, 0, 0);
		tank8 = new WW2ModelRenderer(this, 0 ,0);
		tank8.addBox(0.29F, 4.5F, -8.49F, 3, 0.8F, 0.8F);
		tank8.setRotation(0, (float) (-Math.PI/3F), 0);
		// tank9 and tank12 take their texture at 52,0, while the other tank boxes use 0,0.
		tank9 = new WW2ModelRenderer(this, 52, 0);
		tank9.addBox(0.18F, 4.3F, -9.3F, 1, 1.2F, 1.2F);
		tank9.setRotation(0, (float) (-Math.PI/2.25F), 0);

		tank10 = new WW2ModelRenderer(this, 0, 0);
		tank10.addBox(3, 6, -5, 1, 1, 3);
		tank10.setRotation(0, 0, 0);
		tank11 = new WW2ModelRenderer(this, 0, 0);
		tank11.addBox(3.45F, 6, -5.38F, 5, 1, 1);
		tank11.setRotation(0, -0.10471975F, 0);
		tank12 = new WW2ModelRenderer(this, 52, 0 );
		tank12.addBox(8.45F, 5.9F, -5.48F, 1.5F, 1.2F, 1.2F);
		tank12.setRotation(0, -0.10471975F, 0);
		tank13 = new WW2ModelRenderer(this, 0, 0);
		tank13.addBox(3.2F, -0.9F, -4.3F, 1.5F, 1, 1.5F);
		tank13.setRotation(0, 0, 0);

		wire = new WW2ModelRenderer(this, 52, 20 );
		wire.addBox(0, 0, 0, 1F, 0.8F, 1.5F);
		// Only the wire gets a rotation point, (6, 6, -6.4). render adds its yaw and height on top
		// of this after resetPose.
		wire.func_78793_a(6F, 6F, -6.4F);
		wire.setRotation(0.10471975F, 0.12217305F, 0f);

		wire2 = new WW2ModelRenderer(this, 52, 20 );
		wire2.addBox(-0.3F, 0.8F, 0.3F, 1F, 1F, 3.8F);
		wire2.setRotation(1.0297443F, 0.2094395F, 0f);

		wire3 = new WW2ModelRenderer(this, 52, 20 );
		wire3.addBox(0.7F, -0.7F, 3.75F, 1F, 1F, 4F);
		wire3.setRotation(0.715585F, -0.17453292F, 0f);

		wire4 = new WW2ModelRenderer(this, 52, 20 );
		wire4.addBox(1.1F, -6.15F, 4.65F, 1F, 1F, 2F);
		wire4.setRotation(-0.10471975F, -0.2617994F, 0f);

		// Attached as children, so drawing wire also draws these three at its pose.
		wire.addChild(wire2);
		wire.addChild(wire3);
		wire.addChild(wire4);
	}

	/**
	 * Sets the child to its own pose as built plus the parent's pose instead of attaching it. X is
	 * shifted by -4, and Z by -4 in stance 2 or by -2 otherwise.
	 */
	private void actLikeChildOf(ModelRenderer child, ModelRenderer parent) 
	{ 
		WW2Player player = WW2Player.get(pl);
		resetPose(child);
		// Pitch is the one axis taken with the opposite sign, and only in stance 2 or while
		// field_78117_n is set; otherwise it stays as built.
		if(player.getStance() == 2 || this.field_78117_n) 
			child.field_78795_f -= parent.field_78795_f; 
		child.field_78796_g += parent.field_78796_g; 
		child.field_78808_h += parent.field_78808_h; 
		// Example in stance 2 with body as parent: a box built at x 0 and z 0 under a parent at x
		// 0 and z 1.7 ends at x -4 and z 1.7 - 4 = -2.3.
		child.field_78800_c += parent.field_78800_c - 4; 
		child.field_78797_d += parent.field_78797_d; 
		child.field_78798_e += parent.field_78798_e - (player.getStance() == 2 ? 4 : 2); 
	} 

	private void setRotation(ModelRenderer model, float x, float y, float z)
	{
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

	/**
	 * Built poses keyed by part. An entry is added on a part's first resetPose call and never
	 * replaced, so the pose held at that moment is restored ever after. Only the tank parts and
	 * the wire pass through here, and nothing moves them before that first call.
	 */
	private Map<ModelRenderer, float[]> builtPose = new HashMap<ModelRenderer, float[]>();

	/**
	 * Puts a part the render moves back to its pose as built (kept at its first call), so what a
	 * frame adds to it does not build up over the frames.
	 */
	private void resetPose(ModelRenderer model)
	{
		float[] pose = builtPose.get(model);
		if(pose == null)
			builtPose.put(model, pose = new float[] {model.field_78795_f, model.field_78796_g, model.field_78808_h, model.field_78800_c, model.field_78797_d, model.field_78798_e});
		// The rotation comes from the first three stored values and the position from the last
		// three.
		setRotation(model, pose[0], pose[1], pose[2]);
		model.func_78793_a(pose[3], pose[4], pose[5]);
	}


	/**
	 * The override the parent's draw call reaches. primary true marks the outer pass, which may
	 * add the overlay.
	 */
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale){
		this.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, true);
	}

	/**
	 * primary separates the outer pass from the overlay pass it starts. Only the outer pass resets
	 * needsExtraExtraFixing, applies the stance-1 GL turn and recurses, so the recursion is at
	 * most one level deep.
	 */
	public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, boolean primary){
		EntityPlayer player = (EntityPlayer) entity;
		pl = player;
		WW2Player wwp = WW2Player.get(player);
		// Side 3 without a gun switches to the vanilla pose outside stance 2. The outer pass sets
		// the flag anew for each player it draws; the overlay pass keeps it.
		if(primary && wwp.side == 3 && (player.func_71124_b(0) == null || !(player.func_71124_b(0).func_77973_b() instanceof ItemGun)) && wwp.getStance() != 2) {
			needsExtraExtraFixing = true;
		} else if(primary) {
			needsExtraExtraFixing = false;
		}


		// When the setting field_74320_O is 0 and the entity is field_71439_g, the parent draws
		// the model unchanged and the custom paths are skipped; the overlay below can still run.
		if(Minecraft.func_71410_x().field_71474_y.field_74320_O == 0 && entity == Minecraft.func_71410_x().field_71439_g)
		{
			super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		}
		else
		{
			// The pose is set before any part is drawn. With needsExtraExtraFixing set, the
			// parent's pose replaces this class's stance and arm handling.
			if(this.needsExtraExtraFixing) 
				super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
			else 
				this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
			// Stance 2 draws the custom parts, each visible only when its inherited counterpart
			// is.
			if(wwp.getStance() == 2 && !this.needsExtraExtraFixing){

				this.body.field_78806_j = this.field_78115_e.field_78806_j;
				this.body2.field_78806_j = this.field_78115_e.field_78806_j;
				// At scale 1.0 the upper legs stay hidden and are not drawn, but the lower legs
				// still are.
				this.leftleg.field_78806_j = this.field_78124_i.field_78806_j && !this.needsFixing;
				this.leftleg2.field_78806_j = this.field_78124_i.field_78806_j;
				this.rightleg.field_78806_j = this.field_78123_h.field_78806_j && !this.needsFixing;
				this.rightleg2.field_78806_j = this.field_78123_h.field_78806_j;
				this.leftarm.field_78806_j = this.field_78113_g.field_78806_j;
				this.head.field_78806_j = this.field_78116_c.field_78806_j;
				this.field_78114_d.field_78806_j = this.field_78114_d.field_78806_j;
				this.rightarm.field_78806_j = this.field_78112_f.field_78806_j;

				this.body.func_78785_a(scale);
				this.body2.func_78785_a(scale);
				if(!this.needsFixing){
					this.leftleg.func_78785_a(scale);
					this.rightleg.func_78785_a(scale);
				}
				this.leftleg2.func_78785_a(scale);
				this.rightleg2.func_78785_a(scale);
				this.leftarm.func_78785_a(scale);
				this.head.func_78785_a(scale);
				this.field_78114_d.func_78785_a(scale);
				// Binding here, just before the right arm, means only that arm uses the ssShirt
				// texture; the flametank bind right after replaces it.
				if(this.needsExtraFixing && player.func_71124_b(3) != null && player.func_71124_b(3).func_77973_b() == WWII.ssShirt)
					Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/armor/ss_3.png"));
				this.rightarm.func_78785_a(scale);

				//Rendering the flametank

				double d3 = player.field_71091_bM + (player.field_71094_bP - player.field_71091_bM) * scale - (player.field_70169_q + (player.field_70165_t - player.field_70169_q) * scale);
				double d4 = player.field_71096_bN + (player.field_71095_bQ - player.field_71096_bN) * scale - (player.field_70167_r + (player.field_70163_u - player.field_70167_r) * scale);
				double d5 = player.field_71097_bO + (player.field_71085_bR - player.field_71097_bO) * scale - (player.field_70166_s + (player.field_70161_v - player.field_70166_s) * scale);
				float f2 = player.field_70760_ar + (player.field_70761_aq - player.field_70760_ar) * scale;
				double d9 = (double)MathHelper.func_76126_a(f2 * (float) Math.PI / 180);
				double d10 = (double)(-MathHelper.func_76134_b(f2 * (float) Math.PI / 180));
				float f5 = (float)(d3 * d9 + d5 * d10) * 100;
				float f6 = (float)(d3 * d10 - d5 * d9) * 100;
				float f7 = (player.field_71107_bF + (player.field_71109_bG - player.field_71107_bF) * scale);

				Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/flametank.png"));

				if(player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun){

					ItemGun it = (ItemGun)player.func_71124_b(0).func_77973_b();
					if(it == WWII.flamethrower){


						// The -180 degree turn about Y sits inside push and pop, so only the tank
						// and hose are turned half around.
						GL11.glPushMatrix();
						GL11.glRotatef(-180, 0f, 1f, 0f);
						// The wire's yaw and height are added to its pose as built.
						resetPose(wire);
						// Adds a tenth of field_78112_f's yaw to the wire's built yaw. For
						// example, an arm yaw of 0.5 gives 0.122 + 0.05 = 0.172.
						this.wire.field_78796_g += this.field_78112_f.field_78796_g/10;
						// Here the tanks follow the custom body part; the other path uses
						// field_78115_e.
						actLikeChildOf(tank1, body);
						actLikeChildOf(tank2, body);
						actLikeChildOf(tank3, body);
						actLikeChildOf(tank4, body);
						actLikeChildOf(tank5, body);
						actLikeChildOf(tank6, body);
						actLikeChildOf(tank7, body);
						actLikeChildOf(tank8, body);
						actLikeChildOf(tank9, body);
						actLikeChildOf(tank10, body);
						actLikeChildOf(tank11, body);
						actLikeChildOf(tank12, body);
						actLikeChildOf(tank13, body);
						tank1.func_78785_a(scale);
						tank2.func_78785_a(scale);
						tank3.func_78785_a(scale);
						tank4.func_78785_a(scale);
						tank5.func_78785_a(scale);
						tank6.func_78785_a(scale);
						tank7.func_78785_a(scale);
						tank8.func_78785_a(scale);
						tank9.func_78785_a(scale);
						tank10.func_78785_a(scale);
						tank11.func_78785_a(scale);
						tank12.func_78785_a(scale);
						tank13.func_78785_a(scale);
						// Raised after resetPose, so the 10.2 does not accumulate. With the built
						// y of 6, the hose is drawn at 16.2.
						wire.field_78797_d += 10.2F;
						wire.func_78785_a(scale);
						GL11.glPopMatrix();
					}
				}

			} else if(this.field_78091_s) {
				float f2 = 2.0F;
				GL11.glPushMatrix();
				GL11.glScalef(1.5F / f2, 1.5F / f2, 1.5F / f2);
				GL11.glTranslatef(0.0F, 16.0F * scale, 0.0F);
				this.field_78116_c.func_78785_a(scale);
				GL11.glPopMatrix();
				GL11.glPushMatrix();
				GL11.glScalef(1.0F / f2, 1.0F / f2, 1.0F / f2);
				GL11.glTranslatef(0.0F, 24.0F * scale, 0.0F);
				this.field_78115_e.func_78785_a(scale);
				this.field_78112_f.func_78785_a(scale);
				this.field_78113_g.func_78785_a(scale);
				this.field_78123_h.func_78785_a(scale);
				this.field_78124_i.func_78785_a(scale);
				this.field_78114_d.func_78785_a(scale);
				GL11.glPopMatrix();
			} else {
				// Primary pass in stance 1 at neither scale 1.0 nor 0.5: the model is turned 90
				// degrees about X, and the arms pitch by -π/2 with a gun or -π without. A pistol
				// in sType 0 gives field_78113_g another -π/2. The turn is not pushed here, so it
				// applies to every part drawn after it.
				if(wwp.getStance() == 1 && !this.needsFixing && !isLegs && primary)
				{
					GL11.glRotatef(90, 1F, 0F, 0F);

					if(player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun) {
						this.field_78112_f.field_78795_f -= (90F / rotFix);
						this.field_78113_g.field_78795_f -= (90F / rotFix);
						if(((ItemGun)player.func_71124_b(0).func_77973_b()).gtype == Type.pistol 
								&& player.func_71124_b(0).field_77990_d != null && player.func_71124_b(0).field_77990_d.func_74762_e("sType") == 0) 
							this.field_78113_g.field_78795_f -= (90F / rotFix);
					} else {
						this.field_78112_f.field_78795_f -= (180F / rotFix);
						this.field_78113_g.field_78795_f -= (180F / rotFix);
					}

				}
				// In stance 1, every pass pitches field_78116_c and field_78114_d by -π/2.
				if(wwp.getStance() == 1){
					this.field_78116_c.field_78795_f -= (90F / rotFix);

					this.field_78114_d.field_78795_f -= (90F / rotFix);

					// The overlay pass and the scale 1.0 and 0.5 models do their arm turn here
					// instead. Without a gun each arm pitches by -π; with a gun, the -π/2 terms
					// apply only on the overlay pass.
					if(!primary || isLegs || needsFixing)
					{
						if(player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun) {
							if(!primary){
								this.field_78112_f.field_78795_f -= (90F / rotFix);
								this.field_78113_g.field_78795_f -= (90F / rotFix);
							}

							if(!primary && ((ItemGun)player.func_71124_b(0).func_77973_b()).gtype == Type.pistol
									&& player.func_71124_b(0).field_77990_d != null && player.func_71124_b(0).field_77990_d.func_74762_e("sType") == 0) 
								this.field_78113_g.field_78795_f -= (90F / rotFix);
						} else {
							this.field_78112_f.field_78795_f -= (180F / rotFix);
							this.field_78113_g.field_78795_f -= (180F / rotFix);
						}
					}
				}

				this.field_78116_c.func_78785_a(scale);
				this.field_78115_e.func_78785_a(scale);
				this.field_78113_g.func_78785_a(scale);
				this.field_78123_h.func_78785_a(scale);
				this.field_78124_i.func_78785_a(scale);

				this.field_78114_d.func_78785_a(scale);

				// field_78112_f is drawn after this optional bind, so it alone takes the ssShirt
				// texture before the flametank bind.
				if(this.needsExtraFixing && player.func_71124_b(3) != null && player.func_71124_b(3).func_77973_b() == WWII.ssShirt)
					Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/armor/ss_3.png"));
				this.field_78112_f.func_78785_a(scale);

				//Rendering the flametank
				Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/flametank.png"));
				if(player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun){
					ItemGun it = (ItemGun)player.func_71124_b(0).func_77973_b();
					// Unlike stance 2, this path skips the tank at scale 1.0 and whenever either
					// extra flag is set.
					if(it == WWII.flamethrower && !this.needsFixing && !this.needsExtraFixing && !this.needsExtraExtraFixing){
						GL11.glPushMatrix();
						GL11.glRotatef(-180, 0f, 1f, 0f);

						resetPose(wire);
						this.wire.field_78796_g += this.field_78112_f.field_78796_g/10;
						// Here the tanks follow field_78115_e, and the hose gets no extra height.
						actLikeChildOf(tank1, field_78115_e);
						actLikeChildOf(tank2, field_78115_e);
						actLikeChildOf(tank3, field_78115_e);
						actLikeChildOf(tank4, field_78115_e);
						actLikeChildOf(tank5, field_78115_e);
						actLikeChildOf(tank6, field_78115_e);
						actLikeChildOf(tank7, field_78115_e);
						actLikeChildOf(tank8, field_78115_e);
						actLikeChildOf(tank9, field_78115_e);
						actLikeChildOf(tank10, field_78115_e);
						actLikeChildOf(tank11, field_78115_e);
						actLikeChildOf(tank12, field_78115_e);
						actLikeChildOf(tank13, field_78115_e);
						tank1.func_78785_a(scale);
						tank2.func_78785_a(scale);
						tank3.func_78785_a(scale);
						tank4.func_78785_a(scale);
						tank5.func_78785_a(scale);
						tank6.func_78785_a(scale);
						tank7.func_78785_a(scale);
						tank8.func_78785_a(scale);
						tank9.func_78785_a(scale);
						tank10.func_78785_a(scale);
						tank11.func_78785_a(scale);
						tank12.func_78785_a(scale);
						tank13.func_78785_a(scale);
						wire.func_78785_a(scale);
						GL11.glPopMatrix();
					}
				}
			}
		}
		//Render the 2nd skin layer
		if(primary && wwp.side == 3 && !this.armor){
			float prevX = this.field_78112_f.field_78795_f;
			float prevY = this.field_78112_f.field_78796_g;
			float prevZ = this.field_78112_f.field_78808_h;
			float prevX2 = this.field_78113_g.field_78795_f;
			float prevY2 = this.field_78113_g.field_78796_g;
			float prevZ2 = this.field_78113_g.field_78808_h;
			if(player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun || wwp.getStance() == 2){
				this.field_78112_f.field_78795_f = 0;
				this.field_78112_f.field_78796_g = 0;
				this.field_78112_f.field_78808_h = 0;
				this.field_78113_g.field_78795_f = 0;
				this.field_78113_g.field_78796_g = 0;
				this.field_78113_g.field_78808_h = 0;
				if(player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun)
					this.rightarm.field_78795_f = (-90F / rotFix);
				else 
					this.rightarm.field_78795_f = 0;
				this.rightarm.field_78796_g = 0;
				this.rightarm.field_78808_h = 0;
			}
			// Normalizing and blending by source alpha are switched on so the overlay texture
			// draws translucent over the first pass.
			GL11.glEnable(GL11.GL_NORMALIZE);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/entity/zombies/overlay2.png"));

			GL11.glPushMatrix();
			// Wrapped in push and pop so matrix changes inside the overlay pass stay local. This
			// inner call runs with primary false, so it cannot recurse again.
			this.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, false);
			GL11.glPopMatrix();
			if(player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun){
				this.field_78112_f.field_78795_f = prevX;
				this.field_78112_f.field_78796_g = prevY;
				this.field_78112_f.field_78808_h = prevZ;
				this.field_78113_g.field_78795_f = prevX2;
				this.field_78113_g.field_78796_g = prevY2;
				this.field_78113_g.field_78808_h = prevZ2;
			}
			GL11.glDisable(GL11.GL_BLEND);

			// Blending is switched off, and the colour is reset to opaque white for whatever is
			// drawn next.
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		}
	}

	Random rand = new Random();
	/**
	 * shake stays within -1 to 1. From 0 it steps to ±1, and from ±1 it moves back by 1 or 2,
	 * ending at 0 or the other sign. The pistol kill pose adds shake/10, at most 0.1, to the right
	 * arm's z.
	 */
	float shake;
	/**
	 * Poses the parts for one frame. Each call first tests nextInt(2), so shake changes on about
	 * half the calls.
	 */
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
		if(rand.nextInt(2) == 0){
			if(this.shake > 0)
				this.shake -= (rand.nextInt(2) + 1);
			else if(this.shake < 0)
				this.shake += (rand.nextInt(2) + 1);
			else 
				this.shake += (rand.nextInt(2) + 1)*rand.nextInt(2) == 0 ? -1 : 1;
		}
		// Same setting and entity test as in render: here the parent's pose is used unchanged.
		if(Minecraft.func_71410_x().field_71474_y.field_74320_O == 0 && entity == Minecraft.func_71410_x().field_71439_g)
		{
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		}
		else
		{
			EntityPlayer player = (EntityPlayer) entity;
			WW2Player wwp = WW2Player.get(player);
			// Stance 2 poses the custom parts and then copies the right arm's result onto
			// field_78112_f. Other stances pose the inherited parts directly.
			if(wwp.getStance() == 2)
			{
				// Degrees to radians; for example, a yaw of 90 gives about 1.571.
				this.head.field_78796_g = netHeadYaw / 57.295776F;
				this.head.field_78795_f = headPitch / 57.295776F;

				this.field_78114_d.field_78796_g = this.head.field_78796_g;
				this.field_78114_d.field_78795_f = this.head.field_78795_f;
				// The sType poses below start from the arms as built, so they do not build up
				// from one frame to the next.
				rightarm.func_78793_a(-4.5F, 12.5F, 2.0F);
				setRotation(rightarm, -1.57F, 0.0F, 0.0F);
				leftarm.func_78793_a(5.0F, 13.0F, 2.0F);
				// With no gun or no tag, both arms' rotations are zeroed and no sType pose
				// follows.
				if(player.func_71124_b(0) == null || !(player.func_71124_b(0).func_77973_b() instanceof ItemGun) || player.func_71124_b(0).field_77990_d == null){
					setRotation(rightarm, 0.0F, 0.0F, 0.0F);
					setRotation(leftarm, 0.0F, 0.0F, 0.0F);
				}

				// The tag's sType value picks the arm pose. For any value other than 0, 1 or 2,
				// rightarm keeps its built pose from above.
				if(player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun && player.func_71124_b(0).field_77990_d != null){
					if(player.func_71124_b(0).field_77990_d.func_74762_e("sType") == 0){
						if(((ItemGun)player.func_71124_b(0).func_77973_b()).gtype != Type.pistol){
							// The left arm goes back to its built rotation and one unit inward.
							// Both arms then add the head's pitch and yaw, so they turn with the
							// head.
							setRotation(leftarm, -1.57F, 0.9F, 0.0F);
							leftarm.field_78800_c -= 1;
							leftarm.field_78796_g += head.field_78796_g;
							leftarm.field_78795_f += head.field_78795_f;
							rightarm.field_78795_f += head.field_78795_f;
							rightarm.field_78796_g += head.field_78796_g;
						}else{
							setRotation(leftarm, 0, 0, 0f);
							// Pistol: the left arm swings with the walk. For example, limbSwing 0
							// and limbSwingAmount 1 give a pitch of cos(0) · 2 · 1 · 0.5 = 1.
							leftarm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;

							// The tag's killing flag gives the right arm fixed yaw, pitch, y and z
							// offsets, with shake added to z, instead of following the head.
							if(player.func_71124_b(0).field_77990_d.func_74767_n("killing")){
								rightarm.field_78796_g += 1.5F;
								rightarm.field_78795_f -= 0.8F;
								rightarm.field_78797_d += 1.5F;
								rightarm.field_78798_e += 0.6F;
								rightarm.field_78798_e += shake/10F;
								rightarm.field_78798_e += 0.6F;
							}else{
								rightarm.field_78795_f += head.field_78795_f;
								rightarm.field_78796_g += head.field_78796_g;
							}
						}

						// At scale 1.0 the arm pose is copied from modelplayer so both layers line
						// up; without one (the no-arg constructor and the armour model give none)
						// the arms keep their own pose.
						if(needsFixing && modelplayer != null){
							rightarm.func_78793_a(modelplayer.rightarm.field_78800_c, modelplayer.rightarm.field_78797_d, modelplayer.rightarm.field_78798_e);
							setRotation(rightarm, modelplayer.rightarm.field_78795_f, modelplayer.rightarm.field_78796_g, modelplayer.rightarm.field_78808_h);

							leftarm.func_78793_a(modelplayer.leftarm.field_78800_c, modelplayer.leftarm.field_78797_d, modelplayer.leftarm.field_78798_e);
							setRotation(leftarm, modelplayer.leftarm.field_78795_f, modelplayer.leftarm.field_78796_g, modelplayer.leftarm.field_78808_h);
						}
					}else if(player.func_71124_b(0).field_77990_d.func_74762_e("sType") == 1){
						setRotation(leftarm, -1.57F, 0.9F, 0.0F);
						rightarm.field_78796_g -= 0.5F;
						leftarm.field_78796_g -= 0.4F;
						rightarm.field_78795_f += head.field_78795_f;
						leftarm.field_78795_f += head.field_78795_f;
						rightarm.field_78796_g += head.field_78796_g;
						leftarm.field_78796_g += head.field_78796_g;

						if(needsFixing && modelplayer != null){
							rightarm.func_78793_a(modelplayer.rightarm.field_78800_c, modelplayer.rightarm.field_78797_d, modelplayer.rightarm.field_78798_e);
							setRotation(rightarm, modelplayer.rightarm.field_78795_f, modelplayer.rightarm.field_78796_g, modelplayer.rightarm.field_78808_h);

							leftarm.func_78793_a(modelplayer.leftarm.field_78800_c, modelplayer.leftarm.field_78797_d, modelplayer.leftarm.field_78798_e);
							setRotation(leftarm, modelplayer.leftarm.field_78795_f, modelplayer.leftarm.field_78796_g, modelplayer.leftarm.field_78808_h);
						}
					}else if(player.func_71124_b(0).field_77990_d.func_74762_e("sType") == 2){
						setRotation(leftarm, -1.57F, 0.9F, 0.0F);
						rightarm.field_78796_g -= 1F;
						leftarm.field_78796_g += 0.4F;
						rightarm.field_78797_d -= 3.0F;
						leftarm.field_78797_d -= 3.0F;
						rightarm.field_78796_g += head.field_78796_g;
						leftarm.field_78796_g += head.field_78796_g;
						rightarm.field_78795_f -= 1.3F;
						leftarm.field_78795_f -= 1.3F;

						if(needsFixing && modelplayer != null){
							rightarm.func_78793_a(modelplayer.rightarm.field_78800_c, modelplayer.rightarm.field_78797_d, modelplayer.rightarm.field_78798_e);
							setRotation(rightarm, modelplayer.rightarm.field_78795_f, modelplayer.rightarm.field_78796_g, modelplayer.rightarm.field_78808_h);

							leftarm.func_78793_a(modelplayer.leftarm.field_78800_c, modelplayer.leftarm.field_78797_d, modelplayer.leftarm.field_78798_e);
							setRotation(leftarm, modelplayer.leftarm.field_78795_f, modelplayer.leftarm.field_78796_g, modelplayer.leftarm.field_78808_h);
						}
					}
				}

				// field_78112_f takes rightarm's final rotation and position, and field_78114_d
				// moves to head's point. Code reading the inherited names then sees the stance-2
				// pose.
				setRotation(field_78112_f, rightarm.field_78795_f, rightarm.field_78796_g, rightarm.field_78808_h);
				field_78112_f.func_78793_a(rightarm.field_78800_c, rightarm.field_78797_d, rightarm.field_78798_e);
				field_78114_d.func_78793_a(head.field_78800_c, head.field_78797_d, head.field_78798_e);

				// The lower legs swing in opposite phase. With limbSwing 0 and limbSwingAmount 1,
				// rightleg2 pitches 0.9 and leftleg2 -0.9.
				this.rightleg2.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.9F * limbSwingAmount;
				this.leftleg2.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 0.9F * limbSwingAmount;

				this.rightleg2.field_78796_g = 0F;
				this.leftleg2.field_78796_g = 0F;
			}
			else
			{
				this.field_78116_c.field_78796_g = netHeadYaw / 57.295776F;
				this.field_78116_c.field_78795_f = headPitch / 57.295776F;

				this.field_78114_d.field_78796_g = this.field_78116_c.field_78796_g;
				this.field_78114_d.field_78795_f = this.field_78116_c.field_78795_f;
				// The arms swing with the walk and hang at the height they were built at; the
				// poses below start from there.
				this.field_78112_f.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 2.0F * limbSwingAmount * 0.5F;
				this.field_78113_g.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
				this.field_78112_f.field_78797_d = 2.0F;
				this.field_78113_g.field_78797_d = 2.0F;
				this.field_78112_f.field_78808_h = 0.0F;
				this.field_78113_g.field_78808_h = 0.0F;
				// The inherited legs swing like the lower legs above but with amplitude 1.4: ±1.4
				// at limbSwing 0 and limbSwingAmount 1.
				this.field_78123_h.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
				this.field_78124_i.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
				this.field_78123_h.field_78796_g = 0.0F;
				this.field_78124_i.field_78796_g = 0.0F;

				// With field_78093_q set, fixed offsets replace the walk: the arms pitch π/5
				// further back, the legs pitch -2π/5, and the legs yaw ±π/10.
				if (this.field_78093_q)
				{
					this.field_78112_f.field_78795_f += -((float)Math.PI / 5F);
					this.field_78113_g.field_78795_f += -((float)Math.PI / 5F);
					this.field_78123_h.field_78795_f = -((float)Math.PI * 2F / 5F);
					this.field_78124_i.field_78795_f = -((float)Math.PI * 2F / 5F);
					this.field_78123_h.field_78796_g = ((float)Math.PI / 10F);
					this.field_78124_i.field_78796_g = -((float)Math.PI / 10F);
				}

				if (this.field_78119_l != 0)
				{
					this.field_78113_g.field_78795_f = this.field_78113_g.field_78795_f * 0.5F - ((float)Math.PI / 10F) * (float)this.field_78119_l;
				}

				if (this.field_78120_m != 0)
				{
					this.field_78112_f.field_78795_f = this.field_78112_f.field_78795_f * 0.5F - ((float)Math.PI / 10F) * (float)this.field_78120_m;
				}

				this.field_78112_f.field_78796_g = 0.0F;
				this.field_78113_g.field_78796_g = 0.0F;
				float f6;
				float f7;

				// Runs when field_78095_p is above -9990. Its square root drives a body yaw; for
				// example, 0.0625 gives sin(π/2) · 0.2 = 0.2. The arms then move on a radius-5
				// circle, which at that yaw puts the right arm at x -4.90 and z 0.99.
				if (this.field_78095_p > -9990.0F)
				{
					f6 = this.field_78095_p;
					this.field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(f6) * (float)Math.PI * 2.0F) * 0.2F;
					this.field_78112_f.field_78798_e = MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
					this.field_78112_f.field_78800_c = -MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 5.0F;
					this.field_78113_g.field_78798_e = -MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
					this.field_78113_g.field_78800_c = MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 5.0F;
					this.field_78112_f.field_78796_g += this.field_78115_e.field_78796_g;
					this.field_78113_g.field_78796_g += this.field_78115_e.field_78796_g;
					this.field_78113_g.field_78795_f += this.field_78115_e.field_78796_g;
					// Two squarings give 1 - (1 - p)^4. For example, p = 0.5 gives 0.9375, and f7
					// = sin(0.9375π) is about 0.195.
					f6 = 1.0F - this.field_78095_p;
					f6 *= f6;
					f6 *= f6;
					f6 = 1.0F - f6;
					f7 = MathHelper.func_76126_a(f6 * (float)Math.PI);
					float f8 = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI) * -(this.field_78116_c.field_78795_f - 0.7F) * 0.75F;
					this.field_78112_f.field_78795_f = (float)(this.field_78112_f.field_78795_f - ((double)f7 * 1.2D + (double)f8));
					this.field_78112_f.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
					this.field_78112_f.field_78808_h = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI) * -0.4F;
				}

				// With field_78117_n set, the body pitches 0.5, the arms 0.4 more, the legs move
				// to y 9 and z 4, and the head parts drop to y 1; otherwise these are set back to
				// fixed values.
				if (this.field_78117_n)
				{
					this.field_78115_e.field_78795_f = 0.5F;
					this.field_78112_f.field_78795_f += 0.4F;
					this.field_78113_g.field_78795_f += 0.4F;
					this.field_78123_h.field_78798_e = 4.0F;
					this.field_78124_i.field_78798_e = 4.0F;
					this.field_78123_h.field_78797_d = 9.0F;
					this.field_78124_i.field_78797_d = 9.0F;
					this.field_78116_c.field_78797_d = 1.0F;
					this.field_78114_d.field_78797_d = 1.0F;
				}
				else
				{
					this.field_78115_e.field_78795_f = 0.0F;
					this.field_78123_h.field_78798_e = 0.1F;
					this.field_78124_i.field_78798_e = 0.1F;
					this.field_78123_h.field_78797_d = 12.0F;
					this.field_78124_i.field_78797_d = 12.0F;
					this.field_78116_c.field_78797_d = 0.0F;
					this.field_78114_d.field_78797_d = 0.0F;
				}

				// Both arms pitch by 1.57, about π/2, and the left arm yaws 0.9 on top of the
				// values above. The sType branches below then overwrite or add to this.
				field_78112_f.field_78795_f -= 1.57F;
				field_78113_g.field_78795_f -= 1.57F;
				field_78113_g.field_78796_g += 0.9F;

				// Same sType table as in stance 2, applied to field_78112_f, field_78113_g and
				// field_78116_c.
				if(player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun && player.func_71124_b(0).field_77990_d != null){
					if(player.func_71124_b(0).field_77990_d.func_74762_e("sType") == 0){
						if(((ItemGun)player.func_71124_b(0).func_77973_b()).gtype != Type.pistol){
							setRotation(field_78113_g, -1.57F, 0.9F, 0.0F);
							field_78112_f.field_78795_f += field_78116_c.field_78795_f;
							field_78112_f.field_78796_g += field_78116_c.field_78796_g;
							field_78113_g.field_78796_g += field_78116_c.field_78796_g;
							field_78113_g.field_78800_c -= 1;
							field_78113_g.field_78795_f += field_78116_c.field_78795_f;
						} else {
							setRotation(field_78113_g, 0, 0, 0f);
							field_78113_g.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;

							if(player.func_71124_b(0).field_77990_d.func_74767_n("killing")){
								field_78112_f.field_78796_g += 1.5F;
								field_78112_f.field_78795_f -= 0.8F;
								field_78112_f.field_78797_d += 1.5F;
								field_78112_f.field_78798_e += shake/10F;
							}else{
								field_78112_f.field_78795_f += field_78116_c.field_78795_f;
								field_78112_f.field_78796_g += field_78116_c.field_78796_g;
							}
						}

						// At scale 1.0 with a modelplayer, the arms copy that model's inherited
						// arms, not the custom ones used in stance 2.
						if(needsFixing && modelplayer != null){
							field_78112_f.func_78793_a(modelplayer.field_78112_f.field_78800_c, modelplayer.field_78112_f.field_78797_d, modelplayer.field_78112_f.field_78798_e);
							setRotation(field_78112_f, modelplayer.field_78112_f.field_78795_f, modelplayer.field_78112_f.field_78796_g, modelplayer.field_78112_f.field_78808_h);

							field_78113_g.func_78793_a(modelplayer.field_78113_g.field_78800_c, modelplayer.field_78113_g.field_78797_d, modelplayer.field_78113_g.field_78798_e);
							setRotation(field_78113_g, modelplayer.field_78113_g.field_78795_f, modelplayer.field_78113_g.field_78796_g, modelplayer.field_78113_g.field_78808_h);
						}

					}else if(player.func_71124_b(0).field_77990_d.func_74762_e("sType") == 1){
						setRotation(field_78113_g, -1.57F, 0.9F, 0.0F);
						field_78112_f.field_78796_g -= 0.5F;
						field_78113_g.field_78796_g -= 0.4F;
						field_78112_f.field_78795_f += field_78116_c.field_78795_f;
						field_78113_g.field_78795_f += field_78116_c.field_78795_f;
						field_78112_f.field_78796_g += field_78116_c.field_78796_g;
						field_78113_g.field_78796_g += field_78116_c.field_78796_g;

						if(needsFixing && modelplayer != null){
							field_78112_f.func_78793_a(modelplayer.field_78112_f.field_78800_c, modelplayer.field_78112_f.field_78797_d, modelplayer.field_78112_f.field_78798_e);
							setRotation(field_78112_f, modelplayer.field_78112_f.field_78795_f, modelplayer.field_78112_f.field_78796_g, modelplayer.field_78112_f.field_78808_h);

							field_78113_g.func_78793_a(modelplayer.field_78113_g.field_78800_c, modelplayer.field_78113_g.field_78797_d, modelplayer.field_78113_g.field_78798_e);
							setRotation(field_78113_g, modelplayer.field_78113_g.field_78795_f, modelplayer.field_78113_g.field_78796_g, modelplayer.field_78113_g.field_78808_h);
						}
					}else if(player.func_71124_b(0).field_77990_d.func_74762_e("sType") == 2){
						setRotation(field_78113_g, -1.57F, 0.9F, 0.0F);
						field_78112_f.field_78796_g -= 1;
						field_78113_g.field_78796_g += 0.4F;
						field_78112_f.field_78797_d -= 3.0F;
						field_78113_g.field_78797_d -= 3.0F;
						field_78112_f.field_78796_g += field_78116_c.field_78796_g;
						field_78113_g.field_78796_g += field_78116_c.field_78796_g;
						field_78112_f.field_78795_f -= 1.3F;
						field_78113_g.field_78795_f -= 1.3F;

						if(needsFixing && modelplayer != null){
							field_78112_f.func_78793_a(modelplayer.field_78112_f.field_78800_c, modelplayer.field_78112_f.field_78797_d, modelplayer.field_78112_f.field_78798_e);
							setRotation(field_78112_f, modelplayer.field_78112_f.field_78795_f, modelplayer.field_78112_f.field_78796_g, modelplayer.field_78112_f.field_78808_h);

							field_78113_g.func_78793_a(modelplayer.field_78113_g.field_78800_c, modelplayer.field_78113_g.field_78797_d, modelplayer.field_78113_g.field_78798_e);
							setRotation(field_78113_g, modelplayer.field_78113_g.field_78795_f, modelplayer.field_78113_g.field_78796_g, modelplayer.field_78113_g.field_78808_h);
						}
					}
				}else{
					// Without a gun or tag, both arms' rotations are zeroed, dropping every
					// rotation computed above for them. Positions set above stay.
					setRotation(field_78112_f, 0, 0, 0f);
					setRotation(field_78113_g, 0, 0, 0f);
				}
			}
		}
	}

	/**
	 * One of nine parts: the biped's cloak (this class's own field_78122_k is never assigned),
	 * ears, head, headwear, body, arms and legs.
	 */
	public ModelRenderer func_85181_a(Random p_85181_1_)
	{

		// The list is rebuilt on every call and indexed with nextInt of its size, so each of the
		// nine entries is equally likely.
		List randBox = new ArrayList();
		randBox.add(super.field_78122_k);
		randBox.add(this.field_78121_j);
		randBox.add(this.field_78116_c);
		randBox.add(this.field_78114_d);
		randBox.add(this.field_78115_e);
		randBox.add(this.field_78112_f);
		randBox.add(this.field_78113_g);
		randBox.add(this.field_78123_h);
		randBox.add(this.field_78124_i);
		return (ModelRenderer)randBox.get(p_85181_1_.nextInt(randBox.size()));
	}

	/**
	 * Empty override, so calls to func_78111_c draw nothing from this model.
	 */
	@Override
	public void func_78111_c(float par1)
	{
	}

}
