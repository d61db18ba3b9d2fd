/*
 * Job-procedure executable handler that takes the configuration built by the framework's default
 * DP handler and adds one more entry, an empty WORKLOADS variable, so every map it returns carries
 * that key. The declared type of that variable depends on whether the operation targets a request
 * entity or some other entity.
 */
package oracle.sysman.ssa.dbaas.model.common.executable;

import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.executable.DPExecutableHandler;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.request.executor.CfwConfigData;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;

public class DbaasCommonDPExecutableHandler extends DPExecutableHandler
{
    public DbaasCommonDPExecutableHandler(final Executable executable)
    {
        super(executable);
    }

    /**
     * Adds an empty WORKLOADS variable to the user configuration: a string for
     * requests, a vector of vectors otherwise.
     */
    @Override
    public Map<String, ValueHolder> fetchUserConfiguration(final Map<String, ValueHolder> map,
                                                           final CfwConfigData cfwConfigData,
                                                           final ProcedureConfiguration procedureConfig,
                                                           final CfwExecutableOperationInfo execOpInfo) throws CfwException
    {
        // The inherited result is modified in place and returned, so any WORKLOADS entry the base
        // class produced is replaced by the empty one below.
        final Map<String, ValueHolder> newMap = super.fetchUserConfiguration(map, cfwConfigData, procedureConfig, execOpInfo);
        final String varName = "WORKLOADS";
        ValueDescriptor varDesc = null;
        // Request operations get a scalar string; every other entity type gets a vector whose
        // elements are vectors.
        if (CfwEntityType.REQUEST.equals(execOpInfo.getEntityType())) {
            varDesc = new ValueDescriptor(varName, null, false, false, null, ValueType.STRING);
        }
        else {
            varDesc = new ValueDescriptor(varName, null, false, false, null, ValueType.VECTOR, ValueType.VECTOR);
        }

        // The holder carries a descriptor but a null value, so callers see the variable declared
        // yet unset.
        final ValueHolder valueHolder = new ValueHolder(varDesc, null);
        newMap.put(varName, valueHolder);

        return newMap;
    }

}
