package oracle.sysman.ssa.taas.ui.testconsole.uipagemodel;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AssetHomePageModelTest {

    /** With no asset repository to search, the page opens on an empty asset table. */
    @Test
    public void failedStatusSearchGivesEmptyTable() {
        AssetHomePageModel model = new AssetHomePageModel();

        model.initializeData();

        assertTrue(model.getListAssets().isEmpty());
    }
}
