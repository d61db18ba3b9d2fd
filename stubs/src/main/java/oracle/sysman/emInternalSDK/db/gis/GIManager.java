// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.gis;

public class GIManager {
    public GIManager() {}
    public GIManager(oracle.sysman.emSDK.core.util.jdbc.EMConnection conn) {}
    public java.lang.String checkIfVersionIsDeployed(java.lang.String ohGuid, java.lang.String a1) throws java.sql.SQLException { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.db.gis.types.GISubscriptionObject> getTargetSubscriptions(java.lang.String a0, java.lang.String a1) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.db.gis.types.GIVersionObject> getVersions(java.lang.String a0, java.lang.Object a1) throws java.sql.SQLException { return new java.util.ArrayList<>(); }
}
