/*
 * Backing bean behind two pickers on the assembly deployment source-selection page: a
 * virtualization target selector and a software library selector for deployment plans. Each
 * prepare method builds the picker's parameters before it opens, and the matching return handler
 * copies the first selected item into the page-flow-scoped page model, then resets bound input
 * fields and requests partial refreshes. The plan handler also loads the plan, reads the target
 * name and type back from that page model to find the plan's assembly image, and passes the image
 * and the plan's default request to the view-scoped view bean. Both shared beans are fetched once,
 * when this bean is constructed.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.view;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.nav.RichCommandImageLink;
import oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector.SelectorParams;
import oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector.VTTargetSelectorTarget;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlanManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.MaturityType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.CreateVmSourceSelectionPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.util.VtAssemblyUiUtil;
import oracle.sysman.vt.provisioning.ui.deployment.common.AssemblyModel;
import oracle.sysman.vt.provisioning.ui.deployment.imageselector.ImageEntity;
import oracle.sysman.vt.provisioning.ui.deployment.imageselector.ImageSelectorRegionUIBean;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

import org.apache.myfaces.trinidad.component.UIXEditableValue;
import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;

public class TargetSelectorViewBean
{

    Logger logger = Logger.getLogger(TargetSelectorViewBean.class);

    /**
     * Looked up in page flow scope when the bean is constructed; every target and plan selection
     * in this class is written into this shared page model.
     */
    CreateVmSourceSelectionPageModel sourceSelPageModelBean = (CreateVmSourceSelectionPageModel)DeploymentUtil.getPageModelFromPageFlowScope("createVmSourceSelPageModelBean");

    /**
     * Looked up in view scope at construction; it receives the assembly image and default request
     * once a deployment plan resolves.
     */
    CreateVmSourceSelectionView sourceSelViewBean = (CreateVmSourceSelectionView)DeploymentUtil.getPageModelFromViewScope("createVmSourceSelViewBean");

    private String m_targetName = null;
    
    /**
     * Replaced with a fresh object on every prepareVtTargetSelector call, so no setting carries
     * over from an earlier opening of the selector.
     */
    private SelectorParams selectorParam;
    
    /**
     * Holds a copy of the last non-null selector result; a null return leaves the earlier list
     * here, and that earlier selection is applied again.
     */
    private List<VTTargetSelectorTarget> selectedTargetList;

    /**
     * Internal target type names: the manager is the root the selector starts from, and zone,
     * server pool and server are the types it may return.
     */
    private static final String ORACLE_VM_MANAGER = "oracle_vm_manager";

    private static final String ORACLE_VM_ZONE = "oracle_vm_zone";

    private static final String ORACLE_VM_SERVER_POOL = "oracle_vm_server_pool";

    private static final String ORACLE_VM_SERVER = "oracle_vm_server";

    private static final String ORACLE_VM_GUEST = "oracle_vm_guest";
    
    private EntitySelParam entitySelParam;
    
    public TargetSelectorViewBean()
	{
	}
    
    /**
     * Configures the target selector to start at the VM manager, return only a zone, server pool
     * or server, and allow a single pick.
     */
    public void prepareVtTargetSelector(ActionEvent ae)
    {
        selectorParam = new SelectorParams();
        selectorParam.setTopTargetType(ORACLE_VM_MANAGER);
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList the selector
        // can change.
        selectorParam.setReturnTargetType(new ArrayList<String>(Arrays.asList(ORACLE_VM_ZONE, ORACLE_VM_SERVER_POOL, ORACLE_VM_SERVER)));
        selectorParam.setSingleSelect(true);
    }
    
    @SuppressWarnings("unchecked")
    public void returnFromVtTargetSelector(ReturnEvent returnEvent) 
    {
        // The return value is cast without a check; a list holding anything other than
        // VTTargetSelectorTarget fails later, at the get(0) calls.
        List<VTTargetSelectorTarget> list = (List<VTTargetSelectorTarget>)returnEvent.getReturnValue();
        if (null != list)
        {
            selectedTargetList = new ArrayList<VTTargetSelectorTarget>();
            selectedTargetList.addAll(list);
        }
        // Covers a null return with no earlier list and an empty selection; in both cases nothing
        // is changed and nothing is refreshed.
        if (selectedTargetList == null || selectedTargetList.size() <= 0)
        {
            return;
        }
        // Only the first entry is read, which matches the single-select setting made in
        // prepareVtTargetSelector.
        String tgtName = selectedTargetList.get(0).getTargetName();
        String tgtType = selectedTargetList.get(0).getTargetType();
        String tgtGuid = selectedTargetList.get(0).getTargetGuid();
        
        sourceSelPageModelBean.setDeploymentTargetInfo(tgtName, tgtType, tgtGuid);
   
        RequestContext adfContext = RequestContext.getCurrentInstance();
        FacesContext facesContext = FacesContext.getCurrentInstance();
                    
        // resetValue clears the field's submitted and local values, so it shows the page model's
        // new value instead of stale user input.
        UIXEditableValue lov = (UIXEditableValue) facesContext.getViewRoot().findComponent("emT:fakeLOVInputText");
        if (lov != null)
        {
            // This field is reset but not added as a partial target, so it only shows the new
            // value when it is re-rendered some other way.
            lov.resetValue();
        }
        
        // The entity input is reset and added as a partial target, so it re-renders in this same
        // request.
        lov =  (UIXEditableValue) facesContext.getViewRoot().findComponent("emT:fakeLOVInputForEntity");
        if (lov != null)
        {
            lov.resetValue();
            adfContext.addPartialTarget(lov);
        }
        
        RichCommandImageLink rcl = (RichCommandImageLink)facesContext.getViewRoot().findComponent("emT:fakeLOVButtonForEntity");
        if (rcl != null)
        {
            adfContext.addPartialTarget(rcl);
        }
        
        // Refreshes the surrounding container so that content depending on the chosen target is
        // drawn again.
        VtAssemblyUiUtil.initiatePartialRefresh("emT:pfl1");
        
        
    }
    
    /**
     * Builds the EntitySelParam for the deployment plan picker: basic and advanced search
     * contexts, hidden filters, run-on-load, a localized title, a hidden name field and single
     * selection.
     */
    public void prepareDepPlanEntitySelector(ActionEvent ae)
    {
        try
        {
            VtServiceUtil.isSwLibConfigured();
            
            BasicSearchContext bctxt  = buildEntituyBasicSearchContext();
            AdvanceSearchContext advCtxt = buildEntityAdvanceSearchContext(); 
            // A new parameter object replaces the old one before its remaining settings are
            // applied; if a later step throws, this partly configured object stays in place.
            setEntitySelParam(new EntitySelParam(bctxt, advCtxt));
            // The hidden filters keep the picker to assembly deployment plans, whatever the user
            // enters in the visible fields.
            getEntitySelParam().setHiddenFilters(initializeSwlibSubTypeFilter(), true);
            getEntitySelParam().setExecuteOnLoad(true);
            getEntitySelParam().setPageTitle(DeploymentUtil.getLocalizedString("SELECT_PROFILE", null));
            // To Hide Name Field
            getEntitySelParam().hideTitleField(true);
            getEntitySelParam().setMultiSelect(false);         
        }
        catch (Exception e)
        {
            // Failures are only logged and nothing is rethrown, so the picker opens with whatever
            // entitySelParam currently holds.
            logger.severe("Error Opening the Deployment Plan Selector. Unable to set parameters necessary to open the selector.", e);
        }
    }
    
    /**
     * Construct BasicSearchContext object based on the name and description
     * search properties.
     * 
     * @return BasicSearchContext object
     * @throws ComponentException
     */
    private static BasicSearchContext buildEntituyBasicSearchContext() throws ComponentException
    {
        // Basic search offers two free-text fields, name and description, each built from a
        // matches filter that starts with a null value.
        List<UIFilter> filters = new ArrayList<UIFilter>();

        SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();

        SearchProperty sp = null;
        Filter f = null;
        UIFilter uf = null;

        // The same sp, f and uf variables are reused for each field; every filter is wrapped in
        // its own UIFilter before it is added.
        sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
        f = sm.createMatchesFilter(sp, null, false);
        uf = new UIFilter(f);
        filters.add(uf);	

        sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
        f = sm.createMatchesFilter(sp, null, false);
        filters.add(new UIFilter(f));	
        
     

        return new BasicSearchContext(filters);
    }
    
    /**
     * Construct AdvancedSearchContext object based on the set of search
     * properties offered for the Virtualization component type.
     * 
     * @return AdvancedSearchContext object
     * @throws ComponentException
     */
    private static AdvanceSearchContext buildEntityAdvanceSearchContext() throws ComponentException
    {
        // Advanced search adds a type filter, name, description, revision, owner, maturity and
        // status filters, in that order.
        List<UIFilter> filters = new ArrayList<UIFilter>();
        SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();

        SearchProperty sp = null;
        Filter f = null;
        UIFilter uf = null;

        ComponentType vtType = ComponentType.fromInternalName("Virtualization");
        List<ComponentType> types = new ArrayList<ComponentType>();
        types.add(vtType);
        f = sm.createTypeFilter(types);
        uf = new UIFilter(f);
        // The type list holds only Virtualization, so that is the only type the type field can
        // offer.
        uf.setListItemsValues(types);
        filters.add(uf);

        sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
        f = sm.createMatchesFilter(sp, null, false);
        uf = new UIFilter(f);
        filters.add(uf);	

        sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
        f = sm.createMatchesFilter(sp, null, false);
        filters.add(new UIFilter(f));

        sp = sm.createSearchProperty(BasicPropertiesEnum.REVISION);
        // Starts the revision filter as greater than or equal to 0.1.
        f = sm.createGreaterEqualFilter(sp, 0.1d);
        filters.add(new UIFilter(f));		

        sp = sm.createSearchProperty(BasicPropertiesEnum.OWNER);
        f = sm.createMatchesFilter(sp, null, false);
        uf = new UIFilter(f);
        // The owner filter is set to ADD_FIELD mode rather than shown as a standard field.
        uf.setMode(UIFilter.MODE.ADD_FIELD);
        filters.add(uf);

        // Maturity and status filters start with every defined value, so by default neither filter
        // narrows the results.
        MaturityType[] mats = MaturityType.getAllTypes();
        f = sm.createMaturityFilter(Arrays.asList(mats));
        filters.add(new UIFilter(f));

        StateType[] stats = StateType.getAllTypes();
        f = sm.createStatusFilter(Arrays.asList(stats));
        filters.add(new UIFilter(f));
        
        return new AdvanceSearchContext(filters);
    }
    
    /**
     * Helper method to set hidden filters for usage in the Entity Selector
     * @return filter limiting the selector to assembly deployment plans
     */
    public ANDFilter initializeSwlibSubTypeFilter()
    {
        SearchManager sm = null;
        CreateVmSourceSelectionPageModel.MyProvisionContext swctx;
        try
        {
            // Installs a provisioning context from the current connection and EM user on
            // ProvisioningRequest before the search manager is obtained, so the search calls below
            // run with it.
            swctx = new CreateVmSourceSelectionPageModel.MyProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
            ProvisioningRequest.setContext(swctx);
            sm = ComponentManagerFactory.getInstance().getSearchManager();
            
            ComponentType vtType = ComponentType.fromInternalName("Virtualization");
            ComponentSubtype vtSubType = vtType.getSubtypeFromInternalName("Deployment Plan"); 
            
            // The result is the AND of three conditions: component type Virtualization, subtype
            // Deployment Plan, and entity property PLAN_TYPE matching the assembly deployment
            // request type value.
            Filter typeFilter = sm.createTypeFilter(Arrays.asList(vtType));
            Filter subTypeFilter = sm.createSubTypeFilter(Arrays.asList(vtSubType));
            ANDFilter hiddenFilter = sm.createANDFilter();
            hiddenFilter.addFilter(typeFilter);
            hiddenFilter.addFilter(subTypeFilter);
            
            SearchProperty entitySearchProp = sm.createEntityPropertySearchProperty("PLAN_TYPE");
            Filter entityPropFilter = sm.createMatchesFilter(entitySearchProp, RequestType.ASSEMBLY_DEPLOYMENT.getValue(),false);
            hiddenFilter.addFilter(entityPropFilter);


            return hiddenFilter;
        }
        catch (Exception ex)
        {
            LocalizedMessage msg = new LocalizedMessage("Error in settign filter", "Error in settign filter");
            // Any failure is rethrown as an EMSystemException with the cause attached;
            // prepareDepPlanEntitySelector catches it and logs it.
            throw new EMSystemException(MessageType.ERROR, msg, null, ex);
        }      
    }
    
    
    /**
     * Handles the plan picker's return: records the first picked plan, loads it, finds its
     * assembly image on the chosen target, and passes the image and the plan's default request to
     * the view bean.
     */
    public void returnDepPlanEntitySelector(ReturnEvent re)
    {
        EntitySelParam param = (EntitySelParam)re.getReturnValue();
        // A null return skips all plan handling and goes straight to the field reset at the end.
        if (param != null)
        {
            List< ComponentSummary > entityList = param.getSelectedComponents();
            if (entityList != null && entityList.size() > 0)
            {
                ComponentSummary depPlanComponent = entityList.get(0);
                
                sourceSelPageModelBean.setDeploymentPlanComponentSummary(depPlanComponent);
                sourceSelPageModelBean.setDeploymentPlanName(depPlanComponent.getDisplayName());
                sourceSelPageModelBean.setDeploymentPlanDesc(depPlanComponent.getDescription());
                
                try
                {
                    // Sets the virtualization context from the current connection and locale
                    // before DeploymentPlanManager is used.
                    VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), 
                            "VT", 
                            EMExecutionContext.getExecutionContext().getLocale());
                
                    DeploymentPlanManager depPlanManager = DeploymentPlanManager.getInstance();
                    
                    // The plan is fetched by the URN string of the component summary stored just
                    // above, so the setter must run before this lookup.
                    DeploymentPlan plan = depPlanManager.getDeploymentPlan(sourceSelPageModelBean
                            .getDeploymentPlanComponentSummary().getUrn()
                            .toString());
                    
                    sourceSelPageModelBean.setSelectedDeploymentPlan(plan);
                   
                    // Now Get the assembly
                    ImageSelectorRegionUIBean imageSelectorRegionUIBean = new ImageSelectorRegionUIBean();
                    // Image lookup uses the deployment target name and type and the VM manager
                    // name from the page model, together with the plan's source binary identifier
                    // and type, restricted to assembly images.
                    ImageEntity img = imageSelectorRegionUIBean
                            .getImageById(sourceSelPageModelBean
                                    .getDepTargetName(),
                                    sourceSelPageModelBean
                                            .getDepTargetTypeName(),
                                    sourceSelPageModelBean.getOvmManagerName(),
                                    ImageEntity.ImageType.ASSEMBLY.getName(),
                                    plan.getSourceBinary().getIdentifier(), 
                                    plan.getSourceBinary().getType());
                    
                    // A missing image means the plan points at a binary that cannot be found; this
                    // return also skips the field reset at the end of the method.
                    if ( img == null ) {
                        logger.severe(DeploymentUtil.getLocalizedString("DEP_PLAN_INVALID_MISSING_BINARY_ERR", null, null), new Object[0]);
                        DeploymentUtil.showErrorMessage(null,
                                "DEP_PLAN_INVALID_MISSING_BINARY_ERR", "DEP_PLAN_INVALID_MISSING_BINARY_ERR");
                        return;
                    }
                    
                    // The default request is cast to AssemblyDeploymentRequest, which fits the
                    // ASSEMBLY_DEPLOYMENT type passed in; any failure here goes to the catch
                    // below.
                    Request defaultRequest = depPlanManager.getDeploymentPlanDefaultRequest(RequestType.ASSEMBLY_DEPLOYMENT, plan);
                    sourceSelViewBean.updateAssemblyContent(img, 
                            (AssemblyDeploymentRequest) defaultRequest);
                }  catch (Exception rqe)
                {
                    // Errors in the plan or image lookup show a localized message and are logged,
                    // and the method then goes on to reset the field.
                    DeploymentUtil.showErrorMessage(null,
                            "ERR_ACCESSING_PLAN_IMAGE_INFO", 
                            "ERR_ACCESSING_PLAN_IMAGE_INFO");
                    logger.severe(DeploymentUtil.getLocalizedString(
                            "ERR_ACCESSING_PLAN_IMAGE_INFO", null, null) 
                            + rqe.getMessage(), rqe);
                }
            }
        }
        
        RequestContext adfContext = RequestContext.getCurrentInstance();
        FacesContext facesContext = FacesContext.getCurrentInstance();
       
        
        UIXEditableValue lov = (UIXEditableValue)facesContext.getViewRoot().findComponent("emT:profileName");
        if (lov != null)
        {
            lov.resetValue();
        }
        
        // The profileName field is cleared again and added as a partial target, so it re-renders
        // with the newly chosen plan.
        lov = (UIXEditableValue) facesContext.getViewRoot().findComponent("emT:profileName");
        if (lov != null)
        {
            lov.resetValue();
            adfContext.addPartialTarget(lov);
        }
    }
    
    /**
     * Accessors below store and return the fields as given, with no copying or checks.
     */
    public void setTargetName(String targetName)
    {
        m_targetName = targetName;
    }
    
    public String getTargetName()
    {
        return m_targetName;
    }

    public void setSelectorParam(SelectorParams selectorParam)
    {
        this.selectorParam = selectorParam;
    }

    public SelectorParams getSelectorParam()
    {
        return selectorParam;
    }

    public void setSelectedTargetList(List<VTTargetSelectorTarget> selectedTargetList)
    {
        this.selectedTargetList = selectedTargetList;
    }

    public List<VTTargetSelectorTarget> getSelectedTargetList()
    {
        return selectedTargetList;
    }

	/**
	 * @param entitySelParam the entitySelParam to set
	 */
	public void setEntitySelParam(EntitySelParam entitySelParam) {
		this.entitySelParam = entitySelParam;
	}

	/**
	 * @return the entitySelParam
	 */
	public EntitySelParam getEntitySelParam() {
		return entitySelParam;
	}
	
	
	 /**
	  * Builds an AssemblyModel from an image, stores it in the page model as the selected source
	  * component, and fills in a default request name when the user has not entered one.
	  */
	 private void setAssemblyImageFromDepPlan(ImageEntity image) {
	      
	        AssemblyModel assembly = new AssemblyModel();

	        assembly.setImported(image.isImported());
	        assembly.setName(image.getName());
	        assembly.setDescription(image.getDescription());
	      
	        // A software library image is identified by its library URN, and any other image by
	        // its own id.
	        if (image.isSwlibComponent()) {
	            assembly.setGuid(image.getSwlibEntiryUrn());
	        } else {
	            assembly.setGuid(image.getId());
	        }

	        assembly.setSwLibEntity(image.isSwlibComponent());
	       
	        sourceSelPageModelBean.setSourceComponentName(assembly.getName());
	        sourceSelPageModelBean.setSourceAssemblyComponent(assembly);
	        // Marks in the page model that a source component has been chosen.
	        sourceSelPageModelBean.setComponentSelected(true);
	       
	        if (DeploymentUtil.checkIfEmpty(sourceSelPageModelBean.getRequestName())) {
	            // Set requst name to default value if it was not set by user
	              sourceSelPageModelBean.setRequestName(
	                      DeploymentUtil.generateRequestName(RequestType.ASSEMBLY_DEPLOYMENT));
	        }
	       
	        // Requests partial refreshes of two page regions so they show the new source assembly.
	        VtAssemblyUiUtil.initiatePartialRefresh("emT:ph2");
	        VtAssemblyUiUtil.initiatePartialRefresh("emT:ph3");
	        VtAssemblyUiUtil.initiatePartialRefresh("emT:ph2");
	        VtAssemblyUiUtil.initiatePartialRefresh("emT:ph3");
	 }
	
}
