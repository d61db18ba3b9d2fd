// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.ob;

public class ObHostObject {
    public ObHostObject() {}
    public static java.util.HashMap getEMHostClientHostMapping(oracle.sysman.emSDK.core.util.jdbc.EMConnection a0, java.lang.String a1, oracle.sysman.emo.hamanager.HALogger m_logger) throws java.sql.SQLException { return new java.util.HashMap<>(); }
}
