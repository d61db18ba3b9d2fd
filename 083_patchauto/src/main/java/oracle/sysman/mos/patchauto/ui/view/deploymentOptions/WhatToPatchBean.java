/*
 * Backs one "what to patch" deployment option of a patch plan wizard. It shows each source OH with
 * its database instances, listeners, host and ASM target as a tree, switches between in-place and
 * out-of-place patching, picks or creates a destination home, and adds or removes targets in the
 * plan. refreshUi parses the option through WhatToPatchWrapper into _parser, derives the counts,
 * loads candidate homes and rebuilds both tree models. Each handler edits _parser, then
 * editDeploymentOption writes its XML back and calls refreshUi again. The isUpdate flag tells
 * refreshUi what to reload, and view-scope entries carry a failed plan edit over to the
 * invalid-patches callbacks.
 */
package oracle.sysman.mos.patchauto.ui.view.deploymentOptions;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.component.rich.layout.RichShowDetail;
import oracle.adf.view.rich.component.rich.output.RichMessage;
import oracle.adf.view.rich.component.rich.output.RichOutputText;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.PopupCanceledEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.adf.view.rich.util.ResetUtils;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PatchInclusionReason;
import oracle.mos.patch.model.entities.enums.PatchProcessType;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizard;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.mos.view.patch.components.plans.IInvalidPatchesEventCallbacks;
import oracle.mos.view.patch.components.plans.InvalidPatches;
import oracle.mos.view.patch.util.PatchUtils;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.auth.InvalidEMUserException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.bean.model.EMPatchAutoBeanInterface;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentOptionsStep;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.MemberComponent;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.WhatToPatchModel;
import oracle.sysman.mos.patchauto.model.context.EditDeployablePlanContext;
import oracle.sysman.mos.patchauto.model.entities.BaseOracleHome;
import oracle.sysman.mos.patchauto.model.entities.UnAnsweredQuestion;
import oracle.sysman.mos.patchauto.model.enums.OHValidationCode;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.parsers.DeploymentOptionWrapperFactory;
import oracle.sysman.mos.patchauto.uifwk.parsers.WhatToPatchWrapper;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.apache.myfaces.trinidad.component.UIXEditableValue;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Acts as the callback target for the invalid-patches popup: a plan edit that comes back with
 * invalid patches is retried with warnings ignored, or dropped, through the
 * IInvalidPatchesEventCallbacks methods near the end of the class.
 */
public class WhatToPatchBean extends EMPatchAutoBeanInterface implements IInvalidPatchesEventCallbacks
{
  private String _planName = null;
  private PlanType planType = null;
  private MemberComponent _member = null;
  /**
   * Values of _howToPatch; "OUT" is chosen when the stored selection string is exactly "true",
   * "IN" otherwise.
   */
  private static final String STR_OUT_OF_PLACE = "OUT";
  private static final String STR_IN_PLACE = "IN";
  /**
   * Column width reported by getColWidth; getTableWidth returns twice this (600) in out-of-place
   * mode.
   */
  private static final int COL_WIDTH = 300;
  private static final String WARNING_POPUP_ID="warningChangeToInplace";
  private static final String NEW_OH_POPUP = "createNewOhLoc";
  /**
   * View-scope key for the PlanResult of a failed target edit, read back through
   * getInvalidPatchesPlanResult while the invalid-patches popup is open.
   */
  private final static String INVALID_PATCHES_PLAN_RESULT = "AddToPlan: Invalid Patches Plan Result";
  /**
   * View-scope key for the EditDeployablePlanContext of the last target or listener edit, so
   * onIgnoreWarningsAddAnyway can resubmit it with warnings ignored.
   */
  private final static String EDITDEPLOYABLEPLANCONTEXT = "EditDeployablePlanContext";
  /**
   * Name of the deployment option whose enabled flag decides getHowToPatchDisabled.
   */
  private final static String CLONE_AND_PATCH = "cloneAndPatch";
  /**
   * View-scope key recording whether the last target edit was an add (true) or a force-remove
   * (false).
   */
  private final static String ADDTARGET = "addTarget";
  

  /**
   * Radio value bound to the page, "OUT" or "IN"; recomputed from _parser by initSelected and
   * handleCloseWarningPopup.
   */
  private String _howToPatch = null;
  /**
   * Parsed deployment option shared by every handler. refreshUi replaces it with a fresh parse, so
   * clone elements are matched by source OH and host name rather than by object identity.
   */
  private WhatToPatchWrapper _parser = null;
  private static final Logger LOGGER = Logger.getLogger(WhatToPatchBean.class);
  private String _planGuid = null;
  /**
   * Instance counts, 1 until setDbCount runs; the total counts every instance entry, the migrated
   * count only entries whose value is "true".
   */
  private int _totalDbCount = 1;
  private int _migratedDbCount = 1;
  /**
   * Same flag as _selected, read by getWhatToPatchSummary to pick the out-of-place or in-place
   * text.
   */
  private boolean _outOfPlace = true;
  private String _targetType = null;
  private EmPlanHandler _emPlanHandler = null;
  /**
   * Clone element the new-home popup edits, taken from viewScope.elem when the popup is fetched
   * and read by validate, handleCreate and changeHome.
   */
  private WhatToPatchWrapper.CloneDataElement _elem = null;
  private RichInputText newOhName;
  private RichInputText newOhBase;
  private RichInputText newOhPath;

  /**
   * Tree row the selection checkboxes act on, set through setRowData before changeTargetSelection
   * or changeListenerSelection reads it.
   */
  private WhatToPatchModel _rowData;

  /**
   * Main tree: one parent row per source OH that matched a candidate location, with children built
   * in initWhatToPatchData.
   */
  private TreeModel _whatToPatchData;
  
  /**
   * Tree of the homes that still have instances marked "false", shown in the warning popup.
   */
  private TreeModel _whatToPatchWarningData;

  /**
   * _selected and _notSelected are complementary; initSelected sets both from the parser's
   * selection string.
   */
  private boolean _selected = true;
  private boolean _notSelected = false;
  private boolean _valid = true;
  /**
   * Row counts of the two tree models, parents and children together.
   */
  private int _tableHeight = 0;
  private int _warningTableHeight = 0;
  /**
   * True when any instance of any clone element is marked "false"; set by
   * initWhatToPatchWarningData and checked in howToPatchListener before leaving out-of-place mode.
   */
  private boolean _showWarningUi = false;
  
  private RichPopup newOhPopup;
  private RichDialog newOhDialog;
  private RichOutputText validationResult;
  private RichPanelGroupLayout validationResultLayout;
  /**
   * Candidate homes from the plan handler; initWhatToPatchData keeps only the clone elements whose
   * source OH and host appear here.
   */
  private List<BaseOracleHome> _candidateLocations;
  
  private RichSelectBooleanCheckbox targetSelectionCheckBox;
  private RichSelectBooleanCheckbox listenerSelectionCheckBox;
  /**
   * Unanswered questions of the step; unansweredIndex is the position of the first one whose value
   * option name equals optionName, and unansweredDisplayName is its display name.
   */
  private List<UnAnsweredQuestion> unansweredList;
  private String unansweredDisplayName;
  private int unansweredIndex;
  private String unansweredTxt = "";
  private RichTreeTable treeTable;
  private boolean isShowColumn=false;
  private RichOutputText unansweredTxtComp;
  /**
   * Set on the first populateUnansweredList call, so getUnansweredTxt registers component ids only
   * once per bean.
   */
  private boolean unansweredSet = false;
  /**
   * One-shot flag read by refreshUi: true reloads the stored option by plan GUID, false reads the
   * step's in-memory deployment options; refreshUi clears it.
   */
  private boolean isUpdate = false;
  private PlanWizard _planWizard = null;
  private RichPopup invalidPatchesPopup;
  /**
   * Id of the how-to-patch radio inside whatToPatchDbComponent, used to put the old value back
   * when a save is rejected.
   */
  private static final String whattoPatchBooleanId="howToPatchRadio";
  private RichSelectOneChoice changeHomeDropDown;
  /**
   * Id of the destination drop-down inside whatToPatchDbComponent, restored by changeHome when a
   * save is rejected.
   */
  private static final String changeHomeId = "soc1";
  private String changeHome = "";
  /**
   * Id of the destination path input, looked up inside the popup and inside
   * whatToPatchDbComponent.
   */
  private static final String newOracleLocationId = "newOhPath";
  private RichShowDetail whatToPatchShowDetailControl;
  /**
   * Disclosure key; init prefixes it with the plan GUID.
   */
  private String WhatToPatchDisclosed = "WhatToPatchDisclosed";

  public WhatToPatchBean() {

  }


  /**
   * The step must be a DeploymentOptionsStep; the cast throws ClassCastException for any other
   * Step.
   */
  public WhatToPatchBean(Step step, String compName, String optionName,  List<String> affectedUiComponents) {
      super((DeploymentOptionsStep) step, compName, optionName, affectedUiComponents);
  }

  @Override
  public void run() {
      try {
          // Runs on a thread that lacks the request's security context, so the EM user and context
          // type from secCtxt are installed before init reaches the plan handler.
          EMUserInfo emUserInfo = new EMUserInfo();
          emUserInfo.setEMUser(secCtxt.getEMUser());
          emUserInfo.setContextType(secCtxt.getContextType());
          EMSecurityContext.setSecurityContext(new EMSecurityContext(emUserInfo));
          this.init(this.bBackgroundRequest);
      } finally {
          // Cleared in finally, so the identity does not stay on the thread after init, even when
          // init throws.
          EMSecurityContext.clearSecurityContext();
      }
  }

  @Override
  public void init(boolean bBackgroundRequest) {
    // The wizard supplies name, GUID and type; these must be set before refreshUi, which loads the
    // option by GUID and plan type.
    _planName = this.step.getPlanWizard().getPlanDetails().getName();
    _planGuid = this.step.getPlanWizard().getPlanId();
    planType = this.step.getPlanWizard().getPlanType();
    _planWizard  = this.step.getPlanWizard();
    WhatToPatchDisclosed = _planGuid + WhatToPatchDisclosed;
    try {
      // The handler is created before refreshUi because initCandidateHomes calls it.
      this._emPlanHandler = new EmPlanHandler();
      this.refreshUi(bBackgroundRequest);
    } catch (Exception e) {
      // A failed load is logged and reported in the inline message layout; the unanswered-question
      // lookup below still runs.
      LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", (Object[]) null), e);
      String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", (Object[]) null);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,"emT:inlineMsgParentLayout");
    }
    // Keeps the first question for this option; when none matches, the display name and index keep
    // their earlier values (null and 0 at first).
    unansweredList = this.step.getUnansweredList();
    for (UnAnsweredQuestion question : unansweredList) {
        if (question.getValueOptionName().equals(this.optionName)) {
          unansweredDisplayName = question.getDisplayName();
          unansweredIndex = unansweredList.indexOf(question);  
          break;
        }
    }
  }

  private void refreshUi(boolean bBackgroundRequest) throws Exception {
    // Handlers set isUpdate right after saving, so the stored version is reloaded here; patch
    // templates need the plan type for that lookup.
    if (isUpdate){
      if (planType != null && PlanType.PATCH_TEMPLATE.equals(planType)) {
          this._parser = (WhatToPatchWrapper) DeploymentOptionWrapperFactory.getDOWrapper(optionName,_planGuid,planType);
      } else {
          this._parser = (WhatToPatchWrapper) DeploymentOptionWrapperFactory.getDOWrapper(optionName,_planGuid);
      }
      // Reset so the next refresh, such as the one from init, reads the step's own copy again.
      isUpdate = false;
    } else {
      this._parser = (WhatToPatchWrapper) DeploymentOptionWrapperFactory.getDOWrapper(this.step.getDeploymentOptions(),optionName);
    }
    // processXML fills the clone elements that every later step reads, so it must run first.
    this._parser.processXML();
    this.setDbCount();
    _targetType = getOracleDatabaseTypeName();
    this.initSelected();
    // Candidate homes are loaded before initWhatToPatchData, which matches each clone element
    // against them.
    this.initCandidateHomes(bBackgroundRequest);
    // Building the warning tree also recomputes _showWarningUi for howToPatchListener.
    this._whatToPatchWarningData = initWhatToPatchWarningData();
    this._whatToPatchData = initWhatToPatchData();
    Map<String,Object>scope = null;
    try{
       // If the ADF context lookup throws, the page flow scope is taken from ADFUtil instead.
       scope = (Map<String,Object>) ADFContext.getCurrent().getPageFlowScope();
    }catch(Exception e){
      scope = ADFUtil.getPageFlowScopeMap();
    }
    
    // AllCandidateHomes ends up true only when every clone element is migrate-only; with no clone
    // elements it stays true.
    scope.put("AllCandidateHomes",Boolean.TRUE); 
    
    for(WhatToPatchWrapper.CloneDataElement elem:_parser.getCloneElements()){
      if(!elem.isMigrateOnly()){
        scope.put("AllCandidateHomes",Boolean.FALSE);  
      }
    }
  }

  public String getWarningMsg(){
    return _parser.getWarningMsg();
  }
  
  private void initCandidateHomes(boolean bBackgroundRequest) {
    long beginTimeMillis = 0;
    PerformanceUtil.printPerformanceMetric("WhatToPatchBean", "Start of initCandidateHomes: ", beginTimeMillis);
    try {
      	// Maps each database instance name to its clone element's source OH; an instance name
      	// listed under two elements keeps the later one.
      	Map<String,String> targetMap = new HashMap<String,String> ();
		      if((this._parser != null) && (this._parser.getCloneElements() != null)){
		            	for(WhatToPatchWrapper.CloneDataElement elem:this._parser.getCloneElements()){
		          			WhatToPatchWrapper.CloneDataElement cloneData = elem;
		          			if( elem.getInstances() != null) {
    		      				for(Map.Entry<String, String> entry : cloneData.getInstances()) {
    		      					String dbName = entry.getKey();
    		      					String sourcOH = elem.getSourceOH();
    		      					targetMap.put(dbName, sourcOH);
    	     					}	
		      				}
		            	}
		      }
		  // Patch templates get an empty list, so initWhatToPatchData finds no match and the main
		  // tree has no rows.
		  if(planType != null && PlanType.PATCH_TEMPLATE.equals(planType)) {
          _candidateLocations = new ArrayList<BaseOracleHome>();
      } else if(bBackgroundRequest) {
       this._candidateLocations = this._emPlanHandler.getCandidateLocations(_planGuid,bBackgroundRequest,
              step.getDeplDetails().getExistingTargetToPatch(), targetMap);
      } else {
       this._candidateLocations = this._emPlanHandler.getCandidateLocations(_planGuid,bBackgroundRequest, null, targetMap);
      }
    } catch (PatchBusinessException e) {
      // Only PatchBusinessException is handled; _candidateLocations then keeps its earlier value,
      // which is null on the first load.
      LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_GET_CANDIDATE_LOCATIONS", (Object[]) null), e);
      String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_GET_CANDIDATE_LOCATIONS", (Object[]) null);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,"emT:inlineMsgParentLayout");
    }
    PerformanceUtil.printPerformanceMetric("WhatToPatchBean", "End of initCandidateHomes: ", beginTimeMillis);
  }

  private void initSelected() {
    // Boolean.parseBoolean accepts "true" in any letter case, while _howToPatch below needs the
    // exact string "true" to choose "OUT".
    this._selected = Boolean.parseBoolean(this._parser.getSelected());
    this._notSelected = !Boolean.parseBoolean(this._parser.getSelected());
    this._outOfPlace = this._selected;
    this._howToPatch = this._parser.getSelected().equals(Boolean.TRUE.toString()) ? STR_OUT_OF_PLACE : STR_IN_PLACE;
  }

  public String getWhatToPatchSummary() {
    if (this._outOfPlace) {
      // Worked example: 5 instances with 3 marked "true" gives the "3 of 5" summary (1A). If all 5
      // are migrated, the shorter 1B form is used. _outOfPlace follows the stored selection and
      // is set in initSelected.
      if (this._totalDbCount != this._migratedDbCount) {
        return ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "CLONE_PATCH_SUMMARY1A", new String[] {Integer.toString(this._migratedDbCount),
            Integer.toString(this._totalDbCount), this._targetType});
      }
      return ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "CLONE_PATCH_SUMMARY1B", new String[] {this._targetType});
    } else {
      // The in-place text uses the total count only: 5 instances give 5 whatever their flags.
      return ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "IN_PLACE_PATCH_SUMMARY", new String[] {Integer.toString(this._totalDbCount), this._targetType});
    }
  }

  /**
   * Type names are resource strings; the tree labels append them in parentheses, and
   * getTargetFromLabel later cuts them off.
   */
  public String getOracleDatabaseTypeName() {
    return ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "ORACLE_DATABASE_TARGET_TYPE_NAME");
  }
  
  public String getHostTypeName() {
    return ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "HOST_TARGET_TYPE_NAME");
  }
  
  public String getListenerTypeName() {
    return ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "LISTENER_TARGET_TYPE_NAME");
  }
  
  public String getAsmTypeName() {
    return ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "ASM_TARGET_TYPE_NAME");
  }

  public WhatToPatchWrapper getParser() {
    return _parser;
  }

  /**
   * Example: homes with instances {db1:true, db2:false} and {db3:true} give migrated 2 and total
   * 3. Values are compared to "true" exactly, and every clone element needs a non-null instance
   * collection here.
   */
  public void setDbCount() {
    int count1 = 0;
    int count2 = 0;
    for (WhatToPatchWrapper.CloneDataElement elem : _parser.getCloneElements()) {
      for (Map.Entry<String, String> entry : elem.getInstances()) {
        count2++;
        if (entry.getValue().equals(Boolean.TRUE.toString())) {
          count1++;
        }
      }
    }
    _migratedDbCount = count1;
    _totalDbCount = count2;

  }

  public TreeModel getWhatToPatchData() {
    return _whatToPatchData;
  }
  
  /**
   * Builds one parent per clone element whose source OH and host match a candidate location; when
   * several match, the last one in the list wins.
   */
  public TreeModel initWhatToPatchData() {
    String newOh = null;
		BaseOracleHome ohWithPlatform = null;
    List<WhatToPatchModel> rows = new ArrayList<WhatToPatchModel>();
    WhatToPatchModel.WhatToPatchEntityType elementType=null;
    WhatToPatchModel row = null;
    int index = 0;
    for (WhatToPatchWrapper.CloneDataElement elem : this._parser.getCloneElements()) {
    	BaseOracleHome oh = null;
       
        //find the candidate location matching the source home path and host
        for(BaseOracleHome home : this._candidateLocations) {
        	if(home.getPath().equals(elem.getSourceOH()) && home.getHost().equals(elem.getHostName())) {
        		oh = home;
        	}
    	}
        
        // Unmatched elements are left out with their children, and index is not advanced, so link
        // and drop-down ids stay 0, 1, 2 for the rows shown.
        if(oh == null) {
        	continue;
        }
        newOh = null;
        // newOh reaches the row only when the destination OH is not one of the candidate paths,
        // such as a path set through handleCreate; otherwise it stays null.
        boolean setNewOh = true;
        for(BaseOracleHome.CandidateHome home : oh.getCandidateHomes()) {
          if (home.getPath().equals(elem.getDestOH())) {
            setNewOh = false;
      			}
      		}
        
        if(setNewOh) {
          newOh = elem.getDestOH();
        }
        	
      ohWithPlatform = oh;
      elementType= WhatToPatchModel.WhatToPatchEntityType.ORACLE_HOME;
      // Parent rows start unselected ("false") and carry the matched home.
      row = new WhatToPatchModel(elem.getSourceOH(), Boolean.FALSE.toString(), elementType ,elem, ohWithPlatform, null, newOh);
      // Link and drop-down ids are both the row index as a string.
      row.setLinkId(index+"");
	  row.setDropDownId(index +"");
      rows.add(row);
	  index++;
    }
    // countRows accumulates over all homes, so the height written on each pass ends as the grand
    // total. Example: one home with 2 instances, 1 listener and no ASM gives 1 + 2 + 1 + 1 = 5.
    // With no rows the loop never runs and _tableHeight keeps its former value.
    int countRows = 0;
    for (WhatToPatchModel row1 : rows) {
      WhatToPatchWrapper.CloneDataElement cloneData = row1.getElem();
      countRows++;
      List<WhatToPatchModel> children = new ArrayList<WhatToPatchModel>();
      for (Map.Entry<String, String> entry : cloneData.getInstances()) {
        // Instance label "name(type name)"; its selected value is the instance's own
        // "true"/"false" string.
        WhatToPatchModel dbInstance = new WhatToPatchModel(entry.getKey()+"("+getOracleDatabaseTypeName()+")", entry.getValue(), WhatToPatchModel.WhatToPatchEntityType.DB_INSTANCE, cloneData, row1.getOhLoc(),null,null);
        children.add(dbInstance);
        countRows++;
      }
      for(WhatToPatchWrapper.ListenerElement listener :cloneData.getListeners()) {
    	  // Listeners lacking an existing name or port get no row.
    	  if(listener.getExistingName() == null || listener.getExistingName().isEmpty()
          		|| listener.getExistingPort() == null || listener.getExistingPort().isEmpty()) {
    		  continue;
        }
        String migrateLsnr = listener.getMigrate();
        String lsnrCanBeMoved = listener.getCanBeMoved();
        // Label "name:port(type name)", which changeListenerSelection splits back to the name; the
        // movable flag goes in the sixth argument.
        WhatToPatchModel lsnr = new WhatToPatchModel(listener.getExistingName() + ":" + listener.getExistingPort() + "(" + getListenerTypeName() +")", migrateLsnr, WhatToPatchModel.WhatToPatchEntityType.LISTENER, cloneData, row1.getOhLoc(),lsnrCanBeMoved,null);
        children.add(lsnr);
        countRows++;
      }
      // Each home gets exactly one host child, always unselected.
      children.add(new WhatToPatchModel(cloneData.getHostName()+"("+getHostTypeName()+")", Boolean.FALSE.toString(), WhatToPatchModel.WhatToPatchEntityType.HOST, cloneData, row1.getOhLoc(),null,null));
      countRows++;
      // An ASM child appears only for a non-empty ASM target, with its migrate flag as
      // "true"/"false" in the sixth argument.
      if(cloneData.getAsmTarget() != null && !cloneData.getAsmTarget().isEmpty()) {
    	  children.add(new WhatToPatchModel(cloneData.getAsmTarget() + "("+ getAsmTypeName() + ")", Boolean.FALSE.toString(), WhatToPatchModel.WhatToPatchEntityType.ASM, cloneData, row1.getOhLoc(),Boolean.valueOf(cloneData.isMigrateASM()).toString(),null));
    	  ++countRows;
      }
      row1.setChildren(children);
      _tableHeight = countRows;
    }
	 // ChildPropertyTreeModel reads each row's "children" property as its sub-rows.
	 return new ChildPropertyTreeModel(rows, "children");
  }
  
  /**
   * Lists only homes with at least one instance marked "false", each with those instances and its
   * host as children. Example: {db1:true, db2:false} yields the home, db2 and the host, a height
   * of 3.
   */
  private TreeModel initWhatToPatchWarningData() {
    List<WhatToPatchModel> rows = new ArrayList<WhatToPatchModel>();
    WhatToPatchModel row = null;
    
    int countRows = 0;
    // Reset on every rebuild so the flag reflects only the current parse.
    this._showWarningUi = false;
    if((this._parser != null) && (this._parser.getCloneElements() != null)){
          	for(WhatToPatchWrapper.CloneDataElement elem:this._parser.getCloneElements()){
          		boolean warningEnabledForHome = false ; 
          		if(elem.getInstances() != null) {
          			for(Object entryObj : elem.getInstances()) {
          				Map.Entry entry = (Map.Entry) entryObj;
                  // Compared to "false" exactly; any other value counts as migrated here.
                  if ( entry.getValue().equals(Boolean.FALSE.toString())){
          					warningEnabledForHome = true;
          					this._showWarningUi = true;
          				}
          			}
          		}
          		if (warningEnabledForHome) {
                // Warning rows carry labels only; every other model field is null.
                row = new WhatToPatchModel(elem.getSourceOH(), null, null,null, null,null,null);
  			        WhatToPatchWrapper.CloneDataElement cloneData = elem;
  			        countRows++;
  			        List<WhatToPatchModel> children = new ArrayList<WhatToPatchModel>();
  			        for (Map.Entry<String, String> entry : cloneData.getInstances()) {
   				        if ( entry.getValue().equals(Boolean.FALSE.toString())){
   				            WhatToPatchModel dbInstance = new WhatToPatchModel(entry.getKey()+"("+getOracleDatabaseTypeName()+")",  null, null,null, null,null,null);
   				            children.add(dbInstance);
   				            countRows++;
   				        }
  			        }
  			        children.add(new WhatToPatchModel(cloneData.getHostName()+"("+getHostTypeName()+")", null, null,null, null,null,null));
  			        countRows++;
              row.setChildren(children);
              rows.add(row);
          		}
          	}
      }
      // Zero when no home needs a warning, in which case the tree is empty.
      _warningTableHeight = countRows;
      return new ChildPropertyTreeModel(rows, "children");
  }
  

  public void removeTarget(ValueChangeEvent valueChangeEvent) {
  }

  public void setElem(WhatToPatchWrapper.CloneDataElement elem) {
    this._elem = elem;
  }

  public WhatToPatchWrapper.CloneDataElement getElem() {
    return this._elem;
  }
  
  /**
   * Toggles between out-of-place and in-place by flipping the stored selection; the event's new
   * value is not read.
   */
  public void howToPatchListener(ValueChangeEvent valueChangeEvent) {
    try {
      Boolean val_boolean = Boolean.parseBoolean(_parser.getSelected());
      // Leaving out-of-place while some instances are unmigrated opens the warning popup instead
      // and saves nothing; handleAddAll or the cancel handlers finish the change.
      if(val_boolean && _showWarningUi) {
      	RichPopup comp = (RichPopup) ADFUtil.findDeclCompChild(compName,WARNING_POPUP_ID);
        RichPopup.PopupHints ph = new RichPopup.PopupHints();
        comp.show(ph);
      } else {
    	  // Example: stored "true" becomes "false", switching to in-place, and the other way
    	  // round.
    	  val_boolean =!(val_boolean);
          _parser.setSelected(val_boolean.toString());
          
          long beginTimeMillis = 0;
          PerformanceUtil.printPerformanceMetric("WhatToPatchBean", "Start of editDeploymentOption(): ", beginTimeMillis);
          // Set before saving so the next refreshUi reloads by plan GUID; it stays set if the save
          // is rejected.
          isUpdate = true;
          // A rejected save puts the radio back to its previous value and repaints it.
          if(!this.step.editDeploymentOption(this.optionName, _parser.toXML())) {
        	  RichSelectOneRadio radioComp = (RichSelectOneRadio) ADFUtil.findDeclCompChild("whatToPatchDbComponent", whattoPatchBooleanId);
        	  if(radioComp != null) {
             	  radioComp.setValue(valueChangeEvent.getOldValue());
             	  AdfFacesContext.getCurrentInstance().addPartialTarget(radioComp);
              }
          } else {
        	  PerformanceUtil.printPerformanceMetric("WhatToPatchBean", "End of this.step.editDeploymentOption(): ", beginTimeMillis);
          try {
            // After a save, the tree, counts and selection are rebuilt from the stored option, the
            // unanswered state is recomputed, and this component and the dependent ones are
            // redrawn.
            refreshUi(false);
            PerformanceUtil.printPerformanceMetric("WhatToPatchBean", "Start of refreshUnansweredUi(): ", beginTimeMillis);
            ADFUtil.refreshWhatToPatchUnanswered(_parser,step,optionName);
            PerformanceUtil.printPerformanceMetric("WhatToPatchBean", "End of refreshUnansweredUi(): ", beginTimeMillis);
            AdfFacesContext.getCurrentInstance().addPartialTarget(ADFUtil.getDeclComponent(compName));
            ADFUtil.reloadAffectedUisFromParent(step.getBeanBundle(), affectedUiComponents);
          } catch (Exception e) {
            LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", (Object[]) null), e);
            String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", (Object[]) null);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,"emT:inlineMsgParentLayout");
          }
          PerformanceUtil.printPerformanceMetric("WhatToPatchBean", "End of editDeploymentOption(): ", beginTimeMillis);
          }
      }
    } catch (Exception e) {
      // Failures outside the refresh, such as in the popup lookup or the save call, get the
      // in-place/out-of-place change message.
      LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_CHANGE_DO_INP_OOP", (Object[]) null), e);
      String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_CHANGE_DO_INP_OOP", (Object[]) null);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,"emT:inlineMsgParentLayout");
    }
  }
  

  /**
   * Shared by handlers that have already edited _parser: writes its XML through the step, then
   * rebuilds from the stored option and redraws this and the affected components.
   */
  private void editDeploymentOption() {
    long beginTimeMillis = 0;
    PerformanceUtil.printPerformanceMetric("WhatToPatchBean", "Start of editDeploymentOption(): ", beginTimeMillis);
    isUpdate = true;
    this.step.editDeploymentOption(this.optionName, _parser.toXML());
    PerformanceUtil.printPerformanceMetric("WhatToPatchBean", "End of this.step.editDeploymentOption(): ", beginTimeMillis);
    // Refresh errors are logged and reported; the save call itself sits outside this try.
    try{
    refreshUi(false);
    PerformanceUtil.printPerformanceMetric("WhatToPatchBean", "Start of refreshUnansweredUi(): ", beginTimeMillis);
    ADFUtil.refreshWhatToPatchUnanswered(_parser,step,optionName);
    PerformanceUtil.printPerformanceMetric("WhatToPatchBean", "End of refreshUnansweredUi(): ", beginTimeMillis);
    AdfFacesContext.getCurrentInstance().addPartialTarget(ADFUtil.getDeclComponent(compName));
    ADFUtil.reloadAffectedUisFromParent(step.getBeanBundle(), affectedUiComponents);
    } catch (Exception e){
      LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", (Object[]) null), e);
      String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", (Object[]) null);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,"emT:inlineMsgParentLayout");
    }
    PerformanceUtil.printPerformanceMetric("WhatToPatchBean", "End of editDeploymentOption(): ", beginTimeMillis);
  }

  /**
   * Both radio listeners delegate to the same toggle.
   */
  public void outOfPlaceListener(ValueChangeEvent evt) {
    this.howToPatchListener(evt);
  }

  public void inPlaceListener(ValueChangeEvent evt) {
    this.howToPatchListener(evt);
  }

  /**
   * Trims whitespace and strips every trailing slash: " /u01/db// " becomes "/u01/db", and "/"
   * becomes an empty string. A null path throws.
   */
  private String trimPath (String path) {
    path = path.trim();
    while (path.endsWith("/")) {
      path = path.substring(0, path.length() - 1);
    }

    return path;
  }

  public boolean isSelected() {
    return _selected;
  }
  
  public boolean isNotSelected() {
    return _notSelected;
  }

  public void setNewOhName(RichInputText newOhName) {
    this.newOhName = newOhName;
  }

  public RichInputText getNewOhName() {
      return newOhName;
  }

  public void setNewOhBase(RichInputText newOhBase) {
    this.newOhBase = newOhBase;
  }

  public RichInputText getNewOhBase() { 
    return newOhBase;
  }


  public void setNewOhPath(RichInputText newOhPath) {
      this.newOhPath = newOhPath;
  }

  public RichInputText getNewOhPath() { 
      return newOhPath;
  }


  public void setHowToPatch(String howToPatch) {
    this._howToPatch = howToPatch;
  }

  public String getHowToPatch() {
    return this._howToPatch;
  }

  /**
   * Returns true, disabling the choice, when the cloneAndPatch option is disabled. If the lookup
   * throws, the error is shown and the choice stays enabled.
   */
  public boolean getHowToPatchDisabled() {
    Boolean enabled = true;
    try {
    	Option opt = ADFUtil.getOption(this.step.getDeploymentOptions(), CLONE_AND_PATCH);
    	enabled = opt.IsEnabled();
    } catch (Exception e) {
      LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", (Object[]) null), e);
      String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", (Object[]) null);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,"emT:inlineMsgParentLayout");
    }
    return !enabled;
  }


  public void setNewOhPopup(RichPopup newOhPopup) {
      this.newOhPopup = newOhPopup;
  }

  public RichPopup getNewOhPopup() {
      return newOhPopup;
  }


  public void setTableHeight(int tableHeight) {
    this._tableHeight = tableHeight;
  }

  public int getTableHeight() {
    return this._tableHeight;
  }

  /**
   * 600 in out-of-place mode, 300 otherwise.
   */
  public int getTableWidth(){
    return _selected ? 600 : 300;
  }

  public int getColWidth(){
    return COL_WIDTH;
  }

  public void setValidationResult(RichOutputText validationResult) {
    this.validationResult = validationResult;
  }

  public RichOutputText getValidationResult() {
    return validationResult;
  }

  public void setValidationResultLayout(RichPanelGroupLayout validationResultLayout) {
    this.validationResultLayout = validationResultLayout;
  }

  public RichPanelGroupLayout getValidationResultLayout() {
    return validationResultLayout;
  }

  public void clickCreateButton(ClientEvent clientEvent) {
  }

  public void clickCancelButton(ClientEvent clientEvent) {
  }

  public void clickValidateButton(ClientEvent clientEvent) {
  }

  /**
   * validate shows its own result in the popup, so the returned message is dropped here.
   */
  public void handleValidate(ActionEvent actionEvent) {
    this.validate();
  }

  /**
   * Returns an empty string when the new home passes both checks, otherwise the message shown;
   * handleCreate saves only on the empty string. _elem must be set, since the reads above the try
   * are outside its handler.
   */
  private String validate() {
    String hostName = _elem.getHostName();
    String ohName = (String) newOhName.getValue();
    // The base directory comes from the clone element's getDestOracleBase, not from the newOhBase
    // input.
    String ohBase = _elem.getDestOracleBase();
    String ohPath = (String) newOhPath.getValue();
    String returnMsg = "";
	OHValidationCode code = null;
    try {
	  //validate the path
    String failMsgPath = validateNewOracleHomePath(ohPath, _elem.getSourceOH(), _elem.getDestOracleBase());
	  
    // The path check runs locally first; only when it returns an empty string is the handler asked
    // to validate host, path, base and name together.
    RichMessage validateResult = (RichMessage) ADFUtil.findDeclCompChild(compName, "validateResultMsg");
    if(!failMsgPath.equals("")) {
	    validateResult.setRendered(true);
	    validateResult.setMessage(failMsgPath);
	    validateResult.setMessageType("error");
	    returnMsg = failMsgPath;
	  } else {
	    // Any code other than VALIDATION_SUCCESS is an error whose bundle message becomes the
	    // result.
	    code = this._emPlanHandler.validateOhData(hostName, ohPath, ohBase, ohName);
	    String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, code.getBundleKey(), (Object[]) null);
	    validateResult.setRendered(true);
	    validateResult.setMessage(message);
	    if (code.equals(OHValidationCode.VALIDATION_SUCCESS)) {
	        validateResult.setMessageType("info");
	      } else {
	        validateResult.setMessageType("error");
	        returnMsg = message;
	      }
    }
      AdfFacesContext.getCurrentInstance().addPartialTarget(newOhDialog);
    } catch (Exception e) {
      // Any exception ends in the generic failure message, which is also returned so the home is
      // not saved.
      RichMessage validateResult = (RichMessage) ADFUtil.findDeclCompChild(compName, "validateResultMsg");
      validateResult.setRendered(true);
      validateResult.setMessage(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.what_to_patch.create_new_oh_popup.validation_fail_unexpected_exception", (Object[]) null));
      validateResult.setMessageType("error");
      AdfFacesContext.getCurrentInstance().addPartialTarget(newOhDialog);
      LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.what_to_patch.create_new_oh_popup.validation_fail_unexpected_exception", (Object[]) null), e);
      returnMsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.what_to_patch.create_new_oh_popup.validation_fail_unexpected_exception", (Object[]) null);
    }
    return returnMsg;
  }

  /**
   * Validates the popup input and, on success, writes the new destination into the matching clone
   * elements, saves and closes the popup; on failure the popup stays open with the message.
   */
  public void handleCreate(ActionEvent actionEvent) {
    long beginTimeMillis = 0;
    PerformanceUtil.printPerformanceMetric("WhatToPatchBean", "Start of handleCreate(): ", beginTimeMillis);
	    FacesContext.getCurrentInstance();
	    // The previous message is hidden before validate renders a new one.
	    RichMessage validateResult = (RichMessage) ADFUtil.findDeclCompChild(compName, "validateResultMsg");
	    validateResult.setRendered(false);
	    AdfFacesContext.getCurrentInstance().addPartialTarget(newOhDialog);
	    boolean validated = true;
	    String code = this.validate();
	    if (validated) {
	      if ((code != null) && code.equals("")) {
	        for (WhatToPatchWrapper.CloneDataElement elem : this._parser.getCloneElements()) {
	        	// Each clone element with the same source OH and host as _elem gets the new path
	        	// and name.
	        	if ((_elem.getSourceOH().equals(elem.getSourceOH())) && (_elem.getHostName().equals(elem.getHostName()))) {
	            elem.setDestOH((String) newOhPath.getValue());
	            elem.setDestOHName((String) newOhName.getValue());
	            // Migrate-only is cleared here, while changeHome's drop-down sets it; refreshUi
	            // then puts AllCandidateHomes to false.
	            elem.setIsMigrateOnly(false);
	          }
	        }
	        
	        this.editDeploymentOption();
	        newOhPopup.hide();
	      }
	    }
    PerformanceUtil.printPerformanceMetric("WhatToPatchBean", "End of handleCreate(): ", beginTimeMillis);
  }

  /**
   * Resets the submitted values under the component that fired the action, then hides the popup
   * without saving.
   */
  public void resetModel (ActionEvent actionEvent) {
    UIComponent comp = actionEvent.getComponent();
    ResetUtils.reset(comp);
    newOhPopup.hide();
  }

  // Reloads the deployment option, refreshes the table and closes the new Oracle home popup.
  public void closeNewOhPopup (ActionEvent actionEvent) {
    AdfFacesContext.getCurrentInstance().addPartialTarget(treeTable);
    try{
        // isUpdate makes refreshUi reload the stored option, so edits not yet saved are dropped
        // before the table repaints.
        isUpdate = true;
        refreshUi(false);
    } catch (Exception e) {
        LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", (Object[]) null), e);
        String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", (Object[]) null);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,"emT:inlineMsgParentLayout");
    }
    this.newOhPopup.hide();
  }

  /**
   * On popup fetch, first clears a stale path value, then loads the clone element chosen on the
   * page from viewScope.elem and fills the inputs with its current destination path and name.
   */
  public void handleLaunchNewOhPopup (PopupFetchEvent actionEvent) {
        refreshPopup();
        _elem = (WhatToPatchWrapper.CloneDataElement)
          ADFUtil.getValueObject("#{viewScope.elem}", Object.class, FacesContext.getCurrentInstance());
        this.newOhPath.setValue(_elem.getDestOH());
        this.newOhName.setValue(_elem.getDestOHName());
        AdfFacesContext.getCurrentInstance().addPartialTarget(newOhDialog);
    }

  /**
   * Resets the path field found by id only when the bound input holds a non-empty value and the
   * field is an editable component; resetValue drops its submitted value so the value set by
   * handleLaunchNewOhPopup is shown.
   */
  public void refreshPopup() {
    UIComponent component = this.newOhPopup.findComponent(newOracleLocationId);
    String ohPath = (String) newOhPath.getValue();
    if (ohPath != null && !ohPath.isEmpty() &&
        component instanceof UIXEditableValue) {
      UIXEditableValue uiField = (UIXEditableValue) component;
      uiField.resetValue();
    }
  }

  /**
   * Hides any earlier validation message before showing the popup.
   */
  public void handleLaunchPopup(ActionEvent actionEvent) {
    RichPopup comp = (RichPopup) ADFUtil.findDeclCompChild(compName,NEW_OH_POPUP);
    RichPopup.PopupHints ph = new RichPopup.PopupHints();
    RichMessage validateResult = (RichMessage) ADFUtil.findDeclCompChild(compName,"validateResultMsg");
    validateResult.setRendered(false);
    AdfFacesContext.getCurrentInstance().addPartialTarget(newOhDialog);
    comp.show(ph);
  }
  
  /**
   * Points the clone elements matching _elem at the destination chosen in the drop-down and marks
   * them migrate-only.
   */
  public void changeHome(ValueChangeEvent valueChangeEvent) {
	  RichSelectOneChoice comboBox = (RichSelectOneChoice) valueChangeEvent.getSource();
    String path = (String)comboBox.getValue();
    for(WhatToPatchWrapper.CloneDataElement data : _parser.getCloneElements()) {
      if (data.getSourceOH().equals(_elem.getSourceOH()) && data.getHostName().equals(_elem.getHostName())) {
          data.setDestOH(path);
          data.setIsMigrateOnly(true);
      }
    }
    
    long beginTimeMillis = 0;
    PerformanceUtil.printPerformanceMetric("WhatToPatchBean", "Start of editDeploymentOption(): ", beginTimeMillis);
    isUpdate = true;
    // A rejected save restores the drop-down and changeHome to the old value.
    if(!this.step.editDeploymentOption(this.optionName, _parser.toXML())) {
  	  changeHomeDropDown = (RichSelectOneChoice) ADFUtil.findDeclCompChild("whatToPatchDbComponent", changeHomeId);
  	  if(changeHomeDropDown != null) {
  		changeHomeDropDown.setValue(valueChangeEvent.getOldValue());
  		changeHome = valueChangeEvent.getOldValue().toString();
  		  AdfFacesContext.getCurrentInstance().addPartialTarget(changeHomeDropDown);
        }
    } else {
    	  PerformanceUtil.printPerformanceMetric("WhatToPatchBean", "End of this.step.editDeploymentOption(): ", beginTimeMillis);
    try {
      refreshUi(false);
      PerformanceUtil.printPerformanceMetric("WhatToPatchBean", "Start of refreshUnansweredUi(): ", beginTimeMillis);
      ADFUtil.refreshWhatToPatchUnanswered(_parser,step,optionName);
      PerformanceUtil.printPerformanceMetric("WhatToPatchBean", "End of refreshUnansweredUi(): ", beginTimeMillis);
      AdfFacesContext.getCurrentInstance().addPartialTarget(ADFUtil.getDeclComponent(compName));
      ADFUtil.reloadAffectedUisFromParent(step.getBeanBundle(), affectedUiComponents);
      } catch (Exception e) {
        LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", (Object[]) null), e);
        String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", (Object[]) null);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,"emT:inlineMsgParentLayout");
      }
      PerformanceUtil.printPerformanceMetric("WhatToPatchBean", "End of editDeploymentOption(): ", beginTimeMillis);
    }
    
    // Runs after either branch, so the parser's XML is sent once more and the view is rebuilt from
    // the stored option.
    editDeploymentOption();
  }
  
  /**
   * Toggles a listener's migration. Nothing happens when the row has no selected value or the
   * checkbox already equals it.
   */
  public void changeListenerSelection(ValueChangeEvent valueChangeEvent){
    RichSelectBooleanCheckbox checkbox = (RichSelectBooleanCheckbox) valueChangeEvent.getSource();
    Boolean value = (Boolean) checkbox.getValue();
    if (this._rowData.getSelected() == null || value.equals(Boolean.parseBoolean(this._rowData.getSelected()))) {
      return;
    } else {
      boolean val = !Boolean.parseBoolean(_rowData.getSelected());
      // Example: label "lsnr1:1521(type name)" gives "lsnr1:1521" from getTargetFromLabel, then
      // "lsnr1" after the split on ":".
      String targetName = getTargetFromLabel(_rowData.getLabel());
      String[] splits = targetName.split(":");
      targetName = splits[0];
      String targetType = "oracle_listener";
      EditDeployablePlanContext ctx = new EditDeployablePlanContext();
      ctx.setPlanId(_planGuid);
      ctx.setTargetName(targetName);
      ctx.setTargetType(targetType);
      ctx.setPlanType(PlanType.PATCH);
      AdfFacesContext.getCurrentInstance().addPartialTarget(ADFUtil.getDeclComponent(compName));
      PlanResult result = null;
      result = this.step.editPlan(ctx);
      // The context is stored in view scope whatever the outcome, so the invalid-patches callbacks
      // can reuse it.
      setEditDeployablePlanContext(ctx);
      if (result == null || !PlanReturnCode.SUCCESS.equals(result.getReturnCode())) {
        Object[] statusMsgArgs = new Object[]{ _planName, "" };
        String msgCtrmsg = PatchUtils.getNlsMessage("patch.plans.msg.plan_not_edited", statusMsgArgs);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,"emT:inlineMsgParentLayout");
      } else {
        // On success the row is marked selected, and each listener element whose new name equals
        // the target, ignoring case, gets the toggled migrate flag before the option is saved.
        this._rowData.setSelected("true");
        List<WhatToPatchWrapper.CloneDataElement> cloneElements = this._parser.getCloneElements();
        for (WhatToPatchWrapper.CloneDataElement cloneElem : cloneElements) {
          List<WhatToPatchWrapper.ListenerElement> lsnrElems = cloneElem.getListeners();
          for (WhatToPatchWrapper.ListenerElement lsnrElem : lsnrElems) {
            if (lsnrElem.getNewName().equalsIgnoreCase(targetName)) {
              lsnrElem.setMigrate(val ? Boolean.TRUE.toString() : Boolean.FALSE.toString());
            }
          }
        }
        editDeploymentOption();
      }
    }
  }
  
  /**
   * Adds the database target to the plan when its row goes from unselected to selected, and
   * force-removes it in the other direction. Example: label "db1(type name)" gives target "db1".
   */
  public void changeTargetSelection(ValueChangeEvent valueChangeEvent) {
    RichSelectBooleanCheckbox checkbox = (RichSelectBooleanCheckbox) valueChangeEvent.getSource();
    Boolean value = (Boolean) checkbox.getValue();
    if (this._rowData.getSelected() == null || value.equals(Boolean.parseBoolean(this._rowData.getSelected()))) {
      return;
    } else {
      boolean val = !Boolean.parseBoolean(_rowData.getSelected());
      editTargetDetails(getTargetFromLabel(_rowData.getLabel()), "oracle_database", val);
    }
  }
  
  /**
   * Returns the text before the first "(". A label without "(" gives index -1, and substring
   * throws StringIndexOutOfBoundsException.
   */
  private String getTargetFromLabel(String label) {
    String target = null;
    int ind = label.indexOf("(");
    target = label.substring(0, ind);
    return target;
  }
  
  /**
   * Submits one database target add or force-remove to the plan and routes the result to
   * handleSuccess or to the invalid-patches popup.
   */
  private void editTargetDetails(String targetName, String targetType, boolean addTarget) {
    // Set first so the later refreshUi reloads the stored option.
    isUpdate  = true;
    EditDeployablePlanContext ctx = new EditDeployablePlanContext();
    ctx.setPlanId(_planGuid);
    ctx.setExistingPatches(true);
    ctx.setTargetName(targetName);
    ctx.setTargetType(targetType);
    ctx.setAddTargetsFromExistingHomes(false);
    ctx.setIncludedFrom(PatchInclusionReason.ADD_FROM_SEARCH);
    ctx.setPlanType(PlanType.PATCH);
    ctx.setImpactedTargets(new ArrayList<>());
    // Impacted targets start hidden; the plan may then answer HAS_IMPACTED_TARGETS.
    ctx.setImpactedTargetsResponse(Target.ImpactedTargetsResponseValue.IMPACT_NOT_SHOWN, null);
    if(addTarget) {
        ctx.setProcessType(PatchProcessType.ADD);
    } else {
        ctx.setProcessType(PatchProcessType.FORCE_REMOVE);
    }
    AdfFacesContext.getCurrentInstance().addPartialTarget(ADFUtil.getDeclComponent(compName));
    PlanResult result = null;
    try{
      result = this.step.editPlan(ctx);
      // In that case the edit is sent once more, adding only the named target and none of the
      // impacted ones. A null first result throws here and is reported by the catch.
      if(result.getReturnCode().equals(PlanReturnCode.HAS_IMPACTED_TARGETS)) {
          ctx.setImpactedTargetsResponse(Target.ImpactedTargetsResponseValue.IMPACT_ADD_ORIGINAL_ONLY, null);
          result = this.step.editPlan(ctx);
      }
      // Context and add flag are saved before the result is judged, so onIgnoreWarningsAddAnyway
      // can resubmit the same edit.
      setEditDeployablePlanContext(ctx);
      setAddTarget(addTarget);
      if (result != null && PlanReturnCode.SUCCESS.equals(result.getReturnCode())){
          handleSuccess(ctx,addTarget);
      } else {
          Object[] statusMsgArgs = new Object[] { _planName, "" };
          String msgCtrmsg= PatchUtils.getNlsMessage("patch.plans.msg.plan_not_edited", statusMsgArgs);
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,"emT:inlineMsgParentLayout");
          // The failed result is kept in view scope for the InvalidPatches component before the
          // popup is shown.
          setInvalidPatchesPlanResult(result);
          showInvalidPatchesPopup();
      }
    } catch (Exception e){
      LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.what_to_patch.create_new_oh_popup.validation_fail_unexpected_exception", (Object[]) null), e);
        // Exceptions get an add or remove message naming the target, chosen from the process type
        // set above.
        if(ctx.getPatchProcessType().equals(PatchProcessType.ADD)) {
            String msgCtrmsg= ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_UPDATE_TARGET_LIST_ADD", new String[] {ctx.getTargetName()});
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,"emT:inlineMsgParentLayout");
        } else {
            String msgCtrmsg= ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_UPDATE_TARGET_LIST_REMOVE", new String[] {ctx.getTargetName()});
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,"emT:inlineMsgParentLayout");
        }
    }
  }
  
  /**
   * Confirms the edit, mirrors it into the parser's instance flags, refreshes the wizard and saves
   * the option.
   */
  private void handleSuccess(EditDeployablePlanContext ctx,boolean addTarget) {
        String msgCtrmsg2= ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.wizard.plan_updated.label",  new String[] {_planName});
        Option option = null;
        try{
            // A failed lookup is only logged; option stays null and no confirmation is shown.
            option = ADFUtil.getOption(step.getDeploymentOptions(), "isTargetMaintMode");
        }catch(PatchBusinessException e){
            LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.what_to_patch.create_new_oh_popup.validation_fail_unexpected_exception", (Object[]) null), e);
        }catch (SQLException e) {
            LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.what_to_patch.create_new_oh_popup.validation_fail_unexpected_exception", (Object[]) null), e);
        }catch (InvalidEMUserException e) {
            LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.what_to_patch.create_new_oh_popup.validation_fail_unexpected_exception", (Object[]) null), e);
        }
             
        // The confirmation appears only when isTargetMaintMode exists and is not "true", ignoring
        // case.
        if ((option != null) && (!(option.getValue().equalsIgnoreCase(Boolean.toString(Boolean.TRUE)))) ) {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msgCtrmsg2, msgCtrmsg2, true,"emT:inlineMsgParentLayout");
        }
        // Instances named like the target get "true" for an add and "false" for a remove, so the
        // saved XML agrees with the plan.
        for(WhatToPatchWrapper.CloneDataElement cloneData : this._parser.getCloneElements()) {
            for(Map.Entry<String,String> entry : cloneData.getInstances()){
                if(entry.getKey().equals(ctx.getTargetName())) {
                   entry.setValue(addTarget ? Boolean.TRUE.toString() : Boolean.FALSE.toString());
                }
            }
        }
        
        // The wizard is refreshed before the option is saved and the view rebuilt.
        _planWizard.refreshPlanWizard(true);
        editDeploymentOption();
  }
  
  /**
   * Rebuilds the view, then reports a generic add or remove error only when the result carries no
   * message of its own.
   */
  private void handleFailure(EditDeployablePlanContext ctx,PlanResult result) {
        try{
            refreshUi(false);
        } catch (Exception e) {
            LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.what_to_patch.create_new_oh_popup.validation_fail_unexpected_exception", (Object[]) null), e);
        }
        
        if(result.getMessage() == null || result.getMessage().isEmpty()) {
          if(ctx.getPatchProcessType().equals(PatchProcessType.ADD)) {
            String msgCtrmsg= ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_UPDATE_TARGET_LIST_ADD", new String[] {ctx.getTargetName()});
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,"emT:inlineMsgParentLayout");
          } else {
            String msgCtrmsg= ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_UPDATE_TARGET_LIST_REMOVE", new String[] {ctx.getTargetName()});
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,"emT:inlineMsgParentLayout");
          }
        }
  }

  public void setTargetSelectionCheckBox(RichSelectBooleanCheckbox targetSelectionCheckBox) {
    this.targetSelectionCheckBox = targetSelectionCheckBox;
  }

  public void setListenerSelectionCheckBox(RichSelectBooleanCheckbox listenerSelectionCheckBox) {
    this.listenerSelectionCheckBox = listenerSelectionCheckBox;
  }

  public RichSelectBooleanCheckbox getTargetSelectionCheckBox() {
    return targetSelectionCheckBox;
  }

  public RichSelectBooleanCheckbox getListenerSelectionCheckBox() {
    return listenerSelectionCheckBox;
  }


  public void setRowData(WhatToPatchModel _rowData) {
    this._rowData = _rowData;
  }
  
  public WhatToPatchModel getRowData(){
    return _rowData;
  }

  public void setUnansweredTxt(String unansweredTxt) {
    this.unansweredTxt = unansweredTxt;
  }

  /**
   * Registers the unanswered-question ids the first time this is read after the tree table is
   * bound.
   */
  public String getUnansweredTxt() {
    if (this.treeTable != null && !unansweredSet) {
      populateUnansweredList(treeTable);
    }
    return unansweredTxt;
  }

    /**
     * Links unanswered questions to the cells that answer them. In out-of-place mode each home row
     * with an empty destination takes the next question from unansweredIndex on, with client id
     * "table:row:cb1" when candidate homes exist or "table:row:dc_pgl1" otherwise. Example: index
     * 3 and two such rows fill questions 3 and 4.
     */
    private void populateUnansweredList(UIComponent comp)
    { 
      // Set first, so a failure further down is not retried on the next read.
      unansweredSet = true;

        if (step != null && unansweredTxtComp != null)
        {
            List<UIComponent> compList = step.getUnansweredTxtCompList();
            // unansweredTxtComp is added to the step's list at most once.
            if (compList != null && !compList.contains(unansweredTxtComp))
            {
                compList.add(unansweredTxtComp);
            }
        }
        
        // The question list and index are re-read from the step at this point rather than taken
        // from init.
        populateUnansweredIndex();        
        Map<String, List<String>> nameIdMap = this.step.getUnansweredNameIdMap();        
        // A display name with no ids yet starts a new list, which is put into the map once a row
        // adds to it.
        List<String> idList = nameIdMap.get(this.unansweredDisplayName);
        if(idList == null)
        {
          idList = new ArrayList<String>();
        }        
        CollectionModel treeModel = null;
        
        try
        {          
          // Selects every row at the table's current level, and the loop below walks that
          // selection; this changes the table's selection.
          selectAllRowsInTable(treeTable);          
          treeModel = (CollectionModel)treeTable.getValue();
          RowKeySet rSet = treeTable.getSelectedRowKeys();
          
          int index = unansweredIndex;                    

          for (Object facesRowKey : rSet) 
          {
            treeTable.setRowKey(facesRowKey);              
            Object o = treeTable.getRowData();            
            Row row = null;
            
            try
            {
            	WhatToPatchModel wtpRow = (WhatToPatchModel) o;
            	if(this.isSelected()) {
            	  WhatToPatchWrapper.CloneDataElement elem = wtpRow.getElem();
            	  // Only rows lacking a destination need an answer, and index advances only for
            	  // them.
            	  if (elem.getDestOH().isEmpty()) {
            		UnAnsweredQuestion question = unansweredList.get(index);
                    FacesContext facesContext = FacesContext.getCurrentInstance();
                 
                    if (facesContext == null)
                    {
                        facesContext = ADFUtil.getFacesCtx();
                    }
                 
                    String tableId = treeTable.getClientId(facesContext);
                 
                    String rowId = treeTable.getClientRowKeyManager().getClientRowKey(facesContext, treeTable, facesRowKey);   
              
                    if (wtpRow.isCandidateHomesPresent())
                    {
                        String clientId = tableId+":"+rowId+":cb1";
                        question.setComponentId(clientId);
                        // Ids are not duplicated when this runs again for the same step.
                        if (!idList.contains(clientId)) {
                          idList.add(clientId);
                        }
                        nameIdMap.put(this.unansweredDisplayName,idList);
                 
                        
                    }
                    else if(!wtpRow.isCandidateHomesPresent())
                    {                        
                        String clientId = tableId+":"+rowId+":dc_pgl1";
                        question.setComponentId(clientId);
                        if (!idList.contains(clientId)) {
                          idList.add(clientId);
                        }
                        nameIdMap.put(this.unansweredDisplayName, idList);   
                    }
                    index++;                    
            	  }
            	}
            }
            catch(Exception ex)
            {
                // A failing row, such as one past the end of the question list, is printed and the
                // loop moves on.
                ex.printStackTrace();
            }
            
          }        
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }		
    }
    
    /**
     * Walks a hierarchical ADF binding breadth first and returns the rows of all nodes below the
     * root, level by level; the root's own row is not included. treeModel must wrap a
     * JUCtrlHierBinding or the cast throws.
     */
    public List<Row> getTreeNodes(CollectionModel treeModel)
    {
        List<Row> rows = new ArrayList<Row>();
        JUCtrlHierBinding treeBinding = (JUCtrlHierBinding) treeModel.getWrappedData();
        Queue<JUCtrlHierNodeBinding> nodeBindings = new LinkedList<JUCtrlHierNodeBinding>();
        nodeBindings.add(treeBinding.getRootNodeBinding());
        
        while (!nodeBindings.isEmpty()) 
        {
            List<JUCtrlHierNodeBinding> childNodes = nodeBindings.remove().getChildren();
            if (childNodes != null) 
            {
                for (JUCtrlHierNodeBinding _node : childNodes) 
                {
                    nodeBindings.add(_node);
                    rows.add(_node.getRow());
                }
            }
        }
        
        return rows;
    }
    
    /**
     * Collects the key of each row at the model's current level and makes that the selection. A
     * row count of -1 (unknown) leaves the selection empty, and the model's row index is left on
     * the last row.
     */
    public void selectAllRowsInTable(RichTreeTable rt)
    {
        RowKeySetImpl impl = new RowKeySetImpl();
        CollectionModel model = (CollectionModel) rt.getValue();
        int rowcount = model.getRowCount();
        
        for (int i = 0; i < rowcount; i++) {
            model.setRowIndex(i);
            Object key = model.getRowKey();
            impl.add(key);
            
        }
      
        rt.setSelectedRowKeys(impl);
    }
        
    public void setTreeTable(RichTreeTable treeTable) {
      this.treeTable = treeTable;
    }

    public RichTreeTable getTreeTable() {
      return treeTable;
    }
	

  	public void setWhatToPatchWarningData(TreeModel _whatToPatchWarningData) {
    		this._whatToPatchWarningData = _whatToPatchWarningData;
  	}

  	public TreeModel getWhatToPatchWarningData() {
    		return _whatToPatchWarningData;
  	}

  	public void setWarningTableHeight(int _warningTableHeight) {
    		this._warningTableHeight = _warningTableHeight;
  	}

  	public int getWarningTableHeight() {
    		return _warningTableHeight;
  	}

  	/**
  	 * Add All in the warning popup: collapses the warning tree, hides the popup and adds every
  	 * remaining target.
  	 */
  	public void handleAddAll(ActionEvent actionEvent)
  	{
    		RichPopup comp = (RichPopup) ADFUtil.findDeclCompChild(compName,WARNING_POPUP_ID);
    		RichTreeTable treeTable = (RichTreeTable) ADFUtil.findDeclCompChild(compName,"wTable1");
    		treeTable.getDisclosedRowKeys().clear();
    		comp.hide();    		
        	this.addAllTargets();
    		
  	}

  	/**
  	 * Cancel in the warning popup: collapses the tree, hides the popup and puts the radio back to
  	 * the stored mode.
  	 */
  	public void handleCancelInPlace (ActionEvent actionEvent) {
    		RichPopup comp = (RichPopup) ADFUtil.findDeclCompChild(compName,WARNING_POPUP_ID);
    		RichTreeTable treeTable = (RichTreeTable) ADFUtil.findDeclCompChild(compName,"wTable1");
    		treeTable.getDisclosedRowKeys().clear();
    		comp.hide();
    		this.handleCloseWarningPopup();    		
  	}
  	
  	/**
  	 * The parser was not changed when the warning popup opened, so recomputing from its selection
  	 * undoes the user's radio click on screen.
  	 */
  	public void handleCloseWarningPopup (){
    		RichSelectOneRadio radio = (RichSelectOneRadio) ADFUtil.findDeclCompChild(compName,"howToPatchRadio");
    		this._howToPatch = this._parser.getSelected().equals(Boolean.TRUE.toString()) ? STR_OUT_OF_PLACE : STR_IN_PLACE;
    		AdfFacesContext.getCurrentInstance().addPartialTarget(radio);
  	}
  	
  	public void clickAddAll (ClientEvent clientEvent) {
  	}
  	
  	/**
  	 * Closing the popup any other way resets the radio the same way.
  	 */
  	public void closePopup(PopupCanceledEvent popupCanceledEvent) {
    		this.handleCloseWarningPopup();
  	}

  /**
   * Adds all targets from the existing homes to the plan in one edit and, on success, switches the
   * option to in-place with every instance marked migrated. This completes the change that
   * howToPatchListener handed to the warning popup.
   */
  private void addAllTargets() {
    EditDeployablePlanContext ctx = new EditDeployablePlanContext();
    ctx.setPlanId(_planGuid);
    ctx.setIncludedFrom(PatchInclusionReason.ADD_FROM_SEARCH);
    ctx.setPlanType(PlanType.PATCH);
    ctx.setImpactedTargets(new ArrayList<>());
        ctx.setProcessType(PatchProcessType.ADD);
    ctx.setImpactedTargetsResponse(Target.ImpactedTargetsResponseValue.IMPACT_NOT_SHOWN, null);
        // No target name is set; the plan adds from the existing homes instead.
        ctx.setAddTargetsFromExistingHomes(true);
    PlanResult result = null;
    try {
      result =  this.step.editPlan(ctx);
      if (result.getReturnCode().equals(PlanReturnCode.SUCCESS)) {
                String msgCtrmsg2= ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.wizard.plan_updated.label",  new String[] {_planName});
                Option option = null;
                try {
                  option = ADFUtil.getOption(step.getDeploymentOptions(), "isTargetMaintMode");
                }catch(PatchBusinessException e){
                    LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.what_to_patch.create_new_oh_popup.validation_fail_unexpected_exception", (Object[]) null), e);
                }catch (SQLException e) {
                    LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.what_to_patch.create_new_oh_popup.validation_fail_unexpected_exception", (Object[]) null), e);
                }catch (InvalidEMUserException e) {
                    LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.what_to_patch.create_new_oh_popup.validation_fail_unexpected_exception", (Object[]) null), e);
                }
                    
                // Same maintenance-mode confirmation rule as handleSuccess.
                if ((option != null) && (!(option.getValue().equalsIgnoreCase(Boolean.toString(Boolean.TRUE)))) ) {
                  AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msgCtrmsg2, msgCtrmsg2, true,"emT:inlineMsgParentLayout");
            }
            // All instance flags become "true" and the selection "false" before saving, so the
            // next refresh shows in-place mode and no warning.
            for(WhatToPatchWrapper.CloneDataElement cloneData : this._parser.getCloneElements()) {
                for(Map.Entry<String,String> entry : cloneData.getInstances()){
                    entry.setValue(Boolean.TRUE.toString());
                }
            }
            this._parser.setSelected(Boolean.FALSE.toString());
            _planWizard.refreshPlanWizard(true);
            this.editDeploymentOption();
            AdfFacesContext.getCurrentInstance().addPartialTarget(ADFUtil.getDeclComponent(compName));
          }else if (result.getMessage() == null || result.getMessage().isEmpty()) {
              String msgCtrmsg= ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_UPDATE_TARGET_LIST_ADD_ALL", new String[] {ctx.getTargetName()});
    					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,"emT:inlineMsgParentLayout");
                    }
    } catch (Exception e){
          LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_UPDATE_TARGET_LIST_ADD_ALL", (Object[]) null), e);
          String msgCtrmsg= ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_UPDATE_TARGET_LIST_ADD_ALL", (Object[]) null);
    			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,"emT:inlineMsgParentLayout");
        }
  }
  
  public void setNewOhDialog(RichDialog newOhDialog) {
    this.newOhDialog = newOhDialog;
  }

  public RichDialog getNewOhDialog() {
    return newOhDialog;
  }
  
  private void populateUnansweredIndex() {
    unansweredList = step.getUnansweredList();
    for(UnAnsweredQuestion question : unansweredList) {
      if(question.getValueOptionName().equals(this.optionName)) {
        unansweredDisplayName = question.getDisplayName();
        unansweredIndex = unansweredList.indexOf(question);
        break;
      }
    }
  }

  public void setUnansweredTxtComp(RichOutputText unansweredTxtComp) {
    this.unansweredTxtComp = unansweredTxtComp;
  }

  public RichOutputText getUnansweredTxtComp() {
    return unansweredTxtComp;
  }
  
  /**
   * Normalizes the path and writes it back into the path input, then returns ADFUtil's check
   * against the target's platform and the source OH; an empty string means valid.
   */
  private String validateNewOracleHomePath(String newHomePath, String sourceHomePath, String sourcOhBase) throws PatchBusinessException {
	  newHomePath = trimPath(newHomePath);
	  // Whitespace is removed anywhere, so "/u01/my db/" becomes "/u01/mydb".
	  newHomePath = newHomePath.replaceAll("\\s","");
	  RichInputText ripComp = (RichInputText)ADFUtil.findDeclCompChild("whatToPatchDbComponent",newOracleLocationId);
	  ripComp.setValue(newHomePath);
      String checkForPlatFormType = ADFUtil.fetchPlatformForTarget(step);
      return ADFUtil.validateOracleHomePath(newHomePath, checkForPlatFormType, sourceHomePath);
  }

	/**
	 * Returns the wizard's disabled flag as "true" or "false".
	 */
	public String getCompDisabled() {
		return step.getPlanWizard().isIsCompDisabled() ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
	}
	
	/**
	 * @param invalidPatchesPopup
	 *            the invalidPatchesPopup to set
	 */
	public void setInvalidPatchesPopup(RichPopup invalidPatchesPopup) {
		this.invalidPatchesPopup = invalidPatchesPopup;
	}

	/**
	 * @return the invalidPatchesPopup
	 */
	public RichPopup getInvalidPatchesPopup() {
		return invalidPatchesPopup;
	}

	/**
	 * Show the invalid patches popup
	 */
	private void showInvalidPatchesPopup() {
		// Without a bound popup nothing is shown, and the error dialog from editTargetDetails is
		// the only feedback.
		if (invalidPatchesPopup != null) {
			// Get a reference to the dynamic content container
			InvalidPatches invalidPatches = (InvalidPatches) invalidPatchesPopup
					.findComponent("dc_ip1_2");

			// Reset the dynamic content
			invalidPatches.reset();

			// Refresh the contents of the popup
			AdfFacesContext.getCurrentInstance().addPartialTarget(
					invalidPatchesPopup);

			// Show the popup
			invalidPatchesPopup.show(new RichPopup.PopupHints());
		}
	}

	/**
	 * Set the plan result for patches in invalid state
	 * @param invalidPatchesPlanResult
	 */
	private void setInvalidPatchesPlanResult(
			PlanResult invalidPatchesPlanResult) {
		// View scope keeps the result across the requests the popup takes.
		Map<String, Object> viewScope = AdfFacesContext.getCurrentInstance()
				.getViewScope();
		viewScope.put(INVALID_PATCHES_PLAN_RESULT, invalidPatchesPlanResult);
	}

	/**
	 * Get the plan result for patches in invalid state
	 * @return invalidPatchesPlanResult
	 */
	public PlanResult getInvalidPatchesPlanResult() {
		Map<String, Object> viewScope = AdfFacesContext.getCurrentInstance()
				.getViewScope();
		return (PlanResult) viewScope
				.get(INVALID_PATCHES_PLAN_RESULT);
	}

	/**
	 * @see oracle.mos.view.patch.components.plans.IInvalidPatchesEventCallbacks#onIgnoreWarningsAddAnyway(java.util.List)
	 */
	@Override
	public void onIgnoreWarningsAddAnyway(List<PatchPlan> patches) {
		// Resubmits the saved edit with warnings ignored, treats it as an add or remove according
		// to the saved flag, and closes the popup in either case. The context is the one from the
		// last editTargetDetails or changeListenerSelection in this view.
		EditDeployablePlanContext ctx = getEditDeployablePlanContext();
		ctx.setIgnoreWarnings(true);
        PlanResult result = this.step.editPlan(ctx);
		if (result.getReturnCode().equals(PlanReturnCode.SUCCESS)){
			this.handleSuccess(ctx,getAddTarget());
				} else {
			this.handleFailure(ctx,result);
				}
		this.onInvalidPatchesCancelNoRefresh();
					}

	/**
	 * Set the EDIT DEPLOYABLE PLAN context
	 * @param editDeployablePlanContext
	 */
	private void setEditDeployablePlanContext(
			EditDeployablePlanContext editDeployablePlanContext) {
		Map<String, Object> viewScope = AdfFacesContext.getCurrentInstance().getViewScope();
		viewScope.put(EDITDEPLOYABLEPLANCONTEXT, editDeployablePlanContext);
	}

	/**
	 * Get the EDIT DEPLOYABLE PLAN context
	 */
	private EditDeployablePlanContext getEditDeployablePlanContext() {
		Map<String, Object> viewScope = AdfFacesContext.getCurrentInstance().getViewScope();
		return (EditDeployablePlanContext) viewScope.get(EDITDEPLOYABLEPLANCONTEXT);
	}
	
	private void setAddTarget(boolean addTarget) {
    Map<String, Object> viewScope = AdfFacesContext.getCurrentInstance().getViewScope();
    viewScope.put(ADDTARGET, addTarget);
  }

  /**
   * Get whether the last edit added or removed the target
   */
  private boolean getAddTarget() {
    // setAddTarget must have run in this view; unboxing a missing value throws
    // NullPointerException.
    Map<String, Object> viewScope = AdfFacesContext.getCurrentInstance().getViewScope();
    return (Boolean) viewScope.get(ADDTARGET);
  }

	/**
	 * @see oracle.mos.view.patch.components.plans.IInvalidPatchesEventCallbacks#onInvalidPatchesCancelNoRefresh()
	 */
	@Override
	public void onInvalidPatchesCancelNoRefresh() {
		// Closes the popup without rebuilding the view.
		if (invalidPatchesPopup != null) {
			invalidPatchesPopup.cancel();
		}
	}

	/**
	 * @see oracle.mos.view.patch.components.plans.IInvalidPatchesEventCallbacks#onInvalidPatchesCancel()
	 */
	@Override
	public void onInvalidPatchesCancel() {
	  // Rebuilds the view, reloading by plan GUID if isUpdate is still set from editTargetDetails,
	  // then closes the popup.
	  try     {
      refreshUi(false);
      } catch (Exception e) {
      LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.what_to_patch.create_new_oh_popup.validation_fail_unexpected_exception", (Object[]) null), e);
      }
		this.onInvalidPatchesCancelNoRefresh();
	}

  public void setIsShowColumn(boolean isShowColumn) {
    this.isShowColumn = isShowColumn;
  }

  public boolean isIsShowColumn() {
    return isShowColumn;
  }

  public void setChangeHome(String changeHome) {
    this.changeHome = changeHome;
  }

  public String getChangeHome() {
    return changeHome;
  }
}
