/*
 * Supplies the data for a server details page: target identity, service type, an action menu for
 * the one server, a chargeback date range and the metric names its charts use. Callers set
 * vmTarget_Name and vmTarget_Type, and optionally serviceType, before initializeData runs, because
 * every lookup there is keyed on them. initializeData also decides whether the chargeback task
 * flow id is filled in. It then publishes the server's parameters into the view-scope keyAttrs map
 * for other regions of the page.
 */
package oracle.sysman.ssa.console.ui.home;

import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.service.SSAHomeDataStore;
import oracle.sysman.ssa.console.service.SSAServerDetails;
import oracle.sysman.ssa.console.service.SSAServerDetailsDataStore;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.ui.breadcrumb.SSABreadCrumbHelper;
import oracle.sysman.ssa.console.ui.menu.SSAActionMenu;
import oracle.sysman.ssa.console.ui.menu.SSAMenuItem;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAServerDetailsModelBean extends EMObject
{
  /**
   * Task flow shown for chargeback; its id is only exposed when the add-on check passes.
   */
  private String chargeBackTaskFlowId = "/WEB-INF/sdkInternal/cat/regions/consumer-charge-task-flow.xml#consumer-charge-task-flow";

  private String vmTarget_Name;
  private String vmTarget_Type;
  private String vmTarget_Guid;
  private String serviceType;
  private String consumerName;
  private Date cbaStartDate;
  private Date cbaEndDate;
  /**
   * Starts as an empty details object and is replaced in initializeData, so
   * getCalculatedServerName reads loaded details only after that call.
   */
  private SSAServerDetails serverDetails = new SSAServerDetails();
  private SSAActionMenu m_actionMenus;
  private String outcomeToNavigate;
  private String pageId;
  /**
   * Set as a side effect of checkForCATAddOn; it stays false until initializeData has run that
   * check.
   */
  private boolean catAddonInstalled = false;
  private final static Logger logger = Logger.getLogger(SSAServerDetailsModelBean.class);
  private String chargebackTaskFlow;

  public SSAServerDetailsModelBean()
  {
  }

  public void initializeData()
  {
    this.consumerName = EMExecutionContext.getExecutionContext().getEMUser();
    serverDetails = SSAServerDetailsDataStore.getserverDetails(vmTarget_Name);

    // An explicitly set serviceType is kept; only a null one is looked up from the target name and
    // type.
    if (serviceType == null)
    {
      this.serviceType = SSAHomeDataStore.getServiceTypeByRequestingApplication(vmTarget_Name, vmTarget_Type);
    }
    this.chargebackTaskFlow = getChargeTrendTaskFlowId();

    // The server target's GUID and a one-element target list feed both keyAttrs and the action
    // menu renderer.
    SSATarget gvm = SSAHomeDataStore.getTargetByNameAndType(vmTarget_Name, vmTarget_Type);
    vmTarget_Guid = gvm.getTargetGuid();
    m_actionMenus = new SSAActionMenu();
    List<SSATarget> targets = new ArrayList<SSATarget>();
    targets.add(gvm);
    m_actionMenus.ssaMenuRenderer(targets);
    String startDate = null;
    startDate = serverDetails.getCbaStartDate();
    // Start and end strings are parsed as GMT. A parse failure is rethrown as EMSystemException,
    // which ends initializeData before keyAttrs is filled.
    if (startDate != null && startDate.length() != 0)
    {
      try
      {
        java.util.Date date =   SSAServiceHelper.getDateFromString(startDate,TimeZone.getTimeZone("GMT"));    
        cbaStartDate = new Date(date.getTime());
      }
      catch (Exception pe)
      {
        throw new EMSystemException(MessageType.ERROR, null, null, pe);
      } 
    }
    String endDate = null;
    endDate = serverDetails.getCbaEndDate();
    if (endDate != null && endDate.length() != 0)
    {
        
      try
      {
        java.util.Date date =   SSAServiceHelper.getDateFromString(endDate,TimeZone.getTimeZone("GMT"));    
        cbaEndDate = new Date(date.getTime());
      }
      catch (Exception pe)
      {
        throw new EMSystemException(MessageType.ERROR, null, null, pe);
      }
    }
    // Defaults apply only when the end date is null: the end becomes now in GMT, and if the start
    // is also null it becomes one week earlier. An empty end string skips both parsing and these
    // defaults, leaving cbaEndDate as it was.
    if (endDate == null)
    {
      java.util.Calendar cal = java.util.Calendar.getInstance(SSAModelUtil.getGMT(), SSAModelUtil.getLocale());
      cbaEndDate = new Date(cal.getTimeInMillis());
      cal.add(Calendar.WEEK_OF_YEAR, -1);
      if (startDate == null)
      {
        cbaStartDate = new Date(cal.getTimeInMillis());
      }
    }

    AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
    // keyAttrs must already exist in view scope; the server's parameters are merged into it,
    // overwriting entries with the same keys.
    Map keyAttrs = (Map) adfContext.getViewScope().get("keyAttrs");
    HashMap<String, Object> parameters = new HashMap<String, Object>();
    SSABreadCrumbHelper sch = new SSABreadCrumbHelper();
    // The helper's map is the base and must hold a pageId entry, since pageId is read from it
    // below; the puts that follow override any helper values with the same keys.
    parameters = sch.getParamMap(vmTarget_Name, vmTarget_Type, serviceType);
    parameters.put("vmCalculated_Server_Name", getCalculatedServerName());
    parameters.put("vmTarget_Name", vmTarget_Name);
    parameters.put("vmTarget_Type", vmTarget_Type);
    parameters.put("vmTarget_Guid", vmTarget_Guid);
    parameters.put("serviceType", this.serviceType);
    setPageId(parameters.get("pageId").toString());
    keyAttrs.putAll(parameters);
  }

  public void setVmTarget_Name(String vmTarget_Name)
  {
    this.vmTarget_Name = vmTarget_Name;
  }

  public String getVmTarget_Name()
  {
    return vmTarget_Name;
  }

  public void setVmTarget_Type(String vmTarget_Type)
  {
    this.vmTarget_Type = vmTarget_Type;
  }

  public String getVmTarget_Type()
  {
    return vmTarget_Type;
  }

  public void setServiceType(String serviceType)
  {
    this.serviceType = serviceType;
  }

  public String getServiceType()
  {
    return serviceType;
  }

  /**
   * Yields an empty string when the add-on is missing or unlicensed, or when the id cannot be
   * parsed into a TaskFlowId; otherwise it yields the parsed id in string form.
   */
  private String getChargeTrendTaskFlowId()
  {

    if (!checkForCATAddOn())
    {
      return "";
    }
    TaskFlowId taskflow = TaskFlowId.parse(this.chargeBackTaskFlowId);

    if (taskflow != null)
    {
      return taskflow.toString();
    }
    else
      return "";
  }

  /**
   * Both installation and license must hold for a true result. An SQLException is logged and the
   * field keeps its earlier value, which is false on first use.
   */
  private boolean checkForCATAddOn()
  {

    try
    {
      this.catAddonInstalled = SSAServiceHelper.isCATAddOnInstalled(EMExecutionContext.getExecutionContext()
          .getConnection());

      if (this.catAddonInstalled)
      {
        this.catAddonInstalled = SSAModelUtil.isLicensed();
      }
    }
    catch (SQLException ex)
    {
        logger.severe("Exception occurred while checkForCATAddOn", ex);
    }
    return this.catAddonInstalled;
  }

  public String getConsumerName()
  {
    return consumerName;
  }

  public Date getCbaStartDate()
  {
    return cbaStartDate;
  }

  public Date getCbaEndDate()
  {
    return cbaEndDate;
  }

  public void setCbaStartDate(Date cbaStartDate)
  {
    this.cbaStartDate = cbaStartDate;
  }

  public void setCbaEndDate(Date cbaEndDate)
  {
    this.cbaEndDate = cbaEndDate;
  }

  /**
   * Metric and column names used by the utilization charts; network and disk share the
   * total_throughput column.
   */
  public String getCpuUtilMetricName()
  {
    return "OVMGuest_Load";
  }

  public String getCpuUtilColName()
  {
    return "guest_physcpuutil";
  }

  public String getNetUtilMetricName()
  {
    return "OVMGuest_NetworkActivity_Summary";
  }

  public String getDiskUtilMetricName()
  {
    return "OVMGuest_DiskActivity_Summary";
  }

  public String getNetUtilColName()
  {
    return "total_throughput";
  }

  public String getDiskUtilColName()
  {
    return "total_throughput";
  }

  public String getDefaultVisibleTimePeriod()
  {
    return "3600000";

  }

  public String getRefreshInterval()
  {
    return "300000";

  }

  public String getTrueString()
  {
    return "true";
  }

  public void setActionMenus(SSAActionMenu m_actionMenus)
  {
    this.m_actionMenus = m_actionMenus;
  }

  public SSAActionMenu getActionMenus()
  {
    return m_actionMenus;
  }

  public void setOutcomeToNavigate(String outcomeToNavigate)
  {
    this.outcomeToNavigate = outcomeToNavigate;
  }

  public String getOutcomeToNavigate()
  {
    return outcomeToNavigate;
  }

  /**
   * Relies on initializeData having built the action menu; until then getActionMenus returns null.
   */
  public List<SSAMenuItem> getssaActionMenu()
  {
    return getActionMenus().getMenuItems();
  }

  public void setVmTarget_Guid(String vmTarget_Guid)
  {
    this.vmTarget_Guid = vmTarget_Guid;
  }

  public String getVmTarget_Guid()
  {
    return vmTarget_Guid;
  }

  public void setPageId(String pageId)
  {
    this.pageId = pageId;
  }

  public String getPageId()
  {
    return pageId;
  }

  /**
   * Prefers the host name and falls back to the target name when SSAModelUtil.isEmpty reports the
   * host name as empty.
   */
  public String getCalculatedServerName()
  {
    if (SSAModelUtil.isEmpty(serverDetails.getHostName()))
    {
      return serverDetails.getTarget_name();
    }
    return serverDetails.getHostName();
  }

  public boolean isCatAddonInstalled()
  {
    return catAddonInstalled;
  }

  public String getChargebackTaskFlow()
  {
    return chargebackTaskFlow;
  }
}
