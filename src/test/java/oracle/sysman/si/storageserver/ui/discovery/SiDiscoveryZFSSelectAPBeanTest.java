package oracle.sysman.si.storageserver.ui.discovery;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SiDiscoveryZFSSelectAPBeanTest
{
    /** A REST access point's custom port typed with surrounding spaces is taken as that port. */
    @Test
    public void aCustomPortWithSpacesIsTakenAsThePort()
    {
        SiDiscoveryZFSSelectAPBean page = new SiDiscoveryZFSSelectAPBean();
        page.setCustomHttpPort(" 8215 ");
        page.setSelectedCredSet("https");
        page.selectCredSet(null);
        assertEquals(":8215", page.getPort());
    }
}
