/*
 * Supplies the DCompute tab's model to the shared TabView logic: a newly built DCompute in
 * unit-test mode, otherwise the instance held in page flow scope.
 */
package oracle.sysman.vi.cloudem.ui.dashboard;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.dashboard.DCompute;
import oracle.sysman.vi.cloudem.model.dashboard.Tab;

/**
 * View bean for the DCompute tab.
 * <p>
 * Dependencies: ADF Faces
 */
public class DComputeTabView extends TabView{

	public DComputeTabView() {
		super(false, true);
	}

	public DComputeTabView(boolean jUnit) {
		super(jUnit, true);

	}

	@Override
	protected Tab getMyModel(boolean jUnit) {

		// Test mode builds a new model on every call instead of looking one up.
		if (jUnit) {

			return new DCompute(true, jUnit);
		}

		return (DCompute) AdfUtil.resolveVariable("pageFlowScope.cem_dashboard_dcompute");
	}

}
