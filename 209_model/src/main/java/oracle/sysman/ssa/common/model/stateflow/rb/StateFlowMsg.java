/*
 * ListResourceBundle that maps each StateFlowMsgID key to an English MessageFormat pattern for
 * lock, list-creation and missing-variable errors, where doubled apostrophes print as quotes
 * around the name.
 */
package oracle.sysman.ssa.common.model.stateflow.rb;

import java.util.ListResourceBundle;

public class StateFlowMsg extends ListResourceBundle
{
  /**
   * Return the resource bundle contents
   */
  protected Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    { StateFlowMsgID.LOCK_VAR_ERR_MSG,  "Unable to set lock value for the variable ''{0}''."},
    { StateFlowMsgID.LIST_VAR_ERR_MSG,  "Unable to create a list value for the variable ''{0}''." },
    { StateFlowMsgID.PROC_VAR_NOT_FOUND_ERR_MSG,  "The procedure variable ''{0}'' is not present in the deployment procedure." }
  };
}
