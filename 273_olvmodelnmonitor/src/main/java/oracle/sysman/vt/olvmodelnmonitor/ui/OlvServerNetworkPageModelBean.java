/*
 * Prepares the server network region by passing the target type and name to a bound initialization
 * operation, then calls getConnection and discards the result. Any exception is logged at fine
 * level only, and the network outcome is returned either way.
 */
package oracle.sysman.vt.olvmodelnmonitor.ui;

import java.util.Map;

import oracle.binding.OperationBinding;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;

public class OlvServerNetworkPageModelBean extends EMObject
{
   private static final Logger _logger = Logger
         .getLogger(OlvServerNetworkPageModelBean.class);

   public String regionInit()
   {
      try
      {
         OperationBinding op = VtOlvModelnmonitorUiUtil
               .findOperation("initializeOlvServerHWRegion");

         Map params = op.getParamsMap();
         params.put("targetType", getTargetType());
         params.put("targetName", getTargetName());

         op.execute();
         
         getConnection();
      }
      catch(Exception e)
      {
         if (_logger.isFineEnabled())
         {
            _logger.fine("Exception in initializing VO");
         }
      }

      // Returned after normal completion and after any caught exception.
      return "olvserver-network-init";
   }
}
