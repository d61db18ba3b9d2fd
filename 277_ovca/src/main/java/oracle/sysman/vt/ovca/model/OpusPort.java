/*
 * Holds one OPUS port connection record as strings. ModelFactory.createOpusPort builds it with the
 * no-argument constructor and fills it from a map through BeanUtils, so map keys must match the
 * bean property names.
 */
package oracle.sysman.vt.ovca.model;

/**
 *
 * An OpusPort model represents a connection between an OPUS and a server.
 *
 */
public class OpusPort
{
  private String m_key;

  private String m_dest;

  private String m_hostname;

  private String m_rack;

  private String m_ru;

  private String m_type;

  private String m_srcPort;

  private String m_destPort;

  private String m_opus;

  /**
   * This constructor sets the key directly; the map-driven path leaves the key null unless the map
   * has a "key" entry.
   */
  public OpusPort(String key)
  {
    m_key = key;
  }

  public OpusPort()
  {
  }

  public String getKey()
  {
    return m_key;
  }

  public void setKey(String key)
  {
    this.m_key = key;
  }

  /**
   * The destination to which the opus is connected
   * 
   * @return the destination
   */
  public String getDest()
  {
    return m_dest;
  }

  public void setDest(String dest)
  {
    this.m_dest = dest;
  }

  public String getHostname()
  {
    return m_hostname;
  }

  public void setHostname(String hostname)
  {
    this.m_hostname = hostname;
  }

  public String getRack()
  {
    return m_rack;
  }

  public void setRack(String rack)
  {
    this.m_rack = rack;
  }

  public String getRu()
  {
    return m_ru;
  }

  public void setRu(String ru)
  {
    this.m_ru = ru;
  }

  public String getType()
  {
    return m_type;
  }

  public void setType(String type)
  {
    this.m_type = type;
  }

  /**
   * The underscore accessor names make the bean properties "src_port" and "dest_port", so those
   * are the map keys that reach m_srcPort and m_destPort.
   */
  public String getSrc_port()
  {
    return m_srcPort;
  }

  public void setSrc_port(String src_port)
  {
    this.m_srcPort = src_port;
  }

  public String getDest_port()
  {
    return m_destPort;
  }

  public void setDest_port(String dest_port)
  {
    this.m_destPort = dest_port;
  }

  public String getOpus()
  {
    return m_opus;
  }

  public void setOpus(String opus)
  {
    this.m_opus = opus;
  }
}
