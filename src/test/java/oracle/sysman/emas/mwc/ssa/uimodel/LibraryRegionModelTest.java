package oracle.sysman.emas.mwc.ssa.uimodel;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class LibraryRegionModelTest
{
    @After
    public void clear()
    {
        EMExecutionContext.clearExecutionContext();
    }

    /** J007.4: with the software library's writeable storage configured, the library page shows its installed facet. */
    @Test
    public void theLibraryPageShowsTheInstalledLibrary()
    {
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        LibraryRegionModel page = new LibraryRegionModel();
        page.initializeData();

        assertEquals("SoftwareLibraryInstalled", page.getFacetSwlibInstalled());
    }
}
