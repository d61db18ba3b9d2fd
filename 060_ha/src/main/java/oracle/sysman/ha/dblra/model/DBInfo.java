package oracle.sysman.ha.dblra.model;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.ha.dblra.model.credentials.HATableHostCredential;

public class DBInfo extends oracle.sysman.ha.dbru.model.DBInfo
{
    private EMCredentialReference dbCredRef;
    private long dbId;
    private String dbUniqueName;
    private HATableHostCredential hostCredential;
    private String hostTargetName;
    private String instanceHost;
    private String osType;
    private String sid;
    private String srcOracleHome;
    private String srcVersion;
    private String TNSConnectDesc;
    private String targetGuid;
    private String targetName;
    private String targetType;
    private String walletDir;
    private boolean cluster;
    private boolean logical;
    private boolean physical;
    private boolean primary;
    private boolean snapshot;
    private boolean windowsHost;

    public EMCredentialReference getDbCredRef()
    {
        return dbCredRef;
    }

    public long getDbId()
    {
        return dbId;
    }

    public String getDbUniqueName()
    {
        return dbUniqueName;
    }

    public HATableHostCredential getHostCredential()
    {
        return hostCredential;
    }

    public String getHostTargetName()
    {
        return hostTargetName;
    }

    public String getInstanceHost()
    {
        return instanceHost;
    }

    public String getOsType()
    {
        return osType;
    }

    public String getSid()
    {
        return sid;
    }

    public String getSrcOracleHome()
    {
        return srcOracleHome;
    }

    public String getSrcVersion()
    {
        return srcVersion;
    }

    public String getTNSConnectDesc()
    {
        return TNSConnectDesc;
    }

    public String getTargetGuid()
    {
        return targetGuid;
    }

    public String getTargetName()
    {
        return targetName;
    }

    public String getTargetType()
    {
        return targetType;
    }

    public String getWalletDir()
    {
        return walletDir;
    }

    public boolean isCluster()
    {
        return cluster;
    }

    public boolean isLogical()
    {
        return logical;
    }

    public boolean isPhysical()
    {
        return physical;
    }

    public boolean isPrimary()
    {
        return primary;
    }

    public boolean isSnapshot()
    {
        return snapshot;
    }

    public boolean isWindowsHost()
    {
        return windowsHost;
    }

    public void setDbCredRef(EMCredentialReference dbCredRef)
    {
        this.dbCredRef = dbCredRef;
    }

    public void setDbId(long dbId)
    {
        this.dbId = dbId;
    }

    public void setHostCredential(HATableHostCredential hostCredential)
    {
        this.hostCredential = hostCredential;
    }

    public void setTargetGuid(String targetGuid)
    {
        this.targetGuid = targetGuid;
    }
}
