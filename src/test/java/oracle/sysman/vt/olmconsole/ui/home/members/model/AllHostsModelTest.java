package oracle.sysman.vt.olmconsole.ui.home.members.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AllHostsModelTest
{
    /** The all-hosts table does not take the platform's search row limit (2000) but its own 500. */
    @Test
    public void theHostTableIsLimitedTo500Rows()
    {
        assertEquals(500, new AllHostsModel("linux1").getMaxRowCount());
    }
}
