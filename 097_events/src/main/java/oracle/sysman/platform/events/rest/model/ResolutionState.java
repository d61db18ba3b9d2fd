/*
 * Maps resolution states to their internal string names and back.
 */
package oracle.sysman.platform.events.rest.model;

public enum ResolutionState {

  NEW("new"), WIP("work_in_progress"), RESOLVED("resolved");

  private String mInternalName;

  private ResolutionState(String name)
  {
    this.mInternalName = name;
  }

  public String getInternalName()
  {
    return mInternalName;
  }

  /**
   * Exact, case-sensitive scan: "resolved" gives RESOLVED, "RESOLVED" or unknown names give null,
   * and a null name throws NullPointerException.
   */
  public static ResolutionState getResolutionState(String name)
  {

    for (ResolutionState resState : ResolutionState.values()) {
      if (name.equals(resState.getInternalName())) {
        return resState;
      }
    }
    return null;
  }

}
