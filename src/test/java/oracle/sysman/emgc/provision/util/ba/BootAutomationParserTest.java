package oracle.sysman.emgc.provision.util.ba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BootAutomationParserTest {

    private static final String CONF =
        "# dhcpd.conf\n"
        + "ddns-update-style none;\n"
        + "host web1 {\n"
        + "  hardware ethernet 00:E0:81:56:BF:40;\n"
        + "  fixed-address 10.0.0.5;\n"
        + "  next-server boot.example;\n"
        + "  filename \"pxelinux.0\";\n"
        + "}\n"
        + "host db1 {\n"
        + "  hardware ethernet 00:E0:81:56:BF:41;\n"
        + "  next-server boot.example;\n"
        + "}\n";

    private static Host host(String name, String mac) {
        Host h = new Host();
        h.setHostname(name);
        h.setMacaddress(mac);
        h.setFixedaddress("10.0.0.9");
        h.setBootServer("host1.example");
        h.setBootLocation("linux-install/pxelinux.0");
        return h;
    }

    private static ByteArrayInputStream in(String s) {
        return new ByteArrayInputStream(s.getBytes());
    }

    @Test
    public void hostWithMatchingMacGetsItsBootOptionsCommentedOut() throws Exception {
        BootAutomationParser parser = new BootAutomationParser();
        parser.parseForHost(in(CONF), host("web1", "00:e0:81:56:bf:40"));
        String out = parser.getOutputString();
        assertEquals(CONF.replace("  next-server boot.example;\n  filename", "  # next-server boot.example;\n  # filename"), out);
    }

    @Test
    public void unknownMacLeavesTheFileAsItWas() throws Exception {
        BootAutomationParser parser = new BootAutomationParser();
        parser.parseForHost(in(CONF), host("x", "11:22:33:44:55:66"));
        assertEquals(CONF, parser.getOutputString());
    }

    @Test
    public void groupHostIsCommentedOutAndAppendedInAGroupBlock() throws Exception {
        Group group = new Group();
        List hosts = new ArrayList();
        hosts.add(host("web1", "00:E0:81:56:BF:40"));
        group.setHosts(hosts);
        BootAutomationParser parser = new BootAutomationParser();
        parser.parseForGroup(in(CONF), group);
        String out = parser.getOutputString();
        assertTrue(out, out.contains("#host web1 {\n##  hardware ethernet 00:E0:81:56:BF:40;\n#  fixed-address 10.0.0.5;\n#"));
        assertTrue(out, out.contains("host db1 {\n  hardware ethernet 00:E0:81:56:BF:41;\n  next-server boot.example;\n}\n"));
        assertTrue(out, out.endsWith("\ngroup {\n  host web1 {\n    hardware ethernet 00:E0:81:56:BF:40;\n"
            + "    fixed-address 10.0.0.9;\n    next-server host1.example;\n    filename linux-install/pxelinux.0;\n  }\n}"));
    }

    @Test
    public void macRightBeforeTheClosingBraceIsStillMatched() throws Exception {
        String conf = "host web1 { next-server boot.example; hardware ethernet 00:E0:81:56:BF:40;}\n";
        BootAutomationParser parser = new BootAutomationParser();
        parser.parseForHost(in(conf), host("web1", "00:E0:81:56:BF:40"));
        assertEquals(conf.replace("next-server", "# next-server"), parser.getOutputString());
    }

    @Test
    public void commentAfterMatchingMacKeepsTheRestOfTheFile() throws Exception {
        String conf = CONF.replace("BF:40;\n", "BF:40;# nic\n");
        BootAutomationParser parser = new BootAutomationParser();
        parser.parseForHost(in(conf), host("web1", "00:E0:81:56:BF:40"));
        assertEquals(conf.replace("  next-server boot.example;\n  filename", "  # next-server boot.example;\n  # filename"), parser.getOutputString());
    }

    @Test
    public void lastWordWithoutNewlineIsKept() throws Exception {
        String conf = CONF + "option domain-name example";
        BootAutomationParser parser = new BootAutomationParser();
        parser.parseForHost(in(conf), host("x", "11:22:33:44:55:66"));
        assertEquals(conf, parser.getOutputString());
        Group group = new Group();
        group.setHosts(new ArrayList());
        parser = new BootAutomationParser();
        parser.parseForGroup(in(conf), group);
        assertTrue(parser.getOutputString(), parser.getOutputString().startsWith(conf + "\n"));
    }
}
