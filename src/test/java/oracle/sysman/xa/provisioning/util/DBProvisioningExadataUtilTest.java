package oracle.sysman.xa.provisioning.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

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
}
