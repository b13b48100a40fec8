/*
 * A map-setup tool. Using it while player.func_70093_af() is true steps a mode number kept under
 * "type" in the stack's NBT; using it otherwise applies that mode to the block looked at or to
 * points near the player. The effect of each mode depends on data.gameType. Mode 0 sets the lobby.
 * Mode 1 adds a base in Assault, Engagement or Escort and a TDM spawn otherwise. Mode 2 adds an
 * attacking spawn in Assault and removes the nearest TDM spawn in other types. Mode 3 removes the
 * nearest attacking spawn. Edits and chat replies happen only when world.field_72995_K is false,
 * and most edits are saved with data.writeFile.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;
import ww2.tileentity.TileWave;

public class ItemAddWaveModeBase extends Item {

	private TileWave wave;
	
	/**
	 * Each construction appends this instance to WWII.itemList, so building it twice lists it
	 * twice.
	 */
	public ItemAddWaveModeBase() {
		this.func_77637_a(WWII.tabzombie);
	    WWII.itemList.add(this);		
	}
	
	/**
	 * Each instance has its own handler, and every game type check and every spawn, base and lobby
	 * edit in this class goes through it.
	 */
	WWIIDataHandler data = new WWIIDataHandler();
	/**
	 * Shared by all instances. Only the stack in use when data.gameType changes has its mode
	 * reset, because this value is updated at once and other stacks no longer see a difference.
	 */
	private static String prevGameType = "none";
	
	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
    {
        // Degrees become radians through 0.01745329, and yaw is shifted by pi so the sines and
        // cosines give world axis parts. Example: yaw 0 and pitch 0 give cosYaw -1, sinYaw 0 and
        // cosPitch -1. The offset is then (0, 0, 5), a point 5 blocks along +z.
        float cosYaw = MathHelper.func_76134_b(-player.field_70177_z * 0.01745329F - 3.141593F);
        float sinYaw = MathHelper.func_76126_a(-player.field_70177_z * 0.01745329F - 3.141593F);
        float cosPitch = -MathHelper.func_76134_b(-player.field_70125_A * 0.01745329F);
        float sinPitch = MathHelper.func_76126_a(-player.field_70125_A * 0.01745329F);
        double length = 5D;
        // The ray starts at eye level, 1.62 above the player's feet height minus field_70129_M.
        Vec3 posVec = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + 1.62D - player.field_70129_M, player.field_70161_v);
        Vec3 lookVec = posVec.func_72441_c(sinYaw * cosPitch * length, sinPitch * length, cosYaw * cosPitch * length);
        // The result can be null when nothing is hit within the 5-block ray, so every use below
        // checks it first.
        MovingObjectPosition movingobjectposition = world.func_72901_a(posVec, lookVec, true);
        
        
        // A new stack gets a compound with mode 0 before any read, since every later access
        // dereferences field_77990_d.
        if(itemStack.field_77990_d == null){
        	itemStack.func_77982_d(new NBTTagCompound());
            itemStack.field_77990_d.func_74768_a("type", 0);
        }
        
        // With game type "none" no mode applies, and the use ends here before the mode can be
        // reset or changed.
        if(data.gameType.equalsIgnoreCase("none"))
        {
            if(!world.field_72995_K){
        		player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_RED + "Current Game Type has no use for the selector!"));
        	}
        	return itemStack;
        }
        
        
        // Switching game types starts the stack back at mode 0, because mode numbers mean
        // different things in each type.
        if(!prevGameType.equalsIgnoreCase(data.gameType)){
        	itemStack.field_77990_d.func_74768_a("type", 0);
        	prevGameType = data.gameType;
        }
        
        if (player.func_70093_af())
	        {
	            // Assault cycles through modes 0 to 3 and other types through 0 to 2. Example:
	            // Assault at 3 wraps to 0, while a TDM game at 2 wraps to 0.
	            if(itemStack.field_77990_d.func_74762_e("type") < (data.gameType.equalsIgnoreCase("Assault") ? 3 : 2))
	        	{
	        		itemStack.field_77990_d.func_74768_a("type", itemStack.field_77990_d.func_74762_e("type") + 1);
	        	}
	        	else
	        	{
	        		itemStack.field_77990_d.func_74768_a("type", 0);
	        	}
	        	
	        	if(itemStack.field_77990_d.func_74762_e("type") == 0)
	        	{
	        		if(!world.field_72995_K){
	        			player.func_145747_a(new ChatComponentText(EnumChatFormatting.BLUE + "Type: Set Lobby"));
	        		}
	        	}
	        	else if(itemStack.field_77990_d.func_74762_e("type") == 1)
	        	{
	        		if(data.gameType.equalsIgnoreCase("Assault") || data.gameType.equalsIgnoreCase("Engagement") || data.gameType.equalsIgnoreCase("Escort")){
	        			if(!world.field_72995_K){
	        				player.func_145747_a(new ChatComponentText(EnumChatFormatting.BLUE + "Type: Set Base"));
	        			}
	        		}else{
	        			if(!world.field_72995_K){
	        				player.func_145747_a(new ChatComponentText(EnumChatFormatting.BLUE + "Type: Set TDM Spawn"));
	        			}
	        		}
	        	}else if(itemStack.field_77990_d.func_74762_e("type") == 2){
	        		if(data.gameType.equalsIgnoreCase("Assault")){
	        			if(!world.field_72995_K){
	            			player.func_145747_a(new ChatComponentText(EnumChatFormatting.BLUE + "Type: Set Attacking Spawnpoint"));
	            		}
	        		}else{
	        			// Engagement and Escort have no mode 2, so stepping into it jumps straight
	        			// to 0; their cycle is 0, 1, 0.
	        			if(data.gameType.equalsIgnoreCase("Engagement") || data.gameType.equalsIgnoreCase("Escort")){
	        				itemStack.field_77990_d.func_74768_a("type", 0);
	        				if(!world.field_72995_K){
	        					player.func_145747_a(new ChatComponentText(EnumChatFormatting.BLUE + "Type: Set Lobby"));
	        				}
	        			}else{
	        				if(!world.field_72995_K){
	        					player.func_145747_a(new ChatComponentText(EnumChatFormatting.BLUE + "Type: Remove Nearest TDM Spawnpoint"));
	        				}
	        			}
	        		}
	        	}else if(itemStack.field_77990_d.func_74762_e("type") == 3){
	        		if(!world.field_72995_K){
	        			player.func_145747_a(new ChatComponentText(EnumChatFormatting.BLUE + "Type: Remove Nearest Attacking Spawnpoint"));
	        		}
	        	}
	        }
	        else
	        {
	        	if(itemStack.field_77990_d.func_74762_e("type") == 0){
	        		
	        		// Only a block hit whose field_72310_e is 1 counts; any other hit or a miss
	        		// does nothing.
	        		if (movingobjectposition != null && movingobjectposition.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && movingobjectposition.field_72310_e == 1)
	        		{
	        			int facing = MathHelper.func_76128_c(player.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
	        	        
	        	        int x = movingobjectposition.field_72311_b;
	                    // The stored point is one block above the hit block.
	                    int y = movingobjectposition.field_72312_c + 1;
	                    int z = movingobjectposition.field_72309_d;
	                    
	                    Position pos = new Position(x, y, z);
	                    
	                    if(!world.field_72995_K){
	                    	MinecraftServer srv = MinecraftServer.func_71276_C();
	                    	// The lobby is a single point, so setting it replaces the old one
	                    	// before the file is written.
	                    	data.lobbySpawn = pos;
	                    	data.writeFile(srv);
	                    	player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Set the lobby!"));	                    	
	                    }
	        		}
	        	}else if(itemStack.field_77990_d.func_74762_e("type") == 1){
	        		// True for the three objective types, where mode 1 adds a base instead of a
	        		// TDM spawn.
	        		boolean baseOrLobby = false;
	        		
	        		if(data.gameType.equalsIgnoreCase("Assault") || data.gameType.equalsIgnoreCase("Engagement") || data.gameType.equalsIgnoreCase("Escort")){
	        			baseOrLobby = true;
	        		}
	        		
	        		if (movingobjectposition != null && movingobjectposition.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && movingobjectposition.field_72310_e == 1)
	        		{
	        			
	        			int facing = MathHelper.func_76128_c(player.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
	        	        
	        	        int x = movingobjectposition.field_72311_b;
	                    int y = movingobjectposition.field_72312_c + 1;
	                    int z = movingobjectposition.field_72309_d;
	                    
	                    Position pos = new Position(x, y, z);
	                    
	                    if(!baseOrLobby)
	                    {
	                    	if(!world.field_72995_K){
		                    	// A spawn is a duplicate only on an exact x, y, z match, and a
		                    	// duplicate ends the use with nothing written.
		                    	for(Position cPos : data.spawnPosTDM){
		                    		if(cPos.x == x && cPos.y == y && cPos.z == z){
		                    			player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + "TDM Spawnpoint already exists at that position!"));
		                    			return itemStack;
		                    		}
		                    	}
		                    	
		                    	MinecraftServer srv = MinecraftServer.func_71276_C();
		                    	data.spawnPosTDM.add(pos);
		                    	data.writeFile(srv);
		                    	player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Created a TDM Spawnpoint!"));	                    	
		                    }
	                    }
	                    else
	                    {
	                    	// Bases sit on the clicked block itself, not above it
	                    	int baseY = movingobjectposition.field_72312_c;
	                    	
	                    	if(!world.field_72995_K){
		                    	for(WW2Base base : data.bases){
		                    		if(base.position.x == x && base.position.y == baseY && base.position.z == z){
		                    			player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + "Base already exists at that position!"));
		                    			return itemStack;
		                    		}
		                    	}
		                    	
		                    	// New bases start with 0 as the second argument. This path does
		                    	// not call writeFile; it sends a new WWIIDataHandler to all
		                    	// players over WWII.ww2Channel.
		                    	data.bases.add(new WW2Base(new Position(x, baseY, z), 0));
		                    	WWII.ww2Channel.sendToAll(new WWIIDataHandler());
		                    	player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Base added!"));
		                    }
	                    }
	        		}
	        	}
	        	else if(itemStack.field_77990_d.func_74762_e("type") == 2)
	        	{
	        		if(data.gameType.equalsIgnoreCase("Assault"))
	        		{
	        			if (movingobjectposition != null && movingobjectposition.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && movingobjectposition.field_72310_e == 1)
		        		{
		        			
		        			int facing = MathHelper.func_76128_c(player.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
		        	        
		        	        int x = movingobjectposition.field_72311_b;
		                    int y = movingobjectposition.field_72312_c + 1;
		                    int z = movingobjectposition.field_72309_d;
		                    
		                    Position pos = new Position(x, y, z);
		                    
	                    	if(!world.field_72995_K){
		                    	// Attacking spawns follow the TDM spawn rules: the point sits one
		                    	// block above the hit, an exact duplicate is refused, and the file
		                    	// is written after adding.
		                    	for(Position cPos : data.attackSpawns){
		                    		if(cPos.x == x && cPos.y == y && cPos.z == z){
		                    			player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + "Attacking Spawnpoint already exists at that position!"));
		                    			return itemStack;
		                    		}
		                    	}
		                    	
		                    	MinecraftServer srv = MinecraftServer.func_71276_C();
		                    	data.attackSpawns.add(pos);
		                    	data.writeFile(srv);
		                    	player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Added an attacking spawnpoint!"));	                    	
		                    }
		        		}
	        		}else{
	        			Position pos = null;
	        			if(!world.field_72995_K) {
	        			// The distance summed over x, y and z must be below 6 to count, and a
	        			// later spawn replaces the current pick only when strictly closer.
	        			// Example: a spawn at (10, 64, 10) with the player at (12.5, 64, 11)
	        			// scores 2.5 + 0 + 1 = 3.5 and is chosen.
	        			double lowDist = 6.0;
	        			for(Position cPos : data.spawnPosTDM){
	        				double dist = Math.abs(cPos.x - player.field_70165_t) + Math.abs(cPos.y - player.field_70163_u) + Math.abs(cPos.z - player.field_70161_v);
	        				if(dist < lowDist){
	        					pos = cPos;
	        					lowDist = dist;
	        				}
	        			}
	        			
	                	if(pos != null){
	                		MinecraftServer srv = MinecraftServer.func_71276_C();
	                    	// Removes the chosen element itself from the list and saves; when no
	                    	// spawn scored below 6, nothing is removed.
	                    	data.spawnPosTDM.remove(pos);
	                    	data.writeFile(srv);
	                    	player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Removed nearest TDM Spawnpoint!"));	                    	
	                	}else{
	                		player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "No TDM Spawnpoint within 5 blocks found!"));
	                	}
	        		}
	        		}
	        		
	        	}else if(itemStack.field_77990_d.func_74762_e("type") == 3){
	        		Position pos = null;
	        		if(!world.field_72995_K) {
	        			// Same nearest search as for TDM spawns but over data.attackSpawns. Mode 3
	        			// is only reached by cycling in Assault.
	        			double lowDist = 6.0;
	        			for(Position cPos : data.attackSpawns){
	        				double dist = Math.abs(cPos.x - player.field_70165_t) + Math.abs(cPos.y - player.field_70163_u) + Math.abs(cPos.z - player.field_70161_v);
	        				if(dist < lowDist){
	        					pos = cPos;
	        					lowDist = dist;
	        				}
	        			}
	        			
	                	if(pos != null){
	                		MinecraftServer srv = MinecraftServer.func_71276_C();
	                    	data.attackSpawns.remove(pos);
	                    	data.writeFile(srv);
	                    	player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Removed nearest Attacking Spawnpoint!"));	                    	
	                	}else{
	                		player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "No Attacking Spawnpoint within 5 blocks found!"));
	                	}
	        		}
	        	}	        	
	        }

        return itemStack;
    }
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister icon)
	{
		// The texture is "ww2:" plus the func_77658_a name minus its first five characters.
		this.field_77791_bV = icon.func_94245_a("ww2:" + func_77658_a().substring(5));
	}
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean flag)
    {
		// The fixed tooltip line comes before whatever the superclass adds.
		list.add("-For setting up maps-");
        super.func_77624_a(stack, player, list, flag);
    }
}
