/*
 * Tests the HTTP-level facade: the same session is returned for a request, online mode reads the
 * same twice, saved preferred credentials give a session on a fresh request, and two concurrent
 * creations give distinct sessions. Each @Test passes a doTest* method name to QAHelper.doTest and
 * wraps any checked exception in a RuntimeException, so JUnit records a failure. Requests come
 * from getHttpServletRequest in the base class. The multithreaded test submits its callables to a
 * cached thread pool held in a static field.
 */
package oracle.sysman.emmos.mos.test.facade;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.MOSFacadeFactory;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpFacade;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.MOSHttpFacadeFactory;
import oracle.sysman.emmos.mos.test.util.QAHelper;
import oracle.sysman.emmos.mos.test.util.QAMOSHttpBase;
import oracle.sysman.emmos.mos.ui.util.MOSHttpUtils;

import org.junit.Assert;
import org.junit.Test;

public class QAIMOSHttpFacade extends QAMOSHttpBase
{
  /**
   * Being static, this one pool serves every instance of the class; a cached pool creates threads
   * on demand and reuses idle ones.
   */
  private static ExecutorService execService = Executors.newCachedThreadPool();

  public QAIMOSHttpFacade()
  {
  }

  @Test
  public void testMOSSession()
  {
    // Exceptions are rethrown, so JUnit reports this test as failing when it
    // fails.
    try {
      QAHelper.doTest(this, "doTestMOSSession");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void doTestMOSSession() throws Exception
  {
    IMOSHttpFacade httpFacade = MOSHttpFacadeFactory.createMOSHttpFacade();

    String[] creds = getMOSUserCredentials();
    String mosUserId = creds[0];
    char[] mosPassword = creds[1].toCharArray();

    // With false, this first session is created without storing the credentials as preferred ones.
    boolean saveAsPreferred = false;
    HttpServletRequest request = getHttpServletRequest();
    MOSSession mosSession = httpFacade.createMOSSession(request, mosUserId, mosPassword, saveAsPreferred);
    Assert.assertNotNull("MOS user email cannot be null.", mosSession.getMOSUser().getEmail());

    //Now call to get MOSSession
    MOSSession cachedMosSession = httpFacade.getMOSSession(request);
    // assertSame compares identity, so getMOSSession must return the very object that
    // createMOSSession built for the same request.
    Assert.assertSame("MOSSession is not being cached.", mosSession, cachedMosSession);

    // A second request object stands for a different HTTP session, so it must not share the first
    // session.
    HttpServletRequest request2 = getHttpServletRequest();

    //Remember the currently saved MOS preferred credentials, if any
    MOSSession mosSession2 = httpFacade.getMOSSession(request2);
    String savedUserId = null;
    char[] savedPassword = null;

    if (mosSession2 != null) {
      savedUserId = mosSession2.getMOSLoginId();
      savedPassword = mosSession2.getMOSPassword();
    }

    saveAsPreferred = true;
    // With true, the credentials are stored as preferred, so a third fresh request must get a
    // session whose user email matches.
    mosSession2 = httpFacade.createMOSSession(request2, mosUserId, mosPassword, saveAsPreferred);
    HttpServletRequest request3 = getHttpServletRequest();
    MOSSession mosSession3 = httpFacade.getMOSSession(request3);
    Assert.assertNotNull("MOS session should not be null.", mosSession3);
    Assert.assertEquals(
      "email must be same",
      mosSession2.getMOSUser().getEmail(),
      mosSession3.getMOSUser().getEmail());
    // Two sessions built from the same credentials on different requests must still be distinct
    // objects.
    Assert.assertNotSame("MOSSession for different HTTP sessions must be different.", mosSession, mosSession2);
    IMOSFacade facade = MOSFacadeFactory.createMOSFacade();
    Connection conn = MOSHttpUtils.getConnection(request3);

    // Leaves the stored credentials as they were before the test: it saves back the earlier pair,
    // or deletes the stored pair when none existed.
    if (savedUserId != null) {
      //Restore the previously saved MOS preferred credentials
      facade.saveMOSPreferredCredentials(conn, savedUserId, savedPassword);
    }
    else {
      //Delete the MOS credentials
      facade.deleteMOSPreferredCredentials(conn);
    }
  }

  @Test
  public void testOnlineMode()
  {
    try {
      QAHelper.doTest(this, "doTestOnlineMode");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void doTestOnlineMode() throws Exception
  {
    HttpServletRequest request = getHttpServletRequest();
    IMOSHttpFacade facade = MOSHttpFacadeFactory.createMOSHttpFacade();
    boolean online = false;
    boolean online2 = false;
    online = facade.isOnlineMode(request);
    // Two calls on the same request must agree; whether the mode is online or offline is not
    // checked.
    online2 = facade.isOnlineMode(request);
    Assert.assertEquals("Online mode must be same.", Boolean.valueOf(online), Boolean.valueOf(online2));
  }

  @Test
  public void testMultiThreadMOSSession()
  {
    try {
      QAHelper.doTest(this, "doTestMultiThreadMOSSession");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void doTestMultiThreadMOSSession() throws Exception
  {
    List<Callable<MOSSession>> callableList = new ArrayList<Callable<MOSSession>>();
    HttpServletRequest request = getHttpServletRequest();
    // Both callables share one request object, so this checks that concurrent creations on the
    // same request still give separate sessions.
    Callable<MOSSession> callable = createCreateMOSSessionCallable(request);
    callableList.add(callable);
    callable = createCreateMOSSessionCallable(request);
    callableList.add(callable);
    // invokeAll blocks until both callables finish and returns their futures in the order of the
    // list.
    List<Future<MOSSession>> futureList = execService.invokeAll(callableList);

    MOSSession mosSession1 = null;
    MOSSession mosSession2 = null;

    // get rethrows an exception from a callable as an ExecutionException, which fails the test.
    mosSession1 = futureList.get(0).get();
    mosSession2 = futureList.get(1).get();

    Assert.assertNotSame("MOSSession must not be same", mosSession1, mosSession2);
  }

  /**
   * The anonymous class captures request, so the parameter must stay effectively final; each call
   * builds its own facade and reads the credentials again.
   */
  private Callable<MOSSession> createCreateMOSSessionCallable(HttpServletRequest request)
  {
    Callable<MOSSession> callable = new Callable<MOSSession>() {
        public MOSSession call() throws MOSException
        {
          IMOSHttpFacade httpFacade = MOSHttpFacadeFactory.createMOSHttpFacade();
          String[] creds = getMOSUserCredentials();
          String mosUserId = creds[0];
          char[] mosPassword = creds[1].toCharArray();
          boolean saveAsPreferred = false;
          MOSSession mosSession = httpFacade.createMOSSession(request, mosUserId, mosPassword, saveAsPreferred);

          return mosSession;
        }
      };
    return callable;
  }

}
