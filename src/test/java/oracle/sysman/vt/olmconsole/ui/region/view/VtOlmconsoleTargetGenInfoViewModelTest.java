package oracle.sysman.vt.olmconsole.ui.region.view;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.vt.olmconsole.model.home.applicationModule.VtOlmconsoleHomeDataStoreTest;

import org.junit.After;
import org.junit.Test;

public class VtOlmconsoleTargetGenInfoViewModelTest
{
    @After
    public void clear()
    {
        EMExecutionContext.setConnection(null);
        EMExecutionContext.clearExecutionContext();
    }

    /** Refreshing the general information region counts the two hosts again, not on top of the last count. */
    @Test
    public void aRefreshDoesNotAddToTheLastCounts()
    {
        // host, OS summary, status: one up, one down
        VtOlmconsoleHomeDataStoreTest.hostRows(new Object[][] { {"h1", "Linux 7.9 x86_64", 1}, {"h2", "Linux 7.9 x86_64", 0} });

        VtOlmconsoleTargetGenInfoViewModel model = new VtOlmconsoleTargetGenInfoViewModel();
        model.regionPreTask();
        model.regionPreTask();

        assertEquals("hosts, up", "2 1", model.getNoOfTotalTargets() + " " + model.getNoOfUpTargets());
    }
}
