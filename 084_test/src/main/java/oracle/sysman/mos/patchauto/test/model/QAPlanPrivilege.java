/*
 * Integration tests for the privilege list of one patch plan, run through a logged-in repository
 * user. setUp logs in, installs the security context, takes a database connection, sets a
 * framework user with two CSI entries, creates an application module and fetches the plan DAO,
 * keeping all of these in static fields. testGetPrivileges resolves the plan id from a plan name
 * and caches the plan's privilege details, and the other tests read that cached id.
 * runDeletePlanPrivs loads the details itself if none are cached, removes one user's entry through
 * editPlan, then re-reads the plan through testPrivUser to check that the user is gone.
 */
package oracle.sysman.mos.patchauto.test.model;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import oracle.jbo.ApplicationModule;
import oracle.jbo.client.Configuration;
import oracle.mos.fwk.foundation.registry.IServiceManager;
import oracle.mos.fwk.foundation.registry.ServiceManager;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.model.CSI;
import oracle.mos.fwk.model.FwkModelConstants;
import oracle.mos.fwk.model.User;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.EditPlanContext;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.auth.EMLoginService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emmos.mos.patch.da.EmPlanDao;
import oracle.sysman.mos.patchauto.model.context.EditDeployablePlanContext;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.model.entities.PrivUser;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.model.enums.PlanPrivilege;
import oracle.sysman.mos.patchauto.model.results.AddPrivInfoResult;
import oracle.sysman.mos.patchauto.model.results.DeployablePlanDetailsResult;
import oracle.sysman.mos.patchauto.test.dao.QAEmPlanDao;
import oracle.sysman.mos.patchauto.util.PlanUtils;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class QAPlanPrivilege
{
  private static EMSecurityContext                     sc           = null;
  private static Connection                            conn         = null;
  private static EMCredentialService                   cs           = null;
  private static ApplicationModule                     service;
  private static EmPlanDao                             daoObj       = null;
  /**
   * Set by testGetPrivileges from the plan name; the other tests use it as the plan key and see
   * null if that test has not run yet.
   */
  private static String                                planGuid     = null;                          // Plan id
  private static String                                emUser       = null;
  /**
   * Cached by testGetPrivileges and overwritten by each testPrivUser call; runDeletePlanPrivs
   * edits its privilege list.
   */
  private static DeployablePlanDetails                 deplDetails  = null;
  /**
   * Name of the privilege entry that runDeletePlanPrivs removes, set at the end of setUp and
   * matched ignoring case.
   */
  private static String                                privUserName = null;

  /**
   * 
   * @description This test case basically checks whether login into DB is working fine or not
   */

  @BeforeClass
  public static void setUp()
  {
    // Failed asserts throw AssertionError, which is an Error, so they pass through catch
    // (Exception) and fail setup with their own message; only thrown exceptions reach the generic
    // "setup failed" path.
    try
    {
      QAPlanPrivilege.sc = EMLoginService._doEMLogin("sysman", "sysman", null);

      if (QAPlanPrivilege.sc == null)
      {
        Assert.assertTrue("Security context is null", false);
      }

      QAPlanPrivilege.cs = QAPlanPrivilege.sc.getCredentialService();

      if (cs == null)
      {
        Assert.assertTrue("Credential service is null", false);
      }

      // Installed before the argument-free static EMSecurityContext.getConnection call below,
      // which depends on the context set here.
      EMSecurityContext.setSecurityContext(QAPlanPrivilege.sc);

      QAPlanPrivilege.conn = EMSecurityContext.getConnection();
      QAPlanPrivilege.emUser = sc.getEMUser();
      // The connection and the user name are both read before either is checked, and a null for
      // either one stops setup.
      if (conn == null)
      {
        Assert.assertTrue("failed to get connection: connection is null", false);
      }
      if (QAPlanPrivilege.emUser == null)
      {
        Assert.assertTrue("failed to get user name: user is null", false);
      }

      // This framework User is separate from the EM login above.
      User user = new User();
      // Set the Oracle Support login  
     
      user.setLoginName("PATCHQA_USER1@MAIL.EXAMPLE".toUpperCase());
      List<CSI> csis = new ArrayList<CSI>();
      CSI csi = new CSI();
      // Set the CSI numbers this user is associated as a customer contact
      csi.setOrgNumber("967377337");
      csi.setCsi("15367107");
      csis.add(csi);
      CSI csi2 = new CSI();
      csi2.setOrgNumber("967302417");
      csi2.setCsi("15748586");
      csis.add(csi2);
      // Add all the CSIs this user is associated as a customer contact
      user.setCsis(csis);
      // Make this information available to the entire framework
      MafThreadLocal.set(FwkModelConstants.CURRENT_USER, user);

      String amDef = "oracle.sysman.emSDK.core.me.model.applicationModule.TargetModelAM";
      String config = "TargetModelAMLocal";

      // Built from the local configuration name; a null result fails setup, and tearDown releases
      // the module.
      service = Configuration.createRootApplicationModule(amDef, config);
      if (service == null)
      {
        Assert.assertTrue("failed to get service object: service is null", false);
      }

      Locale bLocale = new Locale("en", "US");
      ResourceBundleUtil.setLocale(bLocale);

      IServiceManager serviceManager = ServiceManager.getInstance();
      serviceManager.initializeServices();

      // The DAO comes from a test helper, not from the framework factory that QATargetCredentials
      // checks.
      QAPlanPrivilege.daoObj = QAEmPlanDao.getEmPlanDao();
      
      if (QAPlanPrivilege.daoObj == null)
      {
        Assert.assertTrue("dao object is null: emUser is " + QAPlanPrivilege.emUser, false);
      }
      else
      {
        // Asserting true never fails, so only the null branch above can stop setup at this point.
        Assert.assertTrue("dao object is not null: emUser is " + QAPlanPrivilege.emUser, true);
      }
      
     privUserName = "ADFUSER1"; 

    }
    catch (Exception e)
    {
      e.printStackTrace();
      Assert.assertTrue("setup failed", false);
    }

  }

  /**
   * 
   * @description This test case checks that the user privileges of the plan can be retrieved
   */

@Test
  public void testGetPrivileges()
  {
    try
    {
      String planName = "patchauto_sidb_plan1";
      if (QAPlanPrivilege.conn == null)
      {
        Assert.assertTrue("failed to get connection: connection is null", false);
      }
      // Looks up the plan id by name over the shared connection and stores it for the tests that
      // run later.
      QAPlanPrivilege.planGuid = PlanUtils.getPlanGuid(planName, QAPlanPrivilege.conn);
      if (QAPlanPrivilege.planGuid == null)
      {
        Assert.assertTrue("plan id is null", false);
      }
      // Only the PLAN_PRIVS subset of a PATCH plan is requested, so the result is checked only for
      // its privilege list.
      DeployablePlanDetailsResult planResult = daoObj.getDeployablePlanDetails(QAPlanPrivilege.planGuid,
                                                                               DeployablePlanSubsetType.PLAN_PRIVS,
                                                                               PlanType.PATCH);
      
       deplDetails = planResult.getDeployablePlanDetails();
      
      // A null list and an empty list both fail, so the plan must have at least one privilege
      // entry.
      if(deplDetails.getPlanPrivileges() == null || deplDetails.getPlanPrivileges().size() == 0)
      Assert.assertTrue("Failed to get user privileges on the plan", false);
    }

    catch (Exception e)
    {

      // Any exception is turned into a failure naming the plan id, including a
      // NullPointerException when planResult or its details come back null.
      Assert.assertTrue("Exception occured in EmPlanDao getDeploymentOptions service: " + QAPlanPrivilege.planGuid, false);
      e.printStackTrace();
    }

  }

  /**
   * Re-reads the plan's privileges and checks whether privUserName has an entry, matching names
   * ignoring case. isAvailableInRepos chooses whether presence or absence is required, and
   * checkForPrivilege also requires a matching entry whose privilege is privilegeName. For
   * example, runDeletePlanPrivs passes false, false, null, which asserts only that the user is
   * absent.
   */
  private void testPrivUser(String privUserName, boolean isAvailableInRepos, boolean checkForPrivilege,
                            PlanPrivilege privilegeName)
  {

    boolean isUserPresent = false;
    boolean privilegeMatches = false;
    
    try
    {
      
      if (QAPlanPrivilege.conn == null)
      {
        Assert.assertTrue("failed to get connection: connection is null", false);
      }

      if (QAPlanPrivilege.planGuid == null)
      {
        Assert.assertTrue("plan id is null", false);
      }
     
      DeployablePlanDetailsResult planResult = daoObj.getDeployablePlanDetails(QAPlanPrivilege.planGuid,
                                                                               DeployablePlanSubsetType.PLAN_PRIVS,
                                                                               PlanType.PATCH);
       // Overwrites the shared deplDetails, so later readers see the plan as it stands after any
       // edit.
       deplDetails = planResult.getDeployablePlanDetails();
       
      if(deplDetails.getPlanPrivileges() == null || deplDetails.getPlanPrivileges().size() == 0)
     Assert.assertTrue("Failed to get user privileges on the plan", false);
      
      // If names repeat, isUserPresent is set by any match and privilegeMatches by any match whose
      // privilege also agrees.
      Iterator it = deplDetails.getPlanPrivileges().iterator();
      while(it.hasNext())
      {
        PrivUser privUser = (PrivUser)it.next();
        if(privUserName.equalsIgnoreCase(privUser.getName()))
        {
          isUserPresent = true;
          // Check if the retrieved user has the correct privilege value
          if(privilegeName == privUser.getPrivilege())
          {
            privilegeMatches = true;
          }
        }
      }
      
      // These asserts sit inside the try, but AssertionError is not an Exception, so a failure
      // here carries its own message, not the catch block's.
      if(isAvailableInRepos)
        Assert.assertTrue("User is not available in the Repository but it is required ", isUserPresent);
      else
        Assert.assertTrue("User is available in the Repository but should not be present ", !isUserPresent);
      
      if(checkForPrivilege)
        Assert.assertTrue("User Privilege does not Match ", privilegeMatches);
      
    }
    catch (Exception e)
    {

      Assert.assertTrue("Exception occured in EmPlanDao getDeploymentOptions service: " + QAPlanPrivilege.planGuid, false);
      e.printStackTrace();
    }

  }


  /**
   * 
   * @description This test case checks that the information needed to add a privilege can be retrieved
   */
 @Test
  public void testAddPrivInfo()
  {
    try
    {

      // Uses the plan id cached by testGetPrivileges, so this test depends on that value having
      // been set first.
      AddPrivInfoResult result = daoObj.getInfoToAddPriv(QAPlanPrivilege.planGuid, "");

      // Both the plan's current privileges and the list of users must be non-empty; if either is
      // null or empty, the test fails with the same message.
      if (result.getPlanPrivs() == null || result.getPlanPrivs().size() == 0)
      {
        Assert.assertTrue("failed to get user info for add privilege use case", false);
      }
      if(result.getUsers() == null || result.getUsers().size() == 0)
        Assert.assertTrue("failed to get user info for add privilege use case", false);
    }

    catch (Exception e)
    {
      Assert.assertTrue("Exception occured in getInfoToAddPriv() in EmPlanDao service: " + e.getMessage(), false);
      e.printStackTrace();
    }

  }

 @Test
 public void runDeletePlanPrivs() throws Exception
 {
   try{
     // Loads planGuid and deplDetails when they are not cached yet, so this test does not rely on
     // testGetPrivileges having run before it.
     if (deplDetails == null)
     {
       testGetPrivileges();
     }
     List<PrivUser> allPlanPrivileges = deplDetails.getPlanPrivileges(); 
     PrivUser selectedPrivUser = null;
     // Visits every entry and keeps the last one whose name matches privUserName, ignoring case.
     Iterator it = deplDetails.getPlanPrivileges().iterator();
     while(it.hasNext())
     {
       PrivUser privUser = (PrivUser)it.next();
       if(privUserName.equalsIgnoreCase(privUser.getName()))
       {
         selectedPrivUser = privUser;
       }
     }
    
     //Delete the Plan privilege
     allPlanPrivileges.remove(selectedPrivUser);
     // Only the privilege list is set on this new details object, and getEditContext also copies
     // deployment options and impacted targets, so those carry whatever a new
     // DeployablePlanDetails holds.
     DeployablePlanDetails editDet = new DeployablePlanDetails();
     editDet.setPlanPrivileges(allPlanPrivileges);
     EditPlanContext epc = getEditContext(editDet);
     epc.setPlanId(QAPlanPrivilege.planGuid);
     // Any return code other than SUCCESS fails the test before the check below.
     PlanResult rs = QAPlanPrivilege.daoObj.editPlan(epc);   
     if (!rs.getReturnCode().equals(PlanReturnCode.SUCCESS))
     {
       Assert.assertTrue("runDeletePlanPrivs", false);
     }
     // Re-reads the plan and asserts that privUserName is absent; the privilege value is not
     // checked.
     testPrivUser(privUserName, false, false, null);
   }
   catch(Exception e)
   {
     Assert.assertTrue("Exception occured in runDeletePlanPrivs()  "+e.getMessage(), false);
     e.printStackTrace();
   }
 }
  
  /**
   * Sets every entry in the list to the privilege that PlanPrivilege.fromString parses from
   * privilegeValue; entries change in place, and nothing is sent to the DAO.
   */
  private void updatePrivilegeValues( List<PrivUser> selectedPrivList, String privilegeValue)
  {
    
    Iterator it = selectedPrivList.iterator();
    while(it.hasNext())
    {
      PrivUser privUser = (PrivUser)it.next();
      privUser.setPrivilege(PlanPrivilege.fromString(privilegeValue));
    }
  }
  
  /**
   * Copies the three parts of details into the details object of a new EditDeployablePlanContext,
   * which must already exist after construction. It returns the context as an EditPlanContext so
   * it can be passed to editPlan.
   */
  private EditPlanContext getEditContext(DeployablePlanDetails details)
  {
    EditDeployablePlanContext depc = new EditDeployablePlanContext();
    depc.getDeplDetails().setDeploymentOptions(details.getDeploymentOptions());
    depc.getDeplDetails().setPlanPrivileges(details.getPlanPrivileges());
    depc.getDeplDetails().setImpactedTargets(details.getImpactedTargets());
    return depc;
  }
  
  /**
   * Runs once after all tests; setting service to null makes a second call do nothing.
   */
  @AfterClass
  public static void tearDown()
  {
    if (service != null)
    {
      Configuration.releaseRootApplicationModule(service, true);
      service = null;
    }
  }
  

}
