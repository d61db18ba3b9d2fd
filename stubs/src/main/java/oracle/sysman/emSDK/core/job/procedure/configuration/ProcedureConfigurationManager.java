// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a scalar value it creates from a value holds that value; the rest does no real work.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class ProcedureConfigurationManager {
    public ProcedureConfigurationManager() {}
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration copyProcedureConfiguration(oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration procedureConfiguration, boolean a1) { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ListValue createListValue() { return new oracle.sysman.emSDK.core.job.procedure.configuration.ListValue<>(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.MapValue createMapValue() { return new oracle.sysman.emSDK.core.job.procedure.configuration.MapValue(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration createProcedureConfiguration(oracle.sysman.emSDK.core.job.procedure.Procedure proc) { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue createScalarValue() { return new oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue createScalarValue(java.lang.String strValue) {
        oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue value = new oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue();
        value.setActualValue(strValue);
        return value;
    }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration getConfiguration(java.lang.String stRef) { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
}
