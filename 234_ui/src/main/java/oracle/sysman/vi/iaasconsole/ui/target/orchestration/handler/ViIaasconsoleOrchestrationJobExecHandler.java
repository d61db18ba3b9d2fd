/*
 * Adjusts the user configuration of orchestration jobs. It takes the configuration built by
 * JobExecutableHandler and, for CREATE operations only, adds a string entry named site_name with
 * no value. That is the same key ViIaasconsoleOrchestrationHandler looks up in the service
 * configuration to find the Oracle Compute site.
 */
package oracle.sysman.vi.iaasconsole.ui.target.orchestration.handler;

import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.JobExecutableHandler;
import oracle.sysman.emInternalSDK.cfw.core.request.executor.CfwConfigData;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Overriding the fetchUserConfiguration method.
 */
public class ViIaasconsoleOrchestrationJobExecHandler extends JobExecutableHandler {

  private static final Logger logger = Logger.getLogger(ViIaasconsoleOrchestrationJobExecHandler.class);

  /**
   * A new instance is created by the factory for each executable it is asked about.
   */
  public ViIaasconsoleOrchestrationJobExecHandler(Executable executable) {
    super(executable);
  }

  @Override
  public Map<String, ValueHolder> fetchUserConfiguration(Map<String, ValueHolder> payLoads,
                                                         CfwConfigData configxmlData, Job jobConfig,
                                                         CfwExecutableOperationInfo OpInfo) throws CfwException {
    // Starts from the base class result and adds to that same map rather than a copy.
    Map<String, ValueHolder> userConfiguration =
      super.fetchUserConfiguration(payLoads, configxmlData, jobConfig, OpInfo);

    // The action name is compared exactly; any other action returns the base configuration
    // unchanged.
    if (OpInfo.getServiceAction().getName().equals("CREATE")) {
      ValueDescriptor valueDescriptor =
        new ValueDescriptor("site_name", "Oracle Nimbula Site", true, true, null, ValueType.STRING);
      ValueHolder custConfigholder = new ValueHolder(valueDescriptor, null);
      // The entry is keyed by the descriptor's name, so an existing site_name entry from the base
      // configuration is replaced by this valueless one.
      userConfiguration.put(custConfigholder.getValueDescriptor().getName(), custConfigholder);
    }

    return userConfiguration;
  }

}
