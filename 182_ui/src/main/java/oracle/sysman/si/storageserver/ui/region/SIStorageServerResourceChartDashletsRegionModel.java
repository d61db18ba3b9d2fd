/*
 * Backs the resource chart dashlets region of a storage server. regionPreTask records the target
 * name and type and sets the region title, and the getters expose the host target fields and the
 * disk usage metric definition to the page.
 */
package oracle.sysman.si.storageserver.ui.region;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.HistoricalMetric;

public class SIStorageServerResourceChartDashletsRegionModel {

  /**
   * Definition behind the disk usage chart, built from the DiskActivityIOinOps and
   * DiskActivityTotIOOps names and an empty map.
   */
  public final static HistoricalMetric.Definition DISK_USAGE_DEFINITION = new HistoricalMetric.Definition(//
      "DiskActivityIOinOps", //
      "DiskActivityTotIOOps", //
      Collections.<String, String> emptyMap() //
  );

  private String hosttargetName;
  private String hosttargetType;
  private String m_targetName;
  private String m_targetType;


   /**
    * A null argument keeps the value stored earlier. The title fills the header message with the
    * target name and the localized label of the target type, and init_model is returned as the
    * outcome.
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
  
  public String getHosttargetName() {
    return hosttargetName;
  }

  public String getHosttargetType() {
    return hosttargetType;
  }
  
  public HistoricalMetric.Definition getDISK_USAGE_DEFINITION() {
    return DISK_USAGE_DEFINITION;
  }  
  
}
