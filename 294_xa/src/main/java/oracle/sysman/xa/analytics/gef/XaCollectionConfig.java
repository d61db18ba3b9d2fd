/*
 * Defines the settings a collection run needs: target identity, EM id, staging root directory,
 * analytics and source ids, and collection mode. It also defines how file results are reported as
 * success or failure and how a copy is made for another target. getCollectionMode returns
 * "default" unless an implementation overrides it. getFullPath joins a directory and a file name
 * with the platform separator.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.File;
import java.sql.SQLException;

import oracle.sysman.xa.analytics.common.AnalyticsTarget;

public interface XaCollectionConfig
{
  public static final String COLLECTION_MODE_DEFAULT  = "default";
  public static final String COLLECTION_MODE_CURRENT  = "current";
  public static final String COLLECTION_MODE_BACKFILL = "backfill";
  public abstract String getAnalyticsId();
  public abstract String getRootDir();
  public abstract String getTargetGuid();
  public abstract String getTargetType();
  public abstract String getTargetName();
  public abstract String getEMId();
  /**
   * Both implementations in this package override this; other implementations get "default".
   */
  public default String getCollectionMode() {
    return COLLECTION_MODE_DEFAULT;
  }
  public abstract void fail(String failureMsg)
    throws SQLException;
  public abstract void fail(String analyticsId, String srcId, String hostName, String filePath, String fileName, String message, long fileSize)
    throws SQLException;
  public abstract void suc(String hostName, String filePath, String fileName, long fileSize)
    throws SQLException;
  
  public abstract XaCollectionConfig cloneForTarget(AnalyticsTarget t);
  public abstract XaLogger getLogger();
  
  public  void setTarget(AnalyticsTarget target);
  public AnalyticsTarget getTarget();
  public void setSrcId(String m_srcId);
  public String getSrcId();
  /**
   * For example "/stage" and "a.csv" give "/stage/a.csv" when the separator is "/"; no separator
   * check or trimming is done.
   */
  public static String getFullPath(String path, String fileName)
  {
    String fullPath = path + File.separator + fileName;
    return fullPath;
  }
}
