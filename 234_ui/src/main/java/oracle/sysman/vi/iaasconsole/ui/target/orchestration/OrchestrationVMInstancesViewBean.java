/*
 * Backs a console page that lists the virtual server instances belonging to one orchestration
 * target, and lets the user start, shut down, open or VNC into them. Setting the target name and
 * type (usually through regionPreTask) loads the instances one time from repository tables: first
 * the virtual servers linked to the orchestration, then each one's configuration, monitored state
 * and IP addresses. The results go into nimbulaInstances, whose positions are also the row keys of
 * the bound table, so every action resolves the selected rows by index into that list. Start and
 * shutdown requests go through the request framework under a thread-bound context, and failures
 * are shown to the user as inline message dialogs instead of being thrown.
 */
package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.application.Application;
import javax.faces.application.NavigationHandler;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.output.RichOutputText;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestAction;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api.Shape;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emInternalSDK.vi.service.target.TargetManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.target.virtualserver.api.VirtualServerManager;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.OrchestrationService;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class OrchestrationVMInstancesViewBean
{
	private static final Logger     logger                           = Logger.getLogger(OrchestrationVMInstancesViewBean.class);
	private static final String     ORACLE_NIMBULA_ORCHESTRATION     = "oracle_nimbula_orchestration";
	/**
	 * Reads one virtual server's configuration row; the column order (CPU, memory in MB, shape,
	 * label, quota, VNC URL, IP, image, storage) is what getVserverConfiguration reads by
	 * position, so reordering the select list changes which values land where.
	 */
	private static final String     GET_VSERVER_TARGET_CONFIG_INFO   = " select c.ALLOCATED_CPU, c.ALLOCATED_MEMORY_MB, c.shape, c.label, c.quota, c.vnc_url, c.IP_ADDRESS,c.image,c.allocated_storage_gb from "
	    + " GP_VI_OSV_CFG_DETAILS c "
	    + " where c.CM_TARGET_NAME = ? ";
	/**
	 * Latest monitored 'State' string for a virtual server; getVserverState maps a missing or
	 * empty value to UNREACHABLE.
	 */
	private static final String     GET_VSERVER_TARGET_STATE         = "select value from gc_metric_str_values_latest where entity_type = 'oracle_si_virtual_server' and metric_column_name = 'State' and entity_name = ?";
	/**
	 * Finds the virtual servers that the named orchestration contains through an
	 * 'app_composite_contains' association; only the entity name (first column) is used.
	 */
	private static final String     GET_ORCHESTRATION_ASSOC_VSERVERS = "select dest.entity_name, dest.entity_type from gc_assoc_instances orch_vm,\n"
	    + "gc_manageable_entities source, gc_manageable_entities dest where\n"
	    + "source.entity_type = 'oracle_nimbula_orchestration' and dest.entity_type =\n"
	    + "'oracle_si_virtual_server' and orch_vm.assoc_type = 'app_composite_contains'\n"
	    + "and source.entity_guid = orch_vm.source_me_guid and dest.entity_guid = orch_vm.dest_me_guid \n"
	    + "and source.entity_name = ?";
	/**
	 * One row per IP address recorded for the virtual server; a server can return several.
	 */
	private static final String     GET_IPS_FOR_INSTANCE             = "select v.IP_ADDRESS from GP_VI_NM_OSV_VCABLE_CFG v where v.CM_TARGET_NAME = ? ";
	private static final String     queued                           = "VM_QUEUED";
	private static final String     initializing                     = "VM_INITIALIZING";
	private static final String     starting                         = "VM_STARTING";
	private static final String     running                          = "VM_RUNNING";
	private static final String     paused                           = "VM_PAUSED";
	private static final String     stopping                         = "VM_STOPPING";
	private static final String     stopped                          = "VM_STOPPED";
	private static final String     unreachable                      = "VM_UNREACHABLE";
	private static final String     error                            = "VM_ERROR";
	private static final String     suspending                       = "VM_SUSPENDING";
	private static final String     suspended                        = "VM_SUSPENDED";
	private static final String     shutting_down                    = "VM_SHUTTING_DOWN";
	private static final String     shut_down                        = "VM_SHUT_DOWN";
	private static final String     deleted                          = "VM_DELETED";
	/**
	 * Resource keys for each VM state, kept in the same order as vserverStatesKeys so the
	 * constructor can pair them by index.
	 */
	private static final String[]   vserverStates                    = { queued, initializing, starting,
	                                                                     running, paused, stopping, stopped,
	                                                                     unreachable, error, suspending,
	                                                                     suspended, shutting_down, shut_down,
	                                                                     deleted                        };
	/**
	 * Lowercase state values as returned by the instance state's getValue(); entry i must match
	 * entry i of vserverStates, for example "running" pairs with "VM_RUNNING".
	 */
	private static final String[]   vserverStatesKeys                = "queued,initializing,starting,running,paused,stopping,stopped,unreachable,error,suspending,suspended,shutting_down,shut_down,deleted"
	                                                                    .split(",");

	/**
	 * Maps a state value to its resource key so getVserverConfiguration can set a localized
	 * display state.
	 */
	private Map<String, String>     vserverStatesMap;
	private String                  targetName;
	private String                  targetType;
	private String                  targetGuid;
	private Map                     returnParamMap;
	private RichOutputText          targetTitle;
	private String                  targetDisplayName;
	private String                  nimbulaSite;
	private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration orchestration = null;
	private List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan> objectPlans = null;
	private List<NimbulaInstance>   nimbulaInstances                 = null;
	private String                  orchestrationName;
	/**
	 * Bound table whose selected row keys are Integer indexes into nimbulaInstances.
	 */
	private RichTable               nimbulaInstancesTableUI;
	/**
	 * Chooses which parameter names navigateToInstancePage sends; stays false unless a non-null
	 * value is passed in.
	 */
	private Boolean                 isAdminContext                   = false;
	private String                  jnlpFileName;
	/**
	 * Set in readOrchestrationConfig's finally block, so the configuration is read at most once
	 * per bean even when the read fails; later setter calls do not reload.
	 */
	private boolean                 orchConfigRead                   = false;
	private List<Shape>                        shapes;
	/**
	 * Filled by regionPreTask from the repository check for the current nimbulaSite.
	 */
	private boolean			exalogicFlag;

	/**
	 * Builds the state lookup by pairing the two parallel arrays, so adding a state needs an entry
	 * in both at the same position.
	 */
	public OrchestrationVMInstancesViewBean()
	{
		targetTitle = new RichOutputText();
		nimbulaInstances = new ArrayList<NimbulaInstance>();
		vserverStatesMap = new HashMap<String, String>();
		for (int i = 0; i < ((vserverStates.length)); i++)
		{
			vserverStatesMap.put(vserverStatesKeys[i], vserverStates[i]);
		}
	}
	
	/**
	 * Order matters here: setTargetName and setTargetType are what set nimbulaSite (through
	 * readOrchestrationConfig or directly), so the Exalogic check that follows sees the site only
	 * after they ran. On the first call targetType is still null inside setTargetName, so it is
	 * setTargetType that loads the configuration.
	 */
	public void regionPreTask(String targetName,String targetType,
			Map returnParamsMap, Boolean isAdminContext)
			{
		setIsAdminContext(isAdminContext);
		setTargetName(targetName);
		setTargetType(targetType);
		setReturnParamMap(returnParamsMap);
		try {
			// Any failure is only logged, leaving exalogicFlag at its previous value (false for a
			// new bean).
			exalogicFlag = SdkViTargetUtil.isManagedByExalogic(EMExecutionContext.getExecutionContext().getConnection(),nimbulaSite);
		} catch (Exception e) {
			logger.severe("Initialize Orchestration VM instance members info error!", e);
		}
	}
	
	/**
	 * Clears the table selection and adds the table as a partial target so it is re-rendered
	 * without selected rows; does nothing if no table is bound.
	 */
	public void finalizer(){
	   if(nimbulaInstancesTableUI != null)
	   {
		   nimbulaInstancesTableUI.getSelectedRowKeys().clear();
		   AdfFacesContext.getCurrentInstance().addPartialTarget(nimbulaInstancesTableUI);
	   }
	}

	/**
	 * When the argument is null the name is taken from the inter-page parameters under
	 * "targetName". The display name and the one-time configuration load happen only while
	 * targetDisplayName is still null, so later calls only update the stored name and
	 * orchestration name.
	 */
	public void setTargetName(String targetName)
	{
		this.targetName = targetName;
		if (null == targetName)
		{
			InterPageMessageBean ipmBean = (InterPageMessageBean) InterPageMessageBean
					.getCurrentInstance();
			Map params = ipmBean.getParams();
			this.targetName = (params != null) ? (String) (params)
					.get("targetName") : null;
			targetName = this.targetName;
		}
		if (targetName != null)
		{
			// Keeps the text from the first '/' onward, slash included, for example "siteA/orch1"
			// gives "/orch1"; the name is expected to contain a '/'.
			setOrchestrationName(targetName.substring((targetName.indexOf('/'))));
		}
		if (null == targetDisplayName)
		{
			try
			{
				targetDisplayName = Util.getTargetDisplayName(targetName,
				    ORACLE_NIMBULA_ORCHESTRATION);
				// An empty or missing display name falls back to the raw target name.
				if (targetDisplayName == null
				    || targetDisplayName.length() < 1)
				{
					targetDisplayName = targetName;
				}
				// Unlike setTargetType, this path first checks that preferred credentials exist
				// for the site before loading instances.
				if (targetName != null && targetType != null
				    && !orchConfigRead)
				{
					setNimbulaSite(Utils.getNimbulaSiteName(targetName, targetType));
					EMCredentialInfo emCredInfo = ViServiceUtil
					    .getPreferredCredentialInfo(getNimbulaSite(),
					        "oracle_nimbula_site",
					        ResourceManager.Type.Nimbula);
					if (emCredInfo == null)
					{
						String message = Utils
						    .getResourceString("NIMBULA_SITE_PREF_CRED_NOTSET");
						AdfUtil.showMessageDialog(
						    AdfUtil.MESSAGE_TYPE.ERROR, message,
						    message, true,
						    "emT:inlineMsgParentLayout");
						// Returning here skips setting targetTitle, so the title is left unset
						// when credentials are missing; orchConfigRead also stays false, so a
						// later setTargetType call can still load.
						return;
					}
					readOrchestrationConfig();
				}
			} catch (SQLException e)
			{
				logger.severe("Error getting the display name for target "
				    + targetName, e);
				logger
				    .fine("Setting targetDisplayName to targetName");
				targetDisplayName = targetName;
			} catch (Exception ex)
			{
				logger.severe("Error setting the targetName "
				    + targetName, ex);
			}
			targetTitle.setValue(targetDisplayName);
		}
	}

	public String getTargetName()
	{
		return targetName;
	}

	/**
	 * Triggers the one-time configuration load when the name is already known, which is the case
	 * when regionPreTask calls it after setTargetName.
	 */
	public void setTargetType(String targetType)
	{
		this.targetType = targetType;
		if (targetType != null && targetName != null && !orchConfigRead)
		{
			try
			{
				setNimbulaSite(Utils.getNimbulaSiteName(targetName,
				    targetType));
				readOrchestrationConfig();
			} catch (Exception ex)
			{
				logger.severe("Error setting the targetType "
				    + targetType, ex);
			}
		}
	}

	public String getTargetType()
	{
		return targetType;
	}

	public void setReturnParamMap(Map returnParamMap)
	{
		this.returnParamMap = returnParamMap;
	}

	public Map getReturnParamMap()
	{
		return returnParamMap;
	}

	public String doExit()
	{
		return "exit";
	}

	public void setTargetTitle(RichOutputText targetTitle)
	{
		this.targetTitle = targetTitle;
	}

	public RichOutputText getTargetTitle()
	{
		return targetTitle;
	}

	/**
	 * With a return map, copies "serviceFamily" into the inter-page parameters and navigates to
	 * the outcome stored under "returnOutcome"; without one the outcome is "exit".
	 */
	public String doOk()
	{
		String outcome = null;
		if (returnParamMap != null)
		{
			// set serviceFamily in inter page bean
			InterPageMessageBean ipmBean = (InterPageMessageBean) InterPageMessageBean
			    .getCurrentInstance();
			ipmBean.getParams().put("serviceFamily",
			    getReturnParamMap().get("serviceFamily"));
			outcome = (String) getReturnParamMap().get("returnOutcome");
		} else
		{
			outcome = doExit();
		}
		return outcome;
	}

	public String getTargetDisplayName()
	{
		return targetDisplayName;
	}

	public void setTargetGuid(String targetGuid)
	{
		this.targetGuid = targetGuid;
	}

	/**
	 * Looks the GUID up on first use and caches it; a lookup failure is logged and rethrown, and
	 * the field stays null so the next call tries again.
	 */
	public String getTargetGuid() throws SQLException
	{
		if (targetGuid == null)
		{
			try
			{
				targetGuid = Util.getTargetGuid(targetName, targetType);
			} catch (SQLException e)
			{
				logger.severe("Error getting the targetGuid for target "
				    + targetName, e);
				throw e;
			}
		}
		return targetGuid;
	}

	public void setNimbulaSite(String nimbulaSite)
	{
		this.nimbulaSite = nimbulaSite;
	}

	public String getNimbulaSite()
	{
		return nimbulaSite;
	}

	/**
	 * Appends one NimbulaInstance per associated virtual server that has a configuration row. An
	 * exception stops the loop and shows an error dialog, so instances added before the failure
	 * stay in the list.
	 */
	private void getOrchestrationConfig()
	{
		List<String> vservers = null;
		try
		{
			// get the member vserver targets
			vservers = getOrchestrationVservers();
			if (vservers != null && !vservers.isEmpty())
			{
				for (String vserver : vservers)
				{
					// create a nimbulainstance
					NimbulaInstance instance = getVserverConfiguration(vserver);
					if (instance != null)
					{
						nimbulaInstances.add(instance);
					}
				}
			}
		} catch (Exception e)
		{
			logger
			    .severe("Exception occurred while getting orchestration information!",
			        e);
			String message = Utils.getResourceString("ERROR_GET_ORCHESTRATION");
			String errorCause = Utils.getErrorMessageFromException(e);
			// Appends the underlying cause, when there is one, after " : " so the dialog shows
			// both the generic and the specific message.
			if (errorCause != null && !errorCause.isEmpty())
			{
				message += " : " + errorCause;
			}
			AdfUtil
			    .showMessageDialog(
			        AdfUtil.MESSAGE_TYPE.ERROR,
			        message,
			        message,
			        true,
			        "emT:inlineMsgParentLayout");
			return;
		}
	}

	/**
	 * Resolves the site, loads the instances and names the JNLP file after the target, e.g. target
	 * "siteA/orch1" gives "siteA/orch1.jnlp". getOrchestrationConfig handles its own errors, so
	 * this catch mainly covers the site-name lookup.
	 */
	private void readOrchestrationConfig()
	{
		try
		{
			if (targetType != null && targetName != null)
			{
				setNimbulaSite(Utils.getNimbulaSiteName(targetName,
				    targetType));
				getOrchestrationConfig();
				setJnlpFileName(targetName + ".jnlp");
			}
		} catch (Exception e)
		{
			logger
			    .severe(
			        "Error getting the orchestration configuration information for target "
			            + targetName, e);
			String message = Utils.getResourceString("ERROR_GET_ORCHESTRATION");
			AdfUtil
			    .showMessageDialog(
			        AdfUtil.MESSAGE_TYPE.ERROR,
			        message,
			        message,
			        true,
			        "emT:inlineMsgParentLayout");
			return;
		} finally
		{
			orchConfigRead = true;
		}
	}

	/**
	 * Returns the execution context's connection; callers here never close it, only their
	 * statements and result sets.
	 */
	private Connection getConnection() throws SQLException
	{
		return EMExecutionContext.getExecutionContext().getConnection();
	}

	public void setOrchestrationName(String orchestrationName)
	{
		this.orchestrationName = orchestrationName;
	}

	public String getOrchestrationName()
	{
		return orchestrationName;
	}

	public void setNimbulaInstances(List<NimbulaInstance> nimbulaInstances)
	{
		this.nimbulaInstances = nimbulaInstances;
	}

	public List<NimbulaInstance> getNimbulaInstances()
	{
		return nimbulaInstances;
	}

	/**
	 * Passes the selected VM to the parent flow under "targetName"/"targetType" normally, or
	 * "target"/"type" in admin context, together with the orchestration name and site.
	 * handleNavigation with outcome "callParent" chooses the next view, and renderResponse skips
	 * the remaining lifecycle phases so the navigation result is rendered directly.
	 */
	public void navigateToInstancePage(ActionEvent actionEvent)
	{
		String selectedTargetName = getSelectedVMName();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		String outcome = "callParent";
		paramMap.put("orchestrationName", getOrchestrationName());
		paramMap.put("nimbulaSite", getNimbulaSite());
		InterPageMessageBean ipmBean = (InterPageMessageBean) InterPageMessageBean
		    .getCurrentInstance();
		if (!isAdminContext)
		{
			// The VM name keeps its leading '/', so "siteA" + "/vm1" gives the full virtual server
			// target name "siteA/vm1".
			paramMap.put("targetName", this.nimbulaSite + selectedTargetName);
			paramMap.put("targetType",
			    "oracle_si_virtual_server");
		} else
		{
			paramMap.put("target", this.nimbulaSite + selectedTargetName);
			paramMap.put("type",
			    "oracle_si_virtual_server");
		}
		// The return map is added to paramMap, and setParams makes paramMap what the next page
		// reads.
		paramMap.put("returnParamMap", returnParamMap);
		ipmBean.setParams(paramMap);
		// Post render the response
		FacesContext facesContext = FacesContext.getCurrentInstance();
		Application app = facesContext.getApplication();
		NavigationHandler nHandler = app.getNavigationHandler();
		nHandler.handleNavigation(facesContext, null, outcome);
		facesContext.renderResponse();
	}

	/**
	 * Uses only the first selected row key; with several rows selected, the others are ignored.
	 * Returns null when nothing is selected.
	 */
	private String getSelectedVMName()
	{
		RowKeySet selectedVM = getNimbulaInstancesTableUI()
		    .getSelectedRowKeys();
		if (selectedVM.isEmpty())
		{
			return null;
		}

		Iterator selectedNimbulaInstanceTableIter = selectedVM.iterator();
		// The row key is the list index, so this depends on the table rows being in the same order
		// as nimbulaInstances.
		Integer i = (Integer) selectedNimbulaInstanceTableIter.next();
		NimbulaInstance nimbulaInstance = (getNimbulaInstances())
		    .get(i);
		return nimbulaInstance.getName();

	}

	public void setNimbulaInstancesTableUI(
	    RichTable nimbulaInstancesTableUI)
	{
		this.nimbulaInstancesTableUI = nimbulaInstancesTableUI;
	}

	public RichTable getNimbulaInstancesTableUI()
	{
		return nimbulaInstancesTableUI;
	}

	public void handleNimbulaInstanceTableSelection(SelectionEvent se)
	{
	}
	
	/**
	 * Loads the site's shapes on first call and caches them; the shape service is given a resource
	 * provider whose name is the current nimbulaSite.
	 */
	public List<Shape> getShapes()
    	{
        if (null == shapes) {
            try {
                IaaSResourceProvider rs = new IaaSResourceProvider();
                rs.setName(getNimbulaSite());
    	    	shapes = ResourceProviderService.getShapes(rs);
            }
            catch (Exception e) {
                logger.severe(
                    "Failed to get list of Shapes.", e);
                String message =
                    Utils.getResourceString("ERROR_GET_SHAPES");
                String errorCause =
                    Utils.getErrorMessageFromException(e);
                // The message ends with " : cause" when a cause is available, otherwise with a
                // period.
                if (errorCause != null && !errorCause.isEmpty())
                {
                    message += " : " + errorCause;
                } else {
                    message += ".";
                }
                AdfUtil.showMessageDialog(
                    AdfUtil.MESSAGE_TYPE.ERROR, message, message,
                    true,
                    "emT:inlineMsgParentLayout");
                // Initialize emtpy list to avoid NullPointerException in View.
                setShapes(new ArrayList<Shape>());
            }
        }
        return shapes;
    	}

    	public void setShapes(List<Shape> shapes)
   	 {
        	this.shapes = shapes;
    	}
    
    	/**
    	 * Replaces each instance's shape name with a display label when it matches a known shape,
    	 * using integer division for memory, e.g. 16384 becomes "(CPU: 4, RAM: 16GB)" with 4 CPUs.
    	 * Does nothing if either list is missing or empty.
    	 */
    	private void updateInternalAttributes()
	{
        if ((null != shapes) && (!shapes.isEmpty()) && (null != nimbulaInstances) && (!nimbulaInstances.isEmpty()))
        {
            for (NimbulaInstance ni : nimbulaInstances)
            {
                for (Shape shape : shapes)
                {
                    // After replacement the instance's shape no longer equals a plain shape name,
                    // so running this again does not relabel it.
                    if (ni.getVmConfig().getShape().equals(shape.getName()))
                    {
                        StringBuffer shpDisplayName = new StringBuffer(100);
                        shpDisplayName.append(shape.getName()).append(" (CPU: ")
                        .append(shape.getCpu()).append(", ").append("RAM: ")
                        .append((shape.getMemory().longValue())/1024)
                        .append("GB)");
                        ni.getVmConfig().setShape(shpDisplayName.toString());
                    }
                }
            }
        }
    	}
 
	/**
	 * Starts every selected VM, one request per row; an empty selection shows a confirmation-type
	 * notice and still returns "OK". Each VM shows its own success or error dialog.
	 */
	public String startVMs()
	{
		RowKeySet selectedVMs = getNimbulaInstancesTableUI()
		    .getSelectedRowKeys();
		if (selectedVMs.isEmpty())
		{
			String message = Utils.getResourceString("EMPTY_VM_NAME");
			AdfUtil
			    .showMessageDialog(
			        AdfUtil.MESSAGE_TYPE.CONFIRMATION,
			        message,
			        message,
			        true,
			        "emT:inlineMsgParentLayout");
			return "OK";
		}

		Iterator selectedNimbulaInstanceTableIter = selectedVMs
		    .iterator();
		while (selectedNimbulaInstanceTableIter.hasNext())
		{
			Integer i = (Integer) selectedNimbulaInstanceTableIter
			    .next();
			NimbulaInstance nimbulaInstance = (getNimbulaInstances())
			    .get(i);
			startVMJob(nimbulaInstance.getName());
		}
		return "OK";
	}

	/**
	 * Skips null or empty names and stops early when site credentials fail validation. The request
	 * framework context is bound to the current connection, locale and user before the request is
	 * built, and always removed in finally so it does not stay on the thread after this call.
	 */
	private void startVMJob(String vmName)
	{
		Connection conn = null;
		if (vmName == null || (vmName != null && vmName.isEmpty()))
		{
			return;
		}

		if (!validateNimbulaSiteCredentials())
		{
			return;
		}

		try
		{
			CfwContext.setContext(EMExecutionContext
			    .getExecutionContext().getConnection(),
			    EMExecutionContext.getExecutionContext()
			        .getLocale(), EMExecutionContext
			        .getExecutionContext().getEMUser());
			RequestManager reqMgr = RequestManagerFactory
			    .getInstance().getRequestManager();
			RequestAction restartVMAction = reqMgr.getRequestAction(
			    "ORACLE_NIMBULA_ORCHESTRATION_SERVICE",
			    "STARTVIRTUALMACHINE");
			// The request is raised against the orchestration target, not the VM; the VM is
			// identified only by name in the startVM call.
			CfwServiceInstance serviceInstance = new CfwServiceInstance(
			    targetName, targetType);
			serviceInstance.setTargetGuid(getTargetGuid());
			RequestContext requestContext = reqMgr.getRequestContext(
			    serviceInstance, restartVMAction);
			OrchestrationService.startVM(requestContext,
			    orchestrationName, vmName, nimbulaSite);
			String message = Utils.getResourceString("CONFIRM_START_VM");
			AdfUtil
			    .showMessageDialog(
			        AdfUtil.MESSAGE_TYPE.CONFIRMATION,
			        message,
			        message,
			        true,
			        "emT:inlineMsgParentLayout");

		} catch (Exception e)
		{
			logger
			    .severe("Failed trying to start Oracle Compute Instance!",
			        e);
			String message = Utils.getResourceString("ERROR_START_VM");
			String errorCause = Utils.getErrorMessageFromException(e);
			if (errorCause != null && !errorCause.isEmpty())
			{
				message += " : " + errorCause;
			}
			AdfUtil
			    .showMessageDialog(
			        AdfUtil.MESSAGE_TYPE.ERROR,
			        message,
			        message,
			        true,
			        "emT:inlineMsgParentLayout");
			return;
		} finally
		{
			CfwContext.removeContext();
		}
	}

	/**
	 * Same flow as startVMs, but each selected VM goes through shutdownVMJob.
	 */
	public String shutdownVMs()
	{
		RowKeySet selectedVMs = getNimbulaInstancesTableUI()
		    .getSelectedRowKeys();
		if (selectedVMs.isEmpty())
		{
			String message = Utils.getResourceString("EMPTY_VM_NAME");
			AdfUtil
			    .showMessageDialog(
			        AdfUtil.MESSAGE_TYPE.CONFIRMATION,
			        message,
			        message,
			        true,
			        "emT:inlineMsgParentLayout");
			return "OK";
		}

		Iterator selectedNimbulaInstanceTableIter = selectedVMs
		    .iterator();
		while (selectedNimbulaInstanceTableIter.hasNext())
		{
			Integer i = (Integer) selectedNimbulaInstanceTableIter
			    .next();
			NimbulaInstance nimbulaInstance = (getNimbulaInstances())
			    .get(i);
			shutdownVMJob(nimbulaInstance.getName());
		}
		return "OK";
	}

	/**
	 * Mirrors startVMJob with the shutdown action; whether the shutdown is forced is decided per
	 * VM from its current state just before the request.
	 */
	private void shutdownVMJob(String vmName)
	{
		if (vmName == null || (vmName != null && vmName.isEmpty()))
		{
			return;
		}

		if (!validateNimbulaSiteCredentials())
		{
			return;
		}

		try
		{
			CfwContext.setContext(EMExecutionContext
			    .getExecutionContext().getConnection(),
			    EMExecutionContext.getExecutionContext()
			        .getLocale(), EMExecutionContext
			        .getExecutionContext().getEMUser());
			RequestManager reqMgr = RequestManagerFactory
			    .getInstance().getRequestManager();
			RequestAction shutdownVMAction = reqMgr.getRequestAction(
			    "ORACLE_NIMBULA_ORCHESTRATION_SERVICE",
			    "SHUTDOWNVIRTUALMACHINE");
			CfwServiceInstance serviceInstance = new CfwServiceInstance(
			    targetName, targetType);
			serviceInstance.setTargetGuid(getTargetGuid());
			RequestContext requestContext = reqMgr.getRequestContext(
			    serviceInstance, shutdownVMAction);
			OrchestrationService.shutdownVM(requestContext,
			    orchestrationName, vmName, nimbulaSite,
			    isForceShutdownRequired(vmName));
			String message = Utils
			    .getResourceString("CONFIRM_SHUTDOWN_VM");
			AdfUtil
			    .showMessageDialog(
			        AdfUtil.MESSAGE_TYPE.CONFIRMATION,
			        message,
			        message,
			        true,
			        "emT:inlineMsgParentLayout");

		} catch (Exception e)
		{
			logger
			    .severe(
			        "Failed trying to shutdown Oracle Compute Instance!",
			        e);
			String message = Utils.getResourceString("ERROR_SHUTDOWN_VM");
			String errorCause = Utils.getErrorMessageFromException(e);
			if (errorCause != null && !errorCause.isEmpty())
			{
				message += " : " + errorCause;
			}
			AdfUtil
			    .showMessageDialog(
			        AdfUtil.MESSAGE_TYPE.ERROR,
			        message,
			        message,
			        true,
			        "emT:inlineMsgParentLayout");
			return;
		} finally
		{
			CfwContext.removeContext();
		}
	}

	/**
	 * Forces shutdown when the state cannot be read (null) or the VM is in a transitional or
	 * unreachable state such as QUEUED, STARTING or SHUTTING_DOWN; any other state, for example
	 * RUNNING, gets a normal shutdown.
	 */
	private boolean isForceShutdownRequired(String name)
	{
		NimbulaInstance.StateType state = getNimbulaInstanceState(name);

		if (state == null)
		{
			return true;
		} else if (state == NimbulaInstance.StateType.SHUTTING_DOWN
		    || state == NimbulaInstance.StateType.INITIALIZING
		    || state == NimbulaInstance.StateType.PREPARING
		    || state == NimbulaInstance.StateType.QUEUED
		    || state == NimbulaInstance.StateType.STARTING
		    || state == NimbulaInstance.StateType.UNREACHABLE)
		{
			return true;
		} else
		{
			return false;
		}
	}

	/**
	 * Reads the live state through the virtual server manager for this site; any exception is
	 * logged and turned into null, which the caller treats as a forced shutdown.
	 */
	private NimbulaInstance.StateType getNimbulaInstanceState(String name)
	{
		NimbulaInstance instance = null;

		try
		{
			VirtualServerManager manager = TargetManagerFactory
			    .getInstance().getVirtualServerManager();
			instance = manager.getVirtualServer(Utils
			    .getVirtualizationContext(nimbulaSite), name);
		} catch (Exception e)
		{
			logger.severe("Failed trying to get Nimbula Instance state!",
			    e);
			return null;
		}

		return instance.getState();
	}

	/**
	 * The button is enabled as soon as at least one row is selected and disabled when no table is
	 * bound; isShutdownDisabled and isDeleteDisabled use the same rule.
	 */
	public boolean isRestartDisabled()
	{
		if (getNimbulaInstancesTableUI() == null)
		{
			return true;
		}

		RowKeySet selectedVM = getNimbulaInstancesTableUI()
		    .getSelectedRowKeys();
		if (selectedVM != null && !(selectedVM != null && selectedVM.isEmpty()))
		{
			return false;
		}
		return true;
	}

	public boolean isShutdownDisabled()
	{
		if (getNimbulaInstancesTableUI() == null)
		{
			return true;
		}

		RowKeySet selectedVM = getNimbulaInstancesTableUI()
		    .getSelectedRowKeys();
		if (selectedVM != null && !(selectedVM != null && selectedVM.isEmpty()))
		{
			return false;
		}
		return true;
	}

	public boolean isDeleteDisabled()
	{
		if (getNimbulaInstancesTableUI() == null)
		{
			return true;
		}

		RowKeySet selectedVM = getNimbulaInstancesTableUI()
		    .getSelectedRowKeys();
		if (selectedVM != null && !(selectedVM != null && selectedVM.isEmpty()))
		{
			return false;
		}
		return true;
	}

	/**
	 * A null argument is ignored, keeping the current value instead of clearing it.
	 */
	public void setIsAdminContext(Boolean isAdminContext)
	{
		if (isAdminContext != null)
		{
			this.isAdminContext = isAdminContext;
		}
	}

	public Boolean getIsAdminContext()
	{
		return isAdminContext;
	}

	/**
	 * Returns false after showing an error dialog both when the site credentials are rejected and
	 * when validation itself throws; only a successful check returns true.
	 */
	private boolean validateNimbulaSiteCredentials()
	{
		try
		{
			if (!Utils.validateCredential(nimbulaSite))
			{
				String message = Utils
				    .getResourceString("INVALID_NIMBULA_SITE_CREDENTIALS");
				AdfUtil
				    .showMessageDialog(
				        AdfUtil.MESSAGE_TYPE.ERROR,
				        message,
				        message,
				        true,
				        "emT:inlineMsgParentLayout");
				return false;
			}
		} catch (ViServiceException e)
		{
			logger.severe(
			    "Error validating Oracle Compute credentials!", e);
			String message = Utils
			    .getResourceString("ERROR_VALIDATE_NIMBULA_SITE_CREDENTIALS");
			AdfUtil
			    .showMessageDialog(
			        AdfUtil.MESSAGE_TYPE.ERROR,
			        message,
			        message,
			        true,
			        "emT:inlineMsgParentLayout");
			return false;
		}

		return true;
	}

	/**
	 * Builds a display-ready instance for one virtual server from its configuration row, its
	 * monitored state and its IP list. SQL errors are logged and rethrown to
	 * getOrchestrationConfig; only the statement and result set are closed here.
	 */
	private NimbulaInstance getVserverConfiguration(String vserver)
	    throws SQLException
	{
		NimbulaInstance instance = null;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		Connection conn = null;
		try
		{
			conn = EMExecutionContext.getExecutionContext()
			    .getConnection();
			stmt = conn
			    .prepareStatement(OrchestrationVMInstancesViewBean.GET_VSERVER_TARGET_CONFIG_INFO);
			stmt.setString(1, vserver);
			rs = stmt.executeQuery();

			if (rs != null)
			{
				// If the query returns several rows, only the last row builds the instance that is
				// returned; with no rows the result is null, and getOrchestrationConfig then skips
				// it.
				while (rs.next())
				{
				    StringBuffer shpDisplayName = new StringBuffer(100);
				    String shapeName = rs.getString(3);
				    // Builds the shape label from the CPU count and memory in MB divided by 1024
				    // as an integer, e.g. shape "s1", 2 CPUs and 7680.0 MB give "s1 (CPU: 2, RAM:
				    // 7GB)".
				    shpDisplayName.append(shapeName)
                                        .append(" (CPU: ")
                                        .append(Integer.toString(rs.getInt(1)))
                                        .append(", ").append("RAM: ")
                                        .append(Integer.toString(new Double(rs.getDouble(2)).intValue()/1024))
                                        .append("GB)");
					// Takes the label (column 4), the built shape label and the image (column 8);
					// every other hardware value is left unset.
					HardwareConfiguration hc = new HardwareConfiguration(
					    rs.getString(4),
					    shpDisplayName.toString(),
					    rs.getString(8),
					    null,
					    false,
					    false,
					    null,
					    null,
					    null,
					    null,
					    null,
					    null,
					    null,
					    null,
					    null,
					    null,
					    null,
					    null);
					// The VM is named from the first '/' onward, so "siteA/vm1" becomes "/vm1",
					// which navigateToInstancePage and launchVnc prefix with the site again.
					VMInstanceConfiguration vmInstance = new VMInstanceConfiguration(
					    vserver.substring((vserver
					        .indexOf('/'))),
					    hc);

					// Passes the image (column 8), IP address (column 7), the state from a
					// separate query and the VNC URL (column 6) by position; quota and storage are
					// read by the query but not used here.
					instance = new NimbulaInstance(
					    vmInstance,
					    null,
					    null,
					    null,
					    nimbulaSite,
					    null,
					    rs.getString(8),
					    null,
					    rs.getString(7),
					    null,
					    this.getVserverState(vserver),
					    rs.getString(6),
					    null,
					    null,
					    null);
					// Looks up the resource key for the state value, e.g. "stopped" gives
					// "VM_STOPPED", then loads its localized text.
					instance
					    .setDisplayState(Utils
					        .getResourceString(vserverStatesMap
					            .get(instance
					                .getState()
					                .getValue())));
					List<String> ips = this
					    .getIPAddresses(vserver);
					if (ips != null && !ips.isEmpty())
					{
						instance.setIpAddresses(ips);
						// With more than one address the short display value gets a "..." suffix
						// to show that more exist.
						if (ips.size() > 1)
						{
							instance.setDisplayIPAddress((instance
							    .getIpAddress())
							    + "...");
						} else
						{
							instance.setDisplayIPAddress(instance
							    .getIpAddress());
						}

						// Joins every address with ", ", for example [a, b] gives "a, b", for the
						// full list display.
						StringBuffer ipsBuffer = new StringBuffer();
						for (int i = 0; i < ips.size(); i++)
						{
							ipsBuffer.append(ips.get(i));
							if ((i + 1) < ips.size())
							{
								ipsBuffer
								    .append(", ");
							}
						}
						if (ipsBuffer.length() > 0)
						{
							instance
							    .setDisplayIPList(ipsBuffer
							        .toString());
							ipsBuffer.setLength(0);
						}
					}
				}
			}
		} catch (SQLException sqe)
		{
			logger
			    .severe(
			        "Failed to get Oracle Compute Instance '"
			            + vserver
			            + "' configuration information",
			        sqe);
			throw sqe;
		} finally
		{
			JDBCUtil.close(stmt, rs);
		}
		return instance;
	}

	/**
	 * When several rows come back the last one wins. A missing or empty value becomes UNREACHABLE;
	 * otherwise the text is converted with fromValue.
	 */
	private NimbulaInstance.StateType getVserverState(String vserver) throws SQLException
	{
		String state = null;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		Connection conn = null;
		try
		{
			conn = EMExecutionContext.getExecutionContext()
			    .getConnection();
			stmt = conn
			    .prepareStatement(OrchestrationVMInstancesViewBean.GET_VSERVER_TARGET_STATE);
			stmt.setString(1, vserver);
			rs = stmt.executeQuery();

			if (rs != null)
			{
				while (rs.next())
				{
					state = rs.getString(1);
				}
			}
		} catch (SQLException sqe)
		{
			logger
			    .severe(
			        "Failed to get Oracle Compute Instance '"
			            + vserver + "' state information",
			        sqe);
			throw sqe;
		} finally
		{
			JDBCUtil.close(stmt, rs);
		}
		if (state == null || (state != null && state.isEmpty()))
		{
			return NimbulaInstance.StateType.UNREACHABLE;
		} else
		{
			return NimbulaInstance.StateType.fromValue(state);
		}
	}

	/**
	 * Returns the names of all virtual servers associated with this orchestration, or an empty
	 * list when there are none; SQL errors are logged and rethrown.
	 */
	private List<String> getOrchestrationVservers() throws SQLException
	{
		List<String> vservers = new ArrayList<String>();
		ResultSet rs = null;
		PreparedStatement stmt = null;
		Connection conn = null;
		try
		{
			conn = EMExecutionContext.getExecutionContext()
			    .getConnection();
			stmt = conn
			    .prepareStatement(OrchestrationVMInstancesViewBean.GET_ORCHESTRATION_ASSOC_VSERVERS);
			stmt.setString(1, targetName);
			rs = stmt.executeQuery();

			if (rs != null)
			{
				while (rs.next())
				{
					vservers.add(rs.getString(1));
				}
			}
		} catch (SQLException sqe)
		{
			logger
			    .severe(
			        "Failed to get the list of Oracle Compute Instances for Orchestration '"
			            + targetName, sqe);
			throw sqe;
		} finally
		{
			JDBCUtil.close(stmt, rs);
		}
		return vservers;
	}

	/**
	 * Collects every recorded IP address for one virtual server in query order; an empty list
	 * means none were found.
	 */
	private List<String> getIPAddresses(String vserver)
	    throws SQLException
	{
		ResultSet rs = null;
		PreparedStatement stmt = null;
		Connection conn = null;
		List<String> ips = new ArrayList<String>();
		try
		{
			conn = EMExecutionContext.getExecutionContext()
			    .getConnection();
			stmt = conn
			    .prepareStatement(OrchestrationVMInstancesViewBean.GET_IPS_FOR_INSTANCE);
			stmt.setString(1, vserver);
			rs = stmt.executeQuery();

			if (rs != null)
			{
				while (rs.next())
				{
					ips.add(rs.getString(1));
				}
			}
		} catch (SQLException sqe)
		{
			logger
			    .severe(
			        "Failed to get the list of IP addresses for the Oracle Compute Instance '"
			            + vserver, sqe);
			throw sqe;
		} finally
		{
			JDBCUtil.close(stmt, rs);
		}
		return ips;
	}

	public void setJnlpFileName(String jnlpFileName)
	{
		this.jnlpFileName = jnlpFileName;
	}

	public String getJnlpFileName()
	{
		return jnlpFileName;
	}

	/**
	 * Writes the VNC launch file for the first selected VM to the given stream. The site target
	 * supplies the endpoint URL and the VM target supplies its instance ID; both are read as
	 * target properties. The site's preferred credentials are used to fetch the "instancevnc"
	 * resource. Any exception along the way is logged as a warning and its localized message is
	 * shown in a dialog.
	 */
	public void launchVnc(FacesContext facesContext, OutputStream out)
	{
		try
		{
			// The VM name keeps its leading '/', so concatenating the site name rebuilds the full
			// virtual server target name.
			String selectedTargetName = this.nimbulaSite
			    + getSelectedVMName();
			if (null != selectedTargetName
			    && !selectedTargetName.equals("")
			    && null != this.nimbulaSite
			    && !this.nimbulaSite.equals(""))
			{
				TargetManager targetManager = ((TargetManager) TargetManager
				    .getInstance());
				TargetInstance siteInst = null, vserverInst = null;
				String currentEndpointUrl = null, instanceId = null;
				siteInst = targetManager.getTargetInstance(
				    this.nimbulaSite,
				    "oracle_nimbula_site");
				vserverInst = targetManager.getTargetInstance(
				    selectedTargetName,
				    "oracle_si_virtual_server");
				if (null != siteInst && null != vserverInst)
				{
					currentEndpointUrl = siteInst
					    .getProperty("NimbulaEndpointUrl");
					instanceId = vserverInst
					    .getProperty("NimbulaID");
				}

				EMCredentialInfo credInfo = ViServiceUtil
				    .getPreferredCredentialInfo(nimbulaSite,
				        "oracle_nimbula_site",
				        ResourceManager.Type.Nimbula);
				ViCredential viCred = null;
				if (credInfo != null)
				{
					viCred = ViServiceUtil.getCredentialsFromGuid(
					    nimbulaSite,
					    "oracle_nimbula_site",
					    credInfo.getCredentialGuid());
				}

				ResourceManager.Credential credential = new ResourceManager.Credential(
				    viCred.getUserName(), viCred.getPassword());

				ResourceManager rm = ResourceManager
				    .getResourceManager(ResourceManager.Type.Nimbula, null, URI
				        .create(currentEndpointUrl),
				        ResourceManager.Context.OMS);
				String jnlpFile = rm.getResourceContent(
				    "instancevnc", instanceId, credential);

				// The writer is flushed but not closed, leaving the stream open for its caller to
				// manage.
				OutputStreamWriter w = new OutputStreamWriter(out,
				    "UTF-8");
				w.write(jnlpFile);
				w.flush();
			}
		} catch (Exception e)
		{
			logger.warning("Error launching VNC Console", e);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e
			    .getLocalizedMessage(), e.getLocalizedMessage(),
			    true, "emT:inlineMsgParentLayout");
		}
	}

	public void setExalogicFlag(boolean exalogicFlag) {
		this.exalogicFlag = exalogicFlag;
	}

	public boolean isExalogicFlag() {
		return exalogicFlag;
	}
	
	

}
