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
 **/


public class ServerConfigPageModelBean extends EMObject
{
  private static final Logger LOGGER =
    Logger.getLogger(ServerConfigPageModelBean.class);


  public ServerConfigPageModelBean()
  {
     super();
  }

  /**
   * Fills the initializeServerConfigRegion binding with this target's type and name and runs it.
   * Failures are logged.
   */
  public String regionInit()
  {
    try {
      OperationBinding op  = VtModelnmonitorUiUtil.findOperation("initializeServerConfigRegion");
      Map              params = op.getParamsMap();
      params.put("targetType",getTargetType ());
      params.put("targetName", getTargetName());
      op.execute();

    } catch (Exception e) {
      LOGGER.severe("initializeServerConfigRegion failed", e);
    }

    return "vserver-config-init";
  }
}
