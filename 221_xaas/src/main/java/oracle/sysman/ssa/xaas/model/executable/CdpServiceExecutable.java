/*
 * Wraps a stored procedure configuration, identified by its GUID, as a service executable. Both
 * constructors end with the configuration in memory. They then read the custom attribute
 * "XAAS.INNER_CDP_GUID" through a ProcedureManager on the execution context's connection. When
 * that attribute is present, they look up the inner configuration's OOB procedure name. The
 * configuration is transient: writeObject snapshots its updateable values into m_oValues, and
 * readObject reloads the configuration by GUID and pushes those values back into its config data.
 */
package oracle.sysman.ssa.xaas.model.executable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.SortedSet;

import oracle.sysman.emInternalSDK.cloud.exception.ServiceExecutableException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.util.CloudProcedureManager;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueHolder;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.AbstractServiceExecutable;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.xaas.model.executable.util.CdpValueDescriptorUtil;

public class CdpServiceExecutable extends AbstractServiceExecutable<ProcedureConfiguration> implements Serializable
{

    private static final Logger LOGGER = Logger.getLogger(CdpServiceExecutable.class);
    /**
     * GUID of the outer configuration; it is returned by getId and getAsReference and is the key
     * used to reload the configuration after deserialization.
     */
    private String m_sCDPGuid;
    /**
     * Stays null when the outer configuration's custom attribute map is null or has no
     * "XAAS.INNER_CDP_GUID" entry.
     */
    private String m_sInnerCDPGuid;
    /**
     * Not serialized; readObject rebuilds it from m_sCDPGuid, and it stays null if that reload
     * fails, which is why the getters below check it.
     */
    private transient ProcedureConfiguration m_oProcConfig;
    /**
     * Set only in writeObject, just before serialization, and consumed in readObject to restore
     * edited values.
     */
    private Map<String, ValueHolder> m_oValues;
    /**
     * Stays null when there is no inner GUID or when the lookup in setOOBProcName fails.
     */
    private String              oOBProcName = null;

    public CdpServiceExecutable(String name, String serviceFamily, String serviceType,
                                String cdpGuid) throws ServiceExecutableException
    {
        super(name, serviceFamily, serviceType);
        m_sCDPGuid = cdpGuid;
        // Order matters: loadInnerCdpGuid calls m_oProcConfig.getGUID(), so the configuration must
        // be loaded first, and a load failure aborts the constructor with
        // ServiceExecutableException.
        loadProcedureConfiguration();
        loadInnerCdpGuid();
        if (getInnerCdpGuid()!=null)
        {
            setOOBProcName();
        }
    }

    public CdpServiceExecutable(String serviceFamily, String serviceType, ProcedureConfiguration cdp) throws ServiceExecutableException
    {
        super(cdp.getName(), serviceFamily, serviceType);
        m_sCDPGuid = cdp.getGUID();
        m_oProcConfig = cdp;

        // in order to get descriptors, we need first to load the default value into config attributes from value holders
        Map<String, ValueHolder> values = CdpValueDescriptorUtil.getCDPUpdateableValues(cdp.getConfigData());
        // The values read from the config data are written straight back into that same config
        // data.
        CdpValueDescriptorUtil.populateConfigDataFromValueHolders(cdp.getConfigData(), values);
        // No database load is done for the configuration here, but loadInnerCdpGuid still needs a
        // connection from the execution context.
        loadInnerCdpGuid();
        if (getInnerCdpGuid()!=null)
        {
            setOOBProcName();
        }
    }

    /**
     * Public, so it can be rerun after setInnerCdpGuid; any exception, including a null inner
     * configuration or procedure, is only logged and leaves oOBProcName unchanged.
     */
    public void setOOBProcName()
    {
        try 
        {
            java.sql.Connection conn =
                oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection();
            ProcedureManagerFactory pmFactory = ProcedureManagerFactory.instance(conn);
            ProcedureManager procManager = pmFactory.getManager();
            ProcedureConfiguration innerCdp = procManager.getConfiguration(getInnerCdpGuid());
            oOBProcName =  innerCdp.getProcedure().getOOBProcName();    
            
        }
        catch (Exception e)        
        {            
            LOGGER.warning("Unable to fetch OOP ProcName InnerCdpGUid: "+m_sInnerCDPGuid,e);
        }
    }
    public String getOOBProcName()
    {
        return oOBProcName;
    }
    public void setInnerCdpGuid(String sInnerCdpGuid)
    {
        this.m_sInnerCDPGuid = sInnerCdpGuid;
    }

    public String getInnerCdpGuid()
    {
        return m_sInnerCDPGuid;
    }

    /**
     * Only SQLException and PAFException are wrapped, each with its own localized message key;
     * other runtime exceptions pass through unchanged.
     */
    private void loadProcedureConfiguration() throws ServiceExecutableException
    {
        try
        {
            m_oProcConfig = CloudProcedureManager.instance().getProcedureConfiguration(m_sCDPGuid);
        }
        catch (SQLException sqle)
        {
            LOGGER.warning("Unable to retrieve connection from EMExecutionContext", sqle);
            LocalizableString msg = LocalizableString.getLocalizableString("NO_CONNECTION_EMEXEC_CONTEXT_ERR_MRG", "oracle.sysman.ssa.xaas.model.SsaXaasModelMsg");
            throw new ServiceExecutableException(msg, CdpServiceExecutable.class.getName(), m_sCDPGuid, sqle);
        }
        catch (PAFException pafe)
        {
            LOGGER.warning("Unable to retrieve procedure configuration with ID = " + m_sCDPGuid, pafe);
            LocalizableString msg = LocalizableString.getLocalizableString("CDP_SE_UNABLE_TO_LOAD_CDP_ERR_MSG", "oracle.sysman.ssa.xaas.model.SsaXaasModelMsg");
            throw new ServiceExecutableException(msg, CdpServiceExecutable.class.getName(), m_sCDPGuid, pafe);
        }
    }

    /**
     * Unlike setOOBProcName, every exception is rethrown here; a null m_oProcConfig causes a
     * NullPointerException that is caught and wrapped the same way.
     */
    private void loadInnerCdpGuid() throws ServiceExecutableException
    {
        try
        {
            java.sql.Connection conn = oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection();
            ProcedureManagerFactory factory = ProcedureManagerFactory.instance(conn);
            ProcedureManager pmMgr = factory.getManager();

            Map<String, String> customAttrs = pmMgr.getCustomAttributesForConfig(m_oProcConfig.getGUID());
            if (customAttrs != null)
            {
                this.m_sInnerCDPGuid = customAttrs.get("XAAS.INNER_CDP_GUID");
            }
        }
        catch (Exception e)
        {
            LOGGER.warning("Unable to retrieve inner procedure configuration from outer procedure configuration ID = " + m_sCDPGuid, e);
            throw new ServiceExecutableException("Unable to retrieve inner procedure configuration from outer procedure configuration ID = " + m_sCDPGuid,
                    CdpServiceExecutable.class.getName(), m_sCDPGuid, e);
        }
    }

    @Override
    public String getId()
    {
        return m_sCDPGuid;
    }

    @Override
    public ProcedureConfiguration getData()
    {
        return m_oProcConfig;
    }

    /**
     * Returns null rather than an empty set when no configuration is loaded; the flags are passed
     * through unchanged to CdpValueDescriptorUtil.
     */
    public SortedSet<ValueDescriptor> getParameterDescriptors(boolean unlockedOnly)
    {
        if (m_oProcConfig != null)
        {
            ConfigData data = m_oProcConfig.getConfigData();
            return CdpValueDescriptorUtil.getDPValueDescriptors(data, true, unlockedOnly);
        }
        else
        {
            return null;
        }
    }

    @Override
    public String getName()
    {
        // Falls back to the configuration's name only when the base class holds no name.
        String name = super.getName();
        if (name == null && m_oProcConfig != null)
        {
            name = m_oProcConfig.getName();
        }
        return name;
    }

    public LocalizableString getDisplayName()
    {
        if (m_oProcConfig != null)
        {
            String name = m_oProcConfig.getName();
            // The raw configuration name is wrapped as a constant string, with no resource lookup.
            return LocalizableString.getConstant(name);
        }
        else
        {
            return null;
        }
    }

    public LocalizableString getDescription()
    {
        if (m_oProcConfig != null)
        {
            String description = m_oProcConfig.getDescription();
            return LocalizableString.getConstant(description);
        }
        else
        {
            return null;
        }
    }

    public String getAsReference()
    {
        return getId();
    }

    /**
     * A failed reload never fails deserialization: it is logged, m_oProcConfig stays null, the
     * value restore is skipped, and getData then returns null.
     */
    private void readObject(ObjectInputStream inputStream) throws ClassNotFoundException, IOException
    {
        inputStream.defaultReadObject();
        // load the procedure configuration on deserialization
        try
        {
            loadProcedureConfiguration();
        }
        catch (ServiceExecutableException see)
        {
            LOGGER.warning("Error while deserializing: loading ProcedureConfiguration from CDP guid", see);
        }
        // update the config data entity with the value retrieved from serialization
        if (m_oProcConfig != null)
        {
            CdpValueDescriptorUtil.populateConfigDataFromValueHolders(m_oProcConfig.getConfigData(), m_oValues);
        }
    }

    private void writeObject(ObjectOutputStream outputStream) throws IOException
    {
        // before serializing, get the value descriptors of config data
        if (m_oProcConfig != null)
        {
            // Refreshes the snapshot from the live config data so that current edits are
            // serialized; with no configuration, whatever m_oValues held before is written.
            m_oValues = CdpValueDescriptorUtil.getCDPUpdateableValues(m_oProcConfig.getConfigData());
        }
        outputStream.defaultWriteObject();
    }
}
