/*
 * Backing bean for the page that creates either an environment instance or a test driver instance.
 * It keeps references to the page's input components and reads form state from a view model
 * resolved from page flow scope on every access. processSubmit first runs validateOverViewInputs,
 * which stops at the first failing check and shows a popup on the offending field; on success it
 * builds the instance, saves it, schedules it through InstanceController and saves it again with
 * the returned process GUID. Outcomes drive navigation: 'goto_finish' on success, 'goto_cancel'
 * from processCancel and null when submission stops.
 */
package oracle.sysman.ssa.taas.ui.common;

import java.util.Date;

import javax.faces.component.UIComponent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.input.RichInputDate;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanRadio;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.instance.InstanceAccessManager;
import oracle.sysman.ssa.taas.model.common.instance.InstanceController;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;

import org.apache.myfaces.trinidad.util.ComponentReference;

public class InstanceCreatorView extends AbstractViewBean {
    private static Logger s_logger = Logger.getLogger(InstanceCreatorView.class);
    /**
     * EL expression for the page-flow-scoped InstanceCreatorViewModel that getViewModel resolves.
     */
    private static final String VIEW_MODEL = "pageFlowScope.creatorViewModel";
    /**
     * Components are held as ComponentReference objects stored through setCompRef and read back
     * through getComp, not as direct component fields.
     */
    private ComponentReference<RichInputText> itInstanceName;
    private ComponentReference<RichInputText> itMasterPwd;
    private ComponentReference<RichInputText> itConfirmPwd;
    private ComponentReference<RichSelectBooleanCheckbox> sbcDeleteInstance;
    private ComponentReference<RichInputDate> idDeleteDateTime;
    private ComponentReference<RichSelectBooleanRadio> sbrStartInstanceImmediately;
    private ComponentReference<RichSelectBooleanRadio> sbrStartInstanceDelay;
    private ComponentReference<RichInputDate> idStartInstanceDateTime;
    private ComponentReference<RichSelectOneChoice> socTestDriverList;
    private ComponentReference<RichSelectOneChoice> socEnvList;
    /**
     * Navigation outcome of the last processSubmit; reset to null at the start of each call.
     */
    private String nextStep;

    public InstanceCreatorView() {
        super();
    }

    public Logger getLogger() {
        return s_logger;
    }

    /**
     * Validate inputs on this view
     * @return validation result
     */
    public boolean validateOverViewInputs() {
        // Checks run in a fixed order and the first failure returns false: entity chosen, entity
        // still present, name given, name unused, both passwords given, passwords equal, then the
        // delete date against the start date.
        String errorSummary = getMsg("TAAS_COMMON_ERROR_SUMMARY");
        Long entityId = getViewModel().getEntityId();
        // A null or negative id means nothing is selected; the popup is anchored to whichever list
        // matches the entity type.
        if(entityId == null || entityId < 0L) {
            String errorTitle = getMsg("TAAS_COMMON_SELECT_REQUIRED_TITLE");
            String errorMsg = getMsg("TAAS_COMMON_SELECT_REQUIRED_MSG");
            if(getViewModel().isEnvironmentEntityType()) {
                //Check if it is an environment
                displayPopupMessage(getSocEnvList(), AdfUtil.MESSAGE_TYPE.ERROR, errorTitle, errorMsg);
            } else {
                //It is a test driver
                displayPopupMessage(getSocTestDriverList(), AdfUtil.MESSAGE_TYPE.ERROR, errorTitle, errorMsg);
            }
            return false;
        }
        
		//Check if the Environment or TestDriver has been deleted before this instance is submitted.
		if(getViewModel().isEnvironmentEntityType() && getViewModel().getSelectedEnvironment() == null) {
			displayPopupMessage(getSocEnvList(), AdfUtil.MESSAGE_TYPE.ERROR, errorSummary, getMsg("TAAS_MYENV_INS_SELECTED_ENV_DELETED"));
			// Reset the selection since the selected environment no longer exists.
        	getViewModel().refreshSelectItems();
			// Clearing the id after refreshing the items makes the next submit fail the selection
			// check until the user picks again; the partial target re-renders the list.
			getViewModel().setEntityId(null);
			
			AdfUtil.addPartialTarget(getSocEnvList());
			return false;
		}
	    // Same deleted-entity check for the test driver branch.
	    if(!getViewModel().isEnvironmentEntityType() && getViewModel().getSelectedTestDriver() == null) {
			displayPopupMessage(getSocTestDriverList(), AdfUtil.MESSAGE_TYPE.ERROR, errorSummary, getMsg("TAAS_MYENV_INS_SELECTED_TD_DELETED"));
			// Reset the selection since the selected test driver no longer exists.
        	getViewModel().refreshSelectItems();
			getViewModel().setEntityId(null);
			
			AdfUtil.addPartialTarget(getSocTestDriverList());
			return false;
		}
        
        String instanceName = (String)getItInstanceName().getValue();
        // Whitespace-only names count as empty.
        if(instanceName == null || instanceName.trim().equals("")) {
            displayPopupMessage(getItInstanceName(), AdfUtil.MESSAGE_TYPE.ERROR, errorSummary, getMsg("ENVINSTANCE_VAL_NAME"));
            return false;
        }
        
        // The name lookup needs TaasContext, set here with the EM user as well as connection and
        // locale; the finally block clears it even on the early return.
        try{
			TaasContext.setContext(EMExecutionContext.getExecutionContext()
					.getConnection(), NLSUtil.getClientLocale(), TaasContext.getEMUser());
	        if(InstanceAccessManager.isInstanceNameExists(instanceName)){
	        	displayPopupMessage(getItInstanceName(), AdfUtil.MESSAGE_TYPE.ERROR, errorSummary, 
	        			getMsg("INSTANCE_NAME_EXISTS"));
	        	return false;
	        }
        }catch(Exception e){
        	// A failed lookup is logged, shown in a dialog and blocks submission rather than
        	// letting the name through unchecked.
        	s_logger.warning("validateOverViewInputs", e);
			AdfUtil.showMessageDialog(null,
					AdfUtil.MESSAGE_TYPE.ERROR, 
					errorSummary, e.getLocalizedMessage());
			return false;
        } finally {
        	// clearing the thread local context irrespective of what happens.
        	TaasContext.clearContext();
        }
        
        String masterPwd = (String)getItMasterPwd().getValue();
        // Blank checks trim, but the match below compares untrimmed values, so 'abc ' and 'abc'
        // pass both blank checks and then fail as a mismatch.
        if(masterPwd == null || "".equals(masterPwd.trim())) {
            displayPopupMessage(getItMasterPwd(), AdfUtil.MESSAGE_TYPE.ERROR, errorSummary, getMsg("ENVINSTANCE_VAL_PASS"));
            return false;
        }
        String confirmPwd = (String)getItConfirmPwd().getValue();
        if(confirmPwd == null || "".equals(confirmPwd.trim())) {
            displayPopupMessage(getItConfirmPwd(), AdfUtil.MESSAGE_TYPE.ERROR, errorSummary, getMsg("ENVINSTANCE_VAL_PASS"));
            return false;
        }
        if(!masterPwd.equals(confirmPwd)) {
            displayPopupMessage(getItMasterPwd(), AdfUtil.MESSAGE_TYPE.ERROR, errorSummary, getMsg("ENVINSTANCE_CONF_VAL_PASS"));
            return false;
        }
        Date expiryDate = null;
        Date startTime = null;
        // A date counts only when its option is selected; otherwise it stays null and the ordering
        // check is skipped.
        if(getSbcDeleteInstance().isSelected()) {
            expiryDate = (Date)getIdDeleteDateTime().getValue();
        }
        if(getSbrStartInstanceDelay().isSelected()) {
            startTime = (Date)getIdStartInstanceDateTime().getValue();
        }
        
        // Checked only when both dates are present. With the start at 10:00, a delete time of
        // 09:00 fails as before and 10:00 fails as equal, so the delete time must be strictly
        // later.
        if(expiryDate != null && startTime != null) {
            if(expiryDate.before(startTime)) {
                displayPopupMessage(getIdDeleteDateTime(), AdfUtil.MESSAGE_TYPE.ERROR, errorSummary, 
                        getMsg("INSTANCE_DELETE_DATE_BEFORE_SCHEDULE_DATE"));
                return false;
            }
            if(expiryDate.equals(startTime)) {
                displayPopupMessage(getIdDeleteDateTime(), AdfUtil.MESSAGE_TYPE.ERROR, errorSummary, 
                        getMsg("INSTANCE_DELETE_DATE_EQUAL_TO_SCHEDULE_DATE"));
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Bound to the delete-instance checkbox; the cast fails for any other component. Each toggle
     * clears the delete date and enables the field only while the box is checked.
     */
    public void valueChangeListener(ValueChangeEvent valueChangeEvent) {
    UIComponent comp = valueChangeEvent.getComponent();
    boolean bResult = ((RichSelectBooleanCheckbox)comp).isSelected();
    getIdDeleteDateTime().setValue("");
    getIdDeleteDateTime().setDisabled(!bResult);
    // The partial target re-renders the date field so the cleared value and new disabled state
    // show without a full page refresh.
    AdfUtil.addPartialTarget(getIdDeleteDateTime());
    return;
  }

    public String processSubmit() {
        // Cleared first so a failed validation or a thrown exception returns null, which in JSF
        // keeps the user on the current page.
        nextStep = null;
        if(validateOverViewInputs()) {
            try {
                String user = EMExecutionContext.getExecutionContext().getEMUser();
                // Name, entity id and password come from the view model, not from the components
                // read during validation.
                String instanceName = getViewModel().getInstanceName();
                Long entityId = getViewModel().getEntityId();
                String pwd = getViewModel().getConfirmPassword();
                Date creationDate = new Date();
                Date expiryDate = null;
                Date startTime = null;
                // Dates are re-read from the components with the same option checks as in
                // validation.
                if(getSbcDeleteInstance().isSelected()) {
                    expiryDate = (Date)getIdDeleteDateTime().getValue();
                }
                if(getSbrStartInstanceDelay().isSelected()) {
                    startTime = (Date)getIdStartInstanceDateTime().getValue();
                }
                // Environment branch saves the instance, schedules it, stores the returned process
                // GUID and saves again; the second save is what records the GUID.
                if(getViewModel().isEnvironmentEntityType()) {//create environment instance
                    Environment env = getViewModel().getSelectedEnvironment();
                    EnvironmentInstance ei = new EnvironmentInstance(env, instanceName);
                    ei.setRootPassword(pwd);
                    ei.setCreatedBy(user);
                    ei.setCreationDate(creationDate);
                    ei.setRequest(0);
                    ei.setExpiryDate(expiryDate);
                    ei.setDeployDate(startTime);
                    EnvironmentManager em = EnvironmentManager.getInstance();
                    //Save the environment instance to the database
                    em.saveEnvironmentInstance(ei);
                    String pid = InstanceController.getInstance().scheduleEnvironmentInstance(ei);
                    ei.setExeProcGuid(pid);
                    em.saveEnvironmentInstance(ei);
                } else {    //create test driver instance
                    // Test driver branch links the instance by entity id, starts it in Scheduled
                    // status, creates it, schedules it and then updates it with the process GUID.
                    TestDriverInstance tdi = new TestDriverInstance();
                    tdi.setName(instanceName);
                    tdi.setTestDriverId(entityId);
                    tdi.setRootPassword(pwd);
                    tdi.setCreatedBy(user);
                    tdi.setCreationDate(creationDate);
                    tdi.setDeployRequestId(0L);
                    tdi.setExpiryDate(expiryDate);
                    tdi.setDeployDate(startTime);
                    tdi.setStatus(InstanceStatus.Scheduled);
                    TestDriverManager tdm = TestDriverManager.getInstance();
                    //Save the test driver instance to the database
                    tdm.createTestDriverInstance(tdi);
                    String pid = InstanceController.getInstance().scheduleTestDriverInstance(tdi);
                    tdi.setExeProcGuid(pid);
                    tdm.updateTestDriverInstance(tdi);
                }
                // Set only after every save and scheduling call succeeded.
                nextStep = "goto_finish";
            } catch(Exception e) {
                // If an exception comes after the first save, that saved record is not removed
                // here; nextStep stays null so the page stays open with the error dialog.
                AdfUtil.showMessageDialog(null,AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage());
            }
        }
        return nextStep;
    }

    public String processCancel() {
        // Clears only the name and entity type; the other view model fields keep their values.
        getViewModel().setInstanceName(null);
        getViewModel().setEntityType(null);
        return "goto_cancel";
    }
    
    /**
	 * Get current date.
	 * 
	 * @return current date
	 */
    public Date getCurrentDate(){
    	// A new Date per call, so each EL evaluation gets the time of that evaluation.
    	return new Date();
    }

    public void setSocTestDriverList(RichSelectOneChoice socTestDriverList) {
        this.socTestDriverList = setCompRef(socTestDriverList);
    }

    public RichSelectOneChoice getSocTestDriverList() {
        return getComp(this.socTestDriverList);
    }

    public void setSocEnvList(RichSelectOneChoice socEnvList) {
        this.socEnvList = setCompRef(socEnvList);
    }

    public RichSelectOneChoice getSocEnvList() {
        return getComp(this.socEnvList);
    }

    public void setItInstanceName(RichInputText itInstanceName) {
        this.itInstanceName = setCompRef(itInstanceName);
    }

    public RichInputText getItInstanceName() {
        return getComp(this.itInstanceName);
    }

    public void setItMasterPwd(RichInputText itMasterPwd) {
        this.itMasterPwd = setCompRef(itMasterPwd);
    }

    public RichInputText getItMasterPwd() {
        return getComp(this.itMasterPwd);
    }

    public void setItConfirmPwd(RichInputText itConfirmPwd) {
        this.itConfirmPwd = setCompRef(itConfirmPwd);
    }

    public RichInputText getItConfirmPwd() {
        return getComp(this.itConfirmPwd);
    }

    public void setSbcDeleteInstance(RichSelectBooleanCheckbox sbcDeleteInstance) {
        this.sbcDeleteInstance = setCompRef(sbcDeleteInstance);
    }

    public RichSelectBooleanCheckbox getSbcDeleteInstance() {
        return getComp(this.sbcDeleteInstance);
    }

    public void setIdDeleteDateTime(RichInputDate idDeleteDateTime) {
        this.idDeleteDateTime = setCompRef(idDeleteDateTime);
    }

    public RichInputDate getIdDeleteDateTime() {
        return getComp(this.idDeleteDateTime);
    }

    public void setSbrStartInstanceImmediately(RichSelectBooleanRadio sbrStartInstanceImmediately) {
        this.sbrStartInstanceImmediately = setCompRef(sbrStartInstanceImmediately);
    }

    public RichSelectBooleanRadio getSbrStartInstanceImmediately() {
        return getComp(this.sbrStartInstanceImmediately);
    }

    public void setSbrStartInstanceDelay(RichSelectBooleanRadio sbrStartInstanceDelay) {
        this.sbrStartInstanceDelay = setCompRef(sbrStartInstanceDelay);
    }

    public RichSelectBooleanRadio getSbrStartInstanceDelay() {
        return getComp(this.sbrStartInstanceDelay);
    }

    public void setIdStartInstanceDateTime(RichInputDate idStartInstanceDateTime) {
        this.idStartInstanceDateTime = setCompRef(idStartInstanceDateTime);
    }

    public RichInputDate getIdStartInstanceDateTime() {
        return getComp(this.idStartInstanceDateTime);
    }
    
    private static InstanceCreatorViewModel getViewModel() {
        // Resolved on every call rather than cached, so it follows the current page flow scope;
        // the cast fails if the variable holds another type.
        Object value = AdfUtil.resolveVariable(VIEW_MODEL);
        return (InstanceCreatorViewModel)value;
    }
}
