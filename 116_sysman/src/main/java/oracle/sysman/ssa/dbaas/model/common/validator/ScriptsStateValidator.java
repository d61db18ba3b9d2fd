/*
 * Checks up to six script slots of a scripts state: pre, post, pre-delete, post-delete, standby
 * pre and standby post, in that order. For each slot with a non-empty URN, validate() turns the
 * URN into an internal path and asks whether that component exists. It then calls
 * validateScriptInput(), which loads the component from the software library and confirms that its
 * command line directive mentions the input file argument. Each failed check adds an error
 * message, and the first URN, component, SQL or property exception stops the remaining slots.
 * validate() then throws all gathered messages at once if there are any.
 */
package oracle.sysman.ssa.dbaas.model.common.validator;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.properties.PropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyPurposeType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.states.CommonScriptsState;

/**
 * ScriptsStateValidator.java - The class validates the selected scripts.
 * It checks if the selected scripts exist in Enterprise Manager, and checks
 * if scripts have any input arguments.
 */
public class ScriptsStateValidator implements StateValidator
{
  /**
   * Source of the six script URNs and of the display names put into messages.
   */
  private CommonScriptsState     m_state       = null;
  /**
   * Must contain ENTITY_AVBL_ERROR_MSG and ENTITY_INPUT_ERROR_MSG; each is formatted with a script
   * name as its single argument.
   */
  private ResourceBundle         m_rb          = null;

  /**
   * Recreated at the start of validate(); its size at the end decides whether an exception is
   * thrown.
   */
  private List<StateFlowMessage> m_messageList = null;

  /**
   * Define constants for the analyzing the attributes.
   */
  private final static String    DIRECTIVE_ARGUMENT_NAME   = "INPUT_FILE";

  /**
   * Id of the shared property type looked up in the component's property dictionary; its
   * InitialValue attribute holds the directive text that is searched.
   */
  private final static String    DIRECTIVE_TYPE_ID         = "DirectivesCommandLineTypeId";
  private final static String    DIRECTIVE_ATTR_NAME       = "InitialValue";

  /**
   * Logs each checked internal path at fine level and any caught exception at severe level.
   */
  private Logger                 logger                    = Logger.getLogger(ScriptsStateValidator.class);

  /**
   * Constructor
   * @param state
   * @param rb
   */
  public ScriptsStateValidator(CommonScriptsState state, ResourceBundle rb)
  {
    m_state = state;
    m_rb = rb;
  }

  /*
   * (non-Javadoc)
   * @see oracle.sysman.ssa.common.model.stateflow.api.StateValidator#validate()
   */
  @Override
  public void validate() throws StateValidationException
  {
    // Reused for every message built below; only the list keeps each one.
    StateFlowMessage message = null;
    m_messageList = new ArrayList<StateFlowMessage>();
    try
    {
      // A slot whose URN is null or empty is skipped entirely, so a state with no scripts passes.
      if (!SsaCommonUtil.isNullOrEmpty(m_state.getPreScriptUrn()))
      {
        String internalPath = SsaCommonUtil.getCompInternalPathFromURN(m_state.getPreScriptUrn());
        logger.fine("Pre script : " + internalPath);
        // The existence check and the input check run independently, so one script can add both an
        // availability error and an input error.
        if (!SsaCommonUtil.doesComponentExist(internalPath))
        {
          message = new StateFlowMessage("ENTITY_AVBL_ERROR_MSG", MessageFormat.format(
            m_rb.getString("ENTITY_AVBL_ERROR_MSG"), m_state.getPreScriptName()),
            StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_messageList.add(message);
        }
        // validateScriptInput() sets and removes its own provision context on each call, so every
        // checked slot does a separate set-up.
        if (!validateScriptInput(m_state.getPreScriptUrn()))
        {
          message = new StateFlowMessage("ENTITY_INPUT_ERROR_MSG", MessageFormat.format(
            m_rb.getString("ENTITY_INPUT_ERROR_MSG"), m_state.getPreScriptName()),
            StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_messageList.add(message);
        }

      }
      if (!SsaCommonUtil.isNullOrEmpty(m_state.getPostScriptUrn()))
      {
        String internalPath = SsaCommonUtil.getCompInternalPathFromURN(m_state.getPostScriptUrn());
        logger.fine("Post script : " + internalPath);
        if (!SsaCommonUtil.doesComponentExist(internalPath))
        {
          message = new StateFlowMessage("ENTITY_AVBL_ERROR_MSG", MessageFormat.format(
            m_rb.getString("ENTITY_AVBL_ERROR_MSG"), m_state.getPostScriptName()),
            StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_messageList.add(message);
        }
        if (!validateScriptInput(m_state.getPostScriptUrn()))
        {
          message = new StateFlowMessage("ENTITY_INPUT_ERROR_MSG", MessageFormat.format(
            m_rb.getString("ENTITY_INPUT_ERROR_MSG"), m_state.getPostScriptName()),
            StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_messageList.add(message);
        }

      }
      // Delete-time scripts get the same two checks as the provisioning scripts above.
      if (!SsaCommonUtil.isNullOrEmpty(m_state.getPreDelScriptUrn()))
      {
        String internalPath = SsaCommonUtil.getCompInternalPathFromURN(m_state.getPreDelScriptUrn());
        logger.fine("Pre Del script : " + internalPath);
        if (!SsaCommonUtil.doesComponentExist(internalPath))
        {
          message = new StateFlowMessage("ENTITY_AVBL_ERROR_MSG", MessageFormat.format(
            m_rb.getString("ENTITY_AVBL_ERROR_MSG"), m_state.getPreDelScriptName()),
            StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_messageList.add(message);
        }
        if (!validateScriptInput(m_state.getPreDelScriptUrn()))
        {
          message = new StateFlowMessage("ENTITY_INPUT_ERROR_MSG", MessageFormat.format(
            m_rb.getString("ENTITY_INPUT_ERROR_MSG"), m_state.getPreDelScriptName()),
            StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_messageList.add(message);
        }

      }
      if (!SsaCommonUtil.isNullOrEmpty(m_state.getPostDelScriptUrn()))
      {
        String internalPath = SsaCommonUtil.getCompInternalPathFromURN(m_state.getPostDelScriptUrn());
        logger.fine("Post Del script : " + internalPath);
        if (!SsaCommonUtil.doesComponentExist(internalPath))
        {
          message = new StateFlowMessage("ENTITY_AVBL_ERROR_MSG", MessageFormat.format(
            m_rb.getString("ENTITY_AVBL_ERROR_MSG"), m_state.getPostDelScriptName()),
            StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_messageList.add(message);
        }
        if (!validateScriptInput(m_state.getPostDelScriptUrn()))
        {
          message = new StateFlowMessage("ENTITY_INPUT_ERROR_MSG", MessageFormat.format(
            m_rb.getString("ENTITY_INPUT_ERROR_MSG"), m_state.getPostDelScriptName()),
            StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_messageList.add(message);
        }

      }

      // The two standby slots are checked last, so an exception in any earlier slot means they are
      // never reached.
      if (!SsaCommonUtil.isNullOrEmpty(m_state.getStandbyPreScriptUrn()))
      {
        String internalPath = SsaCommonUtil.getCompInternalPathFromURN(m_state.getStandbyPreScriptUrn());
        logger.fine("Standby Pre script : " + internalPath);
        if (!SsaCommonUtil.doesComponentExist(internalPath))
        {
          message = new StateFlowMessage("ENTITY_AVBL_ERROR_MSG", MessageFormat.format(
            m_rb.getString("ENTITY_AVBL_ERROR_MSG"), m_state.getPreScriptName()),
            StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_messageList.add(message);
        }
        if (!validateScriptInput(m_state.getStandbyPreScriptUrn()))
        {
          message = new StateFlowMessage("ENTITY_INPUT_ERROR_MSG", MessageFormat.format(
            m_rb.getString("ENTITY_INPUT_ERROR_MSG"), m_state.getPreScriptName()),
            StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_messageList.add(message);
        }

      }
      if (!SsaCommonUtil.isNullOrEmpty(m_state.getStandbyPostScriptUrn()))
      {
        String internalPath = SsaCommonUtil.getCompInternalPathFromURN(m_state.getStandbyPostScriptUrn());
        logger.fine("Standby Post script : " + internalPath);
        if (!SsaCommonUtil.doesComponentExist(internalPath))
        {
          message = new StateFlowMessage("ENTITY_AVBL_ERROR_MSG", MessageFormat.format(
            m_rb.getString("ENTITY_AVBL_ERROR_MSG"), m_state.getPostScriptName()),
            StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_messageList.add(message);
        }
        if (!validateScriptInput(m_state.getStandbyPostScriptUrn()))
        {
          message = new StateFlowMessage("ENTITY_INPUT_ERROR_MSG", MessageFormat.format(
            m_rb.getString("ENTITY_INPUT_ERROR_MSG"), m_state.getPostScriptName()),
            StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_messageList.add(message);
        }

      }
    }
    catch (UrnException e)
    {
      // Any exception ends all remaining slot checks. Messages added before it are kept, and this
      // one, carrying the exception text under the availability key, is appended.
      message = new StateFlowMessage("ENTITY_AVBL_ERROR_MSG", e.getLocalizedMessage(),
        StateFlowMessage.MESSAGE_TYPE.ERROR);
      m_messageList.add(message);
      logger.severe("Exception while validating the scripts", e);
    }
    catch (ComponentException e)
    {
      // Handled the same way as the URN case. These checked exceptions reach callers only inside a
      // StateValidationException, not rethrown as they are.
      message = new StateFlowMessage("ENTITY_AVBL_ERROR_MSG", e.getLocalizedMessage(),
        StateFlowMessage.MESSAGE_TYPE.ERROR);
      m_messageList.add(message);
      logger.severe("Exception while validating the scripts", e);
    }
    catch (SQLException e)
    {
      message = new StateFlowMessage("ENTITY_AVBL_ERROR_MSG", e.getLocalizedMessage(),
        StateFlowMessage.MESSAGE_TYPE.ERROR);
      m_messageList.add(message);
      logger.severe("Exception while validating the scripts", e);
    }
    catch (PropertyException e)
    {
      message = new StateFlowMessage("ENTITY_AVBL_ERROR_MSG", e.getLocalizedMessage(),
        StateFlowMessage.MESSAGE_TYPE.ERROR);
      m_messageList.add(message);
      logger.severe("Exception while validating the scripts", e);
    }

    // The list was created at the start of this method, so the size check alone decides the
    // outcome. For example, one failed check in the pre slot gives one message and an exception,
    // while a state with no URNs gives none and returns normally.
    if (null != m_messageList && m_messageList.size() > 0)
    {
      throw new StateValidationException(m_messageList);
    }

  }

  /**
   * Check that the script's command line directive takes the input file argument.
   * @param compUrn
   * @return
   * @throws SQLException
   * @throws ComponentException
   * @throws UrnException
   * @throws PropertyException
   */
  private boolean validateScriptInput(String compUrn) throws SQLException, ComponentException, UrnException,
    PropertyException
  {

    // Software library lookups below need a provision context bound to the current connection and
    // user.
    SsaSwlibManager ctx = new SsaSwlibManager();
    // Records whether the context was set, so the finally block removes it only after a successful
    // set.
    boolean ctxSet = false;
    try
    {
      ctxSet = ctx.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext
        .getExecutionContext().getEMUser());
      ComponentManager cm = ComponentManagerFactory.getInstance().getComponentManager();
      // A URN that parses to null counts as failing the input check rather than raising an error.
      URN child = URN.fromString(compUrn);
      if (null == child)
      {
        return false;
      }
      // Each lookup step that yields null returns false, which validate() reports as an input
      // error rather than an availability error.
      Component cp = cm.getComponent(child);
      if (null == cp)
      {
        return false;
      }
      PropertyDictionary propDict = cp.getPropertyDictionary();
      if (null == propDict)
      {
        return false;
      }
      // The directive is expected in a shared property type with a fixed id; a component without
      // that type fails the check.
      PropertyType pt = propDict.getType(DIRECTIVE_TYPE_ID, PropertyPurposeType.SHARED_TYPE);
      if (null == pt)
      {
        return false;
      }
      String[] anames = pt.getAttributeNames();
      if (null == anames)
      {
        return false;
      }

      // The directive text is read from the InitialValue attribute and is cast to a string below.
      Object val = pt.getAttribute(DIRECTIVE_ATTR_NAME);
      if (null == val)
      {
        return false;
      }

      String sVal = (String) val;
      // The check is "< 0", so INPUT_FILE is accepted at any position. For example "run
      // INPUT_FILE" gives 4 and "INPUT_FILE x" gives 0, and both pass.
      if (sVal.indexOf(DIRECTIVE_ARGUMENT_NAME) < 0)
      {
        return false;
      }
    }
    finally
    {
      // Runs on every exit, including the early returns and thrown exceptions, so a context that
      // was set is always removed.
      if (ctxSet)
      {
        ctx.removeProvisionContext();
      }
    }

    // Reached only when every lookup found a value and the directive text contains the input file
    // argument.
    return true;
  }

  /*
   * (non-Javadoc)
   * @see oracle.sysman.ssa.common.model.stateflow.api.StateValidator#validateSave()
   */
  @Override
  public void validateSave() throws StateValidationException
  {
    // No validations as of now.
    return;
  }
}
