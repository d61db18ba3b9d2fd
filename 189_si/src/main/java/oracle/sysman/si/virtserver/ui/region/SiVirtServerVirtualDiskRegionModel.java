/*
 * Prepares a virtual disk region for a virtual server target: regionPreTask rejects a null name or
 * type, keeps both as strings, titles the region with the localized header filled with the name
 * and the type label, and returns "init_model".
 */
package oracle.sysman.si.virtserver.ui.region;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.error.EMRuntimeException;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;

public class SiVirtServerVirtualDiskRegionModel implements Serializable
{
  private static final long   serialVersionUID = 1L;
  private String targetName;
  private String targetType;
  
  public String regionPreTask(Object tn, Object tp)
  {
      // Parameter checks
      if (tn == null)
      {
          throw new EMRuntimeException("tn == null");
      }

      if (tp == null)
      {
          throw new EMRuntimeException("tp == null");
      }

      // toString is called only after both null checks, so neither call can fail on a null
      // argument.
      this.targetName = tn.toString();
      this.targetType = tp.toString();
      
      // Set region model session bean properties (to be read by the page fragment before rendering)
      final ResourceBundle sdkrb = ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg", EMExecutionContext.getExecutionContext().getLocale()); 
      final String title = MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"), this.targetName, TargetMetricUtil.getLocalizedTargetTypeLabel(this.targetType));
      RegionUtil.setRegionTitle(title);    
       
      return "init_model";
  }

}
