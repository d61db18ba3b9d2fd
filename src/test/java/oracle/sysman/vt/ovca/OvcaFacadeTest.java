package oracle.sysman.vt.ovca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.vt.ovca.client.IOVCAClient;
import oracle.sysman.vt.ovca.client.OVCAClientFactory;
import oracle.sysman.vt.ovca.model.ModelFactory;
import oracle.sysman.vt.ovca.model.Node;
import oracle.sysman.vt.ovca.model.OVCAVersion;
import oracle.sysman.vt.ovca.model.OpusPort;
import oracle.sysman.vt.ovca.model.RackLayout;
import oracle.sysman.vt.ovca.model.RackUnit;
import oracle.sysman.vt.ovca.model.StatusDetail;
import oracle.sysman.vt.ovca.util.Utils;

import org.junit.Test;

/** Agent-side appliance discovery (OvcaDiscovery/OvcaFacade) over an appliance client chosen by system property. */
public class OvcaFacadeTest {

    /** Loaded by name only; named here so the bundle is compiled with the test when run on its own. */
    static final Class<?> MESSAGES = VtOvcaintegrationPojoMsg.class;

    static {
        // read when OVCADataService is first loaded
        System.setProperty(OVCAClientFactory.OVCA_CLIENT_TYPE, FakeRackClient.class.getName());
    }

    /** A base rack: one compute node with its ILOM, an IB switch, a storage head, an Opus switch and an empty slot. */
    public static class FakeRackClient implements IOVCAClient {
        public Map<String, Node> loadNodeData() {
            Map<String, Node> nodes = new HashMap<String, Node>();
            nodes.put("00:10:e0:00:00:07", ModelFactory.createNode("00:10:e0:00:00:07",
                    props("name", "node7", "type", "compute", "link", "00:10:e0:00:00:17", "ip", "10.0.0.7", "state", "running")));
            nodes.put("00:10:e0:00:00:17", ModelFactory.createNode("00:10:e0:00:00:17",
                    props("name", "node7_ilom", "type", "ilom", "link", "00:10:e0:00:00:07", "ip", "10.0.1.7", "state", "running")));
            return nodes;
        }
        public List<OpusPort> loadOpusPorts() {
            return Arrays.asList(ModelFactory.createOpusPort(props("hostname", "node7", "ru", "1", "rack", "1", "type", "compute")));
        }
        public Map<String, RackUnit.RackUnitCoordinate> loadHostnameToRuMap() {
            return Utils.getHostnameRuMap(loadOpusPorts());
        }
        public RackLayout loadRackLayout() {
            RackLayout layout = new RackLayout();
            layout.setRackType(RackLayout.RACK_TYPE_X3_2);
            layout.setRackUnits(Arrays.asList(
                    unit(1, "compute", null, null, 1),
                    unit(2, "ibswitch", null, "switch1", 2),
                    unit(3, "storage", "head1", "storage1", 3, 4),
                    unit(5, "compute", null, null, 5),
                    unit(6, "opus", null, null, 6)));
            return layout;
        }
        public OVCAVersion getOVCAVersion() {
            return ModelFactory.createOVCAVersion(props("release", "2.3.1", "build", "100"));
        }
        public String getUUID() { return "0004fb00-0001"; }
        public RackLayout loadExpansionRackLayout(String rackType) { return null; }
        public Map<String, StatusDetail> getStatusMap() { return new HashMap<String, StatusDetail>(); }
        public void reprovisionNode(String hostName) { }
        public boolean removeProvisioningLock() { return false; }
        public boolean createProvisioningLock() { return false; }
        public boolean isProvisioningLocked() { return false; }
        public String getProductOnRack() { return "product1"; }
        public Boolean areNodesProvisioning() { return Boolean.FALSE; }
        public void processPasswdData(Map<String, String> passwdMap) { }
    }

    static RackUnit unit(int id, String type, String subtype, String name, Integer... units) {
        Map<String, Object> p = new HashMap<String, Object>();
        p.put("type", type);
        p.put("subtype", subtype);
        p.put("name", name);
        p.put("rackNum", 1);
        p.put("units", units);
        return ModelFactory.createRackUnit(id, p);
    }

    static Map<String, String> props(String... kv) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void discoversTheRackTopology() throws Exception {
        List<DiscoveryWarning> warnings = new ArrayList<DiscoveryWarning>();
        List<TargetInstance> targets = new OvcaFacade("rack1").discover(warnings);

        TreeSet<String> got = new TreeSet<String>();
        for (TargetInstance t : targets) {
            got.add(t.getType() + ":" + t.getName());
        }
        assertEquals(new TreeSet<String>(Arrays.asList(
                "oracle_vcamachine:Private Cloud Appliance rack1",
                "oracle_si_rack:PCA Rack rack1",
                "oracle_si_server_ilom:ilom-node7/rack1",
                "oracle_si_switch_oracle_ib:switch1/rack1",
                "oracle_si_zfssa_storage_server_websvc:storage1/rack1",
                "oracle_vca_opus:ovcasw21ar1/rack1")), got);
        assertTrue(warnings.isEmpty());
    }

    /** The agent runs the main and reads the targets, with their properties and their links to the rack, from its output. */
    @Test
    public void mainPrintsTheTargetsItsClientFound() throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        PrintStream out = System.out;
        try {
            System.setOut(new PrintStream(buf, true, "UTF-8"));
            OvcaDiscovery.main(new String[] { "rack1" });
        } finally {
            System.setOut(out);
        }
        // 277's document holds each target the facade finds, as the platform's TargetInstance writes itself
        StringWriter each = new StringWriter();
        XmlPrintWriter xml = new XmlPrintWriter(each, true);
        xml.setDontEncrypt(true);
        Map<String, TargetInstance> found = new HashMap<String, TargetInstance>();
        for (TargetInstance t : new OvcaFacade("rack1").discover(new ArrayList<DiscoveryWarning>())) {
            t.printXml(xml);
            found.put(t.getName(), t);
        }
        String ls = System.lineSeparator();
        assertEquals("<Targets>" + ls + each + "</Targets>" + ls, buf.toString("UTF-8"));
        // the switch with its display name and ILOM address, the ILOM with its server and its link to the rack
        TargetInstance ib = found.get("switch1/rack1"), ilom = found.get("ilom-node7/rack1");
        assertEquals("switch1 ilom-ssh://ilom-switch1", ib.getDisplayName() + " " + ib.getProperty("dispatch.url"));
        assertEquals("node7", ilom.getProperty("ServerTargetName"));
        AssocTargetInstance link = ilom.getAssocTargetInstances().get(0);
        assertEquals("member_of_composite_app PCA Rack rack1 oracle_si_rack",
            link.getAssociationName() + " " + link.getAssocTgtName() + " " + link.getAssocTgtType());
    }
}
