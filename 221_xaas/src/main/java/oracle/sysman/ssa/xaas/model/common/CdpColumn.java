/*
 * Holds the settings for one procedure table column: its header text, whether it is hidden, and a
 * map from procedure type to the property key that supplies the column's value for that type.
 * Lookups go through getProcedurePropertyKey, which yields null when the type or the map is
 * absent. The map given to the constructor or setter is stored by reference, so later
 * setProcedurePropertyKey calls write into that same map.
 */
package oracle.sysman.ssa.xaas.model.common;

import java.util.HashMap;
import java.util.Map;

public class CdpColumn
{
  public static enum ColumnType  // Only two acceptable values
  {
    SOFTWARE_VERSION,
    SOFTWARE_PLATFORM
  }

  private String columnHeaderName = null;
  private boolean hide = false;
  /**
   * Keyed by procedure type; may stay null until a map is passed in or a first key is set.
   */
  private Map<String, String> procPropKey = null;


  public CdpColumn(String name, boolean hide, Map<String, String> propKeyMap)
  {
    this.columnHeaderName = name;
    this.hide = hide;
    this.procPropKey = propKeyMap;
  }

  public void setColumnHeaderName(String colHeaderName)
  {
    this.columnHeaderName = colHeaderName;
  }

  public String getColumnHeaderName()
  {
    return this.columnHeaderName;
  }

  public void setHide(boolean hide)
  {
    this.hide = hide;
  }

  public boolean isHide()
  {
    return this.hide;
  }

  public void setProcedurePropertyKeyMap(Map<String, String> propKeyMap)
  {
    this.procPropKey = propKeyMap;
  }

  public Map<String, String> getProcedurePropertyKeyMap()
  {
    return this.procPropKey;
  }

  /**
   * A null type or key is ignored without error; setting an existing type again replaces its
   * previous key.
   */
  public void setProcedurePropertyKey(String procType, String propKey)
  {
    if (procType != null && propKey != null) {
      // The map is created only on first use, so a column built with a null map still accepts
      // keys.
      if (this.procPropKey == null) {
        this.procPropKey = new HashMap<String, String>();
      }

      this.procPropKey.put(procType, propKey);
    }
  }

  /**
   * Returns null in three cases: null type, no map yet, or a type with no entry.
   */
  public String getProcedurePropertyKey(String procType)
  {
    if (procType != null && this.procPropKey != null) {
      return this.procPropKey.get(procType);
    }

    return null;
  }

}
