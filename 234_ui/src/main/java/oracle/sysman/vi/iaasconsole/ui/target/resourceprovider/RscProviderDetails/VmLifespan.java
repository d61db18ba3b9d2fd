/*
 * Groups VM lifespans into seven bars bounded by hours. The constructor creates the bars once.
 * getLifeSpanData zeroes their counts, fetches the spans from ResourceProviderService and walks
 * them with a bar cursor that only moves forward, calling nextBar to place each span. The cursor
 * never moves back, so each span lands in the current bar or a later one.
 */
package oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.RscProviderDetails;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vi.iaas.pojo.data.LifeSpan;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

public class VmLifespan
{

  private List<VMsTime> lifeSpanData = new ArrayList<VMsTime>();;

  private final String[] barNames = { "<3 "    + Utils.getResourceString("RPA_HRS"),
                                        "3-12 " + Utils.getResourceString("RPA_HRS"),
                                        "12-48 " + Utils.getResourceString("RPA_HRS"),
                                        "2-7 "   + Utils.getResourceString("RPA_DAYS"),
                                        "1-4 "   + Utils.getResourceString("RPA_WKS"),
                                        "1-4 "   + Utils.getResourceString("RPA_MOS"),
                                        ">4 "   + Utils.getResourceString("RPA_MOS")
                                        }; 

  /**
   * Upper bounds in hours: 168 is 7 days, 672 is 4 weeks and 2880 is 120 days; -1 leaves the last
   * bar unbounded.
   */
  private final int[] barValues = {3, 12, 48, 168, 672, 2880, -1};  // hours / limit
  
  public VmLifespan()
  {
    initData();
  }
  
  private void initData() {
    
    for( int i = 0; i < barNames.length; i++) {
       VMsTime vmBar =  new VMsTime();
       
       vmBar.setTime(barNames[i]);
       vmBar.setMaxTime(barValues[i]);
       vmBar.setIndex(i);

       lifeSpanData.add(vmBar);
    }  
  }
  
  protected void resetData() {
    for (VMsTime vmBar : lifeSpanData) {
      vmBar.setVms(0);
    }
  }
  
  public List<VMsTime> getLifeSpanData()
  {
    resetData();

    List<LifeSpan> spanList = ResourceProviderService.getVMLifeSpans();

    VMsTime vmBar;

    // One cursor is shared across all spans. For spans of 2, 10 and 5 hours, the 2 goes into bar
    // 0, the 10 moves the cursor to bar 1, and the 5 is then also counted in bar 1.
    int barIndex = 0;
    vmBar =  lifeSpanData.get(barIndex)  ;
    
    for (LifeSpan spanTime : spanList) {
      // The -1 bar never returns true, so the cursor stops at the last bar and never goes past it.
      while(nextBar(spanTime, vmBar)) {
        vmBar = lifeSpanData.get(++barIndex);
      }
    }

    return lifeSpanData; 
  }
  
  
  /**
   * Returns the bars as last counted, without resetting or fetching.
   */
  public List<VMsTime> getCachedLifeSpanData()
  {
    return lifeSpanData;
  }
// add time span entry to corresponding bar count
// return true if the entry belongs to a later bar
  protected boolean nextBar(LifeSpan spanTime, VMsTime vmBar) {
    
    int barMaxHours = vmBar.getMaxTime();
    
    // Example: a 50-hour span against the 48-hour bar returns true, and the 168-hour bar then
    // counts it. A negative bound accepts every span.
    if (barMaxHours >= 0 && spanTime.getHours() > barMaxHours) {
      return true;
    }
   
    vmBar.plus(spanTime.getVmCount());
    
    return false;
  }
  
}
