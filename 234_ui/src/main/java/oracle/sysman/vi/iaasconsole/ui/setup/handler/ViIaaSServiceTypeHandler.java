package oracle.sysman.vi.iaasconsole.ui.setup.handler;

import oracle.sysman.emInternalSDK.cfw.core.servicetype.handler.AbstractServiceTypeHandler;

/**
  * Responsible for the Service Type metadata.
  */
public class ViIaaSServiceTypeHandler extends AbstractServiceTypeHandler {
  /**
   * Icon depicting this service type.
   * @return Service Type Icon path with respect to the web root folder.
   */
  @Override
  public String getServiceTypeIcon48x() {
    // The path is relative to the web root folder.
    return "/images/emvi_orch_48.png";
  }
}
