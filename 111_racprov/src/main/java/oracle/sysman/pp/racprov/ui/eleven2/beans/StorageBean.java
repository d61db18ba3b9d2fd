package oracle.sysman.pp.racprov.ui.eleven2.beans;

import java.util.ResourceBundle;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.ui.asmstorage.beans.AsmStorageSegmentBean;
import oracle.sysman.pp.common.ui.fsstorage.beans.FSStorageSegmentBean;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;

/**
 * Holds storage choices for grid infrastructure and RAC, each 1 for ASM or 2 for file system, and
 * decides which storage segments are rendered.
 */
public class StorageBean
{
    /**
     * Grid infrastructure storage system (ASM = 1, FS = 2)
     */
    private int giStorageType = 1;
    /**
     * Storage system (ASM = 1, FS = 2) for file system/database files for Oracle RAC
     */
    private int racStorageType = 1;
    /**
     * Whether the shared storage should be cleared
     */
    private boolean clearSharedStorage = false;
    /**
     * Flag that indicates if the page is for RAC provisioning or ASM Cluster
     * file system provisioning
     */
    private boolean racEnabled = false;
    /**
     * Bean that handles the ASM disk group selection
     */
    private AsmStorageSegmentBean asmSegBean;
    /**
     * Bean that handles the file system storage selection
     */
    private FSStorageSegmentBean fsSegBean;
    private ResourceBundle m_paRB;
    private String  clearSharedStorageStr = "";

    /**
     * Set the storage type for Grid Infrastructure storage
     * @param stype The storage type
     */
    public void setGiStorageType(int stype)
    {
        // Values other than 1 or 2 are ignored, so the type always stays ASM or FS.
        if(stype == 1 || stype == 2)
            this.giStorageType = stype;
    }

    /**
     * Get GI storage type (ASM=1, FS=2)
     * @return stype The storage type
     */
    public int getGiStorageType()
    {
        return giStorageType;
    }

    /**
     * Set the storage type for RAC storage
     * @param stype The storage type
     */
    public void setRacStorageType(int stype)
    {
        if(stype == 1 || stype == 2)
            this.racStorageType = stype;
    }

    public boolean isClearSharedStorage()
    {
        return clearSharedStorage;
    }

    public void setClearSharedStorage(boolean clearSharedStorage)
    {
        this.clearSharedStorage = clearSharedStorage;
    }

    public boolean isRacEnabled()
    {
        return racEnabled;
    }

    /**
     * Set the mode for this bean
     * @param racEnabled true if this bean is used for RAC (common options), false if ASM cluster filesystem
     * provisioning
     */
    public void setRacEnabled(boolean racEnabled)
    {
        this.racEnabled = racEnabled;
    }

    public int getRacStorageType()
    {
        return racStorageType;
    }

    /**
     * Any value other than 2 counts as ASM.
     */
    public boolean isGiStorageTypeAsm()
    {
        if(this.giStorageType == 2)
        {
            return false;
        }
        return true;
    }

    public boolean isGiStorageTypeFs()
    {
        if(this.giStorageType == 2)
        {
            return true;
        }
        return false;
    }

    public boolean isRacStorageTypeAsm()
    {
        if(this.racStorageType == 2)
        {
            return false;
        }
        return true;
    }

    public boolean isRacStorageTypeFs()
    {
        if(this.racStorageType == 2)
        {
            return true;
        }
        return false;
    }

    public FirePartialAction getGiStorageTypeClickedEvent()
    {
        // Clicking the GI type partially refreshes the RAC storage type component, since rendering
        // depends on both.
        return new FirePartialAction("GI_STORAGE_TYPE_ASM", true, new String[]{"racStorageType2"});
    }

    public AsmStorageSegmentBean getAsmSegBean()
    {
        return asmSegBean;
    }

    public void setAsmSegBean(AsmStorageSegmentBean asmSegBean)
    {
        this.asmSegBean = asmSegBean;
    }

    public FSStorageSegmentBean getFsSegBean()
    {
        return fsSegBean;
    }

    public void setFsSegBean(FSStorageSegmentBean fsSegBean)
    {
        this.fsSegBean = fsSegBean;
    }

    /**
     * Should we render the ASM segment
     * @return true if render ASM segment, false otherwise
     */
    public boolean isAsmEnabled()
    {
        // RAC storage type only counts when RAC is enabled, so in ASM cluster filesystem mode only
        // the GI type decides. Both ASM and FS segments can be rendered at once when GI and RAC
        // types differ.
        return ((this.isRacStorageTypeAsm() && this.isRacEnabled()) || this.isGiStorageTypeAsm());
    }

    /**
     * Should we render the FS segment
     * @return true if render FS segment, false otherwise
     */
    public boolean isFsEnabled()
    {
        return ((this.isRacStorageTypeFs() && this.isRacEnabled()) || this.isGiStorageTypeFs());
    }

    public String getclearSharedStorageStr()
    {
        return clearSharedStorageStr;
    }

    /**
     * Must be called after clearSharedStorage is set; the text is computed here and not refreshed
     * when the flag changes later.
     */
    public void setclearSharedStorageStr(PageInfo pageInfo)
    {
        this.m_paRB = RacProvisioningUtil.getResourceBundle(pageInfo.getServletRequest());
        if (this.isClearSharedStorage())
        {
            this.clearSharedStorageStr = m_paRB.getString("TEXT_YES");
        }
        else
        {
            this.clearSharedStorageStr = m_paRB.getString("TEXT_NO");
        }
    }
}
