// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.ecm.model.util;

public class EcmModelNLSUtil {
    public EcmModelNLSUtil() {}
    public static java.lang.String getString(java.lang.Object rb, java.lang.String msgKey) { return null; }
    public static java.lang.RuntimeException getSystemException(java.lang.String a0, java.lang.String[] a1, java.lang.Exception e) { return null; }
    public static oracle.sysman.emSDK.app.exception.EMSystemException getSystemException(java.lang.String a0, java.lang.String msgID, java.lang.Object[] args, java.lang.Throwable cause) { return new oracle.sysman.emSDK.app.exception.EMSystemException(); }
    public static java.lang.String getTranslatedActionType(java.lang.Object a0) { return null; }
}
