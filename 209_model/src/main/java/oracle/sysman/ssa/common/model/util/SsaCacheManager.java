/*
 * Lazily created singleton that remembers repository and target lookups: whether a database target
 * is a container database, whether the CAT add-on is installed, and which plugin versions are
 * deployed. Queries run on the connection of the current EMExecutionContext, and a result is
 * stored only after a successful read. A TargetException or SQLException is logged and the answer
 * falls back to false. For the container-database and add-on checks, the cache is then left unset,
 * so a later call queries again. populateSupportedVersionsList expands a minimum and maximum
 * version into every version in between.
 */
package oracle.sysman.ssa.common.model.util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonVersionUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.api.VersionHandler;
import oracle.sysman.ssa.xaas.service.SsaXaasDataStore;

/**
 * Process-wide cache of repository lookups. Entries are never expired, and the maps are
 * synchronized HashMaps.
 */
public class SsaCacheManager
{
    /**
     * Shared instance, created on first use by getCurrentCache.
     */
    private static SsaCacheManager cache = null;
    /**
     * Key is targetName + "_" + targetType, e.g. "orcl_oracle_database"; value is the target's
     * container-database flag.
     */
    private Map<String, Boolean> cdbs = null;
    /**
     * Plugin id to the deployed version string last read from gc_current_deployed_plugin.
     */
    private Map<String, String> deployedPlugins = null;
    /**
     * Rebuilt as a new list by fetchSupportedVersions and filled by populateSupportedVersionsList,
     * which expects it to be non-null.
     */
    private List<String> versions = null;
    private boolean catPluginDeployed = false;
    /**
     * catPluginDeployed is only reused once this is true, which happens after the first successful
     * query.
     */
    private boolean catPluginDeploymentChecked = false;

    private static final String versionQuery = "SELECT gpsv.MIN_VERSION,gpsv.MAX_VERSION " + "FROM GC_PLUGIN_SUPPORTED_VERSIONS gpsv, " +
                                               "GC_CURRENT_DEPLOYED_PLUGIN gcdp " + "WHERE gpsv.plugin_id = ? " +
                                               "AND gpsv.plugin_id = gcdp.plugin_id " + "AND gpsv.version = gcdp.version " +
                                               "AND gpsv.rev_version = gcdp.rev_version " + "AND gcdp.destination_type = 'Repository' " +
                                               "AND gpsv.target_type = ?";

    private static final String CHECK_PLUGIN_SQL = "select version FROM gc_current_deployed_plugin WHERE destination_type = 'Repository' AND plugin_id = ?";
    private static final Logger logger = Logger.getLogger(SsaCacheManager.class);

    private SsaCacheManager()
    {
        // Collections.synchronizedMap makes each single get or put atomic; a check followed by a
        // fetch is two separate calls.
        cdbs = Collections.synchronizedMap(new HashMap<String, Boolean>());
        deployedPlugins = Collections.synchronizedMap(new HashMap<String, String>());
    }

    public static final synchronized SsaCacheManager getCurrentCache()
    {
        // Lazy creation under the class lock, so only one instance is built.
        if (cache == null)
            cache = new SsaCacheManager();

        return cache;
    }

    /**
     * On a cache miss, the target's CDB property is read; "YES" in any case gives true, and any
     * other value, including a missing property, gives false. That result is cached. A
     * TargetException is logged and answered with false, with nothing stored.
     */
    public boolean isConsolidatedDB(String targetName, String targetType)
    {
        boolean cdb = false;
        String key = getSimpleKey(targetName, targetType);
        Boolean cdbValFromCache = cdbs.get(key);
        //check if the cdb val is available in cache. If so return this val, else fetch from repos and update the cache
        if (cdbValFromCache != null)
        {
            cdb = cdbValFromCache;
        }
        else
        {
            TargetManager tgtMgr = TargetManager.getInstance();
            try
            {
                TargetInstance dbInst = tgtMgr.getTargetInstance(targetName, targetType);
                String cdbProp = dbInst.getProperty("CDB");
                cdb = "YES".equalsIgnoreCase(cdbProp);
                cdbs.put(key, cdb);
            }
            catch (TargetException e)
            {
                logger.severe("Unable to get target details for target " + targetName + " of type " + targetType + ". " + e.getMessage(), e);
            }
        }

        return cdb;
    }

    private String getSimpleKey(String targetName, String targetType)
    {
        return targetName + "_" + targetType;
    }

    /**
     * The first successful query fixes the answer for the life of the process. After an
     * SQLException the flag stays unset, and the call returns the stored value, false unless a
     * previous query succeeded.
     */
    public boolean isCatAddOnInstalled()
    {
        if (catPluginDeploymentChecked)
        {
            return catPluginDeployed;
        }
        // Check if plugin deployed in repository
        try
        {
            catPluginDeployed =
                    SsaXaasDataStore.isAddOnInstalled(EMExecutionContext.getExecutionContext().getConnection(), "oracle.sysman.emct");
            catPluginDeploymentChecked = true;
        }
        catch (SQLException ex)
        {
            logger.severe("Exception occurred while checkForCATAddOn", ex);
        }
        return catPluginDeployed;
    }

    /**
     * A null or empty cached version triggers a repository query. If no version is found, the
     * answer is false. Otherwise it is whatever SsaCommonUtil.compareVersions reports for the
     * deployed version against pluginVersion.
     */
    public boolean isPluginDeployed(String pluginId, String pluginVersion)
    {
        String version = deployedPlugins.get(pluginId);
        try
        {
            if (SsaCommonUtil.isNullOrEmpty(version))
            {
                version = getDeployedPluginVersion(pluginId);
            }
        }
        catch (SQLException e)
        {
            logger.severe("Exception occurred while fetching plugin info for " + pluginId + ". " + e.getMessage(), e);
        }
        if (SsaCommonUtil.isNullOrEmpty(version))
        {
            return false;
        }
        else
        {
            return SsaCommonUtil.compareVersions(version, pluginVersion);
        }

    }

    /**
     * If several rows match, the last one read wins in both the cache and the result. With no
     * rows, null is returned and nothing is cached, so the next call queries again. Only the
     * statement and result set are closed, because the connection belongs to the execution
     * context.
     */
    private String getDeployedPluginVersion(String pluginId) throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet result = null;
        String version = null;

        try
        {
            stmt =
                    EMExecutionContext.getExecutionContext().getConnection()
                            .prepareStatement("select version FROM gc_current_deployed_plugin WHERE destination_type = 'Repository' AND plugin_id = ?");
            stmt.setString(1, pluginId);
            result = stmt.executeQuery();
            while (result.next())
            {
                version = result.getString(1);
                deployedPlugins.put(pluginId, version);
            }
        }
        finally
        {
            JDBCUtil.close(stmt, result);
        }

        return version;
    }

    /**
     * Returns ProvCommonVersionUtil's database version list; the plugin id, target type and
     * handler are not consulted, and versions is not touched.
     */
    public List<String> getSupportedVersions(String pluginId, String targetType, VersionHandler handler) throws SQLException
    {
        return ProvCommonVersionUtil.getSupportDatabaseVersions();
    }

    private void fetchSupportedVersions(String pluginId, String targetType, VersionHandler handler) throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet result = null;

        try
        {
            // The query takes the minimum and maximum versions that the currently deployed
            // repository plugin supports for the target type; each row is expanded into versions.
            stmt = EMExecutionContext.getExecutionContext().getConnection().prepareStatement(versionQuery);

            stmt.setString(1, pluginId);
            stmt.setString(2, targetType);
            result = stmt.executeQuery();

            versions = new ArrayList<String>();

            while (result.next())
            {
                String minVersion = result.getString(1);
                String maxVersion = result.getString(2);

                populateSupportedVersionsList(minVersion, maxVersion, handler);
            }
        }
        finally
        {
            JDBCUtil.close(stmt, result);
        }
    }

    /**
     * Method generates supported version from min and max version.
     * <p>
     * 
     * @param minVersion
     * @param maxVersion
     * @param handler
     */
    private void populateSupportedVersionsList(String minVersion, String maxVersion, VersionHandler handler)
    {
        // A minimum rejected by the handler adds nothing for this row.
        if (!handler.validateVersion(minVersion))
        {
            return;
        }

        // Get valid minimum version
        String minV = handler.getValidMinVersion(minVersion);

        // If this is single version, add it and return
        if (SsaCommonUtil.isNullOrEmpty(maxVersion) || minV.equals(maxVersion))
        {
            // An empty maximum, or one equal to the normalised minimum, adds just one entry.
            versions.add(minV);
        }
        else
        {
            //Since a range of versions, Get append and prepend string
            String appendStr = minV.substring(minV.lastIndexOf("."));
            String prependStr = minV.substring(0, minV.lastIndexOf("."));

            // Get int value of Minor version for min version and max version
            // We will be appending same major & minor but with millinor version from
            // min version to max version
            String minVStr = prependStr.substring(prependStr.lastIndexOf(".") + 1);

            prependStr = prependStr.substring(0, prependStr.lastIndexOf(".") + 1);

            String maxVersionStr = maxVersion.substring(0, maxVersion.lastIndexOf("."));
            maxVersionStr = maxVersionStr.substring(maxVersionStr.lastIndexOf(".") + 1);

            //adding min version first
            versions.add(minV);

            // Both counted segments must parse as int, or parseInt throws. When the maximum's
            // segment is at most one above the minimum's, only the two endpoints are added.
            for (int currentVersion = Integer.parseInt(minVStr) + 1; currentVersion < Integer.parseInt(maxVersionStr); currentVersion++)
            {
                versions.add(prependStr + String.valueOf(currentVersion) + appendStr);
            }

            //add max version last
            versions.add(maxVersion);
        }
    }
}
