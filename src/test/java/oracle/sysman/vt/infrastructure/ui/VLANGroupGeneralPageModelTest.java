package oracle.sysman.vt.infrastructure.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.adf.share.ADFContext;

import org.junit.After;
import org.junit.Test;

public class VLANGroupGeneralPageModelTest {

    @After
    public void clear() {
        ADFContext.scope("pageFlowScope").clear();
    }

    /** New segment IDs reach a server whose picked port stays the same; kept ones keep their address. */
    @Test
    public void editedSegmentIdsApplyToAServerWithTheSamePort() {
        ADFContext.scope("pageFlowScope").put("networksModelBean", new NetworksPageModelBean());
        VLANGroupGeneralPageModel model = new VLANGroupGeneralPageModel();
        PortGroupBean eth0 = new PortGroupBean();
        eth0.setPortName("eth0");
        eth0.setServerName("server1");
        NetworkPortConfigBean port = new NetworkPortConfigBean(eth0);
        model.getPorts().add(port);
        VLANSegmentBean segment10 = new VLANSegmentBean(10, eth0);
        segment10.setIpAddress("192.0.2.10");
        model.getVlanInterfaces().add(segment10);
        model.getSelectedPorts().put("server1", Arrays.asList(port));

        model.setVlanSegmentIDs("10,20");
        model.buildVlanPorts();
        List<Integer> segments = new ArrayList<Integer>();
        for (VLANSegmentBean s : model.getVlanInterfaces()) {
            segments.add(s.getVlanSegment());
        }
        assertEquals(Arrays.asList(10, 20), segments);
        assertEquals("192.0.2.10", model.getVlanInterfaces().get(0).getIpAddress());
    }
}
