/*
 * Turns an ordered list of rack units into rows, one per unit not already covered by an earlier
 * unit's span, and answers which row holds a given unit index. ModelFactory uses getRowForRackUnit
 * to place nodes and getRows to fill in the rest. It also reads the rack type to choose which row
 * types count as non-empty.
 */
package oracle.sysman.vt.ovca.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 *
 * A RackLayout contains a row of RackUnits and helps in organizing that data into ordered rows.
 *
 */
public class RackLayout
{
  public static final String RACK_TYPE_X3_2 = "x3-2_base";
  public static final String RACK_TYPE_X8_2 = "x8-2_base";

  /**
   * Represents a single row, or grouping of rack units.
   *
   */
  public static class Row
  {
    /**
     * Row equality and hashing are those of the wrapped unit, which lets ModelFactory use rows as
     * map keys.
     */
    private RackUnit m_unit;

    public Row(RackUnit unit)
    {
      m_unit = unit;
    }

    public int getStartIndex()
    {
      return m_unit.getBegin();
    }

    public int getEndIndex()
    {
      return m_unit.getEnd();
    }

    public boolean isStatic()
    {
      return m_unit.isStatic();
    }

    public String getType()
    {
      return m_unit.getType();
    }

    public String getSubtype()
    {
      return m_unit.getSubtype();
    }

    public int getSize()
    {
      return m_unit.getSize();
    }

    public int getRackNum()
    {
      return m_unit.getRackNum();
    }
    
    /**
     * Writes through to the shared RackUnit; the rack number is part of RackUnit.equals but not of
     * its hashCode.
     */
    public void setRackNum(int rackNum)
    {
      m_unit.setRackNum(rackNum);
    }
    
    public String getName()
    {
      return m_unit.getName();
    }

    @Override
    public int hashCode()
    {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((m_unit == null) ? 0 : m_unit.hashCode());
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
      Row other = (Row)obj;
      if (m_unit == null)
      {
        if (other.m_unit != null)
        {
          return false;
        }
      }
      else if (!m_unit.equals(other.m_unit))
      {
        return false;
      }
      return true;
    }
  }

  private List<RackUnit> m_rackUnits;

  private List<Row> m_rows;
  
  private String rackType;

  public List<RackUnit> getRackUnits()
  {
    return m_rackUnits;
  }

  /**
   * Order matters: a unit whose index falls within the begin..end span of an earlier row is
   * skipped. For example, a unit at index 1 spanning 1 to 2 hides a later unit with index 2. A
   * unit with no units array marks only -1.
   */
  public void setRackUnits(List<RackUnit> rackUnits)
  {
    m_rackUnits = rackUnits;
    // build rows
    m_rows = new ArrayList<Row>();
    Set<Integer> processedUnitIndex = new HashSet<Integer>();
    for (RackUnit unit : rackUnits)
    {
      if (processedUnitIndex.contains(unit.getIndex()))
      {
        continue;
      }
      Row row = new Row(unit);
      int start = row.getStartIndex();
      int end = row.getEndIndex();
      for (int i = start; i <= end; i++)
      {
        processedUnitIndex.add(i);
      }

      m_rows.add(row);
    }
  }

  public List<Row> getRows()
  {
    return m_rows;
  }

  public void setRows(List<Row> rows)
  {
    m_rows = rows;
  }

  /**
   * A linear scan that returns the first row whose start..end contains the index, or null when
   * none does; setRackUnits or setRows must have run first.
   */
  public Row getRowForRackUnit(int ruIdx)
  {
    // find the row to which the given RU belongs
    for (Row row : m_rows)
    {
      if (ruIdx >= row.getStartIndex() && ruIdx <= row.getEndIndex())
      {
        return row;
      }
    }
    return null;
  }

  public String getRackType()
  {
    return rackType;
  }

  public void setRackType(String rackType)
  {
    this.rackType = rackType;
  }
}
