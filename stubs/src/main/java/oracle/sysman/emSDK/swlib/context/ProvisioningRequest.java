// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.context;

public class ProvisioningRequest {
    public ProvisioningRequest() {}
    public static void clearContext() {}
    public static oracle.sysman.emSDK.swlib.context.ProvisionContext getContext() { return null; }
    public static void setContext(java.lang.Object context) {}
    public static void setContextOnRecipient(oracle.sysman.emSDK.swlib.component.ComponentManager a0) {}
}
