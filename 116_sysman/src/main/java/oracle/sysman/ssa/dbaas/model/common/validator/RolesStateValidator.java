/*
 * Validates the roles chosen in a roles state by looking up quota limits for each role, using the
 * quota model and the current security context's connection. validate() starts a fresh message
 * list and calls validateTargets(). validateTargets() walks every role and adds one error message
 * for each role that has no quota data or whose lookup fails. If any role failed, validate()
 * throws all gathered messages together in one exception. validateSave() does no checks.
 */
package oracle.sysman.ssa.dbaas.model.common.validator;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cfw.core.common.Role;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaAbstractQuotaValidator;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaDbaasQuotaModel;
import oracle.sysman.ssa.dbaas.model.common.quota.exception.SsaDbaasQuotaValidationException;
import oracle.sysman.ssa.dbaas.model.common.states.CommonRolesState;

/**
 * RolesStateValidator.java - The class validates the selected roles.
 * It checks that quotas have been defined for each selected role.
 */
public class RolesStateValidator implements StateValidator
{
  /**
   * Supplies the input parameters whose role list is checked; set once by the constructor.
   */
  private CommonRolesState       m_state       = null;
  /**
   * Bundle that must hold the EMPTY_QUOTA_FOR_ROLE text, which is formatted with the role's
   * display name.
   */
  private ResourceBundle         m_rb          = null;

  private List<StateFlowMessage> m_messageList = null;

  /**
   * Constructor
   * @param state
   * @param rb
   */
  public RolesStateValidator(CommonRolesState state, ResourceBundle rb)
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
    // Must be reset before validateTargets() runs, since that method only appends; a fresh list
    // per call keeps messages from an earlier run out of this exception.
    m_messageList = new ArrayList<StateFlowMessage>();
    if (!validateTargets())
    {
      throw new StateValidationException(m_messageList);
    }
  }

  /**
   * Check if quotas have been defined for role based databases.
   * @return
   */
  private boolean validateTargets()
  {
    boolean valid = true;
    SsaDbaasQuotaModel quotaModel = null;

    // A null or empty role list skips the loop, so validate() passes with no messages.
    if (m_state.getInputParam().getRoleList() != null && m_state.getInputParam().getRoleList().size() > 0)
    {
      List<Role> roles = m_state.getInputParam().getRoleList();
      for (Role role : roles)
      {
        quotaModel = new SsaDbaasQuotaModel();
        try
        {
          Map<SsaAbstractQuotaValidator.SsaDbaasQuotaParams, BigDecimal> quotaData = quotaModel.fetchQuotaLimitsForRole(
            EMSecurityContext.getConnection(), role.getDisplayName());
          // A null map and an empty map are treated alike, meaning the role has no quota defined.
          if (null == quotaData || quotaData.isEmpty())
          {
            StateFlowMessage msg = new StateFlowMessage(null, MessageFormat.format(
              m_rb.getString("EMPTY_QUOTA_FOR_ROLE"), role.getDisplayName()), StateFlowMessage.MESSAGE_TYPE.ERROR);

            m_messageList.add(msg);
            valid = false;
          }
        }
        catch (SQLException e)
        {
          // A failed lookup is reported with the exception's own text, and the loop moves on to
          // the next role, so one bad role does not hide errors for the others.
          StateFlowMessage msg = new StateFlowMessage(null, e.getLocalizedMessage(), StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_messageList.add(msg);
          valid = false;
        }
        catch (SsaDbaasQuotaValidationException e)
        {
          StateFlowMessage msg = new StateFlowMessage(null, e.getLocalizedMessage(), StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_messageList.add(msg);
          valid = false;
        }
      }
    }

    // True only if no role added a message. For example, three roles where the second returns an
    // empty map and the third throws give false with two messages.
    return valid;
  }

  /*
   * (non-Javadoc)
   * @see oracle.sysman.ssa.common.model.stateflow.api.StateValidator#validateSave()
   */
  @Override
  public void validateSave()
  {
    // No validations as of now.
    return;
  }
}
