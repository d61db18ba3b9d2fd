/*
 * Backs a dispatcher location drop-down on a deployment options step. init creates the plan
 * handler if it does not exist yet, reads the plan name, id and type from the step's plan wizard,
 * and then calls populateData. populateData fills the choice list from the saved locations plus
 * this option's current parsed value. run wraps init in an EM security context built from secCtxt.
 * The two change handlers save the chosen or typed value through ADFUtil.updateDeploymentOptions
 * and re-render the drop-down. getUnansweredTxt links any unanswered question for this option to
 * the combobox's client id, and it does this once until a successful change resets the flag.
 */
package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.input.RichInputComboboxListOfValues;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emInternalSDK.core.patch.common.OptionValue;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.bean.model.EMPatchAutoBeanInterface;
import oracle.sysman.mos.patchauto.model.entities.UnAnsweredQuestion;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.parsers.DeploymentOptionWrapperFactory;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

/**
 ** 
 ** This class represents the backing bean for
 ** dispatcher location
 ** User input on Deployment Options Page
 ** 
 **/
public class DispatcherLocationBean extends EMPatchAutoBeanInterface
{
  /**
   * Choices shown in the drop-down; each populateData call replaces this list with a new one, and
   * addDispatcherLocation appends typed-in locations to it.
   */
  private List<SelectItem> dispatcherLocationList; //stores list of dispatcher loc to be populated in UI
  /**
   * Holds the parsed option value after populateData, then the last value saved successfully, or
   * the old value restored after a failed save.
   */
  private String           currentDispatcherLocation; //current dispatcher loc
  private String           stageRootComp;
  private String           isSharedDispatcher; //flag for shared dispatcher
  /**
   * Wrapper for this option taken from the step's deployment options; its value seeds
   * currentDispatcherLocation.
   */
  private OptionValue      parser; //parser obj
  private String           planName;
  private String           planGuid;
  private PlanType         planType;
  private String           userInput;

  /**
   * Created lazily in init and then reused; populateData and addDispatcherLocation both call it,
   * so init has to run before them.
   */
  EmPlanHandler            emPlanHandler = null;

  private final static String dispatcherLocationId = "dispatcherLocation";
  private final static String stageRootCompId = "stageRootComp";
  private final static String sharedDispatcherId = "sharedDispatcher";

  private static final Logger LOGGER =
    Logger.getLogger(DispatcherLocationBean.class);

  private RichInputComboboxListOfValues  dropDownBinding;
  private RichSelectOneChoice dispatcherDropDown;
  private String              unansweredTxt = "";
  boolean                     unansweredFound;
  /**
   * Guards getUnansweredTxt so its lookup runs once; changeDispatcherLocation clears it after a
   * successful save.
   */
  private boolean             unansweredSet = false;

  public DispatcherLocationBean() {
    super();
  }

  public DispatcherLocationBean(Step step, String compName, String optionName, List<String> affectedUiComponents) {
    super((DeploymentOptionsStep)step, compName, optionName, affectedUiComponents);
  }

  /**
   * The context built from secCtxt is set only around init, and the finally block removes it even
   * when init throws.
   */
  @Override
  public void run()
    {
      try
      {
        EMUserInfo emUserInfo = new EMUserInfo();
        emUserInfo.setEMUser(secCtxt.getEMUser());
        emUserInfo.setContextType(secCtxt.getContextType());
        EMSecurityContext.setSecurityContext(new EMSecurityContext(emUserInfo));
        init(bBackgroundRequest);
    }
    finally
    {
        EMSecurityContext.clearSecurityContext(); // important
    }
}

  /**
   * If creating the handler fails, the error is logged and shown in a dialog, but the method goes
   * on: the plan details are still read and populateData still runs.
   */
  public void init(boolean bBackgroundRequest) {
    try {
      if(emPlanHandler==null){
        emPlanHandler  = new EmPlanHandler();
      }
    } catch (Exception e) {
      String[] msgArgs = new String[] {planName};
      String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"ERROR_GET_PLAN_HANDLER",msgArgs);
      LOGGER.log(Level.SEVERE, msgCtrmsg + e.getMessage(), e);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true, "emT:inlineMsgParentLayout");
    }
    // planGuid and planName are passed to ADFUtil.updateDeploymentOptions on every save made by
    // the handlers below.
    planName = step.getPlanWizard().getPlanDetails().getName();
    planGuid = step.getPlanWizard().getPlanId();
    planType = step.getPlanWizard().getPlanType();
    populateData(bBackgroundRequest);
  }
  
  
  /**
   * populateData - populates the List<SelectItem> dispatcherLocationList
   * with values from savedList and assigns dispatcherLocation with value
   * of parsed value
   * 
   */
  private void populateData(boolean bBackgroundRequest)
  {

    // The list is replaced rather than cleared, so re-running init drops locations added by
    // addDispatcherLocation and rebuilds the list from the saved list.
    dispatcherLocationList = new ArrayList<SelectItem>();
    List<String> savedList = null;
    // If either the saved-location fetch or the wrapper lookup throws, the error is logged and the
    // method returns, leaving the new list empty and currentDispatcherLocation unchanged.
    try {
      savedList = emPlanHandler.getSavedDispatcherLocations(bBackgroundRequest);
      parser = DeploymentOptionWrapperFactory.getDOWrapper(step.getDeploymentOptions(), optionName);
    } catch (Exception e) {
      String message =
        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FETCH_PARSER_EXCEPTION",
                                      null) + e.getMessage();
      LOGGER.log(Level.SEVERE, message, e);
      return;
    }
    currentDispatcherLocation = parser.getValue();
    
    // The current value is put first only when it is not already saved, so it appears once. For
    // example, saved [/a, /b] with current /c gives [/c, /a, /b], and current /a gives [/a, /b].
    if(!savedList.contains(currentDispatcherLocation)){
      dispatcherLocationList.add(new SelectItem(currentDispatcherLocation));
    }
    
    for(String location : savedList){
      dispatcherLocationList.add(new SelectItem(location));
    }
  }
  
  /**
   * changeDispatcherLocation - called on change event of drop down
   * in the UI, updates the dispatcher UI comp in HTML file and 
   * other dispatcher related vars.
   * 
   * 
   * @param valueChangeEvent
   */
  public void changeDispatcherLocation(ValueChangeEvent valueChangeEvent)
  {
	/*Performance logging start*/
	  long beginTimeMillis = 0;

    PerformanceUtil.printPerformanceMetric("DispatcherLocationBean", "Start of changeDispatcherLocation(): ",beginTimeMillis);
    // The new value must be non-null, or toString throws; a null old value stays null.
    String newValue = valueChangeEvent.getNewValue().toString();
    String oldValue = valueChangeEvent.getOldValue() == null ? null : valueChangeEvent.getOldValue().toString();
    // On a failed save, the drop-down value and currentDispatcherLocation both return to the old
    // value and the component is re-rendered. This rollback is skipped when no drop-down is bound.
    if (!ADFUtil.updateDeploymentOptions(planGuid, planName, optionName, newValue)) {
      if (dispatcherDropDown != null) {
        dispatcherDropDown.setValue(valueChangeEvent.getOldValue());
        currentDispatcherLocation = oldValue;
        AdfFacesContext.getCurrentInstance().addPartialTarget(dispatcherDropDown);
      }
    } else {

      currentDispatcherLocation = newValue;
      //re-evaluate the unanswered question state for the new value
      unansweredSet = false;
      getUnansweredTxt(); 

    }
    // Runs whether or not the save succeeded.
    ADFUtil.updatePageFlowScopeMap();
    /*Performance logging end*/
    PerformanceUtil.printPerformanceMetric("DispatcherLocationBean",
                                           "End of changeDispatcherLocation(): ",
                                           beginTimeMillis);
  }

  /**
   * Handles a typed-in location; an empty value does nothing. One trailing slash is stripped, so
   * /u01/disp/ becomes /u01/disp, while /u01/disp// keeps one slash. The location is registered
   * with the plan handler; if that fails an error dialog is shown, but the save below is still
   * attempted.
   */
  public void addDispatcherLocation(ValueChangeEvent valueChangeEvent)  {
    String newValue = valueChangeEvent.getNewValue().toString();
    
    if (!newValue.isEmpty()) {
      
      if (newValue.charAt(newValue.length() - 1) == '/') {
        newValue = newValue.substring(0, newValue.length() - 1);
      }
      try {
        emPlanHandler.updateDispatcherLocation(newValue, true);
      } catch (Exception e) {
        String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"UPDATE_DISPATCHER_LOC_EXCEPTION",
                                                            null);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true, "emT:inlineMsgParentLayout");
      }
      
      // The drop-down is re-rendered in both branches; a failed save changes nothing else.
      if (!ADFUtil.updateDeploymentOptions(planGuid, planName, optionName, newValue)) {
        AdfFacesContext.getCurrentInstance().addPartialTarget(dispatcherDropDown);
      } else {
        // The current location and the list entry use the same trimmed value that was stored.
        currentDispatcherLocation = newValue;
        boolean found = false;
        // Items are compared by the string form of their values, so the same location is never
        // listed twice.
        for (SelectItem item: dispatcherLocationList) {
          if (item.getValue().toString().equals(currentDispatcherLocation)) {
            found = true;
            break;
          }
        }
        if (!found) {
          dispatcherLocationList.add(new SelectItem(currentDispatcherLocation));
        }
        AdfFacesContext.getCurrentInstance().addPartialTarget(dispatcherDropDown);
      }
    }
  }

  /**
   * getUnansweredTxt reads the client id from this binding when it finds a matching question.
   */
  public void setDropDownBinding(RichInputComboboxListOfValues dropDownBinding) {
    this.dropDownBinding = dropDownBinding;
  }

  public RichInputComboboxListOfValues getDropDownBinding() {
    return dropDownBinding;
  }

  public void setUnansweredTxt(String unansweredTxt) {
    this.unansweredTxt = unansweredTxt;
  }

  /**
   * This getter has a side effect. On its first call, or the first after a successful change, it
   * finds the first unanswered question whose value option name equals optionName. It stores the
   * combobox client id on that question and records the id under the question's display name. It
   * always returns unansweredTxt, which the lookup never changes.
   */
  public String getUnansweredTxt() {
	/*Performance logging start*/
	  long beginTimeMillis = 0;

		PerformanceUtil.printPerformanceMetric("DispatcherLocationBean",
											   "Start of getUnansweredTxt(): ",
											   beginTimeMillis);

    if (!unansweredSet) {
      List<UnAnsweredQuestion> list = step.getUnansweredList();
      Map<String, List<String> > nameIdMap = step.getUnansweredNameIdMap();
      // The break limits the work to the first match. unansweredSet is set afterwards even when
      // nothing matched, so a miss is also remembered.
      for (UnAnsweredQuestion question : list) {
        if (!question.getValueOptionName().equals(optionName)) {
                continue;
        }
        unansweredFound = true;
        String clientId = dropDownBinding.getClientId(FacesContext.getCurrentInstance());
        question.setComponentId(clientId);
        // A new list is stored under the same display name that the lookup uses.
        List<String> idList = nameIdMap.get(question.getDisplayName());
        // A list already stored under that display name is kept as it is, without this client id.
        if (idList == null) {
                        idList = new ArrayList<String>();
                        idList.add(clientId);
                        nameIdMap.put(question.getDisplayName(), idList);
        }
        break;
      }
      unansweredSet = true;
    }
    /*Performance logging end*/
	  PerformanceUtil.printPerformanceMetric("DispatcherLocationBean",
											 "End of getUnansweredTxt(): ",
											 beginTimeMillis);
    return unansweredTxt;
  }

  public void setUserInput(String userInput) {
    this.userInput = userInput;
  }

  public String getUserInput() {
    return userInput;
  }

  public void setDispatcherLocationList(List<SelectItem> list)
  {
    this.dispatcherLocationList = list;
  }

  public List<SelectItem> getDispatcherLocationList()
  {
    return dispatcherLocationList;
  }

  public void setCurrentDispatcherLocation(String currentDispatcherLocation)
  {
    this.currentDispatcherLocation = currentDispatcherLocation;
  }

  public String getCurrentDispatcherLocation()
  {
    return currentDispatcherLocation;
  }

  /**
   * Both change handlers use this component as the partial target to re-render;
   * changeDispatcherLocation also sets its value back on a failed save.
   */
  public void setDispatcherDropDown(RichSelectOneChoice dispatcherDropDown) {
    this.dispatcherDropDown = dispatcherDropDown;
  }

  public RichSelectOneChoice getDispatcherDropDown() {
    return dispatcherDropDown;
  }

 }
