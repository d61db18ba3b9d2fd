package oracle.sysman.ssa.taas.ui.testconsole;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TestShareUnshareViewModelTest {

    /** When the principals cannot be fetched, the share dialog opens on an empty table. */
    @Test
    public void failedFetchOpensEmptyTable() {
        TestShareUnshareViewModel model = new TestShareUnshareViewModel();

        model.regionPreTask(1L, "smoke", "share");

        assertNotNull(model.getUserRoleDispBeanList());
        assertTrue(model.getUserRoleDispBeanList().isEmpty());
    }
}
