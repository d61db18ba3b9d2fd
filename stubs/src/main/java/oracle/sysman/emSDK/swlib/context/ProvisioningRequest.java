// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the context last set on the calling thread and answers it from getContext (null when none is set, or when what was set is not a ProvisionContext here), and does no other work.
package oracle.sysman.emSDK.swlib.context;

public class ProvisioningRequest {
    public ProvisioningRequest() {}
    private static final java.lang.ThreadLocal<java.lang.Object> CONTEXT = new java.lang.ThreadLocal<>();
    public static void clearContext() { CONTEXT.remove(); }
    public static oracle.sysman.emSDK.swlib.context.ProvisionContext getContext() { java.lang.Object c = CONTEXT.get(); return c instanceof ProvisionContext ? (ProvisionContext) c : null; }
    public static void setContext(java.lang.Object context) { CONTEXT.set(context); }
    public static void setContextOnRecipient(oracle.sysman.emSDK.swlib.component.ComponentManager a0) {}
}
