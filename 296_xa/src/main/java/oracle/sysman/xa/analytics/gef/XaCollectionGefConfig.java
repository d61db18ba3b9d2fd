/*
 * Adapts the collection config to a GEFHelper: ids, staging directory and target details come from
 * the helper, and results are handed back to it rather than stored here. suc and the detailed fail
 * build an ExtractResult with SUCCESS or FAILURE status and pass it to the helper's done method,
 * while the single-message fail uses the helper's failure call. The target and source id may be
 * set explicitly; otherwise they are derived from the helper when read.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.File;

import oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFHelper;
import oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFHelper.ExtractResult;
import oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFHelper.STATUS;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.AnalyticsTarget;

public class XaCollectionGefConfig implements XaCollectionConfig
{
	private static  Logger    m_emLogger       = Logger.getLogger( XaCollectionGefConfig.class );
	GEFHelper m_gefHelper = null;
	XaLogger m_logger = null;
	AnalyticsTarget m_target = null;
	String           m_srcId   = null;
	

	/**
	 * Binds the logger to the helper and its analytics id; the other constructor reuses this and
	 * only adds an explicit target.
	 */
	XaCollectionGefConfig(GEFHelper gefHelper) {
		m_gefHelper = gefHelper;
		m_logger = new XaLogger();
		m_logger.setParams(
                m_gefHelper.getAnalyticsId(),
                m_emLogger,
                m_gefHelper
            );

	}
	XaCollectionGefConfig(GEFHelper gefHelper, AnalyticsTarget target)  {
		this  (gefHelper);
		m_target = target;
	}

	GEFHelper getGefHelper() {
		return m_gefHelper;
	}

	public String getRootDir()
	{
		// Collection data lives in an xawh subdirectory of the helper's root, so root /stage gives
		// /stage/xawh where the separator is /.
		return getGefHelper().getRootDir()+ File.separator + "xawh";
	}

	public String getTargetGuid()
	{
		return getTarget().getGuid();
	}

	public String getTargetType()
	{
		return getTarget().getType();
	}

	public String getTargetName()
	{
		return getTarget().getName();
	}

	public String getEMId()
	{
		return getTarget().getEmId();
	}

	/**
	 * Builds the base result through the overload below and then attaches the message, so failures
	 * carry text and successes do not.
	 */
	public static ExtractResult createExtractResult (STATUS status, String analyticsId, String srcId, String hostName, String filePath, String fileName,String message, long fileSize ) {
		ExtractResult res = createExtractResult(status,analyticsId, srcId, hostName,  filePath, fileName,fileSize);
		res.setMessage(message);
		return res;
	}
	public static ExtractResult createExtractResult (STATUS status, String analyticsId, String srcId, String hostName, String filePath, String fileName, long fileSize ) {
		ExtractResult res = new ExtractResult();
		res.setStatus( status );
		// The source path combines filePath and fileName, while the destination keeps only the
		// bare file name.
		res.setSourcePath( XaCollectionConfig.getFullPath(  filePath, fileName)  );
		res.setDestName( fileName );
		res.setAnalyticsId( analyticsId );
		res.setHostName( hostName );
		res.setSourceId( srcId );
		res.setFileSize( fileSize);
		return res;
	}

	public void fail(String failureMsg)
    {
		m_gefHelper.failure(    failureMsg, getAnalyticsId());

    }

	public void fail(String analyticsId, String srcId, String hostName, String filePath, String fileName, String message, long fileSize )
    {
		ExtractResult res = createExtractResult (STATUS.FAILURE,analyticsId, srcId, hostName,  filePath, fileName,message,fileSize);
		m_gefHelper.done(res);
    }

	public void suc(String hostName, String filePath, String fileName, long fileSize )
    {
		suc(getAnalyticsId(), getSrcId(), hostName, filePath, fileName, fileSize);
    }
	void suc(String analyticsId, String srcId, String hostName, String filePath, String fileName, long fileSize )
    {
		ExtractResult res = createExtractResult (STATUS.SUCCESS,analyticsId, srcId, hostName,  filePath, fileName,fileSize);
		m_gefHelper.done(res);
    }
	/**
	 * The clone shares the helper but gets its own target. The source id is copied as resolved, so
	 * an unset id becomes the helper's target GUID in the clone.
	 */
	public XaCollectionConfig cloneForTarget(AnalyticsTarget t)
    {
		XaCollectionConfig newConfig  =  new  XaCollectionGefConfig( getGefHelper(), t  );
		newConfig.setSrcId( this.getSrcId() );
		return newConfig;
    }

    /**
     * Every field goes through a getter, so printing can trigger the lazy creation of the target.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb
        .append("XaCollectionConfig=[").append("AnalyticsId=").append(getAnalyticsId()).append("\n")
        .append("EmId=").append(getEMId()).append("\n")
        .append("TargetGuid=").append(getTargetGuid()).append("\n")
        .append("TargetName=").append(getTargetName()).append("\n")
        .append("TargetType=").append(getTargetType()).append("\n")
        .append("StagingDir=").append(getRootDir())
        .append("]");
        return sb.toString();
    }

	public String getAnalyticsId()
	{
		return m_gefHelper.getAnalyticsId();
	}

	public XaLogger getLogger()
	{
		return m_logger;
	}

	@Override
    public void setTarget(AnalyticsTarget target) {
        this.m_target = target ;
    }

    public AnalyticsTarget getTarget() {
    	// Built from the helper's EM id, GUID, name and type when no target was given, and kept
    	// for later calls.
    	if (m_target == null)
    		m_target = new AnalyticsTarget( getGefHelper().getEMId(), getGefHelper().getTargetGuid(), getGefHelper().getTargetName(), getGefHelper().getTargetType());
    	return this.m_target ;
    }
    public void setSrcId(String m_srcId) {
            this.m_srcId = m_srcId;
    }

    public String getSrcId() {
    	// Falls back to the helper's target GUID while no source id has been set; the fallback is
    	// not stored.
    	if ( m_srcId == null ) {
    		return getGefHelper().getTargetGuid();
    	}
        return m_srcId;
    }

}
