package oracle.sysman.vi.nimbulaservice.pojo.discovery;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClient;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClientFactory;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.exception.DiscoveryServiceException;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.handler.DiscoveryHandler;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.handler.DiscoveryHandlerFactory;

/**
 * Implements service methods for discovery operations requested for Oracle Nimbula environment.
 **/
public class DiscoveryService
{

    /**
     * Shared by both public operations; the singleton holds no other state, so concurrent calls
     * share only this logger.
     */
    private static final Logger s_log = Logger.getLogger(DiscoveryService.class);

    /**
     * Selects which handler DiscoveryHandlerFactory returns; SITE_DISCOVERY serves discoverSite
     * and TEST_URL serves testConnection.
     */
    public static enum DiscoveryAction
    {   
        SITE_DISCOVERY, TEST_URL
    }

    /**
     * Holder class: the instance is created on first call to instance(), and class initialization
     * makes that creation happen once even under concurrent first calls.
     */
    private static final class SingletonDiscoveryService
    {
        static final DiscoveryService instance = new DiscoveryService();
    }

    public static DiscoveryService instance()
    {
        return SingletonDiscoveryService.instance;
    }

    /**
     * Private so that instance() is the only way to obtain the service.
     */
    private DiscoveryService()
    {
    }

    /**
     * Discovers OracleNimbula Site and compute infrastructure.
     *
     * <p>
     * This method validates the request and delegates the site discovery to the
     * handler for the EMAgent specified in the {@link DiscoveryRequest}.
     * 
     * @param request the {@link DiscoveryRequest} containing necessary information for discovery request.
     *
     * @return the {@link DiscoveryResponse} containing discovered targets by this method
     * 
     * @throws DiscoveryServiceException if discovery operation fails
     **/
    public DiscoveryResponse discoverSite(DiscoveryRequest request) throws DiscoveryServiceException
    {
        s_log.info("vi-nimbula-discovery: Validating Nimbula Site discovery request.", new Object[0]);
        // Runs before any validation, so a null request fails here with a NullPointerException
        // rather than an IllegalArgumentException.
        s_log.info(request.toString(), new Object[0]);
        //Agent URL is a must. Check if agent URL is provided
        if (!SdkViServiceUtil.isValid(request.getAgentUrl()))
        {
            throw new IllegalArgumentException("Monitoring agent URL is required. Please provide the URL of EM Agent that "
                                               + "will be used for performing discovery and monitoring Oralce Nimbula Site.");
        }
        //Nimbula endpoint URL is a must. Validate that endpoint URL is provided.
        if (!SdkViServiceUtil.isValid(request.getEndpointUrl()))
        {
            throw new IllegalArgumentException("Nimbula endpoint URL is required. Please provide the endpoint URL of Nimbula "
                                               + "Site that needs to be discovered.");
        }
        //Monitoring credential is a must. Validate that monitoring credential is provided.
        if (request.getMonitoringCredential() == null)
        {
            throw new IllegalArgumentException("Nimbula monitoring credential is required."
                                               + " Please provide the credential for accessing the endpoint URL of Nimbula "
                                               + "Site that needs to be discovered.");
        }
        //Monitoring credential should provide username & password for accessing Nimbula endpoint
        try
        {
            // Reading username or password can throw EMCredentialException, which is wrapped below
            // so callers see DiscoveryServiceException for credential read failures but
            // IllegalArgumentException for missing values.
            if (!SdkViServiceUtil.isValid(request.getMonitoringUsername(), request.getMonitoringPassword()))
            {
                throw new IllegalArgumentException("Nimbula username/password is required. Please provide the "
                                                   + "username/password for accessing the endpoint URL of Nimbula "
                                                   + "Site that needs to be discovered.");
            }
        }
        catch (EMCredentialException e)
        {
            throw new DiscoveryServiceException("Failed to fetch Nimbula username/password from Nimbula "
                                                + "monitoring credential.", e);
        }

        DiscoveryResponse response = null;
        // The handler and the config request rebuild their input from the same request, so these
        // checks are what make the endpoint URL and credential present when the agent runs.
        try
        {
            //NOTE: Subsequent steps assume that request has been validated for the required parameters !!!
            //Create DiscoveryClient instance for the Agent URL for performing discovery operation
            DiscoveryClient client = DiscoveryClientFactory.getClient(request.getAgentUrl());
            //Create DiscoveryHandler instance for coordinating various steps of this discovery operation
            DiscoveryHandler handler = DiscoveryHandlerFactory.getHandler(DiscoveryAction.SITE_DISCOVERY, client);
            //Trigger discovery request
            s_log.info("vi-nimbula-discovery: Starting Nimbula Site discovery.", new Object[0]);
            // The response is used right away, so a null from the handler ends in a
            // NullPointerException that the generic catch wraps.
            response = handler.discover(request);
            s_log.info(response.toString(), new Object[0]);
            s_log.info("vi-nimbula-discovery: Nimbula Site discovery completed.", new Object[0]);
            
            return response;
        }
        catch(DiscoveryServiceException dse)
        {
            // Rethrown unchanged so its message and cause are not wrapped a second time by the
            // generic catch below.
            throw dse;
        }
        catch(Exception e)
        {
            // Any other failure, including runtime ones from the factories or the handler, reaches
            // callers as a DiscoveryServiceException.
            throw new DiscoveryServiceException(e);
        }
    } 

    /**
     * Tests connection to a URL.
     *
     * <p>
     * This method validates the request and delegates the test connection operation to the
     * handler for the EMAgent specified in the {@link DiscoveryRequest}.
     * 
     * @param request the {@link DiscoveryRequest} containing necessary information for test connection request.
     *
     * @return the {@link DiscoveryResponse} containing required details of test execution.
     * 
     * @throws DiscoveryServiceException if test connection operation fails
     **/
    public DiscoveryResponse testConnection(DiscoveryRequest request) throws DiscoveryServiceException
    {
        s_log.info("vi-nimbula-discovery: Validating connection test request.", new Object[0]);
        //Agent URL is a must. Check if agent URL is provided
        if (!SdkViServiceUtil.isValid(request.getAgentUrl()))
        {
            throw new IllegalArgumentException("Monitoring agent URL is required. Please provide the URL of EM Agent from "
                                               + "where the connection needs to be tested.");
        }
        //Test URL is required. Validate that test URL is provided.
        if (!SdkViServiceUtil.isValid(request.getTestUrl()))
        {
            throw new IllegalArgumentException("URL to test connection is required. Please provide the URL to which the "
                                               + "connection needs to be tested.");
        }
        //Credential for accessing the test URL is optional. But if credential is provided, validate
        //that username/password can be extracted from the credential
        if (request.getTestUrlCredential() == null)
        {
            s_log.info("vi-nimbula-discovery: Credential for accesing the URL to test connection is not provided.", new Object[0]);
        }
        else
        {
            try
            {
                if (!SdkViServiceUtil.isValid(request.getTestUrlUsername(), request.getTestUrlPassword()))
                {
                    throw new IllegalArgumentException("Invalid username/password. Please provide valid username/password "
                                                       + "for accessing the URL to test connection.");
                }
            }
            catch (EMCredentialException e)
            {
                throw new DiscoveryServiceException("Failed to fetch username/password from credential for accesing the URL "
                                                    + "to test connection.", e);
            }
        }
        
        DiscoveryResponse response = null;
        // Unlike discoverSite, logging and returning happen after the try, so a null response
        // fails with a NullPointerException that is not wrapped.
        try
        {
            //Create DiscoveryClient instance for the Agent URL for performing discovery operation
            DiscoveryClient client = DiscoveryClientFactory.getClient(request.getAgentUrl());
            //Create DiscoveryHandler instance for the test connection request
            DiscoveryHandler handler = DiscoveryHandlerFactory.getHandler(DiscoveryAction.TEST_URL, client);
            //Trigger test connection request
            s_log.info("vi-nimbula-discovery: Starting connection test.", new Object[0]);
            response = handler.discover(request);
        }
        catch(DiscoveryServiceException dse)
        {
            throw dse;
        }
        catch(Exception e)
        {
            throw new DiscoveryServiceException(e);
        }

        s_log.info(response.toString(), new Object[0]);
        s_log.info("vi-nimbula-discovery: Connection test completed.", new Object[0]);
        return response;
    }

}
