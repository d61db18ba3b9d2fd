package oracle.sysman.ssa.dbaas.model.home.beans;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class SsaUserZoneTest {

  @Test
  public void zonesWithGuidInOtherCaseAreOneSetEntry() {
    Set<SsaUserZone> zones = new HashSet<SsaUserZone>();
    zones.add(new SsaUserZone("zone", "desc", "ABCDEF0123"));
    zones.add(new SsaUserZone("zone", "desc", "abcdef0123"));
    assertEquals(1, zones.size());
  }
}
