/*
 * Builds the ORACLE_VI_SITE_TEST_URL discovery category for a connection test. The test URL is
 * always sent, and username and password variables are added only when the request has a test URL
 * credential. Credential read failures become DiscoveryServiceException.
 */
package oracle.sysman.vi.nimbulaservice.pojo.discovery.config;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.emd.comm.DiscoveryCategory;
import oracle.sysman.emSDK.emd.comm.EnvVariable;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClientRequest;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.exception.DiscoveryServiceException;

/**
 * Implements {@link DiscoveryClientRequest} for a test operation to the specified
 * URL.
 **/

public class TestConnectionRequest implements DiscoveryClientRequest
{
    private static final Logger s_log = Logger.getLogger(TestConnectionRequest.class);
    /**
     * Source of every value in the category; it is not validated here, since testConnection checks
     * the agent and test URLs first.
     */
    private DiscoveryRequest m_request;

    public TestConnectionRequest(DiscoveryRequest request)
    {
        this.m_request = request;
    }

    /**
     * Creates {@link DiscoveryCategory} for test operation to the specified URL
     *
     * @return the created {@link DiscoveryCategory}.
     *
     * @throws DiscoveryServiceException if fetching username/password for accessing 
     *         the specified URL using the specified credential fails.
     */
    @Override
    public DiscoveryCategory toDiscoveryCategory() throws DiscoveryServiceException
    {
        s_log.info("vi-nimbula-discovery: Creating connection test discovery categories", new Object[0]);
        DiscoveryCategory category = new DiscoveryCategory("ORACLE_VI_SITE_TEST_URL");
        category.setPluginId("oracle.sysman.vi");
        category.addEnvVariable(new EnvVariable("VI_TEST_URL", m_request.getTestUrl()));
        // Without a credential the category carries only VI_TEST_URL, matching testConnection
        // treating the credential as optional.
        if (m_request.getTestUrlCredential() != null)
        {
            try
            {
                category.addEnvVariable(new EnvVariable("VI_TEST_URL_USERNAME", m_request.getGraphiteUsername()));
                // Only the password entry uses the three-argument EnvVariable form, which sets it
                // apart from the plain entries.
                category.addEnvVariable(new EnvVariable("VI_TEST_URL_PASSWORD_STDIN", m_request.getGraphitePassword(), true));
            }
            catch (EMCredentialException e)
            {
                throw new DiscoveryServiceException("Failed to fetch username/password from credential for accesing the URL to test connection.", e);
            }
        }
        return category;
    }

}
