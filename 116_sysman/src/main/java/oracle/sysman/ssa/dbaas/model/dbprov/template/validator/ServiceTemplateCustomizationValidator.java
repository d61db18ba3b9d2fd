package oracle.sysman.ssa.dbaas.model.dbprov.template.validator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateScriptsState;

/**
 * @ingroup dbaasMDL
 *  
 *  DESCRIPTION
 *
 *      validates the page entry for customized target properties for a service
 *      mandatory fields must be populated
 *
 *    NOTES
 *	  For Database Service - Adding Customized Target Properties 
 */
public class ServiceTemplateCustomizationValidator implements StateValidator {
	
	private ServiceTemplateScriptsState m_state;
	private ResourceBundle m_rb;
	private List<StateFlowMessage> m_messageList = null;
    private Logger m_Logger =  Logger.getLogger(ServiceTemplateCustomizationValidator.class);
	/**
	 * Row element ids are built as TARGET_PROP_ID:row:it6; for example row 2 gives
	 * "emT:r1:0:tt1:2:it6".
	 */
	private final static String TARGET_PROP_ID = "emT:r1:0:tt1";
	private final static String TREETABLE_TARGET_PROP_ELEMENT = "it6";
	private static final String ELEMENT_SEP = ":";
	
	public ServiceTemplateCustomizationValidator() {
		
	}

	/**
	 * 
	 * @param state state of the service
	 * @param rb Resource bundle
	 */
	public ServiceTemplateCustomizationValidator(ServiceTemplateScriptsState state, ResourceBundle rb) {
		m_state = state;
		m_rb   = rb;
	}

	/**
	 * Validate the service template customization state
	 * @throws StateValidationException
	 */
	@Override
	public void validate() throws StateValidationException {
		m_messageList = new ArrayList<StateFlowMessage>();
		StateFlowMessage msg = null;
	
		validateTargetProperties();

		// Throw a state validation exception if the message list is not empty 
		if ((null != m_messageList) && (m_messageList.size() > 0)) {
			throw new StateValidationException(m_messageList);
		}
	}
	
	/**
	 * Validates that mandatory target properties have values.
	 * @return true if no mandatory target property is missing its value
	 */
	private boolean validateTargetProperties() {
		boolean validTgtProperties = true;
		String nextElementId;
		// A one-based row counter shared by both lists, so the custom rows go on numbering after
		// the standard rows.
		int j = 0;
		List<TargetPropertyBean> customProptgtBean = m_state.getTgtInputParam().getTargetPropListCustom();
		List<TargetPropertyBean> tgtBean = m_state.getTgtInputParam().getTargetPropList();	
		
		for (TargetPropertyBean bean : tgtBean) {
			j++;
			// An error is raised only when the property is mandatory, has no value and its lock
			// flag is set; an unlocked empty mandatory property passes.
			if(bean.isTgtPropMandatory()) {
				if (SsaCommonUtil.isNullOrEmpty(bean.getTargetPropValue())){
					if (bean.isTargetPropLockUnlcock()){
						nextElementId = TARGET_PROP_ID + ELEMENT_SEP + j + ELEMENT_SEP + TREETABLE_TARGET_PROP_ELEMENT;
						addErrorMessage("TARGET_PROPERTY_VAL_EMPTY", nextElementId, m_messageList,bean.getTargetProp());
						validTgtProperties = false;
					}
				}
			}
		}
		// Skips one row number before the custom rows only when there are any. With 3 standard
		// rows, the first custom row is row 5.
		if(customProptgtBean.size()>0){
			j++;  //Offset between the target property rows and the custom target property rows.
		}
		for (TargetPropertyBean bean : customProptgtBean) {
			j++;
			if(bean.isTgtPropMandatory()) {
				if (SsaCommonUtil.isNullOrEmpty(bean.getTargetPropValue())){
					if (bean.isTargetPropLockUnlcock()){
						nextElementId = TARGET_PROP_ID + ELEMENT_SEP + j + ELEMENT_SEP + TREETABLE_TARGET_PROP_ELEMENT;
						addErrorMessage("TARGET_PROPERTY_VAL_EMPTY", nextElementId, m_messageList,bean.getTargetProp());
						validTgtProperties = false;
					}
				}
			}
		}	
		// The result is not used by validate(), which reads only the message list.
		return validTgtProperties;
	}

	/**
	 * Adds error message to the list of messages 
	 * @param errMsgId errormessage id
	 * @param elementId elment id
	 * @param messageList list of messages
	 * @param propName target property name
	 */
	private void addErrorMessage(String errMsgId, String elementId, List<StateFlowMessage> messageList, String propName) {
		StateFlowMessage message = new StateFlowMessage(
						errMsgId,         //$NON-NLS-1$
						MessageFormat.format(m_rb.getString(errMsgId),propName),
						StateFlowMessage.MESSAGE_TYPE.ERROR);

		message.setComponentId(elementId);
		messageList.add(message);
	}

	@Override
	public void validateSave() throws StateValidationException {
		// Default implementation has no use.
	    }

}
