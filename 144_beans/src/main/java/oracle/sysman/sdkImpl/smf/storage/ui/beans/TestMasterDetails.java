/*
 * Backs a two-row table that assigns storage hardware, a storage project, a size and a mount point
 * to data-file backups (row 0) and archive-log backups (row 1). GetAllStorageHardwareDetails
 * queries hardware rows through an ADF iterator binding, groups projects under each hardware name
 * in storageHardwareDetails with the space left for EM, and then calls loadTestMasterDetails. That
 * method restores the saved choices from testMasterDetailsMap when the saved hardware and both
 * saved projects still exist, and otherwise builds defaults from the first hardware and its first
 * project. The value-change listeners keep testMasterDetailsMap and the row beans in step by table
 * row index, and setProjectsForStorage refreshes the paired project and free-space lists whenever
 * the hardware changes.
 */
package oracle.sysman.sdkImpl.smf.storage.ui.beans;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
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
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.binding.BindingContainer;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class TestMasterDetails
{
  /**
   * Keyed by "StorageHardwareName", "StorageProjectName", "Size" and "MountPoint", each list holds
   * one string per table row: index 0 for data files and index 1 for log files. The loading and
   * listener code calls get(...).size() and set(index, ...) on these lists, so they must be
   * present and, once loaded, hold two entries.
   */
  private Map<String, List<String>>     testMasterDetailsMap;
  /**
   * Row beans shown in the table, one per file type, in the same order as the map lists;
   * loadTestMasterDetails replaces it with a new list before filling it.
   */
  private List<TestMasterDetailsBean>   testMasterDetailsBeanList;
  private Map<String, List<Map<String, Object>>> storageDetails;
  /**
   * Maps a hardware name to a map with "project" (a list of maps holding "id", "name" and
   * "free.size.gb") and "vendor"; filled by GetAllStorageHardwareDetails.
   */
  private Map<String, Map<String, Object>> storageHardwareDetails;

  /**
   * Project choices for the selected hardware; entry i pairs with entry i of
   * projectAvailableSpaceList, and getProjAvailableSpace depends on that pairing.
   */
  private List<SelectItem>   storageProjectList;

  /**
   * Free space in whole GB as strings, in the same order as storageProjectList.
   */
  private List<String>       projectAvailableSpaceList;

  /**
   * Bound table; the row listeners use its current row index to choose which map entry and bean to
   * update.
   */
  private RichTable          testMasterDetailsTable;

  private RichSelectOneChoice hardwareName;
  private RichSelectOneChoice projectName;

  private List<SelectItem>   storageHardwareList;

  private String             storageHardwareName;
  private String             storageVendor;
  /**
   * Defaults for the two rows, taken from the saved "MountPoint" and "Size" lists by
   * findDefaultMntPtAndSize; they keep their initial values when those lists are empty.
   */
  private String defaultMntPtDataFile = null;
  private String defaultMntPtLogFile = null;
  private String defaultSize = "0";
  private String defaultDataFileSize = "0";
  private String defaultLogFileSize = "0";

  private String errorMessage;

  /**
   * Set to true by loadTestMasterDetails when the page flow scope holds "isReview" as "1"; that
   * method never sets it back to false.
   */
  private boolean reviewMode  = false;
  /**
   * Looked up once per instance with the locale of the current EM execution context; supplies the
   * error texts used by GetAllStorageHardwareDetails and sizeValidator.
   */
  private ResourceBundle  msgBundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.smf.storage.ui.SdksmfStoragePublicUiMsg",
      EMExecutionContext.getExecutionContext().getLocale());

  /**
   * Compared with the "Vendor" attribute and with storageVendor: EMC hardware is skipped while
   * loading, and NetApp gets an extra minimum-size check in sizeValidator.
   */
  public static final String STORAGE_NETAPP_VENDOR = "NetApp";
  /**
   * File-type labels given to row 0 and row 1 respectively.
   */
  public static final String DATA_FILES = "RMAN Image Backup of Data and Control Files";
  public static final String LOG_FILES = "Archive Log Backup";
  public static final String STORAGE_VENDOR_EMC = "EMC";

  public TestMasterDetails() 
  {
	  super();
  }
  
	public void setDefaultMntPtDataFile(String defaultMountPoint) {
		this.defaultMntPtDataFile = defaultMountPoint;
	}
	
	public String getDefaultMntPtDataFile() {
		return defaultMntPtDataFile;
	}

	public void setDefaultMntPtLogFile(String defaultMntPtArchive) {
		this.defaultMntPtLogFile = defaultMntPtArchive;
	}
	
	public String getDefaultMntPtLogFile() {
		return defaultMntPtLogFile;
	}
	
	public void setDefaultSize(String defaultSize){
		this.defaultSize = defaultSize;
		
	}
	
	public String getDefaultSize(){
		return this.defaultSize ;
		
	}
	

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
    
  public void setStorageHardwareDetails(Map<String, Map<String, Object>> storageHardwareDetails) {
    this.storageHardwareDetails = storageHardwareDetails;
  }

  public Map<String, Map<String, Object>> getStorageHardwareDetails() {
    return storageHardwareDetails;
  }

  public void setProjectAvailableSpaceList(List<String> projectAvailableSpaceList) {
    this.projectAvailableSpaceList = projectAvailableSpaceList;
  }

  public List<String> getProjectAvailableSpaceList() {
    
    return projectAvailableSpaceList;
  }
    
     public void setStorageProjectList(List<SelectItem> storageProjectList) {
    this.storageProjectList = storageProjectList;
  }

  public List<SelectItem> getStorageProjectList() {
    
    return storageProjectList;
  }
     
   public void setStorageHardwareList(List<SelectItem> storageHardwareList) {
    this.storageHardwareList = storageHardwareList;
  }

  public List<SelectItem> getStorageHardwareList() {
    
    return storageHardwareList;
  }


  public void setStorageHardwareName(String storageHardwareName) {
    this.storageHardwareName = storageHardwareName;
  }

  public String getStorageHardwareName() {
    return storageHardwareName;
  }

  public void setStorageDetails(Map<String, List<Map<String, Object>>> storageDetails)
  {
    this.storageDetails = storageDetails;
  }

  public Map<String, List<Map<String, Object>>> getStorageDetails()
  {
    return storageDetails;
  }
  
  public void setStorageVendor(String storageVendor) {
    this.storageVendor = storageVendor;
  }

  public String getStorageVendor() {
    return storageVendor;
  }

  public void setTestMasterDetailsBeanList(List<TestMasterDetailsBean> testMasterDetailsBeanList) {
    this.testMasterDetailsBeanList = testMasterDetailsBeanList;
  }

  public List<TestMasterDetailsBean> getTestMasterDetailsBeanList() {
    return testMasterDetailsBeanList;
  }

    public void setReviewMode(boolean reviewMode) {
        this.reviewMode = reviewMode;
    }

    public boolean isReviewMode() {
        return reviewMode;
    }

  /**
   * Reads the saved "Size" and "MountPoint" lists: the first entry becomes the data-file default
   * and every later entry overwrites the log-file default, so ["10","5"] gives data 10 and log 5.
   * Both lists must be non-null, and an empty list leaves the current defaults in place.
   */
  private void findDefaultMntPtAndSize(){
	  int i = 0;
  	if(testMasterDetailsMap.get("Size").size() != 0){
    	List<String> sizeArray = (List)testMasterDetailsMap.get("Size");
        Iterator sizeIter = sizeArray.iterator();
        while(sizeIter.hasNext()){
            String  size = sizeIter.next().toString();
            if(i == 0){
            	this.defaultDataFileSize = size;
            }else{
            	this.defaultLogFileSize = size;
            }
            i = i + 1;
        }
    }
  	i = 0;
  	if(testMasterDetailsMap.get("MountPoint").size() != 0){
    	List<String> mntPtArray = (List)testMasterDetailsMap.get("MountPoint");
        Iterator mntPtIter = mntPtArray.iterator();
        while(mntPtIter.hasNext()){
            String  mntPt = mntPtIter.next().toString();
            if(i == 0){
            	this.defaultMntPtDataFile = mntPt;
            }else{
            	this.defaultMntPtLogFile = mntPt;
            }
            i = i + 1;
        }
    }
  }
  
  /**
   * Finds the entry for the given hardware name, records its vendor in storageVendor, and turns
   * each project map that has a "name" into a SelectItem labelled by getProjectLabel, adding its
   * free-space string to a second list at the same position. Project maps without "name" are
   * skipped.
   */
  public  void  setProjectsForStorage(String storageHardwareName)
  {   
    List<SelectItem> tmpStorageProjectList = new ArrayList<SelectItem>();
    List<String> tmpAvailableSpaceList = new ArrayList<String>();
    Iterator iter = storageHardwareDetails.keySet().iterator();

    while(iter.hasNext())
    {
      Object key = iter.next();
      String storageHardware = key.toString();
      if(storageHardware.equals(storageHardwareName)) {
        List<LinkedHashMap<String, String>> projects = new ArrayList<LinkedHashMap<String, String>>();
        Map<String, Object> details = new HashMap<String, Object>();
        details = storageHardwareDetails.get(storageHardware);
        Iterator detailsIter = details.keySet().iterator();
        while(detailsIter.hasNext()) {
            key = detailsIter.next();
            switch(key.toString()) {
                case "project":
                    projects = (List) details.get("project");
                    break;
                case "vendor":
                    this.setStorageVendor((String) details.get("vendor"));
                    break;
                default:
            }
        }
        Iterator projectsIter = projects.iterator();
        while(projectsIter.hasNext()) {
          Map<String, String> projDetailsMap = (Map)projectsIter.next();
          if(projDetailsMap.containsKey("name")) {
          // Assumes any project map with a name also carries "free.size.gb";
          // GetAllStorageHardwareDetails stores both for every project.
          String availSpace = projDetailsMap.get("free.size.gb").toString();
          SelectItem stProj = new SelectItem();
          stProj.setLabel(getProjectLabel(projDetailsMap.get("name").toString(), availSpace));
          stProj.setValue(projDetailsMap.get("name").toString());
          tmpStorageProjectList.add(stProj); 
          tmpAvailableSpaceList.add(availSpace);          
          }
        }
      }
    }
    // The lists are replaced only when at least one project was found; for an unknown hardware
    // name the previous lists stay, and a null project list becomes an empty one.
    if(storageProjectList == null)
        storageProjectList = new ArrayList<>();
    if(tmpStorageProjectList != null && !tmpStorageProjectList.isEmpty()){
        storageProjectList = tmpStorageProjectList;
        projectAvailableSpaceList = tmpAvailableSpaceList;
    }
  }
  
  /**
   * For example, ("Proj1", "30") gives "Proj1( 30 GB )".
   */
  public String getProjectLabel(String projectName, String availableSpace) {
    return projectName + "( " + availableSpace + " GB )";
  }


  /**
   * Builds a default table: the first hardware in storageHardwareList, its first project for both
   * rows, and the findDefaultMntPtAndSize values for size and mount point. It appends to
   * testMasterDetailsBeanList, which loadTestMasterDetails recreates before calling it, and
   * replaces all four lists in testMasterDetailsMap with new two-entry lists.
   */
  public void setDefaultHardwareDetails(){
      
      setStorageHardwareName(storageHardwareList.get(0).getValue().toString());
      setProjectsForStorage(storageHardwareName);
      // Must run before the loop because it reads the old "Size" and "MountPoint" lists that the
      // puts below replace.
      findDefaultMntPtAndSize();
      List<String> projectNameList = new ArrayList<>();
      List<String> hwNameList = new ArrayList<>();
      List<String> writableSpaceList = new ArrayList<>();
      List<String> mountPointList = new ArrayList<>();
      
     for(int i=0; i<2; i++) {
      TestMasterDetailsBean tmBean = new TestMasterDetailsBean();
      // Both rows start on the same project, and index 0 of projectAvailableSpaceList pairs with
      // this item. Hardware loaded by GetAllStorageHardwareDetails always has at least one named
      // project, so index 0 exists for that data.
      SelectItem st = storageProjectList.get(0);
      String projName = st.getValue().toString();
      tmBean.setProjectName(projName);
      tmBean.setProjectAvailableSpace(projectAvailableSpaceList.get(0).toString());
      if(i==0) {
          tmBean.setFileType(DATA_FILES);
          tmBean.setMountPoint(defaultMntPtDataFile);
          mountPointList.add(defaultMntPtDataFile);
          tmBean.setWritableSpace(defaultDataFileSize);
          writableSpaceList.add(defaultDataFileSize);
      }
      else {
          tmBean.setFileType(LOG_FILES);
          tmBean.setMountPoint(defaultMntPtLogFile);
          mountPointList.add(defaultMntPtLogFile);
          tmBean.setWritableSpace(defaultLogFileSize);
          writableSpaceList.add(defaultLogFileSize);
      }
      testMasterDetailsBeanList.add(tmBean);
      projectNameList.add(projName);
      hwNameList.add(storageHardwareName);
     }    
      testMasterDetailsMap.put("StorageHardwareName", hwNameList);
      testMasterDetailsMap.put("StorageProjectName", projectNameList);
      testMasterDetailsMap.put("Size", writableSpaceList);
      testMasterDetailsMap.put("MountPoint", mountPointList);
  }
  
  public void  loadTestMasterDetails() 
  {
    /*
     *1. Build the storage hardware SelectItem list and pick the selected
     *   Storage Hardware name from testMasterDetailsMap, if present
     *2. If saved details exist and both saved projects still exist, set
     *   ProjectName, ProjectAvailableSpace, Size, FileType and MountPoint to table
     *3. Otherwise set the default hardware details
     */
      ADFContext adfc = ADFContext.getCurrent();
      Map pfs = adfc.getPageFlowScope();
      // pfs.get returns an Object, so this matches only when the stored value equals the String
      // "1".
      if(pfs.get("isReview") != null && pfs.get("isReview").equals("1"))
          setReviewMode(true);
      // Rebuilt on each load from the keys of storageHardwareDetails, a HashMap, so the order of
      // choices, and which hardware counts as first, follows that map's iteration order.
      storageHardwareList = new ArrayList<SelectItem>();
      Iterator iter = storageHardwareDetails.keySet().iterator();
      while(iter.hasNext()) {
        Object key = iter.next();
        String storageHardware = key.toString();
        if(storageHardwareList == null)
            storageHardwareList = new ArrayList<SelectItem>();        
        SelectItem st = new SelectItem();
        st.setLabel(storageHardware);
        st.setValue(storageHardware);
        storageHardwareList.add(st);
          List<String> inputHardwareList = testMasterDetailsMap.get("StorageHardwareName");
          if(inputHardwareList == null || inputHardwareList.isEmpty()) { // Setting default selected hardware name if input detailed map is empty
              // With no saved selection, the first key iterated is chosen, since the list holds a
              // single item only on the first pass.
              if(storageHardwareList.size() == 1) {
                  storageHardwareName = storageHardware;
              }
          }
          else if(inputHardwareList.get(0).toString().equals(storageHardware) && inputHardwareList.get(1).toString().equals(storageHardware)) { // saving the last selected hardware name
            // A saved hardware is kept only when both rows name it; this reads two entries from
            // the saved list.
            storageHardwareName = storageHardware;
          }  
      }
       
      // Fresh row list; each branch below appends exactly two beans to it.
      testMasterDetailsBeanList = new ArrayList<TestMasterDetailsBean>();
      // Falls back to defaults when nothing was saved or the saved hardware is no longer among the
      // loaded hardware.
      if((testMasterDetailsMap.get("StorageHardwareName").size() == 0) || (storageHardwareName == null)) {
          setDefaultHardwareDetails();
      }
      else if((testMasterDetailsMap.get("StorageHardwareName").size() != 0) || (storageHardwareName != null))
      {
          // Loads the saved hardware's projects so both saved project names can be checked against
          // what is currently available.
          setProjectsForStorage(storageHardwareName);
          String dataFilesProject = testMasterDetailsMap.get("StorageProjectName").get(0).toString();
          String logFilesProject = testMasterDetailsMap.get("StorageProjectName").get(1).toString();
          Iterator projIterator = storageProjectList.iterator();
          boolean dataFilesProjectExist = false;
          boolean logFilesProjectExist = false;
          // Stops once both names are found; if both rows name the same project, one match sets
          // both flags.
          while(projIterator.hasNext() && (!dataFilesProjectExist || !logFilesProjectExist)){
              String projName = ((SelectItem)projIterator.next()).getValue().toString();
              if(projName.equals(dataFilesProject))
                  dataFilesProjectExist = true;
              if(projName.equals(logFilesProject))
                  logFilesProjectExist = true;
          }
          // Restores each row from the saved lists, but takes the available space from the current
          // project list rather than from saved data.
          if(dataFilesProjectExist && logFilesProjectExist) {
                  for(int i=0; i<2; i++)
                  {
                    TestMasterDetailsBean tmBean = new TestMasterDetailsBean();
                      String projName = testMasterDetailsMap.get("StorageProjectName").get(i).toString();
                    tmBean.setProjectName(projName);
                    tmBean.setProjectAvailableSpace(getProjAvailableSpace(projName));
                    tmBean.setWritableSpace(testMasterDetailsMap.get("Size").get(i).toString());
                    tmBean.setMountPoint(testMasterDetailsMap.get("MountPoint").get(i).toString());
                    if(i == 0) {
                        tmBean.setFileType(DATA_FILES);
                    }
                    else {
                        tmBean.setFileType(LOG_FILES);
                    }
                    testMasterDetailsBeanList.add(tmBean);
                  }    
          }
          else { // If project of a hardware that is selected from drop down does not exist anymore or not from the selected Hardware, set the default ones.
              setDefaultHardwareDetails();
          }
      }
  }
   /**
    * Loads every hardware row through the "Hardware2Iterator" binding, keeps rows whose vendor is
    * not EMC and whose EmFreeSpace1 is not "0", and adds one project map per kept row under its
    * hardware name. It sets an error text from the bundle when no row qualifies and otherwise
    * calls loadTestMasterDetails; it returns null as its action outcome, so JSF stays on the
    * current view.
    */
   public String GetAllStorageHardwareDetails() 
  {
    BindingContext bindingctx = BindingContext.getCurrent();
    BindingContainer bindings = bindingctx.getCurrentBindingsEntry();
    DCBindingContainer bindingsImpl = (DCBindingContainer)bindings;
    DCIteratorBinding dciter = (DCIteratorBinding)bindingsImpl.findIteratorBinding("Hardware2Iterator");
    ViewObject vo = dciter.getViewObject();
    vo.setNamedWhereClauseParam("HardwareId",null);
    vo.executeQuery();
    // Replaced on every call, so results from an earlier call are dropped.
    storageHardwareDetails = new HashMap<String, Map<String, Object>>();
    int index = 0;
    // Uses first() on the first pass and next() afterwards; a null row is skipped, and the loop
    // ends once hasNext() is false.
    do
    {
      Row row;
      if(index == 0)
      {
       row = vo.first();
       index += 1;
      }
      else
       row = vo.next();

      if(row != null)
      {
       String vendor = row.getAttribute("Vendor").toString();
       row.getAttribute("EmFreeSpace1").toString();
        // The free-space attribute is compared as text, so only the exact string "0" excludes a
        // row.
        if(!vendor.equals(STORAGE_VENDOR_EMC) && (!row.getAttribute("EmFreeSpace1").toString().equals("0"))) {
            //Consider only the storage hardware which has some balance EM allocated space.
            String hwName = row.getAttribute("StorageHardwareName").toString();
            List<Map<String, String>> projectsList = new ArrayList<Map<String, String>>();
            String storageSize = row.getAttribute("SizeGb").toString();
            String emAllocatedSpace = row.getAttribute("AllocatedSizeGb").toString();
            String storageUsedSpace = row.getAttribute("UsedSpace").toString();
            String emUsedSpace = row.getAttribute("EmUsedSpace").toString();
            float storageFreeSpace = Float.parseFloat(storageSize)-Float.parseFloat(storageUsedSpace);
            float emFreeSpace = Float.parseFloat(emAllocatedSpace)-Float.parseFloat(emUsedSpace);
            float SpaceusedbyEM =  Float.parseFloat(emUsedSpace);
            float Spaceusedbyothers =  Float.parseFloat(storageUsedSpace);
            float Spacebudgetedforothers = (Float.parseFloat(storageSize))-(Float.parseFloat(emAllocatedSpace));
            float SpaceusedfromEMquotabyothers = Math.max(0f, Spaceusedbyothers - Spacebudgetedforothers);
            // Free space for EM is its allocation minus its own usage minus whatever other users
            // have taken beyond their budget (size minus allocation). UsedSpace is the space used
            // by volumes not created by EM. Example: size 100, allocated 40, used 60, EM used 10:
            // others used 60 against a budget of 60, so the overflow is 0 and 40 - 10 = 30 GB is
            // available. If used were 70, the overflow would be 10 and 20 GB would be available.
            float SpaceavailableforEM = Float.parseFloat(emAllocatedSpace) - (SpaceusedbyEM+SpaceusedfromEMquotabyothers);
            Map<String, String> projectMap = new HashMap<String, String>();
            projectMap.put("id", row.getAttribute("StorageProjectId").toString());
            projectMap.put("name", row.getAttribute("StorageProjectName").toString());
            // Math.round gives the nearest whole number, for example 29.6 becomes "30"; this
            // string is the free space later shown in project labels and row beans.
            projectMap.put("free.size.gb", String.valueOf(Math.round(SpaceavailableforEM)));
            // Rows for the same hardware append to that hardware's existing project list, and the
            // vendor is taken from the first row seen for it.
            if(storageHardwareDetails.containsKey(hwName))
            {
              projectsList = (List)storageHardwareDetails.get(hwName).get("project");
              projectsList.add(projectMap);

            }
            else
            {
              Map<String, Object> detailsMap = new HashMap<String, Object>();
              projectsList.add(projectMap);
              detailsMap.put("project", projectsList);
              detailsMap.put("vendor", vendor);
              storageHardwareDetails.put(hwName, detailsMap);
            }
          }
        }
      }while(vo.hasNext());
      // When no row qualifies, the table data is left unchanged and only the error text is set.
      if(storageHardwareDetails.isEmpty())
      {
        setErrorMessage(msgBundle.getString("NO_STORAGE_HARDWARE_ERROR"));
      }
      else
      {
        loadTestMasterDetails();
      }
    return null;
  }

  /**
   * Finds the position of projectName among the storageProjectList values and returns the string
   * at the same position in projectAvailableSpaceList. If no item matches, index ends at the list
   * size and get throws IndexOutOfBoundsException.
   */
  public String getProjAvailableSpace(String projectName){
      String projAvailableSpace = "0";
      Iterator spaceIterator = storageProjectList.iterator();
      int index = 0;
      while(spaceIterator.hasNext()){
          if(((SelectItem)spaceIterator.next()).getValue().toString().equals(projectName))
              break;
          index++;
      }
      projAvailableSpace = projectAvailableSpaceList.get(index).toString();
      return projAvailableSpace;
  }
  
  /**
   * Moves both rows to the new hardware's first project and its free space, and writes the
   * hardware and project names into slots 0 and 1 of the saved lists; size and mount point stay as
   * they were. The bean list and both map lists must already hold two entries.
   */
  public void storageHardwareChangeListener(ValueChangeEvent valueChangeEvent)
  {
      storageHardwareName = valueChangeEvent.getNewValue().toString();
      setProjectsForStorage(storageHardwareName);
      SelectItem st = storageProjectList.get(0);
      String projName = st.getValue().toString();
      String availableSpace = getProjAvailableSpace(projName);
      List<String> hwNameList = testMasterDetailsMap.get("StorageHardwareName");
      List<String> projNameList = testMasterDetailsMap.get("StorageProjectName");

      for(int i=0; i<2; i++) {
          testMasterDetailsBeanList.get(i).setProjectName(projName);
          testMasterDetailsBeanList.get(i).setProjectAvailableSpace(availableSpace);
          hwNameList.set(i, storageHardwareName);
          projNameList.set(i, projName);
      }
  }

  public void setHardwareName(RichSelectOneChoice hardwareName) {
    this.hardwareName = hardwareName;
  }

  public RichSelectOneChoice getHardwareName() {
    return hardwareName;
  }


  public void setProjectName(RichSelectOneChoice projectName) {
    this.projectName = projectName;
  }

  public RichSelectOneChoice getProjectName() {
    return projectName;
  }


  public void setTestMasterDetailsMap(Map<String, List<String>> testMasterDetailsMap) {
    this.testMasterDetailsMap = testMasterDetailsMap;
  }

  public Map<String, List<String>> getTestMasterDetailsMap() {
    return testMasterDetailsMap;
  }

  public void setTestMasterDetailsTable(RichTable testMasterDetailsTable) {
    this.testMasterDetailsTable = testMasterDetailsTable;
  }

  public RichTable getTestMasterDetailsTable() {
    return testMasterDetailsTable;
  }
  
  /**
   * Runs for the row the table is currently processing, so getRowIndex picks which saved project
   * entry and which bean change; the bean's available space is looked up in the current project
   * list.
   */
  public void storageProjectChangeListener(ValueChangeEvent valueChangeEvent)
  {
    int index = getTestMasterDetailsTable().getRowIndex();
    String newValue =  (String) valueChangeEvent.getNewValue();
    List<String> storageDetailsList = testMasterDetailsMap.get("StorageProjectName");
    storageDetailsList.set(index, newValue);
    testMasterDetailsBeanList.get(index).setProjectAvailableSpace(getProjAvailableSpace(newValue));
  }
  
  /**
   * Stores the new size text, as entered, in the saved "Size" list and in the row bean at the
   * table's current row index; the numeric checks are in sizeValidator.
   */
  public void sizeChangeListener(ValueChangeEvent valueChangeEvent)
  {
    int index = getTestMasterDetailsTable().getRowIndex();
    String newValue =  (String) valueChangeEvent.getNewValue();
    List<String> storageDetailsList = testMasterDetailsMap.get("Size");
    storageDetailsList.set(index, newValue);
    testMasterDetailsBeanList.get(index).setWritableSpace(newValue);
  }
  
    /**
     * Accepts null without any checks. Otherwise it parses the text with the client locale's
     * NumberFormat, which reads a leading number and ignores trailing text, and rejects values
     * that fail to parse or are at or below zero with the same non-zero message. For NetApp the
     * value times 1024 must reach 20: 0.01 gives 10.24 and is rejected, 0.02 gives 20.48 and
     * passes.
     */
    public void sizeValidator(FacesContext facesContext, UIComponent uIComponent, Object object)
    {
        if(object != null)
        {
            String value = (String)object;
            NumberFormat numFormat = NumberFormat.getInstance(NLSUtil.getClientLocale());
            float newWritableSpace = 0;
            try 
            {
                newWritableSpace = numFormat.parse(value).floatValue();
                if(newWritableSpace <= 0) {
                    throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                           null, msgBundle.getString("SIZE_NON_ZERO_ERROR")));
                }
                // getStorageVendor must be non-null here; setProjectsForStorage sets it from the
                // selected hardware's vendor.
                if(getStorageVendor().equals(STORAGE_NETAPP_VENDOR) && ((newWritableSpace * 1024) < 20))
                {
                    throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                           null, msgBundle.getString("NETAPP_MIN_VOL_SIZE_ERR_M")));
                }
            }
            catch (ParseException e) {
                throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                       null, msgBundle.getString("SIZE_NON_ZERO_ERROR")));
            }
        }
    }
  
  /**
   * Same pattern as sizeChangeListener, applied to the "MountPoint" list and the row bean's mount
   * point.
   */
  public void mountPointChangeListener(ValueChangeEvent valueChangeEvent)
  {
    int index = getTestMasterDetailsTable().getRowIndex();
    String newValue =  (String) valueChangeEvent.getNewValue();
    List<String> storageDetailsList = testMasterDetailsMap.get("MountPoint");
    storageDetailsList.set(index, newValue);
    testMasterDetailsBeanList.get(index).setMountPoint(newValue);
  }

  /**
   * Inner (non-static) class holding one table row, so each instance belongs to an enclosing
   * TestMasterDetails, as in setDefaultHardwareDetails and loadTestMasterDetails.
   */
  public class TestMasterDetailsBean
  {
    private String      projectName;
    /**
     * Free space in whole GB as a string, copied from projectAvailableSpaceList.
     */
    private String      projectAvailableSpace;
    private String      mountPoint;
    /**
     * Requested size text, mirrored in the saved "Size" list.
     */
    private String      writableSpace;
    /**
     * Holds DATA_FILES or LOG_FILES.
     */
    private String      fileType;
    private String      vendor;
    
    public void setVendor(String vendor) {
      this.vendor = vendor;
    }

    public String getVendor() {
      return vendor;
    }

    
    public void setProjectAvailableSpace(String projectAvailableSpace) {
    this.projectAvailableSpace = projectAvailableSpace;
  }

  public String getProjectAvailableSpace() {
    return projectAvailableSpace;
  }
    
    
    public void setFileType(String fileType) {
      this.fileType = fileType;
    }

    public String getFileType() {
      return fileType;
    }

    public void setProjectName(String projectName) {
      this.projectName = projectName;
    }

    public String getProjectName() {
      return projectName;
    }

    public void setMountPoint(String mountPoint) {
      this.mountPoint = mountPoint;
    }

    public String getMountPoint() {
      return mountPoint;
  }

  public void setWritableSpace(String writableSpace) {
    this.writableSpace = writableSpace;
  }

  public String getWritableSpace() {
    return writableSpace;
    }
  }
}
