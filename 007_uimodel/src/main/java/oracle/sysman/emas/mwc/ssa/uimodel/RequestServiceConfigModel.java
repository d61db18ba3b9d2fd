/*
 * Holds one service template's configuration for a request page and derives display flags and
 * values from it. setServiceTemplateConfiguration is the entry point. It stores the template,
 * takes its configuration map, and reads the procedure configuration to decide whether admin URLs,
 * data sources and advanced settings are exposed. When they are, it also fills the matching lists,
 * startup arguments and host credentials. Until that call, the getters return null, false or their
 * defaults. updateConfigData writes edited values back into the same map, and the quota and
 * topology lookups use the execution context and fall back to fixed values when they throw.
 */
package oracle.sysman.emas.mwc.ssa.uimodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.SDKUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.common.model.QuotaInfo;
import oracle.sysman.emas.mwc.common.model.util.CommonUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.DataSourceInfo;
import oracle.sysman.emas.mwc.wlaas.model.util.DataSourceUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.InstanceUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

public class RequestServiceConfigModel 
{
    public boolean getExposeAdminUrls() {
        return m_exposeAdminUrls;
    }

    public boolean getExposeAdvanced() {
        return m_exposeAdvanced;
    }
    
    public String getServerStartupArgs()
    {
        return m_serverStartupArgs;
    }
    
    public String getAdminServerStartupArgs()
    {
        return m_adminServerStartupArgs;
    }
    
    public String getOsUserName() 
    {
      return m_osUserName;
    }
    
    public String getOsPassword() 
    {
      return m_osPassword;
    }
    
    public boolean getExposeDataSources() {
        return m_exposeDataSources;
    }

    public List<String> getDbServices() {
        return m_dbServiceList;
    }
    
    public Map<String, String> getDbServiceUrls() {
        return m_dbServiceUrls;
    }
    
    public List<DataSourceInfo> getprofileDataSources() {
        return m_profileDataSources;
    }

    /**
     * The map is taken only while m_configData is null, so a later call with another template
     * keeps the first map. A null template, or any exception part way through, is only logged at
     * fine level; every flag after the failing step keeps its previous value.
     */
    public void setServiceTemplateConfiguration(ServiceTemplateConfiguration serviceTemplateConfiguration) {
        m_serviceTemplateConfiguration = serviceTemplateConfiguration;

        if (m_configData == null && m_serviceTemplateConfiguration != null)
            m_configData = m_serviceTemplateConfiguration.getConfigurationMap();

        try
        {
            Object configData = m_serviceTemplateConfiguration.getConfigDataObject(); 
            m_proc = (ProcedureConfiguration) configData;
            m_exposeAdminUrls = InstanceUtil.getExposeAdminURLSetting(m_proc);
            
            // When the DATASOURCES holder exists, its descriptor default replaces the value read
            // first. When the holder is absent, both reads give null. Either way the list comes
            // from the template default, not an edited value. A null map makes the next line
            // throw, and the catch then skips every later step.
            m_profileDataSources = (List<DataSourceInfo>) getValueFromConfigData(DATASOURCES);
            ValueHolder vh = m_configData.get(DATASOURCES);
            if (vh != null)
              m_profileDataSources = (List<DataSourceInfo>)vh.getValueDescriptor().getDefaultValue();
            // The flag is true only for a non-empty list. The dropdown list and URL map are
            // rebuilt only in that case; otherwise they keep their previous values, which are null
            // on the first call.
            m_exposeDataSources = !SDKUtil.isEmpty(m_profileDataSources);
            if (m_exposeDataSources)
            {
                m_dbServiceList = new ArrayList<String>();
                m_dbServiceUrls = new HashMap<String, String>();
                CreateDatasourceModel.populateDatabaseServicesDropdown(m_dbServiceList, m_dbServiceUrls);
            }

            m_exposeAdvanced = InstanceUtil.getExposeAdvancedSettings(m_proc);
            if (m_exposeAdvanced)
            {
                m_serverStartupArgs = InstanceUtil.getServerStartupArguments(m_proc);
                m_adminServerStartupArgs = InstanceUtil.getAdminServerStartupArguments(m_proc);
                
                // Host credentials are looked up for the current EM user only when advanced
                // settings are exposed. If none are found, the user name and password stay
                // unchanged.
                String currentUser = EMExecutionContext.getExecutionContext().getEMUser();
                EMCredential hostCred = CommonUtil.getHostCred(currentUser, null);
                if (hostCred != null)
                {
                  m_osUserName = new String(hostCred.getAttributeValue("HostUserName"));
                  m_osPassword = new String(hostCred.getAttributeValue("HostPassword"));
                }
            }
        }
        catch (Exception ex)
        {
            if (s_log.isFineEnabled())
                s_log.fine("Error getting procedure configuration or Advanced section values", ex);
        }
    }

    public ServiceTemplateConfiguration getServiceTemplateConfiguration() {
        return m_serviceTemplateConfiguration;
    }

    public Map<String, ValueHolder> getConfigurationData() {
        return m_configData;
    }

    /**
     * Returns the holder's current value, not its default. Gives null when the map is unset or has
     * no entry for the name.
     */
    public Object getValueFromConfigData(String paramName) {
        Object value = null;
        if (m_configData != null) {
            ValueHolder vh = m_configData.get(paramName);
            if (vh != null)
                value = vh.getValue();
        }
        return value;
    }

    /**
     * Does nothing for a null name or an unset map. For DATASOURCES, the holder is replaced by a
     * new one built from the list, reusing the old descriptor. Any other name mutates its existing
     * holder in place. A name with no holder leads to a NullPointerException that reaches the
     * caller, since nothing here catches it.
     */
    public void updateConfigData(String paramName, Object paramValue) {
        if (paramName != null && m_configData != null)
        {
            if (DATASOURCES.equals(paramName))
            {
              ValueHolder vh = m_configData.get(paramName);
              ValueHolder vh1 = DataSourceUtil.getValueHolderFromDataSources((List< DataSourceInfo>) paramValue, true, vh.getValueDescriptor());
              m_configData.put(paramName, vh1);
            }
            else
            {
              ValueHolder vh = m_configData.get(paramName);
              vh.setValue(paramValue);
            }
        }
    }

    public void setReadOnly(String readOnly) {
        m_readOnly = readOnly;
    }

    /**
     * True only when m_readOnly is "true" in any letter case; null or any other text gives false.
     */
    public boolean isRenderReadOnly() {
        return Boolean.parseBoolean(m_readOnly);
    }

    public String getReadOnly() {
        return m_readOnly;
    }

    /**
     * Parses the descriptor's default, not the edited value. For example, a default of "3" returns
     * 3. A missing holder, a non-String default or non-numeric text all fall back to 1.
     */
    public int getNumServersFromProfile() {
        int numServers = 1;
        try
        {
            ValueHolder vh = m_configData.get(NUM_SERVERS);
            String defaultValue = (String)vh.getValueDescriptor().getDefaultValue();
            numServers = Integer.parseInt(defaultValue);
        }
        catch (Exception e)
        {
            if (s_log.isFineEnabled())
                s_log.fine("Error getting number of servers for Middleware Service Template", e);
        }
        return numServers;
    }

    /**
     * Gives false whenever the connection or topology lookup throws.
     */
    public boolean isSingleClusterTemplate() {
        boolean singleCluster = false;
        try
        {
            OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
            singleCluster = (WlaasUtil.getTopologyFromConfig(m_proc, conn) == WlaasUtil.Topology.SINGLE_CLUSTER);
        }
        catch (Exception e)
        {
            if (s_log.isFineEnabled())
                s_log.fine("Error getting topology of Middleware Service Template", e);
        }
        return singleCluster;
    }

    /**
     * With a positive quota, the result is the remaining allowance. For example, quota 10 with
     * usage 4 gives 6, while usage 10 or more leaves the default of 1. A quota of zero or less
     * gives 100, and any exception gives 1.
     */
    public int getMaxNumServersBasedOnQuota() {
        int maxNumServers = 1;
        try
        {
            QuotaInfo quota = new QuotaInfo(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
            int serversQuota = quota.getServersQuotaForUser();
            if (serversQuota > 0)
            {
                int serversUsage = quota.getServersQuotaUsedForUser();
                if (serversUsage < serversQuota)
                    maxNumServers = serversQuota - serversUsage;
            }
            else
                maxNumServers = 100;
        }
        catch (Exception e)
        {
            if (s_log.isFineEnabled())
                s_log.fine("Error getting max number of servers", e);
        }
        return maxNumServers;
    }

    private static Logger s_log = Logger.getLogger(RequestServiceConfigModel.class);

    private ServiceTemplateConfiguration m_serviceTemplateConfiguration;
    /**
     * Kept as text because the page sets it as a string; isRenderReadOnly turns it into a boolean.
     */
    private String m_readOnly = "false";
    private Map<String, ValueHolder> m_configData = null;
    private ProcedureConfiguration m_proc;
    private boolean m_exposeAdminUrls;
    private boolean m_exposeAdvanced;
    private String m_serverStartupArgs;
    private String m_adminServerStartupArgs;
    private String m_osUserName;
    private String m_osPassword;
    private boolean m_exposeDataSources;
    private List<String> m_dbServiceList;
    private Map<String, String> m_dbServiceUrls;
    private List<DataSourceInfo> m_profileDataSources;

    /**
     * Key whose descriptor default holds the initial managed server count as a string.
     */
    private static final String NUM_SERVERS = "initialNumberOfManagedServers";
    /**
     * Key of the data source list; updateConfigData gives this key special handling.
     */
    private static final String DATASOURCES = "profileDataSourcesParam";
}
