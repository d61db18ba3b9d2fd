// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.nimbulaintegrationprivclient.pojo.util;

public class ClientUtil {
    public ClientUtil() {}
    public static java.lang.String[] getIntegrationCallData(oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext emContext, java.lang.String managerId, java.lang.String methodName, oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter[] methodParams, oracle.sysman.emSDK.util.logging.Logger a4) { return new java.lang.String[0]; }
}
