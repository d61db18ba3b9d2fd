/*
 * Enables a fixed list of test types for the apm_ba_service target at version 3.0 as one
 * repository configuration step. It takes the connection and logger from the supplied context and
 * runs all enablements in a single transaction. Any exception is logged, the work is rolled back,
 * and a SDKConfigurationException wrapping the cause is thrown. The finally block closes the
 * connection whenever one was obtained.
 */
package oracle.sysman.emas.test.data;

import java.sql.SQLException;
import java.util.logging.Logger;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.core.util.jdk.Version;
import oracle.sysman.emSDK.emdrep.config.SDKConfigurationException;
import oracle.sysman.emSDK.emdrep.config.SDKEMSchemaConfigurable;
import oracle.sysman.emSDK.emdrep.config.SDKIConfigurationContext;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;

public class EMASSeedMetadata implements SDKEMSchemaConfigurable
{
  private String userName   = null;
  private String passwd     = null;
  private String oracleHome = null;
  /**
   * Assigned in perform before the try block, so the catch and finally blocks can log.
   */
  private Logger logger;

  @Override
  public void perform(
    SDKIConfigurationContext configContext) throws
                                            SDKConfigurationException
  {
    String connectDescriptor = configContext.getConnectionDescriptor();
    this.oracleHome = configContext.getOracleHome();
    this.userName = configContext.getEMReposUser();
    this.passwd = configContext.getEMReposPassword();
    this.logger = configContext.getDefaultLogger();
    OracleConnection conn = (OracleConnection) configContext.getEMReposUserConnection();

    try
    {
      this.logger.info("Connecting to: " + connectDescriptor);

      // With autocommit off, all 22 enablement calls below form one transaction that the commit or
      // rollback settles.
      conn.setAutoCommit(false);

      // Enable each test type for the apm_ba_service target
      String[] tests =
      {
        "HTTP", "DHTML", "HTTPPING", "PING", "DNS", "FTP", "Port", "TNS", "SQLT", "JDBC", "FORMS", "OS", "SOAP", "WEBSOCKET", "IMAP", "CalDAV",
        "LDAP", "NNTP", "POP", "SMTP", "WebDAV", "XMPP"
      };
      for (int i = 0; i < tests.length; i++)
      {
        // Each call reuses the same connection and version, leaving the remaining optional
        // arguments null.
        TestMetadataUtil.enableTestForTarget(tests[i], "apm_ba_service", new Version("3.0"), null, null, null, null, null, conn);
      }

      // Reached only when every enablement call returned normally.
      conn.commit();

    }
    catch (Exception e)
    {
      // Failures are logged, rolled back and rethrown as a configuration exception so the caller
      // knows seeding did not happen.
      this.logger.severe("EMASSeedMetadata Exception : " + e.getMessage());
      this.logger.throwing("EMASSeedMetadata", "perform", e);

      SDKConfigurationException failure = null;
      try
      {
        // Built before rollback and close, so it is still thrown if either of those fails with a
        // SQLException.
        failure = new SDKConfigurationException(0, "Error Seeding Test Metadata ", e);
        if (conn != null)
        {
          conn.rollback();
          conn.close();
        }
        else
        {
          this.logger.severe("EMASSeedMetadata: Connection object is NULL.");
          new SDKConfigurationException(0, "Error Creating Connection ", e);
        }
      }
      catch (SQLException e1)
      {
        this.logger.severe("EMASSeedMetadata Rollback failed " + e1.getMessage());
      }
      throw failure;
    }
    finally
    {
      try
      {
        if (conn != null)
        {
          // Runs after both success and failure.
          conn.close();
        }
      }
      catch (SQLException sqlE)
      {
        this.logger.severe("EMASSeedMetadata Connection Close failed " + sqlE.getMessage());
      }
    }
  }

}
