package oracle.sysman.vt.olvcentral.model.region.applicationModule;

import java.util.List;

import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget;

/**
 * Holds one page of targets plus the total hit count, so a pager can show more pages than the list
 * holds.
 */
public class VTOlvMemberRegionBean 
{
  private List<VTOlvTarget> targetList;  // target list to be displayed on the page
  private long noOfTotalTargets; // total number of records matching user search criteria across all pages
  
  public VTOlvMemberRegionBean()
  {
  }
  
  public void setTargetList(List<VTOlvTarget> targetList)
  {
    this.targetList = targetList;
  }
  
  public List<VTOlvTarget> getTargetList()
  {
    return targetList;
  }

  public void setNoOfTotalTargets(long noOfTotalTargets)
  {
    this.noOfTotalTargets = noOfTotalTargets;
  }

  public long getNoOfTotalTargets()
  {
    return noOfTotalTargets;
  }
  
}
