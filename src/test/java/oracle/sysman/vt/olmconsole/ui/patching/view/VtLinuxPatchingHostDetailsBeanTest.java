package oracle.sysman.vt.olmconsole.ui.patching.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class VtLinuxPatchingHostDetailsBeanTest
{
    /** When a host's details fail to load, its page shows no reboot status and an unknown chart. */
    @Test
    public void aFailedLoadShowsNoDetails()
    {
        VtLinuxPatchingHostDetailsBean details = new VtLinuxPatchingHostDetailsBean();
        details.setNonCompliantHostName("host1");

        assertNull(details.getNeedsReboot());
        assertEquals("Unknown (0)", details.getPatchingChartData().get(0)[1]);
    }
}
