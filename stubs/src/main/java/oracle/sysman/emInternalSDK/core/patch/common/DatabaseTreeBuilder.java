// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class DatabaseTreeBuilder {
    public DatabaseTreeBuilder() {}
    public DatabaseTreeBuilder(java.sql.Connection conn, java.lang.Object a1) {}
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target> getDBTargets(java.lang.String a0, java.lang.String a1) { return new java.util.ArrayList<>(); }
}
