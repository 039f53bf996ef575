/*
 * Exposes one mutable static project name, initialized to Test1.
 */
package ixrivia;

public class InstallerSpecs {
	public static String strProjectName = "Test1";
}
