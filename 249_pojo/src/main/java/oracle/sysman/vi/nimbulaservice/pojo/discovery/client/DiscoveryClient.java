/*
 * Base class for agent clients. The constructor validates and stores the agent URL, and subclasses
 * implement performDiscovery. pushDiscoveryPluginToAgent deploys the discovery content of plugin
 * oracle.sysman.vi to that same agent.
 */
package oracle.sysman.vi.nimbulaservice.pojo.discovery.client;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.core.discovery.target.DeployDiscoveryPluginException;
import oracle.sysman.emSDK.core.discovery.target.DiscoveryUtils;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.exception.DiscoveryServiceException;

/**
 * Implements client to handle discovery operations on an agent.
 **/
public abstract class DiscoveryClient
{
    /**
     * Agent URL that every operation targets; it is set only by the constructor, after validation.
     */
    protected String m_emdUrl;
    private static final Logger s_log = Logger.getLogger(DiscoveryClient.class);

    /**
     * Subclasses run the operation on the agent at m_emdUrl, taking parameters from request and
     * writing results into response.
     */
    public abstract void performDiscovery(DiscoveryClientRequest request, DiscoveryClientResponse response) 
                                         throws DiscoveryServiceException;

    protected DiscoveryClient(String emdUrl)
    {
        // Failing fast here means no client exists without a URL that passed isValid, so later
        // calls need not recheck it.
        if (!SdkViServiceUtil.isValid(emdUrl))
        {
            throw new IllegalArgumentException("Agent URL is required. Please provide the URL of EM Agent where "
                                                + "operation will be performed.");
        }
        this.m_emdUrl = emdUrl;
    }

    public String getEmdUrl()
    {
        return this.m_emdUrl;
    }

    public void pushDiscoveryPluginToAgent() throws DiscoveryServiceException
    {
        try
        {
            s_log.info("vi-nimbula-discovery: Check and deploy vi-discovery plugin on agent.", new Object[0]);
            s_log.info("vi-nimbula-discovery: Agent URL = " + this.m_emdUrl, new Object[0]);
            s_log.info("vi-nimbula-discovery: Plugin ID = oracle.sysman.vi", new Object[0]);
            // Uses the same plugin id that discovery later runs under, aimed at this client's
            // agent.
            DiscoveryUtils.deployDiscoveryContentToAgent(EMSecurityContext.getSecurityContext(),
                                                        "oracle.sysman.vi",
                                                        this.m_emdUrl);
            s_log.info("vi-nimbula-discovery: Plugin deployment completed.", new Object[0]);
        }
        catch (DeployDiscoveryPluginException ddpe)
        {
            // Wrapping keeps DiscoveryServiceException as the method's only checked failure.
            throw new DiscoveryServiceException(ddpe);
        }
    }
}
