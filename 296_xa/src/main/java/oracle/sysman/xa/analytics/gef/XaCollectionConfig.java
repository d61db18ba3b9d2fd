/*
 * Describes the settings and status reporting a collector uses: target and EM identifiers, the
 * root output directory, a logger, and fail and suc calls that record outcomes.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.File;
import java.sql.SQLException;

import oracle.sysman.xa.analytics.common.AnalyticsTarget;

public interface XaCollectionConfig {

    String getAnalyticsId();

    String getRootDir();

    String getTargetGuid();

    String getTargetType();

    String getTargetName();

    String getEMId();

    void fail(String errorMsg) throws SQLException;

    void fail(String analyticsId, String srcId, String targetName, String targetType, String fileName, String errorMsg, long fileSize) throws SQLException;

    void suc(String analyticsId, String srcId, String fileName, long fileSize) throws SQLException;

    XaCollectionConfig cloneForTarget(AnalyticsTarget target);

    XaLogger getLogger();

    void setTarget(AnalyticsTarget target);

    AnalyticsTarget getTarget();

    void setSrcId(String srcId);

    String getSrcId();

    static String getFullPath(String rootDir, String fileName) {
        // Joins the two parts with the platform separator and no normalizing, e.g. "/stage" and
        // "a.csv" give "/stage/a.csv" on Unix.
        String fullPath = rootDir + File.separator + fileName;
        return fullPath;
    }

}
