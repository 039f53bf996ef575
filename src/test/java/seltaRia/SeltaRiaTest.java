/*
 * Drives the SeltaRia lab on the Swing event thread: start it on strModule0, move bars, click
 * Next, Previous and Go, then check labels, dialogue text and problem index. A timer closes each
 * modal dialog by choosing its last option and records its pane, so tests that open dialogs
 * neither hang nor lose what was shown. It also checks the option box's Mac ordering and two
 * helper frames.
 */
package seltaRia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SeltaRiaTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	SeltaRiaController c;
	List<JOptionPane> panesShown = new ArrayList<>();

	//Closes each modal dialog that shows, picking its last option, as a user would
	Timer timerCloseDialogs = new Timer(100, e -> {
		// Swing timers fire on the event thread, which keeps pumping events while a modal dialog
		// blocks, so this still runs; the cast requires each dialog's first child to be a
		// JOptionPane.
		for (Window window : Window.getWindows()) if (window instanceof JDialog && window.isShowing()) {
			JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
			panesShown.add(pane);
			Object[] options = pane.getOptions();
			// The chosen option becomes the pane's value; a pane without options is disposed with
			// no choice set.
			if (options != null) pane.setValue(options[options.length - 1]);
			window.dispose();
		}
	});

	@Before
	public void setUp() {
		System.setProperty("user.home", tmp.getRoot().getPath());
		timerCloseDialogs.start();
	}

	@After
	public void tearDown() throws Exception {
		timerCloseDialogs.stop();
		onEdt(() -> { for (Window window : Window.getWindows()) window.dispose(); });
	}

	void onEdt(Runnable runnable) throws Exception {
		// invokeAndWait returns only after the runnable has run, so later asserts see the Swing
		// state it set.
		SwingUtilities.invokeAndWait(runnable);
	}

	void startLab() throws Exception {
		onEdt(() -> c = new SeltaRiaController("Lab", "SeltaRia", "SeltaRia.txt", "strModule0"));
	}

	<T> List<T> parts(Class<T> type) {
		List<T> list = new ArrayList<>();
		// Only direct children of the content pane are searched, so indexes such as bar 0 and 1
		// follow the order the parts were added.
		for (Component comp : c.v.getContentPane().getComponents()) if (type.isInstance(comp)) list.add(type.cast(comp));
		return list;
	}

	void click(String strText) throws Exception {
		for (JButton button : parts(JButton.class)) if (button.getText().equals(strText)) onEdt(button::doClick);
	}

	String dialogue() {
		// Assumes the first scroll pane shows the dialogue text area.
		return ((JTextArea) parts(JScrollPane.class).get(0).getViewport().getView()).getText();
	}

	void startLabAndMoveBarToFarEnd(int iBar) throws Exception {
		startLab();
		JScrollBar bar = parts(JScrollBar.class).get(iBar);
		// The maximum is iSTEPS plus the visible amount, and setValue clamps to maximum minus
		// extent, so the bar lands at step 100: X reads 100.0 and Y 10.0.
		onEdt(() -> bar.setValue(bar.getMaximum()));
	}

	@Test
	public void startInstallsSpecsAndShowsProblemOne() throws Exception {
		startLab();
		assertEquals(0, panesShown.size());
		for (Window window : Window.getWindows()) assertTrue(window == c.v || !window.isShowing()); //No stray window
		assertTrue(new File(tmp.getRoot(), "EconLab/SeltaRia/SeltaRia.txt").isFile());
		assertTrue(c.v.isShowing());
		assertEquals("Problem 1: Move the point", c.v.labelProblemTitle.getText());
		assertTrue(dialogue().startsWith("Move the X and Y bars"));
		assertEquals("X Position = 50.0", c.v.lblEValXPosition.getText());
		assertEquals("Y Position = 5.0", c.v.lblEValYPosition.getText());
		// Problem 1 shows Y greyed until its bar is moved.
		assertFalse(c.v.lblEValYPosition.isEnabled());
	}

	@Test
	public void movingXBarReportsItsValue() throws Exception {
		startLabAndMoveBarToFarEnd(0);
		assertEquals(100.0, c.dEconLabValueXPosition, 0);
		assertEquals("X Position = 100.0", c.v.lblEValXPosition.getText());
	}

	@Test
	public void movingYBarReportsItsValueAndEnablesItsLabel() throws Exception {
		startLabAndMoveBarToFarEnd(1);
		assertEquals(10.0, c.dEconLabValueYPosition, 0);
		assertEquals("Y Position = 10.0", c.v.lblEValYPosition.getText());
		assertTrue(c.v.lblEValYPosition.isEnabled());
	}

	@Test
	public void goRevealsHiddenValues() throws Exception {
		startLab();
		click("Next");
		assertFalse(c.v.lblEValXPosition.isVisible());
		click("Go");
		assertTrue(c.v.lblEValXPosition.isVisible() && c.v.lblEValYPosition.isVisible());
	}

	@Test
	public void nextWalksProblemsThenCompletesLab() throws Exception {
		startLab();
		click("Next");
		assertEquals("Problem 2: Predict, then press Go", c.v.labelProblemTitle.getText());
		click("Next");
		// Next past the last problem replaces the dialogue with the completion text.
		assertEquals("Lab completed.", dialogue());
	}

	@Test
	public void previousGoesBackAndStopsAtFirstProblem() throws Exception {
		startLab();
		click("Next");
		click("Previous");
		click("Previous");
		// Previous on the first problem stays at index 0.
		assertEquals(0, c.v.vSpecs.iProblem);
		assertEquals("Problem 1: Move the point", c.v.labelProblemTitle.getText());
	}

	@Test
	public void optionBoxShowsMessageAndMapsIndexBackOnMac() throws Exception {
		String strOsName = System.getProperty("os.name");
		int[] iSelected = new int[2];
		try {
			System.setProperty("os.name", "Linux");
			// "Yes No" gives two options; the timer picks the last one shown, No, so off Mac the
			// result is index 1.
			onEdt(() -> iSelected[0] = new JOptionBoxNew().optionBox(null, "Title", "Message?", "Yes No", 0));
			System.setProperty("os.name", "Mac OS X");
			// On Mac the options are shown as No then Yes; picking the last shown, Yes, must still
			// return its index 0 in the given order.
			onEdt(() -> iSelected[1] = new JOptionBoxNew().optionBox(null, "Title", "Message?", "Yes No", 0));
		} finally {
			System.setProperty("os.name", strOsName);
		}
		assertEquals(2, panesShown.size());
		assertEquals("Message?", panesShown.get(0).getMessage());
		assertArrayEquals(new Object[] {"No", "Yes"}, panesShown.get(1).getOptions());
		assertArrayEquals(new int[] {1, 0}, iSelected); //No, then Yes shown last on Mac
		for (Window window : Window.getWindows()) assertFalse(window.isShowing()); //No stray frame
	}

	@Test
	public void detachedMethodBlocksUntilReturnIsClicked() throws Exception {
		Test2DetachedFrame[] frame = new Test2DetachedFrame[1];
		onEdt(() -> frame[0] = new Test2DetachedFrame());
		Thread caller = new Thread(frame[0]::detachedMethod);
		caller.start();
		// After half a second the caller must still be waiting, since Return has not been clicked.
		caller.join(500);
		assertTrue(caller.isAlive());
		onEdt(frame[0].btnReturnToMain::doClick);
		caller.join(2000);
		assertFalse(caller.isAlive());
	}

	@Test
	public void testInternalShowsYesNoDialogAndStaysHidden() throws Exception {
		TestInternal[] frame = new TestInternal[1];
		onEdt(() -> frame[0] = new TestInternal());
		// Building TestInternal opens a Yes/No dialog, which the timer records, and leaves the
		// frame hidden.
		assertArrayEquals(new Object[] {"Yes", "No"}, panesShown.get(0).getOptions());
		assertFalse(frame[0].isVisible());
	}
}
