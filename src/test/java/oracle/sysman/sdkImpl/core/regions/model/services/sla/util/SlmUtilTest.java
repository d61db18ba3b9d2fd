package oracle.sysman.sdkImpl.core.regions.model.services.sla.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.model.corrChart.StateChange;
import oracle.sysman.emSDK.model.corrChart.StateDescriptor;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.data.SlmInfo;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.data.StatusData;

import org.junit.Test;

/** SLA status rows become chart state changes: unknown before the first event, then each event's state from its start. */
public class SlmUtilTest {

    @Test
    public void anEventLateInTheWindowFollowsAnUnknownStretch() {
        Date start = new Date(1000000L), breach = new Date(2000000L);
        StatusData data = new StatusData(start, new ArrayList<SlmInfo>(Arrays.asList(new SlmInfo(breach, null, 25))));

        List<StateChange> changes = SlmUtil.processStatusDataToState(data, start, new Date(3000000L));

        ResourceBundle bundle = ResourceBundle.getBundle(SlmConstants.MODEL_BUNDLE);
        assertEquals(3, changes.size());
        assertEquals(Arrays.asList(start, breach), Arrays.asList(changes.get(0).getDate(), changes.get(1).getDate()));
        assertEquals(bundle.getString(SlmConstants.UNKNOWN), ((StateDescriptor) changes.get(0).getState()).getLabel());
        assertEquals(bundle.getString(SlmConstants.BREACHED), ((StateDescriptor) changes.get(1).getState()).getLabel());
    }

    @Test
    public void anEventEndedBeforeTheWindowLeavesTheStartUnknown() {
        Date before = new Date(500000L), start = new Date(1000000L), breach = new Date(2000000L);
        StatusData data = new StatusData(null, new ArrayList<SlmInfo>(Arrays.asList(new SlmInfo(before, new Date(800000L), 15),
                                                                                  new SlmInfo(breach, null, 25))));

        List<StateChange> changes = SlmUtil.processStatusDataToState(data, start, new Date(3000000L));

        ResourceBundle bundle = ResourceBundle.getBundle(SlmConstants.MODEL_BUNDLE);
        assertEquals(Arrays.asList(start, breach), Arrays.asList(changes.get(0).getDate(), changes.get(1).getDate()));
        assertEquals(bundle.getString(SlmConstants.UNKNOWN), ((StateDescriptor) changes.get(0).getState()).getLabel());
    }
}
