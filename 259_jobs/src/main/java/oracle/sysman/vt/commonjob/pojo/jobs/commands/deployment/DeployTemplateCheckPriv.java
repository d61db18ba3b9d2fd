/*
 * Checks that the job owner holds create and operator privileges on a named target before template
 * deployment goes on, but only for requests whose requesting application is VT. The check runs
 * inside an EMWork executed as the job owner and stores its result in the hasPriv field, which is
 * read after that work returns. Requests from any other application skip the check and pass,
 * because hasPriv starts true.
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

public class DeployTemplateCheckPriv extends AbstractDeploymentCommand {

  // Set by the privilege check run as the job owner
  private boolean hasPriv = true;

  @Override
  protected int[] executeDeploymentCommand(HashMap cmdParams, final Request request) {
    // Calling equalsIgnoreCase on the literal tolerates a null requesting application, which then
    // skips the check.
    if ("VT".equalsIgnoreCase(request.getRequestingApplication())) {
      final String targetName = (String) cmdParams.get("targetName");
      if (targetName == null || targetName.length() == 0) {
        LOGGER.warn("Target Name can not be null");
        writeError("Target Name canot be null");
        return new int[] { 4, 2 };
      }
      final String targetType = (String) cmdParams.get("targetType");
      if (targetType == null || targetType.length() == 0) {
        LOGGER.warn("Target Type can not be null");
        writeError("Target Type canot be null");
        return new int[] { 4, 2 };
      }
      try {
        // The anonymous EMWork runs under the job owner's identity. targetName and targetType are
        // final so that it can capture them.
        EMSecurityContext.getSecurityContext().doWorkAsUser(this.getCommandManager().getJobOwner(), new EMWork() {
          public void doWork() throws Exception {
            PrivilegeType[] privs = { PrivilegeType.CREATE_TARGET, PrivilegeType.OPERATOR_TARGET };
            Connection conn = null;
            try {
              EMSecurityContext.getSecurityContext();
              conn = EMSecurityContext.getConnection();
              hasPriv = VtServiceUtil.privilegeCheck(targetName, targetType, privs, conn);
            } finally {
              // Closes the connection even when privilegeCheck throws. Such an exception then
              // reaches the catch below and returns {4, 1}.
              JDBCUtil.close(conn);
            }
          }
        });
      } catch (Exception ex) {
        LOGGER.warn("Error checking privileges", ex);
        writeError("Error checking privileges [" + ex.getMessage() + "]");
        return new int[] { 4, 1 };
      }
    }
    // Since hasPriv starts true, it can be false here only when the VT branch ran and
    // privilegeCheck returned false.
    if (!hasPriv) {
      LOGGER.warn("Insufficient privileges to perform this operation");
      writeError("Insufficient privileges to perform this operation");
      return new int[] { 4, 1 };
    }
    // Success pair, the same one the other commands return when they finish normally.
    return new int[] { 5, 0 };
  }

  @Override
  protected RequestType getValidRequestType() {
    return RequestType.TEMPLATE_DEPLOYMENT;
  }

}
