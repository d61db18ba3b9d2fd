/*
 * Checks with JUnit 4 that submitting the pre-deploy (prepare) step through EmPlanDao leaves a
 * plan in the pre-deploy-in-progress status. setUp runs once: it logs into EM, makes the context
 * current, and keeps its connection and user. It then creates a root ADF application module and an
 * en-US EmPlanDao in static fields, without fetching a credential service. The test submits for a
 * fixed plan GUID with a new Schedule and reads the status once over the shared connection.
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

public class QAEmPlanPreDeploy
{
  private static EMSecurityContext           sc      = null;
  private static Connection                  conn    = null;
  private static ApplicationModule           service;
  private static EmPlanDao                   daoObj  = null;
  private static String                      planGuid = null, emUser = null;
  private static DeployablePlanDetails       deplDetails = null;
  private static String                      privUserName = null;

  @SuppressWarnings("boxing")
  @BeforeClass
  public static void setUp()
  {
    // Plain exceptions become a printed setup failure; the AssertionError from each failing check
    // is an Error and leaves the catch as it is.
    try
    {
      Util.initConfigManager();
      Util.initConnectionService();
      Util.initAuditManager();

      // The connection and user name below both come from this context, so a null result stops
      // setUp here.
      QAEmPlanPreDeploy.sc = EMLoginService._doEMLogin("sysman", "PASSWORD", null);

      if (QAEmPlanPreDeploy.sc == null)
      {
        Assert.assertTrue("Security context is null", false);
      }

      // Made current before the connection, application module and DAO are obtained.
      EMSecurityContext.setSecurityContext(QAEmPlanPreDeploy.sc);

      conn = QAEmPlanPreDeploy.sc.getConnection();
      emUser = QAEmPlanPreDeploy.sc.getEMUser();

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
  public void doTestPerformPreDeploy() throws SQLException, PatchBusinessException
  {
    FacesContext fc = FacesContext.getCurrentInstance();
    // This local ServletContext hides the static sc field within the method.
    ServletContext sc = null;
    String         planName = "plan6";
    String         planId = "01338462067528";
    // A default-constructed Schedule with nothing set on it.
    Schedule       schedule = new Schedule();
    if (planId != null)
    {

      daoObj.performPreDeploy(planId, schedule);
      // Read once, immediately after performPreDeploy returns, so the test passes only if
      // PRE_DEPLOY_INPROGESS is stored by then; a null status throws NullPointerException instead
      // of failing the assertion.
      DeployablePlanStatus planStatus = PlanUtils.getPlanStatus(planId, conn);
      Assert.assertTrue("Submit Prepare Succeeded", planStatus.equals(DeployablePlanStatus.PRE_DEPLOY_INPROGESS));

    }
  }
}
