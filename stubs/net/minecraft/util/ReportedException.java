// Stand-in for Minecraft's net.minecraft.util.ReportedException: an exception carrying a crash report.
package net.minecraft.util;

import net.minecraft.crash.CrashReport;

public class ReportedException extends RuntimeException
{
	private final CrashReport field_71576_a;

	public ReportedException(CrashReport report)
	{
		this.field_71576_a = report;
	}

	public Throwable getCause()
	{
		return field_71576_a.func_71505_b();
	}

	public String getMessage()
	{
		return field_71576_a.func_71501_a();
	}
}
