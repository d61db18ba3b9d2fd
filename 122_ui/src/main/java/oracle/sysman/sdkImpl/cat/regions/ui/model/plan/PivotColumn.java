/*
 * Builds a tree of pivot table columns: each column may carry an item, a template, a title, a
 * total and a flag marking it different, and it holds its child columns as a list. getDebugInfo
 * walks the tree recursively to render it as text.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.model.plan;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class PivotColumn implements Serializable
{
  private String title;
  private PivotItem item;
  private PivotTemplate template;
  /**
   * Starts as an empty list, but the setter may replace it with null, which the count and debug
   * methods allow for.
   */
  private List<PivotColumn>childColumns=new LinkedList<PivotColumn>();
  private Float total;
  private boolean different;
  
  public PivotColumn()
  {
  }
  
  public PivotColumn(PivotItem item)
  {
    this.item=item;
  }
  
  public String getTitle()
  {
    return title;
  }
  
  public void setTitle(String title)
  {
    this.title=title;
  }
  
  public void setItem(PivotItem item)
  {
    this.item = item;
  }

  public PivotItem getItem()
  {
    return item;
  }
  
  public void setTemplate(PivotTemplate template)
  {
    this.template = template;
  }

  public PivotTemplate getTemplate()
  {
    return template;
  }
    
  public void setChildColumns( List<PivotColumn> childColumns )
  {
    this.childColumns = childColumns;
  }

  public List<PivotColumn> getChildColumns()
  {
    return childColumns;
  }

  public int getChildColumnsCount()
  {
    return (childColumns != null ? childColumns.size() : 0);
  }
  
  public void setTotal( Float total )
  {
    this.total = total;
  }

  public Float getTotal()
  {
    return total;
  }
  
  public void setDifferent( boolean different )
  {
    this.different = different;
  }

  public boolean isDifferent()
  {
    return different;
  }
  
  public String getDebugInfo()
  {
    StringBuilder sb = new StringBuilder();
    String tab = "\t";
    // Requires a non-null item on this column, since its type heads the line; the title and total
    // are left out when null.
    sb.append( "PivotColumn Type="+getItem().getType() + tab + (getTitle() == null? "":" title = " + getTitle()) + tab  +
      (getTotal()==null? "" : " total = "+getTotal()) + "\n");
    int icol = 0;
    if(getChildColumns() != null)
      for(PivotColumn childCol : getChildColumns())
      {
        icol++;
        // Each child is numbered from 1 and rendered by this same method, so nested columns repeat
        // at every depth; the child's item type and value then follow on a line of their own.
        sb.append( tab + icol + " child  " + childCol.getDebugInfo());
        if( childCol.getItem() != null )
        {
          sb.append(tab + " child col item type="+childCol.getItem().getType() + " value="+childCol.getItem().getValue());
          sb.append( "\n" );           
        }
        
      }    
    return sb.toString();
  }

}
