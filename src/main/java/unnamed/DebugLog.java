/*
 * Offers static logging entry points whose bodies are empty, so every call does nothing and
 * isDebugEnabled always returns false. logCursor only delegates to logCursorTagged with an empty
 * tag.
 */
package unnamed;

import android.database.Cursor;
import android.os.Environment;

/**
 * Hilfsklasse zum loggen von Debugmeldungen. In dieser Version erfolgen keine Ausgaben.
 *
 */
public class DebugLog {
	
	/**
	 * Built once at class load by appending the file name to the external storage directory path.
	 */
	public static String debugFilePath = Environment.getExternalStorageDirectory()+"/cb_debug.txt";
	
	public static boolean isDebugEnabled() {
		return false;
	}
	
	public static void log(String message) {
	}
	
	public static void logTagged(String tag, String message) {
	}
	
	public static void logInfo(String message) {
	}
	
	public static void logInfoTagged(String tag, String message) {
	}
	
	public static void logWarning(String message) {
	}
	
	public static void logError(String message) {
	}
	
	public static void logCursor(Cursor cr) {
		logCursorTagged("", cr);
	}
	
	public static void logCursorTagged(String tag, Cursor cr) {
	}
}
