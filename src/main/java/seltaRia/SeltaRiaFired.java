package seltaRia;

/**
 * Bar moves and Go only enable or show labels here, never disable or hide them.
 */
class SeltaRiaFired {

	SeltaRia v;

	SeltaRiaFired(SeltaRia v) {
		this.v = v;
	}

	//A problem may show a value greyed until its bar is moved
	public void econBarXPositionFired() {
		v.lblEValXPosition.setEnabled(true);
	}

	public void econBarYPositionFired() {
		v.lblEValYPosition.setEnabled(true);
	}

	//A problem may hide the values until Go is pressed
	public void btnGoFired() {
		v.lblEValXPosition.setVisible(true);
		v.lblEValYPosition.setVisible(true);
	}
}
