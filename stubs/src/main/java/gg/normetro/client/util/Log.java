// Stand-in of the game client (not the real one): written from what the plugin calls.
package gg.normetro.client.util;

/** Keeps the level and text of the last message; prints only the level. */
public class Log
{
	private static String level;
	private static String text;

	public static String getLevel()
	{
		return level;
	}

	public static String getText()
	{
		return text;
	}

	public static void info(String message)
	{
		log("INFO", message);
	}

	public static void warn(String message)
	{
		log("WARN", message);
	}

	public static void error(String message)
	{
		log("ERROR", message);
	}

	private static void log(String level, String message)
	{
		Log.level = level;
		Log.text = message;
		System.out.println("[" + level + "]");
	}
}
