package oracle.sysman.ssa.cloud.ui.target;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;

import org.junit.Test;

/** Deleting a zone asks the zone's own question and hands the answer to the zone delete handler. */
public class SelfServiceZoneTargetConfigHandlerTest {

    @Test
    public void deletingAZoneAsksItsOwnQuestion() {
        Map<String, String> zone = new HashMap<String, String>();
        zone.put("target", "zone1");

        Map data = new SelfServiceZoneTargetConfigHandler().getDeleteConfirmationData(null, null, zone);

        assertEquals(SsaCloudUiUtil.getResourceString("SSA_CLOUD_SELF_SERVICE_ZONE_DELETE_CONFIRM", "zone1"),
                     ((ConfirmationData) data.get("CONFIRMATIONDATA")).getQuestionText());
        assertEquals("viewScope.ssa_deleteTargetConfirmViewModel", data.get("ACTIONHANDLER"));
    }
}
