/*
 * Checks the shared lab helpers: the specs reader's module and block splitting and its errors,
 * Split's token rule, the installer's rule for keeping or replacing a copy, and the T/F letters of
 * setSliderVisible. Each test points user.home at a fresh temporary folder, so the installer
 * writes there.
 */
package fweconlab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fwgeneral.Split;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JScrollBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EconLabRulesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void setUp() {
		// JUnit creates the rule's folder before @Before runs, so every test gets its own empty
		// home.
		System.setProperty("user.home", tmp.getRoot().getPath());
	}

	EconLabAndProbSpecsTuple read(File file, String strModuleName) throws Exception {
		return EconLabAndProbSpecsTuple.EconLabAndProbSpecsUtility.readAndProcessFile(file.getPath(), strModuleName);
	}

	@Test
	public void specsReaderTakesNamedModuleSplitOnBlankLines() throws Exception {
		File file = tmp.newFile();
		// Trace: "  L2" is trimmed, the two blank lines close one block, and "## third" ends
		// strModule0, so lines of other modules never enter.
		Files.write(file.toPath(), List.of("## other", "a", "", "b", "## strModule0", "L1", "  L2", "", "", "P1a", "P1b", "", "P2", "## third", "c"));
		EconLabAndProbSpecsTuple tuple = read(file, "strModule0");
		assertArrayEquals(new String[] {"L1", "L2"}, tuple.strLabSpecs);
		assertArrayEquals(new String[][] {{"P1a", "P1b"}, {"P2"}}, tuple.strProbSpecs);
	}

	@Test
	public void specsReaderRefusesMissingModuleOrFileByName() throws Exception {
		File file = tmp.newFile();
		Files.write(file.toPath(), List.of("## strModule0", "L1"));
		// Both a file lacking the module and a path with no file must raise
		// IllegalArgumentException naming the path and the module.
		for (File fileRead : new File[] {file, new File(tmp.getRoot(), "none.txt")}) {
			try {
				read(fileRead, "strModule9");
				fail();
			} catch (IllegalArgumentException e) {
				assertTrue(e.getMessage().contains(fileRead.getPath()) && e.getMessage().contains("strModule9"));
			}
		}
	}

	@Test
	public void splitCountsARunOfDelimitersAsOne() {
		assertArrayEquals(new String[] {"!!", "Go", "=", "TF"}, Split.toString("  !!  Go =   TF ", " "));
	}

	@Test
	public void installerInstallsWhenAbsentKeepsNewerCopyReplacesOlder() throws Exception {
		File file = new File(tmp.getRoot(), "EconLab/P/SeltaRia.txt");
		// The first call finds no file and copies the resource from the classpath root, so
		// SeltaRia.txt must be bundled there.
		assertEquals(file.getPath(), EconLabJarInstallerUtility.constructSpecsFilePathAndCheckForUpdate(null, "P", "SeltaRia.txt"));
		String strBundled = Files.readString(file.toPath());
		assertTrue(strBundled.contains("## strModule0"));

		Files.writeString(file.toPath(), "edited"); //Newer than the bundled copy
		EconLabJarInstallerUtility.constructSpecsFilePathAndCheckForUpdate(null, "P", "SeltaRia.txt");
		assertEquals("edited", Files.readString(file.toPath()));

		// Time zero makes the installed copy older than the bundled one, so the next call
		// overwrites the edit.
		file.setLastModified(0); //Older than the bundled copy
		EconLabJarInstallerUtility.constructSpecsFilePathAndCheckForUpdate(null, "P", "SeltaRia.txt");
		assertEquals(strBundled, Files.readString(file.toPath()));
	}

	@Test
	public void setSliderVisibleAppliesTAndFAndLeavesOtherLetters() {
		JScrollBar bar = new JScrollBar();
		JEconLabScrollBar econBar = new JEconLabScrollBar(bar);
		econBar.setSliderVisible("FF");
		assertFalse(bar.isVisible() || bar.isEnabled());
		// A dash is neither T nor F, so the bar stays hidden from the last call while enabling
		// switches on.
		econBar.setSliderVisible("-T");
		assertFalse(bar.isVisible());
		assertTrue(bar.isEnabled());
		econBar.setSliderVisible("T-");
		assertTrue(bar.isVisible() && bar.isEnabled());
	}
}
