package oracle.sysman.ssa.taas.ui.trialhome.oft;

import oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTestEnvironmentView;
import oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTestEnvironmentViewModel;

/**
 * Test Environment view bean for trial home page
 */
public class OftTestEnvironmentView extends AbstractTestEnvironmentView
{

  /**
   * Returns the view model bean
   * 
   * @return the view model bean
   */
  @Override
  public AbstractTestEnvironmentViewModel getViewModel()
  {
    // Reads the shared view model from the base class rather than creating one per view.
    return AbstractTestEnvironmentViewModel.getInstance();
  }

}
