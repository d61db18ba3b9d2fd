/*
 * Runs a JUnit integration test that splits one stored patch plan using a live repository
 * connection. A class-level setup logs in, keeps the security context's connection and user name
 * in static fields, and places a framework user with two CSI entries in thread-local storage. It
 * then creates a root application module, sets the bundle locale, starts the service manager and
 * obtains the plan DAO. The single test passes that connection, user name and DAO to the splitter,
 * and teardown releases the module and closes the connection.
 */
package oracle.sysman.mos.patchauto.test;

import java.sql.Connection;
import java.util.ArrayList;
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
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.auth.EMLoginService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emmos.commands.patch.PatchPlanSplitter;
import oracle.sysman.emmos.mos.patch.da.EmPlanDao;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.test.dao.QAEmPlanDao;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;
import oracle.sysman.test.util.Util;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestPatchPlanSplitter {
    private static EMSecurityContext sc                       = null;
    private static Connection        conn                     = null;
    private static EMCredentialService     cs                       = null;
    private static ApplicationModule service                  = null;
    private static EmPlanDao         daoObj                   = null;
    private static String            planGuid                 = null;
    private static String            emUser                   = null;
    private static DeployablePlanDetails    deplDetails              = null;
    private static String privUserName  = null;

    /**
     * Runs once before the test, and its steps depend on each other in order: the connection and
     * user name come from the login result, and the DAO is fetched only after the service manager
     * has started. A null at any check stops the class before later steps use the value.
     */
    @BeforeClass
    public static void setUp()
    {
        try
        {
            Util.initConfigManager();
            Util.initConnectionService();
            Util.initAuditManager();
            sc = EMLoginService._doEMLogin("sysman", "<password>", null);
            if (sc == null)
            {
                // assertTrue with false throws an AssertionError, which is not an Exception, so it
                // passes the catch below and fails setup with this specific message.
                Assert.assertTrue("Security context is null", false);
            }
           
            cs = sc.getCredentialService();
            if (cs == null)
            {
                Assert.assertTrue("Credential service is null", false);
            }
            EMSecurityContext.setSecurityContext(sc);
            conn = sc.getConnection();
            emUser = sc.getEMUser();
          
            if (conn == null)
            {
                Assert.assertTrue("failed to get connection: connection is null", false);
            }
            if (emUser == null)
            {
                Assert.assertTrue("failed to get user name: user is null", false);
            }

            User user = new User();
            user.setLoginName("TESTUSER1@TESTCORP.EXAMPLE".toUpperCase());
            List<CSI> csis = new ArrayList<CSI>();
            CSI csi = new CSI();
            csi.setOrgNumber("967377337");
            csi.setCsi("15367107");
            csis.add(csi);
            CSI csi2 = new CSI();
            csi2.setOrgNumber("967302417");
            csi2.setCsi("15748586");
            csis.add(csi2);
            user.setCsis(csis);
            // The user and its CSI list are stored under CURRENT_USER for the current thread only,
            // so only code running on the setup thread sees them.
            MafThreadLocal.set(FwkModelConstants.CURRENT_USER, user);
            String amDef = "oracle.sysman.emSDK.core.me.model.applicationModule.TargetModelAM";
            String config = "TargetModelAMLocal";
            // The module is built from the definition and configuration names above, and tearDown
            // releases it.
            service = Configuration.createRootApplicationModule(amDef, config);
            if (service == null)
            {
                Assert.assertTrue("failed to get service object: service is null", false);
            }
            // Set the Locale for loading the pop bundles.
            java.util.Locale bLocale = new java.util.Locale("en", "US");
            ResourceBundleUtil.setLocale(bLocale);
            
                IServiceManager serviceManager = ServiceManager.getInstance();
                serviceManager.initializeServices();
            daoObj = QAEmPlanDao.getEmPlanDao();
            if( daoObj == null )
            {
                Assert.assertTrue("dao object is null: emUser is " + emUser, false);
            }
            else
            {
                // This branch only records a passing assertion, so a non-null DAO lets setup go
                // on.
                Assert.assertTrue("dao object is not null: emUser is " + emUser, true);
            }
            privUserName = "ADFUSER1";
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any checked or runtime exception is printed and then turned into a failed assertion,
            // so setup never ends silently with half-set static state.
            Assert.assertTrue("setup failed", false);
        }
    }

    @Test
    public void testPlanSplitter() {
        try {
            // The GUID is held in a static field so that the failure message in the catch block
            // can report which plan was being split.
            planGuid = "E4D334DF1AF3E5BBA624A4E36AB6631A";
            PatchPlanSplitter splitter = new PatchPlanSplitter(planGuid, daoObj);
            // Uses the connection and user name from setUp, so it depends on setUp having
            // completed.
            splitter.split(conn, emUser);
        }
        catch (Exception e) {
            e.printStackTrace();
            Assert.assertTrue("Exception occured in EmPlanDao getDeploymentOptions service: " + planGuid, false);
        }
    }
  
    @AfterClass
    public static void tearDown()
    {
        // The null check covers a setup that failed before the module was created.
        if (service != null)
        {
            Configuration.releaseRootApplicationModule(service, true);
            service = null;
        }
        // The connection is closed last, after the module that was created with it has been
        // released.
        JDBCUtil.close(conn);
        conn = null;
    }
}
