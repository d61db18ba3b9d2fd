/*
 * Checks, for clone guest VM requests that come from VT, that the job owner holds the
 * create-target and operator privileges on the target named in the command parameters, then ends
 * the step with a status pair. The target name and type are read from cmdParams, and the check
 * runs as the job owner on a connection from the security context, which is closed afterwards. The
 * result is kept in the hasPriv field, which is read after the VT block, so requests from any
 * other application skip the check and get { 5, 0 }.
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

public class DeployCloneVMCheckPriv extends AbstractDeploymentCommand {

    /**
     * Starts true so that requests skipping the VT block pass the final check; it is a field
     * because the anonymous EMWork below assigns it.
     */
    private boolean hasPriv = true;

    @Override
    protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {
        
        // the privilege check is done only for requests coming from VT
        if ("VT".equalsIgnoreCase(request.getRequestingApplication())) {
            // A missing name and an empty name are both rejected with { 4, 2 } before any security
            // or database work starts.
            String targetName = (String) cmdParams.get("targetName");
            if ((targetName == null) || (targetName.length() == 0)) {
                LOGGER.warn("Target Name can not be null");
                writeError("Target Name canot be null");
                return new int[] { 4, 2 };
            }
            
            
            String targetType = (String) cmdParams.get("targetType");
            if ((targetType == null) || (targetType.length() == 0)) {
                LOGGER.warn("Target Type can not be null");
                writeError("Target Type canot be null");
                return new int[] { 4, 2 };
            }
            
            try {
                // doWorkAsUser runs the check under the job owner's identity, so the privileges
                // looked up belong to that user.
                EMSecurityContext.getSecurityContext().doWorkAsUser(getCommandManager().getJobOwner(), 
                                                                    new EMWork() {
                        public void doWork() throws Exception {
                            // Both privileges go to privilegeCheck in one array, together with the
                            // target name and type.
                            PrivilegeType[] privs = new PrivilegeType[2];
                            privs[0] = PrivilegeType.CREATE_TARGET;
                            privs[1] = PrivilegeType.OPERATOR_TARGET;
    
                            Connection conn = null;
                            try {
                                conn = EMSecurityContext.getSecurityContext().getConnection();
                                hasPriv = VtServiceUtil.privilegeCheck(targetName, targetType, privs, conn);
                            } finally {
                                // The connection is closed whether privilegeCheck returns or
                                // throws.
                                JDBCUtil.close(conn);
                            }
                        }
                    });
            }

            catch (Exception ex) {
                // Any exception, including one thrown inside doWork, ends with { 4, 1 }, the same
                // pair as a privilege denial.
                LOGGER.warn("Error checking privileges", ex);
                writeError("Error checking privileges [" + ex.getMessage() + "]");
                return new int[] { 4, 1 };
            }
        } // end if

        // hasPriv is false only when privilegeCheck returned false for the VT request.
        if (!hasPriv) {
            LOGGER.warn("Insufficient privileges to perform this operation");
            writeError("Insufficient privileges to perform this operation");
            return new int[] { 4, 1 };
        }

        return new int[] { 5, 0 };
    } // end executeDeploymentCommand


    @Override
    protected RequestType getValidRequestType() {
        return RequestType.CLONE_GVM;
    }

}
