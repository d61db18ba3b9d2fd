package oracle.sysman.vt.olmconsole.ui.home.members.model;

import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class HostTableColumnRenderedModelTest
{
    /** A host with a page scan rate of 10 shows the page scan rate column. */
    @Test
    public void aNonZeroPageScanRateShowsItsColumn()
    {
        HostModel host = new HostModel();
        host.setPageScanRate(10f);

        assertTrue(new HostTableColumnRenderedModel(Collections.singletonList(host)).getIsPageScanRateColRendered());
    }
}
