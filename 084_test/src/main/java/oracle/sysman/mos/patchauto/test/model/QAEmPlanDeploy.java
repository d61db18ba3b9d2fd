/*
 * Checks with JUnit 4 that submitting a deployment through EmPlanDao leaves a plan in the
 * deploy-in-progress status. setUp runs once: it logs into EM, makes the context current, and
 * takes its JDBC connection and user. It then creates a root ADF application module and builds an
 * en-US EmPlanDao, storing them in static fields. The test submits the deploy for a fixed plan
 * GUID with a new Schedule and reads the status once through PlanUtils over the shared connection.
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

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class QAEmPlanDeploy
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
    // Exceptions are printed and reported as a setup failure; the AssertionError from each failing
    // assertTrue is an Error, so it escapes this catch unchanged.
    try
    {
      Util.initConfigManager();
      Util.initConnectionService();
      Util.initAuditManager();

      // A null context fails setUp here, and the tests in the class then do not run.
      QAEmPlanDeploy.sc = EMLoginService._doEMLogin("sysman", "PASSWORD", null);

      if (QAEmPlanDeploy.sc == null)
      {
        Assert.assertTrue("Security context is null", false);
      }

      QAEmPlanDeploy.cs = QAEmPlanDeploy.sc.getCredentialService();

      if (QAEmPlanDeploy.cs == null)
      {
        Assert.assertTrue("Credential service is null", false);
      }

      // Installs the login context as current before the connection and DAO are obtained.
      EMSecurityContext.setSecurityContext(QAEmPlanDeploy.sc);

      conn = QAEmPlanDeploy.sc.getConnection();
      emUser = QAEmPlanDeploy.sc.getEMUser();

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
      // Uses the same definition and configuration as the other plan tests in this package.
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

  @SuppressWarnings("boxing")
  @Test
  public void doTestPerformDeploy() throws SQLException, PatchBusinessException
  {
    FacesContext fc = FacesContext.getCurrentInstance();
    // This local ServletContext hides the static security-context field sc for the rest of the
    // method.
    ServletContext sc = null;
    String         planName = "plan6";
    // The analysis, pre-deploy and switch-back tests use the same plan GUID, so all four act on
    // one plan and each starts from whatever status the last run left.
    String         planId = "01338462067528";
    // Built with the default constructor; no fields are set on it before it is passed to
    // performDeploy.
    Schedule       schedule = new Schedule();
    if (planId != null)
    {

      daoObj.performDeploy(planId, schedule);
      // Read once, right after performDeploy returns, so the assertion holds only if
      // DEPLOY_INPROGESS is already stored by then and nothing has moved the plan on; a null
      // status throws NullPointerException at equals.
      DeployablePlanStatus planStatus = PlanUtils.getPlanStatus(planId, conn);
      Assert.assertTrue("Submit Deploy Succeeded", planStatus.equals(DeployablePlanStatus.DEPLOY_INPROGESS));

    }
  }
}
