package com.calravik.retail.android.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.calravik.retail.android.contracts.Reporter;

public final class Logger
{
	public static Reporter infoLogger;
	public static Reporter errorLogger;

	// Do not log for release builds by default.
	public static boolean enabled;

	/**
	 * Returns the app label plus "/Plot", or the package name plus "/Plot" if the label can't be
	 * read.
	 */
	public static String getAppTag(Context context)
	{
		String tag = context.getPackageName();

		try
		{
			ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(tag, 0);
			CharSequence name = context.getPackageManager().getApplicationLabel(applicationInfo);
			if (name != null)
			{
				tag = name.toString();
			}
		} catch (Exception e)
		{
			// fall back to the package name
		}

		return tag + "/Plot";
	}

	/**
	 * Log an exception
	 * @param context
	 * @param format
	 * @param throwable
	 */
	public static void logError(Context context, String event, String format, Throwable throwable)
	{
		// Every failure is caught, including an unset errorLogger, so logging never throws into
		// the caller.
		try
		{
			Log.e(getAppTag(context), format, throwable);
			errorLogger.reportInstall(event, format, NoneOption.getInstance());
		} catch (Throwable e)
		{
			Log.e("Plot/Logger", "Error logging developer debug message: " + format, e);
		}
	}

	/**
	 * Writes a debug message to the device log and reports it to {@link Logger#infoLogger} if
	 * {@link Logger#enabled} is true.
	 *
	 * @param context  Android context
	 * @param format   Information format, {@link String#format(String, Object...)}
	 * @param fmtargs  arguments, same as parameters.
	 */
	public static void logDebug(Context context, String event, String format, Object... fmtargs)
	{
		// When disabled, the message is neither formatted nor reported.
		if (enabled)
		{
			try
			{
				// A format that doesn't match its arguments throws here and is logged below
				// instead of reported.
				String what = String.format(format, fmtargs);
				Log.d(getAppTag(context), what);
				infoLogger.reportEvent(event, what, NoneOption.getInstance());
			} catch (Throwable e)
			{
				Log.e("Plot/Logger", "Error logging developer debug message: " + format, e);
			}
		}
	}

}
