/*
 * Prepares the guest disk region by handing the target type and name to its bound initialization
 * operation. Any exception is discarded without logging, and the disk outcome is returned either
 * way.
 */
package oracle.sysman.vt.olvmodelnmonitor.ui;

import java.util.Map;

import oracle.binding.OperationBinding;
import oracle.sysman.emSDK.model.EMObject;

public class OlvGuestDiskPageModelBean extends EMObject
{
   public String regionInit()
   {
      try
      {
         OperationBinding op = VtOlvModelnmonitorUiUtil
               .findOperation("initializeOlvGuestDiskRegion");

         Map params = op.getParamsMap();
         params.put("targetType", getTargetType());
         params.put("targetName", getTargetName());

         op.execute();
      }
      catch (Exception e)
      {
      }

      return "olvguest-disk-init";
   }
}
