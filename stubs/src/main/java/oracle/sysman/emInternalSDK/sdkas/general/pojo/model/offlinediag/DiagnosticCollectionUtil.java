// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag;

public class DiagnosticCollectionUtil {
    public DiagnosticCollectionUtil() {}
    public static void createCollection(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.DiagnosticCollectionInstance diagCollectionInstance, java.sql.Connection a1) {}
    public static void deleteCollection(java.lang.Object a0, java.lang.String userName, java.sql.Connection a2) {}
    public static void exportCollection(java.lang.Object a0, java.lang.String userName, java.lang.String jvmdFileName, java.sql.Connection a3) {}
    public static void exportCollection(java.lang.Object a0, java.lang.String dsFileName, java.lang.String userName, java.util.Locale a3, java.sql.Connection a4) {}
    public static java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.DiagnosticCollectionInstance> getCollectionsBySearch(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.DiagnosticCollectionInstance dsInstance, boolean a1, boolean a2, java.sql.Connection a3) { return new java.util.ArrayList<>(); }
    public static oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.DiagnosticType getDiagnosticType(java.lang.String a0, java.lang.String a1, java.sql.Connection a2) { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.DiagnosticType(); }
}
