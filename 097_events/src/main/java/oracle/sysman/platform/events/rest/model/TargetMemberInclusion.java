/*
 * Maps member-inclusion choices to integer codes and back.
 */
package oracle.sysman.platform.events.rest.model;

public enum TargetMemberInclusion
{

  NO_MEMBERS(-1), ONLY_MEMBERS(2), TARGET_AND_MEMBERS(0);

  private int mInternalCode;

  private TargetMemberInclusion(int code)
  {
    this.mInternalCode = code;
  }

  public int getInternalCode()
  {
    return mInternalCode;
  }

  /**
   * Linear scan: 2 yields ONLY_MEMBERS, and any code other than -1, 0 or 2 yields null.
   */
  public static TargetMemberInclusion getTargetMemberInclusion(int code)
  {

    for (TargetMemberInclusion memberState : TargetMemberInclusion.values()) {
      if (code == memberState.getInternalCode()) {
        return memberState;
      }
    }
    return null;
  }

}
