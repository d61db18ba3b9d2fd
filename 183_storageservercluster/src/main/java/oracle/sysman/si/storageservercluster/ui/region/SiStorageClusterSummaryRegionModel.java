/*
 * Sets the region title before the summary region renders and returns the outcome init_model. The
 * title is the SDK bundle's TARGET_CONTEXT_HEADER_TEXT pattern, for the current locale, filled
 * with the target name and the type's localized label.
 */
package oracle.sysman.si.storageservercluster.ui.region;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;

public class SiStorageClusterSummaryRegionModel
{
  private String m_targetName;
  private String m_targetType;

  public SiStorageClusterSummaryRegionModel()
  {
  }

  public String regionPreTask(Object tn, Object tp)
  {
    // A null argument leaves the field as it was, so a reused instance keeps the name or type from
    // an earlier call.
    if (tn != null)
    {
      m_targetName = tn.toString();
    }
    
    if (tp != null)
    {
      m_targetType = tp.toString();
    }
    

    ResourceBundle sdkrb =
      ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg",
                   EMExecutionContext.getExecutionContext().getLocale());
    
    String title = MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"), m_targetName, TargetMetricUtil.getLocalizedTargetTypeLabel(m_targetType));
    RegionUtil.setRegionTitle(title);
    
    return "init_model";
  }
}
