package oracle.sysman.emas.mwc.ssa.uimodel;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentType;

import org.junit.After;
import org.junit.Test;

public class LibraryRegionModelTest
{
    @After
    public void clear()
    {
        EMExecutionContext.clearExecutionContext();
    }

    /** J007.4: with the software library's writeable storage configured, the library page shows its installed facet and a row for each Java EE application component of the library (not a component of another subtype). */
    @Test
    public void theLibraryPageShowsTheInstalledLibrary()
    {
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        for (String[] app : new String[][] {{"shop.ear", "SUB_JavaEEApplication"}, {"hr.war", "SUB_JavaEEApplication"}, {"notes.txt", "SUB_Generic"}}) {
            ComponentState state = new ComponentState(ComponentType.COMPONENT, ComponentType.getSubtypeFromInternalName(app[1]));
            state.setDisplayName(app[0]);
            state.setParentUrn(library.getRootCategory().getUrn());
            library.newComponent(state);
        }
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        LibraryRegionModel page = new LibraryRegionModel();
        page.initializeData();

        assertEquals("SoftwareLibraryInstalled", page.getFacetSwlibInstalled());
        List<String> rows = new ArrayList<String>();
        for (JavaEECompEntry row : page.getTableNodes())
            rows.add(row.getName());
        assertEquals(Arrays.asList("shop.ear", "hr.war"), rows);
    }
}
