package oracle.sysman.emas.mwc.wlaas.model.func.scaledown;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.common.model.util.InstancePropUtil;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

public class InitializeDataStep extends CommonComputeStep
{

  /**
   * Overridden method to implement business logic of the step
   */
  public Object execute(Object[] params) throws ProcedureException
  {
    // Register the execution ID with the corrective framework
    registerExecutionIdWithCfw();

    try
    {
      /*
       * Set the name of the domain to be scaled down, set the home directories for the administration server, get the number of
       * servers to scale down, get the minimum number of allowed servers and get the number of servers in the domain.
       */
      String domainName = getDomainName();
      setScalarData("DOMAIN_TARGET_NAME", domainName);

      // Write the domain just retrieved
      writelnDebugMsgToJobLog("Domain Name: " + domainName);

      setHomeDirsAndAdminServerHostForDomain(domainName);

      // Retrieve the minimum number of servers for the SSA
      int minNumberOfServers = InstancePropUtil.getMinNumServers(getConn(), getVariableValueAsString("ssaTargetName"));

      // Calculate the number of servers in the existing domain
      int numberOfServersInDomain = getNumberOfManagedServersInDomain(domainName);

      // Retrieve the number of servers to be scaled down and write out the other calculations just made
      int numberOfServersToBeScaledDown = Integer.parseInt(getVariableValueAsString("numberOfServers"));
      // numberOfServers must parse as an integer; otherwise parseInt throws and the catch below
      // reports the error.
      writelnDebugMsgToJobLog("\nCurrent number of Servers in the instance: " + numberOfServersInDomain);
      writelnDebugMsgToJobLog("Requested number of servers to scale down: " + numberOfServersToBeScaledDown);

      /*
       * If the maximum number of servers to be scaled down (i.e. limiting scale down so that there will still be a minimum
       * number of servers in the domain after scale down has completed) is less than the requested number of servers to scale
       * down raise an error and do not continue.
       */
      int maxScaleDownValue = numberOfServersInDomain - minNumberOfServers;
      // With 5 servers in the domain and a minimum of 2, at most 3 can be removed; a request for 3
      // passes, a request for 4 fails.
      boolean isScaleDownPossible = maxScaleDownValue >= numberOfServersToBeScaledDown ? true : false;

      // The check runs before any flags are set, so a rejected request leaves no scale-down
      // variables behind.
      if (!isScaleDownPossible)
      {
        writelnDebugMsgToJobLog("Minimum number of servers required to be in the domain: " + minNumberOfServers);
        writelnDebugMsgToJobLog("Scale down operation cannot proceed and will terminate now.");
        throw new ProcedureException(
            "Error: Scale down operation is failed as it does not meet minimum number of managed servers criteria.");
      }

      /* Initialize the lbrConfigFailure variable indicating there is no failure */
      setScalarData("isLbrConfigFailure", "false");

      /*
       * Check the domain topology - i.e. Standalone or Clustered. If Standalone then
       * throw an exception.
       */
      if (WlaasUtil.getTopologyByServiceName(getVariableValueAsString("ssaTargetName"), (OracleConnection) getConn()) == WlaasUtil.Topology.NO_CLUSTER)
      {
        // Domains without a cluster are rejected only after the server count check, so a count
        // failure is reported first.
        throw new ProcedureException("Error: Scale Down operation is not supported for domains without cluster");
      }

      // multi rack exalogic management
      /* Set the default values for physical zone and virtual zone */
      setScalarData("physicalZone", "true");
      setScalarData("virtualZone", "false");

      // Cleared to an empty string so later steps never see a value left from an earlier run.
      setScalarData("vtaDeployPlanUrn", "");

      String multiRackExalogicPool = getExalogicMultiRackPoolValue();

      // Only the exact string "1" marks a multi rack pool; null or any other value gives "false".
      if ("1".equals(multiRackExalogicPool))
      {
        setScalarData("multiRackExalogicPool", "true");

        // Write this is a multi rack exalogic pool.
        writelnDebugMsgToJobLog("This is a Mutli Rack Exalogic Pool");
      }
      else
      {
        setScalarData("multiRackExalogicPool", "false");

        // Write the fact that this is not a multi rack exalogic pool.
        writelnDebugMsgToJobLog("This is Not a Multi Rack Exalogic Pool");
      }

      /* Retrieve the configuration data set after creation */
      ConfigData outerCdpData = getConfigDataPostCreate();

      /* Store the distributeLoadOnHost value */
      String distributeLoadOnHost = getVariableValueAsString("distributeLoadOnHost", outerCdpData);
      setScalarData("distributeLoadOnHost", distributeLoadOnHost);
      writelnDebugMsgToJobLog("Distribute Load on Available Hosts: " + distributeLoadOnHost);

      // check the variable lbrUsed
      if (lbrToBeUsed(outerCdpData))
      {
        // set the LbrToBeUsed flag
        setScalarData("isLbr", "true");
        writelnDebugMsgToJobLog("LBR to be used: true");

        /* Store the list of hosts that will be part of LBR */
        prepareLbrHostList();
      }
      else
      {
        // The isLbr flag is not written on this path, so later steps must handle it being unset.
        writelnDebugMsgToJobLog("LBR to be used: false");
      }

    }
    catch (Exception e)
    {
      // Every failure in the block, including the ProcedureExceptions thrown above, is rewrapped
      // here with one shared message.
      throwException("Error preparing WlaaS ScaleDown DP", e);
    }
    writelnSeparatorMsgToJobLog();

    return "";
  }
}
