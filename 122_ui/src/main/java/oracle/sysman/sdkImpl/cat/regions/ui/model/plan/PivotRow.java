/*
 * Represents one pivot table row: a header item plus either an array of cell items or a list of
 * columns, depending on the constructor used, and optional child rows. getDebugInfo renders the
 * row and its children recursively.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.model.plan;

import java.io.Serializable;
import java.util.List;

public class PivotRow implements Serializable
{
  private PivotItem header;
  private PivotItem[] items;
  private List<PivotColumn> columns;
  private List<PivotRow>childRows;
  
  public PivotRow(PivotItem header, List<PivotColumn> columns)
  {
    this.header = header;
    this.columns = columns;
  }
  
  /**
   * The field this constructor does not set stays null, which the debug method checks before
   * looping.
   */
  public PivotRow(PivotItem header, PivotItem[] items)
  {
    this.header = header;
    this.items = items;
  }
   
  
  public PivotItem getHeader()
  {
    return header;
  }
  
  public PivotItem[] getItems()
  {
    return items;
  }

  public List<PivotColumn> getColumns()
  {
    return columns;
  }
  

  public void setChildRows( List<PivotRow> childRows )
  {
    this.childRows = childRows;
  }
  
  public List<PivotRow> getChildRows()
  {
    return childRows;
  }
  
  public String getDebugInfo()
  {
    StringBuilder sb = new StringBuilder();
    String delimiter = "\n";
    // Needs a non-null header; its value is left out when null.
    sb.append( getHeader().getTitle()+"  -- type="+getHeader().getTypeName() + (getHeader().getValue()==null ? "" : " value="+getHeader().getValue() ) );
    sb.append( delimiter ); 
    String tab ="\t"; 
    if( getItems()!= null )
    {
      for( PivotItem pivotItem: getItems())
      {
        sb.append( tab );
        sb.append( pivotItem.getDebugInfo() );
      } 
    } 
    if( getColumns()!= null )
    {
      for( PivotColumn pivotCol: getColumns())
      {
        sb.append( tab );
        sb.append( pivotCol.getDebugInfo() );
      } 
    }  
    
    if( getChildRows()!= null )
    {
      int i = 0;
      for( PivotRow pivotRow: getChildRows())
      {
        i++;
        // Child rows are numbered from 1 and rendered by this same method, so the text nests to
        // any depth.
        sb.append( tab +i );
        sb.append( pivotRow.getDebugInfo() );
      } 
    }  
    return sb.toString();
  }
  
  /**
   * False both when no child list is set and when the list is empty.
   */
  public boolean hasChild()
  {
    return childRows != null && childRows.size()>0;
  }

};
