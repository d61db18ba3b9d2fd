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
 *
 **/


public class GuestNetworkModelBean extends EMObject
{
  private static final Logger LOGGER =
    Logger.getLogger(GuestNetworkModelBean.class);


  public GuestNetworkModelBean()
  {
     super();
  }

  /**
   * Fills the initializeGuestNetworkRegion binding with this target's type and name and runs it.
   * Any failure is logged, and the outcome string is returned either way.
   */
  public String regionInit()
  {
    try {
      OperationBinding op  = VtModelnmonitorUiUtil.findOperation("initializeGuestNetworkRegion");
      Map              params = op.getParamsMap();
      params.put("targetType",getTargetType ());
      params.put("targetName", getTargetName());
      op.execute();

    } catch (Exception e) {
      LOGGER.severe("initializeGuestNetworkRegion failed", e);
    }

    return "guest-network-init";
  }
}
