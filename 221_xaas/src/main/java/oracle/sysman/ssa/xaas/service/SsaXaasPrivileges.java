/*
 * Static helpers for privilege and role checks in self-service setup. Most methods forward to
 * PrivilegesUtil, and the overloads without a connection pass a null Connection. The
 * service-template check combines a privilege on the template with a job privilege on the
 * template's executable. Two methods change identity through EMSecurityContext.doWorkAsUser: one
 * grants MANAGE_JOB on a submission to the SSA administrator role while running as
 * CLOUD_ENGINE_USER, the other tests a role while running as a named user.
 */
package oracle.sysman.ssa.xaas.service;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.job.model.JobPrivilege;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil;
import oracle.sysman.sdkImpl.cloud.model.util.SSAModelUtil;

public final class SsaXaasPrivileges {

    /** Base Provider-level privileges */
    public static final String CREATE_TARGET_PRIV_NAME = "CREATE_TARGET";
    public static final String CREATE_ANY_ZONE_PRIV_NAME   = "CREATE_ANY_ZONE";
    public static final String SUPER_USER_PRIV_NAME   = "SUPER_USER";
    public static final String CLOUD_ADMIN_ROLE = "EM_CLOUD_ADMINISTRATOR";

    /** Base Zone-level privileges */
    public static final String VIEW_TARGET_PRIV_NAME = "VIEW_TARGET";
    public static final String CONFIGURE_TARGET_PRIV_NAME = "CONFIGURE_TARGET";
    public static final String OPERATOR_TARGET_PRIV_NAME = "OPERATOR_TARGET";
    public static final String MANAGE_ZONE_PRIV_NAME  =  "MANAGE_ZONE";
    public static final String FULL_TARGET_PRIV_NAME  =  "FULL_TARGET";
    public static final String FULL_ZONE_PRIV_NAME  =  "FULL_ZONE";

    /** Base Service Template level privileges */
    public static final String CREATE_SVC_TEMPLATE_PRIV = "CREATE_ANY_SERVICE_TEMPLATE";
    public static final String MANAGE_SVC_TEMPLATE_PRIV = "MANAGE_SERVICE_TEMPLATE";
    public static final String FULL_SVC_TEMPLATE_PRIV  =  "FULL_SERVICE_TEMPLATE";
    public static final String VIEW_SVC_TEMPLATE_PRIV = "VIEW_SERVICE_TEMPLATE";

    // simple permission for job submission
    private static final String MANAGE_JOB_PRIV = "MANAGE_JOB";

    /**
     * Stored procedure with four inputs bound in order by grantJobPrivToSsaAdmin: grantee role,
     * privilege name, object guid and an integer flag.
     */
    private static String GRANT_PRIV_TO_ROLE = "{call GC_USER.grant_priv(?, ?, ?, ?)}";
    // user the job privilege grant is run as
    private static final String CLOUD_ENGINE_USER = "CLOUD_ENGINE_USER";
    private static final String SSA_ADMIN = "EM_SSA_ADMINISTRATOR";

    /**
     * Private constructor.
     */
    private SsaXaasPrivileges() {}

    public static boolean checkFullPrivilegeOnTarget(String targetName, String targetType) throws SQLException{
        return PrivilegesUtil.checkFullPrivilegeOnTarget(targetName, targetType);
    }

    public static boolean checkFullPrivilegeOnTarget(String targetGuid) throws SQLException{
        return PrivilegesUtil.checkFullPrivilegeOnTarget(targetGuid);
    }

    public static boolean checkPrivilegeOnRsc(String rscGuid, String privilege) throws SQLException{
        return checkPrivilegeOnRsc((Connection)null, rscGuid, privilege);
    }

    /**
     * Determines the privileges for a user
     * relative to a service template and it's job.
     *
     * The Template privs are : VIEW,MANAGE/FULL
     * The Job priv checked: VIEW_JOB for VIEW, FULL_JOB for MANAGE/FULL
     *
     * @param templateGuid guid of the service template
     * @param templatePrivilege privilege to check on the service template
     * @return true if the user holds the template privilege and, where required, the job privilege
     * @throws SQLException
     */
    public static boolean checkPrivilegeOnSvcTemplate(String templateGuid, String templatePrivilege) throws SQLException{

        // The template check runs first; the && below skips the job check when it is false, though
        // the executable guid is still looked up.
        boolean privilegeOnSvcTemplate = checkPrivilegeOnRsc((Connection)null, templateGuid, templatePrivilege);

        // MANAGE and FULL both also need FULL_JOB on the outer executable, while VIEW needs
        // VIEW_JOB. Any other value, such as CREATE_ANY_SERVICE_TEMPLATE, returns the template
        // result alone. Example: MANAGE held on the template but only VIEW_JOB on its executable
        // gives false.
        if (MANAGE_SVC_TEMPLATE_PRIV.equals(templatePrivilege) || FULL_SVC_TEMPLATE_PRIV.equals(templatePrivilege)){
            //Has Service Template privilege
            //Need also to test the full privilege on the outer job
            String outerDpGuid = SSAModelUtil.getExecutableGuidForSvcTemplate(templateGuid);
            return privilegeOnSvcTemplate && checkPrivilegeOnRsc((Connection)null,outerDpGuid, JobPrivilege.FULL_JOB.toString());
        }

        else if (VIEW_SVC_TEMPLATE_PRIV.equals(templatePrivilege)){
             //Has Service Template privilege
            //Need also to test the view privilege on the outer job
            String outerDpGuid = SSAModelUtil.getExecutableGuidForSvcTemplate(templateGuid);
            return privilegeOnSvcTemplate && checkPrivilegeOnRsc((Connection)null,outerDpGuid, JobPrivilege.VIEW_JOB.toString());

        }

        return privilegeOnSvcTemplate;

    }//checkPrivilegeOnSvcTemplate

    /**
     * Forwards to the four-argument overload with a null Connection.
     */
    public static boolean checkPrivilegeOnTarget(String targetName, String targetType, String privilege) throws SQLException{
        return checkPrivilegeOnTarget((Connection)null, targetName, targetType, privilege);
    }

    public static boolean checkPrivilegeOnTarget(Connection conn,String targetName, String targetType, String privilege) throws SQLException{
        return PrivilegesUtil.checkPrivilegeOnTarget(conn,targetName, targetType, privilege);
    }

    public static boolean checkPrivilegeOnTarget(Connection conn,String guid, String privilege) throws SQLException{
        return PrivilegesUtil.checkPrivilegeOnTarget(conn,guid, privilege);
    }
    public static boolean checkPrivilegeOnRsc(Connection conn,String rscGuid, String privilege) throws SQLException{
        return PrivilegesUtil.checkPrivilegeOnRsc(conn,rscGuid, privilege);
    }
    public static boolean checkSystemPrivilege(String privilege) throws SQLException{
        return PrivilegesUtil.checkSystemPrivilege((Connection)null,privilege);
    }
    public static boolean checkSystemPrivilege(Connection conn,String privilege) throws SQLException{
        return PrivilegesUtil.checkSystemPrivilege(conn,privilege);
    }
    public static boolean hasRole(String roleName) throws SQLException{
        return PrivilegesUtil.hasRole(roleName);
    }



    /**
     * A null or blank guid does nothing. Otherwise the grant runs as CLOUD_ENGINE_USER, so it does
     * not depend on the privileges of the calling user; exceptions from the call reach the caller.
     */
    public static void grantJobPrivToSsaAdmin(final String submissionGuid) throws Exception{

        if (submissionGuid!= null && !submissionGuid.trim().isEmpty()){
            final String guid = submissionGuid;
            EMSecurityContext.getSecurityContext().doWorkAsUser(CLOUD_ENGINE_USER, new EMWork() {
                public void doWork() throws Exception {
                    Connection conn = null;
                    CallableStatement cal = null;
                    try {
                        EMSecurityContext.getSecurityContext();
                        conn = EMSecurityContext.getConnection();
                        cal = conn.prepareCall(GRANT_PRIV_TO_ROLE);
                        cal.setString(1,SSA_ADMIN);
                        cal.setString(2,MANAGE_JOB_PRIV);
                        cal.setString(3,guid);
                        cal.setInt(4,1);
                        cal.execute();
                    }finally {
                        // Unlike the data-store methods, this work opens its own connection, so it
                        // closes the connection together with the statement.
                        JDBCUtil.close(conn, cal);
                    }
                }
            });

        }
    }//grantJobPrivToSsaAdmin



    /**
     * Null or blank user or role returns false without switching identity. Otherwise SsaXaasWorker
     * runs as userName, and the answer is the one-argument check evaluated inside that context.
     */
    public static boolean hasRole(String userName, String roleName) throws Exception{

        if (userName==null||userName.trim().isEmpty() || roleName==null||roleName.trim().isEmpty())
            return false;

        //Map a user to a work that tells if the user has the role
        EMSecurityContext sc = EMSecurityContext.getSecurityContext();

        SsaXaasWorker worker = new SsaXaasWorker(roleName);

        sc.doWorkAsUser(userName, worker);

        return worker.hasAccess();
    }

    /**
     * Static nested, so it holds no reference to an outer instance; hasAccess starts false and
     * stays false unless doWork runs and the role check succeeds.
     */
    public static class SsaXaasWorker implements EMWork{
        private String roleName = null;
        private boolean hasAccess = false;

        public SsaXaasWorker(String role){
            this.roleName = role;
        }

        @Override
        public void doWork() throws Exception {
            // The unqualified call resolves to the enclosing class's one-argument static hasRole,
            // since the worker declares no method of that name.
            hasAccess = hasRole(this.roleName);
        }

        public boolean hasAccess(){
            return hasAccess;
        }
    }




}
