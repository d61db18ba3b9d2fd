// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.clonecomponents.service.api;

public class CloneOhCompFactory {
    public CloneOhCompFactory() {}
    public static oracle.sysman.emInternalSDK.core.clonecomponents.service.api.CloneOhCompManager getCloneOhCompManager() { return new oracle.sysman.emInternalSDK.core.clonecomponents.service.api.CloneOhCompManager(); }
    public static void setCloneOhCompContext(java.sql.Connection conn, java.util.Locale locale, java.lang.String emUser) throws java.sql.SQLException, oracle.sysman.pp.common.exception.InstHomeExceedLimitException {}
}
