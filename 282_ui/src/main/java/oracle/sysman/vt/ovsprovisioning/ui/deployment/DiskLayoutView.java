/*
 * Backs the disk layout page of a deploy wizard with JSF and ADF event handlers for five linked
 * tables: disks, partitions, RAID arrays, volume groups and logical volumes. Nearly every handler
 * first resolves the shared model bean from page flow scope and works on its lists, so the model,
 * not this class, holds the page state. Popup fetch handlers and addDevice set the model's action
 * to "add" or "edit", and the dialog handlers read it to choose their branch. Selection listeners
 * store the table component in the model so later handlers can read its selected row. Deleting or
 * editing a partition cascades into the RAID and group lists.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandLink;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.LVGConfiguration;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.RaidConfiguration;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.RaidLevel;
import oracle.sysman.emInternalSDK.core.provbmp.common.rb.BmpLogRBMsg;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * View class of MVC
 * The class defines the event processing methods for the disk layout page of the deploy virtual server wizard
 * @see DiskLayoutModel
 */
public class DiskLayoutView {

    /**
     * Shared by all instances. Most catch blocks log under key EM_03406 at SEVERE and then rethrow
     * as EMSystemException; the device name and growable value change listeners swallow failures
     * instead.
     */
    private static Logger logger =
            Logger.getLogger(DiskLayoutView.class.getName());
    /**
     * Overwritten from pageFlowScope.modelBean at the start of nearly every handler and helper, so
     * it holds whatever bean was resolved last. Helpers that take a model argument, such as
     * validateRaidParticipants, still read some lists through this field.
     */
    private DiskLayoutModel diskLayoutModel;
    /**
     * Holds the capacity last typed into the device dialog. -1 means no change event has arrived
     * since the last add or edit was applied. When editing, addDeviceToTable uses this value
     * instead of the model's capacity; both add and edit reset it to -1.
     */
    private long newDiskCap = -1;
    /**
     * Resolved once per instance with the client locale current at construction. Validation
     * messages are mostly looked up here by key; a few are literal English strings passed straight
     * to showMessage.
     */
    private ResourceBundle bundle =
        ResourceBundle.getBundle("oracle.sysman.core.bmp.ui.CoreBmpUiMsg",
                                 NLSUtil.getClientLocale());


    /**
    * Deletes the partition from the partition table
    */
    public void deletePartition() {
        // Works only on the row selected in the partition table; with no table bound or nothing
        // selected the method does nothing. Any failure is logged and rethrown wrapped in
        // EMSystemException, the pattern most handlers here share.
        try {
            diskLayoutModel =
                    (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
            HardDiskProfile.PartitionConfiguration toBeDeteted = null;
            if (diskLayoutModel.getPartitionTable() != null &&
                diskLayoutModel.getPartitionTable().getSelectedRowData() !=
                null) {
                // addPartitionToTable puts one object into both the disk's own list and the flat
                // table list, so removing this selected row by equality can clear it from both.
                toBeDeteted =
                        (HardDiskProfile.PartitionConfiguration)diskLayoutModel.getPartitionTable().getSelectedRowData();
                List<HardDiskProfile> hpl =
                    diskLayoutModel.getHardDiskProfile();
                // Scans every disk; for each partition on it whose mount point equals the selected
                // one, the warning and the cascade below run, so they repeat if several entries
                // share that mount point.
                for (HardDiskProfile hp : hpl) {
                    List<HardDiskProfile.PartitionConfiguration> pcl =
                        hp.getPartitionConfiguration();
                    for (HardDiskProfile.PartitionConfiguration pc : pcl) {
                        // showWarning queues a warning and returns true in every case, so this
                        // condition rests on the mount point match alone. Matching is by mount
                        // point, not by object identity.
                        if (toBeDeteted.getMountPoint().equals(pc.getMountPoint()) &&
                            showWarning()) {

                            //delete partition from raid table
                            updateRaidTable(toBeDeteted);
                            //delete partition from lvg table
                            updateLVGTableForPartitions(toBeDeteted);
                            // The RAID and group lists are updated first, both keyed by the
                            // partition's generated device name, then the manager is given the
                            // device name and generated name to delete.
                            DiskLayoutManager manager = new DiskLayoutManager(diskLayoutModel);
                            // delete partition
                            manager.deleteDevice(toBeDeteted.getDeviceName(),
                                                 toBeDeteted.getGeneratedDeviceName());                            
                        }
                    }

                    // Runs for every disk after its inner loop has finished, so the list is not
                    // changed while it is iterated; List.remove(Object) returns false and changes
                    // nothing on disks that do not hold the partition. The same object then leaves
                    // the flat list that backs the table.
                    pcl.remove(toBeDeteted);
                }
                //delete partition in partition table
                diskLayoutModel.getPartitionConfiguration().remove(toBeDeteted);
            }
        }catch (Exception e) {
            // Logged with the throwable, then the localized EM_03406 text is used for both message
            // parts of the wrapped exception.
            logger.log(Level.SEVERE,"EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                              AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR,
                                        new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

 /**
  * Queues the PARTITION_DELETION_WARNING text at warning severity and returns true
  * unconditionally; it does not wait for a user response.
  */
 public boolean showWarning(){
    showWarning(bundle.getString("PARTITION_DELETION_WARNING"));
    return true;
 }

    /**
    * Deletes the selected device together with its partitions
    */
    public String deleteDevice() {
        // Returns null as its action outcome, which in JSF keeps the current view.
        try {
            diskLayoutModel =
                    (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
            // With no device table bound, hp stays null and only the single-disk fallback at the
            // end can remove anything.
            HardDiskProfile hp = diskLayoutModel.getDeviceTable() == null ? null :
                (HardDiskProfile)diskLayoutModel.getDeviceTable().getSelectedRowData();
            List hpl = diskLayoutModel.getHardDiskProfile();
            HardDiskProfile deletableHp = null;
            int index = -1;
            // index ends at the position in profilesItems of the first item whose label equals the
            // disk's name. Example: labels [sda, sdb, sdc] with disk sdb gives 1; if no label
            // matches, index ends at the last position, here 2.
            if (hp != null && (hpl.contains(hp))) {
                List<SelectItem> items = diskLayoutModel.getProfilesItems();
                for (SelectItem i : items) {
                    index++;
                    if (i.getLabel().equals(hp.getDeviceName())) {
                        break;
                    }
                }
                
                // Only a disk that is both selected and still present in the disk list is deleted
                // with its partitions.
                deletableHp = hp;
            }            
            if (deletableHp != null) {
            List<HardDiskProfile.PartitionConfiguration> partitions =
                deletableHp.getPartitionConfiguration();
            // For each partition of the disk, updateRaidTable runs only when the partition's
            // device name equals the disk's name, since the if governs that one call; the group
            // cleanup and the manager delete run for each partition.
            for (HardDiskProfile.PartitionConfiguration part : partitions) {
                if (part.getDeviceName().equals(hp.getDeviceName()))
                    //delete partition from raid table
                    updateRaidTable(part);
                //delete partition from lvg table
                updateLVGTableForPartitions(part);
                // A new manager per partition, built over the same model bean.
                DiskLayoutManager manager = new DiskLayoutManager(diskLayoutModel);
                // delete partition
                manager.deleteDevice(part.getDeviceName(),
                                     part.getGeneratedDeviceName());
            }
            // Drops the dropdown entry at the index found above so the device choices stay in step
            // with the disk list.
            diskLayoutModel.getProfilesItems().remove(index);
            }
            // With a null hp, remove(Object) looks for a null element and leaves the list
            // unchanged when there is none.
            hpl.remove(hp);
            // Fallback for a single disk with no selected row: the only disk and the first
            // dropdown entry are removed together.
            if (hp == null && hpl.size() == 1) {
                hpl.remove(0);
                diskLayoutModel.getProfilesItems().remove(0);
            }
            return null;
        } catch (Exception e) {
            logger.log(Level.SEVERE,"EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                              AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR,
                                        new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    /**
    * This method is adf rich table selection listener method
    *  for device table field,
    * it listens on the events at selectionEvent for selecting rows and modifies model instance variable accordingly
    *  based on the logic you can specify.
    * This method then indicates this listener has processed this event, so that the event can go no further to be processed.
    *
    * @param selectionEvent defines the event invoked when Disk row is selected
    */
    public void selectDevice(SelectionEvent selectionEvent) {
        try {
            diskLayoutModel =
                    (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
            // Storing the table component lets deleteDevice, the edit branch of addDeviceToTable
            // and initializeEditDevicePopup read the same selected row later.
            diskLayoutModel.setDeviceTable((RichTable)selectionEvent.getComponent());
            HardDiskProfile hp =
                (HardDiskProfile)diskLayoutModel.getDeviceTable().getSelectedRowData();
            // Preloads the dialog fields from the chosen disk; a null device name leaves the
            // previous name in the model. A null selected row makes getDeviceName throw, which is
            // wrapped like other failures.
            diskLayoutModel.setHdp(hp);
            if (hp.getDeviceName() != null) {
                diskLayoutModel.setDeviceName(hp.getDeviceName());
            }
            diskLayoutModel.setCapacity(hp.getCapacity());
        } catch (Exception e) {
            logger.log(Level.SEVERE,"EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                              AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR,
                                        new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    /**
    * adf button action listener
    * This method is adf button action listener method for +ve button (add button), it indicates a user action event to the program
    * This method then indicates this listener has processed this event, so that the event can go no further to be processed.
    *
    */
    public String addDevice() {
        try {
            diskLayoutModel =
                    (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
            // Clears the dialog to an empty name and zero capacity and gives the model a fresh
            // disk profile. The "add" action makes addDeviceToTable take its add branch when the
            // dialog closes with OK.
            diskLayoutModel.setDeviceName("");
            diskLayoutModel.setCapacity(0L);
            diskLayoutModel.setHdp(new HardDiskProfile());
            diskLayoutModel.setAction("add");
            return null;
        } catch (Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    /*
    * returns whether the Table 'Devices' has any entry or not
    */
    public boolean isEmptyDeviceTable() {
        // True exactly when the model's disk list has no entries; the same test as isHPTableEmpty.
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        if (diskLayoutModel.getHardDiskProfile().size() != 0)
            return false;
        return true;
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    /**
     * Returns false with DISK_CAPACITY_EXCEPTION when the capacity is zero or negative, true when
     * positive; example: 0 fails, 1 passes. If reading the capacity throws, both blocks log it and
     * the method returns true, so the dialog carries on.
     */
    private boolean validateDiskCapacity(DiskLayoutModel diskLayoutModel){
        try{
            long capacity = diskLayoutModel.getCapacity();            
             if(capacity<=0){
                 showMessage(bundle.getString("DISK_CAPACITY_EXCEPTION"));
                 return false;
             }
        }catch(Exception e){
            logger.log(Level.SEVERE, "EM_03406", e);
        }
        try{
            long capacity = diskLayoutModel.getCapacity();
            if(capacity>0){
                return true;
            } else{
                showMessage(bundle.getString("DISK_CAPACITY_EXCEPTION"));
                return false;
            }
        }catch(Exception e){
             logger.log(Level.SEVERE, "EM_03406", e);
             return true;
        }
    }

    /**
     * Records the typed capacity for the edit branch of addDeviceToTable. The new value is cast to
     * Long and unboxed, so a null value throws NullPointerException out of this listener, which
     * has no catch.
     */
    public void diskCapacityChangeListener(ValueChangeEvent event){
       long newCapacity = (Long)event.getNewValue();
       newDiskCap = newCapacity;
    }

    /**
    * This method is adf dialog listener method
    * This method handles the OK response of the add/edit device dialog
    * @param dialogEvent defines the event invoked when the device dialog is closed by the user
    *
    */
    public void addDeviceToTable(DialogEvent dialogEvent) {
        try {
            diskLayoutModel =
                    (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
            // Only the OK outcome changes anything; any other outcome leaves the disk list as it
            // was.
            if (dialogEvent.getOutcome().compareTo(DialogEvent.Outcome.ok) ==
                0) {
                // A non-positive capacity stops both modes before the action is read, leaving the
                // error message queued.
                if(!validateDiskCapacity(diskLayoutModel)){
                    return;
                }
                // In add mode a stale typed capacity is discarded first and the new disk takes the
                // model's capacity. Disk names must be unique, compared case-sensitively with
                // String.equals against every disk.
                if (diskLayoutModel.getAction().equals("add")) {
                    newDiskCap = -1;
                    if (!duplicateDevice(diskLayoutModel.getAction(), -1)) {
                        // Built from the dialog fields, not from the fresh profile that addDevice
                        // placed in the model.
                        HardDiskProfile p = new HardDiskProfile();
                        p.setCapacity(diskLayoutModel.getCapacity());
                            p.setDeviceName(diskLayoutModel.getDeviceName());
                        diskLayoutModel.getHardDiskProfile().add(p);
                        // refresh the profiles items
                        diskLayoutModel.setProfilesItems(p.getDeviceName());
                    } else {
                        // Literal text rather than a bundle key, so it is not localized.
                        showMessage("Disk name already exists!");
                    }
                } else if (diskLayoutModel.getAction().equals("edit")) {
                    HardDiskProfile p = null;
                    int row = -1;
                    // Locates the edited disk by equality with the device table's selected row.
                    // Example: disks [sda, sdb] with sdb selected gives row 1.
                    row =
                            diskLayoutModel.getHardDiskProfile().indexOf(diskLayoutModel.getDeviceTable().getSelectedRowData());
                    // With exactly one disk and no match, row 0 is used. With more disks and no
                    // match, get(-1) throws IndexOutOfBoundsException, which is wrapped below.
                    if (row == -1 &&
                        diskLayoutModel.getHardDiskProfile().size() == 1) {
                        row = 0;
                    }
                    p =
                            diskLayoutModel.getHardDiskProfile().get(row);
                    // Compares the partition total on the disk named in the dialog with the
                    // model's capacity. On success newDiskCap is stored when a change event
                    // arrived, then reset to -1; otherwise the model's capacity is stored. Only
                    // capacity is written back; the disk name is not changed in edit mode.
                    if(validateHPCapacityWhileEditing(diskLayoutModel.getAction(),diskLayoutModel.getDeviceName())){
                        if(newDiskCap!=-1){
                            p.setCapacity(newDiskCap);
                            newDiskCap =-1;
                        }else{
                            p.setCapacity(diskLayoutModel.getCapacity());
                        }
                    }
                }
            }

        } catch (Exception e) {
            logger.log(Level.SEVERE,"EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                              AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR,
                                        new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    /**
     * Returns true when a disk already has the dialog's device name. In add mode every disk is
     * compared; otherwise the disk at index row is skipped so a disk may keep its own name.
     * Example: action "edit", row 1, disks [sda, sdb], dialog name sdb: sdb is skipped and the
     * result is false. The only caller passes "add" and -1.
     */
    private boolean duplicateDevice(String action, int row) {
        try{
            diskLayoutModel =
                    (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
            List<HardDiskProfile> hpl = diskLayoutModel.getHardDiskProfile();
            int rowCount = 0;
            for (HardDiskProfile hp : hpl) {
                if (action.equals("add") || rowCount != row) {
                    if (hp.getDeviceName().equals(diskLayoutModel.getDeviceName())) {
                        return true;
                    }
                }
                rowCount++;
            }
  
            return false;
        } catch (Exception e) {
            logger.log(Level.SEVERE,"EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                              AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR,
                                        new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
}
    
    /**
     * Copies the chosen partition into the dialog fields and makes it the current partition of its
     * owning disk profile; the edit branches of addPartitionToTable and validPartition read these
     * fields, including hdp.getPc() for the old size.
     */
    public void selectPartition(SelectionEvent selectionEvent) {
             try {
                 diskLayoutModel =
                         (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
                 // Stored so deletePartition, initializeEditPartitionPopup and the edit branch of
                 // addPartitionToTable read the same selected row.
                 diskLayoutModel.setPartitionTable((RichTable)selectionEvent.getComponent());
                 HardDiskProfile.PartitionConfiguration pc;
 
                 pc =
                 (HardDiskProfile.PartitionConfiguration)diskLayoutModel.getPartitionTable().getSelectedRowData();
     
             // With exactly one partition in the flat list, that entry is used whatever the
             // selection; otherwise the selected row is used, and a null row makes getBelongingHDP
             // throw, which is wrapped.
             if (diskLayoutModel.getPartitionConfiguration().size() == 1) {
                 pc =
                         diskLayoutModel.getPartitionConfiguration().get(0);
                         
                 diskLayoutModel.setHdp(pc.getBelongingHDP());
                 diskLayoutModel.getHdp().setPc(pc);
                 diskLayoutModel.setPc(pc);
                 diskLayoutModel.setDeviceName(pc.getDeviceName());
             } else {
                 diskLayoutModel.setHdp(pc.getBelongingHDP());
                 diskLayoutModel.getHdp().setPc(pc);
                 diskLayoutModel.setPc(pc);
                 diskLayoutModel.setDeviceName(pc.getDeviceName());
             }
             
             // A SelectItem built with the name as both value and label returns that name from
             // getValue, so the device name is set to pc.getDeviceName() again.
             diskLayoutModel.setDeviceName((String)new SelectItem(pc.getDeviceName(),
                                                                  pc.getDeviceName()).getValue());
             // After the branch above hdp.getPc() is pc, so this sets pc's owning disk to the
             // profile it already reports.
             diskLayoutModel.getHdp().getPc().setBelongingHDP(pc.getBelongingHDP());
             // The remaining fields mirror pc into the dialog, including the generated device name
             // by which RAID and group lists match partitions.
             diskLayoutModel.setCustomFileType(pc.getCustomFileType());
             diskLayoutModel.setFileSystemtype(pc.getFileSystemtype());
             diskLayoutModel.setMountPoint(pc.getMountPoint());
             diskLayoutModel.setGeneratedDeviceName(pc.getGeneratedDeviceName());
             diskLayoutModel.setSize(pc.getSize());
             diskLayoutModel.setGrowable(pc.getGrowable());
             } catch (Exception e) {                
                logger.log(Level.SEVERE,"EM_03406", e);
                String message =
                    OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
                throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                            new LocalizedMessage(message), e);
             }
         }

    /**
    * Checks if the partition table is empty
    */
    public boolean isPartitionTableEmpty() {
        // True exactly when the flat partition list is empty.
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        List<HardDiskProfile.PartitionConfiguration> partitionConfiguration =
            diskLayoutModel.getPartitionConfiguration();
        if (partitionConfiguration.size() != 0)
            return false;
        return true;
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    /**
    * Checks if the RAID table is empty
    */
    public boolean isRaidTableEmpty() {
        // True exactly when no RAID array is configured.
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        List<RaidConfiguration> raidConfiguration =
            diskLayoutModel.getRaidConfiguration();
        if (raidConfiguration.size() != 0)
            return false;
        return true;
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    /**
    * Checks if the LVG table is empty
    */
    public boolean isLVGTableEmpty() {
        // True exactly when the volume group list is empty.
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        List<LVGConfiguration> lvgConfiguration =
            diskLayoutModel.getLvgConfiguration();
        if (lvgConfiguration.size() != 0)
            return false;
        return true;
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    /**
    * Checks if the LV table is empty
    */
    public boolean isLVTableEmpty() {
        // True exactly when the model's logical volume list is empty.
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        List<LVGConfiguration.LogicalVolumeConfiguration> lvConfiguration =
            diskLayoutModel.getLogicalVolumeConfiguration();
        if (lvConfiguration.size() != 0)
            return false;
        return true;
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    /**
     * Handles OK on the partition dialog in the mode set by the model's action. Checks run in
     * order: size type, positive size, then in add mode a mount point clash across all three
     * lists, then validPartition; a failure queues one message and returns with nothing changed.
     */
    public void addPartitionToTable(DialogEvent dialogEvent) {
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        // Built before the outcome check, so a cancel still constructs it; it is used for
        // generated mount points and for resetGrowableForOtherDevices.
        DiskLayoutManager manager = new DiskLayoutManager(diskLayoutModel);
        if (dialogEvent.getOutcome().compareTo(DialogEvent.Outcome.ok) !=
            0)
            return;
            
        try{
            // Serves as a type check: any exception while reading or boxing the size, such as a
            // null value, shows DISK_SIZE_TYPE_EXCEPTION and stops.
            Long.valueOf(diskLayoutModel.getSize());
        }catch(Exception e){
            showMessage(bundle.getString("DISK_SIZE_TYPE_EXCEPTION"));
            return;
        }
        // Zero or negative sizes stop with PARTITION_DISK_SIZE_EXCEPTION; example: 0 fails, 1
        // passes.
        if(diskLayoutModel.getSize()<=0){
            showMessage(bundle.getString("PARTITION_DISK_SIZE_EXCEPTION"));
            return;
        }
        List<HardDiskProfile> hpl = diskLayoutModel.getHardDiskProfile();
        if (diskLayoutModel.getAction().equals("add")) {
            //check the mountPoint first
            String existingMP = findPartitionByMountPoint(diskLayoutModel.getMountPoint());            
            // findPartitionByMountPoint skips empty mount points, so a dialog mount point of ""
            // never counts as a duplicate here.
            if(null!=existingMP){
                showMessage(bundle.getString("MP_DUPLICATE_EXCEPTION")); 
                return;
            }
            if (validPartition(diskLayoutModel.getAction())) {
                for (HardDiskProfile hp : hpl) {
                    // The new partition is attached to each disk whose name equals the dialog's
                    // device name.
                    if (hp.getDeviceName().equals(diskLayoutModel.getDeviceName())) {
                        // Naming rules: the typed mount point by default, "swap" for the swap
                        // type, and a manager-generated name for LVM and RAID that replaces
                        // anything typed. The swap test uses the literal "swap", while LVM and
                        // RAID compare with FileSystemType values.
                        String partitionName = "";
                        if(diskLayoutModel.getMountPoint()!=null) {
                            partitionName = diskLayoutModel.getMountPoint();
                        }
                        if(diskLayoutModel.getFileSystemtypeStr().equals("swap")) {
                            partitionName = "swap";
                        } else if(diskLayoutModel.getFileSystemtypeStr().equals(FileSystemType.LVM.getValue())){
                            partitionName = manager.getNextLVGMountPoint(diskLayoutModel.getDeviceName());
                        } else if(diskLayoutModel.getFileSystemtypeStr().equals(FileSystemType.RAID.getValue())){
                            partitionName = manager.getNextRaidMountPoint(diskLayoutModel.getDeviceName()); 
                        }
                        // setPc builds the disk's current partition from the dialog fields; the
                        // model's current profile is passed as the owning disk.
                        hp.setPc(partitionName,
                                 diskLayoutModel.getDeviceName(), diskLayoutModel.getFileSystemtype(),
                                 diskLayoutModel.getSize(),
                                 diskLayoutModel.getCustomFileType(), diskLayoutModel.getGeneratedDeviceName(),
                                 diskLayoutModel.getGrowable(), diskLayoutModel.getHdp());
                        // Called before the new partition enters any list, with this device and
                        // generated name as arguments.
                        if (diskLayoutModel.getGrowable())
                        manager.resetGrowableForOtherDevices(diskLayoutModel.getDeviceName(),
                                                             diskLayoutModel.getGeneratedDeviceName());
                                                             
                        // The same object goes into the disk's list and the flat table list; later
                        // remove and indexOf calls on either list rely on this shared reference.
                        hp.getPartitionConfiguration().add(hp.getPc());
                        diskLayoutModel.getPartitionConfiguration().add(hp.getPc());

                    }
                }
            }
        } else if (diskLayoutModel.getAction().equals("edit")) {
            // Edit mode replaces the old partition object with a new one in the disk's list and
            // the flat list, then refreshes RAID members and group sizes.
            if (validPartition(diskLayoutModel.getAction())) {
                // remove the old one from HP's partitions, then add the edited one

                int row = -1;
                HardDiskProfile.PartitionConfiguration toBeDeteted = null;
                // With one partition the flat list's only entry is taken regardless of selection;
                // otherwise the selected row and its flat-list index are used.
                if(diskLayoutModel.getPartitionConfiguration().size()==1) {
                    row = 0;
                    toBeDeteted = diskLayoutModel.getPartitionConfiguration().get(0);                                    
                } else {
                    row = diskLayoutModel.getPartitionConfiguration().indexOf(diskLayoutModel.getPartitionTable().getSelectedRowData());                    
                    toBeDeteted = (HardDiskProfile.PartitionConfiguration)diskLayoutModel.getPartitionTable().getSelectedRowData();
                }
                // index ends as the old partition's position in the first disk list that holds it,
                // or -1 if none does; it then places the replacement.
                int index = -1;
                // locate the partition to be removed from hard disk
                for (HardDiskProfile hp : hpl) {
                    List<HardDiskProfile.PartitionConfiguration> allPc =
                        hp.getPartitionConfiguration();
                        // indexOf is equality-based, so it finds the object addPartitionToTable
                        // put into both lists.
                        index = allPc.indexOf(toBeDeteted);
                        if(index>=0) {         
                            allPc.remove(index);
                            break;
                        }
                }
                // add the edited partition to HP's partitions
                HardDiskProfile.PartitionConfiguration editedPartition = null;
                // The replacement is built for each disk named in the dialog, so changing the
                // device name moves the partition to that disk.
                for (HardDiskProfile hp : hpl) {
                    List<HardDiskProfile.PartitionConfiguration> allPc =
                        hp.getPartitionConfiguration();
                    if (hp.getDeviceName().equals(diskLayoutModel.getDeviceName())) {
                        // Created through a separate HardDiskProfile because
                        // PartitionConfiguration is an inner class; setBelongingHDP below points
                        // it at the matched disk.
                        editedPartition =
                                new HardDiskProfile().new PartitionConfiguration();
                        editedPartition.setMountPoint(diskLayoutModel.getMountPoint());
                        editedPartition.setDeviceName(diskLayoutModel.getDeviceName());
                        // The type comes from the dialog's type string via getFromString, not from
                        // the model's type field.
                        editedPartition.setFileSystemtype(FileSystemType.getFromString(diskLayoutModel.getFileSystemtypeStr()));
                        editedPartition.setSize(diskLayoutModel.getSize());
                        editedPartition.setCustomFileType(diskLayoutModel.getCustomFileType());
                        editedPartition.setGeneratedDeviceName(diskLayoutModel.getGeneratedDeviceName());
                        editedPartition.setBelongingHDP(hp);
                        editedPartition.setGrowable(diskLayoutModel.getGrowable());
                        // Called before the replacement is inserted, with this device and
                        // generated name as arguments.
                        if (diskLayoutModel.getGrowable())
                            manager.resetGrowableForOtherDevices(diskLayoutModel.getDeviceName(),
                                                                 diskLayoutModel.getGeneratedDeviceName());

                        // Inserts at the position the old partition had on its disk when that
                        // position fits this list, otherwise appends. Example: the old partition
                        // was at index 2, so the new one goes to index 2.
                        if (index >= 0 && index <= allPc.size())
                            allPc.add(index, editedPartition);
                        else
                            allPc.add(editedPartition);

                    }
                }
                // modify the partition table
                diskLayoutModel.getPartitionConfiguration().remove(row);
                // remove(int) then add(int, ...) put the replacement at the old flat-list row,
                // keeping table order; example: [a, b, c] editing b at row 1 gives [a, b', c]. If
                // no disk matched the dialog's name, editedPartition is null and null is inserted.
                // RAID members are then re-matched by mount point, and group members get the new
                // size by generated device name.
                diskLayoutModel.getPartitionConfiguration().add(row, editedPartition);
                // update the RAID partitions
                updateRaidConfiguration(diskLayoutModel.getPartitionConfiguration());
                // update LVG Table used partitions' size
                updateLVGConfiguration(editedPartition);
            }
        }
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    // go through all partitions, raid, logical volume check the mountpoint
    public String findPartitionByMountPoint(String mountPoint){
        // Returns the argument when any partition, RAID array or logical volume has that mount
        // point, otherwise null. Empty mount points are skipped, so "" never matches, and a null
        // argument returns null because equals(null) is false; a null mount point on an entry
        // throws and is wrapped. Example: partitions / and /boot with volume /u01 give "/boot" for
        // "/boot" and null for "/home".
        try {
        diskLayoutModel =
        (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        List<String> allMps = new ArrayList<String>();
        List<HardDiskProfile.PartitionConfiguration> partitions = diskLayoutModel.getPartitionConfiguration();
        List<RaidConfiguration> raids = diskLayoutModel.getRaidConfiguration();
        List<LVGConfiguration.LogicalVolumeConfiguration> lvs =  diskLayoutModel.getLogicalVolumeConfiguration();
        
        for(HardDiskProfile.PartitionConfiguration p:partitions){            
            if(!p.getMountPoint().equals("")){
                allMps.add(p.getMountPoint());
            }
        }
        for(RaidConfiguration rC:raids){            
            if(!rC.getMountPoint().equals("")){
                allMps.add(rC.getMountPoint());
            }
        }
        for(LVGConfiguration.LogicalVolumeConfiguration lv:lvs){     
            if(!lv.getMountPoint().equals("")){
                allMps.add(lv.getMountPoint());
            }
        }
        for(String m:allMps){
            if(m.equals(mountPoint)){
                return mountPoint;
            }
        }
        return null;
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    /**
    * This method is used for changing the generatedDeviceNames everytime a device is selected from floating menu
    * @param eventObject defines the event invoked when floating menu value of the disks is modified by the user
    * @see javax.faces.event.ValueChangeEvent
    */
    public void deviceNameChangeListener(ValueChangeEvent eventObject) {
             // Cast outside the try, so a failed cast escapes the listener.
             String newDevice = (String)eventObject.getNewValue();
         try {
             diskLayoutModel =
                     (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
             DiskLayoutManager manager = new DiskLayoutManager(diskLayoutModel);
             // The next generated device name for the chosen disk is computed and stored before
             // the device name itself. An exception anywhere in the try is ignored, which can
             // leave the model partly updated.
             diskLayoutModel.setGeneratedDeviceName(manager.getNextDevice(newDevice));
             diskLayoutModel.setDeviceName(newDevice);
             } catch (Exception e) {                
             }
         }

    /**
    * This method is adf value change event listener method for growable field of the partition,
    *  it listens on the events at valueChangeEvent and modifies diskLayoutModel instance variable accordingly
    *
    * @param eventObject defines the event invoked when growable check box is modified by the user
    * @see javax.faces.event.ValueChangeEvent
    */
    
    public void growableValueChangeListener(ValueChangeEvent eventObject) {
             // Cast outside the try; an exception while resolving the bean or storing the flag is
             // ignored and the previous value stays.
             Boolean newValue = (Boolean)eventObject.getNewValue();
         try {
             diskLayoutModel =
                     (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
             diskLayoutModel.setGrowable(newValue);
             } catch (Exception e) {                 
             }
         }

    /**
    * This method is adf value change event listener method for FileSystem Type,
    *  it listens on the events at valueChangeEvent and modifies diskLayoutModel instance variable accordingly
    *  based on the logic you can specify.
    *
    * @param value defines the event invoked when fStype enum selection is modified by the user
    * @see javax.faces.event.ValueChangeEvent
    */
    
    
    
    public void partitionValueChangeListener(ValueChangeEvent value){
        String oldValue = (String)value.getOldValue();        
        String newValue = (String)value.getNewValue();
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        // The type string is stored first so the rules below see the new type. For ext3, ext2 and
        // custom the mount point is cleared for the user to type; for RAID and LVM the manager
        // supplies one for the current device; other values such as swap keep the mount point.
        diskLayoutModel.setFileSystemtypeStr(newValue);
        // A null new value is stored and leaves the mount point unchanged.
        if(newValue!=null) {
            if(newValue.equals(FileSystemType.EXT3.getValue()) ||
               newValue.equals(FileSystemType.EXT2.getValue()) ||
               newValue.equals(FileSystemType.CUSTOM.getValue())
               ){
                diskLayoutModel.setMountPoint("");
            } 
            
            if(newValue.equals(FileSystemType.RAID.getValue())) {
                String mp = (new DiskLayoutManager(diskLayoutModel)).getNextRaidMountPoint(diskLayoutModel.getDeviceName());
                diskLayoutModel.setMountPoint(mp);
            }
                    
           if(newValue.equals(FileSystemType.LVM.getValue())) {
                String mp = (new DiskLayoutManager(diskLayoutModel)).getNextLVGMountPoint(diskLayoutModel.getDeviceName());
                diskLayoutModel.setMountPoint(mp);
            }
        }
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    
    
    public void raidFileTypeValueChangeListener(ValueChangeEvent newValue){
        String newType = (String)newValue.getNewValue();
        try{
        diskLayoutModel =
              (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");        
        // Applies to the model's current array; a null type changes nothing.
        if(newType!=null) {
             diskLayoutModel.getRc().setFileSystemtypeStr(newType);
            // For the literal "LVM", the array's mount point comes from getNextLVGMountPoint for
            // the device of the first flat partition whose type string is "Raid", or for "" when
            // none exists. Any other type clears the array's mount point.
            if(newType.equals("LVM")) {
                List<HardDiskProfile.PartitionConfiguration> allParts = diskLayoutModel.getPartitionConfiguration();
                String diskName="";
                for(HardDiskProfile.PartitionConfiguration p:allParts) {
                    if(p.getFileSystemtypeStr().equals("Raid")) {
                        diskName = p.getDeviceName();
                        break;
                    }
                }
                diskLayoutModel.getRc().setMountPoint((new DiskLayoutManager(diskLayoutModel)).getNextLVGMountPoint(diskName));                
            } else {
                diskLayoutModel.getRc().setMountPoint(""); 
            }
        }
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }        
    }

    /**
     * Only the new type is copied onto the model's current logical volume; when none is set
     * nothing changes.
     */
    public void lvFileTypeValueChangeListener(ValueChangeEvent newValue) {
        String newType = (String)newValue.getNewValue();
        try {
        diskLayoutModel = (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
            if(diskLayoutModel.getLv()!=null){
                diskLayoutModel.getLv().setFileSystemtypeStr(newType);   
            }
       
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }


    /**
     * Checks the dialog's partition against the flat list and the disk capacities, queuing a
     * message and returning false at the first failure.
     */
    private boolean validPartition(String action) {
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        List<HardDiskProfile.PartitionConfiguration> pcl =
            diskLayoutModel.getPartitionConfiguration();
        List<HardDiskProfile> hpl = diskLayoutModel.getHardDiskProfile();
        long totalPartitionSize = 0;
        // The mount point is required unless the type is swap, LVM or RAID, whose names are
        // generated or fixed elsewhere.
        String deviceName = diskLayoutModel.getDeviceName();
        //verify the input mount point
        if (diskLayoutModel.getMountPoint().equals("") &&
            !diskLayoutModel.getFileSystemtypeStr().equals(FileSystemType.SWAP.getValue()) &&
            !diskLayoutModel.getFileSystemtypeStr().equals(FileSystemType.LVM.getValue()) && 
            !diskLayoutModel.getFileSystemtypeStr().equals(FileSystemType.RAID.getValue())
        ) {
            showMessage("Mount Point name is mandatory");
            return false;
        }
       
            // calculate the partition totalsize
            for (HardDiskProfile.PartitionConfiguration pc : pcl) {
                // Sums the sizes on the dialog's device; in edit mode the old size from
                // hdp.getPc(), set by selectPartition, is taken out before the new size is added.
                // Example: capacity 100 with partitions 30 and 40; editing the 40 to 50 gives
                // 30+40-40+50 = 80 and passes, while adding a new 35 gives 105 and fails.
                if (pc.getDeviceName().equals(deviceName))
                    totalPartitionSize += pc.getSize();
            }
         if(action.equals("edit"))
             totalPartitionSize -= diskLayoutModel.getHdp().getPc().getSize();
        totalPartitionSize += diskLayoutModel.getSize();
        // validate the custom file type
        if (diskLayoutModel.getFileSystemtypeStr().equals(FileSystemType.CUSTOM.getValue())){
            // Only a non-null blank custom type is refused; a null custom type passes.
            if (diskLayoutModel.getCustomFileType()!=null && diskLayoutModel.getCustomFileType().trim().equals("")) {
                    showMessage("Please enter custom file type");
                    return false;
            }
        }
        // Add mode only: a non-empty mount point must not match any flat partition's mount point.
        // The capacity test inside this loop gives the same result as the one after it, once per
        // partition.
        for (HardDiskProfile.PartitionConfiguration pc : pcl) {
            if (action.equals("add")) {
                if (!diskLayoutModel.getMountPoint().equals("")) { //Mp can be empty

                    if (pc.getMountPoint().equals(diskLayoutModel.getMountPoint())) {
                        showMessage("Partition with same mount point already exists!");
                        return false;
                    }
                }
                for (HardDiskProfile hp : hpl) {
                    if (hp.getDeviceName().equals(deviceName) &&
                        hp.getCapacity() < totalPartitionSize) {
                        showMessage("Partition size exceeds the device capacity!");
                        return false;
                    }
                }
            }

        }
       
        // validate the partition size with its device size
        for (HardDiskProfile hp : hpl) {
            // Applies to both modes and also covers an empty partition list, where the loop above
            // never runs. A total equal to the capacity passes.
            if (hp.getDeviceName().equals(deviceName) &&
                hp.getCapacity() < totalPartitionSize) {
                showMessage("Partition size exceeds the device capacity!");
                return false;
            }
        }
        return true;
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    /**
     * Removes the selected array after detaching it from any volume group that lists its mount
     * point.
     */
    public String deleteRaid() {
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        RaidConfiguration rc = null;
        // With no RAID table bound and exactly one array, that array is used; otherwise the
        // table's selected row, and a null table with other counts throws and is wrapped.
        if(diskLayoutModel.getRaidTable()==null && diskLayoutModel.getRaidConfiguration().size()==1)
        {               
            rc = diskLayoutModel.getRaidConfiguration().get(0);
        } else {
            rc = (RaidConfiguration)diskLayoutModel.getRaidTable().getSelectedRowData();            
        }
        List rcl = diskLayoutModel.getRaidConfiguration();
        // A null row deletes nothing. updateLVGTableForRaids gets null as the new array, so
        // matching groups only lose the old one, and the array leaves the model list afterwards.
        if (rc!=null) {
            // propagate the removed rc info to LVGConf.
            updateLVGTableForRaids(rc, null);

            rcl.remove(rc);
        }
        return null;
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    public void selectRaid(SelectionEvent selectionEvent) {
        try {
            diskLayoutModel =
                    (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
            // Stored for deleteRaid, addRaidToTable and initializeEditRaidPopup. The selected row
            // goes to setRc with mode "edit"; the single-array branch runs only if the event's
            // component is null.
            diskLayoutModel.setRaidTable((RichTable)selectionEvent.getComponent());
            if (diskLayoutModel.getRaidTable() != null) {
                diskLayoutModel.setRc((RaidConfiguration)diskLayoutModel.getRaidTable().getSelectedRowData(),
                                 "edit");
            } else if (diskLayoutModel.getRaidTable() == null &&
            diskLayoutModel.getRaidConfiguration().size() == 1) {
                diskLayoutModel.setRc(diskLayoutModel.getRaidConfiguration().get(0),
                                 "edit");
            }
        } catch (Exception e) {            
           logger.log(Level.SEVERE,"EM_03406", e);
           String message =
               OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                             AdfUtil.getClientLocale());
           throw new EMSystemException(MessageType.ERROR,
                                       new LocalizedMessage(message),
                                       new LocalizedMessage(message), e);
        }
    }
    
    /**
     * Checks the member count per RAID level from the comma-separated partition string, then two
     * rules on root and boot mount points. StringTokenizer skips empty tokens, so "p1,,p2" counts
     * 2. Minimums: RAID 0 and 1 need 2, RAID 5 needs 3, RAID 6 needs 4; example: "p1,p2" at RAID 5
     * gives 2 < 3 and fails. A null or empty string skips the count rules.
     */
    private boolean validateRaidParticipants(RaidLevel rl, String partitions,
                                             DiskLayoutModel model) {
        int count = 0;
        if (partitions != null && !partitions.equals("")) {
            StringTokenizer st = new StringTokenizer(partitions, ",");
            while (st.hasMoreTokens()) {
                st.nextToken();
                count++;
            }
            if ((rl.getValue().equals("Raid 0") ||
                 rl.getValue().equals("Raid 1")) && count < 2) {
                showMessage(bundle.getString("RAID_PARTICIPATION_EXCEPTION"));
                return false;
            } else if (rl.getValue().equals("Raid 5") && count < 3) {
                showMessage(bundle.getString("RAID5_PARTICIPATION_EXCEPTION"));
                return false;
            } else if (rl.getValue().equals("Raid 6") && count < 4) {
                showMessage(bundle.getString("RAID6_PARTICIPATION_EXCEPTION"));
                return false;
            }
        }
        // An array mounted at "/" on RAID 0 needs a flat partition mounted at "/boot". The
        // partition list is read through the field, which the caller has just resolved to the same
        // bean as model.
        if (model.getRc().getMountPoint().equals("/") &&
            model.getRc().getRaidLevelStr().equals(RaidLevel.ZERO.getValue())) {
            // check the boot partition exist
            boolean bootPartExists = false;
            List<HardDiskProfile.PartitionConfiguration> parts =
                diskLayoutModel.getPartitionConfiguration();
            for (HardDiskProfile.PartitionConfiguration p : parts) {
                if (p.getMountPoint().equals("/boot")) {
                    bootPartExists = true;
                    break;
                }
            }
            if (!bootPartExists) {
                showMessage(bundle.getString("RAID_BOOT_PART_EXCEPTION01"));
                return false;
            }
        }
        // An array mounted at "/boot" must be RAID 1; any other level fails.
        if (model.getRc().getMountPoint().equals("/boot")) {
            if (!model.getRc().getRaidLevel().equals(RaidLevel.ONE)) {
                showMessage(bundle.getString("RAID_BOOT_PART_EXCEPTION02"));
                return false;
            }
        }
        return true;
    }
    public void addRaidToTable(DialogEvent dialogEvent) {
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        // Only OK acts. Member counts and mount point rules are checked for both modes before the
        // action is read.
        if (dialogEvent.getOutcome().compareTo(DialogEvent.Outcome.ok) ==
            0) {

            if (validateRaidParticipants(diskLayoutModel.getRc().getRaidLevel(),
                                         diskLayoutModel.getRc().getS_partitions(),
                                         diskLayoutModel)) {
                if (diskLayoutModel.getAction().equals("add")) {
                    // validRaid requires a non-empty mount point, so a swap array needs one typed
                    // before it is overwritten with "swap" below.
                    if (validRaid()) {
                        // All three branches append the model's current array; only the swap
                        // branch rewrites its mount point, to "swap".
                        if((diskLayoutModel.getRc()!=null) && diskLayoutModel.getRc().getFileSystemtypeStr().equals("swap")){
                            diskLayoutModel.getRc().setMountPoint("swap");
                            diskLayoutModel.getRaidConfiguration().add(diskLayoutModel.getRc());

                        } else if((diskLayoutModel.getRc()!=null) && diskLayoutModel.getRc().getFileSystemtypeStr().equals("LVM")){
                            diskLayoutModel.getRaidConfiguration().add(diskLayoutModel.getRc());
                            
                        } else {
                            diskLayoutModel.getRaidConfiguration().add(diskLayoutModel.getRc());                          
                        }
                    }
                }

                // Edit mode: the array at the table's selected row is the old array, so groups
                // listing its mount point drop it and take the model's array when its type is LVM.
                // A missing row gives -1 and get(-1) throws, which is wrapped.
                if (diskLayoutModel.getAction().equals("edit") && validRaid()) {
                    int row =
                        diskLayoutModel.getRaidConfiguration().indexOf(diskLayoutModel.getRaidTable().getSelectedRowData());
                    updateLVGTableForRaids(diskLayoutModel.getRaidConfiguration().get(row),
                                           diskLayoutModel.getRc());
                }
            }

        }
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }
    
    
    
    

    /**
     * Drops from the model every array that has a member with the deleted partition's generated
     * device name. Example: arrays md0 {p1, p2} and md1 {p3}; deleting p1 leaves [md1]. When no
     * array matches, the model list is not replaced.
     */
    public void updateRaidTable(HardDiskProfile.PartitionConfiguration toBeDeleted) {
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        List<RaidConfiguration> rcl = diskLayoutModel.getRaidConfiguration();
        // Matches are collected into a separate list so the model list is not changed while it is
        // iterated.
        List<RaidConfiguration> tempList = new ArrayList<RaidConfiguration>();
        for (RaidConfiguration rc : rcl) {
            List<HardDiskProfile.PartitionConfiguration> pcl =
                rc.getPartitions();
            for (HardDiskProfile.PartitionConfiguration pc : pcl) {
                if (pc.getGeneratedDeviceName().equals(toBeDeleted.getGeneratedDeviceName())) {
                    tempList.add(rc);
                    break;
                }
            }

        }
        boolean indexFound = false;
        // Each collected array holds a match, so the first pass finds it and returns.
        for (RaidConfiguration rc : tempList) {
            List<HardDiskProfile.PartitionConfiguration> pl =
                rc.getPartitions();
            for (HardDiskProfile.PartitionConfiguration t : pl) {
                if (t.getGeneratedDeviceName().equals(toBeDeleted.getGeneratedDeviceName())) {
                    indexFound = true;
                    break;
                }
            }
            if (indexFound) {
                    // removeAll compares by equals on RaidConfiguration; the model receives this
                    // new list object.
                    List<RaidConfiguration> keptList = new ArrayList<RaidConfiguration>(rcl);
                    keptList.removeAll(tempList);
                    // The arrays collected above are dropped from the model's RAID list. Arrays
                    // that contained no matching partition stay in it.
                    diskLayoutModel.setRaidConfiguration(keptList);
                return;
            }

        }
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

  
    private boolean validRaid() {
        try {
        int rowCount = 0;
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        List<RaidConfiguration> rcl = diskLayoutModel.getRaidConfiguration();
        List<HardDiskProfile.PartitionConfiguration> pl =
            diskLayoutModel.getRc().getPartitions();
        // The mount point is required in both modes; only add mode goes on to the clash and
        // membership checks.
        if (diskLayoutModel.getRc().getMountPoint().equals("")) {
            showMessage("Raid Mount Point is Mandatory ");
            return false;
        }

    
        
        // Example: an existing array's partition string is "/u01, /u02" and the new array has a
        // partition mounted at /u02; the trimmed token matches and the add is refused.
        if (diskLayoutModel.getAction().equals("add")) {
            
            //check the mountPoint first
            String existingMP = findPartitionByMountPoint(diskLayoutModel.getRc().getMountPoint());
            if(null!=existingMP){
                showMessage(bundle.getString("MP_DUPLICATE_EXCEPTION")); 
                return false;
            }
            
            // second check
            for (RaidConfiguration rc : rcl) {
                for (HardDiskProfile.PartitionConfiguration p : pl) {
                    // Membership is tested against each entry of the comma-separated partition
                    // string.
                    if (containsName(rc.getS_partitions(), p.getMountPoint())) {
                        showMessage("Partition " + p.getMountPoint() + " already added to raid " +
                                    rc.getMountPoint());
                        return false;
                    }
                }
            }
        }
        return true;
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    /**
     * Removes the selected group when it is non-null and the logical volume list does not contain
     * it by equals. A null group table throws and is wrapped; the group's logical volumes are not
     * touched here.
     */
    public String deleteLVG() {
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        LVGConfiguration lvgc =
            (LVGConfiguration)diskLayoutModel.getLvgcTable().getSelectedRowData();
        List lvgcl = diskLayoutModel.getLogicalVolumeConfiguration();
        List lvgroupList = diskLayoutModel.getLvgConfiguration();
        if (lvgc != null && !lvgcl.contains(lvgc)) {
            lvgroupList.remove(lvgc);
        }
        return null;
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    public void selectLVG(SelectionEvent selectionEvent) {
        try {
            diskLayoutModel =
                    (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
            diskLayoutModel.setLvgcTable((RichTable)selectionEvent.getComponent());
            if (diskLayoutModel.getLvgcTable() != null) {

                // Rebuilds the group's member list from the flat table: each member is swapped for
                // the flat partition with the same generated device name, and members no longer
                // found are dropped. Editing a partition puts a new object into the flat list, so
                // this points the group at the current objects.
                LVGConfiguration editableConf =
                    (LVGConfiguration)diskLayoutModel.getLvgcTable().getSelectedRowData();
                List<HardDiskProfile.PartitionConfiguration> parts =
                    editableConf.getPartitions();
                List<HardDiskProfile.PartitionConfiguration> newList =
                    new ArrayList<HardDiskProfile.PartitionConfiguration>();
                for (HardDiskProfile.PartitionConfiguration part : parts) {
                    HardDiskProfile.PartitionConfiguration p =
                        diskLayoutModel.getPartitionByGeneratedDeviceName(part.getGeneratedDeviceName());
                    if (p != null)
                        newList.add(p);
                }
                editableConf.setPartitions(newList);
                diskLayoutModel.setLvgc(editableConf);

            } else if (diskLayoutModel.getLvgcTable() == null &&
                diskLayoutModel.getLvgConfiguration().size() == 1) {
                // The same rebuild for the single group when the event's component is null.
                LVGConfiguration editableConf =
                    diskLayoutModel.getLvgConfiguration().get(0);
                List<HardDiskProfile.PartitionConfiguration> parts =
                    editableConf.getPartitions();
                List<HardDiskProfile.PartitionConfiguration> newList =
                    new ArrayList<HardDiskProfile.PartitionConfiguration>();
                for (HardDiskProfile.PartitionConfiguration part : parts) {
                    HardDiskProfile.PartitionConfiguration p =
                        diskLayoutModel.getPartitionByGeneratedDeviceName(part.getGeneratedDeviceName());
                    if (p != null)
                        newList.add(p);
                }
                editableConf.setPartitions(newList);
                diskLayoutModel.setLvgc(editableConf);
            }
        } catch (Exception e) {
        logger.log(Level.SEVERE, "EM_03406", e);
        String message =
            OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null,
                                          AdfUtil.getClientLocale());
        throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                    new LocalizedMessage(message), e);
        }
    }

    public void addLvgToTable(DialogEvent dialogEvent) {
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        // Only OK acts. validateLVGConditions refuses a group with neither partitions nor arrays
        // chosen, then validLVG checks names and membership, which only applies in add mode.
        if (dialogEvent.getOutcome().compareTo(DialogEvent.Outcome.ok) !=
            0)
            return;
        LVGConfiguration lvgConf = diskLayoutModel.getLvgc();
        if (validateLVGConditions(diskLayoutModel)) {

            // Add mode appends the model's current group as is.
            if (diskLayoutModel.getAction().equals("add") && validLVG())
                diskLayoutModel.getLvgConfiguration().add(lvgConf);
            else if (diskLayoutModel.getAction().equals("edit") && validLVG()) {
                int row = 0;

                // Example: [g1, g2, g3] editing g2 finds row 1 and leaves [g1, g3]; the fresh copy
                // with g2' inserted at 1 gives [g1, g2', g3]. A missing selection gives -1 and
                // remove(-1) throws, which is wrapped.
                if (diskLayoutModel.getLvgConfiguration().size() > 1) { // if not only one element
                    row =
                            diskLayoutModel.getLvgConfiguration().indexOf(diskLayoutModel.getLvgcTable().getSelectedRowData());
                    diskLayoutModel.getLvgConfiguration().remove(row);
                    // put the edited group back into a fresh list, keeping the other groups
                    List<LVGConfiguration> newList =
                        new ArrayList<LVGConfiguration>(diskLayoutModel.getLvgConfiguration());
                    newList.add(row, lvgConf);
                    diskLayoutModel.setLvgConfiguration(newList);

                } else { // if only have one element
                    row =
                            diskLayoutModel.getLvgConfiguration().indexOf(0);
                    // With a single group, the list is replaced by a new one holding only the
                    // edited group.
                    diskLayoutModel.getLvgConfiguration().remove(0);
                    List<LVGConfiguration> newList =
                        new ArrayList<LVGConfiguration>();
                    newList.add(lvgConf);
                    diskLayoutModel.setLvgConfiguration(newList);
                }
            }
        }
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    /**
     * Checks the model's current volume in this order, stopping at the first failure: mount point
     * clash in add mode only, positive size, non-blank name, non-blank mount point, non-empty
     * group name. The clash check runs before the blank check; a null mount point just finds no
     * clash.
     */
    private boolean validateLogicalVolumnCondition(DiskLayoutModel model) {
        
         String existingMP = findPartitionByMountPoint(model.getLv().getMountPoint());            
         if( model.getAction().equals("add") && (null!=existingMP)){
            showMessage(bundle.getString("MP_DUPLICATE_EXCEPTION"));
            return false;
         }
         
         if(model.getLv().getSize()<=0){
             showMessage(bundle.getString("LOGICAL_VOLUMN_SIZE_EXCEPTION"));
             return false;
         }  
        if (model.getLv().getLvName() == null || model.getLv().getLvName().trim().equals("")) {
            showMessage(bundle.getString("EMPTY_LOGICAL_VOLUMN_NAME_EXCEPTION"));
            return false;
        }
        if (model.getLv().getMountPoint() == null || model.getLv().getMountPoint().trim().equals("")) {
            showMessage(bundle.getString("EMPTY_LOGICAL_VOLUMN_MOUNTPOINT_EXCEPTION"));
            return false;
        }   
        if (null==model.getLv().getLvgName() || model.getLv().getLvgName().equals("")) {
           showMessage(bundle.getString("EMPTY_LOGICAL_VOLUMN_GROUP_EXCEPTION"));
           return false;
        }
        return true;
    }

    public boolean validateLVGConditions(DiskLayoutModel dlm) {
        // Fails only when the chosen partitions and chosen arrays are both non-null and empty; if
        // either is null the check passes.
        if (dlm.getLogicalPartitions()!=null &&
            dlm.getRaids()!=null && 
            dlm.getLogicalPartitions().size() == 0 &&
            dlm.getRaids().size() == 0) {
            showMessage(bundle.getString("LOGICAL_VOLUMN_CONDITION_EXCEPTION"));
            return false;
        }
        return true;
    }

    private boolean validLVG() {
        try {
        int rowCount = 0;
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        List<LVGConfiguration> lvgcl = diskLayoutModel.getLvgConfiguration();
        List<HardDiskProfile.PartitionConfiguration> pl =
            diskLayoutModel.getLogicalPartitions();
        List<RaidConfiguration> rl = diskLayoutModel.getRaids();
        // Only "add" mode is checked. Group names must be unique, and no selected partition or
        // array may already belong to another group, matched by mount point.
        for (LVGConfiguration lv : lvgcl) {
            if (diskLayoutModel.getAction().equals("add")) {
                // Case-sensitive comparison with String.equals.
                if (lv.getGroupName().equals(diskLayoutModel.getGroupName())) {
                    showMessage("Group name already exists!");
                    return false;
                }
                // validate if some selected Partition has already been used by another lvg
                for (HardDiskProfile.PartitionConfiguration p : pl) {
                    if (containsName(lv.getS_partitions(), p.getMountPoint())) {
                        showMessage("Partition " + p.getMountPoint() + " already added to group " +
                                    lv.getGroupName());
                        return false;
                    }
                }
                // validate if some selected RAID has already been used by another lvg
                for (RaidConfiguration rc : rl) {
                    if (containsName(lv.getS_raids(), rc.getMountPoint())) {
                        showMessage("Raid " + rc.getMountPoint() + " already added to group " +
                                    lv.getGroupName());
                        return false;
                    }
                }
            }
        }
        return true;
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    /**
     * Drops every group that holds the deleted partition directly or through one of its arrays,
     * matched by generated device name, and the logical volumes of the last group matched.
     * Example: groups vg1 {p1} and vg2 {p2}, volumes lv1 in vg1 and lv2 in vg2; deleting p1 leaves
     * groups [vg2] and volumes [lv2].
     */
    public void updateLVGTableForPartitions(HardDiskProfile.PartitionConfiguration toBeDeteted) {
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        List<LVGConfiguration> lvgccl = diskLayoutModel.getLvgConfiguration();
        List<LVGConfiguration> tempList = new ArrayList<LVGConfiguration>();
        LVGConfiguration tobeDeletedLVG = null;
        List<LVGConfiguration.LogicalVolumeConfiguration> logicalVolumes =  new ArrayList<LVGConfiguration.LogicalVolumeConfiguration>();
        // clone the LVGConfiguration list.
        for (LVGConfiguration lvgc : lvgccl) {
            // Copies let the loops below iterate the model's lists while removing from the copies,
            // which avoids ConcurrentModificationException.
            tempList.add(lvgc);
        }
        // clone the LVMConfiguration
        for(LVGConfiguration.LogicalVolumeConfiguration lvms : diskLayoutModel.getLogicalVolumeConfiguration()) {
            logicalVolumes.add(lvms);
        }
        
        for (LVGConfiguration lvgc : lvgccl) {
            // find the partition
            List<HardDiskProfile.PartitionConfiguration> pcl =
                lvgc.getPartitions();
            for (HardDiskProfile.PartitionConfiguration part : pcl) {
                if (part.getGeneratedDeviceName().equals(toBeDeteted.getGeneratedDeviceName())) {
                    // The contains check makes repeated matches within one group harmless.
                    if (tempList.contains(lvgc))
                        tempList.remove(lvgc);
                    // tobeDeletedLVG holds the last group matched; only that group's volumes are
                    // dropped below.
                    tobeDeletedLVG=lvgc;
                }
            }

            List<RaidConfiguration> rcl = lvgc.getRaids();
            for (RaidConfiguration raid : rcl) {
                List<HardDiskProfile.PartitionConfiguration> pl =
                    raid.getPartitions();
                for (HardDiskProfile.PartitionConfiguration part : pl) {
                    if (part.getGeneratedDeviceName().equals(toBeDeteted.getGeneratedDeviceName())) {
                        if (tempList.contains(lvgc))
                            tempList.remove(lvgc);
                        tobeDeletedLVG=lvgc;
                    }
                }
            }
        }
        
        // A volume belongs to a group when its lvgName equals the group's name.
        for(LVGConfiguration.LogicalVolumeConfiguration conf:diskLayoutModel.getLogicalVolumeConfiguration())  
        {
            if(null!=tobeDeletedLVG && conf.getLvgName().equals(tobeDeletedLVG.getGroupName()) ) {
               logicalVolumes.remove(conf);                          
            }
        }
        
        // Both model lists are replaced by the copies even when nothing matched.
        diskLayoutModel.setLogicalVolumeConfiguration(logicalVolumes);
        diskLayoutModel.setLvgConfiguration(tempList);
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }


    /**
     * deleteRaid passes null as the new array, so matching groups only lose the old one; the edit
     * branch of addRaidToTable passes the model's array as the replacement.
     */
    public void updateLVGTableForRaids(RaidConfiguration oldRaid,
                                       RaidConfiguration newRaid) {
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        List<LVGConfiguration> lvgccl = diskLayoutModel.getLvgConfiguration();
        // find the old raid, now assume the oldRaid must exist in the lvgc.
        for (LVGConfiguration lvgc : lvgccl) {
            // A group is matched by the old array's mount point as an entry of its raid string,
            // then the old array object is removed. In "edit" mode a given new array is added back
            // only if its type is LVM.
            if (containsName(lvgc.getS_raids(), oldRaid.getMountPoint())) {
                lvgc.getRaids().remove(oldRaid);
                if ( diskLayoutModel.getAction().equals("edit") && newRaid != null && newRaid.getFileSystemType().equals(FileSystemType.LVM))
                    lvgc.getRaids().add(newRaid);
            }
        }
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }
    public String deleteLogicalVolume() {

        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        // A null volume table throws and is wrapped. The volume is removed, by equals, from the
        // list of every group that contains it.
        LVGConfiguration.LogicalVolumeConfiguration lv =
            (LVGConfiguration.LogicalVolumeConfiguration)diskLayoutModel.getLvTable().getSelectedRowData();
        List<LVGConfiguration> lvgcl = diskLayoutModel.getLvgConfiguration();

        for (LVGConfiguration lvgc : lvgcl) {
            if (lvgc.getLogicalVolumeConfiguration().contains(lv))
                lvgc.getLogicalVolumeConfiguration().remove(lv);
        }

        return null;
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    public void addLvToTable(DialogEvent dialogEvent) {
            
            try {
                diskLayoutModel =
                        (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
                // Only OK acts. Checks run in order: size conversion, field rules, group capacity,
                // group presence, then uniqueness in validLV.
                if (dialogEvent.getOutcome().compareTo(DialogEvent.Outcome.ok) !=
                    0)
                    return;
                
                    
               try{
                   // Any exception while reading or converting the volume size shows
                   // DISK_SIZE_TYPE_EXCEPTION and stops.
                   Integer.valueOf(diskLayoutModel.getLv().getSize());
               } catch(Exception e){
                   showMessage(bundle.getString("DISK_SIZE_TYPE_EXCEPTION"));                   
                   return;
               }        
               
               if(!validateLogicalVolumnCondition(diskLayoutModel)){
                   return;
               }
               
               List<LVGConfiguration> logicalVGroups = diskLayoutModel.getLvgConfiguration();
                LVGConfiguration.LogicalVolumeConfiguration currentVolumnConfig = diskLayoutModel.getLv();
                LVGConfiguration targetVGConfiguration = null;
                // get the volumn group info by name
            
                long volumnSize = 0;
                // The named group's capacity is the sum of member sizes of its arrays plus the
                // sizes of its direct partitions. Example: an array with two members of 20 plus a
                // partition of 10 gives 50, so a volume of 60 fails with
                // GROUP_VOLUMN_SIZE_MISMATCH.
                for(LVGConfiguration existingVolumnGroup:logicalVGroups){
                    if(currentVolumnConfig.getLvgName().equals(existingVolumnGroup.getGroupName())){
                        targetVGConfiguration = existingVolumnGroup;
                        // search the raid list to get the volumn size
                        if(existingVolumnGroup.getRaids()!=null && existingVolumnGroup.getRaids().size()>0) {
                            List<RaidConfiguration> raids = existingVolumnGroup.getRaids();
                            for(RaidConfiguration raid:raids) {
                               List<HardDiskProfile.PartitionConfiguration> p = raid.getPartitions(); 
                                for(HardDiskProfile.PartitionConfiguration part:p) {
                                    volumnSize +=part.getSize();
                                }
                            }
                            
                        }
                        break;
                    }
                }
                
                // Partition sizes are added for every group with the volume's group name, while
                // the array sum above stops at the first match.
                for(LVGConfiguration existingVolumnGroup:logicalVGroups){                
                    if(currentVolumnConfig.getLvgName().equals(existingVolumnGroup.getGroupName())){                       
                        List<HardDiskProfile.PartitionConfiguration> partPartitions = existingVolumnGroup.getPartitions();
                        // calculating the total volumn size
                        if(partPartitions!=null){
                           for(HardDiskProfile.PartitionConfiguration p:partPartitions){
                               volumnSize +=p.getSize();
                           }
                        }
                    }
                }
                
                
            // Skipped when no group has the volume's group name; a size equal to the total passes.
            // Volumes already in the group are not subtracted.
            if(targetVGConfiguration!=null && currentVolumnConfig.getSize()>volumnSize){
                showMessage(bundle.getString("GROUP_VOLUMN_SIZE_MISMATCH"));
                return;
            }
                
            List<LVGConfiguration> lvgcl = diskLayoutModel.getLvgConfiguration();
            // validate the logicl volumn conditions
            if(lvgcl.size()==0) {
                // Reached only with no groups at all; a group name that matches nothing leaves the
                // loop below with nothing to do.
                showMessage(bundle.getString("LOGICAL_VOLUMN_GROUP_MISSING_EXCEPTION"));
                return;
            }
            for (LVGConfiguration lvgc : lvgcl) {
                if (lvgc.getGroupName().equals(diskLayoutModel.getLv().getLvgName())) {
                    int row = -1;
                    // In edit mode row is the selected volume's index in the model's volume list,
                    // so validLV skips that entry.
                    if(diskLayoutModel.getAction().equals("edit"))
                        row = diskLayoutModel.getLogicalVolumeConfiguration().indexOf(diskLayoutModel.getLvTable().getSelectedRowData());
                    if (validLV(lvgc, row)) {
                             
                                // The dialog's volume is appended first; in edit mode the selected
                                // row is then removed by equals, and remove drops the first equal
                                // element.
                                lvgc.getLogicalVolumeConfiguration().add(diskLayoutModel.getLv());
                               if(diskLayoutModel.getAction().equals("edit")) { 
                                    lvgc.getLogicalVolumeConfiguration().remove(diskLayoutModel.getLvTable().getSelectedRowData());
                                }
                         
                    }
                }
            }
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    public void selectLV(SelectionEvent selectionEvent) {
        try {
            diskLayoutModel =
                    (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
            // Stored for deleteLogicalVolume and the edit branches. The single-volume branch runs
            // only if the event's component is null.
            diskLayoutModel.setLvTable((RichTable)selectionEvent.getComponent());
            if (diskLayoutModel.getLvTable() != null)
                diskLayoutModel.setLv((LVGConfiguration.LogicalVolumeConfiguration)diskLayoutModel.getLvTable().getSelectedRowData());
            else if (diskLayoutModel.getLvTable() == null &&
                diskLayoutModel.getLogicalVolumeConfiguration().size() == 1)
                diskLayoutModel.setLv(diskLayoutModel.getLogicalVolumeConfiguration().get(0));
        } catch (Exception e) {            
           logger.log(Level.SEVERE,"EM_03406", e);
           String message =
               OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                             AdfUtil.getClientLocale());
           throw new EMSystemException(MessageType.ERROR,
                                       new LocalizedMessage(message),
                                       new LocalizedMessage(message), e);
        }
    }

    /**
     * Refuses a mount point already used by another volume, or a volume name already used in the
     * same group. In add mode every volume is compared; otherwise the one at index row is skipped.
     * rowCount starts at -1 and is raised first, so the first volume is 0; example: edit with row
     * 2 compares volumes 0 and 1 and skips 2.
     */
    private boolean validLV(LVGConfiguration lvgc, int row) {
           try {
           diskLayoutModel =
                   (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
           List<LVGConfiguration.LogicalVolumeConfiguration> lvl =
               diskLayoutModel.getLogicalVolumeConfiguration();
           int rowCount = -1;
           for (LVGConfiguration.LogicalVolumeConfiguration lv : lvl) {
               rowCount++;
               if (diskLayoutModel.getAction().equals("add") || row != rowCount) {
                   if (lv.getMountPoint().equals(diskLayoutModel.getLv().getMountPoint())) {
                       showMessage("Mount point alredy exists!");
                       return false;
                   }

                   if (lv.getLvgName().equals(diskLayoutModel.getLv().getLvgName()) &&
                       lv.getLvName().equals(diskLayoutModel.getLv().getLvName())) {

                       showMessage("Logical Volume already exists! ");
                       return false;
                   }
               }        
           }
           return true;
           }catch(Exception e) {
               logger.log(Level.SEVERE, "EM_03406", e);
               String message =
                   OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
               throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                           new LocalizedMessage(message), e);
           }
       }

    /**
     * Returns true when name equals one entry of the comma-separated list names.
     */
    private boolean containsName(String names, String name) {
        // Tokens are trimmed but name is not. Example: "/u01, /u02" contains "/u02" but not "
        // /u02". A null names makes StringTokenizer throw NullPointerException.
        StringTokenizer st = new StringTokenizer(names, ",");
        while (st.hasMoreTokens()) {
            if (st.nextToken().trim().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Queues an error message with the text as detail and no summary under a null client id, so it
     * shows as a global message for the current request.
     */
    private void showMessage(String msg) {
        try{
        FacesMessage message = null;
        //take the currentContext
        FacesContext facesContext = FacesContext.getCurrentInstance();
        message = new FacesMessage(FacesMessage.SEVERITY_ERROR, null, msg);
        facesContext.addMessage(null, message);
        }catch(Exception e){
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }
    
    /**
     * Same as showMessage but at warning severity.
     */
    private void showWarning(String msg){
        try{
        FacesMessage message = null;
        //take the currentContext
        FacesContext facesContext = FacesContext.getCurrentInstance();
        message = new FacesMessage(FacesMessage.SEVERITY_WARN, null, msg);
        facesContext.addMessage(null, message);
        }catch(Exception e){
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    public void showPartitions(ActionEvent actionEvent) {
        try {
            diskLayoutModel =
                    (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
            RichCommandLink rcl =
                (RichCommandLink)actionEvent.getComponent();
            // The clicked link's id picks the comma-separated string to show: the current array's
            // partitions, or the selected group's partitions or arrays. Any other id shows an
            // empty detail.
            String partition = "";
            if (rcl.getId().equals("raidTablePartition"))
                partition =
                        diskLayoutModel.getRc().getS_partitions();
            else if (rcl.getId().equals("lvgTablePartition"))
                partition =
                        ((LVGConfiguration)diskLayoutModel.getLvgcTable().getSelectedRowData()).getS_partitions();
            else if (rcl.getId().equals("lvgTableRaids"))
                partition =
                        ((LVGConfiguration)diskLayoutModel.getLvgcTable().getSelectedRowData()).getS_raids();

            FacesMessage message = null;
            //take the currentContext
            FacesContext facesContext = FacesContext.getCurrentInstance();
            // The two-argument FacesMessage constructor leaves INFO severity, with "Partitions" as
            // summary.
            message = new FacesMessage("Partitions", partition);
            facesContext.addMessage(null, message);
        } catch (Exception e) {            
           logger.log(Level.SEVERE,"EM_03406", e);
           String message =
               OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                             AdfUtil.getClientLocale());
           throw new EMSystemException(MessageType.ERROR,
                                       new LocalizedMessage(message),
                                       new LocalizedMessage(message), e);
        }
    }

//refresh the raid conf when the partition has been modified
    private void updateRaidConfiguration(List<HardDiskProfile.PartitionConfiguration> partitions) {
        // Called after a partition edit with the flat list. For each array, a member whose mount
        // point matches a flat partition is removed from a copy and the flat object appended, so
        // replaced members move to the end. Example: [p1 at /a, p2 at /b] after editing /a becomes
        // [p2, p1'].
        try {
        diskLayoutModel =
        (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        List<RaidConfiguration> rConfs = diskLayoutModel.getRaidConfiguration();
        for (RaidConfiguration rConf : rConfs) {
            List<HardDiskProfile.PartitionConfiguration> oldRCParts =
                rConf.getPartitions();
            List<HardDiskProfile.PartitionConfiguration> dest =
                new ArrayList<HardDiskProfile.PartitionConfiguration>(oldRCParts.size());
            for (HardDiskProfile.PartitionConfiguration part : oldRCParts) {
                dest.add(part);
            }

            for (HardDiskProfile.PartitionConfiguration rcPart :
                 oldRCParts) {
                for (HardDiskProfile.PartitionConfiguration newPart :
                     partitions) {
                    if (newPart.getMountPoint().equals(rcPart.getMountPoint())) {
                        dest.remove(rcPart);
                        dest.add(newPart);
                    }
                }
            }
            // The copy replaces the array's list; iterating the original while changing the copy
            // avoids concurrent modification.
            rConf.setPartitions(dest);
        }
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }

    /**
     * Copies the edited size onto the first member of each group whose generated device name
     * matches. Members are changed in place, not replaced; selectLVG later swaps them for the
     * flat-list objects.
     */
    private void updateLVGConfiguration(HardDiskProfile.PartitionConfiguration editedPartition) {
        try {
        diskLayoutModel =
        (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        List<LVGConfiguration> lvgs =
                diskLayoutModel.getLvgConfiguration();
        for (LVGConfiguration conf : lvgs) {
            List<HardDiskProfile.PartitionConfiguration> parts =
                conf.getPartitions();
            for (HardDiskProfile.PartitionConfiguration p : parts) {
                if (p.getGeneratedDeviceName().equals(editedPartition.getGeneratedDeviceName())) {
                    p.setSize(editedPartition.getSize());
                    break;
                }
            }
        }
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }
    
    /**
     * Searches the current view from its root. FacesContext.getCurrentInstance() is null outside a
     * request, so getViewRoot would then throw NullPointerException.
     */
    public UIComponent getComponent (String componentID){
        FacesContext context = FacesContext.getCurrentInstance();
        UIViewRoot root = context.getViewRoot();
        String componentId = componentID;
        return findComponent(root, componentId);
    }

    /**
     * Depth-first search over facets and children, returning the first component whose local id
     * equals id, or null. It compares getId, not the client id, so equal ids in different naming
     * containers resolve to the first one found.
     */
    private UIComponent findComponent(UIComponent c, String id)
    {
        if (id.equals(c.getId()))
        {
            return c;
        }
        
        Iterator<UIComponent> children = c.getFacetsAndChildren();
        
        while(children.hasNext())
        {
            UIComponent found = findComponent(children.next(), id);
            if (found != null)
            {
                return found;
            }
        }
        return null;        
    }
    

    /**
    * Checks if the HD table is empty
    */
    public boolean isHPTableEmpty() {
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        List<HardDiskProfile> hpProfiles =
            diskLayoutModel.getHardDiskProfile();
        if (hpProfiles.size() != 0)
            return false;
        return true;
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }
    
      /**
      * Checks if the partition table has Raid
      */
    public boolean isRaidPartitionConfigured() {
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        List<HardDiskProfile.PartitionConfiguration> partitions =
            diskLayoutModel.getPartitionConfiguration();
        // True when any flat partition has the RAID type enum; an empty list is false.
        if (partitions.size() == 0) {
            return false;
        }
        for (HardDiskProfile.PartitionConfiguration part : partitions) {
            if (part.getFileSystemtype().equals(FileSystemType.RAID)) {
                return true;
            }
        }
        return false;
        }catch(Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }
    }
    
    /**
     * Checks if the partition table has an LVM partition or any Raid is configured
     */
       public boolean isLVMorRaidPartitionConfigured() {
           try {
           diskLayoutModel =
                   (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
           List<HardDiskProfile.PartitionConfiguration> partitions =
               diskLayoutModel.getPartitionConfiguration();
           List<RaidConfiguration> raids    = diskLayoutModel.getRaidConfiguration();    
           // An empty partition list returns false even when RAID arrays exist; otherwise an LVM
           // partition or any array gives true.
           if (partitions.size() == 0) {
               return false;
           }
           for (HardDiskProfile.PartitionConfiguration part : partitions) {
               if (part.getFileSystemtype().equals(FileSystemType.LVM)) {
                   return true;
               }
           }
           if(raids.size()>0) return true;
           return false;
        
           }catch(Exception e) {
               logger.log(Level.SEVERE, "EM_03406", e);
               String message =
                   OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
               throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                           new LocalizedMessage(message), e);
           }
       }
    
    /**
    * Checks if any LVG is configured
    */
    public boolean isLogicalVolumnGroupConfigured() {
            try {
            diskLayoutModel =
                    (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
            List<LVGConfiguration> lvgList = diskLayoutModel.getLvgConfiguration(); 
            // True when at least one volume group exists.
            if (lvgList.size() != 0) {
              return true;
          }
            }catch(Exception e) {
                logger.log(Level.SEVERE, "EM_03406", e);
                String message =
                    OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
                throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                            new LocalizedMessage(message), e);
            }       
    return false;
    }
    
    public void initializePartitionPopup(PopupFetchEvent popupFetchEvent){
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");            
        // Resets the partition dialog for add: ext3, the first disk in the profile items, size 0,
        // empty mount point and custom type, not growable, and a fresh profile whose current
        // partition carries the same defaults. With no profile items get(0) throws, so a disk must
        // exist before this popup opens.
        diskLayoutModel.setFileSystemtype(FileSystemType.EXT3);
        diskLayoutModel.setDeviceName((String)diskLayoutModel.getProfilesItems().get(0).getValue());
        diskLayoutModel.setCustomFileType("");
        diskLayoutModel.setSize(   0L );
        diskLayoutModel.setMountPoint( "");
        diskLayoutModel.setGrowable(false);
        HardDiskProfile hdp = new HardDiskProfile();        
        hdp.getPc().setFileSystemtypeStr("ext3");
        hdp.getPc().setDeviceName((String)diskLayoutModel.getProfilesItems().get(0).getValue());
        diskLayoutModel.setHdp(hdp);
        diskLayoutModel.setCustomFileType( "");        
        // initilize the generatedDeviceName as partition is using the first disk device by default
        DiskLayoutManager manager = new DiskLayoutManager(diskLayoutModel);
        // The generated device name comes from the manager for the same first disk, then the
        // action is set to "add".
        diskLayoutModel.setGeneratedDeviceName(manager.getNextDevice((String)diskLayoutModel.getProfilesItems().get(0).getValue()));
        diskLayoutModel.setAction("add");
        } catch (Exception e) {            
           logger.log(Level.SEVERE,"EM_03406", e);
           String message =
               OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                             AdfUtil.getClientLocale());
           throw new EMSystemException(MessageType.ERROR,
                                       new LocalizedMessage(message),
                                       new LocalizedMessage(message), e);
        }
    }
    
    public void initializeRaidPopup(PopupFetchEvent popupFetchEvent){
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        // A fresh array is passed to setRc with mode "add", and the "add" action makes
        // addRaidToTable take its add branch.
        RaidConfiguration rc = new RaidConfiguration();
        diskLayoutModel.setRc(rc,"add");
        diskLayoutModel.setAction("add");                
        } catch (Exception e) {            
           logger.log(Level.SEVERE,"EM_03406", e);
           String message =
               OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                             AdfUtil.getClientLocale());
           throw new EMSystemException(MessageType.ERROR,
                                       new LocalizedMessage(message),
                                       new LocalizedMessage(message), e);
        }
    }
    
    public void initializeLVGPopup(PopupFetchEvent popupFetchEvent){
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
        // A fresh group with an empty name and empty partition and array lists; the "add" action
        // drives addLvgToTable.
        diskLayoutModel.setLvgc(new LVGConfiguration());
        diskLayoutModel.setAction("add");
        diskLayoutModel.getLvgc().setGroupName("");
        diskLayoutModel.getLvgc().setPartitions(new ArrayList<HardDiskProfile.PartitionConfiguration>());
        diskLayoutModel.getLvgc().setRaids(new ArrayList<RaidConfiguration>());        
        } catch (Exception e) {            
           logger.log(Level.SEVERE,"EM_03406", e);
           String message =
               OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                             AdfUtil.getClientLocale());
           throw new EMSystemException(MessageType.ERROR,
                                       new LocalizedMessage(message),
                                       new LocalizedMessage(message), e);
        }
    }
    
    public void initializeLVPopup(PopupFetchEvent popupFetchEvent){
        try {
        diskLayoutModel =
                (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");        
        // The volume comes from a new group's getLv, then its fields are cleared and its group
        // name defaults to the first group's name; with no groups get(0) throws and is wrapped.
        LVGConfiguration lvgc = new LVGConfiguration();
        diskLayoutModel.setLv(lvgc.getLv());
        diskLayoutModel.setAction("add");
        diskLayoutModel.getLv().setMountPoint("");
        diskLayoutModel.getLv().setLvName("");
        diskLayoutModel.getLv().setLvgName(diskLayoutModel.getLvgConfiguration().get(0).getGroupName());
        diskLayoutModel.getLv().setSize(0);
        diskLayoutModel.getLv().setCustomfileType("");
        } catch (Exception e) {            
           logger.log(Level.SEVERE,"EM_03406", e);
           String message =
               OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                             AdfUtil.getClientLocale());
           throw new EMSystemException(MessageType.ERROR,
                                       new LocalizedMessage(message),
                                       new LocalizedMessage(message), e);
        }
    }
    
    public void initializeEditPartitionPopup(PopupFetchEvent popupFetchEvent) {
              try {
                  diskLayoutModel =
                          (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
                    HardDiskProfile.PartitionConfiguration pc = null;
                    
                    // Only the action switches to "edit", and only when a row is selected; the
                    // dialog fields were copied earlier by selectPartition.
                    if(diskLayoutModel.getPartitionTable()!=null && diskLayoutModel.getPartitionTable().getSelectedRowData()!=null) {
                        
                        pc =
                        (HardDiskProfile.PartitionConfiguration)diskLayoutModel.getPartitionTable().getSelectedRowData();
                        List<SelectItem> profileItemList = diskLayoutModel.getProfilesItems();
                        SelectItem selectedItem = null;
                        for(SelectItem si:profileItemList) {
                            if(si.getValue().equals(pc.getDeviceName())) {
                                selectedItem = si;
                            }
                        }
                                             
                      diskLayoutModel = (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");  
                      diskLayoutModel.setAction("edit");    
                    }         
                      
              } catch (Exception e) {            
              logger.log(Level.SEVERE,"EM_03406", e);
              String message =
                  OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                                AdfUtil.getClientLocale());
              throw new EMSystemException(MessageType.ERROR,
                                          new LocalizedMessage(message),
                                          new LocalizedMessage(message), e);
              }            
       }
    
        public void initializeEditRaidPopup(PopupFetchEvent popupFetchEvent){
            try {
            diskLayoutModel =
                    (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");   
        
        int recordIndex = -1;
        // With one array that array is edited regardless of selection; otherwise the selected
        // row's index is used, and a missing selection gives -1 so get(-1) throws.
        if(diskLayoutModel.getRaidConfiguration().size()!=1) {
            recordIndex = diskLayoutModel.getRaidConfiguration().indexOf((RaidConfiguration)diskLayoutModel.getRaidTable().getSelectedRowData());
        }
        if(diskLayoutModel.getRaidConfiguration().size()==1){
            diskLayoutModel.setRc(diskLayoutModel.getRaidConfiguration().get(0),"edit");  
        }else {
            diskLayoutModel.setRc(diskLayoutModel.getRaidConfiguration().get(recordIndex),"edit");  
        }
            
        diskLayoutModel.setAction("edit");    
                    
            } catch (Exception e) {            
               logger.log(Level.SEVERE,"EM_03406", e);
               String message =
                   OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                                 AdfUtil.getClientLocale());
               throw new EMSystemException(MessageType.ERROR,
                                           new LocalizedMessage(message),
                                           new LocalizedMessage(message), e);
            }           
        }
       
        public void initializeEditLVGPopup(PopupFetchEvent popupFetchEvent){
            try {
            diskLayoutModel =
                    (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
            // A null group table gives -1; the single-group case ignores it, otherwise get(-1)
            // throws and is wrapped.
            int recordIndex = diskLayoutModel.getLvgcTable() == null ? -1 : diskLayoutModel.getLvgConfiguration().indexOf((LVGConfiguration)diskLayoutModel.getLvgcTable().getSelectedRowData());
            if(diskLayoutModel.getLvgConfiguration() != null && diskLayoutModel.getLvgConfiguration().size()==1) {
                diskLayoutModel.setLvgc(diskLayoutModel.getLvgConfiguration().get(0));                        
            } else {
                diskLayoutModel.setLvgc(diskLayoutModel.getLvgConfiguration().get(recordIndex));                        
            }
            diskLayoutModel.setAction("edit");                        
            } catch (Exception e) {            
               logger.log(Level.SEVERE,"EM_03406", e);
               String message =
                   OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                                 AdfUtil.getClientLocale());
               throw new EMSystemException(MessageType.ERROR,
                                           new LocalizedMessage(message),
                                           new LocalizedMessage(message), e);
            }
        }
        
        public void initializeEditLVPopup(PopupFetchEvent popupFetchEvent){
            try {
            diskLayoutModel = (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
            // A single volume is edited regardless of selection; otherwise the volume table's
            // selected row is used, and a null table throws.
            if(diskLayoutModel.getLogicalVolumeConfiguration()!=null && diskLayoutModel.getLogicalVolumeConfiguration().size()==1) {
                diskLayoutModel.setLv(diskLayoutModel.getLogicalVolumeConfiguration().get(0));  
            }else {
                diskLayoutModel.setLv((LVGConfiguration.LogicalVolumeConfiguration)diskLayoutModel.getLvTable().getSelectedRowData());                        
            }
            diskLayoutModel.setAction("edit");                        
            } catch (Exception e) {            
               logger.log(Level.SEVERE,"EM_03406", e);
               String message =
                   OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                                 AdfUtil.getClientLocale());
               throw new EMSystemException(MessageType.ERROR,
                                           new LocalizedMessage(message),
                                           new LocalizedMessage(message), e);
            }
        }
    
        public void initializeEditDevicePopup(PopupFetchEvent popupFetchEvent) {
            try {
                diskLayoutModel =
                        (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");                
                
                HardDiskProfile p = null;
                // A single disk with no table bound uses that disk; otherwise the selected row.
                // Name and capacity are copied so the dialog opens with them and addDeviceToTable
                // edits that disk.
                if(diskLayoutModel.getDeviceTable()==null && diskLayoutModel.getHardDiskProfile().size()==1) {
                    p = diskLayoutModel.getHardDiskProfile().get(0);
                } else {
                    p = (HardDiskProfile)diskLayoutModel.getDeviceTable().getSelectedRowData();
                }
                
                diskLayoutModel.setHdp(p);                               
                diskLayoutModel.setDeviceName(p.getDeviceName());
                diskLayoutModel.setCapacity(p.getCapacity());                

                diskLayoutModel.setAction("edit");                

            } catch (Exception e) {
                logger.log(Level.SEVERE, "EM_03406", e);
                String message =
                    OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406",
                                                  null, AdfUtil.getClientLocale());
                throw new EMSystemException(MessageType.ERROR,
                                            new LocalizedMessage(message),
                                            new LocalizedMessage(message), e);
            }
        }
    
        // property for disabling button
    
         public boolean isPartitionTableRowSelected(){
             // Returns true when no table is bound or no row is selected, and false when a row is
             // selected.
             try{
                 diskLayoutModel =
                         (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
                 if(diskLayoutModel.getPartitionTable()==null || diskLayoutModel.getPartitionTable().getSelectedRowData() ==null)
                     return true;
                 else
                     return false;            
             } catch (Exception e) {            
                logger.log(Level.SEVERE,"EM_03406", e);
                String message =
                    OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                                  AdfUtil.getClientLocale());
                throw new EMSystemException(MessageType.ERROR,
                                            new LocalizedMessage(message),
                                            new LocalizedMessage(message), e);
             }
         }

         /**
          * The same inverted test for the device table.
          */
         public boolean isDeviceTableRowSelected() {
             try {
                 diskLayoutModel =
                         (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
                 if (diskLayoutModel.getDeviceTable() == null ||
                     diskLayoutModel.getDeviceTable().getSelectedRowData() == null)
                     return true;
                 else
                     return false;            
             } catch (Exception e) {            
                logger.log(Level.SEVERE,"EM_03406", e);
                String message =
                    OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                                  AdfUtil.getClientLocale());
                throw new EMSystemException(MessageType.ERROR,
                                            new LocalizedMessage(message),
                                            new LocalizedMessage(message), e);
             }
    }
        /**
         * The same inverted test for the volume group table.
         */
        public boolean isLVGTableRowSelected() {
            try {
                diskLayoutModel =
                        (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
                if (diskLayoutModel.getLvgcTable() == null ||
                    diskLayoutModel.getLvgcTable().getSelectedRowData() == null)
                    return true;
                else
                    return false;
            } catch (Exception e) {            
               logger.log(Level.SEVERE,"EM_03406", e);
               String message =
                   OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                                 AdfUtil.getClientLocale());
               throw new EMSystemException(MessageType.ERROR,
                                           new LocalizedMessage(message),
                                           new LocalizedMessage(message), e);
            }

        }
        
        /**
         * The same inverted test for the RAID table.
         */
        public boolean isRaidTableRowSelected() {
            try {
                diskLayoutModel =
                        (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
                if (diskLayoutModel.getRaidTable() == null ||
                    diskLayoutModel.getRaidTable().getSelectedRowData() == null)
                    return true;
                else
                    return false;
            } catch (Exception e) {            
               logger.log(Level.SEVERE,"EM_03406", e);
               String message =
                   OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                                 AdfUtil.getClientLocale());
               throw new EMSystemException(MessageType.ERROR,
                                           new LocalizedMessage(message),
                                           new LocalizedMessage(message), e);
            }

        }
        /**
         * The same inverted test for the logical volume table.
         */
        public boolean isLVTableRowSelected() {
            try {
                diskLayoutModel =
                        (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
                if (diskLayoutModel.getLvTable() == null ||
                    diskLayoutModel.getLvTable().getSelectedRowData() == null)
                    return true;
                else
                    return false;
            } catch (Exception e) {            
               logger.log(Level.SEVERE,"EM_03406", e);
               String message =
                   OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                                 AdfUtil.getClientLocale());
               throw new EMSystemException(MessageType.ERROR,
                                           new LocalizedMessage(message),
                                           new LocalizedMessage(message), e);
            }

        }

  
    /**
     * Only edit mode sums the partition sizes on the named disk; in any other mode the total is 0
     * and any non-negative capacity passes. Example: partitions 30 and 40 on a disk with capacity
     * 60 give 70 > 60 and fail; capacity 70 passes.
     */
    private boolean validateHPCapacityWhileEditing(String action, String diskName){
        try{
            diskLayoutModel =
                    (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
            List<HardDiskProfile.PartitionConfiguration> pcl =
                diskLayoutModel.getPartitionConfiguration();
            
            long totalPartitionSize = 0;
            if (action.equals("edit")) {
                for (HardDiskProfile.PartitionConfiguration pc : pcl) {
                    if (pc.getDeviceName().equals(diskName))
                        totalPartitionSize += pc.getSize();
                }
            }
            
            if(totalPartitionSize>diskLayoutModel.getCapacity()) {
                showMessage("Device storage capacity must be greater than or equal to the total partitioned capacity.");
            return false;
            }
            return true;
        }catch (Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                                        new LocalizedMessage(message), e);
        }    
    }
        
public void initializeAddDevicePopup(PopupFetchEvent popupFetchEvent){
    try {
    diskLayoutModel =
            (DiskLayoutModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
    // Clears only name and capacity; the action is left for addDevice to set.
    diskLayoutModel.setDeviceName("");
    diskLayoutModel.setCapacity(0L);    
    } catch (Exception e) {            
       logger.log(Level.SEVERE,"EM_03406", e);
       String message =
           OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03406",null,
                                         AdfUtil.getClientLocale());
       throw new EMSystemException(MessageType.ERROR,
                                   new LocalizedMessage(message),
                                   new LocalizedMessage(message), e);
    }
}
    
    
    
}
