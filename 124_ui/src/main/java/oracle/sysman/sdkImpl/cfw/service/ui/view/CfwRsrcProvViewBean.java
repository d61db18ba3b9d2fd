/*
 * Backs a page that lists resource providers and launches create, edit, delete, provisioning and
 * configuration flows for the selected ones. Nearly all page state lives in a region model that
 * getModel resolves from page-flow scope on every call; this bean reads the selection and
 * permissions from it. Action methods fill a shared parameter object, hand it and a task flow id
 * over through setIpmBeanParam, and then navigate by an outcome string. Both delete flows run as
 * ProgressHandler tasks that call back into this view-scoped bean through EL. The search area
 * switches between quick and advanced query components using two flags, then resets both query
 * descriptors and re-executes the view object.
 */
package oracle.sysman.sdkImpl.cfw.service.ui.view;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.faces.application.NavigationHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCDataControl;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.component.rich.RichMenuBar;
import oracle.adf.view.rich.component.rich.RichQuery;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.event.QueryOperationEvent;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.adf.view.rich.model.QueryModel;
import oracle.jbo.ApplicationModule;
import oracle.jbo.ViewObject;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.CfwValidationException;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.handler.HandlerType;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.handler.AbstractResourceProviderHandler;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.param.CfwResourceProviderParam;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.param.CfwResourceProvisionParam;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ResourceProviderType;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.CfwServiceInstanceFilterParam;
import oracle.sysman.emInternalSDK.cfw.core.util.OracleCloudUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.model.tgtctls.state.TargetData;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.RefreshBean;
import oracle.sysman.sdkImpl.cfw.core.handler.HandlerManager;
import oracle.sysman.sdkImpl.cfw.core.util.CfwRequestUtil;
import oracle.sysman.sdkImpl.cfw.service.ui.model.CfwResourceProviderModel;
import oracle.sysman.sdkImpl.cfw.service.ui.util.CfwServiceUiUtil;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * View layer backing bean for the resource provider listing.
 *
 */
public class CfwRsrcProvViewBean
{
    
	/**
	 * Shared logger. Handler lookup failures are logged as severe, and failures while deleting a
	 * configuration are logged as warnings.
	 */
	private static Logger LOGGER = Logger.getLogger(CfwRsrcProvViewBean.class);
    
	/**
	 * Together with advanceSearch, decides which query component renders. When hideSearch is true,
	 * neither renders. Otherwise advanceSearch picks one: for example, hideSearch false and
	 * advanceSearch true shows only the advanced query.
	 */
	private boolean hideSearch = false;
    private boolean advanceSearch = false;
    /**
     * Height bound by the page for the search area. showBasicSearch sets it to "30px" and
     * showAdvancedSearch sets it to "180px", so the initial value matches basic mode.
     */
    private String topHeight = "30px";
    /**
     * Outcome that navigateToInstancesPage passes straight to the JSF navigation handler.
     */
    private final String SERVICE_INSTANCES_LISTING_OUTCOME = "navigateToServiceInstancesPage";
    /**
     * Key under which navigateToInstancesPage puts the filter parameter in the map it hands to
     * setIpmBeanParam.
     */
    private final String CFW_SERVICE_INSTANCE_FILTER_PARAM_KEY = "cfwServiceInstanceFilterParam";

    /**
     * Outcome used when a create flow is launched, whether directly from onCreate or after the
     * type selector returns. The next field is the outcome used when an edit flow is launched.
     */
    private String NAVIGATE_TO_RSC_PROV_ACTION = "navigateToRscProvAction";
    private String  NAVIGATE_RSC_PROV_ACTION     = "navigateRscProvAction";

    /**
     * Component bindings are kept as ComponentReference and resolved with getComponent on every
     * read. Each getter returns null until its setter has been called.
     */
    private ComponentReference<UIComponent> m_toolBarPanelComponent;
    private ComponentReference<RichCommandToolbarButton> deleteBtn;
    private ComponentReference<RichCommandToolbarButton> editBtn;
    private ComponentReference<RichMenuBar>              provisionButton;
    
    /**
     * One instance is reused by onCreate, onEdit and returnFromRsrcProvSelector, and the same
     * object is passed on each time. getTaskFlowId reads its type and operation, so those two must
     * be set before the lookup.
     */
    private CfwResourceProviderParam m_resourceProviderParam = new CfwResourceProviderParam();

    /**
     * Reused by onProvision, onSaveConfiguration, onEditConfiguration and onProvisionStageServers.
     * onProvisionStageServers does not set an operation type, so the object keeps whatever
     * operation type an earlier call set on it.
     */
    private CfwResourceProvisionParam m_rsrc_provision_param = new CfwResourceProvisionParam();
    /**
     * Used only by onDeprovision.
     */
    private CfwResourceProvisionParam m_rsrc_deprovision_param = new CfwResourceProvisionParam();

    /**
     * Returns the result of needSelectorForMultipleTypes as the text "true" or "false". For
     * example, with two provider types the result is "true".
     */
    public String getNeedSelector()
    {
        if (needSelectorForMultipleTypes()) {
            return "true";
        } else {
            return "false";
        }
    }

    public void setTopHeight(String topHeight)
    {
        this.topHeight = topHeight;
    }

    public String getTopHeight()
    {
        return topHeight;
    }

    /**
     * A null component is skipped, so callers can pass the result of findComponent or an unbound
     * getter directly.
     */
    public void reloadUIComponent(UIComponent comp)
    {
        if (comp != null) {
            RequestContext.getCurrentInstance().addPartialTarget(comp);
        }
    }

    /**
     * Prepares the shared param for CREATE, taking the type, data key and adapter type from the
     * model. When there are several types, it goes to the type selector, and creation continues in
     * returnFromRsrcProvSelector. Otherwise it looks up the task flow now. On a failed lookup it
     * returns null so the page stays put; getTaskFlowId has already shown the error dialog. On
     * success it returns "goto_cfw_create_rsrc_prov".
     */
    public String onCreate(ActionEvent ae)
    {
        m_resourceProviderParam.setOperationType(OperationContext.OPERATION_TYPE.CREATE);
        // The name is cleared because the param is shared and may still hold the provider name
        // from an earlier edit.
        m_resourceProviderParam.setResourceProviderName(null);
        // On the single-type path, this type is the one getTaskFlowId resolves the handler for.
        m_resourceProviderParam.setResourceProviderType(getModel().getTypeNeededForHandler());
        m_resourceProviderParam.setResourceProviderDataKey(getModel().getDataKey());
        m_resourceProviderParam.setAdapterType(getModel().getServiceType());
        if (needSelectorForMultipleTypes()) {
            CfwServiceUiUtil.navigateFromPage("call_sel-rsrc-prov");
        } else {
            TaskFlowId tf = getTaskFlowId();
            if (tf == null) {
                return null;
            }
            // Both values go out under fixed keys that the action page reads. The task flow id
            // must be set before navigating.
            CfwServiceUiUtil.setIpmBeanParam("resourceProviderActionTaskFlowId", tf);
            CfwServiceUiUtil.setIpmBeanParam("resourceProviderParam", m_resourceProviderParam);
            CfwServiceUiUtil.navigateFromPage(NAVIGATE_TO_RSC_PROV_ACTION);
        }
        // The target data is marked stale on both the selector path and the direct path.
        TargetData.setTargetDataStale((HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest());
        return "goto_cfw_create_rsrc_prov";
    }

    /**
     * The operation is set to UPDATE before the selection check, so even an empty selection leaves
     * the param in UPDATE mode. Only the first selected provider is edited. Navigation happens
     * only when handlePreLaunch returns true and a task flow id is found.
     */
    public void onEdit(ActionEvent ae)
    {
        m_resourceProviderParam.setOperationType(OperationContext.OPERATION_TYPE.UPDATE);
        // With no selection, or a null list, nothing else happens.
        if (getModel().getRsrcProvs() == null || getModel().getRsrcProvs().isEmpty()) {
            return;
        }
        String tgtName = getModel().getRsrcProvs().get(0).getTargetName();
        String tgtType = getModel().getRsrcProvs().get(0).getTargetType();
        m_resourceProviderParam.setResourceProviderName(tgtName);
        m_resourceProviderParam.setResourceProviderType(tgtType);
        m_resourceProviderParam.setResourceProviderDataKey(getModel().getDataKey());
        // The handler gets its own OperationContext. The param keeps its own copy of the operation
        // type for the task flow lookup.
        OperationContext opCtx = new OperationContext(OperationContext.OPERATION_TYPE.UPDATE);
        if (handlePreLaunch(opCtx,tgtName,tgtType)) {
        	TaskFlowId tf = getTaskFlowId();
        	if (tf == null) {
        		return;
        	}
	        CfwServiceUiUtil.setIpmBeanParam("resourceProviderActionTaskFlowId", tf);
	        CfwServiceUiUtil.setIpmBeanParam("resourceProviderParam", m_resourceProviderParam);
	        CfwServiceUiUtil.navigateFromPage(NAVIGATE_RSC_PROV_ACTION);
	        TargetData.setTargetDataStale((HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest());
        }
    }
    
    /*
     * Handle Pre Launch operations.If this returns false
     * Launch of the create/edit operation should be aborted.
     */
    private boolean handlePreLaunch(OperationContext opCtx, String tgtName, String tgtType)
    {
    	// Starts as true and turns false on any exception, so only a normal return from both the
    	// lookup and the pre-launch call lets the launch go ahead.
    	boolean proceed = true;
    	AbstractResourceProviderHandler handler = null;
    	
    	try {
        	// The cast expects the handler registered for RESOURCE_PROVIDER with this type to be
        	// an AbstractResourceProviderHandler. A failed lookup or cast ends up in the generic
        	// catch below.
        	handler = (AbstractResourceProviderHandler) HandlerManager.getHandler(new HandlerType(CfwEntityType.RESOURCE_PROVIDER, tgtType));
            handler.handlePreLaunchOperation(EMExecutionContext.getExecutionContext().getConnection(), opCtx, tgtName, tgtType);
		} catch (CfwValidationException valExp) {
			proceed = false;
            String errMsg = CfwRequestUtil.fetchErrMsg(valExp, null);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errMsg, errMsg, false);
		} catch (Exception exp) {
			// Any other failure is logged and shown using errorText, so exceptions without a
			// message still display something.
			LOGGER.severe("Exception in Getting Handler for " + getModel().getTypeNeededForHandler(), exp);
            String errMsg = errorText(exp);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errMsg, errMsg, false);
            proceed = false;
		}
        return proceed;
    }
    
    /**
     * Looks up the task flow from the handler for the param's current type and operation. The type
     * and operation must be set on m_resourceProviderParam before this is called. If the lookup
     * fails, an error dialog is shown and null is returned.
     */
    public TaskFlowId getTaskFlowId()
    {
        // The empty string is replaced when the handler returns. Every failure inside the try
        // block returns early with null.
        String taskFlow = "";
        try {
            AbstractResourceProviderHandler handler = (AbstractResourceProviderHandler) HandlerManager
                    .getHandler(new HandlerType(CfwEntityType.RESOURCE_PROVIDER, m_resourceProviderParam
                            .getResourceProviderType()));
            // The handler maps the operation type on the param, such as CREATE or UPDATE, to a
            // task flow id string.
            taskFlow = handler.getTaskFlowId(m_resourceProviderParam.getOperationType());
        } catch (Exception e) {
            LOGGER.severe("Exception in Getting Handler for " + getModel().getTypeNeededForHandler(), e);
            String errMsg = errorText(e);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errMsg, errMsg, false);
            return null;
        }
        // Parsing happens after the try block, so an exception from TaskFlowId.parse is not caught
        // here.
        return TaskFlowId.parse(taskFlow);
    }

    /**
     * Uses the exception message when it is present and falls back to toString otherwise. For
     * example, a NullPointerException with no message yields its class name.
     */
    private static String errorText(Exception e)
    {
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    /**
     * The model is resolved from page-flow scope on every call rather than cached, so each call
     * sees the region's current model instance.
     */
    private CfwResourceProviderModel getModel()
    {
        CfwResourceProviderModel model = (CfwResourceProviderModel) AdfUtil
        .resolveVariable("pageFlowScope.cfw_rsrc_prov_region_model");
        return model;
    }

    /**
     * Does nothing when no provider is selected. Only the yes outcome starts the delete progress,
     * and any other dialog outcome is ignored.
     */
    public void onDelete(DialogEvent de)
    {
        if (getModel().getRsrcProvs() == null || getModel().getRsrcProvs().isEmpty()) {
            return;
        }
        if (de.getOutcome().equals(DialogEvent.Outcome.yes)) {
            launchProgress("delete");
        }
    }

    /**
     * Configures a 0–100 progress task wired to this bean through EL: doProgress runs the steps,
     * cancelMethod handles cancel, and refreshAll runs when the dialog closes. Returns null, so
     * there is no navigation.
     */
    public String launchProgress(String action)
    {

        ProgressHandler ph = new ProgressHandler();
        final String message = CfwServiceUiUtil.getResourceString("DELETE_RESOURCE_PROVIDER_PROGRESS_TITLE");
        ph.setMethod("#{viewScope.CfwRsrcProvViewBean.doProgress}");
        ph.setOnCancelMethod("#{viewScope.CfwRsrcProvViewBean.cancelMethod}");
        ph.setTaskName(message);
        ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.NONE);
        ph.setOnDlgCloseMethod("#{viewScope.CfwRsrcProvViewBean.refreshAll}");
        ph.setSuccessAction(action);
        ph.setRefreshBasePage(false);
        ph.setValue(0L);
        ph.setMaximum(100L);
        ph.setDisplayAllProgressTexts(true);
        ph.setCancelButtonVisible(true);
        // The model's delete state is initialised before the progress starts, so it is ready
        // before the first doProgress callback.
        getModel().initDelete();
        ph.launchProgress();
        return null;
    }

    /**
     * Called repeatedly by the progress framework. Each call lets the model delete and advance the
     * progress value. Below 100, it returns and waits for the next callback. At 100, it clears the
     * selection, marks the task completed and always refreshes the table and buttons. A
     * confirmation dialog and full page refresh happen only when no deletion failed. For example,
     * a value of 60 returns at once, and a value of 100 with one failure skips the confirmation.
     */
    public void doProgress()
    {
        ProgressHandler ph = ProgressHandler.getStoredProgressHandler();

        getModel().processDeleteRsrcProvider(ph);

        if (ph.getValue() < 100L) {
            return;
        }

        clearSelectedRowKeys();

        String msg = getModel().getCompletionMessage();
        ph.setStatus(ProgressHandler.Status.COMPLETED);

        if (CfwServiceUiUtil.isEmpty(getModel().getRsrcProvsDeleteFail())) {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, true, "emT:inlineMsgParentLayout");
            RefreshBean.refreshPage();
        }
        refresh();
    }

    /**
     * Puts the model's cancel message on the stored progress handler, shows it inline as a
     * confirmation, and repaints the table and buttons.
     */
    public void cancelMethod()
    {
        String msg = getModel().getCancelMessage();
        ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
        ph.setCurrentMessage(msg);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, true, "emT:inlineMsgParentLayout");
        refresh();
    }

    public void setDeleteBtn(RichCommandToolbarButton cancelBtn)
    {
        // Wraps the button in a ComponentReference instead of keeping the component itself.
        this.deleteBtn = ComponentReference.newUIComponentReference(cancelBtn);
    }

    public RichCommandToolbarButton getDeleteBtn()
    {
        return this.deleteBtn == null ? null : this.deleteBtn.getComponent();
    }

    public UIComponent getToolBarPanel()
    {
        return this.m_toolBarPanelComponent == null ? null : this.m_toolBarPanelComponent.getComponent();
    }

    public void setToolBarPanel(UIComponent toolBarPanelComponent)
    {
        this.m_toolBarPanelComponent = ComponentReference.newUIComponentReference(toolBarPanelComponent);
    }

    /**
     * The table binding is stored on the model rather than on this bean, so the model sees the
     * same table component.
     */
    public RichTable getRsrcprovTable()
    {
        return getModel().getRsrcprovTable();
    }

    public void setRsrcprovTable(RichTable rsrcprovTableComponent)
    {
        getModel().setRsrcprovTable(rsrcprovTableComponent);
    }

    public List<ResourceProviderType> getRsrcProvTypes()
    {
        return getModel().getRsrcProvTypes();
    }

    /**
     * True only when the model lists more than one type. A null list or a single type gives false;
     * two types give true.
     */
    public boolean needSelectorForMultipleTypes()
    {
        if (getModel().getRsrcProvTypes() == null || getModel().getRsrcProvTypes().size() <= 1) {
            return false;
        }
        return true;
    }

    /**
     * Continues creation after the type selector closes. An empty return map or a missing
     * "selectedRsrcProvType" ends it silently. The chosen type goes onto both the model and the
     * shared param, whose CREATE operation was set in onCreate. handlePreLaunch gets a null name
     * because no provider exists yet.
     */
    public void returnFromRsrcProvSelector(ReturnEvent re)
    {
        Map<Object, Object> map = re.getReturnParameters();
        if (!CfwServiceUiUtil.isEmpty(map)) {
            ResourceProviderType rsrcProvType = (ResourceProviderType) map
            .get("selectedRsrcProvType");
            if (rsrcProvType == null) {
                return;
            }
            getModel().setRsrcProvType(rsrcProvType);
            // The instance target type of the chosen type is what getTaskFlowId uses to look up
            // the handler.
            m_resourceProviderParam.setResourceProviderType(rsrcProvType.getInstanceTargetType());
            OperationContext opCtx = new OperationContext(OperationContext.OPERATION_TYPE.CREATE);
            if (handlePreLaunch(opCtx,null,rsrcProvType.getInstanceTargetType())) {
            	TaskFlowId tf = getTaskFlowId();
            	if (tf == null) {
            		return;
            	}
	            CfwServiceUiUtil.setIpmBeanParam("resourceProviderActionTaskFlowId", tf);
	            CfwServiceUiUtil.setIpmBeanParam("resourceProviderParam", m_resourceProviderParam);
	            CfwServiceUiUtil.navigateFromPage(NAVIGATE_TO_RSC_PROV_ACTION);
	            TargetData.setTargetDataStale((HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest());
            }
        }
    }


    public CfwResourceProviderParam getResourceProviderParam()
    {
        return m_resourceProviderParam;
    }

    /**
     * Does nothing when the table is not bound or nothing is selected. Otherwise it clears the
     * table's own selected key set in place.
     */
    private void clearSelectedRowKeys()
    {
        if (getRsrcprovTable() == null) {
            return;
        }
        RowKeySet keySet = getRsrcprovTable().getSelectedRowKeys();
        if (keySet == null || keySet.isEmpty()) {
            return;
        }
        keySet.clear();
    }

    /**
     * Builds a service-instance filter from the first selected provider and the "category"
     * attribute of the clicked component, then navigates by outcome. The provider entity, with its
     * parent if there is one, is set only when the first provider has both a name and a type.
     * Integer.valueOf needs a numeric category string; a non-numeric or null value throws
     * NumberFormatException.
     */
    public void navigateToInstancesPage(ActionEvent actionEvent)
    {
        // A new filter is built on each call, so criteria from an earlier navigation are not
        // carried over.
        CfwServiceInstanceFilterParam m_cfwFilterParam = new CfwServiceInstanceFilterParam();
        final UIComponent uc = actionEvent.getComponent();
        final String category = (String) uc.getAttributes().get("category");
        if (getModel().getRsrcProvs().get(0).getTargetName() != null
                && getModel().getRsrcProvs().get(0).getTargetType() != null) {
            CfwManagedEntityInfo rsrcProvEntity = new CfwManagedEntityInfo(getModel().getRsrcProvs().get(0)
                    .getTargetName(), getModel().getRsrcProvs().get(0).getTargetType());
            if (getModel().getRsrcProvs().get(0).getParentEntity() != null) {
                rsrcProvEntity.setParentEntity(new CfwManagedEntityInfo(
                                getModel().getRsrcProvs().get(0).getParentEntity().getTargetName(),
                                getModel().getRsrcProvs().get(0).getParentEntity().getTargetType()));
            }
            m_cfwFilterParam.setResourceProviderEntity(rsrcProvEntity);
        }
        // The category always goes into the filter, even when the provider entity was left unset.
        m_cfwFilterParam.setServiceCategory(Integer.valueOf(category));
        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put(CFW_SERVICE_INSTANCE_FILTER_PARAM_KEY, m_cfwFilterParam);

        // Uses the map form of setIpmBeanParam, with a single entry under the filter key.
        CfwServiceUiUtil.setIpmBeanParam(paramMap);

        final FacesContext fc = FacesContext.getCurrentInstance();
        final NavigationHandler nh = fc.getApplication().getNavigationHandler();
        // The null fromAction means the outcome alone selects the navigation rule.
        nh.handleNavigation(fc, null, SERVICE_INSTANCES_LISTING_OUTCOME);
        // Moves straight to the render phase, so the lifecycle phases that would otherwise follow
        // are skipped.
        fc.renderResponse();

    }

    /**
     * This getter and the permission and visibility getters below it delegate to the model.
     */
    public boolean isCanCreate()
    {
        return getModel().isCanCreate();
    }

    public boolean isCreateVisible()
    {
        return getModel().isCreateVisible();
    }

    public boolean isEditAllowed()
    {
        return getModel().isEditAllowed();
    }
    
    public boolean isProvisioningAllowed()
    {
        // Reports the model's isCanProvision value, which getResourcesIcon also uses.
        return getModel().isCanProvision();
    }

    public boolean isEditVisible()
    {
        return getModel().isEditVisible();
    }

    public boolean isDeleteAllowed()
    {
        return getModel().isDeleteAllowed();
    }

    public boolean isDeleteVisible()
    {
        return getModel().isDeleteVisible();
    }

    /**
     * Picks the disabled image when provisioning is not allowed and the enabled image otherwise.
     */
    public String getResourcesIcon()
    {
        if(!isProvisioningAllowed())
            return "/images/Oracle_virtual_resourcepool_16_dis.png";
        else
            return "/images/altaIcons/virtual_resource_pool/virtual_resource_pool_16_ena.png";
    }
    
    
    private void resetBasicSearchQueryDescriptor()
    {
        // Reset the quick search queryDescriptor to be the default queryDescriptor.
        String expr1 = "#{bindings.QuickQueryCriteriaQuery.queryModel}";
        String expr2 = "#{bindings.QuickQueryCriteriaQuery.quickQueryDescriptor}";
        // Both objects come from the current page bindings. The reset is skipped when either one
        // is missing.
        QueryModel qm = (QueryModel) AdfUtil.evaluateExpression(expr1, QueryModel.class);
        QueryDescriptor qd = (QueryDescriptor) AdfUtil.evaluateExpression(expr2, QueryDescriptor.class);
        if (qm != null && qd != null) {
            qm.reset(qd);
        }
    }

    private void resetAdvSearchQueryDescriptor()
    {
        // Reset the advanced search queryDescriptor to be the default
        String expr1 = "#{bindings.AdvancedSearchQuery.queryModel}";
        String expr2 = "#{bindings.AdvancedSearchQuery.queryDescriptor}";
        // Both objects are read from the AdvancedSearchQuery binding of the current page.
        QueryModel qm = (QueryModel) AdfUtil.evaluateExpression(expr1, QueryModel.class);
        QueryDescriptor qd = (QueryDescriptor) AdfUtil.evaluateExpression(expr2, QueryDescriptor.class);
        qm.reset(qd);
    }

    /**
     * Shown only when search is not hidden and not in advanced mode. When search is not hidden,
     * exactly one of the two query components renders.
     */
    public boolean isShowQuickQueryComponent()
    {
        return (!isHideSearch() && !isAdvanceSearch());
    }

    /**
     * Repaints the sibling "pc1", then forwards the event to the binding's processQuery method
     * expression, which runs the quick query. The expression is created with an Object return type
     * and a single QueryEvent parameter.
     */
    public void onQuickSearchQuery(QueryEvent qe)
    {
        String expr1 = "#{bindings.QuickQueryCriteriaQuery.processQuery}";

        // findComponent is called on the source's parent. A null result is tolerated by
        // reloadUIComponent.
        UIComponent comp = ((UIComponent) qe.getSource()).getParent().findComponent("pc1");
        reloadUIComponent(comp);

        FacesContext fc = FacesContext.getCurrentInstance();
        ELContext elc = fc.getELContext();
        ExpressionFactory ef = fc.getApplication().getExpressionFactory();
        MethodExpression me = ef.createMethodExpression(elc, expr1, Object.class, new Class[] { QueryEvent.class });
        me.invoke(elc, new Object[] { qe });
    }

    /**
     * Switches to advanced mode, resets both query descriptors, re-executes the view object, and
     * enlarges the search area. It then repaints the ancestor five levels above the clicked
     * component.
     */
    public void showAdvancedSearch(ActionEvent actionEvent)
    {
        setAdvanceSearch(true);
        clearAdvancedSearch();
        setTopHeight("180px");
        // The hop count depends on how deeply the clicked component is nested in the page. A
        // different page layout would repaint the wrong container.
        UIComponent comp = ((UIComponent) actionEvent.getSource()).getParent().getParent().getParent().getParent().getParent();
        reloadUIComponent(comp);
    }

    /**
     * Resets both descriptors before the query runs, so the re-executed view object does not keep
     * leftover criteria from either mode.
     */
    private void clearAdvancedSearch()
    {
        resetBasicSearchQueryDescriptor();
        resetAdvSearchQueryDescriptor();
        executeRsrcProvVO();
    }

    /**
     * The advanced query component renders only when search is visible and advanced mode is on.
     */
    public boolean isShowQueryComponent()
    {
        return (!isHideSearch() && isAdvanceSearch());
    }

    public boolean isHideSearch()
    {
        return hideSearch;
    }

    public void setHideSearch(boolean hideSearch)
    {
        this.hideSearch = hideSearch;
    }

    public boolean isAdvanceSearch()
    {
        return advanceSearch;
    }

    public void setAdvanceSearch(boolean advanceSearch)
    {
        this.advanceSearch = advanceSearch;
    }

    /**
     * The descriptor is put into ADVANCED mode on every operation event, before the check. A
     * MODE_CHANGE event, triggered by the mode toggle, instead switches the bean back to quick
     * search.
     */
    public void processQueryOperationListener(QueryOperationEvent event)
    {
        QueryOperationEvent.Operation operation = event.getOperation();
        event.getDescriptor().changeMode(QueryDescriptor.QueryMode.ADVANCED);
        if (operation.equals(QueryOperationEvent.Operation.MODE_CHANGE)) {
            showBasicSearch(event);
        }

    }

    /**
     * Reverses showAdvancedSearch: it clears the flag, resets both descriptors, re-executes the
     * view object, sets the height back to "30px" and repaints three levels above the RichQuery.
     */
    public void showBasicSearch(QueryOperationEvent actionEvent)
    {
        setAdvanceSearch(false);
        clearBasicSearch();
        setTopHeight("30px");
        RichQuery rq = (RichQuery) actionEvent.getSource();
        UIComponent comp = rq.getParent().getParent().getParent();
        reloadUIComponent(comp);
    }

    /**
     * Runs the same three steps as clearAdvancedSearch, in the same order.
     */
    private void clearBasicSearch()
    {
        resetBasicSearchQueryDescriptor();
        resetAdvSearchQueryDescriptor();
        executeRsrcProvVO();
    }

    /**
     * Re-executes "SdkcfwRsrcProv1" so the list reflects the reset criteria. If the view object
     * cannot be found, nothing happens.
     */
    public void executeRsrcProvVO()
    {
        ViewObject resourceTemplateVO = getRsrcProvVO("SdkcfwRsrcProv1");
        if (resourceTemplateVO != null)
            resourceTemplateVO.executeQuery();
    }

    /**
     * Walks from the current binding container to the "CfwResourceProvider1Iterator1" iterator,
     * then its data control, then the data provider as an ApplicationModule, then the view object
     * by name. Returns null as soon as any link is missing.
     */
    private ViewObject getRsrcProvVO(String nameVO)
    {
        DCBindingContainer bc = (DCBindingContainer) BindingContext.getCurrent().getCurrentBindingsEntry();
        DCIteratorBinding iter = bc.findIteratorBinding("CfwResourceProvider1Iterator1");
        if (iter != null) {
            DCDataControl dc = iter.getDataControl();
            if (dc != null) {
                ApplicationModule am = (ApplicationModule) dc.getDataProvider();
                if (am != null) {
                    return am.findViewObject(nameVO);
                }
            }
        }

        return null;
    }

    public String getSelectedRsrcProvName()
    {
        // The confirmation text takes the count of selected providers. For example, three selected
        // providers pass the argument "3".
        String[] args = { Integer.toString(getModel().getRsrcProvs().size()) };
        return CfwServiceUiUtil.getResourceString("CFW_RSRC_PROV_DELETE_CONFIRM", args);
    }

    public void setEditBtn(RichCommandToolbarButton editBtn)
    {
        this.editBtn = ComponentReference.newUIComponentReference(editBtn);
    }

    public RichCommandToolbarButton getEditBtn()
    {
        return this.editBtn == null ? null : this.editBtn.getComponent();
    }

    /**
     * A header from the model takes precedence. A null header falls back to the "PARENT_PROVIDER"
     * resource string.
     */
    public String getParentProviderColumnHeader()
    {
        final String header = getModel().getParentProviderHeaderParam();
        return (header == null ? CfwServiceUiUtil.getResourceString("PARENT_PROVIDER") : header);
    }

    public void handleRowSelection(SelectionEvent se)
    {
    }

    /**
     * Adds the table and the edit, delete and provision controls as partial targets, so their
     * state is redrawn after the selection or data changes.
     */
    public void refresh()
    {
        AdfUtil.addPartialTarget(this.getRsrcprovTable());
        AdfUtil.addPartialTarget(this.getEditBtn());
        AdfUtil.addPartialTarget(this.getDeleteBtn());
        AdfUtil.addPartialTarget(this.getProvisionButton());
    }

    /**
     * Full page refresh, registered as the close-dialog callback of both progress tasks.
     */
    public void refreshAll()
    {
        RefreshBean.refreshPage();
    }

    public boolean isParentRendered()
    {
        return getModel().isParentRendered();
    }

    public boolean isMemberRendered()
    {
        return getModel().isMemberRendered();
    }

    /**
     * Launches the provisioning train for the first selected provider with operation PROVISION.
     * onSaveConfiguration and onEditConfiguration follow the same steps with CREATE and UPDATE.
     */
    public void onProvision(ActionEvent ae)
    {
        final TaskFlowId td = TaskFlowId
                .parse("/WEB-INF/cfw/admin/rsrcprov/cfw-rsrc-provision-train-task-flow.xml#cfw-rsrc-provision-train-task-flow");
        CfwServiceUiUtil.setIpmBeanParam("resourceProviderActionTaskFlowId", td);
        String tgtName = getModel().getRsrcProvs().get(0).getTargetName();
        String tgtType = getModel().getRsrcProvs().get(0).getTargetType();
        m_rsrc_provision_param.setResourceProviderName(tgtName);
        m_rsrc_provision_param.setResourceProviderType(tgtType);
        // Marks the request as coming from this listing rather than from the target tree.
        m_rsrc_provision_param.setFromTargetTree(false);
        m_rsrc_provision_param.setOperationType(OperationContext.OPERATION_TYPE.PROVISION);
        CfwServiceUiUtil.setIpmBeanParam("resourceProvisionParam", m_rsrc_provision_param);
        CfwServiceUiUtil.navigateFromPage("navigateToRsrcProvisionAction");
        TargetData.setTargetDataStale((HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest());
    }

    public void onSaveConfiguration(ActionEvent ae)
    {

        final TaskFlowId td = TaskFlowId
                .parse("/WEB-INF/cfw/admin/rsrcprov/cfw-rsrc-provision-train-task-flow.xml#cfw-rsrc-provision-train-task-flow");
        CfwServiceUiUtil.setIpmBeanParam("resourceProviderActionTaskFlowId", td);
        String tgtName = getModel().getRsrcProvs().get(0).getTargetName();
        String tgtType = getModel().getRsrcProvs().get(0).getTargetType();
        m_rsrc_provision_param.setResourceProviderName(tgtName);
        m_rsrc_provision_param.setResourceProviderType(tgtType);
        m_rsrc_provision_param.setFromTargetTree(false);
        m_rsrc_provision_param.setOperationType(OperationContext.OPERATION_TYPE.CREATE);
        CfwServiceUiUtil.setIpmBeanParam("resourceProvisionParam", m_rsrc_provision_param);
        CfwServiceUiUtil.navigateFromPage("navigateToRsrcProvisionAction");
        TargetData.setTargetDataStale((HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest());
    }
    
    public void onEditConfiguration(ActionEvent ae)
    {
        final TaskFlowId td = TaskFlowId
                .parse("/WEB-INF/cfw/admin/rsrcprov/cfw-rsrc-provision-train-task-flow.xml#cfw-rsrc-provision-train-task-flow");
        CfwServiceUiUtil.setIpmBeanParam("resourceProviderActionTaskFlowId", td);
        String tgtName = getModel().getRsrcProvs().get(0).getTargetName();
        String tgtType = getModel().getRsrcProvs().get(0).getTargetType();
        m_rsrc_provision_param.setResourceProviderName(tgtName);
        m_rsrc_provision_param.setResourceProviderType(tgtType);
        m_rsrc_provision_param.setFromTargetTree(false);
        m_rsrc_provision_param.setOperationType(OperationContext.OPERATION_TYPE.UPDATE);
        CfwServiceUiUtil.setIpmBeanParam("resourceProvisionParam", m_rsrc_provision_param);
        CfwServiceUiUtil.navigateFromPage("navigateToRsrcProvisionAction");
        TargetData.setTargetDataStale((HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest());
    }
    
    /**
     * Sends the first selected provider to the deprovision flow under its own parameter key.
     * Unlike the provisioning actions, it sets no task flow id and no operation type.
     */
    public void onDeprovision(ActionEvent ae)
    {
        if(null != getModel().getRsrcProvs() && null != getModel().getRsrcProvs().get(0))
        {
            String tgtName = getModel().getRsrcProvs().get(0).getTargetName();
            String tgtType = getModel().getRsrcProvs().get(0).getTargetType();
            m_rsrc_deprovision_param.setResourceProviderName(tgtName);
            m_rsrc_deprovision_param.setResourceProviderType(tgtType);
            CfwServiceUiUtil.setIpmBeanParam("resourceDeprovisionParam", m_rsrc_deprovision_param);
            CfwServiceUiUtil.navigateFromPage("navigateToDeprovisionAction");
            TargetData.setTargetDataStale((HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest());
        }
    }
    
    /**
     * Passes the name and type of the first selected provider as the separate "target" and "type"
     * parameters instead of through a param object.
     */
    public void onProvisionHistory(ActionEvent ae)
    {
        String tgtName = getModel().getRsrcProvs().get(0).getTargetName();
        String tgtType = getModel().getRsrcProvs().get(0).getTargetType();
        CfwServiceUiUtil.setIpmBeanParam("target", tgtName);
        CfwServiceUiUtil.setIpmBeanParam("type", tgtType);
        CfwServiceUiUtil.navigateFromPage("navigateToProvisionHistoryAction");
        TargetData.setTargetDataStale((HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest());
    }
    
    /**
     * Reuses the provision param but sets no operation type and no task flow id, so the
     * stage-servers page gets whatever operation an earlier call left on it.
     */
    public void onProvisionStageServers(ActionEvent ae)
    {
        String tgtName = getModel().getRsrcProvs().get(0).getTargetName();
        String tgtType = getModel().getRsrcProvs().get(0).getTargetType();
        m_rsrc_provision_param.setResourceProviderName(tgtName);
        m_rsrc_provision_param.setResourceProviderType(tgtType);
        m_rsrc_provision_param.setFromTargetTree(false);
        CfwServiceUiUtil.setIpmBeanParam("resourceProvisionParam", m_rsrc_provision_param);
        CfwServiceUiUtil.navigateFromPage("navigateToRsrcProvisionStageServers");
        TargetData.setTargetDataStale((HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest());
    }
    
    public void setProvisionButton(RichMenuBar provisionButton)
    {
        // Bound to a menu bar instead of a single button. refresh repaints it along with the table
        // and the other buttons.
        this.provisionButton = ComponentReference.newUIComponentReference(provisionButton);
    }

    public RichMenuBar getProvisionButton()
    {
        return this.provisionButton == null ? null : this.provisionButton.getComponent();
    }
    
    /**
     * Starts the configuration deletion only for a yes outcome with exactly one provider selected.
     * For example, two selected providers do nothing.
     */
    public void onDeleteConfiguration(DialogEvent de)
    {
        if (de.getOutcome().equals(DialogEvent.Outcome.yes) && getModel().getRsrcProvs() != null
            && getModel().getRsrcProvs().size() == 1) {
            launchProgressForDeleteConfig("delete");
        }
    }
    
    public boolean isDeleteConfigurationEnable()
    {
        return getModel().isDeleteConfigurationEnable();
        
    }
    
    /**
     * Mirrors launchProgress, with these differences: steps go to doProgressForConfig, no cancel
     * method is set, a success message is supplied, and the model is not initialised first.
     * Returns null, so there is no navigation.
     */
    public String launchProgressForDeleteConfig(String action)
    {
        ProgressHandler ph = new ProgressHandler();
        final String message = CfwServiceUiUtil.getResourceString(
            "DISABLING_DYNAMIC_PROVISION_RESOURCE_PROVIDER_PROGRESS_TITLE");
        ph.setMethod("#{viewScope.CfwRsrcProvViewBean.doProgressForConfig}");
        ph.setOnCancelMethod(null);
        ph.setTaskName(message);
        ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.NONE);
        ph.setOnDlgCloseMethod("#{viewScope.CfwRsrcProvViewBean.refreshAll}");
        ph.setSuccessAction(action);
        ph.setRefreshBasePage(false);
        ph.setValue(0L);
        ph.setMaximum(100L);
        String summary = CfwServiceUiUtil.getResourceString(
            "CONFIGURATION_DELETION_INFORMATION");
        ph.setSuccessMessage(summary);
        ph.setDisplayAllProgressTexts(true);
        ph.setCancelButtonVisible(true);
        ph.launchProgress();
        return null;
    }

    /**
     * Deletes the default configuration of the first selected provider in a single step. A
     * thread-bound CfwContext is set up for the manager and always removed in finally. On any
     * failure, the error is logged and shown, and the progress ends as failed with the error text.
     */
    public void doProgressForConfig()
    {

        ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
        try {
            // Uses only the first selected provider; onDeleteConfiguration has already checked
            // that exactly one is selected.
            CfwManagedEntityInfo me = getModel().getRsrcProvs().get(0);
            EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
            // Binds the connection, locale and user to CfwContext so the manager created below can
            // read them from CfwContext.getContext().
            CfwContext.setContext(ctx.getConnection(), ctx.getLocale(), ctx.getEMUser());
            /* create resource provider manager factory instance */
            ResourceProviderManagerFactory rpmFactory = ResourceProviderManagerFactory.getFactoryInstance();
            /* get resource provider manager using factory */
            ResourceProviderManager rpmMgr = rpmFactory.getResourceProviderManager(CfwContext.getContext());
            ResourceProvider provider = rpmMgr.getResourceProviderDetail(me.getTargetName(), me.getTargetType());
            // The provider detail is fetched first because the delete call takes a
            // ResourceProvider object rather than a name and type.
            rpmMgr.deleteDefRsrcProvConfig(provider);
            clearSelectedRowKeys();

            // The whole task is one step, so the value goes straight from 0 to 100 and marks the
            // task completed.
            ph.setValue(100L);
            String summary = CfwServiceUiUtil.getResourceString(
                "CONFIGURATION_DELETION_INFORMATION");
            ph.setCurrentMessage(summary);
            ph.setStatus(ProgressHandler.Status.COMPLETED);
        } catch (CfwException e) {
            final String errMsg = "Error occured while deleting the default configuration for the resource provider";
            // For CfwException, the fixed text is passed as a log argument alongside the exception
            // message.
            LOGGER.warning(e.getMessage(), new Object[] { errMsg });
            completeWithError(ph, e);
            return;
        } catch (Exception e) {
            LOGGER.warning(e.getMessage(), e);
            completeWithError(ph, e);
            return;
        } finally {
            // Removes the context on every path, including the early returns from the catch
            // blocks.
            CfwContext.removeContext();
        }
    }

    /**
     * Sets the value to 100 so the progress finishes instead of waiting, marks it FAILED with the
     * error text, and shows the same text in an inline error dialog.
     */
    private void completeWithError(ProgressHandler ph, Exception e)
    {
        String msg = errorText(e);
        ph.setValue(100L);
        ph.setCurrentMessage(msg);
        ph.setStatus(ProgressHandler.Status.FAILED);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, true, "emT:inlineMsgParentLayout");
    }
    
    /**
     * Delegates to OracleCloudUtil.isOpcModeEnabled.
     */
    public boolean isOpcModeEnabled()
    {
      return OracleCloudUtil.isOpcModeEnabled();
    }

}
