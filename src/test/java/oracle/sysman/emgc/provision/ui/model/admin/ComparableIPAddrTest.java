package oracle.sysman.emgc.provision.ui.model.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.net.InetAddress;
import java.util.HashSet;

import org.junit.Test;

public class ComparableIPAddrTest {

    private static ComparableIPAddr ip(String literal) throws Exception {
        return new ComparableIPAddr(InetAddress.getByName(literal).getAddress());
    }

    /** The range check of the network configuration page: first address must not sort after the last. */
    @Test
    public void ipv4RangeOrderUsesUnsignedOctets() throws Exception {
        assertEquals(-1, ip("10.0.0.5").compareTo(ip("10.0.0.200")));
        assertEquals(1, ip("192.168.1.0").compareTo(ip("10.255.255.255")));
        assertEquals(0, ip("10.0.0.5").compareTo(ip("10.0.0.5")));
    }

    @Test
    public void ipv6ComparesPrefixThenLastFourBytes() throws Exception {
        assertEquals(-1, ip("2001:db8::1").compareTo(ip("2001:db9::")));
        assertEquals(1, ip("2001:db8::a:2").compareTo(ip("2001:db8::a:1")));
        // an IPv4 address equals the IPv4-compatible IPv6 form (zero prefix)
        byte[] v6 = new byte[16];
        System.arraycopy(InetAddress.getByName("10.0.0.5").getAddress(), 0, v6, 12, 4);
        assertEquals(ip("10.0.0.5"), new ComparableIPAddr(v6));
    }

    @Test
    public void otherObjectsAreNotComparable() throws Exception {
        assertEquals(-99, ip("10.0.0.5").compareTo("10.0.0.5"));
        assertEquals(-99, ip("10.0.0.5").compareTo(null));
        assertFalse(ip("10.0.0.5").equals(null));
    }

    /** Prefix bytes of 0x80 and above sort after lower ones, so fe80:: comes after 2001:: as a range end. */
    @Test
    public void ipv6HighPrefixByteSortsAfterLowOne() throws Exception {
        assertEquals(1, ip("fe80::1").compareTo(ip("2001:db8::1")));
        assertEquals(-1, ip("2001:db8::1").compareTo(ip("fe80::1")));
    }

    @Test
    public void equalAddressesMeetInAHashSet() throws Exception {
        HashSet<ComparableIPAddr> set = new HashSet<ComparableIPAddr>();
        set.add(ip("2001:db8::a:1"));
        set.add(ip("2001:db8::a:1"));
        assertEquals(1, set.size());
    }
}
