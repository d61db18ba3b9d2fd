/*
 * Prepares the server software region by passing the current target type and name to its bound
 * initialization operation. Any exception from finding or running the operation is logged at fine
 * level only, and the software outcome string is still returned.
 */
package oracle.sysman.vt.olvmodelnmonitor.ui;

import java.util.Map;

import oracle.binding.OperationBinding;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;

public class OlvServerSoftwarePageModelBean extends EMObject
{
   private static final Logger _logger = Logger
         .getLogger(OlvServerSoftwarePageModelBean.class);

   public String regionInit()
   {
      try
      {
         OperationBinding op = VtOlvModelnmonitorUiUtil
               .findOperation("initializeOlvServerSwRegion");

         Map params = op.getParamsMap();
         params.put("targetType", getTargetType());
         params.put("targetName", getTargetName());

         op.execute();
      }
      catch(Exception e)
      {
         if (_logger.isFineEnabled())
         {
            _logger.fine("Exception in initializing VO");
         }
      }

      return "olvserver-software-init";
   }
}
