package oracle.sysman.vi.iaasconsole.ui.target.vserver.handler;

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

/**
 * Represents job executable implementation responsible for job execution specific logic
 */
public class ViIaasconsoleVServerJobExecHandler extends JobExecutableHandler
{
  /**
   * Constructor
   * @param executable Executable instance associated with the request
   */
  public ViIaasconsoleVServerJobExecHandler(Executable executable)
  {
    super(executable);
  }

  @Override
  public Map<String, ValueHolder> fetchUserConfiguration(Map<String, ValueHolder> payLoads,
      CfwConfigData configxmlData, Job jobConfig, CfwExecutableOperationInfo OpInfo)
    throws CfwException
  {
      // Get the base map
      Map<String, ValueHolder> userConfiguration =
        super.fetchUserConfiguration(payLoads, configxmlData, jobConfig, OpInfo);

    // This handler injects the user config as it is used in the job
    // so don't inject one for the DISCOVER
    if (OpInfo.getOpType() == OperationContext.OPERATION_TYPE.CREATE) {

      ValueDescriptor valueDescriptor = new ValueDescriptor("site_name", "Oracle Nimbula Site", true, true, null, ValueType.STRING);
      ValueHolder custConfigholder = new ValueHolder(valueDescriptor, null);
      userConfiguration.put(custConfigholder.getValueDescriptor().getName(), custConfigholder);
    }

    return userConfiguration;
  }

}
