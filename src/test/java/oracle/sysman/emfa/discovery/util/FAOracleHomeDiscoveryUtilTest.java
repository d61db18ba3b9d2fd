package oracle.sysman.emfa.discovery.util;

import static org.junit.Assert.assertEquals;

import java.util.Set;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;

import org.junit.Test;

public class FAOracleHomeDiscoveryUtilTest {

    /** The shipped locations file loads, and its homes resolve against the instance's home. */
    @Test
    public void suiteHomesResolveAgainstTheInstancesSoftwareHome() throws Exception {
        TargetInstance fusion = new TargetInstance("fusion_apps_instance", "instance1");
        fusion.addProperty(new TargetProperty("OracleHome", "/u01/APPLTOP/fusionapps/applications"));

        Set<FAOracleHome> homes = FAOracleHomeDiscoveryUtil.getInstance().getFAOracleHomes(fusion);

        assertEquals(1, homes.size());
        FAOracleHome home = homes.iterator().next();
        assertEquals("/u01/APPLTOP/fusionapps/applications", home.getLocation());
        assertEquals(FAOracleHomeDiscoveryUtil.FA_VOLUME, home.getVolume());
    }
}
