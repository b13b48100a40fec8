/*
 * Holds per-player mod data attached to an EntityPlayer under the key "WW2Player": stance, money,
 * blood, side, kills, and the chosen class, weapons, attachments and ammo counts. register
 * attaches a new instance and get fetches it back by the same key. saveNBTData and loadNBTData
 * write and read most fields in a nested compound of that name, with the four-element string
 * arrays spread over numbered keys.
 */
package ww2;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class WW2Player implements IExtendedEntityProperties {

	private final EntityPlayer player;
	
	public int stance = 0;
	public int bipodOut = 0;
	public int money = 0;
	public float blood = 100.0F;
	public int side = 0;
	public int armsLevel = 0;
	public int fire;
	
	public int kills;
	
	public int selClas;
	
	public String selPrim;
	public String selSeco;
	
	/**
	 * The ammo arrays hold four, two and four ints; their loaded lengths follow the saved data.
	 */
	public int[] prAmAm = new int[]{0,0,0,0};
	public int[] seAmAm = new int[]{0,0};
	public String[] prAt = new String[]{"","","",""};
	public String[] seAt = new String[]{"","","",""};
	
	public String selMel;
	public int[] grAm = new int[]{0,0,0,0};
	
	/**
	 * selClas starts at -1 while the other counters start at 0.
	 */
	public WW2Player(EntityPlayer player) 
	{
		this.player = player;
		selClas = -1;
		selPrim = "";
		selSeco = "";
		kills = 0;
		selMel = "";
		prAmAm = new int[]{0,0,0,0};
		seAmAm = new int[]{0,0};
		prAt = new String[]{"","","",""};
		seAt = new String[]{"","","",""};
		grAm = new int[]{0,0,0,0};
	}

	public static final void register(EntityPlayer player) 
	{
		player.registerExtendedProperties("WW2Player", new WW2Player(player));
	}
	
	public static final WW2Player get(EntityPlayer player)
	{
		return (WW2Player) player.getExtendedProperties("WW2Player");
	}

	@Override
	public void saveNBTData(NBTTagCompound compound) 
	{
		NBTTagCompound properties = new NBTTagCompound();
		// An existing "WW2Player" compound is reused, so keys this method does not write stay in
		// it; otherwise a new compound is attached first and filled afterwards.
		if(!compound.func_74764_b("WW2Player"))
		{
			compound.func_74782_a("WW2Player", properties);
		}
		else
		{
			properties = (NBTTagCompound) compound.func_74781_a("WW2Player");
		}
		// bipodOut and fire are not written, so they return to their defaults after a load; side
		// is kept under "pside".
		properties.func_74768_a("kills", this.kills);
		properties.func_74768_a("money", money);
		properties.func_74768_a("pside", side);
		properties.func_74768_a("stance", stance);
		properties.func_74776_a("blood", blood);
		properties.func_74768_a("selClas", selClas);
		properties.func_74778_a("selPrim", selPrim);
		properties.func_74778_a("selSeco", selSeco);
		properties.func_74778_a("selMelee", selMel);
		properties.func_74783_a("primAm", prAmAm);
		properties.func_74783_a("secoAm", seAmAm);
		properties.func_74778_a("primAt1", prAt[0]);
		properties.func_74778_a("primAt2", prAt[1]);
		properties.func_74778_a("primAt3", prAt[2]);
		properties.func_74778_a("primAt4", prAt[3]);
		properties.func_74778_a("secoAt1", seAt[0]);
		properties.func_74778_a("secoAt2", seAt[1]);
		properties.func_74778_a("secoAt3", seAt[2]);
		properties.func_74778_a("secoAt4", seAt[3]);
		properties.func_74783_a("grAm", grAm);
		properties.func_74768_a("armsLevel", armsLevel);
	}

	@Override
	public void loadNBTData(NBTTagCompound compound) 
	{
		// Data saved before the mod was added has no tag and leaves the defaults.
		NBTTagCompound properties = (NBTTagCompound) compound.func_74781_a("WW2Player");
		if(properties == null)
		{
			return;
		}
		this.kills = properties.func_74762_e("kills");
		this.money = properties.func_74762_e("money");
		this.side = properties.func_74762_e("pside");
		this.stance = properties.func_74762_e("stance");
		this.blood = properties.func_74760_g("blood");
		this.selClas = properties.func_74762_e("selClas");
		this.selPrim = properties.func_74779_i("selPrim");
		this.selSeco = properties.func_74779_i("selSeco");
		this.selMel = properties.func_74779_i("selMelee");
		// These reads replace the instance's arrays outright.
		this.prAmAm = properties.func_74759_k("primAm");
		this.seAmAm = properties.func_74759_k("secoAm");
		// prAt and seAt are filled in place, so they keep their four slots.
		this.prAt[0] = properties.func_74779_i("primAt1");
		this.prAt[1] = properties.func_74779_i("primAt2");
		this.prAt[2] = properties.func_74779_i("primAt3");
		this.prAt[3] = properties.func_74779_i("primAt4");
		this.seAt[0] = properties.func_74779_i("secoAt1");
		this.seAt[1] = properties.func_74779_i("secoAt2");
		this.seAt[2] = properties.func_74779_i("secoAt3");
		this.seAt[3] = properties.func_74779_i("secoAt4");
		this.grAm = properties.func_74759_k("grAm");
		this.armsLevel = properties.func_74762_e("armsLevel");
		// An empty primAm resets all five arrays to their default sizes, discarding any secoAm or
		// grAm values just read.
		if(this.prAmAm == null || this.prAmAm.length <= 0)
		{
			this.prAmAm = new int[]{0,0,0,0};
			this.seAmAm = new int[]{0,0};
			this.prAt = new String[]{"","","",""};
			this.seAt = new String[]{"","","",""};
			this.grAm = new int[]{0,0,0,0};
					
		}
	}
	@Override
	public void init(Entity entity, World world) 
	{
	}
	
	public int getStance()
	{
		return stance;
	}

	public void setStance(int stance)
	{
		this.stance = stance;
	}
	
	public void setBipod(int bipod)
	{
		this.bipodOut = bipod;
	}
	
	public void setMoney(int money)
	{
		this.money = money;
	}

	public void setArmsLevel(int lvl)
	{
		this.armsLevel = lvl;
	}

	public void setSide(int side)
	{
		this.side = side;
	}


}
