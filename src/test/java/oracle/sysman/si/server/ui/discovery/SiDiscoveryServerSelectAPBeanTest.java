package oracle.sysman.si.server.ui.discovery;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SiDiscoveryServerSelectAPBeanTest
{
    /** An HTTPS access point's custom port typed with surrounding spaces is taken as that port. */
    @Test
    public void aCustomPortWithSpacesIsTakenAsThePort()
    {
        SiDiscoveryServerSelectAPBean page = new SiDiscoveryServerSelectAPBean();
        page.setCustomHttpPort(" 8443 ");
        page.setSelectedCredSet("https");
        page.selectCredSet(null);
        assertEquals(":8443", page.getPort());
    }
}
