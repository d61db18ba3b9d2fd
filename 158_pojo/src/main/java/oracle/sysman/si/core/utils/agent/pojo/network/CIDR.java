package oracle.sysman.si.core.utils.agent.pojo.network;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * An IPv4 network in CIDR form ("a.b.c.d/n"): the network address (the given address with its host
 * bits cleared) and the prefix length. Two CIDRs are equal when their networks and prefix lengths are.
 */
public class CIDR
{
  private final int network;
  private final int prefix;

  /**
   * @param cidr "a.b.c.d/n"
   */
  public CIDR(String cidr)
  {
    int slash = cidr.indexOf('/');
    this.prefix = Integer.parseInt(cidr.substring(slash + 1));
    this.network = parse(cidr.substring(0, slash)) & mask(prefix);
  }

  /**
   * @param ipAddr an address as text or an InetAddress
   * @param bits the prefix length
   */
  public CIDR(Serializable ipAddr, int bits) throws UnknownHostException
  {
    InetAddress addr = ipAddr instanceof InetAddress ? (InetAddress) ipAddr : InetAddress.getByName((String) ipAddr);
    this.prefix = bits;
    this.network = toInt(addr.getAddress()) & mask(bits);
  }

  /**
   * A CIDR is contained when its network lies inside this one; an address (text) when it is in
   * this network.
   */
  public boolean contains(Object c)
  {
    if (c instanceof CIDR)
    {
      CIDR other = (CIDR) c;
      return other.prefix >= prefix && (other.network & mask(prefix)) == network;
    }
    return (parse((String) c) & mask(prefix)) == network;
  }

  /** The netmask in dotted form, e.g. "255.255.255.0" for /24. */
  public String getNetmaskAddr()
  {
    return toText(mask(prefix));
  }

  /** The network in CIDR form, e.g. "10.1.2.0/24". */
  public String getNetworkCidr()
  {
    return toText(network) + "/" + prefix;
  }

  public String toString()
  {
    return getNetworkCidr();
  }

  public boolean equals(Object o)
  {
    return o instanceof CIDR && ((CIDR) o).network == network && ((CIDR) o).prefix == prefix;
  }

  public int hashCode()
  {
    return 31 * network + prefix;
  }

  private static int mask(int bits)
  {
    return bits == 0 ? 0 : -1 << (32 - bits);
  }

  private static int parse(String dotted)
  {
    String[] parts = dotted.split("\\.");
    return (Integer.parseInt(parts[0]) << 24) | (Integer.parseInt(parts[1]) << 16) | (Integer.parseInt(parts[2]) << 8) | Integer.parseInt(parts[3]);
  }

  private static int toInt(byte[] b)
  {
    return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
  }

  private static String toText(int a)
  {
    return ((a >>> 24) & 0xff) + "." + ((a >>> 16) & 0xff) + "." + ((a >>> 8) & 0xff) + "." + (a & 0xff);
  }
}
