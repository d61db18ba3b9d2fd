package oracle.sysman.pp.common.ui.ccf;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import org.junit.Test;

public class ProvCommonCCFUploadHelperTest {
    private final ProvCommonCCFUploadHelper helper = new ProvCommonCCFUploadHelper();

    private boolean parse(String text, List<Object> data, boolean is112) {
        return helper.parseClusterConfigFile(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), data, is112);
    }

    @Test
    public void uploadsPre112FileIntoHostBeans() {
        List<Object> data = new ArrayList<Object>();
        String ccf = "# cluster nodes\n\nnode1.example.com node1-priv 192.0.2.11 node1-vip 192.0.2.21\n"
            + "node2.example.com\tnode2-priv  -  node2-vip 192.0.2.22\n";
        assertTrue(parse(ccf, data, false));
        assertEquals(Arrays.asList("node1.example.com", "node1-priv", "192.0.2.11", "node1-vip", "192.0.2.21",
            "node2.example.com", "node2-priv", " ", "node2-vip", "192.0.2.22"), data);
        Map map = helper.obtainCCFInfoAsMap(data, false);
        ProvCommonRACHostDataBean n1 = (ProvCommonRACHostDataBean) map.get("node1.example.com");
        assertEquals("node1-priv", n1.getPrivateNodeName());
        assertEquals("192.0.2.11", n1.getPrivateInetAddress());
        assertEquals("node1-vip", n1.getVipNodeName());
        assertEquals("192.0.2.21", n1.getVipInetAddress());
        assertEquals(" ", ((ProvCommonRACHostDataBean) map.get("node2.example.com")).getPrivateInetAddress());
        assertEquals("node1.example.com#node1-priv#", helper.obtainCCFInfoAsString(data.subList(0, 2)));
    }

    @Test
    public void elevenTwoFormatTakesPublicAndVirtualNames() {
        List<Object> data = new ArrayList<Object>();
        assertTrue(parse("node1 node1-vip\nnode2 node2-vip\n", data, true));
        Map map = helper.obtainCCFInfoAsMap(data, true);
        assertEquals(2, map.size());
        assertEquals("node2-vip", ((ProvCommonRACHostDataBean) map.get("node2")).getVipNodeName());
    }

    @Test
    public void badLinesReplaceDataWithNumberedErrors() {
        List<Object> data = new ArrayList<Object>();
        String ccf = "node1 node1-priv 192.0.2.11 node1-vip 192.0.2.21\n"
            + "node2 node2-priv 192.0.2.300 node2-vip 192.0.2.22\n"   // bad private IP
            + "node3 node3-priv\n"                                    // wrong field count
            + "no$de4 node4-priv 192.0.2.14 1234 0.0.0.0\n"            // bad names and all-zero IP
            + "node5 node5-priv 192.0.2.15 node5-vip 192.0.2.25\n";
        assertFalse(parse(ccf, data, false));
        assertEquals(Arrays.asList("Line Number: 2 Error:  Private Host IP ",
            "Line Number: 3 in incorrect format",
            "Line Number: 4 Error:  Public Host Name  Virtual  Host Name  Virutal Host IP "), data);
    }

    @Test
    public void elevenTwoRejectsFiveFieldLinesAndBadNames() {
        List<Object> data = new ArrayList<Object>();
        assertFalse(parse("node1 node1-priv 192.0.2.11 node1-vip 192.0.2.21\n-node2 node2..vip\n", data, true));
        assertEquals(Arrays.asList("Line Number: 1 in incorrect format",
            "Line Number: 2 Error:  Public Host Name  Virtual  Host Name "), data);
    }

    @Test
    public void uploadBrokenOffWhileReadingIsNotAccepted() {
        List<Object> data = new ArrayList<Object>();
        InputStream broken = new SequenceInputStream(new ByteArrayInputStream("node1 node1-vip\n".getBytes(StandardCharsets.UTF_8)),
            new InputStream() { public int read() throws IOException { throw new IOException("connection reset"); } });
        assertFalse(helper.parseClusterConfigFile(broken, data, true));
        assertEquals(Arrays.asList("Line Number: 2 Error: file could not be read"), data);
    }
}
