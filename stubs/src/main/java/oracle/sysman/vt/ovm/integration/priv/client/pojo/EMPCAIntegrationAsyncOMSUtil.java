// Stand-in for a class of the project's own package vt.ovm.integration.priv.client.pojo (part 285) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.ovm.integration.priv.client.pojo;

public class EMPCAIntegrationAsyncOMSUtil {
    public EMPCAIntegrationAsyncOMSUtil() {}
    public static void invokeRemoteAsync(java.lang.String a0, java.lang.String a1, java.lang.Class[] a2, java.lang.Object[] a3) {}
}
