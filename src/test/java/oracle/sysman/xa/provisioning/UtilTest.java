package oracle.sysman.xa.provisioning;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;

import org.junit.Test;

public class UtilTest
{
  /** the private-network netmask of a VM cell is turned into its prefix length */
  @Test
  public void netmaskToCidrCountsLeadingOnes() throws Exception
  {
    assertEquals(24, Util.netmaskToCidr("255.255.255.0"));
    assertEquals(22, Util.netmaskToCidr("255.255.252.0"));
    assertEquals(32, Util.netmaskToCidr("255.255.255.255"));
    assertEquals(0, Util.netmaskToCidr("0.0.0.0"));
  }

  @Test(expected = ProcedureException.class)
  public void netmaskNeedsFourParts() throws Exception
  {
    Util.netmaskToCidr("255.255.255");
  }
}
