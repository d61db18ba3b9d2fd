package oracle.sysman.sdkImpl.smf.storage.ui.beans;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The test master page's storage choices. */
public class TestMasterDetailsTest {

    /** Loading the page again lists each storage hardware once. */
    @Test
    public void loadingAgainListsEachHardwareOnce() {
        Map<String, String> project = new HashMap<String, String>();
        project.put("name", "proj1");
        project.put("free.size.gb", "30");
        Map<String, Object> hardware = new HashMap<String, Object>();
        hardware.put("project", new ArrayList<Map<String, String>>(Arrays.asList(project)));
        hardware.put("vendor", "NetApp");
        Map<String, Map<String, Object>> details = new HashMap<String, Map<String, Object>>();
        details.put("nas1", hardware);
        Map<String, List<String>> saved = new HashMap<String, List<String>>();
        saved.put("StorageHardwareName", new ArrayList<String>());
        saved.put("Size", Arrays.asList("10", "5"));
        saved.put("MountPoint", Arrays.asList("/data", "/log"));
        TestMasterDetails page = new TestMasterDetails();
        page.setStorageHardwareDetails(details);
        page.setTestMasterDetailsMap(saved);

        page.loadTestMasterDetails();
        page.loadTestMasterDetails();

        assertEquals(1, page.getStorageHardwareList().size());
        assertEquals("nas1", page.getStorageHardwareList().get(0).getValue());
    }
}
