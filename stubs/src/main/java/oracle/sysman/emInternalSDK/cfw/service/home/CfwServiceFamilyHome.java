// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.service.home;

public class CfwServiceFamilyHome {
    public CfwServiceFamilyHome() {}
    public java.lang.String getServiceFamily() { return null; }
    public oracle.sysman.emInternalSDK.cfw.service.home.ServiceFamilyDescription getServiceFamilyDescription() { return new oracle.sysman.emInternalSDK.cfw.service.home.ServiceFamilyDescription(); }
    public oracle.sysman.emInternalSDK.cfw.service.home.ServiceFamilyDispName getServiceFamilyDispName() { return new oracle.sysman.emInternalSDK.cfw.service.home.ServiceFamilyDispName(); }
}
