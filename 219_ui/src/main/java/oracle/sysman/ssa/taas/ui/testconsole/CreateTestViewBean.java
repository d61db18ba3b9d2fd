/*
 * Backs a JSF page flow that creates or edits a test: the user picks a test asset and a test
 * driver, then a new environment, an existing system target or neither, and the bean builds a URL
 * replacement setting and saves the test. Page components are bound into fields. Event listeners
 * copy their values into the shared TaasTestForm (testProerpties) and into envId, tdTypeId,
 * systemName, systemType and selectedsystemname. The validate* methods return true when they find
 * an error, and processSubmit runs them in order before getTestFromProps and addTest. Navigation
 * goes through sStep, which the action listeners set and nextStep returns.
 */
package oracle.sysman.ssa.taas.ui.testconsole;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanRadio;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.layout.RichPanelBox;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.adf.view.rich.component.rich.output.RichOutputText;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.SystemException;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.agent.AgentEstimateUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.exception.AssetMgmtException;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleFactory;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleValidationUtil;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTest;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTest;
import oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.swlib.TAASSwlibManager;
import oracle.sysman.ssa.taas.model.testconsole.utilities.BasicSearchCriterion;
import oracle.sysman.ssa.taas.model.testconsole.utilities.ReplaceUrlSetting;
import oracle.sysman.ssa.taas.model.testconsole.utilities.ScenarioReader;
import oracle.sysman.ssa.taas.model.testconsole.utilities.TargetInfo;
import oracle.sysman.ssa.taas.model.testconsole.utilities.TargetInfoUtil;
import oracle.sysman.ssa.taas.ui.testconsole.uimodel.TaasTestForm;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.AssetTableRow;
import oracle.sysman.ssa.taas.ui.testconsole.util.TargetUtil;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;
import oracle.sysman.ssa.taas.ui.util.StringUtil;
import oracle.sysman.ssa.taas.ui.util.TestDriverTypeUiUtil;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.model.TreeModel;

public class CreateTestViewBean {
	private String sResult;
	/**
	 * Chooses between the create and update paths in getTestFromProps and addTest, and turns off
	 * the default picks in getTestDriverList and getTdTypeList; createTest clears it and
	 * initializeTestForEdit sets it.
	 */
	private boolean inEditMode;
	private Long testId;
	private TargetInfo system;
	private long testAssetId;
	private TaasTestForm testProerpties;
	private boolean showTargetSelector;
	private boolean showOldTargetSelector;
	private boolean showDriverSelector;
	private String sRender;
	private boolean sRenderTable;
	private RichInputText testName;
	private RichInputText testDesc;
	private RichInputText testEnv;
	private RichInputText testoldEnv;
	private RichOutputText testoldEnvtype;
	private RichOutputText textDrvType;
	private RichInputText testassetNameText;
	private RichInputText customUrlTextValue;
	private RichSelectBooleanRadio newenv;
	private RichSelectBooleanRadio oldenv;
	private RichSelectOneChoice driList;
	private RichSelectOneChoice testSubTypeList;
	private RichSelectOneChoice urlTypeList;
	private RichSelectBooleanRadio newdriver;
	private RichSelectBooleanRadio olddriver;
	private RichSelectOneChoice td;

    private Map <String,Object> parameterMap = new HashMap<String,Object>();
    private AssetTableRow selectedtestasset;
    /**
     * Asset id stored on the saved test and used by the agent estimate; 0 means no asset, since
     * getParameterMap only reloads the asset when this is above zero.
     */
    private long  selectedtestassetid;
    private RichPanelBox showRegion;
    private RichTreeTable systemComponentTreeTable;
    private String systemName;
    private String assetUrn;
    /**
     * Name of the server component picked in the system tree; an empty string means none, which
     * makes selectDefaultReplaceurlSettig use the host of the whole system instead.
     */
    private String selectedsystemname;
    /**
     * Navigation outcome returned by nextStep: "goto_details", "fail", "submit" or "goto_cancel",
     * as set by the listeners below.
     */
    private String sStep;
    private String systemType;
    private String option = "1";
    private long  id;
    private String refreshValue;
    private RichTable urltable;
    private List<ReplaceUrlSetting> urlList;
    /**
     * Id of the environment chosen through the new-environment selector;
     * selectDefaultReplaceurlSettig treats any value above zero as that case, and picking the
     * existing-system or no-environment radio sets it to -1.
     */
    private int envId ;
    private String status;
    /**
     * Test driver type id: it filters the driver list and the asset selector, and getTestFromProps
     * maps it to the class of a newly created Test.
     */
    private long tdTypeId ;
    /**
     * Read once from the page-flow parameter "Custom"; it chooses custom or OLT managers and the
     * component ids used for the URL controls.
     */
    private boolean isCustom;
    private String customUrlValue;
    private String customUrlOption;
    private boolean disableCustomUrl;
    private boolean isApplianceVisible;
    private String numberAgent;
	private static Logger logger = Logger.getLogger(CreateTestViewBean.class);

 
    /**
	 * Class constructor - initializes page properties
	 */
	public CreateTestViewBean() {
		inEditMode = false;
		showTargetSelector = true;
		showOldTargetSelector = false;
		sResult = "None";
 		sRender = "none";
		
		selectedtestasset = null;
		testProerpties =new TaasTestForm();
		selectedsystemname = "";
		// The custom flag must be known before tdTypeId is set, because only non-custom flows get
		// a fixed OLT driver type here; a custom flow keeps 0 until getTdTypeList or the sub-type
		// list sets it.
		isCustom = getCustomTaskFlowParameter();		
		setDisableCustomUrl(true);
		setApplianceVisible(false);
		if(!isCustom)
			tdTypeId = TestDriverTypeUiUtil.getTypeId("OLT");
	
	}
	
	public String processCancel(){
		return "cancel";
	}	

	public void validateInputs(ActionEvent actionEvent){
		// validateNameInput returns true on error, so the step moves on to "goto_details" only
		// when the name, duplicate, driver type and asset checks all pass.
		if (!validateNameInput()){
			sStep = "goto_details";
		} else {
			sStep = "fail";
		}
	}

	public void validateDetials(){
		// Same pattern as validateInputs, using the environment and driver checks of
		// validateDetails.
		if (!validateDetails()){
			sStep = "goto_details";
		} else {
			sStep = "fail";
		}
	}
	
	public void processBack(ActionEvent actionEvent) {
		resetTestDriver();
	}
	
	private void resetTestDriver(){
		// resetValue drops the component's submitted and local values so it shows its bound value
		// again, and the partial target repaints it after going back.
		getTestDriver().resetValue();
		AdfUtil.addPartialTarget(getTestDriver());
	}
		
	public void processCancel(ActionEvent actionEvent){
		sStep = "goto_cancel";
		// Clearing the shared form and testId keeps a later create from starting with this test's
		// values.
		testProerpties.clearProperties();
		testId = null;
	}	
		
	public void processSubmit(ActionEvent actionEvent){	

		// Each check returns true on error and has already shown its own dialog, so the method
		// only records "fail" and stops.
		if( validateDetails() ) {
			sStep = "fail";
			return;
		}

		// For custom flows validateUrlFromTable ignores this table and reads urlList instead; the
		// call also copies the chosen setting string into testProerpties, which getTestFromProps
		// later stores as OLT_REPLACE_URL.
		if( validateUrlFromTable( (RichTable)AdfUtil.findComponent("emT:urltb") ) ) {
			sStep = "fail";
			return;
		}
		
		// The system check only applies when the existing-system option is active, because only
		// that path saves system and server GUIDs.
		if( showOldTargetSelector && validateSystemDetails() ) {
			sStep = "fail";
			return;
		}
		try {
 			// Must run before getTestFromProps, which reads the name, description and driver id
 			// back out of testProerpties.
 			updatePropertiesFromUi(actionEvent); 
	 			Test objTest = getTestFromProps();
				List<String> errMsg = TestConsoleValidationUtil.validateTestConfiguration(objTest);
				// When the model-level validation fails, sStep is set to "fail" so that navigation
				// stays on the page.
				if(errMsg.size() > 0)
				{
					TcUiMsgUtil.showMultiLineMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", errMsg);
					sStep = "fail";
					return;
				}
			
			addTest(objTest);
			sStep = "submit";
		} catch(SQLException sqlex) {
			// SQL failures keep the user on the page and show the whole message chain of the
			// exception.
			sStep = "fail";
			String fullMessage = MessageUtil.getThrowableMessage(sqlex.getLocalizedMessage(), sqlex);
			TcUiMsgUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR , fullMessage , "");
		} catch(Exception e) {
			logger.severe("An error encountered while saving test",e);
			TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"ENTITY_CREATE_FAIL",TcUiMsgUtil.getString("TEST"),testProerpties.getName());
		}
	}
	
	private void passFailureMessage(String testName) {
		if(inEditMode) {
			setStatus("EDITFAILED");
		} else {
			setStatus("CREATEFAILED");
		}
	}

	private void updatePropertiesFromUi(ActionEvent actionEvent){
		String value = "";
		
		// The name field must hold a value here; validateNameInput has already rejected an empty
		// name before this step.
		testProerpties.setName(getRichTestName().getValue().toString());
		value = (getRichTestDesc().getValue() == null)?null:getRichTestDesc().getValue().toString();
		testProerpties.setDescription(value);
		// Boolean.valueOf gives true only for the text "true" (any case), so any other radio value
		// takes the existing-system branch.
		boolean bResult = Boolean.valueOf(getTestNewEnv().getValue().toString());
		if(bResult){
			testProerpties.setSystemName(getRichTestenv().getValue().toString());
		}
		else {
			testProerpties.setSystemName(getRichTestOldenv().getValue().toString());
			// -1 marks that no new environment is used; getTestFromProps only saves the
			// environment id when the existing-system option is hidden.
			testProerpties.setEnvID(-1);
		}	
		
		// The unboxing cast needs a non-null driver value, which validateDetails checks earlier in
		// processSubmit.
		long tdValue = (Long) getTestDriver().getValue();
		testProerpties.setTestDriverID(tdValue);		

	}
	
	private void passConfirmationMessage(String testName) {		
		if(inEditMode) {
 			setStatus("MODIFIED");
		} else {
 			setStatus("CREATED");
		}
	}


	/**
	 * Switches the view to create mode.
	 */
	public void createTest() {
		inEditMode = false;
	}
	
	/**
	 * Initialize the view for edit mode.
	 * @return the navigation outcome
	 */
	public String initializeTestForEdit() throws TestConsoleException {
		inEditMode = true;
		// An absent testId parameter is read as 0 by getTestIdTaskFlowParameter.
		Test test = getTest(getTestIdTaskFlowParameter());
		
		if(test !=null){  

	
		testId = test.getTestId();
		selectedtestassetid = test.getAssetId();
		sRender = "show";
		//fetch the test asset details for the same
	   if(selectedtestasset == null)
		   selectedtestasset = new AssetTableRow();
	   // The asset row is reloaded from the stored asset id so that assetUrn and the asset display
	   // match the saved test.
	   selectedtestasset.load(getTestAsset(selectedtestassetid));
	   assetUrn = selectedtestasset.getAssetUrn();
		testProerpties.populateProperties(test);
		testProerpties.setDvrTypName(TestDriverTypeUiUtil.getCustomSubTypeUIString(test.getTestDriverTypeId()));
		tdTypeId = test.getTestDriverTypeId();
		// The saved form decides which of the three environment options is shown: new environment,
		// existing system, or none when neither GUID is stored.
		if(testProerpties.getEnvInstance())
		{  
			testProerpties.setEnvInstance(true);
			testProerpties.setOldEnvInstance(false);
			testProerpties.setEmsystemName("");
			systemName = testProerpties.getSystemName();
			
		    showOldTargetSelector = false;	
		    setApplianceVisible(true); 
		    setDisableCustomUrl(true);	    
		}
		else
		{
			testProerpties.setOldEnvInstance(true);
		    testProerpties.setEnvInstance(false);
		    testProerpties.setEnvName("");
		    showOldTargetSelector = true;
		    setApplianceVisible(false); 
			try{
				// With no system and no server GUID the test had no environment, so the
				// no-environment option is selected instead.
				if(testProerpties.getSystemGuid() == null && testProerpties.getServerGuid() == null ){
					testProerpties.setOldEnvInstance(false);
					testProerpties.setNoEnvInstance(true);   
				}
				else {  			  
					// Names and type are resolved from the stored GUIDs; any failure logs it,
					// shows the TAAS_SYSTEM_DELETE message and leaves the previous names in place.
					systemName = TargetUtil.getTargetNamebyGuid(testProerpties.getSystemGuid());
					systemType = TargetUtil.getTargetTypebyGuid(testProerpties.getSystemGuid());
					selectedsystemname = TargetUtil.getTargetNamebyGuid(testProerpties.getServerGuid());
					testProerpties.setSystemType(systemType); 
				}
			 }
			catch(Exception e){
				logger.severe("An error encountered while fetching target details",e);
				TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"TAAS_SYSTEM_DELETE","");
			}
			
		}
	
		// The stored URL setting string is parsed back into a single-row urlList, and its new URL
		// and replacement type are mirrored into the custom URL fields.
		String tempUrl = testProerpties.getUrl() ;
		ReplaceUrlSetting objUrlSetting=null;
		if(tempUrl !=null)
		{
			objUrlSetting  = ReplaceUrlSetting.create(testProerpties.getUrl());
			urlList = new ArrayList<ReplaceUrlSetting>() ;
			urlList.add(objUrlSetting);
			setUrlList(urlList);
			setCustomUrlValue(objUrlSetting.getNewUrl());
			setCustomUrlOption(objUrlSetting.getReplaceType());
		}

			// Copying the environment id lets selectDefaultReplaceurlSettig see the stored
			// environment on later changes.
			envId = testProerpties.getEnvID();
		return "fullEdit";
		}
		else
		{
			// When no test is found the method returns an empty outcome and the page does not
			// switch to full edit.
			Long testIdParam = getTestIdTaskFlowParameter();
			String idStr=String.valueOf(testIdParam != null ? testIdParam.longValue() : null);
			return "";
		}
	}

	private oracle.jbo.domain.Number getWkldIdTaskFlowParameter() {
		oracle.jbo.domain.Number param = (oracle.jbo.domain.Number) AdfUtil
				.resolveVariable("pageFlowScope.wkldId");
		return param;
	}

	private long getTestIdTaskFlowParameter() {
		// Returns 0 when the page-flow scope has no testId.
		Long param = (Long) AdfUtil.resolveVariable("pageFlowScope.testId");
		if(param !=null )
			return param;
		else
			return 	0;
		}
	
	
	public Map getParameterMap() {
		TestAsset asset = null;
		// Reloads the selected asset on each call, sets the asset id and option "1", and puts a
		// fresh random string in refreshValue so any binding to it sees a changed value; the map
		// itself is returned unchanged.
		if(selectedtestassetid > 0)
		  {
		      try{
		         // A lookup failure is ignored and load then receives null; selectedtestasset must
		         // already exist whenever the id is above zero.
		         asset = getTestAsset(selectedtestassetid);	
		      }
		      catch(Exception e){}
		      selectedtestasset.load(asset);
		  }
			sRender = (selectedtestasset != null)?"show":"none";
           setId(selectedtestassetid);
           setOption("1");
           setrefreshValue(String.valueOf(Math.random()));    
		return parameterMap;
	}
	
	
	public void returnFromTargetSelector(ReturnEvent returnEvent) {
	// The new-environment selector returns its choice as "selectedEnv"; a null return means
	// nothing was picked and clears the environment id to -1.
	Environment env = (Environment) returnEvent.getReturnParameters().get("selectedEnv");
	if(env==null){
		testProerpties.setEnvID(-1);
		return;
		}

	UIComponent comp = returnEvent.getComponent();
	RichInputText fld = (RichInputText) comp.findComponent("tselenv");
	// The environment name is shown in the "tselenv" field found relative to the returning
	// component.
	fld.setValue(env.getName());
	AdfUtil.addPartialTarget(fld);
	envId = env.getID();
	testProerpties.setEnvID(envId);
	// envId is now above zero, so the default URL setting is taken from this environment's web
	// appliance.
	selectDefaultReplaceurlSettig();
	}
	
	// This method should be called after user selects system from target selector and presses OK. 
	public void returnFromOldTargetSelector(ReturnEvent returnEvent)
	{
		HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();

		TargetSelectorUIBean targetSelector = (TargetSelectorUIBean)returnEvent.getReturnValue();
		// A null return value or an empty selection leaves every field unchanged.
		if ( targetSelector == null ) { 
			return ;
		}
		List<TargetSelectorTarget> targets = targetSelector.getSelectedTargets(); 
		
		if (targets == null || targets.isEmpty()) {
			return;
		}
		TargetSelectorTarget systemTarget = null;
		if ( targets != null && !targets.isEmpty()) { 
			// Only the first selected target is used, even if the selector returned several.
			systemTarget = targets.get(0);
			systemName = systemTarget.getTargetName();
			systemType = systemTarget.getTargetType();
			testProerpties.setSystemType(systemType);
			testProerpties.setSystemName(systemName);
			testProerpties.setEnvID(-1);
			// Both GUIDs are cleared before updateSystem, which sets the system GUID again from
			// the new name and type; the server GUID stays null until a component is picked in
			// systemvalueChangeListener.
			testProerpties.setSystemGuid(null); //clear the systemGuid to reflect new change
			testProerpties.setServerGuid(null); //clear the serverGuid to reflect new change
			selectedsystemname = ""; //Clear the server name to reflect new change
		    updateSystem();				 
		}
		// With the server name cleared, the default URL falls back to the host of the whole
		// system.
		selectDefaultReplaceurlSettig();		
		if ( system != null && system.getTargetComponents().size()>0 )
 			setRenderTable(true);
 		else
 			setRenderTable(false);

		UIComponent comp = returnEvent.getComponent();
		RichInputText fld = getRichTestOldenv();
		// targets is known to be non-null and non-empty here.
		fld.setValue(targets.get(0).getTargetName());
		RequestContext.getCurrentInstance().addPartialTarget(fld);
		AdfUtil.addPartialTarget(fld);
		// Collapsing every disclosed row keeps the tree from showing rows that belonged to the
		// previous system.
		getSystemComponentTreeTable().getDisclosedRowKeys().clear();
		AdfUtil.addPartialTarget(getSystemComponentTreeTable());
		getRichTestOldenvtype().setValue(systemTarget.getTypeDisplayName());
		AdfUtil.addPartialTarget(getRichTestOldenvtype());
		AdfUtil.addPartialTarget("emT:compTbl");
	}

	public void prepareAssetSelector(ActionEvent actionEvent) {
		InterPageMessageBean ipmBean_current = InterPageMessageBean.getCurrentInstance();
		// Passes the current driver type and single selection to the asset selector through the
		// inter-page message bean.
		ipmBean_current.getParams().put("TypeDriverTypeId", tdTypeId);
		ipmBean_current.getParams().put("TableSelectionMode", "single");
	}

	public void returnfromAssetSelector(ReturnEvent returnEvent)
	{
		returnEvent.getReturnValue();
		List<AssetTableRow> allAssets = null;
		AssetTableRow asset = null;
		allAssets = (List<AssetTableRow>)returnEvent.getReturnParameters().get("selectedtestasset");	
		// A cancelled or empty selection keeps the previous asset.
		if(allAssets == null || allAssets.size() == 0) {
			return;
		}
		asset = allAssets.get(0);
		selectedtestasset = asset;
		selectedtestassetid = asset.getAssetId();
		testAssetId = selectedtestasset.getAssetId();
		getTestassetNameText().setValue(selectedtestasset.getName());
		AdfUtil.addPartialTarget(getTestassetNameText());
		sRender = "show";
		assetUrn = selectedtestasset.getAssetUrn();
		setId(testAssetId); 
		// Non-custom assets with a URN have their URLs read from the scenario attachment; custom
		// assets or ones without a URN get one blank KEEP_SAME row.
		if (!isCustom && assetUrn != null) {
				//prepare url option according the url list			
				InputStream zipScn = null;
				ScenarioReader objReader = null;		
				try{
					zipScn = TAASSwlibManager.getCurrentAttachmentInputStream(assetUrn);			
					objReader = new ScenarioReader();
					// Each URL found in the scenario becomes one ReplaceUrlSetting row in the URL
					// table.
					List<ReplaceUrlSetting> urlList = objReader.readUrls(zipScn);				             
		 			setUrlList(urlList);			
				}
				catch(AssetMgmtException asmgmt){
						// On an asset error the message is shown and the method returns before the
						// option and refresh values below are updated.
						TcUiMsgUtil.displayErrowMessage(asmgmt.getMessage());
						return;
				}
				finally{
					// The attachment stream is closed in finally so it is released on both success
					// and failure; a close error is only logged.
					if(zipScn != null){
						try{
							zipScn.close();
						}catch(IOException ioe){
							logger.severe("An error encountered while closing the attachment stream",ioe);
						}
					}
				}           
		}
		else{
				ReplaceUrlSetting objUrlSetting=null; 
				objUrlSetting  = ReplaceUrlSetting.create(" ", " ", ReplaceUrlSetting.ReplacementType.KEEP_SAME);
				List<ReplaceUrlSetting> urlList = new ArrayList<ReplaceUrlSetting>();
				urlList.add(objUrlSetting);	
				setCustomUrlOption(ReplaceUrlSetting.ReplacementType.KEEP_SAME.toString());
				setCustomUrlValue("");
	 			setUrlList(urlList);
		}
		// A new random refreshValue changes a bound value so that dependent parts of region
		// "emT:psl1" pick up the new asset.
		setOption("1");
		setrefreshValue(String.valueOf(Math.random()));  
		AdfUtil.addPartialTarget("emT:psl1");  
	}
	
	public void prepareTargetSelector(ActionEvent actionEvent) {
		ArrayList<String> filterTypes = new ArrayList<String>();
		TargetUtil.prepareTargetSelectorUiBean(filterTypes, true);
	}
	
	public void systemvalueChangeListener(ValueChangeEvent valueChangeEvent) {
		// Each selected row in the system tree in turn becomes the current row; the last selected
		// one wins for both the server name and the server GUID.
		UIComponent comp = valueChangeEvent.getComponent();
		String id = comp.getId();
		RowKeySet rks = new RowKeySetImpl();
		TargetInfo si = null;

		CollectionModel model = (CollectionModel) systemComponentTreeTable.getValue();

		Iterator selection = systemComponentTreeTable.getSelectedRowKeys().iterator();
		Object index = systemComponentTreeTable.getRowKey();
		while(selection.hasNext()){
			Object rowKey = selection.next();		      
			systemComponentTreeTable.setRowKey(rowKey);
			si = (TargetInfo) systemComponentTreeTable.getRowData();
			selectedsystemname = si.getTargetName();

			try{
		    	// A failed GUID lookup is only logged, so the server GUID keeps its previous value
		    	// while the server name already shows the new row.
		    	testProerpties.setServerGuid(TargetInfoUtil.getTargetGuid(si.getTargetName(), si.getTargetType()) );
		    }
		    catch(Exception e)
		    {
				logger.severe("An error encountered while fetching target details",e);
			}
		} 

		// Recomputes the default URL so it points at the host of the newly picked server.
		selectDefaultReplaceurlSettig();
	} 
	
	public void valueChangeListener(ValueChangeEvent valueChangeEvent) {
		UIComponent comp = valueChangeEvent.getComponent();
		String id = comp.getId();
	
		// The three radio buttons share this listener and are told apart by component id; each
		// branch acts only when its radio becomes selected, so deselection events of the other
		// radios do nothing.
		if("tenv".equals(id))
		{
 			boolean bResult = ((RichSelectBooleanRadio)comp).isSelected();
			if(bResult)
			{
			    // Switching to a new environment empties the system tree and clears the system
			    // fields, so no system GUID from the old choice is saved.
			    deleteAllrows(systemComponentTreeTable);
				showTargetSelector = true;
				showOldTargetSelector = false;
				testProerpties.setEnvInstance(true);
				testProerpties.setOldEnvInstance(false);
			    testProerpties.setSystemGuid(null);
			    testProerpties.setSystemName(null);
			    testProerpties.setSystemType(null);
			    selectedsystemname = "";
			    selectDefaultReplaceurlSettig();
			    AdfUtil.addPartialTarget(getUrltable());
				AdfUtil.addPartialTarget("emT:tselenv");
				AdfUtil.addPartialTarget("emT:toldEnv");
				AdfUtil.addPartialTarget("emT:fo13");
				
				getRichTestOldenv().setValue("");
				getRichTestenv().setValue("");
				getRichTestOldenvtype().setValue("");
				AdfUtil.addPartialTarget(getRichTestOldenvtype());
				AdfUtil.addPartialTarget(getRichTestOldenv());
				AdfUtil.addPartialTarget(getRichTestenv());
				if(systemComponentTreeTable.getDisclosedRowKeys() != null)
					systemComponentTreeTable.getDisclosedRowKeys().clear();
				setRenderTable(false);
				AdfUtil.addPartialTarget(systemComponentTreeTable);
				AdfUtil.addPartialTarget("emT:compTbl");
				AdfUtil.addPartialTarget(getTestNewEnv());
				AdfUtil.addPartialTarget(getTestoldEnv());
			}
		}
		if("toldEnv".equals(id)) 
		{
 			boolean bResult = ((RichSelectBooleanRadio)comp).isSelected();
 			if(bResult)
			{
				showOldTargetSelector = true;
				showTargetSelector = false;
				testProerpties.setEnvInstance(false);
				// -1 stops selectDefaultReplaceurlSettig from using a previously picked
				// environment's appliance.
				envId = -1;
				testProerpties.setOldEnvInstance(true);
				selectDefaultReplaceurlSettig();
				setApplianceVisible(false);
				AdfUtil.addPartialTarget(getUrltable());
				AdfUtil.addPartialTarget("emT:tselenv");
				AdfUtil.addPartialTarget("emT:f13");
				AdfUtil.addPartialTarget("emT:toldEnv");
				AdfUtil.addPartialTarget("emT:fo13");
				
				getRichTestOldenv().setValue("");
				getRichTestenv().setValue("");
				AdfUtil.addPartialTarget(getRichTestOldenv());
				AdfUtil.addPartialTarget(getRichTestenv());
				getRichTestOldenvtype().setValue("");
				AdfUtil.addPartialTarget(getRichTestOldenvtype());
				
				AdfUtil.addPartialTarget(getTestNewEnv());
				AdfUtil.addPartialTarget(getTestoldEnv());
			}
		}
		if("noEnvsel".equals(id)) 
		{
 			boolean bResult = ((RichSelectBooleanRadio)comp).isSelected();
 			if(bResult)
			{
				// The no-environment choice clears both the environment and the system data, so
				// the URL setting falls back to KEEP_SAME.
				deleteAllrows(systemComponentTreeTable);
				showOldTargetSelector = false;
				showTargetSelector = false;
				testProerpties.setEnvInstance(false);
				envId = -1;
				testProerpties.setOldEnvInstance(false);
				testProerpties.setNoEnvInstance(true);
			    testProerpties.setSystemGuid(null);
			    testProerpties.setSystemName(null);
			    testProerpties.setSystemType(null);
			    selectedsystemname = "";
			    selectDefaultReplaceurlSettig();
			    setDisableCustomUrl(true);
			    setApplianceVisible(false);				
				AdfUtil.addPartialTarget(getUrltable());
				getRichTestOldenv().setValue("");
				getRichTestenv().setValue("");
				AdfUtil.addPartialTarget(getRichTestOldenv());
				AdfUtil.addPartialTarget(getRichTestenv());
				getRichTestOldenvtype().setValue("");
				AdfUtil.addPartialTarget(getRichTestOldenvtype());
				AdfUtil.addPartialTarget(getTestNewEnv());
				AdfUtil.addPartialTarget(getTestoldEnv());
				AdfUtil.addPartialTarget("emT:tselenv");
				AdfUtil.addPartialTarget("emT:f13");
				AdfUtil.addPartialTarget("emT:toldEnv");
				AdfUtil.addPartialTarget("emT:fo13");
			}
		}
	}

	public void tdTypeValueChangeListener(ValueChangeEvent event) {
		// Any failure, such as a null or non-numeric new value, shows the CUSTOM_PARA_VALIDATION
		// message and leaves tdTypeId unchanged.
		try {
			String selectedValue = null;
			selectedValue= event.getNewValue().toString();
			tdTypeId =	Long.parseLong(selectedValue);	
			// sRender is reset to an empty string, which is neither "show" nor "none".
			setRender("");
			getTestSubTypeList().setValue(tdTypeId);
		} catch (Exception e) {
			TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
					"CUSTOM_PARA_VALIDATION", TcUiMsgUtil.getString("TESTASSET"));
			
		}
	}
	
	/**
	 * Returns a placeholder name for the selected test asset.
	 * @return a fixed placeholder name
	 */
	public String getSelectedTestassetName() {

		return "Testing Asset Name";
	}
	
	/**
	 * Indicates whether the current page is in edit mode or not.
	 * @return  TRUE if the page is on edit mode;
	 *          FALSE otherwise
	 */
	public boolean isInEditMode() {
		return inEditMode;
	}
	
	public void setTargetSelector(boolean value) {
		showTargetSelector = value;
	}
	
	public boolean getTargetSelector(){
		return showTargetSelector;
	}
	
	public void setOldTargetSelector(boolean value) {
		showOldTargetSelector = value;
	}
	
	public boolean getOldTargetSelector(){
		return showOldTargetSelector;
	}

	public void setDriverSelector(boolean value) {
		showDriverSelector = value;
	}
	
	public boolean getDriverSelector(){
		return showDriverSelector;
	}

	private void refreshTestassetNameText( ) {
		AdfUtil.addPartialTarget(getTestassetNameText());
	}
	
	public void setTestassetNameText(RichInputText testassetNameText) {
		this.testassetNameText = testassetNameText;
	}

	public RichInputText getTestassetNameText() {
		return testassetNameText;
	}

	public void setRichTestName(RichInputText testName) {
		this.testName = testName;
	}
	
	public RichInputText getRichTestName() {
		
		return testName;
	}
	
	public RichSelectOneChoice getTestSubTypeList(){
		return testSubTypeList; 
	} 	
	
	public void setTestSubTypeList(RichSelectOneChoice value){
		testSubTypeList = value;
	}
	
	public RichSelectOneChoice getCustomUrlOptionList(){
		return urlTypeList; 
	} 	
	
	public void setCustomUrlOptionList(RichSelectOneChoice value){
		urlTypeList = value;
	}	
	
	public void setCustomUrlTextValue(RichInputText customUrlTextValue) {
		this.customUrlTextValue = customUrlTextValue;
	}

	public RichInputText getCustomUrlTextValue() {
		return customUrlTextValue;
	}	

	public void setRichTestDesc(RichInputText testDesc) {
		this.testDesc = testDesc;
	}

	public RichInputText getRichTestDesc() {
		return testDesc;
	}	
	public void setRichTestenv(RichInputText testEnv) {
		this.testEnv = testEnv;
	}

	public RichInputText getRichTestenv() {
		return testEnv;
	}

	public void setRichTestOldenv(RichInputText testEnv) {
		this.testoldEnv = testEnv;
	}

	public RichInputText getRichTestOldenv() {
		return testoldEnv;
	}
	
	public void setRichTestOldenvtype(RichOutputText testEnv) {
		this.testoldEnvtype = testEnv;
	}

	public RichOutputText getRichTestOldenvtype() {
		return testoldEnvtype;
	}	
	
	public void setRichTestDrvtype(RichOutputText textDrvType) {
		this.textDrvType = textDrvType;
	}

	public RichOutputText getRichTestDrvtype() {
		return textDrvType;
	}

	public void setTestNewEnv(RichSelectBooleanRadio newenv) {
		this.newenv = newenv;
	}

	public RichSelectBooleanRadio getTestNewEnv() {
		return newenv;
	}

	public void setTestoldEnv(RichSelectBooleanRadio oldenv) {
		this.oldenv = oldenv;
	}

	public RichSelectBooleanRadio getTestoldEnv() {
		return oldenv;
	}	

	public void setRender(String sRender) {
		this.sRender = sRender;
	}
	
	public String getRender(){
		return sRender;
	}

	public void setTestProperties(TaasTestForm testProperties) {
		this.testProerpties = testProperties;
	}
	
	public TaasTestForm getTestProperties(){
		return testProerpties;
	}
	
	/**
	 * Replaces urlList with a single row built from the chosen option and the text value. A null
	 * text value is treated as empty.
	 */
	public void customurlchange(ValueChangeEvent valueChangeEvent)
	{
		RichSelectOneChoice obj = (RichSelectOneChoice) AdfUtil.findComponent("emT:coptid");
		String selValue = obj.getValue().toString();		
	    RichInputText rcomp = (RichInputText) AdfUtil.findComponent("emT:cunewurl");

	    ReplaceUrlSetting objUrlSetting=null; 
	    String selNewValue = (rcomp.getValue() == null)?"":rcomp.getValue().toString();
	    // ReplacementType.valueOf throws IllegalArgumentException unless the choice value names
	    // one of its constants exactly.
	    objUrlSetting  = ReplaceUrlSetting.create("", selNewValue, ReplaceUrlSetting.ReplacementType.valueOf(selValue));
	    urlList = new ArrayList<ReplaceUrlSetting>();
   	 	urlList.add(objUrlSetting);  
	}
	
	
	public void customvalueChangeListener(ValueChangeEvent valueChangeEvent)
	{
		 
		UIComponent comp = valueChangeEvent.getComponent();
		String id = comp.getId();
		// Handles the URL option choice of custom flows; optionvalueChangeListener does the same
		// for the URL table of OLT flows.
		if("coptid".equals(id))
		{
			RichSelectOneChoice obj = (RichSelectOneChoice) AdfUtil.findComponent("emT:coptid");
			String selValue = obj.getValue().toString();	
		    RichInputText rcomp = (RichInputText) AdfUtil.findComponent("emT:cunewurl");
		    
		    // KEEP_SAME needs no new URL, so the field is emptied and disabled.
		    if( selValue.equals(ReplaceUrlSetting.ReplacementType.KEEP_SAME.toString()) )
		    {
				rcomp.setValue("");
				setDisableCustomUrl(true);
				rcomp.setDisabled(true);
		    	AdfUtil.addPartialTarget(rcomp);	   
		    }
		    else if(selValue.equals(ReplaceUrlSetting.ReplacementType.FROM_APPLIANCE.toString()) ){
		    	try
		    	{
		    		// FROM_APPLIANCE takes its value from the environment's appliance through
		    		// selectDefaultReplaceurlSettig; an error there shows the TEST_APPLIANCE_NAME
		    		// message.
		    		selectDefaultReplaceurlSettig();
		    		rcomp.setDisabled(true);
		    		 AdfUtil.addPartialTarget(rcomp);
		    	}
		    	catch(Exception e)
		    	{
					TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"TEST_APPLIANCE_NAME",TcUiMsgUtil.getString("TEST"));
		    	}		    	
			}
		    else if(selValue.equals(ReplaceUrlSetting.ReplacementType.SPECIFIED.toString()) ){
				// With an existing system the specified URL is prefilled with the system or server
				// host; otherwise the user types it into the now enabled field.
				if(showOldTargetSelector == true)
				{
					selectDefaultReplaceurlSettig();
				}
		    	else
		    	{
					rcomp.setValue("");
					rcomp.setDisabled(false);
			    	AdfUtil.addPartialTarget(rcomp);
				}
		    }
		}
	}
	
	public void optionvalueChangeListener(ValueChangeEvent valueChangeEvent)
	{
		 
		UIComponent comp = valueChangeEvent.getComponent();
		String id = comp.getId();
		// Same rules as customvalueChangeListener, but for the controls inside table "emT:urltb",
		// and the SPECIFIED branch also clears the disableCustomUrl flag.
		if("optid".equals(id))
		{
			RichSelectOneChoice obj = (RichSelectOneChoice) AdfUtil.findComponent("emT:urltb:optid");
			String selValue = obj.getValue().toString();	
		    RichInputText rcomp = (RichInputText) AdfUtil.findComponent("emT:urltb:idnewurl");
		    
		    
		    if( selValue.equals(ReplaceUrlSetting.ReplacementType.KEEP_SAME.toString()) )
		    {
				setDisableCustomUrl(true);
				rcomp.setDisabled(true);
				rcomp.setValue("");
		    	AdfUtil.addPartialTarget(rcomp);	   
		    }
		    else if(selValue.equals(ReplaceUrlSetting.ReplacementType.FROM_APPLIANCE.toString()) ){
		    	try
		    	{
		    		rcomp.setDisabled(true);
		    		selectDefaultReplaceurlSettig();
			    	AdfUtil.addPartialTarget(rcomp);
		    	}
		    	catch(Exception e)
		    	{
					TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"TEST_APPLIANCE_NAME",TcUiMsgUtil.getString("TEST"));
		    	}		    	
			}
		    else if(selValue.equals(ReplaceUrlSetting.ReplacementType.SPECIFIED.toString()) ){
		    	if(showOldTargetSelector == true)
		    	{
		      		selectDefaultReplaceurlSettig();
		       	}
		    	else
		    	{
					rcomp.setValue("");
					rcomp.setDisabled(false);
					setDisableCustomUrl(false);
			    	AdfUtil.addPartialTarget(rcomp);
		    	}
		    }
		}
	}		
	    
	public TreeModel getSystemTreeTableData() 
	{
		TargetInfo systemInfo = getSystem();
		// A missing system gives an empty list, so the tree shows no rows and the table is hidden.
		List<TargetInfo> systemComponents = (systemInfo != null ? systemInfo.getTargetComponents() : new ArrayList<TargetInfo>());
	
		// ChildPropertyTreeModel reads each row's children from its "targetComponents" property,
		// so the tree nests components to any depth.
		TreeModel model = new ChildPropertyTreeModel(systemComponents, "targetComponents");
		if(systemComponents.size() > 0)
			setRenderTable(true);
		else
			setRenderTable(false);
		return model;
	}
	

	public TargetInfo getSystem() {
		
			// Loads the system lazily on first access; updateSystem leaves it null while the
			// system name or type is unknown.
			if (system == null){
 				updateSystem();
		}

		return system;
	}	

	public boolean validateAsset(){
		
		return false;
	}
		
	public boolean validateUrlFromTable(RichTable rt){

		String sResult = null;		
		List<ReplaceUrlSetting> urllist = null;
		RowKeySet rks = new RowKeySetImpl();
		// OLT flows validate the rows held by the bound table, custom flows the single row in
		// urlList.
		if(!isCustom)
			urllist = (ArrayList<ReplaceUrlSetting>)rt.getValue();
		else
			urllist = urlList;
		// Accepts a host of letters and digits with dot-separated labels, hyphen groups inside
		// labels and an optional port of one to five digits; for example "host1.lab:8080" matches.
		String pattern = new String("^[a-zA-Z0-9]+([\\-]+[a-zA-Z0-9]{2,})*([\\-]+[a-zA-Z0-9])?([\\.][a-zA-Z0-9]+([\\-]+[a-zA-Z0-9]+)?)*([:][0-9]{1,5})?$");

 		// Returns true on the first invalid row; each valid row's setting string is stored in
 		// testProerpties, so for several rows the last one is kept.
 		for (int index = 0; index < urllist.size(); index++) {
			ReplaceUrlSetting obj = urllist.get(index);
			// A KEEP_SAME row without a new URL is accepted at once and any later rows are not
			// checked.
			if((obj.getNewUrl() == null) && obj.getReplaceType().equals("KEEP_SAME")){
				testProerpties.setUrl( obj.getSettingStr());
				return false;
 			}
			// FROM_APPLIANCE with no new URL means no appliance name was found, so this is
			// reported as an error.
			if((obj.getNewUrl() == null) && obj.getReplaceType().equals("FROM_APPLIANCE")){
				TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"TEST_APPLIANCE_NAME",TcUiMsgUtil.getString("TEST"));
				return true;
			}	
			if(obj.getReplaceType().equals("SPECIFIED")){
				// The last "|"-separated token of the setting string is taken as the new URL to
				// test against the pattern.
				StringTokenizer stkn = new StringTokenizer(obj.getSettingStr(),"|");
				String newUrl = new String("");
				while(stkn.hasMoreTokens())
					newUrl = stkn.nextToken();
				if(!Pattern.matches(pattern,newUrl)){
					TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"SPECIFIED_URL_VALIDATION",TcUiMsgUtil.getString("TEST"));
					return true;
				}
 
				// if user has replacement type as 'SPECIFIED' and leaves the text box as blank in any row
				if(obj.getNewUrl() == null){
					TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"URL_VALIDATION",TcUiMsgUtil.getString("TEST"));
					return true;
				}
			}
			testProerpties.setUrl( obj.getSettingStr());
 		}
 		return false;
	}
		
	public boolean validateDetails(){
		String sValue = null;
		boolean cResult;
		// The new-environment radio's value must be non-null here, since toString is called on it
		// unchecked.
		boolean bResult = Boolean.valueOf(getTestNewEnv().getValue().toString());
		if(bResult){
			sValue = (getRichTestenv().getValue() == null)?"":getRichTestenv().getValue().toString();
	
			if((sValue != null) && sValue.isEmpty()){
				TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"VALID_ENV",TcUiMsgUtil.getString("TEST"),"");
				return true;
			}
		}
		// A null value on the existing-system radio counts as not selected.
		cResult = (getTestoldEnv().getValue() == null)?false:Boolean.valueOf(getTestoldEnv().getValue().toString());
		if(cResult){
			sValue = (getRichTestOldenv().getValue() == null)?"":getRichTestOldenv().getValue().toString();
			if((sValue != null) && sValue.isEmpty()){
					TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"VALID_EXIST_ENV",TcUiMsgUtil.getString("TEST"),"");
					return true;
			}
		}
		if(getTestDriver().getValue() == null)
			{
				TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"VALID_TEST_DRIVER",TcUiMsgUtil.getString("TEST"),"");
				return true;
			}
		else{
			long tdValue = (Long) getTestDriver().getValue();
			// A driver value of -1 is rejected the same way as no value at all.
			if(tdValue == -1){
				TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"VALID_TEST_DRIVER",TcUiMsgUtil.getString("TEST"),"");
				return true;
			}
		}
		
		return false;
	}
	
	/*checking name validation and asset selection*/
	public boolean validateNameInput(){
		
		String name="";
		// A missing name component is reported as an empty name.
		if(getRichTestName() == null){
			TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"TEST_VAL_NAME",TcUiMsgUtil.getString("TEST"),name);
			return true;
		}
		name = (getRichTestName().getValue() == null)?"":getRichTestName().getValue().toString();
		
		if((name == null) || name.isEmpty()){
			TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"TEST_VAL_NAME",TcUiMsgUtil.getString("TEST"),name);
			return true;
		}
		
		TestConsoleSearchManager tcSearchMgr = new TestConsoleSearchManager();
		BasicSearchCriterion rtnObj= new BasicSearchCriterion();
		List<Test> tests = new ArrayList<Test>();
		// The search is by name only; the loop below makes the match case-insensitive, so "Load1"
		// and "LOAD1" collide.
		BasicSearchCriterion.SearchItem nameItem = rtnObj.new SearchItem();
		nameItem = rtnObj.new SearchItem();
		nameItem.setBindingName("NAME");
		nameItem.setValue(name);
		rtnObj.setSelectedSearchItem(nameItem);
		List<Test> duplicateTests = null;
		try{
			// A failed search is ignored and the duplicate check is skipped.
			duplicateTests = tcSearchMgr.listTests(rtnObj);
		}catch(Exception e){
		}
	
		// Edit mode skips the duplicate check so a test can keep its own name.
		if (duplicateTests != null && (!inEditMode)){
			for(Iterator<Test> testIterator = duplicateTests.iterator();testIterator.hasNext();){			
				Test testObj = testIterator.next();
				if(testObj.getName().equalsIgnoreCase(name)){
					TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"DUPLICATE_TEST_NAME",name, TcUiMsgUtil.getString("TEST"),name);
					return true;
				}
			}
		}
		
		// A custom test needs a driver type above zero, chosen through the sub-type list or
		// getTdTypeList.
		if(isCustom() && tdTypeId <= 0){
			TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"TEST_ASSET_DRIVER_TYPE",TcUiMsgUtil.getString("TESTASSET"),name);
			return true;
		}
		if((getTestassetNameText() == null)){
			TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"TESTASSET_VAL_NAME",TcUiMsgUtil.getString("TEST"),name);
			return true;
		}
		// The asset name field is filled only by returnfromAssetSelector, so an empty field means
		// no asset was picked.
		boolean value =  StringUtil.isNullOrEmpty(getTestassetNameText().getValue());
		if(value){
			TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"TESTASSET_VAL_NAME",TcUiMsgUtil.getString("TEST"),name);
			return true;
			}
		return false;
	
	}
	
	
	public void updateSystem() {
		try {
			// Both the system name and type are needed; until then the system and its GUID are
			// left unchanged.
			if (systemName != null && systemType != null) {
				// The selected server name is passed along with the system name and type when
				// building the component tree.
				system=TargetUtil.populateSystemTargetInfo(systemName,systemType,selectedsystemname);
				testProerpties.setSystemGuid(TargetInfoUtil.getTargetGuid(systemName, systemType));
  			}
		} catch (SystemException e) {
 			// Every failure shows the same ERR_RETRIEVING_SYSTEM_MEMBERS message and keeps the
 			// previous system.
 			TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"ERR_RETRIEVING_SYSTEM_MEMBERS",TcUiMsgUtil.getString("TRIAL"));
		} 
		catch (SQLException ex) {
			TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"ERR_RETRIEVING_SYSTEM_MEMBERS",TcUiMsgUtil.getString("TRIAL"));
		}
		catch(Exception e){
			TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"ERR_RETRIEVING_SYSTEM_MEMBERS",TcUiMsgUtil.getString("TRIAL"));
		}
	}
	

	public void setSystemComponentTreeTable(RichTreeTable systemComponentTreeTable) {
		this.systemComponentTreeTable = systemComponentTreeTable;
	}

	public RichTreeTable getSystemComponentTreeTable() {
		return systemComponentTreeTable;
	}	
	
	public String nextStep(){
		return 	sStep; 
	}

	
	public void setTestDriver(RichSelectOneChoice value) {
    	td = value;
    }

    public RichSelectOneChoice getTestDriver(){
    	return td;	
    }    
    
	public boolean validateSystemDetails(){
		boolean sResult = false;
		if(testProerpties.getSystemGuid() != null)
		{
			// Returns true for a null or empty system GUID, after showing VALID_SELECT_ENV; any
			// other value passes.
			if(testProerpties.getSystemGuid() != null && "".equals(testProerpties.getSystemGuid())){
				TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"VALID_SELECT_ENV",TcUiMsgUtil.getString("TEST"));
				sResult = true;
 			}
			else
			 return sResult;	
		}
		else
		{
			TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,"VALID_SELECT_ENV",TcUiMsgUtil.getString("TEST"));
			sResult = true;
		}
		return sResult;
 	}
	
     //Trinidad Tree table select all  rows
	public void selectAllRowsInTable(RichTreeTable webappTable) {
		// Builds a selection holding each top-level row whose TargetInfo is marked selected, then
		// replaces the table's selection with it.
		RowKeySet rks = new RowKeySetImpl();
		CollectionModel model = (CollectionModel) webappTable.getValue();
 		int rowcount = model.getRowCount();
		for (int rowIndex = 0; rowIndex < rowcount; rowIndex++) {
			webappTable.setRowIndex(rowIndex);
			TargetInfo si = (TargetInfo) webappTable.getRowData();
			if (si.isSelected()) {
				Object key = webappTable.getRowKey();
				rks.add(key);
			 }
		}
		webappTable.setSelectedRowKeys(rks);
	}
  
   // Returns the first url setting and updates the new-url field's state to match it
	public List<ReplaceUrlSetting>  getUrlList() {
		List<ReplaceUrlSetting> objUrl = new ArrayList<ReplaceUrlSetting>();
		if(urlList != null){
			objUrl.add(urlList.get(0));
     		ReplaceUrlSetting objUrlSetting=urlList.get(0); 
			// Side effect: the table's new-URL field is disabled for KEEP_SAME and enabled for
			// SPECIFIED, matching the first row.
			RichInputText rcomp = (RichInputText) AdfUtil.findComponent("emT:urltb:idnewurl");
			if(objUrlSetting.getReplaceType().equals("KEEP_SAME")){
				rcomp.setDisabled(true);
		    	AdfUtil.addPartialTarget(rcomp);	   
			}
		    else if(objUrlSetting.getReplaceType().equals("FROM_APPLIANCE")){
		    	AdfUtil.addPartialTarget(rcomp);
			}
		    else if(objUrlSetting.getReplaceType().equals("SPECIFIED")){
				rcomp.setDisabled(false);
		    	AdfUtil.addPartialTarget(rcomp);
			}
		 }
 		return objUrl;
	}

	public void setUrlList(List<ReplaceUrlSetting> urlList) {
		this.urlList = urlList;
	}
    
    // Trinidad tree table utility method. Delete all rows.
    
	public void deleteAllrows(RichTreeTable webappTable) {
		RowKeySet rks = new RowKeySetImpl();
		CollectionModel model = (CollectionModel)webappTable.getValue();
	    int rowcount = model.getRowCount();
		for (int rowIndex = 0; rowIndex < rowcount; rowIndex++) {
			
			// Each removal shifts the remaining rows up, so row 0 is read and removed rowcount
			// times; the wrapped data must be a modifiable Collection.
			webappTable.setRowIndex(0);
		    TargetInfo si = (TargetInfo) webappTable.getRowData();
			((Collection) model.getWrappedData()).remove(si);

		}
		AdfUtil.addPartialTarget(webappTable);
 	}

	
	
	public ArrayList<SelectItem> getTestDriverList() throws TestConsoleException{

		
		ArrayList<SelectItem> driverlist = new ArrayList<SelectItem>();
		// In create mode the first driver becomes the default when none is chosen yet (id 0 or
		// less); in edit mode the saved driver id is kept.
		List<TestDriver> tdList = TestDriverManager.getInstance().listTestDriver(tdTypeId);
		for(int rowIndex = 0; rowIndex < tdList.size(); rowIndex++) { 
			if(rowIndex  == 0)
 				if(!inEditMode)
					if(getTestProperties().getTestDriverID() <= 0 )
						getTestProperties().setTestDriverID(tdList.get(rowIndex).getId());
			driverlist.add(new SelectItem(tdList.get(rowIndex).getId(),tdList.get(rowIndex).getName()));
		}	
	  return 	driverlist;
	}	 
	
	public ArrayList<SelectItem> getTdTypeList() throws Exception{
		// In create mode the first CUSTOM driver type is picked when none is set, and it is also
		// pushed into the sub-type list so the page shows it.
		ArrayList<SelectItem> tdTypeList = TestDriverTypeUiUtil.getTdTypeList("CUSTOM");
		if(tdTypeList.size() >=1 && !inEditMode){
			SelectItem obj= tdTypeList.get(0);
			if(tdTypeId <= 0){
				long id = (Long)obj.getValue();
				tdTypeId= id;
				getTestSubTypeList().setValue(id);
			}
		}
		  return 	tdTypeList;
		} 		
	
	private TestAsset getTestAsset(long id) throws TestConsoleException {
		TestAsset asset = null;
		// The manager is chosen from the asset id, so each id reaches the manager for its own test
		// type.
		TestConsoleManager tcMgr =  TestConsoleManager.getInstanceByTestAssetId(id);
		asset = tcMgr.getTestAsset(id);
		return asset;
	}

	private Test getTest(long id) throws TestConsoleException {
		Test test = null;
		// The manager is chosen from the test id, as in getTestAsset.
		TestConsoleManager tcMgr =  TestConsoleManager.getInstanceByTestId(id);
		test = tcMgr.getTest(id);
		return test;		
	}
	
	private Test getTestFromProps() throws TestConsoleException{
		Test test = null;
		// Edit mode starts from the stored test so properties this page does not set are kept;
		// create mode builds a new object whose class follows tdTypeId.
		if (inEditMode)
			test = getTest(getTestIdTaskFlowParameter());
		else{
			try{
				test = TestConsoleFactory.createTestObject(TestDriverTypeUiUtil.getTestTypeId(tdTypeId));
			}catch(Exception e){
				logger.severe("The class required to create Test object is not registered. Test Driver Type ID: "+tdTypeId,e);
				// A type with no registered class is logged and rethrown as a TestConsoleException
				// with code 10.
				throw new TestConsoleException(10,e);
			}
			test.setOwner(EMExecutionContext.getExecutionContext().getEMUser());
		}
			test.setName(testProerpties.getName());
			test.setDescription(testProerpties.getDescription());
			// A test saves either an environment id or system and server GUIDs: the unused GUIDs
			// are set to null, and the unused ENVIRONMENT_ID key is removed from the property map.
			if(!showOldTargetSelector)
			{
				test.setEnvironmentId(testProerpties.getEnvID());
				test.setProperty("SYSTEM_GUID", null);
			 	test.setProperty("SERVER_GUID", null);
			}
		    else
		    {
		    	if(test.getMap().containsKey("ENVIRONMENT_ID"))
		    		test.getMap().remove("ENVIRONMENT_ID");
		    	test.setProperty("SYSTEM_GUID", testProerpties.getSystemGuid() );
		    	test.setProperty("SERVER_GUID", testProerpties.getServerGuid());
		    }
			test.setTestDriverTypeId(tdTypeId);
			test.setAssetId(selectedtestassetid);
			// The URL setting string comes from validateUrlFromTable, which processSubmit calls
			// before this method.
			test.setProperty("OLT_REPLACE_URL", testProerpties.getUrl());
			test.setProperty("DRIVER_ID", testProerpties.getTestDriverID());
			test.setLastModified(new Date());
			return test;
	}
	
	private void addTest(Test objTest) throws TestConsoleException{
		if(!inEditMode){	
			// The cast must match the Test created in getTestFromProps: custom flows use
			// CustomTest, all others OltTest.
			if(isCustom()){
				CustomTestConsoleManager customMgr = new CustomTestConsoleManager();
				customMgr.createTest((CustomTest)objTest);
			}else{
				OltTestConsoleManager customMgr = new OltTestConsoleManager();
				customMgr.createTest((OltTest)objTest);
			}	
		}else{
			// Updates need the id from the page-flow parameter, since the form does not carry it.
			objTest.setTestId(getTestIdTaskFlowParameter());
			if(isCustom()){
			CustomTestConsoleManager customMgr = new CustomTestConsoleManager();
				customMgr.updateTest((CustomTest)objTest);
			}else{
				OltTestConsoleManager customMgr = new OltTestConsoleManager();
				customMgr.updateTest((OltTest)objTest);
			}
		}
		// testId is read from objTest after the manager call.
		setTestId(objTest.getTestId());
	}

	private void selectDefaultReplaceurlSettig(){
		 
		// Custom flows use standalone URL controls, OLT flows the controls in the URL table.
		String strComp = isCustom?"emT:cunewurl":"emT:urltb:idnewurl";
		String strChoice = isCustom?"emT:coptid":"emT:urltb:optid";
		RichInputText rcomp = (RichInputText) AdfUtil.findComponent(strComp);
		RichSelectOneChoice urlchoice =  (RichSelectOneChoice) AdfUtil.findComponent(strChoice);
		
		// KEEP_SAME with an empty value is the default when there is neither an environment nor a
		// system.
		ReplaceUrlSetting.ReplacementType typeToSet = ReplaceUrlSetting.ReplacementType.KEEP_SAME;
		String valToSet="";
		setDisableCustomUrl(true);
		String systemGuid = testProerpties.getSystemGuid();
		String webServerName = selectedsystemname; 
		// A new environment takes precedence over an existing system; only an appliance name that
		// is not empty gives FROM_APPLIANCE.
		if(envId > 0){
			
			String sApplianceName = null;
			try{
				EnvironmentManager objMgr = EnvironmentManager.getInstance();
				Environment envObj =  objMgr.getEnvByID(envId);
				sApplianceName = envObj.getWebAppliance();
				
			}	catch(Exception e) {
				logger.severe("An error encountered while fetching appliance name",e);
			}
				if(sApplianceName != null && !"".equals(sApplianceName)){
							 typeToSet = ReplaceUrlSetting.ReplacementType.FROM_APPLIANCE;
							 valToSet = sApplianceName;
					
						setApplianceVisible(true);
						setDisableCustomUrl(true);
						rcomp.setDisabled(true); 

				}
				else
				{
					
					setDisableCustomUrl(true);
					rcomp.setDisabled(true); 

				}
 		}  
		else if(systemGuid != null && !"".equals(systemGuid)){
			if(webServerName != null && !"".equals(webServerName) ){
 				TargetInfo si = (TargetInfo) systemComponentTreeTable.getRowData();
 				// If no row is current, the last of the selected rows is used, like in
 				// systemvalueChangeListener.
 				if(si == null){
					Iterator selection = systemComponentTreeTable.getSelectedRowKeys().iterator();
					Object index = systemComponentTreeTable.getRowKey();
					while(selection.hasNext()){
						Object rowKey = selection.next();		      
						systemComponentTreeTable.setRowKey(rowKey);
						si = (TargetInfo) systemComponentTreeTable.getRowData();
					}
				}
				String hostName = TargetInfoUtil.getTargetHostName(si.getTargetName(), si.getTargetType());
				 typeToSet = ReplaceUrlSetting.ReplacementType.SPECIFIED;
				 valToSet = hostName;
				 setDisableCustomUrl(false);
				 rcomp.setDisabled(false); 
  			}
			else{
				typeToSet = ReplaceUrlSetting.ReplacementType.SPECIFIED;
				valToSet = TargetInfoUtil.getTargetHostName(systemName, systemType);
				setDisableCustomUrl(false);
				rcomp.setDisabled(false); 

			}
		}  
		
		urlchoice.setValue(typeToSet.toString());
		// Clearing the submitted value and resetting first lets the new value show instead of what
		// the user last typed.
		rcomp.setSubmittedValue(null);
		rcomp.resetValue();
		rcomp.setValue(valToSet);
		
		if(urlList != null){
			ReplaceUrlSetting obj = urlList.get(0);
			if(obj != null){
			if(valToSet != null && valToSet.length() > 0)
			{
				// The original URL's text from its last colon is added to the host: for an
				// original URL ending in ":7001" and host "hostA" the value becomes "hostA:7001".
				int position = obj.getOrigUrl().lastIndexOf(":" );
				if(position > -1){
					valToSet += obj.getOrigUrl().substring(position);
					rcomp.setSubmittedValue(null);
					rcomp.resetValue();
					rcomp.setValue(valToSet);
				}
			}
				// urlList is rebuilt around the first row only, updated to the chosen type and
				// value; any other rows are dropped.
				urlList = new ArrayList<ReplaceUrlSetting>();
				obj.setReplaceType(typeToSet.toString());
				obj.setNewUrl(valToSet);
				urlList.add(obj);
			}
		}
		
       	AdfUtil.addPartialTarget(rcomp);
		// The table is also repainted for OLT flows so its row shows the new type and value.
		urlchoice.setValue(typeToSet.toString());
	 	AdfUtil.addPartialTarget(urlchoice);
		if(!isCustom)
				AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:urltb"));
		 
	}

	private boolean getCustomTaskFlowParameter(){
		boolean bResult = false;
		// Accepts a Boolean or a String; a String counts as true only for "true" in any case, and
		// any other type or a missing value gives false.
		Object value = (Object) AdfUtil.resolveVariable("pageFlowScope.Custom");
		if(value instanceof Boolean){
			Boolean param = (Boolean) AdfUtil.resolveVariable("pageFlowScope.Custom");
			if(param != null)
			bResult = (boolean) param;
			return bResult;
	 	}
		if(value instanceof String){
 			String temp = (String) value;
			bResult = Boolean.valueOf(temp);
			return bResult;
		}
			return false;
	}

	public TestAsset getTestAsset(){
		if(selectedtestasset != null){
			// Returns null while no asset has been selected or loaded.
			return selectedtestasset.getWrappedObject();
		}
		return null;
	}
	
	public Long getApplicationId() {
		Long id = null;
		if(selectedtestasset != null){
			// Null when no asset is selected.
			id =selectedtestasset.getWrappedObject().getApplicationId();
		}
		return id;
	}
	public void setRenderTable(boolean sRenderTable) {
		this.sRenderTable = sRenderTable;
	}

	public boolean isRenderTable() {
		return sRenderTable;
	}

	public void setOption(String option) {
		this.option = option;
	}

	public String getOption() {
		return option;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}

	public void setrefreshValue(String refreshValue) {
		this.refreshValue = refreshValue;
	}

	public String getrefreshValue() {
		return refreshValue;
	}
	
	public void setUrltable(RichTable urltable) {
		this.urltable = urltable;
	}

	public RichTable getUrltable() {
		return urltable;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public void setTestId(Long testId) {
		this.testId = testId;
	}

	public Long getTestId() {
		return testId;
	}
	
	public void setCustom(boolean isCustom) {
		this.isCustom = isCustom;
	}

	public boolean isCustom() {
		return isCustom;
	}
	public void setCustomUrlValue(String customUrlValue) {
		this.customUrlValue = customUrlValue;
	}

	public String getCustomUrlValue() {
		return customUrlValue;
	}	

	public void setCustomUrlOption(String customUrlOption) {
		this.customUrlOption = customUrlOption;
	}

	public String getCustomUrlOption() {
		return customUrlOption;
	}
	
	public void setDisableCustomUrl(boolean value) {
		this.disableCustomUrl = value;
	}

	public boolean isDisableCustomUrl() {
		return disableCustomUrl;
	}
	
	public void setApplianceVisible(boolean isApplianceVisible) {
		this.isApplianceVisible = isApplianceVisible;
	}

	public boolean isApplianceVisible() {
		return isApplianceVisible;
	}
	
	 public void onCancelClick(ClientEvent ce){

			// Queue the cancel button's action
			RichCommandButton button = (RichCommandButton)AdfUtil.findComponent("emT:cbcancel");
			ActionEvent actionEvent = new ActionEvent(button);
			actionEvent.queue();
	  }
	 
	 private void calculateNumberAgent(){
		int numAgent = 0;
		// The NA text is the default and stays when the estimate is 0 or fails.
		numberAgent = MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_CUSTOM_SUMMARY_RESULT_NA", null);
		try{
			// The context is set before the estimate and cleared in finally, so it is removed on
			// both success and error.
			TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
			// Needs a non-null driver value; a null value throws and takes the error path.
			long tdValue = (Long) getTestDriver().getValue();
			numAgent = (int) AgentEstimateUtil.getNumberofAgents(selectedtestassetid, tdValue);	
			if(numAgent != 0)
				numberAgent = ""+numAgent;
		 }catch(Exception ex){
 		  logger.severe("An error encountered while estimating Agent machines",ex);
		  String fullMessage = MessageUtil.getThrowableMessage(ex.getLocalizedMessage(), ex);
		  TcUiMsgUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, fullMessage, "");
		  return;
		 }finally{		 		 
				TaasContext.clearContext();
			}
	 }
	 public String getNumberAgent() {
		 // The estimate is recomputed on every read of the property.
		 calculateNumberAgent();
		 return numberAgent;
	 }

}
