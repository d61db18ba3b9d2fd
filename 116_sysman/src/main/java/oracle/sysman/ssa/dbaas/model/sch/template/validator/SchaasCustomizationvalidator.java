package oracle.sysman.ssa.dbaas.model.sch.template.validator;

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
import oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateScriptsState;

/** Validator for TargetProperties Page of Schaas Provisioning.
 *
 */
public class SchaasCustomizationvalidator implements StateValidator
{
	/**
	 * State Instance for the Validator
	 */
	private SchaasTemplateScriptsState m_state;
	/**
	 * Must be non-null before validate() runs, because error text is looked up here.
	 */
	private ResourceBundle m_rb;

	private List<StateFlowMessage> m_messageList      = null;

	/**
	 * The logger instance
	 */
	private Logger m_Logger = Logger.getLogger(SchaasCustomizationvalidator.class);
	
	private static final String TARGET_PROP_ID = "emT:r1:0:tt1";
	private static final String TREETABLE_TARGET_PROP_ELEMENT = "it6";
	private static final String ELEMENT_SEP = ":";

	/** Default Constructor
	 */
	public SchaasCustomizationvalidator()
	{
		// Left blank
	}

	/** Constructor
	 * @param state the state
	 * @param rb the resource bundle
	 */
	public SchaasCustomizationvalidator(SchaasTemplateScriptsState state, ResourceBundle rb)
	{
		super();
		m_state = state;
		m_rb = rb;
	}

	/**
	 * Method to validate state
 	 * @throws StateValidationException exception in case of validation errors
	 */
	public void validate() throws StateValidationException
	{
		// A fresh list on each call keeps messages from an earlier validation out of this one.
		m_messageList = new ArrayList<StateFlowMessage>();
		StateFlowMessage msg = null;
		validateTargetProperties() ;

		// All collected messages are thrown together, so every empty property is reported in one
		// pass.
		if (null != m_messageList && m_messageList.size() > 0)
		{
			throw new StateValidationException(m_messageList);
		}
		

	}//validate
	
	
	/**
	 * Validates the target Properties
	 * @return true, if successfully validated otherwise false.
	 */
	private boolean validateTargetProperties()
	{
		boolean validTgtProperties = true;
		List<TargetPropertyBean> tgtBean = m_state.getTgtInputParam().getTargetPropList();
		int j=0;
		List<TargetPropertyBean> customTargetBean = m_state.getTgtInputParam().getTargetPropListCustom();
		
		// Only a mandatory property whose value is null or empty and whose lock-unlock flag is set
		// gets an error; every such property is reported, not just the first.
		for (TargetPropertyBean bean : tgtBean ) {
			j++;
			
			if ( bean.isTgtPropMandatory()) {
			if (SsaCommonUtil.isNullOrEmpty(bean.getTargetPropValue()) && bean.isTargetPropLockUnlcock()) {
				
				// Row index is 1-based here, so the first standard property row yields
				// "emT:r1:0:tt1:1:it6".
				String nextElementId = TARGET_PROP_ID +ELEMENT_SEP + j + ELEMENT_SEP + TREETABLE_TARGET_PROP_ELEMENT;
				
				String messageID = "TARGET_PROPERTY_VAL_EMPTY";
				addErrorMessage(messageID, nextElementId, m_messageList, bean.getTargetProp());
				 validTgtProperties = false;
				
			}
			}
		}
		
		// One extra index step separates the custom rows from the standard rows, so with 3
		// standard rows the first custom row gets index 5.
		if(customTargetBean.size() >0)
			j++;
		
		for (TargetPropertyBean bean : customTargetBean ) {
			j++;
			if ( bean.isTgtPropMandatory()) {
				if (SsaCommonUtil.isNullOrEmpty(bean.getTargetPropValue()) && bean.isTargetPropLockUnlcock()) {
					
					String nextElementId = TARGET_PROP_ID +ELEMENT_SEP + j + ELEMENT_SEP + TREETABLE_TARGET_PROP_ELEMENT;
				
					String messageID = "TARGET_PROPERTY_VAL_EMPTY";
					addErrorMessage(messageID, nextElementId, m_messageList, bean.getTargetProp());
					 validTgtProperties = false;
					
				}
			}
		}
		return validTgtProperties;
		
	}

	/**
	 * @throws StateValidationException exception in case of validation errors
	 */
	public void validateSave() throws StateValidationException
	{
		//left blank

	}

	/**
	 * @param errMsgId id of the error message to be displayed
	 * @param elementId elementid to be highlighetd
	 * @param messageList list of message to be displayed on uI.
	 * @param propName name of the target property
	 */
	private void addErrorMessage(String errMsgId, String elementId, List<StateFlowMessage> messageList, String propName)
	{
		// The bundle text for errMsgId is formatted with the property name as argument {0}.
		StateFlowMessage message = new StateFlowMessage(
				errMsgId,MessageFormat.format(m_rb.getString(errMsgId), propName),
				StateFlowMessage.MESSAGE_TYPE.ERROR);
		
		
		message.setComponentId(elementId);
		messageList.add(message);
	
	}//addErrorMessage
	
	}
