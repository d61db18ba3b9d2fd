// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.smf.storage.model.func.common;

public class LookupManager {
    public LookupManager() {}
    public static java.lang.String getLookupDescription(java.sql.Connection a0, java.lang.String a1, int a2, java.lang.Object a3) { return null; }
    public static int getLookupId(java.sql.Connection conn, java.lang.String stgHwVendor, java.lang.String a2) { return 0; }
    public static java.lang.Object getLookupName(java.sql.Connection a0, int a1) { return null; }
}
