// Stand-in for Minecraft's net.minecraft.crash.CrashReport: a description, the cause and categories of details.
package net.minecraft.crash;

import java.util.ArrayList;
import java.util.List;

public class CrashReport
{
	private final String field_71513_a;
	private final Throwable field_71511_b;
	private final List field_71512_c = new ArrayList();

	public CrashReport(String description, Throwable cause)
	{
		this.field_71513_a = description;
		this.field_71511_b = cause;
	}

	public static CrashReport func_85055_a(Throwable cause, String description)
	{
		// Always builds a new report; Minecraft reuses the report of a ReportedException.
		return new CrashReport(description, cause);
	}

	public CrashReportCategory func_85058_a(String name)
	{
		CrashReportCategory c = new CrashReportCategory(this, name);
		field_71512_c.add(c);
		return c;
	}

	public String func_71501_a()
	{
		return field_71513_a;
	}

	public Throwable func_71505_b()
	{
		return field_71511_b;
	}
}
