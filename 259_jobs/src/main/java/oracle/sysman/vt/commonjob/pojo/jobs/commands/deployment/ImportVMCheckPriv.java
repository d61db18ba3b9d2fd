/*
 * Checks that the job owner may create and operate the target named in the command parameters
 * before a VM import goes ahead. The check runs only when the request's requesting application is
 * VT, ignoring case; for any other application hasPriv keeps its initial true and the command
 * succeeds. A missing or empty target name or type returns {4, 2}. An error during the check, or a
 * failed check, returns {4, 1}.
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
 * 
 * POJO Job Command for the import VM request.
 *         - Check Privileges
 */
public class ImportVMCheckPriv extends AbstractDeploymentCommand {

    /**
     * A field rather than a local because the anonymous EMWork below must assign it; it starts
     * true, so a skipped check passes.
     */
    private boolean hasPriv = true;

    @Override
    protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {
        if ("VT".equalsIgnoreCase(request.getRequestingApplication())) {
            final String targetName = (String) cmdParams.get("targetName");
            if (null == targetName || targetName.length() == 0) {
                LOGGER.warn("Target Name can not be null");
                writeError("Target Name canot be null");
                return new int[]{4, 2};
            }
            final String targetType = (String) cmdParams.get("targetType");
            if (null == targetType || targetType.length() == 0) {
                LOGGER.warn("Target Type can not be null");
                writeError("Target Type canot be null");
                return new int[]{4, 2};
            }
            try {
                // The work runs as the job owner, so the privilege check is evaluated for that
                // user.
                EMSecurityContext.getSecurityContext().doWorkAsUser(getCommandManager().getJobOwner(), new EMWork() {
                    public void doWork() throws Exception {
                        PrivilegeType[] privs = { PrivilegeType.CREATE_TARGET, PrivilegeType.OPERATOR_TARGET };
                        Connection conn = null;
                        try {
                            // Gets the actual repository
                            EMSecurityContext.getSecurityContext();
                            conn = EMSecurityContext.getConnection();
                            // Both CREATE_TARGET and OPERATOR_TARGET are passed in one call, and
                            // the connection is closed in finally even if the check throws.
                            hasPriv = VtServiceUtil.privilegeCheck(targetName, targetType, privs, conn);
                        } finally {
                            JDBCUtil.close(conn);
                        }
                    }
                });
            } catch (Exception ex) {
                LOGGER.warn("Error checking privileges", ex);
                writeError("Error checking privileges [" + ex.getMessage() + "]");
                return new int[]{4, 1};
            }
        }

        if (!hasPriv) {
            LOGGER.warn("Insufficient privileges to perform this operation");
            writeError("Insufficient privileges to perform this operation");
            return new int[]{4, 1};
        }

        return new int[]{5, 0};
    }

    @Override
    protected RequestType getValidRequestType() {
        return RequestType.IMPORT_GVM;
    }

}
