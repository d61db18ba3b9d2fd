/*
 * Carries the software library choice for both the grid infrastructure and the RAC components.
 * Each side has a table bean, the picked ComponentData, and a name and parent location copied out
 * of that data when it is set. Shared staging settings and plain platform and version values sit
 * beside them. The component data getters never return null because they create an empty
 * ComponentData on demand, while the name and location fields can also be overwritten directly
 * through their own setters.
 */
package oracle.sysman.pp.common.ui.rac.sourceselection.beans;

import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentTableBean;

public class SoftwareLibraryDetails extends SrcBasePageDetails
{
    private ComponentTableBean giCmptTblBean;
    private ComponentTableBean racCmptTblBean;
    private ComponentData      giCmptData;
    private ComponentData      racCmptData;
    private String             giCompName;
    private String             racCompName;
    private String             giCompLoc;
    private String             racCompLoc;
    private String             platform;
    private String             version;
    
    private boolean            useSharedStagingLoc;
    private String             sharedStagingLoc;

    public SoftwareLibraryDetails()
    {
    }

    public void setGiCmptTblBean(ComponentTableBean cmptTblBean)
    {
        this.giCmptTblBean = cmptTblBean;
    }

    public ComponentTableBean getGiCmptTblBean()
    {
        return giCmptTblBean;
    }

    public void setRacCmptTblBean(ComponentTableBean cmptTblBean)
    {
        this.racCmptTblBean = cmptTblBean;
    }

    public ComponentTableBean getRacCmptTblBean()
    {
        return racCmptTblBean;
    }

    /**
     * Passing null clears the stored data but keeps the previously derived name and location,
     * because the method returns before touching them.
     */
    public void setGiCmptData(ComponentData cmptData)
    {
        this.giCmptData = cmptData;
        if (this.giCmptData == null)
        {
            return;
        }
        // keep only the parent path, including the trailing slash
        giCompLoc = this.giCmptData.getComponentLocation();
        // For /stage/gi/grid.zip this yields /stage/gi/; a location with no slash is kept whole
        // and a null one stays null.
        if (giCompLoc != null && giCompLoc.lastIndexOf("/") != -1)
            giCompLoc = giCompLoc.substring(0, giCompLoc.lastIndexOf("/") + 1);
        giCompName = this.giCmptData.getName();
    }

    /**
     * Lazily stores an empty ComponentData so callers always get an object; after
     * setGiCmptData(null) the next call replaces it with a fresh one.
     */
    public ComponentData getGiCmptData()
    {
        if (this.giCmptData == null)
        {
            this.giCmptData = new ComponentData();
        }
        return this.giCmptData;
    }

    /**
     * Mirrors setGiCmptData for the RAC side: null leaves racCompName and racCompLoc untouched,
     * otherwise the location is cut back to its parent path with the trailing slash, so
     * /lib/rac/db.zip becomes /lib/rac/.
     */
    public void setRacCmptData(ComponentData cmptData)
    {
        this.racCmptData = cmptData;
        if (this.racCmptData == null)
        {
            return;
        }
        racCompLoc = this.racCmptData.getComponentLocation();
        if (racCompLoc != null && racCompLoc.lastIndexOf("/") != -1)
            racCompLoc = racCompLoc.substring(0, racCompLoc.lastIndexOf("/") + 1);
        racCompName = this.racCmptData.getName();
    }

    public ComponentData getRacCmptData()
    {
        if (this.racCmptData == null)
        {
            this.racCmptData = new ComponentData();
        }
        return this.racCmptData;
    }

    @Override
    public String getPlatform()
    {
        return platform;
    }

    @Override
    public String getVersion()
    {
        return version;
    }

    public void setPlatform(String platform)
    {
        this.platform = platform;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getSharedStagingLoc()
    {
        return sharedStagingLoc;
    }

    public void setSharedStagingLoc(String sharedStagingLoc)
    {
        this.sharedStagingLoc = sharedStagingLoc;
    }

    public boolean isUseSharedStagingLoc()
    {
        return useSharedStagingLoc;
    }

    public void setUseSharedStagingLoc(boolean useSharedStagingLoc)
    {
        this.useSharedStagingLoc = useSharedStagingLoc;
    }

    
    public String getGiCompName()
    {
      return giCompName;
    }
  
    public String getRacCompName()
    {
      return racCompName;
    }
  
    public String getGiCompLoc()
    {
      return giCompLoc;
    }
  
    public String getRacCompLoc()
    {
      return racCompLoc;
    }
    
    /**
     * These setters bypass the trimming done in setGiCmptData and setRacCmptData, and a later call
     * to either of those methods overwrites what they set.
     */
    public void setGiCompName(String s)
    {
       giCompName = s;
    }
  
    public void setRacCompName(String s)
    {
      racCompName = s;
    }
  
    public void setGiCompLoc(String s)
    {
      giCompLoc = s;
    }
  
    public void setRacCompLoc(String s)
    {
      racCompLoc = s;
    }
}
