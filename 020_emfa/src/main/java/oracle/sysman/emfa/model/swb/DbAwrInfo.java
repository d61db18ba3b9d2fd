package oracle.sysman.emfa.model.swb;

import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;

/**
 * A database whose AWR report goes into an incident package, with the credentials chosen for it.
 */
public class DbAwrInfo
{
    private String targetName;
    private String targetType;
    private String host;
    private String port;
    private String sid;
    private String userName;
    private EMCredsSegmentBean dbCredsSegmentBean;

    public DbAwrInfo(String targetName, String targetType, String host, String port,
                     String sid, String userName)
    {
        this.targetName = targetName;
        this.targetType = targetType;
        this.host = host;
        this.port = port;
        this.sid = sid;
        this.userName = userName;
    }

    public String getTargetName()
    {
        return targetName;
    }

    public String getHost()
    {
        return host;
    }

    public String getPort()
    {
        return port;
    }

    public String getSid()
    {
        return sid;
    }

    /**
     * Once credentials are set, the user name of their credential.
     */
    public String getUserName()
    {
        if (dbCredsSegmentBean != null)
            return dbCredsSegmentBean.getCredentialReference().getCredential().getTargetUsername();
        return userName;
    }

    public EMCredsSegmentBean getDbCredsSegmentBean()
    {
        return dbCredsSegmentBean;
    }

    public void setDbCredsSegmentBean(EMCredsSegmentBean dbCredsSegmentBean)
    {
        this.dbCredsSegmentBean = dbCredsSegmentBean;
    }
}
