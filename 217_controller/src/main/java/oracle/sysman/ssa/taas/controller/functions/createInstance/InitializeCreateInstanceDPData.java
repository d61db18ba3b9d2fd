/*
 * Copies the request fields held in the per-run deployment data into the procedure's scalar, map
 * and target-list data items, which later deployment steps read. Every value comes from
 * TaasDPContext, so the context must be filled first, and each item is written to the job output
 * before it is set. Only TD deployments can add a product property override map. Any failure is
 * rethrown as a ProcedureException with its cause, which stops the procedure.
 */
package oracle.sysman.ssa.taas.controller.functions.createInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction;
import oracle.sysman.ssa.taas.controller.utils.DeploymentData;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;

/**
 * This class sets the values of the procedure data items used for the instance deployment.
 */
public class InitializeCreateInstanceDPData extends AbstractTaasFunction
{
  @Override
  public Object execute(Object[] params) throws ProcedureException
  {
    try
    {
      DeploymentData deploymentData = TaasDPContext.getContext().getDeploymentData();

      this.writeToJobOutput(
          "Assembly deployment for invoked for instanceType:" + deploymentData.getDeploymentType() + " for instance:"
              + deploymentData.getAssemblyInstanceName(), false);

      // Stays null unless the deployment is TD and the helper returns a map; the map item is set
      // only when this is non-null, so other deployments leave it unset.
      Map<String, List<String>> productPropMap = null;
      String targetZone = deploymentData.getZone();
      String root_password = deploymentData.getPassword();
      String request_name = deploymentData.getRequestName();
      String request_description = deploymentData.getRequestDescription();
      String assembly_instance_name = deploymentData.getAssemblyInstanceName();
      String creating_application = deploymentData.getCreatingApplication();
      String created_by = deploymentData.getCreatedBy();
      // The agent install user reuses the root password, so both data items always hold the same
      // value.
      String agent_install_user_password = root_password;
      String dep_plan = deploymentData.getDepPlanURN();

      //for TD instances we will over-ride the productConfig if needed
      if (DeploymentData.DeploymentType.TD.equals(deploymentData.getDeploymentType()))
      {
        // A null result from the helper means that no override item is written below.
        productPropMap = TrialUtils.getMapOfPropsToOverride(deploymentData);
      }

      //Set the procedure data items
      this.writeToJobOutput("Setting the value of request_name to:" + request_name, false);
      this.setScalarData("request_name", request_name);

      this.writeToJobOutput("Setting the value of request_description to:" + request_description, false);
      this.setScalarData("request_description", request_description);

      this.writeToJobOutput("Setting the value of assembly_instance_name to:" + assembly_instance_name, false);
      this.setScalarData("assembly_instance_name", assembly_instance_name);

      this.writeToJobOutput("Setting the value of creating_application to:" + creating_application, false);
      this.setScalarData("creating_application", creating_application);

      this.writeToJobOutput("Setting the value of created_by to:" + created_by, false);
      this.setScalarData("created_by", created_by);

      this.writeToJobOutput("Setting the value of dep_plan to:" + dep_plan, false);
      this.setScalarData("dep_plan", dep_plan);

      // Both password lines show a mask in the job output while the real values go into the data
      // items.
      this.writeToJobOutput("Setting the value of root_password to:******", false);
      this.setScalarData("root_password", root_password);

      this.writeToJobOutput("Setting the value of agent_install_user_password to:******", false);
      this.setScalarData("agent_install_user_password", agent_install_user_password);

      if (productPropMap != null)
      {
        this.writeToJobOutput("Setting the value of productPropMap for over-riding the product configuration", false);
        this.setMapData("productPropMap", productPropMap);
      }

      this.writeToJobOutput("Adding targets to targetZone:" + targetZone, false);
      // The zone target list holds exactly one entry, the requested zone, and is registered under
      // the zone target type.
      List<String> zoneTargets = new ArrayList<String>();
      zoneTargets.add(targetZone);
      this.addToTargetList("targetZone", zoneTargets, "oracle_vm_zone");
    }
    catch (Exception e)
    {
      // Catches failures from the context lookup as well as from setting any item, so a missing
      // context also fails this step.
      this.writeToJobOutput("Error while setting the procedure data. Please check error logs for details.", false);
      throw new ProcedureException("Error while setting the procedure data.", e);
    }
    return "";
  }
}
