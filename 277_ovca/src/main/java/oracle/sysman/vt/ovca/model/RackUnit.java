/*
 * Describes one rack position: an index, a type and subtype, a rack number, an optional name and
 * the physical unit numbers it occupies, from which begin, end and size are derived.
 * ModelFactory.createRackUnit fills it from a property map through BeanUtils, and RackLayout wraps
 * it in rows.
 */
package oracle.sysman.vt.ovca.model;

import java.util.Arrays;

/**
 *
 * A RackUnit represents a "index" on the physical rack and its corresponding type.
 *
 */
public class RackUnit
{
  /**
   * Row type names; depending on the layout's rack type, ModelFactory uses some of them to decide
   * whether a row without a node is shown as empty.
   */
  public static final String TYPE_COMPUTE = "compute";
  public static final String TYPE_MANAGEMENT = "management";
  public static final String TYPE_STORAGE = "storage";
  public static final String TYPE_ZFS_STORAGE = "zfs-storage";
  public static final String TYPE_PDU = "pdu";
  public static final String TYPE_OPUS = "opus";
  public static final String TYPE_OPUSW ="opusw";
  public static final String TYPE_CISCO = "cisco";
  public static final String TYPE_CISCO_DATA_SWITCH = "cisco-data";
  public static final String TYPE_FILLER = "filler";
  public static final String TYPE_XSIGO = "xsigo";
  public static final String TYPE_IBSWITCH = "ibswitch";
  
  public static final String SUBTYPE_HEAD = "head";
  public static final String SUBTYPE_ZHEAD = "zhead";
  public static final String SUBTYPE_JBOD = "jbod";
  /**
   * ModelFactory matches these against a node's rack number: 1 with base, 2 with expansion2, 3
   * with expansion3.
   */
  public static final String RACK_TYPE_BASE = "base";
  public static final String RACK_TYPE_EXPANSION2 = "expansion2";
  public static final String RACK_TYPE_EXPANSION3 = "expansion3";

  /**
   * Position of a host: the row number is a unit index looked up with
   * RackLayout.getRowForRackUnit, and the rack number selects the rack type.
   */
  public static class RackUnitCoordinate 
  {
    private int m_rowNum;
    private int m_rackNum;

    public RackUnitCoordinate(int rowNum, int rackNum)
    {
      m_rowNum = rowNum;
      m_rackNum = rackNum;
    }

    public int getRowNum()
    {
      return m_rowNum;
    }
    
    public int getRackNum()
    {
      return m_rackNum;
    }
  }
  
  private int m_index;

  private String m_type;

  private String m_subtype;

  private boolean m_isStatic;

  /**
   * Unit numbers may be in ascending or descending order; only the first and last entries set
   * begin and end.
   */
  private int[] m_units;
  
  private int m_rackNum; 

  private String m_name;

  public RackUnit(int index)
  {
    m_index = index;
  }

  public int getIndex()
  {
    return m_index;
  }

  public void setIndex(int id)
  {
    m_index = id;
  }

  public int getRackNum()
  {
    return m_rackNum;
  }
  
  public void setRackNum(int rackNum)
  {
    m_rackNum = rackNum;
  }

  public String getType()
  {
    return m_type;
  }

  public void setType(String type)
  {
    m_type = type;
  }

  public String getSubtype()
  {
    return m_subtype;
  }

  public void setSubtype(String subtype)
  {
    m_subtype = subtype;
  }

  public boolean isStatic()
  {
    return m_isStatic;
  }

  public void setStatic(boolean isStatic)
  {
    m_isStatic = isStatic;
  }

  public Object getUnits()
  {
    return m_units;
  }

  /**
   * Expects an Object[] of Integer values; any other array or element type throws
   * ClassCastException, and a null element throws NullPointerException on unboxing.
   */
  public void setUnits(Object units)
  {
    Object raw[] = (Object[])units;
    m_units = new int[raw.length];
    for (int i = 0; i < raw.length; i++)
    {
      m_units[i] = (Integer)raw[i];
    }
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  /**
   * Takes the smaller of the first and last entries, so units [12, 11] give begin 11 and end 12;
   * null or empty gives -1.
   */
  public int getBegin()
  {
    if (m_units == null || m_units.length == 0)
    {
      return -1;
    }
    return Math.min(m_units[0], m_units[m_units.length - 1]);
  }

  public int getEnd()
  {
    if (m_units == null || m_units.length == 0)
    {
      return -1;
    }
    return Math.max(m_units[0], m_units[m_units.length - 1]);
  }

  /**
   * Counts entries rather than the end-minus-begin span; returns -1 when there are none.
   */
  public int getSize()
  {
    if (m_units == null || m_units.length == 0)
    {
      return -1;
    }
    return m_units.length;
  }

  /**
   * Covers index, static flag, type, subtype and units; rack number and name are left out, while
   * equals also compares the rack number.
   */
  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    result = prime * result + m_index;
    result = prime * result + (m_isStatic ? 1231 : 1237);
    result = prime * result + ((m_type == null) ? 0 : m_type.hashCode());
    result = prime * result + ((m_subtype == null) ? 0 : m_subtype.hashCode());
    result = prime * result + Arrays.hashCode(m_units);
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
    RackUnit other = (RackUnit)obj;
    if (m_index != other.m_index)
    {
      return false;
    }
    if (m_isStatic != other.m_isStatic)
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
    if (m_subtype == null)
    {
      if (other.m_subtype != null)
      {
        return false;
      }
    }
    else if (!m_subtype.equals(other.m_subtype))
    {
      return false;
    }
    if (m_rackNum != other.m_rackNum)
    {
      return false;
    }
    if (!Arrays.equals(m_units, other.m_units))
    {
      return false;
    }
    return true;
  }
}
