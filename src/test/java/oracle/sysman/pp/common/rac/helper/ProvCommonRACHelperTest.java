package oracle.sysman.pp.common.rac.helper;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.ui.ccf.ProvCommonCCFUploadHelper;
import org.junit.Test;

public class ProvCommonRACHelperTest {
    private final ProvCommonRACHelper helper = ProvCommonRACHelper.getInstance();

    @Test
    public void derivesNodeFactsFromUploadedCcf() {
        ProvCommonCCFUploadHelper ccf = new ProvCommonCCFUploadHelper();
        List<Object> data = new ArrayList<Object>();
        assertTrue(ccf.parseClusterConfigFile(new ByteArrayInputStream(
            "node1.example.com node1-priv.example.com 192.0.2.11 node1-vip.example.com 192.0.2.21\n".getBytes()), data, false));
        Map hosts = ccf.obtainCCFInfoAsMap(data, false);
        ((ProvCommonRACHostDataBean) hosts.get("node1.example.com")).setHostName("node1.example.com");

        assertEquals("node1:node1-priv:node1-vip", helper.getSelHostsNICList(hosts, "node1.example.com"));
        assertEquals("192.0.2.11", helper.getPrivateIP(hosts, "node1.example.com"));
        assertEquals("node1-vip", helper.getVirtualName(hosts, "node1.example.com"));
        assertEquals(Arrays.asList("192.0.2.21"), helper.getVIPIPList(hosts, Arrays.asList("node1.example.com", "nodeX")));
        assertEquals(Arrays.asList("node1.example.com"), helper.getNodesNotManagedByEM(hosts));
    }

    @Test
    public void subnetNumberFromDottedAndHexForms() {
        assertEquals("192.0.2.0", helper.getSubnetNumber("255.255.255.0", "192.0.2.77"));
        assertEquals("192.0.0.0", helper.getSubnetNumber("FFFF0000", "C0000201"));
        assertEquals("", helper.getSubnetNumber(null, "192.0.2.77"));
        assertNull(helper.getOctets("ABC"));
    }

    @Test
    public void nicInfoAddsPrivateSubnetFromStoredInterface() {
        ProvCommonRACHostDataBean ref = new ProvCommonRACHostDataBean();
        ref.setPublicInterfaceName("eth0");
        ref.setPublicSubnetNumber("192.0.2.0");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("node1", ref);
        assertEquals("eth0:192.0.2.0:PUBLIC", helper.getNICInfo(map, "node1"));

        ref.store_priv_interface("eth1", "198.51.100.9#255.255.255.0#node1-priv");
        ref.setPrivateInterfaceName("eth1");
        assertEquals("eth0:192.0.2.0:PUBLIC,eth1:198.51.100.0:PRIVATE", helper.getNICInfo(map, "node1"));
        assertEquals("", helper.getNICInfo(map, "nodeX"));
    }

    @Test
    public void hostNameSansDomain() {
        assertEquals("aaa", helper.getHostNameSansDomain("aaa.bbb.ccc.com"));
        assertEquals("aaa", helper.getHostNameSansDomain("aaa"));
        assertEquals(Arrays.asList("a", "b"), helper.getHostNameSansDomain(Arrays.asList("a.x", null, "b")));
    }
}
