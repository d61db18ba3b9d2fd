/*
 * Holds the fixed strings for the state flow code. These are the name of the resource bundle that
 * holds its localized messages, one method name, and English error texts, each named for the
 * failure it reports. Texts with {0} are MessageFormat patterns, and the caller fills in a state,
 * flow, validator or variable name.
 */
package oracle.sysman.ssa.common.model.stateflow;

/* ************************************************************* */
/** * Defines the constant values for the State Flow subsystem
*/
/* ************************************************************* */

public class StateFlowConstants
{

  /*-------------------------------------------------------------------*/
  /* STATIC VARIABLES */
  /*-------------------------------------------------------------------*/

  public static final String  STATE_FLOW_BUNDLE_ID              = "oracle.sysman.ssa.common.model.stateflow.rb.StateFlowMsg";

  /**
   * Matches the name of the static accessor that StateFlowFactory declares.
   */
  public static final String  STATE_INSTANCE_METHOD             = "instance";
  /**
   * These flow and state texts take no arguments, so they can be used as they stand.
   */
  public static final String  STATE_FLOW_NULL_EMPTY_ERR_MSG     = "State flow object is null.";
  public static final String  STATE_FLOW_ID_NULL_EMPTY_ERR_MSG  = "State flow ID is null or empty.";

  public static final String  STATE_NULL_EMPTY_ERR_MSG          = "State is null.";
  public static final String  STATE_ID_NULL_EMPTY_ERR_MSG       = "State ID is null or empty.";
  /**
   * In MessageFormat a doubled quote prints one literal quote, so ''{0}'' prints the argument
   * inside single quotes.
   */
  public static final String  STATE_CLASSNAME_NULL_EMPTY_ERR_MSG = "State's class name is null or empty or state ''{0}''.";
  /**
   * For example, formatting this with a state id of s1 gives: State id 's1' already exists in the
   * flow.
   */
  public static final String  STATE_ID_NOT_UNIQUE_ERR_MSG       = "State id ''{0}'' already exists in the flow.";
  public static final String  STATE_CLASS_NOT_FOUND_ERR_MSG     = "State object ''{0}'' not found in classpath.";
  public static final String  STATE_CLASS_NOT_EXTEND_ERR_MSG    = "State object must extend abstract class 'State'.";
  public static final String  STATE_CREATION_ERR_MSG            = "Unable to create state object.";

  /**
   * Validator texts follow the same pattern as the state class-loading texts above them.
   */
  public static final String  VALIDATOR_CLASS_NOT_FOUND_ERR_MSG     = "Validator object ''{0}'' not found in classpath.";
  public static final String  VALIDATOR_CLASS_NOT_EXTEND_ERR_MSG    = "Validator object must extend abstract class 'State'.";
  public static final String  VALIDATOR_CREATION_ERR_MSG            = "Unable to create validator object.";

  /**
   * Navigation texts cover an unknown state or flow id and moving past the last or first state of
   * a flow.
   */
  public static final String  INVALID_STATE_ERR_MSG             = "No state object with id ''{0}'' was found.";
  public static final String  INVALID_STATE_FLOW_ERR_MSG        = "No state flow specified.";
  public static final String  MISSING_STATE_FLOW_ERR_MSG        = "State flow ''{0}'' is not present in the flow list";
  public static final String  MISSING_VARIABLE_ERR_MSG          = "The variable ''{0}'' is not present in the procedure.";
  public static final String  TERMINAL_STATE_ERR_MSG            = "This is the terminal state of the flow. You cannot invoke next action.";
  public static final String  ENTRY_STATE_ERR_MSG               = "This is the entry state of the flow. You cannot invoke previous action.";
}

/* ************************************************************* */
