/*
 * Read-only view of one search condition: property, chosen operator and value.
 */
package oracle.sysman.vt.central.model.search;

import java.io.Serializable;

public interface Filter extends Serializable
{
  public SearchProperty getSearchProperty();
  public SearchOperator getSelectedSearchOperator();
  public Object getValue();
}
