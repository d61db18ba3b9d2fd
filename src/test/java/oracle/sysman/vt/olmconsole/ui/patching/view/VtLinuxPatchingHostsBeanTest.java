package oracle.sysman.vt.olmconsole.ui.patching.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VtLinuxPatchingHostsBeanTest
{
    /** When the hosts fail to load, the patching hosts page counts no hosts. */
    @Test
    public void aFailedLoadCountsNoHosts()
    {
        assertEquals(0, new VtLinuxPatchingHostsBean().getTotalHosts());
    }
}
