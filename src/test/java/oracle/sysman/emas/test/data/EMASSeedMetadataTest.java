package oracle.sysman.emas.test.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Logger;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emdrep.config.SDKConfigurationException;
import oracle.sysman.emSDK.emdrep.config.SDKIConfigurationContext;

import org.junit.Test;

public class EMASSeedMetadataTest
{
  @Test
  public void performReportsFailedCommit() throws Exception
  {
    final SQLException commitFailure = new SQLException("commit failed");
    final OracleConnection conn = new OracleConnection()
    {
      @Override
      public void commit() throws SQLException
      {
        throw commitFailure;
      }
    };
    SDKIConfigurationContext context = new SDKIConfigurationContext()
    {
      @Override
      public Logger getDefaultLogger()
      {
        return Logger.getLogger(EMASSeedMetadataTest.class.getName());
      }

      @Override
      public Connection getEMReposUserConnection()
      {
        return conn;
      }
    };

    try
    {
      new EMASSeedMetadata().perform(context);
      fail("perform returned normally although the commit failed");
    }
    catch (SDKConfigurationException e)
    {
      assertEquals(commitFailure, e.getCause());
    }
  }
}
