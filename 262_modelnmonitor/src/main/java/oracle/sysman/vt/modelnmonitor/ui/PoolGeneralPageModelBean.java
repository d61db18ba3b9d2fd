package oracle.sysman.vt.modelnmonitor.ui;

import java.util.Map;

import oracle.binding.OperationBinding;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * 
 *EM Object which implements the EMSDK's EMObject interface.
 *
 *
 */

public class PoolGeneralPageModelBean extends EMObject

{
   private static final Logger LOGGER =
     Logger.getLogger(PoolGeneralPageModelBean.class);

   public PoolGeneralPageModelBean()
   {
      super();
   }

    /**
     * Fills the initializeServerPoolGenRegion binding with this target's type and name and runs
     * it. Any failure is logged, and the pool outcome is still returned.
     */
    public String regionInit()
    {
        try {
                OperationBinding op  = VtModelnmonitorUiUtil.findOperation("initializeServerPoolGenRegion");
                Map              params = op.getParamsMap();
                params.put("targetType",getTargetType ());
                params.put("targetName", getTargetName());
                op.execute();

        } catch (Exception e) {
                LOGGER.severe("initializeServerPoolGenRegion failed", e);
        }

        return "pool-general-init";
    }

}
