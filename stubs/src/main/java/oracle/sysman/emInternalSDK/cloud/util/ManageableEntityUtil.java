// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getManageableEntity answers the target of a GUID (a target created in this run, else the repository's name and type for it); the rest does no real work.
package oracle.sysman.emInternalSDK.cloud.util;

public class ManageableEntityUtil {
    public ManageableEntityUtil() {}
    public static java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> fetchAssocVmZones(java.sql.Connection conn, java.lang.String a1) { return new java.util.ArrayList<>(); }
    public static java.lang.String getEntityPropertyValue(java.sql.Connection conn, java.lang.String a1, oracle.sysman.emSDK.core.target.ManageableEntity me) { return null; }
    /** The target of that GUID: one created in this run through EntityManager, else the name and type the repository holds for it (210 SsaCommonUtil's look-up). */
    public static oracle.sysman.emSDK.core.target.ManageableEntity getManageableEntity(java.sql.Connection conn, java.lang.String targetGuid) {
        oracle.sysman.emSDK.core.target.ManageableEntity me = oracle.sysman.emSDK.core.target.EntityManager.registeredByGuid(targetGuid);
        return me != null ? me : oracle.sysman.ssa.common.model.util.SsaCommonUtil.getManageableEntity(targetGuid, conn);
    }
    public static oracle.sysman.emSDK.core.target.ManageableEntity initializeEntity(java.sql.Connection conn, oracle.sysman.emSDK.core.target.ManageableEntity a1) { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
}
