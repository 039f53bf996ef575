package fwgeneral.swing;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

import javax.swing.JFrame;

public class JWindowUtility {

	/**
	 * Shrinks the frame to the screen's usable area where it is larger, then centres it.
	 */
	public static void resizeAndCenterFrame(JFrame frame) {
		// Maximum window bounds leave out areas such as task bars, so the frame is not placed
		// under them.
		Rectangle rectScreen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		// Never enlarges the frame.
		frame.setSize(Math.min(frame.getWidth(), rectScreen.width), Math.min(frame.getHeight(), rectScreen.height));
		frame.setLocationRelativeTo(null);  //Center on screen
	}
}
