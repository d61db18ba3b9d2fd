/*
 * Holds the software library user password form and whether the current user may operate on the
 * infrastructure cloud target. On creation it reads the stored password into both fields and runs
 * the privilege check. SwlibUserConfigView validates the form and then calls apply, which writes
 * the password back only when it differs from the stored one. Repository reads and writes run in
 * an EMWork passed to doWorkAsUser with CLOUD_ENGINE_USER.
 */
package oracle.sysman.vt.infrastructure.ui.setup;

import java.sql.Connection;
import java.sql.SQLException;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType;
import oracle.sysman.sdkImpl.vt.service.target.api.exception.InvalidTargetException;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

public class SwlibUserConfigModel {

    private static final Logger LOGGER = Logger.getLogger(SwlibUserConfigModel.class);

    private String password;
    private String confirmPassword;
    /**
     * Written inside the anonymous EMWork in apply, which cannot assign a local variable. It is
     * reset to false at the start of each apply.
     */
    private boolean passwordSet = false;
    /**
     * Stays false when the privilege check fails.
     */
    private boolean hasOperatorPrivilege = false;

    @PostConstruct
    public void initializeData() {

        try {
            EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER",
                                                      new EMWork() {
                                                            public void doWork() throws Exception {
                                                                Connection conn = EMExecutionContext.getExecutionContext().getConnection();

                                                                // Fetch the VtSwlibUser credentials saved in the repository
                                                                password = VtServiceUtil.getVtSwlibUserPassword(conn); 
                                                            }
                                              });
            // Seeding the confirmation with the stored value lets an unchanged form pass the
            // view's match check. If the fetch throws, this line is skipped and confirmPassword
            // stays null.
            confirmPassword = password;
        } catch (Exception ex) {
            LOGGER.warning("Failed to fetch default credentials for CLOUD_SWLIB_USER", ex);
        }

        checkAndSetOperatorPrivilege();
    }

    public void checkAndSetOperatorPrivilege() {

        try {
            Connection conn = EMExecutionContext.getExecutionContext().
                getConnection();
                
            PrivilegeType[] priv = new PrivilegeType[1];
            priv[0] = PrivilegeType.OPERATOR_TARGET;
                
            // Each failure path below is only logged and leaves the earlier value, which is false
            // on the first run.
            hasOperatorPrivilege =
                VtServiceUtil.privilegeCheck("Infrastructure Cloud", "oracle_vm_cloud",
                    priv, conn);
        } catch (SQLException sqle) {
            LOGGER.warning("Unable to get connection from EMExecutionContext to check for privilege", sqle);
        } catch (InvalidTargetException ite) {
            LOGGER.warning("Cannot check privilege", ite);
        } catch (VirtualizationException ve) {
            LOGGER.warning("Error while checking privilege", ve);
        }
    }

    public boolean getHasOperatorPrivilege() {
        return hasOperatorPrivilege;
    }
    
    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }


    boolean apply() throws VirtualizationException {
        passwordSet = false;

        try {
            EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER",
                        new EMWork() {
                        public void doWork() throws Exception {
                            Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    
                            String vtPassword = VtServiceUtil.getVtSwlibUserPassword(conn);
    
                            // Writes and commits only when the form password differs from the
                            // stored one, so applying an unchanged password returns false. A null
                            // password throws here and surfaces as VirtualizationException, but
                            // the view rejects null and empty values first.
                            if (!getPassword().equals(vtPassword)) {
                                VtServiceUtil.saveVtSwlibUserCredential(conn, getPassword());
                                conn.commit();
                                passwordSet = true;
                            }
                        }
            });
        } catch (Exception ex) {
            LOGGER.warning("Failed to fetch or set credentials for CLOUD_SWLIB_USER", ex);
            throw new VirtualizationException("Failed to fetch or set credentials for CLOUD_SWLIB_USER", ex);
        }
 
        return passwordSet;
    }
}
