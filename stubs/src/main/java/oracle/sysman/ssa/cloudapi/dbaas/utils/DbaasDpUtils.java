// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.dbaas.utils;

public class DbaasDpUtils {
    public DbaasDpUtils() {}
    public static java.util.List<java.lang.String> getListValue(java.lang.String a0, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData a1) throws oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject> getVariableValueAsList(java.lang.String a0, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData innerConfigData) { return new java.util.ArrayList<>(); }
    public static java.lang.String getVariableValueAsString(java.lang.String a0, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData a1) { return null; }
    public static void setListValue(java.lang.String a0, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData a1, java.util.List a2) throws oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException {}
    public static void setStringValueToDPVariable(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData a0, java.lang.String a1, java.lang.String username, boolean a3) {}
}
