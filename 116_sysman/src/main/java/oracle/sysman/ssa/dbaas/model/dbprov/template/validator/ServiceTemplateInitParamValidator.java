/*
 * Checks the database init parameter page. It flags a memory target that is set but smaller than
 * the SGA target plus the PGA aggregate target, and it flags character set selection that is
 * turned on with no character set chosen. validate reads both from the shared state, collects
 * every error in a list that is new on each call, and throws them together in one
 * StateValidationException. Messages come from a bundle reloaded for the client locale.
 * validateSave does nothing.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.validator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage.MESSAGE_TYPE;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.dbaas.model.dbprov.template.rb.ServiceTemplateMsg;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateInitParamState;
import oracle.sysman.ssa.dbaas.template.initparam.InitParamModel;

/**
 * @ingroup dbaasMDL
 *  
 *  DESCRIPTION
 *
 *      validates the page entry for populating the database init.ora parameters
 *      memory target must not be less than sga plus pga
 *      a character set must be selected when character set selection is on
 */
public class ServiceTemplateInitParamValidator implements StateValidator {
	
	private ServiceTemplateInitParamState m_state;
	private ResourceBundle m_rb;
	private List<StateFlowMessage> m_msgList;
    private Logger m_Logger;

	/**
	 * 
	 * @param state state of the service
	 * @param rb Resource bundle
	 */
	public ServiceTemplateInitParamValidator(ServiceTemplateInitParamState state, ResourceBundle rb) {
		m_state = state;
		m_rb    = rb;
		 m_Logger =  Logger.getLogger(ServiceTemplateInitParamValidator.class);
	}
	
	/**
	 * Validate the service template init parameter state
	 * @throws StateValidationException
	 */
	@Override
	public void validate() throws StateValidationException {
		getLogger().fine("*** validate template init param page ***");
		Map<String,String> initParamMap = m_state.getInitParamMap();
		
	    // Replaces the constructor's bundle so message text follows the client locale on every
	    // validate call.
	    m_rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(),
                NLSUtil.getClientLocale());
	    
		m_msgList = new ArrayList<StateFlowMessage>();
		String totalMemory = null;
		String sgaMemory   = null;
		String pgaMemory   = null;
		// Keys are matched by suffix, so a prefixed name such as "*.sga_target" counts; if several
		// keys match the same suffix, the one visited last in the map's iteration wins.
		for (Map.Entry<String,String> entry : initParamMap.entrySet()) {
			if ((entry.getKey().endsWith("memory_target"))) {
				totalMemory = entry.getValue();
			} else if ((entry.getKey().endsWith("sga_target"))) {
				sgaMemory   = entry.getValue();
			} else if ((entry.getKey().endsWith("pga_aggregate_target"))) {
				pgaMemory   = entry.getValue();
			}
		}

		// The memory comparison runs only when all three parameters were found; if any one is
		// missing, the check is skipped rather than reported.
		if (totalMemory != null && sgaMemory != null && pgaMemory != null) {
			InitParamModel initModel = new InitParamModel();
			Double memoryTargetDble = initModel.getValueInMegaBytes(totalMemory);
			Double sgaTargetDble = initModel.getValueInMegaBytes(sgaMemory);
			Double pgaTargetDble = initModel.getValueInMegaBytes(pgaMemory);

			StateFlowMessage message = null;
			// A memory target of 0 or less skips the check. For example, memory 1000, SGA 800 and
			// PGA 300 megabytes gives 1000 < 1100, so the error is added.
			if (memoryTargetDble > 0 && memoryTargetDble < (sgaTargetDble+pgaTargetDble)) {
				message = new StateFlowMessage(
						"SRV_TEMPLATE_MEMORY_INVALID",         //$NON-NLS-1$
						m_rb.getString("SRV_TEMPLATE_MEMORY_INVALID"),
						MESSAGE_TYPE.ERROR);
				m_msgList.add(message);
			}
		}
		
		Boolean createCharsetList = m_state.getSelectCharset();
		// A null selection flag is treated as off, so no character set is required.
		if (null != createCharsetList && createCharsetList) {
			List<String> charsetList = m_state.getSelectedCharacterSet();
			if ((null == charsetList) || charsetList.isEmpty()) {
				StateFlowMessage message = new StateFlowMessage(
						"SRV_TEMPLATE_CHARSET_LIST_EMPTY",         //$NON-NLS-1$
						m_rb.getString("SRV_TEMPLATE_CHARSET_LIST_EMPTY"),
						MESSAGE_TYPE.ERROR);
				m_msgList.add(message);
			}			
		}
		if ((null != m_msgList) && !m_msgList.isEmpty()) {
			throw new StateValidationException(m_msgList);
		}
		getLogger().fine("*** end of validate template init param page ***");
	}
	
	@Override
	public void validateSave() throws StateValidationException {
	}
	
	/**
	 * get logger
	 * @return loggger
	 */
	public Logger getLogger() {
		return m_Logger;
	}

}
