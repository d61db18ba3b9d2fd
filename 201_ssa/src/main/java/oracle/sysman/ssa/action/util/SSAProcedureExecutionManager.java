package oracle.sysman.ssa.action.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.ppc.job.PpcInternalJobManager;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ValidationException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobPrivilege;
import oracle.sysman.emSDK.sch.Schedule;

public final class SSAProcedureExecutionManager
{
  private static final Logger LOGGER = LoggerFactory.getLogger(SSAProcedureExecutionManager.class);

  private static final String CLOUD_ENGINE_USER = "CLOUD_ENGINE_USER";
  private static final String SSA_DP_STATUS_CALLBACK_PROCEDURE = "EM_SSA_XAAS.DP_STATUS_CHANGE_UPDATE";
  private static final String CDP_GUID_ATTR = "XAAS.CDP_GUID";
  private static final String JOB_SECURITY_CLASS = "JOB";
  
  private static final String EM_SSA_USER = "EM_SSA_USER";
  private static final String EM_USER = "EM_USER";
  private static final String EM_CLOUD_ADMINISTRATOR = "EM_CLOUD_ADMINISTRATOR";
  private static final String EM_SSA_ADMINISTRATOR = "EM_SSA_ADMINISTRATOR";
  
  private static final String GET_CLOUD_SSA_ADMIN_USERS_SQL = "SELECT user_name FROM gc_user_roles where role_name = ?";
  
  private static final String GET_CURRENT_EM_USER = "select gc$user.GET_CURRENT_EM_USER from dual";
  private static final String CHECK_ROLE = "SELECT gc$user.check_role(?) from dual";
  private static final int HAS_ROLE=2;
  
  private static final int MAX_JOB_NAME = 64;
  
  /**
   * A private constructor, should never be called
   */
  private SSAProcedureExecutionManager()
  {
  }
  
  /**
   * Submit a Cloud DPS procedure 
   * @param conn 
   * @param procConfig
   * @param instanceName
   * @return
   * @throws ValidationException
   * @throws PAFException
   * @throws SQLException
   */
  public static String submitProcedure(final Connection           conn, 
                                       final ProcedureConfiguration procConfig, 
                                       final String               instanceName) throws ValidationException, 
                                                                                       PAFException, 
                                                                                       SQLException
  {   
    final ProcedureManagerFactory factory = ProcedureManagerFactory.instance(conn);
    final ProcedureManager procMgr = factory.getManager();
    
    // Save the procedure configuration, to get a unique guid
    procMgr.saveProcedureConfiguration(procConfig);
    
    final String cdpGUID = procConfig.getGUID(); 
    
    String submissionGUID= null;
    
    // Submit the procedure, with the instance name if one is given
    if (instanceName == null)
    {
      submissionGUID = procMgr.submitProcedure(CLOUD_ENGINE_USER, procConfig);
    }
    else
    {
      submissionGUID = procMgr.submitProcedure(CLOUD_ENGINE_USER, procConfig, instanceName); 
    }
    
    // Register the status callback
    PpcInternalJobManager.registerJobDPCallback(submissionGUID, SSA_DP_STATUS_CALLBACK_PROCEDURE);
    
    // Update the custom attributes with the CDP GUID.   This is needed to be able to reschedule the procedure
    Map<String, String> customAttrs = procMgr.getCustomAttributesForSubmission(submissionGUID); 

    // The submission may have no custom attributes yet, so a new map is created. Existing
    // attributes are kept and passed back, because the whole map is written.
    if (customAttrs == null)
    {
      customAttrs = new HashMap<String, String>();
    }
    
    // Add the CDP GUID custom attributes
    customAttrs.put(CDP_GUID_ATTR, cdpGUID);
    
    procMgr.setCustomAttributeValuesForSubmission(submissionGUID, customAttrs);
    
    // Grant the admins privileges for this procedure so that they can manage it
    try
    {
      // The privilege lookup uses the execution name only in its log messages. The grants
      // themselves come from the roles of the current EM user on conn.
      final ProcedureExecution exec = procMgr.getExecutionBySubmissionID(submissionGUID);
      
      // Get the user and privilege map
      final Map <String, JobPrivilege> privs = getCloudJobAccessGrants(conn, exec.getName());
      
      if(privs != null)
      {
        final List<EMAccessPolicy> policies = new ArrayList<EMAccessPolicy>();
        
        for (final Iterator<String> users = privs.keySet().iterator(); users.hasNext();)
        {
          final String user = users.next();
          final JobPrivilege priv = privs.get(user);
          
          // Create a policy granting the user's privilege on the submission
          final EMAccessPolicy policy = new EMAccessPolicy(JOB_SECURITY_CLASS, user, priv.getName(), submissionGUID);
          
          policies.add(policy);
        }
        
        // The map always holds at least CLOUD_ENGINE_USER unless the caller is that user, so it
        // can be empty only when the submitter is CLOUD_ENGINE_USER and no other admins exist. In
        // that case updatePolicies is not called.
        if (policies.size() > 0)
        {
          EMAccessPolicyManager.updatePolicies(JOB_SECURITY_CLASS, submissionGUID, policies.toArray(new EMAccessPolicy[0]));
        }
      }
    }
    catch (EMAccessPolicyException eape)
    {
      // When this fails, the configuration, the submission, the callback and the custom attributes
      // written above all stay in place.
      LOGGER.error("Error while granting privileges to Cloud admins and SSA admins to be able to manage this procedure execution (submission GUID = " + 
                   submissionGUID + ")", eape);
      
      // Throw PAFException; the procedure configuration and submission are not rolled back
      throw new PAFException("Error while granting privileges to Cloud admins and SSA admins to be able to manage this procedure execution (submission GUID = " +
                             submissionGUID + ")", eape);
    }
    
    return submissionGUID;
  }
  
  
  /**
   * Reschedule the procedure execution by creating a new submission
   * @param conn
   * @param submissionGUID
   * @param schedule
   * @return
   * @throws PAFException
   * @throws ValidationException
   * @throws SQLException
   */
  public static String reschedule(final Connection conn,
                                  final String submissionGUID,
                                  final Schedule schedule) throws PAFException, ValidationException, SQLException
  {
    String newSubmissionGUID = null;
    final ProcedureManagerFactory factory = ProcedureManagerFactory.instance(conn);
    final ProcedureManager procMgr = factory.getManager();
      
    // The method returns null whenever the submission, its CDP attribute or its configuration
    // cannot be found. In each of those cases nothing is submitted or deleted.
    if(submissionGUID != null)
    {
      // Get the CDP GUID   
      final Map<String, String> customAttrs = procMgr.getCustomAttributesForSubmission(submissionGUID); 
      
      if (customAttrs != null)
      {
        final String cdpGUID = customAttrs.get(CDP_GUID_ATTR);
        
        if (cdpGUID != null)
        { 
          // Get the CDP
          final ProcedureConfiguration cdp = procMgr.getProcedureConfiguration(cdpGUID);
          
          if (cdp != null)
          {
            // Set the updated schedule to the CDP
            cdp.setSchedule(schedule);
            
            // Submit the updated procedure configuration
            newSubmissionGUID = SSAProcedureExecutionManager.submitProcedure(conn, cdp, null); 
            
            // If the submit succeeds, delete the old submission
            procMgr.deleteSubmission(submissionGUID, true);
          }
        }
      }
    }

    return newSubmissionGUID;
  }


  /**
   * Register and submit a job, it is assumed that job parameters are set
   * @param job
   * @throws SQLException
   * @throws EMAccessPolicyException
   */
  public static void submitJob(final Job job, boolean asCloudEngineUser) throws SQLException, EMAccessPolicyException
  {
    // This overload uses the execution context's EM user directly, instead of querying gc$user as
    // the connection-only overload does.
    SSAProcedureExecutionManager.submitJob(job, 
                                           asCloudEngineUser, 
                                           EMExecutionContext.getExecutionContext().getConnection(), 
                                           EMExecutionContext.getExecutionContext().getEMUser());
  }
  
  /**
   * Job submission using the given connection and the current EM user
   * @param job
   * @param conn
   * @throws SQLException
   * @throws EMAccessPolicyException
   */
  public static void submitJob(final Job job, boolean asCloudEngineUser, final Connection conn) throws SQLException, EMAccessPolicyException
  {
    // Get the current EM User
    final String emUser = SSAProcedureExecutionManager.getCurrentEMUser(conn);
    
    SSAProcedureExecutionManager.submitJob(job, asCloudEngineUser, conn, emUser);
  }
  
  public static void submitJob(final Job job, boolean asCloudEngineUser, final Connection conn, final String emUser) throws SQLException, EMAccessPolicyException
  {
    // When asCloudEngineUser is false, the job is submitted unchanged, with neither a run-as
    // identity nor grants set here.
    if(asCloudEngineUser)
    {
      if(LOGGER.isDebugEnabled())
      {
        LOGGER.debug("Setting run as idendity as " + CLOUD_ENGINE_USER + " for job " + job.getJobName());
      }
      
      // Set the run as user as CLOUD_ENGINE_USER
      job.setRunAsIdentity(CLOUD_ENGINE_USER);
      
      // Get the access grants for the job
      job.setAccessGrants(getCloudJobAccessGrants(conn, emUser, job.getJobName()));
    }
    
    // Schedule and submit the job
    JobManager.instance().submitJob(conn, job);
  }
  
  /**
   * Internal method to get Cloud administrators, without the skipped user
   * @param conn
   * @param skipUser
   * @return Set<String>
   * @throws SQLException
   */
  private static Set<String> getCloudAdminUsers(final Connection conn, 
                                                final String skipUser) throws SQLException
  {
    return SSAProcedureExecutionManager.getAdminUsers(conn, skipUser, EM_CLOUD_ADMINISTRATOR);
  }
  
  /**
   * Internal method to get SSA administrators, without the skipped user
   * @param conn
   * @param skipUser
   * @return
   * @throws SQLException
   */
  private static Set<String> getSSAAdminUsers(final Connection conn, 
                                              final String skipUser) throws SQLException
  {
    return SSAProcedureExecutionManager.getAdminUsers(conn, skipUser, EM_SSA_ADMINISTRATOR);
  }
  
  /**
   * Method to return set of all user names that has EM_SSA_ADMIN or EM_CLOUD_ADMINISTRATOR role.
   * @param conn : the repostory connection
   * @param skipUser
   * @param skipEM_SSA_USERCheck: if this is true, then also EM_SSA_ADMIN users for will be returned
   * @return Set<String> name of the users with either EM_CLOUD_ADMINISTRATOR or EM_SSA_ADMINISTRATOR role
   * @throws SQLException
   */
  public static Set<String> getAdminUsers(final Connection conn, 
                                          final String skipUser, 
                                          boolean skipEM_SSA_USERCheck) throws SQLException
  {
    // Get the Cloud administrators, skipping the given user
    Set<String>cloudAdminUsers = getCloudAdminUsers(conn, skipUser);

    Set<String> adminsToBeGrantedAccess = null;
    
    // Start with the Cloud administrators, if any
    if(cloudAdminUsers != null)
    {
      // getCloudAdminUsers never returns null, so in practice this branch always runs; the copy
      // keeps the role query's result separate from the SSA users added below.
      adminsToBeGrantedAccess = new HashSet<String>(cloudAdminUsers);
    }
    else
    {
      adminsToBeGrantedAccess = new HashSet<String>();
    }
    
    // Add the SSA administrators if the check is skipped or the current EM user is an SSA user (and not EM_USER)
    if(skipEM_SSA_USERCheck || 
        (!skipEM_SSA_USERCheck && isSSAUser(conn)))
    {
      // Get the SSA administrators, skipping the given user
      final Set<String> ssaclouddminUsers = getSSAAdminUsers(conn, skipUser);
      
      if(ssaclouddminUsers != null)
      {
        adminsToBeGrantedAccess.addAll(ssaclouddminUsers);
      }
    }
    return adminsToBeGrantedAccess;
    
  }
  
  /**
   * Method to return set of all user names that has EM_SSA_ADMIN or EM_CLOUD_ADMINISTRATOR role.
   * @param conn
   * @param skipUser
   * @return Set<String>
   * @throws SQLException
   */
  public static Set<String> getAdminUsers(final Connection conn, 
                                          final String skipUser) throws SQLException
  {
    // This defaults to checking the current user's roles, so SSA admins are included only for
    // SSA-only users.
    return getAdminUsers(conn, skipUser, false);
  }
  
  /**
   * Get Cloud Job access grants for Cloud administrators, for the current EM user
   * @param conn: A valid connection
   * @param jobName: Job name, for just logging purposes
   * @return A Map of users and their privileges
   * @throws SQLException
   */
  public static Map <String, JobPrivilege> getCloudJobAccessGrants(final Connection conn,
                                                                   final String jobName) throws SQLException
  {
    // Get the current EMUser
    final String emUser = getCurrentEMUser(conn);
    
    return getCloudJobAccessGrants(conn, emUser, jobName);
  }
  
  /**
   * Get Cloud Job access grants for Cloud administrators 
   * @param conn: A valid connection
   * @param emUser: EM User
   * @param jobName: Job name, for just logging purposes
   * @return A Map of users and their privileges
   * @throws SQLException
   */
  public static Map <String, JobPrivilege> getCloudJobAccessGrants(final Connection conn,
                                                                   final String emUser,
                                                                   final String jobName) throws SQLException
  {
   // Create an empty map
    final Map <String, JobPrivilege> grants = new HashMap<String, JobPrivilege>();

    // Get the Cloud administrators, skipping the EM user
    Set<String>cloudAdminUsers = getCloudAdminUsers(conn, emUser);
    
    final Set<String> adminUsers = new HashSet<String>();
    
    // We always need to grant the CLOUD_ENGINE_USER here, if the current EM User is not CLOUD_ENGINE_USER    
    if (!CLOUD_ENGINE_USER.equals(emUser))
    {    
      if(LOGGER.isDebugEnabled())
      {
        LOGGER.debug("Granting FULL_JOB privilege to CLOUD_ENGINE_USER for job " + jobName);  
      }
      
      grants.put(CLOUD_ENGINE_USER, JobPrivilege.FULL_JOB);
    }  
    
    // Always grant the full job privilege to Cloud administrators
    for (final String cloudAdminUser : cloudAdminUsers)
    {
      if(LOGGER.isDebugEnabled())
      {
        LOGGER.debug("Granting FULL_JOB privilege to " + cloudAdminUser + " for job " + jobName);
      }
      
      grants.put(cloudAdminUser, JobPrivilege.FULL_JOB);
      adminUsers.add(cloudAdminUser);
    }
    
    // A user counts as SSA-only when they hold EM_SSA_USER but not EM_USER, and this makes two
    // database round trips. Only then do SSA administrators also receive FULL_JOB on the job.
    if(isSSAUser(conn))
    {
      if(LOGGER.isDebugEnabled())
      {
        LOGGER.debug(emUser + " is a SSA only user, granting privilege to SSA Admins");
      }
      
      // Get the SSA administrators, skipping the EM user
      final Set<String> ssaAdminUsers = getSSAAdminUsers(conn, emUser);
      
      // If the current EM user is a SSA user, then tries to grant the SSA administrators
      for(final String ssaAdminUser : ssaAdminUsers)
      {
        // Every grant has the same value, so skipping a user who already holds a grant only avoids
        // a duplicate put and a misleading debug line; the result would be the same without it.
        if(adminUsers.contains(ssaAdminUser))
        {
          if(LOGGER.isDebugEnabled())
          {
            LOGGER.debug(ssaAdminUser + " is also a cloud administrator, skipping job privilege assignment");  
          }
          continue;
        }  
        
        if(LOGGER.isDebugEnabled())
        {
          LOGGER.debug("Granting FULL_JOB privilege to " + ssaAdminUser + " for job " + jobName);
        }
        
        grants.put(ssaAdminUser, JobPrivilege.FULL_JOB);
        adminUsers.add(ssaAdminUser);
      }
    }
    else if(LOGGER.isDebugEnabled())
    {
      LOGGER.debug(emUser + " is not a SSA only user, SSA Admins will not be granted privilege");
    }
    
    return grants;
  }
  
  /**
  * Internal utility for getting a list of admin users given the role
  * @param conn: A valid connection
  * @param skipUser: user name to leave out of the result
  * @param adminRoleName: Administration Role name
  * @return A set of user names
  * @throws SQLException Thrown if there are any DB errors
  */
  private static Set<String> getAdminUsers(final Connection conn,
                                           final String    skipUser,
                                           final String    adminRoleName) throws SQLException
  {
    final Set<String> users = new HashSet<String>();
    
   
    PreparedStatement pStmt = null;
    ResultSet         rSet  = null;
    
    try
    {   
      final String sql =  GET_CLOUD_SSA_ADMIN_USERS_SQL;
      
      pStmt = conn.prepareStatement(sql);

      pStmt.setString(1, adminRoleName);    
      rSet = pStmt.executeQuery();
      
      while (rSet.next())
      {
        users.add(rSet.getString(1));
      }
    }
    finally
    {
      // The statement and result set are closed even when the query throws. The connection belongs
      // to the caller and is not closed.
      JDBCUtil.close( pStmt, rSet);
    }
    
        
    //skip the given user
    users.remove(skipUser);

    return users;
  }
  
  /**
   * Determine if the current EM user has the given role
   * @param conn: A valid connection
   * @param roleName: Role name
   * @return True if the current EM user has the role, False otherwise
   * @throws SQLException Thrown if there are any DB errors
   */
  public static boolean hasRole(final Connection conn,
                                final String roleName) throws SQLException
  {
    boolean hasPriv = false;
    
    // Check the role
    PreparedStatement pstmt = null;
    ResultSet         rset  = null;
    
    try
    {
      pstmt = conn.prepareStatement(CHECK_ROLE);

      pstmt.setString(1, roleName);

      rset = pstmt.executeQuery();

      if (rset.next())
      {
        final int result = rset.getInt(1);

        // check_role reports a role held only by the value HAS_ROLE (2). Any other value, or no
        // row at all, leaves the result false.
        if (result == HAS_ROLE)
        {
          // Set the flag to true
          hasPriv = true;
        }
      }
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }
    
    return hasPriv;
  }
  
  /**
   * Check if the EM user has SSA only user role.   
   * @param conn
   * @return True if the current EM_User has EM_SSA_USER but but no EM_USER role, False otherwise
   * @throws SQLException
   */
   
  private static boolean isSSAUser(final Connection conn) throws SQLException
  {
    // Determine if the current EM_User is a SSA only user
    return SSAProcedureExecutionManager.hasRole(conn, EM_SSA_USER) && !SSAProcedureExecutionManager.hasRole(conn, EM_USER);
  }
  
  /**
   * Get the current EMUser
   * @param conn
   * @return Current EM User
   * @throws SQLException
   */
  private static String getCurrentEMUser(final Connection conn) throws SQLException
  {
    String emUser = null;
    
    Statement stmt = null;
    ResultSet rSet = null;
    
    try
    {   
      final String sql =  GET_CURRENT_EM_USER;
      
      stmt = conn.createStatement();
      
      rSet = stmt.executeQuery(sql);
      
      // Should return 1 row
      if (rSet.next())
      {
        emUser = rSet.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rSet);
    }
    
    return emUser;
  }
}
