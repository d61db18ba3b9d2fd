// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.restfulapi.dg;

public class HaDGCommonUtil {
    public HaDGCommonUtil() {}
    public static <T> T getParameters(java.io.InputStream incomingData, java.lang.Class a1) { return null; }
    public static java.util.ResourceBundle getResourceBundle() { return null; }
    public static oracle.sysman.ha.restfulapi.dg.RestOutput submitDeploymentProcedure(oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory factory, oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration procConfiguration, java.lang.String submissionName) { return new oracle.sysman.ha.restfulapi.dg.RestOutput(); }
    public static void validateCommonParameters(oracle.sysman.ha.restfulapi.dg.CommonParameters stdby, java.lang.String emUser, java.sql.Connection repConn) {}
    public static void validateCommonParameters(oracle.sysman.ha.restfulapi.dg.CommonParameters prim, java.lang.String emUser, java.sql.Connection repConn, boolean a3) {}
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference validateCredRef(java.lang.String primGIHostCredName, java.lang.String emUser) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference validateHostCred(java.lang.String a0, java.lang.String a1, java.lang.Object a2, java.lang.String emUser) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference validateHostCred(java.lang.String a0, java.lang.String a1, java.lang.Object a2, java.lang.String emUser, java.lang.String a4) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
}
