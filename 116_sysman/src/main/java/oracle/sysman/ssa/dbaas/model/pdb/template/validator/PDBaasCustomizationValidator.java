/*
 * Checks the target properties of the PDB template customization step and ties each error to the
 * table row it concerns. validate() starts a fresh message list and walks the standard and then
 * the custom target property lists. It throws a StateValidationException holding every error
 * found. Each error carries a component id built from the property's row position, so the page can
 * mark that row's field.
 */
package oracle.sysman.ssa.dbaas.model.pdb.template.validator;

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
import oracle.sysman.ssa.dbaas.model.pdb.template.states.PDBaasTemplateScriptState;

public class PDBaasCustomizationValidator implements StateValidator {
	private PDBaasTemplateScriptState m_state;
	private ResourceBundle m_rb;
	private List<StateFlowMessage> m_messageList = null;
	private Logger m_Logger = Logger.getLogger(PDBaasCustomizationValidator.class);
	/**
	 * Together with the two constants below, this forms ids of the shape emT:r1:0:tt1:<row>:it6.
	 */
	private static final String TARGET_PROP_ID = "emT:r1:0:tt1";
	private static final String TREETABLE_TARGET_PROP_ELEMENT = "it6";
	private static final String ELEMENT_SEP = ":";

	public PDBaasCustomizationValidator() {

	}

	public PDBaasCustomizationValidator(PDBaasTemplateScriptState state, ResourceBundle rb) {
		this.m_state = state;
		this.m_rb = rb;
	}

	@Override
	public void validate() throws StateValidationException {
		m_messageList = new ArrayList<StateFlowMessage>();
		StateFlowMessage msg = null;
		validateTargetProperties();
		if (null != m_messageList && m_messageList.size() > 0) {
			throw new StateValidationException(m_messageList);
		}
	}

	@Override
	public void validateSave() throws StateValidationException {

	}

	/**
	 * A property is reported only when it is mandatory, its value is null or empty, and
	 * isTargetPropLockUnlcock returns true. Both lists must be non-null. The result is false once
	 * any error has been added.
	 */
	private boolean validateTargetProperties() {
		boolean validTgtProperties = true;
		List<TargetPropertyBean> tgtBean = m_state.getTgtInputParam().getTargetPropList();
		// j counts rows across both lists and is raised before each check, so the first standard
		// property is row 1.
		int j = 0;
		List<TargetPropertyBean> customTgtBean = m_state.getTgtInputParam().getTargetPropListCustom();
		for (TargetPropertyBean bean : tgtBean) {
			j++;
			if (bean.isTgtPropMandatory() && SsaCommonUtil.isNullOrEmpty(bean.getTargetPropValue()) && bean.isTargetPropLockUnlcock()) {
				String nextElementId = new StringBuilder().append(TARGET_PROP_ID).append(ELEMENT_SEP).append(j).append(ELEMENT_SEP)
						.append(TREETABLE_TARGET_PROP_ELEMENT).toString();
				addErrorMessage("TARGET_PROPERTY_VAL_EMPTY", nextElementId, m_messageList, bean.getTargetProp());
				validTgtProperties = false;
			}
		}

		// skip one row before the custom properties
		if ((customTgtBean.size() > 0)) {
			// With two standard properties and some custom ones, the first custom property becomes
			// row 4, not 3. With no custom properties nothing is skipped.
			j++;
		}

		for (TargetPropertyBean bean : customTgtBean) {
			j++;
			if (bean.isTgtPropMandatory() && SsaCommonUtil.isNullOrEmpty(bean.getTargetPropValue()) && bean.isTargetPropLockUnlcock()) {
				String nextElementId = new StringBuilder().append(TARGET_PROP_ID).append(ELEMENT_SEP).append(j).append(ELEMENT_SEP)
						.append(TREETABLE_TARGET_PROP_ELEMENT).toString();
				addErrorMessage("TARGET_PROPERTY_VAL_EMPTY", nextElementId, m_messageList, bean.getTargetProp());
				validTgtProperties = false;
			}
		}

		return validTgtProperties;

	}

	/**
	 * Adds error message to StateFlowMessage List
	 */
	private void addErrorMessage(String errMsgId, String elementId, List<StateFlowMessage> messageList, String propName) {
		// The bundle key doubles as the message id, and the property name fills the first
		// placeholder of the text.
		StateFlowMessage message = new StateFlowMessage(errMsgId, MessageFormat.format(m_rb.getString(errMsgId), propName),
				StateFlowMessage.MESSAGE_TYPE.ERROR);
		message.setComponentId(elementId);
		messageList.add(message);

	}
}
