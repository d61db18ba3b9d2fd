package oracle.sysman.provbmp.bmp.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentDescriptionState;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.ConfiguredStatusType;
import oracle.sysman.emSDK.swlib.component.Describeable;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;

import org.junit.Test;

public class UpgradeBmpComponentsTest
{
    /** After the metadata upgrade each old disk layout of the library is renamed and a new "Disk Layout" of its name, folder and disks takes its place. */
    @Test
    @SuppressWarnings("unchecked")
    public void eachDiskLayoutIsMigratedUnderItsName() throws Exception
    {
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        ComponentDescriptionState folderState = new ComponentDescriptionState();
        folderState.setDisplayName("layouts");
        folderState.setParentUrn(library.getRootCategory().getUrn());
        URN folder = library.newCategory(folderState).getUrn();
        for (String[] layout : new String[][] {{"root-disk", "sda"}, {"data-disk", "sdb"}}) {
            ComponentState old = new ComponentState(ComponentType.COMPONENT, ComponentType.getSubtypeFromInternalName("SUB_Disk"));
            old.setDisplayName(layout[0]);
            HashMap<String, Object> disk = new HashMap<String, Object>();
            disk.put("NAME_DiskDeviceName", layout[1]);
            PropertyGetter properties = new PropertyGetter();
            properties.set("NAME_HardDisks", new ArrayList<Object>(Arrays.asList(disk)));
            old.setConfigurationProperties(properties);
            old.setParentUrn(folder);
            old.setConfigured(ConfiguredStatusType.getComplete().getKey().toString());
            library.newComponent(old);
        }

        new UpgradeBmpComponents().after(new HashMap<Object, Object>());

        List<String> migrated = new ArrayList<String>();
        for (Describeable entity : library.getCategory(folder).getChildren()) {
            Component component = (Component) entity;
            if ("Disk Layout".equals(component.getSubtype().getInternalName()))
                migrated.add(component.getDisplayName() + " " + component.getType().getInternalName() + " " + ((List<Map<?, ?>>) component.getConfigurationProperties().get("DISK_HardDisks")).get(0).get("DISK_DiskDeviceName"));
            else
                assertTrue(component.getDisplayName(), component.getDisplayName().startsWith("bmpDiskLayoutComp-"));
        }
        assertEquals(Arrays.asList("root-disk BMPType sda", "data-disk BMPType sdb"), migrated);
    }

    /** An old OS component's users keep their stored passwords on the migrated "Operating System" component. */
    @Test
    @SuppressWarnings("unchecked")
    public void migratedOsUsersKeepTheirPasswords() throws Exception
    {
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        ComponentDescriptionState folderState = new ComponentDescriptionState();
        folderState.setDisplayName("os");
        folderState.setParentUrn(library.getRootCategory().getUrn());
        URN folder = library.newCategory(folderState).getUrn();
        ComponentState old = new ComponentState(ComponentType.COMPONENT, ComponentType.getSubtypeFromInternalName("SUB_OEL"));
        old.setDisplayName("oel-base");
        HashMap<String, Object> user = new HashMap<String, Object>();
        user.put("NAME_UserName", "oracle");
        user.put("NAME_UserGroup", "dba");
        user.put("NAME_UserPassword", "welcome1");
        user.put("NAME_UserPasswordConfirm", "welcome1");
        PropertyGetter properties = new PropertyGetter();
        properties.set("NAME_UserList", new ArrayList<Object>(Arrays.asList(user)));
        old.setConfigurationProperties(properties);
        old.setParentUrn(folder);
        old.setConfigured(ConfiguredStatusType.getComplete().getKey().toString());
        library.newComponent(old);

        new UpgradeBmpComponents().after(new HashMap<Object, Object>());

        List<String> users = new ArrayList<String>();
        for (Describeable entity : library.getCategory(folder).getChildren()) {
            Component component = (Component) entity;
            if ("Operating System".equals(component.getSubtype().getInternalName()))
                for (Map<?, ?> migrated : (List<Map<?, ?>>) component.getConfigurationProperties().get("OS_OSUSERLIST"))
                    users.add(component.getDisplayName() + " " + migrated.get("OS_USERNAME") + " " + migrated.get("OS_PRIMARYGROUP") + " " + migrated.get("OS_PASSWORD"));
        }
        assertEquals(Arrays.asList("oel-base oracle dba welcome1"), users);
    }
}
