/*
 * Keeps a list of pivot items without duplicates under PivotItem.equals, which compares item set
 * and item only; add skips items already present, and addAll routes through it.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.model.plan;

import java.util.LinkedList;
import java.util.List;

public class PivotList extends LinkedList<PivotItem> implements List<PivotItem>
{
  //TODO override other methods in case need non-duplicate collection
  public boolean add( PivotItem item )
  {
    if( !contains( item ) )
    {
      return super.add( item );
    }

    return false;
  }

  public void addAll( PivotList list )
  {
    for( PivotItem item : list )
    {
      add( item );
    }
  }
  
  /**
   * Scans linearly and returns the stored equal item, or null if there is none.
   */
  public PivotItem find( PivotItem key )
  {
    PivotItem found = null;
    for( int i = 0; i < size(); i++)
    {
      PivotItem item = get( i );
      if ( item.equals( key ) )
      {
        found = item;
        break;
      }
    }
    return found;
  }
}
