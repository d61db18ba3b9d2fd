package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentDescriptionState;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.Describeable;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.junit.After;
import org.junit.Test;

public class FolderSelectorPageModelTest {

    @After
    public void clear() {
        ProvisioningRequest.clearContext();
    }

    // The folder selector reads each of its region inputs under its own key
    @Test
    public void readsEachRegionInput() {
        Map<Object, Object> input = new HashMap<Object, Object>();
        input.put(Constants.FD_SEL_ID_TO_PPR, "destField");
        input.put(Constants.FD_SEL_INSTR_TEXT, "Choose the destination folder");
        input.put(Constants.FD_SEL_PARENT_FOLDER_VISIBLE, Constants.FD_SEL_PARENT_FOLDER_VISIBLE);
        FolderSelectorPageModel model = new FolderSelectorPageModel();
        model.setInputParamMap(input);
        model.initializeMethodActivity();
        assertEquals("destField", model.getIDToBEPPR());
        assertEquals("Choose the destination folder", model.getInstructionText());
        assertFalse(model.isParentFolderVisible());
    }

    // a second start of the same selector shows the library root once
    @Test
    public void aSecondStartShowsTheRootOnce() {
        FolderSelectorPageModel model = new FolderSelectorPageModel();
        model.initializeMethodActivity();
        model.initializeMethodActivity();
        CollectionModel roots = (CollectionModel) model.getFolderSelectorTreeModel().getWrappedData();
        assertEquals(1, ((List<?>) roots.getWrappedData()).size());
    }

    // A kept folder opens preselected; a folder created in it is kept under it and becomes the selection, and deleting the selection drops it
    @Test(timeout = 10000)
    public void aFolderCreatedInThePreselectedFolderIsSelected() {
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        ComponentDescriptionState tools = new ComponentDescriptionState();
        tools.setDisplayName("tools");
        tools.setParentUrn(library.getRootCategory().getUrn());
        ComponentCategory kept = library.newCategory(tools);
        Map<Object, Object> input = new HashMap<Object, Object>();
        input.put(Constants.FD_SEL_PRE_SELECTED_FD_URN, kept.getUrn());
        FolderSelectorPageModel model = new FolderSelectorPageModel();
        model.setInputParamMap(input);
        model.initializeMethodActivity();
        assertEquals(kept.getUrn().toString(), model.getSelectedFolder().getUrn().toString());

        model.setNewFolderName("scripts");
        model.createFolder();
        Describeable[] children = library.getCategory(kept.getUrn()).getChildren();
        assertEquals(1, children.length);
        assertEquals("scripts", children[0].getDisplayName());
        assertEquals(children[0].getUrn().toString(), model.getSelectedFolder().getUrn().toString());

        model.deleteFolder();
        assertEquals(0, library.getCategory(kept.getUrn()).getChildren().length);
    }

    // The folder tree lists the folders made in the preselected folder, each under the folder's path joined by "/"
    @Test(timeout = 10000)
    public void theTreeListsTheFoldersOfAFolderUnderItsPath() {
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        ComponentCategory apps = folder(library, "apps", library.getRootCategory());
        folder(library, "db", apps);
        folder(library, "web", apps);
        Map<Object, Object> input = new HashMap<Object, Object>();
        input.put(Constants.FD_SEL_PRE_SELECTED_FD_URN, apps.getUrn());
        FolderSelectorPageModel model = new FolderSelectorPageModel();
        model.setInputParamMap(input);
        model.initializeMethodActivity();

        FolderNode selected = model.getSelectedFolder();
        List<String> paths = new ArrayList<String>();
        for (FolderNode child : selected.getChildFolders())
            paths.add(child.getFullPathName());
        assertEquals(Arrays.asList(selected.getFullPathName() + "/db", selected.getFullPathName() + "/web"), paths);
    }

    // A preselected folder's path runs from the library's root through its parent folders: "/root/A/B/"
    @Test(timeout = 10000)
    public void aPreselectedFoldersPathRunsFromTheRoot() {
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        ComponentCategory finance = folder(library, "finance", folder(library, "Applications", library.getRootCategory()));
        Map<Object, Object> input = new HashMap<Object, Object>();
        input.put(Constants.FD_SEL_PRE_SELECTED_FD_URN, finance.getUrn());
        FolderSelectorPageModel model = new FolderSelectorPageModel();
        model.setInputParamMap(input);
        model.initializeMethodActivity();
        assertEquals("/ROOT/Applications/finance/", model.getFullPathName());
    }

    private static ComponentCategory folder(ComponentManager library, String name, ComponentCategory parent) {
        ComponentDescriptionState state = new ComponentDescriptionState();
        state.setDisplayName(name);
        state.setParentUrn(parent.getUrn());
        return library.newCategory(state);
    }
}
