// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.extsvc.common;

public interface IExtSvcUtils {
    default java.lang.String getDefaultMosUrl() { return null; }
    default java.util.Map<oracle.mos.fwk.foundation.util.TypedName, java.lang.Object> getExtSvcSession() { return new java.util.HashMap<>(); }
    default boolean hasUploadPatchPriv() { return false; }
    default boolean isOnlineMode() { return false; }
    default boolean isOnlineMode(java.sql.Connection conn) { return false; }
    default boolean isSoftwareLibraryConfigured() { return false; }
    default boolean isSuperUser() { return false; }
}
