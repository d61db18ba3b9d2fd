// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getIntegrationCallData answers the integration context's target and endpoint in the positions 244's EMNimbulaIntegrationOMSUtil reads.
package oracle.sysman.vi.nimbulaintegrationprivclient.pojo.util;

public class ClientUtil {
    public ClientUtil() {}
    /** The six positions 244's EMNimbulaIntegrationOMSUtil reads: the context's target name and type, endpoint type and URL; the agent's credentials and call JSON are not shown by the tree (null). */
    public static java.lang.String[] getIntegrationCallData(oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext emContext, java.lang.String managerId, java.lang.String methodName, oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter[] methodParams, oracle.sysman.emSDK.util.logging.Logger a4) {
        return new java.lang.String[] { emContext.getTargetName(), emContext.getTargetType(), java.lang.String.valueOf(emContext.getEndPointType()), emContext.getEndPointUrl(), null, null };
    }
}
