// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sec.targetauth;

public class EMTargetConnection extends oracle.sysman.db.conn.DBMetaConnection {
    public EMTargetConnection() {}
    public java.lang.String getUsername() { return null; }
    public boolean isAlive() { return false; }
}
