/*
 * Holds the name, status, recommendation and type of one database prerequisite check result as
 * plain mutable strings.
 */
package oracle.sysman.install.oneclick;

import java.util.Objects;

/**
 *  This class holds the result of a single database prerequisite check.
 */
public class EMGCDbPrereqObj {
  String prereqName;
  String prereqStatus;
  String prereqRecommendation;
  String prereqType;

  public EMGCDbPrereqObj() {
  }

  public String getPrereqName() {
    return prereqName;
  }

  public void setPrereqName(String prereqName) {
    this.prereqName = prereqName;
  }

  public String getPrereqStatus() {
    return prereqStatus;
  }

  public void setPrereqStatus(String prereqStatus) {
    this.prereqStatus = prereqStatus;
  }

  public String getPrereqRecommendation() {
    return prereqRecommendation;
  }

  public void setPrereqRecommendation(String prereqRecommendation) {
    this.prereqRecommendation = prereqRecommendation;
  }

  public String getPrereqType() {
    return prereqType;
  }

  public void setPrereqType(String prereqType) {
    this.prereqType = prereqType;
  }

  /**
   * Two results are equal when their names match, with two null names counting as a match. Status,
   * recommendation and type are ignored, so list lookups treat same-named checks as one.
   */
  public boolean equals(Object obj){
    if(!(obj instanceof EMGCDbPrereqObj))
      return false;

    EMGCDbPrereqObj prereqobj = (EMGCDbPrereqObj)obj;
    return Objects.equals(this.prereqName, prereqobj.getPrereqName());
  }
}
