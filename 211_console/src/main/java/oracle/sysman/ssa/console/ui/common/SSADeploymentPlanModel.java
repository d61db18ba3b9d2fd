/*
 * Saves a wizard request as a named deployment plan in the current user's software library folder,
 * all within one repository transaction. Callers fill in request, name and description through the
 * setters first. saveDeploymentPlan then installs a provisioning context and takes its connection.
 * It checks the folder for an entry with the same name, sets a virtualization context on that
 * connection, and hands the plan to DeploymentPlanManager before committing. Any failure rolls
 * back, and the virtualization context is removed on every exit path.
 */
package oracle.sysman.ssa.console.ui.common;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlanManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.ssa.console.service.SwlibProvisionContextImpl;
import oracle.sysman.ssa.console.ui.exception.SSADeploymentPlanValidationException;
import oracle.sysman.ssa.console.ui.swlib.SSASwlibManager;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

/*
 * Model Bean for saving a request as a deployment plan
 */
public class SSADeploymentPlanModel
{

  private Request request;
  private String  name;
  private String  description;

  public void saveDeploymentPlan() throws SSADeploymentPlanValidationException
  {
    Connection conn = null;

    final String methodName = "saveDeploymentPlan";

    try {

      // Set the provisioning context
      ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
      // The connection comes from the context installed just above, so the commit and the
      // rollbacks below act on the connection the plan is saved through.
      conn = ProvisioningRequest.getContext().getRepositoryConnection();

      SSASwlibManager swlibManager = SSASwlibManager.getInstance();

      // [0] is the folder path, [1] is the folder URN
      String userSpecificFolderArray[] = swlibManager.ensureUserSpecificSwlibFolderForSSA();
      String userSpecificFolderURNString = userSpecificFolderArray[1];
      String userSpecificFolderPath = userSpecificFolderArray[0];

      // The name check runs before the virtualization context is set or anything is written, so a
      // clash only needs the rollback in the catch.
      if(!swlibManager.entityNameExists(userSpecificFolderPath, name)){
        //Set the virtualization context ...
        setVirtualizationContext(conn);

        DeploymentPlanManager depPlanMgr = DeploymentPlanManager.getInstance();
        depPlanMgr.saveRequestAsPlan(name,
                                     userSpecificFolderURNString,
                                     description,
                                     request);

        // Commit all changes to DB if no errors till now
        SSAModelUtil.performTransactionManagement(conn, "job", methodName);
      }
      else{
        // Error code 1 is the value SSADeploymentPlanView maps to the name-exists message on the
        // name field.
        throw new SSADeploymentPlanValidationException(1, "Deployment Plan with this name already exists.");
      }
    }
    catch(SSADeploymentPlanValidationException dex){
      SSAModelUtil.performRollback(conn, methodName);
      // Caught separately and rethrown unchanged so the view still sees the error code; otherwise
      // the Throwable branch would handle it with the generic save error key.
      throw dex;
    }
    catch(Throwable th){
      SSAModelUtil.performRollback(conn, methodName);
      SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_GENERAL_DEPLOYMENT_PLAN_SAVE_ERROR");
    }
    finally{
      //Remove the virtualization context ...
      removeVirtualizationContext();
    }
  }

  // Sets the virtualization context.
  private void setVirtualizationContext() throws SQLException
  {
    oracle.sysman.emInternalSDK.vt.service.VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                                                                            "SSA",
                                                                            SSAModelUtil.getLocale());
  }

  // Sets the virtualization context.
  private void setVirtualizationContext(Connection conn) throws SQLException
  {
    // Passes the provisioning context's connection rather than the execution context connection
    // used by the no-argument overload.
    oracle.sysman.emInternalSDK.vt.service.VirtualizationContext.setContext(conn,
                                                                            "SSA",
                                                                            SSAModelUtil.getLocale());
  }

  // Removes the virtualization context.
  private void removeVirtualizationContext()
  {
    oracle.sysman.emInternalSDK.vt.service.VirtualizationContext.removeContext();
  }

  /**
   * Discards the pending request, name and description without touching the repository.
   */
  public void cancelPlan()
  {

    request = null;
    name = null;
    description = null;

  }

  public void setRequest(Request request)
  {

    this.request = request;
  }

  public Request getRequest()
  {

    return this.request;

  }

  public void setName(String name)
  {

    this.name = name;
  }

  public String getName()
  {

    return this.name;

  }


  public void setDescription(String description)
  {

    this.description = description;
  }

  public String getDescription()
  {

    return this.description;

  }

}
