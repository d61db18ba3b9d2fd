/*
 * Checks the PDB template configuration state and reports every problem together instead of
 * stopping at the first one. validate() starts a fresh message list and runs the workload,
 * payload, software-library location and TDE transport secret checks. Each check appends an error
 * text from the resource bundle. Only after all of them does it throw a StateValidationException
 * carrying the whole list. validateTableSpaceInitSize and validateTdeTransportSecret write into
 * that same list, so they need validate() to have created it.
 */
package oracle.sysman.ssa.dbaas.model.pdb.template.validator;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage.MESSAGE_TYPE;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.pdb.template.beans.PDBaasTableSpaceBean;
import oracle.sysman.ssa.dbaas.model.pdb.template.states.PDBaasTemplateConfigState;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasResourceAttributeInput;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasWorkLoadInput;

public class PDBaasConfigValidator implements StateValidator {
	private PDBaasTemplateConfigState m_state;
	private ResourceBundle m_rb;
	/**
	 * This list stays null until validate() runs, and each run replaces it, so messages from an
	 * earlier run are not carried over.
	 */
	private List<StateFlowMessage> m_messageList = null;

	public PDBaasConfigValidator(PDBaasTemplateConfigState state, ResourceBundle rb) {
		this.m_state = state;
		this.m_rb = rb;
	}

	@Override
	public void validate() throws StateValidationException {
		m_messageList = new ArrayList<StateFlowMessage>();
		StateFlowMessage msg = null;
		// check if the workload entries are empty
		if (null == m_state.getWorkloadChars() || m_state.getWorkloadChars().size() == 0) {
			msg = new StateFlowMessage(null, m_rb.getString("EMPTY_WORKLOADS"), MESSAGE_TYPE.ERROR);
			m_messageList.add(msg);
		}
		else {
			// Per-workload checks run only when there is at least one workload, so an empty list
			// yields just the single EMPTY_WORKLOADS error.
			validateWorkLoad();
		}

		// Dehydrate PDB is true and payloadLocation is empty
		if (m_state.isDehydratePDB() && SsaCommonUtil.isNullOrEmpty(m_state.getPayLoadLocation())) {
			msg = new StateFlowMessage(null, m_rb.getString("EMPTY_PAYLOAD"), MESSAGE_TYPE.ERROR);
			m_messageList.add(msg);
		}

		// An empty or literal "null" location is reported only when TDE, the transport key and RAC
		// are all in use.
		if (m_state.isProfileTDEEnabled() && m_state.isUseTdeTransportKey() && m_state.isTargetTypeRAC()
				&& (SsaCommonUtil.isNullOrEmpty(m_state.getSwlibTempLocation()) || "null".equalsIgnoreCase(m_state.getSwlibTempLocation()))) {
			msg = new StateFlowMessage(null, m_rb.getString("SWLIB_TEMP_LOCATION_MISSING"), MESSAGE_TYPE.ERROR);
			m_messageList.add(msg);
		}

		// TDE Wallet Transport Secret is enabled but is left empty
		validateTdeTransportSecret();

		// The exception is raised only after every check has run; with no messages the method
		// returns normally.
		if (null != m_messageList && m_messageList.size() > 0) {
			throw new StateValidationException(m_messageList);
		}
	}

	@Override
	public void validateSave() throws StateValidationException {
	}

	/**
	 * Appends one error for each workload without a name, one for each workload without attributes
	 * and one for each blank attribute value, naming that attribute by its display name.
	 */
	private void validateWorkLoad() {
		StateFlowMessage msg = null;

		List<SchaasWorkLoadInput> workLoadChars = m_state.getWorkloadChars();

		// validate empty workload name and attribute value
		for (SchaasWorkLoadInput workLoadChar : workLoadChars) {
			String name = workLoadChar.getName();
			if (SsaCommonUtil.isNullOrEmpty(name)) {
				msg = new StateFlowMessage(null, m_rb.getString("WORKLOAD_NAME_EMPTY"), MESSAGE_TYPE.ERROR);
				m_messageList.add(msg);
			}
			List<SchaasResourceAttributeInput> attrs = workLoadChar.getWorkloadAttributes();
			// A null or empty attribute list is reported.
			if (null == attrs || attrs.isEmpty()) {
				msg = new StateFlowMessage(null, m_rb.getString("WORKLOAD_ATTR_EMPTY"), MESSAGE_TYPE.ERROR);
				m_messageList.add(msg);
			}
			else {
				for (SchaasResourceAttributeInput attr : attrs) {
					if (SsaCommonUtil.isNullOrEmpty(attr.getValue())) {
						msg = new StateFlowMessage(null, MessageFormat.format(m_rb.getString("WORKLOAD_ATTR_VAL_EMPTY"), attr.getDisplayName()),
								MESSAGE_TYPE.ERROR);
						m_messageList.add(msg);
					}
				}
			}

		}

		// report each pair of equal workloads
		if (null != workLoadChars && workLoadChars.size() > 0) {
			for (int i = 0; i <= workLoadChars.size() - 1; i++) {
				// j starts after i, so each pair is compared once. Three equal workloads therefore
				// give three duplicate messages, for pairs 0-1, 0-2 and 1-2. Equality is whatever
				// SchaasWorkLoadInput.equals defines.
				for (int j = (i + 1); j < workLoadChars.size(); j++) {
					if (workLoadChars.get(i).equals(workLoadChars.get(j))) {
						msg = new StateFlowMessage(null, m_rb.getString("SCHAAS_WORKLOAD_DUPLICATE_ERROR"), MESSAGE_TYPE.ERROR);
						m_messageList.add(msg);
					}
				}
			}
		}

	}

	/**
	 * For each template tablespace, compares the initial size stored in the profile map under that
	 * tablespace's name with the size set in the template. A missing map entry or non-numeric text
	 * makes the BigDecimal constructor throw.
	 */
	public void validateTableSpaceInitSize() {
		List<PDBaasTableSpaceBean> beanList = m_state.getTableSpaceList();

		for (PDBaasTableSpaceBean bean : beanList) {
			String initSizeFromProfile = m_state.getTablespaceInitSize().get(bean.getTableSpaceName());
			String initSizeFromTemplate = bean.getTableSpaceInitSize();
			BigDecimal oldVal = new BigDecimal(initSizeFromProfile);
			BigDecimal newVal = new BigDecimal(initSizeFromTemplate);
			// compareTo yields -1 when the profile size is smaller. Profile "10" with template
			// "20" reports an error naming the tablespace and 10, while "20" with "10", or equal
			// sizes, pass.
			if (oldVal.compareTo(newVal) == -1) {
				StateFlowMessage msg = new StateFlowMessage(null, MessageFormat.format(m_rb.getString("SRV_TEMPLATE_ERR_INVALID_INIT_SIZE"),
						bean.getTableSpaceName(), oldVal), MESSAGE_TYPE.ERROR);
				m_messageList.add(msg);

			}

		}
	}

	/**
	 * Applies whenever TDE is enabled on the profile, whatever the transport-key flag; a null or
	 * whitespace-only key is reported.
	 */
	public void validateTdeTransportSecret() {
		boolean profileTDEEnabled = m_state.isProfileTDEEnabled();
		if (profileTDEEnabled) {// TDE Wallet Transport Secret is enabled
			String walletTransportSecret = m_state.getTdeTransportKey();
			if (walletTransportSecret == null || walletTransportSecret.trim().length() < 1) {
				StateFlowMessage msg = new StateFlowMessage(null, m_rb.getString("WALLET_TRANSPORT_SECRET_MISSING"), MESSAGE_TYPE.ERROR);
				m_messageList.add(msg);
			}
		}
	}
}
