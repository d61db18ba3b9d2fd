// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taascloudapi.pojo.util;

public class ResponseUtil {
    public ResponseUtil() {}
    public static javax.ws.rs.core.Response getCommonNotFoundErrorResponse() { return null; }
    public static javax.ws.rs.core.Response getNotFoundErrorResponse(java.lang.Class<oracle.sysman.ssa.taascloudapi.pojo.entity.TrialEntity> a0, java.lang.String trialGuid) { return null; }
    public static javax.ws.rs.core.Response getStreamingOutputResponse(java.io.InputStream is, java.lang.String fileName) { return null; }
}
