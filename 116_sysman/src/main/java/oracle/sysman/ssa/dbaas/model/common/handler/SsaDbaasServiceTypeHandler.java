package oracle.sysman.ssa.dbaas.model.common.handler;

import oracle.sysman.emInternalSDK.cfw.core.servicetype.handler.AbstractServiceTypeHandler;

/**
 * This class is used to handle the details of ServiceType <br>
 * Any initializations needed to be done for a ServiceType can be done by overriding the required methods of this class
 */
public class SsaDbaasServiceTypeHandler extends AbstractServiceTypeHandler {

  /*
   * Default constructor
   */
  public SsaDbaasServiceTypeHandler() {
    super();
  }

  /*
   * This method gets the Icon Name for the service type
   */
  @Override
  public String getServiceTypeIcon48x() {
    // A 24-pixel icon at double resolution, which is 48 pixels.
    return "/images/altaIcons/qual_database_24_full@2x.png";
  }
}
