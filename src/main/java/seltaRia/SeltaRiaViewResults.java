package seltaRia;

class SeltaRiaViewResults {

	SeltaRia v;

	SeltaRiaViewResults(SeltaRia v) {
		this.v = v;
	}

	/**
	 * Values are shown as raw doubles, so 50 appears as "X Position = 50.0".
	 */
	public void reportAndGraphResults() {
		//The window has no graph: report only
		v.lblEValXPosition.setText("X Position = " + v.c.dXPosition);
		v.lblEValYPosition.setText("Y Position = " + v.c.dYPosition);
	}
}
