package oracle.sysman.ssa.common.model.stateflow.api;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.stateflow.rb.StateFlowMsg;

/* ************************************************************* */

/** * Represents a state within a state flow. This class defines an
 * abstract state as well as behavior that can be overriden in subclasses
 * in order to modify or extend the flow's behavior.
 */

public abstract class State
{

  /*-------------------------------------------------------------------*/
  /* INSTANCE VARIABLES */
  /*-------------------------------------------------------------------*/

  private String                      stateId            = null;
  
  /** State flag.  Set to skip the state and move to next, previous or
   * specific step depending on direction of navigation through flow.
   */
  private boolean                     skipState          = false;
  
  /** State flag.  Set to indicate that the state needs to reset itself.
   */
  private boolean                     reset              = true;
  
  /** State flag.  Set to indicate that the flow needs to be reset.
   */
  private boolean                     m_resetFlow              = false;

  /**
   * Replaced in the constructor by whatever locale is passed, even null.
   */
  private Locale                      m_locale            = Locale.getDefault();

  ResourceBundle                      rb                 = null;

  private static final Logger         logger             = Logger.getLogger(State.class);

  /**
   * False until setIgnoreWarning is called.
   */
  private boolean						ignoreWarnings;
 


  /*-------------------------------------------------------------------*/
  /* CONSTRUCTOR */
  /*-------------------------------------------------------------------*/

  public State(String stateId, Locale locale)
  {
    // Stored unchecked; the localized error messages in the save helpers are looked up with it.
    m_locale = locale;
    this.stateId = stateId;
  }

  /*-------------------------------------------------------------------*/
  /* METHODS */
  /*-------------------------------------------------------------------*/

  /** Initialize the state.  The state's data is loaded only if the
   * state has been reset since the last initialization.
   */
  public void initialize(StateRuntimeBean runtimeBean)
  {
    // reset starts true, so the first call always loads. The internal data loads before the
    // procedure data. The flag is cleared only after both loads return, so if one throws, the next
    // call tries again.
    if (reset)
    {
      loadData();
      loadDataFromProcedure(runtimeBean);
      reset = false;
    }
  }

  /** Returns an id for the state.  The id should be unique within the flow.
   * @return The id for the state.
   */
  public String getStateId()
  {
    return stateId;
  }

  /** Returns a validation object that will execute any checks needed
   * by this state.
   * @return The validator for the state.
   */
  public abstract StateValidator getValidator();

  /** Marks the state so that its data is reloaded on the next
   * call to initialize().
   */
  public void reset()
  {
    // Nothing is reloaded here; the data loads again on the next initialize() only.
    reset = true;
  }

  /** For internal state data, save data to the procedure.
   * @param runtimeBean The runtime bean of the current flow.
   */
  public abstract void saveStateData(StateRuntimeBean runtimeBean) throws LockedVariableException, ProcedureVariableNotFoundException, StateValidationException;

  /** Load internal state data from some data source.
   * Hook called by method initialize().
   */
  public abstract void loadData();

  /** For internal state data, load data from the procedure.
   * @param runtimeBean The runtime bean of the current flow.
   */
  public abstract void loadDataFromProcedure(StateRuntimeBean runtimeBean);

  /** Returns true if the state should be skipped.
   * @return True if the state should be skipped.
   */
  public boolean isSkip()
  {
    return skipState;
  }


  /**  Set the state to skip the step.
   * @param skipState True if the step should be skipped.
   */
  public void skipState(boolean skipState)
  {
    this.skipState = skipState;
  }
  
  /**
   * Return the locale.
   */
  public Locale getLocale() {
	  return m_locale;
  }
  
  /**
   * Returns true if warnings of this State should be ignored.
   */
  public boolean isIgnoreWarnings() {
	  return ignoreWarnings;
  }
  
  /**
   * Returns true if this State is resetting the rest of the Flow.
   */
  public boolean isResetFlow() {
	  // This flag is separate from reset: reset reloads this state's own data, while this one
	  // signals the rest of the flow.
	  return m_resetFlow;
  }
  
  /**
   * Sets whether or not this State is resetting the rest of the Flow.
   */
  public void setResetFlow(boolean resetFlow) {
	  m_resetFlow = resetFlow;
  }

  /**
   * Saves the value of the given variable to the Runtime Bean.
   * @param runtimeBean The runtime bean of the current flow.	
   * @param varName The variable name for which to save the value.
   * @param varValue The actual value to set.
   * @param locked Whether this variable should be locked or not.
   * @param secret Whether this variable contains sensitive data.
   * @throws LockedVariableException
   * @throws ProcedureVariableNotFoundException
   */
  protected void saveVariableValue(StateRuntimeBean runtimeBean, String varName, String varValue, boolean locked, boolean secret) throws LockedVariableException, ProcedureVariableNotFoundException {
	  // The secret flag only hides the value in the log; the value is still written. The log line
	  // is written only after the bean accepts the value. Each caught exception is replaced by one
	  // of the same type that carries only a localized message naming the variable.
	  String errMsg = null;
	  try {
        runtimeBean.setStringValue(varName, varValue, locked);
        if (!secret)
            logger.info("Setting into Config Data value: " + varValue + " for variable " + varName);
        else
            logger.info("Setting into Config Data value: ***SECRET_VAL*** for variable " + varName);
      } catch (LockedVariableException e) {
        // The StateFlowMsg key has {0} filled with the variable name.
        errMsg = MessageFormat.format(getResourceString("LOCK_VAR_ERR_MSG", m_locale), varName);
        throw new LockedVariableException(errMsg);
      } catch (ProcedureVariableNotFoundException e) {
        errMsg = MessageFormat.format(getResourceString("PROC_VAR_NOT_FOUND_ERR_MSG", m_locale), varName);
        throw new ProcedureVariableNotFoundException(errMsg);
      }
  }
  
  /**
   * Saves the list value of the given variable to the Runtime Bean.
   * @param runtimeBean The runtime bean of the current flow.	
   * @param varName The variable name for which to save the value.
   * @param varValue The actual value to set.
   * @param locked Whether this variable should be locked or not.
   * @param secret Whether this variable contains sensitive data.
   * @param conn The database connection used to save the list.
   * @throws LockedVariableException
   * @throws ProcedureVariableNotFoundException
   * @throws SQLException
   */
  protected void saveListVariableValue(StateRuntimeBean runtimeBean, String varName, List<String> varValue, boolean locked, boolean secret, Connection conn) throws LockedVariableException, ProcedureVariableNotFoundException, SQLException {
	  
	  String errMsg = null;
      try {
          // The connection is only passed on to the bean; it is not opened or closed here.
          runtimeBean.setListValue(varName, varValue, locked, conn);
          if (!secret)
              logger.info("Setting into Config Data a list value: " + varValue + " for variable " + varName);
          else
              logger.info("Setting into Config Data a list value: ***SECRET_VAL*** for variable " + varName);
      } catch (LockedVariableException e) {
          errMsg = MessageFormat.format(getResourceString("LOCK_VAR_ERR_MSG", m_locale), varName);
          throw new LockedVariableException(errMsg);
      } 
        catch (ProcedureVariableNotFoundException e) 
      {
        errMsg = MessageFormat.format(getResourceString("PROC_VAR_NOT_FOUND_ERR_MSG", m_locale), varName);
        throw new ProcedureVariableNotFoundException(errMsg);
      }
      catch (SQLException e)
      {
        // A failed list write becomes a new SQLException with only the localized message.
        errMsg = MessageFormat.format(getResourceString("LIST_VAR_ERR_MSG", m_locale), varName);
        throw new SQLException(errMsg);
      }
  }

  /**
   * The bundle is looked up on every call for the given locale; a missing key makes getString
   * throw MissingResourceException.
   */
  private String getResourceString(String rscId, Locale locale)
  {
      ResourceBundle rb = ResourceBundle.getBundle(StateFlowMsg.class.getName(), locale);
      return rb.getString(rscId);

  }

 
  /**
   * Sets whether warnings of this State should be ignored.
   * @param skipStateIfNoErrors
   */
  public void setIgnoreWarning(boolean skipStateIfNoErrors)
  {
	  // Only stores the flag, despite the parameter name.
	  this.ignoreWarnings = skipStateIfNoErrors;	  
  }

}

/* ************************************************************* */
