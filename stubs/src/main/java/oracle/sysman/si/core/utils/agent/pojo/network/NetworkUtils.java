// Stand-in for a class of the project's own package si.core.utils.agent.pojo.network (part 154) that is not in this source tree: it holds only the members this code uses; getIPv4BitMaskValue counts the set bits of a dotted IPv4 mask (the prefix length CIDR takes), getInetAddress parses an address and getInet4Address answers it when it is IPv4; the address checks test the family of an address literal (IPv6 text parsed without any /prefix), a valid global address being one neither loopback, link-local nor multicast; the rest does no real work.
package oracle.sysman.si.core.utils.agent.pojo.network;

public class NetworkUtils {
    public NetworkUtils() {}
    public static int getIPv4BitMaskValue(java.lang.String ipMask) {
        int bits = 0;
        for (java.lang.String part : ipMask.split("\\.")) bits += java.lang.Integer.bitCount(java.lang.Integer.parseInt(part));
        return bits;
    }
    public static java.net.Inet4Address getInet4Address(java.lang.Object a0) { return a0 instanceof java.net.Inet4Address ? (java.net.Inet4Address) a0 : null; }
    public static java.net.Inet6Address getInet6Address(java.lang.String ipAddr) { return isIPv6Address(ipAddr) ? (java.net.Inet6Address) getInetAddress(ipAddr.replaceFirst("/.*", "")) : null; }
    public static java.net.InetAddress getInetAddress(java.lang.String ipAddr) {
        try { return java.net.InetAddress.getByName(ipAddr); } catch (java.net.UnknownHostException e) { return null; }
    }
    public static boolean isIPv4Address(java.lang.String ipAddr) {
        return ipAddr != null && ipAddr.matches("\\d{1,3}(\\.\\d{1,3}){3}") && getInetAddress(ipAddr) instanceof java.net.Inet4Address;
    }
    public static boolean isIPv6Address(java.lang.String ipAddr) {
        return ipAddr != null && ipAddr.indexOf(':') >= 0 && getInetAddress(ipAddr.replaceFirst("/.*", "")) instanceof java.net.Inet6Address;
    }
    public static boolean isValidGlobalIPv4Address(java.lang.String ipAddr) { return isIPv4Address(ipAddr) && isValidGlobalIpAddress(ipAddr); }
    public static boolean isValidGlobalIPv6Address(java.lang.String ipAddr) { return isIPv6Address(ipAddr) && isValidGlobalIpAddress(ipAddr); }
    public static boolean isValidGlobalIpAddress(java.lang.String ipAddr) {
        java.net.InetAddress a = isIPv4Address(ipAddr) ? getInetAddress(ipAddr) : getInet6Address(ipAddr);
        return a != null && !a.isLoopbackAddress() && !a.isLinkLocalAddress() && !a.isMulticastAddress();
    }
    public static java.lang.Number parseIntValue(java.lang.String strValue) { return null; }
    public static class InfiniBand {
        public InfiniBand() {}
        public static java.lang.String normalizePKey(java.lang.String a0) { return null; }
        public static java.lang.String portGUIDBracketToPlain(java.lang.String addr) { return null; }
    }
}
