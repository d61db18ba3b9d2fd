package oracle.sysman.ssa.taas.model.exception;

import java.text.MessageFormat;

import oracle.sysman.ssa.taas.model.common.TaasContext;

/**
 * Message ids here name bundle entries whose text may hold MessageFormat placeholders filled from
 * args.
 */
public class TaasAgentManagerException extends Exception {

  // Exception constants
  public static final String EXCEPTION_TAASAGENTMGMT_CALCULATE_AGENT_MACHINE =
    "EXCEPTION_TAASAGENTMGMT_CALCULATE_AGENT_MACHINE";
  public static final String EXCEPTION_TAASAGENTMGMT_TESTDRIVER_NONE_AGENT_DP =
    "EXCEPTION_TAASAGENTMGMT_TESTDRIVER_NONE_AGENT_DP";
  public static final String EXCEPTION_TAASAGENTMGMT_EVALUATION_TESTDRIVER_UNKNOWN =
    "EXCEPTION_TAASAGENTMGMT_EVALUATION_TESTDRIVER_UNKNOWN";
  public static final String EXCEPTION_TAASAGENTMGMT_MOVE_TD_AGENTS = "EXCEPTION_TAASAGENTMGMT_MOVE_TD_AGENTS";
  public static final String EXCEPTION_TAASAGENTMGMT_REMOVE_TD_AGENTS = "EXCEPTION_TAASAGENTMGMT_REMOVE_TD_AGENTS";
  public static final String EXCEPTION_TAASAGENTMGMT_RECALL_TD_AGENTS = "EXCEPTION_TAASAGENTMGMT_RECALL_TD_AGENTS";
  public static final String EXCEPTION_TAASAGENTMGMT_ADD_TD_AGENTS = "EXCEPTION_TAASAGENTMGMT_ADD_TD_AGENTS";
  public static final String EXCEPTION_TAASAGENTMGMT_TEST_DRIVER_TYPE = "EXCEPTION_TAASAGENTMGMT_TEST_DRIVER_TYPE";
  public static final String EXCEPTION_TAASAGENTMGMT_MOVE_TD_AGENTS_VERSION_COMPATIBLE =
    "EXCEPTION_TAASAGENTMGMT_MOVE_TD_AGENTS_VERSION_COMPATIBLE";
  public static final String EXCEPTION_TAASAGENTMGMT_RECALL_TD_AGENTS_IN_USING =
    "EXCEPTION_TAASAGENTMGMT_RECALL_TD_AGENTS_IN_USING";
  /**
   * Constructor for Exception
   * @param exceptionId - message ID for the exception
   * @param args - objects used to resolve params in message
   * @param cause - cause Throwable which produced this exception
   */
  public TaasAgentManagerException(String exceptionId, Object[] args, Throwable cause) {
    // MessageFormat treats single quotes in the bundle text as escapes, so a literal apostrophe
    // must be written as two quotes; args beyond the highest placeholder are ignored.
    super(MessageFormat.format(TaasContext.getContext().getStringFromResourceBundle(exceptionId), args), cause);
  }

  /**
   * Constructor for Exception
   * @param exceptionId - message ID for the exception
   * @param args - objects used to resolve params in message
   */
  public TaasAgentManagerException(String exceptionId, Object[] args) {
    // Same formatting as the three-argument constructor, only without a cause.
    super(MessageFormat.format(TaasContext.getContext().getStringFromResourceBundle(exceptionId), args));
  }

}
