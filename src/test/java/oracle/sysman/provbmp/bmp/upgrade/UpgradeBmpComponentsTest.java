package oracle.sysman.provbmp.bmp.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentDescriptionState;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.ConfiguredStatusType;
import oracle.sysman.emSDK.swlib.component.Describeable;

import org.junit.Test;

public class UpgradeBmpComponentsTest
{
    /** J114.1: after the metadata upgrade each old disk layout of the library is renamed and a new "Disk Layout" of its name and folder takes its place. */
    @Test
    public void eachDiskLayoutIsMigratedUnderItsName() throws Exception
    {
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        ComponentDescriptionState folderState = new ComponentDescriptionState();
        folderState.setDisplayName("layouts");
        folderState.setParentUrn(library.getRootCategory().getUrn());
        URN folder = library.newCategory(folderState).getUrn();
        for (String name : new String[] {"root-disk", "data-disk"}) {
            ComponentState old = new ComponentState(ComponentType.COMPONENT, ComponentType.getSubtypeFromInternalName("SUB_Disk"));
            old.setDisplayName(name);
            old.setParentUrn(folder);
            old.setConfigured(ConfiguredStatusType.getComplete().getKey().toString());
            library.newComponent(old);
        }

        new UpgradeBmpComponents().after(new HashMap<Object, Object>());

        List<String> migrated = new ArrayList<String>();
        for (Describeable entity : library.getCategory(folder).getChildren()) {
            Component component = (Component) entity;
            if ("Disk Layout".equals(component.getSubtype().getInternalName()))
                migrated.add(component.getDisplayName() + " " + component.getType().getInternalName());
            else
                assertTrue(component.getDisplayName(), component.getDisplayName().startsWith("bmpDiskLayoutComp-"));
        }
        assertEquals(Arrays.asList("root-disk BMPType", "data-disk BMPType"), migrated);
    }
}
