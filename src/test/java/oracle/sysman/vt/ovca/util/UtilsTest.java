package oracle.sysman.vt.ovca.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.vt.ovca.model.Node;
import oracle.sysman.vt.ovca.model.OpusPort;
import oracle.sysman.vt.ovca.model.RackUnit;
import oracle.sysman.vt.ovca.model.StatusDetail;

import org.junit.Test;

public class UtilsTest {

    private static OpusPort port(String host, String ru, String rack, String type) {
        OpusPort p = new OpusPort();
        p.setHostname(host);
        p.setRu(ru);
        p.setRack(rack);
        p.setType(type);
        return p;
    }

    @Test
    public void hostnameMapTakesRowAndRackOfMatchingPorts() {
        List<OpusPort> ports = Arrays.asList(port("cn01r1", "7", "1", "compute"), port("sn01r1", "", null, "storage"),
                port("cn02r2", "12", "2", "compute"));

        Map<String, RackUnit.RackUnitCoordinate> all = Utils.getHostnameRuMap(ports);
        assertEquals(3, all.size());
        assertEquals(-1, all.get("sn01r1").getRowNum());
        assertEquals(12, all.get("cn02r2").getRowNum());
        assertEquals(2, all.get("cn02r2").getRackNum());

        assertEquals(2, Utils.getHostnameRuMap(ports, "compute").size());
    }

    @Test
    public void versionsCompareNumericallyPartByPart() {
        assertEquals(-1, Utils.versionCompare("2.3.1", "2.10"));
        assertEquals(1, Utils.versionCompare("2.1.1", "2.1"));
        assertEquals(0, Utils.versionCompare("2.1.1", "2.1.1"));
        assertEquals(-1, Utils.versionCompare("2.0.5", "2.1.1"));
    }

    @Test
    public void statusDetailIsLookedUpExactlyThenInLowerCaseElseMadeFromTheState() {
        Map<String, StatusDetail> statusMap = new HashMap<String, StatusDetail>();
        StatusDetail running = new StatusDetail("running");
        statusMap.put("running", running);
        Node a = new Node("a");
        a.setState("RUNNING");
        Node b = new Node("b");
        b.setState("dead");

        Utils.populateStatusDetail(Arrays.asList(a, b), statusMap);

        assertEquals(running, a.getStatusDetail());
        assertEquals("dead", b.getStatusDetail().getKey());
        assertEquals("dead", b.getStatusDetail().getText());
    }
}
