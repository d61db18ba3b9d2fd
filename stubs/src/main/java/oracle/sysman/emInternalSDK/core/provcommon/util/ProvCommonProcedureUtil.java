// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the configuration-data and target-property helpers set and read the named variable (a scalar text, or a list of texts) of the configuration data or the named property of the target given; the rest does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.util;

public class ProvCommonProcedureUtil {
    public ProvCommonProcedureUtil() {}
    public static boolean getConfigDataBoolean(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key) { return java.lang.Boolean.parseBoolean(getConfigDataStr(cd, key)); }
    public static java.util.List getConfigDataList(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key) {
        java.util.List<java.lang.String> list = new java.util.ArrayList<>();
        oracle.sysman.emSDK.core.job.procedure.configuration.Variable var = cd.getVariable(key);
        if (var != null && var.getValue() instanceof oracle.sysman.emSDK.core.job.procedure.configuration.ListValue) {
            for (java.lang.Object item : ((oracle.sysman.emSDK.core.job.procedure.configuration.ListValue) var.getValue()).getValues()) list.add(((oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue) item).getActualValue());
        }
        return list;
    }
    public static java.lang.String getConfigDataSecureStr(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key) { return getConfigDataStr(cd, key); }
    public static java.lang.String getConfigDataStr(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key) {
        oracle.sysman.emSDK.core.job.procedure.configuration.Variable var = cd.getVariable(key);
        return var != null && var.getValue() instanceof oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue ? ((oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue) var.getValue()).getActualValue() : null;
    }
    public static java.lang.String getCredName(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference creds) { return null; }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredRefByGUID(java.lang.String credGuid) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public static java.lang.String getPassword(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef) { return null; }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getPreferredCredentials(java.lang.String tgtName, java.lang.String a1, java.lang.String a2) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public static java.lang.String getStringTargetProperty(oracle.sysman.emSDK.core.job.procedure.configuration.Target lTarget, java.lang.String propName) {
        oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject value = lTarget.getProperty(propName);
        return value instanceof oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue ? ((oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue) value).getActualValue() : null;
    }
    public static java.lang.String getUserName(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef) { return null; }
    public static oracle.sysman.emSDK.core.job.procedure.VariableDef getVariableDef(oracle.sysman.emSDK.core.job.procedure.Procedure a0, java.lang.String value) { return new oracle.sysman.emSDK.core.job.procedure.VariableDef(); }
    public static java.lang.String getVariableValueAsString(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData configData, java.lang.String key) { return getConfigDataStr(configData, key); }
    public static void logDetails(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext executionContext, java.sql.Connection conn, java.lang.String a2) {}
    public static void logError(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext execContext, java.sql.Connection conn, java.lang.String a2) {}
    public static void setConfigDataBoolean(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key, java.lang.Object value) { setConfigDataStr(cd, key, value == null ? null : value.toString()); }
    @SuppressWarnings("unchecked")
    public static void setConfigDataList(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key, java.util.List value) {
        oracle.sysman.emSDK.core.job.procedure.configuration.ListValue<oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue> list = new oracle.sysman.emSDK.core.job.procedure.configuration.ListValue<>();
        if (value != null) for (java.lang.Object item : value) list.add(scalar(item));
        cd.setValue(def(key), list);
    }
    public static void setConfigDataSecureStr(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key, java.lang.String secure) { setConfigDataStr(cd, key, secure); }
    @SuppressWarnings("unchecked")
    public static void setConfigDataStr(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key, java.lang.String value) {
        cd.setValue(def(key), scalar(value));
    }
    /** The variable of that name, as the procedure declares it (a running procedure's data makes it when it is set). */
    private static oracle.sysman.emSDK.core.job.procedure.VariableDef def(final java.lang.String key) {
        return new oracle.sysman.emSDK.core.job.procedure.VariableDef() { public java.lang.String getName() { return key; } };
    }
    private static oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue scalar(java.lang.Object value) {
        oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue scalar = new oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue();
        scalar.setActualValue(value);
        return scalar;
    }
    public static void setStringValueToDPVariable(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key, java.lang.String value) { setConfigDataStr(cd, key, value); }
    public static void setStringValueToDPVariable(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData configData, java.lang.String variableName, java.lang.String value, boolean lock) {
        setConfigDataStr(configData, variableName, value);
        if (lock) configData.lockVariable(variableName);
    }
    public static void setTargetProperty(oracle.sysman.emSDK.core.job.procedure.configuration.Target tgt, java.lang.String propName, java.lang.String value) { tgt.setProperty(propName, scalar(value)); }
    public static void setTargetPropertyForStringVal(oracle.sysman.emSDK.core.job.procedure.configuration.Target sourceInstanceHostTarget, java.lang.String propName, java.lang.Object value) { sourceInstanceHostTarget.setProperty(propName, scalar(value)); }
}
