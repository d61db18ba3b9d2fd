// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.dg;

public class ConnMgr {
    public ConnMgr() {}
    public void addConnection(java.lang.String a0, oracle.sysman.emSDK.core.util.jdbc.EMConnection a1) {}
}
