/*
 * Lazily loads a map from category name to category NLS id and caches it, reading the
 * mgmt_categories rows whose class_name is 'Default'. Both static methods are synchronized on the
 * class, so a refresh never overlaps a read. Setting the refresh flag to true makes the next
 * getCategoryNlsIdMap call reload the whole map.
 */
package oracle.sysman.platform.metrics.repository;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.jdbc.JdbcTemplate;
import oracle.sysman.platform.common.jdbc.RowMapper;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.metrics.repository.internal.RepositoryRuntime;

public class CategoryNlsIdUtil {

    private static final Logger log =
            ExecutionContext.getLogger(CategoryNlsIdUtil.class);

    private static final String CATEGORY_NLS_ID_SQL =
            "SELECT category_name, category_name_nlsid FROM mgmt_categories WHERE class_name = 'Default'";

    private static Map<String, String> categoryNlsIdMap =
            new HashMap<String, String>();

    /**
     * Starts true, so the first read always queries the database.
     */
    private static boolean cacheRefreshRequired = true;

    static synchronized void setCacheRefreshRequired(boolean cacheRefreshRequired) throws SQLException {
        CategoryNlsIdUtil.cacheRefreshRequired = cacheRefreshRequired;
    }

    static synchronized Map<String, String> getCategoryNlsIdMap() throws SQLException {
        if (cacheRefreshRequired) {
            log.warn("Refreshing category nls id cache");
            // Fills a fresh map and swaps it in only after the query returns. If the query throws,
            // the old map stays and the flag stays true, so the next call retries.
            final Map<String, String> nlsIdMap =
                new HashMap<String, String>();
            JdbcTemplate jdbcTemplate =
                new JdbcTemplate(RepositoryRuntime.getModule(),
                                 RepositoryRuntime.getAction("METRIC.GET_MET_GRPS:CATG_NLS_CACHE_RFRSH"),
                                 RepositoryRuntime.getClientId());
            jdbcTemplate.query(CATEGORY_NLS_ID_SQL, null,
                               new RowMapper<String>() {

                public String mapRow(ResultSet rs,
                                     int rowNum) throws Exception {
                    // For duplicate category names, the last row read wins. The mapper returns
                    // null because only its side effect on nlsIdMap matters.
                    nlsIdMap.put(rs.getString(1), rs.getString(2));
                    return null;
                }
                });
            categoryNlsIdMap = nlsIdMap;
            setCacheRefreshRequired(false);     
        }
        return categoryNlsIdMap;
    }

}
