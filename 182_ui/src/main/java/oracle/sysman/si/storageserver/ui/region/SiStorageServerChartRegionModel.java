/*
 * Prepares the storage server chart region by storing the target name and type given to
 * regionPreTask and setting the region title from the localized target context header.
 */
package oracle.sysman.si.storageserver.ui.region;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;

public class SiStorageServerChartRegionModel {

  private String m_targetName;
  private String m_targetType;


   /**
    * Null arguments keep the values from an earlier call, so a call with nulls reuses the previous
    * target. The outcome is init_model.
    */
   public String regionPreTask(Object tn, Object tp) {      
      if (tn != null) {
         m_targetName = tn.toString();
       }
      
      if (tp != null) {
         m_targetType = tp.toString();
       }
      
      ResourceBundle sdkrb =
            ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg",
                  EMExecutionContext.getExecutionContext().getLocale());
      String title =
            MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"), m_targetName,
                  TargetMetricUtil.getLocalizedTargetTypeLabel(m_targetType));
      RegionUtil.setRegionTitle(title);

      return "init_model";
   }
  
}
