package oracle.sysman.pp.common.ui.rac.beans;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.DictionaryData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonExcludeFilesBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonHGridBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.rb.ProvCommonRB;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.pp.common.rac.databeans.ProvCommonClusterDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonDBInstanceDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACDatabaseDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.rac.helper.ProvCommonRegClustersHelper;

import org.apache.log4j.Category;

/**
 * Class to render the Cluster selection screen for provisioning functionality.
 * 
 * The HGRID shows the RAC databases with their CRS and ASM as children, or,
 * in delete cluster mode, the clusters with their RAC databases and ASM as
 * children.
 * 
 */

public class ProvCommonRegClustersSegBean extends ProvCommonHGridBean
{
    /**
     * Attribute name to get the hosts string from the dictionary data.
     */
    public final static String HOSTS_ATTR              = "HOSTS_ATTR";

    /**
     * Attribute name to get the Cluster home from the dictionary data.
     * 
     */
    public final static String HOME_ATTR               = "HOME_ATTR";

    /**
     * Attribute name to get the Oracle home name from the dictionary data.
     * 
     */
    public final static String HOME_NAME_ATTR          = "HOME_NAME_ATTR";

    /**
     * Attribute name to get the platform info from the dictionary data.
     * 
     */
    public final static String PTFORM_ATTR             = "PTFORM_ATTR";

    /**
     * Attribute name to get the ARU Id of the selected platform.
     * 
     */
    public final static String ARU_ID_ATTR             = "ARU_ID_ATTR";
    
    /**
     * Attribute name to get the platform ID attr
     * 
     */
    public final static String PLATID_ATTR            = "PLATID_ATTR";

    /**
     * Attribute name to get the product info from the dictionary data.
     * 
     */
    public final static String PDT_ATTR                = "PDT_ATTR";
    
    /**
     * Attribute name to get the RAC attribute info from the dictionary data.
     * 
     */
    public final static String RAC_ATTR               = "RAC_ATTR";
    
    /**
     * Attribute name to get the SID attribute info from the dictionary data.
     * 
     */
    public final static String SID_ATTR               = "SID_ATTR";

    /**
     * Attribute name to get the CRS attribute info from the dictionary data.
     * 
     */
    public final static String CRS_ATTR               = "CRS_ATTR";
    
    /**
     * Attribute name to get the ASM attribute info from the dictionary data.
     * 
     */
    public final static String ASM_ATTR               = "ASM_ATTR";
    
    /**
     * Attribute name to get the CRS Version attr
     * 
     */
    
    public final static String CRS_VER_ATTR           = "CRS_VER_ATTR"; 
    
    /**
     * Attribute name to get the RAC version Info from the dictionary data.
     * 
     */
    
    public final static String RAC_VER_ATTR           = "RAC_VER_ATTR";  
    
    /**
     * Attribute name to get the ASM version Info from the dictionary data.
     * 
     */
    
    public final static String ASM_VER_ATTR           = "ASM_VER_ATTR"; 
    
    /**
     * String constant specifying the partial event fired from HGRID rows.
     */
    public final static String EVENT_CHANGE_CLUSTER_SELECTION    = "changeClusterSel_";

    /**
     * Attribute name to get the ref target type
     * 
     */
    public final static String REF_TGT_TYPE_TEXT    = "REF_TGT_TYPE_TEXT";

    /**
     * Attribute name to get the ref target type val
     * 
     */
    public final static String REF_TGT_TYPE_VAL    = "REF_TGT_TYPE_VAL";

    /*
     * Specify the supported version of CRS, All the CRS which you want be
     * displayed must be higher than the lowCrsSupVer and lower than the
     * higCrsSupVer
     */
    private String higCrsSupVer = "99.99.99.99.99";
    /**
     * The defaults give an inclusive range used by isCRSVersionSupportable; both can be changed
     * through the filterCrsWithVersion setters.
     */
    private String lowCrsSupVer = "10.2.0.1.0";
    
    /*
     * Enabled , Disabled String
     */
    private String ENABLED;
    
    private String DISABLED;
    /**
     * Holds the state of the Advanced toggle area on the screen
     */
    private String advancedHeaderDisclosed     = "false";

    private ListDataObjectList refTgtList;

	private String refTgtListSelVal;

	private String refTgtWorkDir;

    private String asmOracleBase;

    private String racOracleBase;

    private boolean oracleBaseEnabled = false;

    private boolean oracleBaseUserOptionRendered = false;

    private ListDataObjectList searchList;

    private String searchListSelVal;

    private String searchItemVal;
    /**
     * Holds the data to be displayed on this page
     */

    private Map                clustersMap             = new HashMap();

    /**
     * Holds the Cluster to Agent Location Map
     */
    private Map agentLocMap = new HashMap();


    /**
     * Holds the Cluster to Agent Targets Map
     */
    private Map agentTargetsMap = new HashMap();


    private Map clusterHostsMap = new HashMap();

    private List partialParentTargets = new ArrayList();
    
    private List racDbVersionList = new ArrayList();

    private String refPopListSourceAsCRS;
    
    /**
     * Flag to determine whether the "Exclude File Editing tab on Advanced section of cluster selection screen 
     * should be rendered"
     */
    private boolean isExcludedFilesTableRendered = false;
    

    /**
     *  Flag to determine whether the Provisioning wizard is being used for removal of clusters
     */
    private boolean isDeleteClusterMode = false;

    /**
     * Reference to the ExcludeFiles Bean which is responsible for storing the "Extra Options" data.
     */
    private ProvCommonExcludeFilesBean excludeBean = null;

    public static final String   SEARCH_TYPE_TEXT = "SEARCH_TYPE_TEXT";
    
    public static final String   SEARCH_TYPE_VAL = "SEARCH_TYPE_VAL";
    
    public static final String   SEARCH_OPTION_HOST    = "HOST";
    
    public static final String   SEARCH_OPTION_DB      = "DB";
    
    public static final String   SEARCH_OPTION_OH      = "OH";
    
    public static final String   SEARCH_OPTION_OH_NAME = "OH_NAME";
    
    public static final String   SEARCH_OPTION_PTFORM  = "PTFORM";

    public static final String   SEARCH_OPTION_CRS     = "CRS";

    private final static Category LOGGER =
        Category.getInstance(ProvCommonRegClustersSegBean.class);
    private boolean clusterGNSConfigured = false;
    private boolean dbPolicyManaged = false;
  	private boolean b112Home = false;

    /**
     * Bean constructor
     */
    public ProvCommonRegClustersSegBean(HttpServletRequest aServletRequest)
    {
        super(aServletRequest);
        // The labels are resolved once per request-scoped bean and returned by
        // getOracleBaseEnabledReview.
        ENABLED = ProvCommonUtil.getResourceString(aServletRequest,ProvCommonRB.class,"ENABLED");
        DISABLED = ProvCommonUtil.getResourceString(aServletRequest , ProvCommonRB.class , "DISABLED");
    }
    
    public void setRefPopListSourceAsCRS(String crsAsSource)
    {
        refPopListSourceAsCRS = crsAsSource;
    }
    
    public String getRefPopListSourceAsCRS()
    {
        return refPopListSourceAsCRS;
    }

    public void setData()
    {
        //Check if the Map is null or not
        if ((getClustersMap() == null) || (getClustersMap().isEmpty()))
        {
            return;
        }

        //Check if the Map is null or not
        if ((getClusterHostsMap() == null) || (getClusterHostsMap().isEmpty()))
        {
            return;
        }       
        // The mode flag picks which tree is built: databases first, or clusters first for cluster
        // deletion.
        if (!isDeleteClusterMode)
        {
            setData(getClustersMap() , getClusterHostsMap());
        }
        else
        {
            setDataForDeleteCluster(getClustersMap() , getClusterHostsMap());
        }
    }

    /**
     * This method is used populate the CRS and filter out the CRS which needs to be displayed
     * based on the supported versions.
     * @param deletemode
     */
    public void setData(boolean deletemode)
    {
       // The mode flag is stored for later getters such as getSelectedCRS and
       // setRegClustersAltText. The search list is then rebuilt with the CRS option first.
       isDeleteClusterMode = deletemode;
       setDataForDeleteCluster(getClustersMap() , getClusterHostsMap());
       //Re-initialize the searchbox
       reinitializeSearchList();
    }

    /**
     * Method to set the ALT text of HGRID , based on the mode.
     */
    public void setRegClustersAltText(HttpServletRequest aServletRequest)
    {
        String altText= m_paRB.getString("CLUSTER_IDENTIFICATION_HGRID_ALT_TEXT") ;
        if (isDeleteClusterMode)
           altText = m_paRB.getString("CLUSTER_IDENTIFICATION_HGRID_ALT_TEXT_CRS") ;
        aServletRequest.setAttribute("regClustersAltText", altText) ;
    }

    /**
     * Compare the two CRS line format version number.
     * @param psVersion1
     * @param psVersion2
     * @return -1 if psVersion1 is older than psVersion2 ; 1 if psVersion1 is newer than psVersion2 ; 0 if they are equal.
     * @throws IllegalArgumentException if any argument is null or not a version number.
     */
    private int compareCRSVersion(String psVersion1, String psVersion2) throws IllegalArgumentException
    {
        // The version must start with a digit and hold only digits and dots after that. For
        // example, "10.2.0" passes and "v10.2" fails. Failing values throw
        // IllegalArgumentException here before OiiiVersion ever sees them.
        String regx = "[0-9]+[\\.0-9]*"; 
        if (psVersion1 == null ||
                psVersion2 == null ||
                !psVersion1.matches(regx) ||
                !psVersion2.matches(regx))
        {
          throw new IllegalArgumentException("Illegal arguments for method compareCRSVersion: " +
                                             "version1->" + psVersion1 + " , version2->"+psVersion2);
        }       
        OiiiVersion ver1 = new OiiiVersion(psVersion1);
        OiiiVersion ver2 = new OiiiVersion(psVersion2);
        // The result depends only on laterThan in each direction. Versions where neither is later
        // than the other compare as 0, which the callers treat as inside the range.
        if (ver2.laterThan(ver1)) return -1;
        if (ver1.laterThan(ver2)) return 1;
        return 0;
    }

    /**
     * Check if the CRS version is within the supported range.
     * @param crsBean
     * @return true if it is supported , otherwise false .
     */
    private boolean isCRSVersionSupportable(ProvCommonClusterDataBean crsBean)
    {
        boolean supportable = false;
        if (crsBean != null)
        {
            String crsVer = crsBean.getVersion();
            try
            {
                // Both bounds are inclusive. With the defaults, a CRS at 11.2.0.1.0 gives -1 for
                // low-vs-crs and -1 for crs-vs-high, so it is shown. A CRS at 10.1.0.5.0 gives 1
                // for low-vs-crs, so it is filtered out.
                if (compareCRSVersion(lowCrsSupVer, crsVer) <= 0 &&
                        compareCRSVersion(crsVer, higCrsSupVer) <= 0)
                    supportable = true;
            }
            catch (IllegalArgumentException iae)
            {
                LOGGER.error("IllegalArgumentException in method isCRSVersionSupportable:"+ iae.getMessage());
            }
            // When the range check fails or throws, the version is tested again. A value that is
            // missing or does not look like a version number is not rejected here.
            if (!supportable)
            {
                String regx = "[0-9]+[\\.0-9]*"; // check for a CRS version that is not a version number
                if (crsVer == null ||
                        !crsVer.matches(regx) ||
                        crsVer.matches("0+"))
                {
                    // A CRS whose version is null or not numeric counts as supported. A null bean
                    // always stays unsupported, so a null cluster is never shown.
                    supportable = true; // CRS of unknown version is treated as supported
                }
            }
        }
       return supportable;
    }

    /**
     * Set the data into the HGRID from cluster Map and Host Map
     * @param clusterMap
     * @param hostsMap
     */
    public void setData(Map clusterMap, Map hostsMap)
    {
        LOGGER.debug(" Cluster MAP: " + clusterMap);
        LOGGER.debug(" Hosts MAP: " + hostsMap);
        
        DictionaryData root = null;

        // crsRoot and crsList are built but never attached to m_hgrid.
        DictionaryData crsRoot= new DictionaryData();
        ListDataObjectList crsList= new ListDataObjectList();

        FirePartialAction fpa = null;
        
        ListDataObjectList racClusters = null;
        ProvCommonRACDatabaseDataBean racDB = null;
        
        ProvCommonClusterDataBean clusterBean = null;
        ProvCommonRACHostDataBean hostBean = null;
        
        ProvCommonRegClustersHelper helper = ProvCommonRegClustersHelper.getInstance();
        
        LOGGER.debug(" getSearchListSelVal(): " + getSearchListSelVal());
        LOGGER.debug(" getSearchItemVal(): " + getSearchItemVal());
        // The search type and search text narrow the databases returned. When both are unset, the
        // helper's own default applies.
        List clusterDBList = helper.getRACDatabases(clusterMap, hostsMap, getSearchListSelVal(), getSearchItemVal(), getRacDbVersionList());
        
        LOGGER.debug(" Cluster DB List: " + clusterDBList);

        //Start with the RAC and leaf, then do the upward
        if(!clusterDBList.isEmpty())
        {
            LOGGER.debug(" Cluster DB List is not NULL");
            root = new DictionaryData();
            racClusters =  new ListDataObjectList();
            root.put(TEXT_ATTR,
                    m_paRB.getString("CLUSTER_IDENTIFICATION_HGRID_AVAILABLE_DB"));
            root.put("expandable", "expanded");
            root.put(NODES_ATTR, racClusters);
            // The root row is hidden and never selectable. Only RAC rows have a radio button and
            // are rendered; child rows carry data for the selection getters.
            root.put("IS_RENDERED", "false");
            root.put("IS_DISABLED", "false");
            root.put("IS_SELECTED", "false");
        }

        LOGGER.debug(" Cluster DB List size(): " + clusterDBList.size());
        // Iterate over the Cluster DB list and pick up each cluster to build the 
        // the tree hierarchy.
        for(int i = 0; i < clusterDBList.size(); i++ )
        {
            racDB = (ProvCommonRACDatabaseDataBean)clusterDBList.get(i);
            LOGGER.debug(" Cluster DB Bean (" + i + ") : " +  racDB);
            if (racDB != null)
            {
               String racDBTarget = racDB.getRacTargetName();
               LOGGER.debug(" RAC DB Target name: " + racDBTarget);

               // Display all the members of the rac target on single line separated by commas
               String targets = OiixFunctionOps.implodeList((String[])
                                           racDB.getMemberNodes().toArray(new String[0]),
                                           ", ");
               String racOH = racDB.getOracleHome();
               String racOHName = racDB.getOracleHomeName();
               String ptform = racDB.getPlatForm();	
               String aruId = racDB.getPlatForm();
               String version = racDB.getRacDBVersion();
               String sid  = racDB.getRacDBSID();
               String number = String.valueOf(racDB.getDbInstances().size());

                String osSummary = null;
                clusterBean = helper.getClusterHavingRACTarget(clusterMap, racDB.getRacTargetName());

                LOGGER.debug(" Cluster bean containing RAC database: " + clusterBean);
                 if( isCRSVersionSupportable(clusterBean))
                 {

                   if( clusterBean != null && clusterBean.getMemberNodes()!= null && clusterBean.getMemberNodes().size() > 0 )
                   {
                       // The first member node of the cluster stands in for every host when
                       // looking up the OS summary.
                       hostBean = (ProvCommonRACHostDataBean)hostsMap.get(clusterBean.getMemberNodes().get(0));
                       if (hostBean != null)
                       {
                           osSummary = hostBean.getTgtVersion();
                           LOGGER.debug(" Host OS Summary: " + osSummary);                           
                       }
                    }
                    // A non-empty OS summary from the host replaces the platform reported by the
                    // database. The CRS and ASM children inherit the same value.
                    ptform = (osSummary != null) && (!osSummary.equals("")) ? osSummary :
                            ptform ;
                    
                    racDB.setOsSummary(osSummary);
  

                   LOGGER.debug(" Adding DD for RAC: " + racDBTarget);
                   DictionaryData rac = new DictionaryData();

                   ListDataObjectList units=new ListDataObjectList();
                   rac.put(NODES_ATTR,units);

                   rac.put(TEXT_ATTR, racDBTarget + " (" + number + ")");
                   rac.put(RAC_ATTR, racDBTarget);
                   rac.put("expandable", "collapsed");
                   rac.put(HOSTS_ATTR, targets);
                   rac.put(HOME_ATTR,  racOH);
                   rac.put(HOME_NAME_ATTR,  (racOHName == null ? "" : racOHName));
                   rac.put(PTFORM_ATTR,  (ptform == null ? "" : ptform));
                   // In this tree a missing ARU id becomes "0", while the delete-cluster tree
                   // stores "". populateAdvancedFields only treats all-digit values as ARU ids.
                   rac.put(ARU_ID_ATTR,  (aruId == null ? "0" : aruId));  
                   rac.put(SID_ATTR, sid);
                   rac.put(PDT_ATTR, "Oracle Database " + version);
                   rac.put(RAC_VER_ATTR,  (version != null ? version : ""));
                   rac.put("IS_RENDERED", "true");
                   rac.put("IS_DISABLED", "false");
                   rac.put("IS_SELECTED", "true");
                   // Every row click refreshes the grid and the advanced area, plus any parent
                   // regions set through setPartialParentTargets.
                   List partialTgts = new ArrayList(Arrays.asList(new String[]{"regClustersHGrid" ,
                                                                               "regClustersAdvanced"}));
                   if (!getPartialParentTargets().isEmpty()) 
                   {
                       partialTgts.addAll(getPartialParentTargets());      
                   }
                   // The event name carries the row's target name, so each row fires a distinct
                   // partial event.
                   fpa = 
                           new FirePartialAction(EVENT_CHANGE_CLUSTER_SELECTION + racDBTarget , true ,
                                                 (String[])partialTgts.toArray(new String[0]));
                   rac.put("ON_CLICK_RADIO",fpa);
                   racClusters.addItem(rac);

                   // Add the Corresponding clusterware target to the above RAC Target
                   if( clusterBean != null )
                   {
                       String clusterName = clusterBean.getClusterName();
                       LOGGER.debug(" Adding DD for Cluster: " + clusterName);
                       String numberofTgts= String.valueOf(clusterBean.getMemberNodes().size());
                       String clusterOH = clusterBean.getOracleHome();
                       String clusterOHName = clusterBean.getOracleHomeName();
                       String versionCRS = clusterBean.getVersion();

                       String tgtsCRS = OiixFunctionOps.implodeList((String[])
                               clusterBean.getMemberNodes().toArray(new String[0]),
                                                 ", ");

                       DictionaryData crs = new DictionaryData();
                       crs.put(TEXT_ATTR, clusterName + " (" + numberofTgts + ")");
                       crs.put(CRS_ATTR, clusterName);
                       crs.put("expandable", "no");
                       crs.put(HOSTS_ATTR, tgtsCRS);
                       crs.put(HOME_ATTR,  clusterOH);
                       crs.put(HOME_NAME_ATTR,  (clusterOHName == null ? "" : clusterOHName));                   
                       crs.put(PTFORM_ATTR,  (ptform == null ? "" : ptform));
                       crs.put(PDT_ATTR, "Oracle Clusterware " + versionCRS);
                       crs.put(CRS_VER_ATTR,  (versionCRS != null ? versionCRS : ""));
                       crs.put("IS_RENDERED", "false");
                       crs.put("IS_DISABLED", "false");
                       crs.put("IS_SELECTED", "false");

                       units.addItem(crs);

                   }
                   // The ASM node uses the ASM target of the first DB instance only. Its label
                   // count is the number of RAC instances, not the number of ASM instances.
                   if(racDB.isOnASM())
                   {
                       ProvCommonDBInstanceDataBean instance = racDB.getFirstDBInstance();
                       String asmTarget = instance.getAsmTargetName();
                       String asmOH =instance.getAsmOracleHome();
                       String asmOHName = instance.getAsmOracleHomeName();

                       DictionaryData asm = new DictionaryData();
                       asm.put(TEXT_ATTR, asmTarget + " (" + number + " )");
                       asm.put(ASM_ATTR, asmTarget);
                       asm.put("expandable", "no");
                       asm.put(HOSTS_ATTR, targets);
                       asm.put(HOME_ATTR,  asmOH);
                       asm.put(PTFORM_ATTR,  (ptform == null ? "" : ptform));
                       asm.put(HOME_NAME_ATTR,  (asmOHName == null ? "" : asmOHName));
                       asm.put(PDT_ATTR, "Oracle ASM " + version);
                       asm.put(ASM_VER_ATTR,  (version != null ? version : ""));
                       asm.put("IS_RENDERED", "false");
                       asm.put("IS_DISABLED", "false");
                       asm.put("IS_SELECTED", "false");
                       units.addItem(asm);
                   }
                }
            }
        }

        crsRoot.put(TEXT_ATTR,
                m_paRB.getString("CLUSTER_IDENTIFICATION_HGRID_AVAILABLE_DB"));
        crsRoot.put("expandable", "expanded");
        crsRoot.put(NODES_ATTR, crsList);
        crsRoot.put("IS_RENDERED", "false");
        crsRoot.put("IS_DISABLED", "false");
        crsRoot.put("IS_SELECTED", "false");

        // m_hgrid is replaced even when root is null. An empty result therefore clears the grid,
        // and getAdvancedHeaderRendered then returns "false".
        m_hgrid = root;

        // If the root is updated, then sort it, display and 
        // populate the advanced fields with data
        if(root != null)
        {
            // Sorting comes first, then row 1 is selected, then the advanced fields are filled.
            // populateAdvancedFields reads the selected row's PTFORM, ARU id and hosts, so it must
            // run after updateRowSelections.
            sort(0,true);
            updateRowSelections(1);
            populateAdvancedFields();
        }
    }
    
    /**
     * Method  To present the CRS hierarchy in cluster selection screen, for Provisioning 
     * "Delete Cluster" option.
     * 
     * @param clusterMap
     * @param hostsMap
     */
    public void setDataForDeleteCluster(Map clusterMap, Map hostsMap)
    {
       LOGGER.info("ProvCommonRegClustersSegBean.setDataForDeleteCluster : Method Entry");
        
       FirePartialAction fpa = null;
       
       DictionaryData root = null;        
       ProvCommonRegClustersHelper helper = ProvCommonRegClustersHelper.getInstance();
       ListDataObjectList racClusters = null;
       ProvCommonRACDatabaseDataBean racDB = null;
       ProvCommonClusterDataBean clusterBean = null;
       ProvCommonRACHostDataBean hostBean = null;
       
       //getSearch item value
       List clusterList  = helper.getClusters(clusterMap, getSearchListSelVal(), getSearchItemVal());

       //Start with the CRS displaying them in HGRID, Do not display the nested 
       // levels until a cluster is selected.
       if(!clusterList.isEmpty())
        {
           root = new DictionaryData();
           racClusters =  new ListDataObjectList();
           root.put(TEXT_ATTR,
                   m_paRB.getString("CLUSTER_IDENTIFICATION_HGRID_AVAILABLE_CRS"));
           root.put("expandable", "expanded");
           root.put(NODES_ATTR, racClusters);
           root.put("IS_RENDERED", "false");
           root.put("IS_DISABLED", "false");
           root.put("IS_SELECTED", "false");
        }

       for(int i = 0; i < clusterList.size(); i++ )
       {
           clusterBean = (ProvCommonClusterDataBean)clusterList.get(i);
           if (isCRSVersionSupportable(clusterBean))
           {
               String clusterName = clusterBean.getClusterName();
               String numberofTgts= String.valueOf(clusterBean.getMemberNodes().size());
               String clusterOH = clusterBean.getOracleHome();
               String clusterOHName = clusterBean.getOracleHomeName();
               String versionCRS = clusterBean.getVersion();

               String tgtsCRS = OiixFunctionOps.implodeList((String[])
                               clusterBean.getMemberNodes().toArray(new String[0]),
                                                 ", ");
               String crsptform = null;
               String crsAruId = clusterBean.getPlatForm();
               

               // The OS summary is stored on the cluster bean and preferred over the cluster's own
               // platform when it is non-empty.
               if(clusterBean != null )
               {
                   crsptform = clusterBean.getPlatForm();
                   hostBean = (ProvCommonRACHostDataBean)hostsMap.get(clusterBean.getMemberNodes().get(0));
                    if (hostBean != null)
                    {
                       String osSummary = hostBean.getTgtVersion();
                       
                       clusterBean.setOsSummary(osSummary);
                       crsptform = (osSummary != null) && (!osSummary.equals("")) ? osSummary :
                            crsptform;
                    }
                }

               DictionaryData crs = new DictionaryData();
               ListDataObjectList units=new ListDataObjectList();
               
               crs.put(TEXT_ATTR, clusterName + " (" + numberofTgts + ")");
               crs.put(CRS_ATTR, clusterName);
               crs.put("expandable", "collapsed");
               crs.put(HOSTS_ATTR, tgtsCRS);
               crs.put(HOME_ATTR,  clusterOH);
               crs.put(HOME_NAME_ATTR,  (clusterOHName == null ? "" : clusterOHName));                   
               crs.put(PTFORM_ATTR,  (crsptform == null ? "" : crsptform));
               crs.put(ARU_ID_ATTR,  (crsAruId == null ? "" : crsAruId));
               crs.put(PDT_ATTR, "Oracle Clusterware " + versionCRS);
               crs.put(CRS_VER_ATTR,  (versionCRS != null ? versionCRS : ""));
               crs.put("IS_RENDERED", "true");
               crs.put("IS_DISABLED", "false");
               crs.put("IS_SELECTED", "true");
               // Children stay collapsed until the cluster row is expanded, but they are built
               // here in full.
               crs.put(NODES_ATTR, units);
               List partialTgts = new ArrayList(Arrays.asList(new String[]{"regClustersHGrid" ,
                                                                           "regClustersAdvanced"}));
               if (!getPartialParentTargets().isEmpty()) 
               {
                   partialTgts.addAll(getPartialParentTargets());
               }
               fpa = 
                  new FirePartialAction(EVENT_CHANGE_CLUSTER_SELECTION + clusterName, true ,
                                                 (String[])partialTgts.toArray(new String[0]));
               crs.put("ON_CLICK_RADIO",fpa);
               racClusters.addItem(crs);
                             
               List racDBListForCluster = helper.getRACDBsForCluster(clusterMap , clusterName);
               if(null != racDBListForCluster)
               {
                   // One ASM node is kept for each target, home and home name triple. A second
                   // database on the same ASM only logs a debug line.
                   Vector asmList = new Vector();
                   for (int j=0 ; j < racDBListForCluster.size() ; j++)
                   {
                       racDB = (ProvCommonRACDatabaseDataBean)racDBListForCluster.get(j);
                       if (racDB != null)
                       {
                           String racDBTarget = racDB.getRacTargetName();
                             String targets = OiixFunctionOps.implodeList((String[])
                                           racDB.getMemberNodes().toArray(new String[0]),
                                           ", ");
                           String racOH = racDB.getOracleHome();
                           String racOHName = racDB.getOracleHomeName();
                           String ptform = racDB.getPlatForm();	
                           String aruId = racDB.getPlatForm();
                           String version = racDB.getRacDBVersion();
                           String sid  = racDB.getRacDBSID();
                           String number = String.valueOf(racDB.getDbInstances().size());                               
                           String osSummary = null;
                                                              
                           if( clusterBean != null )
                            {
                              hostBean = (ProvCommonRACHostDataBean)hostsMap.get(clusterBean.getMemberNodes().get(0));
                              if(hostBean != null)
                              {
                                  osSummary = hostBean.getTgtVersion();
                              }
                            }          
                             // The OS summary of the cluster's first host replaces each database's
                             // platform when it is non-empty.
                             ptform = (osSummary != null) && (!osSummary.equals("")) ? osSummary :
                                     ptform ;                  
                             racDB.setOsSummary(osSummary);
                           
                            // Attach the children RAC databases to the leaf level        
                            DictionaryData rac = new DictionaryData();
                            rac.put(TEXT_ATTR, racDBTarget + " (" + number + ")");
                            rac.put(RAC_ATTR, racDBTarget);
                            rac.put("expandable", "no");
                            rac.put(HOSTS_ATTR, targets);
                            rac.put(HOME_ATTR,  racOH);
                            rac.put(HOME_NAME_ATTR,  (racOHName == null ? "" : racOHName));
                            rac.put(PTFORM_ATTR,  (ptform == null ? "" : ptform));
                            rac.put(ARU_ID_ATTR,  (aruId == null ? "0" : aruId));  
                            rac.put(SID_ATTR, sid);
                            rac.put(PDT_ATTR, "Oracle Database " + version);
                            rac.put(RAC_VER_ATTR,  (version != null ? version : ""));
                            rac.put("IS_RENDERED", "false");
                            rac.put("IS_DISABLED", "false");
                            rac.put("IS_SELECTED", "false");
                            units.addItem(rac);
                               
                            //Add the corresponding ASM to the list of RAC Databases
                            if(racDB.isOnASM())
                            {
                                ProvCommonDBInstanceDataBean instance = racDB.getFirstDBInstance();
                                String asmTarget = instance.getAsmTargetName();
                                String asmOH =instance.getAsmOracleHome();
                                String asmOHName = instance.getAsmOracleHomeName();                                
                                // The key joins fields with ":", so the values themselves must not
                                // create accidental matches.
                                String asmListEntry = asmTarget + ":" +  asmOH + ":" + asmOHName ;

                                if(asmList.contains(asmListEntry))
                                    LOGGER.debug("Already added entry for ASM Tgt : " + asmTarget);
                                else
                                {
                                    DictionaryData asm = new DictionaryData();
                                    asm.put(TEXT_ATTR, asmTarget + " (" + number + " )");
                                    asm.put(ASM_ATTR, asmTarget);
                                    asm.put("expandable", "no");
                                    asm.put(HOSTS_ATTR, targets);
                                    asm.put(HOME_ATTR,  asmOH);
                                    asm.put(PTFORM_ATTR,  (ptform == null ? "" : ptform));
                                    asm.put(HOME_NAME_ATTR,  (asmOHName == null ? "" : asmOHName));
                                    asm.put(PDT_ATTR, "Oracle ASM " + version);
                                    asm.put(ASM_VER_ATTR,  (version != null ? version : ""));
                                    asm.put("IS_RENDERED", "false");
                                    asm.put("IS_DISABLED", "false");
                                    asm.put("IS_SELECTED", "false");
                                    units.addItem(asm);
                                    asmList.add(asmListEntry);
                                }
                           }
                       }
                   }
               }
           }
       }
       m_hgrid = root;

       if(root != null)
       {
           sort(0,true);
           updateRowSelections(1);
           populateAdvancedFields();
       }
       LOGGER.info("ProvCommonRegClustersSegBean.setDataForDeleteCluster : Method Exit");
    }


    /**
     * Populate the advanced fields based on the selection
     */
    public void populateAdvancedFields()
    {
       // Only a case-insensitive "TRUE" takes the reference hosts from the CRS row; any other
       // value, including null, uses the RAC row's hosts.
       String source = getRefPopListSourceAsCRS();
       List hostList = null;
       if (source != null && "TRUE".equalsIgnoreCase(source))
           hostList = getSelectedCRSTargetList();
       else
           hostList = getSelectedRACTargetList();
       populateAdvancedFields(hostList);
    }

    /**
     * Populate the advanced fields based on the selection
     * @param hostList the host list which are to be added in the selection list.
     */
    public void populateAdvancedFields(List hostList)
    {
        LOGGER.info("RegisteredClustersBean.populateAdvancedFieldsForRACHosts : Method Entry");

        DictionaryData aData = null;
        // The reference list is rebuilt on every call, and the first host becomes the selected
        // reference target again.
        refTgtList =  new ListDataObjectList();

        String osSummary = getRowSelectedField(PTFORM_ATTR);
		String aruId = getSelectedHostARUID();
		String workDirDefault = "/tmp";
        LOGGER.debug("Selected RAC target Platform is = " + osSummary);
        if ( hostList != null && !hostList.isEmpty() )
        {
            for (int i=0 ;i < hostList.size(); i++)
            {
                String tgt = (String)hostList.get(i);
                aData = new DictionaryData();
                aData.put(REF_TGT_TYPE_TEXT,  tgt);
                aData.put(REF_TGT_TYPE_VAL,  tgt );
                refTgtList.addItem(aData);
                LOGGER.debug("Added as a choice : " + tgt);
                // The first host is the default reference target. An empty host list leaves the
                // previous selection in place even though the list is now empty.
                if ( i==0 )
                    setRefTgtListSelVal(tgt);
            }
        }
		// The Windows default applies when the ARU id is numeric and OiixPlatform puts it in group
		// -3, or when the OS summary contains "windows" in any case.
		if( (aruId != null && aruId.matches("[0-9]+") && OiixPlatform.isPlatInGroup(-3, Integer.parseInt(aruId))) ||
			( (osSummary != null) && (osSummary.toLowerCase().indexOf("windows") != -1) ) )
		{
	        workDirDefault = "C:\\temp";
		}
		
		// The default work directory is only filled when none is set, so a value the user entered
		// survives repopulation.
		if (getRefTgtWorkDir() == null || getRefTgtWorkDir().equals(""))
		{
			setRefTgtWorkDir(workDirDefault);
		}

        LOGGER.info("RegisteredClustersBean.populateAdvancedFields : Method Exit");
    }

    /**
	 * @param refTgtList the refTgtList to set
	 */
	public void setRefTgtList(ListDataObjectList refTgtList)
	{
		this.refTgtList = refTgtList;
	}

	/**
	 * @return the refTgtList
	 */
	public ListDataObjectList getRefTgtList()
	{
		return refTgtList;
	}


	/**
	 * @param refTgtListSelVal the refTgtListSelVal to set
	 */
	public void setRefTgtListSelVal(String refTgtListSelVal)
	{
		this.refTgtListSelVal = refTgtListSelVal;
	}

	/**
	 * @return the refTgtListSelVal
	 */
	public String getRefTgtListSelVal()
	{
		return refTgtListSelVal;
	}
	

    /**
     *  @param String refTgtWorkDir
     */
	public void setRefTgtWorkDir(String refTgtWorkDir)
	{
		this.refTgtWorkDir = refTgtWorkDir;
	}

	/**
	 * @return
	 */
	public String getRefTgtWorkDir()
	{
		return refTgtWorkDir;
	}


  /**
   * @param b112OracleHome
   */
  public void setB112Home(boolean b112OracleHome)
  {
      b112Home = b112OracleHome;
      
  }
  
  /**
   * @return the b112Home
   */
  public boolean getB112Home()
  {
      return b112Home;
  }
  
   /**
     * 
     * @param clusterGNSConfigured
     */
    public void setClusterGNSConfigured(boolean clusterGNSConfigured)
    {       
      this.clusterGNSConfigured = clusterGNSConfigured;
    }
    
    /**
     * @return
     */
    public boolean getClusterGNSConfigured()
    {
        return clusterGNSConfigured;
    }
    
    
   /**
     * @param dbPolicyManaged
     */
    public void setDbPolicyManaged( boolean dbPolicyManaged)
    {
    	LOGGER.info( "+++++ bPolicyManagedDB "+ dbPolicyManaged );
      this.dbPolicyManaged = dbPolicyManaged;
    }
    
    /**
     * @return
     */
    public boolean getDbPolicyManaged()
    {
        return dbPolicyManaged;
    }
    

    /**
     * @param String asmOracleBase
     */
	public void setAsmOracleBase(String asmOracleBase)
	{
		this.asmOracleBase = asmOracleBase;
	}

	/**
	 * @return 
	 */
	public String getAsmOracleBase()
	{
		return asmOracleBase;
	}
	

    /**
     * @param String racOracleBase
     */
	public void setRacOracleBase(String racOracleBase)
	{
		this.racOracleBase = racOracleBase;
	}

	/**
	 * @return 
	 */
	public String getRacOracleBase()
	{
		return racOracleBase;
	}



    /**
     * @param ORACLE_BASE Enabled
     */
    public void setOracleBaseEnabled(boolean oracleBaseEnabled)
    {
       LOGGER.info("++++ ORACLE_BASE :" + oracleBaseEnabled);
       this.oracleBaseEnabled = oracleBaseEnabled;
    }

    /**
     * @return 
     */
    public boolean getOracleBaseEnabled()
    {
        return oracleBaseEnabled;
    }
    
    /**
     * For selection screen
     * @return
     */
    public String getOracleBaseEnabledReview()
    {
        // Returns the localized label from the constructor instead of a boolean.
        return oracleBaseEnabled ? ENABLED : DISABLED ;
    }



    /**
     * @return 
     */
    public boolean getOracleBaseDisabled()
    {
        return !oracleBaseEnabled;
    }


    /**
     * @return 
     */
    public String getOracleBaseRendered()
    {
        return oracleBaseEnabled ? "true" : "false";
    }


    /**
     * @param boolean isOracleBaseUserOptionRendered
     */
    public void setOracleBaseUserOptionRendered(boolean oracleBaseUserOptionRendered)
    {
        this.oracleBaseUserOptionRendered = oracleBaseUserOptionRendered;
    }


    /**
     * @return boolean isOracleBaseUserOptionRendered
     */
    public String getOracleBaseUserOptionRendered()
    {
        // Returned as a string because the page binding expects "true" or "false".
        return oracleBaseUserOptionRendered ? "true" : "false";
    }


    /**
     * Set the state of the advanced toggle
     * 
     * @param aAdvancedHeaderDisclosed -
     *            the state of the advanced toggle.
     */
    public void setAdvancedHeaderDisclosed(String aAdvancedHeaderDisclosed)
    {
        advancedHeaderDisclosed = aAdvancedHeaderDisclosed;
    }

    /**
     * Get the state of the advanced toggle
     */
    public String getAdvancedHeaderDisclosed()
    {
        return advancedHeaderDisclosed;
    }

    public String getAdvancedHeaderText()
    {
	    String res = m_paRB.getString("CLUSTER_IDENTIFICATION_ADVANCED_HEADER");   
	    
		// The resource text is a MessageFormat pattern, and {0} becomes the selected reference
		// target. Single quotes in the text act as MessageFormat quoting.
		MessageFormat form = new MessageFormat(res);
	    res = form.format(new Object[] {getRefTgtListSelVal() });
    	return res;
    }


    /**
	 * @param searchList the searchList to set
	 */
	public void setSearchList(ListDataObjectList searchList)
	{
		this.searchList = searchList;
	}

	/**
	 * @return the searchList
	 */
	public ListDataObjectList getSearchList()
	{
		return searchList;
	}


	/**
	 * @param searchListSelVal the searchListSelVal to set
	 */
	public void setSearchListSelVal(String searchListSelVal)
	{
		this.searchListSelVal = searchListSelVal;
	}

	/**
	 * @return the searchListSelVal
	 */
	public String getSearchListSelVal()
	{
		return searchListSelVal;
	}

	/**
	 * @param searchItemVal the searchItemVal to set
	 */
	public void setSearchItemVal(String searchItemVal)
	{
		this.searchItemVal = searchItemVal;
	}

	/**
	 * @return the searchItemVal
	 */
	public String getSearchItemVal()
	{
		return searchItemVal;
	}

    /**
     * initialize the bean with labels and values for the given DDLs
     */
    public void initialiseBean()
    {
        DictionaryData aData = null;
        
        // This is the database-mode search list. Delete mode replaces it through
        // reinitializeSearchList, which adds the CRS option first.
        searchList =  new ListDataObjectList();
        aData = new DictionaryData();
        aData.put(SEARCH_TYPE_TEXT,  m_paRB.getString("CLUSTER_IDENTIFICATION_SEARCH_DB"));
        aData.put(SEARCH_TYPE_VAL,  SEARCH_OPTION_DB );
        searchList.addItem(aData);

        aData = new DictionaryData();
        aData.put(SEARCH_TYPE_TEXT,  m_paRB.getString("CLUSTER_IDENTIFICATION_SEARCH_HOST"));
        aData.put(SEARCH_TYPE_VAL,  SEARCH_OPTION_HOST );
        searchList.addItem(aData);

        aData = new DictionaryData();
        aData.put(SEARCH_TYPE_TEXT,  m_paRB.getString("CLUSTER_IDENTIFICATION_SEARCH_LOC"));
        aData.put(SEARCH_TYPE_VAL,  SEARCH_OPTION_OH );
        searchList.addItem(aData);

        aData = new DictionaryData();
        aData.put(SEARCH_TYPE_TEXT,  m_paRB.getString("CLUSTER_IDENTIFICATION_SEARCH_OH_NAME"));
        aData.put(SEARCH_TYPE_VAL,  SEARCH_OPTION_OH_NAME );
        searchList.addItem(aData);

        aData = new DictionaryData();
        aData.put(SEARCH_TYPE_TEXT,  m_paRB.getString("CLUSTER_IDENTIFICATION_SEARCH_PTFORM"));
        aData.put(SEARCH_TYPE_VAL,  SEARCH_OPTION_PTFORM );
        searchList.addItem(aData);
        
    }
    
    /**
     * initialize the bean with labels and values for the given DDLs
     */
    private void reinitializeSearchList()
  {
      DictionaryData aData = null;
      
      // Replaces the list outright. The first entry, CRS, becomes the first choice in delete mode.
      searchList =  new ListDataObjectList();
      aData = new DictionaryData();
      aData.put(SEARCH_TYPE_TEXT,  m_paRB.getString("CLUSTER_IDENTIFICATION_SEARCH_CRS"));
      aData.put(SEARCH_TYPE_VAL,  SEARCH_OPTION_CRS );
      searchList.addItem(aData);
      
      aData = new DictionaryData();
      aData.put(SEARCH_TYPE_TEXT,  m_paRB.getString("CLUSTER_IDENTIFICATION_SEARCH_DB"));
      aData.put(SEARCH_TYPE_VAL,  SEARCH_OPTION_DB );
      searchList.addItem(aData);

      aData = new DictionaryData();
      aData.put(SEARCH_TYPE_TEXT,  m_paRB.getString("CLUSTER_IDENTIFICATION_SEARCH_HOST"));
      aData.put(SEARCH_TYPE_VAL,  SEARCH_OPTION_HOST );
      searchList.addItem(aData);

      aData = new DictionaryData();
      aData.put(SEARCH_TYPE_TEXT,  m_paRB.getString("CLUSTER_IDENTIFICATION_SEARCH_LOC"));
      aData.put(SEARCH_TYPE_VAL,  SEARCH_OPTION_OH );
      searchList.addItem(aData);

      aData = new DictionaryData();
      aData.put(SEARCH_TYPE_TEXT,  m_paRB.getString("CLUSTER_IDENTIFICATION_SEARCH_OH_NAME"));
      aData.put(SEARCH_TYPE_VAL,  SEARCH_OPTION_OH_NAME );
      searchList.addItem(aData);

      aData = new DictionaryData();
      aData.put(SEARCH_TYPE_TEXT,  m_paRB.getString("CLUSTER_IDENTIFICATION_SEARCH_PTFORM"));
      aData.put(SEARCH_TYPE_VAL,  SEARCH_OPTION_PTFORM );
      searchList.addItem(aData);

  }


    /**
     * Whether the advanced header is rendered
     * 
     * @return
     */
    public String getAdvancedHeaderRendered()
    {
        // The advanced header shows only when the last data load produced a grid.
        return m_hgrid == null ? "false" : "true";
    }

    /**
     * Set the column bindings for the table
     */
    public Map setColumnBindings()
    {
        Map retMap = new HashMap();

        // Keys are column positions as strings, and each maps to the row attribute shown in that
        // column.
        retMap.put("0",TEXT_ATTR);
        retMap.put("1",HOSTS_ATTR);
        retMap.put("2",HOME_ATTR);
        retMap.put("3",PTFORM_ATTR);
        retMap.put("4",PDT_ATTR);

        return retMap;
    }

    /**
     * Return the RAC target name selected by the user
     * 
     * @return
     */
    public String getSelectedRACTargetName()
    {
        return getRowSelectedField(RAC_ATTR);
    }

    /**
     * Return the Oracle Home attribute of the RAC wrt the selected cluster
     * 
     * @return
     */
    public String getSelectedRACOH()
    {
        return getRowSelectedField(HOME_ATTR);
    }

    /**
     * Return the Oracle Home Name attribute of the RAC wrt the selected cluster
     * 
     * @return
     */
    public String getSelectedRACOHName()
    {
        return getRowSelectedField(HOME_NAME_ATTR);
    }

    public String getSelectedRACSID()
    {
        return getRowSelectedField(SID_ATTR);
    }

    /**
     * Return the CRS target name selected by the user
     * 
     * @return
     */
    public String getSelectedCRSTargetName()
    {
        String crsName = "";
        DictionaryData crs = getSelectedCRS();
        if(crs != null)
        {
            crsName = (String)crs.selectValue(null, CRS_ATTR);
        }
            
        return crsName;
    }
    
    /**
     * Return the hosts of the CRS selected by the user
     * 
     * @return
     */
    public List getSelectedCRSTargetList()
    {
        String crsTgts = null;
        List retList=new ArrayList();
        DictionaryData crs = getSelectedCRS();
        if(crs != null)
        {
            crsTgts = (String)crs.selectValue(null, HOSTS_ATTR);
            if (crsTgts != null && !crsTgts.equals(""))
            {
                    retList = new ArrayList(
                                 Arrays.asList(
                                      OiixFunctionOps.explodeString(crsTgts, ", ")));
            }
        }
        return retList;
    }

    public List getSelectedRACTargetList()
    {
        String racTgts = null;
        List retList=new ArrayList();
        racTgts = getRowSelectedField(HOSTS_ATTR);
        if (racTgts != null && !racTgts.equals(""))
        {
            retList = new ArrayList(
                         Arrays.asList(
                              OiixFunctionOps.explodeString(racTgts, ", ")));
        }
        return retList;
    }

    /**
     * Return the CRS OH attribute
     * 
     * @return
     */
    public String getSelectedCRSOH()
    {
        String crsName = "";
        DictionaryData crs = getSelectedCRS();
        if(crs != null)
        {
            crsName = (String)crs.selectValue(null, HOME_ATTR);
        }
            
        return crsName;
    }

  /**
    * getter method for cluster CRS target's platform ID.
    *
    * @return String
    */
   public String getSelectedCRSPlatformID()
   {
      String platformID = null;

      // The host bean is looked up by the selected reference target, not by the CRS row. The
      // result is null when no reference target is chosen or the host is unknown.
      ProvCommonRACHostDataBean hostBean = (ProvCommonRACHostDataBean)clusterHostsMap.get(getRefTgtListSelVal());

      if( hostBean != null ) {
        platformID = hostBean.getTgtPlatformId();
      }

      return platformID;
   }

    /**
     * Return the Target name of the selected ASM
     * 
     * @return
     */
    public String getSelectedASMTargetName()
    {
        String asmName = "";
        DictionaryData asm = getSelectedASM();
        if(asm != null)
        {
            asmName = (String)asm.selectValue(null, ASM_ATTR);
        }
        return asmName;
    }
    
     
   /**
    * Return the ASM attr
    * 
    * @return
    */
   public String getSelectedASMOH()
   {
       String asmName = "";
       DictionaryData asm = getSelectedASM();
       if(asm != null)
       {
           asmName = (String)asm.selectValue(null, HOME_ATTR);
       }
       return asmName;
   }
   
   /**
    * Get the Agent Location Map
    * @return
    */
   public Map getAgentLocMap()
   {
       return agentLocMap;
   }
   
   /**
    * Set the agent Loc Map
    * @param agentLocMap
    */
   public void setAgentLocMap(Map agentLocMap)
   {
       // Entries are merged into the existing map rather than replacing it. Keys from earlier
       // calls stay unless overwritten.
       this.agentLocMap.putAll(agentLocMap);
   }

   /**
    * Get the Agent Targets Map
    * @return
    */
   public Map getAgentTargetsMap()
   {
       return agentTargetsMap;
   }
   
   /**
    * Set the agent Targets Map
    * @param agentTargetsMap
    */
   public void setAgentTargetsMap(Map agentTargetsMap)
   {
       // Merges like setAgentLocMap; earlier keys are kept.
       this.agentTargetsMap.putAll(agentTargetsMap);
   }

   /**
    * get the Refenerence target's Agent location
    * @return
    */
   public String getRefTgtAgentLoc()
   {
       // Returns null when the selected reference target has no entry in the map.
       return agentLocMap.get(refTgtListSelVal) == null ?
               null :
               (String)agentLocMap.get(refTgtListSelVal) ;
   }
   
   /**
    * get the Refenerence target's Agent targets
    * @return
    */
   public String getRefTgtAgentTarget()
   {
       return agentTargetsMap.get(refTgtListSelVal) == null ?
               null :
               (String)agentTargetsMap.get(refTgtListSelVal) ;
   }
     

    /**
     * Return the OH Name of the selected CRS
     * 
     * @return
     */
    
    public String getSelectedCRSOHName()
    {
        String ohName = "";
        DictionaryData crs = getSelectedCRS();
        if(crs != null)
        {
            ohName = (String)crs.selectValue(null, HOME_NAME_ATTR);
        }
        return ohName;
    }
            
    /**
     * Return the selected CRS object
     * 
     * @return
     */
    public DictionaryData getSelectedCRS()
    {
        DictionaryData crs = null;
        if(m_hgrid != null)
        {
            ListDataObjectList racDBs = (ListDataObjectList) m_hgrid.selectValue(null,NODES_ATTR);
            // getRowSelected indexes the top-level rows, so it must stay aligned with the order
            // left by sort.
            DictionaryData selRAC = (DictionaryData)racDBs.getItem(getRowSelected());
            // In delete mode the selected top-level row is itself the CRS node.
            if (isDeleteClusterMode)
                return selRAC;
            
            else if(selRAC != null)
            {
                ListDataObjectList childOfRAC = (ListDataObjectList)selRAC.selectValue(null, NODES_ATTR);
                // In database mode the CRS is the first child of the selected RAC row.
                if(childOfRAC.getLength() >= 1 )
                    crs = (DictionaryData)childOfRAC.getItem(0);
            }
        }

        return crs;
    }
    
    /**
     * Return the selected ASM object
     * 
     * @return
     */
    public DictionaryData getSelectedASM()
    {
        DictionaryData asm = null;
        if(m_hgrid != null)
        {
            ListDataObjectList racDBs = (ListDataObjectList) m_hgrid.selectValue(null,NODES_ATTR);
            DictionaryData selRAC = (DictionaryData)racDBs.getItem(getRowSelected());
            if(selRAC != null)
            {
                ListDataObjectList childOfRAC = (ListDataObjectList)selRAC.selectValue(null, NODES_ATTR);

                // ASM is read only when exactly two children exist, which the database-mode tree
                // produces as CRS then ASM.
                if(childOfRAC.getLength() == 2 )

                    asm = (DictionaryData)childOfRAC.getItem(1);
            }
        }
        return asm;
    }
    
    
    /**
     * Return the Target name of the selected ASM OH Name
     * 
     * @return
     */
    
    public String getSelectedASMOHName()
    {
        String ohName = "";
        DictionaryData asm = getSelectedASM();
        if(asm != null)
        {
            ohName = (String)asm.selectValue(null, HOME_NAME_ATTR);
        }
        return ohName;
    }
    
    /**
     * this method will update the ASM data in case the Ref Tgt is switched from within
     * RAC to ASM. This information will be used for finding out the ASM SID etc, for
     * bounce ASM, etc..
     */

    public void updateASMContentForRefTgt()
    {
        // In delete mode there is no RAC row to match, so nothing is updated.
        if (isDeleteClusterMode)
            LOGGER.info("is this the delete cluster mode ? " + isDeleteClusterMode);
        else
        {
        String refTgtSel = getRefTgtListSelVal();
        ProvCommonRegClustersHelper helper = ProvCommonRegClustersHelper.getInstance();
        String selRAC = getRowSelectedField(RAC_ATTR);
        ProvCommonDBInstanceDataBean selDB = helper.getDBInstanceOnHost(getClustersMap(),
                                                                        selRAC,
                                                                        refTgtSel);
        // The ASM node's label and name are overwritten with the ASM target of the instance on the
        // chosen reference host, so later ASM getters return that host's ASM.
        if (selDB != null && selDB.isDBInstanceOnASM())
        {
            DictionaryData data = getSelectedASM();
            data.updateValue(null, TEXT_ATTR, selDB.getAsmTargetName());
            data.updateValue(null, ASM_ATTR, selDB.getAsmTargetName());
        }
    }
    }
  
    /**
     * @return Returns the clusterHostsMap.
     */
    public Map getClusterHostsMap()
    {
        return clusterHostsMap;
    }
    /**
     * @param clusterHostsMap The clusterHostsMap to set.
     */
    public void setClusterHostsMap(Map clusterHostsMap)
    {
        // Merges into the existing hosts map, so setData's non-empty check stays true once any
        // hosts have been added.
        this.clusterHostsMap.putAll(clusterHostsMap);
    }
    
   /**
    * Adds the given entries to the clusters map.
    * @param clustersMap
    */
    public void setClustersMap(Map clustersMap) {
        // Merges into the existing map; clusters from earlier calls remain part of later trees.
        this.clustersMap.putAll(clustersMap);
    }

   /**
    * @return the clusters map
    */
    public Map getClustersMap() {
        return this.clustersMap;
    }
        
    /**
     * @return List
     */
    public List getPartialParentTargets()
    {
          return partialParentTargets;
    }
    
    /**
     * @param partialTgts
     */
    public void setPartialParentTargets(List partialTgts)
    {
          // The list is stored by reference and appended to every row's partial targets. It must
          // not be null, because the grid builders call isEmpty on it.
          this.partialParentTargets = partialTgts;
    }
    
    /**
     * Return the Platform of linked to the selected RAC
     * 
     * @return
     */
    
    public String getSelectedHostPlatform()
    {
        return getRowSelectedField(PTFORM_ATTR);
    }
    
    /**
     * Return the ARUID of the Host belonging to the CRS
     * 
     * @return
     */
    
    public String getSelectedHostARUID()
    {
        return getRowSelectedField(ARU_ID_ATTR);
    }
  
    /**
     * Return the version of the Host belonging to the RAC Selected
     * 
     * @return
     */
    
    public String getSelectedRACVersion()
    {
        // NVL is applied so callers receive the helper's substitute for a null version.
        return ProvCommonUtil.NVL(getRowSelectedField(RAC_VER_ATTR));
    }

    /**
     * Return the version of the Host belonging to the CRS Selected
     * 
     * @return
     */
    
    public String getSelectedCRSVersion()
    {
        String crsVersion = "";
        DictionaryData crs = getSelectedCRS();
        if(crs != null)
        {
            crsVersion= (String)crs.selectValue(null, CRS_VER_ATTR);
        }
            
        // The value is empty when no CRS is selected, and NVL covers a missing attribute.
        return ProvCommonUtil.NVL(crsVersion);
    }
    
    /**
    * Return the version of the ASM Selected
    * 
    * @return
    */
   
   public String getSelectedASMVersion()
   {
       String asmVersion = "";
       DictionaryData asm = getSelectedASM();
       if(asm != null)
       {
           asmVersion= (String)asm.selectValue(null, ASM_VER_ATTR);
       }
           
       return ProvCommonUtil.NVL(asmVersion);
   }
   
   /**
    * Return if the "Advance Tab" in the cluster selection screen should be displayed .
    * Excluded files is a configuration choice being provided in the "Advance Tab", now when there
    * is no option for users to select the same ,then there is no need to display the advanced tab 
    * at all.
    * 
    * @return the value corresponding to this.isExcludedFilesTableRendered .
    */
   public boolean isExcludedFilesTableRendered()
   {
      return isExcludedFilesTableRendered;
    }

   /**
    * For au:showDetail , it only accept string 'true' 'false' as parameter
    * @return
    */
   public String getDisplayExcludeFilesTable()
     {
         // The table shows only when rendering is on and a bean has been supplied.
         boolean isDisplayTrue = isExcludedFilesTableRendered() && ( getExcludeFilesBean() != null ); 
         
         return String.valueOf(isDisplayTrue);
     }
   /**
    * setter method of ;this.isExcludedFilesTableRendered' , which will determine
    * if the editable 'Advanced Tab' is required or not
    * @param displayExcludeFilesTable
    */
   public void setExcludedFilesTableRendered(boolean displayExcludeFilesTable)
   {
     this.isExcludedFilesTableRendered = displayExcludeFilesTable;
   }
   
   /**
    * getter method for the excludeBean
    * 
    * @return the instance of the excludeBean
    */
   public ProvCommonExcludeFilesBean getExcludeFilesBean()
   {
   	 return excludeBean;
   }
   
   /**
    * setter method for the excludeBean
    * 
    * @param excludeBean
    */
   public void setExcludeFilesBean(ProvCommonExcludeFilesBean excludeBean)
   {
   	this.excludeBean = excludeBean;
   	// Supplying a bean also switches the exclude-files table on. getDisplayExcludeFilesTable needs
   	// both the flag and a non-null bean.
   	setExcludedFilesTableRendered(true);
   }
   
   /**
    * 
    * @return
    */
   public String getSelectedASMApplicable()
   {
   		return String.valueOf(isSelectedASMApplicable());	
   }
   
   /**
    * If the ASM Exists, then "Delete ASM" field should be enabled, else not.
    * 
    * @return Whether the ASM Instnace exists or not
    */
   public boolean isSelectedASMApplicable()
   {
   		// Only a non-blank ASM target name counts, and none exists when the selected row has no
   		// ASM child.
   		return (( getSelectedASMTargetName() != null ) && ( ! getSelectedASMTargetName().trim().equals("")));
   }
   
   /**
    * 
    * @param oracleHomeType
    * @return
    */
   public String getFileExclusionPattern(String oracleHomeType)
   {
   		// Returns null when no exclude-files bean has been supplied.
   		if(getExcludeFilesBean() != null)   
  			return getExcludeFilesBean().getFileExclusions(oracleHomeType).getExcludeFilesPattern();
   		
   		return null;
   }


    public FirePartialAction getCheckOracleBaseEnabledClick()
    {
        LOGGER.info("++++++ get check oracle base enabled click" );
        return new FirePartialAction("chkOracleBaseEnabled", true ,
                                                 new String[]{"oracleBaseEnabled", "oracleBaseFields"});
    }

    
    /**
     * @param racDbVersionList the RAC DB version list to set
     */
    public void setRacDbVersionList(List racDbVersionList)
    {
        this.racDbVersionList = racDbVersionList;
    }

    /**
     * @return Returns the selected version DB list.
     */
    public List getRacDbVersionList()
    {
        return racDbVersionList;
    }

    /**
     * @param higCrsSupVer  highest supported version of CRS.( which is a line format with digital and "."):
     * for example:
     *       possible input value:
     *       10 , 10.2 , 10.2.0 ,10.2.0.1 , 10.2.0.1.0 , 10.3...
     * all the CRS version which is higher than setting one (higCrsSupVer) will be filtered.
     */
    public void filterCrsWithVersionHigherThan(String higCrsSupVer)
    {
        // Clusters newer than this bound are hidden on the next data load. The bound itself is
        // still accepted, and the value must match the version pattern, or the range check throws
        // and falls back.
        this.higCrsSupVer = higCrsSupVer;
    }
    
    /**
     * @param lowCrsSupVer  lowest supported version of CRS.( which is a line format with digital and "."):
     * for example:
     *       possible input value:
     *       10 , 10.2 , 10.2.0 ,10.2.0.1 , 10.2.0.1.0 , 10.3...     
     * all the CRS version which is lower than setting one (lowCrsSupVer) will be filtered.
     */
    public void filterCrsWithVersionLowerThan(String lowCrsSupVer)
    {
        // Clusters older than this bound are hidden on the next data load. Equal versions are
        // kept.
        this.lowCrsSupVer = lowCrsSupVer;
    }


}
