// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getDpValueObjectForVarName answers the value of the procedure variable of that name (null where the data holds none) and setDataToDpValueObj sets a holder's value into it (a scalar's text, or one scalar per element into a list); the rest does no real work.
package oracle.sysman.emInternalSDK.cfw.core.executable;

public class DPExecutableHandler extends oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableHandler {
    public DPExecutableHandler() {}
    public DPExecutableHandler(oracle.sysman.emInternalSDK.cfw.core.executable.Executable executable) {}
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> fetchUserConfiguration(java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> payLoads, oracle.sysman.emInternalSDK.cfw.core.request.executor.CfwConfigData configxmlData, oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration procConfig, oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo opInfo) throws oracle.sysman.emInternalSDK.cfw.core.CfwException { return new java.util.HashMap<>(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject getDpValueObjectForVarName(java.sql.Connection conn, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData dpConfigData, java.lang.String varName) {
        oracle.sysman.emSDK.core.job.procedure.configuration.Variable<?> var = dpConfigData.getVar(varName);
        return var != null ? var.getValue() : null;
    }
    public oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder getValueHolder(oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor valDescptr, oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject dpValObj) { return new oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder<>(); }
    @SuppressWarnings("unchecked")
    public void setDataToDpValueObj(java.sql.Connection conn, oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject dpValObj, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder vh) {
        if (dpValObj instanceof oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue) {
            ((oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue) dpValObj).setActualValue(vh.getValue());
        } else if (dpValObj instanceof oracle.sysman.emSDK.core.job.procedure.configuration.ListValue && vh.getValue() instanceof java.util.Collection) {
            for (java.lang.Object value : (java.util.Collection<?>) vh.getValue()) {
                oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue scalar = new oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue();
                scalar.setActualValue(value);
                ((oracle.sysman.emSDK.core.job.procedure.configuration.ListValue<oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject>) dpValObj).add(scalar);
            }
        }
    }
    public void setDefaultValue(java.sql.Connection conn, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData a1, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder custConfigholder1, java.lang.Object a3, boolean a4) {}
    public void syncConfiguration(java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> configuration, java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> payloadMap, oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration procConfig, java.util.Map<java.lang.String, java.lang.Object> customData, oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo opInfo) throws oracle.sysman.emInternalSDK.cfw.core.CfwException {}
    public void transformConfiguration(oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration procConfig, java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> userConfiguration, oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo opInfo) throws oracle.sysman.emInternalSDK.cfw.core.CfwException {}
}
