/*
 * Test-environment view model that uses the custom trial home view model from page-flow scope as
 * its trial home model.
 */
package oracle.sysman.ssa.taas.ui.trialhome.custom;

import oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTestEnvironmentViewModel;
import oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTrialHomeViewModel;

public class TestEnvironmentViewModel extends AbstractTestEnvironmentViewModel {

	public TestEnvironmentViewModel() {
		super();
	}

	@Override
	protected AbstractTrialHomeViewModel getTrialHomeViewModel() {
		return CustomTrialHomeViewModel.getInstance();
	}

}
