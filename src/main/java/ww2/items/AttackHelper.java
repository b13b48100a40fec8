package ww2.items;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

import ww2.DamageSourceWW2;
import ww2.WW2Player;
import ww2.entity.EntitySoldier;
import ww2.handlers.WWIIDataHandler;

/**
 * A melee blow on the server: the first living entity along the player's look within range (its box
 * widened by width, and not behind a block) takes the blow's damage times the multiplier.
 */
public class AttackHelper
{
	/** The blow's damage: the melee weapon's, or a gun butt's. */
	public float damage;
	/** How far each target's box is widened, so a blow need not be aimed exactly. */
	public float width = 0;

	public AttackHelper(ItemMelee melee)
	{
		// Copies melee.damage as it is now; later changes to the weapon do not reach this helper.
		this(melee.damage);
	}

	/** A blow of the given damage; with no melee weapon in it, a gun's butt stroke. */
	public AttackHelper(float damage)
	{
		this.damage = damage;
	}

	/**
	 * Returns whether a target was hit. A target on the attacker's own non-zero side is spared
	 * unless teamDamage is on.
	 */
	public boolean attack(float multiplier, EntityPlayer player, float range)
	{
		int stance = WW2Player.get(player).getStance();
		// The eyes, lowered by stance as ItemMelee lowers its trace.
		Vec3 start = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e() - (stance == 1 ? 0.8D : stance == 2 ? 0.5D : 0.0D), player.field_70161_v);
		Vec3 look = player.func_70040_Z();
		Vec3 end = start.func_72441_c(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range);
		// reach starts at the full range. It shrinks to the block hit, then to each nearer target.
		double reach = range;
		// A block in the way cuts the reach; the trace gets copies, as the host's moves its start.
		MovingObjectPosition block = player.field_70170_p.func_72933_a(Vec3.func_72443_a(start.field_72450_a, start.field_72448_b, start.field_72449_c), Vec3.func_72443_a(end.field_72450_a, end.field_72448_b, end.field_72449_c));
		if(block != null)
		{
			// The distance from the eyes to the point where the block was hit; for example 2.5 of
			// a range of 4.
			reach = block.field_72307_f.func_72438_d(start);
		}

		EntityLivingBase target = null;
		// The player's box is stretched along the look by range, then grown by 1 plus width each
		// way. The result covers every box the trace can touch.
		List list = player.field_70170_p.func_72839_b(player, player.field_70121_D.func_72321_a(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range).func_72314_b(1.0D + width, 1.0D + width, 1.0D + width));
		for(Object o : list)
		{
			if(!(o instanceof EntityLivingBase) || !((Entity)o).func_70067_L())
			{
				continue;
			}
			EntityLivingBase living = (EntityLivingBase)o;
			AxisAlignedBB box = living.field_70121_D.func_72314_b(width, width, width);
			double dist;
			if(box.func_72318_a(start))
			{
				// Eyes already inside a box hit it at distance 0, ahead of every other target.
				dist = 0.0D;
			}
			else
			{
				MovingObjectPosition hit = box.func_72327_a(start, end);
				if(hit == null)
				{
					continue;
				}
				dist = hit.field_72307_f.func_72438_d(start);
			}
			// With <=, a target exactly at the block distance still counts. Of several targets at
			// the same distance, the last one found is kept.
			if(dist <= reach)
			{
				target = living;
				reach = dist;
			}
		}
		if(target == null)
		{
			return false;
		}

		int side = WW2Player.get(player).side;
		// Entities that are neither players nor soldiers count as side 0, so they are never
		// spared.
		int targetSide = target instanceof EntityPlayer ? WW2Player.get((EntityPlayer)target).side : target instanceof EntitySoldier ? ((EntitySoldier)target).getSide() : 0;
		if(side != 0 && side == targetSide && !WWIIDataHandler.teamDamage)
		{
			return false;
		}
		// Returns the damage call's own result, so a blow the target ignores counts as no hit.
		return target.func_70097_a(new DamageSourceWW2("ww2melee", player), damage * multiplier);
	}
}
