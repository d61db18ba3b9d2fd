/*
 * Extends job execution so that, for create operations, the user configuration gathered by the
 * parent also holds a site_name entry. That entry has a string descriptor labelled Oracle Nimbula
 * Site and a null value. Other operations get the parent's map unchanged.
 */
package oracle.sysman.vi.iaasconsole.ui.target.simple_orchestration.handler;

import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.JobExecutableHandler;
import oracle.sysman.emInternalSDK.cfw.core.request.executor.CfwConfigData;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.util.logging.Logger;

public class ViIaasconsoleSimpleOrchestrationJobExecHandler extends JobExecutableHandler {
    private static final Logger logger = Logger.getLogger(ViIaasconsoleSimpleOrchestrationJobExecHandler.class);
    public ViIaasconsoleSimpleOrchestrationJobExecHandler(Executable executable) {
        super(executable);
    }

    @Override
    public Map<String, ValueHolder> fetchUserConfiguration(Map<String, ValueHolder> payLoads,
                                                           CfwConfigData configxmlData, Job jobConfig, 
                                                           CfwExecutableOperationInfo OpInfo) throws CfwException {
        Map<String, ValueHolder> userConfiguration =
            super.fetchUserConfiguration(payLoads, configxmlData, jobConfig, OpInfo);
        // getOpType() is dereferenced directly, so OpInfo and its operation type must both be
        // non-null.
        if (OpInfo.getOpType().equals(OperationContext.OPERATION_TYPE.CREATE)) {
            ValueDescriptor valueDescriptor =
                new ValueDescriptor("site_name", "Oracle Nimbula Site", true, true, null, ValueType.STRING);
            // The holder carries no value yet. Because it is stored under its descriptor's name,
            // the key is site_name, and it replaces any entry the parent returned under that key.
            ValueHolder custConfigholder = new ValueHolder(valueDescriptor, null);
            userConfiguration.put(custConfigholder.getValueDescriptor().getName(), custConfigholder);
        }
        return userConfiguration;
    }
}
