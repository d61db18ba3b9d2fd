package oracle.sysman.emfa.view.fa;

import oracle.sysman.emInternalSDK.core.targetsearch.view.HomeRequest;
import oracle.sysman.emInternalSDK.core.targetsearch.view.HomeView;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class FAHomeRequest extends HomeRequest
{
  /**
   * This must match the managed bean name registered for ADF, because the EL lookup and
   * getBeanName both use it.
   */
  private static String BEAN_NAME = "emfa_view_fa_FAHomeRequest";

  // get back the pojo object from ADF EL evaluation
  public static FAHomeRequest getFAHomeRequest()
  {
    // Resolves the request-scoped bean through EL so the same managed instance is returned instead
    // of a new object.
    FAHomeRequest bean =
      (FAHomeRequest) AdfUtil.evaluateExpression("#{" + BEAN_NAME + "}", FAHomeRequest.class);
    return bean;
  }

  // implement template method defined in the parent class to provide reference to the corresponding HomeView 
  // bean instance
  public HomeView getHomeView()
  {
    return FAHomeView.getFAHomeView();
  }

  public String getBeanName()
  {
    return BEAN_NAME;
  }
}
