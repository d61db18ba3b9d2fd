/*
 * Turns a site DiscoveryRequest into the ORACLE_VI_SITE discovery category for plugin
 * oracle.sysman.vi. The endpoint URL, username and password are always added, while the target
 * name and full flag are added only when present. The memory setting comes from OMS configuration.
 */
package oracle.sysman.vi.nimbulaservice.pojo.discovery.config;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.emd.comm.DiscoveryCategory;
import oracle.sysman.emSDK.emd.comm.EnvVariable;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClientRequest;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.exception.DiscoveryServiceException;

/**
 * Implements {@link DiscoveryClientRequest} for the site discovery operation.
 **/
public class SiteDiscoveryRequest implements DiscoveryClientRequest
{

    private static final Logger s_log = Logger.getLogger(SiteDiscoveryRequest.class);
    /**
     * Wrapped request; values, including credentials, are read only when toDiscoveryCategory runs.
     */
    private DiscoveryRequest m_request;

    public SiteDiscoveryRequest(DiscoveryRequest request)
    {
        this.m_request = request;
    }


    /**
     * Creates {@link DiscoveryCategory} for the specified {@link DiscoveryRequest}
     *
     * @return the created {@link DiscoveryCategory}.
     *
     * @throws DiscoveryServiceException if fetching Nimbula monitoring username/password fails.
     */
    @Override
    public DiscoveryCategory toDiscoveryCategory() throws DiscoveryServiceException
    {
        s_log.info("vi-nimbula-discovery: Creating Nimbula Site discovery categories", new Object[0]);
        DiscoveryCategory category = new DiscoveryCategory("ORACLE_VI_SITE");
        category.setPluginId("oracle.sysman.vi");
        // Added unchecked, since discoverSite validates the endpoint URL and credential before
        // handing off.
        category.addEnvVariable(new EnvVariable("VI_SITE_ENDPOINT_URL", m_request.getEndpointUrl()));
        // Credential reads can throw EMCredentialException, which is rewrapped with the same
        // message discoverSite uses.
        try
        {
            category.addEnvVariable(new EnvVariable("VI_SITE_USERNAME", m_request.getMonitoringUsername()));
            category.addEnvVariable(new EnvVariable("VI_SITE_PASSWORD_STDIN", m_request.getMonitoringPassword(), true));
        }
        catch (EMCredentialException e)
        {
            throw new DiscoveryServiceException("Failed to fetch Nimbula username/password from Nimbula "
                                                + "monitoring credential.", e);
        }
        // An invalid or empty name is left out rather than sent as a blank variable.
        if (SdkViServiceUtil.isValid(m_request.getSiteTargetName()))
        {
            category.addEnvVariable(new EnvVariable("VI_SITE_TARGET_NAME", m_request.getSiteTargetName()));
        }
        // Added only when true, so its value is always "true"; otherwise no VI_SITE_FULL is sent.
        if (m_request.isFull())
        {
            category.addEnvVariable(new EnvVariable("VI_SITE_FULL", String.valueOf(m_request.isFull())));
        }
        category.addEnvVariable(new EnvVariable("VI_DISCOVERY_MEMORY_CONFIGURATION",
                                                getDiscoveryMemoryConfigProperty()));
        return category;
    }

    private String getDiscoveryMemoryConfigProperty()
    {
        // Passes -Xmx512m as the default argument; the returned string is sent without parsing.
        return SdkViServiceUtil.getOmsConfigProperty("oracle.sysman.vi.oracle_compute.discovery.memory_configuration", "-Xmx512m");
    }
}
