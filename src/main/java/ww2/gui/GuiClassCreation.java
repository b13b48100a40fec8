/*
 * Edits one WW2Class, picked by index from WWIIDataHandler.classes, through a container screen.
 * Its slots hold the loadout's items, text fields hold the name and points, and buttons toggle
 * type, side and paratrooper. Save copies the slot items into the class as registry name strings,
 * writes back the fields and toggles, closes the screen and opens GUI 11. Up to 20 loadout files
 * in a classloadouts folder under WWII.mcDir can be written from, loaded into or deleted through
 * the same class. setButtons rebuilds the button list whenever those files may have changed.
 */
package ww2.gui;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import ww2.WWII;
import ww2.gui.container.ContainerCreateClass;
import ww2.handlers.ClassType;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;

@SideOnly(Side.CLIENT)
public class GuiClassCreation extends GuiContainer
{
    private static final ResourceLocation texturepath = new ResourceLocation("ww2:textures/gui/createClass.png");
    private GuiButton more;
    private GuiButton less;
    private GuiButton save;
    private GuiButton typeb;
    private GuiButton parab;
    
    private GuiButton sideb;
    
    public boolean func_73868_f()
    {
        return false;
    }
    /**
     * am is kept between 1 and 100 by buttons 5001 and 5002; sz stays between 1 and the max stack
     * size of the item in slot 0.
     */
    private int am = 1;
    private int sz = 1;
    private GuiTextField amount;
    private GuiTextField name;
    private GuiButton up;
    private GuiButton down;
    private RenderItem 	itemRender;
    /**
     * ctype cycles 0, 1, 2 and becomes a ClassType only on Save; side 2 is labelled Axis and any
     * other value Allies.
     */
    private int ctype = 0;
    private int side = 1;
    private WW2Class clas;
    private boolean para;
	
    public GuiClassCreation(InventoryPlayer inventory, int id)
    {
        // The same id indexes WWIIDataHandler.classes both for the container and for clas.
        super(new ContainerCreateClass(inventory, WWIIDataHandler.classes.get(id)));
        itemRender = new RenderItem();
        this.clas = WWIIDataHandler.classes.get(id);
    }
    
    @Override
    public void func_146281_b()
    {
        // Turns off the key repeat that init turns on.
        Keyboard.enableRepeatEvents(false);
    }
    
    @Override
    protected void func_73869_a(char keyChar, int keyCode)
    {
    	// Keys go only to the focused text field, name first. Enter runs the same path as clicking
    	// Save. super is not called, so only Escape closes the screen.
    	if (this.name.func_146206_l())
    		this.name.func_146201_a(keyChar, keyCode);
    	else if (this.amount.func_146206_l())
    		this.amount.func_146201_a(keyChar, keyCode);
    	if(keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER)
    	{
    		func_146284_a(save);
    	}
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
        	field_146297_k.field_71439_g.func_71053_j();
        }
    }
    
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
    {
        // super handles slot clicks first; then each text field sets its focus from the click
        // position.
        super.func_73864_a(mouseX, mouseY, mouseButton);
        this.name.func_146192_a(mouseX, mouseY, mouseButton);
        this.amount.func_146192_a(mouseX, mouseY, mouseButton);
    }
    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void func_73866_w_()
    {
    	super.func_73866_w_();
        this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2 + 2;
        this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2 + 3;
        this.field_146999_f = 240;
        this.field_147000_g = 208;
        int w = (this.field_146294_l - 240) / 2;
        int h = (this.field_146295_m - 100) / 2;
        // The toggles work on local copies, so type, side and para reach the class only on Save.
        side = clas.side;
        ctype = ClassType.getValue(clas.type);
        para = clas.paratrooper;
        amount = new GuiTextField(this.field_146289_q, w - 60, h - 4, 45, 20);
        amount.func_146195_b(false);
        amount.func_146203_f(5);
        amount.func_146180_a(Float.toString(clas.sPoints));
        amount.func_146184_c(true);
        name = new GuiTextField(this.field_146289_q, w + 30, h - 80, 160, 20);
        // The name field starts focused, so typing goes straight to it.
        name.func_146195_b(true);
        name.func_146203_f(25);
        name.func_146180_a(clas.cname);
        name.func_146184_c(true);
        this.save = new GuiButton(5003, w + 50, h + 155, this.field_146999_f - 80, 20, "Save");
        this.parab = new GuiButton(5008, w - 80, h + 160, this.field_146999_f - 160, 20, clas.paratrooper ? "Para = True" : "Para = False");
        this.typeb = new GuiButton(5004, w - 80, h + 120, this.field_146999_f - 160, 20, ClassType.getClassType(ctype).toString());
        this.sideb = new GuiButton(5005, w - 80, h + 80, this.field_146999_f - 160, 20, side == 2 ? "Axis" : "Allies");
        setButtons();
        // Melee, grenade and armor entries are copied from slots 60 to 71, four slots each,
        // already at init.
        clas.melee = get4Slots(60);
        clas.grenades = get4Slots(64);
        clas.armor = get4Slots(68);
        
    	Keyboard.enableRepeatEvents(true);
    }
    /**
     * Rebuilds the list from scratch: first the four fixed buttons, then one entry per loadout
     * file. A file that exists gets a Load button and a delete button marked X; a missing one gets
     * only a Save button. Ids are 6000+x for load or save and 7000+x for delete, which is how the
     * click handler recovers the file number. Files 1 to 10 form a left column and 11 to 20 a
     * right one, 25 pixels apart, e.g. file 12 sits at top-3.
     */
    public void setButtons()
    {
		this.field_146292_n.clear();
		this.field_146292_n.add(parab);
		this.field_146292_n.add(typeb);
		this.field_146292_n.add(sideb);
		this.field_146292_n.add(save);
        int left = (this.field_146294_l - this.paneWidth) / 2;
        int top = (this.field_146295_m - this.paneHeight) / 2;
        for (int x = 1;x<21;x++)
        {
        	File file = new File(WWII.mcDir, "Call to Battle/classloadouts/classLoadout" + x + ".txt");// Sets the name of the file
        	if (file.exists())
        	{
        		if (x > 10)
        		{
                    this.field_146292_n.add(new GuiButton(6000 + x, left + 270, top - 53 +  (x - 10) * 25, this.field_146999_f - 160, 20, "Load " + x));
                    this.field_146292_n.add(new GuiButton(7000 + x, left + 250, top - 53 +  (x - 10) * 25, this.field_146999_f - 220, 20, "X"));
        		}
        		else
        		{
                    this.field_146292_n.add(new GuiButton(6000 + x, left - 170, top - 53 +  x * 25, this.field_146999_f - 160, 20, "Load " + x));
                    this.field_146292_n.add(new GuiButton(7000 + x, left - 90, top - 53 +  x * 25, this.field_146999_f - 220, 20, "X"));
        		}
        	}
        	else
        	{
        		if (x > 10)
        		{
                    this.field_146292_n.add(new GuiButton(6000 + x, left + 270, top - 53 +  (x - 10) * 25, this.field_146999_f - 160, 20, "Save " + x));
        		}
        		else
        		{
                    this.field_146292_n.add(new GuiButton(6000 + x, left - 170, top - 53 +  x * 25, this.field_146999_f - 160, 20, "Save " + x));
        		}
        	}
        }
    }
    
    @Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        // The colour is reset to opaque white before the container draws its background and slots.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        renderItem();
    }

    protected int paneWidth = 256;
    protected int paneHeight = 202;
    /**
     * True when Float.parseFloat accepts s, e.g. "1.5" or "2f". Any exception, including the
     * NullPointerException from null, gives false.
     */
    public boolean isFloat(String s)
    {
    	try
    	{
    		Float.parseFloat(s);
    		return true;
    	}
    	catch(Exception e)
    	{
    		return false;
    	}
    }
    /**
     * Changes GL state only. Lighting is enabled with rescale-normal and color-material, then
     * standard item lighting and rescale-normal are turned off. 2D texturing is disabled on the
     * lightmap unit before switching back to the default texture unit.
     */
    public void renderItem()
    {
    	GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glPushMatrix();
        GL11.glScalef(1.0F, 1.0F, 1.0F);
        
        int left = (this.field_146294_l - this.paneWidth) / 2;
        int top = (this.field_146295_m - this.paneHeight) / 2;

        GL11.glPopMatrix();
        RenderHelper.func_74518_a();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(GL11.GL_TEXTURE_2D);

        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
    }

    /**
     * Counts the entries equal to value, e.g. [3, 1, 3] with 3 gives 2. Each element is cast to
     * Integer, so any other type throws ClassCastException.
     */
    public int getAmountOf(List list, int value)
    {
    	int count = 0;
    	for(int i = 0; i< list.size(); i++)
    	{
    		if(((Integer)list.get(i)).intValue() == value) count++;
    	}
    	return count;
    }
    @Override
	public void func_73876_c()
	{
    	super.func_73876_c();
        // Recomputed each tick from a 240 by 208 pane, e.g. a 480 by 320 screen gives left 122 and
        // top 59.
        this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2 + 2;
        this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2 + 3;

    	{
    		this.field_146999_f = 240;
            this.field_147000_g = 208;
    	}
    	// Clamps sz down to the max stack size of the item in slot 0, or resets it to 1 when the
    	// slot is empty.
    	ItemStack stack = this.field_147002_h.func_75139_a(0).func_75211_c();
    	if (stack != null)
    	{
        	if(sz > stack.func_77976_d())
        	{
        		sz = stack.func_77976_d();
        	}
    	}
    	else sz = 1;
    	// Non-numeric text, e.g. "x", becomes 0.0 on the next tick. An empty field is left alone
    	// so the value can be retyped.
    	if (!isFloat(amount.func_146179_b()))
    	{
    		if (!amount.func_146179_b().equalsIgnoreCase(""))
        		amount.func_146180_a("0.0");
    	}
    }
    protected void func_146284_a(GuiButton guibutton)
    {
        if (guibutton.field_146124_l)
        {
        	// Delete ids are tested first because they also exceed 6000. 7001 to 7020 delete a
        	// file; 6001 to 6020 load the file if it exists, or write the class into it if not.
        	if(guibutton.field_146127_k > 7000)
        	{
        		File file = new File(WWII.mcDir, "Call to Battle/classloadouts/classLoadout" + (guibutton.field_146127_k - 7000) + ".txt");
        		if(file.exists()) file.delete();
        		setButtons();
        	}
        	else if(guibutton.field_146127_k > 6000)
        	{
        		File file = new File(WWII.mcDir, "Call to Battle/classloadouts/classLoadout" + (guibutton.field_146127_k - 6000) + ".txt");// Sets the name of the file
        		if(file.exists())
        		{
                	this.readFile(file);
        		}
        		else
        		{
        			this.writeFile(file);
        		}
        		setButtons();
        	}
        	else if(guibutton.field_146127_k == 5003)
            {
                // Slots are read in blocks of five: 0 primaries, 5 secondaries, 10 and 15 primary
                // ammo, 20 and 25 secondary ammo, 30 to 40 primary attachments, 45 to 55 secondary
                // attachments. The last two primary ammo rows are filled with empty strings.
                clas.primaries = getSlots(0);
                clas.secondaries = getSlots(5);
                clas.primaryAmmo = new String[][]{getSlots(10), getSlots(15), {"", "", "", "", ""}, {"", "", "", "", ""}};
                clas.secondaryAmmo = new String[][]{getSlots(20), getSlots(25)};
                clas.primaryAttach = new String[][]{getSlots(30), getSlots(35),getSlots(40)};
                clas.secondaryAttach = new String[][]{getSlots(45), getSlots(50),getSlots(55)};
                clas.melee = get4Slots(60);
                clas.grenades = get4Slots(64);
                clas.armor = get4Slots(68);
                clas.type = ClassType.getClassType(ctype);
                clas.side = side;
                clas.paratrooper = para;
                clas.cname = name.func_146179_b();
                // Points change only when the field parses, so an empty field keeps the old value.
                if (isFloat(amount.func_146179_b()))
                {
                	clas.sPoints = Float.parseFloat(amount.func_146179_b());
                }
            	field_146297_k.field_71439_g.func_71053_j();
                this.field_146297_k.field_71439_g.openGui(WWII.instance, 11, this.field_146297_k.field_71441_e, 0, 0, 0);
            }
        	else if(guibutton.field_146127_k == 5004)
            {
            	// Cycles 0, 1, 2, then back to 0.
            	if (ctype < 2) ctype++;
            	else ctype = 0;
            	this.typeb.field_146126_j = ClassType.getClassType(ctype).toString();
            }
        	else if(guibutton.field_146127_k == 5005)
            {
            	if (side == 1) side = 2;
            	else side = 1;
            	this.sideb.field_146126_j = side == 2 ? "Axis" : "Allies";
            }
            else if(guibutton.field_146127_k == 5001)
            {
            	if (am < 100) am++;
            }
            else if(guibutton.field_146127_k == 5002)
            {
            	if (am > 1) am--;
            }
            else if(guibutton.field_146127_k == 5006)
            {
            	ItemStack stack = this.field_147002_h.func_75139_a(0).func_75211_c();
            	if (stack != null)
            	{
                	// sz can rise only while slot 0 holds a stack and sz is below its max stack
                	// size.
                	if(sz < stack.func_77976_d())
                	{
                		sz++;
                	}
            	}
            }
            else if(guibutton.field_146127_k == 5007)
            {
            	if (sz > 1) sz--;
            }
            else if(guibutton.field_146127_k == 5008)
            {
            	para = !para;
            	this.parab.field_146126_j = para ? "Para = True" : "Para = False";
            }
        }
    }
    /**
     * Args : renderPartialTicks, mouseX, mouseY
     */
    @Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        int guiXCentre = this.field_146294_l / 2;
        int guiYCentre = this.field_146295_m / 2;
        this.field_146297_k.field_71446_o.func_110577_a(texturepath);
        // The 250 by 250 background is anchored 120 left and 99 above the screen centre; the text
        // fields are drawn after it so they appear on top.
        this.func_73729_b(guiXCentre - 120, guiYCentre - 99, 0, 0, 250, 250);
        this.amount.func_146194_f();
        this.name.func_146194_f();
    }

	protected String getID(Slot slot)
	{
		// Keeps only the name part of the item's unique identifier, not its mod id; an empty slot
		// gives an empty string.
		return slot.func_75211_c() != null ? GameRegistry.findUniqueIdentifierFor(slot.func_75211_c().func_77973_b()).name : "";
	}
	
	/**
	 * Reads five consecutive slots starting at id, e.g. getSlots(10) covers slots 10 to 14.
	 */
	protected String[] getSlots(Integer id)
	{
		return new String[]{getID(this.field_147002_h.func_75139_a(id)),
				getID(this.field_147002_h.func_75139_a(id + 1)),
				getID(this.field_147002_h.func_75139_a(id + 2)),
				getID(this.field_147002_h.func_75139_a(id + 3)),
				getID(this.field_147002_h.func_75139_a(id + 4))};
	}
	/**
	 * Same as getSlots with four slots, e.g. 68 covers 68 to 71.
	 */
	protected String[] get4Slots(Integer id)
	{
		return new String[]{getID(this.field_147002_h.func_75139_a(id)),
				getID(this.field_147002_h.func_75139_a(id + 1)),
				getID(this.field_147002_h.func_75139_a(id + 2)),
				getID(this.field_147002_h.func_75139_a(id + 3))};
	}
	
	/**
	 * Creates the two parent folders one level at a time if missing, then writes the class under
	 * the section name "savedclass". The writer is closed even if writing fails. Any exception is
	 * printed and swallowed, and the following setButtons shows Load only if the file then exists.
	 */
	private void writeFile(File file)
	{
		try
		{
    		File folder = new File(WWII.mcDir, "Call to Battle");
    		if(!folder.exists()) folder.mkdir();
    		File folder2 = new File(WWII.mcDir, "Call to Battle/classloadouts");
    		if(!folder2.exists()) folder2.mkdir();
			BufferedWriter writer = new BufferedWriter(new FileWriter(file));
			try
			{
				clas.write(writer, "savedclass");
			}
			finally
			{
				writer.close();
			}
			if(!file.exists()){file.createNewFile();} // Creates the file
		}
		catch (Exception e) {e.printStackTrace();}
	}
	/**
	 * Reads back the same "savedclass" section that writeFile writes, straight into clas, so the
	 * loaded values replace those of the class being edited.
	 */
	private void readFile(File file)
	{
		try {
			FileReader fr = new FileReader(file);
			BufferedReader reader = new BufferedReader(fr); // The file reader
			// The class is read before gui 11 is opened. If any exception occurs, it is printed
			// and ignored, and the reopen is skipped; the file is closed either way.
			try
			{
				clas.read(reader, "savedclass");
				this.field_146297_k.field_71439_g.func_71053_j();
				this.field_146297_k.field_71439_g.openGui(WWII.instance, 11, this.field_146297_k.field_71441_e, 0, 0, 0);
			}
			finally
			{
				reader.close();fr.close();
			}
		} catch (Exception e) {e.printStackTrace();}
	}
}
