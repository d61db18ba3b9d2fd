/*
 * Checks with JUnit 4 that submitting a switch-back through EmPlanDao leaves a plan in the
 * switch-back-in-progress status. setUp runs once: it logs into EM, fetches the credential
 * service, makes the context current, and keeps its connection and user. It then creates a root
 * ADF application module and an en-US EmPlanDao in static fields. The test submits for a fixed
 * plan GUID with a new Schedule and reads the status once over the shared connection. tearDown
 * then releases the application module.
 */
package oracle.sysman.mos.patchauto.test.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import oracle.jbo.ApplicationModule;
import oracle.jbo.client.Configuration;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sch.Schedule;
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

public class QAEmPlanSwitchBack
{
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
    // Exceptions are printed and reported as a setup failure; each assertTrue(..., false) throws
    // AssertionError, an Error that this catch does not intercept.
    try
    {
      Util.initConfigManager();
      Util.initConnectionService();
      Util.initAuditManager();

      // Every later setUp step reads from this context, so null here fails the class before the
      // test runs.
      QAEmPlanSwitchBack.sc = EMLoginService._doEMLogin("sysman", "PASSWORD", null);

      if (QAEmPlanSwitchBack.sc == null)
      {
        Assert.assertTrue("Security context is null", false);
      }

      // Only checked for null; nothing else in this class reads the credential service.
      QAEmPlanSwitchBack.cs = QAEmPlanSwitchBack.sc.getCredentialService();

      if (QAEmPlanSwitchBack.cs == null)
      {
        Assert.assertTrue("Credential service is null", false);
      }

      EMSecurityContext.setSecurityContext(QAEmPlanSwitchBack.sc);

      conn = QAEmPlanSwitchBack.sc.getConnection();
      emUser = QAEmPlanSwitchBack.sc.getEMUser();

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
      // Released by tearDown; the definition and configuration match the other plan tests here.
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
      
      privUserName = "ADFUSER1";
    }

    catch (Exception e)
    {
      e.printStackTrace();
      Assert.assertTrue("setup failed", false);
    }

  }

  /**
   * Runs once after the test and releases the root application module created in setUp.
   */
  @AfterClass
  public static void tearDown()
  {
    // Guards against a setUp that failed before the module was created; nulling the field stops a
    // repeated release.
    if (service != null)
    {
      Configuration.releaseRootApplicationModule(service, true);
      service = null;
    }
  }

  @Test
  public void doTestPerformSwitchBack() throws SQLException, PatchBusinessException
  {
    FacesContext fc = FacesContext.getCurrentInstance();
    // This local ServletContext hides the static security-context field sc inside this method.
    ServletContext sc = null;
    Schedule       schedule = new Schedule();
    String         planName = "plan6";
    // Shared with the analysis, deploy and pre-deploy tests, so the plan's status before this call
    // is whatever the previous run left.
    String         planId = "01338462067528";
    if (planId != null)
    {

      // The default-constructed Schedule is passed without any field set.
      daoObj.performSwitchBack(planId, schedule);
      // Read once, straight after performSwitchBack returns, so the assertion needs
      // SWITCH_BACK_INPROGESS to be stored already; a null status throws NullPointerException at
      // equals rather than failing the assertion.
      DeployablePlanStatus planStatus = PlanUtils.getPlanStatus(planId, conn);
      Assert.assertTrue("Submit Switch Back Succeeded", planStatus.equals(DeployablePlanStatus.SWITCH_BACK_INPROGESS));

    }
  }
}
