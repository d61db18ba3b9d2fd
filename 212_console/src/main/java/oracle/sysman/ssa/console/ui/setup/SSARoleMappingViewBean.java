package oracle.sysman.ssa.console.ui.setup;

import oracle.sysman.ssa.console.model.applicationModule.common.SsaConsoleModelAM;

/**
 * Backing bean for the role mapping setup.
 */
public class SSARoleMappingViewBean
{
  /**
   * Checks whether the role mapping setup has been done.
   * @return Returns true if the role mapping setup has been done and false
   * otherwise.
   */
  public boolean isRoleMappingSetUpDone()
  {
    // Delegates to the shared setup application module; the view bean keeps no state of its own.
    SsaConsoleModelAM ssaAppModule =
      SSASetupViewHelper.getSSASetupApplicationModule();
    return ssaAppModule.isSSARoleMappingSetupDone();
  }

}
