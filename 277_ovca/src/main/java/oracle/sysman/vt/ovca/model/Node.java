/*
 * Models one physical node as plain strings plus a status detail. ModelFactory.createNode builds
 * it from a MAC and a property map through BeanUtils, so the setters decide which map keys are
 * applied. ModelFactory pairs a node with the node named by its link, uses getHostname to find its
 * rack position, and tests its type for "ilom" to decide which of the pair is the ilom. Equality
 * and hashing cover the six string fields but not the status detail.
 */
package oracle.sysman.vt.ovca.model;

/**
 *
 * A Node model represents a physical node.
 * The m_statusDetail attribute holds the status detail for the node's current status.
 *
 */
public class Node
{
  /**
   * Type values that getHostname compares against; "ilom" and "mgmt_ilom" mark nodes whose name
   * embeds the host name behind an ilom prefix.
   */
  public static final String TYPE_ILOM = "ilom";
  public static final String TYPE_COMPUTE = "compute";
  public static final String TYPE_MGMT = "mgmt";
  public static final String TYPE_MGMT_ILOM = "mgmt_ilom";

  private String m_mac;
  private String m_name;
  /**
   * Key of the partner node in the map that ModelFactory.createRackComponents reads; a null or
   * unknown key leaves the rack component without an ilom and a main node.
   */
  private String m_link;
  private String m_state;
  private String m_type;
  private String m_ip;
  /**
   * Not part of equals or hashCode, so two nodes that differ only here compare equal.
   */
  private StatusDetail m_statusDetail;

  public Node(String mac)
  {
    m_mac = mac;
  }

  public String getMac()
  {
    return m_mac;
  }

  public void setMac(String mac)
  {
    m_mac = mac;
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public String getLink()
  {
    return m_link;
  }

  public void setLink(String link)
  {
    m_link = link;
  }

  public String getState()
  {
    return m_state;
  }

  public void setState(String state)
  {
    m_state = state;
  }

  public String getType()
  {
    return m_type;
  }

  public void setType(String type)
  {
    m_type = type;
  }

  public String getIp()
  {
    return m_ip;
  }

  public void setIp(String ip)
  {
    m_ip = ip;
  }

  public StatusDetail getStatusDetail()
  {
    return m_statusDetail;
  }

  public void setStatusDetail(StatusDetail statusDetail)
  {
    m_statusDetail = statusDetail;
  }

  /**
   * Returns the name unchanged for every type other than the two ilom types, including a null
   * type. For an ilom type it strips the first "ilom" and every underscore, so "ilom_cn05" becomes
   * "cn05"; with no name it returns null.
   */
  public String getHostname()
  {
    if (!Node.TYPE_ILOM.equals(getType()) && !Node.TYPE_MGMT_ILOM.equals(getType()))
    {
      // the name attribute contains the actual hostname
      return getName();
    }
    if (getName() != null)
    {
      // parse the hostname from the ilom name
      return getName().replaceFirst("ilom", "").replace("_", "");
    }
    return null;
  }

  /**
   * Combines the same six fields that equals compares, using 31 as the multiplier and 0 for a null
   * field.
   */
  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((m_ip == null) ? 0 : m_ip.hashCode());
    result = prime * result + ((m_link == null) ? 0 : m_link.hashCode());
    result = prime * result + ((m_mac == null) ? 0 : m_mac.hashCode());
    result = prime * result + ((m_name == null) ? 0 : m_name.hashCode());
    result = prime * result + ((m_state == null) ? 0 : m_state.hashCode());
    result = prime * result + ((m_type == null) ? 0 : m_type.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (obj == null)
    {
      return false;
    }
    if (getClass() != obj.getClass())
    {
      return false;
    }
    Node other = (Node)obj;
    if (m_ip == null)
    {
      if (other.m_ip != null)
      {
        return false;
      }
    }
    else if (!m_ip.equals(other.m_ip))
    {
      return false;
    }
    if (m_link == null)
    {
      if (other.m_link != null)
      {
        return false;
      }
    }
    else if (!m_link.equals(other.m_link))
    {
      return false;
    }
    if (m_mac == null)
    {
      if (other.m_mac != null)
      {
        return false;
      }
    }
    else if (!m_mac.equals(other.m_mac))
    {
      return false;
    }
    if (m_name == null)
    {
      if (other.m_name != null)
      {
        return false;
      }
    }
    else if (!m_name.equals(other.m_name))
    {
      return false;
    }
    if (m_state == null)
    {
      if (other.m_state != null)
      {
        return false;
      }
    }
    else if (!m_state.equals(other.m_state))
    {
      return false;
    }
    if (m_type == null)
    {
      if (other.m_type != null)
      {
        return false;
      }
    }
    else if (!m_type.equals(other.m_type))
    {
      return false;
    }
    return true;
  }

}
