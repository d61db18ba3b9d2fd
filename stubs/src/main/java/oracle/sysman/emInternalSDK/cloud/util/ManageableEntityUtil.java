// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.util;

public class ManageableEntityUtil {
    public ManageableEntityUtil() {}
    public static java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> fetchAssocVmZones(java.sql.Connection conn, java.lang.String a1) { return new java.util.ArrayList<>(); }
    public static java.lang.String getEntityPropertyValue(java.sql.Connection conn, java.lang.String a1, oracle.sysman.emSDK.core.target.ManageableEntity me) { return null; }
    public static oracle.sysman.emSDK.core.target.ManageableEntity getManageableEntity(java.sql.Connection a0, java.lang.String targetGuid) { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
    public static oracle.sysman.emSDK.core.target.ManageableEntity initializeEntity(java.sql.Connection conn, oracle.sysman.emSDK.core.target.ManageableEntity a1) { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
}
