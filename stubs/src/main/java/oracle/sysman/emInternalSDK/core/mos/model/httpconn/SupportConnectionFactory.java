// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.httpconn;

public class SupportConnectionFactory {
    public SupportConnectionFactory() {}
    public static oracle.sysman.emInternalSDK.core.mos.model.httpconn.ISupportConnection getSupportConnection(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.core.mos.model.httpconn.ISupportConnection(); }
    public static class SupportServerNames {
        public static final java.lang.Object MOS = null;
        public SupportServerNames() {}
    }
}
