/*
 * Backs an ADF Faces page that lists the volumes of a target or snapshot group, or the disk groups
 * for EMC storage, and lets the user set per-row prefixes, writable space, storage project, alias,
 * quota and space guarantee. loadVolumeTable drives the flow: getSourceVolumeDetails fetches the
 * volume list through a reflectively obtained storage service, GetAllStorageHardwareDetails reads
 * hardware and project space from an ADF view object, and buildVolumeMap turns the gathered
 * parallel lists into VolumeDetailsBean rows. The externally supplied volumeDetailsMap holds one
 * list per field, index-aligned with table rows; the value-change listeners and the validator read
 * and update it, and lists already filled there win over freshly loaded data. Writable space is
 * kept in the map as Float.toString text but shown in the client locale's number format. Several
 * setters shift volTableWidth relative to its current value, so the order of calls changes the
 * resulting width.
 */
package oracle.sysman.sdkImpl.smf.storage.ui.beans;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;
import javax.faces.validator.ValidatorException;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.binding.BindingContainer;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.smf.storage.model.common.ServiceMethodFactory;

/**
 * Config flags and the message bundle are read once per instance, in the constructor and field
 * initializer, so later changes to either are not seen by an existing bean.
 */
public class EditVolumeDetails {

    /**
     * Table binding whose current row index tells the per-row listeners and the validator which
     * map entry to change.
     */
    private  RichTable volumeDetailsTable;
    /**
     * Field name to per-row values, for keys such as StorageProject, MountPointPrefix,
     * WritableSpace or AdditionalSpace, DiskGroupPrefix and StorageVendor; each list is
     * index-aligned with the table rows and must be supplied through the setter before
     * buildVolumeMap runs.
     */
    private  Map<String,List<String>> volumeDetailsMap;
    /**
     * Drop-down items for storage projects; setProjectsForStorage replaces it only when it finds
     * at least one project.
     */
    private  List<SelectItem> storageProjectList = null;
    private  List<SelectItem> storageAliasList = null;

    /**
     * Hardware name to a map with "project" (list of per-project maps) and "vendor"; rebuilt from
     * scratch by each GetAllStorageHardwareDetails call.
     */
    private Map<String,Map<String,Object>> storageHardwareDetails;
    public static final String STORAGE_NETAPP_VENDOR = "NetApp";
    public static final String STORAGE_VENDOR_EMC = "EMC";
    /**
     * Set to the no-hardware message when GetAllStorageHardwareDetails leaves no usable hardware.
     */
    private  String errorMessage;
    private  String storageProject;
    private  String prefStorageAlias;
    /**
     * Once true, buildVolumeMap stops resetting storageProject and prefStorageAlias from the first
     * map entry, so a user choice survives a rebuild; the project and alias listeners share this
     * one flag.
     */
    private boolean valueChanged=false;

    /**
     * Both flags apply to every row at once; enableQuota also decides whether writable space
     * fields are disabled.
     */
    public  boolean enableReservation = true;
    public  boolean enableQuota = true;
    /**
     * Once true, buildVolumeMap no longer resets enableQuota from the first quotaLimited entry.
     */
    private  boolean valueQuotaChaged = false;

    private  boolean valueSpaceGuaranteeChanged = false;
    /**
     * These three start from ConfigManager properties read in the constructor, each defaulting to
     * false.
     */
    private  boolean crossProjectCloneEnabled=false;
    private  boolean prefStorageAliasEnabled=false;
    private  boolean enableVolumeQuota = false;


    public void setValueQuotaChaged(boolean valueQuotaChaged) {
        this.valueQuotaChaged = valueQuotaChaged;
    }

    public boolean isValueQuotaChaged() {
        return valueQuotaChaged;
    }

    public void setValueSpaceGuaranteeChanged(boolean valueSpaceGuaranteeChanged) {
        this.valueSpaceGuaranteeChanged = valueSpaceGuaranteeChanged;
    }

    public boolean isValueSpaceGuaranteeChanged() {
        return valueSpaceGuaranteeChanged;
    }

    /**
     * Hardware name of the last volume row read; loadVolumeTable uses it to look up projects and
     * aliases, so all volumes are assumed to sit on that hardware.
     */
    private String hardwareName = null;
    /**
     * Same/diff flags pair up per field; buildVolumeMap sets them from whether all rows share one
     * value.
     */
    private boolean showSameDiffOptions = true;
    private boolean selectSameSpace = true;
    private boolean selectDiffSpace = false;
    private boolean selectSamePrefix = true;
    private boolean selectDiffPrefix = false;
    /**
     * Common value shown in the "same" input, filled only when every row holds the same value.
     */
    private String samePrefix;
    private String sameSpace;
    /**
     * Column and table widths are derived from text length at 7 units per character; volTableWidth
     * also grows or shrinks by the prefix and writable space column widths as the same/diff
     * setters run.
     */
    private int volNameColWidth = 0;
    private int volTableWidth = 500;
    private int volReviewTableWidth = 500;
    private int mntPrefixColWidth = 150;
    private int writableSpaceColWidth = 100;
    /**
     * Default limit, replaced from the page flow scope only by a value from 1 to 29.
     */
    private int diskGroupPrefixLength = 8;
    /**
     * Turned on by getSourceVolumeDetails when the page flow scope carries isReview equal to "1".
     */
    private boolean reviewMode = false;
    /**
     * True once any EMC volume is seen; buildVolumeMap then builds disk group rows instead of
     * volume rows.
     */
    private boolean SANTarget = false;
    /**
     * Set from the service's target supported check; when false every volume row is skipped and
     * the same/diff options are hidden.
     */
    private boolean targetSupported = true;
    /**
     * Reflects only the vendor of the last row handled in buildVolumeMap.
     */
    private boolean showProject = false;
    private boolean displayWarning = false;
    private boolean displayError = false;
    private boolean disableWritableSpace = false;

    
    public void setShowProject(boolean showProject) {
        this.showProject = showProject;
    }

    public boolean isShowProject() {
        return showProject;
    }
    public void setValueChanged(boolean valueChanged) {
        this.valueChanged = valueChanged;
    }

    public boolean isValueChanged() {
        return valueChanged;
    }



    private List<VolumeDetailsBean> volumeDetailsBeanList;
    /**
     * Resolved with the execution context locale when the bean is created.
     */
    private ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.smf.storage.ui.SdksmfStoragePublicUiMsg",
                                                                EMExecutionContext.getExecutionContext().getLocale());
    private static Logger mLog = Logger.getLogger(EditVolumeDetails.class);


  
    public void setStorageProject(String storageProject) {
        this.storageProject = storageProject;
    }

    public String getStorageProject() {
        return storageProject;
    }

    public void setPrefStorageAlias(String prefStorageAlias) {
        this.prefStorageAlias = prefStorageAlias;
    }

    public String getPrefStorageAlias() {
        return prefStorageAlias;
    }


    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setStorageProjectList(List<SelectItem> storageProjectList) {
        this.storageProjectList = storageProjectList;
    }

    public List<SelectItem> getStorageProjectList() {
        return storageProjectList;
    }
  
    /**
     * Reads the cross-project clone, volume quota and preferred alias switches; each is false
     * unless its property says otherwise.
     */
    public EditVolumeDetails() {
        super();
        ConfigManager mgr = ConfigManager.getInstance();
        this.crossProjectCloneEnabled = mgr.getBooleanProperty("oracle.sysman.smf.cross_project_clone_enabled", false);
        this.enableVolumeQuota = mgr.getBooleanProperty("oracle.sysman.smf.enable_volume_quota", false);
        this.prefStorageAliasEnabled = mgr.getBooleanProperty("oracle.sysman.smf.enable_pref_storage_alias", false);
    }   


    /**
     * Builds the project drop-down for one hardware name from storageHardwareDetails, so
     * GetAllStorageHardwareDetails must have run first or the map lookup has nothing to read.
     */
    public void setProjectsForStorage(String storageHardwareName) {
    List<SelectItem> tmpStorageProjectList  = new ArrayList<SelectItem>(); 
     Object key = null;
   List<LinkedHashMap<String, String>> projects  =  new ArrayList<LinkedHashMap<String, String>>();
       Map<String, Object> details  = new HashMap<String, Object>(); 
       // details is null when the hardware was filtered out or never loaded, and an empty map
       // is then used, so no projects are found.
       details =   storageHardwareDetails.get(storageHardwareName);
       if (details == null) {
           details = new HashMap<String, Object>();
       }
       // Scans the keys for "project"; any other key is ignored, so without that key the project
       // list stays empty.
       for (Iterator detailsIter = details.keySet().iterator(); detailsIter.hasNext();) {
           key = detailsIter.next();
           switch (key.toString()) {
               case  "project" :
                   projects = (List<LinkedHashMap<String, String>>) details.get("project");
                   break;
           }  
       } 
         
     // Only project maps that carry a "name" become items; each label reads like "proj1 (Available
     // 400 GB)" and the value is the bare name.
     for (Iterator  projectsIter= projects.iterator(); projectsIter.hasNext();) {
         Map<String,String> projDetailsMap = (Map<String, String>)projectsIter.next();
              if(projDetailsMap.containsKey("name")){
                      // Any project map that has a name must also carry SpaceavailableforEM;
                      // GetAllStorageHardwareDetails always puts both.
                      String availSpace = projDetailsMap.get("SpaceavailableforEM").toString();
                      SelectItem stProj =new SelectItem();
                      stProj.setLabel(projDetailsMap.get("name").toString()+ " " +"(Available " +availSpace+ " GB"+")");
                      stProj.setValue(projDetailsMap.get("name").toString());
                       tmpStorageProjectList.add(stProj);    
              }
     }
        // If no project is found, an earlier list is kept as is, and only a null list is replaced
        // by an empty one.
        if (storageProjectList == null) {
            storageProjectList = new ArrayList<SelectItem>();
        }
        if ((tmpStorageProjectList != null) && (!tmpStorageProjectList.isEmpty())) {
            // Labels are compared ignoring case, so "alpha (…)" sorts before "Beta (…)".
            Collections.sort(tmpStorageProjectList, new Comparator<SelectItem>() {
                    public int compare(SelectItem sItem1, SelectItem sItem2) {
                        String sItem1Label = sItem1.getLabel();
                        String sItem2Label = sItem2.getLabel();
                        return sItem1Label.compareToIgnoreCase(sItem2Label);
                    }
            });
            storageProjectList = tmpStorageProjectList;
        }
   }

    /**
     * Returns the volume list, each map keyed by names such as storage.volume.name and
     * storage.vendor.name, or null when the service yields none; as a side effect it sets
     * reviewMode and targetSupported. The snapshot group ID takes precedence over the target GUID.
     */
    public List<Map<String,String>> getSourceVolumeDetails() throws ProvAppMetadataNotFoundException,
                                                                                 ProvAppMissingDataException,
                                                                                 ProvAppIllegalDataFormatException,
                                                                                 SQLException {

        Method serviceMethod;
        Object serviceProvider;

        // The service is a reflective Method invoked on a provider object with two arguments, a
        // service name and an input map.
        try {

            serviceMethod = ServiceMethodFactory.getMethod();
            serviceProvider = ServiceMethodFactory.getServiceProvider();
        } catch (ProvAppMetadataNotFoundException e) {
            throw new ProvAppMetadataNotFoundException(e.getMessage());
        } catch (ProvAppIllegalDataFormatException e) {
            throw new ProvAppMetadataNotFoundException(e.getMessage());
        }
        ADFContext adfc = ADFContext.getCurrent();
        Map pfs = adfc.getPageFlowScope();
        if (pfs.get("isReview") != null && pfs.get("isReview").equals("1")) {
            setReviewMode(true);
        }
        BigInteger snapshotGroupId = BigInteger.valueOf(0);
        String targetGuid = "";

        // A snapshot group ID that is not a whole number is rethrown as NumberFormatException with
        // a prefixed message.
        if (pfs.get("snapshotGroupId") != null) {
            try {
                snapshotGroupId = new BigInteger(pfs.get("snapshotGroupId").toString());
            } catch (NumberFormatException e) {
                throw new NumberFormatException("Snapshot Group ID is invalid - "+e.getMessage());
            }
        } else if (pfs.get("targetGuid") != null) {
            targetGuid = pfs.get("targetGuid").toString();
        } else {
            // Thrown before the try below, so it reaches the caller as a NullPointerException
            // rather than being converted.
            throw new NullPointerException("targetGuid or snapshotGroupId is expected as input parameter");
        }
        try {

            HashMap<String, Object> input = new HashMap<String, Object>();

            List<Map<String, String>> value;
            Map<String, Object> output;
            // targetGuid is non-empty only when no snapshot group ID was given, so exactly one of
            // the two input keys is set.
            if (targetGuid != null && !targetGuid.isEmpty()) {
                input.put("smf.input.target.guid", targetGuid);
                Map<String, Object> output1;
                // Both list services return the list under the same output key.
                output1 = (Map<String, Object>)serviceMethod.invoke(serviceProvider, "smf.service.get.target.volume.list", input);
                value = (List<Map <String,String>>)output1.get("smf.output.target.volume.list");
            }
            else {
                input.put("smf.input.snapshot.group.id", snapshotGroupId);
                output = (Map<String, Object>)serviceMethod.invoke(serviceProvider, "smf.service.get.snapshot.group.volume.list", input);
                value = (List<Map <String,String>>)output.get("smf.output.target.volume.list");
            }
            // Reuses the same input map, so support is checked for whichever of target GUID or
            // snapshot group was used; this runs before the empty check, so targetSupported is set
            // even when no volumes come back.
            output = (Map<String, Object>)serviceMethod.invoke(serviceProvider, "smf.service.is.target.supported", input);
            targetSupported = ((Boolean) output.get("smf.output.target.supported")).booleanValue();

            // An empty list is turned into null, which callers treat the same as "no volumes".
            if (null == value || value.size() <= 0) {
                return null;
            }

            return value;
        } catch (NullPointerException e) {
            // Reflection and lookup failures, including a missing or null supported flag, surface
            // as missing data.
            throw new ProvAppMissingDataException(e.getMessage());
        } catch (IllegalAccessException e) {
            throw new ProvAppMissingDataException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new ProvAppMissingDataException(e.getMessage());
        } catch (InvocationTargetException e) {
            // Follows nested InvocationTargetException wrappers down to the innermost cause so its
            // message is reported; if that cause is null, the outer message is used.
            Throwable t;
            for (t = e; t instanceof InvocationTargetException;
                 t = ((InvocationTargetException) t).getTargetException()) {
                      ;
            }
            if (t != null) {
                throw new ProvAppMissingDataException(t.getMessage());
            } else {
                throw new ProvAppMissingDataException(e.getMessage());
            }
        }

    }


    
    
   /**
    * Entry point that gathers the volume data into parallel lists, one entry per volume or disk
    * group, and passes them to buildVolumeMap. Service errors are only logged, leaving volDetails
    * null, so the page still builds with empty lists and is marked unsupported.
    */
   public void loadVolumeTable() {

        List<Map<String,String>> volDetails = new ArrayList<Map<String,String>>();

        try {
            volDetails = getSourceVolumeDetails();
        } catch (ProvAppMetadataNotFoundException e) {
            mLog.severe(e.getMessage(), e);
        } catch (ProvAppMissingDataException e) {
            mLog.severe(e.getMessage(), e);
        } catch (ProvAppIllegalDataFormatException e) {
            mLog.severe(e.getMessage(), e);
        } catch (SQLException e) {
            mLog.severe(e.getMessage(), e);
        } catch (NullPointerException e) {
            mLog.severe(e.getMessage(), e);
        }
        List<String> storageVolumeName = new ArrayList<String>(0);
        List<String> storageProjects = new ArrayList<String>(0);
        List<String> storageProjectId = new ArrayList<String>(0);
        List<String> mountPoints = new ArrayList<String>(0);
        List<String> writableSpaceDefault = new ArrayList<String>(0);
        List<String> diskGroupName = new ArrayList<String>(0);
        List<Double> diskGroupUsedSpace = new ArrayList<Double>(0);
        List<String> storageVendor = new ArrayList<String>(0);
        List<String> quotaVal = new ArrayList<String>(0);
        List<String> storageAlias= new ArrayList<String>(); 
        String mountPoint = null; 
        // Starting column width comes from the length of the column heading text; EMC rows switch
        // it to the disk group heading.
        volNameColWidth = msgBundle.getString("VOLUME_GB").length()*7;
        Integer l_num_volumes = new Integer(0);
        
        if(volDetails !=null){
          l_num_volumes = volDetails.size();
          // Hardware details are loaded here so setProjectsForStorage, called after the loop, can
          // find the project data.
          GetAllStorageHardwareDetails();
          for (Map<String,String> mapVols : volDetails){
               
            // The flag does not change inside the loop, so for an unsupported target every row is
            // skipped and all lists stay empty.
            if(!this.isTargetSupported()){
                continue;
            }
            storageProjectId.add(mapVols.get("storage.project.id"));
            storageVendor.add(mapVols.get("storage.vendor.name"));
            String storageProject = mapVols.get("storage.project.name");
            storageProjects.add(storageProject);
            String prefstorageAlias = mapVols.get("storage.alias.name");
            quotaVal.add(String.valueOf(this.isEnableQuota()));
            mountPoint = mapVols.get("storage.volume.mount.point");
            mountPoints.add(mountPoint);
            hardwareName = mapVols.get("storage.hardware.name");
            // Display name is hardware:project:volume followed by used space, e.g. "hw1:proj1:vol1
            // (5.0 GB)".
            String volName = mapVols.get("storage.hardware.name")
                         + ":" + mapVols.get("storage.project.name")
                         + ":" + mapVols.get("storage.volume.name");
            String usedSpace = mapVols.get("storage.volume.used.size.kbs");
            if (usedSpace == null) {
               mLog.severe(volName + " used space value is invalid",
                                    new Exception(volName + " used space is null"));
               usedSpace = "0";
            }
            // Used size arrives in KB; 5242880 KB / 1024 / 1024 gives 5.0 GB, and the rounding
            // keeps two decimals, so 1234567 KB becomes 1.18 GB.
            double usedSpaceGb = Double.parseDouble(usedSpace)/1024/1024;
                    usedSpaceGb = Math.round(usedSpaceGb*100.0)/100.0;
            volName = volName + " (" + usedSpaceGb + " GB)";
            storageVolumeName.add(volName);
            // EMC volumes are grouped by mount point, which serves as the disk group name, and
            // their used space is summed per group.
            if (mapVols.get("storage.vendor.name").equals("EMC")) {
                volNameColWidth = msgBundle.getString("DISK_GROUP_NAME").length()*7;
                if(!diskGroupName.contains(mountPoint)) {
                   diskGroupName.add(mountPoint);
                }
                int index = diskGroupName.indexOf(mountPoint);
                // A new group's index equals the current list size, so the add places the value at
                // that index and the set writes the same value again.
                if (diskGroupUsedSpace==null || diskGroupUsedSpace.isEmpty() ||
                    diskGroupUsedSpace.size() <= index) {
                    diskGroupUsedSpace.add(usedSpaceGb);
                    diskGroupUsedSpace.set(index, usedSpaceGb);
                }
                else {
                    // Later volumes in the same group add to its total, rounded to two decimals,
                    // so 1.25 and 2.5 give 3.75.
                    double tempVal = diskGroupUsedSpace.get(index);
                    diskGroupUsedSpace.set(index, Math.round((diskGroupUsedSpace.get(index) + usedSpaceGb)*100.0)/100.0);
                }
                
                this.setSANTarget(true);
                ADFContext adfc = ADFContext.getCurrent();
                Map pfs = adfc.getPageFlowScope();
                
                // The page flow scope value is expected to be an Integer.
                if(pfs.get("diskGroupPrefixLength")!=null){
                    int length = (Integer) pfs.get("diskGroupPrefixLength");
                    if(length > 0 && length < 30){
                       this.setDiskGroupPrefixLength(length);
                    }
                }

            }
            else {
                // NAS rows widen the table to fit the name; the review table adds the prefix (150)
                // and writable space (100) columns.
                setTableWidth(volName);
                setVolReviewTableWidth(volTableWidth+mntPrefixColWidth+writableSpaceColWidth);
                // Default writable space is 10% of used space, kept between 0.5 and 100: 3 GB
                // gives 0.5, 200 GB gives 20.0, 2000 GB gives 100.
                usedSpaceGb = Math.round(usedSpaceGb*.1 * 100.0)/100.0;
                usedSpaceGb = (usedSpaceGb < 0.5)?0.5:usedSpaceGb;
                usedSpaceGb = (usedSpaceGb > 100)?100:usedSpaceGb;
                writableSpaceDefault.add(String.valueOf(usedSpaceGb));
            }
        }

      }

      // No rows at all also counts as unsupported, and the same/diff choice is hidden.
      if(!this.isTargetSupported() || l_num_volumes == 0){
        setTargetSupported(false);
        this.showSameDiffOptions = false;
      }

      // Names and totals were added in step, so the two iterators stay aligned; each label reads
      // like "DG1 (3.75 GB)".
      Iterator dgNamesIterator = diskGroupName.iterator();
      Iterator dgUsedSpaceIterator = diskGroupUsedSpace.iterator();
      List<String> diskGroupNameFormatted = new ArrayList<String>(0);
      while(dgNamesIterator.hasNext()) {
          String dgName = dgNamesIterator.next().toString()+ " (" + dgUsedSpaceIterator.next().toString() + 
                  " GB)";
          diskGroupNameFormatted.add(dgName);
          setTableWidth(dgName);
          setVolReviewTableWidth(volTableWidth+mntPrefixColWidth);
      }
      
      // Projects and aliases are looked up only for NAS data; disk group pages skip both.
      if(!this.SANTarget && hardwareName !=null ){
         
         setProjectsForStorage(hardwareName);
      
         try{
           // Only the first alias, in query order, becomes the default; an empty alias list leaves
           // storageAlias empty.
           this.storageAliasList = this.fetchStorgaeAliasList(hardwareName);
           if(this.storageAliasList.size()>0){
             String prefAlias = this.storageAliasList.get(0).getValue().toString();
             storageAlias.add(prefAlias);
           }
         }catch(SQLException se){
           mLog.severe(se.getMessage(), se);
             
         }

      }
    
      buildVolumeMap(storageProjects,storageVolumeName, storageProjectId, mountPoints,
                     writableSpaceDefault, diskGroupName, diskGroupNameFormatted, storageVendor,quotaVal, storageAlias);
    }


    /**
     * Merges the freshly gathered lists into volumeDetailsMap and builds volumeDetailsBeanList.
     * For each key, a non-empty list already in the map is kept, so user edits survive a reload;
     * otherwise the new list is stored. Finishes by working out whether all rows share one prefix
     * and one writable space, which picks the same/diff mode and its common value.
     */
    public void buildVolumeMap(List<String> storageProject,List<String> storageVolumeName,
                               List<String> storageProjectId,
                               List<String> mountPoints, List<String> writableSpaceDefault,
                               List<String> diskGroupName, List<String> diskGroupNameFormatted,
                               List<String> storageVendor, List<String> quotaVal,
                               List<String>storageAlias) {

        volumeDetailsBeanList = new ArrayList<VolumeDetailsBean>();
        List<String> writableSpaceList;
        // When AdditionalSpace is present it replaces WritableSpace as the space list;
        // setVolumeDetailsList and writableSpaceUpdate choose the same way, so all three stay on
        // one list.
        if(volumeDetailsMap.containsKey("AdditionalSpace")) {
            writableSpaceList = volumeDetailsMap.get("AdditionalSpace");
        } else{
            writableSpaceList = volumeDetailsMap.get("WritableSpace");
        }
        
        List<String> storageProjectList = volumeDetailsMap.get("StorageProject");
        if(storageProjectList == null || storageProjectList.isEmpty()){
            volumeDetailsMap.put("StorageProject", storageProject);  
        } else{
            volumeDetailsMap.put("StorageProject", storageProjectList);
        }
        
        List<String> storageProjectAliasList = volumeDetailsMap.get("StorageAlias");
        if(storageProjectAliasList == null || storageProjectAliasList.isEmpty()){
            volumeDetailsMap.put("StorageAlias", storageAlias);  
        } else{
            volumeDetailsMap.put("StorageAlias", storageProjectAliasList);
        }
        
        List<String> quotaStatusList = volumeDetailsMap.get("quotaLimited");
        if(quotaStatusList == null || quotaStatusList.isEmpty()){
            volumeDetailsMap.put("quotaLimited", quotaVal);  
        } else{
            volumeDetailsMap.put("quotaLimited", quotaStatusList);
        }
        
        List<String> reservationList = volumeDetailsMap.get("spaceGuarantee");
        if(reservationList ==null || reservationList.isEmpty()){
            // spaceGuarantee defaults to a copy of the quota list, so both start out as the current
            // enableQuota value.
            volumeDetailsMap.put("spaceGuarantee",new ArrayList<String>(quotaVal));
        }
        else{
            volumeDetailsMap.put("spaceGuarantee",reservationList);
        }
        
        // MountPointPrefix and the chosen space list must already exist in the map; they are
        // padded below, never created.
        List<String> mntPrefixList = volumeDetailsMap.get("MountPointPrefix");
        List<String> mountPointsList = volumeDetailsMap.get("SourceMountPoint");
        // These keys are written only when missing or empty and never replaced by fresh data.
        if(mountPointsList == null || mountPointsList.isEmpty()){
            volumeDetailsMap.put("SourceMountPoint",mountPoints);
        }
        List<String> StorageProjIdList = volumeDetailsMap.get("StorageProjectId");
        if(StorageProjIdList ==null || StorageProjIdList.isEmpty()){
            volumeDetailsMap.put("StorageProjectId",storageProjectId);
        }
        List<String> storageVendorList= volumeDetailsMap.get("StorageVendor");
        if(storageVendorList ==null || storageVendorList.isEmpty()){
            volumeDetailsMap.put("StorageVendor",storageVendor);
        }

        // We convert to the UI values for presentation
        // if it's SAN Target we will show Disk group data else volume data
        if(isSANTarget()){
            List<String> diskGroupNameList = volumeDetailsMap.get("DiskGroupName");
            if(diskGroupNameList ==null || diskGroupNameList.isEmpty()){
                volumeDetailsMap.put("DiskGroupName",diskGroupName);
            }
            List<String> diskGroupPrefixList = volumeDetailsMap.get("DiskGroupPrefix");
            if(diskGroupPrefixList ==null || diskGroupPrefixList.isEmpty()){
                  diskGroupPrefixList = new ArrayList<String>(0); 
            }
            // The prefix list is padded with empty strings to the disk group count so each row has
            // an entry to edit by index.
            int rowCount = diskGroupName.size();
            // Empty Prefixes to fill up the required length
            int count = diskGroupPrefixList.size();
            for (int x = 0; x < rowCount - count; ++x) {
                diskGroupPrefixList.add("");
            }
            volumeDetailsMap.put("DiskGroupPrefix",diskGroupPrefixList);
            // Disk group rows are built from the formatted names, and the volume row code below
            // does not run.
            setVolBeanForSANTarget(diskGroupNameFormatted);
            return;
        }
       

        int rowCount = storageVolumeName.size();

        // Empty Prefixes to fill up the required length
        int count = mntPrefixList.size();
        // Padding keeps the prefix and space lists at least as long as the volume list; for three
        // volumes and one stored prefix, two empty strings are added.
        for (int x = 0; x < rowCount - count; ++x) {
            mntPrefixList.add("");
        } 

        // Empty Writable space list
        count = writableSpaceList.size();
        for (int x = 0; x < rowCount - count; ++x) {
            writableSpaceList.add("");
        }      
        // The first stored project and alias become the page-wide selection unless the user has
        // already changed one of them.
        List<String> projList = volumeDetailsMap.get("StorageProject");
        if(projList !=null && !projList.isEmpty()&& (!isValueChanged())){
            setStorageProject(projList.get(0));
        }
        List<String> aliasList = volumeDetailsMap.get("StorageAlias");
        if(aliasList !=null && !aliasList.isEmpty() && (!isValueChanged())){
            setPrefStorageAlias(aliasList.get(0));
        }
        
        List<String> volQuotaStatus = volumeDetailsMap.get("quotaLimited");
        if(volQuotaStatus !=null && !volQuotaStatus.isEmpty() && (!isValueQuotaChaged())){
            setEnableQuota(Boolean.valueOf(volQuotaStatus.get(0)));
        }
        
        // All five iterators walk parallel lists; the writable default list has one entry per NAS
        // volume, matching the volume names on this path.
        Iterator volumeNamesIterator = storageVolumeName.iterator();
        Iterator writableSpaceIterator = writableSpaceList.iterator();
        Iterator mntPrefixIterator = mntPrefixList.iterator();
        Iterator writableSpaceDefIterator = writableSpaceDefault.iterator();
        Iterator storageVendIterator = storageVendor.iterator();
        boolean hasSamePrefix = true;
        String prevPrefix = null, prevSpace = null;
        boolean hasSameSpace = true;
        boolean firstIteration = true;
        int index = 0;
        
        while (volumeNamesIterator.hasNext()) {
            VolumeDetailsBean volBean = new VolumeDetailsBean();
            volBean.setStorageVolumeName(((String) volumeNamesIterator.next()));
          
            // Padding above guarantees the prefix and space iterators have an element for each
            // volume.
            String mntPrefix = (String) mntPrefixIterator.next();
            try {
                volBean.setMntPointPrefix(mntPrefix);
            } catch (Exception e) {
                mLog.severe(e.getMessage(), e);
            }

            String strgVendor = (String) storageVendIterator.next();
            try {
                volBean.setStorageVendor(strgVendor);
                // The project column depends on the vendor text, compared ignoring case; each row
                // overwrites the flag, so the last row decides.
                if(strgVendor.equalsIgnoreCase("Sun ZFS")){
                    showProject = true; 
                } else{
                    showProject = false; 
                }
                
            } catch (Exception e) {
                mLog.severe(e.getMessage(), e);
            }
            
            
            String writableSpace = (String) writableSpaceIterator.next();
            try {
                String writableSpaceDef = (String) writableSpaceDefIterator.next();
                // An empty space falls back to the computed default, which is also written into
                // the map at this row's index so later steps see it.
                if (writableSpace.isEmpty() == true) {
                   writableSpace = writableSpaceDef;
                   setVolumeDetailsList("space", index, writableSpace);
                }
                // Map values are plain Float text; shown values use the client locale, so "1234.5"
                // appears as "1,234.5" or "1.234,5" depending on locale.
                NumberFormat numFormat = NumberFormat.getInstance(NLSUtil.getClientLocale());
                volBean.setWritableSpace(numFormat.format(Float.parseFloat(writableSpace)));
                volBean.setWritableSpaceDisabled(!enableQuota);
            } catch (Exception e) {
                mLog.severe(e.getMessage(), e);
            }
            // prevPrefix and prevSpace are set only on the first row, so every later row is
            // compared with the first row's value.
            if (firstIteration) {
                firstIteration = false;
                prevPrefix = mntPrefix;
                prevSpace = writableSpace;
            } else {
                if(hasSamePrefix) {
                    hasSamePrefix = compareValues(prevPrefix, mntPrefix);
                }
                if(hasSameSpace) {
                    hasSameSpace = compareValues(prevSpace, writableSpace);
                }
            }
            volumeDetailsBeanList.add(volBean);
            ++index;
        }
        // With no rows hasSamePrefix stays true and the common prefix becomes null.
        if(hasSamePrefix) {
            setSamePrefix(prevPrefix);
        } else {
            setSelectDiffPrefix(true);
            setSelectSamePrefix(false);
        }
        // prevSpace is null only when there were no rows, and that case falls to the "different"
        // mode.
        if(hasSameSpace && (prevSpace != null)) {
            NumberFormat numFormat = NumberFormat.getInstance(NLSUtil.getClientLocale());
            setSameSpace(numFormat.format(Float.parseFloat(prevSpace)));
        } else {
            setSelectDiffSpace(true);
            setSelectSameSpace(false);
        }
        
        // One row leaves nothing to share, so the same/diff choice is hidden and per-row inputs
        // are shown.
        if (rowCount == 1) {
            this.showSameDiffOptions = false;
            setSelectDiffSpace(true);
            setSelectDiffPrefix(true);
        }
        // Writable space is editable only while quota is enabled.
        this.setDisableWritableSpace(!enableQuota);
    }
    
    /**
     * Builds one bean per disk group from the formatted names and sets the same/diff prefix mode,
     * using the DiskGroupPrefix list buildVolumeMap has already padded and stored.
     */
    public void setVolBeanForSANTarget(List<String> diskGroupName ) {
        List<String> diskGroupPrefixList = volumeDetailsMap.get("DiskGroupPrefix");
        if(diskGroupPrefixList ==null || diskGroupPrefixList.isEmpty()){
              diskGroupPrefixList = new ArrayList<String>(0); 
        }
        int rowCount = diskGroupName.size();
        // Empty Prefixes to fill up the required length
        int count = diskGroupPrefixList.size();
        for (int x = 0; x < rowCount - count; ++x) {
            diskGroupPrefixList.add("");
        }
    
        Iterator diskGroupNameIterator = diskGroupName.iterator();
        Iterator diskGroupPrefixIterator = diskGroupPrefixList.iterator();
        boolean hasSamePrefix = true;
        String prevPrefix = null;
        boolean firstIteration = true;
        int index = 0;
        while (diskGroupNameIterator.hasNext()) {
            VolumeDetailsBean volBean = new VolumeDetailsBean();
            volBean.setDiskGroupName((String) diskGroupNameIterator.next());
            String diskGroupPrefix = (String) diskGroupPrefixIterator.next();
            try {
                volBean.setDiskGroupPrefix(diskGroupPrefix);
            } catch (Exception e) {
                mLog.severe(e.getMessage(), e);
            }
            
            // As in buildVolumeMap, each later prefix is compared with the first row's prefix.
            if (firstIteration) {
                firstIteration = false;
                prevPrefix = diskGroupPrefix;
            } else {   
                if(hasSamePrefix) {
                    hasSamePrefix = compareValues(prevPrefix, diskGroupPrefix);
                }
            }
            volumeDetailsBeanList.add(volBean);
            ++index;
        }
        
        if(hasSamePrefix) {
            setSamePrefix(prevPrefix);
        } else {
            setSelectDiffPrefix(true);
            setSelectSamePrefix(false);
        }
        // A single disk group hides the same/diff choice and forces per-row prefixes; there is no
        // space column here.
        if (rowCount == 1) {
            this.showSameDiffOptions = false;
            setSelectDiffPrefix(true);
        }
    }
    
    /**
     * Sizes the name column at 7 units per character and the table at 20 more than the column; a
     * 40 character name gives 280 and 300 when the column was narrower, otherwise the table is the
     * current column width plus 20.
     */
    public void setTableWidth(String volName) {
        int volNameLength = volName.length()*7;
        if(volNameLength > volNameColWidth) {
            setVolNameColWidth(volNameLength);
            int volTableWidth =  volNameLength + 20 ;
            setVolTableWidth(volTableWidth);
        } else {
            setVolTableWidth(volNameColWidth + 20);
        }
    }
     
    /**
     * Reloads storageHardwareDetails from the Hardware2Iterator view object, one row per hardware
     * and project pair, skipping EMC rows and rows whose EmFreeSpace1 text is "0". The return
     * value is always null.
     */
    public String GetAllStorageHardwareDetails() {
       
      BindingContext bindingctx = BindingContext.getCurrent();
      BindingContainer bindings = bindingctx.getCurrentBindingsEntry();
      DCBindingContainer bc = (DCBindingContainer)BindingContext.getCurrent().getCurrentBindingsEntry();
      DCBindingContainer bindingsImpl = (DCBindingContainer)bindings;
      DCIteratorBinding dciter = (DCIteratorBinding)bindingsImpl.findIteratorBinding("Hardware2Iterator");
      ViewObject vo = dciter.getViewObject();
      // The HardwareId bind parameter is cleared before the query runs.
      vo.setNamedWhereClauseParam("HardwareId",null);
      vo.executeQuery();
     
      this.storageHardwareDetails  =  new HashMap<String, Map<String, Object>>();
     
      int index=0;
      // The first pass positions with first(), later passes with next(); if first() returns null
      // the row is skipped and hasNext ends the loop.
      do  
        { Row row ;
          if(index == 0)
            {row = vo.first();index++;}
          else 
           {row = vo.next();}
           if(row != null){
              String vendor = row.getAttribute("Vendor").toString();
              row.getAttribute("EmFreeSpace1").toString();
              // continue in a do-while jumps to the hasNext check, so a skipped row still advances
              // the walk.
              if(vendor.equals("EMC") || row.getAttribute("EmFreeSpace1").toString().equals("0")){
                   continue;
              }
              // Every attribute read here must be non-null, or toString throws.
              String hwName = row.getAttribute("StorageHardwareName").toString();
              List<Map<String,String>> projectsList  =  new ArrayList<Map<String, String>>();
              Map<String,String> projectMap = new LinkedHashMap<String, String>();
              projectMap.put("id",row.getAttribute("StorageProjectId").toString());
              projectMap.put("name",row.getAttribute("StorageProjectName").toString());  
               /*--------------------------------Calculate space from EM point of view starts-------------------------------------------*/
               String storageSize = (row.getAttribute("SizeGb").toString());
               String emAllocatedSpace = (row.getAttribute("AllocatedSizeGb").toString());
               String  storageUsedSpace =  (row.getAttribute("UsedSpace").toString());
               String  emUsedSpace =  (row.getAttribute("EmUsedSpace").toString());
               
               float  storageFreeSpace =   Float.parseFloat(storageSize)-   Float.parseFloat(storageUsedSpace) ;
               float  emFreeSpace =  Float.parseFloat(emAllocatedSpace) -   Float.parseFloat(emUsedSpace);
               float  SpaceusedbyEM = Float.parseFloat(emUsedSpace);
               float Spaceusedbyothers   =  Float.parseFloat(storageUsedSpace);
               
               // Whatever storage space is not allocated to EM counts as budget for others.
               float Spacebudgetedforothers = Float.parseFloat(storageSize) -  Float.parseFloat(emAllocatedSpace);
               float SpaceusedfromEMquotabyothers = Math.max(0f, Spaceusedbyothers -  Spacebudgetedforothers) ;
               // Space still available to EM is the EM allocation minus what EM has used and minus
               // whatever others used beyond their budget. For example, size 1000, EM allocation
               // 600, EM used 100 and storage used 500 give a budget for others of 400 and an
               // overrun of 100, so 600 - (100 + 100) = 400 GB available. If others stay under
               // their budget, the overrun is 0.
               float SpaceavailableforEM =  Float.parseFloat(emAllocatedSpace) -  (SpaceusedbyEM + SpaceusedfromEMquotabyothers);
                
                // Available space is rounded to a whole number, so 399.6 is stored as "400".
                projectMap.put("SpaceavailableforEM",  String.valueOf( Math.round(SpaceavailableforEM)));
                String projNamewithAvailableSpace = row.getAttribute("StorageProjectName").toString() +" "+"(Available:"+ Math.round(SpaceavailableforEM)+" GB)";
                projectMap.put("projNamewithAvailableSpace",projNamewithAvailableSpace);
                           
              projectMap.put("free.size.gb",row.getAttribute("EmFreeSpace").toString());
              
              // Projects of the same hardware are appended to its existing list; the first project
              // creates the entry and records the vendor.
              if (storageHardwareDetails.containsKey(hwName)) {
                  projectsList = (List<Map<String, String>>) storageHardwareDetails.get(hwName).get("project");
                  projectsList.add(projectMap);
                 
              }
              else{
                   Map<String, Object> detailsMap = new HashMap<String, Object>();
                   projectsList.add(projectMap);
                   detailsMap.put("project", projectsList);
                   detailsMap.put("vendor",vendor);                     
                  storageHardwareDetails.put(hwName, detailsMap);
              }
            }
        }
      while (vo.hasNext());
      // An empty result shows an error message on the page but does not stop the load.
      if(storageHardwareDetails.isEmpty()){
        setErrorMessage(msgBundle.getString("NO_STORAGE_HARDWARE_ERROR"));
      }
    
       return null;
       
     }
     
    /**
     * Null-aware equality: two nulls count as the same, a null and a value count as different.
     */
    private boolean compareValues(String oldValue, String newValue){
      boolean isSame = true;
      if(oldValue == null && newValue != null) {
          isSame = false;
      } else if (oldValue != null) {
          if(newValue != null ) {
           if(!oldValue.equals(newValue))  {
                isSame =false;
          }
        } else{
          isSame = false;
        }
      }
      return isSame;
    }
    
    public void setVolumeDetailsTable(RichTable volumeDetailsTable) {
        this.volumeDetailsTable = volumeDetailsTable;
    }

    public RichTable getVolumeDetailsTable() {
        return volumeDetailsTable;
    }

    /**
     * Writes one map entry by row index for a field type; any type other than mntPoint,
     * diskGrpPrefix or project, such as "space", goes to the active space list. The index must be
     * within the list, or List.set throws.
     */
    public void setVolumeDetailsList(String type, int index, String value) {
       if(type.equals("mntPoint")) {
            volumeDetailsMap.get("MountPointPrefix").set(index, value);
       }
       else if(type.equals("diskGrpPrefix")){
            volumeDetailsMap.get("DiskGroupPrefix").set(index, value);
       }
       else if(type.equals("project")){
          volumeDetailsMap.get("StorageProject").set(index, value);
       }
       else{      
           if(volumeDetailsMap.containsKey("AdditionalSpace")) {
                 volumeDetailsMap.get("AdditionalSpace").set(index, value);
          }
           else {
                 volumeDetailsMap.get("WritableSpace").set(index, value);
          } 
       }
       
    }

    public void setVolumeDetailsBeanList(List<VolumeDetailsBean> volumeDetailsBeanList) {
        this.volumeDetailsBeanList = volumeDetailsBeanList;
    }

    public List<VolumeDetailsBean> getVolumeDetailsBeanList() {
        return volumeDetailsBeanList;
    }

    /**
     * Applies one value to every row, in both the map and the beans, then refreshes the table. For
     * "space" the map receives the locale-parsed value as Float text, so "1,5" in a comma-decimal
     * locale is stored as "1.5", while the bean keeps the text as entered.
     */
    public void propagateSameOrDiffSelect(String dropdownType, String value) {
        List<VolumeDetailsBean> volDetailsBeanList = getVolumeDetailsBeanList();
        Iterator itr = volDetailsBeanList.iterator();
        String newValue;
        int index = 0;
        while(itr.hasNext()) {
            VolumeDetailsBean bean = (VolumeDetailsBean)itr.next();
            if(dropdownType.equals("space")){
                NumberFormat numFormat = NumberFormat.getInstance(NLSUtil.getClientLocale());
                try {
                   newValue = Float.toString(numFormat.parse(value).floatValue());
                  setVolumeDetailsList(dropdownType, index, newValue);
                } catch (ParseException e) {
                  AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                             msgBundle.getString("WRITABLE_SPACE_NON_ZERO_ERROR"));
                }
            }
            else{
               setVolumeDetailsList(dropdownType, index, value);
            }
              bean.setRowValue(dropdownType, value);
               ++index;
        }
        AdfUtil.addPartialTarget(volumeDetailsTable);
    }


    public void setVolumeDetailsMap(Map<String, List<String>> volumeDetailsMap) {
        this.volumeDetailsMap = volumeDetailsMap;
    }

    public Map<String, List<String>> getVolumeDetailsMap() {
        return volumeDetailsMap;
    }

    /**
     * These handlers assign the flags directly, so unlike setSelectSamePrefix and the like they
     * leave volTableWidth unchanged.
     */
    public void onSamePrefixSelect(ValueChangeEvent valueChangeEvent) {
        Boolean newValue = (Boolean)valueChangeEvent.getNewValue();
        if(newValue) {
           selectSamePrefix = true;
           selectDiffPrefix = false;
        }else {
           selectSamePrefix = false;
           selectDiffPrefix = true;
        }
    }

    public void onSameSpaceSelect(ValueChangeEvent valueChangeEvent) {
        Boolean newValue = (Boolean)valueChangeEvent.getNewValue();
        if(newValue) {
           selectSameSpace = true;
           selectDiffSpace = false;
        }else {
           selectSameSpace = false;
           selectDiffSpace = true;
        }
    }

    /**
     * Only clears the "same" flag when the diff option is picked; selectDiffPrefix itself is left
     * to the bound component.
     */
    public void onDiffPrefixSelect(ValueChangeEvent valueChangeEvent) {
        Boolean newValue = (Boolean)valueChangeEvent.getNewValue();
        if(newValue) {
             selectSamePrefix = false;
        }
    }

    public void onDiffSpaceSelect(ValueChangeEvent valueChangeEvent) {
        Boolean newValue = (Boolean)valueChangeEvent.getNewValue();
        if(newValue) {
             selectSameSpace = false;
        }
    }

    /**
     * The argument is stored unchanged as the show flag.
     */
    public void setShowSameDiffOptions(boolean hideSameDiffOptions) {
        this.showSameDiffOptions = hideSameDiffOptions;
    }

    public boolean isShowSameDiffOptions() {
        return showSameDiffOptions;
    }

    /**
     * The three "same" listeners forward the new value to propagateSameOrDiffSelect with the
     * matching field type.
     */
    public void sameMountPointPrefixUpdate(ValueChangeEvent valueChangeEvent) {
        String newValue = (String)valueChangeEvent.getNewValue();
        propagateSameOrDiffSelect("mntPoint", newValue);
    }

    public void sameSpaceUpdate(ValueChangeEvent valueChangeEvent) {
        String newValue = (String)valueChangeEvent.getNewValue();
        propagateSameOrDiffSelect("space", newValue);
    }
    
    public void sameDiskGrpPrefixUpdate(ValueChangeEvent valueChangeEvent) {
        String newValue = (String)valueChangeEvent.getNewValue();
        propagateSameOrDiffSelect("diskGrpPrefix", newValue);
    }

  
    public void setReviewMode(boolean reviewMode) {
        this.reviewMode = reviewMode;
    }

    public boolean isReviewMode() {
        return reviewMode;
    }

    public void setSamePrefix(String samePrefix) {
        this.samePrefix = samePrefix;
    }

    public String getSamePrefix() {
        return samePrefix;
    }

    public void setSameSpace(String sameSpace) {
        this.sameSpace = sameSpace;
    }

    public String getSameSpace() {
        return sameSpace;
    }

    /**
     * Each of these four setters moves volTableWidth from its current value when the flag turns
     * on: same space removes the 100 wide space column, diff space adds it, and the prefix pair
     * does the same with 150. Calling one twice shifts the width twice.
     */
    public void setSelectSameSpace(boolean selectSameSpace) {
        this.selectSameSpace = selectSameSpace;
        if(this.selectSameSpace)  {
            int tableWidth = volTableWidth-writableSpaceColWidth  ;   
            setVolTableWidth(tableWidth);
        }
    }

    public boolean isSelectSameSpace() {
        return selectSameSpace;
    }

    public void setSelectDiffSpace(boolean selectDiffSpace) {
        this.selectDiffSpace = selectDiffSpace;
        if(this.selectDiffSpace)  {
            int tableWidth = volTableWidth+writableSpaceColWidth  ;    
            setVolTableWidth(tableWidth);
        }
    }

    public boolean isSelectDiffSpace() {
        return selectDiffSpace;
    }

    public void setSelectSamePrefix(boolean selectSamePrefix) {
        this.selectSamePrefix = selectSamePrefix;
        if(this.selectSamePrefix)  {
            int tableWidth = volTableWidth-mntPrefixColWidth  ;    
            setVolTableWidth(tableWidth);
        }
    }

    public boolean isSelectSamePrefix() {
        return selectSamePrefix;
    }

    public void setSelectDiffPrefix(boolean selectDiffPrefix) {
        this.selectDiffPrefix = selectDiffPrefix;
        if(this.selectDiffPrefix)  {
            int tableWidth = volTableWidth+mntPrefixColWidth  ;    
            setVolTableWidth(tableWidth);
        }
    }

    public boolean isSelectDiffPrefix() {
        return selectDiffPrefix;
    }

    public void setVolTableWidth(int volTableWidth) {
        this.volTableWidth = volTableWidth;
    }

    public int getVolTableWidth() {
        return volTableWidth;
    }


    public void setVolNameColWidth(int volNameColWidth) {
        this.volNameColWidth = volNameColWidth;
    }

    public int getVolNameColWidth() {
        return volNameColWidth;
    }

    public void setVolReviewTableWidth(int volReviewTableWidth) {
        this.volReviewTableWidth = volReviewTableWidth;
    }

    public int getVolReviewTableWidth() {
        return volReviewTableWidth;
    }

    /**
     * Rejects writable space that does not parse in the client locale or is not above zero, and
     * for a NetApp row a value below 20 once multiplied by 1024; 0.015 gives 15.36 and fails,
     * while 0.02 gives 20.48 and passes. A null value passes unchecked.
     */
    public void writableSpaceValidator(FacesContext facesContext, UIComponent uIComponent,
                                       Object object) {
        if(object != null ) {
            String value = (String)object;
            NumberFormat numFormat = NumberFormat.getInstance(NLSUtil.getClientLocale());
            float newWritableSpace = 0;
            try {
                newWritableSpace =  numFormat.parse(value).floatValue();
                if (newWritableSpace <= 0) {
                    throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, null,
                                                                  msgBundle.getString("WRITABLE_SPACE_NON_ZERO_ERROR")));
                }
                List<String> storageVendorList = volumeDetailsMap.get("StorageVendor");
                // With no current table row the index is -1, and the first NetApp row is checked
                // instead; if there is none, only the positive check applies.
                int index = getVolumeDetailsTable().getRowIndex();
                if (index < 0) {
                    index = getNetAppIndex();
                }
                if (index >= 0) {
                    String vendor = null;
                    if (storageVendorList != null && !storageVendorList.isEmpty()) {
                        vendor = storageVendorList.get(index);
                        // The vendor check assumes the StorageVendor list is at least as long as
                        // the row index.
                        if (((newWritableSpace * 1024) < 20) && (STORAGE_NETAPP_VENDOR.equals(vendor))) {
                            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, null,
                                                                          msgBundle.getString("NETAPP_MIN_VOL_SIZE_ERR_M")));
                        }
                    }

                }
            } catch (ParseException e) {
                throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, null,
                                                              msgBundle.getString("WRITABLE_SPACE_NON_ZERO_ERROR")));
            }
        }
    }
    
    /**
     * Returns the index of the first vendor exactly equal to "NetApp", or -1 when none matches or
     * the list is null or empty.
     */
    private int getNetAppIndex(){
        int retVal = -1;
        List<String> storageVendorList = volumeDetailsMap.get("StorageVendor");
        if(storageVendorList != null && !storageVendorList.isEmpty()) {
            for(int count = 0; count < storageVendorList.size(); ++count) {
                String vendor = storageVendorList.get(count);
                if(vendor != null && vendor.equals(STORAGE_NETAPP_VENDOR)) {
                    retVal = count;
                    break;
                }
            }
        }
        return retVal;
    }

    public void setDiskGroupPrefixLength(int diskGroupPrefixLength) {
        this.diskGroupPrefixLength = diskGroupPrefixLength;
    }

    public int getDiskGroupPrefixLength() {
        return diskGroupPrefixLength;
    }

    public void setSANTarget(boolean SANTarget) {
        this.SANTarget = SANTarget;
    }

    public boolean isSANTarget() {
        return SANTarget;
    }

    public void setTargetSupported(boolean isThinProvSupported) {
        this.targetSupported = isThinProvSupported;
    }

    public boolean isTargetSupported() {
        return targetSupported;
    }
    
    public void setDisplayWarning(boolean displayWarning) {
        this.displayWarning = displayWarning;
    }

    public boolean isDisplayWarning() {
        return displayWarning;
    }

    public void setDisplayError(boolean displayError) {
        this.displayError = displayError;
    }

    public boolean isDisplayError() {
        return displayError;
    }

    public void setDisableWritableSpace(boolean disableWritableSpace) {
        this.disableWritableSpace = disableWritableSpace;
    }

    public boolean isDisableWritableSpace() {
        return disableWritableSpace;
    }

  public void setEnableVolumeQuota(boolean enableVolumeQuota) {
    this.enableVolumeQuota = enableVolumeQuota;
  }

  public boolean isEnableVolumeQuota() {
    return enableVolumeQuota;
  }

  public void setStorageAliasList(List<SelectItem> storageAliasList) {
    this.storageAliasList = storageAliasList;
  }

  public List<SelectItem> getStorageAliasList() {
    return storageAliasList;
  }

  public void setPrefStorageAliasEnabled(boolean prefStorageAliasEnabled) {
    this.prefStorageAliasEnabled = prefStorageAliasEnabled;
  }

  public boolean isPrefStorageAliasEnabled() {
    return prefStorageAliasEnabled;
  }

  /**
   * Non-static inner class, so each row can read the enclosing bean's storageProject and
   * prefStorageAlias; every row therefore shows the one page-wide project and alias.
   */
  public class VolumeDetailsBean {
        private String storageVendor;
        private String storageVolumeName;
        private String mntPointPrefix;
        private String writableSpace;
        private String diskGroupName;
        private String diskGroupPrefix;
        private  boolean mntPointPrefixDisabled;
        private  boolean writableSpaceDisabled;
       

        public void setStorageVendor(String storageVendor) {
            this.storageVendor = storageVendor;
        }

        public String getStorageVendor() {
            return storageVendor;
        }
        
      /**
       * The project and alias setters are empty, so edits made through a row reach the page-wide
       * value only through storageProjectUpdate and prefStorageAliaUpdate.
       */
      public void setStorageProject(String storageProject) {

        }

        public String getStorageProject() {
            return EditVolumeDetails.this.storageProject;
        }
        
        public void setPrefStorageAlias(String prefStorageAlias) {

        }

        public String getPrefStorageAlias() {
            return EditVolumeDetails.this.prefStorageAlias;
        }

        public void setStorageVolumeName(String storageVolumeName) {
            this.storageVolumeName = storageVolumeName;
        }

        public String getStorageVolumeName() {
            return storageVolumeName;
        }

        public void setMntPointPrefix(String mntPointPrefix) {
            this.mntPointPrefix = mntPointPrefix;
        }

        public String getMntPointPrefix() {
            return mntPointPrefix;
        }

        public void setWritableSpace(String writableSpace) {
            this.writableSpace = writableSpace;
        }

        public String getWritableSpace() {
            return writableSpace;
        }

  
        public void setMntPointPrefixDisabled(boolean mntPointPrefixDisabled) {
            this.mntPointPrefixDisabled = mntPointPrefixDisabled;
        }

        public boolean isMntPointPrefixDisabled() {
            return mntPointPrefixDisabled;
        }

        public void setWritableSpaceDisabled(boolean writableSpaceDisabled) {
            this.writableSpaceDisabled = writableSpaceDisabled;
        }

        public boolean isWritableSpaceDisabled() {
            return writableSpaceDisabled;
        }

        /**
         * Uses the same type strings as setVolumeDetailsList; any type other than mntPoint or
         * diskGrpPrefix reads or writes the writable space.
         */
        public void setRowValue(String dropdownType, String value) {
            if(dropdownType.equals("mntPoint")) {
                this.mntPointPrefix = value;
            } 
            else if(dropdownType.equals("diskGrpPrefix")){
                this.diskGroupPrefix = value;
            }
            else {
                this.writableSpace = value;
            }
        }

        public String getRowValue(String dropdownType) {
            if(dropdownType.equals("mntPoint")) {
                return mntPointPrefix;
            } 
           else if(dropdownType.equals("diskGrpPrefix")){
               return diskGroupPrefix;
           }
           else{
                return writableSpace;
            }
        }
        public void setDiskGroupName(String diskGroupName) {
            this.diskGroupName = diskGroupName;
        }

        public String getDiskGroupName() {
            return diskGroupName;
        }

        public void setDiskGroupPrefix(String diskGroupPrefix) {
            this.diskGroupPrefix = diskGroupPrefix;
        }

        public String getDiskGroupPrefix() {
            return diskGroupPrefix;
        }
    }
    
    /**
     * Sets the chosen project on every row in the map and marks valueChanged so a later
     * buildVolumeMap keeps the choice; the StorageProject list must exist in the map.
     */
    public void storageProjectUpdate(ValueChangeEvent valueChangeEvent) {
            String newValue = (String)valueChangeEvent.getNewValue();
            List<String> storageProjectList = volumeDetailsMap.get("StorageProject");
            setStorageProject(newValue);
            setValueChanged(true);
            for(int i=0;i<storageProjectList.size();i++){
              storageProjectList.set(i, newValue);
            }
            volumeDetailsMap.put("StorageProject",storageProjectList);
        
    }
    
    /**
     * Same pattern for the preferred alias, sharing the valueChanged flag with the project
     * listener.
     */
    public void prefStorageAliaUpdate(ValueChangeEvent valueChangeEvent) {
            String newValue = (String)valueChangeEvent.getNewValue();
            List<String> storageAliasList = volumeDetailsMap.get("StorageAlias");
            setPrefStorageAlias(newValue);
            setValueChanged(true);
            for(int i=0;i<storageAliasList.size();i++){
              storageAliasList.set(i, newValue);
            }
            volumeDetailsMap.put("StorageAlias",storageAliasList);
        
    }
    
    /**
     * The new value becomes "true" or "false" text and is written to every spaceGuarantee entry as
     * well as enableReservation.
     */
    public void volumeSpaceGuaranteeUpdate(ValueChangeEvent valueChangeEvent) {
        String newValue = String.valueOf(valueChangeEvent.getNewValue());
        List<String> volSpaceGuarantee = volumeDetailsMap.get("spaceGuarantee");
        setEnableReservation(Boolean.valueOf(newValue));
        setValueSpaceGuaranteeChanged(true);
        for(int i=0;i<volSpaceGuarantee.size();i++){
          volSpaceGuarantee.set(i,newValue);
        }
        volumeDetailsMap.put("spaceGuarantee",volSpaceGuarantee);
    }

    
    /**
     * Ignores the event value and flips enableQuota; newValue is the new state as text, so an
     * enabled quota turns every quotaLimited and spaceGuarantee entry into "false". Marks
     * valueQuotaChaged so buildVolumeMap stops resetting the flag.
     */
    public void volumeQuotaLimitedUpdate(ValueChangeEvent valueChangeEvent) {
        String newValue = null;
        if(enableQuota) {
            newValue = "false";
        } else {
           newValue = "true";
        }
        List<String> volQuotaLimited = volumeDetailsMap.get("quotaLimited");
        setEnableQuota(!enableQuota);
        setValueQuotaChaged(true);
        for(int i=0;i<volQuotaLimited.size();i++){
          volQuotaLimited.set(i,newValue);
        }
        volumeDetailsMap.put("quotaLimited",volQuotaLimited);
        String spaceGuarantee = "true";
        VolumeDetailsBean volumeDetailsBean = new VolumeDetailsBean();
        // Each existing row's space field is disabled or enabled to match the new quota state,
        // along with the page-wide flag.
        for(int i=0;i<volumeDetailsBeanList.size();i++){
            volumeDetailsBeanList.get(i).writableSpaceDisabled=!enableQuota;
        }
        disableWritableSpace = !enableQuota;
        List<String> volSpaceGuarantee = volumeDetailsMap.get("spaceGuarantee");
        for(int i=0;i<volSpaceGuarantee.size();i++){
          volSpaceGuarantee.set(i, newValue);
        }
        volumeDetailsMap.put("spaceGuarantee",volSpaceGuarantee);
        AdfUtil.addPartialTarget(volumeDetailsTable);
    }
    
    
    /**
     * Both prefix listeners write to the map at the table's current row index, so they rely on
     * that row being current while the event is handled.
     */
    public void diskGroupPrefixUpdate(ValueChangeEvent valueChangeEvent) {
        int index = getVolumeDetailsTable().getRowIndex();
        String newValue = (String)valueChangeEvent.getNewValue();
        List<String> diskGroupPrefixList = volumeDetailsMap.get("DiskGroupPrefix");
        diskGroupPrefixList.set(index,newValue);
    }

    
    public void mountPointPrefixUpdate(ValueChangeEvent valueChangeEvent) {
        int index = getVolumeDetailsTable().getRowIndex();
        String newValue = (String)valueChangeEvent.getNewValue();
        List<String> mntPointPrefixList = volumeDetailsMap.get("MountPointPrefix");
        mntPointPrefixList.set(index,newValue);
    }
  
    /**
     * Stores the edited space for the current row as locale-parsed Float text, so "2,5" in a
     * comma-decimal locale becomes "2.5".
     */
    public void writableSpaceUpdate(ValueChangeEvent valueChangeEvent) {
            List<String> writableSpaceList;
            if(volumeDetailsMap.containsKey("AdditionalSpace")) {
                writableSpaceList = volumeDetailsMap.get("AdditionalSpace");
            } else{
                writableSpaceList = volumeDetailsMap.get("WritableSpace");
            }
            int index = getVolumeDetailsTable().getRowIndex();
            String newValue = (String)valueChangeEvent.getNewValue();
            NumberFormat numFormat = NumberFormat.getInstance(NLSUtil.getClientLocale());
            try {
               newValue = Float.toString(numFormat.parse(newValue).floatValue());
            } catch (ParseException e) {
              AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                        msgBundle.getString("WRITABLE_SPACE_NON_ZERO_ERROR"));
            }
            writableSpaceList.set(index,newValue);     
        
    }
    
    public void setEnableReservation(boolean enableReservation) {
        this.enableReservation = enableReservation;
    }
    
    public boolean isEnableReservation() {
        return enableReservation;
    }

    public void setEnableQuota(boolean enableQuota) {
        this.enableQuota = enableQuota;
    }
    
    public boolean isEnableQuota() {
        return enableQuota;
    }
    
    public void setCrossProjectCloneEnabled(boolean crossProjectCloneEnabled) {
        this.crossProjectCloneEnabled = crossProjectCloneEnabled;
    }
    
    public boolean isCrossProjectCloneEnabled() {
        return crossProjectCloneEnabled;
    }
    
    
    /**
     * Reads the alias names of one hardware, found by name, sorted by name, each returned as an
     * item whose value and label are the same. Query errors are logged and yield the rows read so
     * far; only closing resources can throw SQLException.
     */
    private List<SelectItem> fetchStorgaeAliasList(String hardwareName) throws SQLException{
        Connection reposConn = null;
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        // The hardware name is bound as a parameter, and the subquery resolves it to the hardware
        // ID.
        String query = "Select storage_alias_name\n"+
                       "            From smf_storage_aliases \n"+
                       "           Where  storage_hardware_id=\n"+ 
                       "                  (select storage_hardware_id  from  smf_storage_hardware where storage_hardware_name=  ?)\n"+
                       "          Order By storage_alias_name ";
        
        List<SelectItem> storageProjAliasList = new ArrayList<SelectItem>();
            
        try {
            
            reposConn = EMSecurityContext.getConnection();
               
            pStmt = reposConn.prepareStatement(query);
            pStmt.clearParameters();
            pStmt.setString(1, hardwareName);

            rs = pStmt.executeQuery();
            while (rs.next()) {
                String aliasName = rs.getString(1);
                SelectItem  si = new SelectItem(aliasName, aliasName);                  
                storageProjAliasList.add(si);
            }
                 
        } catch(Exception e){
            mLog.warning("Error getting storage project list",e);
        } finally{
            if (rs != null) {
                rs.close();
            }
            if (pStmt != null) {
                pStmt.close();
            }
            if (reposConn != null) {
                reposConn.close();
            }
        }
        return storageProjAliasList;
    }   
    
}
