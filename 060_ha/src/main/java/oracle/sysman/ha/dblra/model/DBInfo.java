package oracle.sysman.ha.dblra.model;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.ha.dblra.model.credentials.HATableHostCredential;

public class DBInfo extends oracle.sysman.ha.dbru.model.DBInfo
{
    private EMCredentialReference dbCredRef;
    private long dbId;
    private HATableHostCredential hostCredential;
    private String walletDir;

    public EMCredentialReference getDbCredRef()
    {
        return dbCredRef;
    }

    public long getDbId()
    {
        return dbId;
    }

    public HATableHostCredential getHostCredential()
    {
        return hostCredential;
    }

    public String getWalletDir()
    {
        return walletDir;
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

    public void setWalletDir(String walletDir)
    {
        this.walletDir = walletDir;
    }
}
