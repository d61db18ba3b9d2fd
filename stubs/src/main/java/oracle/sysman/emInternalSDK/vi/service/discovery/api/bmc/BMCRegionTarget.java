// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc;

public class BMCRegionTarget extends oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget {
    public BMCRegionTarget() {}
    public BMCRegionTarget(java.lang.Object bmcTargetName) {}
    public void addCompartment(oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCCompartmentTarget compartmentTarget) {}
    public java.lang.String getPsmTargetName() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getServicePrincipalCredential() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    public void setApiVersion(java.lang.Object a0) {}
    public void setAuthEndpointUrl(java.lang.Object a0) {}
    public void setBmcName(java.lang.String a0) {}
    public void setFingerprint(java.lang.String a0) {}
    public void setIdentityEndpointUrl(java.lang.Object a0) {}
    public void setLbaasApiVersion(java.lang.Object a0) {}
    public void setPsmTargetName(java.lang.Object psmTargetName) {}
    public void setRegionEndpointUrl(java.lang.Object a0) {}
    public void setRegionName(java.lang.Object a0) {}
    public void setServicePrincipalCredential(java.lang.Object a0) {}
    public void setTenantOcid(java.lang.Object a0) {}
}
