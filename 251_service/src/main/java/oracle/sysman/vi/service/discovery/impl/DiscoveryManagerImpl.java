package oracle.sysman.vi.service.discovery.impl;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryManager;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.DiscoveryService;
import oracle.sysman.vi.service.discovery.impl.util.RegisterSiteJobUtils;

public class DiscoveryManagerImpl implements DiscoveryManager
{
    
    private static final Logger LOGGER = Logger.getLogger(DiscoveryManagerImpl.class);
    
    public DiscoveryManagerImpl()
    {
    }

    /**
     * Name validation can be skipped through the request flag. discoverNSaveSite relies on this
     * when it calls back into this method, so it can avoid a second check.
     */
    public DiscoveryResponse discoverSite(DiscoveryRequest request) throws ViServiceException
    {
        try
        {
            Connection conn = EMSecurityContext.getConnection();
            
            if (!request.isSkipValidateRequest())
            {
                //validate
                validateDiscoveryRequest(conn, request);
            }
            
            return DiscoveryService.instance().discoverSite(request);
        }
        catch (ViServiceException vie)
        {
            // ViServiceException is rethrown unchanged so that specific codes such as 8604 reach
            // the caller and are not wrapped as the generic 8601.
            throw vie;
        }
        catch (Exception e)
        {
            // Every other failure is logged and wrapped as error 8601, keeping the endpoint URL
            // and the cause.
            LOGGER.severe("Failed to discover Oracle Nimbula Site for endpoint URL \"" +  request.getEndpointUrl() + "\".", e);
            throw new ViServiceException(8601, "Failed to discover Oracle Nimbula Site for endpoint URL \"{0}\". Please check the logs for details.", 
                    new String[]{request.getEndpointUrl()}, e);
        }
    }

    /**
     * Steps run in this order: validate, create the NYM entity, store its GUID on the site, then
     * submit the register job. The site must have its GUID before the job is submitted. A failure
     * that is not a ViServiceException triggers cleanup of the entity. A ViServiceException,
     * including one from validation, leaves any entity in place.
     */
    public DiscoveryResponse saveDiscoveredSite(Connection conn, SiteTarget site) throws ViServiceException
    {
        DiscoveryResponse response = new DiscoveryResponse();
        
        try
        {
            //validate
            validateSiteTarget(conn, site);
            
            // create NYM entity for the site
            String siteTargetGuid = createSiteNYMEntity(conn, site);
            // This mutates the caller's SiteTarget, and the same object is returned in the
            // response.
            site.setTargetGuid(siteTargetGuid);
            
            response.setSiteTarget(site);
            
            // submit register-site job
            ViJobExecution jobExec = submitRegisterSiteJob(conn, site);
            response.setJobExecution(jobExec);
            
            return response;
        }
        catch (ViServiceException vie)
        {
            throw vie;
        }
        catch (Exception e)
        {
            // cleanup
            cleanup(conn, site);
            
            LOGGER.severe("Failed to save discovered Oracle Nimbula Site target \"" +  site.getName() + "\".", e);
            throw new ViServiceException(8602, "Failed to save discovered Oracle Nimbula Site target \"{0}\". Please check the logs for details.", 
                    new String[]{site.getName()}, e);
        }
    }

    /**
     * Validation happens here before discovery. Because discoverSite also validates unless the
     * request sets the skip flag, the name check may run twice.
     */
    public DiscoveryResponse discoverNSaveSite(DiscoveryRequest request) throws ViServiceException
    {
        try
        {
            // Get dB connection
            Connection conn = EMSecurityContext.getConnection();

            // validate
            validateDiscoveryRequest(conn, request);

            // discover
            request.setFull(false);
            DiscoveryResponse response = discoverSite(request);
            
            // A discovery that yields no site is returned as is, with nothing saved and no job
            // submitted.
            if(response.getSiteTarget() == null)
            {
                return response;
            }

            // save
            response = saveDiscoveredSite(conn, response.getSiteTarget());
            
            return response;
        }
        catch (ViServiceException vie)
        {
            throw vie;
        }
        catch (Exception e)
        {
            LOGGER.severe("Failed to discover and save Oracle Nimbula Site for endpoint URL \"" +  request.getEndpointUrl() + "\".", e);
            throw new ViServiceException(8603, "Failed to discover and save Oracle Nimbula Site for endpoint URL \"{0}\". Please check the logs for details.", 
                    new String[]{request.getEndpointUrl()}, e);
        }
    }

    /**
     * Unlike the other entry points, every exception here is wrapped, including
     * ViServiceException, and they all reuse code 8601.
     */
    public DiscoveryResponse testConnection(DiscoveryRequest request) throws ViServiceException
    {
        try
        {
            return DiscoveryService.instance().testConnection(request);
        }
        catch (Exception e)
        {
            LOGGER.severe("Failed to test connection to URL \"" +  request.getTestUrl() + "\".", e);
            throw new ViServiceException(8601, "Failed to test connection to URL \"{0}\". Please check the logs for details.", 
                    new String[]{request.getTestUrl()}, e);
        }
    }
    
    /**
     * Creates a NYM entity for the given site.
     * 
     * @param conn
     *          {@link Connection}
     * @param site
     *          {@link SiteTarget}
     * @return {@link String} GUID of the site.
     * @throws EntityException
     * @throws SQLException
     */
    private String createSiteNYMEntity(Connection conn, SiteTarget site) throws EntityException, SQLException
    {
        ViEntityManagerUtil entityMgr = ViEntityManagerUtil.instance();
        
        // create NYM entity
        entityMgr.createNYMEntity(conn, site);
        
        // get GUID
        return entityMgr.getEntityGuid(conn, site);
    }
    
    /**
     * Validates given discovery request. For a valid request the following conditions must be TRUE:
     * 1. There should not be any site with given name.
     * 
     * @param conn
     *            {@link Connection}
     * @param request
     *            {@link DiscoveryRequest}
     * @throws ViServiceException
     * @throws SQLException
     */
    private void validateDiscoveryRequest(Connection conn, DiscoveryRequest request) throws ViServiceException, SQLException
    {
        ViEntityManagerUtil entityMgr  = ViEntityManagerUtil.instance();

        // Site names must be unique within the "oracle_nimbula_site" entity type.
        if (!entityMgr.isEntityNameAvailable(conn, "oracle_nimbula_site", request.getSiteTargetName()))
        {
            // site target name exists
            LOGGER.severe("Provided Oracle Nimbula site target name \"" + 
                          request.getSiteTargetName() + "\" is already in use.");
            throw new ViServiceException(8604, "Provided Oracle Nimbula Site target name \"{0}\" is already in use.", 
                    new String[]{request.getSiteTargetName()});
        }
    }
    
    /**
     * Validates given site. For this site to be valid the following conditions must be TRUE:
     * 1. Site target should not be already created.
     * 2. If site has a fingerprint, then it must not be registered with any existing site target.
     * 
     * @param conn
     *            {@link Connection}
     * @param site
     *            {@link SiteTarget}
     * @throws ViServiceException
     * @throws SQLException
     */
    private void validateSiteTarget(Connection conn, SiteTarget site) throws ViServiceException, SQLException
    {
        ViEntityManagerUtil entityMgr  = ViEntityManagerUtil.instance();

        // site target must not exist
        if (entityMgr.isEntityExist(conn, site))
        {
            LOGGER.severe("Oracle Nimbula Site target \"" + site.getName() + "\" already exists.");
            throw new ViServiceException(8605, "Oracle Nimbula Site target \"{0}\" already exists.", new String[]{site.getName()});
        }
        
        // The duplicate-registration check applies only when a fingerprint is present. A site
        // without one can be saved again under a different name.
        if (site.getFingerprint() != null)
        {
            // check if the site is already registered or not.
            if (SdkViTargetUtil.isSiteAlreadyRegistered(conn, site.getFingerprint()))
            {
                // site is already registered
                LOGGER.severe("Oracle Nimbula Site \"" + site.getEndpointUrl() + "\" is already registered.");
                throw new ViServiceException(8606, "Oracle Nimbula Site \"{0}\" is already registered.", 
                        new String[]{site.getEndpointUrl()});
            }
        }
    }
    
    /**
     * Submits a register-site job for the given site.
     * 
     * @param conn
     *            {@link Connection}
     * @param site
     *            {@link SiteTarget}
     * @return {@link ViJobExecution}
     * @throws Exception
     */
    private ViJobExecution submitRegisterSiteJob(Connection conn, SiteTarget site) throws Exception
    {
        return new RegisterSiteJobUtils().submit(conn, site);
    }
    
    /**
     * Deletes the given site target.
     * 
     * @param conn
     *            {@link Connection}
     * @param site
     *            {@link SiteTarget}
     */
    private void cleanup(Connection conn, SiteTarget site)
    {
        try
        {
            ViEntityManagerUtil entityMgr  = ViEntityManagerUtil.instance();
            entityMgr.deleteEntity(conn, site, false);
        }
        catch (InvalidEntityException e)
        {
            // If the entity was never created, that is an expected case, so it is logged at info
            // rather than severe.
            LOGGER.info("Oracle Nimbula Site target \"" + site.getName() + "\" does not exist.", e);
        }
        catch (Exception e)
        {
            LOGGER.severe("Failed to cleanup Oracle Nimbula Site target \"" + site.getName() + "\".", e);
        }
    }
    
}
