/*
 * Runs a JUnit 4 check that plan analysis started through EmPlanDao ends with the plan in CLEAN
 * status. setUp runs once: it logs into EM, makes the resulting security context current, and
 * takes its JDBC connection and user name. It then creates a root ADF application module and
 * builds an en-US EmPlanDao, keeping everything in static fields that the test reads. The test
 * starts analysis for a fixed plan GUID and polls the plan's status over the shared connection
 * until it changes. tearDown releases the application module afterwards.
 */
package oracle.sysman.mos.patchauto.test.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;

import oracle.jbo.ApplicationModule;
import oracle.jbo.client.Configuration;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.plans.PlanAnalysisResult;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.auth.EMLoginService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emmos.mos.patch.da.EmPlanDao;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;
import oracle.sysman.mos.patchauto.util.PlanUtils;
import oracle.sysman.test.util.Util;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class QAEmPlanAnalysis
{
  /**
   * Filled once by setUp and shared by the test; the credential service, connection and user name
   * all come from this login result.
   */
  private static EMSecurityContext           sc      = null;
  private static Connection                  conn    = null;
  private static EMCredentialService         cs      = null;
  private static ApplicationModule           service;
  private static EmPlanDao                   daoObj  = null;
  private static String                      planGuid = null, emUser = null;
  private static DeployablePlanDetails       deplDetails = null;
  private static String                      privUserName = null;

  @SuppressWarnings("boxing")
  @BeforeClass
  public static void setUp()
  {
    // Checked and runtime exceptions below are printed and turned into a failure by the catch;
    // each assertTrue(..., false) throws AssertionError, which is an Error, so it passes through
    // that catch unchanged.
    try
    {
      Util.initConfigManager();
      Util.initConnectionService();
      Util.initAuditManager();

      // Every later step in setUp derives from this context, so a null result fails the class
      // before any test runs.
      QAEmPlanAnalysis.sc = EMLoginService._doEMLogin("sysman", "PASSWORD", null);

      if (QAEmPlanAnalysis.sc == null)
      {
        Assert.assertTrue("Security context is null", false);
      }

      QAEmPlanAnalysis.cs = QAEmPlanAnalysis.sc.getCredentialService();

      if (QAEmPlanAnalysis.cs == null)
      {
        Assert.assertTrue("Credential service is null", false);
      }

      // Makes the login context current before the connection, application module and DAO are set
      // up.
      EMSecurityContext.setSecurityContext(QAEmPlanAnalysis.sc);

      conn = QAEmPlanAnalysis.sc.getConnection();
      emUser = QAEmPlanAnalysis.sc.getEMUser();

      if (conn == null)
      {
        Assert.assertTrue("failed to get connection: connection is null", false);
      }

      if (emUser == null)
      {
        Assert.assertTrue("failed to get user name: user is null", false);
      }

      String amDef = "oracle.sysman.emSDK.core.me.model.applicationModule.TargetModelAM";
      String config = "TargetModelAMLocal";
      // Creates a root application module from the given definition and configuration; tearDown
      // releases it with remove set to true.
      service = (ApplicationModule)Configuration.createRootApplicationModule(amDef, config);
      if (service == null)
      {
        Assert.assertTrue("failed to get service object: service is null", false);
      }

      Locale bLocale = new Locale("en", "US");
      daoObj = new EmPlanDao(bLocale);

      if (daoObj == null)
      {
        Assert.assertTrue("dao object is null: emUser is " + emUser, false);
      }
      else
      {
        Assert.assertTrue("dao object is not null: emUser is " + emUser, true);
      }

      // Assigned only as the last step of setUp, so the test's null check passes only when every
      // earlier step has run.
      planGuid = "01338462067528";
    }

    catch (Exception e)
    {
      e.printStackTrace();
      Assert.assertTrue("setup failed", false);
    }

  }

  /**
   * Runs once after the tests and releases the root application module created in setUp.
   */
  @AfterClass
  public static void tearDown()
  {
    // The null check lets tearDown run after a setUp that stopped before creating the module;
    // clearing the field stops a second release.
    if (service != null)
    {
      Configuration.releaseRootApplicationModule(service, true);
      service = null;
    }
  }

  @SuppressWarnings("boxing")
  @Test
  public void doTestPerformAnalysis() throws SQLException, PatchBusinessException
  {
    if (planGuid != null)
    {

      // Starts the analysis; a null result takes the else branch and fails the test without
      // polling.
      PlanAnalysisResult result = daoObj.performAnalysis(planGuid);
      DeployablePlanStatus planStatus = null;
      DeployablePlanStatus newPlanStatus = null;
      if (result != null)
      {
        // The status read right after the call is the baseline that the loop compares against.
        planStatus = PlanUtils.getPlanStatus(planGuid, conn);
        // poll until the analysis moves the plan to another status
        do
        {
          // Re-reads with no pause and no limit on attempts, so the test keeps running while the
          // stored status equals the baseline; enum constants compare correctly by identity here.
          newPlanStatus = PlanUtils.getPlanStatus(planGuid, conn);
        }while(newPlanStatus == planStatus);  
        // Only the first status that differs from the baseline is checked: a baseline followed by
        // some other status and then CLEAN fails on that other status; a null status throws
        // NullPointerException at equals.
        Assert.assertTrue("Perform Analysis Succeeded", newPlanStatus.equals(DeployablePlanStatus.CLEAN));
      }
      else
      {
        Assert.assertTrue("Perform Analysis Failed: " + newPlanStatus, false);
      }

    }
  }

}
