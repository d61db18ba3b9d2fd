package oracle.sysman.pp.racprov.ui;

import static org.junit.Assert.*;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.Test;

public class RacProvisioningHelperTest {
    private final RacProvisioningHelper h = new RacProvisioningHelper();

    @Test
    public void validatesNodeEntriesOfTheWizard() {
        String[] names = {"node1.example.com", "node2"};
        String[] privNames = {"node1-priv", "node2-priv"};
        String[] ips = {"192.0.2.11", "192.0.2.12", ""};
        assertEquals("SUCCESS", h.validateNodeNames(names));
        assertEquals("SUCCESS", h.checkForDuplicateEntry(names, privNames));
        assertEquals("SUCCESS", h.validateIPs(ips));
        assertEquals("SUCCESS", h.checkForDuplicateIPEntry(ips, new String[] {"192.0.2.21", " "}));
        assertEquals("SUCCESS", h.checkMaxMinlength("node1", 1, 15));
        assertEquals("PASSED", RacProvisioningHelper.subnetValidation(new String[] {"localhost", "127.0.0.1"}, "255.0.0.0"));
    }

    @Test
    public void rejectsBadNamesIpsAndDuplicates() {
        assertEquals("FAILURE", h.validateNodeNames(new String[] {"node1", "no de2"}));
        assertEquals("FAILURE", h.validateNodeName("123"));
        assertEquals("FAILURE", h.validateNodeName("-node"));
        assertEquals("FAILURE", h.validateForBadCharacter("n\u00e9ud", ""));
        assertEquals("FAILURE", h.validateIPs(new String[] {"192.0.2.1", "192.0.2.256"}));
        assertFalse(h.validateIP("0.0.0.0"));
        assertEquals("FAILURE", h.checkForDuplicateEntry(new String[] {"Node1.a.com"}, new String[] {"node1"}));
        assertEquals("FAILURE", h.checkForDuplicateIPEntry(new String[] {"192.0.2.1", "192.0.2.1 "}));
        assertEquals("FAILURE", h.checkMaxMinlength("averyveryverylongnodename", 1, 15));
        assertEquals("NOT_EXECUTED", RacProvisioningHelper.subnetValidation(new String[] {"a"}, null));
    }

    @Test
    public void subnetNumbers() {
        assertEquals("192.0.2.0", RacProvisioningHelper.getSubnetNumber("255.255.255.0", "192.0.2.77"));
        assertEquals("192.0.0.0", RacProvisioningHelper.getSubnetNumber("FFFF0000", "192.0.2.77"));
        assertEquals("192.0.2.64", h.findSubNet("192.0.2.77", "255.255.255.192"));
    }

    /** The host credential made for one Windows host-info request is not kept after the request. */
    @Test
    public void windowsHostInfoRequestKeepsNoHostCredential() {
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        int kept = cs.searchNamedCredentials(null, null, null, "host", null, null).size();
        RacProvisioningHelper.submitWindowsHostInformationJob((HttpServletRequest) null, new String[] {"winhost1"}, "admin", "pw1");
        assertEquals(kept, cs.searchNamedCredentials(null, null, null, "host", null, null).size());
    }
}
