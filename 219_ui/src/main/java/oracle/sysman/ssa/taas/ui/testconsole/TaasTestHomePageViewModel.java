/*
 * Holds the test and trial home page models for a home container tab; both are created in
 * initializeData.
 */
package oracle.sysman.ssa.taas.ui.testconsole;

import oracle.sysman.ssa.taas.ui.home.HomeContainerTabViewModel;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.TaasTestHomePageModel;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.TaasTrialHomePageModel;

public class TaasTestHomePageViewModel implements HomeContainerTabViewModel
{
  private TaasTestHomePageModel testModel;
  private TaasTrialHomePageModel trialModel;

  /**
   * Exceptions are swallowed, so a failed constructor leaves one or both models null for the
   * getters.
   */
  @Override
  public void initializeData()
  {
    try
    {

      testModel = new TaasTestHomePageModel();
      trialModel = new TaasTrialHomePageModel();

    } catch (Exception e)
    {
    }
  }

  public TaasTestHomePageModel getTestModel()
  {
    return testModel;
  }

  public TaasTrialHomePageModel getTrialModel()
  {
    return trialModel;
  }
}
