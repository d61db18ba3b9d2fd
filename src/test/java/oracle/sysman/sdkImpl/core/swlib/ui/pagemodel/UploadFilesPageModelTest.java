package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.swlib.storage.StoragePluginType;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;

import org.junit.After;
import org.junit.Test;

public class UploadFilesPageModelTest {

    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        ProvisioningRequest.clearContext();
        Locale.setDefault(locale);
    }

    /** Files referred to at an HTTP location make the entity's read-only file set, the first one added as its main file; its edit page shows each file's source, size (in the user's locale) and location, and its save keeps the files carried over with their source and size. */
    @Test
    public void referredFilesMakeTheEntitysFileSet() throws Exception {
        Map<Object, Object> input = new HashMap<Object, Object>();
        input.put(Constants.COMP_STATE_PARAM, new ComponentState(ComponentType.COMPONENT));
        input.put(Constants.MODE_PARAM, Constants.CREATE_MODE);
        UploadFilesPageModel page = new UploadFilesPageModel();
        page.setRegionInputParam(input);
        page.initializeData();
        UploadFilesPageModel.UploadFilesRegionState upload = page.getUploadRegionState();
        upload.setUploadView(UploadFilesPageModel.UploadView.REFER_TO_VIEW);
        selectLocation(upload);
        upload.setExternalFileSize("1536");
        for (String file : new String[] {"orders.war", "orders-plan.xml"}) {
            upload.setExternalFilePath(file);
            upload.setReferredFile("apps/" + file);
            upload.addReferFiles();
        }

        FileSet files = (FileSet) upload.getFileSetInfo(input).get("fileSet");
        List<String> paths = new ArrayList<String>();
        for (FileEntry entry : files.getFileEntries())
            paths.add(entry.getPath());
        assertEquals(Arrays.asList("orders.war", "orders-plan.xml"), paths);
        assertEquals("orders.war", files.getMainFileEntry().getPath());

        // editing the entity: its files are kept and one more is referred to
        Locale.setDefault(Locale.GERMANY);
        ComponentState saved = new ComponentState(ComponentType.COMPONENT);
        saved.setFileSet(files);
        Map<Object, Object> edit = new HashMap<Object, Object>();
        edit.put(Constants.COMP_STATE_PARAM, saved);
        edit.put(Constants.MODE_PARAM, Constants.EDIT_MODE);
        edit.put(SWLibUtil.EXISTING_FILE_SET, files);
        page = new UploadFilesPageModel();
        page.setRegionInputParam(edit);
        page.initializeData();
        upload = page.getUploadRegionState();
        UIFileEntry war = upload.getReferredFiles().get(0);
        assertEquals("apps/orders.war", war.getSrcPath());
        assertEquals(1536, war.getLength());
        assertEquals("1,5 KB", war.getFileSizeString());
        assertEquals("downloads", upload.getSelectedExternalStorageLocation());
        selectLocation(upload);
        upload.setExternalFilePath("readme.txt");
        upload.setReferredFile("apps/readme.txt");
        upload.addReferFiles();
        files = (FileSet) upload.getFileSetInfo(edit).get("fileSet");
        paths.clear();
        for (FileEntry entry : files.getFileEntries())
            paths.add(entry.getPath());
        assertEquals(Arrays.asList("orders.war", "orders-plan.xml", "readme.txt"), paths);
        assertEquals("orders.war", files.getMainFileEntry().getPath());
        assertEquals("apps/orders.war", files.getMainFileEntry().getSrcPath());
        assertEquals(1536, files.getMainFileEntry().getSize());
    }

    // a file picked on an agent in a folder below the location's root is referred to by its path from the root
    @Test
    public void anAgentFileInAFolderKeepsItsPath() throws Exception {
        Map<Object, Object> input = new HashMap<Object, Object>();
        input.put(Constants.COMP_STATE_PARAM, new ComponentState(ComponentType.COMPONENT));
        input.put(Constants.MODE_PARAM, Constants.CREATE_MODE);
        UploadFilesPageModel page = new UploadFilesPageModel();
        page.setRegionInputParam(input);
        page.initializeData();
        UploadFilesPageModel.UploadFilesRegionState upload = page.getUploadRegionState();
        upload.getStorageSelectorInputMap().put("SELECTED_LOCS", new UIStorageLocation("stage", "/data", null, StoragePluginType.NFS));
        upload.setSelectedExternalStorageLocation();
        Map<String, Object> row = new HashMap<String, Object>();
        row.put("isDirectory", false);
        row.put("path", "/data/pkg");
        row.put("name", "a.zip");
        row.put("size", 5L);
        upload.addExtFilesOnEXTAgent(Arrays.asList(row));
        assertEquals("pkg/a.zip", upload.getReferredFiles().get(0).getSrcPath());
    }

    private static void selectLocation(UploadFilesPageModel.UploadFilesRegionState upload) throws Exception {
        upload.getStorageSelectorInputMap().put("SELECTED_LOCS", new UIStorageLocation("downloads", "http://localhost/downloads", null, StoragePluginType.HTTP));
        upload.setSelectedExternalStorageLocation();
    }
}
