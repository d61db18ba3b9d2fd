// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui;

public class ProvCommonUserContext {
    public ProvCommonUserContext() {}
    public ProvCommonUserContext(java.sql.Connection conn, java.lang.String reposUser) throws java.sql.SQLException {}
}
