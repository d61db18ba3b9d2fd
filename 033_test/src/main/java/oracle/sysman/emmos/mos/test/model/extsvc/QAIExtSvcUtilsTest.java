/*
 * Exercises ExtSvcUtils against a live EM login. The tests check that the framework factory
 * returns it and that its online-mode checks follow the mode set through the MOS helper and the
 * HTTP facade. They also check that its session map holds the MOS session once one is opened, and
 * its answers on super user and software library. A further test checks that the registered MOS
 * application runs in production mode. Every test except testIExtSvcUtils logs into EM first.
 */
package oracle.sysman.emmos.mos.test.model.extsvc;

import java.sql.Connection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.mos.fwk.extsvc.common.IExtSvcUtils;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.registry.ServiceRegistry;
import oracle.mos.fwk.foundation.registry.data.Application;
import oracle.mos.fwk.foundation.util.TypedName;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpFacade;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.MOSHttpFacadeFactory;
import oracle.sysman.emSDK.core.mos.IMOSHelper;
import oracle.sysman.emSDK.core.mos.MOSHelperFactory;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emmos.mos.model.extsvc.ExtSvcUtils;
import oracle.sysman.emmos.mos.test.util.QAMOSHttpBase;

import org.junit.Assert;
import org.junit.Test;

public class QAIExtSvcUtilsTest extends QAMOSHttpBase
{

  @Test
  public void testIExtSvcUtils() throws Exception
  {
    IExtSvcUtils extSvcUtils = (IExtSvcUtils)Maf.createInstance(IExtSvcUtils.class);
    Assert.assertTrue(
        "IExtSvcUtils implementation returned is not correct",
        (extSvcUtils instanceof ExtSvcUtils));
  }

  @Test
  public void testBackgroundIsOnlineMode() throws Exception
  {
    // Starts the cache service in the servlet context, passing the same class name in both
    // positions, before the EM login and the mode changes.
    ServiceUtil.initService(getServletContext(),
        "oracle.sysman.emSDK.svc.cache.CacheManager",
        "oracle.sysman.emSDK.svc.cache.CacheManager");

    performEMLogin();

    HttpServletRequest request = getHttpServletRequest();
    ExtSvcUtils extSvcUtils = new ExtSvcUtils();
    EMSecurityContext.getSecurityContext();
    Connection conn = EMSecurityContext.getConnection();
    IMOSHelper mosHelper = MOSHelperFactory.newInstance();
    // The mode is set false through IMOSHelper and then true through IMOSHttpFacade, so both
    // writers must change the value that isOnlineMode(conn) reads for both assertions to pass.
    mosHelper.setOnlineMode(request, false);
    Assert.assertFalse("Online mode should be false", extSvcUtils.isOnlineMode(conn));
    IMOSHttpFacade httpFacade = MOSHttpFacadeFactory.createMOSHttpFacade();
    httpFacade.setOnlineMode(request, true);
    Assert.assertTrue("Online mode should be true", extSvcUtils.isOnlineMode(conn));  
  }
  
  @Test
  public void testIsOnlineMode() throws Exception
  {
    ServiceUtil.initService(getServletContext(),
        "oracle.sysman.emSDK.svc.cache.CacheManager",
        "oracle.sysman.emSDK.svc.cache.CacheManager");

    performEMLogin();

    HttpServletRequest request = getHttpServletRequest();
    ExtSvcUtils extSvcUtils = new ExtSvcUtils();
    IMOSHelper mosHelper = MOSHelperFactory.newInstance();
    mosHelper.setOnlineMode(request, false);
    // Same sequence as the test above, but through the no-argument isOnlineMode, which must find
    // the mode without being given a connection.
    Assert.assertFalse("Online mode should be false", extSvcUtils.isOnlineMode());
    IMOSHttpFacade httpFacade = MOSHttpFacadeFactory.createMOSHttpFacade();
    httpFacade.setOnlineMode(request, true);
    Assert.assertTrue("Online mode should be true", extSvcUtils.isOnlineMode());
  }

  @Test
  public void testGetExtSvcSession() throws Exception
  {
    performEMLogin();
    ExtSvcUtils extSvcUtils = new ExtSvcUtils();
    // Before a MOS session exists the map must be empty; after getMOSSession it must hold exactly
    // one entry.
    Assert.assertTrue("Return from getExtSvcSession should be empty", extSvcUtils.getExtSvcSession().isEmpty());
    MOSSession mosSession = getMOSSession();
    Map<TypedName, Object> sessionMap = extSvcUtils.getExtSvcSession();
    Assert.assertTrue("Return from getExtSvcSession should have one entry", (sessionMap.size() == 1));
    Iterator iter = sessionMap.values().iterator();
    MOSSession returnedSession = null;
    // The loop keeps the last value, which with a single entry is that one session; any value that
    // is not a MOSSession fails the assertion.
    while (iter.hasNext())
    {
      Object o = iter.next();
      Assert.assertTrue("No MOSSesion returned", (o instanceof MOSSession));
      returnedSession = (MOSSession)o;
    }
    Assert.assertTrue(
        "Usernames do not match",
        mosSession.getMOSLoginId().equals(returnedSession.getMOSLoginId()));
    // Arrays.equals compares the password contents, not the array identity.
    Assert.assertTrue(
        "Passwords do not match",
        Arrays.equals(mosSession.getMOSPassword(), returnedSession.getMOSPassword()));
  }

  @Test
  public void testIsSuperUser() throws Exception
  {
    performEMLogin();
    ExtSvcUtils extSvcUtils = new ExtSvcUtils();
    Assert.assertTrue("EM User should be super user", extSvcUtils.isSuperUser());
  }

  @Test
  public void testIsSoftwareLibrayConfigured() throws Exception
  {
    performEMLogin();
    ExtSvcUtils extSvcUtils = new ExtSvcUtils();
    // The assertion passes only when no software library is configured in the test EM.
    Assert.assertFalse("Software Library is not configured", extSvcUtils.isSoftwareLibraryConfigured());
  }
  
  @Test
  public void testMosApplication() throws Exception
  {
    performEMLogin();
    // Reads the application from the registry singleton; the test passes only when dev mode is off
    // and the default environment is exactly "prod".
    ServiceRegistry registry = ServiceRegistry.getIntance();
    Application app = registry.getApplication();
    Assert.assertFalse("MOS Application should not be in dev mode: ", app.isDevMode());
    Assert.assertTrue("MOS Application default app env should be prod: ", app.getDefaultAppEnv().equals("prod"));
  }
}
