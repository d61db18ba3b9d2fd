/*
 * Implements the recent-item DAO by forwarding every call unchanged to the lazily created
 * RecentItemService singleton. The only logic of its own is in the two add methods, which choose
 * how the per-type item limit is enforced and how a failure is reported.
 */
package oracle.sysman.emmos.mos.fwk.da.ri;

import java.util.List;

import oracle.mos.fwk.dao.ri.IRecentItemDao;
import oracle.mos.fwk.dao.ri.RecentItemException;
import oracle.mos.fwk.model.ri.RecentItem;

/**
 * Recent item DAO that delegates to RecentItemService.
 */
public class MosRecentItemDao implements IRecentItemDao
{
  public MosRecentItemDao()
  {
  }

  public List<RecentItem> getRecentItemsByUser(String userGuid) 
  {
    return RecentItemService.getInstance().getRecentItemsByUser(userGuid);
  }
  
  public List<RecentItem> getRecentItemsByType(String userGuid, String type) 
  {
    return RecentItemService.getInstance().getRecentItemsByType(userGuid, type);
  }
  
  /**
   * Passes true, so when the user already has the limit for this type, the oldest items of that
   * type are deleted before the insert. Any RecentItemException is swallowed and null is returned
   * instead.
   */
  public RecentItem addRecentItem(RecentItem ri) 
  {
    try
    {
      return RecentItemService.getInstance().addRecentItem(ri, true);
    }
    catch (RecentItemException e)
    {
      return null;
    }
  }  
  /**
   * Passes false, so reaching the per-type limit aborts the insert with a RecentItemException
   * rather than pruning older items.
   */
  public RecentItem addRecentItemAdviseLimit(RecentItem ri) throws RecentItemException
  {
    return RecentItemService.getInstance().addRecentItem(ri, false);    
  }  
  public int deleteRecentItemsList(List<RecentItem> riList) 
  {
    return RecentItemService.getInstance().deleteRecentItemsList(riList);
  }    
  public RecentItem updateRecentItem(RecentItem ri) 
  {
    return RecentItemService.getInstance().updateRecentItem(ri);
  }  
  public void removeRecentItem(RecentItem ri) 
  {
    RecentItemService.getInstance().removeRecentItem(ri);
  }

  public void removeRecentItem(Long riId) 
  {
    RecentItemService.getInstance().removeRecentItem(riId);
  }

}
