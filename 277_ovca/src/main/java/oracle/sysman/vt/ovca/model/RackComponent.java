/*
 * Pairs one layout row with up to two nodes, an ilom and a main node, and exposes row geometry,
 * names, addresses and provisioning state for display. ModelFactory.createRackComponents creates
 * one per row: rows with a matched node get both nodes set, and other rows are marked empty or not
 * by their type. The ilom and main-node getters fall back to an empty string when the node, or for
 * state, text and pct its status detail, is absent. The provisioning checks are derived from the
 * ilom's state, pct and ip.
 */
package oracle.sysman.vt.ovca.model;

import oracle.sysman.vt.ovca.model.RackLayout.Row;

/**
 *
 * A RackComponent represents a combined physical/logical rack entry.
 *
 * In the case of compute and storage nodes the rack component will combine the hardware rack item + the corresponding ilom.
 * In the case of sun switch, ibswitch, opus, filler, pdu -- there is no ilom connected so this will just represent the static item.
 *
 */
public class RackComponent
{
  /**
   * Starts true; setting either node to a non-null value clears it, but setting a node to null
   * does not restore it.
   */
  private boolean m_isEmpty = true;

  private Row m_row;

  private Node m_ilom;

  private Node m_mainNode;
  
  private int m_rackNum;

  public RackComponent(Row row)
  {
    m_row = row;
  }

  public int getStartIndex()
  {
    return m_row.getStartIndex();
  }

  public int getEndIndex()
  {
    return m_row.getEndIndex();
  }

  public String getType()
  {
    return m_row.getType();
  }

  public String getSubtype()
  {
    return m_row.getSubtype();
  }

  public int getSize()
  {
    return m_row.getSize();
  }

  /**
   * A one-unit row shows just the end index, such as "7"; a larger row shows a range, so start 5
   * and end 6 give "5-6".
   */
  public String getRackUnitDisplay()
  {
    if (m_row.getSize() == 1)
    {
      return String.valueOf(m_row.getEndIndex());
    }
    return m_row.getStartIndex() + "-" + m_row.getEndIndex();
  }

  public boolean isEmptyRow()
  {
    return m_isEmpty;
  }

  public void setEmptyRow(boolean isEmpty)
  {
    m_isEmpty = isEmpty;
  }

  public Node getIlom()
  {
    return m_ilom;
  }

  public void setIlom(Node ilom)
  {
    m_ilom = ilom;
    if (ilom != null)
    {
      setEmptyRow(false);
    }
  }

  public Node getMainNode()
  {
    return m_mainNode;
  }

  public void setMainNode(Node mainNode)
  {
    m_mainNode = mainNode;
    if (mainNode != null)
    {
      setEmptyRow(false);
    }
  }

  /**
   * Prefers the main node's name, even when that name is null, then the row's name, then the
   * literal "<No Name>".
   */
  public String getName()
  {
    if (m_mainNode != null)
    {
      return m_mainNode.getName();
    }
    else if (m_row.getName() != null)
    {
      return m_row.getName();
    }
    return "<No Name>";
  }

  public int getRackNum()
  {
    return m_rackNum;
  }

  public void setRackNum(int rackNum)
  {
    this.m_rackNum = rackNum;
  }

  public String getIlomMac()
  {
    if (m_ilom != null)
    {
      return m_ilom.getMac();
    }

    return "";
  }

  public String getIlomIp()
  {
    if (m_ilom != null)
    {
      return m_ilom.getIp();
    }

    return "";
  }

  /**
   * Returns the node state only when the ilom carries a status detail; otherwise it returns "".
   */
  public String getIlomState()
  {
    if (m_ilom != null && m_ilom.getStatusDetail() != null)
    {
      return m_ilom.getState();
    }
    return "";
  }

  public String getIlomStatusText()
  {
    if (m_ilom != null && m_ilom.getStatusDetail() != null)
    {
      return m_ilom.getStatusDetail().getText();
    }
    return "";
  }

  public String getIlomPct()
  {
    if (m_ilom != null && m_ilom.getStatusDetail() != null)
    {
      return m_ilom.getStatusDetail().getPct();
    }
    return "";
  }

  public String getMainMac()
  {
    if (m_mainNode != null)
    {
      return m_mainNode.getMac();
    }

    return "";
  }

  public String getMainIp()
  {
    if (m_mainNode != null)
    {
      return m_mainNode.getIp();
    }

    return "";
  }

  public String getHostname()
  {
    if (m_mainNode != null)
    {
      return m_mainNode.getHostname();
    }

    return "";
  }

  /**
   * The rack number is left out of both hashing and equality.
   */
  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((m_ilom == null) ? 0 : m_ilom.hashCode());
    result = prime * result + (m_isEmpty ? 1231 : 1237);
    result = prime * result + ((m_mainNode == null) ? 0 : m_mainNode.hashCode());
    result = prime * result + ((m_row == null) ? 0 : m_row.hashCode());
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
    RackComponent other = (RackComponent)obj;
    if (m_ilom == null)
    {
      if (other.m_ilom != null)
      {
        return false;
      }
    }
    else if (!m_ilom.equals(other.m_ilom))
    {
      return false;
    }
    if (m_isEmpty != other.m_isEmpty)
    {
      return false;
    }
    if (m_mainNode == null)
    {
      if (other.m_mainNode != null)
      {
        return false;
      }
    }
    else if (!m_mainNode.equals(other.m_mainNode))
    {
      return false;
    }
    if (m_row == null)
    {
      if (other.m_row != null)
      {
        return false;
      }
    }
    else if (!m_row.equals(other.m_row))
    {
      return false;
    }
    return true;
  }

  /**
   * The first test reads as: state null, or state empty on a non-compute row, denies
   * reprovisioning. For example, a compute row with no ilom has state "" and pct "", so it is not
   * ended good and reprovisioning is allowed.
   */
  public boolean isReprovisionAllowed()
  {
    if (getIlomState() == null || getIlomState().isEmpty() && !Node.TYPE_COMPUTE.equals(getType()))
    {
      // reprovisioning needs a known ilom state, except for computes
      return false;
    }
    if (isProvisionEndedGood())
    {
      // only allow reprovisioning if provisioning did not end in good state
      return false;
    }
    // OK
    return true;
  }

  /**
   * Rows whose type is named in this check, and rows with a null type, count as ended good without
   * looking at progress. Any other type, such as "compute", needs an ilom pct of exactly "100".
   */
  public boolean isProvisionEndedGood()
  {
    if ((getType() != null) && !"ibswitch".equals(getType()) && !"opus".equals(getType()) && !"storage".equals(getType()) && !"zfs-storage".equals(getType()) && !"xsigo".equals(getType()) && !"cisco-data".equals(getType()) && !"cisco".equals(getType()) && !"pdu".endsWith(getType()))
    {
      return "100".equals(getIlomPct());
    }

    return true;
  }

  public boolean isProvisionEndedBad()
  {
    String state = getIlomState();
    return "dirty".equals(state) || "dead".equals(state);
  }
  
  /**
   * Ended good is checked first, so a finished or non-node row never counts as provisioning.
   * Otherwise the row needs a pct and a non-empty ilom ip, so a row with no ilom (ip "") returns
   * false.
   */
  public boolean isProvisioning()
  {
    if (isProvisionEndedGood() || isProvisionEndedBad())
    {
      // if the provision ended (whether good or bad) it cannot be provisioning.
      return false;
    }

    String pct = getIlomPct();
    
    if (pct == null || getIlomIp() == null || getIlomIp().isEmpty())
    {
      // provisioning needs a pct and valid ip to take place
      return false;
    }

    return true;
  }

  public Row getRow()
  {
    return m_row;
  }
  
}
