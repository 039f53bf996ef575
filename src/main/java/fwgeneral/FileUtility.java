/*
 * Tells whether the os.name property starts with "mac", ignoring case.
 */
package fwgeneral;

public class FileUtility {

	public static boolean isOSMac() {
		return System.getProperty("os.name").toLowerCase().startsWith("mac");
	}
}
