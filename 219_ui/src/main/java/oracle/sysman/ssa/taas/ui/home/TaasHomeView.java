package oracle.sysman.ssa.taas.ui.home;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;

/**
 * Class named TaasHomeView to handle interaction with Homepage of TaaS
 */

public class TaasHomeView extends AbstractViewBean
{
  private static final Logger _logger = Logger.getLogger(TaasHomeView.class);

  @Override
  public Logger getLogger()
  {
    return _logger;
  }

  private static String TAAS_USERHOME_ERROR_TITLE_LOADING = "TAAS_USERHOME_ERROR_TITLE_LOADING";
  private static final String HOME_VIEW_MODEL_EXP = "#{viewScope.ssa_taas_homeViewModel}";

  public TaasHomeView()
  {
    super();
  }

  
/**
 * private TaasHomeViewModel getViewModel() to return the object of class TaasHomeViewModel containing beans and data for Home Tab
 */
  private TaasHomeViewModel getViewModel() {
    // Returns null when the view-scoped home view model cannot be resolved as that type.
    Object obj = AdfUtil.evaluateExpression(HOME_VIEW_MODEL_EXP, TaasHomeViewModel.class);
    if (obj instanceof TaasHomeViewModel) {
      return (TaasHomeViewModel)obj;
    } else  {
      return null;
    }
  }


  
  
}
