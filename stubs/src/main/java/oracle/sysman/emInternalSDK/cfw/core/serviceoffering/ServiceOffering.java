// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.serviceoffering;

public class ServiceOffering {
    public ServiceOffering() {}
    public oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityInfo getServiceOfferingInfo() { return new oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityInfo(); }
    public oracle.sysman.emInternalSDK.cfw.core.common.Localizable getServiceType() { return new oracle.sysman.emInternalSDK.cfw.core.common.Localizable(); }
}
