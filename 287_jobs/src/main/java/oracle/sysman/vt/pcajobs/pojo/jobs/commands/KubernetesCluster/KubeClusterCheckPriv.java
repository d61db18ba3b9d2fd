/*
 * Checks that the job owner holds the create-target and operator privileges on the target named by
 * the targetName and targetType job parameters. The check runs only for requests whose requesting
 * application is "VT", inside a work unit executed as the job owner. Its outcome is passed out
 * through a field, and a false result returns {4, 1}. Requests from other applications skip the
 * check and return {5, 0}.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

/**
 * This class extends AbstractKubeClusterCommand class<br> Contains methods to
 * check the user's privileges
 * 
 */
public class KubeClusterCheckPriv extends AbstractKubeClusterCommand
{

  /**
   * Starts true so that requests from other applications pass. The EMWork below writes this field
   * because a local variable cannot be assigned from inside an anonymous class.
   */
  private boolean hasPriv = true;

  /**
   * Check that the job owner has the create target and operator privileges
   * on the target<br> The job is successful only if the user has required
   * privileges.
   */
  @Override
  protected int [] executeKubeClusterCommand(HashMap cmdParams, Request request)
  {

    // The application name is compared ignoring case, so "vt" also triggers the check.
    if ("VT".equalsIgnoreCase(request.getRequestingApplication()))
    {
      final String targetName = (String) cmdParams.get("targetName");

      // A null or empty target name or type returns {4, 2} before any privilege lookup.
      if (targetName == null || targetName.length() == 0)
      {
        LOGGER.warn("Target Name can not be null");
        writeError("Target Name canot be null");
        return new int [] {4, 2};
      }

      final String targetType = (String) cmdParams.get("targetType");

      if (targetType == null || targetType.length() == 0)
      {
        LOGGER.warn("Target Type can not be null");
        writeError("Target Type canot be null");
        return new int [] {4, 2};
      }

      try
      {
        EMSecurityContext.getSecurityContext().doWorkAsUser(this.getCommandManager().getJobOwner(),
            new EMWork()
            {
              public void doWork() throws Exception
              {
                PrivilegeType privs [] = {PrivilegeType.CREATE_TARGET,
                PrivilegeType.OPERATOR_TARGET};

                java.sql.Connection conn = null;
                try
                {
                  // The connection comes from the security context the work runs under, and the
                  // finally block closes it even if the check throws.
                  conn = EMSecurityContext.getConnection();
                  hasPriv = VtServiceUtil.privilegeCheck(targetName, targetType, privs, conn);
                }

                finally
                {
                  JDBCUtil.close(conn);
                }
              }
            });

      }
      catch (Exception ex)
      {
        // An exception from the check returns {4, 1} without reading hasPriv.
        LOGGER.warn("Error checking privileges", ex);
        writeError("Error checking privileges [" + ex.getMessage() + "]");

        return new int [] {4, 1};
      }
    }
    
    if(!hasPriv) { 
    	LOGGER.warn("Insufficient privileges to perform this operation");
    	writeError("Insufficient privileges to perform this operation");
    	return new int [] {4, 1}; 
    }
    
    return new int [] {5, 0};
  }

  /**
   * Return the Valid request Type
   * @return RequestType request type
   */
  @Override
  protected RequestType getValidRequestType() {

    if (RequestType.ADD_KUBE_NODEPOOL.equals(request.getRequestType()))
    {
      return RequestType.ADD_KUBE_NODEPOOL;
    }

    return RequestType.CREATE_KUBECLUSTER;
  }

}
