package fweconlab;

import java.io.File;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class EconLabJarInstallerUtility {

	/**
	 * Returns {@code <user.home>/EconLab/<strProjectName>/<strSpecsFileNameExt>}, the copy users edit. The copy bundled
	 * in the jar is installed there when none is there yet or when the bundled one is newer.
	 */
	public static String constructSpecsFilePathAndCheckForUpdate(JFrame frame, String strProjectName, String strSpecsFileNameExt) {
		File fileSpecs = new File(System.getProperty("user.home"), "EconLab" + File.separator + strProjectName + File.separator + strSpecsFileNameExt);
		try {
			// getResource gives null when the jar lacks the file; the call on null then lands in
			// the catch below.
			URLConnection bundled = EconLabJarInstallerUtility.class.getResource("/" + strSpecsFileNameExt).openConnection();
			// A copy edited after the jar was built is newer and kept; an older one is
			// overwritten.
			if (!fileSpecs.exists() || bundled.getLastModified() > fileSpecs.lastModified()) {
				// Files.copy does not create parent folders, so EconLab/<project> is made here on
				// first run.
				fileSpecs.getParentFile().mkdirs();
				try (InputStream in = bundled.getInputStream()) {
					Files.copy(in, fileSpecs.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		} catch (Exception e) {
			// The error is only shown; the path is still returned.
			JOptionPane.showMessageDialog(frame, "Cannot install " + fileSpecs + ": " + e, "Install", JOptionPane.ERROR_MESSAGE);
		}
		return fileSpecs.getPath();
	}
}
