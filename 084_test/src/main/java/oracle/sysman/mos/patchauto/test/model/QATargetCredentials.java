/*
 * Asks the framework factory for the PlanDao interface and checks that the instance it returns is
 * an EmPlanDao.
 */
package oracle.sysman.mos.patchauto.test.model;

import java.sql.Connection;

import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.model.User;
import oracle.mos.patch.dao.PlanDao;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emmos.mos.patch.da.EmPlanDao;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.test.core.mos.util.QAMOSBase;

import org.junit.Assert;
import org.junit.Test;

public class QATargetCredentials  extends QAMOSBase
{

  private static EMSecurityContext sc = null;
  private static EmPlanDao         daoObj      = null;
  private static Connection        conn        = null;
  private static String            planGuid    = null;                          // Plan id
  private static String            emUser      = null;
  private static DeployablePlanDetails deplDetails = null;
 
  private static User user = null;

  
  /**
   * 
   * @description This test case checks that the PlanDao implementation created by the framework is an EmPlanDao
   */
    @Test
    public void testPlanDAO() throws Exception 
    {
      
    // The cast throws ClassCastException for any other implementation, which errors the test, so
    // the instanceof assertion can fail only when the factory returns null.
    daoObj = (EmPlanDao) Maf.createInstance(PlanDao.class);
    Assert.assertTrue("PlanDao implementation returned is  correct", (daoObj instanceof EmPlanDao));
    
    }
}
