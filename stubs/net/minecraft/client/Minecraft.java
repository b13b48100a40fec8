// Stand-in for Minecraft's net.minecraft.client.Minecraft: the client singleton; its world is the server's overworld and its player a server player.
package net.minecraft.client;

import java.io.File;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;

public class Minecraft
{
	private static Minecraft field_71432_P;
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	public WorldClient field_71441_e;
	public EntityClientPlayerMP field_71439_g;
	public EntityLivingBase field_71451_h;
	public EffectRenderer field_71452_i;
	public FontRenderer field_71466_p;
	public GuiScreen field_71462_r;
	public EntityRenderer field_71460_t;
	public GuiIngame field_71456_v;
	public MovingObjectPosition field_71476_x;
	public GameSettings field_71474_y;
	public File field_71412_D;
	public boolean field_71415_G;
	public TextureManager field_71446_o;
	private NetHandlerPlayClient netHandler;

	private Minecraft()
	{
		field_71432_P = this;
		this.field_71412_D = new File(".");
		this.field_71474_y = new GameSettings(this, field_71412_D);
		this.field_71446_o = new TextureManager();
		this.field_71466_p = new FontRenderer(field_71474_y, null, field_71446_o, false);
		this.field_71460_t = new EntityRenderer(this);
		this.field_71452_i = new EffectRenderer(null, field_71446_o);
		this.field_71456_v = new GuiIngame(this);
		this.netHandler = new NetHandlerPlayClient(this);
	}

	public static Minecraft func_71410_x()
	{
		// Created on first call here, unlike Minecraft, where the instance is set up once at
		// startup and this call only returns it.
		return field_71432_P == null ? new Minecraft() : field_71432_P;
	}

	/** Stand-in helper: makes the given (server) player the client's player and view entity, and the client world its world. */
	public void setPlayer(EntityClientPlayerMP player)
	{
		field_71439_g = player;
		field_71451_h = player;
		if (player != null && player.field_70170_p instanceof WorldClient)
		{
			field_71441_e = (WorldClient)player.field_70170_p;
		}
	}

	/** Shows the screen (null closes it): the old one's onGuiClosed, then setWorldAndResolution, which runs initGui. */
	public void func_147108_a(GuiScreen screen)
	{
		if (field_71462_r != null)
		{
			field_71462_r.func_146281_b();
		}
		field_71462_r = screen;
		// A null screen never falls back to the main menu or the death screen here, as it does in
		// Minecraft when there is no world or the player is dead.
		if (screen != null)
		{
			ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
			screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
			field_71415_G = false;
		}
		else
		{
			field_71415_G = true;
		}
	}

	public void func_71381_h()
	{
		field_71415_G = true;
	}
}
