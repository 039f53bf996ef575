package fweconlab;

import fwgeneral.Split;

import javax.swing.JScrollBar;

public class JEconLabScrollBar {

	static final int iSTEPS = 100; //The bar's whole travel is divided into this many steps
	/**
	 * Thumb size; init adds it to the maximum so the value can still reach iSTEPS.
	 */
	static final int iVISIBLE_AMOUNT = 10;

	JScrollBar scrollBar;
	double dMinimum;
	double dMaximum;
	double dDefault;

	public JEconLabScrollBar(JScrollBar scrollBar) {
		this.scrollBar = scrollBar;
	}

	/**
	 * Takes a lab specs line "minimum maximum default" and maps the bar's travel onto that range.
	 */
	public void init(String strSpecs) {
		String[] strVector = Split.toString(strSpecs, " ");
		dMinimum = Double.parseDouble(strVector[0]);
		dMaximum = Double.parseDouble(strVector[1]);
		dDefault = Double.parseDouble(strVector[2]);
		//The visible amount is taken off the maximum, so the travel is 0 to iSTEPS
		scrollBar.setValues(0, iVISIBLE_AMOUNT, 0, iSTEPS + iVISIBLE_AMOUNT);
		setSliderDefault();
	}

	public double getSliderDouble() {
		// Example: range 0 to 10 at value 50 gives 5.0; value iSTEPS gives dMaximum.
		return dMinimum + (dMaximum - dMinimum) * scrollBar.getValue() / iSTEPS;
	}

	public void setSliderDefault() {
		// Inverse of getSliderDouble rounded to a whole step: default 5 in 0 to 10 gives 50.
		scrollBar.setValue((int) Math.round((dDefault - dMinimum) / (dMaximum - dMinimum) * iSTEPS));
	}

	/**
	 * First letter T/F shows or hides the bar, second T/F enables or disables it; any other letter leaves it.
	 */
	public void setSliderVisible(String strSpecs) {
		// strSpecs needs at least two characters.
		char[] cValues = strSpecs.toCharArray();
		if (cValues[0] == 'F' || cValues[0] == 'T') scrollBar.setVisible(cValues[0] == 'T');
		if (cValues[1] == 'F' || cValues[1] == 'T') scrollBar.setEnabled(cValues[1] == 'T');
	}

	public void updateSliderValue() {
		scrollBar.setToolTipText(String.valueOf(getSliderDouble()));
	}
}
