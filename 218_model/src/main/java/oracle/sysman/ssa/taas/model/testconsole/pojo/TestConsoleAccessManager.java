package oracle.sysman.ssa.taas.model.testconsole.pojo;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.testconsole.dao.TestConsoleDAO;

/**
 * This class manages access controls to Test, Asset, Environments and Test Drivers
 */
public class TestConsoleAccessManager
{
  private static final Logger _logger = Logger.getLogger (TestConsoleAccessManager.class);
  @SuppressWarnings ("compat")
  private TestConsoleDAO dao = null;
  
  public TestConsoleAccessManager ()
  { 
    dao = new TestConsoleDAO ();
  }

  /**
   * Checks "Edit" and "Delete" test privileges on the test for login user based on the testId 
   * 
   * @param testId long
   * @return true if login user has "Edit" and "Delete" privileges on the test; false otherwise 
   * @throws Exception
   */
  @SuppressWarnings ("compat")
  public boolean hasTestEditDeletePriv (long testId) throws Exception
  {
    // The context is set inside the try so that the finally always clears it, even when the test
    // lookup or a privilege check throws.
    try 
    {
      // Ensure setting user context
      TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale ());
      
      // The manager is picked by the test's type before the test is read; a lookup failure
      // surfaces as a TestConsoleException handled below.
      Test test = TestConsoleManager.getInstanceByTestId (testId).getTest (testId);
      if (null == test)
      {
        return false;
      }
      
      String curUser = EMSecurityContext.getSecurityContext ().getEMUser ();
      String testOwner = test.getOwner ();
      String testGuid = test.getTestGuid ();
  
      // don't set false. user might have object level privilege   
      if (!curUser.equals (testOwner) && !TaasPrivilege.hasObjectPrivilege (testGuid, "FULL_TAAS_TEST"))
        return false;
      
      return true;
    } 
    catch (TestConsoleException e)
    {
      // Error code 204 is mapped to "no privilege". Any other TestConsoleException code is
      // swallowed too and also ends in false at the final return.
      if (204 == e.getErrorCode ())
        return false;
    }
    finally
    {
      // Ensure that thread is not tied to any previous context
      TaasContext.clearContext();
    }

    // Reached only when a TestConsoleException was caught, whatever its code.
    return false;
  }
  
  /**
   * Checks "Share" test privileges on the test for login user based on the testId 
   * 
   * @param testId long
   * @return true if login user has "Edit" and "Delete" privileges on the test; false otherwise 
   * @throws Exception
   */
  public boolean hasTestSharePriv (long testId) throws Exception
  {
    // Sharing uses exactly the edit/delete rule, so anyone who can edit or delete a test can also
    // share it.
    return hasTestEditDeletePriv (testId); 
  }
  
  /**
   * Checks "Edit" and "Delete" test privileges on the trial for the login user
   * 
   * @param trial Trial
   * @return true if login user has "Edit" and "Delete" privileges on the trial; false otherwise
   * @throws Exception
   */
  @SuppressWarnings ("compat")
  public boolean hasTrialEditDeletePriv (Trial trial) throws Exception
  {
    // A null trial, for example one the id lookup did not find, is refused before any context is
    // set.
    if (null == trial)
    {
      return false;
    }
    
    try
    {
      // Ensure setting user context
      TaasContext.setContext (EMSecurityContext.getConnection(), NLSUtil.getClientLocale ());

      String curUser = EMSecurityContext.getSecurityContext ().getEMUser ();
      String trialOwner = trial.getOwner();
      
      // don't set false. user might have full any test privilege.
      if (!curUser.equals (trialOwner) && !TaasPrivilege.hasPrivilege ("FULL_ANY_TAAS_TEST"))
        return false;
      
      return true;
    }
    finally
    {
      // Ensure that thread is not tied to any previous context
      TaasContext.clearContext();
    }
  }
  
  /**
   * Checks "Edit" and "Delete" test privileges on the trial for the login user based on the trial ID
   * 
   * @param trialId long
   * @return true if login user has "Edit" and "Delete" privileges on the trial; false otherwise
   * @throws Exception
   */
  public boolean hasTrialEditDeletePriv (long trialId) throws Exception
  {
    // Any lookup failure propagates to the caller rather than becoming false, and the lookup runs
    // before the overload sets a user context.
    Trial trial = TestConsoleManager.getInstanceByTrialId (trialId).getTrial (trialId);

    return hasTrialEditDeletePriv (trial);
  }

  /**
   * Checks whether the login user has create asset privileges either on any asset or in the asset class
   * 
   * @return true if login user has create asset privileges; false otherwise
   * @throws Exception
   */
  @SuppressWarnings ("compat")
  public boolean hasAssetCreatePriv () throws Exception
  {
    try
    {
      // Ensure setting user context
      TaasContext.setContext (EMSecurityContext.getConnection(), NLSUtil.getClientLocale ());
      
      // Either global privilege is enough; there is no per-object check because the asset does not
      // exist yet.
      if (!TaasPrivilege.hasPrivilege ("CREATE_ANY_TAAS_ASSET") &&
          !TaasPrivilege.hasPrivilege ("FULL_ANY_TAAS_ASSET"))
        return false;
      
      return true;
    }
    finally
    {
      // Ensure that thread is not tied to any previous context
      TaasContext.clearContext ();
    }
  }
  
  /**
   * Checks "Edit" and "Delete" asset privileges on the asset for the login user based on the testAssetId 
   *
   * @param assetId long
   * @return true if login user has "Edit" and "Delete" privileges on the asset; false otherwise
   * @throws Exception
   */
  @SuppressWarnings ("compat")
  public boolean hasAssetEditDeletePriv (long assetId) throws Exception
  {
    try
    {
      // Ensure setting user context
      TaasContext.setContext (EMSecurityContext.getConnection(), NLSUtil.getClientLocale ());
  
      TestAsset asset = null;
      // A failed lookup is logged and treated as "no privilege" instead of being rethrown, unlike
      // the test check above.
      try
      {
        asset = TestConsoleManager.getInstanceByTestAssetId (assetId).getTestAsset (assetId);
      }
      catch (TestConsoleException te)
      {
        _logger.warning ("Exception accessing Asset details. Asset not accessible" + te);
      }
      
      if (null == asset)
      {
        return false;
      }
      
      String curUser = EMSecurityContext.getSecurityContext ().getEMUser ();
      String assetOwner = asset.getOwner ();
      String assetGuid = asset.getAssetGuid ();
      // don't set false. user might have object level privilege   
      if (!curUser.equals (assetOwner) && !TaasPrivilege.hasObjectPrivilege (assetGuid, "FULL_TAAS_ASSET"))
        return false;
      
      return true;
    }
    finally
    {
      // Ensure that thread is not tied to any previous context
      TaasContext.clearContext ();
    }
  }
  
  /**
   * Returns the list of principals i.e. users or roles to who test is shared with.
   * 
   * @param testId long
   * @return List of users or roles(EMUserRolePrincipal) to who test is shared with. The list is empty if the test is not shared.
   * @throws Exception
   */
  @SuppressWarnings ("compat")
  public List<EMUserRolePrincipal> getSharedUserRoleofTest (long testId) throws Exception
  {
    List<EMUserRolePrincipal> objPrincipalList = new ArrayList<EMUserRolePrincipal> ();

    try
    {
      // The test is read before any context is set; the context is set only once a GUID is known,
      // and the finally clears it either way.
      Test test = TestConsoleManager.getInstanceByTestId (testId).getTest (testId);
      if (null != test)
      {
        String objGuid = test.getTestGuid ();
        if (null != objGuid)
        {
          // Ensure setting user context
          TaasContext.setContext (EMSecurityContext.getConnection(), NLSUtil.getClientLocale ());
          
          EMSecurityContext sc = EMSecurityContext.getSecurityContext ();
          EMUserRoleService service = sc.getUserRoleService();
          // All users and roles are listed and filtered locally, so the result holds principal
          // objects rather than bare names.
          List<EMUserRolePrincipal> allPrincipals = service.getPrincipals(EMUserRoleService.EMPrincipalTypeFilter.USER_ROLE, null, null);

          List<String> roles = TaasPrivilege.retrieveObjectRoles(objGuid, 
                                                                 "EM_TAAS_TESTS", 
                                                                 "VIEW_TAAS_TEST");
          List<String> users = TaasPrivilege.retrieveObjectUsers(objGuid, 
                                                                 "EM_TAAS_TESTS", 
                                                                 "VIEW_TAAS_TEST");
          
          for (EMUserRolePrincipal principal : allPrincipals)
          {
            String principalName = principal.getPrincipalName();
            // Each name matched is removed from its list, so a principal is added once even if it
            // is listed again. A name found among the roles is not checked against the users.
            if (null != roles && roles.contains (principalName))
            {
              objPrincipalList.add (principal);
              roles.remove (principalName);
            }
            else if (null != users && users.contains (principalName))
            {
              objPrincipalList.add (principal);
              users.remove (principalName);
            }
          }
        }
      }
    }
    catch(TestConsoleException e)
    {
      // Error code 204 yields the list built so far, which is usually empty; any other code is
      // passed on to the caller.
      if (204 == e.getErrorCode ())
        return objPrincipalList;
      throw e;
    }
    finally
    {
      // Ensure that thread is not tied to any previous context
      TaasContext.clearContext ();
    }

    return objPrincipalList;
  }

  /**
   * Returns the list of principals i.e. users or roles which have view access to the same environment, asset and test driver of the input test.
   * 
   * @param testId long
   * @return List of users of roles(EMUserRolePrincipal) to who test can be shared
   * @throws Exception
   */
  @SuppressWarnings ("compat")
  public List<EMUserRolePrincipal> getCanShareUserRoleforTest (long testId) throws Exception
  {
    try
    {
      List<EMUserRolePrincipal> objPrincipalList = new ArrayList<EMUserRolePrincipal> ();

      // get test's environment, asset and test driver
      Test test = null;
      try 
      {
        // A failed test lookup returns an empty list instead of throwing; later lookups for the
        // environment, asset and driver may still throw.
        test = TestConsoleManager.getInstanceByTestId (testId).getTest (testId);
      }
      catch (TestConsoleException te)
      {
        _logger.warning ("Exception accessing Test details. Asset not accessible" + te);
        return objPrincipalList;
      }
      // A test with no GUID cannot be shared, so it also yields an empty list.
      String testObjGuid = (null != test) ? test.getTestGuid() : null;
      
      if (null != test && null != testObjGuid)
      {
        long envId = test.getEnvironmentId();
        long assetId = test.getAssetId();
        long drvId = test.getTestDriverId ();
  
        // The lists start empty so that the role and user checks below run safely even before
        // either branch fills them.
        String envObjGuid = "";
        List<String> envRoles = new ArrayList<String> ();
        List<String> envUsers = new ArrayList<String> ();
        
        // Ensure setting user context
        TaasContext.setContext (EMSecurityContext.getConnection(), NLSUtil.getClientLocale ());
        
        EMSecurityContext sc = EMSecurityContext.getSecurityContext ();
        EMUserRoleService service = sc.getUserRoleService();
 
        // get principals with access to environment which test belongs to
        if (-1 != envId)
        {
          // The environment id is narrowed to int here; an id above Integer.MAX_VALUE would wrap
          // around.
          Environment env = EnvironmentManager.getInstance ().getEnvByID((int)envId);
          envObjGuid = env.getGUID();
          envRoles = TaasPrivilege.retrieveObjectRoles(envObjGuid, 
                                                       "EM_TAAS_ENVIRONMENT", 
                                                       "VIEW_TAAS_ENVIRONMENT");
          envUsers = TaasPrivilege.retrieveObjectUsers(envObjGuid, 
                                                       "EM_TAAS_ENVIRONMENT", 
                                                       "VIEW_TAAS_ENVIRONMENT");
          
          // Members of roles that can view the environment count as environment users, so a user
          // who gets access only through a role still matches the check below.
          envUsers.addAll (TaasPrivilege.retrieveUsersforRole (envRoles));
          
        }
        else
        {
          String sysGuid = test.getString (TestConsoleConstants.SYSTEM_GUID);
          
          // Uses the connection that was just placed in the TaasContext, so this branch must run
          // after setContext.
          envRoles = TaasPrivilege.retrieveRolesforSystem (sysGuid, TaasContext.getContext ().getConnection ());
          envUsers = TaasPrivilege.retrieveUsersforSystem (sysGuid, TaasContext.getContext ().getConnection ());
          envUsers.addAll (TaasPrivilege.retrieveUsersforRole (envRoles));
        }
        
        //get principals with access to asset which test belongs to
        TestAsset asset = TestConsoleManager.getInstanceByTestAssetId (assetId).getTestAsset(assetId);
        String assetObjGuid = asset.getAssetGuid();
        List<String> assetRoles = TaasPrivilege.retrieveObjectRoles(assetObjGuid, 
                                                                    "EM_TAAS_ASSETS", 
                                                                    "VIEW_TAAS_ASSET");
        List<String> assetUsers = TaasPrivilege.retrieveObjectUsers(assetObjGuid, 
                                                                    "EM_TAAS_ASSETS", 
                                                                    "VIEW_TAAS_ASSET");
        // As for the environment, role members are folded into the asset's user list.
        assetUsers.addAll (TaasPrivilege.retrieveUsersforRole (assetRoles));

        //get principals with access to testdriver which test belongs to
        TestDriver td = TestDriverManager.getInstance ().getTestDriver (drvId);
        String tdObjGuid = td.getGUID ();
        List<String> tdRoles = TaasPrivilege.retrieveObjectRoles(tdObjGuid, 
                                                                 "EM_TAAS_TEST_DRV", 
                                                                 "VIEW_TAAS_TD");
        List<String> tdUsers = TaasPrivilege.retrieveObjectUsers(tdObjGuid, 
                                                                 "EM_TAAS_TEST_DRV", 
                                                                 "VIEW_TAAS_TD");
        // As for the environment, role members are folded into the test driver's user list.
        tdUsers.addAll (TaasPrivilege.retrieveUsersforRole (tdRoles));  

        // get all users or roles who has access to all of the above things, i.e. environment, asset and test driver
        List<EMUserRolePrincipal> allPrincipals = service.getPrincipals (EMUserRoleService.EMPrincipalTypeFilter.USER_ROLE, null, null);        
  
        ArrayList<String> testUsers = new ArrayList<String> ();
        // The current user and the test owner are excluded from the users, so the list offers only
        // other people to share with. Roles are not filtered this way.
        testUsers.add (EMExecutionContext.getExecutionContext ().getEMUser ());
        testUsers.add(test.getOwner());
        
        for (EMUserRolePrincipal principal : allPrincipals)
        {
          String principalName = principal.getPrincipalName();
          // A principal qualifies only if it can view all three of the environment, asset and test
          // driver. Roles are matched against role lists and users against the enlarged user
          // lists.
          if (envRoles.contains (principalName) && assetRoles.contains (principalName) && tdRoles.contains (principalName))
          {
            objPrincipalList.add (principal);
          }
          else if (envUsers.contains (principalName) && assetUsers.contains (principalName) && tdUsers.contains (principalName) && !testUsers.contains (principalName))
          {
              objPrincipalList.add (principal);
          }
        }
      }
  
      return objPrincipalList;
    }
    finally
    {
      // Ensure that thread is not tied to any previous context
      TaasContext.clearContext ();
    }
  }
  
  /**
   * Grants "View" test privileges on the test to specified users and roles
   * 
   * @param testId long
   * @param grantees List of principals (EMUserRolePrincipal)
   * @throws Exception
   */
  public void shareTesttoUserRole (long testId, List<EMUserRolePrincipal> grantees) throws Exception
  {
    try
    {
      // A missing test makes this a silent no-op. A null grantees list throws a
      // NullPointerException before any grant is made.
      Test test = TestConsoleManager.getInstanceByTestId (testId).getTest(testId);
      if (null != test)
      {
        String testGuid = test.getTestGuid();
        List<String> granteeNames = new ArrayList<String> ();
        
        for (EMUserRolePrincipal grantee : grantees)
        {
          granteeNames.add (grantee.getPrincipalName());
        }
        
        // Ensure setting user context
        TaasContext.setContext (EMSecurityContext.getConnection(), NLSUtil.getClientLocale ());
        
        // Grants VIEW_TAAS_TEST by principal name only, so users and roles with the same name are
        // not told apart.
        TaasPrivilege.grantPrivileges(testGuid, "VIEW_TAAS_TEST", granteeNames);
      }
    }
    finally
    {
      // Ensure that thread is not tied to any previous context
      TaasContext.clearContext ();
    }
  } 
  
  /**
   * Removes "View" test privileges on the test from the specified users and roles
   * 
   * @param testId long
   * @param grantees List of principals (EMUserRolePrincipal)
   * @throws Exception
   */
  public void unShareTestfromUserRole (long testId, List<EMUserRolePrincipal> grantees) throws Exception
  {
    try
    {  
      // As with sharing, a missing test does nothing and nothing signals it to the caller.
      Test test = TestConsoleManager.getInstanceByTestId (testId).getTest(testId);
      if (null != test)
      {
        String testGuid = test.getTestGuid();
        List<String> granteeNames = new ArrayList<String> ();
        
        for (EMUserRolePrincipal grantee : grantees)
        {
          granteeNames.add (grantee.getPrincipalName());
        }
        
        // Ensure setting user context
        TaasContext.setContext (EMSecurityContext.getConnection(), NLSUtil.getClientLocale ());
        
        // Revokes only VIEW_TAAS_TEST; other privileges the grantees hold on the test are left as
        // they are.
        TaasPrivilege.removePrivileges(testGuid, "VIEW_TAAS_TEST", granteeNames);
      }
    }
    finally
    {
      // Ensure that thread is not tied to any previous context
      TaasContext.clearContext ();
    }
  }
  
  /**
   * Checks whether the test can be deleted
   * 
   * @param testId long
   * @return true if test can be deleted; false otherwise
   * @throws Exception
   */
  @SuppressWarnings ("compat")
  public boolean canDeletetest (long testId) throws Exception
  {
    try
    {
      // Ensure setting user context
      TaasContext.setContext (EMSecurityContext.getConnection(), NLSUtil.getClientLocale ());
      
      // Every DAO call below runs under the user context, which is cleared again on return or on
      // failure.
      return this.dao.canDeleteTest (testId);
    }
    finally
    {
      // Ensure that thread is not tied to any previous context
      TaasContext.clearContext ();
    }
  }

  /**
   * Checks whether the asset can be deleted
   * 
   * @param assetId long
   * @return true if asset can be deleted; false otherwise
   * @throws Exception
   */
  @SuppressWarnings ("compat")
  public boolean canDeleteAsset (long assetId) throws Exception
  {
    try
    {
      // Ensure setting user context
      TaasContext.setContext (EMSecurityContext.getConnection(), NLSUtil.getClientLocale ());
      
      return this.dao.canDeleteAsset (assetId);
    }
    finally
    {
      // Ensure that thread is not tied to any previous context
      TaasContext.clearContext ();
    }
  }
  
  /**
   * Checks whether the test driver can be deleted
   * 
   * @param tdId long
   * @return true if the test driver can be deleted; false otherwise
   * @throws Exception
   */
  @SuppressWarnings ("compat")
  public boolean canDeleteTestDriver (long tdId) throws Exception
  {
    try
    {
      // Ensure setting user context
      TaasContext.setContext (EMSecurityContext.getConnection(), NLSUtil.getClientLocale ());
      
      return this.dao.canDeleteTestDriver (tdId);
    }
    finally
    {
      // Ensure that thread is not tied to any previous context
      TaasContext.clearContext ();
    }
  }
  
  /**
   * Checks whether the environment can be deleted
   * 
   * @param envId long
   * @return true if the environment can be deleted; false otherwise
   * @throws Exception
   */
  @SuppressWarnings ("compat")
  public boolean canDeleteEnvironment (long envId) throws Exception
  {
    try
    {
      // Ensure setting user context
      TaasContext.setContext (EMSecurityContext.getConnection(), NLSUtil.getClientLocale ());
      
      return this.dao.canDeleteEnvironment (envId);
    }
    finally
    {
      // Ensure that thread is not tied to any previous context
      TaasContext.clearContext ();
    }
  }

  /**
   * Checks whether the environment instance can be deleted
   * 
   * @param envInstName String
   * @return true if the environment instance can be deleted; false otherwise
   * @throws Exception
   */
  @SuppressWarnings ("compat")
  public boolean canDeleteEnvironmentInstance (String envInstName) throws Exception
  {
    try
    {
      // Ensure setting user context
      TaasContext.setContext (EMSecurityContext.getConnection(), NLSUtil.getClientLocale ());
      
      return this.dao.canDeleteEnvironmentInstance (envInstName);
    }
    finally
    {
      // Ensure that thread is not tied to any previous context
      TaasContext.clearContext ();
    }
  }
  
  /**
   * Checks whether the test driver instance can be deleted
   * 
   * @param tdInstName String
   * @return true if the test driver instance can be deleted; false otherwise
   * @throws Exception
   */
  @SuppressWarnings ("compat")
  public boolean canDeleteTestDriverInstance (String tdInstName) throws Exception
  {
    try
    {
      // Ensure setting user context
      TaasContext.setContext (EMSecurityContext.getConnection(), NLSUtil.getClientLocale ());
      
      return this.dao.canDeleteTestDriverInstance (tdInstName);
    }
    finally
    {
      // Ensure that thread is not tied to any previous context
      TaasContext.clearContext ();
    }
  }
  
  /**
   * Deletes the test
   * 
   * @param testId long
   * @return true if the test is deleted successfully; false otherwise
   * @throws Exception
   */
  @SuppressWarnings ("compat")
  public boolean deleteTest (long testId) throws Exception
  {
    // This list is never filled or read.
    List<String> testGuidList = new ArrayList<String> ();
    boolean bDeleted = false;

    try
    {
      // Ensure setting user context
      TaasContext.setContext (EMSecurityContext.getConnection(), NLSUtil.getClientLocale ());
       
      // Reports the DAO result as is; no privilege or deletability check is made here, so callers
      // must call the check methods first.
      bDeleted = this.dao.deleteTest (testId);
    }
    finally
    {
      // Ensure that thread is not tied to any previous context
      TaasContext.clearContext ();
    }

    return bDeleted;
  }
}
