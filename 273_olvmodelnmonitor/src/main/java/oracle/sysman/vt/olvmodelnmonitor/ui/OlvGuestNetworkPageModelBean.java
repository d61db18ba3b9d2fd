/*
 * Prepares the guest network region by passing the target type and name to its bound
 * initialization operation. Any exception is discarded silently, and the network outcome is
 * returned either way.
 */
package oracle.sysman.vt.olvmodelnmonitor.ui;

import java.util.Map;

import oracle.binding.OperationBinding;
import oracle.sysman.emSDK.model.EMObject;

public class OlvGuestNetworkPageModelBean extends EMObject
{
   public String regionInit()
   {
      try
      {
         OperationBinding op = VtOlvModelnmonitorUiUtil
               .findOperation("initializeOlvGuestNetworkRegion");

         Map params = op.getParamsMap();
         params.put("targetType", getTargetType());
         params.put("targetName", getTargetName());
         
         op.execute();
      }
      catch (Exception e)
      {
      }

      return "olvguest-network-init";
   }
}
