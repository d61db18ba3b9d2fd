/*
 * Visible only when the compute dashboard or its UI test mode is on.
 */
package oracle.sysman.vi.cloudem.ui.dashboard;

import oracle.sysman.vi.cloudem.model.Utils;

public class MenuItemOPC {

	public boolean isVisible() {
		return Utils.isComputeDashboard() || Utils.isComputeDashboardUiTest();
	}
}
