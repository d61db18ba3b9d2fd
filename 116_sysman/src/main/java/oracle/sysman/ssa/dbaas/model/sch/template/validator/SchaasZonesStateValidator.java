/*
 * Validates the zones step of a schema template. It first runs the state's zones validator,
 * letting any of its exceptions propagate. Then, only when the dump location field is rendered, it
 * rejects an empty shared location with an error.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.validator;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage.MESSAGE_TYPE;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateZonesState;

public class SchaasZonesStateValidator  implements StateValidator 
{
	private SchaasTemplateZonesState m_state = null;
	private ResourceBundle m_rb = null;
	private List<StateFlowMessage> m_messageList = null;
	

	public SchaasZonesStateValidator(SchaasTemplateZonesState state, ResourceBundle rb)
	{
		m_state = state;
		m_rb = rb;
	}
	
	public void validate() throws StateValidationException
	{
		m_state.getZonesValidator().validateSave();
		// validateSave is called before validate on the zones validator. An exception from either
		// one ends this method.
		m_state.getZonesValidator().validate();
		
		//Additional validations when the dump location is shown
		if (m_state.isDumpLocRendered())
		{
			// The list is built only when needed. It carries exactly one message, thrown
			// immediately.
			m_messageList = new ArrayList<StateFlowMessage>();
			if (SsaCommonUtil.isNullOrEmpty(m_state.getSharedLoc()))
			{
				StateFlowMessage msg = new StateFlowMessage(null, m_rb.getString("EMPTY_SHARED_LOC"), MESSAGE_TYPE.ERROR);
				msg.setComponentId("it6");
				m_messageList.add(msg);
				throw new StateValidationException(m_messageList);
			}
		}
	}
	
	public void validateSave() 
	{

	}
}
