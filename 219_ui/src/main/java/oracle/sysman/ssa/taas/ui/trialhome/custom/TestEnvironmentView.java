/*
 * Test environment tab bean for the custom trial home, bound to the shared test-environment view
 * model from the abstract class's getInstance.
 */
package oracle.sysman.ssa.taas.ui.trialhome.custom;

import oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTestEnvironmentView;
import oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTestEnvironmentViewModel;

public class TestEnvironmentView extends AbstractTestEnvironmentView
{
	public TestEnvironmentView() {
	}

	@Override
	public AbstractTestEnvironmentViewModel getViewModel() {
		return AbstractTestEnvironmentViewModel.getInstance();
	}
}
