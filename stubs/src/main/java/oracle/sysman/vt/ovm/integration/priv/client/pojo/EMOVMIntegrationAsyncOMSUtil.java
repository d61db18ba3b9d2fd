// Stand-in for a class of the project's own package vt.ovm.integration.priv.client.pojo (part 281) that is not in this source tree: it holds only the members this code uses; it keeps each call it is handed (manager, method, parameter types, arguments, in that order), which calls() answers in the order handed; it sends nothing, invokeRemote answers an empty output, and it does no other real work.
package oracle.sysman.vt.ovm.integration.priv.client.pojo;

public class EMOVMIntegrationAsyncOMSUtil {
    /** The calls handed, each as {manager, method, parameter types, arguments}. */
    private static final java.util.List<java.lang.Object[]> CALLS = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    /** The calls handed so far, in order. */
    public static java.util.List<java.lang.Object[]> calls() { return CALLS; }
    public EMOVMIntegrationAsyncOMSUtil() {}
    public static oracle.sysman.emSDK.agent.client.TMOperationOutput invokeRemote(java.lang.String a0, java.lang.String a1, java.lang.Class[] a2, java.lang.Object[] a3) { CALLS.add(new java.lang.Object[] {a0, a1, a2, a3}); return new oracle.sysman.emSDK.agent.client.TMOperationOutput(); }
    public static void invokeRemoteAsync(java.lang.String a0, java.lang.String a1, java.lang.Class[] a2, java.lang.Object[] a3) { CALLS.add(new java.lang.Object[] {a0, a1, a2, a3}); }
}
