package oracle.sysman.si.core.utils.agent.pojo.network;

import static org.junit.Assert.*;

import java.util.Map;

import org.junit.Test;

public class IfcPerfInfoUtilsTest
{
    private static final String NEW_LAYOUT =
        "eth0: flags=4163<UP,BROADCAST,RUNNING,MULTICAST>  mtu 1500\n"
        + "        inet 127.0.0.2  netmask 255.255.255.0  broadcast 127.0.0.255\n"
        + "        ether 00:16:3e:11:22:33  txqueuelen 1000  (Ethernet)\n"
        + "        RX packets 1200  bytes 345678 (337.5 KiB)\n"
        + "        RX errors 1  dropped 2  overruns 3  frame 4\n"
        + "        TX packets 800  bytes 98765 (96.4 KiB)\n"
        + "        TX errors 5  dropped 6 overruns 7  carrier 8  collisions 9\n"
        + "\n"
        + "eth1: flags=4098<BROADCAST,MULTICAST>  mtu 1500\n"
        + "        ether 00:16:3e:44:55:66  txqueuelen 1000  (Ethernet)\n"
        + "        RX packets 0  bytes 0 (0.0 B)\n"
        + "        RX errors 0  dropped 0  overruns 0  frame 0\n"
        + "        TX packets 0  bytes 0 (0.0 B)\n"
        + "        TX errors 0  dropped 0 overruns 0  carrier 0  collisions 0\n";

    private static final String OLD_LAYOUT =
        "eth0      Link encap:Ethernet  HWaddr 00:16:3E:11:22:33  \n"
        + "          inet addr:127.0.0.2  Bcast:127.0.0.255  Mask:255.255.255.0\n"
        + "          UP BROADCAST RUNNING MULTICAST  MTU:1500  Metric:1\n"
        + "          RX packets:1200 errors:1 dropped:2 overruns:3 frame:4\n"
        + "          TX packets:800 errors:5 dropped:6 overruns:7 carrier:8\n"
        + "          collisions:9 txqueuelen:1000 \n"
        + "          RX bytes:345678 (337.5 KiB)  TX bytes:98765 (96.4 KiB)\n";

    @Test
    public void linuxIfconfigCountersNewLayout () throws Exception
    {
        Map<String, IfcPerfInfo> m = IfcPerfInfoUtils.Linux.IfconfigPerfParser.parse (NEW_LAYOUT);
        assertEquals (2, m.size ());
        IfcPerfInfo eth0 = m.get ("eth0");
        assertStats (eth0.inStats, 345678, 1200, 1, 2, 3);
        assertStats (eth0.outStats, 98765, 800, 5, 6, 7);
        assertEquals (4, eth0.frame);
        assertEquals (8, eth0.carrier);
        assertEquals (9, eth0.collisions);
        assertEquals ("UP", eth0.operStatus);
        assertEquals ("RUNNING", eth0.adminState);
        IfcPerfInfo eth1 = m.get ("eth1");
        assertNull (eth1.operStatus);
        assertNull (eth1.adminState);
    }

    @Test
    public void linuxIfconfigCountersOldLayout () throws Exception
    {
        IfcPerfInfo eth0 = IfcPerfInfoUtils.Linux.IfconfigPerfParser.parse (OLD_LAYOUT).get ("eth0");
        assertStats (eth0.inStats, 345678, 1200, 1, 2, 3);
        assertStats (eth0.outStats, 98765, 800, 5, 6, 7);
        assertEquals (4, eth0.frame);
        assertEquals (9, eth0.collisions);
        assertEquals ("UP", eth0.operStatus);
        assertEquals ("RUNNING", eth0.adminState);
        assertTrue (IfcPerfInfoUtils.Linux.IfconfigPerfParser.parse (null).isEmpty ());
    }

    @Test
    public void netstatWithKstatBytes () throws Exception
    {
        String netstat =
            "Name  Mtu  Net/Dest      Address        Ipkts  Ierrs Opkts  Oerrs Collis Queue\n"
            + "lo0   8232 127.0.0.0     127.0.0.1      500    0     500    0     0      0\n"
            + "net0  1500 127.0.0.0     127.0.0.2      1200   1     800    5     9      0\n"
            + "net0  1500 127.0.1.0     127.0.1.2      1      1     1      1     1      0\n";
        String kstat =
            "link:0:net0:rbytes64\t345678\n"
            + "link:0:net0:obytes64\t98765\n"
            + "link:0:net0:link_up\t1\n"
            + "link:0:net0:link_state\t1\n"
            + "link:0:net0:ifspeed\t1000000000\n"
            + "e1000g:0:phys:rbytes64\t10\n"
            + "e1000g:0:phys:obytes64\t20\n"
            + "e1000g:0:phys:link_up\t0\n"
            + "e1000g:0:phys:link_state\t4294967295\n";
        Map<String, IfcPerfInfo> m = IfcPerfInfoUtils.Solaris.NetstatIAParser.parse (netstat, kstat);
        assertEquals (3, m.size ());
        IfcPerfInfo net0 = m.get ("net0");
        assertEquals (345678L, net0.inStats.octets.longValue ());
        assertEquals (1200L, net0.inStats.packets.longValue ());
        assertEquals (98765L, net0.outStats.octets.longValue ());
        assertEquals (9, net0.collisions);
        assertEquals ("UP", net0.operStatus);
        assertEquals ("RUNNING", net0.adminState);
        assertEquals (-1L, m.get ("lo0").inStats.octets.longValue ()); // no kstat bytes
        IfcPerfInfo phys = m.get ("e1000g0");                          // kstat only
        assertEquals (10L, phys.inStats.octets.longValue ());
        assertEquals ("DOWN", phys.operStatus);
        assertEquals ("DOWN", phys.adminState);

        Map<String, IfcPerfInfo> k = IfcPerfInfoUtils.Solaris.KStatInOutBytesParser.parse (kstat);
        assertEquals (1000000000L, k.get ("net0").ifspeed);
    }

    @Test
    public void aixNetstatAndIfconfigFlags () throws Exception
    {
        String netstat =
            "Name  Mtu   Network     Address            Ipkts Ierrs    Opkts Oerrs  Coll\n"
            + "en0   1500  link#2      0.11.22.33.44.55   1200     1      800     5     9\n";
        Map<String, IfcPerfInfo> m = IfcPerfInfoUtils.Aix.NetstatPerfParser.parse (netstat);
        IfcPerfInfo en0 = m.get ("en0");
        assertEquals (1200L, en0.inStats.packets.longValue ());
        assertEquals (5, en0.outStats.errors);
        assertEquals (9, en0.collisions);

        String ifconfig =
            "en0: flags=1e080863,480<UP,BROADCAST,NOTRAILERS,RUNNING,SIMPLEX,MULTICAST>\n"
            + "        inet 127.0.0.2 netmask 0xffffff00 broadcast 127.0.0.255\n"
            + "en1: flags=1e080862,480<BROADCAST,NOTRAILERS,RUNNING,SIMPLEX,MULTICAST>\n"
            + "        inet 127.0.1.2 netmask 0xffffff00 broadcast 127.0.1.255\n";
        Map<String, String[]> flags = new IfcPerfInfoUtils.Aix (null).parseIfconfigFlag (ifconfig);
        assertArrayEquals (new String[] { "UP", "RUNNING" }, flags.get ("en0"));
        assertArrayEquals (new String[] { "DOWN", "DOWN" }, flags.get ("en1"));
    }

    private static void assertStats (IfcPerfInfo.Stats s, long octets, long packets, long errors, long drops, long overruns)
    {
        assertEquals (octets, s.octets.longValue ());
        assertEquals (packets, s.packets.longValue ());
        assertEquals (errors, s.errors);
        assertEquals (drops, s.drops);
        assertEquals (overruns, s.overruns);
    }
}
