/*
 * Key constants for the StateFlowMsg bundles; each value equals its constant name and is used for
 * ResourceBundle lookups.
 */
package oracle.sysman.ssa.common.model.stateflow.rb;

public class StateFlowMsgID
{
  public static final String    LOCK_VAR_ERR_MSG                    = "LOCK_VAR_ERR_MSG";
  public static final String    PROC_VAR_NOT_FOUND_ERR_MSG          = "PROC_VAR_NOT_FOUND_ERR_MSG";
  public static final String    LIST_VAR_ERR_MSG                    = "LIST_VAR_ERR_MSG";
}
