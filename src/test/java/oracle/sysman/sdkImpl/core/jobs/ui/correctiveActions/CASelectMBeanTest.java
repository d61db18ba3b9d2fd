package oracle.sysman.sdkImpl.core.jobs.ui.correctiveActions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class CASelectMBeanTest {

    // J130.1: the selector page, not showing one specific corrective action, starts its search
    // with type and owner "All" and reports no action selected
    @Test
    public void newSelectorSearchesAllAndHasNothingSelected() throws Exception {
        CASelectMBean bean = new CASelectMBean();
        assertEquals("All", bean.getSearchType());
        assertEquals("All", bean.getSearchOwner());
        assertFalse(bean.isCASelected());
    }
}
