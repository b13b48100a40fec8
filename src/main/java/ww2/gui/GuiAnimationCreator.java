package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import ww2.renders.AnimationType;

/**
 * The animation viewer (GUI id -1, from the AnimationCreator item): the reload tracks of an
 * animation type, picked with previous and next type, shown frame by frame with previous and next.
 */
@SideOnly(Side.CLIENT)
public class GuiAnimationCreator extends GuiScreen
{
	private static final String[] trackNames = {"Body position", "Body rotation", "Hand position", "Hand rotation"};
	private int frame = 0;
	private AnimationType type = AnimationType.normal;

	@Override
	public boolean func_73868_f()
	{
		return false;
	}

	/**
	 * The picked type's tracks (AnimationType.getAnim).
	 */
	public float[][][] getTracks()
	{
		return AnimationType.getAnim(type);
	}

	public int getFrameCount()
	{
		int frames = 0;
		for(float[][] track : getTracks())
		{
			// The frame count is the longest track. A shorter track gets no line past its end.
			frames = Math.max(frames, track.length);
		}
		return frames;
	}

	/**
	 * The shown frame's values, one line a track; bolt guns' second four tracks are the clip
	 * variant.
	 */
	public List<String> getLines()
	{
		List<String> lines = new ArrayList<String>();
		float[][][] tracks = getTracks();
		// Frames are shown counting from 1.
		lines.add(type + ": frame " + (frame + 1) + " of " + getFrameCount());
		for(int i = 0; i < tracks.length; i++)
		{
			// Tracks take names in fours, so track 5 is "Body rotation (clip)".
			String name = trackNames[i % 4] + (i >= 4 ? " (clip)" : "");
			if(frame < tracks[i].length)
			{
				float[] v = tracks[i][frame];
				lines.add(name + ": " + v[0] + ", " + v[1] + ", " + v[2]);
			}
		}
		return lines;
	}

	@Override
	public void func_73866_w_()
	{
		this.field_146292_n.clear();
		this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 100, this.field_146295_m - 30, 95, 20, "Previous"));
		this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 5, this.field_146295_m - 30, 95, 20, "Next"));
		this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 - 100, this.field_146295_m - 54, 95, 20, "Previous type"));
		this.field_146292_n.add(new GuiButton(3, this.field_146294_l / 2 + 5, this.field_146295_m - 54, 95, 20, "Next type"));
	}

	@Override
	protected void func_146284_a(GuiButton guibutton)
	{
		if(!guibutton.field_146124_l)
		{
			return;
		}
		if(guibutton.field_146127_k == 0 && frame > 0) frame--;
		// Frames stop at the first and the last; they do not wrap.
		if(guibutton.field_146127_k == 1 && frame < getFrameCount() - 1) frame++;
		// The types in AnimationType's order, round from the last to the first; a new type starts
		// at its first frame.
		int count = AnimationType.values().length;
		if(guibutton.field_146127_k == 2 || guibutton.field_146127_k == 3)
		{
			// Adding count − 1 steps back without a negative remainder: from ordinal 0, (0 + count
			// − 1) % count gives the last type.
			type = AnimationType.values()[(type.ordinal() + (guibutton.field_146127_k == 2 ? count - 1 : 1)) % count];
			frame = 0;
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		List<String> lines = getLines();
		for(int i = 0; i < lines.size(); i++)
		{
			this.func_73732_a(this.field_146289_q, lines.get(i), this.field_146294_l / 2, 20 + i * 12, 16777215);
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
