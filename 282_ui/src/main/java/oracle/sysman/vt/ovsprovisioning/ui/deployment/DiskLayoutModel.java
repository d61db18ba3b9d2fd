/*
 * Holds the state behind the disk layout editor pages: the disk profiles, the RAID, volume group,
 * partition and logical volume lists, the single item being edited in each category (hdp, pc, rc,
 * lvgc, lv), and option lists for file system types and RAID levels. The flat partition list is
 * derived from the profiles: getPartitionConfiguration rebuilds it from each profile, and
 * setPartitionConfiguration hands entries back to profiles by device name. The selectable and
 * editable getters read that flat list and work out which partitions or RAIDs are still free. Free
 * means of the right type, not used by a saved RAID or group, plus the members of the item being
 * edited. Because they read the flat list directly, their results reflect the profiles only after
 * getPartitionConfiguration or setPartitionConfiguration has run. Properties such as raid level,
 * group name and the RAID or group members write through to rc and lvgc, so those must be set
 * first.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.LVGConfiguration;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.LVGConfiguration.LogicalVolumeConfiguration;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.RaidConfiguration;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.RaidLevel;
import oracle.sysman.emInternalSDK.core.provbmp.common.rb.BmpLogRBMsg;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * This class implement hardDiskProfile object model which is used on disk layout editor
 * related pages.
 * 
 */

public class DiskLayoutModel
{

    
    
    private static Logger logger = Logger.getLogger(DiskLayoutModel.class.getName());

    /**
     * Disk profiles; each owns its partition list, from which the flat partition list is rebuilt.
     */
    private List<HardDiskProfile> hardDiskProfile = new ArrayList<HardDiskProfile>();
    private List<RaidConfiguration> raidConfiguration = new ArrayList<RaidConfiguration>();
    private List<LVGConfiguration> lvgConfiguration = new ArrayList<LVGConfiguration>();
    /**
     * Flat list of partitions across all profiles, cleared and refilled by
     * getPartitionConfiguration; the selectable and editable getters read it as it was last
     * filled.
     */
    private List<PartitionConfiguration> partitionConfiguration = new ArrayList<PartitionConfiguration>();
    private List<PartitionConfiguration> selectableRaidPartitionConfiguration = new ArrayList<PartitionConfiguration>();
    private List<PartitionConfiguration> selectableConfigurations = new ArrayList<PartitionConfiguration>();

    /**
     * Refilled by getLogicalVolumeConfiguration from every saved volume group; same instance each
     * time.
     */
    private List<LogicalVolumeConfiguration> logicalVolumeConfiguration = new ArrayList<LogicalVolumeConfiguration>();

private HardDiskProfile hdp = new HardDiskProfile();
    /**
     * Starts as the partition object held by the initial hdp, not a separate instance.
     */
    private PartitionConfiguration pc = hdp.getPc();
    /**
     * RAID being edited; setRaidLevel, setRaidPartitions and getEditableRaidPartitions all act on
     * whatever object setRc last stored here.
     */
    private RaidConfiguration rc = new RaidConfiguration();
    /**
     * Volume group being edited; group name, logical partitions and raids delegate to it, and its
     * members are added back by getFilteredRaidConfiguration and getEditableLVGPartitions.
     */
    private LVGConfiguration lvgc = new LVGConfiguration();
    private LogicalVolumeConfiguration lv = lvgc.getLv();
    private String partitionType = "";

    /**
     * Option lists filled once by the constructor, value and label both the enum's getValue
     * string.
     */
    private List<SelectItem> fsTypes = new ArrayList<SelectItem>();
    private List<SelectItem> raidLevels = new ArrayList<SelectItem>();
    private List<SelectItem> profilesItems = new ArrayList<SelectItem>();
    private String action = "";

    private RichTable deviceTable;
    private RichTable partitionTable;
    private RichTable raidTable;
    private RichTable lvgcTable;
    private RichTable lvTable;

    private String mountPoint;
    private String fileType;
    private String selectedDeviceName = "";
    /**
     * Backs both the capacity and the size properties.
     */
    private long capacity;

    private String customFileType = "";
    private String s_partitions = "";

    private FileSystemType fileSystemType;
    /**
     * String form of fileSystemType, kept in step by setFileSystemtype; getMountPointVisible reads
     * it.
     */
    private String fileSystemtypeStr;
    
    private String deviceName;
    private String generatedDeviceName;
    
    private boolean mountPointVisible = true;
    private boolean growable = false;
    private boolean defaultDisk = false;

    private List<SelectItem> raidFsType = new ArrayList<SelectItem>();
    private List<SelectItem> generalFsType = new ArrayList<SelectItem>();
    public void setGrowable(boolean g)
    {
        growable = g;
    }
    public boolean getGrowable()
    {
        return growable;
    }
    
    public void setDefaultDisk(boolean g)
    {
        defaultDisk = g;
    }
    public boolean getDefaultDisk()
    {
        return defaultDisk;
    }
    /**
     * Fills the option lists in enum declaration order, so the dropdowns list types and RAID
     * levels in that order.
     */
    public DiskLayoutModel()
    {
        List<FileSystemType> fstl = Arrays.asList(FileSystemType.values());
        
        for(FileSystemType fst : fstl)
        {
            fsTypes.add(new SelectItem(fst.getValue(), fst.getValue()));                    
        }
        
        List<RaidLevel> rll= Arrays.asList(RaidLevel.values());
        for(RaidLevel rl : rll)
        {
            raidLevels.add(new SelectItem(rl.getValue(), rl.getValue()));                 
        }
        
        if(raidLevels.size() == 0)
        {
            for(RaidLevel rl : rll)
            {
                raidLevels.add(new SelectItem(rl.getValue(), rl.getValue()));                 
            }       
        }
        
        if(fsTypes.size() == 0)
        {
            for(FileSystemType fst : fstl)
            {
                fsTypes.add(new SelectItem(fst.getValue(), fst.getValue())); 
            }             
        }
    }
    
    /**
     * Computed from the selected type string: false for the swap, RAID and LVM values, true for
     * any other value and while no type has been chosen.
     */
    public boolean getMountPointVisible()
    {
       if(fileSystemtypeStr!= null)
       {
        if(fileSystemtypeStr.equals(FileSystemType.SWAP.getValue()) ||  fileSystemtypeStr.equals(FileSystemType.RAID.getValue()) || fileSystemtypeStr.equals(FileSystemType.LVM.getValue()))
        {
            return false;
        }
        else
            return true;
       }
           
       return true;
    }
    
    public String getGeneratedDeviceName()
    {
        return generatedDeviceName;
    }

    public void setGeneratedDeviceName(String gDeviceName)
    {
        this.generatedDeviceName = gDeviceName;
    }
    
    public void setHardDiskProfile(List<HardDiskProfile> hardDiskProfile)
    {
        this.hardDiskProfile = hardDiskProfile;
    }

    public List<HardDiskProfile> getHardDiskProfile()
    {
        return hardDiskProfile;
    }

    /**
     * One name per profile in list order; duplicate device names are kept.
     */
    public List<String> getHardDiskProfileNames()
    {
        List<String> namesOfProfiles = new ArrayList<String>();

        for (HardDiskProfile p : hardDiskProfile)
        {
            namesOfProfiles.add(p.getDeviceName());
        }

        return namesOfProfiles;
    }

    public void setRaidConfiguration(List<RaidConfiguration> raidConfiguration)
    {
        this.raidConfiguration = raidConfiguration;
    }

    /**
     * Fills a missing enum type from each entry's string form before returning, so callers can
     * compare getFileSystemType without a null check; the stored entries themselves are changed.
     */
    public List<RaidConfiguration> getRaidConfiguration()
    {
        for (RaidConfiguration rConf : raidConfiguration)
        {
            if (rConf.getFileSystemType() == null) rConf.setFileSystemType(FileSystemType.getFromString(
                    rConf.getFileSystemtypeStr()));
        }
        return raidConfiguration;
    }

    /**
     * Returns the LVM-typed RAID entries that no saved volume group uses yet, plus the RAIDs of
     * the group being edited. That last step skips any RAID already in the list.
     */
    public List<RaidConfiguration> getFilteredRaidConfiguration()
    {
        List<RaidConfiguration> filteredRaidConfs = new ArrayList<RaidConfiguration>(
                raidConfiguration.size());
        List<RaidConfiguration> filteredLVMRaidConfs = new ArrayList<RaidConfiguration>();

        for (RaidConfiguration rConf : raidConfiguration)
        {
            // Needed before the loop below, which calls equals on getFileSystemType and would
            // throw a NullPointerException on an entry with no enum type set.
            if (rConf.getFileSystemType() == null) rConf.setFileSystemType(FileSystemType.getFromString(
                    rConf.getFileSystemtypeStr()));
        }

        for (RaidConfiguration rc : raidConfiguration)
        {
            if (rc.getFileSystemType().equals(FileSystemType.LVM))
            {
                filteredRaidConfs.add(rc);
                filteredLVMRaidConfs.add(rc);
            }
        }
        // A RAID counts as used when its mount point equals that of any RAID in a saved group.
        // Removal targets the second list while iterating the first, so iteration is not
        // disturbed. Example: LVM RAIDs /r1 and /r2, a saved group holding /r2, leaves [/r1].
        for (LVGConfiguration conf : lvgConfiguration)
        {
            List<RaidConfiguration> rConfs = conf.getRaids();

            if (rConfs != null)
            {
                for (RaidConfiguration raid : rConfs)
                {
                    for (RaidConfiguration lvmRaidConf :filteredRaidConfs)
                    {
                        if (lvmRaidConf.getMountPoint().equals(raid.getMountPoint())) filteredLVMRaidConfs
                                .remove(lvmRaidConf);
                    }
                }
            }
        }
        List<RaidConfiguration> raids = lvgc.getRaids();
        if (raids != null)
        {
            for (RaidConfiguration r : raids)
                if (!filteredLVMRaidConfs.contains(r)) filteredLVMRaidConfs.add(r);
        }
        return filteredLVMRaidConfs;
    }

    public void setLvgConfiguration(List<LVGConfiguration> lvgConfiguration)
    {
        this.lvgConfiguration = lvgConfiguration;
    }

    public List<LVGConfiguration> getLvgConfiguration()
    {
        return lvgConfiguration;
    }

    /**
     * Each profile's partition list is cleared, then refilled with the entries whose device name
     * matches the profile's after trimming. Example: entries on "sda " and "sdb" with only an sda
     * profile puts the first into sda; the sdb entry stays in the flat field but in no profile.
     * The loop variables hdp and pc hide the editing-buffer fields, which are left untouched.
     */
    public void setPartitionConfiguration(List<PartitionConfiguration> partitionConfiguration)
    {
        this.partitionConfiguration = partitionConfiguration;
        for (HardDiskProfile hdp : hardDiskProfile)
        {
            hdp.getPartitionConfiguration().clear();
            for (PartitionConfiguration pc : partitionConfiguration)
            {
                if (hdp.getDeviceName().trim().equals(pc.getDeviceName().trim())) hdp
                        .getPartitionConfiguration().add(pc);
            }
        }
    }

    /**
     * Rebuilt in profile order on every call, keeping only partitions whose trimmed device name
     * matches their owning profile; the same list instance is returned, so earlier references see
     * the refill.
     */
    public List<PartitionConfiguration> getPartitionConfiguration()
    {
        partitionConfiguration.clear();
        for (HardDiskProfile hdp : hardDiskProfile)
        {
            for (PartitionConfiguration pc : hdp.getPartitionConfiguration())
            {
                {
                    if (hdp.getDeviceName().trim().equals(pc.getDeviceName().trim())) partitionConfiguration
                            .add(pc);
                }
            }
        }
        return partitionConfiguration;
    }

    public void setLogicalVolumeConfiguration(List<LogicalVolumeConfiguration> logicalVolumeConfiguration)
    {
        this.logicalVolumeConfiguration = logicalVolumeConfiguration;
    }

    /**
     * Collects the logical volumes of every saved group in group order into the same list
     * instance, replacing its previous contents.
     */
    public List<LogicalVolumeConfiguration> getLogicalVolumeConfiguration()
    {
        logicalVolumeConfiguration.clear();
        for (LVGConfiguration lvgc : lvgConfiguration)
        {
            List<LogicalVolumeConfiguration> lvl = lvgc.getLogicalVolumeConfiguration();
            for (LogicalVolumeConfiguration lv : lvl)
            {
                logicalVolumeConfiguration.add(lv);
            }
        }
        return logicalVolumeConfiguration;
    }

    public void setDeviceName(String deviceName)
    {
        // A null name is ignored and the previous value kept.
        if(deviceName!=null) {
            this.deviceName = deviceName;
        }
    }

    public String getDeviceName()
    {
        return deviceName;
    }

    public void setCapacity(long capacity)
    {
        this.capacity = capacity;
    }

    public long getCapacity()
    {

        return capacity;
    }

    public void setMountPoint(String mountPoint)
    {
        this.mountPoint = mountPoint;
    }

    public String getMountPoint()
    {
        return mountPoint;
    }

    public void setFileSystemtype(FileSystemType fileSystemtype)

    {
        // A null type is ignored; otherwise the string form is updated too, so both fields always
        // describe the same type.
        if (fileSystemtype != null)
        {

            this.fileSystemType = fileSystemtype;
            fileSystemtypeStr = fileSystemType.getValue();
        }
    }

    public FileSystemType getFileSystemtype()
    {
        return fileSystemType;
    }

    public void setFileSystemtypeStr(String str)
    {
        // Null or empty input is ignored. Other text goes through FileSystemType.getFromString and
        // setFileSystemtype, so the stored string becomes the enum's getValue. If the lookup
        // yields null, nothing changes.
        if (str != null && !str.equals(""))
        {
            setFileSystemtype(FileSystemType.getFromString(str));
        }
    }

    public String getFileSystemtypeStr()
    {
        return fileSystemtypeStr;
    }
 
    /**
     * Alias of setCapacity; both write capacity.
     */
    public void setSize(long size)
    {
        this.capacity = size;
    }

    public long getSize()
    {
        return capacity;
    }

    public void setHdp(HardDiskProfile hdp)
    {
        // Stores a HardDiskProfile built from the argument by its constructor rather than the
        // argument itself; pc keeps pointing at the earlier buffer's partition.
        this.hdp = new HardDiskProfile(hdp);
    }

    public HardDiskProfile getHdp()
    {
        return hdp;
    }

    public void setPc(PartitionConfiguration pc)
    {
        this.pc = pc;
    }

    public PartitionConfiguration getPc()
    {
        return pc;
    }

    /**
     * With "add", the enum file system type and RAID level are rebuilt from the string forms,
     * replacing any set values. With "edit", they are filled only when null. Any other action
     * leaves rc unchanged, and a null action throws a NullPointerException.
     */
    public void setRc(RaidConfiguration raid, String action)
    {
        if (action.equals("add"))
        {
            this.rc = raid;
            rc.setCustomFileType(raid.getCustomFileType());
            rc.setFileSystemType(FileSystemType.getFromString(raid.getFileSystemtypeStr()));
            rc.setRaidLevel(RaidLevel.getFromString(raid.getRaidLevelStr()));
        }
        else if (action.equals("edit"))
        {
            this.rc = raid;
            if (rc.getFileSystemType() == null)
                rc.setFileSystemType(FileSystemType.getFromString(raid.getFileSystemtypeStr()));

            if (rc.getRaidLevel() == null) rc.setRaidLevel(RaidLevel.getFromString(raid.getRaidLevelStr()));
        }
    }

    public RaidConfiguration getRc()
    {
        return rc;
    }

    /**
     * Writes into the RAID held in rc, so it reaches whichever object setRc stored.
     */
    public void setRaidLevel(RaidLevel raidLevel)
    {
        this.rc.setRaidLevel(raidLevel);
    }

    public RaidLevel getRaidLevel()
    {
        return this.rc.getRaidLevel();
    }

    public void setRaidPartitions(List<PartitionConfiguration> partitions)
    {
        this.rc.setPartitions(partitions);
    }

    public List<PartitionConfiguration> getRaidPartitions()
    {
        return rc.getPartitions();
    }

    public void setLvgc(LVGConfiguration lvgc)
    {
        this.lvgc = lvgc;
    }

    public LVGConfiguration getLvgc()
    {
        return lvgc;
    }

    public void setLv(LogicalVolumeConfiguration lv)
    {
        this.lv = lv;
    }

    public LogicalVolumeConfiguration getLv()
    {
        return lv;
    }

    public void setPartitionType(String partitionType)
    {
        this.partitionType = partitionType;
    }

    public String getPartitionType()
    {
        return partitionType;
    }

    /**
     * Writes into the volume group held in lvgc.
     */
    public void setGroupName(String gn)
    {
        this.lvgc.setGroupName(gn);
    }

    public String getGroupName()
    {
        return lvgc.getGroupName();
    }

    public void setLogicalPartitions(List<PartitionConfiguration> lp)
    {
        this.lvgc.setPartitions(lp);
    }

    public List<PartitionConfiguration> getLogicalPartitions()
    {
        return lvgc.getPartitions();
    }

    public void setRaids(List<RaidConfiguration> raids)
    {
        this.lvgc.setRaids(raids);
    }

    public List<RaidConfiguration> getRaids()
    {
        return lvgc.getRaids();
    }

    public List<SelectItem> getFsTypes()
    {

        return this.fsTypes;
    }

    public List<SelectItem> getRaidLevels()
    {
        return this.raidLevels;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public String getAction()
    {
        return this.action;
    }

    public void setDeviceTable(RichTable deviceTable)
    {
        this.deviceTable = deviceTable;
    }

    public RichTable getDeviceTable()
    {
        return this.deviceTable;
    }

    public void setPartitionTable(RichTable partitionTable)
    {
        this.partitionTable = partitionTable;
    }

    public RichTable getPartitionTable()
    {
        return this.partitionTable;
    }

    public void setRaidTable(RichTable raidTable)
    {
        this.raidTable = raidTable;
    }

    public RichTable getRaidTable()
    {
        return this.raidTable;
    }

    public void setLvgcTable(RichTable lvgcTable)
    {
        this.lvgcTable = lvgcTable;
    }

    public RichTable getLvgcTable()
    {
        return this.lvgcTable;
    }

    public void setLvTable(RichTable lvTable)
    {
        this.lvTable = lvTable;
    }

    public RichTable getLvTable()
    {
        return this.lvTable;
    }

    public void setSelectableConfigurations(List<PartitionConfiguration> selectableConfigurations)
    {
        selectableConfigurations = new ArrayList<PartitionConfiguration>();
        for (PartitionConfiguration aConf : partitionConfiguration)
        {
            selectableConfigurations.add(aConf);
        }

        for (RaidConfiguration rc : raidConfiguration)
        {
            if (rc != null && rc.getPartitions() != null)
            {
                for (PartitionConfiguration rpConf : rc.getPartitions())
                {
                    selectableConfigurations.remove(rpConf);
                }
            }
        }
    }

    /**
     * LVM-typed partitions whose mount point matches none of the partitions of any saved group.
     * Example: LVM partitions /a and /b with a group using /b gives [/a]. Unlike the LVG editor
     * list, the edited group's own partitions are not added back.
     */
    public List<PartitionConfiguration> getSelectableConfigurations()
    {
        List<PartitionConfiguration> selectableConfigurations = new ArrayList<PartitionConfiguration>();
        for (PartitionConfiguration aConf : partitionConfiguration)
        {
            if (aConf.getFileSystemtypeStr().equals(FileSystemType.LVM.getValue()))
            {
                selectableConfigurations.add(aConf);
            }
        }

        for (LVGConfiguration conf : lvgConfiguration)
        {
            List<PartitionConfiguration> lvgParts = conf.getPartitions();

            if (lvgParts != null)
            {
                for (PartitionConfiguration part : lvgParts)
                {
                    for (int i = 0; i < selectableConfigurations.size(); i++)
                    {
                        if (selectableConfigurations.get(i).getMountPoint().equals(part.getMountPoint()))
                        {
                            // After a removal the index steps back, so the element that
                            // shifted into slot i is also checked against this part.
                            selectableConfigurations.remove(i);
                            i--;
                        }
                    }
                }
            }
        }

        return selectableConfigurations;
    }

    /**
     * LVM-typed partitions not used by any saved group, plus the partitions of the group being
     * edited. Matching here uses list equality rather than mount points.
     */
    public List<PartitionConfiguration> getEditableLVGPartitions()
    {
        List<PartitionConfiguration> listOfLVGPartitions = new ArrayList<PartitionConfiguration>();
        HashMap<String, List<PartitionConfiguration>> allUsedLVGParts = new HashMap<String, List<PartitionConfiguration>>();
        List<PartitionConfiguration> parts = new ArrayList<PartitionConfiguration>();

        List<PartitionConfiguration> currentlyEditedLVGPartList = this.getLvgc().getPartitions();

        for (PartitionConfiguration part : partitionConfiguration)
        {
            if (part.getFileSystemtypeStr().equals(FileSystemType.LVM.getValue()))
            {
                listOfLVGPartitions.add(part);
            }
        }

        // Keyed by group name, so when two groups share a name only the later group's partitions
        // are removed below.
        for (LVGConfiguration lvg : lvgConfiguration)
            allUsedLVGParts.put(lvg.getGroupName(), lvg.getPartitions());

        Set<String> keys = allUsedLVGParts.keySet();

        for (String key : keys)
        {
            parts = allUsedLVGParts.get(key);
            for (PartitionConfiguration p : parts)
            {
                if (listOfLVGPartitions.contains(p))
                {
                    listOfLVGPartitions.remove(p);
                }
            }
        }

        for (PartitionConfiguration p : currentlyEditedLVGPartList)
        {
            if (!listOfLVGPartitions.contains(p))
            {
                listOfLVGPartitions.add(p);
            }
        }

        return listOfLVGPartitions;
    }

    /**
     * Plain string property, separate from the RAID and volume group partition lists.
     */
    public void setPartitions(String s_partitions)
    {
        this.s_partitions = s_partitions;
    }

    public String getPartitions()
    {
        return this.s_partitions;
    }

    public void setCustomFileType(String customFileType)
    {
        this.customFileType = customFileType;
    }

    public String getCustomFileType()
    {
        return this.customFileType;
    }

    public void setSelectableRaidPartitionConfiguration(
            List<PartitionConfiguration> selectableRaidPartitionConfiguration)
    {
        selectableRaidPartitionConfiguration = new ArrayList<PartitionConfiguration>();
        List<PartitionConfiguration> filerableLVMPartitions = new ArrayList<PartitionConfiguration>();

        for (PartitionConfiguration aConf : partitionConfiguration)
        {
            selectableRaidPartitionConfiguration.add(aConf);
        }

        for (LVGConfiguration lvg : lvgConfiguration)
        {
            if (lvg != null && lvg.getPartitions() != null)
            {
                for (PartitionConfiguration lvgConf : lvg.getPartitions())
                    if (!filerableLVMPartitions.contains(lvgConf)) filerableLVMPartitions.add(lvgConf);
            }
        }

        for (PartitionConfiguration lvgC : filerableLVMPartitions)
            selectableRaidPartitionConfiguration.remove(lvgC);

    }

    /**
     * RAID-typed partitions not yet assigned to any saved RAID, matched by list equality. Any
     * exception while building the list is logged and rethrown as an EMSystemException carrying
     * the localized EM_03406 message in the client locale.
     */
    public List<PartitionConfiguration> getSelectableRaidPartitionConfiguration()
    {
    	List<PartitionConfiguration> selectableRaidPartitionConfiguration = new ArrayList<PartitionConfiguration>();
        try
        {


        for (PartitionConfiguration aConf : partitionConfiguration)
        {
            if (aConf.getFileSystemtypeStr().equals(FileSystemType.RAID.getValue()))
                selectableRaidPartitionConfiguration.add(aConf);
        }
        for (RaidConfiguration rc : raidConfiguration)
        {
            List<PartitionConfiguration> allParts = rc.getPartitions();
            for (PartitionConfiguration p : allParts)
            {
                if (selectableRaidPartitionConfiguration.contains(p))
                {
                    selectableRaidPartitionConfiguration.remove(p);
                }

            }
        }
        }
        catch(Exception e)
        {
            logger.log(Level.SEVERE,"EM_03406",e);
            String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null,
                    AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(message),new LocalizedMessage(message),e);
        }

        return selectableRaidPartitionConfiguration;
    }


    /**
     * Same filtering as getSelectableRaidPartitionConfiguration without the exception wrapping.
     * The partitions of the RAID being edited in rc are then appended, so its current members
     * remain choosable; none is listed twice.
     */
    public List<PartitionConfiguration> getEditableRaidPartitions()
    {
        List<PartitionConfiguration> editableRaidPartitions = new ArrayList<PartitionConfiguration>();
        editableRaidPartitions.clear();
        for (PartitionConfiguration aConf : partitionConfiguration)
        {
            if (aConf.getFileSystemtypeStr().equals(FileSystemType.RAID.getValue()))
                editableRaidPartitions.add(aConf);
        }

        for (RaidConfiguration rc : raidConfiguration)
        {
            List<PartitionConfiguration> allParts = rc.getPartitions();
            for (PartitionConfiguration p : allParts)
            {
                if (editableRaidPartitions.contains(p))
                {
                    editableRaidPartitions.remove(p);
                }
            }
        }
        RaidConfiguration currentEditingRaid = this.rc;
        for (PartitionConfiguration pc : currentEditingRaid.getPartitions())
        {
            if (!editableRaidPartitions.contains(pc))
                editableRaidPartitions.add(pc);
        }

        return editableRaidPartitions;
    }

    /**
     * Rebuilt from the profiles on every call, so items appended by setProfilesItems are dropped
     * at the next read.
     */
    public List<SelectItem> getProfilesItems()
    {
        profilesItems.clear();
        List<HardDiskProfile> hpl = this.getHardDiskProfile();

        for (HardDiskProfile p : hpl)
            profilesItems.add(new SelectItem(p.getDeviceName(), p.getDeviceName()));

        return profilesItems;
    }

    public void setProfilesItems(String deviceName)
    {
        // Appends one option whose value and label are both the given name.
        profilesItems.add(new SelectItem(deviceName, deviceName));
    }

    public String getSelectedDeviceName()
    {
        return selectedDeviceName;
    }

    public void setSelectedDeviceName(String selectedDeviceName)
    {
        this.selectedDeviceName = selectedDeviceName;
    }

    /**
     * Calls getPartitionConfiguration, which refreshes the flat list from the profiles, then
     * returns the first partition with that generated name, or null if none matches.
     */
    public PartitionConfiguration getPartitionByGeneratedDeviceName(String generatedDeviceName)
    {
        
        
        for (PartitionConfiguration part : getPartitionConfiguration())
        { 
            if (part.getGeneratedDeviceName().equals(generatedDeviceName))
            {
                return part;
            }
        }
        return null;
    }
    
    /**
     * All file system options except RAID, compared by label; the constructor makes label and
     * value the same string.
     */
    public List<SelectItem> getRaidFsType()
    {
        raidFsType.clear();
        for(SelectItem item : fsTypes)
        {
            if(!item.getLabel().equals(FileSystemType.RAID.getValue()))
                raidFsType.add(item);
        }
        return raidFsType;
    }


    /**
     * All file system options except RAID and LVM, matched by label as in getRaidFsType.
     */
    public List<SelectItem> getGeneralFsType()
    {
        generalFsType.clear();
        for(SelectItem item : fsTypes)
        {
            if(!item.getLabel().equals(FileSystemType.RAID.getValue()) && !item.getLabel().equals(FileSystemType.LVM.getValue()))
                generalFsType.add(item);
        }
        return generalFsType;
    }


}
