// Stand-in for Minecraft's net.minecraft.crash.CrashReportCategory: named detail lines of a crash report.
package net.minecraft.crash;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CrashReportCategory
{
	private final CrashReport field_85078_a;
	private final String field_85076_b;
	private final List<String> field_85077_c = new ArrayList<String>();

	public CrashReportCategory(CrashReport report, String name)
	{
		this.field_85078_a = report;
		this.field_85076_b = name;
	}

	public void func_71500_a(String name, Callable callable)
	{
		try
		{
			func_71507_a(name, callable.call());
		}
		catch (Throwable t)
		{
			func_71499_a(name, t);
		}
	}

	public void func_71507_a(String name, Object value)
	{
		field_85077_c.add(name + ": " + value);
	}

	public void func_71499_a(String name, Throwable t)
	{
		// Minecraft writes the simple class name and message; toString here gives the full class
		// name.
		func_71507_a(name, "~~ERROR~~ " + t);
	}
}
