/*
 * Holds a list of VTTarget objects and a separate total count, both set and read through plain
 * accessors; the count is stored on its own and is not derived from the list's size.
 */
package oracle.sysman.vt.central.model.region.applicationModule;

import java.util.List;

import oracle.sysman.vt.central.model.region.view.VTTarget;

public class VTMemberRegionBean{
  private List <VTTarget> targetList;
  private long noOfTotalTargets;

  public VTMemberRegionBean(){
    super();
  }
  
  public void setTargetList(List <VTTarget> targetList){
    this.targetList = targetList;
  }
  
  public  List <VTTarget> getTargetList(){
    return this.targetList;
  }
  
  public void setNoOfTotalTargets(long noOfTotalTargets){
    this.noOfTotalTargets = noOfTotalTargets;
  }
  
  public long getNoOfTotalTargets(){
    return this.noOfTotalTargets;
  }
}
