// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.servicefamily.handler;

public class AbstractServiceFamilyHandler extends oracle.sysman.emInternalSDK.cfw.core.handler.Handler {
    public AbstractServiceFamilyHandler() {}
    public oracle.sysman.emInternalSDK.cfw.core.servicelicense.LicenseInfo getLicenseInfo(java.lang.String serviceFamily) { return new oracle.sysman.emInternalSDK.cfw.core.servicelicense.LicenseInfo(); }
    public oracle.sysman.emInternalSDK.cfw.core.servicelicense.LicenseInfo getLicenseInfo(oracle.sysman.emInternalSDK.cfw.core.common.ServiceArtifact serviceArtifact) { return new oracle.sysman.emInternalSDK.cfw.core.servicelicense.LicenseInfo(); }
}
