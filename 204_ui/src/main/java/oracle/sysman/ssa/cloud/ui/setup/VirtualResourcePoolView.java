/*
 * Backs a page that creates or edits a virtual resource pool target. In create mode the user
 * enters a name and description, then picks a self-service zone, an OVM zone and a deployment plan
 * through selector dialogs. submit validates these values, copies them into a
 * VirtualResourcePoolOperation and passes it to the pool application module. In edit mode,
 * initializeData first loads the pool's name, description, zone associations and deployment plan
 * property. submit then sends only the name and description to updatePool. The selections share
 * state: choosing a new physical zone clears the OVM zone, and the OVM selector stays disabled
 * until a physical zone GUID is set.
 */
package oracle.sysman.ssa.cloud.ui.setup;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.adf.share.ADFContext;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServicePoolAM;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.util.ManageableEntityUtil;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueHolder;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.Pool;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.cloud.model.service.SwlibProvisionContextImpl;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;
import oracle.sysman.ssa.xaas.pool.VirtualResourcePoolOperation;
import oracle.sysman.ssa.xaas.ui.setup.JSFValueHolder;
import oracle.sysman.ssa.xaas.ui.setup.SetupViewHelper;
import oracle.sysman.ssa.xaas.ui.util.Utils;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class VirtualResourcePoolView extends EMObject {
    /**
     * Pool target name. In create mode validate requires it to be non-empty. In edit mode it comes
     * from the selected row and is the key used to look up the pool and its associations.
     */
    private String vrpTgtName = "";
    private String vrpTgtType = "oracle_virtual_resource_pool";
    private String description = "";
    private String deploymentPlanName = "";
    private String deploymentPlanDesc = "";
    /**
     * Built by deploymentPlanSelectorButtonClicked and read by the page's entity selector through
     * its getter.
     */
    private EntitySelParam deploymentPlanEntitySelParam;
    /**
     * Null means no plan is chosen, and validate rejects that in create mode. It is set from the
     * deployment_plan target property when editing, or from the component picked in the entity
     * selector.
     */
    private URN deploymentPlanURN;
    /**
     * The display name is what the page shows and what prepareOvmZoneSelector uses as the
     * parent-zone filter value. The GUID is what goes into the operation. An empty GUID means
     * nothing is selected.
     */
    private String ssaFwkPhysicalZone = "";
    private String ssaFwkPhysicalZoneGuid = "";
    /**
     * The GUID is added as the pool's member on create. resetOvmZone clears both the name and the
     * GUID whenever a new physical zone is picked.
     */
    private String ovmZone = "";
    private String ovmZoneGuid = "";
    /**
     * Each bean is replaced by its prepare*Selector method before the dialog opens, so a dialog
     * never reuses the previous configuration.
     */
    private TargetSelectorUIBean physicalZoneSelectorUIBean;
    private TargetSelectorUIBean ovmZoneSelectorUIBean;
    /**
     * Defaults to true, and initializeData overwrites it from pageFlowScope.forCreate. It selects
     * create or update in submit and picks the resource keys for the title, header and instruction
     * texts.
     */
    private boolean createMode = true;

    /**
     * Target types used both to match association destinations in loadFromRow and to restrict what
     * each selector dialog offers.
     */
    private static final String PHYSICAL_ZONE_TT = "self_service_zone";
    private static final String OVM_ZONE_TT = "oracle_vm_zone";
    private static final String VRP_TT = "oracle_virtual_resource_pool";
    /**
     * Name of the target property whose value loadFromRow parses into the deployment plan URN.
     */
    private static final String DEPL_PLAN_PROP = "deployment_plan";
    private static final String RSC_BUNDLE = "oracle.sysman.ssa.cloud.ui.SsaCloudUiMsg";
    
    private Logger logger = Logger.getLogger(VirtualResourcePoolView.class);

    @Override
    public void initializeData() {
    	// The flag comes from the page flow, so whoever starts the flow decides whether the page
    	// creates or edits.
    	createMode = (Boolean)AdfUtil.evaluateExpression("#{pageFlowScope.forCreate}", Boolean.class);
    	// Only edit mode loads existing data; create mode keeps the empty-string defaults the
    	// fields were initialized with.
    	if (!createMode){   		
    		loadFromRow();
    	}
    }
    
    /**
     * Reads the pool name from the current row of the SdkssaPools1 view object, then reads the
     * description from the Pool that the application module returns for that name. Using the
     * EntityManager and the execution context's connection, it then fills the physical zone and
     * OVM zone from the target's associations and the plan from its properties. A SQLException in
     * that inner step is only logged as a warning, so any fields already filled stay set. Any
     * other exception is logged and shown as a generic page-level error.
     */
    public void loadFromRow() {
        try {
            ViewObject vo = Utils.getPoolAppModule().findViewObject("SdkssaPools1");
            Row row = vo != null ? vo.getCurrentRow() : null;
            vrpTgtName = (String)row.getAttribute("EntityName");

            SdkssaServicePoolAM am = Utils.getPoolAppModule();
            // Looks up the pool by the fixed pool target type plus the name just read from the
            // row.
            Pool pool = am.getPool(VRP_TT, vrpTgtName); 
            pool.getMemberTargetType();
            description = pool.getDescription().getLocalizedString();
            
            try {
                Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                EntityManager em = EntityManager.instance(); 
                ManageableEntity me = new ManageableEntity(VRP_TT, vrpTgtName);
                // All target properties are fetched up front but only scanned after both
                // association lookups.
                TargetProperty[] props = em.getProperties(conn, me);

                // The first member_of_composite_app destination whose type is self_service_zone
                // becomes the physical zone. The break ignores any later matches.
                List<AssocInstance> assocs = em.getAssociations(conn, me, "member_of_composite_app");
                if (assocs != null) {
                    for (AssocInstance assoc : assocs) {
                        if (assoc.getAssocType().equals("member_of_composite_app")) {
                            // Resolves the association's destination into an entity, so its type,
                            // name and unique id can be read.
                            ManageableEntity dest = ManageableEntityUtil.initializeEntity(conn, assoc.getDestination());
                            if (dest.getType().equals(PHYSICAL_ZONE_TT)) {
                                ssaFwkPhysicalZone = dest.getName();
                                ssaFwkPhysicalZoneGuid = dest.getUniqueId();
                                break;
                            }
                        }
                    }
                }
                
                // Same pattern for application_contains: the first destination of type
                // oracle_vm_zone becomes the OVM zone.
                assocs = em.getAssociations(conn, me, "application_contains");
                if (assocs != null) {
                    for (AssocInstance assoc : assocs) {
                        if (assoc.getAssocType().equals("application_contains")) {
                            ManageableEntity dest = ManageableEntityUtil.initializeEntity(conn, assoc.getDestination());
                            if (dest.getType().equals(OVM_ZONE_TT)) {
                                ovmZone = dest.getName();
                                ovmZoneGuid = dest.getUniqueId();
                                break;
                            }
                        }
                    }
                }

                // There is no break here. If deployment_plan appeared more than once, the last
                // occurrence would determine the URN, name and description.
                for (TargetProperty prop : props) {
                    if (DEPL_PLAN_PROP.equals(prop.getName())) {
                        // A fresh provisioning context is installed before the component manager
                        // is used. deploymentPlanSelectorButtonClicked and
                        // deploymentPlanEntitySelectorReturned do the same before their software
                        // library calls.
                        ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
                        deploymentPlanURN = URN.fromString(prop.getValue());
                        ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
                        Component comp = compMgr.getComponent(deploymentPlanURN);
                        // Name and description are localized to the client's locale, matching what
                        // the entity selector path stores.
                        deploymentPlanName = comp.getDisplayName(NLSUtil.getClientLocale());
                        deploymentPlanDesc = comp.getDescription(NLSUtil.getClientLocale());
                    }
                }
            }
            catch (SQLException sqle) {
                logger.warning("Error getting zone and member.", sqle);                
            }

        }
        catch (Exception e) {
                // Reached for any failure outside the inner SQL block, including errors from the
                // view object or the pool lookup.
                logger.severe("Failed trying to load selected pool details.", e);
                SetupViewHelper.showPageLevelErrorMesaage("XAAS_SETUP_GENERIC_ERROR", null);                
        }

    }

    public void regionPreTask(Object forCreate, Object handler) {

    }

    /**
     * Leaves without saving anything; the navigation outcome is the same one returnToCaller uses.
     */
    public String cancel() {
        return returnToCaller();
    }

    /**
     * Returns "commit" on success. On a validation failure or an exception it returns null, which
     * in JSF keeps the user on the same page with the dialog shown. The pool handler from
     * pageFlowScope supplies the pool target type and, for create, the service family and type.
     * The edit path skips validate and sends only the name and description.
     */
    public String submit() {

        String returnOutcome = null;
        try {
            EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
            eCtx.getConnection();
            eCtx.getEMUser();

            SdkssaServicePoolAM am = getPoolAppModule();
            ADFContext adfCtx = ADFContext.getCurrent();
            adfCtx.getPageFlowScope();
            // Same EL expression as getPoolHandler; the handler must be present in page flow scope
            // before submit runs.
            HandlerProxy handler = (HandlerProxy)AdfUtil.evaluateExpression("#{pageFlowScope.poolHandler}", HandlerProxy.class);

            // The operation's target type comes from the application module for this handler, not
            // from the VRP_TT constant.
            VirtualResourcePoolOperation operation = new VirtualResourcePoolOperation(am.getPoolTargetType(handler));
            if (!createMode) {
            	operation.setName(vrpTgtName);
                operation.setDescription(LocalizableString.getConstant(description));
                
                // Zones, member and plan are not part of an update, so changes to them in edit
                // mode would not be saved.
                am.updatePool(operation);
                
                returnOutcome = "commit"; 
            }
            else {            	
            	
            	// validate shows its own error dialog, so a false result just leaves returnOutcome
            	// null.
            	if (validate()){	            	
	                operation.setName(vrpTgtName);
	                operation.setDescription(LocalizableString.getConstant(description));
	                // Physical zone.
	                operation.setZone(ssaFwkPhysicalZoneGuid);
	                operation.setServiceFamily(handler.getServiceFamily());
	                operation.setServiceType(handler.getServiceType());
	                // Member is OVM zone.
	                operation.addAddedMember(ovmZoneGuid);
	                // Cannot be null here, because validate has already rejected a null URN.
	                operation.setDeploymentPlan(deploymentPlanURN.toString());
	                
	                am.createPool(operation);
	                
	                returnOutcome = "commit";
            	}
            }
            
        }
        catch (SQLException sqle) {
        	logger.severe(sqle.getLocalizedMessage(), sqle);
        	// Uses the same failure summary for both branches. The detail is the localized
        	// message, or the plain message when the localized one is null.
        	AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
        			SsaCloudUiUtil.getResourceString("SSA_SETUP_POOL_CREATE_FAILURE_SUMMARY"), 
        			(sqle.getLocalizedMessage() != null ? sqle.getLocalizedMessage() : sqle.getMessage()), 
        			true, "emT:inlineMsgParentLayout");          
        }
        catch (Exception e) {
        	logger.severe(e.getLocalizedMessage(), e);
        	AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
        			SsaCloudUiUtil.getResourceString("SSA_SETUP_POOL_CREATE_FAILURE_SUMMARY"), 
        			(e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.getMessage()), 
        			true, "emT:inlineMsgParentLayout"); 
        }

        return returnOutcome;
    }
    
    /**
     * Checks are made in a fixed order: name, physical zone GUID, OVM zone GUID, plan URN. It
     * stops at the first failure, so only one dialog appears. For example, a name of "pool1" with
     * no zones chosen gives only the self-service-zone error. isEmpty checks length only, so a
     * name of spaces passes. The description is never checked.
     */
    private boolean validate(){
    	
    	if (vrpTgtName == null || vrpTgtName.isEmpty()){
    		AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
    				SsaCloudUiUtil.getResourceString("SSA_SETUP_POOL_CREATE_FAILURE_SUMMARY"), 
    				SsaCloudUiUtil.getResourceString("SSA_SETUP_POOL_CREATE_INVALID_NAME_ERROR"), false); 
    		return false;
    	}
    	
    	if (ssaFwkPhysicalZoneGuid == null || ssaFwkPhysicalZoneGuid.isEmpty()){
    		AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
    				SsaCloudUiUtil.getResourceString("SSA_SETUP_POOL_CREATE_FAILURE_SUMMARY"), 
    				SsaCloudUiUtil.getResourceString("SSA_SETUP_POOL_CREATE_SELF_SERVICE_ZONE_NOT_SELECTED_ERROR"), false); 
    		return false;
    	}
    	
        if (ovmZoneGuid == null || ovmZoneGuid.isEmpty()){
        	AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
        			SsaCloudUiUtil.getResourceString("SSA_SETUP_POOL_CREATE_FAILURE_SUMMARY"), 
        			SsaCloudUiUtil.getResourceString("SSA_SETUP_POOL_CREATE_OVM_ZONE_NOT_SELECTED_ERROR"), false); 
    		return false;
    	}
        if (deploymentPlanURN == null){
        	AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
        			SsaCloudUiUtil.getResourceString("SSA_SETUP_POOL_CREATE_FAILURE_SUMMARY"), 
        			SsaCloudUiUtil.getResourceString("SSA_SETUP_POOL_CREATE_DEPLOYMENT_PLAN_NOT_SELECTED_ERROR"), false); 
    		return false;
    	}

    	return true;
    }
    

    /**
     * Builds a single-select target selector limited to self_service_zone and stores it for the
     * dialog. If a zone is already chosen, a hidden filter removes it from the results, so picking
     * it again is not possible.
     */
    public void preparePhysicalZoneSelector(ActionEvent ae) {
        TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
        UIComponent comp = ae.getComponent();
        Map<String, Object> attribMap = comp.getAttributes();
        ((Boolean)attribMap.get("useWindow")).booleanValue();
        targetSelectorUIBean.setSingleSelect(true);
        TargetSelectorSearchBean searchBean = new TargetSelectorSearchBean();
        List <String> targetTypes = new ArrayList<String>(); 
        String agentTargetType = PHYSICAL_ZONE_TT;
        targetTypes.add(agentTargetType);
        searchBean.setTargetTypes(targetTypes);
        searchBean.setTargetTypesToChooseFrom(targetTypes);  
        
        if (ssaFwkPhysicalZoneGuid.length() > 0) {
            Map <String,Object>selectedZone = new HashMap<String,Object>();
            // The map serves as a set of GUIDs; only the keys are used by SelectedTargetFilter.
            selectedZone.put(ssaFwkPhysicalZoneGuid, "");
            List<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
            filters.add(new SelectedTargetFilter(selectedZone));
            searchBean.setHiddenFilters(filters);   
        }
        
        targetSelectorUIBean.setSearchBean(searchBean);

        // The dialog header text comes from the resource bundle key rather than a literal.
        String pageHeader = SsaCloudUiUtil.getResourceString("SSA_CLOUD_SETUP_PHYSICAL_ZONE_TGTSEL");
        targetSelectorUIBean.setPageHeader(pageHeader);

        setPhysicalZoneSelectorUIBean(targetSelectorUIBean);

    }

    /**
     * A null return value leaves everything unchanged. Only a result with exactly one selected
     * target is applied, so an empty or multi-target result is ignored. Because the dialog hides
     * the current zone, any applied result is a different zone, and the OVM zone is always
     * cleared.
     */
    public void returnFromPhysicalZoneSelector(ReturnEvent re) {
        TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();
        if (bean == null) {
            return;
        }
        List<TargetSelectorTarget> targets = bean.getSelectedTargets();
        
        if (targets != null && targets.size() == 1) {
            TargetSelectorTarget target = targets.get(0);        
            ssaFwkPhysicalZone = target.getTargetName(); 
            ssaFwkPhysicalZoneGuid = target.getTargetGUID();
            resetOvmZone();
        }
    }

    public boolean isDisableOvmZoneSelector() {
        // Example: the initial "" has length 0, so the OVM selector is disabled until a physical
        // zone is picked or loaded.
        return (ssaFwkPhysicalZoneGuid.length() <= 0);
    }

    /**
     * Builds a single-select selector for oracle_vm_zone. The application module's member filter
     * descriptors for the pool handler are searched for the pool_parent_zone descriptor. That
     * descriptor is bound to the current physical zone's display name, not its GUID, and the
     * module turns the bound values into hidden filters. The current OVM zone, if any, is then
     * hidden as well. If no pool_parent_zone descriptor exists, the list stays empty and
     * getMemberFilters receives no values.
     */
    public void prepareOvmZoneSelector(ActionEvent ae) {
        TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
        UIComponent comp = ae.getComponent();
        Map<String, Object> attribMap = comp.getAttributes();
        ((Boolean)attribMap.get("useWindow")).booleanValue();

        targetSelectorUIBean.setSingleSelect(true);
        TargetSelectorSearchBean searchBean = new TargetSelectorSearchBean();
        List <String> targetTypes = new ArrayList<String>(); 
        String agentTargetType = OVM_ZONE_TT;
        targetTypes.add(agentTargetType);
        searchBean.setTargetTypes(targetTypes);
        searchBean.setTargetTypesToChooseFrom(targetTypes);  
        
        // Only type OVM Zone.
        List<ValueHolder> list = new ArrayList<ValueHolder>();
        SdkssaServicePoolAM am = Utils.getPoolAppModule();
        String POOL_PARENT_ZONE = "pool_parent_zone";

        HandlerProxy handler = this.getPoolHandler();
        // Iterate over all filter descriptors looking for "pool_parent_zone" filter.
        @SuppressWarnings("unchecked")
        List<ValueDescriptor<? extends Serializable>> filters = am.getMemberFilterDescriptors(this.getPoolHandler());
        // Every descriptor is checked; any other filter ids are skipped, so only the parent zone
        // constraint is applied.
        for (ValueDescriptor<? extends Serializable> filter : filters) {
            // Only interested in the parent zone filter;
            if (POOL_PARENT_ZONE.equals((String)filter.getId())) {
                // Parent zone is already selected so should be restricted/hidden filter for OVM zone.
                @SuppressWarnings("unchecked")
                JSFValueHolder hs = new JSFValueHolder((ValueDescriptor)filter, (Serializable)ssaFwkPhysicalZone);
                list.add(hs);
            }
        }

        // Generate the hidden filters based on the currently set parent zone.
        List<AbstractTargetFilter> hiddenFilters =  am.getMemberFilters(handler, list);
        
        // Appended to the module's filters, so the results are limited to the parent zone and
        // exclude the already-selected OVM zone.
        if (ovmZoneGuid.length() > 0) {
            Map <String,Object>selectedZone = new HashMap<String,Object>();
            selectedZone.put(ovmZoneGuid, "");
            hiddenFilters.add(new SelectedTargetFilter(selectedZone));
        }
        
        searchBean.setHiddenFilters(hiddenFilters);   

        
        targetSelectorUIBean.setSearchBean(searchBean);

        String pageHeader = SsaCloudUiUtil.getResourceString("SSA_CLOUD_SETUP_OVM_ZONE_TGTSEL");
        targetSelectorUIBean.setPageHeader(pageHeader);

        setOvmZoneSelectorUIBean(targetSelectorUIBean);

    }

    /**
     * Same rules as the physical zone return: null or anything other than exactly one target
     * changes nothing. No reset follows, because nothing depends on the OVM zone.
     */
    public void returnFromOvmZoneSelector(ReturnEvent re) {
        TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();
        if (bean == null) {
            return;
        }
        List<TargetSelectorTarget> targets = bean.getSelectedTargets();
        
        if (targets != null && targets.size() == 1) {
            TargetSelectorTarget target = targets.get(0);        
            ovmZone = target.getTargetName(); 
            ovmZoneGuid = target.getTargetGUID();
        }
    }

    
    /**
     * Navigation outcome that both cancel and, through the page, the end of the flow use to go to
     * the cloud admin home.
     */
    public String returnToCaller() {
        InterPageMessageBean.getCurrentInstance();

        return "goto_vt-cloud-admin-home";
    }

    /**
     * Catches Throwable, so no failure here reaches the page; it is only logged.
     */
    public void prepareEntitySelectorParam() {
        try {
            fetchNonApplicableUrnsOfSaveAsTemplates();
        } catch (Throwable th) {
            logger.severe(
                "Exception while preparing entity selector parameters for enity selector in SSA request flow assembly/template selection",
                th);
        }
    }

    private List<URN> fetchNonApplicableUrnsOfSaveAsTemplates() throws Exception {
        List<URN> urns = null;
        List<ComponentSummary> comps = null;
        String[] ovmTargetData = null;
        Map<String, Map<String, List<String>>> urnToOvmMgrAndSrs = null;
        List<String> swlibCompUrns = null;
        String ovmTgtName = "";
        String ovmTgtGuid = "";

        
        return urns;
    }

    /**
     * The deployment plan selector is enabled in every mode.
     */
    public boolean isDisableDpSelector() {
        return false;
    }

    /**
     * Prepares the entity selector for choosing a deployment plan. A hidden AND filter limits
     * results to the Virtualization type and its Deployment Plan subtype. Visible name and
     * description match filters start with no value, and basic and advanced search share that
     * list. The search runs on open, allows one selection and shows four extra columns. Any
     * failure is logged and rethrown as an application exception with a resource key.
     */
    public void deploymentPlanSelectorButtonClicked(ActionEvent event) {
        try {
	    ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());

            List<UIFilter> filters = new ArrayList<UIFilter>();
            SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
            ComponentType vtComponentType = ComponentType.fromInternalName("Virtualization");	    
            // Both the type filter and the subtype filter come from the same Virtualization type,
            // so the subtype lookup depends on that internal name resolving.
            Filter typeFilter = sm.createTypeFilter(Arrays.asList(vtComponentType));
            ComponentSubtype deploymentPlanSubType = vtComponentType.getSubtypeFromInternalName("Deployment Plan");
            List<ComponentSubtype> allSubTypes = new ArrayList<ComponentSubtype>();
            allSubTypes.add(deploymentPlanSubType);
            Filter subTypeFilter = sm.createSubTypeFilter(allSubTypes);
            // Hidden filters are combined with AND, so a component must match both type and
            // subtype to appear.
            ANDFilter hiddenFilters = sm.createANDFilter();
            hiddenFilters.addFilter(typeFilter);
            hiddenFilters.addFilter(subTypeFilter);

            SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
            Filter f =
                sm.createMatchesFilter(sp, null, false);
            UIFilter uf = new UIFilter(f);	    
            filters.add(uf);

	    sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
            f = sm.createMatchesFilter(sp, null, false);
            filters.add(new UIFilter(f));
	    
            // Basic and advanced contexts receive the same filter list, so both search modes offer
            // name and description.
            BasicSearchContext basicContext = new BasicSearchContext(filters);
            AdvanceSearchContext advContext = new AdvanceSearchContext(filters);
            EntitySelParam entitySelectorParam = new EntitySelParam(basicContext, advContext);
            String title = SsaCloudUiUtil.getResourceString("SSA_CLOUD_SETUP_CREATE_VRP_DEPL_PLAN_TITLE");
            entitySelectorParam.setPageTitle(title);
            entitySelectorParam.setExecuteOnLoad(true);
            entitySelectorParam.setMultiSelect(false);
            entitySelectorParam.setHiddenFilters(hiddenFilters, true);
	    entitySelectorParam.hideTitleField(true);
	    entitySelectorParam.setRowsColumns(1, 2);
	    
	    // Keys and values are the same descriptor, so the map works as a set of columns to show.
	    Map<ColumnDescriptor,ColumnDescriptor> columnsToBeShown = new HashMap<ColumnDescriptor,ColumnDescriptor>();
            columnsToBeShown.put(ColumnDescriptor.DESCRIPTION, ColumnDescriptor.DESCRIPTION);
            columnsToBeShown.put(ColumnDescriptor.SUBTYPE, ColumnDescriptor.SUBTYPE);
            columnsToBeShown.put(ColumnDescriptor.FOLDER, ColumnDescriptor.FOLDER);
            columnsToBeShown.put(ColumnDescriptor.REVISION, ColumnDescriptor.REVISION);
	    entitySelectorParam.setColumnDescriptors(columnsToBeShown);             

            // Assigned only after the whole parameter is built, so a failure above leaves the
            // previous value in place.
            deploymentPlanEntitySelParam = entitySelectorParam;
        } catch (Throwable th) {
            logger.severe(
                "Exception while preparing entity selector parameters for deployment plan enity selector in create vrp page",
                th);
            SsaCloudUiUtil.throwEMApplicationException("SSA_CLOUD_SETUP_CREATE_VRP_DEPL_PLAN_ERR_MSG");
        }

    }

    /**
     * A null parameter leaves the state unchanged. Otherwise the first selected component, the
     * only one with single-select, provides the plan URN and its localized name and description.
     * The vrp_depl_plan component, found relative to the event's component, is then added as a
     * partial target so that only it re-renders with the new plan. An empty selection changes
     * nothing.
     */
    public void deploymentPlanEntitySelectorReturned(ReturnEvent event) {
        EntitySelParam param = (EntitySelParam)event.getReturnValue();
	if(param != null) {
	    try {
		List<ComponentSummary> selectedComponents = param.getSelectedComponents();	    

		if (!SsaCloudUiUtil.isEmpty(selectedComponents)) {
		    ComponentSummary commpSumm = selectedComponents.get(0);
		    // As in loadFromRow, a provisioning context is set before the component's localized
		    // text is read.
		    ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
		    deploymentPlanURN = commpSumm.getUrn();   
		    deploymentPlanName = commpSumm.getDisplayName(NLSUtil.getClientLocale());
		    deploymentPlanDesc = commpSumm.getDescription(NLSUtil.getClientLocale());
		    UIComponent comp = event.getComponent();
		    UIComponent planComp = comp.findComponent("vrp_depl_plan");
		    AdfUtil.addPartialTarget(planComp);		
		}
            } catch(Exception e) {
		logger.severe("Exception after returning from the deployment plan enity selector in create vrp page",
			      e);
		SsaCloudUiUtil.throwEMApplicationException("SSA_CLOUD_SETUP_CREATE_VRP_DEPL_PLAN_ERR_MSG");
            }
	}
    }

    
    public void setVrpTgtName(String vrpTgtName) {
        this.vrpTgtName = vrpTgtName;
    }

    public String getVrpTgtName() {
        return vrpTgtName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setSsaFwkPhysicalZone(String ssaFwkPhysicalZone) {
        this.ssaFwkPhysicalZone = ssaFwkPhysicalZone;
    }

    public String getSsaFwkPhysicalZone() {
        return ssaFwkPhysicalZone;
    }

    public void setOvmZone(String ovmZone) {
        this.ovmZone = ovmZone;
    }

    public String getOvmZone() {
        return ovmZone;
    }

    public void loadDefaults() {
    }

    public void setDeploymentPlanName(String deploymentPlanName) {
        this.deploymentPlanName = deploymentPlanName;
    }

    public String getDeploymentPlanName() {
        return deploymentPlanName;
    }

    public void setDeploymentPlanDesc(String deploymentPlanDesc) {
        this.deploymentPlanDesc = deploymentPlanDesc;
    }

    public String getDeploymentPlanDesc() {
        return deploymentPlanDesc;
    }

    public void setDeploymentPlanEntitySelParam(EntitySelParam deploymentPlanEntitySelParam) {
        this.deploymentPlanEntitySelParam = deploymentPlanEntitySelParam;
    }

    public EntitySelParam getDeploymentPlanEntitySelParam() {
        return deploymentPlanEntitySelParam;
    }

    public void setDeploymentPlanURN(URN deploymentPlanURN) {
        this.deploymentPlanURN = deploymentPlanURN;
    }

    public URN getDeploymentPlanURN() {
        return deploymentPlanURN;
    }

    public void setPhysicalZoneSelectorUIBean(TargetSelectorUIBean physicalZoneSelectorUIBean) {
        this.physicalZoneSelectorUIBean = physicalZoneSelectorUIBean;
    }

    public TargetSelectorUIBean getPhysicalZoneSelectorUIBean() {
        return physicalZoneSelectorUIBean;
    }

    public void setOvmZoneSelectorUIBean(TargetSelectorUIBean ovmZoneSelectorUIBean) {
        this.ovmZoneSelectorUIBean = ovmZoneSelectorUIBean;
    }

    public TargetSelectorUIBean getOvmZoneSelectorUIBean() {
        return ovmZoneSelectorUIBean;
    }
    
    /**
     * Finds the pool data control by name in the current binding context and returns its
     * application module. submit uses this helper, while loadFromRow and prepareOvmZoneSelector
     * call Utils.getPoolAppModule.
     */
    public static SdkssaServicePoolAM getPoolAppModule(){
    	DCDataControl dc = BindingContext.getCurrent().findDataControl("SdkssaServicePoolAMDataControl");
    	return (SdkssaServicePoolAM)dc.getApplicationModule();
    }

    public void setCreateMode(boolean createMode) {
        this.createMode = createMode;
    }

    public boolean isCreateMode() {
        return createMode;
    }
    
    public String getTitle(){
    	String title = null;
    	// Chooses the create or edit title key from createMode; getHeaderText and
    	// getInstructionText follow the same rule.
    	if (createMode){
    		title = SsaCloudUiUtil.getResourceString("SSA_CLOUD_SETUP_CREATE_VRP_TITLE");
    	}
    	else {
    		title = SsaCloudUiUtil.getResourceString("SSA_CLOUD_SETUP_EDIT_VRP_TITLE");
    	}
    	return title;
    }        
    
    public String getHeaderText(){
    	String headerText = null;
    	if (createMode){
    		headerText = SsaCloudUiUtil.getResourceString("SSA_CLOUD_SETUP_CREATE_VRP_HEADER");
    	}
    	else {
    		headerText = SsaCloudUiUtil.getResourceString("SSA_CLOUD_SETUP_EDIT_VRP_HEADER");
    	}
    	return headerText;
    }    
    
    public String getInstructionText(){
    	String instructionText = null;
    	if (createMode){
    		instructionText = SsaCloudUiUtil.getResourceString("SSA_CLOUD_SETUP_CREATE_VRP_INSTRUCTION");
    	}
    	else {
    		instructionText = SsaCloudUiUtil.getResourceString("SSA_CLOUD_SETUP_EDIT_VRP_INSTRUCTION");
    	}
    	return instructionText;
    }
    
    protected HandlerProxy getPoolHandler() {
        // Reads the same pageFlowScope.poolHandler value that submit uses, so both see the handler
        // the flow was started with.
        return (HandlerProxy)AdfUtil.evaluateExpression("#{pageFlowScope.poolHandler}", HandlerProxy.class);
    }     

    // Selecting/Changing zone should clear out OVM zone.
    private void resetOvmZone() {
        // Clearing the GUID as well as the name disables nothing, but validate will fail until an
        // OVM zone is chosen again under the new parent zone.
        ovmZone = "";
        ovmZoneGuid = "";
    }         

    // Filter to prevent selecting an already selected target.
    private final static class SelectedTargetFilter extends AbstractJavaTargetFilter {
        /**
         * Keys are target GUIDs to hide; the values are never read.
         */
        private Map<String, Object> selected;
        
        public SelectedTargetFilter(Map<String, Object> selected) {
            this.selected = selected;
        }
            
        @Override
        public boolean accept(TargetSelectorTarget target) {
            // Rejects any target whose GUID is a key in the map. For example, with {"G1": ""},
            // target G1 is hidden and G2 is shown.
            return !(selected.containsKey(target.getTargetGUID()));
        }
    }
}
