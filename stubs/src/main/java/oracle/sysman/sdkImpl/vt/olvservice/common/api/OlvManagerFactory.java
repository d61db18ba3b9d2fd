// Stand-in for a class of the project's own package sdkImpl.vt.olvservice.common.api (part 266) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.olvservice.common.api;

public class OlvManagerFactory {
    public OlvManagerFactory() {}
    public static oracle.sysman.sdkImpl.vt.olvservice.target.api.OlvTargetDataStore getOLVTargetDataStore() { return new oracle.sysman.sdkImpl.vt.olvservice.target.api.OlvTargetDataStore(); }
    public static oracle.sysman.sdkImpl.vt.olvservice.target.api.OlvOperationValidator getOlvOperationValidator() { return new oracle.sysman.sdkImpl.vt.olvservice.target.api.OlvOperationValidator(); }
    public static void removeOlvContext() {}
    public static void setOlvContext(java.sql.Connection conn, java.lang.String user, java.util.Locale locale) throws java.sql.SQLException {}
}
