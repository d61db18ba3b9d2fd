/*
 * Turns a click in the status region into navigation to the target search page. It reads the
 * clicked state code from the view model held in page-flow scope and builds a query string. It
 * puts that string under "q" in the inter-page message parameters, sets the root action outcome,
 * and returns "navigateToRootAction".
 */
package oracle.sysman.ssa.cloud.ui.region;

import java.util.Map;

import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class StatusRegionView
{
   /**
    * Same key that doNavigate writes literally into the parameter map.
    */
   static final String QUERY_PARAM = "q";
   private Logger m_log = Logger.getLogger("StatusRegion");


  public String doNavigate()
  {
    StatusRegionViewModel viewModel = getViewModel();
    int index = viewModel.getClickStateIdx();
    InterPageMessageBean ipmbean = InterPageMessageBean.getCurrentInstance();
    Map paramMap = ipmbean.getParams();
    RegionUtil.addObjectIntoPageFlowScope("rootActionOutcome", "goto_emcore-uifwk-targetSearch-home");

    StringBuilder queryString = new StringBuilder();
    // The index is -1 when nothing was clicked. With state 1 and target type "host" the query
    // becomes "ca_current_status=1&t_target_type=host".
    queryString.append("ca_current_status=" + index);

    String targetType = getTargetType();

    if ((targetType != null) && (targetType.length() > 0)) {
      queryString.append("&t_target_type=" + targetType);
    }

    paramMap.put("q", queryString.toString());
    return "navigateToRootAction";
  }

  private StatusRegionViewModel getViewModel()
  {
    return (StatusRegionViewModel)AdfUtil.resolveVariable("pageFlowScope.ssa_cloud_region_StatusRegionViewModel");
  }

  private String getTargetType()
  {
    return (String)AdfUtil.resolveVariable("pageFlowScope.targetType");
  }
}
