package oracle.sysman.si.core.utils.agent.pojo.parsers;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

public class IpParserTest
{
    /** "ip -s address" of an older iproute2 (with the "overrun" column). */
    private static final String IP_S_ADDRESS =
        "1: lo: <LOOPBACK,UP,LOWER_UP> mtu 65536 qdisc noqueue state UNKNOWN qlen 1000\n"
        + "    link/loopback 00:00:00:00:00:00 brd 00:00:00:00:00:00\n"
        + "    inet 127.0.0.1/8 scope host lo\n"
        + "    RX: bytes  packets  errors  dropped overrun mcast\n"
        + "    345678     1200     1       2       3       0\n"
        + "    TX: bytes  packets  errors  dropped carrier collsns\n"
        + "    98765      800      5       6       8       9\n"
        + "2: eth1@if7: <NO-CARRIER,BROADCAST,MULTICAST,UP> mtu 1500 qdisc mq state DOWN qlen 1000\n"
        + "    link/ether 00:16:3e:44:55:66 brd ff:ff:ff:ff:ff:ff\n"
        + "    RX: bytes  packets  errors  dropped overrun mcast\n"
        + "    0          0        0       0       0       0\n"
        + "    TX: bytes  packets  errors  dropped carrier collsns\n"
        + "    0          0        0       0       0       0\n";

    @Test
    public void countersAndFlagsPerInterface ()
    {
        List<IpParser.IpAddressInfo> list = IpParser.Linux.parse (IP_S_ADDRESS);
        assertEquals (2, list.size ());
        IpParser.IpAddressInfo lo = list.get (0);
        assertEquals ("lo", lo.getName ());
        assertEquals (345678L, lo.getRxByt ().longValue ());
        assertEquals (1200L, lo.getRxPkt ().longValue ());
        assertEquals (3, lo.getRxRun ());
        assertEquals (98765L, lo.getTxByt ().longValue ());
        assertEquals (8, lo.getCarrier ());
        assertEquals (9, lo.getCollsns ());
        assertTrue (lo.getFlags ().contains ("UP"));
        assertTrue (lo.getFlags ().contains ("RUNNING"));

        IpParser.IpAddressInfo eth1 = list.get (1);
        assertEquals ("eth1", eth1.getName ());
        assertTrue (eth1.getFlags ().contains ("UP"));
        assertFalse (eth1.getFlags ().contains ("RUNNING")); // up, but no carrier
    }
}
