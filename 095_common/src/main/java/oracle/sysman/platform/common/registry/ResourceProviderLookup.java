package oracle.sysman.platform.common.registry;

import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.sysman.platform.common.jdbc.JdbcTemplate;
import oracle.sysman.platform.common.jdbc.RowMapper;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;

/**
 * Look up Resource provider(s) for a given resource
 */
public class ResourceProviderLookup {
    private static Logger log = LoggerFactory.getLogger(ResourceProviderLookup.class);
    
    
    public static final String EM_CONSOLE_APP = "emConsoleApp";
    public static final String LEGACY_RESOURCES_ROOT = "em/websvcs/restful/";
    public static final String EM_API_RESOURCES_ROOT = "em/api/";
    private static final String DEFAULT_OMS_HOST = "localhost";
    private static final int DEFAULT_OMS_PORT = 7802;
    private static final String CLIENT_ID = "platform_common";
    private static final String MODULE = CLIENT_ID;
    private static final String GET_DEFAULT_RESOURCE_PROVIDERS_ACTION = "get_default_resource_providers";
    /**
     * Only rows refreshed within the last five minutes of repository UTC time count, so console
     * apps that stopped updating drop out.
     */
    private static final String DEFAULT_RESOURCE_PROVIDERS_SQL = "SELECT HOST_URL "
            + " FROM MGMT_FAILOVER_TABLE_E WHERE application_type = 2 "
            + "   AND last_time_stamp_utc >= sys_extract_utc(systimestamp) - interval '5' minute";
    
    
    /**
     * Look up Resource provider(s) for a given resource
     * 
     * @param isLegacyResource True if the resource name used the legacy root (em/websvcs/restful/)
     * @param resourceName the resource name to find provider(s) for
     * 
     * @return The list of resource providers for the specified resource
     */
    public static List<ResourceProviderInfo> getResourceProviders (boolean isLegacyResource, String resourceName) throws SQLException {       
        // Lookup order is service registry, then repository defaults, then the properties file.
        // The file step always returns one entry, so the result is never null or empty.
        List<ResourceProviderInfo> resourceProviders = null;
        
        // Send new resource name to be looked up in the micro service registry
        if (!isLegacyResource) {
            // Legacy resources skip the registry and go straight to the defaults.
            resourceProviders = getResourceProvidersFromRepository(resourceName);
        }
        
        if (resourceProviders == null || resourceProviders.isEmpty()) {
            // Unable to look up in micro service registry so use default from the repository
            resourceProviders = getDefaultResourceProvidersFromRepos(resourceName);
        }
        
        if (resourceProviders == null || resourceProviders.isEmpty()) {
            // Unable to look up in default repository so get from the properties file
            resourceProviders = getDefaultResourceProviderFromFile(resourceName);
        }
        
        return resourceProviders;
    }
    
    /**
     * Look up resource providers for a given resource in the Micro service Registry.
     * Not implemented yet.
     * 
     * @param resourceName The resource name to be looked up
     * 
     * @return always null
     */
    private static List<ResourceProviderInfo> getResourceProvidersFromRepository (String resourceName) {       
        // This step always returns null for now, so non-legacy lookups also fall through to the
        // defaults.
        log.debug("TODO: Lookup new micro service instances that provide the resource: {}", resourceName);
        
        return null;
    }
    
    /**
     * Uses default em properties file values for a resource if there is no other information available
     * 
     * @param resourceName The resource name to be looked up in the properties file
     * 
     * @return the Resource provider info object or a default one if the file cannot be read
     */
    private static List<ResourceProviderInfo> getDefaultResourceProviderFromFile (String resourceName) {
        log.debug("Use properties file to find the provider for resource: {}", resourceName);
        String omsHost = DEFAULT_OMS_HOST;
        int omsPort = DEFAULT_OMS_PORT;
        // Any failure (missing app.properties, bad port text) is logged and the built-in
        // localhost:7802 defaults are kept.
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

            // Returns null when the file is absent; load then throws and the catch below keeps the
            // defaults.
            Properties prop = new Properties();
            try (InputStream input = classLoader.getResourceAsStream("app.properties")) {
                prop.load(input);
            }
            omsHost = prop.getProperty("omsHost", DEFAULT_OMS_HOST);
            String omsPortValue = prop.getProperty("omsPort", "" + DEFAULT_OMS_PORT);
            // A value of "abc" throws NumberFormatException; omsHost may already hold the file
            // value, so host and port can come from different sources.
            omsPort = Integer.valueOf(omsPortValue);
        } catch (Exception e) {
            // Use defaults to allow the request to be processed
            log.error("Will use defaults, failed to lookup oms properties", e);
        }
        
        List<ResourceProviderInfo> resourceProviders = new ArrayList<ResourceProviderInfo>(1);
        // Always serves through the console app under the legacy root, whatever resourceName was
        // asked for.
        resourceProviders.add(new ResourceProviderInfo(omsHost, omsPort, EM_CONSOLE_APP, LEGACY_RESOURCES_ROOT));
        return resourceProviders;
    }
    
    /**
     * Use default resource providers from the repository database to satisfy the request
     * 
     * @param resourceName The resource name to be looked up in the repository
     * 
     * @return the Resource provider info objects, empty if none found
     */
    private static List<ResourceProviderInfo> getDefaultResourceProvidersFromRepos (String resourceName)
    throws SQLException {
        log.debug("Lookup EM console app(s) that could provide the resource: {}", resourceName);
        JdbcTemplate jdbcTemplate = new JdbcTemplate(CLIENT_ID, GET_DEFAULT_RESOURCE_PROVIDERS_ACTION, MODULE);
        // A SQLException here propagates to the caller instead of falling back to the properties
        // file.
        List<String> hostUrls = jdbcTemplate.query(DEFAULT_RESOURCE_PROVIDERS_SQL, null,
            new RowMapper<String>() {
                 public String mapRow(ResultSet rs, int rowNum)
                       throws java.lang.Exception {
                    return rs.getString(1);
                 }
            });
        
        List<ResourceProviderInfo> resourceProviders = new ArrayList<ResourceProviderInfo>();
        for (String hostUrl : hostUrls) {
            if (hostUrl == null || hostUrl.trim().isEmpty()) {
                continue;
            }
            // Host URL has the form host:port_...
            int colonIndex = hostUrl.indexOf(":");
            int underScoreIndex = hostUrl.indexOf("_");
            // Requires a non-empty host and at least two characters between ':' and the first '_'.
            // "oms1:7802_x" yields host "oms1" and port 7802. "h:1_x" is skipped.
            if (colonIndex > 0 && underScoreIndex > 0 && underScoreIndex > colonIndex + 2 ) {
                String omsHost = hostUrl.substring(0, colonIndex);
                String omsPortValue = hostUrl.substring(colonIndex + 1, underScoreIndex);
                // Rows with non-numeric text between ':' and '_' are skipped.
                int omsPort;
                try {
                    omsPort = Integer.valueOf(omsPortValue);
                } catch (NumberFormatException e) {
                    log.debug("Skipping hostUrl={} with non-numeric port", hostUrl);
                    continue;
                }
                log.debug("hostUrl={} omsHost={} omsPort={}", hostUrl, omsHost, omsPort);
                resourceProviders.add(new ResourceProviderInfo(omsHost, omsPort, EM_CONSOLE_APP, LEGACY_RESOURCES_ROOT));
            }
        }
        log.debug("resourceProviders={}", resourceProviders);
        return resourceProviders;
    }

    /**
     * Test various ways to lookup resource providers for a given resource
     * 
     * @param resourceName the resource name to be looked up
     */
    public static void testResourceProviderLookup(String resourceName) {
        try {
            List<ResourceProviderInfo> resourceProviders = getResourceProvidersFromRepository (resourceName);
            log.info("getResourceProvidersFromRepository: {}", resourceProviders);
            
            resourceProviders = getDefaultResourceProvidersFromRepos(resourceName);
            log.info("getDefaultResourceProvidersFromRepos: {}", resourceProviders);
            
            resourceProviders = getDefaultResourceProviderFromFile(resourceName);
            log.info("getDefaultResourceProviderFromFile: {}", resourceProviders);
        } catch (Exception e) {
            log.error("testResourceProviderLookup failed: {}", e.getMessage(), e);
        }
    }
}
