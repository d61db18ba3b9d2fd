/*
 * Prepares the guest configuration region by passing the current target type and name to its bound
 * initialization operation, then returns the region's outcome string.
 */
package oracle.sysman.vt.olvmodelnmonitor.ui;

import java.util.Map;

import oracle.binding.OperationBinding;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;

public class OlvGuestConfigPageModelBean extends EMObject
{
   private static final Logger LOGGER = Logger
         .getLogger(OlvGuestConfigPageModelBean.class);

   public String regionInit()
   {
      try
      {
         OperationBinding op = VtOlvModelnmonitorUiUtil
               .findOperation("initializeOlvGuestConfigRegion");

         Map params = op.getParamsMap();
         params.put("targetType", getTargetType());
         params.put("targetName", getTargetName());
         
         op.execute();
      }
      catch (Exception e)
      {
         // Any exception from finding or running the operation is logged at info level with the
         // exception attached. The outcome is still returned.
         LOGGER.info(e.getMessage(), new Object[]{e});
      }

      return "olvguest-config-init";
   }
}
