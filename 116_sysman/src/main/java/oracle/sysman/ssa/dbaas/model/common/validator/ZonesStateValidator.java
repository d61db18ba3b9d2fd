package oracle.sysman.ssa.dbaas.model.common.validator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.states.CommonZonesState;

/**
 * ZonesStateValidator.java - The class validates the selected zones.
 * It checks that zones are selected and that each zone has a pool associated.
 */
public class ZonesStateValidator implements StateValidator
{
  private CommonZonesState       m_state       = null;
  private ResourceBundle         m_rb          = null;

  private List<StateFlowMessage> m_messageList = null;

  /**
   * Constructor
   * @param state
   * @param rb
   */
  public ZonesStateValidator(CommonZonesState state, ResourceBundle rb)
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
    m_messageList = new ArrayList<StateFlowMessage>();
    if (!validateTargets())
    {
      throw new StateValidationException(m_messageList);
    }
  }

  /**
   * Check that zones have been selected and each has a pool associated.
   * @return
   */
  private boolean validateTargets()
  {
    boolean valid = true;
    StateFlowMessage msg = null;

    // Unlike roles, an empty zone list is an error, because at least one zone must be selected.
    if (m_state.getInputParam().getZoneList() == null || m_state.getInputParam().getZoneList().size() == 0)
    {
      msg = new StateFlowMessage(null, m_rb.getString("EMPTY_ZONE_LIST"),
        StateFlowMessage.MESSAGE_TYPE.ERROR);
      m_messageList.add(msg);
      valid = false;
    }
    else
    {
      /**
       * If Pool ID association is empty, then it is invalid scenario.
       */
      for (ZonesAndPools zone : m_state.getInputParam().getZoneList())
        {
          // Every zone with a missing pool ID is reported, not only the first one.
          if (SsaCommonUtil.isNullOrEmpty(zone.getPoolId()))
        {
              msg = new StateFlowMessage(null, MessageFormat.format(m_rb.getString("NO_POOL_ASSOC"),
                zone.getZoneName()), StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_messageList.add(msg);
          valid = false;
        }
      }
    }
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
