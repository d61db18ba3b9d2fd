/*
 * Discovers the targets of a WebLogic domain through the inherited discovery, then groups the
 * product-family targets it finds into one ProductFamilyInfoBean that carries counters and a
 * status message. discover must run first, because it fills m_targetsList and m_pfList.
 * setAPPL_TOP, removeSWBTargets, setAssocsWithFAInstance and updateLocalAgntCount then read or
 * change that same state on the instance. setProductsCredentials attaches CSF-key credentials to
 * product nodes in the inherited node map. save passes the admin-group properties to the FA plugin
 * and then stores the targets through the repository connection.
 */
package oracle.sysman.emfa.discovery;

import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DiscoveryInputOMSBeanBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetNodeDisc;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.TargetNodeDisc;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.WLDiscovery;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.Member;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.emd.dtd.TargetsHandler;
import oracle.sysman.emSDK.targetData.TargetKey;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.discovery.util.TargetTypes;

/**
 * Connection details, m_discoInput, m_targetsList, m_targetNodesMap, m_domainInstance and the
 * repository connection are all inherited from WLDiscovery and shared by the methods below.
 */
public class FAWLDomainDiscovery extends WLDiscovery {
    
    private static String sCls = "sdk.model.discovery.FMWDiscoveryBase";
    
    /**
     * Bound to WLDiscovery.class, so messages logged here appear under the parent class's logger.
     */
    private final static Logger m_log = Logger.getLogger(WLDiscovery.class);
    private boolean m_debugToSystemOut = false;
    
    protected static String DISCO_PLUGIN_ID = "oracle.sysman.emas";
    protected static String DISCO_PLUGIN_CLASS_NAME = "oracle.sysman.emfa.discovery.FusionAppsTargetProvider";
    private String m_dbConnectString;
    
    /**
     * Null until discover finds targets, or until addProductFamily or setProductFamiliesList sets
     * it; updateLocalAgntCount and setAssocsWithFAInstance check for null, but
     * getProductFamiliesList can return it.
     */
    private List<ProductFamilyInfoBean> m_pfList;
    private Locale m_locale = Locale.ENGLISH;
    /**
     * Loaded once per instance with the English locale; getString throws MissingResourceException
     * for a key the bundle lacks.
     */
    private ResourceBundle m_bundle = 
        ResourceBundle.getBundle("oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg", m_locale);
    
    //============================ APPL-TOP related ==================================
    static String PROP_APPLTOP = "applTop";
    static String PROP_APPLTOP_SHARED = "isApplTopShared";
    
    
    /**
     * Hands host, port and credentials from the input bean to the parent constructor, then copies
     * the discovery options into m_discoInput.
     */
    protected FAWLDomainDiscovery
     (DiscoveryInputOMSBeanBase pDIB, String pInstanceName, Connection pCon) {
        super(pDIB.getHostname(), pDIB.getPort(), pDIB.getUsername(), 
              pDIB.getPassword(), pInstanceName, pDIB.getEmdURLDisco(), (OracleConnection)pCon);
        
        setJMXProtocol(pDIB.getProtocol(), null); 
        // The parent gets the final system parameters, while m_discoInput below gets the plain
        // ones from getSystemParam.
        super.setSystemParam(pDIB.getFinalSysParameters());
        super.setDiscoverDownServers(pDIB.isDiscoverDownServers());
        super.setDiscoverAppVersions(pDIB.isDiscoverAppVersions());

        m_discoInput.setTargetTypesToDisable(pDIB.getTargetTypesToDisable());
        m_discoInput.setDebugFileName(pDIB.getDebugFileName());
        m_discoInput.setSystemParam(pDIB.getSystemParam());

        //for Domain Discovery setting the agent name for the disc anchor
        m_discoInput.setDiscoAgentTargetName(pDIB.getDiscoAgentTargetName());
        
        // Node manager credentials are copied only when both user name and password are non-empty,
        // so a half-filled pair leaves m_discoInput unchanged.
        if (!JUtil.isNullOrEmpty(pDIB.getNMUsername()) && !JUtil.isNullOrEmpty(pDIB.getNMPassword())) {
            m_discoInput.setNMUsername(pDIB.getNMUsername());
            m_discoInput.setNMPassword(pDIB.getNMPassword());
        }
    }

    protected String getDBConnectString() {
        return (m_dbConnectString);
    }//getDBConnectString

    /**
     * Takes the connection values directly and copies none of the discovery options that the
     * input-bean constructor sets.
     */
    protected FAWLDomainDiscovery(String pHost, String pPort, String pUserName, 
                                String pPassword, String pFarmPrefix, 
                                String pEMDUrlDiscovery, Connection pRepoConnection) {
       super(pHost, pPort, pUserName, pPassword, pFarmPrefix, pEMDUrlDiscovery, (OracleConnection)pRepoConnection);
    }


    /**
     * Builds the discovery from an existing middleware root target identified by name and type.
     */
    public FAWLDomainDiscovery(String pMWRootTargetName, String pMWRootTargetType, Connection pRepoConnection)
    throws Exception {
        super(pMWRootTargetName, pMWRootTargetType, (OracleConnection)pRepoConnection);
    }

    public void setRepoConnection(Connection pCon)
    throws Exception {
        m_repositoryConnection = pCon;
    }//setRepoConnection



    // ###############################################################//
    //                          DISCOVER
    // ###############################################################


    public void discover()
    throws Exception {
        m_discoInput.getFarmPrefix();
        // Read from m_discoInput here, so a value set through setDiscoInput after construction
        // overrides the constructor's.
        super.setDiscoverDownServers(m_discoInput.shallDiscoverDownServers());

        // The code below reads m_targetsList and m_domainInstance after this call.
        super.discoverTargets();

        // An empty result leaves m_pfList untouched, which may still be null; in that case
        // updateLocalAgntCount does nothing unless addProductFamily or setProductFamiliesList has
        // been called.
        if ( !(m_targetsList == null || m_targetsList.isEmpty()) ) {
            getTargetsTree(m_repositoryConnection);
                                    
            Set<String> lPFTargetTypes = TargetTypes.PF_TARGET_TYPES;            
            int lSize = m_targetsList.size();
            // Replaced on every successful run, so beans added earlier through addProductFamily
            // are dropped.
            m_pfList = new ArrayList<ProductFamilyInfoBean>();
            String lMsg =  m_bundle.getString("DS_NOT_DISC");
            // Counts every discovered target, not only product families; for example, 40 targets
            // of which 3 are product families gives 40.
            int lCountDiscTrgt = lSize;
            int lCountDiscTrgtLA = 0;//updated later, see updateLocalAgntCount
            List<TargetInstance> lPFList = new ArrayList<TargetInstance>();  
            
            List<TargetInstance> lServerdList = new ArrayList<TargetInstance>(); 
            TargetInstance lDomain = m_domainInstance;
            // Both checks run for every target, so a type that is in both sets lands in both
            // lists.
            for (int ii = 0; ii < lSize; ii++) {
                TargetInstance lInst = (TargetInstance)m_targetsList.get(ii);
                String lTargetType = lInst.getType();
                if (lPFTargetTypes.contains(lTargetType)) {
                    lPFList.add(lInst);
                }
                
                if ("weblogic_j2eeserver".equals(lTargetType) ) {
                    lServerdList.add(lInst);
                }
            }
            
            // Discovery fails when no product family was found; with two managed servers that are
            // both down the ALL_MS_DOWN message is used, otherwise the general one, and m_pfList
            // stays the empty list created above.
            if ( lPFList.size() == 0) {
                String lMsgE = null;
                boolean lIsAllMSDown = isAllManagesServersDown(lServerdList);
                if ( lIsAllMSDown ) {
                    lMsgE = m_bundle.getString("FAILED_FIND_TARGET_FA_ALL_MS_DOWN");
                } else {
                    lMsgE = m_bundle.getString("FAILED_FIND_TARGET_FA");
                }
                throw new Exception(lMsgE);
            }
            
            // A single bean covers the whole domain and holds all of its product-family instances.
            ProductFamilyInfoBean lPFBean = new ProductFamilyInfoBean(lDomain, m_discoInput, lMsg, lCountDiscTrgt, 
                                                                      lCountDiscTrgtLA, lPFList);
            lPFBean.setCountDiscoveredTargets(lSize);
            m_pfList.add(lPFBean);

        }
    }//discover

    /**
     * after agents assigned update counters for UI. 
     */
    public void updateLocalAgntCount() {
        if (m_pfList == null) {
            return;
        }
        // One count, taken over the whole discovery, is written to every bean.
        int lCount = getTargetsCountAssignedLocalAgent();
        for (ProductFamilyInfoBean lPFIB : m_pfList) {
            lPFIB.setCountDiscoveredTargetsWithLocalAgent(lCount);
        }
    }

    /**
     * Sets the monitoring credentials, built from the "CSFKey" property of the
     * product family instance, on its product members of the given types.
     */
    public void setProductsCredentials(TargetInstance pPfInstance, Set<String> pProductTrgtTypes)
      throws Exception {
        TargetProperties lTPS = pPfInstance.getProperties();
        String lCSFKey = (String)lTPS.getValue("CSFKey");
        // The property is removed before the member check, so it is gone from the instance even
        // when the method returns early.
        lTPS.removeProperty("CSFKey");

        Vector lProductList = pPfInstance.getMembers();
        if ( lProductList == null || lProductList.size() == 0) {
            return;
        }

        int lSize = lProductList.size();
        for (int ii = 0; ii < lSize; ii++) {
            Member lMem = (Member)lProductList.get(ii);
            // Only members whose type is in the given set get credentials; each gets its own
            // credential map.
            if ( pProductTrgtTypes.contains(lMem.getType()) ) {
                TargetKey lNodeKey = new TargetKey(lMem.getName(), lMem.getType());
                HashMap lProdtcCredAlias = 
                    getProductCredsAlias(lMem.getType(), lCSFKey);
                if (lProdtcCredAlias != null) {
                    // The node is found in the inherited map by the member's name and type.
                    MWTargetNodeDisc lProductNode = (MWTargetNodeDisc)m_targetNodesMap.get(lNodeKey);
                    lProductNode.setMonitoringCredentials(lProdtcCredAlias);
                }
            }
        }
    }//setProductsCredentials

    /**
     * Adds the given FA instance as composite parent of every discovered product family.
     */
    public void  setAssocsWithFAInstance(TargetInstance pInstance)
      throws Exception {
        if (m_pfList == null || m_pfList.isEmpty()) {
            return;
        }

        String lInstName = pInstance.getName();
        String lInstType = pInstance.getType();

        for (ProductFamilyInfoBean lPFBean : m_pfList) {
            List<TargetInstance> lPFIList = lPFBean.getProductFamilyList();
            for (TargetInstance lPFInst : lPFIList) {
                // A new CompositeTarget is built for each product-family instance, so no two
                // instances share one membership object.
                CompositeTarget lCM =  
                    new CompositeTarget(lInstType, lInstName, null);
                lPFInst.addMembership(lCM);                
            }
        }
    }//setAssocsWithFAInstance


    
    /**
     * Sets the applTop and OracleHome properties on the discovered targets.
     * Product family, product, cluster app and general product targets get the given applTop,
     * FA J2EE applications get the one derived from their middleware home.
     * 
     * @param pApplTop
     * @throws Exception
     * 
     */
    public void setAPPL_TOP(String pApplTop)
      throws Exception {
        
        if ( m_targetsList == null || m_targetsList.isEmpty() ) {
            return;
        }
        int lSize = m_targetsList.size();
        Set<String> lPFTargetTypes = TargetTypes.PF_TARGET_TYPES;
        Set<String> lPRDCTTargetTypes = TargetTypes.getAllProductTargetTypes();
        
        for (int ii = 0; ii < lSize; ii++) {
            // Reset for each target, so types that match neither branch get no properties.
            String lApplTop = null;            
            TargetInstance lInst = (TargetInstance)m_targetsList.get(ii);
            String lTargetType = lInst.getType();
            
            if ( lPFTargetTypes.contains(lTargetType) 
                || lPRDCTTargetTypes.contains(lTargetType)
                || "fusion_apps_cluster_app".equals(lTargetType)
                || "fusion_apps_product_general".equals(lTargetType)
        ) {
                lApplTop = pApplTop;
            
            } else if ( "fusion_apps_j2ee_app".equals(lTargetType)) {
                // The APPL_TOP is derived from the target's own middleware home; for example
                // /u01/mw gives /u01/mw/applications.
                String lMWHome = (String)lInst.getProperty("MiddlewareHome");
                lApplTop = createAPPL_TOP(lMWHome);
            }            
            
            // applTop and OracleHome both receive the same value.
            if ( lApplTop != null) {
                TargetProperty lTP = new TargetProperty(PROP_APPLTOP, lApplTop);
                lInst.addProperty(lTP);    
                TargetProperty lOh = new TargetProperty("OracleHome",lApplTop );
                lInst.addProperty(lOh);
            }
        }
    }//setAPPL_TOP
    
    
    @Override
    public List<TargetNodeDisc> getTargetsTree(Connection pCon) throws Exception {
        return super.getTargetsTree(pCon);
    }//getTargetsTree


    public void setDiscoInput(DiscoveryInputOMSBeanBase pdiscoInput) {
        this.m_discoInput = pdiscoInput;
    }

    public DiscoveryInputOMSBeanBase getDiscoInput() {
        return m_discoInput;
    }


    public void addProductFamily(ProductFamilyInfoBean pPF) {
        if (m_pfList == null) {
            m_pfList = new ArrayList<ProductFamilyInfoBean>();
        }
        pPF.setDiscoInput(getDiscoInput());
        m_pfList.add(pPF);
    }//addProductFamily

    
    public void setProductFamiliesList(List<ProductFamilyInfoBean> pPfList) {
        // The given list is stored as is, so later changes through addProductFamily also show in
        // the caller's list.
        m_pfList = pPfList;
    }//setProductFamiliesList

    /**
     * This method allows to get the full information after  discover (for ex.,  counters, messages etc)
     */
    public List<ProductFamilyInfoBean> getProductFamiliesList() {
        return m_pfList;
    }//getProductFamiliesList

    /**
     * Save the domain and all depending 
     */
    public List<MWTargetNodeDisc> save(Connection pCon)
      throws Exception {
        List<MWTargetNodeDisc> retu = null;
        // The cast throws ClassCastException if the connection is not an OracleConnection.
        setRepoConnection((OracleConnection) pCon);
        
        FADiscPlugin lBase = (FADiscPlugin)m_FMWDiscPInfoProvider.getFMWDiscPluginBase(FADiscPlugin.FA_ADDON_NAME, 
                                                                                     FADiscPlugin.FA_PLUGIN_NAME);
        // The admin-group properties are handed over only when the FA plugin is registered with
        // the provider.
        if (lBase != null) {
            lBase.setAdminGrpPropsBean(getAdminGrpPropsBean());
        }
        
        retu = saveTargets();
        return retu;
    }

    public String getMWHome() {
        TargetInstance lInst = m_adminNode.getTargetInstance();
        return (String)lInst.getProperty("MiddlewareHome");
    }

    public static String createAPPL_TOP(String pFAMWHome)
      throws Exception {
        String retu = null;
        // Appends a fixed suffix with a forward slash and does no path normalisation.
        retu = pFAMWHome + "/applications";
        return retu;
    }//createAPPL_TOP
    
    
    /**
     * Builds the "BusMonCredentialSet" credential of a product target from the CSFKey value.
     * Returns null if the credential cannot be created.
     */
    private static HashMap getProductCredsAlias(String pProductTargetType, String pCSFKeyValue)
      throws Exception {
        HashMap retu = null;
        try {
            String lCSFKey = pCSFKeyValue;
            Vector<EMCredentialAttribute> atts = new Vector<EMCredentialAttribute>();
            // The credential holds one attribute, CSFKey, set to the key's characters, of
            // credential type CSFKeyCredential for the product's target type.
            atts.addElement(EMCredentialObjectFactory.createCredentialAttribute("CSFKey", 
                                                                               lCSFKey.toCharArray()));
            EMCredential ec = EMCredentialObjectFactory.createCredential(pProductTargetType, "CSFKeyCredential", 
                                                                        atts);
            retu = new HashMap<String, EMCredential>();
            // Keyed by the credential set name that the monitoring node expects.
            retu.put("BusMonCredentialSet", ec);
        } catch (Throwable th) {
            // Any Throwable, including a null key, is logged here and turns into a null result
            // instead of an exception.
            m_log.severe("Fail to getProduct Creds Alias  product=" + pProductTargetType + "  Key=" + pCSFKeyValue +
                         "  Message=" + th.getMessage(), th);
        }
        return retu;
    }//getProductCredsAlias


    /**
     * Removes the SWB repository targets from the discovered targets and returns them.
     */
    public List<TargetInstance> removeSWBTargets()
      throws Exception {
        // Returns null when there are no targets, and an empty list when there are targets but
        // none of them is an SWB repository.
        List<TargetInstance> retu = null;
        if ( m_targetsList != null && !m_targetsList.isEmpty() ) {            
            retu = new ArrayList<TargetInstance>();
            int lSize = m_targetsList.size();
            for (int ii = 0; ii < lSize; ii++) {
                TargetInstance lInst = (TargetInstance)m_targetsList.get(ii);
                String lTargetType = lInst.getType();            
                if (lTargetType.equals("fusion_apps_swbrepo") ) {  
                    retu.add(lInst);
                }
            } 
        }
        // Removal runs after the indexed scan, because removing inside that loop would shift
        // indices and skip elements.
        if ( retu != null) {
            for ( TargetInstance lSWB : retu ) {
                //remove SWB target
                m_targetsList.remove(lSWB);
            }
        }
        return retu;
    }//removeSWBTargets

    FADiscPlugin getFADiscPlugin() {
        // Same plugin lookup as in save, which checks the result for null.
        return (FADiscPlugin)m_FMWDiscPInfoProvider.getFMWDiscPluginBase(FADiscPlugin.FA_ADDON_NAME, 
                                                                       FADiscPlugin.FA_PLUGIN_NAME);
       }//getFADiscPlugin
    
    final String getUserName() {
        return m_username;
    }
    
    final String getPassword() {
        return m_password;
    }


    /**
     * Loads the targets list from the file named by the discovery input user name.
     */
    public void zRemove_loadFromFile() 
      throws Exception {
        FileInputStream targetsFile = null;
        Vector targetsList = null;

        try {
            // The target file path is taken from the discovery input's user name field.
            targetsFile = new FileInputStream(m_discoInput.getUsername());
            targetsList = TargetsHandler.parseTargetsFromStream(targetsFile);
        } catch (Exception e) {
          m_log.severe("Fail to load targets from file. Error " + e.getMessage());
          throw e;
        }
        finally {
            // An error on close is ignored, so it cannot hide the load result or the exception
            // already thrown.
            try {
                if (targetsFile != null) {
                    targetsFile.close();
                }

            } catch (Exception e) {
            }
        }

        // Replaces the targets list only after a successful parse, because a failure throws above.
        m_targetsList = targetsList;
    }//zRemove_loadFromFile
    
    
    /**
     * Returns, per target type, "version" followed by the names of required, non-computed
     * properties from MGMT_TARGET_PROP_DEFS. Results are cached in pCache under the target type,
     * so later calls for the same type skip the query.
     */
    private static ArrayList getRequiredProp(Connection pCon, TargetInstance pInst, Map<String, Object> pCache)
      throws Exception {
      ArrayList retu = null;
      String lRequestedFlageKey = pInst.getType();
        retu = (ArrayList)pCache.get(lRequestedFlageKey);
        if(retu != null)
        {
            return retu;
        }
        retu = new ArrayList();
        retu.add("version");
        pCache.put(lRequestedFlageKey, retu);
      final String lSQL = 
        "select PROPERTY_NAME from MGMT_TARGET_PROP_DEFS m  where  m.target_type= :1 AND required_flag = 1 and computed_flag = 0";
      PreparedStatement lPrepSt = null;
      ResultSet lRS = null;
      try {
        lPrepSt = pCon.prepareStatement(lSQL);
        lPrepSt.clearParameters();
        lPrepSt.setString(1, pInst.getType());
        lRS = lPrepSt.executeQuery();
        while (lRS.next()) {
          int lColId = 1;
          String lPName = lRS.getString(lColId++);
          // Names with the orcl_gtp_ prefix are left out.
          if (!lPName.startsWith("orcl_gtp_")) {
            retu.add(lPName);
          }
        }
      } catch (Throwable th) {
        // Any Throwable, including SQL errors, is rethrown wrapped in a plain Exception after the
        // statement and result set are closed.
        throw new Exception(th);    
      } finally {
        JDBCUtil.close(lPrepSt, lRS);
      }
       return retu;
    }//getRequiredProp
    
  
  
  static boolean isDiscoveryFromOms(String pPrefix) {
    boolean retu = false;
    // Case-insensitive match, so fa_jmx_oms also returns true.
    if ( "FA_JMX_OMS".equalsIgnoreCase(pPrefix) ) {
      retu = true;
    }
    return retu;
  }//isDiscoveryFromOms
  
  /**
   * Returns true for a null or empty list, and also when the list holds only admin servers. The
   * scan stops at the first managed server that is up; for example, admin, then ms1 down, then ms2
   * up gives false.
   */
  private boolean isAllManagesServersDown(List<TargetInstance> pList) 
  throws Exception {
  boolean retu = true;
  if ( JUtil.isNullOrEmpty(pList)) {
    return retu;
  }

  for ( TargetInstance lInst : pList ) {
    if ( isAdminServer(lInst) ) {
      continue;
    } else {
      retu = isServerDown(lInst);
      if ( !retu ) {
        break;
      }
    }//else ms
  }//for
  return retu;
  }
  
  /**
   * Clears the inherited flag that controls whether a discovery failure is logged as an incident.
   */
  void disableLogIncidentForDiscFail() {
      m_shallLogIncidentForDiscFail = false;
  }//disableLogIncidentForDiscFail

}//FAWLDomainDiscovery
