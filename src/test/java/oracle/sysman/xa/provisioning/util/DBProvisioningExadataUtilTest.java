package oracle.sysman.xa.provisioning.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;

import org.junit.Test;

public class DBProvisioningExadataUtilTest
{
  /** add-cluster: the grid version from the request is normalised, then compared with 12.2.0.0 to pick the ASM interconnect layout */
  @Test
  public void gridVersionIsNormalisedThenCompared()
  {
    assertEquals("19.0", DBProvisioningExadataUtil.validateVersion("19"));
    assertEquals("12.2.0.1.0", DBProvisioningExadataUtil.validateVersion(" 12.2.0.1.180717 "));
    assertEquals(1, DBProvisioningExadataUtil.compareVersion(DBProvisioningExadataUtil.validateVersion("19.3"), "12.2.0.0"));
    assertEquals(-1, DBProvisioningExadataUtil.compareVersion(DBProvisioningExadataUtil.validateVersion("12.1.0.2"), "12.2.0.0"));
    assertEquals(0, DBProvisioningExadataUtil.compareVersion("12.2", "12.2.0.0"));
    assertEquals(1, DBProvisioningExadataUtil.compareVersion("12.10", "12.9.9"));
  }

  @Test
  public void credentialListIsSplitOnTheWholeDelimiter()
  {
    assertEquals(Arrays.asList("NC_HOST", "", "SYSMAN"), DBProvisioningExadataUtil.explodeString("NC_HOST:: ::SYSMAN", "::"));
    assertEquals(Arrays.asList("a", "b"), DBProvisioningExadataUtil.explodeString(" a ,, b,", ",", true));
    assertEquals(Arrays.asList("a", "b"), DBProvisioningExadataUtil.explodeString("a  b", null, true));
    assertEquals(Collections.emptyList(), DBProvisioningExadataUtil.explodeString(null, ","));
  }

  /** A Windows host whose agent has no PerlBin property gets no Perl command run at all. */
  @Test
  public void windowsHostWithoutPerlBinRunsNothing()
  {
    final ResultSet noRows = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
        (p, m, a) -> "next".equals(m.getName()) ? Boolean.FALSE : null);
    final PreparedStatement ps = (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
        (p, m, a) -> "executeQuery".equals(m.getName()) ? noRows : null);
    EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
        (p, m, a) -> "prepareStatement".equals(m.getName()) ? ps : null));
    try
    {
      assertNull(DBProvisioningExadataUtil.executePerlScript(
          EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred("SYSMAN", "NC_HOST", null, null), "winhost1", "print 1;", true));
    }
    finally
    {
      EMExecutionContext.setConnection(null);
    }
  }
}
