/*
 * A view bean that keeps all inherited test-environment behavior and returns the shared
 * AbstractTestEnvironmentViewModel instance as its view model.
 */
package oracle.sysman.ssa.taas.ui.trialhome.olt;

import oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTestEnvironmentView;
import oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTestEnvironmentViewModel;

/**
 * Test Environment View bean
 * 
 */
public class TestEnvironmentView extends AbstractTestEnvironmentView
{

  public TestEnvironmentView()
  {
    super();
  }

  @Override
  public AbstractTestEnvironmentViewModel getViewModel()
  {
    return AbstractTestEnvironmentViewModel.getInstance();
  }
}
