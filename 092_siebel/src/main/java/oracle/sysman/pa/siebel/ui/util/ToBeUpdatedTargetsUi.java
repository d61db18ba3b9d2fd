package oracle.sysman.pa.siebel.ui.util;

import java.util.ArrayList;

/**
 * This class represents the bean for having the list of targets going to be updated and the popup type
 * used for them.
 */
public class ToBeUpdatedTargetsUi {

  /**
   * List of targets going to be updated
   */
  private ArrayList targetList = null;
  /**
   * Popup type for updating targets
   */
  private String targetPopupType = null;

  /**
   * Constructor.
   */
  public ToBeUpdatedTargetsUi() {
    // Both fields stay null until set, so getters can return null.
    targetList = null;
    targetPopupType = null;
  }

  /**
   * Sets the popup type.
   * @param targetPopupType - popup type
   */
  public void setTargetPopupType(String targetPopupType) {
    this.targetPopupType = targetPopupType;
  }

  /**
   * Returns the popup type.
   * @return popup type
   */
  public String getTargetPopupType() {
    return this.targetPopupType;
  }

  /**
   * Provides the list of targets going to be updated
   * @param targetList - targets tobe updated
   */
  public void setTargetList(ArrayList targetList) {
    // Keeps the given list itself, so later changes by the caller show through the getter.
    this.targetList = targetList;
  }

  /**
   * Returns the list of targets tobe updated.
   * @return targets tobe updated
   */
  public ArrayList getTargetList() {
    return this.targetList;
  }
}
