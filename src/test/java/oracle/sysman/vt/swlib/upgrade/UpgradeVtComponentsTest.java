package oracle.sysman.vt.swlib.upgrade;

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
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;

import org.junit.After;
import org.junit.Test;

public class UpgradeVtComponentsTest
{
    private URN agentFolder;

    @After
    public void clear()
    {
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        if (agentFolder != null) {
            for (Describeable entity : library.getCategory(agentFolder).getChildren())
                library.deleteComponent(((Component) entity).getUrn());
            library.deleteCategory(agentFolder);
        }
    }

    /** After the metadata upgrade each guest VM template of the library is renamed and a Virtualization template of its name, upload type, external location and folder takes its place (one at an http location refers to its file there). */
    @Test
    public void eachTemplateIsMigratedUnderItsName() throws Exception
    {
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        ComponentDescriptionState folderState = new ComponentDescriptionState();
        folderState.setDisplayName("vm-templates");
        folderState.setParentUrn(library.getRootCategory().getUrn());
        URN folder = library.newCategory(folderState).getUrn();
        for (String[] tmpl : new String[][] {{"web-tmpl", "http://host1/templates/web.tgz"}, {"db-tmpl", null}}) {
            ComponentState old = new ComponentState(ComponentType.fromInternalName("COMP_GVMTemplate"));
            old.setDisplayName(tmpl[0]);
            old.setParentUrn(folder);
            old.setConfigured(ConfiguredStatusType.getComplete().getKey().toString());
            PropertyGetter properties = new PropertyGetter();
            properties.set("NAME_UploadType", "External");
            properties.set("NAME_ExternalLoc", tmpl[1]);
            old.setConfigurationProperties(properties);
            library.newComponent(old);
        }

        new UpgradeVtComponents().after(new HashMap<Object, Object>());

        List<String> migrated = new ArrayList<String>();
        for (Describeable entity : library.getCategory(folder).getChildren()) {
            Component component = (Component) entity;
            if ("Template".equals(component.getSubtype().getInternalName()))
                migrated.add(component.getDisplayName() + " " + component.getType().getInternalName() + " " + component.getConfigurationProperties().get("EXTERNAL_LOCATION")
                    + " " + (component.getFileSet() == null ? null : component.getFileSet().getFileEntries().iterator().next().getPath()));
            else
                assertTrue(component.getDisplayName(), component.getDisplayName().startsWith("vtTemplate-"));
        }
        assertEquals(Arrays.asList("web-tmpl Virtualization http://host1/templates/web.tgz web.tgz", "db-tmpl Virtualization null null"), migrated);
    }

    /** An agent-uploaded template whose old component holds no file set is still migrated into a Virtualization template. */
    @Test
    public void anAgentUploadedTemplateWithoutFilesIsMigrated() throws Exception
    {
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        ComponentDescriptionState folderState = new ComponentDescriptionState();
        folderState.setDisplayName("agent-templates");
        folderState.setParentUrn(library.getRootCategory().getUrn());
        agentFolder = library.newCategory(folderState).getUrn();
        ComponentState old = new ComponentState(ComponentType.fromInternalName("COMP_GVMTemplate"));
        old.setDisplayName("agent-tmpl");
        old.setParentUrn(agentFolder);
        old.setConfigured(ConfiguredStatusType.getComplete().getKey().toString());
        PropertyGetter properties = new PropertyGetter();
        properties.set("NAME_UploadType", "Agent");
        old.setConfigurationProperties(properties);
        library.newComponent(old);

        new UpgradeVtComponents().after(new HashMap<Object, Object>());

        List<String> migrated = new ArrayList<String>();
        for (Describeable entity : library.getCategory(agentFolder).getChildren())
            if ("Template".equals(((Component) entity).getSubtype().getInternalName()))
                migrated.add(((Component) entity).getDisplayName() + " " + ((Component) entity).getType().getInternalName());
        assertEquals(Arrays.asList("agent-tmpl Virtualization"), migrated);
    }
}
