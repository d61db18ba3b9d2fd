// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.util;

public class ProvCommonProcedureUtil {
    public ProvCommonProcedureUtil() {}
    public static boolean getConfigDataBoolean(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key) { return false; }
    public static java.util.List getConfigDataList(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key) { return new java.util.ArrayList<>(); }
    public static java.lang.String getConfigDataSecureStr(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key) { return null; }
    public static java.lang.String getConfigDataStr(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key) { return null; }
    public static java.lang.String getCredName(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference creds) { return null; }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredRefByGUID(java.lang.String credGuid) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public static java.lang.String getPassword(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef) { return null; }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getPreferredCredentials(java.lang.String tgtName, java.lang.String a1, java.lang.String a2) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public static java.lang.String getStringTargetProperty(oracle.sysman.emSDK.core.job.procedure.configuration.Target lTarget, java.lang.String a1) { return null; }
    public static java.lang.String getUserName(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef) { return null; }
    public static oracle.sysman.emSDK.core.job.procedure.VariableDef getVariableDef(oracle.sysman.emSDK.core.job.procedure.Procedure a0, java.lang.String value) { return new oracle.sysman.emSDK.core.job.procedure.VariableDef(); }
    public static java.lang.String getVariableValueAsString(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData configData, java.lang.String a1) { return null; }
    public static void logDetails(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext executionContext, java.sql.Connection conn, java.lang.String a2) {}
    public static void logError(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext execContext, java.sql.Connection conn, java.lang.String a2) {}
    public static void setConfigDataBoolean(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key, java.lang.Object value) {}
    public static void setConfigDataList(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key, java.util.List value) {}
    public static void setConfigDataSecureStr(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key, java.lang.String secure) {}
    public static void setConfigDataStr(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key, java.lang.String value) {}
    public static void setStringValueToDPVariable(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key, java.lang.String value) {}
    public static void setStringValueToDPVariable(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData configData, java.lang.String variableName, java.lang.String value, boolean lock) {}
    public static void setTargetProperty(oracle.sysman.emSDK.core.job.procedure.configuration.Target tgt, java.lang.String propName, java.lang.String a2) {}
    public static void setTargetPropertyForStringVal(oracle.sysman.emSDK.core.job.procedure.configuration.Target sourceInstanceHostTarget, java.lang.String a1, java.lang.Object a2) {}
}
