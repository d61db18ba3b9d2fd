/*
 * Backs the stage-location deployment option of a plan wizard step. It loads the saved locations
 * and the option's current value into a list for a selection table, and writes a chosen or typed
 * location back to the plan. run sets up a security context around init, which creates the plan
 * handler, reads the plan identity and calls populateData. handleSelect and addStageLocation later
 * save through ADFUtil.updateDeploymentOptions using that identity. currentStageLocation holds the
 * saved value, while userInput holds the shown value and is put back when a save fails.
 */
package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputComboboxListOfValues;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.nav.RichButton;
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

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class StageLocationBean extends EMPatchAutoBeanInterface {

   /**
    * Rows for the location table; populateData replaces the list, and addStageLocation can append
    * to it.
    */
   private List<StageLocationData>stageLocList;
   
   /**
    * Purpose: Setter for list of stage location.
    * @param stageLocList list of stage location
    */
   public void setStageLocList(List<StageLocationData>stageLocList) {
      this.stageLocList = stageLocList;
   }
   
   /**
    * Purpose: Getter for list of stage location.
    * @return list of stage location
    */
   public List<StageLocationData>getStageLocList() {
      return stageLocList;
   }
        
  /**
   * Created lazily in init and kept for later calls, including the add in addStageLocation.
   */
  EmPlanHandler emPlanHandler = null;
  private static final String stageLocationId="stageLocation";
  private static final String stagePatchesId="doStage";
  private static final String sharedStageId="sharedStage";
  private static final Logger LOGGER = Logger.getLogger(StageLocationBean.class);
  /**
   * Its client id is what getUnansweredTxt attaches to the matching unanswered question, so it
   * must be bound before that scan finds a match.
   */
  private RichInputComboboxListOfValues dropDownBinding;
  private RichSelectOneChoice stageDropDown;
  private String unansweredTxt = ""; 
  /**
   * Set to true by getUnansweredTxt when a question for this option is found; it is never reset to
   * false in this class.
   */
  boolean unansweredFound;
  /**
   * Guards getUnansweredTxt so its scan runs once; updateStageLocation clears it after a
   * successful save so the next call scans again.
   */
  private boolean unansweredSet = false;
  /**
   * Value last read from, or saved to, the deployment option.
   */
  private String currentStageLocation;
  private String stagePatches;
  private String isSharedStage;
  private OptionValue  parser;
  private String planName;
  private String planGuid;
  private PlanType planType;
  /**
   * Value shown in the stage location text; it starts equal to currentStageLocation and is reset
   * to the old value when a save fails.
   */
  private String userInput;
  
   
   public StageLocationBean() {
      super();
   }
      
   public StageLocationBean(Step step, String compName, String optionName, List<String>affectedUiComponents) {
      super((DeploymentOptionsStep)step,  compName,  optionName,  affectedUiComponents);
   }

   /**
    * Builds a security context from secCtxt, the user and context type, so the handler and option
    * lookups in init run as that user.
    */
   public void run() {
      EMUserInfo emUserInfo =null;
      try {
         emUserInfo = new EMUserInfo();
         emUserInfo.setEMUser(secCtxt.getEMUser());
         emUserInfo.setContextType(secCtxt.getContextType());
         EMSecurityContext.setSecurityContext(new EMSecurityContext(emUserInfo));
         // bBackgroundRequest is the inherited flag, passed on to the handler's saved-location
         // query.
         init(bBackgroundRequest);
      } finally {
         // Cleared in finally so the context set above does not stay on the thread after run, even
         // when init throws.
         EMSecurityContext.clearSecurityContext();
      }
   }
   
   /**
    * The handler is created once and reused; if its construction fails, the error is shown and
    * populateData still runs, where it stops at the failed handler call.
    */
   public void init(boolean bBackgroundRequest) {      
      try {
          if(emPlanHandler==null){
              emPlanHandler= new  EmPlanHandler();
            }
      } catch (Exception e) {
          String msgArgs[] = new String[] {planName};
          String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "ERROR_GET_PLAN_HANDLER", msgArgs);
       LOGGER.log(Level.SEVERE, msgCtrmsg+e.getMessage(), e);
       AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,msgCtrmsg, msgCtrmsg, true,"emT:inlineMsgParentLayout");            
      }
      // Later saves in handleSelect and addStageLocation identify the plan by these values, so
      // init must run before either.
      planName =  step.getPlanWizard().getPlanDetails().getName(); 
      planGuid =  step.getPlanWizard().getPlanId();
      planType= step.getPlanWizard().getPlanType();
      populateData(bBackgroundRequest);
   }
   
   private RichPopup selectLocationPopup;
   
   public void setSelectLocationPopup(RichPopup selectLocationPopup) {
       this.selectLocationPopup = selectLocationPopup;
   }

   public RichPopup getSelectLocationPopup() {
       return selectLocationPopup;
   }
   
   public void showSelectLocationPopup() {
       // Requires selectLocationPopup to have been bound by the page.
       selectLocationPopup.show(new RichPopup.PopupHints());
   }
   
   private RichTable locationTable;
   
   public void setLocationTable(RichTable locationTable) {
       this.locationTable = locationTable;
   }

   public RichTable getLocationTable() {
       return locationTable;
   }
   
   private RichButton selectButton;
       
   public void setSelectButton(RichButton selectButton) {
       this.selectButton = selectButton;
   }

   public RichButton getSelectButton() {
       return selectButton;
   }
   
    /**
     * Any table selection sets isSelectDisabled to false and re-renders only the select button.
     */
    public void tableSelectionListener(SelectionEvent se) {
        isSelectDisabled=false;
        refreshItems(this.selectButton);

    }
   /**
    * Saves the location of the selected table row, then closes the popup and redraws the stage
    * location text.
    */
   public void handleSelect(){
       String oldValue=currentStageLocation;
       // Looks up the table by the id "loc_tab" under the view root rather than using the
       // locationTable binding.
       RichTable locationTable = getLocTable();
       String newValue=null;
       if(locationTable!=null){
           StageLocationData row=(StageLocationData) locationTable.getSelectedRowData();
           // With no selected row nothing is saved, and the popup is still hidden below.
           if(row!=null){
           newValue=row.getLocation();
           this.userInput=newValue;
           updateStageLocation(oldValue,newValue);
           }
       }
       // Runs whether or not a save happened, so Cancel and an empty selection both end here the
       // same way.
       selectLocationPopup.hide();
       
       // Redraws the text so it shows userInput, which is either the new location or the old one
       // put back after a failed save.
       refreshItems(this.stageLocationText);

   }
    private boolean isSelectDisabled;

    public void setIsSelectDisabled(boolean isSelectDisabled) {
        this.isSelectDisabled = isSelectDisabled;
    }

    public boolean isIsSelectDisabled() {
        return isSelectDisabled;
    }
            
    private RichTable getLocTable(){
        return (RichTable) ADFUtil.getUIComponent(FacesContext.getCurrentInstance().getViewRoot(), "loc_tab");
    }
   
   public void handleCancel(){
   selectLocationPopup.hide();
   }
   
   /**
    * Queues each given component for partial re-rendering and skips nulls, so unbound components
    * are ignored.
    */
   protected void refreshItems(UIComponent... components) {
       AdfFacesContext context = AdfFacesContext.getCurrentInstance();

       for (UIComponent comp: components) {
           if (comp != null)
           {
               context.addPartialTarget(comp);
           }
       }
   }
      
   private void populateData(boolean bBackgroundRequest) {
     // A new list on each call keeps a repeated init from adding duplicate rows.
     stageLocList= new ArrayList<StageLocationData>();
     List<String> savedList = null;
      try {
         savedList = emPlanHandler.getSavedStageLocations(bBackgroundRequest);
          parser = DeploymentOptionWrapperFactory.getDOWrapper(step.getDeploymentOptions(), optionName);
      } catch (Exception e) {
          String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION",null);
          message += e.getMessage();
          LOGGER.log(Level.SEVERE, message, e);
          return;
       }
      // If the handler call or the wrapper lookup threw, the method has already returned above.
      currentStageLocation=parser.getValue();
      userInput=currentStageLocation;
      
      // The current value goes first when it is not a saved location. For example, saved ["/a",
      // "/b"] and current "/c" give ["/c", "/a", "/b"], while current "/a" gives ["/a", "/b"].
      // contains is case-sensitive.
      if(!savedList.contains(currentStageLocation))
      stageLocList.add(new StageLocationData(currentStageLocation));
      
      for (String str : savedList) {
          stageLocList.add(new StageLocationData(str));
      }   
   }

/**
 * Purpose: update the stage location
 * @param oldValue value restored as user input if the update fails
 * @param newValue new stage location
 */
  private void updateStageLocation(String oldValue,String newValue) {

      long beginTimeMillis = 0;
      PerformanceUtil.printPerformanceMetric("StageLocationBean", "Start of changeStageLocation(): ", beginTimeMillis);
      // On success the new value becomes current; on failure only userInput changes, back to
      // oldValue.
      if(ADFUtil.updateDeploymentOptions(this.planGuid, this.planName, optionName, newValue)){
      currentStageLocation = newValue;
      // Clearing the guard and calling the getter makes the unanswered-question scan run again
      // right away.
      unansweredSet = false;
      getUnansweredTxt();
      }else{
      this.userInput=oldValue;
      }
      // Runs after both outcomes.
      ADFUtil.updatePageFlowScopeMap();
      PerformanceUtil.printPerformanceMetric("StageLocationBean", "End of changeStageLocation(): ", beginTimeMillis);
  }
  
  /**
   * Compares ignoring case, so "/U01/Stage" counts as present when "/u01/stage" is listed.
   */
  private boolean isStageLocationPresent(String newValue){
      boolean isPresent=false;
      for(StageLocationData locationData:stageLocList){
          if(locationData.getLocation().equalsIgnoreCase(newValue)){
              isPresent=true;
              break;
          }
      }
      return isPresent;
  }
  
  /**
   * Purpose: add stage location to the combobox that was not found in the list of predefined staging location.
   * @param valueChangeEvent Value Change Event
   */
  public void addStageLocation(ValueChangeEvent valueChangeEvent){
     
      // Handles a location typed into the combobox. An empty string does nothing; otherwise the
      // location is added to the handler when new, and then saved as the option value.
      String newValue=valueChangeEvent.getNewValue().toString();
      if(!newValue.isEmpty()){
          try{
              // Only a location not already listed (ignoring case) is sent to the handler as a new
              // saved location.
              if(!isStageLocationPresent(newValue)){
                  this.emPlanHandler.updateStageLocation(newValue, true);
              }
          }catch(Exception e){
              String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "UPDATE_STAGE_LOC_EXCEPTION",null);
              AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,msgCtrmsg, msgCtrmsg, true,"emT:inlineMsgParentLayout");
            
          }
          
        if(ADFUtil.updateDeploymentOptions(this.planGuid, this.planName, optionName, newValue)){
            currentStageLocation = valueChangeEvent.getNewValue().toString();
            boolean found = false;
            // This check is case-sensitive, unlike isStageLocationPresent. With "/u01/stage"
            // listed, typing "/U01/STAGE" skips the handler add but still appends "/U01/STAGE" to
            // the list.
            for (StageLocationData item : stageLocList)
            {
                if (item.getLocation().equals(currentStageLocation))
                {
                    found = true;
                    break;
                }
            }
            if (!found)
            {
                stageLocList.add(new StageLocationData(currentStageLocation));
            }
        }
      }
  }

  /**
 * @param dropDownBinding the dropDownBinding to set
 */
public void setDropDownBinding(RichInputComboboxListOfValues dropDownBinding) {
    this.dropDownBinding = dropDownBinding;
}

/**
 * @return the dropDownBinding
 */
public RichInputComboboxListOfValues getDropDownBinding() {
    return dropDownBinding;
}

public void setUnansweredTxt(String unansweredTxt) {
	this.unansweredTxt = unansweredTxt;
}

/**
 * Despite the name, it mainly links this option to its unanswered question; the returned text
 * itself is never changed by this method.
 */
public String getUnansweredTxt() {
	long beginTimeMillis = 0;
	PerformanceUtil.printPerformanceMetric("StageLocationBean", "Start of getUnansweredTxt(): ", beginTimeMillis);
	if (!unansweredSet) {
		List<UnAnsweredQuestion> list = step.getUnansweredList();
		Map<String, List<String>> nameIdMap = step.getUnansweredNameIdMap();
		// Only questions whose value option name equals this bean's optionName are used.
		for (UnAnsweredQuestion question : list) {
			if (!question.getValueOptionName().equals(optionName)) {
				continue;
			}
			unansweredFound = true;
			String clientId = dropDownBinding.getClientId(FacesContext.getCurrentInstance());
			question.setComponentId(clientId);
			
			// The lookup and a new entry both use the display name as the key.
			List<String> idList = nameIdMap.get(question.getDisplayName());
			
			// An existing entry for the display name is left unchanged, so the client id is added
			// only when the name has no list yet.
			if (idList == null) {
          		idList = new ArrayList<String>();								
          		idList.add(clientId);
          		nameIdMap.put(question.getDisplayName(), idList);
			} 
			// Stops at the first matching question, so at most one question is updated per scan.
			break;
		}
		// Set even when no question matched, so the scan does not repeat until updateStageLocation
		// clears the flag.
		unansweredSet = true; 
	}
	
	PerformanceUtil.printPerformanceMetric("StageLocationBean", "End of getUnansweredTxt(): ", beginTimeMillis);
	return unansweredTxt;
}

     
    private RichInputText stageLocationText;

    public void setStageLocationText(RichInputText stageLocationText) {
        this.stageLocationText = stageLocationText;
    }

    public RichInputText getStageLocationText() {
        return stageLocationText;
    }

    public void setUserInput(String userInput) {
        this.userInput = userInput;
    }

    public String getUserInput() {
        return userInput;
    }
    
    public void setCurrentStageLocation(String currentStageLocation) {
        this.currentStageLocation = currentStageLocation;
    }

    public String getCurrentStageLocation() {
        return currentStageLocation;
    }

    public void setStageDropDown(RichSelectOneChoice stageDropDown) {
        this.stageDropDown = stageDropDown;
    }

    public RichSelectOneChoice getStageDropDown() {
        return stageDropDown;
    }
}
