/*
 * Backs a home page that reports, per site, how many JCS instances are in each status, plus
 * whether the user holds a view privilege on the NIMBULA_INFRASTRUCTURE family. initializeData
 * runs first: it resolves the privilege and loads the site map that populateGraphData later looks
 * sites up in, so populateGraphData must not be called before it. Each populateGraphData call
 * fetches the instance list for one site, tallies statuses from the returned JSON, and rebuilds
 * two parallel lists of pie-chart rows and colors. Failures are reported through m_instancesError
 * rather than thrown.
 */
package oracle.sysman.emas.mwc.epc.uimodel;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.awt.Color;
import java.io.InputStream;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.servicefamily.ServiceFamilyManager;
import oracle.sysman.emInternalSDK.cfw.core.servicefamily.ServiceFamilyManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.pojo.util.SDKUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.GraphConstants;

public class FamilyHomeModel extends EMObject
{
	// Variables
	private static Logger s_log = Logger.getLogger(FamilyHomeModel.class);
	/**
	 * One color per counted status; each is added to the pie color list in the same order as its
	 * data row.
	 */
	private static Color COLOR_RUNNING = GraphConstants.STATE_COLOR_UP; 
	private static Color COLOR_IN_PROGRESS = GraphConstants.WARNING_THRESHOLD_COLOR; 
	private static Color COLOR_TERMINATING = GraphConstants.STATE_COLOR_DOWN;
	private static Color COLOR_MAINTENANCE = GraphConstants.STATE_COLOR_BLACKOUT;
	private String m_site;
	private boolean m_hasNimbulaInfraPriv;
	private Integer m_numJcsInstances;
	private Integer m_numVcpus;
	private Double m_memory;
	private Double m_storage;
	/**
	 * Each row is {series label, localized status text, count}; stays null until populateGraphData
	 * runs.
	 */
	private List<Object[]> m_serviceStatusData;
	/**
	 * Parallel to m_serviceStatusData: the color at index i belongs to the row at index i.
	 */
	private List<Color> m_serviceStatusPieColors;
	private List<String> m_sites;
	/**
	 * Keyed by site name; the keys become m_sites, and populateGraphData looks sites up here.
	 */
	private Map<String,SiteInfo> m_siteInfos;
	/**
	 * Null when the last fetch succeeded; otherwise holds the message to show instead of the
	 * chart.
	 */
	private String m_instancesError;
	
	public String getSite() 
	{
		return m_site;
	}
	
	public void setSite(String site) 
	{
		m_site = site;
	}
	
	public boolean getHasNimbulaInfraPriv()
	{
		return m_hasNimbulaInfraPriv;
	}
	
	public Integer getNumJcsInstances() 
	{
		return m_numJcsInstances;
	}
	
	public Integer getNumVcpus() 
	{
		return m_numVcpus;
	}
	
	public Double getMemory() 
	{
		return m_memory;
	}
	
	public Double getStorage() 
	{
		return m_storage;
	}
	
	public List<Object[]> getServiceStatusData()
	{
		return m_serviceStatusData;
	}
	
	public List<Color> getServiceStatusPieColors()
	{
		return m_serviceStatusPieColors;
	}
	
	public List<String> getSites()
	{
		return m_sites;
	}
	
	public Map<String,SiteInfo> getSiteInfos()
	{
		return m_siteInfos;
	}

	
	
	public String getInstancesError() 
	{
		return m_instancesError;
	}
	
	// Constructor
	public FamilyHomeModel()
	{
		// Empty 
	}
	
	public void reset()
	{
		// Empty
	}
	
	// Model Initialization
	@PostConstruct
	public void initializeData()
	{
		// Defaults are set before the privilege check so a failed check leaves the privilege
		// false.
		super.initializeData();
		
		// Initialize values
		m_hasNimbulaInfraPriv = false;
		m_sites = new ArrayList<String>();
		m_instancesError = null;
		m_numJcsInstances =  0;
		m_memory = 0.0;
		m_storage = 0.0;
		m_numVcpus = 0;
		
		// Check for NIMBULA_INFRASTRUCTURE privilege
		try
		{
			// CfwContext is set from the current execution context because the family manager
			// reads it from there.
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			CfwContext.setContext(conn, EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
			ServiceFamilyManager familyMgr = ServiceFamilyManagerFactory.getFactoryInstance().getServiceFamilyManager(CfwContext.getContext());
			// Any exception here is only logged at fine level, so the page still loads without the
			// privilege.
			m_hasNimbulaInfraPriv = familyMgr.checkPrivilegeOnFamily("NIMBULA_INFRASTRUCTURE", "VIEW_CFW_SVC_FAMILY");
			
		}
		catch(Exception e)
		{
            if (s_log.isFineEnabled()) 
                s_log.fine("Error checking for NIMBULA_INFRASTRUCTURE privilege", e);			
		}
		finally
		{
			// Runs on success and failure alike, so the context set above never outlives this
			// check.
			CfwContext.removeContext();
		}
		
		// Get the sites
		m_siteInfos = Utils.getSiteInfos(this.getConnection());
		// Copies the map's keys, so m_sites holds the same site names, in the map's iteration
		// order.
		m_sites.addAll(m_siteInfos.keySet());								
	}		

	
	// Populate graph data based on site specified
	public void populateGraphData(String site)
	{
		// Status labels and error messages come from this bundle in the client's locale.
		ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.epc.ui.MwcEpcUiMsg", NLSUtil.getClientLocale());	
		
		// Clear previous values to be calculated below
		m_instancesError = null;
		// vCPUs, memory and storage are only zeroed here and never filled, so they read as zero
		// after each call.
		m_numJcsInstances =  0;
		m_numVcpus = 0;
		m_memory = 0.0;
		m_storage = 0.0;
		m_serviceStatusPieColors = new ArrayList<Color>();
		m_serviceStatusData = new ArrayList<Object[]>();
		
		// An unknown site, or one whose user name was flagged bad, leaves the cleared values and
		// empty lists with no error set.
		SiteInfo siteInfo = m_siteInfos.get(site);

		if (siteInfo != null && SDKUtil.isEmpty(siteInfo.getBadSiteUserNameMsg()))
		{
			InputStream inputStream = null;		
			try
			{
				// ----------------------------------------------------
				// Get the JCS instances
				// ----------------------------------------------------

				String userName = siteInfo.getUserName();
				String password = siteInfo.getPassword();
				String identityDomain = siteInfo.getIdentityDomain();
				
				// Construct the URL to fetch the instances
				String smInstancesUrl = siteInfo.getServiceManagerUrl() + "/jaas/api/v1.1/instances/" + identityDomain;
				// Utils.getInputStream reports failure by appending to this buffer; a non-empty
				// buffer means the stream is not parsed.
				StringBuffer errMsg = new StringBuffer();
				
				// Get the instances
				inputStream = Utils.getInputStream(smInstancesUrl, userName, password, identityDomain, errMsg);				
				if (errMsg.length() > 0)
				{
					m_instancesError = errMsg.toString();
				}
				else
				{
					// Get the JSON from InputStream
					ObjectMapper mapper = new ObjectMapper();
					JsonFactory factory = mapper.getJsonFactory();
					JsonParser jp = factory.createJsonParser(inputStream);
					
					JsonNode rootNode = mapper.readTree(jp);
					// The response is expected to carry an array under "services", each element
					// having a "status" field.
					JsonNode servicesNode = rootNode.get("services");
									
					// Iterate through each instance
					int runningCount = 0;
					int inProgressCount = 0;
					int terminatingCount = 0;
					int maintenanceCount = 0;
					// Statuses matching none of the four constants are skipped and not counted in
					// the total.
					for (int i = 0; i < servicesNode.size(); i++)
					{
						JsonNode serviceNode = servicesNode.get(i); 
						JsonNode node = serviceNode.get("status");					
						String status = node.asText();  
						
						// Add to instance count so far
						if (Utils.STATUS_RUNNING.equals(status))
							runningCount++;
						else if (Utils.STATUS_IN_PROGRESS.equals(status))
							inProgressCount++;
						else if (Utils.STATUS_TERMINATING.equals(status))
							terminatingCount++;
						else if (Utils.STATUS_MAINTENANCE.equals(status))
							maintenanceCount++;	
					}
					
					// Set the instance count graph data
					
					m_numJcsInstances += runningCount + inProgressCount + terminatingCount + maintenanceCount; 
					jp.close();
					
					// With zero counted instances both lists stay empty, so no chart rows exist.
					if (m_numJcsInstances > 0)
					{						
						String statusCountMsg = bundle.getString("STATUS_COUNT");
						
						// Only non-zero statuses get a row. Example: 3 running, 0 in progress, 1
						// terminating, 0 maintenance gives a total of 4 and two rows, running then
						// terminating, with colors in that same order.
						if (runningCount > 0)
						{
							String runningMsg = MessageFormat.format(bundle.getString("RUNNING"), runningCount);
							m_serviceStatusData.add(new Object[]{statusCountMsg, runningMsg, runningCount});
							m_serviceStatusPieColors.add(COLOR_RUNNING);
						}
							
						if (inProgressCount > 0)
						{
							String inProgressMsg = MessageFormat.format(bundle.getString("IN_PROGRESS"), inProgressCount);
							m_serviceStatusData.add(new Object[]{statusCountMsg, inProgressMsg, inProgressCount});
							m_serviceStatusPieColors.add(COLOR_IN_PROGRESS);
						}
						
						if (terminatingCount > 0)
						{
							String terminatingMsg = MessageFormat.format(bundle.getString("TERMINATING"), terminatingCount);
							m_serviceStatusData.add(new Object[]{statusCountMsg, terminatingMsg, terminatingCount});
							m_serviceStatusPieColors.add(COLOR_TERMINATING);
						}
						
						if (maintenanceCount > 0)
						{
							String maintenanceMsg = MessageFormat.format(bundle.getString("MAINTENANCE"), maintenanceCount);
							m_serviceStatusData.add(new Object[]{statusCountMsg, maintenanceMsg, maintenanceCount});						
							m_serviceStatusPieColors.add(COLOR_MAINTENANCE);
						}
					}
				}		
			}
			catch (Exception e)
			{
				// Any failure, including a missing "services" or "status" node, ends up here and
				// replaces the chart with a localized error.
				String error = Utils.getExceptionMessage(e);
				m_instancesError = MessageFormat.format(bundle.getString("ERROR_GETTING_INSTANCES"), error);
				if (s_log.isFineEnabled()) 
					s_log.fine(m_instancesError, e);
			}
			finally
			{
				// The stream is closed whether or not parsing succeeded; close errors are
				// swallowed so they cannot mask the result.
				if (inputStream != null)
				{
					try
					{
						inputStream.close();
					}
					catch (Exception e1)
					{
						// Ignore
					}
				}
			}	
		}
	}

}
