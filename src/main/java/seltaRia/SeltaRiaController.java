/*
 * Holds the bar values passed to the setters and copies them, in calculateAll, into the X and Y
 * result fields that SeltaRiaViewResults reports. The constructor builds the window, loads the
 * module's specs before showing it, then repaints so the start values appear.
 */
package seltaRia;

class SeltaRiaController {

	SeltaRia v;

	double dEconLabValueXPosition;
	double dEconLabValueYPosition;

	//Results reported by SeltaRiaViewResults
	double dXPosition;
	double dYPosition;

	SeltaRiaController(String strLabTitle, String strLabProjectName, String strSpecsFileNameExt, String strModuleName) {
		v = new SeltaRia(this, strLabTitle);
		v.initializeSpecs(strLabProjectName, strSpecsFileNameExt, strModuleName);
		v.setVisible(true);
		v.repaint(); //Report the starting values
	}

	public void setdEconLabValueXPosition(double dValue) {
		dEconLabValueXPosition = dValue;
	}

	public void setdEconLabValueYPosition(double dValue) {
		dEconLabValueYPosition = dValue;
	}

	public void calculateAll() {
		dXPosition = dEconLabValueXPosition;
		dYPosition = dEconLabValueYPosition;
	}
}
