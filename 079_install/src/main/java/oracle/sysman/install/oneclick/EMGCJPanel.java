/*
 * A JPanel whose insets add fixed per-side gaps, plus an extra 5 pixels at the bottom, to the
 * insets its border already gives.
 */
package oracle.sysman.install.oneclick;

import java.awt.Insets;

import javax.swing.JPanel;

class EMGCJPanel extends JPanel {
	int topGap;

	int leftGap;

	int bottomGap;

	int rightGap;

	EMGCJPanel() {
	}

	EMGCJPanel(int _topGap, int _leftGap, int _bottomGap, int _rightGap) {
		this.topGap = _topGap;
		this.leftGap = _leftGap;
		this.bottomGap = _bottomGap;
		this.rightGap = _rightGap;
	}

	public Insets getInsets() {
		Insets insets = super.getInsets();
		insets.top += topGap;
		insets.left += leftGap;
		insets.bottom += bottomGap;
		insets.right += rightGap;
		// For example, with no border and all gaps set to 10, this gives top, left and right 10
		// and bottom 15.
		insets.bottom += 5; // extra bottom space
		return insets;
	}
}// End Of Class EMGCJPanel
