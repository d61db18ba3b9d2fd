// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.gef.pojo.util;

public class OCIBridge {
    public OCIBridge() {}
    public oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefCredential get(int a0) { return new oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefCredential(); }
}
