/*
 * Model behind a multi-step wizard that creates, edits or views a provisioning assignment and
 * saves it when the wizard finishes. A new wizard starts with three default steps: pick the type,
 * pick an image or suite in a chooser, then configure it. Once a component is chosen,
 * getCustomSteps rebuilds the step list from the resulting assignment state. For a suite that
 * means a common-properties step plus one step per child assignment; otherwise it is a single
 * configure step. Form data for each step lives in _dataMap keyed by assignment state, is created
 * lazily and is reloaded into _data on every navigation. On finish, create mode builds the suite
 * instances, clusters and hardware targets before persisting the assignment, while edit mode only
 * updates it.
 */
package oracle.sysman.emgc.provision.ui.model.assignment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSubtype;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetState;
import oracle.sysman.emgc.provision.hardware.cluster.Cluster;
import oracle.sysman.emgc.provision.hardware.cluster.ClusterNode;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstance;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.AbstractWizardContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.EnumeratedDataObject;
import oracle.sysman.emgc.provision.ui.model.OnlineHelp;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.component.ChooserContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Wizard context kept per user session. getStepIndex positions are mapped to assignment states so
 * each configuration page edits its own AssignmentPropertyData.
 */
public class CreateWizardContext extends AbstractWizardContext
{
	/**
	 * Manager factories are fetched once at class load and shared by every wizard instance.
	 */
	private final static AssignmentManagerFactory ASSN_FACTORY = AssignmentManagerFactory.getInstance();
	private final static HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();
	private final static ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
    /**
     * Keys answered by selectValue and read by setParameter. They must match the names used by the
     * wizard pages.
     */
    private final static String SELECT_ASSIGN_PROMPT_KEY = "selectAssignmentPrompt";
    private final static String SELECTED_TYPE_INDEX_KEY = "selectedTypeIndex";
    private final static String SELECTED_TYPE_KEY = "selectedType";
    private final static String AVAILABLE_TYPES_KEY = "availableTypes";
    private final static String FORM_PAGE_KEY = "formPage";
    private final static String EVENT_PARAM_KEY = "event";
	private final static String VIEW_ASSIGNMENT_EVENT_KEY = "viewAssignment";
	private final static String ASSIGNMENT_URN_KEY = "assignmentUrn";
    private final static String IS_CREATE_MODE_KEY = "isCreateMode";
    private final static String IS_EDIT_MODE_KEY = "isEditMode";
    private final static String IS_VIEW_MODE_KEY = "isViewMode";
    public final static String IS_HW_ADD_ALLOWED_KEY = "isHWAddAllowed";
    public final static String IS_HW_REM_ALLOWED_KEY = "isHWRemoveAllowed";    
    /**
     * Keys of the map that collects the names of suite instances and clusters created during
     * finish, for the confirmation message.
     */
    private final static String SUITEINST_MAP_KEY = "SUITEINST";
    private final static String CLUSTER_MAP_KEY = "CLUSTER";
    private final static String DATA_KEY = "data";
    /**
     * Number of leading steps (type and chooser) that have no assignment behind them when the
     * image is picked inside the wizard. getAssignmentState subtracts it.
     */
    private final static int IMAGE_PICK_STEPS = 2;
    /**
     * Form used by every configuration step that getCustomSteps builds. It is the same page as the
     * default configure step.
     */
    private static final String EDIT_URL_TEMPLATE = "/provision/assignments/edit_assignment_template.jsp";
    
	/** The type of assignment for which we are editing properties.  Initially set to IMAGE */
	ProvisioningAssignmentType _type = ProvisioningAssignmentType.IMAGE;
	
	/** Did the user pick the image in the first step */
	private boolean _isPickImage;
	
	/** The inital assignment state container. */
    private ProvisioningAssignmentState _assState;
	
	/** Working assignment type - create, edit, view.  */ 
    private CreateEditViewType _viewType;
    
    
	/** AssignmentStateObject that corresponds to the current step */
	private AssignmentPropertyData _data;
	
	/** Map 'state-object --> data-ojbect' */
	private HashMap _dataMap;
	
	
    /** Label/Value pairs for the supported assignment types (picklist). */
    public static ArrayDataSet _imageTypes = EnumeratedDataObject.toDataObjects(new Enumerated[]
                                            {
											    new ImageType(0, AssignModelRsrc.LBL_CREATE_IMAGE_ASSIGNMENT),
											    new ImageType(0, AssignModelRsrc.LBL_CREATE_SUITE_ASSIGNMENT)
                                            });

	/**
	 * Starts a create wizard in pick-image mode. With no assignment state yet, the default three
	 * steps are used, and _data stays null until the chooser selection creates _assState.
	 */
	public CreateWizardContext()
	{
		// With a null state, getCustomSteps returns the default steps unchanged.
		super(AssignModelRsrc.LBL_CREATE_NEW_ASSIGNMENT, false, getCustomSteps(null, true));
		_dataMap = new HashMap();
		_isPickImage = true;
		_viewType = CreateEditViewType.CREATE;
		_assState = null;
		_data = null;
		setAllowNullParameters(true);
	}

	
	/**
	 * Opens the wizard on an existing or prepared state. There are no pick steps, so step 0 maps
	 * straight to the top-level state.
	 */
	public CreateWizardContext(ProvisioningAssignmentState state, CreateEditViewType viewType)
	{
		// The title depends on the state's subtype before the view type. Steps are built without
		// the pick steps because isPickImage is false.
		super(getTtitleResourceKey(state, viewType), false, getCustomSteps(state, false));
		_dataMap = new HashMap();
		_type = state.getAssignmentType();
		_isPickImage = false;
		_viewType = viewType;
		_assState = state;
		// Must run after _assState, _viewType and _isPickImage are set, because
		// getStepAssignmentData reads all three. It loads the form data for the first step.
		_data = getStepAssignmentData(0);
		
		setAllowNullParameters(true);
	}

	
	/**
	 * Copy used by clone. _dataMap and _assState are assigned by reference, so the copy and the
	 * original share the same per-step form data and state.
	 */
	public CreateWizardContext(CreateWizardContext other)
	{
		super(other);
		_type = other._type;
		_isPickImage = other._isPickImage;
		_viewType = other._viewType;
		_assState = other._assState;
		_data = other._data;
		_dataMap = other._dataMap;
	}	


	/**
	 * Picks the wizard title. The subtype of a given state wins over viewType. For an EDIT state,
	 * the first child decides: CREATE gives the add-hardware title, anything else the
	 * remove-hardware title. An EDIT state therefore needs at least one child, or indexing [0]
	 * fails.
	 */
	private static ResourceKey getTtitleResourceKey(ProvisioningAssignmentState state, CreateEditViewType viewType)
	{
		// If we got a state, choose title based on the state's subtype.
		if (state != null)
		{
			if (ProvisioningAssignmentSubtype.ADD_NODE.equals(state.getAssignmentSubtype()))
				return AssignModelRsrc.LBL_ADD_NODE_ASSIGNMENT;
	
			if (ProvisioningAssignmentSubtype.REMOVE_NODE.equals(state.getAssignmentSubtype()))
				return AssignModelRsrc.LBL_REM_NODE_ASSIGNMENT;
	
			if (ProvisioningAssignmentSubtype.DELETE.equals(state.getAssignmentSubtype()))
				return AssignModelRsrc.LBL_DEL_SUITE_ASN;
	
			if (ProvisioningAssignmentSubtype.EDIT.equals(state.getAssignmentSubtype()))
			{
				ProvisioningAssignmentState[] childStates = state.getChildAssignmentStates();
				
				if (ProvisioningAssignmentSubtype.CREATE.equals(childStates[0].getAssignmentSubtype()) || 
						ProvisioningAssignmentSubtype.CREATE.equals(childStates[0].getAssignmentSubtype()))
				{
					return AssignModelRsrc.LBL_ADD_HW_ASSIGNMENT;					
				}
				else
				{
					return AssignModelRsrc.LBL_REM_HW_ASSIGNMENT;
				}	
			}
		}
		
		// Reached when there is no state or the subtype is none of the four above. The title then
		// follows the create/edit/view mode.
		if (CreateEditViewType.CREATE.equals(viewType))
		{
			return AssignModelRsrc.LBL_CREATE_NEW_ASSIGNMENT;
		}
		else if (CreateEditViewType.EDIT.equals(viewType))
		{
			return AssignModelRsrc.LBL_EDIT_ASSIGNMENT;
		}
		else
		{
			return AssignModelRsrc.LBL_VIEW_ASSIGNMENT;
		}
	}
	
	
	
    /**
     * Form data of the current step. It is null on the type and chooser steps and before any
     * assignment exists.
     */
    public AssignmentPropertyData getCurrentPropertyData()
    {
        return _data;
    }
    
    
	/**
	 * Returns the property data for the assignment of the given step, creating it on first use.
	 * @param stepIndex
	 */
    private AssignmentPropertyData getStepAssignmentData(int stepIndex)
    {
        // Looks up the cached data object first. HashMap accepts the null key, so a missing state
        // simply misses the cache.
        ProvisioningAssignmentState stateObj = getAssignmentState(stepIndex);
    	AssignmentPropertyData dataObject = (AssignmentPropertyData)_dataMap.get(stateObj);

        // On a miss the data object is created with the current view type and cached. A step
        // without an assignment returns null, and nothing is stored for it.
        if (dataObject == null)
        {
			ProvisioningAssignmentState currState = getAssignmentState(stepIndex);
			
			if (currState == null)
				return null;
			
			dataObject = new AssignmentPropertyData(currState, _viewType);
			_dataMap.put(stateObj, dataObject);
		}
        
		return dataObject;
    }


	private ProvisioningAssignmentState getAssignmentState(int stepIndex)
	{
		// In pick-image mode, step 2 maps to assignment index 0 and step 3 to index 1. Without
		// pick steps, step index and assignment index are equal.
		int assignmentIndex = _isPickImage ? stepIndex - IMAGE_PICK_STEPS : stepIndex;
		
		// Pick steps (negative index) and wizards with no state yet have no assignment.
		if ((assignmentIndex < 0) || _assState == null)
			return null;

		ProvisioningAssignmentState result = null;
		
		// Index 0 is the top-level assignment itself. Index n > 0 is child n-1, the same order
		// getCustomSteps uses to create the child steps.
		if (assignmentIndex == 0)
		{
			result = _assState;
		}
		else
		{
			// assignmentIndex is > 0 -- i.e. we are configuring a child assignment
			ProvisioningAssignmentState[] childStates = _assState.getChildAssignmentStates();
			// Out-of-range indexes yield null. With 2 children, index 2 returns childStates[1] and
			// index 3 returns null.
			if (childStates == null || childStates.length < assignmentIndex)
			{
				return null;
			}
			
			result = childStates[assignmentIndex - 1];
		}
				
		return result; 
	}
	
	/**
	 * Returns a copy through the copy constructor, so both objects share one data map.
	 */
	public Object clone()
	{
		return new CreateWizardContext(this);
	}


    /**
     * @see oracle.sysman.emgc.provision.ui.model.AbstractWizardContext#getPage()
     */
    public String getPage()
    {
        // Suite assignments and the pick-image wizard use the suite page layout, which holds the
        // type and chooser steps. Image or cluster assignments opened directly use the
        // single-assignment page.
        return _consolePath + "/" + ((ProvisioningAssignmentType.SUITE.equals(_type) || _isPickImage) ?
							"provision/assignments/create_suite_assignment" : "provision/assignments/create_assignment");
    }
    
    /**
     * Each StepType carries the JSP form rendered for that step.
     */
    public String getFormPage()
    {
		return ((StepType)super.getStep()).getForm();
    }


    public void gotoNextStep()
    {
    	// The superclass advances the step index first. The chooser setup and the data lookup
    	// below both read the new step.
    	super.gotoNextStep();
    	
    	if (AssignModelRsrc.LBL_SELECT_IMG.equals(getStep().getKey()))
    	{
    		// Entering the chooser step always builds a fresh chooser for the currently selected
    		// type, so changing the type on step 0 is reflected.
    		setupChooserContext();
    	}
    	
    	// Loads or creates the form data for the new step. It is null on the pick steps.
    	_data = getStepAssignmentData(getStepIndex());
    }
    
	/**
	 * Mirrors gotoNextStep, so stepping back onto the chooser or onto an earlier assignment also
	 * refreshes the chooser and _data.
	 */
	public void gotoPriorStep()
	{		
		super.gotoPriorStep();
		
		if (AssignModelRsrc.LBL_SELECT_IMG.equals(getStep().getKey()))
		{
			setupChooserContext();
		}
		
		_data = getStepAssignmentData(getStepIndex());
	}
    
    
    /**
     * Builds a component chooser limited to suites or images according to _type and installs it as
     * the level-N page, where getSelectedComponent later reads it back. Component errors are shown
     * as a page message; any other failure is only logged, which leaves the previous level-N page
     * in place.
     */
    private void setupChooserContext()
    {
    	try
    	{
    		ChooserContext chooserCtx = new CompChooserContext(
    				new DummyCallingPage(), 
    				ProvisioningAssignmentType.SUITE.equals(_type)?ComponentType.SUITE:ComponentType.IMAGE,
    				null,
    				this);
    		
    		setLevelNPage(chooserCtx);
    	}
    	catch (ComponentException err)
    	{
    		setMessage(new PageMessageData(err));
    	}
    	catch (Exception err)
    	{
    		ProvisionContext.LOGGER.error(err);
    	}    	
    }
    
    
    /**
     * Returns the chooser's current pick. It returns null when no chooser is installed or when
     * reading the pick fails, in which case the failure is also set as a page message.
     */
    private Component getSelectedComponent()
    {
    	ChooserContext chooserCtx = (ChooserContext)getLevelNPage();
    	
    	if (chooserCtx == null)
    		return null;
    	
    	try
    	{
    		return chooserCtx.getSelectedComponent();
    	}
    	catch (LocalizedException err)
    	{
    		setMessage(new PageMessageData(err));
    		return null;
    	}
    }
    
    
    /**
     * Turns the chosen component into a new assignment state: cluster-subtype images become
     * CLUSTER, other images IMAGE, and suites SUITE. A suite without child assignments is rejected
     * with MSG_INCOMPLETE_SUITE. The start time is stamped with the current time.
     */
    private ProvisioningAssignmentState getNewAssignmentState(Component selectedComp) throws LocalizedException
    {
    	AssignmentManager assnMgr = ASSN_FACTORY.getAssignmentManager();
    	ProvisioningAssignmentState state = null;
    	ComponentSubtype subType = selectedComp.getSubtype();
    	
    	// The cluster subtype is tested before the component type, so an image carrying that
    	// subtype never takes the IMAGE branch.
    	if (subType != null && "NAME_ImageCluster".equals(subType.getKey().toString()))
    	{
    		// Images w/ cluster property translate to cluster assignments.
    		state = assnMgr.newProvisioningAssignmentState(selectedComp.getUrn(), ProvisioningAssignmentType.CLUSTER);
    	}
    	else if (ComponentType.IMAGE.equals(selectedComp.getType()))
    	{
    		state = assnMgr.newProvisioningAssignmentState(selectedComp.getUrn(), ProvisioningAssignmentType.IMAGE);
    	}
    	else if (ComponentType.SUITE.equals(selectedComp.getType()))
    	{
    		state = assnMgr.newProvisioningAssignmentState(selectedComp.getUrn(), ProvisioningAssignmentType.SUITE);

    		if (state == null || state.getChildAssignmentStates() == null || state.getChildAssignmentStates().length <= 0)
    		{
				throw new LocalizedException(AssignModelRsrc.MSG_INCOMPLETE_SUITE);
    		}
    	}

    	state.setStartTime(new Date());

    	return state;
    }
    
    
    /**
     * Reads the hardware servers picked on the form of the given assignment. Any exception,
     * including the null returned for a state that has no data object, makes the method return
     * null.
     */
    public URN[] getSelectedHWServerUrns(ProvisioningAssignmentState assignmentState)
    {
    	try
    	{
    		return ((AssignmentPropertyData)_dataMap.get(assignmentState)).getHardwareServerTable().getHardwareServerURN();
    	}
    	catch (Exception e)
    	{
    	}
    	
    	return null;
    }      
    
    
	/**
	 * Only the value LBL_CreateImageAssignment selects IMAGE; any other value of the type
	 * parameter selects SUITE. Every parameter, including the type, is then forwarded to the
	 * current step's form data when there is one.
	 */
	public void setParameter(String name, String value, Locale locale) throws LocalizedException
	{
		if (SELECTED_TYPE_KEY.equals(name))
		{
			_type = "LBL_CreateImageAssignment".equals(value) ? ProvisioningAssignmentType.IMAGE : ProvisioningAssignmentType.SUITE;
		}
		
		if (_data != null)
			_data.setParameter(name, value, locale);
	}
	
	
	/**
	 * Validates the current form. On the chooser step it then turns the selection into the
	 * assignment and its steps. Validation failures propagate as LocalizedException and stop the
	 * step change.
	 */
	public void assertValidFormValues() throws LocalizedException
	{
		if (_data != null)
		{
			_data.assertValidFormValues();
			
            ProvisioningAssignmentState suitAssignmentState =_data.getAssignmentState();
            
            // The suite's shared settings are pushed to every child. The network profile is copied
            // only when set, so a child keeps its own profile otherwise. Boot, DHCP and staging
            // values are copied even when null.
            if (ProvisioningAssignmentType.SUITE.equals(suitAssignmentState.getAssignmentType()))
            {
                // Copy values from the main edit page on to the each child objects.
                ProvisioningAssignmentState[] childStates = suitAssignmentState.getChildAssignmentStates();
                
                for (int i=0; i< childStates.length; i++)
                {
                    if (suitAssignmentState.getNetworkProfileUrn()!=null)
                    	childStates[i].setNetworkProfileUrn(suitAssignmentState.getNetworkProfileUrn());
                    childStates[i].setBootServerUrn(suitAssignmentState.getBootServerUrn());
                    childStates[i].setDhcpServerUrn(suitAssignmentState.getDhcpServerUrn());
                    childStates[i].setStagingStorageUrn(suitAssignmentState.getStagingStorageUrn());
                }                
            }
		}
       
		// Runs after the form check so that the chooser step turns the selection into _assState
		// and new steps. The chooser is then cleared because the selection has been consumed.
		if (AssignModelRsrc.LBL_SELECT_IMG.equals(getStep().getKey()))
		{
			updateComponentSelection();
			clearLevelNPage();
		}
	}
	

	/**
	 * Fails with ERR_INVALID_SELECTION, naming the expected component type, when nothing is
	 * picked. Otherwise it replaces _assState and rebuilds the steps. A suite with two children
	 * yields type, chooser, common properties, child 1 and child 2.
	 */
	private void updateComponentSelection() throws LocalizedException
	{
		Component selectedComponent = getSelectedComponent();

		if (selectedComponent == null)
		{
			ResourceKey key = ProvisioningAssignmentType.IMAGE.equals(_type) ? ComponentType.IMAGE.getKey() : ComponentType.SUITE.getKey();
			throw new LocalizedException(AssignModelRsrc.ERR_INVALID_SELECTION, new Object[] {key});
		}
		
    	// Images with the cluster subtype switch the wizard to CLUSTER, which matches the state
    	// getNewAssignmentState creates for them.
    	if (selectedComponent.getSubtype() != null &&  "NAME_ImageCluster".equals(selectedComponent.getSubtype().getKey().toString()))
    	{
    		_type = ProvisioningAssignmentType.CLUSTER;
    	}

		_assState = getNewAssignmentState(selectedComponent);
		// _isPickImage keeps the type and chooser steps at the front of the new list, so the
		// current step position stays valid.
		super.setSteps(getCustomSteps(_assState, _isPickImage));
	}

	

	/**
	 * Decides whether hardware may be added on the current step. Edit mode and REMOVE_NODE states
	 * never allow it, and neither do children of a REMOVE_NODE parent. Under an ADD_NODE parent, a
	 * CREATE child is editable only while it has no targets yet; other child subtypes allow it.
	 * Everything else allows it. It needs current form data, so on a pick step it throws, which
	 * selectValue logs.
	 */
	public boolean isHWAddAllowed()
	{

		if (CreateEditViewType.EDIT.equals(_viewType))
			return false;
		
		ProvisioningAssignmentState currAsnState = getCurrentPropertyData().getAssignmentState();
		if (ProvisioningAssignmentSubtype.REMOVE_NODE.equals(currAsnState.getAssignmentSubtype()))
				return false;
		
		ProvisioningAssignmentState parent =  currAsnState.getParentAssignmentState();		
		if (parent != null && ProvisioningAssignmentSubtype.ADD_NODE.equals(parent.getAssignmentSubtype()))
		{
			if (ProvisioningAssignmentSubtype.CREATE.equals(currAsnState.getAssignmentSubtype()))
			{
				URN[] targets = currAsnState.getProvisioningTargets();
				
				if (targets != null && targets.length > 0)
				{
					return false;
				}
				else
				{
					// OK to add this since it's not yet in the DB.
					return true;
				}
			}
			else
			{
				// Its a child cluster add -- must be OK to add HW nodes.
				return true;
			}
		}
		else if (parent != null && ProvisioningAssignmentSubtype.REMOVE_NODE.equals(parent.getAssignmentSubtype()))
		{		
			return false;
		}

		return true;
	}	
	
	
	/**
	 * Hardware removal is refused in edit mode. Under an EDIT parent it is allowed only for CREATE
	 * children that already have targets. In every other case it is allowed.
	 */
	public boolean isHWRemoveAllowed()
	{
		if (CreateEditViewType.EDIT.equals(_viewType))
			return false;

		ProvisioningAssignmentState currAsnState = getCurrentPropertyData().getAssignmentState();
		
		ProvisioningAssignmentState parent =  currAsnState.getParentAssignmentState();
		if (parent != null && ProvisioningAssignmentSubtype.EDIT.equals(parent.getAssignmentSubtype()))
		{
			// Just created nodes are fully editable
			if (ProvisioningAssignmentSubtype.CREATE.equals(currAsnState.getAssignmentSubtype()))
			{
				URN[] targets = currAsnState.getProvisioningTargets();
				if (targets != null && targets.length > 0)
				{
					return true;
				}
			}
			
			return false;
		}

		return true;
	}	
	
    
	/**
	 * Resolves page bindings for the keys above and delegates unknown keys to the superclass. Any
	 * exception is logged to the rendering context's error log, and the key resolves to null.
	 */
	public Object selectValue(RenderingContext rc, Object key)
	{
		Object result = null;
    
		final Locale locale = rc.getLocaleContext().getLocale();
    
		try
		{
			if (FORM_PAGE_KEY.equals(key))
			{
				result = ((StepType)super.getStep()).getForm();
			}
			else if (AVAILABLE_TYPES_KEY.equals(key))
            {
				// The picklist order is image first, suite second, which SELECTED_TYPE_INDEX_KEY
				// relies on.
				result = _imageTypes;
            }
            else if (SELECT_ASSIGN_PROMPT_KEY.equals(key))
            {
                result = AssignModelRsrc.MSG_SELECT_ASN.localize(locale);
            }
			else if (SELECTED_TYPE_INDEX_KEY.equals(key))
			{
				// Index into _imageTypes: suites select entry 1, while images and clusters both
				// select entry 0.
				result = ProvisioningAssignmentType.SUITE.equals(_type) ? new Integer(1) : new Integer(0);
			}
			else if (DATA_KEY.equals(key))
			{
				result = _data;
			}
			else if (IS_CREATE_MODE_KEY.equals(key))
			{
				result = CreateEditViewType.CREATE.equals(_viewType) ? Boolean.TRUE : Boolean.FALSE;
			}
			else if (IS_HW_ADD_ALLOWED_KEY.equals(key))
			{
				result = isHWAddAllowed() ? Boolean.TRUE : Boolean.FALSE;
			}
			else if (IS_EDIT_MODE_KEY.equals(key))
			{
				result = CreateEditViewType.EDIT.equals(_viewType) ? Boolean.TRUE : Boolean.FALSE;
			}
			else if (IS_VIEW_MODE_KEY.equals(key))
			{
				result = CreateEditViewType.VIEW.equals(_viewType) ? Boolean.TRUE : Boolean.FALSE;
			}

			else
				result = super.selectValue(rc, key);
		}
		catch (Exception err)
		{
			rc.getErrorLog().logError(err);
		}
    
		return result;
	}
	
	
	  /**
	   * Persists the wizard result; view mode saves nothing. Create mode first makes the required
	   * targets and then the assignment, while edit mode updates the existing one. The search view
	   * is then refreshed and reselected. Any failure marks the request rollback-only and is
	   * rethrown as LocalizedException, so the success message is set only when everything passes.
	   */
	  public void handleFinishEvent(PageInfo pageInfo) throws LocalizedException
	  {
		  if (CreateEditViewType.VIEW.equals(_viewType))
			  return;

		  NLSUtil.getClientLocale(pageInfo.getServletRequest());
		  ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
		  String userName = LoginUtil.getUserName(pageInfo.getServletRequest());
		  // The logged-in user is stamped on the top-level state before it is saved.
		  _assState.setUsername(userName);
		  
		  AssignmentManager mgr = ASSN_FACTORY.getAssignmentManager();
		  PageMessageData successMsg = null;
		  ProvisioningAssignment newAssignment = null;
		  try
		  {
			  if (CreateEditViewType.CREATE.equals(_viewType))
			  {
				  // Both lists start empty, so the size checks below are safe even when nothing
				  // was created.
				  HashMap newInstanceMap = new HashMap();
				  newInstanceMap.put(SUITEINST_MAP_KEY, new ArrayList());
				  newInstanceMap.put(CLUSTER_MAP_KEY, new ArrayList());

				  // Only need to createOrUpdate HW/Cluster/etc. on create.
				  createOrUpdateRequiredProvisioningTargets(_assState, pageInfo, newInstanceMap);

				  // create the top level assignment along with the child assignments
				  newAssignment = mgr.newProvisioningAssignment(_assState);

				  // The lists now hold the names of any suite instance or clusters made by
				  // createOrUpdateRequiredProvisioningTargets.
				  ArrayList suiteInstArr = (ArrayList)newInstanceMap.get(SUITEINST_MAP_KEY);
				  ArrayList clusterArr = (ArrayList)newInstanceMap.get(CLUSTER_MAP_KEY);

				  // With nothing auto-created, the plain success message is used. Otherwise the
				  // created names are listed, with an empty string standing in for an empty list.
				  if ((suiteInstArr.size() <=0) && (clusterArr.size() <=0))
					  successMsg = new PageMessageData(PageMessageData.CONFIRMAITON,
							  AssignModelRsrc.MSG_CREATE_ASSIGNMENT_SUCCESS, new Object[] { _assState.getLabel() },
							  createViewAssignmentLink(newAssignment, ctx));
				  else
				  {
					  //There are suite-instances or clusters that were created automatically
					  String suiteStr = (suiteInstArr.size() > 0 ? suiteInstArr.toString() : "");
					  String clusterStr = (clusterArr.size() > 0 ? clusterArr.toString() : "");

					  successMsg = new PageMessageData(PageMessageData.CONFIRMAITON,
							  AssignModelRsrc.MSG_CREATE_SUITE_CLUSTER_ASN_SUC, new Object[] { _assState.getLabel(), suiteStr, clusterStr },
							  createViewAssignmentLink(newAssignment, ctx));
				  }
			  }
			  else if (CreateEditViewType.EDIT.equals(_viewType))
			  {
				  newAssignment = mgr.updateProvisioningAssignment(_assState);
				  successMsg = new PageMessageData(PageMessageData.CONFIRMAITON,
						  AssignModelRsrc.MSG_EDIT_ASSIGNMENT_SUCCESS, new Object[] { _assState.getLabel() },
						  createViewAssignmentLink(newAssignment, ctx));				  
			  }

			  // The selected index is read before refresh because refresh may change the rows. If
			  // the assignments editor is active and an assignment exists, the new assignment is
			  // selected by URN instead.
			  AbstractSearch search = ctx.getSearch();

			  // save existing item index
			  int selIndex = search.getSelectedIndex();

			  // refresh the view
			  search.refresh();

			  // Try to find and highlight the new assignment if we have a reference to it and the proper search impl is active.
			  if (search instanceof AssignmentsEditor && newAssignment != null)
			  {
				  ((AssignmentsEditor)search).getRootNode().setSelection(newAssignment.getUrn().toString());
			  }
			  else
			  {
				  // restore the item index
				  search.setSelection(selIndex);
			  }

		  }
		  catch (Exception err)
		  {
			  // The request is marked for rollback first. An existing LocalizedException keeps its
			  // message; anything else is wrapped.
			  ProvisioningRequest.setRollbackOnly();

			  if (err instanceof LocalizedException)
				  throw (LocalizedException) err;

			  throw new LocalizedException(err);
		  }

		  // Reached only on success. The confirmation goes to the provision context and the
		  // level-one page is cleared.
		  ctx.setMessage(successMsg);
		  ctx.clearLevelOnePage();
	  }
	  
	  
	  /**
	   * Builds the confirmation's link as a single entry that maps the localized "view assignment"
	   * label to the assignments page URL. The URL carries event=viewAssignment and the new
	   * assignment's URN.
	   */
	  private HashMap createViewAssignmentLink(ProvisioningAssignment newAssignment, ProvisionContext ctx)
	  {
		  Locale locale = ctx.getLocale();
		  Hashtable param = new Hashtable();
	
		  param.put(EVENT_PARAM_KEY, VIEW_ASSIGNMENT_EVENT_KEY);
		  param.put(ASSIGNMENT_URN_KEY, newAssignment.getUrn().toString());
		  
		  HashMap bodyItems = new HashMap();
		  bodyItems.put(
			  AssignModelRsrc.MSG_VIEW_ASSIGNMENT.localize(locale, new Object[] {newAssignment.getLabel()} ),
			  PageUtil.getDestination(ctx.getConsolePath() + "/" + "provision/assignments/assignments", null, param)
			 );
		  
		  return bodyItems;
	  }
	  
	  
	/**
	 * Cancelling needs no cleanup here because nothing is persisted before finish.
	 */
	public void handleCancelEvent(PageInfo pageInfo) throws LocalizedException
	{
	}	  
	

	/**
	 * Gives each assignment its provisioning targets before it is saved. IMAGE assignments get the
	 * hardware picked on their form. CLUSTER assignments get a cluster named after the assignment
	 * label. SUITE assignments get a suite instance and then handle each child. A null state is
	 * ignored.
	 */
	private void createOrUpdateRequiredProvisioningTargets(ProvisioningAssignmentState assignmentState, PageInfo pageInfo, Map newInstanceMap) throws LocalizedException
	{
		if (assignmentState == null)
			return;
		
		Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
		
		// If it's an image assignment, the user-selcted HW becomes the assignment target.
		if (ProvisioningAssignmentType.IMAGE.equals(assignmentState.getAssignmentType()))
		{
			URN[] selectedHWUrns = getSelectedHWServerUrns(assignmentState);
			
			assignmentState.setProvisioningTargets(selectedHWUrns);
		}
		else if (ProvisioningAssignmentType.CLUSTER.equals(assignmentState.getAssignmentType()))
		{
			// A standalone cluster is named from the assignment's own label. Suite children get
			// numbered names instead.
			createOrUpdateCluster(assignmentState, assignmentState.getLabel(), locale, newInstanceMap);
		}
		else if (ProvisioningAssignmentType.SUITE.equals(assignmentState.getAssignmentType()))
		{
			HardwareManager hwMgr = HW_FACTORY.getHardwareManager();
			SuiteInstance suiteInst = null;

			// If it's a create, create a suite instance.  If it's an edit, find the suite instance
			if (ProvisioningAssignmentSubtype.CREATE.equals(assignmentState.getAssignmentSubtype()))
			{
				String suiteInstName = AssignModelRsrc.LBL_SUITEINST_NAME_PREF.localize(locale, new Object[] { assignmentState.getLabel() });
				ProvisionTargetState suiteInstState = new ProvisionTargetState(ProvisionTargetType.SUITE_INSTANCE);
				suiteInstState.setDescription(suiteInstName);
				suiteInstState.setLabel(suiteInstName);
				suiteInst = (SuiteInstance)hwMgr.createProvisionTarget(suiteInstState);
				
				// Assignment target is the new suite instance.
				assignmentState.setProvisioningTargets(new URN[] { suiteInst.getUrn() });
				
				// record that we have created suite-instance --- which will be later shown as confirmation message.
				((ArrayList)newInstanceMap.get(SUITEINST_MAP_KEY)).add(suiteInstName);
			}
			else
			{
				// Its an edit type - use the existing suite instance as the target of this assignment.
				suiteInst = (SuiteInstance)hwMgr.getProvisionTarget(assignmentState.getProvisioningTargets()[0]);
			}

			// Handle each child assignment.
			ProvisioningAssignmentState[] childAssignments = assignmentState.getChildAssignmentStates();
			// Only cluster children advance the counter. For a suite labeled Web with children
			// image, cluster, cluster, the cluster names are built from Web_1 and Web_2.
			int childClusterCount = 1;
			for (int i=0; i < childAssignments.length; i++)
			{
				// If it's a cluster create it
				if (ProvisioningAssignmentType.CLUSTER.equals(childAssignments[i].getAssignmentType()))
				{
					createOrUpdateCluster(childAssignments[i], assignmentState.getLabel() +"_" + childClusterCount++, locale, newInstanceMap);
				}
				else if  (ProvisioningAssignmentType.IMAGE.equals(childAssignments[i].getAssignmentType()))
				{
					// If create subtype, set the targets -- else the targets will already be set.
					URN[] selectedHWUrns = getSelectedHWServerUrns(childAssignments[i]);
					
					// Only newly created image children take the picked hardware as targets, while
					// existing children keep theirs. A DELETE child whose form selects exactly one
					// server has its targets cleared.
					if (ProvisioningAssignmentSubtype.CREATE.equals(childAssignments[i].getAssignmentSubtype()))
					{
						childAssignments[i].setProvisioningTargets(selectedHWUrns);
					}
                    
                    if (ProvisioningAssignmentSubtype.DELETE.equals(childAssignments[i].getAssignmentSubtype()))
                    {
                        if (selectedHWUrns != null && selectedHWUrns.length == 1)
                        {
                            childAssignments[i].setProvisioningTargets(null);
                        }
                    }
				}
			}
			
			// Deleting the suite empties its suite instance after all children were handled.
			if (ProvisioningAssignmentSubtype.DELETE.equals(assignmentState.getAssignmentSubtype()))
			{
				suiteInst.removeAllSuiteInstanceMembers();
			}
		}
	}
	
	
	/**
	 * Returns the first target whose URN type is the cluster type. It throws ERR_INTERNAL when the
	 * state has no targets or none of them is a cluster.
	 */
	private URN getClusterTarget(ProvisioningAssignmentState asmtState) throws LocalizedException
	{
		URN[] targetUrns = asmtState.getProvisioningTargets();

		if (targetUrns == null)
			throw new LocalizedException(AssignModelRsrc.ERR_INTERNAL, new Object[] {"Got null targets"});

		for (int i=0; i<targetUrns.length; i++)
		{
			if (UrnRsrc.URN_CLUSTER_TYPE.localize().equals(targetUrns[i].getUrnType()))
			{
				return targetUrns[i];
			}
		}

		throw new LocalizedException(AssignModelRsrc.ERR_INTERNAL, new Object[] {"Could not find cluster target"});			
	}
	
	
	/**
	 * Creates or changes the cluster behind a CLUSTER state and throws for any other type. The
	 * state must have a data object in _dataMap, meaning its step was visited, because the lookup
	 * is dereferenced directly.
	 */
	private void createOrUpdateCluster(ProvisioningAssignmentState assignmentState, String clusterNameParam, Locale locale, Map newInstanceMap) throws LocalizedException
	{
		if (!ProvisioningAssignmentType.CLUSTER.equals(assignmentState.getAssignmentType()))
			throw new LocalizedException(AssignModelRsrc.ERR_INTERNAL, new Object[] {"Expected type CLUSTER, got type " + assignmentState.getAssignmentType().toString(locale)});
		
		HardwareManager hwMgr = HW_FACTORY.getHardwareManager();
		URN[] selectedHWUrns = ((AssignmentPropertyData)_dataMap.get(assignmentState)).getHardwareServerTable().getHardwareServerURN();
		
		// CREATE makes a new cluster, adds the picked servers as nodes and makes the cluster the
		// assignment's only target. It also records the name for the confirmation message.
		if (ProvisioningAssignmentSubtype.CREATE.equals(assignmentState.getAssignmentSubtype()))
		{
			String clusterName = AssignModelRsrc.LBL_CLUSTER_NAME_PREF.localize(locale, new Object[] {clusterNameParam});
			ProvisionTargetState clusterState = new ProvisionTargetState(ProvisionTargetType.CLUSTER);
			clusterState.setDescription(clusterName);
			clusterState.setLabel(clusterName);
			Cluster cluster = (Cluster)hwMgr.createProvisionTarget(clusterState);

			cluster.addClusterNodes(selectedHWUrns);
			assignmentState.setProvisioningTargets(new URN[] { cluster.getUrn() });
			
			((ArrayList)newInstanceMap.get(CLUSTER_MAP_KEY)).add(clusterName);
		}
		else
		{
			URN[] targetUrns = assignmentState.getProvisioningTargets();

			// A missing target is tolerated only for a cluster inside a suite that the user left
			// unchanged. Otherwise it is an internal error.
			if (targetUrns == null)
			{
				// This cluster is part of a suite assignment and the user didn't update it.
				if (assignmentState.getSuiteAssignmentUrn() != null)
					return;
				
				throw new LocalizedException(AssignModelRsrc.ERR_INTERNAL, new Object[] {"Got null cluster target"});
			}

			Cluster cluster = (Cluster)hwMgr.getProvisionTarget(assignmentState.getProvisioningTargets()[0]);
			
			// Valid cases where we need to actually update the cluster:
			// The cluster does not belong to another suite ( in which case selectedHWUrns would be empty )
			// There are some nodes selected on the UI
			boolean needToUpdateCluster = ((cluster.getParent() == null) || (selectedHWUrns != null && selectedHWUrns.length != 0));
			
			// Nodes are added only when the cluster has no parent or the user picked at least one
			// server.
			if (ProvisioningAssignmentSubtype.ADD_NODE.equals(assignmentState.getAssignmentSubtype()) && needToUpdateCluster)
			{
				cluster.addClusterNodes(selectedHWUrns);
			}
			else if (ProvisioningAssignmentSubtype.REMOVE_NODE.equals(assignmentState.getAssignmentSubtype()))
			{
				// For REMOVE_NODE the picked servers are the nodes to keep. With nodes A, B, C and
				// A, C picked, the array has room for 1 and B is removed. When the pick count
				// equals the node count, nothing is removed.
				ClusterNode[] nodes = cluster.getClusterNodes();
				
				if (nodes == null || nodes.length == 0)
					return;

				URN[] nodes2Remove = new URN[nodes.length - selectedHWUrns.length];

				if (nodes2Remove.length == 0)
					return;
				
				List selectedHWUrnsList = Arrays.asList(selectedHWUrns);
				int count = 0;
				for (int i=0; i<nodes.length; i++)
				{
					if (!(selectedHWUrnsList.contains(nodes[i].getUrn())))
					{
						nodes2Remove[count++] = nodes[i].getUrn();
					}
				}
				
				cluster.removeClusterNodes(nodes2Remove);
			}
			else if (ProvisioningAssignmentSubtype.DELETE.equals(assignmentState.getAssignmentSubtype()))
			{
				// DELETE removes every node but leaves the cluster itself.
				cluster.removeAllClusterNodes();
			}
		}
	}	
	
	/**
	 * Builds the wizard steps for a state; a null state gives the three default steps. In
	 * pick-image mode the type and chooser steps come first. A suite then gets a common-properties
	 * step plus one step per child, each labeled with its component path. Other types get one
	 * configure step. A failure here is logged, and the steps built so far are returned.
	 */
	private static final StepType[] getCustomSteps(ProvisioningAssignmentState state, boolean isPickImage)
	{
		StepType[] defSteps = getDefaultSteps();
		
		if (state == null)
			return defSteps;
		
		ArrayList customSteps = new ArrayList();

		// When the image is picked in the wizard, keep all default steps except the final configure step.
		if (isPickImage)
		{
			for (int i=0; i<defSteps.length - 1; i++)
			{
				customSteps.add(defSteps[i]);
			}
		}
			
		try
		{
			ComponentManager mgr = COMP_FACTORY.getComponentManager();

			if (ProvisioningAssignmentType.SUITE.equals(state.getAssignmentType()))
			{
				ProvisioningAssignmentState[] childStates = state.getChildAssignmentStates();
			
				// Step codes come from the list size, so each code equals the step's position. For
				// a suite with two children and no pick steps, the codes are 0, 1 and 2.
				customSteps.add(new StepType(customSteps.size(), AssignModelRsrc.LBL_COMM_PROP, EDIT_URL_TEMPLATE));
		
				for (int i=0; i<childStates.length; i++)
				{					
					String editUrl = EDIT_URL_TEMPLATE;
					StepType step;
					try
					{
						// A child whose component path cannot be read keeps its step under the
						// generic LBL_CONFIGURE label, so the step count still matches the child
						// count.
						String componentPath = mgr.getComponentPath(childStates[i].getImageUrn());
						step = new StepType(customSteps.size(), new AssignModelRsrc(componentPath), editUrl);
					}
					catch (Exception err)
					{
						ProvisionContext.LOGGER.error(err);
						step = new StepType(customSteps.size(), AssignModelRsrc.LBL_CONFIGURE, editUrl);
					}
					customSteps.add(step);
				}
			}
			else
			{
				mgr.getComponentPath(state.getImageUrn());
				StepType step = new StepType(defSteps.length, AssignModelRsrc.LBL_CONFIGURE, EDIT_URL_TEMPLATE); 
				customSteps.add(step);
			}
		}
		catch (Exception err)
		{
			ProvisionContext.LOGGER.error(err);
		}
		
		StepType[] result = new StepType[customSteps.size()];
		customSteps.toArray(result);
		
		return result;  
	}
	
	
	
    /**
     * Default steps for a new wizard: choose type, choose component and configure. getCustomSteps
     * keeps the first two in pick-image mode.
     */
    private static final StepType[] getDefaultSteps()
    {
        StepType[] result = new StepType[3];
        
        result[0] = new StepType(0, AssignModelRsrc.LBL_SEL_IMG_TYPE, "/provision/assignments/select_img_type.jsp");
        result[1] = new StepType(1, AssignModelRsrc.LBL_SELECT_IMG, "/provision/components/chooser_body.jsp");
		result[2] = new StepType(2, AssignModelRsrc.LBL_CONFIGURE, "/provision/assignments/edit_assignment_template.jsp");
        
        return result;
    }   
    
    
	/**
	 * The help topic follows the current step key. Every step other than type and chooser,
	 * including suite child steps, uses the configure page topic.
	 */
	public void setContextSensitiveHelp(PageInfo pageInfo)
	{
		if (AssignModelRsrc.LBL_SEL_IMG_TYPE.equals(getStep().getKey()))
		{
			OnlineHelp.setHelpTopic(pageInfo, "linux_pro_cs_crte_assgnmt_select_type_page");
		}
		else if (AssignModelRsrc.LBL_SELECT_IMG.equals(getStep().getKey()))
		{
			OnlineHelp.setHelpTopic(pageInfo, "linux_pro_cs_crte_assgnmt_slct_img_suite_page");
		}
		else
		{
			OnlineHelp.setHelpTopic(pageInfo, "linux_pro_cs_crte_assgnmt_configure_page");
		}

	}	
	

    /**
     * Wizard step that carries the form page to render for it.
     */
	private static class StepType extends Enumerated
	{
		/**
		 * The code is the step's position in the wizard, and form is the JSP page rendered for it.
		 */
		private StepType(int code, ResourceKey msgKey, String form)
		{
			super(code, msgKey);
			_form = form;
		}
		
		
		public String getForm()
		{
			return _form;
		}
		
		
		private String _form;
	}

	
    /**
     * Specialized enumeration for the assignment type picklist.
     */
    private static class ImageType extends Enumerated
    {
        /**
         * Entry of the type picklist. Its label key doubles as the submitted value that
         * setParameter checks.
         */
        private ImageType(int code, ResourceKey name)
        {
            super(code, name);
        }
    }
    
    
    
    /**
     * Calling page handed to the chooser built in setupChooserContext. Both handlers throw,
     * because the wizard reads the chooser's selection itself during assertValidFormValues rather
     * than through these callbacks.
     */
    public class DummyCallingPage implements CallingPage
    {
        /**
         * @see oracle.sysman.emgc.provision.ui.model.CallingPage#onOk(oracle.sysman.emgc.provision.ui.model.AbstractPageContext, oracle.sysman.emSDK.svlt.PageInfo)
         */
        final public PageForward onOk(AbstractPageContext page, PageInfo pageInfo) throws LocalizedException
        {
            throw new LocalizedException(new Exception("DummyCallingPage:onOk Shouldnot have come here..some error occured"));
        }
        
        
        /**
         * @see oracle.sysman.emgc.provision.ui.model.CallingPage#onCancel(oracle.sysman.emgc.provision.ui.model.AbstractPageContext, oracle.sysman.emSDK.svlt.PageInfo)
         */
        final public PageForward onCancel(AbstractPageContext page, PageInfo pageInfo) throws LocalizedException
        {
            throw new LocalizedException(new Exception("DummyCallingPage:onOk Shouldnot have come here..some error occured"));
        }
    }
}
