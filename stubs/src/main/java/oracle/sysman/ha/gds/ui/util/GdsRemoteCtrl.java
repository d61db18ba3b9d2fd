// Stand-in for a class of the project's own package ha.gds.ui.util (part 070) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui.util;

public class GdsRemoteCtrl {
    public GdsRemoteCtrl() {}
    public static java.util.ArrayList runRemoteOperation(java.sql.Connection repConn, java.lang.String host, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredRef, java.lang.String a3, java.lang.String a4, java.lang.String[] args) { return new java.util.ArrayList<>(); }
}
