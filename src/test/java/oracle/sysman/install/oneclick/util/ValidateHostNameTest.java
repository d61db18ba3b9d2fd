package oracle.sysman.install.oneclick.util;

import static org.junit.Assert.*;

import org.junit.Test;

/** Host-name rules the installer applies before it resolves the name (no name lookup here). */
public class ValidateHostNameTest {

    @Test
    public void localhostUnderscoreAndIpAddressAreRefused() {
        EMGCReturnType r = ValidateHostName.validateHostname("localhost");
        assertEquals(3, r.getExitcode());
        assertTrue(r.getErrorMsg(), r.getErrorMsg().contains("localhost"));
        assertEquals(3, ValidateHostName.validateHostname("db_host.example.com").getExitcode());
        assertEquals(3, ValidateHostName.validateHostname("192.0.2.7").getExitcode());
    }

    @Test
    public void labelRules() {
        assertTrue(ValidateHostName.isNumberStartingLastLabel("host.example.9x"));
        assertFalse(ValidateHostName.isNumberStartingLastLabel("host9.example.com"));
        assertFalse(ValidateHostName.isNumberStartingLastLabel("host."));
        assertTrue(ValidateHostName.hostNameIsIPAddress("10.example.com"));
        assertFalse(ValidateHostName.hostNameIsIPAddress("h10.example.com"));
    }

    @Test
    public void onlyANameWithoutDomainIsShort() {
        assertFalse(ValidateHostName.shortHostName("host1.example.com"));
        assertTrue(ValidateHostName.shortHostName("host1"));
    }
}
