/*
 * Sums a target's pipeline entries into five time bars, kept as three parallel lists for memory,
 * VM count and CPU. The constructor builds the lists with the same labels and day bounds. Each
 * getter calls refreshPipeline, which reloads at most once every 30 seconds. A reload zeroes every
 * bar, fetches the pipeline for targetName from ResourceProviderService and adds each entry to the
 * first bar whose day bound covers it. The lists are changed in place, so references returned
 * earlier also see the new totals.
 */
package oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.RscProviderDetails;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.data.Pipeline;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

public class ReqCapacityTime
{ 
  /**
   * Passing this as refreshTime forces a reload, because any elapsed time exceeds -1.
   */
  private final long IMMEADIATE = -1L;
  /**
   * Throttle interval in milliseconds: 30 seconds between reloads.
   */
  private final long REFRESH_TIME = 30000L;

  private String targetName; 

  private String targetType;

  private List<Pipeline> pipelineData;

  /**
   * Starting at -1 makes the first getter call find the interval exceeded and load the data.
   */
  private long lastRefreshTime = -1L;

  /**
   * Matched by index to barDays. The resource strings are looked up once, when the object is
   * constructed.
   */
  private final String[] barNames = { Utils.getResourceString("RPA_TODAY"), 
                                        Utils.getResourceString("RPA_TOMORROW"),
                                        ">2 " + Utils.getResourceString("RPA_DAYS"),
                                        ">1 " + Utils.getResourceString("RPA_WEEK"),
                                        ">1 " + Utils.getResourceString("RPA_MONTH")
                                        };
  
  /**
   * Upper day bound for each bar, in ascending order, with -1 marking the last bar, which takes
   * everything. The order matters because an entry goes only into the first bar it fits.
   */
  private final int[] barDays = { 0, 1, 7, 30, -1};
  
  private List<CapacityTime> memoryData;
  
  private List<CapacityTime> vmData;
  
  private List<CapacityTime> cpuData;
  
  public ReqCapacityTime()
  {
    // Takes the target name from page flow scope; if it is empty, the bars stay at zero.
    this((String)AdfUtil.resolveVariable("pageFlowScope.targetName"));
  }
  
  public ReqCapacityTime(String targetName)
  {        
    this.targetName = targetName;
    // Each init method builds exactly five bars, so the loop bound must stay equal to the lengths
    // of barNames and barDays.
    initMemory();
    initVM();
    initCpu();
  }

  private void initMemory() {
    this.memoryData = new ArrayList<CapacityTime>();
    
    for( int i = 0; i < 5; i++) {
       CapacityTime cTime =  new CapacityTime();
       cTime.setTime(barNames[i]);
       cTime.setDays(barDays[i]);
       
       this.memoryData.add(cTime);
    }    
  }
  
  private void initVM() {
    this.vmData = new ArrayList<CapacityTime>();
    
    for( int i = 0; i < 5; i++) {
       CapacityTime cTime =  new CapacityTime();
       cTime.setTime(barNames[i]);
       cTime.setDays(barDays[i]);
       this.vmData.add(cTime);
    }
  }
  
  private void initCpu() {
    this.cpuData = new ArrayList<CapacityTime>();
    
    for( int i = 0; i < 5; i++) {
       CapacityTime cTime =  new CapacityTime();
       cTime.setTime(barNames[i]);
       cTime.setDays(barDays[i]);
       this.cpuData.add(cTime);
    }
  }
  
  private void refreshPipeline(long refreshTime) {
    
    // Zeroing first keeps totals from piling up across reloads, since the loops below only add.
    if ((System.currentTimeMillis() - lastRefreshTime) > refreshTime) {
    
      for (CapacityTime memory : memoryData) {
        memory.setCapacity(0);
      }
      
      for (CapacityTime vm : vmData) {
        vm.setCapacity(0);
      }
      
      for (CapacityTime cpu : cpuData) {
        cpu.setCapacity(0);
      }
      
      // With no target name the bars stay zeroed, but lastRefreshTime is still updated, so the
      // next attempt waits another 30 seconds.
      if (!Utils.isEmpty(targetName)) { 
        
        pipelineData = ResourceProviderService.getPipeline(targetName); 
        
        for (Pipeline pipeline : pipelineData) {
          
          int pipeDays = pipeline.getDays();
  
          for (CapacityTime memoryBar : memoryData) {
            
            int barDays = memoryBar.getDays();
          
            // Example: an entry with 3 days fails the bounds 0 and 1 and lands in the 7-day bar,
            // while 45 days reaches the -1 bar. Zero or negative days always go into the first
            // bar.
            if (pipeDays <= barDays || barDays == -1) {
              memoryBar.addCapacity(pipeline.getMemoryMB());
              break;
            }
          }
          
          for (CapacityTime vmBar : vmData) {
            
            int barDays = vmBar.getDays();
          
            if (pipeDays <= barDays || barDays == -1) {
              vmBar.addCapacity(pipeline.getVMCount());
              break;
            }
          }
          
          for (CapacityTime cpuBar : cpuData) {
            
            int barDays = cpuBar.getDays();
          
            if (pipeDays <= barDays || barDays == -1) {
              cpuBar.addCapacity(pipeline.getCpu());
              break;
            }
          }
        }      
      }
      
      // The timestamp is taken after the fetch, so the 30 seconds count from the end of the load.
      lastRefreshTime = System.currentTimeMillis();
    }
  }
  
  /**
   * A replacement list is zeroed and filled on the next reload. An entry that fits none of its
   * bars is dropped unless one bar has days set to -1.
   */
  public void setMemoryData(List<CapacityTime> memoryData) {
    this.memoryData = memoryData;
  }

  /**
   * The first of the three getters called after the interval reloads all three lists together.
   */
  public List<CapacityTime> getMemoryData() {    
    refreshPipeline(REFRESH_TIME);  
    
    return memoryData;
  }

  public void setVmData(List<CapacityTime> vmData) {
    this.vmData = vmData;
  }

  public List<CapacityTime> getVmData() {
    refreshPipeline(REFRESH_TIME);

    return vmData;
  }

  public void setCpuData(List<CapacityTime> cpuData) {
    this.cpuData = cpuData;
  }

  public List<CapacityTime> getCpuData() {
    refreshPipeline(REFRESH_TIME);
    
    return cpuData;
  }

  public void setTargetName(String targetName) {
    this.targetName = targetName;
  }

  public String getTargetName() {
    return targetName;
  }

  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }

  public String getTargetType() {
    return targetType;
  }

}
