package oracle.sysman.vi.bmcservice.pojo.discovery.client;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.core.discovery.target.DeployDiscoveryPluginException;
import oracle.sysman.emSDK.core.discovery.target.DiscoveryUtils;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.bmcservice.pojo.discovery.config.DiscoveryClientRequest;
import oracle.sysman.vi.bmcservice.pojo.discovery.config.DiscoveryClientResponse;
import oracle.sysman.vi.bmcservice.pojo.discovery.exception.BMCDiscoveryServiceException;

/**
 * Client that carries out the BMC discovery operations on an agent.
 */
public abstract class DiscoveryClient
{
    private static final Logger s_log = Logger.getLogger(DiscoveryClient.class);

    private final String m_emdUrl;

    /**
     * Runs the discovery for the request and fills the results into the response through its
     * populate method.
     */
    public abstract void performDiscovery(DiscoveryClientRequest request, DiscoveryClientResponse response)
            throws BMCDiscoveryServiceException;

    /**
     * Rejects a missing agent URL when the client is created, before any remote work.
     */
    protected DiscoveryClient(String emdUrl)
    {
        if (!SdkViServiceUtil.isValid(emdUrl))
        {
            throw new IllegalArgumentException("Agent URL is required. Please provide the URL of EM Agent where "
                                               + "operation will be performed.");
        }
        m_emdUrl = emdUrl;
    }

    public String getEmdUrl()
    {
        return m_emdUrl;
    }

    /**
     * Deploys the oracle.sysman.vi discovery content to the agent.
     */
    public void pushDiscoveryPluginToAgent() throws BMCDiscoveryServiceException
    {
        try
        {
            s_log.info("vi-bmc-discovery: Check and deploy vi-discovery plugin on agent " + m_emdUrl, new Object[0]);
            DiscoveryUtils.deployDiscoveryContentToAgent(EMSecurityContext.getSecurityContext(), "oracle.sysman.vi", m_emdUrl);
        }
        catch (DeployDiscoveryPluginException e)
        {
            throw new BMCDiscoveryServiceException(e);
        }
    }
}
