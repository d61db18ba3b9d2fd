/*
 * Checks the details step of the schema template wizard. validate() first runs the selection
 * checks on workloads, roles and the initial size, and runs the tablespace storage checks only if
 * those pass. Each stage adds localized error messages to a shared list and reports failure, and
 * validate() then throws a StateValidationException holding that list. Some messages carry a
 * component id so the page can highlight the field. The storage limits come from the smallest
 * Storage attribute among the chosen workloads, found by getMinimumStorageFromWorkloads.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.validator;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.RoleInput;
import oracle.sysman.ssa.dbaas.model.common.validator.SsaDbaasFieldValidationException;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasResourceAttributeInput;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasTablespaceBean;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasWorkLoadInput;
import oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateDetailsState;
import oracle.sysman.ssa.dbaas.model.sch.validator.SchemaObjectValidator;

/** Validator for the Details State of SCHAAS Wizard
 *
 */
public class SchaasDetailsStateValidator implements StateValidator
{
	private SchaasTemplateDetailsState m_state = null;
	private ResourceBundle m_rb = null;
	/**
	 * Recreated on each validate() call and filled by both check methods; the exception thrown by
	 * validate() carries it.
	 */
	private List<StateFlowMessage>  m_messageList = null;
	/**
	 * Internal name of the workload attribute whose value sets the storage ceiling.
	 */
	private static final String STORAGE_ATTR_NAME = "Storage";
	
	/** Default Constructor
	 * @param state the state
	 * @param rb the resource bundle
	 */
	public SchaasDetailsStateValidator(SchaasTemplateDetailsState state, ResourceBundle rb) {
		m_state = state;
		m_rb = rb;
	}

	/**
	 * Method to validate state
 	 * @throws StateValidationException exception in case of validation errors
	 */
	public void validate() throws StateValidationException
	{
		// A new list on every call keeps messages from an earlier run out of this one.
		m_messageList  = new ArrayList<StateFlowMessage>();
		if(!validateSelections()) {
			throw new StateValidationException(m_messageList );
		}
		// Reached only when the selection checks pass, so one exception never mixes messages from
		// both stages, and workloads are known to be non-empty here.
		if(!validateTablespaceStorage()) {
			throw new StateValidationException(m_messageList );
		}		
	}//validate

	/**
	 * No validation required for validate save
	 */
	public void validateSave() {

	}

	
	/**
	* Validates mandatory fields 
	* @return true if success else false
	*/
	private boolean validateSelections() {
		boolean valid = true;
		StateFlowMessage msg = null;
		
		if(m_state.getWorkloadChars() == null || m_state.getWorkloadChars().size() == 0) {
			msg = new StateFlowMessage(null, m_rb.getString("EMPTY_WORKLOADS"), StateFlowMessage.MESSAGE_TYPE.ERROR);
			m_messageList.add(msg);
			valid = false;		
		}
		String roleSelectOption = m_state.getRoleSelectOption();
		
		// The custom-role branch checks the privileges and the role name; any other option needs
		// at least one existing role in the selected list.
		if(roleSelectOption.equals("CUSTOM_NEW_ROLE")) {
			String rolePriv = m_state.getCustomRole().getPrivileges();
			if (null == rolePriv) {
				msg = new StateFlowMessage(null, m_rb.getString("SCHAAS_ROLE_PRIV_EMPTY_ERROR"), StateFlowMessage.MESSAGE_TYPE.ERROR);
				 m_messageList.add(msg);
				 valid = false;
			}
			else if (!rolePriv.matches("[a-z,A-Z,0-9,_, ,-]*"))
			{
				// The checked character class allows letters, digits, underscore, space, comma and
				// hyphen, so "CREATE TABLE, CREATE VIEW" passes and "CREATE;DROP" fails on the
				// semicolon.
				msg = new StateFlowMessage("SRV_TEMPLATE_REGEX_ERROR",
						MessageFormat.format(m_rb.getString("SRV_TEMPLATE_REGEX_ERROR"),rolePriv,"[a-z,A-Z, ,\\,]*"),
						StateFlowMessage.MESSAGE_TYPE.ERROR);
				m_messageList.add(msg);
				valid = false;
			}
			//Custom Role Name validation
			SchemaObjectValidator validator = new SchemaObjectValidator(m_state.getCustomRole().getName(),m_rb.getLocale());
			// The name is checked even after a privilege error, so both problems show in the same
			// pass; a name failure is tied to component it1.
			try {
				validator.validateFieldData();
			} catch (SsaDbaasFieldValidationException e) {
				msg = new StateFlowMessage(null, e.getMessage(), StateFlowMessage.MESSAGE_TYPE.ERROR);
				msg.setComponentId("it1");
				m_messageList.add(msg);
				valid = false;
			}
		}else {
			List<RoleInput> roles = m_state.getSelectedRolesBean().getRolesList(); 
			if(null == roles || roles.isEmpty()) {
				msg = new StateFlowMessage(null, m_rb.getString("SCHAAS_ROLES_EMPTY_ERROR"), StateFlowMessage.MESSAGE_TYPE.ERROR);
				 m_messageList.add(msg);
				 valid = false;			
			}
		}
		
		//If Auto-extend is enabled then Initial size is mandatory.
		if(m_state.isEnableAutoExtend() && m_state.isConstraintStorage() && !m_state.isStoreTablespaceDetailsFromProfile() 
				&& SsaCommonUtil.isNullOrEmpty(m_state.getInitSize())) {
			// Applies only when sizes are typed on this page rather than taken from the profile
			// and auto-extend with constrained storage is on.
			msg = new StateFlowMessage(null, m_rb.getString("NO_INITIAL"), StateFlowMessage.MESSAGE_TYPE.ERROR);
			msg.setComponentId("it3");
			m_messageList.add(msg);
			valid = false;
		}
		
		List<SchaasWorkLoadInput> workLoads = m_state.getWorkloadChars();
		if (null != workLoads && workLoads.size() > 0) {
			// Compares every pair with equals and adds one message per matching pair, so three
			// equal workloads give three messages (pairs 0-1, 0-2 and 1-2).
			for ( int i=0; i<=workLoads.size()-1; i++) {
				for  (int j=i+1;j<workLoads.size();j++)
				if ( workLoads.get(i).equals(workLoads.get(j))) {
					msg = new StateFlowMessage(null, m_rb.getString("SCHAAS_WORKLOAD_DUPLICATE_ERROR"), StateFlowMessage.MESSAGE_TYPE.ERROR);
					 m_messageList.add(msg);
					 valid = false;	
				}
			}
		}
		return valid;
	}
	
	/**
	 * Checks sizes either from the page fields or, in profile mode, per tablespace row, and
	 * returns false if any rule fails.
	 */
	private boolean validateTablespaceStorage() {
		boolean valid = true;
		StateFlowMessage msg = null;
		
		//Validate based on values entered in State
		if(!m_state.isStoreTablespaceDetailsFromProfile() && !SsaCommonUtil.isNullOrEmpty(m_state.getInitSize())) {
			// A non-numeric initial size makes parseDouble throw NumberFormatException, which is
			// not caught here.
			double initSize = Double.parseDouble(m_state.getInitSize());
			// If no workload has a Storage value this stays Double.MAX_VALUE, and none of the size
			// checks below can fail.
			double maxLimit = getMinimumStorageFromWorkloads();
			double totalSizeAfterExtend = initSize;
			double autoExtend = 0;
			if(m_state.isEnableAutoExtend() && m_state.isConstraintStorage()  && !SsaCommonUtil.isNullOrEmpty(m_state.getAutoExtend())) {
				autoExtend = Double.parseDouble(m_state.getAutoExtend());
				// Example: initial size 10 and increment 5 against a minimum storage of 12 give a
				// total of 15, which raises the increment error while 10 alone passes.
				totalSizeAfterExtend=initSize+autoExtend;				
			}

			//For dataFile
			
			if (m_state.isEnableAutoExtend() && initSize > maxLimit) {
				msg = new StateFlowMessage(null, m_rb.getString("INIT_SIZE_MORE_THAN_MAX"), StateFlowMessage.MESSAGE_TYPE.ERROR);
				msg.setComponentId("it3");
				m_messageList.add(msg);
				valid = false;
			}
			if (m_state.isEnableAutoExtend() && totalSizeAfterExtend > maxLimit) {
				msg = new StateFlowMessage(null, m_rb.getString("AUTO_EXTEND_INCREMENT_MORE_THAN_MAX"), StateFlowMessage.MESSAGE_TYPE.ERROR);
				msg.setComponentId("it3");
				m_messageList.add(msg);
				valid = false;				
			}
			if (m_state.isEnableAutoExtend() && m_state.isConstraintStorage() && !SsaCommonUtil.isNullOrEmpty(m_state.getAutoExtend()) && autoExtend > maxLimit) {
				msg = new StateFlowMessage(null, m_rb.getString("AUTO_EXTEND_SIZE_MORE_THAN_MAX"), StateFlowMessage.MESSAGE_TYPE.ERROR);
				msg.setComponentId("it4");
				m_messageList.add(msg);
				valid = false;				
			}	
		}
		
		//Validate based on values from Profile
		else if(m_state.isStoreTablespaceDetailsFromProfile()) {
			if(m_state.isEnableAutoExtend()) {
				double minimumStorageFromWorkloads = getMinimumStorageFromWorkloads();
				List<SchaasTablespaceBean> tbsbeanList = m_state.getTableSpaceList();
				int counter=0 ;
				double totalInitSize = 0;
				for(SchaasTablespaceBean tbsBean : tbsbeanList) {
					String intSizeAsString = tbsBean.getTableSpaceInitSize();
					String maxSizeAsString = tbsBean.getTableSpaceMaxSizePercentage();
					if(!SsaCommonUtil.isNullOrEmpty(intSizeAsString)) {
						double initSize = Double.parseDouble(intSizeAsString);
						totalInitSize += initSize;
						if(m_state.isConstraintStorage() && !SsaCommonUtil.isNullOrEmpty(maxSizeAsString)) {
							double maxSizePercentage = Double.parseDouble(maxSizeAsString);
							// Example: a minimum storage of 200 at 25 percent allows 50, so an
							// initial size of 60 on that row is flagged.
							double minimumMaxSize = minimumStorageFromWorkloads * maxSizePercentage /100;
							if(initSize > minimumMaxSize) {
								msg = new StateFlowMessage(null, MessageFormat.format(m_rb.getString("INDIVIDUAL_INIT_SIZE_MORE_THAN_MAX"),minimumMaxSize), StateFlowMessage.MESSAGE_TYPE.ERROR);
								// counter goes up for every bean, including rows without an
								// initial size, so the id always points at the row's index in
								// table t3.
								msg.setComponentId("t3:" + counter +":it6");
								m_messageList.add(msg);
								valid = false;
							}
						}
					}
					counter++;
				}
				//Total InitSize should be less than minimum storage.
				if(valid && totalInitSize > minimumStorageFromWorkloads) {
					msg = new StateFlowMessage(null, m_rb.getString("INIT_SIZE_MORE_THAN_MAX"), StateFlowMessage.MESSAGE_TYPE.ERROR);
					m_messageList.add(msg);
					valid = false;
				}
			}
			if(m_state.isConstraintStorage()) {
				List<SchaasTablespaceBean> tbsbeanList = m_state.getTableSpaceList();
				int counter=0 ;
				// Adding BigDecimal values built from each double's decimal text makes 33.3 + 33.3
				// + 33.4 equal 100 exactly, where double sums could miss.
				BigDecimal maxSizePercentage = BigDecimal.ZERO;
				for(SchaasTablespaceBean tbsBean : tbsbeanList) {
					String maxSizeAsString = tbsBean.getTableSpaceMaxSizePercentage();
					if(SsaCommonUtil.isNullOrEmpty(maxSizeAsString)) {
						msg = new StateFlowMessage(null, m_rb.getString("NO_MAX_SIZE_PERCENTAGE"), StateFlowMessage.MESSAGE_TYPE.ERROR);
						msg.setComponentId("t3:" + counter +":it7");
						m_messageList.add(msg);
						valid = false;
					}else {
						maxSizePercentage = maxSizePercentage.add(BigDecimal.valueOf(Double.parseDouble(maxSizeAsString)));
					}
					counter++;
				}
				// valid also reflects errors from the auto-extend block above, so any earlier
				// failure skips the total check; compareTo ignores scale, so 100.0 matches 100.
				if(valid && maxSizePercentage.compareTo(BigDecimal.valueOf(100)) != 0 ) {
					msg = new StateFlowMessage(null, m_rb.getString("MAX_SIZE_PERCENTAGE_TOTAL_ERR"), StateFlowMessage.MESSAGE_TYPE.ERROR);
					m_messageList.add(msg);
					valid = false;
				}
			}
		}
		
		return valid;
	}
	
	/**
	 * Reads only the first Storage attribute of each workload because of the break, skips a
	 * workload whose value is blank, and keeps the smallest value found.
	 */
	private double getMinimumStorageFromWorkloads() {
		
		double minStorage = Double.MAX_VALUE;
		for(SchaasWorkLoadInput workload: m_state.getWorkloadChars()) {
			for(SchaasResourceAttributeInput attr: workload.getWorkloadAttributes()) {
				if(attr.getInternalName().equals(STORAGE_ATTR_NAME)) {	
					if(!SsaCommonUtil.isNullOrEmpty( attr.getValue())) {
						double storageVal = Double.parseDouble(attr.getValue());
						minStorage = storageVal < minStorage ? storageVal : minStorage;
					}
					break;
				}								
			}
		}
		return minStorage;
	}

}//end DetailsValidator
