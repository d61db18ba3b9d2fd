package oracle.sysman.pp.racprov.ui.beans;

import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.ui.rac.beans.ProvCommonRegClustersSegBean;

/**
 * Plain holder for the installed Oracle home locations and names, the reference host, platform and
 * working directory; every field starts as null and none is validated when set.
 */
public class InstalledHomeBean
{
    
    /**
     * Kept as set, with no copy taken, so later changes made by the caller are seen through this
     * bean.
     */
    private ProvCommonRegClustersSegBean regClustersSegBean;
    private ProvCommonRACHostDataBean    hostBean;
    private String                       refHostName;
    private String                       racOracleHomeLoc;
    private String                       racOracleHomeName;
    private String                       crsOracleHomeLoc;
    private String                       crsOracleHomeName;
    private String                       asmOracleHomeLoc;
    private String                       asmOracleHomeName;
    private String                       platform;
    private String                       workingDir;
    
    
    /**
     * @return the asmOracleHomeLoc
     */
    public String getAsmOracleHomeLoc()
    {
        return asmOracleHomeLoc;
    }
    /**
     * @param asmOracleHomeLoc the asmOracleHomeLoc to set
     */
    public void setAsmOracleHomeLoc(String asmOracleHomeLoc)
    {
        this.asmOracleHomeLoc = asmOracleHomeLoc;
    }
    /**
     * @return the asmOracleHomeName
     */
    public String getAsmOracleHomeName()
    {
        return asmOracleHomeName;
    }
    /**
     * @param asmOracleHomeName the asmOracleHomeName to set
     */
    public void setAsmOracleHomeName(String asmOracleHomeName)
    {
        this.asmOracleHomeName = asmOracleHomeName;
    }
    /**
     * @return the crsOracleHomeLoc
     */
    public String getCrsOracleHomeLoc()
    {
        return crsOracleHomeLoc;
    }
    /**
     * @param crsOracleHomeLoc the crsOracleHomeLoc to set
     */
    public void setCrsOracleHomeLoc(String crsOracleHomeLoc)
    {
        this.crsOracleHomeLoc = crsOracleHomeLoc;
    }
    /**
     * @return the crsOracleHomeName
     */
    public String getCrsOracleHomeName()
    {
        return crsOracleHomeName;
    }
    /**
     * @param crsOracleHomeName the crsOracleHomeName to set
     */
    public void setCrsOracleHomeName(String crsOracleHomeName)
    {
        this.crsOracleHomeName = crsOracleHomeName;
    }
    /**
     * @return the platform
     */
    public String getPlatform()
    {
        return platform;
    }
    /**
     * @param platform the platform to set
     */
    public void setPlatform(String platform)
    {
        this.platform = platform;
    }
    /**
     * @return the racOracleHomeLoc
     */
    public String getRacOracleHomeLoc()
    {
        return racOracleHomeLoc;
    }
    /**
     * @param racOracleHomeLoc the racOracleHomeLoc to set
     */
    public void setRacOracleHomeLoc(String racOracleHomeLoc)
    {
        this.racOracleHomeLoc = racOracleHomeLoc;
    }
    /**
     * @return the racOracleHomeName
     */
    public String getRacOracleHomeName()
    {
        return racOracleHomeName;
    }
    /**
     * @param racOracleHomeName the racOracleHomeName to set
     */
    public void setRacOracleHomeName(String racOracleHomeName)
    {
        this.racOracleHomeName = racOracleHomeName;
    }
    /**
     * @return the refHostName
     */
    public String getRefHostName()
    {
        return refHostName;
    }
    /**
     * @param refHostName the refHostName to set
     */
    public void setRefHostName(String refHostName)
    {
        this.refHostName = refHostName;
    }
    /**
     * @return the regClustersSegBean
     */
    public ProvCommonRegClustersSegBean getRegClustersSegBean()
    {
        return regClustersSegBean;
    }
    /**
     * @param regClustersSegBean the regClustersSegBean to set
     */
    public void setRegClustersSegBean(ProvCommonRegClustersSegBean regClustersSegBean)
    {
        this.regClustersSegBean = regClustersSegBean;
    }
    
    /**
     * @return the workingDir
     */
    public String getWorkingDir()
    {
        return workingDir;
    }
    /**
     * @param workingDir the workingDir to set
     */
    public void setWorkingDir(String workingDir)
    {
        this.workingDir = workingDir;
    }
    /**
     * @return the hostBean
     */
    public ProvCommonRACHostDataBean getHostBean()
    {
        return hostBean;
    }
    /**
     * @param hostBean the hostBean to set
     */
    public void setHostBean(ProvCommonRACHostDataBean hostBean)
    {
        this.hostBean = hostBean;
    }
}
