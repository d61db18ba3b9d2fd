/*
 * Exercises the facade in three ways: creating a session from the configured user credentials,
 * querying online mode, and a save, read and delete round trip on preferred credentials. Each
 * JUnit @Test method passes the name of its matching public doTest* method to QAHelper.doTest, so
 * those methods must stay public and their names must match the strings. The database work in the
 * last two tests runs on a private connection that a finally block closes, even when an assertion
 * throws.
 */
package oracle.sysman.emmos.mos.test.facade;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.MOSFacadeFactory;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emmos.mos.model.util.MOSUtils;
import oracle.sysman.emmos.mos.test.util.QAHelper;
import oracle.sysman.emmos.mos.test.util.QAMOSBase;

import org.junit.Assert;
import org.junit.Test;

public class QAIMOSFacade extends QAMOSBase
{
  @Test
  public void testCreateMOSCredentials() throws Exception
  {
    QAHelper.doTest(this, "doTestCreateMOSCredentials");
  }

  public void doTestCreateMOSCredentials() throws Exception
  {
    // Runs the login before the security context is asked for a connection.
    performEMLogin();

    // Get a DB connection
    EMSecurityContext.getSecurityContext();
    Connection conn = EMSecurityContext.getConnection();
    if (conn == null) {
      // Asserting false with a message is how a null connection fails the test here.
      Assert.assertTrue("Failed to get connection: connection is null", false);
    }

    String[] creds = getMOSUserCredentials();
    String mosLoginId = creds[0];
    // The password travels as a char array, and the session is expected to hand back an array with
    // the same contents.
    char[] mosPassword = creds[1].toCharArray();

    IMOSFacade mosFacade = MOSFacadeFactory.createMOSFacade();
    MOSSession mosSession = null;

    mosSession = mosFacade.createMOSSession(mosLoginId, mosPassword);
    Assert.assertEquals(mosLoginId, mosSession.getMOSLoginId());
    assertEqualsCharArray("Actual password and MOSSession password are not same.", mosPassword, mosSession.getMOSPassword());
    // A non-null email shows that the returned session carries user details for the login, not
    // just the login id and password.
    Assert.assertNotNull("Email address cannot be null.", mosSession.getMOSUser().getEmail());
  }

  @Test
  public void testOnlineMode() throws Exception
  {
    QAHelper.doTest(this, "doTestOnlineMode");
  }

  public void doTestOnlineMode() throws Exception
  {
    IMOSFacade mosFacade = MOSFacadeFactory.createMOSFacade();
    Connection conn = MOSUtils.getPrivateConnection();
    boolean onlineMode = false;
    try {
      // Only an exception fails this test, because the mode is printed rather than asserted.
      onlineMode = mosFacade.isOnlineMode(conn);
    }
    finally {
      JDBCUtil.close(conn);
    }

    System.out.println("***** Online Mode: " + onlineMode);
  }

  @Test
  public void testCredentials() throws Exception
  {
    QAHelper.doTest(this, "doTestCredentials");
  }

  public void doTestCredentials() throws Exception
  {
    Connection conn = null;

    try {
      IMOSFacade mosFacade = MOSFacadeFactory.createMOSFacade();
      conn = MOSUtils.getPrivateConnection();

      // Remember the existing preferred credentials so they can be restored afterwards
      String defaultUser = null;
      char[] defaultPassword = null;
      Object[] creds = null;

      // A null result means no preferred credentials were stored, so defaultUser stays null and
      // nothing is restored at the end.
      if ((creds = mosFacade.getMOSPreferredCredentials(conn)) != null) {
        defaultUser = (String)creds[0];
        defaultPassword = (char[])creds[1];
      }

      String mosUserName = "testUser";
      char[] mosPassword = "testPassword".toCharArray();

      mosFacade.saveMOSPreferredCredentials(conn, mosUserName, mosPassword);
      creds = mosFacade.getMOSPreferredCredentials(conn);
      Assert.assertEquals("Credential: user name not saved correctly.", mosUserName, creds[0]);
      assertEqualsCharArray("Credential: password not saved correctly.", mosPassword, (char[])creds[1]);

      // Delete the preferred credentials.
      mosFacade.deleteMOSPreferredCredentials(conn);
      creds = mosFacade.getMOSPreferredCredentials(conn);
      // Deleting must bring back the same null result that the first lookup uses to detect that no
      // credentials are stored.
      Assert.assertNull("Credentials should be null.", creds);

      // The earlier credentials are put back only when every assertion above has passed, since a
      // failed assertion throws past this step.
      if (defaultUser != null) {
        mosFacade.saveMOSPreferredCredentials(conn, defaultUser, defaultPassword);
      }
    }
    finally {
      JDBCUtil.close(conn);
    }
  }
}
