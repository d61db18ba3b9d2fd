/*
 * Holds view state for the server details page: the target's name, type and GUID, the service
 * type, chargeback dates, the action menu and the navigation outcome. The page and
 * SSAServerDetailsViewBean fill these through the setters. Other getters return fixed metric
 * names, column names and chart settings for the utilization views. checkForCATAddOn asks the
 * execution context's connection and the license check whether chargeback applies, and caches the
 * answer in catAddonInstalled.
 */
package oracle.sysman.ssa.console.ui.home;

import java.sql.Date;
import java.sql.SQLException;
import java.util.List;

import oracle.adf.controller.TaskFlowId;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.service.SSAServerDetails;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.ui.menu.SSAActionMenu;
import oracle.sysman.ssa.console.ui.menu.SSAMenuItem;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAServerDetailsModelBean extends EMObject
{
	// Taskflow id for rendering the chargeback trend taskflow in a CAT addon based environment.
	private String chargeBackTaskFlowId = "/WEB-INF/sdkInternal/cat/regions/consumer-charge-task-flow.xml#consumer-charge-task-flow";
	private String vmTarget_Name;
	private String vmTarget_Type;
	private String vmTarget_Guid;
	private String serviceType;
	private String consumerName;
	private Date cbaStartDate;
	private Date cbaEndDate;
	/**
	 * No method here assigns it after construction; getCalculatedServerName reads from it.
	 */
	private SSAServerDetails serverDetails = new SSAServerDetails();
	private SSAActionMenu m_actionMenus;
	private String outcomeToNavigate;
	private String pageId;
	/**
	 * Result of the last checkForCATAddOn call; it is false until that call runs and stays
	 * unchanged when the database check throws.
	 */
	private boolean catAddonInstalled = false;

	private final static Logger logger = Logger.getLogger(SSAServerDetailsModelBean.class);

	private String chargebackTaskFlow;

	public void initializeData()
	{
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
	 * Returns the parsed chargeback task flow id as a string, or an empty string when the add-on
	 * is absent or unlicensed or when parse returns null.
	 */
	private String getChargeTrendTaskFlowId() 
	{
	 
		if (!checkForCATAddOn()) {
			return "";
		}
		    
		TaskFlowId taskflow = TaskFlowId.parse(chargeBackTaskFlowId);
		if (taskflow != null) {
			return taskflow.toString();
		}
		return "";
	}

	/**
	 * Both conditions must hold: the database must report the add-on installed, and
	 * SSAModelUtil.isLicensed must return true. On SQLException the error is logged and the
	 * previously cached value is returned.
	 */
	private boolean checkForCATAddOn()
	{
		try {
			// Overwrites the cached flag on every call, so the flag follows the current
			// connection's answer.
			catAddonInstalled = SSAServiceHelper.isCATAddOnInstalled(EMExecutionContext.getExecutionContext().getConnection());
			if (catAddonInstalled) {
				catAddonInstalled = SSAModelUtil.isLicensed();
			}
		} catch (SQLException ex) {
			logger.severe("Exception occurred while checkForCATAddOn", ex);
		}
		return catAddonInstalled;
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
		
	public String getNetUtilColName() {
		return "total_throughput";
	}
        
        public String getDiskUtilColName() {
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
	 * Requires setActionMenus to have supplied a menu first; the items come straight from it.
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
	 * Returns the host name if it is not empty, otherwise the target name, both read from
	 * serverDetails.
	 */
	public String getCalculatedServerName()
	{
		if(SSAModelUtil.isEmpty(serverDetails.getHostName()))
		 {
			 return serverDetails.getTarget_name();
		 }
		 else
		 {
			 return serverDetails.getHostName();
		 }
	}

	/**
	 * Reports the cached flag only; it does not rerun the check.
	 */
	public boolean isCatAddonInstalled()
	{
		return catAddonInstalled;
	}
	public String getChargebackTaskFlow(){
		return chargebackTaskFlow;
	}
}
