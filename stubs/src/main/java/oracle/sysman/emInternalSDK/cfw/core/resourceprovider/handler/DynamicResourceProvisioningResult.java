// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.handler;

public class DynamicResourceProvisioningResult {
    public DynamicResourceProvisioningResult() {}
    public DynamicResourceProvisioningResult(java.lang.String poolName, java.lang.String a1) {}
    public void setDeProvisionResource(boolean a0) {}
    public void setProvisionResource(boolean a0) {}
}
