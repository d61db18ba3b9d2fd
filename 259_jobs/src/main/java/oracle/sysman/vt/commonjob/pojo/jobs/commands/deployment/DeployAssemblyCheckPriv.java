/*
 * Checks, for requests from the VT application only, that the job owner holds CREATE_TARGET and
 * OPERATOR_TARGET privileges on the target named by the targetName and targetType job parameters.
 * The check runs as the job owner on a connection it opens itself, and it stores its result in the
 * hasPriv field, which decides the returned status.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.sql.Connection;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

/**
 * This check whether the User has sufficient Job Privileges
 */
public class DeployAssemblyCheckPriv extends AbstractDeploymentCommand
{
  /**
   * Starts true and is changed only by the check inside the VT branch. It is a field so that the
   * anonymous EMWork class can assign it.
   */
  private boolean hasPriv = true;
  @Override
  protected int[] executeDeploymentCommand(HashMap cmdParams, Request request)
  {    
    // The application name is compared ignoring case. For other applications, no parameter or
    // privilege check runs, and the result rests on the current value of hasPriv.
    if ("VT".equalsIgnoreCase(request.getRequestingApplication()))
    {
      final String targetName = (String) cmdParams.get("targetName");
      // A missing or empty name or type returns {4, 2} before any security call.
      if (targetName == null || targetName.length() == 0)
      {
        LOGGER.warn("Target Name can not be null");
        writeError("Target Name canot be null");
        return new int[] { 4, 2 };
      }
      final String targetType = (String) cmdParams.get("targetType");
      if (targetType == null || targetType.length() == 0)
      {
        LOGGER.warn("Target Type can not be null");
        writeError("Target Type canot be null");
        return new int[] { 4, 2 };
      }
      
      try
      {
        // doWorkAsUser runs the work as the job owner, so the privilege check is made for that
        // user. Any exception from doWork is caught below and returns {4, 1}.
        EMSecurityContext.getSecurityContext().doWorkAsUser(getCommandManager().getJobOwner(),
         new EMWork() {
            @Override
            public void doWork() throws Exception
            {
              PrivilegeType[] privs = { PrivilegeType.CREATE_TARGET, PrivilegeType.OPERATOR_TARGET};
              Connection conn = null;
              try
              {
                EMSecurityContext.getSecurityContext();
                conn = EMSecurityContext.getConnection();
                hasPriv = VtServiceUtil.privilegeCheck(targetName,targetType,privs,conn);
              }
              finally
              {
                // Closes the connection whether or not the privilege check throws.
                JDBCUtil.close(conn);
              }
            }
          });
      }
      catch (Exception ex)
      {
        LOGGER.warn("Error checking privileges", ex);
        writeError("Error checking privileges [" + ex.getMessage()+"]");
        return new int[] { 4, 1 };
      }
    }
    if (!hasPriv)
    {
      LOGGER.warn("Insufficient privileges to perform this operation");
      writeError("Insufficient privileges to perform this operation");
      return new int[] { 4, 1 };
    }
    return new int[] { 5, 0 };
  }

  @Override
  protected RequestType getValidRequestType()
  {
    if(RequestType.ASSEMBLY_ADD_NODES.equals(this.request.getRequestType()))
    {
      return RequestType.ASSEMBLY_ADD_NODES;
    }
    else
    {
      return RequestType.ASSEMBLY_DEPLOYMENT;
    }   
  }
}
