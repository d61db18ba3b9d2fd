// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.httpconn;

public class ISupportConnection {
    public ISupportConnection() {}
    public java.lang.String doGet(oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession p_mosSession, java.lang.String a1, java.util.Map<java.lang.String, java.lang.String> paramsMap) { return null; }
}
