package oracle.sysman.sdkImpl.smf;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.smf.storage.model.rb.NLSUtil;

import org.junit.Test;

public class ServiceProviderImplTest {

    // A test master region without volume sizes is refused with the size message
    @Test
    public void testMasterRegionWithoutSizesIsRefused() throws Exception {
        Map<String, List<String>> region = new HashMap<String, List<String>>();
        region.put("MountPoint", Arrays.asList("/u01/data"));
        region.put("StorageProjectName", Arrays.asList("proj1"));
        region.put("StorageHardwareName", Arrays.asList("hw1"));
        Map<String, Object> input = new HashMap<String, Object>();
        input.put("smf.input.volume.details.region.map", region);

        Map<String, Object> output = new ServiceProviderImpl().executeService("smf.service.can.create.test.master", input);

        assertEquals(Boolean.FALSE, output.get("smf.output.create.test.master.allowed"));
        String[] messages = (String[]) output.get("smf.output.error.messages");
        assertEquals(1, messages.length);
        assertEquals(NLSUtil.getNLSedString("ERROR_SIZE_FIELD_EMPTY"), messages[0]);
    }
}
