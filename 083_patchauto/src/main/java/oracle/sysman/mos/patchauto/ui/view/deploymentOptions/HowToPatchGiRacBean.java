/*
 * Backs the page where a user chooses how Grid Infrastructure homes and the RAC and
 * single-instance database homes under them get patched: in place or out of place, rolling or
 * parallel, which targets move, and which destination home each source home uses. The deployment
 * option is held in a HowToPatchGIRACWrapper (_parser). refreshUi rebuilds that wrapper and
 * derives from it the tree-table rows, the counters, the summary text and the checkbox locking.
 * Each listener changes the wrapper, sends its toXML() to step.editDeploymentOption, and then
 * either puts the old value back into the UI control or refreshes the view, the unanswered
 * questions and the dependent components. init must run before any listener or getter that reads
 * _parser, because init is where the handler and the wrapper are first created.
 */
package oracle.sysman.mos.patchauto.ui.view.deploymentOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
import oracle.adf.view.rich.component.rich.layout.RichShowDetail;
import oracle.adf.view.rich.component.rich.output.RichMessage;
import oracle.adf.view.rich.component.rich.output.RichOutputText;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.PopupCanceledEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emInternalSDK.core.patch.util.ExaSystemUtil;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.bean.model.EMPatchAutoBeanInterface;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentOptionsStep;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.HowToPatchGiRacModel;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.MemberComponent;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.WhatToPatchModel;
import oracle.sysman.mos.patchauto.model.entities.BaseOracleHome;
import oracle.sysman.mos.patchauto.model.entities.UnAnsweredQuestion;
import oracle.sysman.mos.patchauto.model.enums.OHValidationCode;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.parsers.DeploymentOptionWrapperFactory;
import oracle.sysman.mos.patchauto.uifwk.parsers.HowToPatchGIRACWrapper;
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
 * This class acts as a bean executing all methods in How To Patch RAC and GI deployment option
 */
public class HowToPatchGiRacBean extends EMPatchAutoBeanInterface

{
	private String _planGuid = null;
	private String _planName = null;
	private PlanType planType = null;
	private MemberComponent _member = null;
	private EmPlanHandler _emPlanHandler = null;
	private TreeModel _whatToPatchData = null;
	private String _whatToPatchSummary = null;
	/**
	 * HAS and RAC database counters, reset and filled by initWhatToPatchData and read only by
	 * initWhatToPatchSummary, so the tree must be rebuilt before the summary is computed.
	 */
	private int _totalHasTargets = 0;
	private int _totalRacTargets = 0;
	private int _migratedHasTargets = 0;
	private int _migratedRacTargets = 0;
	private HowToPatchGiRacModel _rowData;
	/**
	 * Set by initDisabled: true when at most one entity is marked patch-migrate, so that the
	 * single remaining checked row is locked and the selection cannot become empty.
	 */
	private boolean _disableCheckBox = false;
	/**
	 * Parallel lists rebuilt on each tree build: the same index gives one home's destination path,
	 * destination name and entity type; validateNewOracleHomePath reads paths and types together
	 * by index.
	 */
	private List <String> _takenNewHomes = null;
	private List <String> _takenNewOhNames = null;
	private List <HowToPatchGiRacModel.WhatToPatchEntityType> _takenNewOhTypes;
	private HowToPatchGIRACWrapper _parser = null;
	/**
	 * Candidate destination homes per source home, as returned by EmPlanHandler; if that lookup
	 * throws, the field keeps whatever it held before.
	 */
	private List <BaseOracleHome> _candidateHomeData = null;
	private RichInputText newOhName;
	private RichInputText newOhPath;
	private boolean _valid = true;
	private boolean isShowColumn = false;
	/**
	 * Number of tree rows built, counted in initWhatToPatchData, including cluster, HAS, ASM,
	 * listener and instance rows.
	 */
	private int _tableHeight = 0;
	private static final int COL_WIDTH = 500;
	private static final String WARNING_POPUP_ID = "warningChangeToInplace";
	private static final Logger LOGGER = Logger.getLogger(HowToPatchGiRacBean.class);
	private RichPopup newOhPopup;
	private RichDialog newOhDialog;
	private String unansweredDisplayName;
	/**
	 * Position, in the step's unanswered-question list, of the first question whose value option
	 * name equals this bean's option; populateUnansweredList assigns component ids starting from
	 * it.
	 */
	private int unansweredIndex;
	private String _howToPatch = null;
	private String _patchMode = null;
	private boolean _isGiOnlySelectionEnabled = false;
	private List<UnAnsweredQuestion> unansweredList;
	/**
	 * Guards populateUnansweredList so it runs at most once for this bean instance, triggered
	 * lazily from getUnansweredTxt.
	 */
	private boolean unansweredSet = false;
    /**
     * When true, the next refreshUi reloads the wrapper by plan GUID instead of from the step's
     * in-memory deployment options; every save path sets it and refreshUi clears it.
     */
    private boolean isUpdate = false;
	/**
	 * Result of the most recent editDeploymentOption() save; handleCreate reads it to decide
	 * whether to keep the popup open with an error.
	 */
	private boolean lastSaveSucceeded = true;
	private String unansweredTxt = "";
	private RichOutputText unansweredTxtComp;
	private RichTreeTable treeTable;
	/**
	 * Prefix that marks a failed resource lookup; getWarningMsg falls back to the raw message key
	 * when the looked-up text starts with it.
	 */
	private String missingResourceMsg = "Missing resource:";
	/**
	 * Set while building the tree when some selectable GI, RAC or SIDB target is not marked for
	 * migration; in out-of-place mode it makes howToPatchListener show the warning popup instead
	 * of switching mode directly.
	 */
	private boolean _showWarningUi= false;

	private static final String howtopatchGiRacBooleanId = "howToPatchRadio";
	private static final String howToPatchCrsRacId = "deploymentModeRadio";
	private static final String howtoPatchGiracBooleanCheckBoxId = "sbc01";
    private static final String selectGiOnlyCheckBoxId = "selectGIcheckBox";

	private RichSelectOneChoice advOPatchOptionsDropDown;
	private static final String changeHomeId = "soc1";
	/**
	 * Value of the home dropdown; changeHome sets it back to the event's old value when a save
	 * fails.
	 */
	private String currentHome = "";

	private String warningInp;

	private static final String newOracleLocationId = "newOhPath";

	private RichShowDetail whatToPatchShowDetailControl;

	/**
	 * Target type strings passed to ADFUtil.getDBRole when a database element carries no role in
	 * the XML; the two role strings are compared case-insensitively against that role.
	 */
	private static final String  RAC_DATABASE_TYPE = "rac_database";
	private static final String ORACLE_DATABASE_TYPE = "oracle_database";
	private static final String ROLE_PRIMARY = "Primary";
	private static final String ROLE_PHYSICAL_STANDBY = "Physical Standby";

	/**
	 * Constructor
	 */
	public HowToPatchGiRacBean()
	{
	}

	/**
	 * Parameterized Constructor
	 * @param step - DeploymentOptionsStep
	 * @param compName - Component name
	 * @param optionName - Deployment option name
	 * @param affectedUiComponents - list of other affected UI components
	 */
	public HowToPatchGiRacBean(final Step step, final String compName, final String optionName, final List<String> affectedUiComponents)
	{
		// The Step is cast to DeploymentOptionsStep, so passing any other Step type throws
		// ClassCastException here.
		super((DeploymentOptionsStep) step, compName, optionName, affectedUiComponents);
	}

	/**
	 * Method used to handle Background requests
	 */
	@Override
    public void run()
	{
		// Runs init on a background thread: it installs a security context built from the user and
		// context type captured in secCtxt, and clears it in finally so that the thread does not
		// keep this identity after the work ends or throws.
		try {
			EMUserInfo emUserInfo = new EMUserInfo();
			emUserInfo.setEMUser(this.secCtxt.getEMUser());
			emUserInfo.setContextType(this.secCtxt.getContextType());
			EMSecurityContext.setSecurityContext(new EMSecurityContext(emUserInfo));
			init(this.bBackgroundRequest);
		}
		finally {
			EMSecurityContext.clearSecurityContext();
		}
	}

	/**
	 * Method called at the time of Initialization of bean
	 * @param bBackgroundRequest - boolean indicating if it is a Background request or not
	 */
	@Override
    public void init(final boolean bBackgroundRequest)

	{
		// Plan name, GUID and type are read before refreshUi, because refreshUi and the
		// candidate-home lookup depend on _planGuid and planType.
		this._planName = this.step.getPlanWizard().getPlanDetails().getName();
		this._planGuid = this.step.getPlanWizard().getPlanId();
		this.planType = this.step.getPlanWizard().getPlanType();
		// Any exception while building the handler or the view is logged and swallowed, so the
		// bean can be left with a partly built state, for example _parser set but no tree model.
		try {
			this._emPlanHandler = new EmPlanHandler();
			refreshUi(bBackgroundRequest);
		}
		catch (Exception e) {
			HowToPatchGiRacBean.LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", null),e);
		}
		// Finds the first unanswered question that belongs to this deployment option; if none
		// matches, the display name and index keep their previous values.
		this.unansweredList = this.step.getUnansweredList();
		for (UnAnsweredQuestion question : this.unansweredList) {
			if (question.getValueOptionName().equals(this.optionName)) {
				this.unansweredDisplayName = question.getDisplayName();
				this.unansweredIndex = this.unansweredList.indexOf(question);
				break;
			}
		}

	}

	/**
	 * Value change listener for How to Patch radio
	 * @param valueChangeEvent - value change event
	 */
	public void howToPatchListener(ValueChangeEvent valueChangeEvent)
	{
		// The toggle is driven by the wrapper's current mode, not by the event's new value. Going
		// from out-of-place to in-place while an unmigrated selectable target exists shows the
		// warning popup; its handleAddAll button then does the switch.
		if ((this._parser.getHowToPatch().equals(HowToPatchGIRACWrapper.HowToPatch.ooPlace)) && _showWarningUi) {
			RichPopup comp = (RichPopup)ADFUtil.findDeclCompChild(this.compName, "warningChangeToInplace");
			RichPopup.PopupHints ph = new RichPopup.PopupHints();
			getWarningMsgForInplaceMode();
			comp.show(ph);
		} else {
			// Moving from in-place to out-of-place also clears patch-migrate on SIDB targets
			// flagged keep-all-false under the first GI element; any other change goes straight to
			// in-place.
			if (this._parser.getHowToPatch().equals(HowToPatchGIRACWrapper.HowToPatch.inPlace)) {
				this._parser.setHowToPatch(HowToPatchGIRACWrapper.HowToPatch.ooPlace);
				setAllSIDBPatchMigrateToFalseDependingOnKeepAllFalseAttr();
			} else {
				this._parser.setHowToPatch(HowToPatchGIRACWrapper.HowToPatch.inPlace);
			}
			long beginTimeMillis =0;
			PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "Start of editDeploymentOption(): ", beginTimeMillis);
		
			this.isUpdate = true;
			// A false return means the plan was not updated, so the radio is set back to the
			// event's old value and repainted through a partial target.
			if (!this.step.editDeploymentOption(this.optionName, this._parser.toXML())) {
				final RichSelectOneRadio radioComp = (RichSelectOneRadio)ADFUtil.findDeclCompChild("whatToPatchDbComponent", "howToPatchRadio");
				if (radioComp != null) {
					radioComp.setValue(valueChangeEvent.getOldValue());
					AdfFacesContext.getCurrentInstance().addPartialTarget(radioComp);
				}
			} else {
				try {
					// Because isUpdate was set above, this refresh reloads the wrapper from the
					// saved plan; then the unanswered list is recomputed, the whole declarative
					// component is repainted and the dependent components are reloaded.
					refreshUi(false);
					ADFUtil.refreshWhatToPatchUnanswered(this._parser, this.step, this.optionName);
					AdfFacesContext.getCurrentInstance().addPartialTarget(ADFUtil.getDeclComponent(this.compName));
					PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "Start of reloadAffectedUisFromParent(): ", beginTimeMillis);
				
					ADFUtil.reloadAffectedUisFromParent(this.step.getBeanBundle(), this.affectedUiComponents);
				}
				catch (Exception e) {
					HowToPatchGiRacBean.LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", null), e);
				}
				PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "End of editDeploymentOption(): ", beginTimeMillis);
			}
		}
	}

	/**
	 * Method that decides whether to show Patching Mode or not
	 * @return boolean indicating whether to show Patching Mode or not
	 */
	public boolean getInteractivePatchingMode()
	{
		// Interactive mode is decided by ExaSystemUtil from the step's full deployment options,
		// not from this option's wrapper.
		return ExaSystemUtil.isInteractiveModeEnabled(this.step.getDeploymentOptions());
	}


	public boolean getPatchingModeVisible()
	{
		// Visibility follows the enabled flag of the deployment option named "PatchingMode".
		return this.step.getDeploymentOptions().getOption("PatchingMode").IsEnabled();
	}

	/**
	 * Method to enable/disable Patching Mode radio
	 * @return boolean indicating whether to enable Patching Mode radio or not
	 */
	public String getPatchingModeEnabled()
	{
		// Returns the string "false" only when the wizard has not disabled the component and the
		// wrapper allows patch mode selection; otherwise it returns "true", so the value works as
		// a disabled flag.
		if ((!this.step.getPlanWizard().isIsCompDisabled()) && (this._parser.isPatchModeSelectionEnabled()))
			return Boolean.FALSE.toString();
		else {
			return Boolean.TRUE.toString();
		}

	}

	/**
	 * Value Change Listener for Deployment mode radio : change the value when user makes change to UI
	 * This method updates the parser and makes a call to update Plan.xml. In case of any failure or exception the UI gets reverted and user is shown
	 * an error. In case of success Unanswered is refreshed and changes are reflected on UI
	 * @param valueChangeEvent - value change event
	 */
	public void changeDeploymentMode(ValueChangeEvent valueChangeEvent)
	{
		// The old mode is kept so that the wrapper can be restored if the save fails.
		HowToPatchGIRACWrapper.PatchMode oldPatchMode = this._parser.getPatchMode();
		// Two-state toggle: rolling becomes parallel and anything else becomes rolling.
		if (this._parser.getPatchMode().equals(HowToPatchGIRACWrapper.PatchMode.rolling))
			this._parser.setPatchMode(HowToPatchGIRACWrapper.PatchMode.parallel);
		else {
			this._parser.setPatchMode(HowToPatchGIRACWrapper.PatchMode.rolling);
		}
			long beginTimeMillis =0;
			PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "Start of editDeploymentOption(): ", beginTimeMillis);
			
			this.isUpdate = true;
			if (!this.step.editDeploymentOption(this.optionName, this._parser.toXML()))
		{
		
			// On a failed save both the wrapper and the radio go back to the old mode.
			this._parser.setPatchMode(oldPatchMode);
			final RichSelectOneRadio radioComp = (RichSelectOneRadio)ADFUtil.findDeclCompChild("whatToPatchDbComponent", "deploymentModeRadio");
			if (radioComp != null) {
				radioComp.setValue(valueChangeEvent.getOldValue());
				AdfFacesContext.getCurrentInstance().addPartialTarget(radioComp);
			}
		} else {
		PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "End of deplStep.editDeploymentOption(): ", beginTimeMillis);
	
		try{
			refreshUi(false);
			ADFUtil.refreshWhatToPatchUnanswered(this._parser, this.step, this.optionName);
			AdfFacesContext.getCurrentInstance().addPartialTarget(ADFUtil.getDeclComponent(this.compName));
			PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "Start of reloadAffectedUisFromParent(): ", beginTimeMillis);
		
			ADFUtil.reloadAffectedUisFromParent(this.step.getBeanBundle(), this.affectedUiComponents);
		}catch(Exception e)	{
			HowToPatchGiRacBean.LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", null), e);
		}
		PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "End of editDeploymentOption(): ", beginTimeMillis);
		}
    	// Runs after either branch. It saves the wrapper's current state again (the new mode after
    	// success, the restored mode after failure), refreshes, and records the outcome in
    	// lastSaveSucceeded.
    	editDeploymentOption();
	}

	/**
	 * Method used to update UI after making a change and refreshing deployment options
	 * @param bBackgroundRequest - boolean indicating a background request or not
	 * @throws Exception - thrown when the deployment option cannot be loaded or parsed
	 */
	private void refreshUi(boolean bBackgroundRequest) throws Exception
	{
	
		long beginTimeMillis =0;
		PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "Start of refreshUi(): ", beginTimeMillis);	
		    			
		// Chooses where the wrapper is rebuilt from. After a save (isUpdate) it is reloaded by
		// plan GUID; otherwise it is built from the step's current deployment options.
		if(this.isUpdate){

			// Patch template plans use the factory overload that also takes the plan type.
			if ( (this.planType != null) && (PlanType.PATCH_TEMPLATE.equals(this.planType))) {
				this._parser = (HowToPatchGIRACWrapper)DeploymentOptionWrapperFactory.getDOWrapper(this.optionName, this._planGuid, this.planType);
			} else
				this._parser = (HowToPatchGIRACWrapper)DeploymentOptionWrapperFactory.getDOWrapper(this.optionName, this._planGuid);
			// Clearing the flag makes later refreshes, such as a background init, read from the
			// step again until the next save.
			this.isUpdate = false;

		}else {
			this._parser = (HowToPatchGIRACWrapper)DeploymentOptionWrapperFactory.getDOWrapper(this.step.getDeploymentOptions(), this.optionName);
		}

		// The option XML is parsed before any getter below reads from the wrapper.
		this._parser.processValXML();
		// Order matters here: initDisabled sets _disableCheckBox, and _howToPatch, the GI-only
		// flag and the candidate homes must all exist before initWhatToPatchData reads them; the
		// summary comes last because it reads the counters the tree build fills.
		initDisabled();
		this._howToPatch = this._parser.getHowToPatch().getString();
		this._patchMode = initPatchMode();
		this._isGiOnlySelectionEnabled = initGiOnlySelectionEnabled();
		this._candidateHomeData = initCandidateHomeData(bBackgroundRequest);
		this._whatToPatchData = initWhatToPatchData();
		this._whatToPatchSummary = initWhatToPatchSummary();
		Map<String, Object> scope = null;

		// If the ADF context lookup throws, the page-flow scope map is taken from ADFUtil instead.
		try {
			scope = ADFContext.getCurrent().getPageFlowScope();
		} catch (Exception e) {
			scope = ADFUtil.getPageFlowScopeMap();
		}
		// AllCandidateHomes stays TRUE only if every GI home and every RAC home under them has an
		// existing destination. For example, two GI homes where the second has destOHExists false
		// leave it FALSE. SIDB homes are not checked.
		scope.put("AllCandidateHomes", Boolean.TRUE);
		// The put after continue runs only for a GI home whose destination does not exist yet.
		for (HowToPatchGIRACWrapper.GIHomeElement giHome : this._parser.getGiHomeElements()) {
			if (giHome.isDestOHExists()) continue; scope.put("AllCandidateHomes", Boolean.FALSE);
		}
			for(HowToPatchGIRACWrapper.GIHomeElement giHome : this._parser.getGiHomeElements()) {
			List<HowToPatchGIRACWrapper.RACHomeElement> racHomes = giHome.getRacHomes();
			if ((racHomes != null) && (!racHomes.isEmpty())) {
				for (HowToPatchGIRACWrapper.RACHomeElement racHome : racHomes){
					if (racHome.isDestOHExists() ) continue; scope.put("AllCandidateHomes", Boolean.FALSE);
				}
			}
			}
		
		PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "End of refreshUi(): ", beginTimeMillis);	
	 
	}

	/**
	 * Method that initializes the data required to populate What to Patch Table
	 * @return - TreeModel that needs to be viewed
	 * @throws PatchBusinessException
	 */
	private TreeModel initWhatToPatchData() throws PatchBusinessException

	{
		// Counts migrated GI targets; it is the starting count passed to disableRacMigrate and
		// disableSidbMigrate.
		int totalMigrated = 0;
		this._totalHasTargets = 0;
		this._totalRacTargets = 0;
		this._migratedHasTargets = 0;
		this._migratedRacTargets = 0;
		this._showWarningUi = false;
		// In in-place mode with GI-only selection, every RAC and SIDB row below shows "false" as
		// its selected value, whatever the wrapper holds.
		boolean useSelectGiOnly = false;
		this._takenNewHomes = new ArrayList();
		this._takenNewOhNames = new ArrayList();
		this._takenNewOhTypes = new ArrayList();
		if (this._howToPatch.equalsIgnoreCase(HowToPatchGIRACWrapper.HowToPatch.inPlace.getString())) {
			if (isIsGiOnlySelectionEnabled()) {
				useSelectGiOnly = true;
		  }
		}
		int numSelected = 0;
		// Becomes false as soon as one rendered GI home row is added; database-home rows are added
		// as top-level rows only while it stays true, that is, when no GI home is rendered.
		boolean racOnlySelected = true;
		List <HowToPatchGiRacModel> rows = new ArrayList();
		// Each rendered GI element becomes one top-level GI_HOME row; unrendered elements
		// contribute no row and no taken-home entry.
		for (HowToPatchGIRACWrapper.GIHomeElement giHome : this._parser.getGiHomeElements()) {
			if (giHome.isRendered()){

				BaseOracleHome currGi = null;
				/**Search for GI element that we are looking at**/
				for (BaseOracleHome boh : this._candidateHomeData) {
					if (giHome.getSourceOH().equals(boh.getPath())) {
						currGi = boh;
					}
				}
				HowToPatchGiRacModel row = null;
				String newOh = null;
				boolean setNewOh = true;
				// newOh is filled only when the destination is not one of the listed candidate
				// homes, or when no candidate entry exists; a destination chosen from the dropdown
				// leaves it null.
				if (currGi != null) {
					if (currGi.getCandidateHomes() != null) {
						for (BaseOracleHome.CandidateHome home : currGi.getCandidateHomes())
							if (home.getPath().equals(giHome.getDestOH())) {
								setNewOh = false;
							}
					}
				}
				if (setNewOh) {
					newOh = giHome.getDestOH();
				}
				racOnlySelected = false;
				// The destination is recorded as taken even when empty, keeping the three
				// taken-lists aligned by index.
				this._takenNewHomes.add(giHome.getDestOH());
				this._takenNewOhNames.add(giHome.getDestOHName());
				this._takenNewOhTypes.add(HowToPatchGiRacModel.WhatToPatchEntityType.GI_HOME);
				// The row gets the candidate list only when a matching candidate entry was found;
				// the edit flag passed to every row is the negation of the wrapper's partial
				// setting.
				if (currGi != null)
					row = new HowToPatchGiRacModel(giHome.getSourceOH(), null, HowToPatchGiRacModel.WhatToPatchEntityType.GI_HOME, null, giHome, null, null, currGi.getCandidateHomes(), null, !this._parser.isPartialEnabled(), newOh);
				else {
					row = new HowToPatchGiRacModel(giHome.getSourceOH(), null, HowToPatchGiRacModel.WhatToPatchEntityType.GI_HOME, null, giHome, null, null, null, null, !this._parser.isPartialEnabled(), newOh);
				}
				rows.add(row);
			}
		}
		int countRows = 0;
		// Seeds giHome and giTgt from the first GI element; when no GI row is rendered, the
		// database-home section below works from this element. An empty GI element list makes
		// get(0) throw.
		HowToPatchGIRACWrapper.GIHomeElement giHome = this._parser.getGiHomeElements().get(0);
		HowToPatchGiRacModel giTgt = new HowToPatchGiRacModel(giHome.getGiTargetName(), Boolean.valueOf(giHome.isPatchMigrate()).toString(), HowToPatchGiRacModel.WhatToPatchEntityType.CLUSTER, Boolean.valueOf(false).toString(), null, null, null, null, null, !this._parser.isPartialEnabled(), null);

		List <HowToPatchGiRacModel> giTgtChildren =new ArrayList();
		// Each GI row gets exactly one CLUSTER child, and its source path is matched to a
		// candidate entry again.
		for(HowToPatchGiRacModel row : rows) {
			BaseOracleHome currGi = null;
			/**Search for GI element that we are looking at**/
			for (BaseOracleHome boh : this._candidateHomeData) {
				if (row.getGiElem().getSourceOH().equals(boh.getPath())) {
					currGi = boh;
				}
			}
			countRows++;
			giHome = row.getGiElem();

			boolean disable = false;
			// The checkbox is locked when this GI target is the single remaining migrated entity
			// (see initDisabled), or when the GI target is not selectable.
			if ((giHome.isPatchMigrate()) && (this._disableCheckBox)) {
				disable = true;
			}
			if (!disable) {
				disable = !giHome.isSelectGiTarget();
			}

			List <HowToPatchGiRacModel> giTargets = new ArrayList();
			 giTargets.add(new HowToPatchGiRacModel(giHome.getGiTargetName(), Boolean.valueOf(giHome.isPatchMigrate()).toString(), HowToPatchGiRacModel.WhatToPatchEntityType.CLUSTER, Boolean.valueOf(disable).toString(), null, null, null, null, null, !this._parser.isPartialEnabled(), null) );
			  // A migrated GI target counts toward totalMigrated; a selectable GI target left
			  // unmigrated turns on the in-place warning.
			  if (giHome.isPatchMigrate()) {
				  totalMigrated++;
				  numSelected++;
			  } else if (giHome.isSelectGiTarget()) {
				  _showWarningUi = true;
			  }
			  row.setChildren(giTargets);

		// giTgt and giTgtChildren are reassigned on every pass; the children list is attached to
		// giTgt once, after the loop, once the database homes have been added.
		giTgt = giTargets.get(0);
		countRows++;
		giTgtChildren = new ArrayList();
		List <HowToPatchGiRacModel> hasTargets = new ArrayList();


		List <HowToPatchGIRACWrapper.Instance> hasTgts = giHome.getHasTargets();
		// Each HAS target adds to the HAS total, and to the migrated count when its GI home is
		// migrated. For example, three HAS targets under a migrated GI home give 3 and 3.
		for(HowToPatchGIRACWrapper.Instance has : hasTgts) {
			hasTargets.add(new HowToPatchGiRacModel(has.getTargetName(), null, HowToPatchGiRacModel.WhatToPatchEntityType.HAS, null, null, null, null, null, null, false, null));
			countRows++;
			this._totalHasTargets += 1;
			if (giHome.isPatchMigrate())
				this._migratedHasTargets += 1;
		}
		giTgtChildren .addAll(hasTargets);
		List <HowToPatchGiRacModel> clusterAsmTargets = new ArrayList();

		List <HowToPatchGIRACWrapper.ClusterASMElement> clusterAsmTgts = giHome.getClusterASMs();
		// Each cluster ASM row gets its ASM instances as children; ASM rows count toward the table
		// height but not toward the summary counters.
		for(HowToPatchGIRACWrapper.ClusterASMElement cAsm : clusterAsmTgts) {
			HowToPatchGiRacModel clusterAsm = new HowToPatchGiRacModel(cAsm.getTargetName(), null, HowToPatchGiRacModel.WhatToPatchEntityType.CLUSTER_ASM, null, null, null, null, null, null, !this._parser.isPartialEnabled(), null);
			clusterAsmTargets.add(clusterAsm);
			countRows++;
			List <HowToPatchGIRACWrapper.Instance> asmInsts = cAsm.getAsmInsts();
			List <HowToPatchGiRacModel> asmInstances = new ArrayList();
			for( HowToPatchGIRACWrapper.Instance asmInst : asmInsts ) {
				asmInstances.add(new HowToPatchGiRacModel(asmInst.getTargetName(), null, HowToPatchGiRacModel.WhatToPatchEntityType.ASM, null, null, null, null, null, null, false, null) );
				countRows++;
			}
			clusterAsm.setChildren(asmInstances);
		}
		giTgtChildren .addAll(clusterAsmTargets);
		List <HowToPatchGiRacModel> listenerTargets = new ArrayList();

		List <HowToPatchGIRACWrapper.Instance> listenerTgts  = giHome.getListenerTargets();
		for(HowToPatchGIRACWrapper.Instance lsnr : listenerTgts) {
			listenerTargets.add(new HowToPatchGiRacModel(lsnr.getTargetName(), null, HowToPatchGiRacModel.WhatToPatchEntityType.LISTENER, null, null, null, null, null, null, false, null));
			countRows++;
		}
		giTgtChildren .addAll(listenerTargets);

		}
		// After the loop, giHome is the last GI row's element, or the first element if no row was
		// rendered; both flags and all database homes below come from that element.
		Boolean noMigration = Boolean.valueOf(disableRacMigrate(giHome, totalMigrated));
		Boolean sidbNoMigration = Boolean.valueOf(disableSidbMigrate(giHome, totalMigrated));

		List <HowToPatchGiRacModel> racHomeTargets = new ArrayList();
		List <HowToPatchGIRACWrapper.RACHomeElement> racHomeTgts = giHome.getRacHomes();
		for (HowToPatchGIRACWrapper.RACHomeElement racHome : racHomeTgts) {
			// A RAC home is shown only if at least one of its RAC databases is rendered.
			boolean renderRacHome = false;
			for (HowToPatchGIRACWrapper.RACDatabase racDb : racHome.getRacDBTargets()) {
				if (racDb.isRendered()) {
					renderRacHome = true;
					break;
				}
			}
			if (renderRacHome) {
			List<BaseOracleHome.CandidateHome> racHomeList = null;
			BaseOracleHome currRac = null;
			for (BaseOracleHome boh : this._candidateHomeData) {
				if (racHome.getSourceOH().equals(boh.getPath())) {
					currRac = boh;
				}
			}
			if (currRac != null) {
				racHomeList = currRac.getCandidateHomes();
			}
			// Same rule as for GI homes: newOhDest holds the destination only when it is not among
			// the candidate homes.
			String newOhDest = null;
			boolean setNewOhDest = true;
			if (racHomeList != null) {
				for (BaseOracleHome.CandidateHome home : racHomeList)
					if (home.getPath().equals(racHome.getDestOH())) {
						setNewOhDest = false;
					}
			}
			if (setNewOhDest) {
				newOhDest = racHome.getDestOH();
			}
			// A RAC-backed DB_HOME row carries the RAC home element in its RAC slot; SIDB home
			// rows below use the next slot instead.
			HowToPatchGiRacModel racHm = new HowToPatchGiRacModel(racHome.getSourceOH(), null, HowToPatchGiRacModel.WhatToPatchEntityType.DB_HOME, null, null, racHome, null, racHomeList, null, !this._parser.isPartialEnabled(), newOhDest);
			racHomeTargets.add(racHm);
			countRows++;
			this._takenNewHomes.add(racHome.getDestOH());
			this._takenNewOhNames.add(racHome.getDestOHName());
			this._takenNewOhTypes.add(HowToPatchGiRacModel.WhatToPatchEntityType.DB_HOME);

			List <HowToPatchGiRacModel>   racHomeChildren = new ArrayList();
			List <HowToPatchGiRacModel> racTgts = new ArrayList();
			boolean count = false;
			for (HowToPatchGIRACWrapper.RACDatabase racDb : racHome.getRacDBTargets()) {
				Boolean disableMigrate = Boolean.valueOf(false);

				// A selectable RAC database that is not migrated turns on the in-place warning.
				if (racDb.isPatchMigrate())
					disableMigrate = noMigration;
				else if (racDb.isSelectionEnabled()) {
						_showWarningUi = true;
					}

				// Same lock rule as the cluster row: a migrated database is locked when it is the
				// only selection, and a database that is not selectable is always locked.
				boolean disableSelection = false;
				if ((racDb.isPatchMigrate()) && (this._disableCheckBox)) {
					disableSelection = true;
				}
				if (!disableSelection) {
					disableSelection = !racDb.isSelectionEnabled();
				}
				boolean isDataGuard = true;
				boolean isPrimaryDB = false;
				/**
				 The instances under rac_database are displayed based on whether it's a primary db or a physical standby db,
				 so the DB role is needed. It is taken from the XML when present, otherwise it is looked up.
				 */
				String dbRole = (racDb.getType() != null) ? racDb.getType() : ADFUtil.getDBRole(racDb.getRacTargetName(), RAC_DATABASE_TYPE);
				HowToPatchGiRacModel rac = null;
				// Primary and Physical Standby map to the Data Guard row types; any other role,
				// including null, gives a plain RAC_DATABASE row, and its instances use the plain
				// instance type.
				if (ROLE_PRIMARY.equalsIgnoreCase(dbRole)) {
					rac = new HowToPatchGiRacModel(racDb.getRacTargetName(), useSelectGiOnly ? "false" : Boolean.valueOf(racDb.isPatchMigrate()).toString(), HowToPatchGiRacModel.WhatToPatchEntityType.RAC_PRIMARY_DATABASE,
                            // rac_primary_database instance
							Boolean.valueOf(disableSelection).toString(), null, null, null, null, null, !this._parser.isPartialEnabled(), null);
					isPrimaryDB = true;
				} else if (ROLE_PHYSICAL_STANDBY.equalsIgnoreCase(dbRole)) {
					rac = new HowToPatchGiRacModel(racDb.getRacTargetName(), useSelectGiOnly ? "false" : Boolean.valueOf(racDb.isPatchMigrate()).toString(),
                                                   // rac_physical_standby instance
							HowToPatchGiRacModel.WhatToPatchEntityType.RAC_PHYSICAL_STANDBY_DATABASE, Boolean.valueOf(disableSelection).toString(), null, null, null, null, null, !this._parser.isPartialEnabled(), null);
					isPrimaryDB = false;
                }
                else {
                          // rac_database 
                          isDataGuard = false;
						  rac = new HowToPatchGiRacModel(racDb.getRacTargetName(), useSelectGiOnly ? "false" : Boolean.valueOf(racDb.isPatchMigrate()).toString(),
							HowToPatchGiRacModel.WhatToPatchEntityType.RAC_DATABASE, Boolean.valueOf(disableSelection).toString(), null, null, null, null, null, !this._parser.isPartialEnabled(), null);
				}
				racTgts.add(rac);
				countRows++;
				// Every RAC database counts toward the RAC total used by the summary; migrated
				// ones also count toward the migrated total.
				this._totalRacTargets += 1;
				if (racDb.isPatchMigrate()) {
					this._migratedRacTargets += 1;
					numSelected++;
				}
				if (racDb.isRendered()) {
					count = true;
				}
				List <HowToPatchGiRacModel> racInstances = new ArrayList();
				// The instance row type follows the database's role: primary, physical standby, or
				// plain RAC instance.
				for (HowToPatchGIRACWrapper.Instance racInst : racDb.getRacInsts()) {

                        if (isDataGuard) {
                                if (isPrimaryDB) {
                                        // primary db instance
                                        racInstances.add(new HowToPatchGiRacModel(racInst.getTargetName(), null, HowToPatchGiRacModel.WhatToPatchEntityType.RAC_DB_PRIMARY_INSTANCE, null, null, null, null, null, null, false, null));
                                }else {
                                        // physical standby instance
                                        racInstances.add(new HowToPatchGiRacModel(racInst.getTargetName(), null, HowToPatchGiRacModel.WhatToPatchEntityType.RAC_DB_PHYSICAL_STANDBY_INSTANCE, null, null, null, null, null, null, false, null));
                                }
                        } else {
                                // rac db instance
                                racInstances.add(new HowToPatchGiRacModel(racInst.getTargetName(), null, HowToPatchGiRacModel.WhatToPatchEntityType.RAC_DB_INSTANCE, null, null, null, null, null, null, false, null));
                        }

					countRows++;
				}
				rac.setChildren(racInstances);
			}

			racHomeChildren.addAll(racTgts);
			List <HowToPatchGiRacModel> sidbTgts = new ArrayList();
			// SIDB targets under a RAC home get rows, but they are not counted in the RAC totals
			// the summary uses.
			for (HowToPatchGIRACWrapper.SIDBDatabase sidb : racHome.getSidbTargets()) {
				Boolean disableMigrate = Boolean.valueOf(false);
				if (sidb.isPatchMigrate()) {
					disableMigrate = noMigration;
				} else if (sidb.isSelectionEnabled()) {
						_showWarningUi = true;
					}

				boolean disableSelection = false;
				if ((sidb.isPatchMigrate()) && (this._disableCheckBox)) {
					disableSelection = true;
				}
				if (!disableSelection) {
					disableSelection = !sidb.isSelectionEnabled();
				}
				// Role lookup uses the oracle_database type for single-instance databases, with
				// the same three-way role mapping as for RAC databases.
				String dbRole = (sidb.getType() != null) ? sidb.getType() : ADFUtil.getDBRole(sidb.getSidbTargetName(), ORACLE_DATABASE_TYPE);
				HowToPatchGiRacModel sidbRow = null;
				if (ROLE_PRIMARY.equalsIgnoreCase(dbRole)) {
                                   sidbRow = new HowToPatchGiRacModel(sidb.getSidbTargetName(), useSelectGiOnly ? "false" : Boolean.valueOf(sidb.isPatchMigrate()).toString(), HowToPatchGiRacModel.WhatToPatchEntityType.SIDB_PRIMARY,
				 // sidb_primary
									Boolean.valueOf(disableSelection).toString(), null, null, null, null, null, !this._parser.isPartialEnabled(), null);
				} else if (ROLE_PHYSICAL_STANDBY.equalsIgnoreCase(dbRole)) {
					sidbRow = new HowToPatchGiRacModel(sidb.getSidbTargetName(), useSelectGiOnly ? "false" : Boolean.valueOf(sidb.isPatchMigrate()).toString(),
							  // sidb_physical_standby
											   HowToPatchGiRacModel.WhatToPatchEntityType.SIDB_PHYSICAL_STANDBY, Boolean.valueOf(disableSelection).toString(), null, null, null, null, null, !this._parser.isPartialEnabled(), null);
				} else {
					sidbRow = new HowToPatchGiRacModel(sidb.getSidbTargetName(), useSelectGiOnly ? "false" : Boolean.valueOf(sidb.isPatchMigrate()).toString(),
						                       // sidb
                                                                                   HowToPatchGiRacModel.WhatToPatchEntityType.SIDB, Boolean.valueOf(disableSelection).toString(), null, null, null, null, null, !this._parser.isPartialEnabled(), null);
				}
				sidbTgts.add(sidbRow);
				countRows++;
			}
			racHomeChildren.addAll(sidbTgts);
			List <HowToPatchGiRacModel> racHomeListeners = new ArrayList();
			List <HowToPatchGIRACWrapper.Instance> lsnrTgts = racHome.getListenerTargets();
			for (HowToPatchGIRACWrapper.Instance lsnr : lsnrTgts) {
				racHomeListeners.add(new HowToPatchGiRacModel(lsnr.getTargetName(), null, HowToPatchGiRacModel.WhatToPatchEntityType.LISTENER, null, null, null, null, null, null, false, null));
				countRows++;
			}

			racHomeChildren.addAll(racHomeListeners);
			racHm.setChildren(racHomeChildren);

            // The RAC home also becomes a top-level row only when no GI home was rendered; in
            // every case it is attached under the cluster row below.
            if ((count) && (racOnlySelected))
				rows.add(racHm);
			}
		}
		giTgtChildren.addAll(racHomeTargets);
		List <HowToPatchGiRacModel> sidbHomeTargets = new ArrayList();
		List <HowToPatchGIRACWrapper.SIDBHomeElement> sidbHomeTgts = giHome.getSidbHomes();
		// SIDB homes are handled like RAC homes: a home is shown only if one of its databases is
		// rendered, and its destination is resolved against the candidate homes.
		for (HowToPatchGIRACWrapper.SIDBHomeElement sidbHome : sidbHomeTgts) {
			boolean renderSidbHome = false;
			for (HowToPatchGIRACWrapper.SIDBDatabase sidb : sidbHome.getSidbTargets()) {
				if (sidb.isRendered()) {
					renderSidbHome = true;
					break;
				}
			}
			if (renderSidbHome) {
			List<BaseOracleHome.CandidateHome> sidbHomeList = null;
			BaseOracleHome currSidb = null;
			for (BaseOracleHome boh : this._candidateHomeData) {
				if (sidbHome.getSourceOH().equals(boh.getPath())) {
					currSidb = boh;
				}
			}
			if (currSidb != null) {
				sidbHomeList = currSidb.getCandidateHomes();
			}
			String newOhDest = null;
			boolean setNewOhDest = true;
			if (sidbHomeList != null) {
				for (BaseOracleHome.CandidateHome home : sidbHomeList) {
					if (home.getPath().equals(sidbHome.getDestOH())) {
						setNewOhDest = false;
					}
				}
			}
			if (setNewOhDest) {
				newOhDest = sidbHome.getDestOH();
			}
			HowToPatchGiRacModel sidbHm = new HowToPatchGiRacModel(sidbHome.getSourceOH(), null, HowToPatchGiRacModel.WhatToPatchEntityType.DB_HOME, null, null, null, sidbHome, sidbHomeList, null, !this._parser.isPartialEnabled(), newOhDest);
			sidbHomeTargets.add(sidbHm);
			countRows++;
			this._takenNewHomes.add(sidbHome.getDestOH());
			this._takenNewOhNames.add(sidbHome.getDestOHName());
			this._takenNewOhTypes.add(HowToPatchGiRacModel.WhatToPatchEntityType.DB_HOME);

			List <HowToPatchGiRacModel>   sidbHomeChildren = new ArrayList();
			List <HowToPatchGiRacModel> sidbTgts = new ArrayList();
			boolean count = false;
			for (HowToPatchGIRACWrapper.SIDBDatabase sidb : sidbHome.getSidbTargets()) {
				Boolean disableMigrate = Boolean.valueOf(false);
				// Here a keep-all-false SIDB left unmigrated also turns on the in-place warning,
				// even when it is not selectable.
				if (sidb.isPatchMigrate())
					disableMigrate = sidbNoMigration;
				else if ((sidb.isSelectionEnabled()) || (sidb.isKeepAllFalse())) {
					_showWarningUi = true;
				}

				boolean disableSelection = false;
				if ((sidb.isPatchMigrate()) && (this._disableCheckBox)) {
					disableSelection = true;
				}
				if (!disableSelection) {
					disableSelection = !sidb.isSelectionEnabled();
				}
				String dbRole = (sidb.getType() != null) ? sidb.getType() : ADFUtil.getDBRole(sidb.getSidbTargetName(), ORACLE_DATABASE_TYPE);
				HowToPatchGiRacModel sidbRow = null;
				if (ROLE_PRIMARY.equalsIgnoreCase(dbRole)) {
				       sidbRow = new HowToPatchGiRacModel(sidb.getSidbTargetName(), useSelectGiOnly ? "false" : Boolean.valueOf(sidb.isPatchMigrate()).toString(), HowToPatchGiRacModel.WhatToPatchEntityType.SIDB_PRIMARY,
					// sidb_primary
							Boolean.valueOf(disableSelection).toString(), null, null, null, null, null, !this._parser.isPartialEnabled(), null);
				} else if (ROLE_PHYSICAL_STANDBY.equalsIgnoreCase(dbRole)) {
					sidbRow = new HowToPatchGiRacModel(sidb.getSidbTargetName(), useSelectGiOnly ? "false" : Boolean.valueOf(sidb.isPatchMigrate()).toString(),
						    // sidb_physical_standby
									           HowToPatchGiRacModel.WhatToPatchEntityType.SIDB_PHYSICAL_STANDBY, Boolean.valueOf(disableSelection).toString(), null, null, null, null, null, !this._parser.isPartialEnabled(), null);
				} else {
					sidbRow = new HowToPatchGiRacModel(sidb.getSidbTargetName(), useSelectGiOnly ? "false" : Boolean.valueOf(sidb.isPatchMigrate()).toString(), 
                                                                                // sidb
									           HowToPatchGiRacModel.WhatToPatchEntityType.SIDB, Boolean.valueOf(disableSelection).toString(), null, null, null, null, null, !this._parser.isPartialEnabled(), null);
				}
				sidbTgts.add(sidbRow);
				countRows++;
				if (sidb.isRendered()) {
					count = true;
				}
			}
			sidbHomeChildren.addAll(sidbTgts);
			List <HowToPatchGiRacModel> sidbHomeListeners = new ArrayList();
			List <HowToPatchGIRACWrapper.Instance> lsnrTgts = sidbHome.getListenerTargets();
			for (HowToPatchGIRACWrapper.Instance lsnr : lsnrTgts) {
				sidbHomeListeners.add(new HowToPatchGiRacModel(lsnr.getTargetName(), null, HowToPatchGiRacModel.WhatToPatchEntityType.LISTENER, null, null, null, null, null, null, false, null));
				countRows++;
			}

			sidbHomeChildren.addAll(sidbHomeListeners);
			sidbHm.setChildren(sidbHomeChildren);

            if ((count) && (racOnlySelected))
				rows.add(sidbHm);
			}
		}
		giTgtChildren.addAll(sidbHomeTargets);
		giTgt.setChildren(giTgtChildren);
		// Height is the number of rows built. For example, one GI row with two HAS targets and one
		// listener gives 2 + 2 + 1 = 5, because the GI row and its cluster row each add one.
		this._tableHeight = countRows;
		// The tree model reads each row's "children" property to find its child rows.
		return new ChildPropertyTreeModel(rows, "children");
	}

	/*
	 * Method is use to decide whether migration for rac db home is allow or not */
	 
	private Boolean disableRacMigrate(HowToPatchGIRACWrapper.GIHomeElement giHome, int migratedEntities)
	{
		// Returns true (migration locked) when the starting count plus the migrated RAC databases
		// and SIDBs under all RAC homes is below 2. For example, a start of 1 plus one migrated
		// RAC database gives 2, so it returns false.
		Boolean disabled = Boolean.valueOf(false);
		List <HowToPatchGIRACWrapper.RACHomeElement> racHomes = giHome.getRacHomes();
		if ((racHomes != null) && (racHomes.size() > 0)) {
			for (HowToPatchGIRACWrapper.RACHomeElement racElem : racHomes) {
				List <HowToPatchGIRACWrapper.RACDatabase> racDbList =racElem.getRacDBTargets();
				List <HowToPatchGIRACWrapper.SIDBDatabase> sidbList =racElem.getSidbTargets();
				if ((racDbList != null) && (racDbList.size() > 0)) {
					for (HowToPatchGIRACWrapper.RACDatabase racDb : racDbList) {
						if (racDb.isPatchMigrate()) {
							migratedEntities++;
						}
					}
				}
				if ((sidbList != null) && (sidbList.size() > 0)) {
					for (HowToPatchGIRACWrapper.SIDBDatabase sidb : sidbList) {
						if (sidb.isPatchMigrate())
							migratedEntities++;
					}
				}
			}
		}
		if (migratedEntities < 2)
			disabled = Boolean.valueOf(true);
		return disabled;
	}

	/*
	 * Method is use to decide whether migration for sidb home is allow or not
	 */
	private Boolean disableSidbMigrate(HowToPatchGIRACWrapper.GIHomeElement giHome, int migratedEntities)
	{
		// Same threshold as disableRacMigrate, but it counts only SIDB targets in SIDB homes. For
		// example, a start of 0 with one migrated SIDB gives 1, so it returns true.
		Boolean disabled = Boolean.valueOf(false);
		List <HowToPatchGIRACWrapper.SIDBHomeElement> sidbHomes = giHome.getSidbHomes();
		if ((sidbHomes != null) && (sidbHomes.size() > 0)) {
			for (HowToPatchGIRACWrapper.SIDBHomeElement sidbElem : sidbHomes) {
				List <HowToPatchGIRACWrapper.SIDBDatabase> sidbList = sidbElem.getSidbTargets();
				if ((sidbList != null) && (sidbList.size() > 0)) {
					for (HowToPatchGIRACWrapper.SIDBDatabase sidb : sidbList) {
						if (sidb.isPatchMigrate())
							migratedEntities++;
					}
				}
			}
		}
		if (migratedEntities < 2)
			disabled = Boolean.valueOf(true);
		return disabled;
	}

	/**
	 * Setter for What To Patch data
	 * @param _whatToPatchData
	 */
	public void setWhatToPatchData(TreeModel _whatToPatchData)
	{
		this._whatToPatchData = _whatToPatchData;
	}

	/**
	 * Getter for What To Patch data
	 */
	public TreeModel getWhatToPatchData()
	{
		return _whatToPatchData;
	}

	/**
	 * Method invoked to initilaize the candidate homes of targets
	 * @param bBackgroundRequest - boolean indicating a background request or not
	 * @return  List of BaseOracleHome
	 */
	private List<BaseOracleHome> initCandidateHomeData(boolean bBackgroundRequest)
	{
		try
		{
			// Candidate locations come from EmPlanHandler for this plan, the background flag and
			// the targets the step already patches; a failure is logged and the field keeps its
			// previous value.
			this._candidateHomeData =  this._emPlanHandler.getCandidateLocationsGiRac(this._planGuid, bBackgroundRequest, this.step.getDeplDetails().getExistingTargetToPatch() );
		}
		catch (Exception e)
		{
			HowToPatchGiRacBean.LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH",
					null), e);
		}
		return this._candidateHomeData;
	}

	/**
	 * Setter for Parser Object
	 * @param _parser
	 */
	public void setParser(HowToPatchGIRACWrapper _parser)
	{
		this._parser = _parser;
	}

	/**
	 * Getter for parser Object
	 */
	public HowToPatchGIRACWrapper getParser()
	{
		return _parser;
	}

	/**
	 * This method is invoked from the jsff to set the width of the table
	 * @return integer size of Table
	 */
	public int getTableWidth()
	{
		// The table is twice as wide in out-of-place mode (1000 instead of 500).
		return this._parser.getHowToPatch().equals(HowToPatchGIRACWrapper.HowToPatch.ooPlace) ? 1000 : 500;
	}

	/**
	 * This method is invoked from the jsff to set the width of the columns
	 * @return integer size of Column
	 */
	public int getColWidth()
	{
		return COL_WIDTH;
	}

	/**
	 * Setter for table height
	 * @param _tableHeight
	 */
	public void setTableHeight(int _tableHeight)
	{
		this._tableHeight = _tableHeight;
	}

	/**
	 * Getter for table height
	 */
	public int getTableHeight()
	{
		return this._tableHeight;
	}

	/**
	 * Value change listener for Patch only GI CheckBox : change the value when user makes change to this checkbox from UI
	 * This method updates the parser and makes a call to update Plan.xml. In case of any failure or exception the UI gets reverted and user is shown
	 * an error. In case of success Unanswered is refreshed and changes are reflected on UI
	 * @param valueChangeEvent
	 */
	public void selectGiOnlySelectionListener(ValueChangeEvent valueChangeEvent)
	{
		Boolean newVal = (Boolean)valueChangeEvent.getNewValue();
		long beginTimeMillis =0;
		
		this.isUpdate = true;
		// The checkbox value goes straight into the wrapper before saving; on a failed save only
		// the checkbox is reset to its old value.
		this._parser.setIsGiOnlySelectionEnabled(newVal);
		if (!this.step.editDeploymentOption(this.optionName, this._parser.toXML())) {
			RichSelectBooleanCheckbox checkBoxComp = (RichSelectBooleanCheckbox)ADFUtil.findDeclCompChild("whatToPatchDbComponent", "selectGIcheckBox");
			if (checkBoxComp != null)
			{
				checkBoxComp.setValue(valueChangeEvent.getOldValue());
				AdfFacesContext.getCurrentInstance().addPartialTarget(checkBoxComp);
			}
		}
			else {
			PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "End of deplStep.editDeploymentOption(): ", beginTimeMillis);
		
			try {
				refreshUi(false);
				ADFUtil.refreshWhatToPatchUnanswered(this._parser, this.step, this.optionName);
				AdfFacesContext.getCurrentInstance().addPartialTarget(ADFUtil.getDeclComponent(this.compName));
				PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "Start of reloadAffectedUisFromParent(): ", beginTimeMillis);
			
				ADFUtil.reloadAffectedUisFromParent(this.step.getBeanBundle(), this.affectedUiComponents);
			} catch (Exception e) {
				LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", null), e);
			}
			PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "End of editDeploymentOption(): ", beginTimeMillis);
		}
	}

	/**
	 * CheckBox listener invoked when user clicks on checkboxes of GI,RAC etc... On change of a checkbox the parser is updated and a call is made to update Plan.xml.
	 * In case of failure the checkbox gets reverted, otherwise Unanswered is refreshed.
	 * @param valueChangeEvent
	 */
	public void targetSelectionListener(ValueChangeEvent valueChangeEvent) {
		Boolean newVal = (Boolean)valueChangeEvent.getNewValue();
		// Only rows that carry a migrate checkbox react: the cluster row and the six RAC and SIDB
		// database types. Home, HAS, ASM, listener and instance rows are ignored.
		if ((HowToPatchGiRacModel.WhatToPatchEntityType.CLUSTER
				.equals(this._rowData.getType()))
				|| (HowToPatchGiRacModel.WhatToPatchEntityType.RAC_DATABASE
						.equals(this._rowData.getType()))
				|| (HowToPatchGiRacModel.WhatToPatchEntityType.RAC_PRIMARY_DATABASE
						.equals(this._rowData.getType()))
				|| (HowToPatchGiRacModel.WhatToPatchEntityType.RAC_PHYSICAL_STANDBY_DATABASE
						.equals(this._rowData.getType()))
				|| (HowToPatchGiRacModel.WhatToPatchEntityType.SIDB
						.equals(this._rowData.getType()))
				|| (HowToPatchGiRacModel.WhatToPatchEntityType.SIDB_PRIMARY
						.equals(this._rowData.getType()))
				|| (HowToPatchGiRacModel.WhatToPatchEntityType.SIDB_PHYSICAL_STANDBY
						.equals(this._rowData.getType()))) {
			// Acts only when the new value differs from the row's stored selection string. For
			// example, new true against "true" does nothing; rows whose selection is null are
			// skipped.
			if ((newVal != null) && (this._rowData.getSelected() != null)
					&& (!newVal.toString()
							.equals(this._rowData.getSelected()))) {
				boolean actionOnGi = false;
				if (this._rowData.getType().equals(
						HowToPatchGiRacModel.WhatToPatchEntityType.CLUSTER)) {
					actionOnGi = true;
				}

				// A cluster row changes the GI element whose target name, followed by "(", starts
				// the row label. Because "(" is appended, "db1(" does not match a label starting
				// "db10(".
				if (actionOnGi) {
					for (HowToPatchGIRACWrapper.GIHomeElement giHome : this._parser
							.getGiHomeElements()) {
						// Targets are matched by the row label, which is the name followed by "("
						// and the type.
						if (this._rowData.getLabel().startsWith(
								giHome.getGiTargetName() + "(")) {
							giHome.setPatchMigrate(newVal.booleanValue());
						}
					}
				} else {
					for (HowToPatchGIRACWrapper.GIHomeElement giHome : this._parser
							.getGiHomeElements()) {
						List<HowToPatchGIRACWrapper.RACHomeElement> racHomes = giHome
								.getRacHomes();
						if ((racHomes != null) && (!racHomes.isEmpty())) {
							for (HowToPatchGIRACWrapper.RACHomeElement racHome : racHomes) {
								List<HowToPatchGIRACWrapper.RACDatabase> racDbs = racHome
										.getRacDBTargets();
								// After the database flag changes, each RAC home's patch-migrate
								// flag is recomputed as true if any of its RAC databases, and then
								// any of its SIDBs, is migrated; the SIDB loop carries on the
								// value left by the RAC loop.
								boolean racHomePatchMigrate = false;
								if ((racDbs != null) && (!racDbs.isEmpty())) {
									for (HowToPatchGIRACWrapper.RACDatabase racDb : racDbs) {
										if (this._rowData.getLabel()
												.startsWith(
														racDb.getRacTargetName() + "(")) {
											racDb.setPatchMigrate(newVal
													.booleanValue());
										}
										if (racDb.isPatchMigrate()) {
											racHomePatchMigrate = true;
										}
									}
									racHome.setPatchMigrate(racHomePatchMigrate);
								}

								List<HowToPatchGIRACWrapper.SIDBDatabase> sidbs = racHome
										.getSidbTargets();
								if ((sidbs != null) && (!sidbs.isEmpty())) {
									for (HowToPatchGIRACWrapper.SIDBDatabase sidb : sidbs) {
										if (this._rowData.getLabel()
												.startsWith(
														sidb.getSidbTargetName() + "(")) {
											sidb.setPatchMigrate(newVal
													.booleanValue());
										}
										if (sidb.isPatchMigrate()) {
											racHomePatchMigrate = true;
										}
									}
									racHome.setPatchMigrate(racHomePatchMigrate);
								}
							}

						}

						List<HowToPatchGIRACWrapper.SIDBHomeElement> sidbHomes = giHome
								.getSidbHomes();
						// SIDB homes get the same treatment: the matching SIDB changes, and the
						// home is migrated exactly when one of its SIDBs is.
						if ((sidbHomes != null) && (!sidbHomes.isEmpty())) {
							for (HowToPatchGIRACWrapper.SIDBHomeElement sidbHome : sidbHomes) {
								List<HowToPatchGIRACWrapper.SIDBDatabase> sidbs = sidbHome
										.getSidbTargets();
								if ((sidbs != null) && (!sidbs.isEmpty())) {
									boolean sidbHomePatchMigrate = false;
									for (HowToPatchGIRACWrapper.SIDBDatabase sidb : sidbs) {
										if (this._rowData.getLabel()
												.startsWith(
														sidb.getSidbTargetName() + "(")) {
											sidb.setPatchMigrate(newVal
													.booleanValue());
										}
										if (sidb.isPatchMigrate()) {
											sidbHomePatchMigrate = true;
										}
									}
									sidbHome.setPatchMigrate(sidbHomePatchMigrate);
								}
							}

						}

					}

				}  // else

				long beginTimeMillis =0;
				PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "Start of editDeploymentOption(): ", beginTimeMillis);
		
				
				this.isUpdate = true;
				// On a failed save the row checkbox is set back to the event's old value; on
				// success the wrapper is reloaded from the plan and the view is refreshed as in
				// the other listeners.
				if (!this.step.editDeploymentOption(this.optionName, this._parser.toXML())) {
					final RichSelectBooleanCheckbox checkBoxComp = (RichSelectBooleanCheckbox)ADFUtil.findDeclCompChild("whatToPatchDbComponent", "sbc01");
					if (checkBoxComp != null) {
						checkBoxComp.setValue(valueChangeEvent.getOldValue());
						AdfFacesContext.getCurrentInstance().addPartialTarget(checkBoxComp);
					}
				}
				else {
					PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "End of deplStep.editDeploymentOption(): ", beginTimeMillis);
				
					try {
						refreshUi(false);
						ADFUtil.refreshWhatToPatchUnanswered(this._parser, this.step, this.optionName);
						AdfFacesContext.getCurrentInstance().addPartialTarget(ADFUtil.getDeclComponent(this.compName));
						PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "Start of reloadAffectedUisFromParent(): ", beginTimeMillis);
					
						ADFUtil.reloadAffectedUisFromParent(this.step.getBeanBundle(), this.affectedUiComponents);
					} catch (Exception e) {
						LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", null), e);
					}
					PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "End of editDeploymentOption(): ", beginTimeMillis);
				}
			}
		}
	}

	/**
	 * Setter for Row data
	 * @param _rowData
	 */
	public void setRowData(HowToPatchGiRacModel _rowData)
	{
		this._rowData = _rowData;
	}

	/**
	 * Getter for Row data
	 */
	public HowToPatchGiRacModel getRowData()
	{
		return _rowData;
	}

	/**
	 * Value change listener for oracle Homes dropdown : change the value when user makes change to oracle home dropdown from UI
	 * This method updates the parser and makes a call to update Plan.xml. In case of any failure or exception the UI gets reverted and user is shown
	 * an error. In case of success Unanswered is refreshed and changes are reflected on UI
	 * @param valueChangeEvent
	 */
	public void changeHome(ValueChangeEvent valueChangeEvent)
	{
		// The selected value of the dropdown is the destination home path.
		RichSelectOneChoice comboBox = (RichSelectOneChoice)valueChangeEvent.getSource();
		String path = (String)comboBox.getValue();
		// GI homes are matched by source path alone. Database homes are matched by source path and
		// source name, and are searched under every GI element.
		if (this._rowData.getType().equals(HowToPatchGiRacModel.WhatToPatchEntityType.GI_HOME)) {
			// A destination picked from the dropdown is an existing home, so destOHExists becomes
			// true.
			for (HowToPatchGIRACWrapper.GIHomeElement giHome : this._parser.getGiHomeElements()) {
				if (giHome.getSourceOH().equals(this._rowData.getHomeElem().getSourceOH())) {
					giHome.setDestOH(path); giHome.setDestOHExists(true); } 
			}
		}else
			 if (this._rowData.getType().equals(HowToPatchGiRacModel.WhatToPatchEntityType.DB_HOME)) {
			for (HowToPatchGIRACWrapper.GIHomeElement giHome : this._parser.getGiHomeElements()) {
			for (HowToPatchGIRACWrapper.RACHomeElement racHome : giHome.getRacHomes()) {
				if ((racHome.getSourceOH().equals(this._rowData.getHomeElem().getSourceOH())) && 
					(racHome.getSourceOHName().equals(this._rowData.getHomeElem().getSourceOHName()))) {
					racHome.setDestOH(path);
					racHome.setDestOHExists(true);
				}
			}
			for (HowToPatchGIRACWrapper.SIDBHomeElement sidbHome : giHome.getSidbHomes()) {
				if ((sidbHome.getSourceOH().equals(this._rowData.getHomeElem().getSourceOH())) && 
					(sidbHome.getSourceOHName().equals(this._rowData.getHomeElem().getSourceOHName()))) {
					sidbHome.setDestOH(path);
					sidbHome.setDestOHExists(true);
				}
			}
			}
		}

		long beginTimeMillis =0;
		PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "Start of editDeploymentOption(): ", beginTimeMillis);
		this.isUpdate = true;
		if (!this.step.editDeploymentOption(this.optionName, this._parser.toXML())) {
			// On a failed save the dropdown and currentHome go back to the event's old value.
			this.advOPatchOptionsDropDown = ((RichSelectOneChoice)ADFUtil.findDeclCompChild("whatToPatchDbComponent", "soc1"));
			if (this.advOPatchOptionsDropDown != null) {
				this.advOPatchOptionsDropDown.setValue(valueChangeEvent.getOldValue());
				this.currentHome = valueChangeEvent.getOldValue().toString();
				AdfFacesContext.getCurrentInstance().addPartialTarget(this.advOPatchOptionsDropDown);
			}
		}
		else {
			PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "End of deplStep.editDeploymentOption(): ", beginTimeMillis);
		
			try {
				refreshUi(false);
				ADFUtil.refreshWhatToPatchUnanswered(this._parser, this.step, this.optionName);
				AdfFacesContext.getCurrentInstance().addPartialTarget(ADFUtil.getDeclComponent(this.compName));
				PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "Start of reloadAffectedUisFromParent(): ", beginTimeMillis);
			
				ADFUtil.reloadAffectedUisFromParent(this.step.getBeanBundle(), this.affectedUiComponents);
			} catch (Exception e) {
				LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", null), e);
			}
			PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "End of editDeploymentOption(): ", beginTimeMillis);
		}
	}

	/**
	 * Setter for Popup component
	 * @param newOhPopup
	 */
	public void setNewOhPopup(RichPopup newOhPopup)
	{
		this.newOhPopup = newOhPopup;
	}

	/**
	 * Getter for Popup component
	 */
	public RichPopup getNewOhPopup()
	{
		return this.newOhPopup;
	}

	/**
	 * Handler for popup fetchlistener
	 * @param popupFetchEvent
	 */
	public void launchPopup(PopupFetchEvent popupFetchEvent)
	{
		refreshPopup();
	}

	/**
	 * Click listener for New Oracle Home Create button
	 * @param clientEvent
	 */
	public void clickCreateButton(ClientEvent clientEvent) {}

	/**
	 * Click listener for New Oracle Home Cancel button
	 * @param clientEvent
	 */
	public void clickCancelButton(ClientEvent clientEvent) {}

	/**
	 * Click listener for New Oracle Home Validate button
	 * @param clientEvent
	 */
	public void clickValidateButton(ClientEvent clientEvent) {}

	/**
	 * Public method used to handle refresh popup contents - resets the oracle Home path input
	 */
	public void refreshPopup()
	{
		// The path input is reset only when it currently holds a non-empty value and the popup
		// child is an editable value component; newOhPath must already be bound, since its value
		// is read here.
		UIComponent component = this.newOhPopup.findComponent("newOhPath");
		String ohPath = (String)this.newOhPath.getValue();
		if ((ohPath != null) && (!ohPath.isEmpty()) && (component instanceof UIXEditableValue)) {
			UIXEditableValue uiField = (UIXEditableValue)component;
			uiField.resetValue();
		}
	}

	/**
	 * Public method used to validate the New Oracle Home created using Popup
	 * @param actionEvent
	 */
	public void handleValidate(ActionEvent actionEvent)
	{
		validateNewOracleHome();
	}

	/**
	 * Validates the New Oracle Home created using Popup
	 * @return error message, or an empty string if validation succeeded
	 */
	private String validateNewOracleHome()
	{
		// Hosts, Oracle base and source path come from the row the popup was opened for, so
		// _rowData must refer to a home row.
		List <String> hosts = this._rowData.getHostList();
		String oraBase = this._rowData.getHomeElem().getDestOHBase();
		String ohName = (String)this.newOhName.getValue();
		String ohPath = (String)this.newOhPath.getValue();
		String returnMsg = "";
		OHValidationCode code = null;
		try
		{
			RichMessage validateResult=null;
			// Two-stage check: local path rules and cross-type conflicts first, then server-side
			// validation only if those pass. The method returns "" on success and the error text
			// otherwise.
			String failMsgPath = validateNewOracleHomePath(ohPath, this._rowData.getHomeElem().getSourceOH(),this._rowData.getType() );
			validateResult = (RichMessage)ADFUtil.findDeclCompChild(this.compName, "validateResultMsg");
			if (!failMsgPath.equals("")) {
				validateResult.setRendered(true);
				validateResult.setMessage(failMsgPath);
				validateResult.setMessageType("error");
				returnMsg = failMsgPath;
			} else {
				// EmPlanHandler validates name, path and base against the hosts; the result code's
				// bundle key becomes the displayed text, shown as info only for
				// VALIDATION_SUCCESS.
				code = this._emPlanHandler.validateGiRacOhData(hosts, ohPath, oraBase, ohName);
				String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, code.getBundleKey(), null);
				validateResult.setRendered(true);
				validateResult.setMessage(message);
				if (code.equals(OHValidationCode.VALIDATION_SUCCESS)) {
					validateResult.setMessageType("info");
				} else {
					validateResult.setMessageType("error");
					returnMsg = message;
				}
			}
			AdfFacesContext.getCurrentInstance().addPartialTarget(this.newOhDialog);
		}
		catch (Exception e)
		{
			// Any exception shows and returns a generic unexpected-failure message, so callers
			// never see the exception itself.
			RichMessage validateResult = (RichMessage)ADFUtil.findDeclCompChild(this.compName, "validateResultMsg");
			validateResult.setRendered(true);
			validateResult.setMessage(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.what_to_patch.create_new_oh_popup.validation_fail_unexpected_exception", null));
			validateResult.setMessageType("error");
			AdfFacesContext.getCurrentInstance().addPartialTarget(this.newOhDialog);

			LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.what_to_patch.create_new_oh_popup.validation_fail_unexpected_exception", null), e);
			returnMsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.what_to_patch.create_new_oh_popup.validation_fail_unexpected_exception", null);
		}
		return returnMsg;
	}

	/**
	 * Public method used to handle creation of New Oracle Home
	 * @param actionEvent
	 */
	public void handleCreate(ActionEvent actionEvent)
	{
		FacesContext.getCurrentInstance();
		RichMessage validateResult = (RichMessage)ADFUtil.findDeclCompChild(this.compName, "validateResultMsg");
		String errorMsg = validateNewOracleHome();
		boolean validated = true;
		// The destination is applied only when validation returned an empty message.
		if ((validated) && (errorMsg.equals(""))) {
			// Path and name come from the popup inputs, and destOHExists becomes false because the
			// home is still to be created. GI homes are matched by source path, and database homes
			// by path and name across all GI elements.
			if (this._rowData.getType().equals(HowToPatchGiRacModel.WhatToPatchEntityType.GI_HOME)) {
				for (HowToPatchGIRACWrapper.GIHomeElement giHome : this._parser.getGiHomeElements()) {
					if (giHome.getSourceOH().equals(this._rowData.getHomeElem().getSourceOH())) {
						giHome.setDestOH((String)this.newOhPath.getValue());
						giHome.setDestOHName((String)this.newOhName.getValue());
						giHome.setDestOHExists(false);
					}
				}
			} else if (this._rowData.getType().equals(HowToPatchGiRacModel.WhatToPatchEntityType.DB_HOME)) {
				for (HowToPatchGIRACWrapper.GIHomeElement giHome : this._parser.getGiHomeElements()) {
				for (HowToPatchGIRACWrapper.RACHomeElement racHome : giHome.getRacHomes()) {
					if ((racHome.getSourceOH().equals(this._rowData.getHomeElem().getSourceOH())) && 
						(racHome.getSourceOHName().equals(this._rowData.getHomeElem().getSourceOHName()))) {
						racHome.setDestOH((String)this.newOhPath.getValue());
						racHome.setDestOHName((String)this.newOhName.getValue());
						racHome.setDestOHExists(false);
					}
				}
				for (HowToPatchGIRACWrapper.SIDBHomeElement sidbHome : giHome.getSidbHomes())
					if ((sidbHome.getSourceOH().equals(this._rowData.getHomeElem().getSourceOH())) && 
						(sidbHome.getSourceOHName().equals(this._rowData.getHomeElem().getSourceOHName()))) {
						sidbHome.setDestOH((String)this.newOhPath.getValue());
						sidbHome.setDestOHName((String)this.newOhName.getValue());
						sidbHome.setDestOHExists(false);
					}
				}
			}
			// Saving records the outcome in lastSaveSucceeded, which decides below whether the
			// popup closes.
			editDeploymentOption();
			// On a failed save the popup stays open with the generic error message.
			if (!this.lastSaveSucceeded) {
				validateResult.setRendered(true);
				validateResult.setMessage(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", null));
				validateResult.setMessageType("error");
				AdfFacesContext.getCurrentInstance().addPartialTarget(this.newOhDialog);
				return;
			}
			validateResult.setRendered(false);
			AdfFacesContext.getCurrentInstance().addPartialTarget(this.newOhDialog);
			this.newOhPopup.hide();
		}
	}

	/**
	 * Public method used to handle closure of New Oracle Home popup
	 * @param actionEvent
	 */
	public void closeNewOhPopup(ActionEvent actionEvent)
	{
		// The tree table is repainted and the wrapper is reloaded from the plan before the popup
		// closes; a reload failure is logged and shown in the inline message area, and the popup
		// closes anyway.
		AdfFacesContext.getCurrentInstance().addPartialTarget(this.treeTable);
		try {
			this.isUpdate = true;
		    refreshUi(false); } catch (Exception e) {
			LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", null), e);
			String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", null);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true, "emT:inlineMsgParentLayout");
		}
		this.newOhPopup.hide();
	}

	/**
	 * Public method used to handle closure of popup
	 * @param popupCanceledEvent
	 */
	public void closePopup(PopupCanceledEvent popupCanceledEvent)
	{
		// Cancelling the warning popup leaves the mode as it is and only resyncs the How to Patch
		// radio with the wrapper.
		handleCloseWarningPopup();
	}

	/**
	 * Saves the current deployment option and refreshes the UI
	 */
	private void editDeploymentOption()
	{

		long beginTimeMillis =0;
		PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "Start of editDeploymentOption(): ", beginTimeMillis);
			
		this.isUpdate = true;
		// Unlike the listeners, this refreshes whether or not the save succeeded, and it does not
		// repaint the declarative component itself.
		this.lastSaveSucceeded = this.step.editDeploymentOption(this.optionName, this._parser.toXML());
		PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "End of deplStep.editDeploymentOption(): ", beginTimeMillis);
	
		try {
			refreshUi(false);
			ADFUtil.refreshWhatToPatchUnanswered(this._parser, this.step, this.optionName);
			PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "Start of reloadAffectedUisFromParent(): ", beginTimeMillis);
			
			ADFUtil.reloadAffectedUisFromParent(this.step.getBeanBundle(), this.affectedUiComponents);
		}
		catch (Exception e) {
			LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", null), e);
		}
		PerformanceUtil.printPerformanceMetric("HowToPatchGiRacBean", "End of editDeploymentOption(): ", beginTimeMillis);
	}

	/**
	 * Utility method to trim file path
	 * @param path - input file path
	 * @return - trimmed path
	 */
	private String trimPath(String path)
	{
		// Trims whitespace, then strips every trailing slash. For example, "/u01/app//" becomes
		// "/u01/app" and "/" becomes "". A null path throws.
		for (path = path.trim(); path.endsWith("/"); path = path.substring(0, path.length() - 1))
			;
		return path;
	}

	/**
	 * Setter for New Oracle Home Name Input Text
	 * @param newOhName
	 */
	public void setNewOhName(RichInputText newOhName)
	{
		this.newOhName = newOhName;
	}

	/**
	 * Getter for New Oracle Home Name Input Text
	 */
	public RichInputText getNewOhName()
	{
		return newOhName;
	}

	/**
	 * Setter for New Oracle Home Path Input Text
	 * @param newOhPath
	 */
	public void setNewOhPath(RichInputText newOhPath)
	{
		this.newOhPath = newOhPath;
	}

	/**
	 * Getter for New Oracle Home Path Input Text
	 */
	public RichInputText getNewOhPath()
	{
		return newOhPath;
	}

	/**
	 *  handle method for "change to inplace mode" button on warning popup
	 *  User can go back to Out Of Place patching mode by cancelling popup
	 *  on pressing this button Patch Migrate for all selectable targets (GI, RAC and SIDB) will be set to true
	 * @param actionEvent
	 */
	public void handleAddAll(ActionEvent actionEvent)
	{
		// Confirms the switch to in-place: the popup is hidden and every target the user could
		// select is marked for migration before the mode changes and is saved.
		RichPopup comp = (RichPopup)ADFUtil.findDeclCompChild(this.compName, "warningChangeToInplace");
		comp.hide();
	
		for (HowToPatchGIRACWrapper.GIHomeElement giHome : this._parser.getGiHomeElements()) {
			if ((giHome.isSelectGiTarget()) && (!giHome.isPatchMigrate()))
				giHome.setPatchMigrate(true);
		}
		for (HowToPatchGIRACWrapper.GIHomeElement giHome : this._parser.getGiHomeElements()) {
			List<HowToPatchGIRACWrapper.RACHomeElement> racHomes = giHome
					.getRacHomes();
			List<HowToPatchGIRACWrapper.SIDBHomeElement> sidbHomes = giHome
					.getSidbHomes();

			if ((racHomes != null) && (!racHomes.isEmpty())) {
				for (HowToPatchGIRACWrapper.RACHomeElement racHome : racHomes) {
					// RAC and SIDB homes are marked migrated unconditionally; their databases only
					// when selectable and not yet migrated.
					racHome.setPatchMigrate(true);
					List<HowToPatchGIRACWrapper.RACDatabase> racDbs = racHome
							.getRacDBTargets();
					List<HowToPatchGIRACWrapper.SIDBDatabase> sidbs = racHome
							.getSidbTargets();
					if ((racDbs != null) && (!racDbs.isEmpty())) {
						for (HowToPatchGIRACWrapper.RACDatabase racDb : racDbs) {
							if ((racDb.isSelectionEnabled())
									&& (!racDb.isPatchMigrate()))
								racDb.setPatchMigrate(true);
						}
               }
               if ( (sidbs != null) && (!sidbs.isEmpty())) {
					for (HowToPatchGIRACWrapper.SIDBDatabase sidb : sidbs) {
									if ( (sidb.isSelectionEnabled()) && (!sidb.isPatchMigrate()))
                                            sidb.setPatchMigrate(true);
					}
				}
				}
			}

			if ( (sidbHomes != null) && (!sidbHomes.isEmpty())) {
				for (HowToPatchGIRACWrapper.SIDBHomeElement sidbHome : sidbHomes) {
					sidbHome.setPatchMigrate(true);

					List<HowToPatchGIRACWrapper.SIDBDatabase> sidbs = sidbHome
							.getSidbTargets();
					if ((sidbs != null) && (!sidbs.isEmpty())) {
						for (HowToPatchGIRACWrapper.SIDBDatabase sidb : sidbs) {
							// In SIDB homes, keep-all-false SIDBs are also marked even when not
							// selectable, matching the warning rule in initWhatToPatchData.
							if ( ( (sidb.isSelectionEnabled()) || (sidb.isKeepAllFalse())) && (!sidb.isPatchMigrate())) {
								sidb.setPatchMigrate(true);
							}
						}
					}
				}
			}
		}

		// The mode changes only after all targets are marked, so the single save below stores both
		// together.
		this._parser.setHowToPatch(HowToPatchGIRACWrapper.HowToPatch.inPlace);
		editDeploymentOption();
	}

	/**
	 * handler for popup cancel button
	 * hides popup and resets the How to patch radio to the current value
	 */
	public void handleCancelInPlace(ActionEvent actionEvent)
	{
		RichPopup comp = (RichPopup)ADFUtil.findDeclCompChild(this.compName, "warningChangeToInplace");
		comp.hide();
		handleCloseWarningPopup();
	}


	/**
	 * handler for warning popup close button
	 * resets the How to patch radio to the current value
	 */
	public void handleCloseWarningPopup()
	{
		RichSelectOneRadio radio = (RichSelectOneRadio)ADFUtil.findDeclCompChild(this.compName, "howToPatchRadio");
		// Copies the wrapper's mode back into _howToPatch, which getHowToPatch returns, and
		// repaints the radio.
		this._howToPatch = this._parser.getHowToPatch().getString();
		AdfFacesContext.getCurrentInstance().addPartialTarget(radio);
	}

	/**
	 * Method to set Summary of What to Patch Table
	 * @return String
	 */
	private String initWhatToPatchSummary()
	{
		// The checks run in order and the first match wins. For example, 2 of 2 HAS migrated and 1
		// of 3 RAC migrated gives SUMMARY1B with "1" and "3".
		if (this._parser.getHowToPatch().equals(HowToPatchGIRACWrapper.HowToPatch.ooPlace)) {
			if ((this._totalHasTargets == this._migratedHasTargets) && (this._migratedHasTargets != 0) && (this._totalRacTargets == this._migratedRacTargets))

				return ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "GIRAC_OOP_PATCH_SUMMARY1A");
			if ((this._totalHasTargets == this._migratedHasTargets) && (this._migratedHasTargets != 0) && (this._migratedRacTargets > 0)) {
				return ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "GIRAC_OOP_PATCH_SUMMARY1B", new String[] { Integer.toString(this._migratedRacTargets), Integer.toString(this._totalRacTargets) });
			}
			// This case also matches when there are no HAS targets and no RAC target is migrated,
			// so it fires before 1E could.
			if ((this._totalHasTargets == this._migratedHasTargets) && (this._migratedRacTargets == 0))
				return ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "GIRAC_OOP_PATCH_SUMMARY1C");
			// Any partly migrated HAS set uses 1D, whatever the RAC counts are.
			if (this._totalHasTargets != this._migratedHasTargets) {
				return ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "GIRAC_OOP_PATCH_SUMMARY1D", new String[] { Integer.toString(this._migratedRacTargets), Integer.toString(this._totalRacTargets) });
			}
			// 1E and 1F are reached only when the HAS counts are equal but zero and at least one
			// RAC target is migrated; 1E covers the case where all RAC targets are migrated.
			if ((this._totalHasTargets == this._migratedHasTargets) && (this._migratedHasTargets == 0) && (this._totalRacTargets == this._migratedRacTargets))

				return ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "GIRAC_OOP_PATCH_SUMMARY1E");
			if ((this._totalHasTargets == this._migratedHasTargets) && (this._migratedHasTargets == 0) && (this._migratedRacTargets > 0))

				return ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "GIRAC_OOP_PATCH_SUMMARY1F", new String[] { Integer.toString(this._migratedRacTargets), Integer.toString(this._totalRacTargets) });
		} else {
			// In-place mode has one summary for GI-only selection and one for everything else; the
			// counters are not used.
			if (isIsGiOnlySelectionEnabled()) {
				return ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "GI_ONLY_IN_PLACE_PATCH_SUMMARY");
		}
			return ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "GIRAC_IN_PLACE_PATCH_SUMMARY");
		}

		return null;
	}

	/**
	 * Setter for What to patch Table Summary
	 * @param _whatToPatchSummary
	 */
	public void setWhatToPatchSummary(String _whatToPatchSummary)
	{
		this._whatToPatchSummary = _whatToPatchSummary;
	}

	/**
	 * Getter for What to patch Table Summary
	 */
	public String getWhatToPatchSummary()
	{
		return _whatToPatchSummary;
	}

	/**
	 * Setter for Unansweredd Text
	 * @param unansweredTxt
	 */
	public void setUnansweredTxt(String unansweredTxt)
	{
		this.unansweredTxt = unansweredTxt;
	}

	/**
	 * Getter for Unansweredd Text
	 */
	public String getUnansweredTxt()
	{
		// Component ids are gathered lazily on the first read after the tree table is bound, and
		// only once.
		if ((this.treeTable != null) && (!this.unansweredSet)) {
				populateUnansweredList(this.treeTable);
		}
		return this.unansweredTxt;
	}

	/**
	 * This method is used to get unanswered component ids list of components from treeTable and add them to unanswered component id map
	 * @param comp
	 */
	private void populateUnansweredList(UIComponent comp)
	{
		// The guard flag is set first, so a failure later in the method does not cause another
		// attempt.
		this.unansweredSet = true;

		// Registers this bean's output text with the step once, so that the step's list has no
		// duplicate entries.
		if ((this.step != null) && (this.unansweredTxtComp != null)) {
			List<UIComponent> compList = this.step.getUnansweredTxtCompList();
			if ((compList != null) && (!compList.contains(this.unansweredTxtComp)))
				compList.add(this.unansweredTxtComp);
		}
		populateUnansweredIndex();
		// Client ids are stored per question display name; an existing list is extended and a
		// missing one is created.
		Map <String, List <String>> nameIdMap = this.step.getUnansweredNameIdMap();
		List <String> idList = (List)nameIdMap.get(this.unansweredDisplayName);
		if (idList == null)
			idList = new ArrayList();

		CollectionModel treeModel = null;
		try {
			// The method marks every row as selected and then walks that selection to reach each
			// row.
			selectAllRowsInTable(this.treeTable);
			treeModel = (CollectionModel)this.treeTable.getValue();
			RowKeySet rSet = this.treeTable.getSelectedRowKeys();
			int index = this.unansweredIndex;
			for (Object facesRowKey : rSet) {
				this.treeTable.setRowKey(facesRowKey);
				Object o = this.treeTable.getRowData();
				try {
					// Rows that are not WhatToPatchModel fail the cast; the inner catch prints the
					// error and moves on to the next row.
					WhatToPatchModel wtpRow = (WhatToPatchModel)o;
					String mode = this._parser.getHowToPatch().getString();
					// Only out-of-place rows with an empty destination count as unanswered.
					if (mode.equals(HowToPatchGIRACWrapper.HowToPatch.ooPlace.getString())) {
						WhatToPatchWrapper.CloneDataElement elem = wtpRow.getElem();
						if (elem.getDestOH().isEmpty()) {
							UnAnsweredQuestion question = this.unansweredList.get(index);
							FacesContext facesContext = FacesContext.getCurrentInstance();
							if (facesContext == null)
								facesContext = ADFUtil.getFacesCtx();
							String tableId = this.treeTable.getClientId(facesContext);
							String rowId = this.treeTable
									.getClientRowKeyManager()
									.getClientRowKey(facesContext,
											this.treeTable, facesRowKey);
							// The client id points at the candidate-home list when the row has
							// candidates, and at another component otherwise; the id is
							// tableId:rowId:suffix.
							if (wtpRow.isCandidateHomesPresent()) {
								String clientId = tableId + ":" + rowId + ":"
										+ "dc_iclv1";
								question.setComponentId(clientId);
								if (!idList.contains(clientId)) {
									idList.add(clientId);
								}
								nameIdMap.put(this.unansweredDisplayName,
										idList);
							} else {
								String clientId = tableId + ":" + rowId + ":"
										+ "dc_pgl1";
								question.setComponentId(clientId);
								if (!idList.contains(clientId)) {
									idList.add(clientId);
								}
								nameIdMap.put(this.unansweredDisplayName,
										idList);
							}
							// Each unanswered row takes the next question. For example, a start
							// index of 4 and two empty rows give questions 4 and 5 their component
							// ids.
							index++;
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * This method is used to select all the rows present in the treetable that can be answered to add the ids of rows to unanswered component id map.
	 * @param rt
	 */
	public void selectAllRowsInTable(RichTreeTable rt)
	{
		// Collects the key of each row index from 0 to rowCount - 1 and makes that set the
		// selection; a model that reports -1 rows yields an empty selection.
		RowKeySetImpl impl = new RowKeySetImpl();
		CollectionModel model = (CollectionModel)rt.getValue();
		for (int i = 0; i < model.getRowCount(); i++) {
			model.setRowIndex(i);
			Object key = model.getRowKey();
			impl.add(key);
		}

		rt.setSelectedRowKeys(impl);
	}

	/**
	 * Setter for TreeTable
	 * @param treeTable
	 */
	public void setTreeTable(RichTreeTable treeTable)
	{
		this.treeTable = treeTable;
	}

	/**
	 * Getter for TreeTable
	 */
	public RichTreeTable getTreeTable()
	{
		return treeTable;
	}

	/**
	 * Method to enable/disable How To Patch radio
	 * @return boolean indicating whether to enable How To Patch radio or not
	 */
	public String getDisableHowToPatch()
	{
		// Same convention as getPatchingModeEnabled: it returns "false" (usable) only when the
		// component is enabled and the wrapper allows selection.
		if ((!this.step.getPlanWizard().isIsCompDisabled()) &&
			(this._parser.isSelectionEnabled())) {
			return Boolean.FALSE.toString();
		            	
			}
		
		return Boolean.TRUE.toString();
		
	}

	/**
	 * Setter for New Oracle Home dialog
	 * @param newOhDialog
	 */
	public void setNewOhDialog(RichDialog newOhDialog)
	{
		this.newOhDialog = newOhDialog;
	}

	/**
	 * Getter for New Oracle Home dialog
	 */
	public RichDialog getNewOhDialog()
	{
		return newOhDialog;
	}

	/**
	 * Performs setting the How To Patch data.
	 *
	 * @param _howToPatch how to patch value
	 */
	public void setHowToPatch(String _howToPatch)
	{
		this._howToPatch = _howToPatch;
	}

	/**
	 * Returns the How To Patch data.
	 * @return String
	 */
	public String getHowToPatch()
	{
		return this._howToPatch;
	}

	/**
	 * Reads the wrapper's rolling or parallel mode as a string; refreshUi stores it in _patchMode.
	 */
	public String initPatchMode()
	{
		return this._parser.getPatchMode().getString();
	}

	/**
	 * Reads the GI-only flag from the wrapper; refreshUi stores it in _isGiOnlySelectionEnabled
	 * before the tree build reads it.
	 */
	public boolean initGiOnlySelectionEnabled()
	{
		return this._parser.isIsGiOnlySelectionEnabled();
	}

	public void setPatchMode(String _patchMode)
	{
		this._patchMode = _patchMode;
	}

	public String getPatchMode()
	{
		return this._patchMode;
	}

	public String getWarningMsg()
	{
		// The wrapper supplies a message key; if the lookup gives null, blank text or text
		// starting with the missing-resource prefix, the key itself is shown.
		String msgId = this._parser.getWarningMsg();
		String msg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, msgId, null);

		if ((msg == null) || (msg.trim().isEmpty()) || (msg.startsWith(this.missingResourceMsg))) {
			return msgId;
		}
		return msg;
	}

	public void setDisableCheckBox(boolean _disableCheckBox)
	{
		this._disableCheckBox = _disableCheckBox;
	}

	public boolean getDisableCheckBox()
	{
		return this._disableCheckBox;
	}

	public void clickAddAll(ClientEvent clientEvent)
	{
	}

	/**
	 * If at most one target is selected the flag is true and the selected checkbox cannot be unchecked.
	 * If more than one target is selected the flag is false - Allow uncheck
	 */
	private void initDisabled()
	{
		// Counts migrated entities across every GI element: the GI target, RAC databases and SIDBs
		// in RAC homes, and SIDBs in SIDB homes.
		int numSelected = 0;
		for (HowToPatchGIRACWrapper.GIHomeElement giHome : this._parser.getGiHomeElements()) {
			if (giHome.isPatchMigrate()) {
				numSelected++;
			}
			List<HowToPatchGIRACWrapper.RACHomeElement> racHomes = giHome.getRacHomes();
			if ((racHomes != null) && (!racHomes.isEmpty())) {
				for (HowToPatchGIRACWrapper.RACHomeElement racHome : racHomes)
				{
					List<HowToPatchGIRACWrapper.RACDatabase> racDbs = racHome.getRacDBTargets();
					List<HowToPatchGIRACWrapper.SIDBDatabase> sidbList =racHome.getSidbTargets();
					if ((racDbs != null) && (!racDbs.isEmpty())) {
						for (HowToPatchGIRACWrapper.RACDatabase racDb : racDbs) {
							if (racDb.isPatchMigrate()) {
								numSelected++;
							}
						}
					}
					if ((sidbList != null) && (sidbList.size() > 0)) {
						for (HowToPatchGIRACWrapper.SIDBDatabase sidb : sidbList) {
							if (sidb.isPatchMigrate()) {
								numSelected++;
							}
						}
					}
				}
			}
			List<HowToPatchGIRACWrapper.SIDBHomeElement> sidbHomes = giHome.getSidbHomes();
			if ((sidbHomes != null) && (sidbHomes.size() > 0)) {
				for (HowToPatchGIRACWrapper.SIDBHomeElement sidbElem : sidbHomes)
				{
					List<HowToPatchGIRACWrapper.SIDBDatabase> sidbList = sidbElem.getSidbTargets();
					if ((sidbList != null) && (sidbList.size() > 0)) {
						for (HowToPatchGIRACWrapper.SIDBDatabase sidb : sidbList)
							if (sidb.isPatchMigrate())
								numSelected++;
					}
				}
			}
		}
		// For example, one migrated GI and nothing else gives 1, so the checkbox is locked; two
		// selections give 2, so it is unlocked.
		if (numSelected > 1)
			this._disableCheckBox = false;
		else
			this._disableCheckBox = true;
	}

	/**
	 * This method is used to initialize the index of the unanswered questions that comes from the deployment options represented by this bean.
	 */
	private void populateUnansweredIndex()
	{
		// Repeats the lookup from init against the step's current list, because the unanswered
		// list can change after each save.
		this.unansweredList = this.step.getUnansweredList();
		for (UnAnsweredQuestion question : this.unansweredList) {
			if (question.getValueOptionName().equals(this.optionName)) {
				this.unansweredDisplayName = question.getDisplayName();
				this.unansweredIndex = this.unansweredList.indexOf(question);
				break;
			}
		}
	}

	/**
	 * Setter for output text component to display unanswered information.
	 * @param unansweredTxtComp
	 */
	public void setUnansweredTxtComp(RichOutputText unansweredTxtComp)
	{
		this.unansweredTxtComp = unansweredTxtComp;
	}

	/**
	 * Getter for output text component to display unanswered information.
	 */
	public RichOutputText getUnansweredTxtComp()
	{
		return unansweredTxtComp;
	}

	private String validateNewOracleHomePath(String newHomePath,String sourceHomePath, HowToPatchGiRacModel.WhatToPatchEntityType type) throws PatchBusinessException{
		String validateOracleHomePath = "";
		// Normalizes before comparing: trailing slashes are stripped and then all whitespace is
		// removed, so " /u01/gi/ " compares as "/u01/gi".
		newHomePath = trimPath(newHomePath);
		newHomePath = newHomePath.replaceAll("\\s", "");
		RichInputText ripComp = (RichInputText) ADFUtil.findDeclCompChild(
				"whatToPatchDbComponent", "newOhPath");
		// The normalized path is written back into the popup input so that the user sees what was
		// checked.
		ripComp.setValue(newHomePath);
		String checkForPlatFormType = ADFUtil.fetchPlatformForTarget(this.step);
		// General path rules are checked against the target platform and the source path; the
		// cross-type checks below override this result.
		validateOracleHomePath = ADFUtil.validateOracleHomePath(newHomePath,checkForPlatFormType,sourceHomePath);
			// A new GI home may not reuse a destination already taken by a database home, and a
			// new database home may not reuse a GI destination. Destinations of the same type are
			// not compared here.
			if(type.equals(HowToPatchGiRacModel.WhatToPatchEntityType.GI_HOME)){
			for (int index = 0; index < _takenNewHomes.size(); index++ ){
				if ( (newHomePath.equals(this._takenNewHomes.get(index)) && (HowToPatchGiRacModel.WhatToPatchEntityType.DB_HOME.equals(this._takenNewOhTypes.get(index))) )){
					return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "ERROR_GI_RAC_OH_PATH_SAME", null);
				}
			}
		}
		if(type.equals(HowToPatchGiRacModel.WhatToPatchEntityType.DB_HOME)){
			for (int index = 0; index < this._takenNewHomes.size(); index++ ){
				if ( (newHomePath.equals(this._takenNewHomes.get(index)) && (HowToPatchGiRacModel.WhatToPatchEntityType.GI_HOME.equals(this._takenNewOhTypes.get(index))) )){
					return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "ERROR_RAC_GI_OH_PATH_SAME", null);
				}
			}
		}
		return validateOracleHomePath;
		}
		/**
		 * Getter for disabled attribute of the composite component for the deployment option represented by this bean.
		 */
		public String getCompDisabled(){
			// Returns "true" or "false" according to the wizard's component-disabled flag.
			return this.step.getPlanWizard().isIsCompDisabled() ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
		}

		public void setIsShowColumn(boolean isShowColumn){
				this.isShowColumn = isShowColumn;
		}

		public boolean isIsShowColumn(){
				return this.isShowColumn;
		}

		public void setAdvOPatchOptionsDropDown( RichSelectOneChoice advOPatchOptionsDropDown){
			this.advOPatchOptionsDropDown = advOPatchOptionsDropDown;
		}

		public RichSelectOneChoice getAdvOPatchOptionsDropDown(){
			return this.advOPatchOptionsDropDown;
		}

		public void setCurrentHome(String currentHome){
			this.currentHome= currentHome;
		}

		public String getCurrentHome(){
			return this.currentHome;
		}

		public void setWarningInp(String _warningInp){
			this.warningInp = _warningInp;
		}

		public String getWarningInp(){
			return this.warningInp;
		}

		/*
		 * This method is used to get the warning message to display to user on popup when targets are left unselected
		 */
		private void getWarningMsgForInplaceMode(){
			// Fills warningInp for the popup; later matches overwrite earlier ones, SIDB targets
			// are not examined, and if nothing matches the previous text stays.
			for (HowToPatchGIRACWrapper.GIHomeElement giHome : this._parser.getGiHomeElements()) {
				if ((giHome.isSelectGiTarget()) && (!giHome.isPatchMigrate()))
					this.warningInp = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "WARNING_MSG_GIRAC_CLONEPATCH2_GI", null);

				List<HowToPatchGIRACWrapper.RACHomeElement> racHomes = giHome
						.getRacHomes();
				if ((racHomes != null) && (!racHomes.isEmpty())) {
					for (HowToPatchGIRACWrapper.RACHomeElement racHome : racHomes) {
						List<HowToPatchGIRACWrapper.RACDatabase> racDbs = racHome
								.getRacDBTargets();
						if ((racDbs != null) && (!racDbs.isEmpty())) {
							for (HowToPatchGIRACWrapper.RACDatabase racDb : racDbs) {
								if ((racDb.isSelectionEnabled())
										&& (!racDb.isPatchMigrate())) {

									// For a selectable RAC database left unmigrated, the RAC
									// message applies when its GI target is not selectable; if the
									// GI target is selectable and already migrated, the GI message
									// is used instead.
									if (!giHome.isSelectGiTarget()) {
										this.warningInp = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "WARNING_MSG_GIRAC_CLONEPATCH2_RAC", null);
									} else if (giHome.isPatchMigrate())
										this.warningInp = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "WARNING_MSG_GIRAC_CLONEPATCH2_GI", null);
								}
							}
						}
					}
				}
			}
		}
		//Sets patchMigrate to false on all sidb targets of the first GI home whose KEEPALLFALSE attribute is true.
		private void setAllSIDBPatchMigrateToFalseDependingOnKeepAllFalseAttr(){
			// Called from howToPatchListener when the mode moves to out-of-place; an empty GI
			// element list makes get(0) throw before the null check.
			HowToPatchGIRACWrapper.GIHomeElement giHomeElem = this._parser.getGiHomeElements().get(0);
			if(giHomeElem != null ){
				List <HowToPatchGIRACWrapper.SIDBHomeElement> sidbHomeElems = giHomeElem.getSidbHomes();
				for( HowToPatchGIRACWrapper.SIDBHomeElement sidbHomeElem : sidbHomeElems){
					List <HowToPatchGIRACWrapper.SIDBDatabase> sidbElems = sidbHomeElem.getSidbTargets();
					for (HowToPatchGIRACWrapper.SIDBDatabase sidb : sidbElems){
						if(sidb.isKeepAllFalse()){
							sidb.setPatchMigrate(false);
						}
					}
				}
			}
		}

		public void setIsGiOnlySelectionEnabled(boolean _isGiOnlySelectionEnabled){
				this._isGiOnlySelectionEnabled = _isGiOnlySelectionEnabled;
		}

		public boolean isIsGiOnlySelectionEnabled(){
				return _isGiOnlySelectionEnabled;
		}

}
