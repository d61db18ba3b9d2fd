/*
 * Backs a page that lists service instances either as a table or, in user context, as a list view,
 * and turns the selected rows into requests, navigation or dialogs. Most handlers read the
 * selection through getSelectedRows, derive an enable flag or build a RequestContext, and wrap
 * each backend call in CfwContext.setContext with CfwContext.removeContext in a finally block.
 * Page state shared across requests sits in the model bean that getPageModel resolves from
 * pageFlowScope on every call. Multi-item delete, share and unshare run through a ProgressHandler
 * that calls one EL method repeatedly, each call consuming one queued item until the value reaches
 * 100.
 */
package oracle.sysman.sdkImpl.cfw.service.ui.view;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.faces.application.NavigationHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.convert.DateTimeConverter;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;
import javax.faces.event.MethodExpressionActionListener;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.controller.AdfcIllegalArgumentException;
import oracle.adf.controller.ControllerContext;
import oracle.adf.controller.TaskFlowId;
import oracle.adf.view.rich.component.rich.RichMenu;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.RichQuery;
import oracle.adf.view.rich.component.rich.data.RichListView;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputDate;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupCanceledEvent;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.event.QueryOperationEvent;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.adf.view.rich.model.QueryModel;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sql.RAW;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.action.CfwAction;
import oracle.sysman.emInternalSDK.cfw.core.action.CfwActionCategory;
import oracle.sysman.emInternalSDK.cfw.core.action.CfwActionManager;
import oracle.sysman.emInternalSDK.cfw.core.action.CfwActionManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam;
import oracle.sysman.emInternalSDK.cfw.core.common.CfwSdkCorePojoUtil;
import oracle.sysman.emInternalSDK.cfw.core.common.Localizable;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationResult;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationStatus;
import oracle.sysman.emInternalSDK.cfw.core.common.action.CfwTaskflow;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstanceInfo;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwTargetStatus;
import oracle.sysman.emInternalSDK.cfw.core.entity.EntityIdentifier;
import oracle.sysman.emInternalSDK.cfw.core.entity.EntityIdentifierImpl;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.handler.HandlerType;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestAction;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestExecutionData;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.cfw.core.request.handler.RequestHandler;
import oracle.sysman.emInternalSDK.cfw.core.security.PrivilegesUtil;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManager;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.handler.AbstractServiceInstanceActionHandler;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.serviceaction.ServiceInstanceActionContext;
import oracle.sysman.emInternalSDK.cfw.core.serviceoffering.ServiceCatalog;
import oracle.sysman.emInternalSDK.cfw.core.serviceoffering.ServiceOffering;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetype.ServiceType;
import oracle.sysman.emInternalSDK.cfw.core.servicetype.handler.AbstractServiceTypeHandler;
import oracle.sysman.emInternalSDK.cfw.core.userportal.handler.AbstractUserPortalHandler;
import oracle.sysman.emInternalSDK.cfw.core.util.OracleCloudUtil;
import oracle.sysman.emInternalSDK.cfw.service.CfwConsoleConstants;
import oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleBean;
import oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleSelectorDataStore;
import oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleSelectorParam;
import oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon;
import oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIconRepository;
import oracle.sysman.emInternalSDK.cfw.service.util.CfwDateUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emSDK.util.encode.EMEncodeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.cnfdlg.ConfirmationDlgListener;
import oracle.sysman.emSDK.view.cnfdlg.util.ConfirmationDlgUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.RefreshBean;
import oracle.sysman.sdkImpl.cfw.core.handler.HandlerManager;
import oracle.sysman.sdkImpl.cfw.core.serviceinstance.ServiceInstanceStatusCode;
import oracle.sysman.sdkImpl.cfw.core.util.CfwCdpUtil;
import oracle.sysman.sdkImpl.cfw.core.util.CfwCorePojoUtil;
import oracle.sysman.sdkImpl.cfw.core.util.CfwRequestUtil;
import oracle.sysman.sdkImpl.cfw.service.ui.model.CfwServiceInstancesModelBean;
import oracle.sysman.sdkImpl.cfw.service.ui.util.CfwRowsUIComponent;
import oracle.sysman.sdkImpl.cfw.service.ui.util.CfwServiceUiUtil;

import org.apache.myfaces.trinidad.component.UIXCollection;
import org.apache.myfaces.trinidad.component.UIXGroup;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * CfwServiceInstancesViewBean represents the View Bean of CfwServiceInstances page. This bean is used
 * to hold the view component references, view specific data and other view specific information.
 *
 */
public class CfwServiceInstancesViewBean extends CfwBaseViewBean implements ConfirmationDlgListener
{
    private static final Logger LOGGER = Logger.getLogger(CfwServiceInstancesViewBean.class);
    /**
     * Wraps whichever rows component is currently bound, a RichTable or a RichListView. setTableUI
     * and setListViewUI replace the wrapper when the bound component kind changes, so its selected
     * row keys belong to that one component.
     */
    private CfwRowsUIComponent m_tableUI;
    /**
     * Holds the panel collection through a ComponentReference rather than the component itself;
     * the getter resolves the component again on each read and returns null until the setter has
     * run.
     */
    private ComponentReference<RichPanelCollection> parentPanelCollection;

    /**
     * Reused across calls; getCatalogueFilterParam copies the current family and type from the
     * page filter into it on every read.
     */
    private CfwFilterParam catalogueFilterParam = new CfwFilterParam();

    /**
     * Platform line separator, used to break up messages that the progress dialog shows.
     */
    private static final String NEW_LINE = System.getProperty("line.separator");

    /**
     * Built lazily by getShowItems the first time it is read and then reused for the life of the
     * bean.
     */
    private List<SelectItem> showItems = null;

    /**
     * Height of the search area above the rows: "30px" for quick search, set to "180px" by
     * showAdvancedSearch and back to "30px" by showBasicSearch.
     */
    private String topHeight = "30px";

    /**
     * Catalogue heights are kept as strings for the page; getCatalogueHeight picks one of the
     * three from the number of service offerings.
     */
    private String miniCatalogueHeight = "270";
    private String smallCatalogueHeight = "350";
    private String largeCatalogueHeight = "430";
    private String catalogueWidth = "720";

    private List<RequestAction> m_serviceActions;
    /**
     * Filled by loadAdminActions for the current selection; both lists are reset to null first, so
     * they stay null when nothing is selected or admin actions are disabled.
     */
    private List<RequestAction> m_lifeCycleActions;
    private List<RequestAction> m_maintenanceActions;
    /**
     * Recomputed by getDeleteTitle on every read, so a value passed to setDeleteTitle is replaced
     * before it is returned.
     */
    private String m_deleteTitle;
    /**
     * Caches the software library check as "true" or "false"; null means it has not run yet or the
     * last check threw.
     */
    private String swlib = null;
    /**
     * Navigation outcomes and popup ids used by navigateToTaskflow, navigateToBatchOp and
     * openPopup.
     */
    private String NAVIGATE_TO_SERVICE_ACTION = "navigateToServiceAction";
    private String NAVIGATE_TO_BATCH_OP = "navigateToBatchOp";
    private String popupName ="instpop1";
    private String batchPopUp ="batchPopUp";
    /**
     * Task flow shown for the current action. It is reset to emptyTaskflow when no task flow is
     * found or a popup is cancelled, and onReturnFromInstNotify may leave it null when it submits
     * directly.
     */
    private CfwTaskflow currentTaskflow = null;
    /**
     * Placeholder task flow built in the constructor and restored whenever there is no real task
     * flow to show.
     */
    private CfwTaskflow emptyTaskflow = null;
    /**
     * Request context kept only for task flows shown in a popup, so the popup region can read it
     * through getServiceRequestContext; cleared on popup cancel.
     */
    private RequestContext serviceRequestContext = null;

    /**
     * Search mode flags; together they decide whether the quick query, the advanced query, or
     * neither is rendered.
     */
    private boolean advanceSearch = false;
    private boolean hideSearch = false;

    /**
     * Input for the user and role selector dialog, rebuilt by onShareAction, onUnShareAction and
     * onReassignAction before each launch.
     */
    private CfwUserRoleSelectorParam m_userRoleSelParam;

    /**
     * Stays false until onRequestServiceClick; until then getCatalogueHeight returns the mini
     * height without reading the catalog.
     */
    private boolean fetchCatalogs = false;
    /**
     * Only has an effect in user context, where false means list view; the value is cached per
     * user and service family by cacheTableSetting.
     */
    private boolean isTableView = false;
    private String currentRowGuid;
    /**
     * Set by onBatchOp when the action handler cannot give a configuration region; batchOpAction
     * then returns the outcome that opens the submit window.
     */
    private boolean launchBatchOpWindow;

    /**
     * Keys passed to launchProgress to pick the progress method and cancel method; the reassign
     * key is not one of them.
     */
    public static final String SHARE_ACTION = "share";
    public static final String UNSHARE_ACTION = "unshare";
    public static final String REASSIGN_ACTIOn = "reassign";
    public static final String DELETE_ACTION = "delete";

    /**
     * Bundle used for CfwException message keys and for the confirmation dialog data.
     */
    private static final String RESOURCE_BUNDLE = "oracle.sysman.sdkImpl.cfw.service.ui.SdkcfwServicePublicUiMsg";
    private static final String CFW_CONSOLE_HOME_VIEW_ID = "cfw-console-home";
    private static final String CFW_FAMILY_HOME_VIEW_ID = "cfw-family-home";
    private static final String INPUT_PARAM_SERVICE_FAMILY = "serviceFamily";
    private static final String INPUT_PARAM_DISCLOSED_TAB = "disclosedTabName";
    private static final String CFW_TABLE_VIEW = "CFW_TABLE_VIEW";
    private static final String UNPLUGPDB = "UNPLUGPDB";
    private static final String UNPLUG_PDB_SWLIB_COMPONENET_NAME = "UNPLUG_PDB_SWLIB_COMPONENET_NAME";
    private static final String UNPLUG_PDB_SWLIB_COMPONENET_DESC = "UNPLUG_PDB_SWLIB_COMPONENET_DESC";
    private static final String pdbaas_pool = "pdbaas_pool";
    private static final String PDBAAS_PAYLOAD_LOCATION  = "PDBAAS_PAYLOAD_LOCATION";
    /**
     * Expiry passed with the cached view choice in cacheTableSetting; 1000*60*30 evaluates to
     * 1,800,000.
     */
    private long CACHE_TIME =1000*60*30;
    /**
     * Set by onQuickSearchQuery and not cleared anywhere in this class, so after a quick search
     * isEmptyInstances returns false for this bean.
     */
    private boolean onQuickSearchQuery =false;

    /**
     * Extend dialog state. onExtendAction resets the chosen date and infinite flag, and
     * getExtendCustomDate fills the date lazily from maxExtendDate or seven days ahead.
     */
    private Date extendCustomDate = null;
    private Date maxExtendDate = null;
    private boolean indefiniteExtend;
    private static final String REQ_ACT = "REQACT";
    private static final String REQ_ONLY = "REQONLY";

    /**
     * Maps a privilege name to the resource key of its display label, used when building share and
     * unshare messages.
     */
    public static final Map<String, String> privToDisplayMap = new HashMap<String, String>();
    /**
     * Maps a status code to its icon; filled once in the static block and read by getStatusIcon,
     * which returns null for any code without an entry.
     */
    public static final Map<Integer, CfwIcon> statusToIconMap = new HashMap<Integer, CfwIcon>();

    private RichInputDate customExtendDateComp;
    private boolean isInfiniteAllowed;
    private boolean customExtendDateSelected;
    private TimeZoneInfo extendTimeZone;
    private Locale extendLocale;
    /**
     * Static and synchronized, so one cache of 48x icon paths per service type is shared by every
     * bean instance and request thread.
     */
    public static final Map<String, String> typeToIconMap = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * Built by onBatchOp for the selected rows and the selected action; passed to the batch page
     * by navigateToBatchOp.
     */
    private ServiceInstanceActionContext batchOpContext;
    private String batchOpServiceDisplay;
    /**
     * Recomputed by loadAdminActions; true only when every selected row has the first row's
     * service type and a status code below PENDING_CREATION's.
     */
    private boolean enableAdminActions;
    private Integer requestDetailsReqId;
    private boolean submitRequests;
    private RichMenu actionMenu;
    private UIXGroup lifecycleactiongroup;
    /**
     * Dehydrate options for a delete. doDeleteProgress writes them into the delete procedure
     * variables only while dehydrateService is true.
     */
    private boolean dehydrateService = false;
    private boolean enabledehydrateService = false;
    private String dehydrateServiceName = null;
    private String dehydrateServiceDesc = null;

    /**
     * Fills the static lookup maps once, when the class loads.
     */
    static
    {
        privToDisplayMap.put("FULL_TARGET", "CFW_USERROLE_SELECTOR_PRIV_FULL");
        privToDisplayMap.put("OPERATOR_TARGET", "CFW_USERROLE_SELECTOR_PRIV_MANAGE");
        privToDisplayMap.put("VIEW_TARGET", "CFW_USERROLE_SELECTOR_PRIV_VIEW");

        // -9 is the same code that getStatusNA returns, so the page's not-available state gets its
        // own icon.
        statusToIconMap.put(-9, CfwIconRepository.getSvcInstanceStatusNAIcon());
        statusToIconMap.put(ServiceInstanceStatusCode.APPROVAL_PENDING.getCode(), CfwIconRepository.getSvcInstanceStatusAppPendingIcon());
        statusToIconMap.put(ServiceInstanceStatusCode.APPROVAL_REJECTED.getCode(), CfwIconRepository.getSvcInstanceStatusAppErrorIcon());
        statusToIconMap.put(ServiceInstanceStatusCode.PROCESSING_CREATION.getCode(), CfwIconRepository.getSvcInstanceStatusProcessingIcon());
        statusToIconMap.put(ServiceInstanceStatusCode.ERROR_CREATION.getCode(), CfwIconRepository.getSvcInstanceStatusFailedIcon());
        statusToIconMap.put(ServiceInstanceStatusCode.PENDING_CREATION.getCode(), CfwIconRepository.getSvcInstanceStatusPendingIcon());
    }

    /**
     * Returns the CfwIcon for the status stored in the "currentStatus" attribute
     * of the list view item component.
     * @return the status icon, or null if the component is not found
     */
    public CfwIcon getStatusIcon()
    {
        // Looks the list view item up by id from the view root and returns null when it is not in
        // the current tree.
        UIComponent component = CfwServiceUiUtil.findComponentInRoot("vli1");
        if(null == component)
        {
            return null;
        }
        
        // Starts from the not-available code and takes the component's "currentStatus" attribute
        // when the attribute map is present.
        int statusCode = AvailState.AVAIL_STATE_NA.getStatusCode(); 
        Map<String, Object> attributes = component.getAttributes();
        if(null != attributes)
        {
            statusCode = (Integer)attributes.get("currentStatus");
        }
        return statusToIconMap.get(statusCode);
    }

    public CfwServiceInstancesViewBean()
    {
        // The placeholder is not a popup, and currentTaskflow starts on it so a region bound to
        // getCurrentTaskflow always has a flow to render before any action runs.
        emptyTaskflow = new CfwTaskflow("/WEB-INF/sdkImpl/cfw/service/cfwcore-placeholder-task-flow.xml#cfwcore-placeholder-task-flow", false);
        currentTaskflow = emptyTaskflow;
        // Needs a live FacesContext and the pageFlowScope model bean, so the bean must be created
        // during a faces request of a page that has that model.
        restoreTableSetting();
    }

    public void restoreTableSetting()
    {
        FacesContext context = FacesContext.getCurrentInstance();
        ServletContext servletContext = ((HttpServletRequest) context.getExternalContext().getRequest()).getSession(true).getServletContext();
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        // Cache key is the prefix followed by user and family, e.g. user "u1" and family "F" give
        // "CFW_TABLE_VIEWu1F", so each user keeps a separate choice per service family.
        String cacheVal = CFW_TABLE_VIEW+ EMExecutionContext.getExecutionContext().getEMUser()+this.getPageModel().getCfwServiceInstanceFilterParam().getServiceFamily();
        String val   = (String)cacheManager.getCachedObject(cacheVal);
        if(val!=null)
        {
            // The cached text is "true" or "false"; when nothing is cached the field keeps its
            // default of false.
            isTableView = Boolean.parseBoolean(val);
        }
    }

    public void onRequestServiceClick(ActionEvent ae)
    {
        // Turns on catalog-based sizing in getCatalogueHeight for the catalogue dialog about to
        // open.
        fetchCatalogs = true;
    }

    public void onSwitchInstanceDisplay(ActionEvent ae)
    {
        // Row keys from the old component do not apply to the new one, so the selection is cleared
        // before the page refresh renders the other component.
        isTableView = !isTableView;
        if (null!=m_tableUI)
        {
            m_tableUI.getSelectedRowKeys().clear();
        }
        RefreshBean.refreshPage();
        // Persisted after the toggle so restoreTableSetting restores the same view for this user
        // and family.
        cacheTableSetting();
    }

    public void cacheTableSetting()
    {
        FacesContext context = FacesContext.getCurrentInstance();
        ServletContext servletContext = ((HttpServletRequest) context.getExternalContext().getRequest()).getSession(true).getServletContext();
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheVal = CFW_TABLE_VIEW+ EMExecutionContext.getExecutionContext().getEMUser()+this.getPageModel().getCfwServiceInstanceFilterParam().getServiceFamily();
        cacheManager.setCachedObject(cacheVal, Boolean.toString(isTableView), CACHE_TIME);

    }
    /**
     * This method will be invoked when the control comes back from service catalogue page
     * to any service page. Based on that we can decide which service to request.
     * @param re ReturnEvent
     */
    public void onReturnFromCatalogue(ReturnEvent re) 
    {
        // The catalogue returns the chosen offering under "selectedServiceOffering"; an empty map
        // or a missing offering means the dialog was closed without a choice.
        Map<Object, Object> map = re.getReturnParameters();
        if(map == null || map.isEmpty())
        {
            return;
        }
        
        ServiceOffering serviceOffering = (ServiceOffering)map.get("selectedServiceOffering");
        if(serviceOffering == null)
        {
            return;
        }
        
        try
        {
            CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
            				EMExecutionContext.getExecutionContext().getLocale(), 
            				EMExecutionContext.getExecutionContext().getEMUser());
            
            ServiceTemplateManagerFactory serTempFactory = ServiceTemplateManagerFactory.getFactoryInstance();
            ServiceTemplateManager serTempManager = serTempFactory.getServiceTemplateManager(CfwContext.getContext());
            CfwEntityInfo serviceOfferingInfo = serviceOffering.getServiceOfferingInfo();
            Localizable serviceTypeLocalizable = serviceOffering.getServiceType();
            String serviceTypeName = serviceTypeLocalizable.getInternalName();
            // The offering info GUID is used as the service template GUID, and the request context
            // is built from that template with no current action given.
            ServiceTemplate template = serTempManager.getServiceTemplateDetailsByGuid(serviceOfferingInfo.getGuid());
            
            RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
            RequestContext reqCtxt = reqMgr.getRequestContext(template, null);
            // A null service type makes navigateToServiceAction use getTaskFlowId(reqCtxt), which
            // derives the type from the template only for a CREATE action.
            navigateToServiceAction(reqCtxt, null);
        }
        catch(Exception e)
        {
            LOGGER.severe("Exception while fetching the task flow id", e);
        }
        finally
        {
            CfwContext.removeContext();
        }
    }

    /**
     * Return the user to service instance page from instance notification page 
     * @param re
     */
    public void onReturnFromInstNotify(ReturnEvent re)
    {
        Map<Object, Object> map = re.getReturnParameters();
        if(map == null || map.isEmpty())
        {
            return;
        }
        
        // Both "requestAction" and "serviceInstance" must come back, otherwise nothing happens.
        RequestAction requestAction = (RequestAction)map.get("requestAction");
        CfwServiceInstance svcInstance = (CfwServiceInstance)map.get("serviceInstance");
        if(requestAction == null || svcInstance == null)
        {
            return;
        }
        
        try
        {
            EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
            CfwContext.setContext(ctx.getConnection(), ctx.getLocale(), ctx.getEMUser());
            String svcType = svcInstance.getServiceType();
            RequestContext reqCtxt = getRequestContext(svcInstance, requestAction);
            // When the handler has no task flow for the action, the request is submitted directly
            // with an immediate schedule instead of opening a page; directlySubmitRequest relies
            // on the context set just above.
            currentTaskflow = getTaskFlowId(reqCtxt, svcType);
            if(null !=currentTaskflow)
            {
                navigateToTaskflow(reqCtxt);
            }
            else
            {
                directlySubmitRequest(reqCtxt, svcInstance);
            }

        }
        catch(Exception e)
        {
            LOGGER.severe("Exception while fetching the task flow id", e);
        }
        finally
        {
            CfwContext.removeContext();
        }
    }
    
    private void navigateToServiceAction(RequestContext reqCtxt, String serviceType) throws CfwException
    {
        // Saves the current view choice first, so it is restored when the user comes back from the
        // action page.
        cacheTableSetting();
        if (null!=serviceType)
        {
            currentTaskflow = getTaskFlowId(reqCtxt, serviceType);
        }
        else
        {
            currentTaskflow = getTaskFlowId(reqCtxt);
        }
        navigateToTaskflow(reqCtxt);
    }
    
    private void navigateToTaskflow(RequestContext reqCtxt)
    {
        // Without a task flow the placeholder is put back and no navigation happens, so the page
        // stays where it is.
        if (null == currentTaskflow)
        {
            LOGGER.warning("No task flow found for the request action");
            currentTaskflow = emptyTaskflow;
            return;
        }
        InterPageMessageBean ipmb = InterPageMessageBean.getCurrentInstance();
        Map paramMap = ipmb.getParams();
        //Pass RequestContext to action page
        paramMap.put("serviceRequestContext", reqCtxt);
        // Popup task flows run in popup "instpop1" on this page and read the context from this
        // bean, while others get the parsed task flow id and a navigation to the action page.
        if(currentTaskflow.isPopup() )
        {
            serviceRequestContext  = reqCtxt;
            openPopup(popupName); 
        }
        else
        {
            TaskFlowId tf = TaskFlowId.parse(currentTaskflow.getTaskFlowId());
            paramMap.put("serviceActionTaskFlowID", tf);
            CfwServiceUiUtil.navigateFromPage(NAVIGATE_TO_SERVICE_ACTION);
        }
    }

    /**
     * Returns the reference to this page's model bean.
     *
     * @return CfwServiceInstancesModelBean class
     */
    public CfwServiceInstancesModelBean  getPageModel()
    {
        // Resolved on every call rather than stored, so it always reads the model currently in
        // pageFlowScope.
        return  (CfwServiceInstancesModelBean) AdfUtil.resolveVariable("pageFlowScope.cfwServiceInstancesModel");
    }
    
    /**
     * Only a CREATE action takes a service type from the template; for any other action the type
     * passed on stays null.
     */
    public CfwTaskflow getTaskFlowId(RequestContext reqCtxt) throws CfwException
    {
        String serviceType = null;
        if(reqCtxt != null)
        {
            RequestAction action = reqCtxt.getCurrentRequestAction();
            //Service type is expected to be returned only for create action.
            if("CREATE".equals(action.getName()))
            {
                ServiceTemplate template = reqCtxt.getCurrentRequestDetails().getServiceTemplate();
                if(template != null)
                {
                    serviceType = template.getServiceType();
                }
            }
        }
        return getTaskFlowId(reqCtxt, serviceType);
    }

    public void setListViewUI(RichListView listViewUI) 
    {
        // Ignored unless the page is in list mode. The existing wrapper is reused when it already
        // wraps a list view; otherwise a new wrapper replaces it and any table selection is
        // dropped.
        if("list_view".equals(getInstanceDisplayType()))
        {
            if (null!=m_tableUI && m_tableUI.getComponentReference().getComponent() instanceof RichListView)
            {
                m_tableUI.setListView(listViewUI);
            }
            else 
            {
                m_tableUI = new  CfwRowsUIComponent(listViewUI);
            }
        }
    }

    /**
     * Returns the list view only in list mode and only when the wrapper holds a RichListView.
     */
    public RichListView getListViewUI() 
    {
        if("list_view".equals(getInstanceDisplayType()))
        {
            // Returns null in table mode or when the wrapper currently holds a table.
            return  (RichListView)(( null!=m_tableUI && m_tableUI.getComponentReference().getComponent() instanceof RichListView)? m_tableUI.getComponentReference().getComponent():null);
        }
        else
        {
            return null;
        }
    }

    public void listSelectionListener(SelectionEvent se)
    {
        // Several list components can share the wrapper; when selection moves to a component with
        // another id, the old keys are cleared so the selection comes from one component at a
        // time.
        String newId = se.getComponent().getId();
        String oldId = m_tableUI.getSelectedComponentId();
        if (null != m_tableUI)
        {
            RowKeySet rks = m_tableUI.getSelectedRowKeys();
            if (null != rks && !CfwServiceUiUtil.isEmpty(oldId) && !oldId.equals(newId))
            {
                    rks.clear();
            }
        }
        m_tableUI.setSelectedComponentId(newId);                
    }
    
    public void setTableUI(RichTable tableUI) 
    {
        // Counterpart of setListViewUI for table mode; the wrapper is reused only when it already
        // wraps a RichTable.
        if("table".equals(getInstanceDisplayType()))
        {
            if (null!=m_tableUI && m_tableUI.getComponentReference().getComponent() instanceof RichTable)
            {
                m_tableUI.setTable(tableUI);
            }
            else 
            {
                m_tableUI = new  CfwRowsUIComponent(tableUI);
            }
        }
    }

    public RichTable getTableUI() 
    {
        if("table".equals(getInstanceDisplayType()))
        {
            // Returns null in list mode; clearSelectedRowKeys and getSelectedRows depend on this
            // to skip table work there.
            return  (RichTable)(( null!=m_tableUI && m_tableUI.getComponentReference().getComponent() instanceof RichTable)? m_tableUI.getComponentReference().getComponent():null);
        }
        else
        {
            return null;
        }
    }


    //-----QuickQueryforfilterstart-----
    public void onQuickSearchQuery(QueryEvent qe)
    {
        onQuickSearchQuery =true;
        // The query is run by invoking the binding's processQuery through EL with the original
        // event, after the "pc2" sibling is queued for partial refresh.
        String expr1 = "#{bindings.SdkcfwServiceInstancesQuickQueryViewCriteriaQuery.processQuery}";
        UIComponent comp = ((UIComponent)qe.getSource()).getParent().findComponent("pc2");
        reloadUIComponent(comp);
        /* This code block executes query i.e. edit the VO  */        
        FacesContext fc = FacesContext.getCurrentInstance();
        ELContext elc = fc.getELContext();
        ExpressionFactory ef = fc.getApplication().getExpressionFactory();
        MethodExpression me = ef.createMethodExpression(elc, expr1, Object.class,
                            new Class[] { QueryEvent.class });
        me.invoke(elc, new Object[] { qe });    
        
        RefreshBean.refreshPage();
    }
    
 
    /**
     * Quick search shows when search is not hidden and advanced mode is off; the advanced query
     * shows when it is not hidden and advanced mode is on.
     */
    public boolean isShowQuickQueryComponent()
    {
         return !isHideSearch() && !isAdvanceSearch();
    }
    public boolean isShowQueryComponent()
    {
        return !isHideSearch() && isAdvanceSearch();
    }
    public boolean isHideSearch()
    {
        return hideSearch;
    }

    public boolean isAdvanceSearch()
    {
        return advanceSearch;
    }

    public void setHideSearch(boolean hideSearch)
    {
        this.hideSearch = hideSearch;
    }

    public void setAdvanceSearch(boolean advanceSearch)
    {
        this.advanceSearch = advanceSearch;
    }
    
    public void showAdvancedSearch(ActionEvent actionEvent)
    {
        setAdvanceSearch(true);
        clearAdvancedSearch();
        /*   The code below is to set the top component heights
       as on advance search query the heights are different */
        setTopHeight("180px");
        // The container to re-render is the fifth ancestor of the clicked component, so this
        // depends on the page's nesting and must change if the layout around the link changes.
        UIComponent comp = ((UIComponent)actionEvent.getSource()).getParent().getParent().getParent().getParent().getParent();
        reloadUIComponent(comp);
    }
    
    private void clearAdvancedSearch()
    {
        // Resets both the quick and advanced query models and re-runs the instances query, so
        // switching modes starts from an unfiltered list.
        resetBasicSearchQueryDescriptor();
        resetAdvSearchQueryDescriptor();
        this.getPageModel().executeServiceInstancesVO();
    }    
    /**
      * Resets the queryDescriptor/queryModel for the basic query component
      */
    private void resetBasicSearchQueryDescriptor() 
    {   // resets the queryDescriptor and queryModel for Basic Query Component
         String expr1 = "#{bindings.SdkcfwServiceInstancesQuickQueryViewCriteriaQuery.queryModel}";
         String expr2 = "#{bindings.SdkcfwServiceInstancesQuickQueryViewCriteriaQuery.quickQueryDescriptor}";
         QueryModel qm = (QueryModel)AdfUtil.evaluateExpression(expr1, QueryModel.class);
         QueryDescriptor qd = (QueryDescriptor)AdfUtil.evaluateExpression(expr2, QueryDescriptor.class);
         // Reset is skipped when either the quick query model or its descriptor does not resolve.
         if ((qm != null) && (qd != null))
         {
           qm.reset(qd);
         }
    }
    /**
     * Resets the queryDescriptor/queryModel for the advanced query component
     */
    private void resetAdvSearchQueryDescriptor() 
    {   // resets the queryDescriptor and queryModel for Advanced Query Component
         String expr1 = "#{bindings.AdvancedSearchQuery.queryModel}";
         String expr2 = "#{bindings.AdvancedSearchQuery.queryDescriptor}";
         QueryModel qm = (QueryModel)AdfUtil.evaluateExpression(expr1, QueryModel.class);
         QueryDescriptor qd = (QueryDescriptor)AdfUtil.evaluateExpression(expr2, QueryDescriptor.class);
         qm.reset(qd);
        
    }
    public void setTopHeight(String topHeight) 
    {
        this.topHeight = topHeight;
    }

    public String getTopHeight() 
    {
        return topHeight;
    }
    
    public void processQueryOperationListener(QueryOperationEvent event) 
    {
        //change descriptor mode to Advanced
        QueryOperationEvent.Operation operation = event.getOperation();
        // The descriptor is forced into advanced mode on every query operation, and a mode change
        // returns the page to the quick search layout instead of showing basic mode.
        event.getDescriptor().changeMode(QueryDescriptor.QueryMode.ADVANCED);
        if (operation.equals(QueryOperationEvent.Operation.MODE_CHANGE))
        {
            showBasicSearch(event);
        }            
    }
    
    public void showBasicSearch(QueryOperationEvent actionEvent)
    {
        setAdvanceSearch(false);
        
        clearBasicSearch();
        /* below the height of top component is set specific to Basic query*/
        setTopHeight("30px");
        RichQuery rq = (RichQuery)actionEvent.getSource();        
        // Re-renders the RichQuery's third ancestor, which ties this to the page nesting.
        UIComponent comp = rq.getParent().getParent().getParent();
        reloadUIComponent(comp);
    }
    
    private void clearBasicSearch()
    {
        resetBasicSearchQueryDescriptor();
        resetAdvSearchQueryDescriptor();
        this.getPageModel().executeServiceInstancesVO();       
    }
    
    public void reloadUIComponent(UIComponent comp)
    {
        // Queues the component for partial page rendering; null components are skipped.
        if (comp!= null)
        {
            AdfUtil.addPartialTarget(comp);
        }
    }
    //-----QuickQueryforfilterend-----

    public void setParentPanelCollection(RichPanelCollection parentPanelCollection)
    {
        this.parentPanelCollection = ComponentReference.newUIComponentReference(parentPanelCollection);
    }

    public RichPanelCollection getParentPanelCollection()
    {
        return parentPanelCollection == null ? null : parentPanelCollection.getComponent();
    }

    public void navigateToInstancePage(ActionEvent actionEvent)
    {
        // Acts only on the first selected row; no selection means no navigation.
        if (null == getSelectedRows() || getSelectedRows().isEmpty())
        {
            return;
        }

        Row selectedRow = getSelectedRows().get(0);

        String targetName = (String) getAttributeValue(selectedRow, "TargetName");
        String targetType = (String) getAttributeValue(selectedRow, "TargetType");

        Map<String, Object> paramMap = new HashMap<String, Object>();
        // In user context the row's own "ViewId" becomes the outcome; otherwise a target home
        // activity is requested with the target name and type.
        String outcome =  isUserContext() ? (String)getAttributeValue(selectedRow, "ViewId") : "navigateToLogicalActivity";
        this.getPageModel().setNavigateToOutcome(outcome);
        if(!isUserContext())
        {
            paramMap.put("sdk_navi_param_activity_type", "TARGET_HOME");
            paramMap.put("target", targetName);
            paramMap.put("type", targetType);
        }
        else
        {
            paramMap.put("targetName", targetName);
            paramMap.put("targetType", targetType);
            // In user context a return map lets the instance page come back to the family home for
            // the same family and service type, and carries the instance info looked up by name
            // and type.
            Map<String, Object> returnParamMap = new HashMap<String, Object>();
            returnParamMap.put("returnOutcome", "goto_cfw-family-home");
            returnParamMap.put("serviceFamily", getPageModel().getCfwServiceInstanceFilterParam().getServiceFamily());
            returnParamMap.put("serviceType", getAttributeValue(selectedRow, "ServiceTypeName"));
            try
            {
                EMExecutionContext context = EMExecutionContext.getExecutionContext();
                CfwContext.setContext(context.getConnection(), context.getLocale(), context.getEMUser());
                ServiceInstanceManager serviceInstanceMgr = ServiceInstanceManagerFactory.getInstance().getServiceInstanceManager();
                CfwServiceInstanceInfo serviceInstance = serviceInstanceMgr.getServiceInstanceInfo(null, targetName, targetType);
                returnParamMap.put("cfwServiceInstanceInfo", serviceInstance);
            }
            catch(Exception e)
            {
                LOGGER.severe("Exception while getting service instance ", e);
            }
            finally
            {
                CfwContext.removeContext();
            }
            CfwServiceUiUtil.setIpmBeanParam("returnParamMap", returnParamMap);
        }
        CfwServiceUiUtil.setIpmBeanParam(paramMap);
        FacesContext fc = FacesContext.getCurrentInstance();
        NavigationHandler nh = fc.getApplication().getNavigationHandler();
        // Navigates through "navigateToRootAction" and calls renderResponse so the rest of the
        // lifecycle for this request is skipped.
        nh.handleNavigation(fc, null, "navigateToRootAction");
        fc.renderResponse();

        return;

    }

    public boolean isShowCreatedBy()
    {
        CfwFilterParam filterParam = this.getPageModel().getCfwServiceInstanceFilterParam();
        boolean showCreatedBy = true;

        // Hidden in user context, since that view is for one user's own instances.
        if (null != filterParam && filterParam.isUserContext())
        {
            showCreatedBy = false;
        }

        return showCreatedBy;
    }

    private static void  doRedirect (String url)
    {
         FacesContext faces = FacesContext.getCurrentInstance();
         try
         {
             ExternalContext ec = faces.getExternalContext();
             ec.redirect(ec.encodeActionURL(EMEncodeUtil.encodeRedirectURL(url)));
         }
         catch(IOException e)
         {
             throw new RuntimeException(e);
         }
    }

    public boolean isShowDelSchedule()
    {
        boolean showDelSchedule = false;
        List<Row> selectedRows = this.getSelectedRows();

        // True as soon as one selected row has a status code below PENDING_CREATION's; rows at or
        // above that code are skipped.
        if (null != selectedRows && !selectedRows.isEmpty())
        {
            for (Row selectedRow : selectedRows )
            {
                int status = (Integer)selectedRow.getAttribute("StatusInt");
                if(status >= ServiceInstanceStatusCode.PENDING_CREATION.getCode())
                {
                    continue;
                }

                showDelSchedule = true;
                break;
            }
        }

        return showDelSchedule;
    }

    /**
     * Returns the Height of the ServiceCatalogue component depending upon the number of available service offerings.
     * @return String The height of the Catalogue component which is to be decided on the basis of number of service offerings available.
     */
    public String  getCatalogueHeight()
    {
        // Before the catalogue is requested the mini height is returned without touching the
        // catalog.
        if (fetchCatalogs)
        {
            ServiceCatalog serviceCatalog = this.getPageModel().getServiceCatalog();
            List<ServiceOffering> serviceOfferings = new ArrayList<ServiceOffering>();
            if (null!= serviceCatalog)
            {
                // Flattens the offerings of every service type in the catalog into one list to
                // count them.
                Map<String, List<ServiceOffering>> serviceOfferingsMap = serviceCatalog.getServiceOfferings();
                if (null!=serviceOfferingsMap)
                {
                    Set<String> keys= serviceOfferingsMap.keySet();
                    for (String key : keys )
                    {
                        List<ServiceOffering> typeOfferings =serviceOfferingsMap.get(key);
                        if (null!=typeOfferings)
                        {
                            serviceOfferings.addAll(typeOfferings);
                        }
                    }
                }
            }
            if(null != serviceOfferings)
            {
                // Up to 4 offerings gives "270", 5 to 8 gives "350", more than 8 gives "430"; e.g.
                // 6 offerings return "350".
                if(serviceOfferings.size() <= 4)
                {
                    return miniCatalogueHeight;
                }
                else if(serviceOfferings.size() <= 8)
                {
                    return smallCatalogueHeight;
                }
                else if(serviceOfferings.size() > 8)
                {
                    return largeCatalogueHeight;
                }
            }
        }
            // Also the result when fetchCatalogs is false or the catalog is null, in which case
            // the count is 0.
            return miniCatalogueHeight;
    }
    
    public String getCatalogueWidth()
    {
        return catalogueWidth;
    }
    
    public CfwFilterParam getCatalogueFilterParam()
    {
        CfwServiceInstancesModelBean modelBean = getPageModel();
        // The copy is skipped when the page has no filter, and the previous family and type stay
        // in the reused object.
        if (null != modelBean.getCfwServiceInstanceFilterParam())
        {
            catalogueFilterParam.setServiceFamily(modelBean.getCfwServiceInstanceFilterParam().getServiceFamily());
            catalogueFilterParam.setServiceType(modelBean.getCfwServiceInstanceFilterParam().getServiceType());
        }
        
        return catalogueFilterParam;
    }

    /**
     * Returns the value of the ServiceCatalog POJO that can be consumed by CfwServiceCatalogue. The value is retrieved
     * from the page model.
     * @return ServiceCatalog The ServiceCatalog POJO containing all the Service Offering info of available Service Types
     */
    public ServiceCatalog getServiceCatalog() 
    {
        return getPageModel().getServiceCatalog();
    }
    
    /**
     * This method will be used to populate the RequestAction objects for 
     * Lifecycle/Maintenance actions
     */
    private void loadAdminActions()
    {
        // Both lists and the enable flag are reset first, so an empty selection leaves no stale
        // actions from an earlier selection.
        m_lifeCycleActions = null;
        m_maintenanceActions = null;
        List<Row> rows = this.getSelectedRows();
        enableAdminActions = false;
        if (rows == null || rows.isEmpty())
        {
            return;
        }
        else
        {
            enableAdminActions = true;
            String serviceType = (String)getAttributeValue(rows.get(0), "ServiceTypeName");
            // Stops at the first row whose status code is at or above PENDING_CREATION's or whose
            // service type differs from the first row's; either case disables admin actions.
            for (Row row : rows)
            {
                String oServiceType = (String)getAttributeValue(row, "ServiceTypeName");
                int status = (Integer)row.getAttribute("StatusInt");
                if (status >= ServiceInstanceStatusCode.PENDING_CREATION.getCode())
                {
                    enableAdminActions = false;
                    break;
                }
                if(!serviceType.equals(oServiceType))
                {
                    enableAdminActions = false;
                    break;
                }
            }
            if (enableAdminActions)
            {
                try
                {
                    CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                            EMExecutionContext.getExecutionContext().getLocale(),
                            EMExecutionContext.getExecutionContext().getEMUser());
                    
                    RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
                    // Actions are fetched once for the shared service type and split by category;
                    // categories other than lifecycle and maintenance are ignored.
                    Map<CfwActionCategory, List<RequestAction>> reqActions = reqMgr.getRequestActions(serviceType, null);
                    for (Map.Entry<CfwActionCategory, List<RequestAction>> mapEntry : reqActions.entrySet())
                    {
                        CfwActionCategory category = mapEntry.getKey();
                        if (CfwActionCategory.LIFECYCLE.equals(category))
                        {
                            m_lifeCycleActions =  mapEntry.getValue();
                            //Do not show deregister action here
                            Iterator itr = m_lifeCycleActions.iterator();
                            while(itr.hasNext())
                            {
                                RequestAction action = (RequestAction)itr.next();
                                if("DEREGISTER".equalsIgnoreCase(action.getName()))
                                {
                                    itr.remove();
                                    break;
                                }
                            }
                        }
                        else if (CfwActionCategory.MAINTENANCE.equals(category))
                        {
                            m_maintenanceActions = mapEntry.getValue();
                        }
                    }
                }
                catch (SQLException e)
                {
                	LOGGER.severe("SQL Exception caught in getActionMenu", e);
                }
                catch (RequestException e)
                {
                    LOGGER.severe("Request Exception caught in getActionMenu", e);
                }
                finally
                {
                    CfwContext.removeContext();
                }
            }
        }
    }
    
    private ActionListener getActionItemListener()
    {
        String methodName = "#{viewScope.cfwServiceInstancesView.onServiceAction}";
        MethodExpression exp = (MethodExpression)CfwServiceUiUtil.getMethodExpression(methodName, new Class[] {ActionEvent.class});
        return  new MethodExpressionActionListener(exp);
    }

    public boolean isRestrictedDuration()
    {
        // Duration is restricted whenever onExtendAction found an end-date limit for the instance.
        return !isInfiniteAllowed;
    }
    
    public void setExtendCustomDate(Date extendCustomDate)
    {
        this.extendCustomDate = extendCustomDate;
    }
    
    public Date getExtendCustomDate()
    {
        // Filled lazily: with a limit the default is the maximum end date, otherwise seven days
        // from now, e.g. a call at noon on a Monday gives noon on the next Monday.
        if(extendCustomDate==null)
        {
            if(isRestrictedDuration()) 
            {
                extendCustomDate = maxExtendDate;
            }
            else
            {
                Date now = new Date();
                // Uses the locale captured by onExtendAction for the calendar.
                Calendar cal= Calendar.getInstance(extendLocale);
                cal.setTime(now);
                cal.add(Calendar.DATE, 7); // + 7 days from today 
                extendCustomDate = cal.getTime();
            }
        }
        return extendCustomDate;
    }

	public boolean isDisableExtend() 
	{
		List<Row> selectedRows = getSelectedRows();
		boolean disabled = true;
		// Enabled only for exactly one selected row that is not in ERROR_CREATION and has no
		// delete request in SCHEDULING, IN_PROGRESS, EXECUTING or CLEANING_UP.
		if(selectedRows != null && selectedRows.size() == 1)
		{
			disabled = false;
			Row selectedRow = selectedRows.get(0);
			int status = (Integer)selectedRow.getAttribute("StatusInt");
			if(status == ServiceInstanceStatusCode.ERROR_CREATION.getCode())
			{
				disabled = true;
			}
			
			if(!disabled)
			{
				//Disable if delete is in progress
				String delStatus = (String)selectedRow.getAttribute("DeleteStatus");
				if(delStatus != null && (RequestStatus.SCHEDULING.name().equals(delStatus) || RequestStatus.IN_PROGRESS.name().equals(delStatus) || 
								RequestStatus.EXECUTING.name().equals(delStatus) || RequestStatus.CLEANING_UP.name().equals(delStatus )))
				{
					disabled = true;
				}
			}
		}
		return disabled;
	}
	
	public String getSelectedActionDisplayName()
	{
		return getPageModel().getSelectedActionDisplayName();
	}

	public void setSelectedActionDisplayName(String name) 
	{
		getPageModel().setSelectedActionDisplayName(name);
	}
	
	private void hidePopup(UIComponent source, String popupId)
	{
		// Searches relative to the source component, so popupId must be valid from that
		// component's naming container.
		RichPopup popup = (RichPopup)source.findComponent(popupId);
	    if(popup != null)
	    {
	    	popup.hide();
	    }
	}
    
    public boolean isDisableDelete()
    {
        List<Row> selectedRows = getSelectedRows();
        boolean disable = true;
        // Delete is enabled for any non-empty selection, including rows that are not yet created;
        // isShowDeleteWarning flags those.
        if((selectedRows != null && !selectedRows.isEmpty()))
        {
            disable = false;
        }
        return disable;
    }

    public void onServiceActionDlgLaunch(ActionEvent ae)
    {
        super.actionListener(ae);
        Locale locale = NLSUtil.getClientLocale();
        // Uses the first selected row's display name in the question.
        String serviceInstance = (String)getAttributeValue(getSelectedRows().get(0), "TargetDisplayName");
        ConfirmationData data = new ConfirmationData(RESOURCE_BUNDLE, null, null, locale);
        String action = CfwServiceUiUtil.getResourceString(this.getPageModel().getSelectedActionDisplayKey());
        String actionInternalName = this.getPageModel().getSelectedActionInternalName();
        // Starts from the STOP key with the action and instance as arguments; START and STOP then
        // replace it with their own key and only the instance as argument.
        String confirmationMessage = CfwServiceUiUtil.getResourceString("CFW_SERVICE_ACTION_STOP_CONFIRMATION_MESSAGE", action, serviceInstance);
        if("START".equals(actionInternalName))
        {
            confirmationMessage = CfwServiceUiUtil.getResourceString("CFW_SERVICE_ACTION_START_CONFIRMATION_MESSAGE", serviceInstance);
        }
        else if("STOP".equals(actionInternalName))
        {
            confirmationMessage = CfwServiceUiUtil.getResourceString("CFW_SERVICE_ACTION_STOP_CONFIRMATION_MESSAGE", serviceInstance);
        }
        data.setQuestionText(confirmationMessage);
        data.setYesButtonLabelKey("YES");
        data.setNoButtonLabelKey("NO");
        String regionId = this.getPageModel().getRegionId();
        // The confirmation popup id is qualified by the region id when the page runs inside a
        // region, e.g. region "r1" gives "r1:progDlg:confirmPopup".
        String completeId ="progDlg:confirmPopup";
        if(regionId!=null)
        {
            completeId = regionId +":"+completeId;
        }
        data.setCompleteId(completeId);
        // Passes this bean's EL name so the dialog calls back into handleConfirmation for the
        // button pressed.
        ConfirmationDlgUtil.showConfirmationDlg(data,
                                       "viewScope.cfwServiceInstancesView");     
    }

    public List<ServiceType> getServiceTypesForDiscover()
    {
        return this.getPageModel().getServiceTypesForDiscover();
    }

    private void performAction(String actionInternalName)
    {
        try
        {
            CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                                    EMExecutionContext.getExecutionContext().getLocale(),
                                    EMExecutionContext.getExecutionContext().getEMUser());
            List<Row> selectedRows = getSelectedRows();
            // Uses only the first selected row to build the instance and the action context, and
            // goes to the action's task flow for that row's service type.
            if (null != selectedRows && !selectedRows.isEmpty())
            {
                Row selectedRow = selectedRows.get(0);
                RequestManager  reqMgr = RequestManagerFactory.getInstance().getRequestManager();
                String serviceType = (String)getAttributeValue(selectedRow, "ServiceTypeName");
                RequestAction reqAction= reqMgr.getRequestAction(serviceType, actionInternalName);
                CfwServiceInstance instance = getSelectedServiceInstance(selectedRow);
                RequestContext reqCtxt = reqMgr.getRequestContext(instance, reqAction);
                navigateToServiceAction(reqCtxt, serviceType);
            }

        }
        catch(SQLException e)
        {
            LOGGER.severe("SQLException caught in performAction ",e);
        }
        catch(RequestException e)
        {
            LOGGER.severe("RequestException caught in performAction", e);
        }
        catch(CfwException e)
        {
            LOGGER.severe("CfwException caught in performAction", e);
        }
        finally
        {
            CfwContext.removeContext();
        }
    }
    
    private void clearSelectedRowKeys()
    {
        // Acts only in table mode, since getTableUI returns null in list mode.
        if(getTableUI() != null)
        {
            RowKeySet keySet = getTableUI().getSelectedRowKeys();
            if(keySet != null && !keySet.isEmpty())
            {
                keySet.clear();
            }
        }
    }

    private Object getAttributeValue(Row selectedRow, String attr)
    {
        // Returns "" when the row is null and the attribute value, possibly null, otherwise;
        // callers that cast the result rely on a non-null row.
        Object value = "";
        if (null != selectedRow)
        {
            value = selectedRow.getAttribute(attr);
        }
        return value;
    }

    /**
     * Get the task flow id from the request handler for the current request action. If the handler does not
     * return a task flow id, get the task flow from the handler using the executable of the service configuration.
     * @param reqCtxt the request context
     * @param serviceType the service type
     * @return the task flow, or null if it could not be determined
     */
    private CfwTaskflow getTaskFlowId(RequestContext reqCtxt, String serviceType)
    {
        TaskFlowId tf = null;
        CfwTaskflow taskflow = null;
        RequestAction action = reqCtxt.getCurrentRequestAction();
        try
        {
            // The request handler is chosen by service type, and a null type is passed straight to
            // HandlerManager.
            RequestHandler handler = (RequestHandler)HandlerManager.getHandler(new HandlerType(CfwEntityType.REQUEST, serviceType));
            String taskFlowId = handler.getTaskFlowId(action);
            // A non-empty task flow id from the handler is parsed into a non-popup task flow;
            // otherwise the handler builds it from the action and the executable of the service
            // configuration, if one exists.
            if (null != taskFlowId && !taskFlowId.isEmpty())
            {
                tf = TaskFlowId.parse(taskFlowId);
                taskflow = new CfwTaskflow(tf.getFullyQualifiedName(), false);
            }
            else
            {
                Executable executable = null;
                if(reqCtxt.getCurrentRequestDetails().getServiceConfiguration()!=null)
                {
                    executable = reqCtxt.getCurrentRequestDetails().getServiceConfiguration().getDefinition().getExecutable();
                }
                taskflow = handler.getTaskFlow(action,executable);
            }
        }
        catch(Exception e)
        {
            LOGGER.severe("Exception caught while finding the task flow id ", e);
        }
        return taskflow;
    }

    public boolean isDisableActionMenu() {
        boolean disable = true;

        List<Row> selectedRows = getSelectedRows();

        // Enabled only for exactly one selected row whose status code is below PENDING_CREATION's.
        if(selectedRows != null && (selectedRows.size() == 1))
        {
            disable = false;
            Row selectedRow = selectedRows.get(0);
            int status = (Integer)selectedRow.getAttribute("StatusInt");
            if(status >= ServiceInstanceStatusCode.PENDING_CREATION.getCode())
            {
                disable = true;
            }
        }
        return disable;
    }

    public String getSelectedActionInternalName() {
        return getPageModel().getSelectedActionInternalName();
    }

    public void setSelectedActionInternalName(String actionInternalName) {
        getPageModel().setSelectedActionInternalName(actionInternalName);
    }
    
    public void setSelectedActionDisplayKey(String displayKey)
    {
        getPageModel().setSelectedActionDisplayKey(displayKey);
    }
    
    public void handleExtendAction(DialogEvent dialogEvent)
    {
        super.dialogListener(dialogEvent);
        // Any outcome other than ok skips the extend work, but the selection is still cleared at
        // the end.
        if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok))
        {
            Connection conn = null;
            Row selectedRow = this.getSelectedRows().get(0);
            CfwServiceInstance instance = this.getSelectedServiceInstance(selectedRow);
            boolean useExceptionMessage = false;
            String confirmationMsg = null;
            try
            {
                EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
                conn = ctx.getConnection();
                CfwContext.setContext(conn, ctx.getLocale(), ctx.getEMUser());
                int status = (Integer) selectedRow.getAttribute("StatusInt");
                // Failed creation and an active delete request are reported through CfwException,
                // whose localized messages end up in the HTML error dialog below.
                if (status == ServiceInstanceStatusCode.ERROR_CREATION.getCode())
                {
                    throw new CfwException(RESOURCE_BUNDLE, "EXTEND_FAILED_CREATION_FAILED", new String[]{instance.getTargetDisplayName()});
                }
                else
                {
                    //Fail if delete is already in progress
                    String delStatus = (String) selectedRow.getAttribute("DeleteStatus");
                    // The display name is looked up only when a delete status exists; it is used
                    // just when that status is one of the four active states.
                    RequestStatus delReqStatus = delStatus != null ?
                                                        RequestStatus.getRequestStatusFromString(delStatus) :
                                                        null;
                    if (delStatus != null && (RequestStatus.SCHEDULING.name().equals(delStatus)
                            || RequestStatus.IN_PROGRESS.name().equals(delStatus)
                            || RequestStatus.EXECUTING.name().equals(delStatus)
                            || RequestStatus.CLEANING_UP.name().equals(delStatus)))
                    {
                        throw new CfwException(RESOURCE_BUNDLE, "DELETE_REQUEST_ALREADY_IN_PROGRESS", new String[]{instance.getTargetDisplayName(), delReqStatus.getDisplayName()});
                    }
                }

                oracle.jbo.domain.Number deleteRequestId = (oracle.jbo.domain.Number) this.getAttributeValue(selectedRow, "DeleteRequestId");
                RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
                // Indefinite extension removes the scheduled delete request if there is one; with
                // no delete request the instance already has no end date.
                if (indefiniteExtend)
                {
                    if (deleteRequestId != null)
                    {
                        /*
                         If user has selected indefinite extension then delete the scheduled delete request if
                         one exists
                         */
                        List<Integer> requestIds = new ArrayList<Integer>(1);
                        requestIds.add(deleteRequestId.intValue());
                        List<OperationResult> result = reqMgr.deleteRequests(requestIds, false);
                        for (OperationResult opResult : result)
                        {
                            OperationStatus.StatusType statusType = opResult.getStatus().getStatusType();
                            if (OperationStatus.StatusType.FAILED.equals(statusType) || OperationStatus.StatusType.ERROR.equals(statusType))
                            {
                                // Marks that the operation log becomes the exception message, so
                                // the error dialog appends it after the localized lines.
                                useExceptionMessage = true;
                                throw new CfwException(opResult.getStatus().getLog());
                            }
                            else
                            {
                                confirmationMsg = CfwServiceUiUtil.getResourceString("EXTEND_CANCELLED_DELETE_REQUEST", (int) deleteRequestId.intValue());
                            }
                        }
                    }
                    else
                    {
                        //Instance already indefinite, nothing to do
                        confirmationMsg = CfwServiceUiUtil.getResourceString("EXTEND_ALREADY_INDEFINITE");
                    }
                }
                else
                {
                    // A finite extension moves an existing delete request to the chosen date, or
                    // submits a new DELETE request that starts on that date.
                    Schedule extendSchedule = getExtendSchedule();
                    if (deleteRequestId != null)
                    {
                        //Scheduled delete request exists, extend it
                        int dReqId = deleteRequestId.intValue();
                        boolean success = reqMgr.rescheduleRequest(dReqId, extendSchedule);
                        confirmationMsg = success ? CfwServiceUiUtil.getResourceString("EXTEND_ACTION_REQUEST_RESCHEDULED_SUCCESS", instance.getTargetDisplayName()) :
                                CfwServiceUiUtil.getResourceString("CFW_SERVICE_EXTEND_SUBMISSION_FAILED", instance.getTargetDisplayName());
                    }
                    else
                    {
                        //Submit a new delete request with end date extend schedule
                        String serviceType = (String) this.getAttributeValue(selectedRow, "ServiceTypeName");
                        RequestHandler handler = (RequestHandler) HandlerManager.getHandler(new HandlerType(CfwEntityType.REQUEST, serviceType));
                        String action = "DELETE";
                        RequestAction reqAction = reqMgr.getRequestAction(serviceType, action);

                        RequestContext reqCtxt = reqMgr.getRequestContext(instance, reqAction);
                        // The delete request's start schedule is the extend schedule, so the
                        // instance is deleted at the chosen end date.
                        reqCtxt.setStartSchedule(this.getExtendSchedule());
                        RequestDetails reqDetails = reqCtxt.getCurrentRequestDetails();
                        reqDetails.setName(handler.getDefaultRequestName(reqAction, instance));
                        Map<String, RequestExecutionData> execDataMap = reqMgr.submitRequest(reqCtxt);
                        RequestExecutionData execData = execDataMap.get(action);
                        int dReqId = execData.getRequestId();
                        confirmationMsg = CfwServiceUiUtil.getResourceString("CFW_SERVICE_EXTEND_DELETE_SUBMISSION_CONFIRMATION", "" + dReqId, instance.getTargetDisplayName());
                    }
                }
                // Every successful path sets a message; the model's fields are reset and the page
                // refreshed before the confirmation dialog is shown.
                if (confirmationMsg != null)
                {
                    super.actionReturnListener(null);
                    this.refreshPage();
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, confirmationMsg, confirmationMsg);
                }
            }
            catch (CfwException e)
            {
                LOGGER.warning(e.getMessage(), e);
                // Builds an HTML body with the generic failure line, one line per localized
                // message, and the exception text only when a delete operation reported failure.
                String htmlStartTags = "<html><body>";
                String htmlEndTags = "</body></html>";
                String htmlNewLine = "<br/>";
                StringBuilder sb = new StringBuilder(htmlStartTags);
                sb.append(CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_EXTEND_FAILED", instance.getTargetDisplayName()));
                sb.append(htmlNewLine);
                if (e.getLocalizedMsgs() != null && !e.getLocalizedMsgs().isEmpty())
                {
                    for (LocalizableString ls : e.getLocalizedMsgs())
                    {
                        sb.append(ls.toString());
                        sb.append(htmlNewLine);
                    }
                }
                if (useExceptionMessage)
                {
                    sb.append(e.getMessage());
                }
                sb.append(htmlEndTags);
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, sb.toString(), sb.toString(), false);
            }
            catch (Exception e)
            {
                LOGGER.warning(e.getMessage(), e);
                String errMsg = CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_EXTEND_FAILED", instance.getTargetDisplayName());
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errMsg, errMsg, false);
            }
            finally
            {
                CfwContext.removeContext();
            }
        }
        // Runs for every outcome, so the row picked for extend does not stay selected.
        this.clearSelectedRowKeys();
    }

    public void doDeleteProgress()
    {
        // Called once per progress step; each call removes one row from the model's in-progress
        // list and handles just that row.
        ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
        Connection conn = null;
        boolean autoCommitFlag = false;
        boolean useExceptionMessage = false;
        List<Row> instancesInProgress = getPageModel().getInProgressServiceInstances();
        List<Integer> delReqIds = getPageModel().getDelReqIds();

        if(instancesInProgress != null && !instancesInProgress.isEmpty())
        {
            String msg = "";
            // The begin message is added only on the first step of a run, because launchProgress
            // resets the started flag.
            if(!getPageModel().isProgressStarted())
            {
                getPageModel().setProgressStarted(true);
                msg = CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_DELETE_PROCESS_BEGIN", instancesInProgress.size()) + NEW_LINE;
            }
            Row selectedRow = instancesInProgress.remove(0);
            CfwServiceInstance instance = this.getSelectedServiceInstance(selectedRow);
            int dReqId = -1;
            try
            {
                EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
                conn = ctx.getConnection();
                CfwContext.setContext(conn, ctx.getLocale(), ctx.getEMUser());
                autoCommitFlag = conn.getAutoCommit();
                // Each row gets its own transaction: auto-commit is turned off here, commit on
                // success, rollback on failure, and the old flag restored in finally.
                conn.setAutoCommit(false);

                RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
                int status = (Integer)selectedRow.getAttribute("StatusInt");
                oracle.jbo.domain.Number num = (oracle.jbo.domain.Number) selectedRow.getAttribute("RequestId");
                // Rows whose request was never run, pending creation or approval pending or
                // rejected, only have that request deleted; a failed delete result becomes an
                // exception.
                if(status == ServiceInstanceStatusCode.PENDING_CREATION.getCode() || status == ServiceInstanceStatusCode.APPROVAL_PENDING.getCode() ||
                        status == ServiceInstanceStatusCode.APPROVAL_REJECTED.getCode())
                {
                    //Instance yet to be created or in approval pending, just delete the request
                    List<Integer> requestIds = new ArrayList<Integer>(1);
                    requestIds.add(num.intValue());
                    List<OperationResult> result = reqMgr.deleteRequests(requestIds, false);
                    for (OperationResult opResult : result)
                    {
                        OperationStatus.StatusType statusType = opResult.getStatus().getStatusType();
                        if (OperationStatus.StatusType.FAILED.equals(statusType) || OperationStatus.StatusType.ERROR.equals(statusType))
                        {
                            useExceptionMessage = true;
                            throw new CfwException(opResult.getStatus().getLog());
                        }
                    }
                    msg = msg + CfwServiceUiUtil.getResourceString("PENDING_CREATION_INSTANCE_DELETED", instance.getTargetDisplayName());
                }
                else if(status == ServiceInstanceStatusCode.PROCESSING_CREATION.getCode())
                {
                    //Instance is in creation state - fail as of now.
                    throw new CfwException(RESOURCE_BUNDLE, "PROCESSING_CREATION_INSTANCE_DELETE_FAILED", null);
                }
                else if(status == ServiceInstanceStatusCode.ERROR_CREATION.getCode())
                {
                    //Instance is in creation failed state, so cleanup failed instance stuff
                    getPageModel().markRequestCompletedIntermediate(num.intValue(), instance);
                    msg = msg + CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_FAILED_REMOVED_SUCCESS", instance.getTargetDisplayName());
                    msg = msg + NEW_LINE + CfwServiceUiUtil.getResourceString("CFW_SERV_INSTANCE_DELETING_FAILED_INSTANCES");
                }
                else
                {
                    String delStatus = (String)selectedRow.getAttribute("DeleteStatus");
                    RequestStatus delReqStatus = delStatus != null ?
                                                        RequestStatus.getRequestStatusFromString(delStatus) :
                                                        null;
                    // Any other row first fails if a delete is already active, then reschedules an
                    // existing delete request or submits a new one on the model's delete schedule.
                    if(delStatus != null && (RequestStatus.SCHEDULING.name().equals(delStatus) || RequestStatus.IN_PROGRESS.name().equals(delStatus) ||
                                    RequestStatus.EXECUTING.name().equals(delStatus) || RequestStatus.CLEANING_UP.name().equals(delStatus )))
                    {
                        throw new CfwException(RESOURCE_BUNDLE, "DELETE_REQUEST_ALREADY_IN_PROGRESS", new String[]{instance.getTargetDisplayName(), delReqStatus.getDisplayName()});
                    }

                    oracle.jbo.domain.Number deleteRequestId = (oracle.jbo.domain.Number)this.getAttributeValue(selectedRow, "DeleteRequestId");
                    //Reschedule an existing delete request, otherwise submit a new one
                    if(deleteRequestId != null)
                    {
                        dReqId = deleteRequestId.intValue();
                        boolean success = reqMgr.rescheduleRequest(dReqId, getPageModel().getDeleteSchedule());
                        msg = msg + (success ? CfwServiceUiUtil.getResourceString("DELETE_ACTION_REQUEST_RESCHEDULED_SUCCESS", instance.getTargetDisplayName()) :
                                CfwServiceUiUtil.getResourceString("CFW_SERVICE_DELETE_SUBMISSION_FAILED", instance.getTargetDisplayName()));
                        // A failed reschedule turns into -1 so it is not recorded in delReqIds.
                        dReqId = success ? dReqId : -1;
                    }
                    else
                    {
                        String serviceType = (String)this.getAttributeValue(selectedRow, "ServiceTypeName");
                        RequestHandler handler = (RequestHandler)HandlerManager.getHandler(new HandlerType(CfwEntityType.REQUEST, serviceType));
                        String action = "DELETE";
                        RequestAction reqAction = reqMgr.getRequestAction(serviceType, action);

                        RequestContext reqCtxt = reqMgr.getRequestContext(instance, reqAction);
                        reqCtxt.setStartSchedule(getPageModel().getDeleteSchedule());
                        RequestDetails reqDetails = reqCtxt.getCurrentRequestDetails();
                        // When dehydrate is chosen the three procedure variables are set on the
                        // delete configuration; a locked variable is only logged and the request
                        // is still submitted.
                        if (isDehydrateService())
                        {
                            ServiceTemplateConfiguration svcConfig = reqDetails.getServiceConfiguration();
                            ProcedureConfiguration proConf = (ProcedureConfiguration)svcConfig.getConfigDataObject();
                             try
                               {
                                    CfwCdpUtil.setVariableValueAsString(proConf, UNPLUGPDB, String.valueOf(dehydrateService));
                                    CfwCdpUtil.setVariableValueAsString(proConf, UNPLUG_PDB_SWLIB_COMPONENET_NAME , dehydrateServiceName);
                                    CfwCdpUtil.setVariableValueAsString(proConf, UNPLUG_PDB_SWLIB_COMPONENET_DESC , dehydrateServiceDesc);

                                }
                                catch(LockedVariableException excp)
                                {
                                    LOGGER.severe("Exception while setting DP vairable", excp.getMessage()+excp);
                                }
                        }
                        reqDetails.setName(handler.getDefaultRequestName(reqAction, instance));
                        Map<String, RequestExecutionData> execDataMap = reqMgr.submitRequest(reqCtxt);
                        RequestExecutionData execData = execDataMap.get(action);
                        dReqId = execData.getRequestId();
                        msg = msg + CfwServiceUiUtil.getResourceString("CFW_SERVICE_DELETE_SUBMISSION_CONFIRMATION", instance.getTargetDisplayName());
                    }
                    if(dReqId != -1)
                    {
                        delReqIds.add(dReqId);
                    }
                }
                ph.setCurrentMessage(NEW_LINE + msg);
                List<Row> sucBeans = getPageModel().getSucInstances();
                if(sucBeans == null)
                {
                    sucBeans = new ArrayList<Row>();
                    getPageModel().setSucInstances(sucBeans);
                }
                // The row counts as a success and is committed even when rescheduling returned
                // false.
                sucBeans.add(selectedRow);
                conn.commit();
            }
            catch(Exception e)
            {
                LOGGER.warning("Exception while submitting delete request for the service instance", e);
                List<Row> failedBeans = getPageModel().getFailedInstances();
                if(failedBeans == null)
                {
                    failedBeans = new ArrayList<Row>();
                    getPageModel().setFailedInstances(failedBeans);
                }
                failedBeans.add(selectedRow);
                msg = msg + CfwServiceUiUtil.getResourceString("CFW_SERVICE_DELETE_SUBMISSION_FAILED", instance.getTargetDisplayName());
                msg = msg + " " + e.getLocalizedMessage();
                if (useExceptionMessage)
                {
                    msg = msg + e.getMessage();
                }
                ph.setCurrentMessage(NEW_LINE + msg);
                JDBCUtil.forceTransactionRollback(conn);
            }
            finally
            {
                CfwContext.removeContext();
                try
                {
                    if(conn != null)
                    {
                        conn.setAutoCommit(autoCommitFlag);
                    }
                }
                catch(SQLException e)
                {
                    //Ignore
                }

                // Progress is computed with integer division: for 3 rows, 100/3 is 33, giving 33,
                // 66, 99 after each step; for more than 100 rows 100/total is 0 and the bar stays
                // at 0.
                int total = this.getPageModel().getSelectedForShareOrDelete().size();
                int remaining = this.getPageModel().getInProgressServiceInstances().size();
                int val = 100 / total * (total - remaining);
                // Capped at 99 so only the final empty-queue call sets 100 and ends the run.
                ph.setValue(Math.min(val, 99));
            }
        }
        else
        {
            //Done with all the instances
            getPageModel().setInProgressServiceInstances(null);
            List<Row> sucs = this.getPageModel().getSucInstances();
            List<Row> fails = this.getPageModel().getFailedInstances();
            String taskStatusMsg = null;
            if((sucs == null || sucs.isEmpty()) && fails != null && !fails.isEmpty())
            {
                taskStatusMsg = CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_DELETE_ALL_FAILED");
                ph.setStatus(ProgressHandler.Status.FAILED);
            }
            else if(sucs != null && !sucs.isEmpty() && (fails == null || fails.isEmpty()))
            {
                taskStatusMsg = CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_DELETE_COMPLETED");
                ph.setStatus(ProgressHandler.Status.COMPLETED);
            }
            else if (sucs != null && !sucs.isEmpty() && fails != null && !fails.isEmpty())
            {
                taskStatusMsg = CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_DELETE_PARTIAL_COMPLETED");
                ph.setStatus(ProgressHandler.Status.FAILED);
            }
            ph.setCurrentMessage(NEW_LINE + taskStatusMsg);
            ph.setValue(100L);
        }
        // Selection is cleared only after the final step, so later steps still see the rows
        // selected.
        if(ph.getValue() < 100)
        {
            return;
        }

        this.clearSelectedRowKeys();
    }

    public void onDeleteAction(DialogEvent dialogEvent)
    {
        super.dialogListener(dialogEvent);
        if(dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok))
        {
            // Starts the progress dialog, which then calls doDeleteProgress step by step.
            launchProgress("delete");
        }
    }

    public boolean isShowHistoryDisabled()
    {
        boolean disabled = true;
        List<Row> selectedRows = getSelectedRows();
        // History needs exactly one selected row whose status code is below PENDING_CREATION's.
        if(selectedRows != null && (selectedRows.size() == 1))
        {
            disabled = false;
            int status = (Integer)selectedRows.get(0).getAttribute("StatusInt");
            if(status >= ServiceInstanceStatusCode.PENDING_CREATION.getCode())
            {
                disabled = true;
            }
        }
        return disabled;
    }
    
    public void onExtendAction(ActionEvent ae)
    {
        super.actionListener(ae);
        // With no selection nothing is reset and the popup is not shown.
        List<Row> selectedRows = getSelectedRows();
        //Get the max extend date to use for restricting date picker
        if(null == selectedRows || selectedRows.size() == 0)
        {
            return;
        }
        // Clears the state left by the previous extend dialog before computing the new limit.
        java.sql.Timestamp maxExtendTs = null;
        isInfiniteAllowed = false;
        extendTimeZone = null;
        extendCustomDate = null;
        Row selectedRow = selectedRows.get(0);
        try
        {
            EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
            CfwContext.setContext(ctx.getConnection(), ctx.getLocale(), ctx.getEMUser());
            extendLocale = ctx.getLocale();
            java.sql.Timestamp startTime = (java.sql.Timestamp)selectedRow.getAttribute("BeginDate");
            String serviceType = (String)selectedRow.getAttribute("ServiceTypeName");
            // The limit depends on user, service type and the row's begin date; null means no
            // limit, which allows indefinite extension.
            maxExtendTs = CfwRequestUtil.getRequestDurationEndDate(ctx.getEMUser(), serviceType, startTime);
            if(maxExtendTs == null)
            {
                isInfiniteAllowed = true;
            }
            else
            {
                maxExtendDate = new Date(maxExtendTs.getTime());
            }
            // Indefinite extension is preselected exactly when it is allowed; otherwise the custom
            // date option is preselected.
            indefiniteExtend = isInfiniteAllowed;
            customExtendDateSelected = !isInfiniteAllowed; 
            showPopup("p93");
        }
        catch(Exception e)
        {
            LOGGER.severe("Exception caught in checking enable of extend",e);
        }
        finally
        {
            CfwContext.removeContext();
        }
    }
    
    public void onShowHistoryAction(ActionEvent ae)
    {
        UIComponent source = ae.getComponent();
        super.actionListener(ae);
        List<Row> selectedRows = getSelectedRows();
        if(null == selectedRows || selectedRows.size() == 0)
        {
            return;
        }
        Row selectedRow = selectedRows.get(0);
        
        try
        {
            CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
				EMExecutionContext.getExecutionContext().getLocale(), 
				EMExecutionContext.getExecutionContext().getEMUser());
            
            // Uncreated rows have no target GUID, so their history is filtered by the creation
            // request id instead.
            RAW targetGuid = (RAW) getAttributeValue(selectedRow, "TargetGuid");
            //Creation of instance might have failed. If that's the case fetch history using request id
            CfwFilterParam filterParam = new CfwFilterParam();
            if (targetGuid != null)
            {
            	filterParam.setServiceInstGuid(targetGuid.stringValue());
            }
            else
            {
                oracle.jbo.domain.Number num = (oracle.jbo.domain.Number) selectedRow.getAttribute("RequestId");
                List<Integer> requestIds = new ArrayList<Integer>(1);
                requestIds.add(num.intValue());
                filterParam.setRequestIds(requestIds);
            }
            filterParam.setUserContext(this.isUserContext());
            getPageModel().setRequestHistoryFilter(filterParam);
            // The history popup reads its filter from the page model; popupCancelListener clears
            // it again.
            showPopup("p92");
        }
        catch(Exception e)
        {
            LOGGER.severe("Failed to get request history", e);
        }
        finally
        {
            CfwContext.removeContext();
        }
    }
    
    public void refreshPage()
    {
        // Clears the selection and resets the model's fields before the page refresh, so no stale
        // selection or messages survive.
        this.clearSelectedRowKeys();
        this.getPageModel().resetModelFields();
        RefreshBean.refreshPage();
    }
    
    public void navigateToRequestPage(ActionEvent ae)
    {
        // Closes the result popup and navigates with the filter stored by handleConfirmation or
        // directlySubmitRequest.
        super.dialogListener(null);
        UIComponent source = (UIComponent) ae.getSource();
        hidePopup(source, "pc2:prc1");
        navigateToRequestPage(this.getPageModel().getRequestNavFilterParam());        
    }
    
    private void navigateToRequestPage(CfwFilterParam cfwRequestFilter)
    {
        CfwServiceUiUtil.setIpmBeanParam("cfwRequestFilterParam", cfwRequestFilter);
        // The request dashboard is reached through "navigateToRootAction", with the target outcome
        // set on the model and the filter passed through the inter-page bean.
        this.getPageModel().setNavigateToOutcome("goto_cfw-request-dashboard");
        FacesContext fc = FacesContext.getCurrentInstance();
        NavigationHandler nh = fc.getApplication().getNavigationHandler();
        nh.handleNavigation(fc, null, "navigateToRootAction");
        fc.renderResponse();
    }
    
    public String getRequestNavMsg()
    {
        return this.getPageModel().getRequestNavMsg();
    }
    
    public boolean isReqNavLinkEnabled()
    {
        return this.getPageModel().isEnableRequestNavLink();
    }
    
    public void cancelRequestPopUp(ActionEvent ae)
    {
        // Closes the result popup, then resets selection and model fields.
        super.actionReturnListener(null);
    	UIComponent source = (UIComponent) ae.getSource();
        hidePopup(source, "pc2:prc1");
        this.refreshPage();
    }
    
    private void showPopup(UIComponent source, String popupId)
    {
        RichPopup popup = (RichPopup)source.findComponent(popupId);
        if(popup != null)
        {
            // Shows the popup with default hints when it is found; a missing id is ignored.
            RichPopup.PopupHints hints = new RichPopup.PopupHints();
            popup.show(hints);
        }            
    }
    
    private void showPopup(String popupId)
    {
        // Searches from the view root, unlike the overload that starts at a source component.
        RichPopup popup = (RichPopup)CfwServiceUiUtil.findComponentInRoot(popupId);
        if(popup != null)
        {
            RichPopup.PopupHints hints = new RichPopup.PopupHints();
            popup.show(hints);
        }            
    }
    
    private CfwServiceInstance getSelectedServiceInstance(Row selectedRow)
    {
        // Builds the instance from the row's attributes; the GUID is set only when the row has
        // one, so uncreated instances keep a null GUID.
        CfwServiceInstance instance = new CfwServiceInstance((String)getAttributeValue(selectedRow, "TargetName"), (String)getAttributeValue(selectedRow, "TargetType"));
        instance.setServiceType((String)getAttributeValue(selectedRow, "ServiceTypeName"));
        if (null != getSelectedInstanceGuid(selectedRow))
        {
        	instance.setTargetGuid(getSelectedInstanceGuid(selectedRow));
        }
        instance.setTargetDisplayName((String)getAttributeValue(selectedRow, "TargetDisplayName"));
        instance.setTargetOwner((String)getAttributeValue(selectedRow, "CreatedBy"));
        instance.setResourceProviderGuid((String)getAttributeValue(selectedRow, "ParentResourceProviderGuid"));
        return instance;
    }
    
    public void setDeleteTitle(String m_deleteTitle)
    {
        this.m_deleteTitle = m_deleteTitle;
    }

    public String getDeleteTitle()
    {
        List<Row> selectedRows = getSelectedRows();
        // A single selection uses its display name in the title; any other selection uses the
        // multi-instance title.
        if(selectedRows != null && (selectedRows.size() == 1))
        {
            m_deleteTitle = CfwServiceUiUtil.getResourceString("CFW_ACTION_DELETE_SERVICE_TITLE", getAttributeValue(selectedRows.get(0), "TargetDisplayName"));
        }
        else
        {
            m_deleteTitle = CfwServiceUiUtil.getResourceString("CFW_ACTION_DELETE_MULTI_SERVICE_TITLE");
        }
        return m_deleteTitle;
    }
    
    public String getExtendTitle()
    {
        List<Row> selectedRows = getSelectedRows();
        String extendTitle = CfwServiceUiUtil.getResourceString("EXTEND");
        if(selectedRows != null && (selectedRows.size() == 1))
        {
            extendTitle = CfwServiceUiUtil.getResourceString("CFW_ACTION_EXTEND_SERVICE_TITLE", getAttributeValue(selectedRows.get(0), "TargetDisplayName"));
        }
        return extendTitle;
    }

    public void onDiscoverAction(ActionEvent actionEvent)
    {
        super.actionListener(actionEvent);
        try
        {
            CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                    EMExecutionContext.getExecutionContext().getLocale(),
                    EMExecutionContext.getExecutionContext().getEMUser());

            RequestManager  reqMgr = RequestManagerFactory.getInstance().getRequestManager();
            // The service type comes from the page model, set through setDiscoverServiceType.
            String serviceType = getDiscoverServiceType();
            // Discovery uses a request context for the service type alone, then follows the same
            // task flow lookup as other actions.
            RequestContext reqCtxt = reqMgr.getRequestContextForDiscovery(serviceType, null);
            navigateToServiceAction(reqCtxt, serviceType);
        }
        catch(SQLException e)
        {
            LOGGER. severe("SQLException while submitting discover action",e);
        }
        catch(RequestException e)
        {
            LOGGER.severe("RequestException while submitting discover action", e);
        }
        catch(CfwException e)
        {
            LOGGER.severe("CfwException while submitting discover action", e);
        }
        finally
        {
            CfwContext.removeContext();
        }

    }

    public void setDiscoverServiceType(String discoverServiceType)
    {
        this.getPageModel().setDiscoverServiceType(discoverServiceType);
    }

    public String getDiscoverServiceType()
    {
        return this.getPageModel().getDiscoverServiceType();
    }

    public boolean isDiscoverDisabled()
    {
        List serTypes = getPageModel().getServiceTypesForDiscover();
        boolean disabled = false;
        // Discover is disabled when the model returns no service types that support it.
        if (null == serTypes || serTypes.isEmpty())
        {
            disabled = true;
        }
        return disabled;
    }
    
    public boolean isUserContext()
    {
        CfwFilterParam filter = this.getPageModel().getCfwServiceInstanceFilterParam();
        boolean isUserContext = false;
        // False when the page has no filter parameter.
        if (null != filter)
        {
            isUserContext = filter.isUserContext();
        }
        return isUserContext;
    }
    
    public boolean isStartDisabled()
    {
        String requestAction = "START";
        boolean disabled = true;
        List<Row> selectedRows = getSelectedRows();
        // Enabled only for exactly one row whose StatusInt equals the down status value and whose
        // service type supports START.
        if(selectedRows != null && (selectedRows.size() == 1))
        {
            Row selectedRow = selectedRows.get(0);
            if(selectedRow.getAttribute("StatusInt").equals(CfwTargetStatus.STATUS_DOWN.getValue()))
            {
                disabled = false;
                if(!disabled)
                {
                    disabled = isRequestActionDisabled(selectedRow, requestAction);
                }
                
            }
        }
        return disabled;
    }
    
    private boolean isRequestActionDisabled(Row selectedRow, String requestAction)
    {
        boolean disabled = true;
        if(selectedRow != null)
        {
            String serviceType = (String)getAttributeValue(selectedRow, "ServiceTypeName");
            // Asks the page model whether the row's service type supports the named action; a null
            // row leaves it disabled.
            disabled= !this.getPageModel().isRequestActionSupported(serviceType, requestAction);
        }
        return disabled;
    }
    
    public boolean isStopDisabled()
    {
        String requestAction = "STOP";
        boolean disabled = true;
        List<Row> selectedRows = getSelectedRows();
        // Mirror of isStartDisabled: needs one row in the up status and a service type that
        // supports STOP.
        if(selectedRows != null && (selectedRows.size() == 1))
        {
            Row selectedRow = selectedRows.get(0);
            if(selectedRow.getAttribute("StatusInt").equals(CfwTargetStatus.STATUS_UP.getValue()))
            {
                disabled = false;
                if(!disabled)
                {
                    disabled = isRequestActionDisabled(selectedRow, requestAction);
                }
            }
        }
        return disabled;
    }
    
    public void handleConfirmation(ActionEvent event)
    {        
        // Only the yes button submits; any other button leaves everything unchanged.
        if (event.getComponent().getId().equals("sdk_cnf_yes_id"))
        {
            String actionInternalName = this.getPageModel().getSelectedActionInternalName();
            String msg = "";
            Row selectedRow = this.getSelectedRows().get(0);
            CfwServiceInstance instance = this.getSelectedServiceInstance(selectedRow);
            int reqId = -1;
            try
            {
                CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                        EMExecutionContext.getExecutionContext().getLocale(), 
                        EMExecutionContext.getExecutionContext().getEMUser());
                RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
                String serviceType = (String)this.getAttributeValue(selectedRow, "ServiceTypeName");
                RequestHandler handler = (RequestHandler)HandlerManager.getHandler(new HandlerType(CfwEntityType.REQUEST, serviceType));
                RequestAction reqAction = reqMgr.getRequestAction(serviceType, actionInternalName);
                RequestContext reqCtxt = reqMgr.getRequestContext(instance, reqAction);
                // A default Schedule is used as the start schedule, and the request is committed
                // on the context connection right after submission.
                reqCtxt.setStartSchedule(new Schedule());
                RequestDetails reqDetails = reqCtxt.getCurrentRequestDetails();
                reqDetails.setName(handler.getDefaultRequestName(reqAction, instance));
                Map<String, RequestExecutionData> reqExecMap = reqMgr.submitRequest(reqCtxt);
                RequestExecutionData execData = reqExecMap.get(actionInternalName);
                reqId = execData.getRequestId();
                CfwContext.getContext().getConnection().commit();
                String resId = "START".equals(actionInternalName)?"START_ACTION_REQUEST_SUB_SUCCESS":
                                                                            "STOP_ACTION_REQUEST_SUB_SUCCESS";
                msg = CfwServiceUiUtil.getResourceString(resId, instance.getTargetDisplayName());
                this.getPageModel().setRequestNavMsg(msg);
            }
            catch(CfwException e)
            {
                LOGGER.warning(e.getMessage(), e);
                // The failure text is the action-specific line followed by each localized message.
                String resId = "START".equals(actionInternalName)?"START_ACTION_REQUEST_SUB_FAILED":
                    "STOP_ACTION_REQUEST_SUB_FAILED";
                StringBuilder sb = new StringBuilder();
                sb.append(CfwServiceUiUtil.getResourceString(resId, instance.getTargetDisplayName()));
                if(e.getLocalizedMsgs() != null && !e.getLocalizedMsgs().isEmpty())
                {
                    for(LocalizableString ls : e.getLocalizedMsgs())
                    {
                        sb.append(ls.toString());
                    }
                }
                msg = sb.toString();
                this.getPageModel().setRequestNavMsg(msg);
            }
            catch(Exception e)
            {
                LOGGER.warning("Failed to " + actionInternalName + instance.getTargetDisplayName(), e);
                String resId = "START".equals(actionInternalName)?"START_ACTION_REQUEST_SUB_FAILED":
                    "STOP_ACTION_REQUEST_SUB_FAILED";
                msg = CfwServiceUiUtil.getResourceString(resId, instance.getTargetDisplayName());
                this.getPageModel().setRequestNavMsg(msg);
            }
            finally
            {
                CfwContext.removeContext();
                // The context is removed and the selection cleared whatever the result.
                this.clearSelectedRowKeys();
            }
            // The link to the request dashboard is enabled only after a successful submission
            // outside user context, filtered to the new request id.
            if(reqId != -1 && !this.isUserContext())
            {
                CfwFilterParam filterParam = new CfwFilterParam();
                ArrayList<Integer> requestIds = new ArrayList<Integer>(1);
                requestIds.add(reqId);
                filterParam.setRequestIds(requestIds);
                this.getPageModel().setRequestNavFilterParam(filterParam);
                this.getPageModel().setEnableRequestNavLink(true);
            }
            else
            {
                this.getPageModel().setRequestNavFilterParam(null);
                this.getPageModel().setEnableRequestNavLink(false);
            }
            UIComponent source = (UIComponent) event.getSource();
            showPopup("prc1");
        }  
    }


    public int getStatusNA()
    {
        // Getters expose status codes to the page; -9 matches the key used in statusToIconMap.
        return -9; 
    }
    
    public int getStatusApprovalPending()
    {
        return ServiceInstanceStatusCode.APPROVAL_PENDING.getCode();
    }

    public int getStatusApprovalReject()
    {
        return ServiceInstanceStatusCode.APPROVAL_REJECTED.getCode();
    }
    
    public int getStatusScheduled()
    {
        return ServiceInstanceStatusCode.PENDING_CREATION.getCode();
    }
    
    public int getStatusInProgress()
    {
        return ServiceInstanceStatusCode.PROCESSING_CREATION.getCode(); 
    }
    
    public int getStatusFailed()
    {
        return ServiceInstanceStatusCode.ERROR_CREATION.getCode(); 
    }

    public List<Row> getSelectedRows()
    {
        // In user context with the list view the selection is read from the list wrapper instead
        // of the table.
        if (this.isUserContext() && !isTableView)
        {
            return getSelectedRowsLV();
        }
        List<Row> selectedRowsData = null;
        RichTable serviceTable = getTableUI();
        Object origKey = null;
        if (serviceTable != null)
        {
            RowKeySet selectedKeys = serviceTable.getSelectedRowKeys();
            if (selectedKeys == null)
            {
                // A missing key set is replaced with an empty one and stored on the table, so
                // later reads find a set.
                selectedKeys = new RowKeySetImpl();
                serviceTable.setSelectedRowKeys(selectedKeys);
            }
            
            Iterator selection = selectedKeys.iterator();
            while (selection.hasNext())
            {
                // Each key is made current to read its row, and the original current key is put
                // back in finally, so reading the selection does not move the table's current row.
                origKey = serviceTable.getRowKey();
                Object rowKey = selection.next();
                try
                {
                    serviceTable.setRowKey(rowKey);
                    JUCtrlHierNodeBinding selectedNode = (JUCtrlHierNodeBinding)serviceTable.getRowData();
                    if (selectedNode != null && selectedNode.getRow() != null)
                    {
                        if (selectedRowsData == null)
                        {
                            selectedRowsData = new ArrayList<Row>();
                        }
                        
                        selectedRowsData.add(selectedNode.getRow());
                    }
                }
                finally
                {
                    serviceTable.setRowKey(origKey);
                }
            }
        }
        
        // Returns null, not an empty list, when nothing is selected; callers check for null before
        // use.
        return selectedRowsData;
    }
    /**
     * List-view counterpart of getSelectedRows; it makes each selected key current but does not
     * restore the previous one.
     */
    public List<Row> getSelectedRowsLV()
    {
        List<Row> selectedRowsData = null;
        CfwRowsUIComponent serviceTable = m_tableUI;
        if (serviceTable != null)
        {
            RowKeySet selectedKeys = serviceTable.getSelectedRowKeys();
            if (selectedKeys == null)
            {
                selectedKeys = new RowKeySetImpl();
                serviceTable.setSelectedRowKeys(selectedKeys);
            }
            
            Iterator selection = selectedKeys.iterator();
            while (selection.hasNext())
            {
                Object rowKey = selection.next();
                serviceTable.setRowKey(rowKey);
                JUCtrlHierNodeBinding selectedNode = (JUCtrlHierNodeBinding)serviceTable.getRowData();
                if (selectedNode != null && selectedNode.getRow() != null)
                {
                    if (selectedRowsData == null)
                    {
                        selectedRowsData = new ArrayList<Row>();
                    }
                        
                    selectedRowsData.add(selectedNode.getRow());
                 }
             }
        }
        
        return selectedRowsData;
    }
    
    public CfwIcon getServiceInstanceDeleteEnabledIcon()
    {
        return CfwIconRepository.getDeleteEnabledIcon();
    }
        
    public CfwIcon getServiceInstanceDeleteDisabledIcon()
    {
        return CfwIconRepository.getDeleteDisabledIcon();
    }
    
    public CfwIcon getRequestServiceIcon()
    {
        return CfwIconRepository.getRequestServiceIcon();
    }

    public CfwIcon getRequestServiceDisabledIcon()
    {
        return CfwIconRepository.getRequestServiceDisabledIcon();
    }
    
    public String getInstanceDisplayType()
    {
        // List view is used only in user context and only while the table toggle is off; every
        // other case is table view.
        if(this.isUserContext() && !isTableView)
        {
            return "list_view";
        }
        return "table";
    }

    public boolean isSwlibSetup()
    {
        // Checked once and cached; after an exception the field stays null, so this returns false
        // and the check is retried on the next call.
        if(swlib == null)
        {
            try
            {
                boolean val = CfwSdkCorePojoUtil.isSoftwareLibraryConfigured();
                swlib = String.valueOf(val);
            }
            catch(Exception se)
            {
                LOGGER.severe("Swlib storage is not yet configured : ", se);
            }
        }
        return Boolean.parseBoolean(swlib);
    }


    public void openPopup(String popupName)
    {
        RichPopup popup =  (RichPopup)CfwServiceUiUtil.findComponentInRoot(popupName);
        if (popup!=null)
    	{
            RichPopup.PopupHints hints = new RichPopup.PopupHints();
            popup.show(hints);
    	}
    }

    public CfwTaskflow getCurrentTaskflow()
    {
        return currentTaskflow;
    }
    
    @Override
    public void popupCancelListener(PopupCanceledEvent popupCancelEvent)
    {
        super.popupCancelListener(popupCancelEvent);
        // Resets the task flow to the placeholder and drops the popup's request context and the
        // history filter, so the next popup starts clean.
        currentTaskflow = emptyTaskflow;
        serviceRequestContext =null;
        getPageModel().setRequestHistoryFilter(null);
    }

    public RequestContext getServiceRequestContext()
    {
        return serviceRequestContext;
    }

    public void navigateToPoliciesPage(ActionEvent actionEvent)
    {
    	String SERVICE_INSTANCES_LISTING_OUTCOME = "navigateToServiceInstancesPage";
        Map<String, Object> paramMap       = new HashMap<String, Object>();
        Map<String, Object> paramMapToReturn   = new HashMap<String, Object>();
        
    	// Uses the first selected row for the target and its service family.
    	Row   selectedRow           = this.getSelectedRows().get(0);

    	paramMap.put("targetName", getAttributeValue(selectedRow, "TargetName"));
    	paramMap.put("targetType", getAttributeValue(selectedRow, "TargetType"));
    	paramMap.put("hideTargetTypeInfo", true);
    	paramMap.put("disableLinksToJobs", true);
    	paramMap.put("launchedFrom","ssa-console-home");
    	paramMap.put("action", "goto_cfw-console-home"); 
    	paramMap.put("serviceFamily", getAttributeValue(selectedRow, "FamilyName"));
        paramMap.put("breadcrumbId","ppc_cfw_console");

        // The family is also sent back in "paramsToReturn" so the return trip can reopen the same
        // family.
        paramMapToReturn.put("serviceFamily", getAttributeValue(selectedRow, "FamilyName"));    	
    	paramMap.put("paramsToReturn", paramMapToReturn);

    	CfwServiceUiUtil.setIpmBeanParam(paramMap);
    	FacesContext fc = FacesContext.getCurrentInstance();

    	NavigationHandler nh = fc.getApplication().getNavigationHandler();
    	nh.handleNavigation(fc, null, SERVICE_INSTANCES_LISTING_OUTCOME);
        fc.renderResponse();

    	return;
    }

    public boolean isOpcModeEnabled()
    {
        return OracleCloudUtil.isOpcModeEnabled();
    }
    
    
    /**
     * Returns either resource provider or compute zone based on whether
     * cloud mode is enabled.
     * @return the resource provider column header
     * @throws Exception 
     */
    public String getResourceProviderColumnHeader() throws Exception
    {
        String columnHeader = null;    
        // In cloud mode the compute zone header is used; otherwise the family's user portal
        // handler may replace the default resource provider header.
        if (isOpcModeEnabled())
        {
            columnHeader =  CfwServiceUiUtil.getResourceString
            ("ORACLE_COMPUTE_ZONE_COLUMN_HEADER");
        }
        else
        {
            columnHeader =  CfwServiceUiUtil.getResourceString("RESOURCE_PROVIDER_COLUMN_HEADER");

            if(this.getPageModel().getCfwServiceInstanceFilterParam() != null && 
                    this.getPageModel().getCfwServiceInstanceFilterParam().getServiceFamily()!=null)
            {
                String serviceFamily = this.getPageModel().getCfwServiceInstanceFilterParam().getServiceFamily();
                AbstractUserPortalHandler userPortalHandler = CfwServiceUiUtil.getUserPortalHandler(serviceFamily);
                LocalizableString columnHeaderLocalizable 
                = userPortalHandler.getResourceProviderColumnHeader();
                if (columnHeaderLocalizable != null)
                {
                    columnHeader = columnHeaderLocalizable.getLocalizedString();
                }
            }
        }

        return columnHeader;
    }
    
    public void onBatchOp(ActionEvent ae)
    {
        try
        {
            CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                    EMExecutionContext.getExecutionContext().getLocale(), 
                    EMExecutionContext.getExecutionContext().getEMUser());
            // Clears the previous batch result before building a new one.
            launchBatchOpWindow = false;
            batchOpContext = null;
            List<CfwServiceInstance> serviceInstances = new ArrayList<CfwServiceInstance>();
            //All service types are checked to be same when batch operations are enabled
            for(Row selectedRow : this.getSelectedRows())
            {
                CfwServiceInstance serviceInstance = this.getSelectedServiceInstance(selectedRow);
                serviceInstances.add(serviceInstance);
            }
            // The first row's service type and display name stand for the whole batch; the
            // selection is expected to share one service type.
            String batchOpServiceType = serviceInstances.get(0).getServiceType();
            batchOpServiceDisplay = (String) getAttributeValue(getSelectedRows().get(0), "ServiceTypeNameStr");
            CfwActionManager actionManager = CfwActionManagerFactory.getFactoryInstance().getCfwActionManager(CfwEntityType.SERVICE_INSTANCE);
            List<EntityIdentifier> serviceInstancesIdentifiers = new LinkedList<EntityIdentifier>();
            CfwServiceInstance serviceInstance = null;
            // Each selected instance is identified by its target GUID for the action context.
            for(Row selectedRow : this.getSelectedRows())
            {
                serviceInstance = this.getSelectedServiceInstance(selectedRow);
                EntityIdentifier serviceInstanceIdentifier = new EntityIdentifierImpl( serviceInstance.getTargetGuid() );
                serviceInstancesIdentifiers.add(serviceInstanceIdentifier);
            }
            batchOpServiceDisplay = (String) getAttributeValue(getSelectedRows().get(0), "ServiceTypeNameStr");
            CfwAction action = actionManager.getAction(batchOpServiceType, CfwEntityType.SERVICE_TYPE, this.getSelectedActionInternalName());
            try
            {
                // When the action context cannot be created, an HTML error dialog names the action
                // and batchOpContext stays null, so nothing else happens.
                batchOpContext = (ServiceInstanceActionContext)actionManager.createContext(serviceInstancesIdentifiers, action);
            }
            catch (CfwException e)
            {
                LOGGER.warning(e.getMessage(), e);
                String htmlStartTags = "<html><body>";
                String htmlEndTags = "</body></html>";
                String htmlNewLine = "<br/>";
                StringBuilder sb = new StringBuilder(htmlStartTags);
                sb.append(CfwServiceUiUtil.getResourceString("CFW_SER_INS_BATCH_NOT_SUPPORTED", this.getSelectedActionDisplayName()));
                sb.append(htmlNewLine);
                if (e.getLocalizedMsgs() != null && !e.getLocalizedMsgs().isEmpty())
                {
                    for (LocalizableString ls : e.getLocalizedMsgs())
                    {
                        sb.append(ls.toString());
                        sb.append(htmlNewLine);
                    }
                }
                sb.append(htmlEndTags);
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, sb.toString(), sb.toString(), false);
            }
            if (batchOpContext != null)
            {
                boolean configSupported = true;
                try
                {
                    // getConfigRegionId is called only to see whether it throws; if it does, the
                    // submit window is used instead of the batch page.
                    AbstractServiceInstanceActionHandler batchOpHandler = (AbstractServiceInstanceActionHandler)HandlerManager.getHandler(new HandlerType(CfwEntityType.ENTITY_ACTION, batchOpServiceType));
                    // This call is to make sure configuration is supported
                    String configRegionId = batchOpHandler.getConfigRegionId(batchOpContext);
                }
                catch(CfwException e)
                {
                    LOGGER.warning("Configuration not supported for batch operation for Service type: " + batchOpServiceType + ", Action: " + this.getSelectedActionInternalName(), e);
                    configSupported = false;
                }
                if(configSupported)
                {
                    navigateToBatchOp();
                }
                else
                {
                    launchBatchOpWindow = true;
                }
            }
        }
        catch(Exception e)
        {
            LOGGER.severe("Exception while fetching the task flow id", e);
        }
        finally
        {
            CfwContext.removeContext();
        }
    }

    public void cancelJob(ActionEvent ae)
    {
        super.actionListener(ae);
        UIComponent source = (UIComponent) ae.getSource();
        // Hides the batch result popup and clears the submission message before refreshing.
        hidePopup(source, "pc2:pjc1");
        getPageModel().setBatchOpSubMsg("");
        RefreshBean.refreshPage();
    }
    
    public String onReassignAction()
    {
        String action = null;
        // Returns a null outcome, so no dialog opens, when nothing is selected.
        if (getSelectedRows() == null || getSelectedRows().isEmpty())
        {
            return action;
        }
        try
        {
            EMExecutionContext ctx = EMExecutionContext.getExecutionContext();            
            CfwContext.setContext(ctx.getConnection(), ctx.getLocale(), ctx.getEMUser());
            HashSet<String> siGuids = new HashSet<String>();
            Row   selectedRow           = this.getSelectedRows().get(0);
            String guid = getSelectedInstanceGuid(selectedRow);
            siGuids.add(guid);
            
            List<CfwUserRoleBean> roleBeans = new ArrayList<CfwUserRoleBean>();
            // The current owner is preloaded in a single-select, users-only selector, and the
            // "dialog:" outcome opens the selector as a dialog.
            String owner = getAttributeValue(selectedRow, "CreatedBy").toString();
            if (owner != null)
            {
                CfwUserRoleBean roleBean = new CfwUserRoleBean();
                roleBean.setName(owner);
                roleBean.setType(CfwConsoleConstants.CFW_USER_ROLE_SELECTOR_USER);
                roleBeans.add(roleBean);
            }
            m_userRoleSelParam = new CfwUserRoleSelectorParam();
            m_userRoleSelParam.setShowRoles(false);
            m_userRoleSelParam.setShowUsers(true);
            m_userRoleSelParam.setPanelHeader(CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_REASSIGN_PANEL_HEADER", getAttributeValue(selectedRow, "TargetDisplayName")));
            m_userRoleSelParam.setMultiSelect(false);
            m_userRoleSelParam.setOkBtnLabel(CfwServiceUiUtil.getResourceString("REASSIGN"));
            m_userRoleSelParam.setUserRoleSelInputList(roleBeans);
            action = "dialog:launchUserRoleSelector";
        }
        catch (Exception e)
        {
            LOGGER.warning(e.getMessage(), e);
            // Any failure shows an error and resets the page, and the null outcome keeps the
            // dialog closed.
            String msg = CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_CAN_NOT_REASSIGN");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, false);
            refreshPage();
        }
        finally
        {
            CfwContext.removeContext();
        }
        return action;
    }

    public String getCurrentRowGuid()
    {
        return currentRowGuid; 
    }

    public void setCurrentRowGuid(String currentRowGuid)
    {
        this.currentRowGuid = currentRowGuid;
    }

    private String getSelectedInstanceGuid(Row selectedRow)
    {
        String guid = null;
        // Returns the row's target GUID as text, or null when the row has none.
        if (getAttributeValue(selectedRow, "TargetGuid") != null)
        {
            guid = getAttributeValue(selectedRow, "TargetGuid").toString();
        }
        return guid;
    }
    
    private void validateGrantOnInstance(CfwServiceInstance instance) throws CfwException
    {
        EMSecurityContext secCtx = null;
        boolean isSuperUsr  = false;
        boolean isSsaAdmin  = false;
        Connection conn = null;
        String currUsr = null;
        
    	// Requires the CfwContext to be set by the caller; it throws instead of setting one
    	// itself.
    	if (!CfwContext.isContextSet())
    	{
    		//If this exception is seen then its a bug in the code where the Cfw context was not set
    		throw new CfwException("CfwContext is NULL");
    	}
    	
       	// An instance without a GUID has not been created yet, so grants cannot be checked or
       	// changed for it.
       	if (instance.getTargetGuid() == null)
       	{
    		//The instance is not yet created
    		throw new CfwException(RESOURCE_BUNDLE, "CFW_SERVICE_INSTANCE_NOT_YET_CREATED", new String[] {instance.getTargetDisplayName()});
       	}
    	
        secCtx = EMSecurityContext.getSecurityContext();        
        isSuperUsr  = secCtx.isSuperUser();

        //Check if user is super user or SSA user
	    if (!(isSuperUsr || PrivilegesUtil.hasSsaUserAccess()))
	    {
	    	throw new CfwException(RESOURCE_BUNDLE, "CFW_SERVICE_INSTANCE_REQ_PRIV_MISSING", null);
	    }

		conn = CfwContext.getContext().getConnection();
		currUsr = secCtx.getEMUser();
		isSsaAdmin = PrivilegesUtil.hasCloudAdminAccess() || PrivilegesUtil.hasSsaAdminAccess();
		if (!(isSuperUsr || isSsaAdmin || (currUsr.equals(instance.getTargetOwner()))))
		{
			throw new CfwException(RESOURCE_BUNDLE, "CFW_SERVICE_INSTANCE_REQ_PRIV_MISSING", null);
		}
    }

    public String onShareAction()
    {
        String action = null;
        List<Row> selectedRows = getSelectedRows();
        // Rows without a GUID are skipped, and an error follows only when no selected row has one.
        if(selectedRows == null)
        {
        	return action;
        }
    	try
        {
            EMExecutionContext ctx = EMExecutionContext.getExecutionContext();            
            CfwContext.setContext(ctx.getConnection(), ctx.getLocale(), ctx.getEMUser());
            HashSet<String> siGuids = new HashSet<String>();
            for (Row si : selectedRows)
            {
            	String guid = getSelectedInstanceGuid(si);
                if (guid != null)
                {
                   siGuids.add(guid); 
                }
                
            }
            if (siGuids.isEmpty())
            {
            	//Only not yet created instances are selected, they cannot be shared
            	throw new CfwException(RESOURCE_BUNDLE, "CFW_SERVICE_INSTANCE_PENDING_SELECTED_SHARE_NOT_ALLOWED", null);
            }
            m_userRoleSelParam = new CfwUserRoleSelectorParam();
            List<CfwUserRoleBean> roleBeans = new ArrayList<CfwUserRoleBean>();
            // The owner is preloaded only when exactly one GUID was found, taken from the first
            // selected row.
            if (siGuids.size() == 1)
            {
                Object owner = getAttributeValue(selectedRows.get(0), "CreatedBy");
                if (owner != null)
                {
                    CfwUserRoleBean roleBean = new CfwUserRoleBean();
                    roleBean.setName(owner.toString());
                    roleBean.setType(CfwConsoleConstants.CFW_USER_ROLE_SELECTOR_USER);
                    roleBeans.add(roleBean);
                }
            }

            m_userRoleSelParam.setShowRoles(true);
            m_userRoleSelParam.setShowUsers(true);
            // The header names the instance for a single selected row and uses the plural header
            // otherwise.
            m_userRoleSelParam.setPanelHeader(selectedRows.size() > 1 ? CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCES_SHARE_PANEL_HEADER") : CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_SHARE_PANEL_HEADER", getSelectedServiceInstance(selectedRows.get(0)).getTargetDisplayName()));
            m_userRoleSelParam.setShowPrivilege(true);
            // Passes the privilege names that privToDisplayMap maps to display keys, so the
            // selector offers full, manage and view.
            m_userRoleSelParam.setFullPrivName("FULL_TARGET");
            m_userRoleSelParam.setManagePrivName("OPERATOR_TARGET");
            m_userRoleSelParam.setViewPrivName("VIEW_TARGET");
            m_userRoleSelParam.setOkBtnLabel(CfwServiceUiUtil.getResourceString("CFW_USERROLE_SELECTOR_GRANT"));
            m_userRoleSelParam.setUserRoleSelInputList(roleBeans);
            action = "dialog:launchUserRoleSelector";
        }
        catch (SQLException e)
        {
            LOGGER.warning(e.getMessage(), e);
        }
        catch (CfwException e)
        {
            LOGGER.warning(e.getMessage(), e); 

            String htmlStartTags = "<html><body>";
            String htmlEndTags = "</body></html>";
            String htmlNewLine = "<br/>";
            StringBuilder sb = new StringBuilder(htmlStartTags);
            sb.append(CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_CAN_NOT_SHARE"));
            sb.append(htmlNewLine);
            if (e.getLocalizedMsgs() != null && !e.getLocalizedMsgs().isEmpty())
            {
                for (LocalizableString ls : e.getLocalizedMsgs())
                {
                    sb.append(ls.toString());
                    sb.append(htmlNewLine);
                }
            }
            sb.append(htmlEndTags);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, sb.toString(), sb.toString(), false);
            // Unlike the SQL error path, a share validation error also clears the selection.
            this.clearSelectedRowKeys();
        }
        finally
        {
            CfwContext.removeContext();
        }
        return action;
    }
    
    public String onUnShareAction()
    {
        String action = null;
        if (getSelectedRows() == null)
        {
            return action;
        }
        // Acts on the first selected row only.
        Row   selectedRow           = this.getSelectedRows().get(0);

        try
        {
            EMExecutionContext ctx = EMExecutionContext.getExecutionContext();            
            CfwContext.setContext(ctx.getConnection(), ctx.getLocale(), ctx.getEMUser());
            RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
            RequestManager reqManager = reqMgrFactory.getRequestManager();
            
            // Checks the caller's rights on the instance before listing grants; a refusal reaches
            // the HTML error dialog below.
            validateGrantOnInstance(getSelectedServiceInstance(selectedRow));
            
            List<CfwUserRoleBean> roleBeans = new ArrayList<CfwUserRoleBean>();
            String guid = getSelectedInstanceGuid(selectedRow);
            // Current grants come from the instance's access policies and are turned into role
            // beans.
            EMAccessPolicy[] policies = reqManager.getAccessPolicies(guid);
            roleBeans.addAll(getRoleBeans(policies));
            
            // The owner and the current user are removed from the candidates, since their access
            // is not offered for revoking.
            String owner = getAttributeValue(selectedRow, "CreatedBy").toString();
            if (owner != null)
            {
                CfwUserRoleBean roleBean = new CfwUserRoleBean();
                roleBean.setName(owner);
                roleBean.setType(CfwConsoleConstants.CFW_USER_ROLE_SELECTOR_USER);            
                roleBeans.remove(roleBean);
            }
            
            CfwUserRoleBean roleBean = new CfwUserRoleBean();
            roleBean.setName(ctx.getEMUser());
            roleBean.setType(CfwConsoleConstants.CFW_USER_ROLE_SELECTOR_USER);            
            roleBeans.remove(roleBean);
            // With nobody else holding a grant the instance is reported as not shared and the
            // dialog does not open.
            if (roleBeans.isEmpty())
            {
            	throw new CfwException(RESOURCE_BUNDLE, "CFW_SERVICE_INSTANCE_NOT_SHARED", null);
            }
            m_userRoleSelParam = new CfwUserRoleSelectorParam();
            m_userRoleSelParam.setShowRoles(true);
            m_userRoleSelParam.setShowUsers(true);
            m_userRoleSelParam.setShowPrivilege(true);
            m_userRoleSelParam.setPanelHeader(CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_UNSHARE_PANEL_HEADER", getAttributeValue(selectedRow, "TargetDisplayName")));            
            m_userRoleSelParam.setUserRoleSelInputList(roleBeans);
            m_userRoleSelParam.setOkBtnLabel(CfwServiceUiUtil.getResourceString("CFW_USERROLE_SELECTOR_REVOKE"));
            m_userRoleSelParam.setFullPrivName("FULL_TARGET");
            m_userRoleSelParam.setManagePrivName("OPERATOR_TARGET");
            m_userRoleSelParam.setViewPrivName("VIEW_TARGET");
            action = "dialog:launchUserRoleUnshareSelector";
        }
        catch (SQLException e)
        {
            LOGGER.warning(e.getMessage(), e);
        }
        catch (CfwException e)
        {
            LOGGER.warning(e.getMessage(), e);
            String htmlStartTags = "<html><body>";
            String htmlEndTags = "</body></html>";
            String htmlNewLine = "<br/>";
            StringBuilder sb = new StringBuilder(htmlStartTags);
            sb.append(CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_CAN_NOT_UNSHARE"));
            sb.append(htmlNewLine);
            if (e.getLocalizedMsgs() != null && !e.getLocalizedMsgs().isEmpty())
            {
                for (LocalizableString ls : e.getLocalizedMsgs())
                {
                    sb.append(ls.toString());
                    sb.append(htmlNewLine);
                }
            }
            sb.append(htmlEndTags);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, sb.toString(), sb.toString(), false);
        }
        finally
        {
            CfwContext.removeContext();
        }
        return action;
    }
    
    private List<CfwUserRoleBean> getRoleBeans(EMAccessPolicy[] policies)
    {
    	// Starts as the immutable empty list, so with no policies the caller receives an empty
    	// list it can only read.
    	List<CfwUserRoleBean> cfwUserRoleInputList = Collections.emptyList();
        if (null!=policies && policies.length > 0)
        {
            cfwUserRoleInputList = new ArrayList<CfwUserRoleBean>();
            CfwUserRoleBean roleBean = null;
            for (EMAccessPolicy accessPolicy : policies)
            {
            	roleBean = new CfwUserRoleBean();
            	int granteeType = accessPolicy.getGranteeType();                
                roleBean.setName(accessPolicy.getGrantee());
                                
                // The grantee type is matched by the enum's ordinal; a type other than normal user
                // or normal role leaves the bean's type unset.
                if (granteeType == EMAccessPolicy.TYPE.NORMAL_USER.ordinal())
                {
                    roleBean.setType(CfwConsoleConstants.CFW_USER_ROLE_SELECTOR_USER);
                }
            	else if (granteeType == EMAccessPolicy.TYPE.NORMAL_ROLE.ordinal())
            	{
            		roleBean.setType(CfwConsoleConstants.CFW_USER_ROLE_SELECTOR_ROLE);
            	}
                
                roleBean.setPrivilegeTypes(accessPolicy.getPrivilegesList());
                cfwUserRoleInputList.add(roleBean);
            }
        }

        return cfwUserRoleInputList;
    }

    public CfwUserRoleSelectorParam getUserRoleSelParam()
    {
        return m_userRoleSelParam;
    }
    
    //Return from reassign dialog
    public void onReturnFromReassign(ReturnEvent returnEvent)
    {
        CfwUserRoleSelectorParam selectedRolesUsers = (CfwUserRoleSelectorParam) returnEvent.getReturnValue();
        // The instance is taken from the current selection before the dialog result is read, so
        // the selection must still be present on return.
        CfwServiceInstance selectedInstance = getSelectedServiceInstance(getSelectedRows().get(0));
        if (selectedRolesUsers == null)
        {
            // The selector may return its result as the return value or under
            // "selectedCfwUserRoles" in the return parameters.
            selectedRolesUsers = (CfwUserRoleSelectorParam) returnEvent.getReturnParameters().get("selectedCfwUserRoles");
        }

        if(selectedRolesUsers != null)
        {
            List<CfwUserRoleBean> selectedUsers = selectedRolesUsers.getUserRoleSelOutputList();
            if(null != selectedUsers && !selectedUsers.isEmpty())
            {
                // Only the first chosen user becomes the new owner.
                String selectedOwner = selectedUsers.get(0).getName();
                try
                {
                    EMExecutionContext ctx = EMExecutionContext.getExecutionContext();            
                    CfwContext.setContext(ctx.getConnection(), ctx.getLocale(), ctx.getEMUser());
                    RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
                    RequestManager reqManager = reqMgrFactory.getRequestManager();
                    reqManager.changeOwnerShip(selectedInstance, selectedOwner);
                    String msg = CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_REASSIGN_SUCCESS", selectedInstance.getTargetDisplayName(), selectedOwner);
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION, msg, msg, true);
                    refreshPage();
                }
                catch (Exception e)
                {
                    LOGGER.warning("Exception while reassigning the ownership of  the Instance", e);
                    // The transaction on the context connection is rolled back before the failure
                    // dialog.
                    JDBCUtil.forceTransactionRollback(CfwContext.getContext().getConnection());
                    String msg = CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_REASSIGN_FAILED", selectedInstance.getTargetDisplayName(), selectedOwner);
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, true);
                }
                finally
                {
                    CfwContext.removeContext();
                    this.clearSelectedRowKeys();
                }
            }           
        }
    }
    
    
    //Return from share dialog
    public void onReturnFromShare(ReturnEvent returnEvent)
    {
        CfwUserRoleSelectorParam selectedRolesUsers = (CfwUserRoleSelectorParam) returnEvent.getReturnValue();
        if (selectedRolesUsers == null)
        {
            selectedRolesUsers = (CfwUserRoleSelectorParam) returnEvent.getReturnParameters().get("selectedCfwUserRoles");
        }

        if(selectedRolesUsers != null)
        {
            List<CfwUserRoleBean> selectedRolesOrUsers = selectedRolesUsers.getUserRoleSelOutputList();
            if(null != selectedRolesOrUsers && !selectedRolesOrUsers.isEmpty())
            {
                // The chosen grantees and privilege are stored in the model, where doShareProgress
                // reads them on each step.
                this.getPageModel().setSelectedRoleBeans(selectedRolesOrUsers);
            	String selectedPriv = selectedRolesUsers.getSelectedPrivilege();
                this.getPageModel().setPrivilegeToGrant(selectedPriv);
                launchProgress(SHARE_ACTION);
            }
        }
    }
    
    private String launchProgress(String action)
    {
        ProgressHandler ph = new ProgressHandler();
        String msg = null;
        String method = null;
        String cancelMethod = null;
        // Resets the started flag so the first progress step adds its begin message.
        this.getPageModel().setProgressStarted(false);
    
        if(UNSHARE_ACTION.equals(action))
        {
            msg = CfwServiceUiUtil.getResourceString("UNSHARE_SERVICE_INSTANCE_ACTION");
            method = "#{viewScope.cfwServiceInstancesView.doUnShareProgress}";
            cancelMethod = "#{viewScope.cfwServiceInstancesView.cancelUnshare}";
            // Each action wires its own step method, cancel method and model queue; the step
            // method runs repeatedly until the value reaches 100.
            this.getPageModel().initUnshareProgressBeans();
        }
        else if(SHARE_ACTION.equals(action))
        {
            msg = CfwServiceUiUtil.getResourceString("SHARE_SERVICE_INSTANCE_ACTION");
            method = "#{viewScope.cfwServiceInstancesView.doShareProgress}";
            cancelMethod = "#{viewScope.cfwServiceInstancesView.cancelShare}";
            this.getPageModel().initShareInProgressBeans(this.getSelectedRows());
        }
        else if(DELETE_ACTION.equals(action))
        {
            msg = CfwServiceUiUtil.getResourceString("DELETE_SERVICE_INSTANCE_ACTION");
            method = "#{viewScope.cfwServiceInstancesView.doDeleteProgress}";
            cancelMethod = "#{viewScope.cfwServiceInstancesView.cancelDelete}";
            this.getPageModel().initDeleteInProgressBeans(this.getSelectedRows());
        }
        ph.setMethod(method);
        ph.setOnCancelMethod(cancelMethod);
        // Closing the dialog refreshes the page, and the dialog stays open after completion so the
        // messages can be read.
        ph.setOnDlgCloseMethod("#{viewScope.cfwServiceInstancesView.refreshPage}");
        ph.setTaskName(msg);
        ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.NONE);
        ph.setSuccessAction(action);
        ph.setRefreshBasePage(false);

        // The range is 0 to 100, which the step methods fill using their capped percentage.
        ph.setValue(0L);
        ph.setMaximum(100L);
        ph.setDisplayAllProgressTexts(true);
        ph.setCancelButtonVisible(true);
        ph.launchProgress();
        
        return null;
    }
    
    public void doUnShareProgress()
    {
        // Each step removes one privilege from the model queue and revokes it from every grantee
        // mapped to it.
        ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
        List<String> inProgressPrivs = getPageModel().getInProgressPrivileges();
        CfwServiceInstance cfwServiceInstance = getSelectedServiceInstance(this.getSelectedRows().get(0));
        boolean autoCommitFlag = false;
        Connection conn = null;
        if(inProgressPrivs != null && !inProgressPrivs.isEmpty())
        {
            String privToRevoke = inProgressPrivs.remove(0);

            Set<String> grantees = (Set<String>) getPageModel().getSelectedPrivilegesToRevoke().get(privToRevoke);
            String msg = "";
            try
            {
                if(!getPageModel().isProgressStarted())
                {
                    getPageModel().setProgressStarted(true);
                    msg = CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_UNSHARE_PROCESS_BEGIN", cfwServiceInstance.getTargetDisplayName()) + NEW_LINE + NEW_LINE;
                }
                EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
                conn = ctx.getConnection();
                CfwContext.setContext(conn, ctx.getLocale(), ctx.getEMUser());
                autoCommitFlag = conn.getAutoCommit();
                conn.setAutoCommit(false);

                RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
                RequestManager reqManager = reqMgrFactory.getRequestManager();
                HashSet<CfwServiceInstance> instances = new HashSet<CfwServiceInstance>(1);
                instances.add(cfwServiceInstance);
                // Whether the grantees are users or roles is decided by the first selected role
                // bean's type and applied to the whole set.
                reqManager.revokeAccessOnServiceInstances(instances, privToRevoke, grantees, ((CfwUserRoleBean) this.getPageModel().getSelectedRoleBeans().get(0)).getType().equalsIgnoreCase(CfwConsoleConstants.CFW_USER_ROLE_SELECTOR_USER));
                msg = msg + CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_UNSHARE_SUCCESS", CfwServiceUiUtil.getResourceString(privToDisplayMap.get(privToRevoke)), cfwServiceInstance.getTargetDisplayName(), getNames(grantees)) + NEW_LINE;
                Map<String, Set<String>> sucPrivs = this.getPageModel().getSucPrivToRevoke();
                if(sucPrivs == null)
                {
                    sucPrivs = new HashMap<String, Set<String>>();
                    this.getPageModel().setSucPrivToRevoke(sucPrivs);
                }
                sucPrivs.put(privToRevoke, grantees);
            }
            catch (Exception e)
            {
                LOGGER.warning("Exception while unsharing the service instance", e);
                ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.NONE);
                Map<String, Set<String>> failedBeans = this.getPageModel().getFailedPrivToRevoke();
                if(failedBeans == null)
                {
                    failedBeans = new HashMap<String, Set<String>>();
                    this.getPageModel().setFailedPrivToRevoke(failedBeans);
                }
                failedBeans.put(privToRevoke, grantees);
                // The failure message shows the raw privilege name, while the success message
                // shows its display label.
                msg = CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_UNSHARE_FAILED", privToRevoke, cfwServiceInstance.getTargetDisplayName(), getNames(grantees)) + NEW_LINE;
                JDBCUtil.forceTransactionRollback(conn);
            }
            finally
            {
                CfwContext.removeContext();
                try
                {
                    if(conn != null)
                    {
                        conn.setAutoCommit(autoCommitFlag);
                    }
                }
                catch(SQLException e)
                {
                    //Ignore
                }
                ph.setCurrentMessage(msg);

                // Same integer progress formula as doDeleteProgress, counted over privileges, e.g.
                // two privileges give 50 after the first step.
                int total = this.getPageModel().getSelectedPrivilegesToRevoke().entrySet().size();
                int remaining = this.getPageModel().getInProgressPrivileges().size();
                int val = 100 / total * (total - remaining);
                ph.setValue(Math.min(val, 99));
            }
        }
        else
        {
            // Once the queue is empty the summary is chosen from the success and failure maps, as
            // in the delete flow.
            getPageModel().setInProgressPrivileges(null);
            Map<String, Set<String>> sucs = this.getPageModel().getSucPrivToRevoke();
            Map<String, Set<String>> fails = this.getPageModel().getFailedPrivToRevoke();
            String taskStatusMsg = null;
            if((sucs == null || sucs.isEmpty()) && fails != null && !fails.isEmpty())
            {
                taskStatusMsg = CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_UNSHARE_ALL_FAILED", cfwServiceInstance.getTargetDisplayName());
                ph.setStatus(ProgressHandler.Status.FAILED);
            }
            else
            {
                if(sucs != null && !sucs.isEmpty() && (fails == null || fails.isEmpty()))
                {
                    taskStatusMsg = CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_UNSHARE_COMPLETED", cfwServiceInstance.getTargetDisplayName());
                    ph.setStatus(ProgressHandler.Status.COMPLETED);
                }
                else if (sucs != null && !sucs.isEmpty() && fails != null && !fails.isEmpty())
                {
                    taskStatusMsg = CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_UNSHARE_PARTIAL_COMPLETED", cfwServiceInstance.getTargetDisplayName());
                    ph.setStatus(ProgressHandler.Status.FAILED);
                }
            }

            ph.setCurrentMessage(taskStatusMsg);
            ph.setValue(100L);
        }
        if(ph.getValue() < 100)
        {
            return;
        }

        this.clearSelectedRowKeys();
        // The page is refreshed with a confirmation only when no privilege failed; otherwise the
        // progress dialog keeps the messages.
        if(getPageModel().getFailedPrivToRevoke() == null)
        {
            this.refreshPage();
            String msg = this.getPageModel().getUnshareOpCompletionMessage(cfwServiceInstance.getTargetDisplayName());
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, true, "emT:inlineMsgParentLayout");
        }
    }
    
    public void doShareProgress()
    {
        // Each step removes one row from the model queue and grants the chosen privilege on that
        // instance.
        ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
        String privilegeRequested = null;
        String privDisplay = null;
        boolean autoCommitFlag = false;
        Connection conn = null;
        HashSet<String> missingGrantOnRPList = new HashSet<String>();
        HashSet<String> granteesName = null;

        List<Row> instancesInProgress = getPageModel().getInProgressServiceInstances();

        if(instancesInProgress != null && !instancesInProgress.isEmpty())
        {
            int instancesInProgressCount = instancesInProgress.size();
            Row selectedRow = instancesInProgress.remove(0);
            
            privilegeRequested = this.getPageModel().getPrivilegeToGrant();
            privDisplay = CfwServiceUiUtil.getResourceString(privToDisplayMap.get(privilegeRequested));
            CfwServiceInstance instance = getSelectedServiceInstance(selectedRow);
            String msg = "";
            try
            {
                if(!getPageModel().isProgressStarted())
                {
                    getPageModel().setProgressStarted(true);
                    msg = CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_SHARE_PROCESS_BEGIN", privDisplay, instancesInProgressCount) + NEW_LINE + NEW_LINE;
                }
                
                int status = (Integer)selectedRow.getAttribute("StatusInt");
                // Rows at or above PENDING_CREATION's status code or without a GUID fail here and
                // are counted as failures.
                if(status >= ServiceInstanceStatusCode.PENDING_CREATION.getCode() ||
                   getSelectedInstanceGuid(selectedRow) == null)
                {
                	//Not yet created instance cannot be shared
                	throw new CfwException(RESOURCE_BUNDLE, "CFW_SERVICE_INSTANCE_PENDING_SHARE_NOT_ALLOWED", new String [] { instance.getTargetDisplayName()});
                }
                
                EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
                conn = ctx.getConnection();
                CfwContext.setContext(conn, ctx.getLocale(), ctx.getEMUser());
                autoCommitFlag = conn.getAutoCommit();
                conn.setAutoCommit(false);

                RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
                RequestManager reqManager = reqMgrFactory.getRequestManager();
                HashSet<CfwServiceInstance> instances = new HashSet<CfwServiceInstance>(1);
                instances.add(instance);
                String owner = instance.getTargetOwner();

                // The caller's rights are checked per instance, so one refusal fails only that
                // row.
                validateGrantOnInstance(instance);
                HashSet<CfwUserRoleBean> selectedGrantees = new HashSet<CfwUserRoleBean>(this.getPageModel().getSelectedRoleBeans());

                CfwUserRoleBean ownerBean = new CfwUserRoleBean(owner, CfwConsoleConstants.CFW_USER_ROLE_SELECTOR_USER);
                // The owner is dropped from the grantees and only reported, since owners are not
                // granted on their own instance.
                boolean ownerExists = selectedGrantees.remove(ownerBean);

                // A grantee is used only if it is among the beans holding VIEW_TARGET on the
                // instance's resource provider; e.g. grantees A and B with only A there grant to A
                // and report B.
                List<CfwUserRoleBean> grantedOnRPList = CfwUserRoleSelectorDataStore.fetchRoleBeansForGuid(instance.getResourceProviderGuid(), "VIEW_TARGET");
                granteesName = new HashSet<String>();
                for (CfwUserRoleBean urBean : selectedGrantees)
                {
                     if (!grantedOnRPList.contains(urBean))
                     {
                         missingGrantOnRPList.add(urBean.getName());
                     }
                     else
                     {
                    	 granteesName.add(urBean.getName());
                     }
                }
                if (missingGrantOnRPList.size() > 0)
                {
                	//Grantees without at least the view privilege on the RP would never be able to see the instance
                	//Ignore those grantees for sharing and display warning message
                	msg = msg + CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_SHARE_RP_GRANT_MISSING", getNames(missingGrantOnRPList), instance.getTargetDisplayName()) + NEW_LINE;
                	Map<String, Set<String>> missingRPGrant = this.getPageModel().getMissingRPGrantMap();
                	if(missingRPGrant == null)
                	{
                		missingRPGrant = new HashMap<String, Set<String>>();
                		this.getPageModel().setMissingRPGrantMap(missingRPGrant);
                	}
                	missingRPGrant.put(instance.getTargetDisplayName(), missingGrantOnRPList);
                }
                if (ownerExists)
                {
                	msg = msg + CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_SHARE_OWNER_FAILED", instance.getTargetDisplayName(), ownerBean.getName()) + NEW_LINE;
                }

                if (granteesName.size() > 0)
                {
                	//The grantee type of the first grantee is used for all grantees
                    boolean granteeType =  selectedGrantees.iterator().next().getType().equalsIgnoreCase(CfwConsoleConstants.CFW_USER_ROLE_SELECTOR_USER);
                	reqManager.grantAccessOnServiceInstances(instances, privilegeRequested, granteesName, granteeType);
                    msg = msg + CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_SHARE_SUCCESS", privDisplay, instance.getTargetDisplayName()) + NEW_LINE;
                }
                ph.setCurrentMessage(msg);
                List<Row> sucBeans = this.getPageModel().getSucInstances();
                if(sucBeans == null)
                {
                    sucBeans = new ArrayList<Row>();
                    getPageModel().setSucInstances(sucBeans);
                }
                // The row counts as a success even when every grantee was skipped and nothing was
                // granted.
                sucBeans.add(selectedRow);
                conn.commit();
            }
            catch(Exception e)
            {
                LOGGER.warning("Exception while sharing/unsharing the service instance", e);
                ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.NONE);
                List<Row> failedBeans = this.getPageModel().getFailedInstances();
                if(failedBeans == null)
                {
                    failedBeans = new ArrayList<Row>();
                    this.getPageModel().setFailedInstances(failedBeans);
                }
                failedBeans.add(selectedRow);
                msg = msg + CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_SHARE_FAILED", privDisplay, instance.getTargetDisplayName()) + NEW_LINE;
                msg = msg + e.getLocalizedMessage() + NEW_LINE;
                ph.setCurrentMessage(msg);    
                JDBCUtil.forceTransactionRollback(conn);
            }
            finally
            {
                CfwContext.removeContext();
                try
                {
                    if(conn != null)
                    {
                        conn.setAutoCommit(autoCommitFlag);
                    }
                }
                catch(SQLException e)
                {
                    //Ignore
                }
                // Same progress formula as delete, counted over the rows selected for the
                // operation.
                int total = this.getPageModel().getSelectedForShareOrDelete().size();
                int remaining = this.getPageModel().getInProgressServiceInstances().size();
                int val = 100 / total * (total - remaining);
                ph.setValue(Math.min(val, 99));
            }
        }
        else
        {
            getPageModel().setInProgressServiceInstances(null);
            List<Row> sucs = this.getPageModel().getSucInstances();
            List<Row> fails = this.getPageModel().getFailedInstances();
            String taskStatusMsg = null;
            if((sucs == null || sucs.isEmpty()) && fails != null && !fails.isEmpty())
            {
                taskStatusMsg = CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_SHARE_ALL_FAILED");
                ph.setStatus(ProgressHandler.Status.FAILED);
            }
            else if(sucs != null && !sucs.isEmpty() && (fails == null || fails.isEmpty()))
            {
                taskStatusMsg = CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_SHARE_COMPLETED");
                ph.setStatus(ProgressHandler.Status.COMPLETED);
            }
            else if (sucs != null && !sucs.isEmpty() && fails != null && !fails.isEmpty())
            {
                taskStatusMsg = CfwServiceUiUtil.getResourceString("CFW_SERVICE_INSTANCE_SHARE_PARTIAL_COMPLETED");
                ph.setStatus(ProgressHandler.Status.FAILED);
            }

            ph.setCurrentMessage(taskStatusMsg);
            ph.setValue(100L);
        }
        if(ph.getValue() < 100)
        {
            return;
        }

        this.clearSelectedRowKeys();
        // Refresh and confirmation happen only when no row failed; with failures the dialog keeps
        // the detailed messages.
        if(getPageModel().getFailedInstances() == null)
        {
            this.refreshPage();
            String msg = this.getPageModel().getShareOpCompletionMessage();
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, true, "emT:inlineMsgParentLayout");
        }
    }
    
    //Return from unshare dialog
    public void onReturnFromUnShare(ReturnEvent returnEvent)
    {
        CfwUserRoleSelectorParam selectedRolesUsers = (CfwUserRoleSelectorParam) returnEvent.getReturnValue();
        // The previous privilege map is cleared first, so a dialog closed without a choice leaves
        // no stale work.
        this.getPageModel().setSelectedPrivilegesToRevoke(null);
        if (selectedRolesUsers == null)
        {
            selectedRolesUsers = (CfwUserRoleSelectorParam) returnEvent.getReturnParameters().get("unsharedCfwUserRoles");
        }

        if(selectedRolesUsers != null)
        {
            List<CfwUserRoleBean> selectedRolesOrUsers = selectedRolesUsers.getUserRoleSelOutputList();
            if(null != selectedRolesOrUsers && !selectedRolesOrUsers.isEmpty())
            {
                this.getPageModel().setSelectedRoleBeans(selectedRolesOrUsers);
                Map<String, Set<String>> privToRoleBean = new HashMap<String, Set<String>>();
                // Groups the chosen grantees by their major privilege, e.g. A and C with
                // FULL_TARGET and B with VIEW_TARGET give two entries, so the unshare run takes
                // two steps.
                for (CfwUserRoleBean roleBean : selectedRolesOrUsers)
                {
                    String priv = roleBean.getMajorPrivilege();
                    Set<String> roleList = privToRoleBean.get(priv);
                    if(roleList == null)
                    {
                        roleList = new HashSet<String>();
                        privToRoleBean.put(priv, roleList);
                    }
                    roleList.add(roleBean.getName());
                }
                this.getPageModel().setSelectedPrivilegesToRevoke(privToRoleBean);
                launchProgress(UNSHARE_ACTION);
            }
        }
    }
    
    private void cancelUserRoleOperation(boolean isShare)
    {
        // Share and unshare use different cancel messages; the unshare one names the first
        // selected instance, so the selection must still be present.
        String msg = isShare ? getPageModel().getShareCancelOpMsg() : getPageModel().getUnshareCancelOpMsg(getSelectedServiceInstance(this.getSelectedRows().get(0)).getTargetDisplayName());
        ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
        ph.setCurrentMessage(msg);
        ph.setStatus(ProgressHandler.Status.CANCELLED);
        this.refreshPage();
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, true, "emT:inlineMsgParentLayout");
    }
    
    public void cancelUnshare()
    {
        cancelUserRoleOperation(false);
    }
    
    public void cancelShare()
    {
        cancelUserRoleOperation(true);
    }
    
    public void cancelDelete()
    {
        // Cancel marks the progress as cancelled and shows the model's cancel message after a
        // refresh.
        String msg = getPageModel().getDeleteCancelOpMsg();
        this.refreshPage();
        ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
        ph.setCurrentMessage(msg);
        ph.setStatus(ProgressHandler.Status.CANCELLED);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, true, "emT:inlineMsgParentLayout");
    }
    
    public boolean isShowDeleteWarning()
    {
        List<Row> selectedRows = getSelectedRows();
        boolean showWarning = false;
        if(selectedRows != null && !selectedRows.isEmpty())
        {
            for(Row selectedRow : selectedRows)
            {
                // True when any selected row has a status code at or above PENDING_CREATION's, so
                // the dialog can warn about rows that are not yet created.
                int status = (Integer)selectedRow.getAttribute("StatusInt");
                if(status >= ServiceInstanceStatusCode.PENDING_CREATION.getCode())
                {
                    showWarning = true;
                    break;
                }
            }
        }
        return showWarning;
    }
    
    public boolean isDisableShare()
    {
        List<Row> selectedRows = getSelectedRows();
        boolean disable = true;
        if((selectedRows != null && !selectedRows.isEmpty()))
        {
            // Share is enabled as soon as one selected row is below that status threshold; the
            // other rows fail later in doShareProgress.
            for (Row selectedRow : selectedRows)
            {
                int status = (Integer)selectedRow.getAttribute("StatusInt");
                if(status < ServiceInstanceStatusCode.PENDING_CREATION.getCode())
                {
                    disable = false;
                    break;
                }
            }
        }
        return disable;
    }
    
    public boolean isDisableUnshare()
    {
        List<Row> selectedRows = getSelectedRows();
        boolean disable = true;
        // Unshare needs exactly one row below the status threshold.
        if(selectedRows != null && (selectedRows.size() == 1))
        {
            disable = false;
            int status = (Integer)selectedRows.get(0).getAttribute("StatusInt");
            if(status >= ServiceInstanceStatusCode.PENDING_CREATION.getCode())
            {
                disable = true;
            }
        }
        return disable;
    }

    public boolean isCanReassign()
    {
        boolean canReassign = false;
        List<Row> selectedRows = getSelectedRows();
        
        // Reassign needs a super user and exactly one selected row that already has a target GUID.
        if(selectedRows != null && selectedRows.size() == 1 &&
           this.getPageModel().isSuperUser() && getSelectedInstanceGuid(selectedRows.get(0)) != null)
        {
            canReassign = true;
        }
        return canReassign;
    }


   
    public boolean isShowReassign()
    {
        return (this.getPageModel().isSuperUser() && !this.isUserContext());
    }
    
    private RequestContext getRequestContext(CfwServiceInstance instance, RequestAction currentReqAction)
    {
        RequestContext reqCtxt = null;
        try
        {
            RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
            // A RequestException is logged and null returned, so callers receive a null context on
            // failure.
            reqCtxt = reqMgr.getRequestContext(instance, currentReqAction);
        }
        catch(RequestException e)
        {
            LOGGER.warning("Exception caught in getRequestContext ", e);
        }
        return reqCtxt;
    }



    public CfwIcon getNotificationIcon()
    {
        return CfwIconRepository.getNotificationIcon();
    }
    public void directlySubmitRequest(RequestContext reqCtxt,  CfwServiceInstance instance)
    {
        // Expects the caller to have set the CfwContext, since the commit below uses its
        // connection.
        String msg = "";
        int reqId = -1;
        RequestAction reqAction = reqCtxt.getCurrentRequestAction();
        String actionInternalName = reqAction.getName();
        try
        {
            RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
            RequestHandler handler = (RequestHandler)HandlerManager.getHandler(new HandlerType(CfwEntityType.REQUEST, instance.getServiceType()));
            // Submits at once with a default schedule, names the request with the handler's
            // default name and commits right after.
            reqCtxt.setStartSchedule(new Schedule());
            RequestDetails reqDetails = reqCtxt.getCurrentRequestDetails();
            String requestName = handler.getDefaultRequestName(reqAction, instance);
            reqDetails.setName(requestName);
            Map<String, RequestExecutionData> reqExecMap = reqMgr.submitRequest(reqCtxt);
            RequestExecutionData execData = reqExecMap.get(reqAction.getName());
            reqId = execData.getRequestId();
            CfwContext.getContext().getConnection().commit();
            msg = CfwServiceUiUtil.getResourceString("ACTION_REQUEST_SUB_SUCCESS",reqAction.getActionDisplayData().getDisplayName(), instance.getTargetName(), requestName);
        }
        catch(Exception e)
        {
            LOGGER.warning("Failed to " + actionInternalName + instance.getTargetName(), e);
            msg = CfwServiceUiUtil.getResourceString("ACTION_REQUEST_SUB_FAILED", reqAction.getActionDisplayData().getDisplayName() ,instance.getTargetName());
        }
        this.getPageModel().setRequestNavMsg(msg);
        // The request dashboard link is enabled only outside user context and only when an id came
        // back.
        if(reqId != -1 && !this.isUserContext())
        {
            CfwFilterParam filterParam = new CfwFilterParam();
            ArrayList<Integer> requestIds = new ArrayList<Integer>(1);
            requestIds.add(reqId);
            filterParam.setRequestIds(requestIds);
            this.getPageModel().setRequestNavFilterParam(filterParam);
            this.getPageModel().setEnableRequestNavLink(true);
        }
        else
        {
            this.getPageModel().setRequestNavFilterParam(null);
            this.getPageModel().setEnableRequestNavLink(false);
        }
        // The result is always shown in popup "prc1", whether submission succeeded or failed.
        showPopup("prc1");
    }

    private String getNames(Collection <String> namesList)
    {
        // Joins names with ", " in the collection's iteration order, e.g. a set of "a" and "b" may
        // give "a, b"; null gives "".
        StringBuilder names = new StringBuilder();
        if(null != namesList)
        {
            int count = 0;
            for(String name : namesList)
            {
              if(count > 0)
              {
                  names.append(", ");
              }
              names.append(name);
              count ++;
            }
        }
        return names.toString();
    }

    public void popupCanceledListener(PopupCanceledEvent pe)
    {
        super.popupCancelListener(pe);
    }

    /** Passes the Service Template guid of the selected service to the detail page*/

    public void onDetailLaunch(ActionEvent ae)
    {
        List<Row> selectedRows = this.getSelectedRows();
        // Passes the template GUID only for a single selection, then clears the selection.
        if(selectedRows != null && (selectedRows.size() == 1))
        {
            String templateGuid = getSelectedTemplateGuid(selectedRows.get(0));
            CfwServiceUiUtil.setIpmBeanParam("svcTemplateGuid",templateGuid);
            this.clearSelectedRowKeys();
        }
        
    }
        
    
    private String getSelectedTemplateGuid(Row selectedRow)
    {
        // Uses toString on the attribute, so a row must have a ServiceTemplateGuid value.
        return selectedRow.getAttribute("ServiceTemplateGuid").toString();
    }

    public void dialogHListener(DialogEvent de)
    {
        // Both the dialog and the popup cancel handlers end with a redirect back to the family
        // home.
        super.dialogListener(de);
        redirectPage();
    }


    public void popupCanceledHListener(PopupCanceledEvent pe)
    {
        super.popupCancelListener(pe);
        redirectPage();
    }
    
    public void redirectPage()
    {
        EMContext emContext      = EMContext.getCurrentEMContext();
        ContextObject   pageContext   = emContext.getPageContext();
        String name = pageContext.getName();
        
        // Nothing is done when the page context is named "Cloud".
        if(name != null && name.equals("Cloud")){
            return;
        }
        else{
            CfwFilterParam serviceInstanceParam   = this.getPageModel().getCfwServiceInstanceFilterParam();
            String family = serviceInstanceParam.getServiceFamily();
            FacesContext faces = FacesContext.getCurrentInstance();                    
            String url = null;
            Map<String,String> urlParams = new HashMap<String, String> ();
            CfwServiceUiUtil.setIpmBeanParam("serviceFamily",family);
            urlParams.put("serviceFamily", family);
            String utc = CfwDateUtil.getCurrentTimeInUtc();
            // The current UTC time is sent as "disclosedTabName", so each redirect URL carries a
            // new value.
            urlParams.put("disclosedTabName", utc);       
            try
            {
                // Falls back to the console home view when the family home view activity is not
                // known to the controller.
                url 		= ControllerContext.getInstance().getGlobalViewActivityURL("cfw-family-home");
            }
            catch(AdfcIllegalArgumentException adfe)
            {
                url 		= ControllerContext.getInstance().getGlobalViewActivityURL("cfw-console-home");
            }
            // Query parameters are appended, then the URL is encoded and the response redirected;
            // an IOException is rethrown unchecked.
            url =  URLUtil.appendQueryParams(url, urlParams, false);
            try
            {
                ExternalContext ec = faces.getExternalContext();
                ec.redirect(ec.encodeActionURL(EMEncodeUtil.encodeRedirectURL(url)));
            }
            catch(IOException e)
            {
                throw new RuntimeException(e);
            }
        }
    }
    
    private void navigateToBatchOp()
    {
        InterPageMessageBean ipmb = InterPageMessageBean.getCurrentInstance();
        Map paramMap = ipmb.getParams();
        //Pass batch operation context to action page
        paramMap.put("batchOpContext", batchOpContext);
        CfwServiceUiUtil.navigateFromPage(NAVIGATE_TO_BATCH_OP);
    }
    
    public String getInstancesToUpperText()
    {
        return CfwServiceUiUtil.getResourceString("CFW_USR_INSTANCES");
    }

    public void filterItemChangeListener(ValueChangeEvent valueChangeEvent)
    {
        // Stores the new filter value, clears the status filter and resets the page so the list
        // reloads with it.
        Integer showType = (Integer) valueChangeEvent.getNewValue();
        this.getPageModel().setFilterItemValue(showType);     
        this.getPageModel().clearStatusFilter();
        refreshPage();    
    }

    public List<SelectItem> getShowItems()
    {
            if (showItems != null)
            {
                return showItems;
            }
            showItems = new  ArrayList<SelectItem>();
            // Values 1 to 8 are the filter codes stored in the model; isEmptyInstances treats 1
            // and 2 as the all and running filters.
            showItems.add(new SelectItem(1,CfwServiceUiUtil.getResourceString("SHOW_ALL"),CfwServiceUiUtil.getResourceString("SHOW_ALL_DESC")));
            showItems.add(new SelectItem(2, CfwServiceUiUtil.getResourceString("SHOW_RUNNING"),CfwServiceUiUtil.getResourceString("SHOW_RUNNING")));
            showItems.add(new SelectItem(3, CfwServiceUiUtil.getResourceString("SHOW_SCHEDULED"),CfwServiceUiUtil.getResourceString("SHOW_SCHEDULED_DESC")));
            showItems.add(new SelectItem(4, CfwServiceUiUtil.getResourceString("SHOW_FAILED"),CfwServiceUiUtil.getResourceString("SHOW_FAILED_DESC")));
            showItems.add(new SelectItem(5, CfwServiceUiUtil.getResourceString("SHOW_EXPIRING"),CfwServiceUiUtil.getResourceString("SHOW_EXPIRING")));       
            showItems.add(new SelectItem(6, CfwServiceUiUtil.getResourceString("SHOW_ALERTS"),CfwServiceUiUtil.getResourceString("SHOW_ALERTS_DESC")));       
            showItems.add(new SelectItem(7, CfwServiceUiUtil.getResourceString("APPROVAL_PENDING_TXT"),CfwServiceUiUtil.getResourceString("APPROVALS_PENDING_DESC")));       
            showItems.add(new SelectItem(8, CfwServiceUiUtil.getResourceString("APPROVAL_REJECT_TXT"),CfwServiceUiUtil.getResourceString("APPROVALS_REJECT_DESC")));       
            return showItems;
    }

    /**
     * Tells whether the list view of service instances is empty for the "all" or "running" filter,
     * so that a message can be displayed.
     * @return true if there are no rows to display
     */
    public boolean isEmptyInstances()
    {
        CfwRowsUIComponent serviceTable = m_tableUI;
        // The empty message appears only in list view, before any quick search, under filter 1 or
        // 2, and when the list has no rows.
        if(serviceTable != null && !onQuickSearchQuery && "list_view".equals(getInstanceDisplayType()) && 
                                (this.getPageModel().getFilterItemValue()==2 || this.getPageModel().getFilterItemValue ()== 1))
        {
            UIXCollection rlv = m_tableUI.getComponentReference().getComponent();
            if(rlv != null && rlv.getRowCount()== 0)
            {
                return true;
            }
        }
        return false;
    }    
    public void setCustomExtendDateComp(RichInputDate customExtendDateComp)
    {
        this.customExtendDateComp =    customExtendDateComp;
    }
    
    public RichInputDate getCustomExtendDateComp()
    {
        return customExtendDateComp;
    }
    
    public void setIndefiniteExtend(boolean indefiniteExtend)
    {
        this.indefiniteExtend =    indefiniteExtend;
    }
    
    
  public void handleRowSelection(SelectionEvent se)
  {
    Class[] paramTypes = {SelectionEvent.class};
    Object[] eventType = {se};
    String expr = "#{bindings.SdkcfwServiceInstances1.collectionModel.makeCurrent}";
    // Makes the clicked row current in the binding before the admin actions are loaded for the new
    // selection.
    AdfUtil.invokeEL(expr, paramTypes, eventType);
    if(!isUserContext())
    {
        // Admin action menus are loaded only outside user context.
        loadAdminActions();
    }
  } 

    public boolean isEnableAdminActions()
    {
        return enableAdminActions;
    }

    public boolean isLaunchBatchOpWindow()
    {
        return launchBatchOpWindow;
    }
    public boolean isBatchUrlAvailable()
    {
        return this.getPageModel().isBatchUrlAvailable();
    }
    public String getBatchOpSubMsg()
    {
        
        return this.getPageModel().getBatchOpSubMsg();
     }
    
    public ServiceInstanceActionContext getBatchOpContext()
    {
        return batchOpContext;
    }
    public String getBatchOpServiceDisplay()
    {
        return batchOpServiceDisplay;
    }
    public String closeBatchDialog()
    {
        // Shows the batch details popup only when the model has a batch URL.
        if(isBatchUrlAvailable())
        {
            openPopup("batchDet");
        }
        return null;
    }

    public List<RequestAction> getLifeCycleActions()
    {
        return m_lifeCycleActions;
    }

    public List<RequestAction> getMaintenanceActions()
    {
        return m_maintenanceActions;
    }

    public String batchOpAction()
    {
        String action = null;
        // Returns the submit-window outcome only after onBatchOp found no configuration region;
        // otherwise null keeps the page.
        if(launchBatchOpWindow)
        {
            action = "launchBatchOpSubmit";
        }
        return action;
    }
    public boolean isIndefiniteExtend()
    {
        return indefiniteExtend;
    }
    
    public void setCustomExtendDateSelected(boolean customExtendDateSelected)
    {
        this.customExtendDateSelected =    customExtendDateSelected;
    }

    public boolean isCustomExtendDateSelected()
    {
        return customExtendDateSelected;
    }
  
  
    public String getTimeZoneString(TimeZoneInfo timeZone)
    {
        // Uses the given time zone's region, or the default region when none is given.
        if(timeZone != null)
        {
            return timeZone.getTimezoneRegion();
        }
        return getDefaultTimeZone();
    }

    private String getDefaultTimeZone()
    {
        String dtz = NLSUtil.getDefaultTimeZone();
        TimeZoneInfo defaultTZ = new TimeZoneInfo(dtz);
        return defaultTZ.getTimezoneRegion();
    }

    public TimeZone getExtendTimeZone()
    {
        // extendTimeZone is reset to null by onExtendAction, so this normally gives the default
        // time zone.
        return TimeZone.getTimeZone(getTimeZoneString(extendTimeZone));
    }
    
    public String getPattern()
    {
        // Appends "z" to the locale's input date pattern so the time zone name is shown with the
        // date.
        return  NLSUtil.getInputDatePattern(extendLocale) + "z";
    }
    
    private TimeZoneInfo getExtendTimeZoneInfo()
    {
        TimeZoneInfo tzInfo;
        TimeZone tz;
        // Reads the time zone from the date field's converter and falls back to the default when
        // the converter has none; the component must already be bound.
        tz = ((DateTimeConverter)customExtendDateComp.getConverter()).getTimeZone();
        tzInfo = new TimeZoneInfo(tz == null ? NLSUtil.getDefaultTimeZone() : tz.getID());
        return tzInfo;
    }

  private Schedule getExtendSchedule()
  {
      Schedule endSchedule = null;
      // Returns null for indefinite extension; otherwise the chosen date becomes both the start
      // date and start time of the schedule.
      if(!indefiniteExtend)
      {
          Date extendDate = getExtendCustomDate();
          if(getExtendCustomDate() != null)
          {
              TimeZoneInfo tzInfo = getExtendTimeZoneInfo();
              Timestamp ts = new Timestamp(extendDate.getTime());
              endSchedule = new Schedule(ts, tzInfo);
              endSchedule.setStartDate(ts);
              endSchedule.setStart_time(ts);
              endSchedule.setStartDateAvailable(true);
          }
      }
      return endSchedule;
  }
    public Integer getRequestDetailsReqId()
    {
        return requestDetailsReqId;
    }
    
    public void setRequestDetailPopUpParam(ActionEvent ae)
    {
        List<Row> rows = getSelectedRows();
        // Stores the request id only for a single selected row that has one; otherwise the
        // previous value stays.
        if(rows != null && (rows.size() == 1))
        {
            Row selectedRow = rows.get(0);
            oracle.jbo.domain.Number requestId = (oracle.jbo.domain.Number) getAttributeValue(selectedRow, "RequestId");
            if(null != requestId)
            {
                requestDetailsReqId = requestId.intValue();
            }
        }
    }
    public void onReturnFromRequestDetails(ReturnEvent re)
    {
        Map<Object, Object> map = re.getReturnParameters();
        boolean navigate = false;
        if(map != null && !map.isEmpty())
        {
           // Goes to the instance page when the details dialog returns a "serviceInstance";
           // otherwise it just refreshes.
           CfwServiceInstance serviceInstance = (CfwServiceInstance) map.get("serviceInstance");
           if(null != serviceInstance)
               navigate = true;
        }
        if(navigate)
           navigateToInstancePage(null);
        else
        RefreshBean.refreshPage();
    }
    
    public java.util.Date getNowDate()
    {
        return new Date();
    }
    public Map getServiceType48xIcon()
    {
        // Returns a map that overrides get, so the page can look up an icon by service type with
        // map syntax.
        return new HashMap <String, String>(){
            public String get(Object key)
            {
                String serviceType = (String)key;
                // get serviceType icon from handler if not cached
                String icon = typeToIconMap.get(serviceType);
                // On a cache miss the service type handler is asked and its answer is cached in
                // the shared map.
                if(CfwCorePojoUtil.isEmpty(icon))
                {
                    AbstractServiceTypeHandler handler = null;
                    try
                    {
                        handler = (AbstractServiceTypeHandler)CfwCorePojoUtil.getHandler(CfwEntityType.SERVICE_TYPE, serviceType);
                        icon = handler.getServiceTypeIcon48x();
                        typeToIconMap.put(serviceType, icon);
                    }
                    catch (CfwException e)
                    {
                        LOGGER.warning("Unable to get service type icon.. defaulting 48x icon. " + e.getMessage(), e);
                    }
                    // The default icon is returned but not cached, so the handler is asked again
                    // for that type next time.
                    if(CfwCorePojoUtil.isEmpty(icon))
                    {
                        icon = "/em/images/qual_computer_48_mono.png";
                    }
                }
                return icon;
            }
        };
    }
    
    public void onReturnFromQuickWizard(ReturnEvent returnEvent)
    {
        String batchOpSubMsg = (String) returnEvent.getReturnParameters().get("batchOpSubMsg");
        if(batchOpSubMsg != null)
        {
            getPageModel().setBatchOpSubMsg(batchOpSubMsg);
            openPopup("batchDet");
        }
        else
        {
            refreshPage();
        }
    }
    
    public String getHistoryRegionType()
    {
        String configRegionType  = ""; 
        // Cloud mode shows request and action history; other modes show requests only.
        if (this.isOpcModeEnabled())
        {
            configRegionType = REQ_ACT;
        }
        else
        {
            configRegionType = REQ_ONLY;
        }
        return  configRegionType;
    }
    
    /**
     * checks if the selected service family is Oracle Cloud.
     *
     * @return this returns a boolean value if the selected service family is oracle cloud.
     */
     public boolean isOpcFamily()
     {
        String serviceFamily = getPageModel().getCfwServiceInstanceFilterParam().getServiceFamily();
        // Compares the family name ignoring case.
        if ("OPC_SERVICE_FAMILY".equalsIgnoreCase(serviceFamily))
        {
            return true;
        }
        return false;
     }

   public void setDehydrateService(boolean dehydrateService) 
   {
       this.dehydrateService = dehydrateService;
   }

    public boolean isDehydrateService() 
    {
        return dehydrateService;
    }
    
      public void setEnabledehydrateService(boolean enabledehydrateService) 
    {
        this.enabledehydrateService = enabledehydrateService;
    }

    public boolean isEnabledehydrateService() 
    {
        List<Row> selectedRows = getSelectedRows();
        // Recomputed on every read and false when nothing is selected.
        enabledehydrateService= false;     
        if(null == selectedRows || selectedRows.size()== 0)
        {   
             enabledehydrateService= false;
             return enabledehydrateService;
        }
        CfwServiceInstance instance = this.getSelectedServiceInstance(selectedRows.get(0));
       
        if(selectedRows != null && (selectedRows.size() == 1) && pdbaas_pool.equalsIgnoreCase(instance.getTargetType()))
        {
        }
        try
        {
            String templateGuid = getSelectedTemplateGuid(selectedRows.get(0));
            String payloadLoc = this.getPageModel().getCharactersticFromStGuid(templateGuid);
            // Dehydrate is offered only when the template characteristic equals "TRUE" ignoring
            // case; name and description get the display name plus the time in "dd-MM-yyyy hh:mm
            // aaa" with a US locale.
            if(payloadLoc != null && ! payloadLoc.isEmpty() && "TRUE".equalsIgnoreCase(payloadLoc))
            {
                enabledehydrateService = true;
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm aaa",Locale.US);  
                dehydrateServiceName = instance.getTargetDisplayName() +"_"+ sdf.format(new Date());
                dehydrateServiceDesc = instance.getTargetDisplayName() +"   "+ sdf.format(new Date());
            }
            else
            {
                enabledehydrateService = false;
                // Also clears the dehydrate choice, so doDeleteProgress does not set the procedure
                // variables for this template.
                this.dehydrateService = false;
            }
            
        }
        catch(Exception e)
        {
            // A lookup failure is only logged and the flag keeps its value from before the try.
            LOGGER.warning("Exception while getting the service template details "+e.getMessage()+e);
        }
        
        return enabledehydrateService;
    }
    
    public void onDeleteActionEvent(ActionEvent ae)
    {
        super.actionListener(ae);
        List<Row> selectedRows = getSelectedRows();
        if(null == selectedRows || selectedRows.size() == 0)
        {
            return;
        }
        if(selectedRows != null && (selectedRows.size() == 1))
        {
            String templateGuid = getSelectedTemplateGuid(selectedRows.get(0));
            String payloadLoc = this.getPageModel().getCharactersticFromStGuid(templateGuid);
        
          // For a single selection the dehydrate option is enabled for any non-empty
          // characteristic value, unlike isEnabledehydrateService, which needs "TRUE".
          if(payloadLoc != null && ! payloadLoc.isEmpty() )
          {
             enabledehydrateService = true;
          }
        }
    }

    public void setDehydrateServiceName(String dehydrateServiceName) 
    {
        this.dehydrateServiceName = dehydrateServiceName;
    }

    public String getDehydrateServiceName() {
        return dehydrateServiceName;
    }

    public void setDehydrateServiceDesc(String dehydrateServiceDesc) 
    {
        this.dehydrateServiceDesc = dehydrateServiceDesc;
    }

    public String getDehydrateServiceDesc() {
        return dehydrateServiceDesc;
    }
}
