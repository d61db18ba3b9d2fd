package oracle.sysman.mos.patchauto.bean.model.exadata;

/**
* Called when the next step has to be triggered programmatically, without a user action.
*/
public interface SelectPatchCallBack {
  /**
   * Implementations must advance to the next step without waiting for input from the user.
   */
  public void handleSelectPatchCallBack();
}
