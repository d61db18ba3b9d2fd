/*
 * Collection configuration backed by a GEFHelper. Target identity and the source id fall back to
 * the helper's values when none has been set. The staging directory is the helper's root plus
 * "xawh" and a "backfill" or "current" subdirectory. Each result is turned into a
 * GEFHelper.ExtractResult and passed to the helper's done method; a plain failure message goes to
 * the helper's failure method instead.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.File;

import oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFHelper;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.AnalyticsTarget;

public class XaCollectionGefConfig
  implements XaCollectionConfig
{

  private static Logger m_emLogger = Logger.getLogger(XaCollectionGefConfig.class);
  GEFHelper m_gefHelper = null;
  XaLogger m_logger = null;
  AnalyticsTarget m_target = null;
  String m_srcId = null;
  /**
   * Starts as "default", which getRootDir treats the same as "current".
   */
  String m_collectionMode = XaCollectionConfig.COLLECTION_MODE_DEFAULT;


  XaCollectionGefConfig(GEFHelper gefHelper) {
    m_gefHelper = gefHelper; 
    m_logger = new XaLogger();
    // The logger is bound to the helper's analytics id once, at construction.
    m_logger.setParams(m_gefHelper.getAnalyticsId(), m_emLogger, m_gefHelper);
  }
  
  XaCollectionGefConfig(GEFHelper gefHelper, AnalyticsTarget target) {
    this(gefHelper);
    m_target = target;
  }
  
  GEFHelper getGefHelper() {
    return m_gefHelper;
  }
  
  public String getCollectionMode() {
    return m_collectionMode;
  }
  public void setCollectionMode(String mode) {
    m_collectionMode = mode;
  }
  /**
   * For example a helper root of "/r" gives "/r/xawh/current", or "/r/xawh/backfill" in backfill
   * mode. The match is case-insensitive, and any other mode, including "default", maps to
   * "current".
   */
  public String getRootDir() {
    String stagingDir = getGefHelper().getRootDir() + File.separator + "xawh";
    m_logger.logDebug("XaCollectionGefConfig: getRootDir: Collection mode is " + getCollectionMode());
    if (XaCollectionConfig.COLLECTION_MODE_BACKFILL.equalsIgnoreCase(getCollectionMode()))
            stagingDir = stagingDir + File.separator + "backfill";
    else
      stagingDir = stagingDir + File.separator + "current";
    m_logger.logDebug("XaCollectionGefConfig: getRootDir: stagingDir is " + stagingDir);
    return stagingDir;
  }
  
  /**
   * This and the getters below go through getTarget, so they never see a null target.
   */
  public String getTargetGuid() {
    return getTarget().getGuid();
  }
  
  public String getTargetType() {
    return getTarget().getType();
  }

  public String getTargetName() {
    return getTarget().getName();
  }

  public String getEMId() {
    return getTarget().getEmId();
  }

  /**
   * Builds the result with the seven-argument overload and then adds the message.
   */
  public static GEFHelper.ExtractResult createExtractResult(GEFHelper.STATUS status, String analyticsId, String srcId, String hostName, String filePath, String fileName, String message, long fileSize)
  {
    GEFHelper.ExtractResult res = createExtractResult(status, analyticsId, srcId, hostName, filePath, fileName, fileSize);
    res.setMessage(message);
    return res;
  }

  public static GEFHelper.ExtractResult createExtractResult(GEFHelper.STATUS status, String analyticsId, String srcId, String hostName, String filePath, String fileName, long fileSize)
  {
    GEFHelper.ExtractResult res = new GEFHelper.ExtractResult();
    res.setStatus(status);
    // The source path is the full directory plus file name, while the destination name is only the
    // file name; for example "/d" and "f.csv" give "/d/f.csv" and "f.csv".
    res.setSourcePath(XaCollectionConfig.getFullPath(filePath, fileName));
    res.setDestName(fileName);
    res.setAnalyticsId(analyticsId);
    res.setHostName(hostName);
    res.setSourceId(srcId);
    res.setFileSize(fileSize);
    return res;
  }

  /**
   * Sends only the message and the analytics id to the helper; no ExtractResult is built.
   */
  public void fail(String failureMsg)
  {
    m_logger.logInfo("fail: " + failureMsg + "analyicsId: " + getAnalyticsId());
    m_gefHelper.failure(failureMsg, getAnalyticsId());
  }

  public void fail(String analyticsId, String srcId, String hostName, String filePath, String fileName,  String message, long fileSize)
  {
    GEFHelper.ExtractResult res = createExtractResult(GEFHelper.STATUS.FAILURE, analyticsId, srcId, hostName, filePath, fileName, message, fileSize);
    m_gefHelper.done(res);
  }

  public void suc(String hostName, String filePath, String fileName, long fileSize)
  {
    suc(getAnalyticsId(), getSrcId(), hostName, filePath, fileName, fileSize);
  }

  void suc(String analyticsId, String srcId, String hostName, String filePath, String fileName, long fileSize)
  {
    GEFHelper.ExtractResult res = createExtractResult(GEFHelper.STATUS.SUCCESS, analyticsId, srcId, hostName, filePath, fileName, fileSize);
    m_gefHelper.done(res);
  }



  public XaCollectionConfig cloneForTarget(AnalyticsTarget t) {
    // The clone shares the helper and keeps the source id and the collection mode.
    XaCollectionGefConfig newConfig = new XaCollectionGefConfig(getGefHelper(), t);
    newConfig.setSrcId(getSrcId());
    newConfig.setCollectionMode(getCollectionMode());
   
    return newConfig;
  }

  /**
   * Calling this may create the target through getTarget, and it logs twice through getRootDir.
   */
  public String toString() {

    StringBuffer sb = new StringBuffer();
    sb.append("XaCollectionConfig=[").append("AnalyticsId=").append(getAnalyticsId()).append("\n");
    sb.append("EmId=").append(getEMId()).append("\n");
    sb.append("TargetGuid=").append(getTargetGuid()).append("\n");
    sb.append("TargetName=").append(getTargetName()).append("\n");
    sb.append("TargetType=").append(getTargetType()).append("\n")
       .append("StagingDir=").append(getRootDir())
       .append("]");
    return sb.toString();
  }

  public String getAnalyticsId() {
    return m_gefHelper.getAnalyticsId();
  }

  public XaLogger getLogger()
  {
    return m_logger;
  }
  
  public void setTarget(AnalyticsTarget target) {
    m_target = target;
  }
  
  /**
   * The target is built from the helper on first use and cached; after setTarget(null) it is built
   * again on the next call.
   */
  public AnalyticsTarget getTarget()
  {
    if (m_target == null)
        m_target = new AnalyticsTarget(getGefHelper().getEMId(),getGefHelper().getTargetGuid(),
            getGefHelper().getTargetName(), getGefHelper().getTargetType());
    return m_target;
  }
  @Override
  public void setSrcId(String m_srcId) {
    this.m_srcId = m_srcId;
  }
  
  @Override
  public String getSrcId() {
    // Until a source id is set, the helper's target guid is used as the source id.
    if (m_srcId == null)
     return getGefHelper().getTargetGuid();
    return m_srcId;
  }

}
