/*
 * Builds the table of installable software for a RAC provisioning step in one of two layouts. When
 * the source is an existing Oracle home, the map-based setData writes one row per source home
 * (clusterware, database and, if present, ASM) under home-oriented column headers. Otherwise the
 * connection-based setData searches the software library for each configured shiphome name and
 * keeps components whose path matches the selected platform directory. It writes one row per
 * accepted component under software-library headers. Both paths share the inherited table, the
 * found flags, the add-button flag and the is10203 and sourceOraHome state that the page getters
 * read.
 */
package oracle.sysman.pp.racprov.ui.beans;

import java.io.InputStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emInternalSDK.core.patch.util.ComponentUtil;
import oracle.sysman.emSDK.core.util.comparator.NamedStringComparator;
import oracle.sysman.emSDK.core.util.jdk.VersionUtil;
import oracle.sysman.emSDK.core.util.table.ColumnInfo;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSearchCriteria;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;

import org.apache.log4j.Category;

public class SetupShiphomeBean extends AdvisorBaseBean
{
  private static final Category LOGGER = Category.getInstance(SetupShiphomeBean.class);
  /**
   * Column count for both header layouts; setColHeaders and setColHeadersForOraHome each fill
   * exactly indices 0 to 7.
   */
  private static final int NO_OF_COL = 8;
  private boolean m_viewOnlyMode = false;
  private int tableBlockSize = 10;
  private String m_tableName;
  private static final String MSG = "msg";
  private static final String MSG_TYPE = "msgType";
  /*
   * This flag indicates whether DB shiphome is found or not.
   * By default it is false. Will be set to true only if we
   * find the DB Shiphome in the local Repository.
   */
  private boolean DB_SHIPHOME_AVAILABILITY_STATUS=false; 
  /*
   * This flag indicates whether Cluster Shiphome is found
   * or not. By default it is false. Will be set to true 
   * only if we find the Clusterware Shiphome in the local
   * Repository.
   */
  private boolean CLUSTERWARE_SHIPHOME_AVAILABILITY_STATUS=false;
  /*
   * This flag indicates whether pre-req shiphome is found or not.
   * By default it is false. 
   */
  private boolean PREREQ_SHIPHOME_AVAILABILITY_STATUS=false;
  
  private String m_addBtnOnClickStr;
  private boolean m_renderAddBtn = false;
  private int noOfComp = 0;
  
  /**
   * Prefix for the DB, CRS and ASM component paths; setData appends the platform directory and the
   * component name to build the exact path a found component must have.
   */
  public final static String DB_SHIPHOME_BASE_PATH="Components/Oracle Components/RAC Provisioning/10.2.0.1.0/";
  /**
   * Prefix for the prerequisite component path, built the same way as the shiphome paths but under
   * a different root.
   */
  public final static String PREREQ_BASE_PATH = "Components/Oracle Components/Prerequisite-fixup components/";
  /*
   * Component names searched for in the software library.
   */
  private String DB_SHIPHOME_NAME = "Oracle Database shiphome";	  				
  private String CRS_SHIPHOME_NAME = "Oracle Clusterware shiphome";
  /**
   * Empty by default, so the ASM search in setData is skipped unless setAsmShiphomeName supplies a
   * name.
   */
  private String ASM_SHIPHOME_NAME = "";
  private String PREREQ_SHIPHOME_NAME = "Prerequisite-Fixup component";
  
  /**
   * Set from the first file entry of an accepted component in setData; when several components of
   * one kind are accepted, the last one wins.
   */
  private String dbShiphomeFileName="";
  private String crsShiphomeFileName="";
  private String asmShiphomeFileName="";
  /**
   * Platform directory used to build expected component paths. The library setData sets it from
   * its argument, and the Oracle-home setData from pltfDirIdMap, where a missing key leaves it
   * null.
   */
  private String platformDir = "";
  private ResourceBundle rb = null;

  /**
   * Reported as a string by getIs10203; it ends true after the Oracle-home path or the source-bean
   * path, and false after a full library search.
   */
  private boolean is10203 = false;
  /**
   * Only the Oracle-home setData sets this to true; nothing here resets it, and getSourceSftLib
   * returns its negation.
   */
  private boolean sourceOraHome = false;

  public SetupShiphomeBean(HttpServletRequest request)
  {
    super(request);
    // Supplies the source product labels that the Oracle-home setData writes into rows; the column
    // headers come from the inherited m_paRB instead.
    rb = RacProvisioningUtil.getResourceBundle(request);
    // The table starts in the software-library column layout; the Oracle-home setData swaps it
    // later.
    setColHeaders();
  }

  public String getDBShiphomeFileName(){
	  return dbShiphomeFileName;
  }
  public String getCRSShiphomeFileName(){
	  return crsShiphomeFileName;
  }

  public String getASMShiphomeFileName(){
	  return asmShiphomeFileName;
  }
  
  public void setDBShiphomeFileName(String fileName){
	  this.dbShiphomeFileName=fileName;
  }
  public void setCRSShiphomeFileName(String fileName){
	  this.crsShiphomeFileName=fileName;
  }
  
  public void setASMShiphomeFileName(String fileName){
	  this.asmShiphomeFileName=fileName;
  }
  
  public void setTableName(String s)
  {
    m_tableName = s;
  }


  public String getTableName()
  {
    return m_tableName;
  }

  /**
   * Installs eight sortable columns for the software-library view, each compared by a
   * NamedStringComparator on the key "bkt", with header texts looked up from m_paRB.
   */
  public void setColHeaders()
  {
    final String PLATFORM_KEY = "bkt" ;

    ColumnInfo[] colInfo = new ColumnInfo[NO_OF_COL];

    String headerInfo = m_paRB.getString("SOURCE_PRODUCT_COL");
    colInfo[0] = new ColumnInfo(headerInfo,
                new NamedStringComparator(PLATFORM_KEY), true);
    headerInfo = m_paRB.getString("SOFTWARE_NAME") ;
    colInfo[1] = new ColumnInfo(headerInfo,
            new NamedStringComparator(PLATFORM_KEY), true);
    headerInfo = m_paRB.getString("SOFTWARE_FILE") ;
    colInfo[2] = new ColumnInfo(headerInfo,
            new NamedStringComparator(PLATFORM_KEY), true);
    headerInfo = m_paRB.getString("CREATED_ON");
    colInfo[3] = new ColumnInfo(headerInfo,
            new NamedStringComparator(PLATFORM_KEY), true);
    headerInfo = m_paRB.getString("SOFTWARE_TYPE") ;
    colInfo[4] = new ColumnInfo(headerInfo,
            new NamedStringComparator(PLATFORM_KEY), true);
    headerInfo = m_paRB.getString("SOFTWARE_PRODUCT") ;
    colInfo[5] = new ColumnInfo(headerInfo,
            new NamedStringComparator(PLATFORM_KEY), true);
    headerInfo = m_paRB.getString("RELEASE_PLATFORM");
    colInfo[6] = new ColumnInfo(headerInfo,
        									new NamedStringComparator(PLATFORM_KEY), true);
    headerInfo = m_paRB.getString("SOFTWARE_DESCRIPTION");
    colInfo[7] = new ColumnInfo(headerInfo,
        			new NamedStringComparator(PLATFORM_KEY), true);
    m_table.setColumnInfo(colInfo);
  }

  public String getPlatformDirectory()
  {
	  return platformDir;
  }

  /**
   * Fills the table with the source Oracle homes, if the source is an Oracle home.
   */
  public void setData(SourceSelectionBean srcSelBean, Connection conn, 
                      HttpServletRequest request, HashMap pltfDirIdMap)
  {
    // A null map means the source is not an Oracle home; the method then changes nothing, leaving
    // rows, headers and flags as they were.
    Map oraHomeSourceInfo = srcSelBean.getOraHomeSourceInfo();
    if (oraHomeSourceInfo != null)
    {
      sourceOraHome = true;
      is10203 = true;
      // Previous rows are dropped so the table holds only the home rows added below.
      clearRowsData();

      String pltf = (String)oraHomeSourceInfo.get("platform");
      // Missing map values become empty strings here and below, so no row holds null for platform,
      // working directory, version, platform id or vendor.
      if (pltf == null) pltf = "";

      String workingDir = (String)oraHomeSourceInfo.get("WORKING_DIR");
      if (workingDir == null) workingDir = "";

      // Host details come from the ProvCommonRACHostDataBean stored under HOST_BEAN, which is
      // looked up once for each of the three fields.
      String version = ((ProvCommonRACHostDataBean)oraHomeSourceInfo.get("HOST_BEAN")).getTgtOSVersion();
      if (version == null) version = "";
      
      String pltfId = ((ProvCommonRACHostDataBean)oraHomeSourceInfo.get("HOST_BEAN")).getTgtPlatformId();
      if (pltfId == null) pltfId = "";

      String vendor = ((ProvCommonRACHostDataBean)oraHomeSourceInfo.get("HOST_BEAN")).getTgtOSVendor();
      if (vendor == null) vendor = "";

      String refTarget = (String)oraHomeSourceInfo.get("REF_TARGET_NAME");
      // Parallel arrays indexed by row: 0 is clusterware, 1 is database, 2 is ASM; row i takes
      // homeLocs[i] and homeNames[i].
      String[] homeLocs = {(String)oraHomeSourceInfo.get("CRS_HOME"), (String)oraHomeSourceInfo.get("RAC_HOME"), (String)oraHomeSourceInfo.get("ASM_HOME")}; 
      String[] homeNames = {(String)oraHomeSourceInfo.get("CRS_HOME_NAME"), (String)oraHomeSourceInfo.get("RAC_HOME_NAME"), (String)oraHomeSourceInfo.get("ASM_HOME_NAME")}; 

      DictionaryData aRow = null;
      String product = "";
      // Two rows by default, and a third ASM row only when ASM_HOME is non-null and non-empty. For
      // example, ASM_HOME "" gives rows for CRS and RAC only, while "/u01/asm" gives three.
      int noOfRows = 2;
      if((String)oraHomeSourceInfo.get("ASM_HOME")!=null && !((String)oraHomeSourceInfo.get("ASM_HOME")).equals(""))
    	noOfRows = 3;
      for (int i=0; i<noOfRows; i++)
      {
        aRow = new DictionaryData();
        if (i==0) product = rb.getString("SOURCE_CRS") ;
        else if (i==1) product = rb.getString("SOURCE_RAC") ;
        else product = rb.getString("SOURCE_ASM") ;
        // Each row carries eight keys, one per column of setColHeadersForOraHome; working
        // directory, reference target, platform, vendor and version repeat on every row.
        aRow.put("SOURCE_PRODUCT_COL", product);
        aRow.put("HOME_NAME", homeNames[i]);
        aRow.put("HOME_LOC", homeLocs[i]);
        aRow.put("WORKING_DIR", workingDir);
        aRow.put("REF_TARGET_NAME", refTarget);
        aRow.put("platform", pltf);
        aRow.put("VENDOR", vendor);
        aRow.put("VERSION", version);
        m_table.addItem(aRow);
      }

      platformDir = (String)pltfDirIdMap.get(pltfId);

      // No library search happens for an Oracle-home source, so the prerequisite flag is raised
      // directly and the add button is hidden below.
      setPrereqShipHomeFound(true);
      // Replaces the software-library headers installed by the constructor with the home-oriented
      // ones.
      setColHeadersForOraHome();

      setAddBtnRendered(false);
    }
  }
  /**
   * Installs the home-oriented eight-column layout, using the same comparator key as
   * setColHeaders, so only the header texts differ.
   */
  public void setColHeadersForOraHome()
 	{
 	   final String PLATFORM_KEY = "bkt" ;

 	    ColumnInfo[] colInfo = new ColumnInfo[NO_OF_COL];

 	    String headerInfo = m_paRB.getString("SOURCE_PRODUCT_COL");		// source product  i.e crs | rac | asm
 	    colInfo[0] = new ColumnInfo(headerInfo,
 	                new NamedStringComparator(PLATFORM_KEY), true);
 	   headerInfo = m_paRB.getString("SOURCE_HOME_NAME_COL"); 	// home name
 	    colInfo[1] = new ColumnInfo(headerInfo,
 	            new NamedStringComparator(PLATFORM_KEY), true);
 	    headerInfo  = m_paRB.getString("SOURCE_LOCATION_COL"); // home location
 	    colInfo[2] = new ColumnInfo(headerInfo,
 	            new NamedStringComparator(PLATFORM_KEY), true);
 	    headerInfo = m_paRB.getString("SOURCE_WORKING_DIRECTORY_COL" ); // working dir
 	    colInfo[3] = new ColumnInfo(headerInfo,
 	            new NamedStringComparator(PLATFORM_KEY), true);
 	    headerInfo = m_paRB.getString("REF_TGT");
 	    colInfo[4] = new ColumnInfo(headerInfo,
 	            new NamedStringComparator(PLATFORM_KEY), true);
 	    headerInfo = m_paRB.getString("RELEASE_PLATFORM");
      colInfo[5] = new ColumnInfo(headerInfo,
 	            new NamedStringComparator(PLATFORM_KEY), true);
      headerInfo = m_paRB.getString("LBL_OS_VENDOR");
      colInfo[6] = new ColumnInfo(headerInfo,
 	            new NamedStringComparator(PLATFORM_KEY), true);
      headerInfo = m_paRB.getString("LBL_OS_VERSION");
      colInfo[7] = new ColumnInfo(headerInfo,
 	            new NamedStringComparator(PLATFORM_KEY), true);
 	    m_table.setColumnInfo(colInfo);

 	}
  /**
   * Searches the software library for the shiphome components and fills the table with them.
   */
  public void setData(Connection conn, HttpServletRequest request, String platformDirectory,
                      boolean doShipHomeCheck, SourceSelectionBean srcSelBean)
  {
    LOGGER.debug("SetupShiphomeBean.setData() : called") ;
    // The platform directory is stored first, so even the early return below leaves it updated.
    platformDir = platformDirectory;
    // All three found flags start false and are raised only when a matching component is accepted.
    setDBShipHomeFound(false);
    setClusterShipHomeFound(false);
    setPrereqShipHomeFound(false);
    boolean chkOnlyPrereqs = false;
    int dbComponentCount = 0, prereqComponentCount = 0, crsComponentCount = 0;
    // With a source selection bean the search is skipped: every found flag becomes true and the
    // add button is hidden. The method returns before clearRowsData and setColHeaders, so rows and
    // headers already in the table stay.
    if (srcSelBean != null)
    {
      chkOnlyPrereqs = true;
      is10203 = true;
      setAddBtnRendered(false);
      setDBShipHomeFound(true);
      setClusterShipHomeFound(true);
      setPrereqShipHomeFound(true);
      prereqComponentCount++;
      dbComponentCount++;
      crsComponentCount++;
      return;
    }

    // From here on, a full library search rebuilds the table from empty.
    is10203 = false;
    clearRowsData();
    
    String user=LoginUtil.getUserName(request);
    // initialises the component factory for this connection and user
    new ComponentUtil(conn, user);
	
    try
    {
      InputStream inpStrObj = null;
      
      ComponentManagerFactory compFactory=ComponentUtil.COMP_FACTORY;
      ComponentManager compMgr = compFactory.getComponentManager();
      // One criteria object is reused; only its name pattern changes for each search.
      ComponentSearchCriteria searchCriteria = new ComponentSearchCriteria();
	  // Four searches run in the fixed order DB, CRS, ASM, prerequisite. The index also picks the
	  // expected path, the counter, the flag and the file-name field.
	  for(int index=0; index<4; index++)      
	  {
		String componentToSearch = "";
		//For index=0, setup DB shiphome component to search
		//For index=1, setup CRS shiphome component to search
		//For index=2, setup ASM shiphome component to search
		//For index=3, setup pre-req component to search
        if(index==0){
        	componentToSearch = this.DB_SHIPHOME_NAME;
        }else if(index==1){
        	componentToSearch = this.CRS_SHIPHOME_NAME;
        }else if(index==2){
        	componentToSearch = this.ASM_SHIPHOME_NAME;
        }else{
        	componentToSearch = this.PREREQ_SHIPHOME_NAME;
        }
        // Names left empty are not searched, such as the ASM name by default.
        if ("".equals(componentToSearch)) {        	
        	continue;
        }
        if (chkOnlyPrereqs && index!=3) 
        {
          continue;
        }
        
        searchCriteria.setNamePattern(componentToSearch);

        ComponentCategory compCat = compMgr.getRootCategory();
        compCat.getChildren();
        ComponentSummary[] compSumm = compMgr.findComponents(searchCriteria);
        // noOfComp is a field overwritten by each search, so after the loop it holds the hit count
        // of the last search that ran.
        noOfComp=compSumm.length;

        // The version floor restarts at "0" for each kind of component, so a DB shiphome's version
        // never filters out a CRS one.
        String currVersion = "0";
        String prevVersion = "0";
        for(int i=0;i< noOfComp;i++)
        {
	  /*
	   * Complete component path to compare with the path of the
	   * found shiphome component.
	   */
	  String pathToCompare = DB_SHIPHOME_BASE_PATH;
	  // For example, with platformDir "linux" the DB search needs exactly "Components/Oracle
	  // Components/RAC Provisioning/10.2.0.1.0/linux/Oracle Database shiphome". The ASM path uses
	  // the same prefix, and the prerequisite path uses PREREQ_BASE_PATH instead.
	  if(index==0)
    	  pathToCompare = pathToCompare + platformDir + "/" + this.DB_SHIPHOME_NAME;
	  else if (index==1)
	    pathToCompare = pathToCompare + platformDir + "/" + this.CRS_SHIPHOME_NAME;
	  else if (index==2)
	    pathToCompare = pathToCompare + platformDir + "/" + this.ASM_SHIPHOME_NAME;
	  else if (index==3)
	    pathToCompare = this.PREREQ_BASE_PATH + platformDir + "/" + this.PREREQ_SHIPHOME_NAME;
              
          String compPath = compMgr.getComponentPath(compSumm[i].getUrn());
          String compVersion = compSumm[i].getVersion();
          currVersion = compVersion;
          // Versions are compared part by part on their dot-separated parts, so values like "2",
          // "10.2" or "10.2.0.1.0" are all accepted. A component
          // older than the last accepted one is skipped. For example, versions 2.0, 1.0, 3.0 in
          // that order give rows for 2.0 and 3.0 only.
          if(VersionUtil.compareVersion(currVersion, prevVersion) < 0) continue;
          LOGGER.debug("COMPONENT_PATH="+compPath);
          // The full component is fetched only after the version filter passes, since its file set
          // is needed for the file name.
          Component comp = compMgr.getComponent(compSumm[i].getUrn());

          String fileName = null;
		  // Only the first file entry is used; a component with no entries leaves fileName null
		  // and is not accepted.
		  Iterator fileEntryIter = comp.getFileSet().getFileEntries().iterator();
          FileEntry entry = null;
          if(fileEntryIter.hasNext())
				entry = (FileEntry) fileEntryIter.next();
          if (entry != null)
          {
            fileName = entry.getFileName();
          }
          // A component is accepted when it has a file and its path equals the expected one, or
          // when platformDir is null, which accepts any path.
          if(fileName!=null && 
		  ((chkOnlyPrereqs && index!=3) || 
		    pathToCompare.equals(compPath) ||
		    platformDir == null)) {
            
            // The counters feed the add-button decision after the loop; an accepted ASM component
            // adds a row but raises no flag and no counter.
            if (index==0) { dbComponentCount++;
                            setDBShipHomeFound(true); }
            else if (index==1) { crsComponentCount++;
                                 setClusterShipHomeFound(true); }
            //index 2 is the ASM shiphome, index 3 the pre-req component
            else if (index==3) { prereqComponentCount++;
                                 setPrereqShipHomeFound(true);
                                 LOGGER.debug("Prereq Shiphome found"); }

            String name = compSumm[i].getDisplayName();
            // The created-on column shows the component's last-modified time as text.
            String createdon = compSumm[i].getLastModifiedTime().toString();
	          String type = null;
	          String platform = null;
	          String product = null ;
      	  String description = compSumm[i].getDescription() ;     					        							
	          // Only DB, CRS and ASM record a file name in their fields; the prerequisite
	          // component only adds a row.
	          if (index==0){
	        	  this.setDBShiphomeFileName(fileName);
	        	  LOGGER.debug("DB Shiphome found : fileName is "+fileName);
	          }else if(index==1){
	        	  this.setCRSShiphomeFileName(fileName);
	        	  LOGGER.debug("CRS Shiphome found : fileName is "+fileName);
	          }else if (index == 2){
	        	  this.setASMShiphomeFileName(fileName);
	        	  LOGGER.debug("ASM Shiphome found: fileName is "+fileName);
	          }

		    // type, product and platform are never assigned, so those columns always show the
		    // NOT_APPLICABLE text; fileName is already non-null from the acceptance test.
		    if (fileName == null) fileName = m_paRB.getString("NOT_APPLICABLE");
            if (name == null) name = m_paRB.getString("NOT_APPLICABLE") ;
            if (createdon == null) createdon = m_paRB.getString("NOT_APPLICABLE");
            if (type == null) type = m_paRB.getString("NOT_APPLICABLE");
            if (product == null) product = m_paRB.getString("NOT_APPLICABLE");
            if (platform == null) platform = m_paRB.getString("NOT_APPLICABLE");
            if (name == null) name = m_paRB.getString("NOT_APPLICABLE");
            if (description == null) description = m_paRB.getString("NOT_APPLICABLE");

          	{
            // Row keys match the header keys used by setColHeaders, so each value lands in its
            // column.
            DictionaryData aRow = new DictionaryData();
            String headerInfo = m_paRB.getString("SOFTWARE_NAME");
            aRow.put("SOFTWARE_NAME", name);
            headerInfo = m_paRB.getString("SOFTWARE_FILE") ;
            aRow.put("SOFTWARE_FILE", fileName);
            headerInfo = m_paRB.getString("CREATED_ON");
          	aRow.put("CREATED_ON", createdon);
            headerInfo = m_paRB.getString("SOFTWARE_TYPE") ;
            aRow.put("SOFTWARE_TYPE", type);
            headerInfo = m_paRB.getString("SOFTWARE_PRODUCT") ;
            aRow.put("SOFTWARE_PRODUCT", product);
            headerInfo = m_paRB.getString("RELEASE_PLATFORM");
            aRow.put("RELEASE_PLATFORM", platform);
            headerInfo = m_paRB.getString("SOFTWARE_DESCRIPTION");
            aRow.put("SOFTWARE_DESCRIPTION", description);

            m_table.addItem(aRow);
          	}
          	// Only accepted rows raise the version floor; a component rejected for its path leaves
          	// it unchanged.
          	prevVersion = currVersion;          	
          }
        }	
	  }

      // The add button shows when no DB or no CRS shiphome was accepted; the prerequisite count
      // plays no part.
      if (dbComponentCount == 0 || crsComponentCount == 0)
      {
        setAddBtnRendered(true); 
      }
      else
      {
        setAddBtnRendered(false);             
      }

    }
    catch(Exception pe)
    {
      // An exception during the search is printed and swallowed. Flags and rows keep whatever was
      // set before it, and if it comes before the add-button step, that flag keeps its earlier
      // value.
      pe.printStackTrace();
    }
    // Restores the software-library headers, which matters when an earlier Oracle-home setData had
    // switched the layout.
    setColHeaders();
    LOGGER.debug("SetupShiphomeBean.setData() : ends") ;
    return;
  }

  /**
   * Does nothing.
   * @param arr
   */
  public void setData(ArrayList arr)
  {
  }

  public void setViewOnlyMode(boolean mode)
  {
    m_viewOnlyMode = mode;
  }

  /**
   * Returns the view mode as the string "yes" or "no" rather than a boolean.
   */
  public String getViewOnlyMode()
  {
    String retVal = "no";
    if (m_viewOnlyMode)
      retVal = "yes";
    return retVal;
  }

  /**
   * Passes true to the table sort for a null, blank or "descending" state, and false for any other
   * value such as "ascending".
   */
  public void sort(String sortState, int colIdx)
  {
    if (sortState == null || sortState.trim().equals(""))
    {
      m_table.sort(colIdx, true);
    }
    else if (sortState.equals("descending"))
    {
      m_table.sort(colIdx, true);
    }
    else
    {
      m_table.sort(colIdx, false);
    }
  }

  public String getAddBtnOnClickStr()
  {
    return m_addBtnOnClickStr;
  }

  /**
   * Writes the same field as setAddBtnRendered, so either setter controls the button.
   */
  public void renderAddBtn(boolean render)
  {
    m_renderAddBtn = render;
  }

  public boolean getAddBtnRendered()
  {
    return m_renderAddBtn;
  }

  /**
   * @param b
   */
  public void setAddBtnRendered(boolean b)
  {
        m_renderAddBtn = b;

  }

  /**
   * sets the availability of DB shiphome
   * @param availStatus
   */
  public void setDBShipHomeFound(boolean availStatus){
	LOGGER.debug("SetupShiphomeBean.setData() : 'DB shiphome found' status set to "+availStatus) ;
	DB_SHIPHOME_AVAILABILITY_STATUS=availStatus;
  }

  /**
   * retrieve the status of availability of  DB shiphome
   * returns boolean
   */
  public boolean getDBShipHomeFound(){	
    return DB_SHIPHOME_AVAILABILITY_STATUS;
  }
  
  /**
   * sets the availability of Cluster shiphome
   * @param availStatus
   */
    public void setClusterShipHomeFound(boolean availStatus){  	
  	  LOGGER.debug("SetupShiphomeBean.setData() : 'Cluster shiphome found' status set to "+availStatus) ;  	
  	  CLUSTERWARE_SHIPHOME_AVAILABILITY_STATUS = availStatus;
    }

    /**
     * retrieve the status of availability of  Cluster shiphome
     * returns boolean
     */
    public boolean getClusterShipHomeFound(){    	
      return CLUSTERWARE_SHIPHOME_AVAILABILITY_STATUS;
    }
    
    /**
     * sets the availability of PREREQ shiphome
     * @param availStatus
     */
      public void setPrereqShipHomeFound(boolean availStatus){  	
    	  LOGGER.debug("SetupShiphomeBean.setData() : 'Prereq shiphome found' status set to "+availStatus);  	
    	  PREREQ_SHIPHOME_AVAILABILITY_STATUS = availStatus;
      }

      /**
       * retrieve the status of availability of  PREREQ shiphome
       * returns boolean
       */
      public boolean getPrereqShipHomeFound()
      {    	
        return PREREQ_SHIPHOME_AVAILABILITY_STATUS;
      }
      
      /**
       * Changes the name pattern the next library setData searches for, and the last part of the
       * expected DB path.
       */
      public void setDbShiphomeName(String dbShiphomeName){
    	  this.DB_SHIPHOME_NAME= dbShiphomeName;
      }
      
      /**
       * Changes the CRS search pattern and the last part of the expected CRS path for the next
       * library setData.
       */
      public void setCrsShiphomeName(String crsShiphomeName){
    	  this.CRS_SHIPHOME_NAME = crsShiphomeName;
      }
      
      /**
       * A non-empty name turns on the ASM search, which is skipped while the name is empty.
       */
      public void setAsmShiphomeName(String asmShiphomeName){
    	  this.ASM_SHIPHOME_NAME = asmShiphomeName;
      }

      public boolean getSourceOraHome()
      {
        return sourceOraHome;
      }
  
      /**
       * Always the opposite of getSourceOraHome.
       */
      public boolean getSourceSftLib()
      {
        return !sourceOraHome;
      }

      /**
       * Returns the flag as the string "true" or "false" for the page.
       */
      public String getIs10203()
      {
        if (is10203)
          return "true";
        else
          return "false";
      }
}
