package oracle.sysman.sdkImpl.smf.storage.ui.beans;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIInput;
import javax.faces.event.ValueChangeEvent;

import org.junit.Test;

/** The edit volume page's quota and space guarantee choices. */
public class EditVolumeDetailsTest {

    private static List<String> none() {
        return new ArrayList<String>();
    }

    /** On a first load, turning the space guarantee off leaves the volume quota as it was. */
    @Test
    public void spaceGuaranteeChangeKeepsQuota() {
        Map<String, List<String>> volumes = new HashMap<String, List<String>>();
        volumes.put("MountPointPrefix", none());
        volumes.put("WritableSpace", none());
        EditVolumeDetails page = new EditVolumeDetails();
        page.setVolumeDetailsMap(volumes);
        page.buildVolumeMap(none(), none(), none(), none(), none(), none(), none(), none(),
                            new ArrayList<String>(Arrays.asList("true")), none());

        page.volumeSpaceGuaranteeUpdate(new ValueChangeEvent(new UIInput(), "true", "false"));

        assertEquals(Arrays.asList("true"), volumes.get("quotaLimited"));
        assertEquals(Arrays.asList("false"), volumes.get("spaceGuarantee"));
    }
}
