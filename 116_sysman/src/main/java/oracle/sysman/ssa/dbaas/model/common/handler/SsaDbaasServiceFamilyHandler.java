package oracle.sysman.ssa.dbaas.model.common.handler;

import oracle.sysman.emInternalSDK.cfw.core.common.ServiceArtifact;
import oracle.sysman.emInternalSDK.cfw.core.servicefamily.handler.AbstractServiceFamilyHandler;
import oracle.sysman.emInternalSDK.cfw.core.servicelicense.LicenseInfo;

/**
 * This class is used to handle the license information details of Service Family <br>
 * Any initializations needed to be done for a Service Family can be done by overriding the required methods of this
 * class
 */
public class SsaDbaasServiceFamilyHandler extends AbstractServiceFamilyHandler {

  /**
   * Returns the URL of the task flow to configure the resource pool
   *
   * @return the URL of the task flow to configure the resource pool
   */
  @Override
  public LicenseInfo getLicenseInfo(String serviceFamily) {

    // Both overloads return the same pools setup page, whatever family or artifact is passed.
    return new LicenseInfo("/ssa-dbaas-setup-pools");

  }

  /**
   * Returns the URL of the task flow to configure the resource pool
   *
   * @return the URL of the task flow to configure the resource pool
   */
  @Override
  public LicenseInfo getLicenseInfo(ServiceArtifact serviceArtifact) {
    return new LicenseInfo("/ssa-dbaas-setup-pools");
  }
}
