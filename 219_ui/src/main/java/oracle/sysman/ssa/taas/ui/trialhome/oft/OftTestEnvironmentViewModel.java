/*
 * Ties the shared test environment view model logic to the OFT trial home by returning
 * OftTrialHomeViewModel.getInstance() as its trial home model.
 */
package oracle.sysman.ssa.taas.ui.trialhome.oft;

import oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTestEnvironmentViewModel;
import oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTrialHomeViewModel;

/**
 * View Model for OFT test environment
 */
public class OftTestEnvironmentViewModel extends AbstractTestEnvironmentViewModel
{

  @Override
  protected AbstractTrialHomeViewModel getTrialHomeViewModel()
  {
    return OftTrialHomeViewModel.getInstance();
  }

}
