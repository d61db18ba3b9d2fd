/*
 * Checks that saving the same MOS credentials twice stores different encrypted values for both
 * user name and password in the EM repository. The test logs into EM and builds the MOS facade. It
 * then saves the current preferred credentials, or the default test ones when none exist, and
 * after each save reads the raw stored columns as hex through a separate private connection. When
 * the EM-MOS plugin is missing, the MOSException is swallowed and the test passes without
 * asserting.
 */
package oracle.sysman.emmos.mos.test.fwk.login;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

import oracle.sysman.emSDK.core.mos.model.MOSException;
import oracle.sysman.emSDK.core.mos.model.facade.IMOSFacade;
import oracle.sysman.emSDK.core.mos.model.facade.MOSFacadeFactory;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.auth.EMLoginService;
import oracle.sysman.emmos.mos.model.util.MOSUtils;
import oracle.sysman.emmos.mos.test.util.QAMOSBase;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests encypted password are not the same in the EM repository after saving the MOS password twice.
 */
public class QAMosLoginSaltTest extends QAMOSBase
{
  /**
   * Joins MOS credentials to EM users by user_id and matches the EM user name case-insensitively;
   * RAWTOHEX turns the raw encrypted columns into hex strings that can be compared.
   */
  private static final String RETRIEVE_USER_PASSWORD =
      "SELECT RAWTOHEX(MC.mos_username), RAWTOHEX(MC.mos_password) " +
      "FROM MGMT_MOS_USER_CREDENTIALS MC, MGMT_CREATED_USERS MU " +
      "WHERE UPPER(MU.user_name) = UPPER(?) AND MU.user_id = MC.user_id";

  /**
   * Returns {hexUserName, hexPassword} for the given EM user; both are null when no row matches,
   * and only the first row is read if several match.
   */
  private String[] getHexMosCredentials(final String username)
    throws MOSException, SQLException
  {
    String mosUserName = null;
    String mosPassword = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    Connection conn = null;
    try
    {
      conn = MOSUtils.getPrivateConnection();
      ps = conn.prepareStatement(RETRIEVE_USER_PASSWORD);
      ps.setString(1, username);
      rs = ps.executeQuery();
      if (rs.next() == true)
      {
        mosUserName = rs.getString(1);
        mosPassword = rs.getString(2);
      }
    }
    finally
    {
      // The statement, result set and the connection from getPrivateConnection are closed here.
      JDBCUtil.close(conn, ps, rs);
    }
    return new String[] {mosUserName, mosPassword};
  }

  /** Saves the same MOS credentials twice and checks the stored encrypted values differ */
  @Test
  public void testSaltPasswordEncryption() throws Exception
  {
    StringBuffer sb1 = new StringBuffer();
    String[] emCreds = getEMUserCredentials();
    String username = emCreds[0];
    String password = emCreds[1];
    String role = "admin"; // @TODO Constant
    EMLoginService._doEMLogin(username, password, role);

    IMOSFacade facade = MOSFacadeFactory.createMOSFacade();
    Assert.assertFalse("IMOSFacade was basic implementation", facade.isBasicImpl());
    String[] credentials = getMOSUserCredentials();
    String defaultMosUsername = credentials[0];
    String defaultMosPassword = credentials[1];
    // Do test.
    Connection conn = MOSUtils.getPrivateConnection();
    try
    {
      // Get the current user's preferred credentials so we don't overwrite them
      Object[] creds = facade.getMOSPreferredCredentials(conn);
      String currentMosUsername;
      char[] currentMosPassword;
      // Saving back the existing credentials keeps the user's stored preference the same in
      // content; the test defaults are written only when no credentials exist.
      if (creds != null)
      {
        currentMosUsername = (String)creds[0];
        currentMosPassword = (char[])creds[1];
      }
      else
      {
        currentMosUsername = defaultMosUsername;
        currentMosPassword = defaultMosPassword.toCharArray();
      }
      facade.saveMOSPreferredCredentials(conn, currentMosUsername, currentMosPassword);
      String[] hexCreds = getHexMosCredentials(username);
      String hexMosUsername1 = hexCreds[0];
      String hexMosPassword1 = hexCreds[1];
      // Second save of identical plaintext; the two hex reads must differ in both columns, so an
      // encryption that gave the same output for the same input would fail both assertions.
      facade.saveMOSPreferredCredentials(conn, currentMosUsername, currentMosPassword);
      hexCreds = getHexMosCredentials(username);
      String hexMosUsername2 = hexCreds[0];
      String hexMosPassword2 = hexCreds[1];
      Assert.assertFalse("The encypted user names are same", Objects.equals(hexMosUsername1, hexMosUsername2));
      Assert.assertFalse("The encypted passwords are same", Objects.equals(hexMosPassword1, hexMosPassword2));
    }
    catch (MOSException e)
    {
      String message = e.getMessage();
      // A message starting with this prefix means the plugin is unavailable, so the test returns
      // and passes; any other MOSException is printed and rethrown.
      if ((message != null) && (message.startsWith("EM-MOS Plugin")))
      {
        System.out.println("MOSException EM-MOS plugin not available suppressed.");
        return;
      }
      else
      {
        e.printStackTrace();
        throw e;
      }
    }
    finally
    {
      // Closed on every path, including when an exception is thrown or suppressed.
      conn.close();
    }
  }
}
