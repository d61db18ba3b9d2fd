package oracle.sysman.emfa.discovery;

import java.io.File;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emInternalSDK.as.fmw.discovery.discover.FMWDAgentPluginInfo;
import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emInternalSDK.as.fmw.discovery.util.WLConstants;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DiscoveryInputOMSBeanBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.ExitNoFailureException;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBaseUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.LogHelper;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetNodeDisc;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.plugin.FMWDiscPluginBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.plugin.FMWDiscTargetsModifier;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.plugin.FMWTargetsTreeModifier;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util.FMWHostManager;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util.FMWSQLUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.weblogic.WLDiscUtil;
import oracle.sysman.emSDK.agent.client.TMTargetInstance;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.Member;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.targetData.TargetKey;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emfa.discovery.jobs.commands.AssocFAToOHCommand;
import oracle.sysman.emfa.discovery.util.TargetTypes;

/**
 * The steps share state only through instance fields. The tree and save steps dereference
 * m_fusionAppsInstance, which only updateTargetsInternal sets, and it returns early when no
 * product-family target is found. So updateTargets must have run first and found product families
 * before the later steps are invoked.
 */
public class FADiscPlugin extends FMWDiscPluginBase
{
   private static Logger sLog = Logger.getLogger(FADiscPlugin.class);

  /**
   * Class name string passed to LogHelper as the logging context by the validate methods and
   * updateNodeManagerTargets.
   */
  private static String sCls = "oracle.sysman.emfa.discovery.FADiscPlugin";
   
   /**
    * Fully qualified class names kept as strings. getAgentPluginInfo hands the first two to the
    * agent as the class to run there, and getClassNameForUIPlugin returns the third to the
    * console.
    */
   public static String CLASS_FA_TARGET_PROVIDER =  "oracle.sysman.emfa.discovery.FusionAppsTargetProvider";
   public static String CLASS_FA_PF_PROVIDER =  "oracle.sysman.emfa.discovery.FusionAppsAllPFProvider";
   public static String CLASS_FA_DISCOVERY_UI_PLUGIN = "oracle.sysman.emfa.view.discovery.FADiscUIPluginBase";
   
   /**
    * The add-on name is also the key getCPForExeceutingPluginAtAgent uses to look up the newest
    * plugin home on the agent.
    */
   public static String FA_ADDON_NAME = "oracle.sysman.emfa";
   public static String FA_PLUGIN_NAME = "oracle.sysman.emfa.FADiscovery";
   
   
   /**
    * Config key and default read by validateFusionRepoTargetsExist; with the default FALSE, having
    * no "fusion_apps_swbrepo" target aborts discovery.
    */
   public static Boolean SHALL_IGNORE_FUSION_REPO_ABSENCE_DEFAULT = Boolean.FALSE;
   public static String SHALL_IGNORE_FUSION_REPO_ABSENCE = "oracle.sysman.emfa.discovery.SHALL_IGNORE_FUSION_REPO_ABSENCE";

   /**
    * Selects which agent-side class getAgentPluginInfo reports. It is false unless
    * setUseCaseFindPF(true) is called before getAgentPluginInfo.
    */
   private boolean m_useCaseFindPF = false;
   /**
    * Result of the forced association rule run in performPostSaveStepInternal. It stays false when
    * no repository target was discovered, and isDBAssocFound exposes it.
    */
   private boolean m_isDBAssocFound = false;
   /**
    * Main domain names merged by collectInfoIsMainDomain during updateTargets and read in pre-save
    * by updateFAandPFTargetsIsMainDomain. It stays null until setListMainDomains gets a non-empty
    * list; after that it only grows.
    */
   private List<String> m_listMainDomains = null;
   /**
    * Built at construction from the inherited m_locale. setLocale reloads it so messages such as
    * the nav button text and validation errors follow the new locale.
    */
   private ResourceBundle m_bundle = ResourceBundle.getBundle(
      "oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg", m_locale);
   /**
    * Wraps the first FADiscInfoAg-typed target. Null means no such target was discovered, and then
    * validateLicensedServers does nothing.
    */
   private FADiscInfoAg m_FADiscInfoAg = null;
   private static String TARGET_TYPE_ORACLE_KNOWLEDGE = "oracle_knowledge";

   @Override
  public void setLocale(Locale pLocale)
  {
     // The base call runs first so that m_locale already holds the new locale when the bundle is
     // reloaded on the next line.
     super.setLocale(pLocale);
     m_bundle =  ResourceBundle.getBundle(
        "oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg", m_locale);
  }
      
   /**
    * Tells the framework which add-on, plugin, class and jar the agent must run. The class depends
    * on m_useCaseFindPF, and the jar path depends on the plugin home registered for pAgentName.
    */
   public FMWDAgentPluginInfo getAgentPluginInfo(Connection pCon, String pAgentName)
  {
     FMWDAgentPluginInfo retu = null;
     try
     {
      retu  = new FMWDAgentPluginInfo();
      retu.setAddOnName(FA_ADDON_NAME);
      retu.setPlugInName(FA_PLUGIN_NAME);

      if(m_useCaseFindPF)
      {
         retu.setAgentPlugInClassName(CLASS_FA_PF_PROVIDER);   // Search for PF with specified Fusion DB
      }
      else
      {
         retu.setAgentPlugInClassName(CLASS_FA_TARGET_PROVIDER);   // Search for WebTier and DB for PF Discovery
      }

      // The class path is null when no plugin home is registered for this add-on on the agent.
      retu.setAgentPlugInClassPath(getCPForExeceutingPluginAtAgent(pCon, pAgentName));
     }
     catch(Throwable th)
     {
        sLog.severe(th.getLocalizedMessage(), th);
     }
     return retu;
  }
   
  public boolean shallProcessDiscTargets()
  {
      return true;
  }
  
   public  boolean shalUpdateTargetsTree()
  {
      return true;
  }
  
   public  boolean shalPerformPreSaveStep()
  {
       return true;
  }
  
   public  boolean shalPerformPostSaveStep()
  {
      return true;
  }

   /**
    * Returning false keeps the framework from committing before post-save.
    * performPostSaveStepInternal commits on pCon itself after each group of saves.
    */
   public boolean canCommitToDBBeforePostSaveStep()
   {
      return false;
   }
  
   public  void updateTargets(FMWDiscTargetsModifier pFTM, Connection pCon) throws Exception
  {
      updateTargetsInternal(pFTM, pCon);
  }
  
   public  void  updateTargetsTree(FMWTargetsTreeModifier pFTTM, Connection pCon) throws Exception
  {
      updateTargetsTreeInternal(pFTTM, pCon);
  }
  
   /**
    * Order matters here. IsMainPf flags need m_listMainDomains from updateTargets. The instance is
    * saved next and needs m_fusionAppsInstance. Node manager domain names are merged last.
    */
   public  void  performPreSaveStep(FMWTargetsTreeModifier pFTTM, Connection pCon) throws Exception
  {
      FMWDiscTargetsModifier lFTM = pFTTM.getFMWDiscTargetsModifier();
      updateFAandPFTargetsIsMainDomain(pFTTM, pCon);
      performPreSaveStepInternal(pCon, pFTTM.getDefaultAgentURL());
      updateNodeManagerTargets(pFTTM,pCon);
  }

   public  void  performPostSaveStep(FMWTargetsTreeModifier pFTTM, Connection pCon) throws Exception
  {
     performPostSaveStepInternal(pFTTM,pCon);
  }

   public  List<MWTargetNodeDisc>  getNodesWithChildOnSameAgent(FMWTargetsTreeModifier pFTTM, Connection pCon) throws Exception
   {
      return getNodesWithChildOnSameAgentInteral(pFTTM,pCon);
   }
   
   public String getClassNameForUIPlugin()
   {
      return CLASS_FA_DISCOVERY_UI_PLUGIN;
   }
   
   public String getNavButtonText()
   {
      return m_bundle.getString("DISCOVER_FUSION_INSTANCE_HEADER");
   }
   
   public String getNavButtonMessage()
   {
      return getNavButtonText();
   }
   
   public String getDiscoveryPageViewId()
   {
      return "goto-fa-discovery";
   }
   
   public boolean isCustomDiscoveryUIExist()
   {
      return true;
   }
   
   /**
    * True only when the domain has at least one product-family target, as found by
    * FADiscoveryUtil.getProductFamilyTargets. A null domain gives false without querying.
    */
   public boolean  isCustomRefreshUIApplicable(TargetInstance pDomainInst, Connection pCon) throws Exception
  {
     boolean retu = false;
     if(pDomainInst == null)
     {
       return retu;
     }
     List<TargetInstance> lPFList = FADiscoveryUtil.getProductFamilyTargets(pDomainInst, pCon);
     if((lPFList != null) &&
        (lPFList.size() > 0))
     {
       retu = true;
     }
     return retu;
  }
   


   /**
    * Builds the agent-side jar path under the newest plugin home. Example: plugin home
    * "/opt/plug/fa" gives "/opt/plug/fa/archives/em-fa-general-discovery.jar". Returns null when
    * no home is registered.
    */
   private String getCPForExeceutingPluginAtAgent(Connection pCon, String pAgentName) throws Exception
   {
     String retu     = null;
     String lPluginHome = FMWDiscoveryBaseUtil.getPluginHomesLatest(FA_ADDON_NAME, pAgentName,"Discovery", pCon);
    if(lPluginHome != null)
    {
       lPluginHome = FMWDiscoveryBaseUtil.getLinuxStylePath(lPluginHome);
      String lCP = "/"; // linux style path separator is always used on the OMS side
      sLog.log(Level.FINE, "Using linux stylce path sperator "+ lCP);
      retu = lPluginHome + lCP + "archives" + lCP + "em-fa-general-discovery.jar";
    } //lPluginHome !=null
    return retu;
 }


   /**
    * The one "fusion_apps_instance" target for this run. It comes from a repository target's
    * composites, from the repository by farm name, or is newly built. setAPPL_TOP,
    * setAssocsWithFAInstance and both save steps write to it or read it.
    */
   private TargetInstance m_fusionAppsInstance = null;
   /**
    * Support-workbench repository targets from the discovered list. updateSWBTargets renames them
    * and takes them out of the discovered set; saveFusionAppREpoSWB later stores them directly.
    */
   private List<TargetInstance> m_fusionAppsRepoSWBList;
   private List<TargetInstance> m_elasticSearchList;
   /**
    * Farm name, used as both the name and the display name of a newly built instance target.
    */
   private String m_instIdentifier = null;
   private TargetManager m_trgtManager = null;
   /**
    * DbConnectString of the first product-family target. It is copied onto the instance target
    * only when createFusionInstanceTarget has to build a new one.
    */
   private String m_dbConnectString = null;
      
   /**
    * Runs the reshaping steps in a fixed order; later steps depend on earlier ones. Discovery-info
    * and license checks come first, then the early exit when no product family exists, then the
    * validations that may throw and stop discovery. After that come the elastic search and
    * custom-app merges, finding or creating the instance, the repository rename, memberships,
    * APPL_TOP, shared config dir, admin host and main-domain collection. The returned vector is
    * not used by updateTargets.
    */
   private Vector updateTargetsInternal(FMWDiscTargetsModifier pFTM, Connection pCon) throws Exception
   {
      // Debug dump of the targets before any change. It writes only when the marker file checked
      // in zRemovePrintTargetsXml exists.
      zRemovePrintTargets("/tmp/faDiscoveredUBfr.xml", pFTM.getTargets(), m_fusionAppsInstance, m_fusionAppsRepoSWBList);
 
      List<TargetInstance> lDiscInfoList = pFTM.getTargetsListOfType(FADiscInfoAg.TYPE);
      if(!JUtil.isNullOrEmpty(lDiscInfoList))
      {
          // Only the first discovery-info target is used; the license check that follows can throw
          // ExitNoFailureException.
          m_FADiscInfoAg = new FADiscInfoAg(lDiscInfoList.get(0));
          
          // validate shutdown license servers
          validateLicensedServers();
          sLog.log(Level.INFO, "FADiscInfoAg  found.");
      }
      else
      {
         sLog.log(Level.INFO, "No  FADiscInfoAg  found.");
      }
      
      List<String> lPFTypes = toList(TargetTypes.PF_TARGET_TYPES);
      List<TargetInstance> lPFList = pFTM.getTargetsListOfType(lPFTypes);
      m_fusionAppsRepoSWBList = pFTM.getTargetsListOfType("fusion_apps_swbrepo");

      // Without product-family targets the plugin marks itself not applicable and hands back the
      // list unchanged. m_fusionAppsInstance then stays null.
      if((lPFList == null) || (lPFList.size() ==0))
      {
         setIsPluginApplicable(false);
         if(sLog.isFineEnabled())
         {
            sLog.log(Level.FINE, "Fusion Apps Plugin is not applicable becaue no Product family targets found.");
         }
         return pFTM.getTargets();
      }

      List<TargetInstance> lFAppsList = pFTM.getTargetsListOfType("fusion_apps_j2ee_app");
      List<TargetInstance> lServersList = pFTM.getTargetsListOfType("weblogic_j2eeserver");
      sLog.log(Level.FINE, "validate server up.");
      // Throws IllegalStateException when every managed server is down or no
      // "fusion_apps_j2ee_app" was found, which stops this update.
      validateAtLeastOneManagedServerUP(lServersList, lFAppsList, pCon );
      m_fusionAppsRepoSWBList = pFTM.getTargetsListOfType("fusion_apps_swbrepo");
      sLog.log(Level.FINE, "validate fusion repo exists." );
      // Throws when no repository target exists, unless the SHALL_IGNORE_FUSION_REPO_ABSENCE
      // config property is true.
      validateFusionRepoTargetsExist(m_fusionAppsRepoSWBList,m_locale , pCon);

      // The first product family in the list supplies the connect string for a possibly new
      // instance target.
      TargetInstance lPFInst = lPFList.get(0);
      m_dbConnectString = lPFInst.getProperty("DbConnectString");
      m_trgtManager = TargetManager.getInstance();

      sLog.log(Level.INFO, "update elastic search" );
      // Elastic search is handled before setAPPL_TOP. Host-flagged entries are removed and retyped
      // here, so the later lookup of "fusion_apps_elastic_search" sees only the real search
      // targets.
      updateElasticSearchTargets(pFTM,pCon);
            
      // Merge MSID custom app targets with their j2ee app targets
      sLog.log(Level.INFO, "Fix oracle_knowledge apps" );
      updateMsidCustomAppTargets(pFTM, pCon);
      // Reuses the instance that already owns one of the discovered repository targets in the
      // repository, so rediscovery keeps the same instance.
      m_fusionAppsInstance = getFusionInstanceForSWBTargets(m_fusionAppsRepoSWBList, pCon);
      
      // Falls back to the farm name: the instance is looked up in the repository by that name, or
      // else built new.
      if(m_fusionAppsInstance == null)
      {
         createFusionInstanceTarget(pFTM, pCon);
      }
      sLog.log(Level.INFO, "update swb targets" );
      // Needs m_fusionAppsInstance to be set, because each repository target is renamed with the
      // instance name as prefix.
      updateSWBTargets(pFTM, pCon);
      sLog.log(Level.INFO, "set assoc with fa" );
      setAssocsWithFAInstance(pFTM);
      sLog.log(Level.INFO, "set appl top" );
      setAPPL_TOP(pFTM);
      sLog.log(Level.INFO, "set shared app config dir" );
      setSharedAppConfigDir(pFTM);
      sLog.log(Level.INFO, "update pf targets" );
      updatePFTargets(pFTM, pCon);
      sLog.log(Level.INFO, "collect main domain info" );
      // Runs last so the MainDomainList read from the instance target and the product families
      // reflects all earlier changes.
      collectInfoIsMainDomain(pFTM , pCon);

      zRemovePrintTargets("/tmp/faDiscoveredUAftr.xml", pFTM.getTargets(), m_fusionAppsInstance, m_fusionAppsRepoSWBList);
      
      return pFTM.getTargets();
   }
   
   
   
   /**
    * Moves each repository target under the instance. The target is renamed "/<instance>/<name>",
    * made a member of the instance, and given the host and agent URL of a matching host target.
    * Targets are removed from the modifier and never re-added here; pre-save stores them.
    */
   private void updateSWBTargets(FMWDiscTargetsModifier pFTM, Connection pCon) throws Exception
   {
        if(m_fusionAppsRepoSWBList == null || m_fusionAppsRepoSWBList.size() == 0)
      {
          return;
       }
      
       int lSize = m_fusionAppsRepoSWBList.size();
        String lFAName = m_fusionAppsInstance.getName();

       String lFAInstHost = m_fusionAppsInstance.getHost();
       boolean lShallUpdateFAHost = false;

       if(JUtil.isNullOrEmpty(lFAInstHost))
       {
            lShallUpdateFAHost = true;
        }
      for(int ii = 0; ii < lSize; ii++)
      {
         TargetInstance lInst = m_fusionAppsRepoSWBList.get(ii);
         
         // Removed before renaming, while the modifier still knows the target under its old name.
         pFTM.remove(lInst);
         String lPartName = lInst.getName();
          // Example: instance "FA1" and repository target "swb_db1" give "/FA1/swb_db1".
          String lFullName = "/"+lFAName+"/"+lPartName;
        lInst.setName(lFullName);   // change SW-Repo ta name to have prefix of Fusion instance
         
         // Membership of the instance, with no association name given.
         CompositeTarget lCM = new CompositeTarget("fusion_apps_instance",lFAName,null);
            lInst.addMembership(lCM);
            
         // First tries the host target FADiscoveryUtil finds for this repository target, and takes
         // its host and EMD URL.
         TargetInstance lHostInst = FADiscoveryUtil.getHostgetForSWB(lInst, pCon);
         sLog.log(Level.WARNING,"Getting Host for SWB target "+lInst.getHost());
         if(lHostInst != null)
         {
            String lHost  = lHostInst.getHost();
            String lEMDURL = lHostInst.getEmdUrl();
            sLog.log(Level.WARNING,"Host for SWB target "+lHost +" EMD url "+ lEMDURL);
            lInst.setHost(lHost);
            lInst.setEmdUrl(lEMDURL);
          }
         else
         {
            sLog.log(Level.WARNING,"Host target for SWB target not found. Host "+lInst.getHost()+
               " EMD url is not set : "+lInst.getName()+"type:"+lInst.getType());
            // Fallback for virtual host names: a single host target whose os.hostname starts with
            // this host. The agent URL is set only if that host target has one; with no or several
            // matches both host and URL stay as they are.
            String emHost = getHostForVirtualHostName(pCon, lInst.getHost());
            String lEMDURL = null;
            if(!JUtil.isNullOrEmpty(emHost))
            {
               lEMDURL = FADiscoveryUtil.getHostTargetEMDUrl(emHost, pCon);
               lInst.setHost(emHost);
               if(!JUtil.isNullOrEmpty(lEMDURL))
               {
                  lInst.setEmdUrl(lEMDURL);
                  sLog.log(Level.WARNING,"EMD url set for swb target "+lInst.getName()+" Host "+emHost+" emd url "+ lEMDURL);
               }
               else
               {
               sLog.log(Level.WARNING,"EMD url set not found for host "+emHost);
               }
            }
            else
            {
               sLog.log(Level.WARNING,"Not able to get host target for "+lInst.getHost());
            }
         }
      }
   }
   

   /**
    * Returns the elastic search targets that are not host records: those with no "isHost" property
    * or with the value exactly "false". Any other value, for example "true", leaves the target
    * out. The list is empty, never null, when the type is absent.
    */
   private  List<TargetInstance>  getElasticSearchTargets(FMWDiscTargetsModifier pFTM) throws Exception
   {
      List<TargetInstance> esTypeList = pFTM.getTargetsListOfType("fusion_apps_elastic_search");
      List<TargetInstance> esTargets = new ArrayList<TargetInstance>() ;
      
      if(esTypeList == null )
      {
         return esTargets;
      }

      for (TargetInstance target: esTypeList)
      {
         TargetProperties lProps = target.getProperties();
         TargetProperty isESHost = lProps.findProperty("isHost");
         if(isESHost != null && !isESHost.getValue().equals("false"))
         {
            continue;
         }
         else
         {
            sLog.log(Level.INFO, "adding elastic search target:"+target.getName()+"type:"+target.getType() );   
            esTargets.add(target);
         }
      }

      return esTargets;
   }

   
   /**
    * Collects "isHost"="true" entries, removes them from the modifier and retypes them as
    * "INTERNAL_FMW_HOST_TYPE". This list feeds FMWHostManager, so these host records are not saved
    * as search targets.
    */
   private  List<TargetInstance>  getElasticSearchHostTargets(FMWDiscTargetsModifier pFTM) throws Exception
   {
      List<TargetInstance> esTypeList = pFTM.getTargetsListOfType("fusion_apps_elastic_search");
      List<TargetInstance> esHostTargets = new ArrayList<TargetInstance>() ;
      
      if(esTypeList == null )
      {
         return esHostTargets;
      }

      for (TargetInstance target: esTypeList)
      {

         TargetProperties lProps = target.getProperties();
         TargetProperty isESHost = lProps.findProperty("isHost");
         if(isESHost != null && isESHost.getValue().equals("true"))
         {
            sLog.log(Level.INFO, "deleting target:"+target.getName() );
            pFTM.remove(target);
            target.setType("INTERNAL_FMW_HOST_TYPE");
            esHostTargets.add(target);
         }
      }

      return esHostTargets;
   }

   //Update Fusion elastic Search targets
   private void updateElasticSearchTargets(FMWDiscTargetsModifier pFTM,  Connection pCon) throws Exception
   {
      // Both lists are built before the empty check, so host records leave the modifier even when
      // there is no real search target.
      m_elasticSearchList = getElasticSearchTargets(pFTM);
      List<TargetInstance> lListFMWHosts = getElasticSearchHostTargets(pFTM);
       
      if((m_elasticSearchList == null) || (m_elasticSearchList.size() == 0))
      {
          return;
       }
       
      int lSize = m_elasticSearchList.size();
       
      
      for(int ii = 0; ii < lSize; ii++)
      {
         TargetInstance lInst = m_elasticSearchList.get(ii);
         // Removed and later re-added as a whole at the end, so the modifier holds the updated
         // host and restURI values.
         pFTM.remove(lInst);

         sLog.log(Level.INFO, "elastic search targe name:"+lInst.getName());
         
         // pass the already retrieved host instances to the FMWHostManager
         FMWHostManager fmwHostManager = null;
         // The manager is built from the host records and loads host info from the repository
         // before getEmHostName maps the discovered host.
         fmwHostManager = new FMWHostManager(lListFMWHosts);
         if (fmwHostManager != null)
         {
           fmwHostManager.retrievedEMHostInfo(pCon);
         }
          
         String hostName = lInst.getHost();
         String emHostName = fmwHostManager.getEmHostName(hostName);
          
         sLog.log(Level.INFO, "hostName = "+hostName+" emHostName="+emHostName);  

         // A null result or the same name means the host could not be mapped, and the target keeps
         // its discovered host.
         if((emHostName == null) || (emHostName.equals(hostName)))
         {
            // resolution failed. Just Log a warning
            sLog.log(Level.WARNING,"Could not resolve hostname for Elastic Search target. Check if agent is installed on Elastic Search host");
         }
          else
          {
            lInst.setHost(emHostName);
            sLog.log(Level.INFO,"Updating Host for target "+FMWDiscoveryBaseUtil.toString(lInst) +" NewHost="+emHostName+" OldHost="+hostName);
            String lRestURI = lInst.getProperty("restURI");
            String lNewRestURI = lRestURI.replace(hostName, emHostName);
            TargetProperty lTPRestURI = new TargetProperty("restURI", lNewRestURI);
            lInst.addProperty(lTPRestURI);
          }
        }
      
      pFTM.add(m_elasticSearchList);

   }

  /**
   * Looks up "fusion_apps_instance" named after the farm in the repository. If none exists it
   * builds a new one with the farm name as name and display name, and adds the connect string when
   * one is known.
   */
  private void createFusionInstanceTarget(FMWDiscTargetsModifier pFTM, Connection pCon) throws Exception
  {
     m_instIdentifier = pFTM.getFarmName();
     String lTargetName = m_instIdentifier;
     m_fusionAppsInstance = FMWDiscoveryBase.getTargetInstance(m_trgtManager, lTargetName,"fusion_apps_instance", pCon);
     if(m_fusionAppsInstance == null)
     {
        m_fusionAppsInstance = new TargetInstance("fusion_apps_instance",lTargetName);
        m_fusionAppsInstance.setDisplayName(m_instIdentifier);
        if(m_dbConnectString != null)
        {
          TargetProperty lTPDBCon = new TargetProperty("DbConnectString", m_dbConnectString);
              m_fusionAppsInstance.addProperty(lTPDBCon);
         }
        }
     else
     {
        // An instance found in the repository already exists, so performPreSaveStepInternal must
        // not create a not-yet-managed entity for it again.
        m_hasCreatedInstanceNYM = true;
     }
  }


   /**
    * Puts APPL_TOP data on the instance and spreads it. The instance gets applTop, a shared flag
    * and OracleHome, all from the farm's middleware home. Product families, products, cluster apps
    * and search targets get the same applTop. Each j2ee app gets an applTop from its own
    * MiddlewareHome but the shared OracleHome. All touched targets except the instance are
    * re-added to the modifier.
    */
   private void setAPPL_TOP(FMWDiscTargetsModifier pFTM) throws Exception
   {
      String lMWHomeAS = pFTM.getMWHome();
      // Example: middleware home "/u01/fmw" on a 12 or later domain gives
      // "/u01/fusionapps/applications"; on an 11 domain it gives "/u01/fmw/applications".
      String lApplTopFA = setApplTop(pFTM, lMWHomeAS);
      TargetProperty lTPAP = new TargetProperty(FAWLDomainDiscovery.PROP_APPLTOP, lApplTopFA);

     m_fusionAppsInstance.addProperty(lTPAP);
     if(sLog.isFineEnabled())
     {
         sLog.log(Level.FINE, " Setting appltop prop for Fusion Instance prop val="+ lApplTopFA);
     }
      TargetProperty lTPShFA = new TargetProperty(FAWLDomainDiscovery.PROP_APPLTOP_SHARED, "true");

     m_fusionAppsInstance.addProperty(lTPShFA);
     if(sLog.isFineEnabled())
     {
         sLog.log(Level.FINE, " Setting OracleHome prop for Fusion Instance prop val="+ lApplTopFA);
     }

     TargetProperty lOhFA = new TargetProperty("OracleHome", lApplTopFA);

     m_fusionAppsInstance.addProperty(lOhFA);

     // Read back from the instance, so every later target gets exactly the stored value.
     String lApplTopCmn = m_fusionAppsInstance.getProperty(FAWLDomainDiscovery.PROP_APPLTOP);
      
      List<String> lPFTypes = toList(TargetTypes.PF_TARGET_TYPES);
      List<String> lPRDCTTargetTypes = toList(TargetTypes.getAllProductTargetTypes());
      /// Next: get all targets that share the same appltop
      List<TargetInstance> lListToUpdate = new ArrayList<TargetInstance>();
      List<TargetInstance> lPFList = pFTM.getTargetsListOfType(lPFTypes);
      List<TargetInstance> lProductList = pFTM.getTargetsListOfType(lPRDCTTargetTypes);
      List<TargetInstance> lFAClusterList = pFTM.getTargetsListOfType("fusion_apps_cluster_app");
      List<TargetInstance> lElasticSearchList = pFTM.getTargetsListOfType("fusion_apps_elastic_search");
      
      List<TargetInstance> lFAListSameApplTop = new ArrayList<TargetInstance>();
      lFAListSameApplTop.addAll(lPFList);
      lFAListSameApplTop.addAll(lProductList);
      lFAListSameApplTop.addAll(lFAClusterList);
      
      if(!JUtil.isNullOrEmpty(lElasticSearchList))
      {
         lFAListSameApplTop.addAll(lElasticSearchList);
      }

      if((lFAListSameApplTop == null) || (lFAListSameApplTop.isEmpty()))
      {
      }
      else
      {
         int lSize = lFAListSameApplTop.size();

         for(TargetInstance lInst : lFAListSameApplTop)
         {
            sLog.log(Level.INFO, "setting for app "+ lInst.getName());
            TargetProperty lTP = new TargetProperty("applTop", lApplTopCmn);
            lInst.addProperty(lTP);
            if(sLog.isFineEnabled())
            {
               sLog.log(Level.FINE, " Setting Appltop prop for target:"+lInst.getName()+ " prop val="+ lApplTopCmn);
            }
            
            // Cluster apps also get OracleHome equal to applTop.
            if("fusion_apps_cluster_app".equals(lInst.getType()))
            {
               TargetProperty lOh = new TargetProperty("OracleHome", lApplTopCmn);
               lInst.addProperty(lOh);
               
               if(sLog.isFineEnabled())
               {
                  sLog.log(Level.FINE, " Setting OracleHome prop for target:"+lInst.getName()+ " prop val="+ lApplTopCmn);
               }
               
            }
            // Only "fusion_apps_pf_common" gets an OracleHome from getCommonOH. For domains at
            // version 12 or later that value is null, and the property is not set.
            if("fusion_apps_pf_common".equals(lInst.getType()))
            {
               String lOHCmn = getCommonOH(pFTM);
               
               if(!JUtil.isNullOrEmpty(lOHCmn))
               {
                  TargetProperty lOh = new TargetProperty("OracleHome", lOHCmn);
                  lInst.addProperty(lOh);
                  if(sLog.isFineEnabled())
                  {
                     sLog.log(Level.FINE, " Setting OracleHome prop for target:"+lInst.getName()+ " prop val="+ lApplTopCmn);
                  }
               }
            }
         }// for all target same appltop
      }
      
      lListToUpdate.addAll(lFAListSameApplTop);
      
      List<TargetInstance> lFAJ2eeAppList = pFTM.getTargetsListOfType("fusion_apps_j2ee_app");
      if((lFAJ2eeAppList == null) || (lFAJ2eeAppList.isEmpty()))
      {
      }
      else
      {
         int lSize = lFAJ2eeAppList.size();
         
         for(TargetInstance lInst :lFAJ2eeAppList )
         {
            sLog.log(Level.INFO, "setting for app "+ lInst.getName());
            String lMWHome = lInst.getProperty("MiddlewareHome");
            // A j2ee app's applTop comes from its own MiddlewareHome, so apps from a different
            // home can get a different value from the instance.
            String lApplTop = setApplTop(pFTM, lMWHome);
            if(sLog.isFineEnabled())
            {
               sLog.log(Level.FINE, " Setting OracleHome prop for target:"+lInst.getName()+ " prop val="+ lApplTopCmn);
            }
            
            TargetProperty lTP = new TargetProperty("applTop", lApplTop);
             lInst.addProperty(lTP);
            // OracleHome is still the common value, not the app-specific applTop.
            TargetProperty lOh = new TargetProperty("OracleHome", lApplTopCmn);
            lInst.addProperty(lOh);
         }
      }
      
      lListToUpdate.addAll(lFAJ2eeAppList);
      
      // Re-adding pushes the new properties into the modifier's copy of each target.
      pFTM.add(lListToUpdate);

      
   }




/**
 * Takes the first non-empty SharedAppConfigDir from any "fusion_apps_j2ee_app" and sets it on
 * every cluster app and on the instance. Returns without changes when there are no j2ee apps or
 * none has the property.
 */
private void setSharedAppConfigDir (FMWDiscTargetsModifier pFTM) throws Exception
{
    List<TargetInstance> lFAJ2eeAppList = pFTM.getTargetsListOfType("fusion_apps_j2ee_app");
       if((lFAJ2eeAppList == null) || (lFAJ2eeAppList.size() ==0))
       {
        sLog.log(Level.WARNING, "No targets of type = fusion_apps_j2ee_app"+
            " found. SharedAppConfigDir will not be set on fusion isnace and fusion j2ee clusterapp");
         return;
       }

   String lSharedAppConfigHome = null;
   
    for(TargetInstance lInst : lFAJ2eeAppList)
   {
      lSharedAppConfigHome = lInst.getProperty("SharedAppConfigDir");
      if((lSharedAppConfigHome != null) &&
         (!lSharedAppConfigHome.isEmpty()) )
      {
            sLog.log(Level.FINE, "Geting SharedAppConfigDir from "+FMWDiscoveryBaseUtil.toString(lInst) +" it will be set on Fusion isntance and fusion j2ee cluster app");
         break;
      }
   }
   
   if(JUtil.isNullOrEmpty(lSharedAppConfigHome))
   {
      sLog.log(Level.WARNING, "No target provided property SharedAppConfigDir");
      return;
   }
   
   /// Next: get FA cluster App and set there
   List<TargetInstance> lFAClusterList = pFTM.getTargetsListOfType("fusion_apps_cluster_app");
   List<TargetInstance> lFAListSameProp = new ArrayList<TargetInstance>();
   lFAListSameProp.addAll(lFAClusterList);
   // The instance gets the value too, but only the cluster apps are re-added at the end. The
   // instance is not part of the discovered list; the save steps store it.
   lFAListSameProp.add(m_fusionAppsInstance);


   if((lFAListSameProp == null) || (lFAListSameProp.isEmpty()))
   {
   }
   else
   {
        int lSize = lFAListSameProp.size();
        
        for(TargetInstance lInst : lFAListSameProp)
        {
        TargetProperty lTP = new TargetProperty("SharedAppConfigDir", lSharedAppConfigHome);
         lInst.addProperty(lTP);
      }
   }
   
   pFTM.add(lFAClusterList);
}




   /**
    * Copies the admin server host to every product family as "AdminServerHost". Any failure is
    * logged as a warning and discovery goes on.
    */
   private void updatePFTargets(FMWDiscTargetsModifier pFTM, Connection pCon)
   { 
      String lStep = null;
      try
      {
         lStep = "add AdminServer Propery";
         List<String> lPFTypes = toList(TargetTypes.PF_TARGET_TYPES);
         List<TargetInstance> lPFList = pFTM.getTargetsListOfType(lPFTypes);
         
         if((lPFList == null) || (lPFList.size() == 0))
         {
            return;
         }
         
         TargetInstance lAdminTarget = pFTM.getAdminServer();
         
         if(lAdminTarget == null)
         {
            sLog.log(Level.WARNING,"No Admin Server found ");
            return;
         }
         
         String lHost = lAdminTarget.getHost();
         
         
         if(JUtil.isNullOrEmpty(lHost))
         {
            sLog.log(Level.WARNING,"No Host found for admin serve.");
            return;
         }
         
         for(TargetInstance lInst : lPFList)
         {
            if(lInst == null) {continue;}
            
            TargetProperties lTPS = lInst.getProperties();
            lTPS.setValue("AdminServerHost", lHost);
         } // for
         
         pFTM.add(lPFList);
         
      }
      catch(Throwable th)
      {
         sLog.log(Level.WARNING,"Failed step "+lStep, th);
      }
   }
   
   /**
    * Merges the instance's comma-separated MainDomainList with the lists on every product family
    * into m_listMainDomains.
    */
   private void collectInfoIsMainDomain(FMWDiscTargetsModifier pFTM, Connection pCon)
   { 
      String lStep = null;
      try
      {
         lStep = "add AdminServer Propery";
         List<String> lPFTypes = toList(TargetTypes.PF_TARGET_TYPES);
         List<TargetInstance> lPFList = pFTM.getTargetsListOfType(lPFTypes);
         
         if((lPFList == null) || (lPFList.size() == 0))
         {
            return;
         }
         
         List<String> lListMainDomainsFromFA = null;
         

         String lMainDomains = m_fusionAppsInstance.getProperty("MainDomainList");

         
         if(!JUtil.isNullOrEmpty(lMainDomains))
         {
            lListMainDomainsFromFA = toListOfStrings(lMainDomains,",", true);
         }
         
         //build this from MAIN domains
         String lMainDomainFromPF = null;
         List<String> lListMainDomainsFromPF = null;
       
         for(TargetInstance lInst : lPFList)
         {
            if(lInst == null) {continue;}
            
            TargetProperties lTPS = lInst.getProperties();
            String lVal = lTPS.getValue("MainDomainList");
            // Removed from each product family so the per-family value is not saved. The merged
            // list goes back onto the instance in updateFAandPFTargetsIsMainDomain.
            lTPS.removeProperty("MainDomainList");
            // The literal text "null" is treated like a missing value.
            if( !JUtil.isNullOrEmpty(lVal) && !"null".equals(lVal))
            {
               List<String> lListMainDomainsFromPFl = toListOfStrings(lVal,",", true);
               lListMainDomainsFromPF = JUtil.merge(lListMainDomainsFromPF, lListMainDomainsFromPFl);
            }
         } // for
         
         // Example: instance "d1" and families "d1, d2" and "d3" give a merged list of d1, d2 and
         // d3 through JUtil.merge.
         lListMainDomainsFromFA = JUtil.merge(lListMainDomainsFromFA, lListMainDomainsFromPF);
         
         if(JUtil.isNullOrEmpty(lListMainDomainsFromFA))
         { 
            // not able to find main PF.
            sLog.log(Level.WARNING,"No Main Product family is set ");
            return;
         }
         
             // Re-added so the removal of MainDomainList reaches the modifier. With no main domain
             // at all the method returns first, and the removal is not pushed.
             pFTM.add(lPFList);
             setListMainDomains(lListMainDomainsFromFA);
      } //try
      catch(Throwable th)
      {
         sLog.log(Level.WARNING,"Failed step "+lStep, th);
      }
   }


   /**
    * Sets IsMainPf on every product family through the tree modifier, telling whether this domain
    * is one of the main domains, and stores the list on the instance when it changed. It does
    * nothing when updateTargets gathered no main domains.
    */
   private void updateFAandPFTargetsIsMainDomain(FMWTargetsTreeModifier pFTTM, Connection pCon)
   {
       String lStep = null;
       try
       {
           if(JUtil.isNullOrEmpty(m_listMainDomains))
           {
               return;
            }
           
           FMWDiscTargetsModifier lFTM = pFTTM.getFMWDiscTargetsModifier();
           List<String> lPFTypes = toList(TargetTypes.PF_TARGET_TYPES);
           List<TargetInstance> lPFList = lFTM.getTargetsListOfType(lPFTypes);
           
           if((lPFList == null) || (lPFList.size() == 0))
           {
               return;
            }
           
           List<TargetInstance> lDInstList = lFTM.getTargetsListOfType("weblogic_domain");
           // Only the first "weblogic_domain" target is considered. Its short name is the part
           // after the last "/".
           TargetInstance lDInst = lDInstList.get(0);
           String lDName = getDomainName(lDInst);
           // Example: main domains [d1, d2] and domain target "/farm/d1" give the name "d1", so
           // IsMainPf is "true".
           boolean lIsMainDomain = m_listMainDomains.contains(lDName);
           String lIsMainDomainSTR = String.valueOf(lIsMainDomain);

           for(TargetInstance lInst : lPFList)
           {
               if(lInst == null) {continue;}

               TargetProperty lTP = new TargetProperty("IsMainPf", lIsMainDomainSTR);
               List<TargetProperty> lListTP = new ArrayList<TargetProperty>();
               lListTP.add(lTP);
               String lName = lInst.getName();
               String lType = lInst.getType();
               pFTTM.updateTargetProperties(lName, lType, lListTP);
            } // for
           
           /// Update the main domain list of the FA instance only if the value changed
           String lMainDomains = m_fusionAppsInstance.getProperty("MainDomainList");
           List<String> lOrgVal = toListOfStrings(lMainDomains,",", true);
           // The instance property is rewritten only when the stored list differs from
           // m_listMainDomains, so an unchanged instance does not count as changed.
           if(!JUtil.isSame(lOrgVal, m_listMainDomains))
           {
              String lNewVal = JUtil.toString(m_listMainDomains,",");
              TargetProperties lTPSFA = m_fusionAppsInstance.getProperties();
              TargetProperty lTP = new TargetProperty("MainDomainList", lNewVal);
              lTPSFA.setProperty(lTP);
           }

        } //try
       catch(Throwable th)
       {
           sLog.log(Level.WARNING,"Failed step "+lStep, th);
        }
    }

    /**
     * Splits pStr on any character in pDel and can trim each token. StringTokenizer drops empty
     * tokens: "a, ,b" with trim gives [a, "", b], while "a,,b" gives [a, b]. Returns null, not an
     * empty list, for a null or empty string or delimiter.
     */
    private static List<String> toListOfStrings(String pStr, String pDel , boolean pShallTrimEelement)
    {
       List<String> retu = null;
       
       if((JUtil.isNullOrEmpty(pStr)) ||
          (JUtil.isNullOrEmpty(pDel)))
       {
          return retu;
       }
       
       StringTokenizer lST = new StringTokenizer(pStr, pDel);
       retu = new ArrayList<String>();
       while(lST.hasMoreTokens())
       {
          String lSTR = lST.nextToken();
          if(pShallTrimEelement)
          {
             lSTR =  lSTR.trim();
          }
          retu.add(lSTR);
       }
       return retu;
    }
      
    /**
     * Short domain name: the text after the last "/", for example "/farm/d1" gives "d1". A name
     * without "/" is returned whole. Null comes back for a null target or any type other than
     * "weblogic_domain".
     */
    private static String getDomainName(TargetInstance pDomainTarget)
    {
        String retu = null;
        if(pDomainTarget == null)
        {
            return retu;
         }
      
      String lType = pDomainTarget.getType();
      if(!"weblogic_domain".equals(lType) )
      {
          return retu;
       }
      
      String lName = pDomainTarget.getName();
      int lStIndex = lName.lastIndexOf("/");
      retu = lName.substring(lStIndex+1);
      return retu;
    }
      
    //============================================================//

    private void setAssocsWithFAInstance(FMWDiscTargetsModifier pFTM) throws Exception
    {
       // Adds every product family as a member of the instance, with no association name. Nothing
       // happens when there are none.
       List<String> lPFTypes = toList(TargetTypes.PF_TARGET_TYPES);
       List<TargetInstance> lPFList = pFTM.getTargetsListOfType(lPFTypes);
       
       if((lPFList == null) || (lPFList.isEmpty()))
       {
          return;
       }
       
       String lFAName = m_fusionAppsInstance.getName();
       String lFAType = m_fusionAppsInstance.getType();
       
       // Add members too
       
       for(TargetInstance lPFInst : lPFList)
       {
         Member lMem = new Member(lPFInst.getType(), lPFInst.getName(), null);
         m_fusionAppsInstance.addMember(lMem);
       }
    }
    
    
    /**
     * For each product-family node, reads and removes its CSFKey and sets monitoring credentials
     * from it. Each product member becomes a child node with the same credentials. Then every
     * "weblogic_cluster" becomes the parent of "fusion_apps_cluster_app". Errors are logged with
     * lMsg naming the last link tried.
     */
    private void updateTargetsTreeInternal(FMWTargetsTreeModifier pFTTM, Connection pCon)
    {
        String lMsg = null;
        try
        {
          List<String> lPFTypes = toList(TargetTypes.PF_TARGET_TYPES);
          List<MWTargetNodeDisc> lPFNodeList = pFTTM.getMWTargetNodeDiscList(lPFTypes);

           if((lPFNodeList == null) || (lPFNodeList.size() == 0))
            {
            if(sLog.isLoggable(Level.INFO))
              {
               sLog.log(Level.INFO, "No Product family node found.");
                }
                return;
            }

           for(MWTargetNodeDisc lNode : lPFNodeList)
            {
              TargetInstance lTargetInstance = lNode.getTargetInstance();
              TargetProperties lTPS = lTargetInstance.getProperties();
              String lCSFKey = lTPS.getValue("CSFKey");
              // Removed so the key itself is not saved as a target property; it is kept only
              // inside the credential built by getProductCredsAlias.
              lTPS.removeProperty("CSFKey");
              setProductsCredentials(lCSFKey, lNode);
              Vector lMembers = lTargetInstance.getMembers();
              if((lMembers != null) && (lMembers.size() > 0))
              {
                 for(Object lMemberObj : lMembers)
                 {
                    Member lMember = (Member)lMemberObj;
                    String lType = lMember.getType();
                    String lName = lMember.getName();
                    
                    // Only members whose type is a product type are linked; other members keep
                    // their place in the tree.
                    if(TargetTypes.isProductTargetType(lType))
                    {    
                       lMsg = "Setting Child node of Product Family. "+"Parent="+ FMWDiscoveryBaseUtil.toString(lTargetInstance) +
                                                                         " Child="+FMWDiscoveryBaseUtil.toString(lMember) ;
                       // The meaning of the two flags belongs to
                       // FMWTargetsTreeModifier.setParentChildNode.
                       pFTTM.setParentChildNode(lNode.getTargetName(),lNode.getTargetType(), 
                                                lMember.getName(), lMember.getType(), true, false   
                                               );
                       
                       MWTargetNodeDisc lPrdNode = pFTTM.getMWTargetNodeDisc(lName, lType);
                       // Products share the family's CSFKey, with a credential built for the
                       // product's own target type.
                       setProductsCredentials(lCSFKey, lPrdNode);
                    }
                 }
              }// Set Parent node fors products
            }
           lMsg = "Setting Parent of Fusion Apps Cluster. "+"Parent=weblogic_cluster Child=fusion_apps_cluster_app";
          pFTTM.setParentChildNodeForTargetType("weblogic_cluster", "fusion_apps_cluster_app", true, false); 
        }//try
        catch(Throwable th)
        {
           sLog.severe(lMsg, th);
        }
    }
    
    /**
     * Returns the product-family nodes, or null or empty when none is found; logging is the only
     * other effect.
     */
    private List<MWTargetNodeDisc> getNodesWithChildOnSameAgentInteral(FMWTargetsTreeModifier pFTTM, Connection pCon) throws Exception
    {
       List<String> lPFTypes = toList(TargetTypes.PF_TARGET_TYPES);
          List<MWTargetNodeDisc> retu = pFTTM.getMWTargetNodeDiscList(lPFTypes);

           if((retu == null) || (retu.size() == 0))
            {
            if(sLog.isLoggable(Level.INFO))
              {
               sLog.log(Level.INFO, "No Product family node found.");
                }
            }
        return retu;
    }
    
    /**
     * True once the instance exists as an entity: it was found in the repository, or pre-save
     * already created it as a not-yet-managed entity.
     */
    private boolean m_hasCreatedInstanceNYM = false;
    private ManageableEntity m_fusionAppsInstanceME = null;
    

    
    /**
     * Applies admin group properties to the instance and stores it in one of two ways. A new
     * instance gets a default agent URL if it lacks one and is created as a not-yet-managed
     * entity. A known instance is saved again only when its admin properties changed. Then the
     * repository targets are stored.
     */
    private void performPreSaveStepInternal(Connection pCon, String pDefaultEMDUrl) throws Exception
    {
       // Returns true only when FMWDiscoveryBaseUtil.setProperties reports a change. That decides
       // whether an existing instance is saved again.
       boolean lIsInstPropChnaged = setAdminGroupProps(m_fusionAppsInstance, pCon);
       
       TMTargetInstance lTMInst = m_fusionAppsInstance.toTMTargetInstance();
       m_fusionAppsInstanceME = new ManageableEntity(pCon,lTMInst);
       
    if(JUtil.isNullOrEmpty(pDefaultEMDUrl))
    {
        sLog.log(Level.INFO, "pDefaultEMDUrl is null.");
    }

       if(!m_hasCreatedInstanceNYM)
       {
          String lEMDUrl = m_fusionAppsInstance.getEmdUrl();

          if(JUtil.isNullOrEmpty(lEMDUrl))
          {
             m_fusionAppsInstance.setEmdUrl(pDefaultEMDUrl);
             m_fusionAppsInstanceME.setAgent(pDefaultEMDUrl);
          }
          
          String lMCtx = FMWDiscoveryBaseUtil.toString(m_fusionAppsInstance)+"will be saved to agent- EMDUrl = "+ m_fusionAppsInstance.getEmdUrl();
          sLog.log(Level.FINE, lMCtx);
          
          m_hasCreatedInstanceNYM = true;
          
          // A separate entity holding only type, name and agent is passed to createNYMEntities;
          // the full instance is saved in post-save.
          ManageableEntity lTempFAME = new ManageableEntity(m_fusionAppsInstance.getType(), m_fusionAppsInstance.getName());
          lTempFAME.setAgent(pDefaultEMDUrl);
          ManageableEntity[] lMEArray = new ManageableEntity[]{lTempFAME};
          //only for NYM
          EntityManager.instance().createNYMEntities(pCon, lMEArray, false);
       }
       
       else if(lIsInstPropChnaged)
       {
           // Rebuilt from the target so the changed admin properties are included in the save.
           m_fusionAppsInstanceME = FADiscoveryUtil.toManagedEntity(m_fusionAppsInstance,pCon);
           ManageableEntity[] lMEArray = new ManageableEntity[]{m_fusionAppsInstanceME};
           EntityManager.instance().createEntities(pCon, lMEArray);
       }
       
       saveFusionAppREpoSWB(pCon,pDefaultEMDUrl);
    }
    
    /**
     * Saves the full instance, then each product family with a rebuilt membership in the instance,
     * committing after each group. It runs the forced database association rule with the first
     * repository target, removes CDB associations, submits the association job and drops CDB
     * associations where a PDB is also linked. Failure to save the instance throws; later failures
     * are only logged.
     */
    private void performPostSaveStepInternal(FMWTargetsTreeModifier pFTTM, Connection pCon) throws Exception
    {
       String  lEMDUrl = m_fusionAppsInstance.getEmdUrl();
       
       TMTargetInstance lTMInst = m_fusionAppsInstance.toTMTargetInstance();
       m_fusionAppsInstanceME = new ManageableEntity(pCon,lTMInst);
       
       ManageableEntity[] lMEArray = new ManageableEntity[]{m_fusionAppsInstanceME};
       
       String lStep = null;

       try
       {
           // Throwing here stops the post-save step, so no memberships are stored for an instance
           // that could not be saved.
           EntityManager.instance().createEntities(pCon, lMEArray,false);
       }
       catch(Throwable th)
       {
          throw new IllegalStateException("Failed to save FAInstance "+m_fusionAppsInstanceME.getName(), th);
       }
       
       try
       {
           lStep = "create DB Assoc for instance";
           
           List<String> lPFTypes = toList(TargetTypes.PF_TARGET_TYPES);
           FMWDiscTargetsModifier lPFTargetMod = pFTTM.getFMWDiscTargetsModifier();
           List<TargetInstance> lPFList = lPFTargetMod.getTargetsListOfType(lPFTypes);
           ManageableEntity[] lMePFArray = new ManageableEntity[lPFList.size()];
           int ii = 0;
           for(TargetInstance lPFInst : lPFList)
           {
              TargetInstance lInst = (TargetInstance)lPFInst.clone(); //don't modify the existing target
              
              // check and updata assoc
              checkAndUpdateAssoc(lInst);
              
              // Each product-family clone gets a membership in the instance, so the save creates
              // that association.
              CompositeTarget lCM = new CompositeTarget(m_fusionAppsInstance.getType(),m_fusionAppsInstance.getName(),null);
              lInst.addMembership(lCM);
              
              TMTargetInstance lTMPfInst = lInst.toTMTargetInstance();
              lMePFArray[ii] = new ManageableEntity(pCon,lTMPfInst);
              sLog.info("Creating assocs Fusion instance "+ m_fusionAppsInstance.getName() +"   Pf="+lPFInst.getType()+","+lPFInst.getName());
              ii++;
           }
           
           EntityManager.instance().createEntities(pCon, lMePFArray, false);
           // Commits the memberships before the association rule reads them.
           pCon.commit();
           if(!JUtil.isNullOrEmpty(m_fusionAppsRepoSWBList))
           {
              // Only the first repository target is passed. The result records whether a database
              // association was found.
              m_isDBAssocFound = FADiscoveryUtil.executeAssocRuleForced(pCon, m_fusionAppsInstance, lPFList, m_fusionAppsRepoSWBList.get(0));
           }
           
           pCon.commit();
           sLog.info("Successfull saved assocs assocs Fusion instance "+ m_fusionAppsInstance.getName());
           
           FADiscoveryUtil.deleteCDBAssocIfExists(pCon,m_fusionAppsInstance);
           pCon.commit();
           sLog.info("Deleted cdb assoc if exists "+m_fusionAppsInstance.getName());
           
           FMWDiscTargetsModifier lFTM = pFTTM.getFMWDiscTargetsModifier();
           zRemovePrintTargets("/tmp/faSaved.xml", lFTM.getTargets(), m_fusionAppsInstance, m_fusionAppsRepoSWBList);
           
           lStep = "submitJobAssocFaToOH";
           // Submitted after the commits, so the job sees the saved instance and associations.
           submitJobAssocFaToOH(pCon);
           removeCDBIfPDBExists(pCon);
       }
       catch(Throwable th)
       {
          sLog.warning("Failed! "+lStep+"  "+m_fusionAppsInstance.getName(), th );

       }
    }

    /**
     * Stores each repository target. Admin group properties are applied first. A target already in
     * the repository is saved only if its admin properties changed or its host differs; the
     * repository copy is saved with the new host. A target with no agent URL gets pEMDUrl. A null
     * list does nothing.
     */
    private void saveFusionAppREpoSWB(Connection pCon, String  pEMDUrl) throws Exception
    {
       if(m_fusionAppsRepoSWBList == null)
       {
          return;
       }
       int lSize = m_fusionAppsRepoSWBList.size();
       List<TargetInstance> lListToSave = new ArrayList<TargetInstance>();
       TargetManager lManager = TargetManager.getInstance();
       
       for(int ii = 0; ii < lSize; ii++)
       {
          TargetInstance lInst = m_fusionAppsRepoSWBList.get(ii);
          boolean lSetAdmiNProps = setAdminGroupProps(lInst, pCon);
          
         // Check whether the SWB target already exists in the repository
         TargetInstance lInstInRepo = FMWDiscoveryBaseUtil.getTargetInstance(lManager, lInst.getName(),  lInst.getType(), pCon);
         if(lInstInRepo != null)
         {
             // The result for the repository copy replaces the one for the discovered copy, so
             // only changes to the stored target count.
             lSetAdmiNProps = setAdminGroupProps(lInstInRepo, pCon);
             boolean lHostChanged = false;

             String lHostInstRepo = lInstInRepo.getHost();
             String lNewHost = lInst.getHost();
             if(!lHostInstRepo.equals(lNewHost))
             {
                lHostChanged = true;
             }

             // Nothing changed, so this target is skipped.
             if(!lSetAdmiNProps && !lHostChanged)
           { 
             continue;
           } 
             lInstInRepo.setHost(lNewHost);
             // The repository copy is saved instead of the discovered one, with its other stored
             // properties kept and only the host updated.
             lInst = lInstInRepo;
          }

          String lEMDURL = lInst.getEmdUrl();
          // A missing agent URL falls back to the default agent URL.
          if(lEMDURL == null)
          {
             lEMDURL = pEMDUrl;
             lInst.setEmdUrl(lEMDURL);
             String lMCtx = FMWDiscoveryBaseUtil.toString(lInst)+"on different agent -  EMDUrl = "+ lInst.getEmdUrl();
             sLog.log(Level.WARNING, lMCtx);
          }
          String lMCtx = FMWDiscoveryBaseUtil.toString(lInst)+" will be saved on agent EMDUrl = "+ lInst.getEmdUrl();
          sLog.log(Level.FINE, lMCtx);

          lListToSave.add(lInst);
       }

       if((lListToSave != null) &&
          (lListToSave.size() > 0))
       {  
            int lNewSWListSize = lListToSave.size(); 
            
            ManageableEntity[] lMEArray = new ManageableEntity[lNewSWListSize];
            for(int ii = 0; ii< lNewSWListSize; ii++)
            {
              TargetInstance lSWBInst = lListToSave.get(ii);
                 lMEArray[ii] = FADiscoveryUtil.toManagedEntity(lSWBInst, pCon);
              }
            
            EntityManager.instance().createEntities(pCon, lMEArray, true);
       }
    }
    
    /**
     * Saves clones of the given elastic search targets, each made a member of the instance, in one
     * createEntities call. A null or empty list saves nothing.
     */
    private void saveElasticSearchTarget(Connection pCon, List<TargetInstance> pESList) throws Exception
    {
       if(pESList == null)
       {
          return;
       }
       int lSize = pESList.size();
   
       if(lSize > 0)
       {
          ManageableEntity[] lMEArray = new ManageableEntity[lSize];
          int ii = 0;
          for(TargetInstance lESInst : pESList)
          {
             
             // The membership is added to a clone so the discovered target stays unchanged.
             TargetInstance lInst = (TargetInstance)lESInst.clone();  //DONT Modify existing target
             CompositeTarget lCM = new CompositeTarget(m_fusionAppsInstance.getType(),m_fusionAppsInstance.getName(),null);
             lInst.addMembership(lCM);
             TMTargetInstance lTMPfInst = lInst.toTMTargetInstance();
             lMEArray[ii] = new ManageableEntity(pCon,lTMPfInst);
             sLog.info("Creating assocs Fusion instance "+ m_fusionAppsInstance.getName() +"   Elastic Search Target="+lESInst.getType()+","+lESInst.getName());
             ii++;
          }
          EntityManager.instance().createEntities(pCon, lMEArray, true);
       }
    }
       
    /**
     * Checks the repository targets in order. For each that has a stored counterpart, it returns
     * the first "fusion_apps_instance" among that target's composites. Null when the list is empty
     * or no stored target belongs to such an instance.
     */
    public static TargetInstance getFusionInstanceForSWBTargets(List<TargetInstance> pSWBList, Connection pCon) throws Exception
    {
       TargetInstance retu = null;
       
       if((pSWBList == null) || (pSWBList.size() == 0))
       {
          return retu;
       }
       
       TargetManager lManager = TargetManager.getInstance();
       
       for(TargetInstance lInst : pSWBList)
       {
          if(retu != null)
            {
             break;
            }
          TargetInstance lSWB = getSWBTargetFromRepo(lInst, pCon);
          if(lSWB == null)
          {
             continue;
         }
         Collection<TargetInstance> lCol = lManager.getComposites(lSWB.getName(), lSWB.getType(), pCon);
         
         if(lCol == null)
         {
             continue;
         }
         for(TargetInstance lFInst :lCol )
         {
            if("fusion_apps_instance".equals(lFInst.getType()))
            {
               retu = lFInst;
               break;
            }
         }
       }
       return retu;
    }
    
    /**
     * Copies a set into a new list in the set's iteration order; null for a null set.
     */
    public static  List<String> toList(Set<String> pSet)
    {
       List<String> retu = null;
       
       if(pSet != null)
       {
         retu = new ArrayList<String>();
          retu.addAll(pSet);
        }
       return retu;
    }
    
     /**
      * Appends "/applications" to the given home. A null home gives "null/applications".
      */
     public static String createAPPL_TOP(String pFAMWHome) throws Exception
    {
       String retu =  null;
      retu = pFAMWHome+"/applications";
       return retu;
    }
  
    private String setApplTop(FMWDiscTargetsModifier pFTM, String pFAMWHome) throws Exception
    {
      String retu = createAPPL_TOP(pFAMWHome);
      sLog.log(Level.INFO, "ApplTop = "+retu);
      TargetInstance lDomainTarget = pFTM.getDomainTarget();
      String lDomainVersion  = lDomainTarget.getProperty("version");
      sLog.log(Level.INFO, "Domain version = "+lDomainVersion);
      
      if(getDomainVersionRealNumberVal(lDomainVersion) >= wlVersion12 && retu.indexOf("fmw") > 0)
      {
        retu = retu.replace("fmw", "fusionapps"); //replace fmw with fusionapps for 12c installations
        sLog.log(Level.INFO, "ApplTop after modifying for version 12  = "+retu);
      }
      
      return retu;
   }
  
  /**
   * Finds a stored "fusion_apps_swbrepo" with the same host and DBInstance. When the discovered
   * target has a PDBName, the stored one's PDBName must match it too. The first matching row wins.
   * Null for a null connection, no match or a query error.
   */
  public static TargetInstance getSWBTargetFromRepo(TargetInstance pDiscInst, Connection pCon)
  {
   TargetInstance retu = null;
   
     if(pCon == null) return null;
     
     String lHost = pDiscInst.getHost();
     String lDBInst = pDiscInst.getProperty("DBInstance");
     String lPDBnameInTarget =  pDiscInst.getProperty("PDBName");
     
     String lSQL = " select mt.target_name from mgmt_targets mt, mgmt$target_properties mtp where  mt.target_guid = mtp.target_guid     and mt.target_type = 'fusion_apps_swbrepo' and mt.HOST_NAME = :1   and mtp.property_name= 'DBInstance' and mtp.property_value = :2 ";
     PreparedStatement lStmt  = null;
     ResultSet lRS = null;
     TargetManager lManager = TargetManager.getInstance();
     int ii = 1;
     try
     {
         lStmt = pCon.prepareStatement(lSQL);
         lStmt.setString(1, lHost);
         lStmt.setString(2, lDBInst);
         lRS = lStmt.executeQuery();
   
      
      while(lRS.next())
      {
          
         String lTargetName = lRS.getString(1);
                        
                        retu = FMWDiscoveryBaseUtil.getTargetInstance(lManager, lTargetName, pDiscInst.getType(), pCon);
                        
         // Without a PDBName on the discovered target, any stored target with the same host and
         // DBInstance matches.
         if( !JUtil.isNullOrEmpty(lPDBnameInTarget))
         {
             sLog.info("Target = "+pDiscInst.getName()+"  PDBName "+ lPDBnameInTarget);
             String lPDBnameInDB = retu.getProperty("PDBName");
             sLog.info("PDBName for target "+ lTargetName + " in repo = "+ lPDBnameInDB);
             if(!lPDBnameInTarget.equals(lPDBnameInDB))
             {
                 sLog.info("PDBName didn't match newtarget ="+lPDBnameInTarget + " in db="+lPDBnameInDB);
                 retu = null;
             }
            else
             {
                 sLog.info("PDBName match for target "+ lTargetName + " pdbname = "+ lPDBnameInDB);
             }
         }
                      if(retu != null)
         {
                         sLog.info("Match for target "+ lTargetName);
                           break;
         }
      } //
     }
     catch(Exception ex)
     {
       sLog.severe("Error in finding SWB Target" + FMWDiscoveryBaseUtil.toString(pDiscInst),ex);
     }
     finally
     {
       JDBCUtil.close(lStmt, lRS);
     }
   
     return retu;
  }
  
   
   ///-------------------------------------------------------//
   /// 2 Steps, set CSF key in mon creds, set creds in each node

     public void setProductsCredentials(String pCSFKey, MWTargetNodeDisc pProductNode) throws Exception
    {
       // No credentials are set on the node when getProductCredsAlias returns null, for example
       // for a null key.
       String lCSFKey = pCSFKey;
       String lType = pProductNode.getTargetType();
       
       HashMap lProdtcCredAlias  = getProductCredsAlias(lType, lCSFKey);
      
      if(lProdtcCredAlias != null)
      {
         pProductNode.setMonitoringCredentials(lProdtcCredAlias);
      }

   }// function

   //BusMonCredentialSet
    public static HashMap getProductCredsAlias(String pProductTargetType, String pCSFKeyValue )throws Exception
    {
       // Builds a "CSFKeyCredential" of the given target type holding the key as attribute
       // "CSFKey", in a map under "BusMonCredentialSet". Any failure, including a null key failing
       // on toCharArray, is logged, and null is returned.
       HashMap retu = null;
      try
      {
         String lCSFKey  = pCSFKeyValue;
         Vector<EMCredentialAttribute> atts = new Vector<EMCredentialAttribute>();
         atts.addElement(EMCredentialObjectFactory.createCredentialAttribute("CSFKey",lCSFKey.toCharArray()));

         EMCredential ec = EMCredentialObjectFactory.createCredential(pProductTargetType, "CSFKeyCredential", atts);
         retu = new HashMap();
         retu.put("BusMonCredentialSet", ec);
      }
      catch(Throwable th)
       {
         
         sLog.warning("Fail to getProduct Creds Alias  product="+ pProductTargetType+"  Key="+ pCSFKeyValue +"  Message="+ th.getMessage(), th);
       }
       return retu;
    
    }
    
      /**
       * Threshold for the parsed domain version in setApplTop. getCommonOH compares against the
       * same 12.0 as a literal.
       */
      private static double wlVersion12 = 12.0;

    /**
     * Must be set before getAgentPluginInfo to switch the agent class to the product-family
     * finder.
     */
    public void setUseCaseFindPF(boolean pIsUseCaseFindPF)
  {
      m_useCaseFindPF = pIsUseCaseFindPF;
  }
  
  public boolean isUseCaseFindPF()
  {
      return m_useCaseFindPF;
  }

  /**
   * Applies the inherited m_AdminGrpPropsBean properties to pInst. Returns true only when there is
   * a non-empty property map and FMWDiscoveryBaseUtil.setProperties reports a change.
   */
  private boolean setAdminGroupProps(TargetInstance pInst, Connection pCon)throws Exception
    {
        boolean retu = false;
        
        if( m_AdminGrpPropsBean != null)
        {
            Map<String, String> lAdminProps =  m_AdminGrpPropsBean.getAdminGroupProps();
            if((lAdminProps != null) && (lAdminProps.size() > 0))
         {
                retu = FMWDiscoveryBaseUtil.setProperties(pInst, lAdminProps, true, pCon);
            }
        }
      return retu ;
   }
   
   /**
    * Static, so file suffixes keep counting across every instance of this class.
    */
   static int sZRemoveCounter = 0;
   /**
    * Collects the instance, then the repository targets, then the discovered targets into one
    * list, and dumps it to a numbered file. Example: "/tmp/faSaved.xml" with counter 3 gives
    * "/tmp/faSaved.xml3".
    */
   private void zRemovePrintTargets(String pFileName, List<TargetInstance> pListFAWithDomain,TargetInstance pFAInst,
      List<TargetInstance> pListSWB)
   {
       List<TargetInstance> lList = new ArrayList<TargetInstance>();
       
       if(pFAInst != null)
       {
         lList.add(pFAInst);
      }
       
       if(!JUtil.isNullOrEmpty(pListSWB))
       {
         lList.addAll(pListSWB);
      }
       
       if(!JUtil.isNullOrEmpty(pListFAWithDomain))
       {
           lList.addAll(pListFAWithDomain);
        }
       
       String lFileName = pFileName+sZRemoveCounter;
       sZRemoveCounter++;
       zRemovePrintTargetsXml(lFileName, lList);
       
    }

  private static void zRemovePrintTargetsXml(String fileName, Collection<TargetInstance> targetsSet)
   {
      
      // Dumps are written only while the marker file exists, so normal runs write nothing.
      if(!(new File("/tmp/printFusionAppDiscoveryXML")).exists())
      {
         return;
      }
      
      String targetFileName = fileName;
      XmlPrintWriter writer = null;
      OutputStream lFOS = null;
      try
      {
         lFOS = FusionAppsTargetProvider.openDebugFile(targetFileName);
         OutputStreamWriter lOSW = new OutputStreamWriter(lFOS, "UTF-8");
         writer = new XmlPrintWriter( lOSW, true);
         writer.println( "<Targets>" );
         for( TargetInstance lInst1 : targetsSet )
         {
            // A null entry is written as a placeholder line instead of stopping the dump.
            if(lInst1 == null) {
               writer.println( "<Target Not found>" );
               continue;
            }
            
            lInst1.printXml( writer);
         }
         writer.println( "</Targets>" );
      }
      catch ( Exception e )
      {
         System.err.println( "Can't write targets to " + fileName );
      }
      finally
      {
         try
         {
            // Closing the writer also closes the stream; any failure here, including a null writer
            // after a failed open, is ignored.
            writer.close();
         }
         catch ( Exception e )
         {
            //ignore
         }
      }
   }

  /**
   * Throws when the list is null or empty unless the config property is true. If reading the
   * property fails, the exception has already been built, so it is still thrown after logging.
   */
  static void validateFusionRepoTargetsExist(List<TargetInstance> pList, Locale pLocale, Connection pCon) throws Exception
  {
      String lMthd = "validateFusionRepoTargets";
      
      IllegalStateException ex = null;
      
      try
      {
         if(JUtil.isNullOrEmpty(pList))
      {
         ResourceBundle lBundle = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg", pLocale);
         String lMSgEx = lBundle.getString("FAILED_FIND_TARGET_FA_REPO") ;
         sLog.log(Level.WARNING, "No support workbench targets found."+lMSgEx);
         ex = new IllegalStateException(lMSgEx);
        
        // The property is read only when no repository target exists.
        Boolean lConfigProp = ConfigManager.getInstance().getBooleanProperty(SHALL_IGNORE_FUSION_REPO_ABSENCE,SHALL_IGNORE_FUSION_REPO_ABSENCE_DEFAULT);
        if(Boolean.TRUE.equals(lConfigProp))
         {
            sLog.log(Level.WARNING, SHALL_IGNORE_FUSION_REPO_ABSENCE+" is set to true, so NOT throwing exception.");
             ex = null;
        }
      }
         
         else 
         {
           if(sLog.isFineEnabled())
           {
              sLog.log(Level.FINE, " Found Fusion Repo targets. Count="+pList.size());
           }
         }
      }//try
      catch(Throwable th)
      {
         LogHelper.log(sLog, Level.INFO, sCls,
            lMthd,
            " Failed to get "+SHALL_IGNORE_FUSION_REPO_ABSENCE, th); 
      }
     if(ex != null)
     {
         throw ex;
     }
  }
    
    /**
     * Throws ExitNoFailureException when license server data is available and shows a count of
     * zero. Missing info or data means no check.
     */
    private void validateLicensedServers() throws ExitNoFailureException
    {
        if(m_FADiscInfoAg == null)
        {
            return;
        }
        
        if(! m_FADiscInfoAg.isLicServerInfoAvilable())
        {
          sLog.log(Level.INFO, "No License Servers data available.");
            return;
        }
        
        int lLicServerCount = m_FADiscInfoAg.getLicServerCount();
        sLog.log(Level.INFO, "Licnse Servers count="+ lLicServerCount);
        
        if(lLicServerCount == 0)
        {
          sLog.log(Level.WARNING, "Failed! License Servers count is zero");
            String lMSgEx = m_bundle.getString("FAILED_NO_LICENSE_SERVER") ;
            throw new ExitNoFailureException(lMSgEx);
            }
  }
  
  
  /**
   * Throws when no "fusion_apps_j2ee_app" was discovered, or when every non-admin server is
   * reported down. An empty server list skips every check. A list of only admin servers counts as
   * all down.
   */
  private void validateAtLeastOneManagedServerUP(List<TargetInstance> pList, List<TargetInstance> pFAppList, Connection pCon ) throws Exception
  {
      String lMthd = "validateAtLeasOneManagedServerUP";
      
      IllegalStateException ex = null;
      
      if(JUtil.isNullOrEmpty(pList))
    {
         return;
      }
      
    boolean lIsFaAppExist = true;
    
    try
      {
        if(JUtil.isNullOrEmpty(pFAppList))
      {
         lIsFaAppExist = false;
      }
        
        boolean lIsAllServerDown = true;
        
        
        for(TargetInstance lInst : pList)
        {
            // Admin servers are skipped; only managed servers count as being up.
            if(WLDiscUtil.isAdminServerTarget(lInst)){ continue;}
            
            lIsAllServerDown = WLDiscUtil.isServerDownInDiscovery(lInst, pCon);
            
            // The first managed server that is up ends the loop with lIsAllServerDown false.
            if(!lIsAllServerDown)
            {
                break;
            }
            
        }//for
        
        if(lIsAllServerDown || !lIsFaAppExist)
        {
           String lMSgEx = m_bundle.getString("FAILED_FIND_TARGET_FA_ALL_MS_DOWN") ;
           
           if(!lIsFaAppExist)
           {
              sLog.log(Level.WARNING, "No Fusion Apps Discovered. All managed Servers where FA Apps runs may be down.");
            }
            
            if(lIsAllServerDown)
            {
               sLog.log(Level.WARNING, "All managed Servers are down."+lMSgEx);
            }
            
           ex = new IllegalStateException(lMSgEx);
        }
     }//try
     catch(Throwable th)
      {
         LogHelper.log(sLog, Level.INFO, sCls,
            lMthd,
            " Failed to validateAtLeastOneManagedServerUP ", th); 
      }
     
     if(ex != null)
     {
         throw ex;
     }
  }
  
    public boolean isDBAssocFound()
    {
        return m_isDBAssocFound;
    }

    /**
     * Adds names not yet present and keeps insertion order. Example: [d1] plus [d1, d2] gives [d1,
     * d2]. Null or empty input changes nothing.
     */
    void setListMainDomains(List<String> pListMainDomains)
    {
        if(JUtil.isNullOrEmpty(pListMainDomains))
      {
            return;
      }
      
        if(m_listMainDomains == null)
      {
         m_listMainDomains = new ArrayList<String>();
      }
      
        for(String lDomain : pListMainDomains)
      {
            if(!m_listMainDomains.contains(lDomain))
        {
            m_listMainDomains.add(lDomain);
         }
      }
    }

    /**
     * Returns the live list, or null when no names have been set.
     */
    List<String> getListMainDomains()
  {
      return m_listMainDomains;
  }

/**
 * Rebuilds every membership and member with the same type and name but no association, by clearing
 * and refilling the vectors the getters return. The caller passes a clone, and post-save adds the
 * instance membership to it next.
 */
private void checkAndUpdateAssoc(TargetInstance pInst)
{
   /// replace memberships and members with new instances that carry no association (similar to clone)
   Vector lListMemShipOld = pInst.getMemberships();
   List lNewCMList = new ArrayList();
   
   if((lListMemShipOld != null) && 
      (lListMemShipOld.size() > 0))
   {
        for(int ii = 0; ii< lListMemShipOld.size(); ii++)
      {
           CompositeTarget lCMT = (CompositeTarget)lListMemShipOld.get(ii);
           String lCMName = lCMT.getName();
           String lCMType = lCMT.getType();
      
           CompositeTarget lNewCMT = new CompositeTarget(lCMType, lCMName, null);
           lNewCMList.add(lNewCMT);
         }
      
        lListMemShipOld.clear();
        lListMemShipOld.addAll(lNewCMList);
        }
   
   
   Vector lListMemOld = pInst.getMembers();
   List lNewMemberList = new ArrayList();
   
   if((lListMemOld != null) && 
      (lListMemOld.size() > 0))
        {
        for(int ii = 0; ii< lListMemOld.size(); ii++)
        {
           Member lMT = (Member)lListMemOld.get(ii);
           String lMName = lMT.getName();
           String lMType = lMT.getType();
           
           Member lNewMT = new Member(lMType, lMName, null);
           lNewMemberList.add(lNewMT);
        } 
      
        lListMemOld.clear();
        lListMemOld.addAll(lNewMemberList);
     }
}
      
      
/**
 * Returns "<admin server MiddlewareHome>/oracle_common" for domains below version 12. Returns null
 * for newer domains, when there is no admin server, or when MiddlewareHome is empty.
 */
private String getCommonOH(FMWDiscTargetsModifier pFTM) throws Exception
{
   String retu = null;
   TargetInstance lAdminTrarget = pFTM.getAdminServer();
   
   if(lAdminTrarget == null)
   {
      sLog.log(Level.INFO, "NoData for getCommonOH. Admin Server is null.");
         return retu;
   }
   
   String lMWHome = lAdminTrarget.getProperty("MiddlewareHome");
   
   if(JUtil.isNullOrEmpty(lMWHome))
   {
      sLog.log(Level.INFO, "NoData for getCommonOH. Admin Server lMWHome is null.");
         return retu;
   }
   
   
   TargetInstance lDomainTarget = pFTM.getDomainTarget();
   String lDomainVersion  = lDomainTarget.getProperty("version");
   sLog.log(Level.FINE, "Domain version = "+lDomainVersion);
   
   if ( getDomainVersionRealNumberVal(lDomainVersion) < 12.0 ) {
   
      retu = new StringBuilder().append(lMWHome).append("/").append("oracle_common").toString();
   
   }
   else {
      sLog.log(Level.INFO, "Domain version = "+lDomainVersion+" is more than 12.0. NOt setting oracleHome");
   }
   
   return retu;
   
}

private double getDomainVersionRealNumberVal (String domainVersionStr)
{        
   String[] tmpArray = domainVersionStr.split("\\.");
   StringBuffer stb = new StringBuffer();
   for(int i = 0; i < tmpArray.length; i++)
   {
      if( i==1)
         stb.append(".");
      stb.append(tmpArray[i]);
   }
   double domainVersion = Double.parseDouble(stb.toString());
   
   return domainVersion;
}

/**
 * Only reads the discovery-info target and runs the license check. It can throw
 * ExitNoFailureException and changes no targets.
 */
public  void extractUnregisteredTarget(FMWDiscTargetsModifier pFTM, Connection pCon) throws Exception
{
    List<TargetInstance> lDiscInfoList = pFTM.getTargetsListOfType(FADiscInfoAg.TYPE);
   if(!JUtil.isNullOrEmpty(lDiscInfoList))
    {
       m_FADiscInfoAg = new FADiscInfoAg(lDiscInfoList.get(0));
       
       // validate shutdown license servers
       validateLicensedServers();
       sLog.log(Level.INFO, "FADiscInfoAg  found.");
    }

}
   
   
   /*
       Associate FA to Oracle Homes job.
            Get FA target and execute the job to associate fa to all its OH
   */
   private void submitJobAssocFaToOH(Connection pCon) throws Exception
   {
      // Submits an "ASSOCIATE_OH_FA" job for the instance when
      // AssocFAToOHCommand.shallSubmitRefreshJob agrees. All failures are logged, never thrown.
      String lCtx = "ASSOCIATE_OH_FA (Associate Fusion Instance with Oracle Homes) Fusion Apps";
      
      try
      {
      
      if(m_fusionAppsInstance == null) 
      {
         sLog.log(Level.INFO, "Not submitting job. m_fusionAppsInstance is null.");
         return;
      }
        
              String lTargetsName = m_fusionAppsInstance.getName();
              String lTargetsType = m_fusionAppsInstance.getType();
              
              TargetInstance lFA  = m_fusionAppsInstance;
              lCtx += lTargetsName;
              
              String lHost = lFA.getHost();
              // An instance target without a host is reloaded from the repository, so the check
              // below sees the stored target.
              if(JUtil.isNullOrEmpty(lHost))
              {
                 TargetManager lTM = TargetManager.getInstance();
                 lFA = lTM.getTargetInstance(lTargetsName, lTargetsType, pCon);
              }
              
              boolean lSahllSubmitJob = AssocFAToOHCommand.shallSubmitRefreshJob(lFA, pCon);
              if(!lSahllSubmitJob)
              {
                 sLog.log(Level.FINE, lCtx+" Not submitting job. AssocFAToOHCommand.shallSubmitRefreshJob retruned false.");
                 return;
              }
              
              
              String lJobType =  "ASSOCIATE_OH_FA";
              String lDesc =   "Associate Fusion Application with Oracle Homes"    ;

              // Example: "ASSOCIATE_OH_FA_" plus 13 millisecond digits plus "_" is 30 characters,
              // so instance names past 34 characters are cut to keep the name at 64.
              String jobName = (lJobType+"_" + System.currentTimeMillis() + "_" + lTargetsName);
              
              if(jobName.length() > 64)
              {
                 jobName  = jobName.substring(0,64);
              }
              
              Job job = new Job(jobName,lJobType, lDesc);
              
              Target targets[] = new Target[1];
              targets[0] = new Target(lTargetsName, lTargetsType);

              job.setTargets(targets);
              Schedule sch = new Schedule();
              job.setSchedule(sch);
              JobManager jobManager = JobManager.instance();
              jobManager.submitJob(pCon, job);
              sLog.info("Successfully Submited Job name="+lJobType+","+ jobName);
      
      }
      catch(Throwable th)
      {
         sLog.severe(lCtx+" "+th.getLocalizedMessage(), th);
      }
   }

  /*
      This method will check and remove obsolete SW targets associated with the FA instance.
   */
  private static void checkAndRemovedObseleteSWBTrgt(Connection pCon, TargetInstance pFA,
   List<TargetInstance> pValidSWBList)
  {
      // Deletes every "fusion_apps_swbrepo" entity associated with pFA that is not among
      // pValidSWBList, by comparing target keys. Errors are logged.
      String lCtx = "checkAndRemovedObseleteSWBTrgt-FA ";
      
      try
      {
      
      if(pFA == null) 
      {
         sLog.log(Level.INFO, "!Skipping. m_fusionAppsInstance is null.");
         return;
      }
        
              String lTargetsName = pFA.getName();
              String lTargetsType = pFA.getType();
      lCtx += lTargetsName;
              
      //Get valid SWb  and exisitng with FA
      List<TargetKey> lValidSWBlist = FMWDiscoveryBaseUtil.toKeysList(pValidSWBList);
      List<TargetKey> lExitsSWBList = FMWDiscoveryBaseUtil.getAssociatedDest_DType(pCon, "fusion_apps_swbrepo", pFA);
      
      sLog.log(Level.FINE, lCtx+" Valid SWB Count = "+ lValidSWBlist+" Existing SWBList="+ lExitsSWBList);
      
      // What Exists - what is valid =  not valid
      List<TargetKey> lObseletdSWBlist = FMWDiscoveryBaseUtil.op_subtract(lExitsSWBList, lValidSWBlist);
      
      if(JUtil.isNullOrEmpty(lObseletdSWBlist))
      {
         sLog.log(Level.FINE, lCtx+" Exit. All Valid SWB.");
         return;
         }
      
      //Delete one by one      
      EntityManager lMgr = EntityManager.instance();
              // Whole entities are deleted, not just their associations.
              for(TargetKey lKey : lObseletdSWBlist)
              {
         if(lKey == null) {continue;}
         
         ManageableEntity lEM = new ManageableEntity(lKey.getTargetType(), lKey.getTargetName());
         lMgr.deleteEntity( pCon, lEM,false);
         sLog.info("Successfully Deleted Entity  "+lKey.getTargetType()+","+lKey.getTargetName());
         }
      }
      catch(Throwable th)
      {
         sLog.severe(lCtx+" "+th.getLocalizedMessage(), th);
      }
   }
  
  /*
   This method will check if PF targets exist in the repo and will update the discovered targets
  */
  private void checkIfPFTargetsExistsAndUpdate(FMWDiscTargetsModifier pFTM,  Connection pCon, TargetManager pTargetManager) throws Exception
      {
    // Renames discovered product-family and product targets to the names already stored in the
    // repository when display name and type match but the name differs. References in every target
    // are updated to the new names.
    DiscoveryInputOMSBeanBase  lInput = pFTM.getDiscoveryInput();
      // Members of the stored instance named after the farm prefix. An empty result means nothing
      // to reconcile.
      Collection<TargetInstance> lMembersList =  pTargetManager.getMembers(lInput.getFarmPrefix(), "fusion_apps_instance", pCon);    
    
      if((lMembersList == null) || (lMembersList.size() ==  0))
    {
         String msg = "Not updating any targets. There are no members in repo for fa instance "+lInput.getFarmPrefix();
         sLog.fine(msg);
         return;
      }
        
      HashMap<TargetKey,String> prodMap = new HashMap<TargetKey, String>();
      List<String> lPFTypes = toList(TargetTypes.PF_TARGET_TYPES);
    List<String> lPTypes = toList(TargetTypes.PRODUCT_TARGET_TYPES);

    List<String> prodList = new ArrayList<String>();
    for(TargetInstance lMemInst : lMembersList)
    {
       TargetKey prodKey = new TargetKey(lMemInst.getName(),lMemInst.getType());
       prodList.add(lMemInst.getName());
       prodMap.put(prodKey,lMemInst.getDisplayName());
      sLog.fine("add to prodMap prod key: "+prodKey.toString()+" display name: "+lMemInst.getDisplayName());
            }
    
    //PF::partitions
    getMembersOfPFTargets(prodList,pCon,prodMap);

    
      
    // At this point prodMap holds the stored instance members plus the product-family partitions
    // added by getMembersOfPFTargets, keyed by name and type with display names.
    List<String> lFaTypes = new ArrayList<String>();
    lFaTypes.addAll(lPFTypes);
    lFaTypes.addAll(lPTypes);
      List<TargetInstance>  discTargets = pFTM.getTargetsListOfType(lFaTypes);
    List<TargetInstance> updatedTargets = new ArrayList<TargetInstance>();
    HashMap<String,String> lOldToNewTargetMap = new HashMap<String,String>();
    FMWDiscoveryBaseUtil.toMapTargetInstance(discTargets);
    List<TargetInstance> pfsToAdd = new ArrayList<TargetInstance>();
    List<TargetInstance> prodsToAdd = new ArrayList<TargetInstance>();
    Vector lTargets  =  pFTM.getTargets();
    
    for(TargetInstance lInst : discTargets)
    {
          sLog.fine("Process discovered target name: "+lInst.getName()+" key: "+lInst.getType());
            Iterator it = prodMap.keySet().iterator();
          while(it.hasNext())
            {
             TargetKey lKey =  (TargetKey)it.next();
           sLog.fine("Check with repo target "+lKey.toString());
             String repoTargetName = lKey.getTargetName();
             String repoTargetType = lKey.getTargetType();
             String displName = prodMap.get(lKey);
             
             // The same name and type means the discovered target already uses the stored name.
             if (repoTargetName.equals(lInst.getName()) && repoTargetType.equals(lInst.getType()))
            {
                  sLog.fine("Nothing to update. Target name match. Discovered target: "+lInst.getName()+" repo target: "+repoTargetName);
                continue;
             }
             
             // Matching needs a non-empty stored display name equal to the discovered one, with
             // the same type.
             if(!JUtil.isNullOrEmpty(displName) && displName.equals(lInst.getDisplayName()) && lInst.getType().equals(repoTargetType))
            {
                   sLog.info("Match found. display names are same. update prod target: "+lKey.toString());
                   
                  TargetInstance newInst = (TargetInstance)lInst.clone();
                   newInst.setName(repoTargetName); //update new partition name
                   
                   if(lPFTypes.contains(newInst.getType()))
                  {
                     pfsToAdd.add(newInst); //update pf
                   }
                   
                  if(lPTypes.contains(newInst.getType()))
                  {
                     prodsToAdd.add(newInst); //update prod
                  }
                   
                   // Old-to-new name map used by updateReferences for every membership and member
                   // that names the renamed target.
                   lOldToNewTargetMap.put(lInst.getName(),repoTargetName); //map to update references in all target instances
                   sLog.info("Updated discovered target name: "+lInst.getName()+ " with repo target name: "+repoTargetName);
                   updatedTargets.add(lInst); // remove old partitions or prod targets
                   
                }
          }
        }
      
      if(JUtil.isNullOrEmpty(updatedTargets))
    {
            sLog.fine("No matching targets foind in repo. Nothing to update" );
            return ;
        }
    
    sLog.fine("Adding prod targets: "+prodsToAdd.size()); 
      pFTM.add(prodsToAdd); //add prod target
    
      sLog.fine("Adding pf targets: "+pfsToAdd.size());
      pFTM.add(pfsToAdd); //add pfs
    
      sLog.fine("Remove discovered targets with old name: "+updatedTargets.size());
      // Old-named targets are removed only after the renamed clones are added.
      pFTM.remove(updatedTargets); //remove old targets
    
      sLog.fine("Updating references of updated targets in all targets : "+lTargets.size()); 
      // References are fixed in the full target vector and in the new clones, which were copied
      // before the rename map was applied.
      pFTM.updateReferences(lTargets,lOldToNewTargetMap); //update pf reference on all targets
    
    List<TargetInstance> newTargets = new ArrayList<TargetInstance> ();  
    newTargets.addAll(prodsToAdd); // get all new targets
    newTargets.addAll(pfsToAdd);
    sLog.fine("Updating references of updated targets in new targets : "+newTargets.size()); 
      pFTM.updateReferences(newTargets,lOldToNewTargetMap); //update pf reference oin new partition targets
    
      pFTM.add(newTargets); //add them again
 }

  /**
   * For each chunk of names, adds the destination of every "app_composite_contains" association
   * whose source is in that chunk to pProdMap, with the destination's display name. When pProdMap
   * is null a local map is used, and the results do not reach the caller.
   */
  private void  getMembersOfPFTargets(List<String> pProdList,Connection pCon , HashMap<TargetKey,String> pProdMap)
  {
        String lCtx = "getMembersOfPFTargets ";
    
        if(pProdMap == null)
    {
            pProdMap = new HashMap<TargetKey,String>();
        }
        
       int lBindIndex = 1;
       // Chunks keep each IN list at no more than 1000 binds. Example: 2500 names give 1000, 1000
       // and 500.
       List<List<String>> prodLists = split(pProdList,1000);
       sLog.fine(" listSize = "+pProdList.size());
       for(int i =0 ; i < prodLists.size(); i++)
       {
             if(JUtil.isNullOrEmpty(prodLists.get(i)))
             {
                  sLog.warning("prod list is empty");
            }
             else
             {
                       // Each chunk gets its own statement, so binds restart at index 1.
                       String lSQLClauseTN = FMWSQLUtil.inClauseBindCreate("mta.SOURCE_TARGET_NAME", prodLists.get(i),lBindIndex);

                 String lSQL =    " select SOURCE_TARGET_NAME, SOURCE_TARGET_TYPE, ASSOC_TARGET_NAME, ASSOC_TARGET_TYPE, t.DISPLAY_NAME  from  MGMT$TARGET_ASSOCIATIONS mta, MGMT_TARGETS t "+
                                     " where  mta.ASSOC_DEF_NAME = 'app_composite_contains' and mta.ASSOC_TARGET_NAME = t.TARGET_NAME  and mta.ASSOC_TARGET_TYPE = t.TARGET_TYPE  and "+lSQLClauseTN;

                 sLog.warning(" lSQL : "+lSQL);

               PreparedStatement lPrepSt = null;
                 ResultSet     lRS   = null;
                 
                 try
                 {
                       lPrepSt = pCon.prepareStatement(lSQL);
                       lPrepSt.clearParameters();
                       FMWSQLUtil.inClauseBindSetValue(lPrepSt, prodLists.get(i),lBindIndex) ;
                       lRS = lPrepSt.executeQuery();
                       int lRowId = 0;
                       
                       while(lRS.next())
                       {
                             int lColId = 1;
                            
                             String lSrcN = lRS.getString(lColId++);
                             String lSrcT = lRS.getString(lColId++);
                             String lDesN = lRS.getString(lColId++);
                             String lDesT = lRS.getString(lColId++);
                             String lDispName = lRS.getString(lColId++);
                             
                             sLog.warning(lRowId+" lSrcT="+lSrcT +" lSrcN="+lSrcN +" lDesT="+lDesT +" lDesN="+lDesN);
                           
                       TargetKey lDKey = new TargetKey(lDesN, lDesT);
                       pProdMap.put(lDKey,lDispName);
                       sLog.warning("add to prodMap pf key: "+lDKey+" display name: "+lDispName);
                       
                             lRowId++;
                       } //while
                       if(lRowId == 0)
                       {
                             sLog.warning("Not updating any targets. There are no prod family members in repo");
                       }
      
                 } //try
                 catch(Throwable th)
                 {
                       sLog.severe(lCtx+" "+th.getLocalizedMessage(), th);
                 }
                 finally
                 {
                       JDBCUtil.close(lPrepSt, lRS);
                 }
            }
      
     }
  }
  
  /**
   * For each discovered node manager, finds a stored node manager at the same NMHost and NMPort,
   * or the same discovery host and NMPort. It merges the stored DomainNames into the discovered
   * property. Only the first match is used, and stored entries without DomainNames are passed
   * over.
   */
  private void  updateNodeManagerTargets(FMWTargetsTreeModifier pFTTM, Connection pCon) throws Exception
  {
     String lMthd =  "updateNodeManagerTargets";
    
        List<TargetInstance> discInsts =  new ArrayList<TargetInstance>();

        List<MWTargetNodeDisc> discNodes =  pFTTM.getMWTargetNodeDiscList("weblogic_nodemanager");
        
        if(JUtil.isNullOrEmpty(discNodes))
    {
           LogHelper.log(sLog, Level.FINE, sCls, lMthd, "No node manager targets discovered");
           return;
        }
       
        TargetManager lManager = TargetManager.getInstance();
        Collection<TargetInstance> lList = lManager.getTargetsByType(pCon, "weblogic_nodemanager");
            
        if(JUtil.isNullOrEmpty(lList))
    {
           LogHelper.log(sLog, Level.FINE, sCls, lMthd, "No node manager targets found in repo");
           return;
        }
        
        for (int itr0=0; itr0 < discNodes.size(); itr0++)
    {
           MWTargetNodeDisc lNode = discNodes.get(itr0);
           TargetInstance target = lNode.getTargetInstance();
           
           boolean lMatchFound = false;
           String lnmHost = target.getProperty("NMHost");
           String lnmPort = target.getProperty("NMPort");
           String lnmDiscHost = target.getProperty(WLConstants.DHP_ON_HOST);
           String lRepoDomainNames = null;
           String lDiscDomainNames = null; 
          LogHelper.log(sLog, Level.FINE, sCls, lMthd, "Checking if Node Manager Target exists "+ target.getName() + ":" + target.getType()); 
          LogHelper.log(sLog, Level.FINE, sCls, lMthd, "Host: " + lnmHost + "Port: " + lnmPort);
            Iterator itr = lList.iterator(); 
          while(itr.hasNext())
          {
              TargetInstance lInst = (TargetInstance)itr.next();
              String lHost = lInst.getProperty("NMHost");
              String lPort = lInst.getProperty("NMPort");
              String lDiscHost = lInst.getProperty(WLConstants.DHP_ON_HOST);
              LogHelper.log(sLog, Level.FINE, sCls, lMthd, "Checking repo target "+ lInst.getName() + ":" + lInst.getType());
              LogHelper.log(sLog, Level.FINE, sCls, lMthd, "Host: " + lHost + "Port: " + lPort);
              // A stored entry is skipped unless host and port both equal, or the discovery hosts
              // are both non-null and equal with the same port.
              if ( ((lnmHost == null) || (! lnmHost.equals(lHost)) || (lnmPort == null) || (! lnmPort.equals(lPort))) &&
                    ((lnmDiscHost == null) || (lDiscHost == null) || (! lnmDiscHost.equals(lDiscHost)) || (lnmPort == null) || (! lnmPort.equals(lPort))) )
              {
                 LogHelper.log(sLog, Level.FINE, sCls, lMthd, "Node Manager target Match not found in repo. Update target name with max target count in repo");
                 continue;
              }
              else
              {
                 LogHelper.log(sLog, Level.FINE, sCls, lMthd, "Node Manager target Match in repo. Update Domain Names property");
                 lRepoDomainNames = lInst.getProperty("DomainNames");
                 if(JUtil.isNullOrEmpty(lRepoDomainNames)) 
                 {
                    continue;
                   } 
                  TargetProperties lProps = target.getProperties();  
                  TargetProperty lDomainNameProp = lProps.findProperty("DomainNames");
                  LogHelper.log(sLog, Level.FINE, sCls, lMthd, "Repo value: " + lRepoDomainNames);
                  if (lDomainNameProp != null)
                  {
                    lDiscDomainNames = lDomainNameProp.getValue();
                    LogHelper.log(sLog, Level.FINE, sCls, lMthd, " Discovered value: " + lDiscDomainNames);
                    String[] lNames = lRepoDomainNames.split(",");
                    String[] lDiscNames = lDiscDomainNames.split(",");
                    
                    String lValue = "";
                    
                    // Stored names first, then discovered names, each once, with empty parts
                    // dropped. Example: stored "d1,d2", discovered "d2,d3" give "d1,d2,d3," before
                    // the trailing comma is cut.
                    for(int x=0; x<lNames.length; x++) 
                    {
                       if (!lNames[x].isEmpty() && !("," + lValue).contains("," + lNames[x] + ","))
                          lValue += lNames[x] + ",";
                    }
                    for(int x=0; x<lDiscNames.length; x++) 
                    {
                        if (!lDiscNames[x].isEmpty() && !("," + lValue).contains("," + lDiscNames[x] + ","))
                          lValue += lDiscNames[x] + ",";
                    }
                    lValue = lValue.substring(0, lValue.length()-1);
                    lDiscDomainNames = lValue;
                    lDomainNameProp.setValue(lDiscDomainNames);
                    lProps.setProperty(lDomainNameProp);
                   } 
                  lMatchFound = true;
                  break;
               }
               
          } //while
     }
  }

  /**
   * Splits into consecutive chunks of at most splitSize, keeping order. Example: 5 items, size 2
   * gives [a,b], [c,d], [e]. A size of 0 or less returns the original list as the only chunk.
   */
  private List<List<String>> split(List<String> original, int splitSize) {
   sLog.fine("Split size is "+splitSize);
   Iterator<String> it = original.iterator();
   ArrayList<List<String>> result = new ArrayList<List<String>>(splitSize);
   if (splitSize <= 0) {
      sLog.fine("return original list. Split size is "+splitSize);
      result.add(original);
      return result;
   }
   int count = original.size() / splitSize;
   if (original.size() % splitSize > 0) {
      count++;
   }
   sLog.fine("Count "+count);
   for (int i = 0; i < count; i++) {
      List<String> s = new ArrayList<String>(splitSize);
      result.add(s);
      sLog.fine("Adding set number "+i);
      for (int j = 0; j < splitSize && it.hasNext(); j++)
         s.add(it.next());
   }
   return result;
 }

   /**
    * Returns the host target whose os.hostname starts with the given name. Returns "" when the
    * name is empty, nothing or more than one matches, or the query fails.
    */
   private String getHostForVirtualHostName(Connection pCon, String pHost) {
      
   String retu = "";
   
   if(JUtil.isNullOrEmpty(pHost))
   {
      return retu;
   }
   
   String lSQL = "select target_name from mgmt$target_properties where target_type = 'host' and property_name = 'os.hostname' and property_value like :1";
   PreparedStatement lStmt  = null;
      ResultSet lRS = null;
      try
      {
         lStmt = pCon.prepareStatement(lSQL);
         // Prefix match: "vh1" matches "vh1.dom" but also "vh10", and a second match makes the
         // result "".
         lStmt.setString(1,pHost+"%");
       
       lRS = lStmt.executeQuery();
       int rowCount = 0;
       while(lRS.next())
       {
            retu = lRS.getString(1);
           rowCount++;
           if(retu != null)
           {
              sLog.info("Match for virtual host name "+ pHost +" host target " + retu);
           }
           // Reading stops at the second row; that row is enough to prove the name is ambiguous.
           if(rowCount > 1)
           {
              break;
           }
       }
       
       if(rowCount >1)
       {
           sLog.severe("Cannot determine host name for virtual host name "+pHost + " host target " + retu);
         retu = "";
       }
      }
      catch(Exception ex)
      {
         sLog.severe("Error in finding host Target for " + pHost,ex);
         return retu;
      }
      finally
      {
         JDBCUtil.close(lStmt, lRS);
   }
      return retu;
   }

   /*
    * Update MSID custom Apps and merge them with J2EE apps
    */
   private void updateMsidCustomAppTargets(FMWDiscTargetsModifier pFTM, Connection pCon) throws Exception
   {
      // Merges each "oracle_knowledge" target with its discovered "j2ee_application". The j2ee app
      // must have the same simpleAppName as the custom app's display name, and the custom app's
      // name must contain its ServerNames. The merge happens only when the app is unique on that
      // server in both lists. The custom app gets the missing properties and associations; the
      // j2ee app is removed. Errors are logged.
      try
      {
         List<String> customAppTypes = new ArrayList<String>();
         customAppTypes.add(TARGET_TYPE_ORACLE_KNOWLEDGE);
         List<TargetInstance> lToRemove = new ArrayList<TargetInstance>();
         
         List<TargetInstance> lCustomAppList = pFTM.getTargetsListOfType(customAppTypes);
         List<TargetInstance> lJ2eeappsList = pFTM.getTargetsListOfType("j2ee_application");
      
         Map<TargetKey, TargetInstance> customAppMap = new HashMap<TargetKey, TargetInstance>();
         Map<String, List<String>> customAppServerMap = new HashMap<String, List<String>>();
         
         Map<TargetKey, TargetInstance> j2eeAppMap = new HashMap<TargetKey, TargetInstance>();
         Map<String, List<String>> j2eeAppServerMap = new HashMap<String, List<String>>();
         
         sLog.fine("In updateMsidCustomAppTargets");
         
         if(JUtil.isNullOrEmpty(lCustomAppList))
         {
            sLog.fine("No custom app targets found to update msid targets.");
            return;
         }
         
         for(int i=0;i<lCustomAppList.size(); i++)
         {
            TargetInstance lCustomApp = lCustomAppList.get(i);
            String objectName = lCustomApp.getProperty("ObjectName");
            // ObjectName is a comma separated list of key=value pairs, one of them is Location=<server>
            String[] keys = objectName.split(",");
            // Every custom app is mapped, but only those with a display name are indexed by
            // location.
            TargetKey customAppKey = new TargetKey(lCustomApp.getName(),lCustomApp.getType());
            sLog.fine("Custom app key : "+customAppKey.getTargetName());
            customAppMap.put(customAppKey, lCustomApp);
            
            if(lCustomApp.getDisplayName() != null)
            {
               for(int j = 0; j < keys.length ; j++)
               {
                  if(keys[j].startsWith("Location"))
                  {
                     String[] locKeys = keys[j].split("=");
                     String location = locKeys[1];
                     List<String> apps = customAppServerMap.get(location);
                     if(apps == null)
                     {
                        apps = new ArrayList<String>();
                     }
                     apps.add(lCustomApp.getDisplayName());
                     sLog.fine("Save Custom app location : "+location);
                     customAppServerMap.put(location, apps);
                  }
               }
            }
         }
         
         
         // J2ee apps are indexed by their whole ServerNames value, which isOneAppExistsOnServer
         // compares with the Location taken from the custom app.
         for(int i=0;i<lJ2eeappsList.size(); i++)
         {
            TargetInstance lJ2eeapp = lJ2eeappsList.get(i);
            String location = lJ2eeapp.getProperty("ServerNames");
            TargetKey j2eeappKey = new TargetKey(lJ2eeapp.getName(),lJ2eeapp.getType());
            sLog.fine("J2ee app key : "+j2eeappKey.getTargetName());
            j2eeAppMap.put(j2eeappKey, lJ2eeapp);
            String simpleAppName = lJ2eeapp.getProperty("simpleAppName");
            List<String> apps = j2eeAppServerMap.get(location);
            if(apps == null)
            {
               apps = new ArrayList<String>();
            }
            apps.add(simpleAppName);
            j2eeAppServerMap.put(location, apps);
            sLog.fine("Save J2ee app location : "+location);
         }
      
         for(int i=0;i<lCustomAppList.size(); i++)
         {
            TargetInstance lCustomApp = lCustomAppList.get(i);
            TargetInstance lCopyFromJ2eeApp = null;
            sLog.fine("Process Custom app : "+lCustomApp.getName());
            for(int j=0;j<lJ2eeappsList.size(); j++)
            {
               TargetInstance lJ2eeapp = lJ2eeappsList.get(j);
               String simpleAppName = lJ2eeapp.getProperty("simpleAppName");
               String serverName = lJ2eeapp.getProperty("ServerNames");
               // If several j2ee apps match, the last one in the list is used.
               if(simpleAppName.equals(lCustomApp.getDisplayName()) && lCustomApp.getName().contains(serverName))
               {
                  sLog.fine("Match found j2ee app : "+lJ2eeapp.getName());                  
                  lCopyFromJ2eeApp= lJ2eeapp;
               }
            }
            
            if(lCopyFromJ2eeApp != null)
            {
               sLog.fine("Check if only one custom and  j2ee apps are running on server");
               boolean onlyOneAppFound = isOneAppExistsOnServer(customAppServerMap, lCustomApp, j2eeAppServerMap);
               sLog.fine("Found apps "+onlyOneAppFound);
               if(onlyOneAppFound)
               {
                  TargetProperties lProps = lCopyFromJ2eeApp.getProperties();
                  Enumeration<TargetProperty> enumProps = lProps.elements();
                  sLog.fine("Copy props from j2ee app");
                  while(enumProps.hasMoreElements())
                  {
                     TargetProperty j2eeProp = enumProps.nextElement();
                     // Only missing properties are copied, so the custom app's own values win.
                     if(lCustomApp.getProperty(j2eeProp.getName()) == null)
                     {
                        TargetProperty lProp = new TargetProperty(j2eeProp.getName(),j2eeProp.getValue());
                        lCustomApp.addProperty(lProp);
                        sLog.fine("Setting prop "+lProp.getName()+" value "+lProp.getValue());
                     }
                  }
                  // The j2ee app's ObjectName is kept separately because the custom app already
                  // has its own ObjectName.
                  TargetProperty lProp = new TargetProperty("appObjectName",lCopyFromJ2eeApp.getProperty("ObjectName"));
                  lCustomApp.addProperty(lProp);
                  sLog.fine("Setting prop "+lProp.getName()+" value "+lProp.getValue());
                  List<TargetInstance> lList = new ArrayList<TargetInstance>();
                  lList.add(lCustomApp);
                  pFTM.add(lList);
                  // Queued and removed after the loop, so the j2ee list being read does not
                  // change.
                  lToRemove.add(lCopyFromJ2eeApp);
                  sLog.fine("Copy assocs from j2ee app");
                  copyAssocsFromJ2eeApp(lCopyFromJ2eeApp, lCustomApp, pFTM);
               }
               
            }
         }
         
         sLog.fine("Remove j2ee apps");
         if(!JUtil.isNullOrEmpty(lToRemove))
         {
            pFTM.remove(lToRemove);  //remove oj2e app from inventory
         }
      }
      catch(Exception ex)
      {
         sLog.severe("Error while updating msid custom app targets ",ex);
      }
   }

   /*
    * Check if only one app exists in discovery on the server
    */
   private boolean isOneAppExistsOnServer(Map<String, List<String>> customAppServerMap,
         TargetInstance customApp, Map<String, List<String>> j2eeAppServerMap)
   {
      // Returns false when more than one custom app, or more than one j2ee app, with this display
      // name sits at the custom app's Location. A custom app without a display name gives true.
      // Example: two entries "kapp" at "srv1" give false.
      boolean retu = true;
      String appOnServer = "";
      String objectName = customApp.getProperty("ObjectName");
      sLog.fine("ObjectName "+objectName);
      String appName = customApp.getDisplayName();
      String[] keys = objectName.split(",");
      
      if(customApp.getDisplayName() == null)
      {
         return retu;
      }
      
      for(int j = 0; j < keys.length ; j++)
      {
         if(keys[j].startsWith("Location"))
         {
            String[] locKeys = keys[j].split("=");
            appOnServer = locKeys[1];
         }
      }
      
      sLog.fine("Location of custom j2ee app "+appOnServer);
      
      int count = 0;
      
      Iterator it = customAppServerMap.keySet().iterator();
      while(it.hasNext())
      {
         String loc = (String)it.next();
         List<String> apps = customAppServerMap.get(loc);
         for(int i = 0; i < apps.size(); i++)
         {
            sLog.fine("app "+apps.get(i)+" location "+loc+" appName "+appName);
            if(apps.get(i).equals(appName) && loc.equals(appOnServer))
            {
               count++;
            }
         }
      }
      
      sLog.fine("Number of custom apps on this server "+count);
      
      if(count > 1)
      {
         return false;
      }
      
      count = 0;
      it = j2eeAppServerMap.keySet().iterator();
      while(it.hasNext())
      {
         String loc = (String)it.next();
         List<String> apps = j2eeAppServerMap.get(loc);
         for(int i = 0; i < apps.size(); i++)
         {
            sLog.fine("app "+apps.get(i)+" location "+loc+" appName "+appName);
            if(apps.get(i).equals(appName) && loc.equals(appOnServer))
            {
               count++;
            }
         }
      }
      
      sLog.fine("Number of j2ee apps on this server "+count);
      
      if(count > 1)
      {
         return false;
      }
      
      return retu;

   }

   /*
    * Copy assocs from the removed j2ee app targets
    */
   private void copyAssocsFromJ2eeApp(TargetInstance pJ2eeApp, TargetInstance pCustomApp, FMWDiscTargetsModifier pFTM) throws Exception
   {
      // For each composite the j2ee app belongs to, the custom app gets the same membership and
      // association. The composite gets the custom app as a "member", and the composites are
      // re-added so the modifier keeps the new members.
      List<TargetInstance> toUpdateList = new ArrayList<TargetInstance>();
      Vector memberships = pJ2eeApp.getMemberships();
      sLog.fine("Adding assocs from j2ee app");
      for(int i = 0;i<memberships.size(); i++)
      {
         CompositeTarget cmpTgt = (CompositeTarget)memberships.elementAt(i);
         CompositeTarget copyToCustomApp = new CompositeTarget(cmpTgt.getType(), cmpTgt.getName(), cmpTgt.getAssociation());
         pCustomApp.addMembership(copyToCustomApp);
         sLog.fine("Added membership " +cmpTgt.getType()+" : "+cmpTgt.getName());
         TargetInstance memTgt = pFTM.getTargetInstance(cmpTgt.getName(), cmpTgt.getType());
         // The composite is looked up in the modifier, so it must be in the discovered set.
         Member memAssoc = new Member(pCustomApp.getType(),pCustomApp.getName(), "member");
         memTgt.addMember(memAssoc);
         sLog.fine("Added member assoc in " +memTgt.getType()+" : "+memTgt.getName());
         toUpdateList.add(memTgt);
      }
      pFTM.add(toUpdateList);
   }
   
   
   /**
    * Finds "stores_on_db" associations of the instance, and of product families whose name
    * contains the instance name. Where a source links both a "rac_database" and an "oracle_pdb",
    * the CDB association is queued and deleted in one call. Every failure is logged.
    */
   private void removeCDBIfPDBExists(Connection pCon)
   {
      try
      {
      
         String dbAssocsQryFA = "select t2.target_name,t2.target_type from mgmt_targets  t1,gc_assoc_instances a, mgmt_targets t2 where "  +
                                " t1.target_name=:1 "+ 
                                " and t1.target_guid=a.source_me_guid " +
                                " and t2.target_guid=a.dest_me_guid " + 
                                " and a.assoc_type='stores_on_db'";
                                
         HashMap<TargetKey, TargetKey> toRemoveAssocs = new HashMap<TargetKey, TargetKey>();
         
         PreparedStatement lPrepSt = null;
         ResultSet     lRS   = null;

         /* Check cdb and pdb assocs with FA */
         List<TargetKey> dbTargets = new ArrayList<TargetKey>();
         boolean cdbFound = false;
         boolean pdbFound = false;
         
         try
         {
            lPrepSt = pCon.prepareStatement(dbAssocsQryFA);
            lPrepSt.clearParameters();
            lPrepSt.setString(1, m_fusionAppsInstance.getName());
            lRS = lPrepSt.executeQuery();
            
            while(lRS.next()) 
            {
              String targetName = lRS.getString(1);
              String targetType = lRS.getString(2);
              TargetKey lKey = new TargetKey (targetName, targetType);
              sLog.fine(" Found target = "+targetName +" : "+targetType);
              dbTargets.add(lKey);
              if("rac_database".equals(targetType))
              {
                cdbFound = true;
              }
              if("oracle_pdb".equals(targetType))
              {
                pdbFound = true;
              }
            }
         }
         catch (Exception e)
         {
            sLog.severe("Failed to get cdb/pdb info",e);
         }
         finally
         {
            JDBCUtil.close(lPrepSt, lRS);
         }
         
         // Only when the instance links both kinds is its "rac_database" association queued for
         // removal.
         if(cdbFound && pdbFound) //case 1 fa has both cdb and PDB
         {
            //delete cdb 
           sLog.info("cdb and pdb assocs found. Deleting cdb assoc with FA "+m_fusionAppsInstance.getName());

           TargetKey srcKey = new TargetKey(m_fusionAppsInstance.getName(), m_fusionAppsInstance.getType());

           for(TargetKey lKey : dbTargets)
           {
             String lTargetName = lKey.getTargetName();
             String lTargetType = lKey.getTargetType();
             if(!"rac_database".equals(lTargetType))
             {
               continue;
             }
             // The map is keyed by source, so a later "rac_database" for the same source replaces
             // an earlier one.
             toRemoveAssocs.put(srcKey, lKey);
             sLog.info("Assoc added for deletion with target "+lTargetName+" : "+lTargetType);
           }// for
        } // if
        /* check cdb and pdb assocs with prd families */
         sLog.fine("check cdb assocs for prd families");

         String dbAssocsQryPF = "select t1.target_name src_target_name, t1.target_type src_target_type,  " +
          " t2.target_name dest_target_name ,t2.target_type dest_target_type from mgmt_targets  t1,gc_assoc_instances a, mgmt_targets t2 where "  +
                                " t1.target_name like :1 and t1.target_type like 'fusion_apps_pf%' "+ 
                                " and t1.target_guid=a.source_me_guid " +
                                " and t2.target_guid=a.dest_me_guid " + 
                                " and a.assoc_type='stores_on_db'";
         
         lPrepSt = null;
         lRS = null;
         
         Map<String,List<TargetKey>> pfTargets = new HashMap<String,List<TargetKey>>();
         Map<String,TargetKey> pfTargetKeyMap = new HashMap<String,TargetKey>();
         
         try
         {
            lPrepSt = pCon.prepareStatement(dbAssocsQryPF);
            lPrepSt.clearParameters();
            // Source names containing the instance name, limited by the query to types starting
            // with "fusion_apps_pf".
            lPrepSt.setString(1, "%"+m_fusionAppsInstance.getName()+"%");
            lRS = lPrepSt.executeQuery();
            
            while(lRS.next()) 
            {
              String srcTargetName = lRS.getString(1);
              String srcTargetType = lRS.getString(2);
              TargetKey srcKey = new TargetKey(srcTargetName, srcTargetType);
              sLog.fine(" Src target = "+srcTargetName +" : "+srcTargetType);
              
              String destTargetName = lRS.getString(3);
              String destTargetType = lRS.getString(4);
              TargetKey destKey = new TargetKey(destTargetName, destTargetType);
              sLog.fine(" Dest target = "+destTargetName +" : "+destTargetType);
              
              // Groups destination keys by source name without duplicates, so each family is
              // checked for the CDB/PDB pair below.
              List<TargetKey> list = pfTargets.get(srcTargetName);
              if(list == null)
              {
                list = new ArrayList<TargetKey>();
              }
              if(!list.contains(destKey))
              {
                list.add(destKey);
              }
              pfTargets.put(srcTargetName, list);
              pfTargetKeyMap.put(srcTargetName, srcKey);
              sLog.fine("count of list elements "+list.size()+" "+srcTargetName);
            }
         }
         catch (Exception e)
         {
            sLog.severe("Failed to get cdb/pdb info",e);
         }
         finally
         {
            JDBCUtil.close(lPrepSt, lRS);
          }
         
         Iterator it = pfTargetKeyMap.keySet().iterator();
         while(it.hasNext())
         {
           String pfName = (String)it.next();
           TargetKey pfKey = pfTargetKeyMap.get(pfName);
           sLog.fine("check for target "+pfKey.getTargetName());
           
           List<TargetKey> list = pfTargets.get(pfName);
           if(list == null)
           {
             continue;
           }
           cdbFound = false;
           pdbFound = false;
           TargetKey cdbKey = null;
           for(int i = 0; i < list.size(); i++)
           {
              TargetKey lKey = list.get(i);
              String targetType = lKey.getTargetType();
             
              if("rac_database".equals(targetType))
              {
                cdbFound = true;
                cdbKey = lKey;
              }
              if("oracle_pdb".equals(targetType))
              {
                pdbFound = true;
              }
           }
           // The last "rac_database" key seen for this family is the one queued.
           if(cdbFound && pdbFound && (cdbKey != null))
           {
            /* Delete assoc for cdb */
           sLog.fine("cdb and pdb assocs found. Deleting cdb assoc with pf "+pfKey.getTargetName()+" : "+pfKey.getTargetType());
          
           toRemoveAssocs.put(pfKey, cdbKey);
           sLog.info("Assoc added for deletion with target for "+pfName +" cdb "+cdbKey.getTargetName() + " : "+cdbKey.getTargetType());
           } 
         }// while
        
        // All queued source-to-CDB pairs are deleted in one call under the "stores_on_db"
        // association type.
        FADiscoveryUtil.deleteAssocs(pCon,"stores_on_db",toRemoveAssocs);
      }
      catch(Exception ex)
      {
         sLog.severe("Error while getting cdb assocs to delete ",ex);
      }
   }
}
