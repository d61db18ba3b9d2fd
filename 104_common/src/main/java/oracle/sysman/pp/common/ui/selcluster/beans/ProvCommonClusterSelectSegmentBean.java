/*
 * Builds and reads a two-level hierarchical grid (m_hgrid) of cluster targets. In normal mode the
 * root row is a RAC database, with its clusterware (CRS) and ASM rows as children. In
 * delete-cluster mode the root is one cluster, with its RAC databases and ASM targets as children.
 * Data arrives either from the DAO (loadClusterData or loadClusterDBData, reached from the
 * filtering constructor or the popup setters) or from parsing a manual-entry job's output in
 * isClusterInfoRetrieved; both fill clustersMap and clusterHostsMap before building a grid, and
 * each builder ends by selecting row 1 and calling populateAdvancedFields to fill the
 * reference-host dropdown and default working directory. The getSelected* accessors read the root
 * row directly in normal mode, go through the inherited getRowSelectedField in delete mode or when
 * no grid exists, and several switch to ManualEntryPopupBean values while manualEntryDisplayed is
 * set.
 */
package oracle.sysman.pp.common.ui.selcluster.beans;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emInternalSDK.core.provcommon.dao.ProvCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.util.Platform;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonExcludeFilesBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonHGridBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.rb.ProvCommonRB;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.pp.common.rac.dao.ProvCommonClusterSelectDAO;
import oracle.sysman.pp.common.rac.databeans.ProvCommonASMDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonClusterDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonDBInstanceDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACDatabaseDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.rac.helper.ProvCommonRegClustersHelper;
import oracle.sysman.pp.common.ui.selcluster.util.ProvCommonClusterSelectUIUtil;

import org.apache.log4j.Category;

/**
 * This segment bean will provide facilities to display existing CRS/RAC/ASM target 
 * details in a hierarchical structure  
 */
public class ProvCommonClusterSelectSegmentBean extends ProvCommonHGridBean
{
   /**
    * Keys of the map returned by the DAO's getSelectedClusterInfo and getSelectedClusterDBInfo;
    * both load methods read all four to refill this bean's maps.
    */
   public static final String KEY_CLUSTER_MAP = "KEY_CLUSTER_MAP";
   public static final String KEY_HOSTS_MAP = "KEY_HOSTS_MAP"; 
   public static final String KEY_AGENT_LOC_MAP = "KEY_AGENT_LOC_MAP"; 
   public static final String KEY_AGENT_TARGETS_MAP = "KEY_AGENT_TARGETS_MAP";
   
   // URL used to invoke the page which displays the pop up to help select an existing cluster
   String strPopUpURLSelCluster = 
         "openWindow(self, \"../page/rfs/postBackWithEvent$event=selectCluster\", \"lovWindow\", " +
         "{width:750, height:550}, true, \"dialog\", \"\")";
   /**
    * The DD variants post to the same page two directory levels up ("../../") instead of one; the
    * getStrPopUpURL* getters return them whenever doubleDepth is true.
    */
   String strPopUpURLSelClusterDD = 
         "openWindow(self, \"../../page/rfs/postBackWithEvent$event=selectCluster\", \"lovWindow\", " +
         "{width:750, height:550}, true, \"dialog\", \"\")";

   // URL used to invoke the page which displays the pop up to help select an existing RACDatabase
   String strPopUpURLSelClusterDatabase = 
         "openWindow(self, \"../page/rfs/postBackWithEvent$event=selectRACDatabase\", \"lovWindow\", " +
         "{width:750, height:550}, true, \"dialog\", \"\")";
   /**
    * Returned by getStrPopUpURLSelClusterDatabase only when doubleDepth is true; the setter
    * replaces only the single-level URL.
    */
   String strPopUpURLSelClusterDatabaseDD = 
         "openWindow(self, \"../../page/rfs/postBackWithEvent$event=selectRACDatabase\", \"lovWindow\", " +
         "{width:750, height:550}, true, \"dialog\", \"\")";

   // URL used to invoke the manual entry popup page
   String strPopUpURLManualEntry = 
         "openWindow(self, \"../page/rfs/postBackWithEvent$event=manualEntry\", \"lovWindow\", " +
         "{width:750, height:550}, true, \"dialog\", \"\")";
   /**
    * Returned by getStrPopUpURLManualEntry only when doubleDepth is true.
    */
   String strPopUpURLManualEntryDD = 
         "openWindow(self, \"../../page/rfs/postBackWithEvent$event=manualEntry\", \"lovWindow\", " +
         "{width:750, height:550}, true, \"dialog\", \"\")";
   
   // constants used to represent attributes in each row of the hgrid
   public static final String HOSTS_ATTR = "HOSTS_ATTR";
   /**
    * Row keys read back by the getSelected* accessors; HOME_ATTR also drives getRACOracleHomes and
    * the oracle-home lookups, and setColumnBindings maps grid columns 0 to 4 onto TEXT, HOSTS,
    * HOME, PTFORM and PDT.
    */
   public static final String HOME_ATTR = "HOME_ATTR";
   public static final String HOME_NAME_ATTR = "HOME_NAME_ATTR";
   public static final String PTFORM_ATTR = "PTFORM_ATTR";
   public static final String ARU_ID_ATTR = "ARU_ID_ATTR";
   
   public static final String PLATID_ATTR = "PLATID_ATTR";
   public static final String PDT_ATTR = "PDT_ATTR";
   /**
    * A row's kind is told by which of RAC_ATTR, CRS_ATTR or ASM_ATTR it holds: getSelectedCRS
    * tests CRS_ATTR on the first child, getSelectedASM searches for ASM_ATTR, and
    * getRACOracleHomes keeps only rows with RAC_ATTR.
    */
   public static final String RAC_ATTR = "RAC_ATTR";
   public static final String SID_ATTR = "SID_ATTR";
   public static final String CRS_ATTR = "CRS_ATTR";
   public static final String ASM_ATTR = "ASM_ATTR";
   public static final String CRS_VER_ATTR = "CRS_VER_ATTR";
   public static final String RAC_VER_ATTR = "RAC_VER_ATTR";
   public static final String ASM_VER_ATTR = "ASM_VER_ATTR";
   
   /**
    * Keys of each refTgtList entry; populateAdvancedFields sets both to the same host name, so the
    * dropdown's text and value are identical.
    */
   public static final String REF_TGT_TYPE_TEXT = "REF_TGT_TYPE_TEXT";
   public static final String REF_TGT_TYPE_VAL = "REF_TGT_TYPE_VAL";

   // event constants
   public static final String EVENT_CHANGE_CLUSTER_SELECTION = "EVENT_CHANGE_CLUSTER_SELECTION";

   private String advancedHeaderDisclosed = "false";
   
   // flag to control rendering of the exclude files table in the summary page. 
   //Setting this to false will completely disable rendering of the table
   private boolean displayExcludeFiles = true;
   
   // holds data used to populate advanced view
   private ListDataObjectList refTgtList;
   /**
    * Chosen reference host; it is the lookup key for getRefTgtAgentLoc, getRefTgtAgentTarget and
    * getSelectedCRSPlatformID, and populateAdvancedFields resets it to the first listed host
    * whenever the list is non-empty.
    */
   private String refTgtListSelVal;
   /**
    * populateAdvancedFields fills this only while it is null or empty, so a value set earlier
    * survives every rebuild of the grid.
    */
   private String refTgtWorkDir;
   
   // selected cluster related members
   private SelectedTarget selectedClusterTarget;
   private SelectedTarget selectedClusterDBTarget;
   /**
    * getTargetSelected is true when this or selectedClusterDBName is non-empty;
    * isClusterInfoRetrieved falls back to the manual-entry display when this is still empty after
    * parsing.
    */
   private String selectedClusterName;
   private String selectedClusterDBName;
   /**
    * The exclude-pattern getters fill these lazily with defaults when empty and not on Windows,
    * and the filled value is stored back in the field.
    */
   private String clusterFilesToExclude;
   private String racFilesToExclude;

   private boolean showFilesToExclude = false;
   private String returnURL = "";
   private String procGUID = "";
   /**
    * Null until the manual-entry job output is supplied; isClusterInfoRetrieved parses it into the
    * cluster and host maps.
    */
   private String manualJobOutput = null;
   /**
    * platform and aruId hold the values last written by a grid builder; when setData(Map,Map)
    * walks several RAC databases, the last one processed wins.
    */
   private String platform = "";
   private String aruId = "";
   /**
    * Once true, isClusterInfoRetrieved returns at once without reparsing; resetting it to false
    * through the setter forces the job output to be parsed again.
    */
   private boolean clusterInfoRetrieved = false;
   /**
    * Set true by isClusterInfoRetrieved only when the job output is non-empty; otherwise it keeps
    * whatever the setter last stored.
    */
   private boolean clusterInfoValid = false;
   private boolean readOnly = false;
   /**
    * Switched on by setDataForDeleteCluster when host details point to a Microsoft platform; while
    * true the exclude-file getters supply no default patterns.
    */
   private boolean windows = false;
   /**
    * Selects the "../../" popup URLs over the "../" ones in the three getStrPopUpURL* getters.
    */
   private boolean doubleDepth = false;
   /**
    * Source of homes and the reference node while manualEntryDisplayed is true; accessors that
    * find it null or empty only log and return their empty default.
    */
   private ManualEntryPopupBean mepBean = null;
   /**
    * When true, the OH, target-list and home-list accessors read mepBean instead of the grid, and
    * getAdvancedHeaderRendered reports "true" even without a grid.
    */
   private boolean manualEntryDisplayed = false;
   /**
    * Set true by isClusterInfoRetrieved after each parse attempt; in this class it is otherwise
    * only exposed through the accessors.
    */
   private boolean forceBlowAway = false;
   private boolean b112Home = false;
   
   private boolean clusterGNSConfigured = false;
   private boolean dbPolicyManaged = false;
   
   private boolean oracleBaseEnabled = false;
   private boolean oracleBaseUserOptionRendered = false;
   private String asmOracleBase;
   private String racOracleBase;

   /**
    * setClustersMap and setClusterHostsMap clear and refill these same instances, so maps obtained
    * earlier from the getters see the new content; the two agent maps instead only accumulate,
    * because their setters merge with putAll.
    */
   private Map clustersMap = new HashMap();
   private Map agentLocMap = new HashMap();
   private Map agentTargetsMap = new HashMap();
   private Map clusterHostsMap = new HashMap();

   /**
    * Extra partial-render target ids appended in setDataForDeleteCluster; the setter stores the
    * caller's list itself.
    */
   private List partialParentTargets = new ArrayList();
   /**
    * Passed to the helper's getRACDatabases when the normal-mode grid is built.
    */
   private List racDbVersionList = new ArrayList();
   
   /**
    * The text "TRUE" in any case makes populateAdvancedFields take reference hosts from the CRS
    * row; any other value, including null, uses the RAC row.
    */
   private String refPopListSourceAsCRS;
   
   /**
    * Turned on by setExcludeFilesBean; getDisplayExcludeFilesTable also needs a non-null bean
    * before it reports "true".
    */
   private boolean isExcludedFilesTableRendered = false;
   
   // flag to enable/disable delete cluster mode
   private boolean isDeleteClusterMode = false;
   
   private ProvCommonExcludeFilesBean excludeBean = null;

   /**
    * Localized labels resolved once in each constructor and returned by
    * getOracleBaseEnabledReview.
    */
   private String ENABLED;
   private String DISABLED;
   
   // logger for this class
   private final static Category LOGGER = Category.getInstance(ProvCommonClusterSelectSegmentBean.class);

   /**
    * Loads only the labels; no cluster data is fetched, so m_hgrid stays empty until a load method
    * or setData runs.
    */
   public ProvCommonClusterSelectSegmentBean(HttpServletRequest request)
   {
      super(request);
      ENABLED = ProvCommonUtil.getResourceString(request, ProvCommonRB.class, "ENABLED");
      DISABLED =  ProvCommonUtil.getResourceString(request, ProvCommonRB.class, "DISABLED");
   }

   /**
    * filterType must be exactly "Cluster" or "ClusterDB" to trigger an immediate DAO load by name;
    * any other value, including null, leaves the bean as the plain constructor would.
    */
   public ProvCommonClusterSelectSegmentBean(HttpServletRequest request, String filterType, String value)
   {
      super(request);
      ENABLED = ProvCommonUtil.getResourceString(request, ProvCommonRB.class, "ENABLED");
      DISABLED =  ProvCommonUtil.getResourceString(request, ProvCommonRB.class, "DISABLED");

      if ("Cluster".equals(filterType))
      {
         LOGGER.debug("Setting selectedClusterName to " + value);
         setSelectedClusterName(value);
         loadClusterData(request);
      }
      else if ("ClusterDB".equals(filterType))
      {
         LOGGER.debug("Setting selectedClusterDBName to " + value);
         setSelectedClusterDBName(value);
         loadClusterDBData(request);
      }
   }

   public void setRefPopListSourceAsCRS(String source){
      this.refPopListSourceAsCRS = source;
   }
   public String getRefPopListSourceAsCRS(){
      return this.refPopListSourceAsCRS;
   }

   /**
    * Builds the grid from the stored maps; if either map is null or empty it returns without
    * touching m_hgrid, so any earlier grid stays in place. The layout is chosen by
    * isDeleteClusterMode.
    */
   public void setData()
   {
      if(getClustersMap() == null || getClustersMap().isEmpty())
         return;
      
      if(getClusterHostsMap() == null || getClusterHostsMap().isEmpty())
         return;

      if(!isDeleteClusterMode)
         setData(getClustersMap(), getClusterHostsMap());
      else
         setDataForDeleteCluster(getClustersMap(), getClusterHostsMap());
   }

   /**
    * Records the mode flag, which later accessors consult, then builds the delete-cluster layout
    * directly, without the empty-map checks of setData().
    */
   public void setData(boolean bDeleteCluster) {
      setIsDeleteClusterMode(bDeleteCluster);
      setDataForDeleteCluster(getClustersMap(), getClusterHostsMap());
   }
   
   /**
    * Delete mode selects the CRS variant of the grid's alt text; the result is published as the
    * request attribute "regClustersAltText".
    */
   public void setRegClustersAltText(HttpServletRequest request) {

      String altText = m_paRB.getString("CLUSTER_IDENTIFICATION_HGRID_ALT_TEXT");
      if (isDeleteClusterMode) {
         altText = m_paRB.getString("CLUSTER_IDENTIFICATION_HGRID_ALT_TEXT_CRS");
      }
      request.setAttribute("regClustersAltText", altText);
   }

   /**
    * This method will set the data into the hgrid. 
    * 
    * @param clusterMap map containing required cluster information 
    * @param hostsMap map containing required RAC host information
    */
   public void setData(Map clusterMap, Map hostsMap) 
   {
      List clusterDBList = null;
      ListDataObjectList units = null;
      ProvCommonRACDatabaseDataBean racDB = null;
      ProvCommonClusterDataBean clusterBean =  null;
      ProvCommonRACHostDataBean hostBean =  null;

      // A single root row is created before the loop and every RAC database overwrites its keys,
      // including a fresh NODES_ATTR list, so after two databases A and B the grid shows B and B's
      // children only.
      DictionaryData rac = new DictionaryData();
      DictionaryData crs, asm;
      String racDBTarget, racOH, version, targets, sid, osSummary, racOHName, aruId;
      String asmTarget, asmOH, asmOHName ;
      String clusterName, numberofTgts, clusterOH, clusterOHName, versionCRS, tgtsCRS; 
      String ptform;
      String number;

      ProvCommonRegClustersHelper helper = ProvCommonRegClustersHelper.getInstance();
      // Each entry is a RAC database bean; null entries are skipped, and an empty list leaves the
      // root with no keys at all.
      clusterDBList = helper.getRACDatabases(clusterMap, getRacDbVersionList());

      for(int i = 0; i < clusterDBList.size() ; i++ ) {
         racDB = (ProvCommonRACDatabaseDataBean)clusterDBList.get(i);
         if(racDB != null)
         {
            // RAC specific related information
            racDBTarget = racDB.getRacTargetName();
            // Member nodes are joined with ", ", for example "n1, n2"; the target-list getters
            // split the text back on the same separator.
            targets = OiixFunctionOps.implodeList((String[])racDB.getMemberNodes().toArray(new String[0]), ", "); 
            racOH = racDB.getOracleHome(); 
            racOHName = racDB.getOracleHomeName();
            ptform = racDB.getPlatForm();
            aruId = racDB.getPlatForm();
            version = racDB.getRacDBVersion();
            sid = racDB.getRacDBSID();
            // Instance count shown in the row label, so a database with two instances appears as
            // "orcl (2)".
            number = String.valueOf(racDB.getDbInstances().size());
            osSummary = null;
            
            // The owning cluster is found by RAC target name, and its first member node is the key
            // into hostsMap for the OS version text.
            clusterBean = helper.getClusterHavingRACTarget(clusterMap, racDB.getRacTargetName());
            if(clusterBean != null && clusterBean.getMemberNodes() != null && clusterBean.getMemberNodes().size() > 0)
            {
               hostBean = (ProvCommonRACHostDataBean)hostsMap.get(clusterBean.getMemberNodes().get(0));
               if(hostBean != null)
                  osSummary = hostBean.getTgtVersion();
            }
            // The host's OS version text replaces the database's platform value only when it is
            // non-empty.
            ptform = (osSummary == null || osSummary.equals("") ) ? ptform : osSummary;
            setPlatform(ptform);
            setAruId(aruId);
            racDB.setOsSummary(osSummary);
            
            units = new ListDataObjectList();
            rac.put(NODES_ATTR, units);
   
            rac.put(TEXT_ATTR, racDBTarget + " (" + number + ")"); 
            rac.put(RAC_ATTR, racDBTarget);
            rac.put("expandable", "expanded"); 
            rac.put(HOSTS_ATTR, targets);
            
            rac.put(HOME_ATTR, racOH != null ? racOH : "");
            rac.put(HOME_NAME_ATTR, racOHName != null ? racOHName : "");
            rac.put(PTFORM_ATTR, ptform != null ? ptform : "");
            rac.put(ARU_ID_ATTR, aruId != null ? aruId : "");
            rac.put(SID_ATTR, sid != null ? sid : "");
            rac.put(PDT_ATTR, "Oracle Database " + version);
            rac.put(RAC_VER_ATTR, version != null ? version : "");
            // By default make the row rendered and 'not disabled'
            rac.put("IS_RENDERED", "true");
            rac.put("IS_DISABLED", "false");
            rac.put("IS_SELECTED", "true");

            // The CRS child is added first so getSelectedCRS finds it at index 0; an ASM row added
            // after it sits at index 1, where getSelectedASM expects it in normal mode.
            if(clusterBean != null)
            {
               clusterName = clusterBean.getClusterName();
               numberofTgts = String.valueOf(clusterBean.getMemberNodes().size());
               clusterOH = clusterBean.getOracleHome(); 
               clusterOHName = clusterBean.getOracleHomeName();
               versionCRS = clusterBean.getVersion(); 
               tgtsCRS = OiixFunctionOps.implodeList((String[])clusterBean.getMemberNodes().toArray(new String[0]), ", ");
               
               crs = new DictionaryData();
      
               crs.put(TEXT_ATTR, clusterName + " (" + numberofTgts + ")"); 
               crs.put(CRS_ATTR, clusterName != null ? clusterName : "");
               crs.put("expandable", "no");
               
               crs.put(HOSTS_ATTR, tgtsCRS != null ? tgtsCRS : "");

               crs.put(HOME_ATTR, clusterOH != null ? clusterOH : "");
               crs.put(HOME_NAME_ATTR, clusterOHName != null ? clusterOHName : "");
               crs.put(PTFORM_ATTR, ptform != null ? ptform : "");
               crs.put(PDT_ATTR, "Oracle Clusterware " + versionCRS);
               crs.put(CRS_VER_ATTR, versionCRS != null ? versionCRS : "");
               // By default make the row not rendered and 'not disabled'
               crs.put("IS_RENDERED", "false");
               crs.put("IS_DISABLED", "false");
               crs.put("IS_SELECTED", "false");
               units.addItem(crs);
            }

            // ASM details come from the database's first instance only; the other instances are
            // not consulted.
            if(racDB.isOnASM())
            {
               ProvCommonDBInstanceDataBean instance = racDB.getFirstDBInstance();
               asmTarget = instance.getAsmTargetName();
               asmOH = instance.getAsmOracleHome();
               asmOHName = instance.getAsmOracleHomeName();

               asm = new DictionaryData();       
               // The count in the ASM label is the database's instance count, not a count of ASM
               // nodes.
               asm.put(TEXT_ATTR, asmTarget + " ("+ number +" )"); 
               asm.put(ASM_ATTR, asmTarget != null ? asmTarget : "");
               asm.put("expandable", "no");
               asm.put(HOSTS_ATTR, targets != null ? targets : "");
               asm.put(HOME_ATTR, asmOH != null ? asmOH : "");
               asm.put(PTFORM_ATTR, ptform != null ? ptform : "");
               asm.put(HOME_NAME_ATTR, asmOHName != null ? asmOHName : "");
               asm.put(PDT_ATTR, "Oracle ASM " + version);
               asm.put(ASM_VER_ATTR, version != null ? version : "");
               // make the row not rendered and 'not disabled'
               asm.put("IS_RENDERED", "false");
               asm.put("IS_DISABLED", "false");
               asm.put("IS_SELECTED", "false");

               units.addItem(asm);
            }
         } 
      }
      // The root is assigned even if no database was processed; it is then non-null but empty, so
      // the selection and advanced-field steps still run and the accessors return null values.
      m_hgrid = rac;
      // make things appear selected in the hgrid 
      if(m_hgrid != null)
      {
         // Both calls read the selected row, so they must follow the assignment of m_hgrid;
         // populateAdvancedFields also replaces refTgtList.
         updateRowSelections(1); 
         populateAdvancedFields();
      }
   }
   
   /**
    * Without a connection, the OS summary falls back to the host bean's version text instead of a
    * DAO platform lookup.
    */
   public void setDataForDeleteCluster(Map clusterMap, Map hostsMap) {      
      setDataForDeleteCluster(null, clusterMap, hostsMap);
   }

   /**
    * This method will set the data into the hgrid. 
    * 
    * @param conn database connection used to look up platform details, may be null
    * @param clusterMap map containing required cluster information 
    * @param hostsMap map containing required RAC host information
    */
   public void setDataForDeleteCluster(Connection conn, Map clusterMap, Map hostsMap) 
   {
      LOGGER.info("ProvCommonClusterSelectSegmentBean.setDataForDeleteCluster : Method Entry");
      
      ProvCommonClusterDataBean clusterBean1 = null;
      ProvCommonRACHostDataBean hostBean1 =  null;

      DictionaryData crs = null;
      String osSummary = null; 

      ProvCommonRegClustersHelper helper = ProvCommonRegClustersHelper.getInstance();
      // Only the first cluster the helper returns is shown; any further clusters in the map are
      // ignored.
      List clusterList = helper.getClusters(clusterMap, null, null);
      if(clusterList != null && clusterList.size() >= 1)
      {
         //we assume there is only 1 cluster to be deleted at a time.
         clusterBean1 = (ProvCommonClusterDataBean)clusterList.get(0);
         
         // CRS specific information
         String clusterName = clusterBean1.getClusterName();
         String numberofTgts = String.valueOf(clusterBean1.getMemberNodes().size());
         String clusterOH = clusterBean1.getOracleHome(); 
         String clusterOHName = clusterBean1.getOracleHomeName();
         String versionCRS = clusterBean1.getVersion(); 
         String tgtsCRS = OiixFunctionOps.implodeList((String[])clusterBean1.getMemberNodes().toArray(new String[0]), ", ");
         // crsAruId starts as the cluster's platform value and is replaced by the first host's
         // platform id when that is non-empty.
         String crsptform = null, crsAruId = clusterBean1.getPlatForm();
         if(clusterBean1 != null)
         {
            crsptform = clusterBean1.getPlatForm();
            
            // set the platform information.
            hostBean1 = (ProvCommonRACHostDataBean) hostsMap.get(clusterBean1.getMemberNodes().get(0));
            // Host details come from the cluster's first member node; if that node is missing from
            // hostsMap, osSummary stays null and platform and aruId are left as they were.
            if(hostBean1 != null)
            {
               String hostName = hostBean1.getHostName();
               String ptformDesc = hostBean1.getTgtPlatform();
               String ptform = hostBean1.getTgtPlatformId();
               String vendor = hostBean1.getTgtOSVendor();
               
               // The three Windows checks below are independent and any match sets the flag;
               // nothing here clears it, so a true value from an earlier call persists.
               LOGGER.debug("Hostbean ptformDesc = " + ptformDesc);
               LOGGER.debug("Hostbean ptform = " + ptform);
               LOGGER.debug("Hostbean vendor = " + vendor);
               LOGGER.debug("Hostbean getTgtVersion = " + hostBean1.getTgtVersion());

               //If the host bean contains a platform id, use this as the CRS target aruId
               if (!ProvCommonUtil.isNullOrEmpty(ptform))
               {
                  LOGGER.debug("Host bean platform ARU id is not NULL, using this as CRS ARUID");
                  // The platform id must be numeric text, because Integer.parseInt throws
                  // NumberFormatException otherwise.
                  crsAruId = ptform;
                  //If the aruId belongs to Microsoft platform group (-3), set windows variable to true
                  if (OiixPlatform.isPlatInGroup(-3, Integer.parseInt(crsAruId)))
                  {
                     LOGGER.debug("ARU id belongs to Microsoft platform group, setting windows to true");
                     setWindows(true);
                  }
               }

               // First use platform description to determine if this is a Microsoft platform
               if (!ProvCommonUtil.isNullOrEmpty(ptformDesc) && (ptformDesc.toLowerCase().indexOf("microsoft") != -1 || ptformDesc.toLowerCase().indexOf("windows") != -1))
               {
                  // Matches "microsoft" or "windows" anywhere in the description, ignoring case.
                  LOGGER.debug("Platform Desc contains windows, setting windows to true");
                  setWindows(true);
               }
               
               // Then use OS vendor to determine if this is a Microsoft platform
               if (!ProvCommonUtil.isNullOrEmpty(vendor) && (vendor.toLowerCase().indexOf("microsoft") != -1 || vendor.toLowerCase().indexOf("windows") != -1))
               {  
                  LOGGER.debug("OS Vendor contains windows, setting windows to true");
                  setWindows(true);
               }

               // If a DB connection was passed into this method,
               // use it to get the platform display text for this
               // particular hostname.
               // Otherwise fall back to the summary display text retrieved
               // from the hostbean.
               if (conn != null)
               {
                  // With a connection, the platform name comes from the DAO; if the DAO finds
                  // nothing, osSummary stays null, because the version-text fallback is only the
                  // else branch.
                  LOGGER.debug("Determining platform display text for hostname: " + hostName);
                  Platform plat = ProvCommonDAO.getPlatformDetails(conn, hostName); 
                  if (plat != null)
                     osSummary = plat.getName();
               }
               else if (osSummary == null)
                  osSummary = hostBean1.getTgtVersion();
               
               // osSummary is recorded on the cluster bean, and the stored platform becomes
               // osSummary only when it is non-empty, otherwise the cluster's platform value.
               clusterBean1.setOsSummary(osSummary);
               crsptform = (osSummary == null || osSummary.equals("") ) ? crsptform : osSummary;
               setPlatform(crsptform);
               setAruId(crsAruId);
            }
         }

         // In this layout the CRS row is the root and expanded, rendered and selected; its
         // children are the cluster's RAC databases and ASM targets.
         crs = new DictionaryData();
         ListDataObjectList units = new ListDataObjectList();

         crs.put(TEXT_ATTR, clusterName + " (" + numberofTgts + ")"); 
         crs.put(CRS_ATTR, clusterName != null ? clusterName : "");
         crs.put("expandable", "expanded");
         crs.put(HOSTS_ATTR, tgtsCRS != null ? tgtsCRS : "");

         crs.put(HOME_ATTR, clusterOH != null ? clusterOH : "");
         crs.put(HOME_NAME_ATTR, clusterOHName != null ? clusterOHName : "");
         // Unlike setData(Map,Map), rows here show the OS summary as platform, so it is blank when
         // no summary was found.
         crs.put(PTFORM_ATTR, osSummary != null ? osSummary : "");
         crs.put(ARU_ID_ATTR, crsAruId != null ? crsAruId : "");
         crs.put(PDT_ATTR, "Oracle Clusterware " + versionCRS);
         crs.put(CRS_VER_ATTR, versionCRS != null ? versionCRS : "");
         // By default make the row rendered and 'not disabled'
         crs.put("IS_RENDERED", "true");
         crs.put("IS_DISABLED", "false");
         crs.put("IS_SELECTED", "true");

         crs.put(NODES_ATTR, units);

         List partialTgts = new ArrayList(Arrays.asList(new String[]{"regClustersHGrid", "regClustersAdvanced"}));
         if(!getPartialParentTargets().isEmpty())
            partialTgts.addAll(getPartialParentTargets());

         // RAC specific related information
         ProvCommonRACDatabaseDataBean racDB1 = null;
         DictionaryData rac, asm;
         String racDBTarget, racOH, version, targets, sid, racOHName;
         String asmTarget, asmOH, asmOHName;
         String number;

         // Maintain list of ASM targets added to avoid duplicates
         List racDBListForCluster = helper.getRACDBsForCluster(clusterMap, clusterName);
         // Keys of the form "target:home:homeName" for ASM rows already added, so databases
         // sharing one ASM target, for example two databases on "+ASM" in "/u01/grid" named
         // "OraGI", produce a single row keyed "+ASM:/u01/grid:OraGI".
         Vector asmList = new Vector();
         
         if (null != racDBListForCluster)
         {
            for(int j = 0; j < racDBListForCluster.size() ; j++ ) {
               racDB1 = (ProvCommonRACDatabaseDataBean) racDBListForCluster.get(j);
               if(racDB1 != null)
               {
                  // RAC specific related information
                  racDBTarget = racDB1.getRacTargetName();
                  targets = OiixFunctionOps.implodeList((String[])racDB1.getMemberNodes().toArray(new String[0]), ", "); 
                  racOH = racDB1.getOracleHome(); 
                  racOHName = racDB1.getOracleHomeName();
                  version = racDB1.getRacDBVersion();
                  sid = racDB1.getRacDBSID();
                  number = String.valueOf(racDB1.getDbInstances().size());
                  
                  // Every database in the cluster receives the cluster's OS summary and ARU id.
                  racDB1.setOsSummary(osSummary);
                  rac = new DictionaryData();         
                  rac.put(TEXT_ATTR, racDBTarget + " (" + number + ")"); 
                  rac.put(RAC_ATTR, racDBTarget);
                  // Database rows are leaves and start hidden and unselected, while the CRS root
                  // remains the selected row.
                  rac.put("expandable", "no");
   
                  rac.put(HOSTS_ATTR, targets != null ? targets : "");
   
                  rac.put(HOME_ATTR, racOH != null ? racOH : "");
                  rac.put(HOME_NAME_ATTR, racOHName != null ? racOHName : "");
                  rac.put(PTFORM_ATTR, osSummary != null ? osSummary : "");
                  rac.put(ARU_ID_ATTR, crsAruId != null ? crsAruId : "");
                  rac.put(SID_ATTR, sid != null ? sid : "");
                  rac.put(PDT_ATTR, "Oracle Database " + version);
                  rac.put(RAC_VER_ATTR, version != null ? version : "");
                  // By default make the row not rendered and 'not disabled' but not selected
                  rac.put("IS_RENDERED", "false");
                  rac.put("IS_DISABLED", "false");
                  rac.put("IS_SELECTED", "false");
      
                  units.addItem(rac);

                  
                  // Check to see if this rac db is on ASM, if so, add to ListDataObjectList units
                  if(racDB1.isOnASM())
                  {
                     ProvCommonDBInstanceDataBean instance = racDB1.getFirstDBInstance();
                     // Null ASM fields become "" here so the duplicate key is stable across
                     // databases.
                     asmTarget = instance.getAsmTargetName() == null? "" : instance.getAsmTargetName();
                     asmOH = instance.getAsmOracleHome() == null? "" : instance.getAsmOracleHome();
                     asmOHName = instance.getAsmOracleHomeName() == null? "" : instance.getAsmOracleHomeName();

                     String asmListEntry = asmTarget + ":" + asmOH + ":" + asmOHName;
                     if (asmList.contains(asmListEntry)) {
                        System.out.println("Already added entry for ASM Tgt : " + asmTarget);
                     }
                     else {
                        asm = new DictionaryData();
                        // The label count is that database's instance count.
                        asm.put(TEXT_ATTR, asmTarget + " ("+ number +" )"); 
                        asm.put(ASM_ATTR, asmTarget);
                        asm.put("expandable", "no");
                        asm.put(HOSTS_ATTR, targets != null ? targets : "");
                        asm.put(HOME_ATTR, asmOH != null ? asmOH : "");
                        asm.put(PTFORM_ATTR, osSummary != null ? osSummary : "");
                        asm.put(ARU_ID_ATTR, crsAruId != null ? crsAruId : "");
                        asm.put(HOME_NAME_ATTR, asmOHName != null ? asmOHName : "");

                        asm.put(PDT_ATTR, "Oracle ASM " + version);
                        asm.put(ASM_VER_ATTR, version != null ? version : "");
                        // Make the row not rendered and 'not disabled' and not selected
                        asm.put("IS_RENDERED", "false");
                        asm.put("IS_DISABLED", "false");
                        asm.put("IS_SELECTED", "false");
      
                        units.addItem(asm);
                        asmList.add(asmListEntry);
                     }
                  }
               }
               
            } // end of for loop for all cluster databases

            // Handle the case where the ASM instance is using the same home as the 
            // CRS - in this case the ASM instance is not becoming part of any cluster database
         } // end of null check

         // The cluster's own ASM bean is handled after the loop, reusing asmList so an ASM target
         // already added through a database is not repeated; its key is built from the raw fields,
         // so null parts appear as "null".
         ProvCommonASMDataBean asmInstBean = clusterBean1.getASMDataBean();
         if(asmInstBean != null) {
            targets = OiixFunctionOps.implodeList((String[])asmInstBean.getMemberNodes().toArray(new String[0]), ", ");
            number = String.valueOf(asmInstBean.getMemberNodes().size());
            asmTarget = asmInstBean.getAsmTargetName(); 
            asmOH = asmInstBean.getAsmOracleHome(); 
            asmOHName = asmInstBean.getAsmOracleHomeName();
            version = asmInstBean.getAsmHomeVersion();

            String asmListEntry = asmTarget + ":" + asmOH + ":" + asmOHName;
            if (asmList.contains(asmListEntry)) {
               System.out.println("Already added entry for ASM Tgt : " + asmTarget);
            }
            else {
               asm = new DictionaryData();       
               // An empty ASM target name yields an empty label instead of a name with a count.
               asm.put(TEXT_ATTR, ProvCommonUtil.isNullOrEmpty(asmTarget) ? "" : asmTarget + " ("+ number +")"); 
               asm.put(ASM_ATTR, asmTarget);
               asm.put("expandable", "no");
               asm.put(HOSTS_ATTR, targets);
               asm.put(HOME_ATTR, asmOH);
               asm.put(PTFORM_ATTR, osSummary != null ? osSummary : "");
               asm.put(ARU_ID_ATTR, crsAruId != null ? crsAruId : "");
               asm.put(HOME_NAME_ATTR, asmOHName);
               asm.put(PDT_ATTR, "Oracle ASM " + version);
               asm.put(ASM_VER_ATTR, version != null ? version : "");
               // Make the row not rendered and 'not disabled' and not selected
               asm.put("IS_RENDERED", "false");
               asm.put("IS_DISABLED", "false");
               asm.put("IS_SELECTED", "false");

               units.addItem(asm);
               asmList.add(asmListEntry);
            }
         }
      }
      // When no cluster was found, crs is still null, so m_hgrid becomes null, the selection and
      // advanced-field steps are skipped, and the previous refTgtList is kept.
      m_hgrid = crs;

      // make things appear selected in the hgrid 
      if(m_hgrid != null)
      {
         updateRowSelections(1);
         populateAdvancedFields();
      }
      LOGGER.info("ProvCommonClusterSelectSegmentBean.setDataForDeleteCluster : Method Exit");

   }

   /**
    * This method will take care of populating all the data required for 
    * the fields in the advanced section. 
    */
   public void populateAdvancedFields()
   {
      // Chooses whether reference hosts come from the CRS row or the RAC row before delegating.
      String source = getRefPopListSourceAsCRS();
      List hostList = null;
      if(source != null && "TRUE".equalsIgnoreCase(source))
         hostList = getSelectedCRSTargetList();
      else
         hostList = getSelectedRACTargetList();

      populateAdvancedFields(hostList);
   }

   /**
    * Method which takes care of populating various fields that need
    * to be displayed in the advanced region of the target selection
    * area. 
    * 
    * This method takes the passed in host target list and populates 
    * the reference target drop down with the contents of that list.
    * It also uses the platform of the selected row to define a default
    * location for the ref target working directory.
    * 
    * @param [in] hostList - list of nodes in a RAC cluster that can be used 
    * as a reference target
    */
   public void populateAdvancedFields(List hostList)
   {
      LOGGER.info("RegisteredClustersBean.populateAdvancedFieldsForRACHosts : Method Entry");      
      
      DictionaryData aData = null;
      // The dropdown list is replaced on every call; an empty or null hostList leaves it empty and
      // refTgtListSelVal unchanged.
      refTgtList = new ListDataObjectList();
      String tgt;
      // Platform and ARU id are read from the currently selected row and decide the default
      // working directory below.
      String osSummary = getSelectedHostPlatform();
      String aruId = getSelectedHostARUID();
   
      String workDirDefault = "/tmp";   
      LOGGER.debug("Selected RAC target Platform is = " + osSummary);
   
      // add each host as a reference target choice
      if (hostList != null && !hostList.isEmpty())
      {
         for (int i = 0; i < hostList.size(); i++) 
         {
            // Each host name serves as both the display text and the submitted value.
            tgt = (String)hostList.get(i);
            aData = new DictionaryData();
            aData.put(REF_TGT_TYPE_TEXT, tgt);
            aData.put(REF_TGT_TYPE_VAL, tgt);
            refTgtList.addItem(aData);
            LOGGER.debug("Added as a choice : " + tgt);
            
            // make the first item selected to begin with
            if (i == 0)
               setRefTgtListSelVal(tgt);
   
         } // end for loop
      }
   
      // -3 is the Microsoft platform group
      if ((aruId != null && !aruId.equals("") && OiixPlatform.isPlatInGroup(-3, Integer.parseInt(aruId.trim())))  
                      || (osSummary != null && osSummary.toLowerCase().indexOf("windows")!=-1)) {
         // Chosen when the ARU id, trimmed, falls in the Microsoft group or the platform text
         // contains "windows" in any case; a non-numeric ARU id makes parseInt throw.
         workDirDefault = "C:\\temp";
      }
      // An existing working directory is never overwritten here.
      if (getRefTgtWorkDir() == null || getRefTgtWorkDir().equals(""))
         setRefTgtWorkDir(workDirDefault);
      
      LOGGER.info("RegisteredClustersBean.populateAdvancedFields : Method Exit");      
   } 

   public void setRefTgtList(ListDataObjectList refTgtList)
   {
      this.refTgtList = refTgtList;
   }
   
   public ListDataObjectList getRefTgtList()
   {
      return this.refTgtList;
   }
         
   public void setRefTgtListSelVal(String refTgtListSelVal)
   {
      this.refTgtListSelVal = refTgtListSelVal;
   }
   
   public String getRefTgtListSelVal()
   {
      return refTgtListSelVal;
   }

   public void setRefTgtWorkDir(String refTgtWorkDir)
   {
      this.refTgtWorkDir = refTgtWorkDir;
   }
   
   public String getRefTgtWorkDir()
   {
      return refTgtWorkDir;
   }
 
   public void setAdvancedHeaderDisclosed(String advancedHeaderDisclosed)
   {
      this.advancedHeaderDisclosed = advancedHeaderDisclosed;
   }
   
   public String getAdvancedHeaderDisclosed()
   {
      return advancedHeaderDisclosed;
   }
   
   public void setDisplayExcludeFiles(boolean displayExcludeFiles)
   {
      this.displayExcludeFiles = displayExcludeFiles;
   }
   
   public boolean isDisplayExcludeFiles()
   {
      return displayExcludeFiles;
   }
   
   public String getAdvancedHeaderText()
   {
      // The resource pattern is formatted with the selected reference host as placeholder {0}; a
      // null selection is formatted as the text "null".
      String res = m_paRB.getString("CLUSTER_IDENTIFICATION_ADVANCED_HEADER");
      MessageFormat form = new MessageFormat(res);
      res = form.format(new Object[] { getRefTgtListSelVal()});
      return res;
   }

  public void initialiseBean() {
      // nothing to be done
   }

   /**
    * Returns the value to be set for a partial re-render being fired 
    * on a disclose/undisclose event for "Advanced" header section.
    * If there are results in the region, return "true", otherwise
    * return false.
    *  
    * @return
    */
   public String getAdvancedHeaderRendered()
   {
      // The Advanced region is rendered when a grid exists or the manual-entry details are shown.
      return (m_hgrid == null && !manualEntryDisplayed) ? "false" : "true";
   }

   // maps hgrid column indexes to row attributes
   public Map setColumnBindings()
   {
      // Column indexes are string keys "0" to "4" mapped to label, hosts, home, platform and
      // product.
      Map retMap = new HashMap();

      retMap.put("0",TEXT_ATTR);
      retMap.put("1",HOSTS_ATTR);
      retMap.put("2",HOME_ATTR);
      retMap.put("3",PTFORM_ATTR);
      retMap.put("4",PDT_ATTR);

      return retMap;
   }

   /**
    * In normal mode the root row is the RAC database and is read directly; in delete mode the root
    * is the cluster, so the value comes from getRowSelectedField.
    */
   public String getSelectedRACTargetName()   
   {
      if (isDeleteClusterMode || m_hgrid == null)
      {
         return getRowSelectedField(RAC_ATTR);
      }
      else
         return (String)m_hgrid.selectValue(null, RAC_ATTR);
   }

   /**
    * With manual entry, the database home field may list several homes separated by commas and
    * only the first is returned, so "/u01/a,/u01/b" gives "/u01/a".
    */
   public String getSelectedRACOH() 
   {
      String oh = "";
      if(!manualEntryDisplayed)
      {
         if (isDeleteClusterMode || m_hgrid == null)
            oh = getRowSelectedField(HOME_ATTR);
         else
            oh = (String)m_hgrid.selectValue(null, HOME_ATTR);
      }
      else
      {
         if(mepBean != null && !ProvCommonUtil.isNullOrEmpty(mepBean.getDbOracleHome()))
         {
            oh = mepBean.getDbOracleHome();
            if(oh != null && oh.indexOf(",") != -1)
               oh = oh.split(",")[0];
         }
         else
            LOGGER.debug("manualEntryDisplayed: " + manualEntryDisplayed + " mepBean: " + mepBean);
      }

      return oh;
   }

   public String getSelectedRACOHName() 
   {
      if (isDeleteClusterMode || m_hgrid == null)
         return getRowSelectedField(HOME_NAME_ATTR);
      else
         return (String)m_hgrid.selectValue(null, HOME_NAME_ATTR);
   }

   public String getSelectedRACSID()   
   {
      if (isDeleteClusterMode || m_hgrid == null)
         return getRowSelectedField(SID_ATTR);
      else 
         return (String)m_hgrid.selectValue(null, SID_ATTR);   
   }

   /**
    * Returns "" when no CRS row can be found, but may return null if the row lacks CRS_ATTR.
    */
   public String getSelectedCRSTargetName()   
   {
      String crsName = ""; 
      
      DictionaryData crs = getSelectedCRS();
      if(crs != null)
         crsName = (String)crs.selectValue(null, CRS_ATTR);
      return crsName;
   }

   /**
    * In delete mode getSelectedCRS returns the root, so the list is the cluster's nodes; the host
    * text is split on ", ", and an empty or missing value yields an empty list.
    */
   public List getSelectedCRSTargetList()
   {
      String crsTgts = null; 
      List retList = new ArrayList();
      if(!manualEntryDisplayed)
      {
         DictionaryData crs = getSelectedCRS();
         if(crs != null)
         {
            crsTgts = (String)crs.selectValue(null, HOSTS_ATTR);
            if(crsTgts != null && !crsTgts.equals(""))
               retList = new ArrayList(Arrays.asList(OiixFunctionOps.explodeString(crsTgts,", ")));
         }
      }
      else
      {
         if(mepBean != null && !ProvCommonUtil.isNullOrEmpty(mepBean.getReferenceNodeName()))
            retList.add(mepBean.getReferenceNodeName());
         else
            LOGGER.debug("manualEntryDisplayed: " + manualEntryDisplayed + " mepBean: " + mepBean);
      }
      return retList;
   }

   /**
    * Unlike the CRS variant, this reads the host text from the selected row, going through
    * getRowSelectedField in delete mode.
    */
   public List getSelectedRACTargetList()
   {
      String racTgts = null;
      List retList = new ArrayList();
      if(!manualEntryDisplayed)
      {
         if (isDeleteClusterMode || m_hgrid == null)
            racTgts = (String)getRowSelectedField(HOSTS_ATTR);
         else
            racTgts = (String)m_hgrid.selectValue(null, HOSTS_ATTR);
      
         if(racTgts != null && !racTgts.equals(""))
            retList = new ArrayList(Arrays.asList(OiixFunctionOps.explodeString(racTgts,", ")));
      }
      else
      {
         if(mepBean != null && !ProvCommonUtil.isNullOrEmpty(mepBean.getReferenceNodeName()))
            retList.add(mepBean.getReferenceNodeName());
         else
            LOGGER.debug("manualEntryDisplayed: " + manualEntryDisplayed + " mepBean: " + mepBean);
      }
      return retList;
   }

   /**
    * Returns "" when neither a CRS row nor a manual-entry CRS home is available.
    */
   public String getSelectedCRSOH()
   {
      String oh = "";
      if(!manualEntryDisplayed)
      {
         DictionaryData crs = getSelectedCRS();
         if(crs != null)
            oh = (String)crs.selectValue(null, HOME_ATTR);
      }
      else
      {
         if(mepBean != null && !ProvCommonUtil.isNullOrEmpty(mepBean.getCrsOracleHome()))
            oh = mepBean.getCrsOracleHome();
         else
            LOGGER.debug("manualEntryDisplayed: " + manualEntryDisplayed + " mepBean: " + mepBean);
      }

      return oh;
   }

   /**
    * Returns "" when no ASM row exists; getSelectedASMApplicable relies on this to report "false".
    */
   public String getSelectedASMTargetName()
   {
      String asmName = ""; 
      DictionaryData asm = getSelectedASM();
      if(asm != null)
         asmName = (String)asm.selectValue(null, ASM_ATTR);     

      return asmName;
   }
   
   public String getSelectedASMOH()   
   {
      String oh = "";
      if(!manualEntryDisplayed)
      {
         DictionaryData asm = getSelectedASM();
         if(asm != null)
            oh = (String)asm.selectValue(null, HOME_ATTR);      
      }
      else
      {
         if(mepBean != null && !ProvCommonUtil.isNullOrEmpty(mepBean.getAsmOracleHome()))
            oh = mepBean.getAsmOracleHome();
         else
            LOGGER.debug("manualEntryDisplayed: " + manualEntryDisplayed + " mepBean: " + mepBean);
      }
      return oh;
   }
   public Map getAgentLocMap() {
      return agentLocMap;
   }

   /**
    * Merges into the existing map: a null argument is ignored, and entries from earlier loads are
    * kept unless overwritten by the same key.
    */
   public void setAgentLocMap(Map agentLocMap) {
      if(null == agentLocMap)
         return;
      
      this.agentLocMap.putAll(agentLocMap);
   }   
   
   public Map getAgentTargetsMap() {
      return agentTargetsMap;
   }
   
   public void setAgentTargetsMap(Map agentTargetsMap){
      if(null == agentTargetsMap)
         return;
      
      this.agentTargetsMap.putAll(agentTargetsMap);
   }

   /**
    * Looks up the agent location of the chosen reference host; null when that host has no entry.
    */
   public String getRefTgtAgentLoc() {
      return agentLocMap.get(refTgtListSelVal) == null ? null : (String)agentLocMap.get(refTgtListSelVal);
   }
   
   public String getRefTgtAgentTarget() {
      return agentTargetsMap.get(refTgtListSelVal) == null ? null : (String)agentTargetsMap.get(refTgtListSelVal);
   }
   
   public String getSelectedCRSOHName()
   {
      String ohName = "";
      
      DictionaryData crs = getSelectedCRS();
      if(crs != null)
         ohName = (String)crs.selectValue(null, HOME_NAME_ATTR);

      return ohName;
   }

   /**
    * In delete mode the root itself is the CRS row; in normal mode it is the first child, but only
    * if that child carries CRS_ATTR.
    */
   public DictionaryData getSelectedCRS()
   {
      DictionaryData crs = null;
      if(m_hgrid != null){
         if( isDeleteClusterMode){
            return m_hgrid;
         }
         ListDataObjectList nodes = (ListDataObjectList)m_hgrid.selectValue(null, NODES_ATTR);    
         if(nodes != null && nodes.getLength() > 0 && ((DictionaryData)nodes.getItem(0)).selectValue(null, CRS_ATTR) != null)
            crs = (DictionaryData)nodes.getItem(0);
      }

      return crs;
   }
   
   public DictionaryData getSelectedASM()
   {

      DictionaryData asm = null;
      // Delete mode returns the first child carrying ASM_ATTR, skipping database rows, which lack
      // that key.
      if(m_hgrid != null && isDeleteClusterMode)
      {
         ListDataObjectList racDbsWithAsm = (ListDataObjectList)m_hgrid.selectValue(null, NODES_ATTR);
         
         if(racDbsWithAsm != null)
         {
            for (int i = 0; i < racDbsWithAsm.getLength(); i++)
            {
               DictionaryData dd = (DictionaryData)racDbsWithAsm.getItem(i);
               String asmName = (String) dd.selectValue(null, ASM_ATTR);
               if(asmName != null)
               {
                  return dd;
               }
            }   
         }
      }
      else
      {
         if(m_hgrid != null)
         {
            ListDataObjectList nodes = (ListDataObjectList)m_hgrid.selectValue(null, NODES_ATTR);    
            // Normal mode treats the second child as ASM only when there are exactly two children,
            // the CRS row first and the ASM row second.
            if(nodes != null && nodes.getLength() == 2)
               asm = (DictionaryData)nodes.getItem(1);
         }
      }

      return asm;
   }   

   public String getSelectedASMOHName()
   {
      String ohName = "";
      DictionaryData asm = getSelectedASM();
      if (asm != null)
        ohName = (String)asm.selectValue(null, HOME_NAME_ATTR);
      return ohName;
   }

   /**
    * This method will help in updating the ASM hgrid content with the latest ASM tgt, if the update is one in which the
    * user is changing the reference target from what was previously 
    * selected. 
    */
   public void updateASMContentForRefTgt()
   {
      // In delete mode nothing is updated apart from the log entry.
      if (isDeleteClusterMode) { 
         LOGGER.info("is this the delete cluster mode ? " + isDeleteClusterMode);
      } else {           
         String refTgtSel = getRefTgtListSelVal();
         ProvCommonRegClustersHelper helper = ProvCommonRegClustersHelper.getInstance();
   
         String selRAC = getSelectedRACTargetName();
         // Finds the instance of the selected RAC database that runs on the chosen reference host.
         ProvCommonDBInstanceDataBean selDB = helper.getDBInstanceOnHost(getClustersMap(), selRAC, refTgtSel);
   
         if(selDB != null && selDB.isDBInstanceOnASM())
         {
            DictionaryData data = getSelectedASM();
            if(data != null)
            {
               // The ASM row's label and name are both replaced by that instance's ASM target, so
               // the label loses its "(n)" count.
               data.updateValue(null, TEXT_ATTR, selDB.getAsmTargetName());
               data.updateValue(null, ASM_ATTR, selDB.getAsmTargetName());
            }
         }
      }
   }
   
   /**
    * @return the clusterHostsMap
    */
   public Map getClusterHostsMap()
   {
      return clusterHostsMap;
   }

   /**
    * @param clusterHostsMap the clusterHostsMap to set
    */
   public void setClusterHostsMap(Map clusterHostsMap)
   {
      // Clears and refills the existing map; the argument must be non-null, because putAll throws
      // on null.
      this.clusterHostsMap.clear();
      this.clusterHostsMap.putAll(clusterHostsMap);
   }

   /**
    * This method returns the selected cluster we've been given elsewhere
    * 
    * @return the selectedClusterTarget
    * @see ProvCommonClusterSelectSegmentBean.setSelectedClusterTarget
    */
   public SelectedTarget getSelectedClusterTarget()
   {
      return selectedClusterTarget;
   }
   
   /**
    * This method sets the cluster we've picked in the selectCluster popup
    *
    * @param [in] cluster - the user-selected cluster from the selectCluster popup
    * @return map containing the target properties for this cluster
    */
   public Map setSelectedClusterTarget(SelectedTarget cluster, PageSegmentContext psc)
   {
      // The popup's cluster name becomes the lookup key, and the DAO result is returned to the
      // caller after the grid is rebuilt.
      selectedClusterTarget = cluster;
      setSelectedClusterName(selectedClusterTarget.getTargetName());
      return loadClusterData(psc.getHttpServletRequest());
   }

   /**
    * This method loads the data for the current cluster name
    *
    */
   private Map loadClusterData(HttpServletRequest request)
   {
      // Keeps the current mode flag, so setData builds the delete-cluster layout if that mode was
      // set earlier.
      ProvCommonClusterSelectDAO dao = ProvCommonClusterSelectDAO.getInstance();
      Map retMap = dao.getSelectedClusterInfo(request, getSelectedClusterName());
      // The DAO result must hold non-null maps under KEY_CLUSTER_MAP and KEY_HOSTS_MAP, since the
      // setters copy them with putAll; the agent maps may be absent, because their setters ignore
      // null.
      setClustersMap((HashMap)retMap.get(KEY_CLUSTER_MAP));
      setClusterHostsMap((HashMap)retMap.get(KEY_HOSTS_MAP));
      setAgentLocMap((HashMap)retMap.get(KEY_AGENT_LOC_MAP));
      setAgentTargetsMap((HashMap)retMap.get(KEY_AGENT_TARGETS_MAP));
      setData();
      
      return retMap;
   }

   /**
    * @return the selectedClusterDBTarget
    */
   public SelectedTarget getSelectedClusterDBTarget()
   {
      return selectedClusterDBTarget;
   }   

   /**
    * This method sets the cluster database we've picked in the selectCluster popup
    *
    * @param [in] clusterDB - the user-selected cluster from the selectCluster popup
    * @return map containing the target properties for this cluster database
    */
   public Map setSelectedClusterDBTarget(SelectedTarget clusterDB, PageSegmentContext psc)
   {
      selectedClusterDBTarget = clusterDB;
      setSelectedClusterDBName(selectedClusterDBTarget.getTargetName());
      return loadClusterDBData(psc.getHttpServletRequest());
   }

   public Map setSelectedClusterDBTarget(String targetName, HttpServletRequest request)
   {
      setSelectedClusterDBName(targetName);
      return loadClusterDBData(request);
   }

   /**
    * This method loads the data for the current cluster database name
    *
    */
   private Map loadClusterDBData(HttpServletRequest request)
   {
      ProvCommonClusterSelectDAO dao = ProvCommonClusterSelectDAO.getInstance();
      Map retMap = dao.getSelectedClusterDBInfo(request, getSelectedClusterDBName());
      setClustersMap((HashMap)retMap.get(KEY_CLUSTER_MAP));
      setClusterHostsMap((HashMap)retMap.get(KEY_HOSTS_MAP));
      setAgentLocMap((HashMap)retMap.get(KEY_AGENT_LOC_MAP));
      setAgentTargetsMap((HashMap)retMap.get(KEY_AGENT_TARGETS_MAP));
      // Loading by cluster database always forces normal mode before the grid is built.
      setIsDeleteClusterMode(false);
      setData();
      
      return retMap;
   }

   /**
    * @return the selectedClusterName
    */
   public String getSelectedClusterName()
   {
      return selectedClusterName;   
   }
   
   /**
    * Sets the selected cluster name
    * 
    * @param cluster
    */
   public void setSelectedClusterName(String cluster)
   {
       selectedClusterName = cluster;
   }

   /**
    * @return the selectedClusterDBName
    */
   public String getSelectedClusterDBName()
   {
      return selectedClusterDBName;
   }
   
   /**
    * Sets the selected cluster database name
    * 
    * @param clusterDB
    */
   public void setSelectedClusterDBName(String clusterDB)
   {
       selectedClusterDBName = clusterDB;
   }

   /**
    * @return the clusterFilesToExclude
    */
   public String getClusterFilesToExclude()
   {
      // The default patterns apply only while the field is empty and the platform is not Windows;
      // once assigned they stay, even if windows is set later.
      if (ProvisioningUtil.isNullOrEmpty(clusterFilesToExclude) && !windows)
         clusterFilesToExclude = "cdata/*,cfgtoollogs/*,inventory/ContentsXML/oraclehomeproperties.xml,dbs/*ASM*,network/admin/*ora";
      return clusterFilesToExclude;
   }

   /**
    * @param clusterFilesToExclude - String comma separated list of patterns
    */
   public void setClusterFilesToExclude(String clusterFilesToExclude)
   {
      this.clusterFilesToExclude = clusterFilesToExclude;
   }

   /**
    * @return the racFilesToExclude
    */
   public String getRacFilesToExclude()
   {
      // Same lazy default as the cluster patterns, here a single "*.log" pattern.
      if (ProvisioningUtil.isNullOrEmpty(racFilesToExclude) && !windows)
         racFilesToExclude = "*.log";
      return racFilesToExclude;
   }

   /**
    * @param racFilesToExclude - String comma separated list of patterns 
    */
   public void setRacFilesToExclude(String racFilesToExclude)
   {
      this.racFilesToExclude = racFilesToExclude;
   }

   
   public boolean isShowFilesToExclude()
   {
      return showFilesToExclude;
   }
   
   public void setShowFilesToExclude(boolean flag)
   {
      showFilesToExclude = flag;
   }
   
   public boolean getIsDeleteClusterMode()
   {
      LOGGER.debug("Returning isDeleteClusterMode: " + isDeleteClusterMode);
      return isDeleteClusterMode;
   }

   public void setIsDeleteClusterMode(boolean isDeleteClusterMode)
   {
      LOGGER.debug("Setting isDeleteClusterMode: " + isDeleteClusterMode);
      this.isDeleteClusterMode = isDeleteClusterMode;
   }
   
   public boolean isDoubleDepth()
   {
      return this.doubleDepth;
   }
   
   public void setDoubleDepth(boolean doubleDepth)
   {
      this.doubleDepth = doubleDepth;
   }
   
   public boolean getNotDeleteClusterMode()
   {
      LOGGER.debug("Returning notDeleteClusterMode: " + !isDeleteClusterMode);
      return !isDeleteClusterMode;
   }

   /**
    * @return the clustersMap
    */
   public Map getClustersMap()
   {
      return clustersMap;
   }

   /**
    * @param clustersMap the clustersMap to set
    */
   public void setClustersMap(Map clustersMap)
   {
      // The argument must be non-null; its entries replace the current content in place.
      this.clustersMap.clear();
      this.clustersMap.putAll(clustersMap);
   }

   /**
    * @return the partialParentTargets
    */
   public List getPartialParentTargets()
   {
      return partialParentTargets;
   }

   /**
    * @param partialParentTargets the partialParentTargets to set
    */
   public void setPartialParentTargets(List partialParentTargets)
   {
      // Stores the caller's list itself, so later changes to that list show up in
      // setDataForDeleteCluster.
      this.partialParentTargets = partialParentTargets;
   }

   public String getSelectedHostPlatform()
   {
      // Platform text of the selected row; populateAdvancedFields uses it to detect Windows.
      if (isDeleteClusterMode || m_hgrid == null)
         return getRowSelectedField(PTFORM_ATTR);
      else
         return (String)m_hgrid.selectValue(null, PTFORM_ATTR);
   }
   
   public String getSelectedHostARUID()
   {
      // Delete mode turns a missing ARU id into "", while normal mode may return null;
      // populateAdvancedFields checks for both.
      if (isDeleteClusterMode || m_hgrid == null) {
         String aruID = getRowSelectedField(ARU_ID_ATTR);
         return aruID == null ? "" : aruID;  
      }else {
         return (String)m_hgrid.selectValue(null, ARU_ID_ATTR);
      }         
   }
   
   public String getSelectedRACVersion()
   {
      if (isDeleteClusterMode || m_hgrid == null)
         return getRowSelectedField(RAC_VER_ATTR);
      else
         return (String)m_hgrid.selectValue(null, RAC_VER_ATTR);
   }
   
   public String getSelectedCRSVersion()
   {
      String crsVersion = "";
      
      DictionaryData crs = getSelectedCRS();
      if(crs != null)
         crsVersion = (String)crs.selectValue(null, CRS_VER_ATTR);
      return crsVersion;
   }

   public String getSelectedASMVersion()
   {
      String asmVersion = ""; 
      DictionaryData asm = getSelectedASM();
      if(asm != null)
         asmVersion = (String)asm.selectValue(null, ASM_VER_ATTR);

      return asmVersion;
   }

   /**
    * @return the isExcludedFilesTableRendered
    */
   public boolean isExcludedFilesTableRendered()
   {
      return isExcludedFilesTableRendered;
   }

   public String getDisplayExcludeFilesTable()
   {
      // Requires both the rendered flag and a non-null exclude bean, returned as "true" or
      // "false".
      boolean isDisplayTrue = isExcludedFilesTableRendered() && getExcludeFilesBean() != null;
      return String.valueOf(isDisplayTrue);
   }

   /**
    * @param displayExcludeFilesTable the value of the isExcludedFilesTableRendered flag to set
    */
   public void setExcludedFilesTableRendered(boolean displayExcludeFilesTable)
   {
      this.isExcludedFilesTableRendered = displayExcludeFilesTable;
   }

   /**
    * @return the excludeBean
    */
   public ProvCommonExcludeFilesBean getExcludeFilesBean()
   {
      return excludeBean;
   }

   /**
    * @param excludeBean the excludeBean to set
    */
   public void setExcludeFilesBean(ProvCommonExcludeFilesBean excludeBean)
   {
      // Setting a bean always switches table rendering on, even when the argument is null.
      this.excludeBean = excludeBean; 
      setExcludedFilesTableRendered(true);
   }
   
   public String getSelectedASMApplicable(){
      return String.valueOf(isSelectedASMApplicable());
   }
   
   public boolean isSelectedASMApplicable(){         
      // True only for a non-blank ASM target name on the selected ASM row.
      return (getSelectedASMTargetName() != null && !getSelectedASMTargetName().trim().equals(""));
   }

   public String getFileExclusionPattern(String oracleHomeType){

      // Returns null when no exclude bean has been set; otherwise it asks the bean for the pattern
      // of the given home type.
      if(getExcludeFilesBean() != null)
         return getExcludeFilesBean().getFileExclusions(oracleHomeType).getExcludeFilesPattern();       
      return null;
   }
   /**
    * @return the popUpURLSelCluster
    */
   public String getStrPopUpURLSelCluster()
   {
      if(doubleDepth)
         return strPopUpURLSelClusterDD;
      else
         return strPopUpURLSelCluster;   
   }   

   /**
    * @param url the url to set
    */
   public void setStrPopUpURLSelCluster(String url)
   {
      this.strPopUpURLSelCluster = url;
   }

   /**
    * @return the popUpURLSelClusterDatabase
    */
   public String getStrPopUpURLSelClusterDatabase()
   {
      if(doubleDepth)
         return strPopUpURLSelClusterDatabaseDD;
      else
         return strPopUpURLSelClusterDatabase;      
   }

   /**
    * @param url the url to set
    */
   public void setStrPopUpURLSelClusterDatabase(String url)
   {
      this.strPopUpURLSelClusterDatabase = url;
   }

   /**
    * @param returnURL the returnURL to set
    */
   public void setReturnURL(String returnURL)
   {
      this.returnURL = returnURL;
   }

   /**
    * @return the returnURL
    */
   public String getReturnURL()
   {
      return returnURL;
   }

   /**
    * @param procGUID the procGUID to set
    */
   public void setProcGUID(String procGUID)
   {
      this.procGUID = procGUID;
   }

   /**
    * @return the procGUID
    */
   public String getProcGUID()
   {
      return procGUID;
   }
   /**
    * @param manualJobOutput the output of the manual entry job to set
    */
   public void setManualJobOutput(String manualJobOutput)
   {
      this.manualJobOutput = manualJobOutput;
   }

   /**
    * @return the output of the manual entry job 
    */
   public String getManualJobOutput()
   {
      return manualJobOutput;
   }
   
   public String getSelectedCRSPlatformID()
   {
      String platformID = null;
      // Platform id of the chosen reference host, looked up in clusterHostsMap; null when that
      // host is not in the map.
      ProvCommonRACHostDataBean hostBean = (ProvCommonRACHostDataBean) clusterHostsMap.get(getRefTgtListSelVal());
      if(hostBean != null)
         platformID = hostBean.getTgtPlatformId();

      return platformID;   
   }

   public void setClusterInfoRetrieved(boolean clusterInfoRetrieved)
   {
      this.clusterInfoRetrieved = clusterInfoRetrieved;
   }

   public boolean isClusterInfoRetrieved(HttpServletRequest request)
   {
      // return if we have already parsed the job output and handled results
      if (clusterInfoRetrieved)
         return true;

      // Non-empty job output marks the info valid before parsing; empty output skips straight to
      // the manual-entry fallback.
      if (!ProvCommonUtil.isNullOrEmpty(manualJobOutput))
      {
         clusterInfoValid = true;
         LOGGER.debug("Output of Cluster Info job: " + manualJobOutput);

         // The host map is derived from the parsed cluster map, and both replace the bean's
         // current maps.
         Map clustersMap = ProvCommonClusterSelectUIUtil.getClustersMap(manualJobOutput);
         Map hostsMap = ProvCommonClusterSelectUIUtil.getClusterHostsMap(clustersMap);
         setClustersMap(clustersMap);
         setClusterHostsMap(hostsMap);

         // force lookup of platform information for targets
         Connection conn = ProvCommonUtil.getConnection(request);
         try
         {
            // Parsed output always produces the delete-cluster layout, using the connection so
            // platform names come from the DAO; the finally block closes the connection even if
            // building the grid throws.
            setDataForDeleteCluster(conn, clustersMap, hostsMap);
         }
         finally
         {
            JDBCUtil.close(conn);
         }

         // The cluster name derived from the parsed map decides below whether the manual-entry
         // details are shown instead.
         setSelectedClusterName(ProvCommonClusterSelectUIUtil.getSelectedClusterName(clustersMap));
      }

      // If the job output didn't yield a cluster name, fall back to the manually entered details
      if(ProvCommonUtil.isNullOrEmpty(manualJobOutput) || ProvCommonUtil.isNullOrEmpty(selectedClusterName))
      {
         // Also reached when the job output was empty, so the page then shows the details the user
         // entered by hand.
         LOGGER.debug("Return from Manual entry job submission, no cluster found, need to display the manual entry details on main page");
         // Based on various initial values displays the selected home
         setFieldsForTargetlessHomeDisplay();
      }

      LOGGER.debug("Manual entry job parsing completed, setting blow away to true.");
      // Both flags are set whatever the outcome, so later calls return true without parsing again.
      forceBlowAway = true;
      clusterInfoRetrieved = true;
      return clusterInfoRetrieved;
   }

   public void setClusterInfoValid(boolean clusterInfoValid)
   {
      this.clusterInfoValid = clusterInfoValid;
   }

   public boolean getClusterInfoValid()
   {
      return clusterInfoValid;
   }

   public void setReadOnly(boolean readOnly)
   {
      this.readOnly = readOnly;
   }

   public boolean isReadOnly()
   {
      return readOnly;
   }
   /**
    * @return the popUpManualEntry
    */
   public String getStrPopUpURLManualEntry()
   {
      if(doubleDepth)
         return strPopUpURLManualEntryDD;
      else
         return strPopUpURLManualEntry;      
   }

   /**
    * @param url the url to set
    */
   public void setStrPopUpURLManualEntry(String url)
   {
      this.strPopUpURLManualEntry = url;
   }

   public String getPlatform()
   {
      return this.platform;
   }

   public void setPlatform(String platformName)
   {
      this.platform = platformName;
   }
   
   public String getAruId()
   {
      return this.aruId;
   }
   
   public void setAruId(String aruIdValue)
   {
      this.aruId = aruIdValue;
   }


   public boolean getTargetSelected()
   {
      // True when either a cluster name or a cluster database name is non-empty.
      return (!ProvisioningUtil.isNullOrEmpty(selectedClusterName) || !ProvisioningUtil.isNullOrEmpty(selectedClusterDBName));
   }

   public String getRefHostChoiceLabel()
   {
      // Delete mode labels the dropdown as a cluster node rather than a reference node;
      // getRefHostChoiceTip follows the same rule.
      String text = null;
      if (isDeleteClusterMode)
         text = m_paRB.getString("LBL_CLUSTER_NODE");
      else
         text = m_paRB.getString("LBL_REF_NODE");
      return text;
   }

   public String getRefHostChoiceTip()
   {
      String text = null;
      if (isDeleteClusterMode)
         text = m_paRB.getString("TIP_CLUSTER_NODE");
      else
         text = m_paRB.getString("TIP_REF_NODE");
      return text;
   }

   public void setManualEntryDisplayed(boolean manualEntryDisplayed)
   {
      this.manualEntryDisplayed = manualEntryDisplayed;
   }

   public boolean isManualEntryDisplayed()
   {
      return manualEntryDisplayed;
   }

   /**
    * @param mepBean the mepBean to set
    */
   public void setMepBean(ManualEntryPopupBean mepBean)
   {
      this.mepBean = mepBean;
   }

   /**
    * @return the mepBean
    */
   public ManualEntryPopupBean getMepBean()
   {
      return mepBean;
   }

   private void setFieldsForTargetlessHomeDisplay()
   {
      // Setting this first makes the OH and target-list accessors read mepBean from now on.
      this.manualEntryDisplayed = true;

      String refHostFromMEP = null;
      List refHost = new ArrayList();

      if(mepBean != null)
         refHostFromMEP = mepBean.getReferenceNodeName(); 
      // Only a non-null reference node from mepBean refreshes the advanced fields; otherwise they
      // keep their previous values.
      if(refHostFromMEP != null)
         refHost.add(refHostFromMEP);

      // Set the hostlist for the advanced field region
      if(!refHost.isEmpty())
         this.populateAdvancedFields(refHost);
   }  

   // returns the list of RAC ORACLEHOMES that this panel deals with
   public List getRACOracleHomes()
   {
      List ohList = new ArrayList();

      // Manual entry returns every comma-separated database home; normal mode returns the selected
      // RAC home; delete mode collects homes from the child rows.
      if(manualEntryDisplayed && mepBean != null){
         String dbHomes = mepBean.getDbOracleHome();
         if(!ProvCommonUtil.isNullOrEmpty(dbHomes)){
            String [] dbHomesArr = dbHomes.split(",");
            ohList = new ArrayList(Arrays.asList(dbHomesArr));
         } else {
            LOGGER.debug("MEP: RAC Oracle homes is Null or Empty, user value not provided");
         }
      } else if(!isDeleteClusterMode){
         ohList.add(getSelectedRACOH());
      } else if(m_hgrid != null) {
         ListDataObjectList racDbsWithAsm = (ListDataObjectList)m_hgrid.selectValue(null, NODES_ATTR);
         if(racDbsWithAsm != null) {
            for (int i = 0; i < racDbsWithAsm.getLength(); i++) {
               DictionaryData dd = (DictionaryData)racDbsWithAsm.getItem(i);
               String tgtName = (String) dd.selectValue(null, RAC_ATTR);
               String oh = (String) dd.selectValue(null, HOME_ATTR);
               // Only child rows with both a RAC target name and a home count, so ASM rows, which
               // lack RAC_ATTR, are skipped.
               if(!ProvCommonUtil.isNullOrEmpty(tgtName) && !ProvCommonUtil.isNullOrEmpty(oh)){
                  ohList.add(oh);
               }
            }   
         }
      }

      return ohList;
   }

   public String getRACTargetNameForOracleHome(String oracleHome)
   {
      if(oracleHome != null){
         // Delegates to the inherited lookup that matches rows on HOME_ATTR and returns their
         // RAC_ATTR; a null home returns null without searching.
         return getColumnValue(HOME_ATTR, oracleHome, RAC_ATTR);
      }
      return null;
   }
   
   public List getRACTargetNameListForOracleHome(String oracleHome)
   {  
      if(oracleHome != null){
         // List form of the same lookup, for a home shared by several RAC targets; a null home
         // returns null.
         return getColumnValues(HOME_ATTR, oracleHome, RAC_ATTR);
      }
      return null;
   }

   public void setForceBlowAway(boolean val) {
      this.forceBlowAway = val;
   }

   public boolean isForceBlowAway() {
      return forceBlowAway;
   }

   public void setWindows(boolean windows)
   {
      this.windows = windows;
   }

   public boolean isWindows()
   {
      return this.windows;
   }

   public void setB112Home(boolean b112OracleHome)
   {
      this.b112Home = b112OracleHome;
   }

   public boolean getB112Home()
   {
      return this.b112Home;
   }
   
   public void setRacDbVersionList(List racDbVersionList){
      this.racDbVersionList = racDbVersionList;
   }
   
   public List getRacDbVersionList(){
      return this.racDbVersionList;
   }
   
   
   public void setClusterGNSConfigured(boolean clusterGNSConfigured){
      this.clusterGNSConfigured = clusterGNSConfigured;
   }
   
   public boolean isClusterGNSConfigured(){
      return this.clusterGNSConfigured;
   }
   
   /**
    * Same value as isClusterGNSConfigured, offered under a get-prefixed name.
    */
   public boolean getClusterGNSConfigured(){    
      return this.clusterGNSConfigured;         
   }
   
   public void setDbPolicyManaged(boolean dbPolicyManaged){
      this.dbPolicyManaged = dbPolicyManaged;
   }
   
   public boolean isDbPolicyManaged(){
      return this.dbPolicyManaged;
   }
   
   public boolean getDbPolicyManaged(){
      return this.dbPolicyManaged;
   }
   
   public void setOracleBaseUserOptionRendered(boolean oracleBaseUserOptionRendered){
      this.oracleBaseUserOptionRendered = oracleBaseUserOptionRendered;
   }
   
   public String getOracleBaseUserOptionRendered(){
      // Returned as the text "true" or "false", not as a boolean.
      return oracleBaseUserOptionRendered ? "true" : "false";         
   }
   
   public FirePartialAction getCheckOracleBaseEnabledClick(){
      LOGGER.info("++++++ get check oracle base enabled click");
      // Partial-page action for the "chkOracleBaseEnabled" event that refreshes the two listed
      // component ids.
      return new FirePartialAction("chkOracleBaseEnabled", true, 
            new String[] { "oracleBaseEnabled", "oracleBaseFields" });
   }
   
   public FirePartialAction getChangeOracleBase(){
      LOGGER.info("++++++ get change oracle base");
      // Partial-page action for the "changeOracleBase" event that refreshes the ASM and RAC Oracle
      // base fields.
      return new FirePartialAction("changeOracleBase", true, 
            new String[] { "asmOracleBase" , "racOracleBase"});
   }
   
   public void setOracleBaseEnabled(boolean oracleBaseEnabled){
      LOGGER.info("++++ ORACLE_BASE :" +oracleBaseEnabled);
      this.oracleBaseEnabled = oracleBaseEnabled;
   }
   
   public boolean getOracleBaseEnabled(){         
      return oracleBaseEnabled;      
   }

   public String getOracleBaseEnabledReview(){         
      // Returns the localized ENABLED or DISABLED label resolved in the constructor.
      return oracleBaseEnabled ? ENABLED : DISABLED;
   }
   
   /**
    * Inverse of getOracleBaseEnabled.
    */
   public boolean getOracleBaseDisabled(){         
      return !oracleBaseEnabled;         
   }
   
   public String getOracleBaseRendered(){
      return oracleBaseEnabled ? "true" : "false";
   }
   
   public void setAsmOracleBase(String asmOracleBase){
      this.asmOracleBase = asmOracleBase;         
   }
   
   public String getAsmOracleBase(){
      return this.asmOracleBase;         
   }

   public void setRacOracleBase(String racOracleBase){
      this.racOracleBase = racOracleBase;         
   }
   public String getRacOracleBase(){
      return this.racOracleBase;         
   }

}
