/*
 * Holds one member's name, display name and integer utilization, derives a green, orange or red
 * color from the utilization, and orders members from highest to lowest utilization when sorted.
 */
package oracle.sysman.vi.modelnmonitor.ui.comm.utilization.pojo;

import java.awt.Color;

public class UtilizationMemberInfo implements Comparable{

  private String targetName;
  private String displayName;
  private int utilization;
  private Color utilColor;
  
  /**
   * Utilization at or below 75 is green, above 75 up to 85 orange, above 85 red.
   */
  private static final int THRESHOLD_WARN=75;
  private static final int THRESHOLD_CRITICAL=85;

  public UtilizationMemberInfo() {
  }
  
  /**
   * Copies name, display name and utilization; the color is not copied, and getUtilColor derives
   * it again from the utilization.
   */
  public UtilizationMemberInfo(UtilizationMemberInfo memInfo){
    this.targetName=memInfo.getTargetName();
    this.displayName=memInfo.getDisplayName();
    this.utilization=memInfo.getUtilization();
  }
  
  public UtilizationMemberInfo(String targetName, String displaName,int utilization){
    this.targetName=targetName;
    this.displayName=displaName;
    this.utilization=utilization;
  }

  public void setTargetName(String targetName) {
    this.targetName = targetName;
  }

  public String getTargetName() {
    return targetName;
  }

  public void setUtilization(int utilization) {
    this.utilization = utilization;
  }

  public int getUtilization() {
    return utilization;
  }

  public void setUtilColor(Color utilColor) {
    this.utilColor = utilColor;
  }

  /**
   * Overwrites any color given to the setter. Example: 80 is above 75 and at most 85, so it
   * returns orange.
   */
  public Color getUtilColor() {
    if(this.utilization<=THRESHOLD_WARN) {
      utilColor=Color.GREEN;
    } else if(this.utilization>THRESHOLD_WARN&&this.utilization<=THRESHOLD_CRITICAL){
      utilColor=Color.ORANGE;
    } else{
      utilColor=Color.RED;
    }
    return utilColor;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public String getDisplayName() {
    return displayName;
  }

  /**
   * Returns the other member's utilization minus this one's, giving descending order: this at 30
   * against 80 yields 50, so this sorts after. Any other argument type throws ClassCastException.
   */
  @Override
  public int compareTo(Object member) {
    return ((UtilizationMemberInfo)member).getUtilization()-utilization;
  }

}
