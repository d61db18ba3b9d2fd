package oracle.sysman.si.discovery.model.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** The order of credential sets on the discovery input page comes from the order bundle, by target type. */
public class DiscoveryCredentialsOrderUtilTest {

    @Test
    public void orderIsReadFromTheBundleAndEmptyForAnUnlistedType() {
        assertEquals(Arrays.asList("HostSSHCreds", "HostCreds"),
                     DiscoveryCredentialsOrderUtil.getCredentialSetsOrder("oracle_si_server_map"));
        assertTrue(DiscoveryCredentialsOrderUtil.getCredentialSetsOrder("oracle_si_pdu").isEmpty());
    }
}
