/*
 * Holds the data for a utilization region. regionPreTask stores the target and titles, sorts the
 * given members from highest to lowest utilization and keeps the top few in a second list.
 * utilMembers holds every member and currentUtilMembers the first topItemValue of them, so a
 * different cut only applies if setTopItemValue runs before regionPreTask.
 */
package oracle.sysman.vi.modelnmonitor.ui.comm.utilization.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.modelnmonitor.ui.comm.utilization.pojo.UtilizationMemberInfo;

public class UtilizationDataBean {

  private static final Logger _logger=Logger.getLogger(UtilizationDataBean.class);
  private String targetName;
  private String targetType;

  private String memberTargetType;
  private List<UtilizationMemberInfo> utilMembers;
  private List<UtilizationMemberInfo> currentUtilMembers;
  /**
   * Number of highest-utilization members copied into currentUtilMembers; 5 unless changed.
   */
  private int topItemValue=5;
  private String targetTitle;
  private String metricTitle;

  public UtilizationDataBean() {
  }

  /**
   * Sorts the caller's list in place, then copies all of it to utilMembers and its first
   * topItemValue entries to currentUtilMembers. Example: members at 40, 90, 60, 75, 20, 85, 10
   * sort to 90, 85, 75, 60, 40, 20, 10, and the current list gets the first five. A null or empty
   * list leaves both lists empty, and an exception is logged and leaves them as far as they got.
   * Always returns init_model.
   */
  public String regionPreTask(String tn,String tt, List<UtilizationMemberInfo> members,
                              String targetTitle, String metricTitle,String memberTargetType) {

    this.setTargetName(tn);
    this.setTargetType(tt);
    this.setTargetTitle(targetTitle);
    this.setMetricTitle(metricTitle);
    this.setMemberTargetType(memberTargetType);
    try{
      // Both lists are replaced on every call, so earlier members never carry over.
      utilMembers=new ArrayList<UtilizationMemberInfo>();
      currentUtilMembers=new ArrayList<UtilizationMemberInfo>();
      if(null!=members&&!members.isEmpty()){
        Collections.sort(members);
        utilMembers.addAll(members);
        int size=members.size();
        for(int i=0;i<size;i++){
          if(i<topItemValue)
            currentUtilMembers.add(members.get(i));
        }
      }
    }catch(Exception e){
      _logger.severe("Initialize Utilization data error!",e);
    }
    return "init_model";
  }

  public String getMemberTargetType() {
    return memberTargetType;
  }

  public void setMemberTargetType(String memberTargetType) {
    // A null member type falls back to oracle_si_virtual_platform.
    if(memberTargetType==null){
      this.memberTargetType="oracle_si_virtual_platform";
    } else {
      this.memberTargetType=memberTargetType;
    }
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

  public void setUtilMembers(List<UtilizationMemberInfo> utilMembers) {
    this.utilMembers = utilMembers;
  }

  public List<UtilizationMemberInfo> getUtilMembers() {
    return utilMembers;
  }

  public void setTargetTitle(String targetTitle) {
    this.targetTitle = targetTitle;
  }

  public String getTargetTitle() {
    return targetTitle;
  }



  public void setMetricTitle(String metricTitle) {
    this.metricTitle = metricTitle;
  }

  public String getMetricTitle() {
    return metricTitle;
  }

  public void setCurrentUtilMembers(List<UtilizationMemberInfo> currentUtilMembers) {
    this.currentUtilMembers = currentUtilMembers;
  }

  public List<UtilizationMemberInfo> getCurrentUtilMembers() {
    return currentUtilMembers;
  }

  public void setTopItemValue(int topItemValue) {
    this.topItemValue = topItemValue;
  }

  public int getTopItemValue() {
    return topItemValue;
  }


}
