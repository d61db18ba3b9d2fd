/*
 * Checks for and fetches installer updates. It downloads or reads a patches metadata XML and
 * parses it twice, first for the shiphome's platform id and then for GENERIC_PLATFORM. The results
 * are merged into lists of OMS one-offs, agent one-offs, shiphome updates and per-plugin one-offs,
 * and a boolean flag is set for each kind found. checkForUpdates reads those lists and flags; the
 * download methods hand a list to OiimARUConnection and poll a progress holder; the checkIf
 * methods probe a LatestUpdates/Shiphome tree and publish what they find as system properties.
 * Callers share one instance through getInstance, while main runs a command-line flow on an
 * instance of its own: parse arguments, connect, read oraparam.ini, parse metadata, then download
 * each kind found.
 */
package oracle.sysman.install.updates;

import com.oracle.cie.nextgen.common.ini.SimpleOraparamIni;

import java.io.Console;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.sysman.install.oneclick.EMGCInstallStaticVariables;
import oracle.sysman.install.oneclick.EMGCSystemDefinition;
import oracle.sysman.install.oneclick.EMGCUtil;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.PluginUpdatesInfo;
import oracle.sysman.install.oneclick.util.PluginUtil;
import oracle.sysman.nextgen.NextGenAutoUpdatesFactory;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiParseMetadata;
import oracle.sysman.oii.oiii.OiiiPatchMetadata;
import oracle.sysman.oii.oiii.OiiiPlaceHolderAuthenticate;
import oracle.sysman.oii.oiim.OiimARUConnection;
import oracle.sysman.oii.oiim.OiimDownloadProgressStatusHolder;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;

import org.xml.sax.SAXException;

/**
 * Holds both the parsed update lists and the flags derived from them. Each parse call replaces the
 * lists rather than merging into them, so callers must read them after the parse they mean.
 */
public class DownloadUpdates {

  /**
   * OMS one-offs for the shiphome platform, with the generic-platform ones appended after the
   * second parse; empty after initData until a parse runs.
   */
  private ArrayList m_omsoneOffs;
  /**
   * This list and the six em-sys-def lists below are not filled by this class. They start null,
   * are set from outside through their setters, and the two-argument downloadOneOffs picks one of
   * them by its type string.
   */
  private ArrayList m_emSysDefPlugins;
  private ArrayList m_emSysDefPatches;
  private ArrayList m_emSysDefPluginPatches;
  private ArrayList m_emSysDefCommonPatches;
  private ArrayList m_emSysDefWTPatches;
  private ArrayList m_emSysDefWLSPatches;
  private ArrayList m_emSysDefAgentPatches;
  /**
   * Agent one-offs, built the same way as m_omsoneOffs: shiphome-platform entries first,
   * generic-platform entries appended after them.
   */
  private ArrayList m_agentoneOffs;
  private ArrayList m_dbcpus;
  private ArrayList m_omscpus;
  private ArrayList m_agentcpus;
  /**
   * Shiphome updates from the metadata. It may be null if the parser returns null, which is why
   * later size checks test for null first.
   */
  private ArrayList m_shiphomeUpdates;
  /**
   * Working list: during a parse it holds each plugin's one-offs in turn and is reset to a new
   * empty list after every plugin. The two-argument downloadOneOffs falls back to it for any type
   * it does not recognise.
   */
  private ArrayList m_pluginUpdates;
  /**
   * bugNo and version are strings read from oraparam.ini by getInfoFromOraparm; an empty string
   * means not read yet.
   */
  String bugNo = "";
  String version = "";

  /**
   * Copy of the command-line arguments made by parseArguemnt. It is null until then, and
   * getOptionValueFromCmdLineArgs may remove entries from it.
   */
  ArrayList argsList;

  /**
   * Set from -b in parseArguemnt; main uses it both as the OUI root and as the scratch path.
   */
  private static String bootstrapPath = "";

  /**
   * Set from -l in parseArguemnt; main takes the parent folder of this path as the folder that
   * holds oraparam.ini.
   */
  private static String shLocation = "";

  /**
   * Parser for the latest metadata. It is parsed twice in a row on the same object, and its
   * getters are read after each parse, so the order of parse and get calls matters.
   */
  private OiiiParseMetadata pm = null;

  /**
   * This start value is overwritten by initData in the constructor, and
   * checkForUpdatesAtDowloadedLocation later points it at the download path.
   */
  String sctachPath = System.getProperty("oracle.installer.scratchPath") + File.separator + "updates";

  /**
   * Last percentage read from a progress holder by the polling download methods; it is refreshed
   * about every 500 ms while a download runs.
   */
  private long percentageDownload = 0;

  /**
   * Root folder for metadata and downloads: metadata goes under a metadata subfolder, and one-offs
   * go under a subfolder named after their type.
   */
  private String stageLocation = null;
  /**
   * Value of -s, or null when -s was not given; main checks it to choose between this value and
   * bootstrapPath.
   */
  private static String stageLPassed=null;

  /**
   * The parse methods only ever set these flags to true and never back to false, so a second parse
   * on the same instance keeps flags from the first one.
   */
  private boolean shiphomeUpdates = false;
  private boolean productUpdates = false;
  private boolean ouiUpdates = false;
  private boolean opatchUpdates = false;
  private boolean oneClickUpdates = false;
  private boolean omsoneOffs = false;
  private  boolean agentoneoffs = false;
  private boolean prereqUpdates = false;
  private boolean validationXMLsUpdates = false;
  /**
   * Taken from the metadata's restart setting. checkForDifferentTypesOfUpdates can also force it
   * to true.
   */
  private boolean requireRestart = false;
  private boolean oneclickPropsUpdates = false;
  private boolean pluginUpdates = false;

  /**
   * Single instance handed out by getInstance; main does not use it and builds its own instance.
   */
  static DownloadUpdates du = null;

  /**
   * -1 until the metadata names an OPatch update.
   */
  private int oPatchBugID = -1;
  /**
   * -1 until the metadata names an OUI update or checkIfOUIUpdatesDownloaded finds a folder that
   * holds cd.
   */
  private int ouiBugID = -1;


  /**
   * The four proxy fields are set from -ph, -po, -pu and -pp. They stay empty strings when an
   * option is absent and are passed as they are to setUpARUConnection in main.
   */
  private String proxyHost = "";
  private String proxyPort = "";
  private String proxyUsername = "";
  private String proxyPassword = "";

  /**
   * Platform id passed to the second metadata parse, in place of the shiphome's own id, so that
   * entries for it are merged into the main lists.
   */
  static int GENERIC_PLATFORM = 289;


  /*----------------------Constructor-----------------------------------------------------*/

  private DownloadUpdates() {
    // initData reads static state from EMGCInstallStaticVariables, so that state must be set up
    // before the first getInstance call.
    initData();
  }

  /**
   * @return single instance of DownloadUpdates
   */

  public static DownloadUpdates getInstance() {
    // Creates the instance lazily on the first call. Later calls return the same object, with its
    // lists and flags as earlier calls left them.
    if (du == null) {
      du = new DownloadUpdates();
      return du;
    }
    else
      return du;
  }


  /**
   * These setters store the caller's list object itself, so changes the caller makes to it
   * afterwards are seen here as well.
   */
  public void setEmSysDefPlugins(ArrayList m_emSysDefPlugins){
  	this.m_emSysDefPlugins = m_emSysDefPlugins; 
  	}  
  public ArrayList getEmSysDefPlugins(){
  	return m_emSysDefPlugins;
  	}
  public void setEmSysDefPatches(ArrayList m_emSysDefPatches){
  	this.m_emSysDefPatches = m_emSysDefPatches;  
  	} 
  public ArrayList getEmSysDefPatches(){
  	return m_emSysDefPatches;
  	} 
  public void setEmSysDefPluginPatches(ArrayList m_emSysDefPluginPatches) {
  	this.m_emSysDefPluginPatches = m_emSysDefPluginPatches;  
  	} 
  public ArrayList getEmSysDefPluginPatches(){
  	return m_emSysDefPluginPatches;
  	} 
  public void setEmSysDefCommonPatches(ArrayList m_emSysDefCommonPatches){
   	this.m_emSysDefCommonPatches = m_emSysDefCommonPatches;  
  	}
   public ArrayList getEmSysDefCommonPatches(){
  	return m_emSysDefCommonPatches;
  	}
   public void setEmSysDefWTPatches(ArrayList m_emSysDefWTPatches){
   	this.m_emSysDefWTPatches = m_emSysDefWTPatches;  
  	} public ArrayList getEmSysDefWTPatches(){
  	return m_emSysDefWTPatches;
  	}
   public void setEmSysDefWLSPatches(ArrayList m_emSysDefWLSPatches){
   	this.m_emSysDefWLSPatches = m_emSysDefWLSPatches;  
  	}  public ArrayList getEmSysDefWLSPatches(){
  	return m_emSysDefWLSPatches;
  	}  
  public void setEmSysDefAgentPatches(ArrayList m_emSysDefAgentPatches){
   	this.m_emSysDefAgentPatches = m_emSysDefAgentPatches;  
  	} 
   public ArrayList getEmSysDefAgentPatches(){
  	return m_emSysDefAgentPatches;
  	}

  // ----------------- Setters and Getters ---------------------------// 

  /**
   * Sets the stage location of the patches.xml.
   * @param sl
   */
  void setStageLocation(String sl){
    // main calls this after parseArguemnt to replace the default stage location set by initData.
    stageLocation = sl;
  }

  /**
   * Gets the stage location of the patches.xml.
   * @return
   */
  public String getStageLocation(){
    return stageLocation;
  }

  /**
   * Gets the bug NO of the OUI updates.
   * @return
   */
  public int getOUIBugId(){
    return ouiBugID;
  }

  /**
   * Gets a list of the OMS oneoffs that are applicable for the current platform.
   * @return
   */

  public ArrayList getOMSOffsList(){
    return m_omsoneOffs;
  }

  /**
   * Gets a list of the Agent oneoffs that are applicable for the current platform.
   * @return
   */
  public ArrayList getAgentOneOffsList(){
    return m_agentoneOffs;
  }


   /**
   * Gets a list of the Shiphome updates that are applicable for the current platform.
   * @return
   */
  public ArrayList getShiphomeUpdates(){
    return m_shiphomeUpdates;
  }

  

   /**
   * Gets the bug no of the  OPatch updates.
   * @return
   */
  public int getOpatchBugId(){
    return oPatchBugID;
  }

  

  /**
   * true if sh updates found in the metadata are successfully downloaded.
   * @param shiphomeUpdates
   */
  public void setShiphomeUpdates(boolean shiphomeUpdates) {
    this.shiphomeUpdates = shiphomeUpdates;
  }

  /**
   * returns true if the shiphome updates exists.
   * @return
   */
  public boolean isShiphomeUpdates() {
    return shiphomeUpdates;
  }
  /**
   * true if product updates found in the metadata are successfully downloaded.
   * @param productUpdates
   */

  public void setProductUpdates(boolean productUpdates) {
    this.productUpdates = productUpdates;
  }

  /**
   * Returns true if Product updates are found.
   * @return
   */

  public boolean isProductUpdates() {
    return productUpdates;
  }

  /**
   * true if OUI updates found in the metadata are successfully downloaded.
   * @param ouiUpdates
   */
  public void setOuiUpdates(boolean ouiUpdates) {
    this.ouiUpdates = ouiUpdates;
  }

  /**
   * Returns true if OUI updates are found.
   * @return
   */
  public boolean isOuiUpdates() {
    return ouiUpdates;
  }

  /**
   * true if Opatch updates found in the metadata are successfully downloaded.
   * @param opatchUpdates
   */

  public void setOpatchUpdates(boolean opatchUpdates) {
    this.opatchUpdates = opatchUpdates;
  }


  /**
   * Returns true if OPatch updates are found.
   * @return
   */
  public boolean isOpatchUpdates() {
    return opatchUpdates;
  }

  /**
   * true if OMS oneoffs are found.
   * @param omsoneOffs
   */
  public void setOmsoneOffs(boolean omsoneOffs) {
    this.omsoneOffs = omsoneOffs;
  }


  /**
   * Returns true if OMS oneoffs are found.
   * @return
   */

  public boolean isOmsoneOffs() {
    return omsoneOffs;
  }

  /**
   * true if Agent oneoffs found in the metadata are successfully downloaded.
   * @param agentoneoffs
   */
  public void setAgentoneoffs(boolean agentoneoffs) {
    this.agentoneoffs = agentoneoffs;
  }

  /**
   * Returns true if Agent oneoffs are Found.
   * @return
   */
  public boolean isAgentoneoffs() {
    return agentoneoffs;
  }

  /**
   * Sets this to true if the oneclick updates are present. 
   * @param oneClickUpdates
   */
  public void setOneClickUpdates(boolean oneClickUpdates) {
    this.oneClickUpdates = oneClickUpdates;
  }

  /**
   * Returns true if one click updates are present.
   * @return
   */
  public boolean isOneClickUpdates() {
    return oneClickUpdates;
  }

 /**
  * Sets this to true if the prereq updates are present.
  * @param prereqUpdates
  */
  public void setPrereqUpdates(boolean prereqUpdates) {
    this.prereqUpdates = prereqUpdates;
  }


  public boolean isPrereqUpdates() {
    return prereqUpdates;
  }


  public void setValidationXMLsUpdates(boolean validationXMLsUpdates) {
    this.validationXMLsUpdates = validationXMLsUpdates;
  }

  public boolean isValidationXMLsUpdates() {
    return validationXMLsUpdates;
  }

  public boolean isOneclickPropsUpdates() {
    return oneclickPropsUpdates;
  }

  /**
   * True once any plugin in pluginHomeInfo had one-offs in a parse.
   */
  public boolean isPluginUpdatesFound() {
    return pluginUpdates;
  }

  public void setRequireRestart(boolean requireRestart) {
    this.requireRestart = requireRestart;
  }

  public boolean isRequireRestart() {
    return requireRestart;
  }

  public void setSctachPath(String sctachPath) {
    this.sctachPath = sctachPath;
  }

  public String getSctachPath() {
    return sctachPath;
  }


  public String getProxyHost() {
    return proxyHost;
  }

  public String getProxyPort() {
    return proxyPort;
  }

  public String getProxyUsername() {
    return proxyUsername;
  }

  /**
   * After a parse that walked pluginHomeInfo, this is the empty list made for the last plugin;
   * each plugin's one-offs are kept in its PluginUpdatesInfo entry instead.
   */
  public ArrayList getPluginOneoffsList(){
    return m_pluginUpdates;
  }
  
  /**
   * Appends to the list rather than replacing it. Each element is cast to OiiiPatchMetadata, so an
   * element of another type throws ClassCastException part way through, with the earlier elements
   * already added.
   */
  public void setPluginOneOffsList(ArrayList oneoffs){
    for(int i=0; i<oneoffs.size(); i++)
    {
       m_pluginUpdates.add((OiiiPatchMetadata)oneoffs.get(i));
    }
    
    
  }

  public String getProxyPassword() {
    return proxyPassword;
  }

  /**
   * Runs once, from the constructor; it gives every list a value and sets the default stage
   * location.
   */
  void initData(){
    
    m_omsoneOffs=new ArrayList();
    m_agentoneOffs=new ArrayList();
    m_dbcpus=new ArrayList();
    m_omscpus=new ArrayList();
    m_agentcpus=new ArrayList();
    m_shiphomeUpdates=new ArrayList();
    m_pluginUpdates=new ArrayList();
    // In updates-page-only mode the download location chosen in the installer is used; otherwise
    // an updates folder under the scratch path. Example: scratch path /tmp/x gives /tmp/x/updates.
    sctachPath =EMGCInstallStaticVariables.showUpdatesPageOnly ? EMGCInstallStaticVariables.downloadlocation : System.getProperty("oracle.installer.scratchPath")+File.separator+"updates" ;
    // stageLocation starts equal to this path, so the parse and download methods have a root even
    // if setStageLocation is never called.
    this.stageLocation = sctachPath;
    updatePluginHomeInfo();
    
  }
  
  
  /**
   * Puts one PluginUpdatesInfo per selected plugin into the static pluginHomeInfo map, keyed by
   * plugin id. The parse methods later look up each key's one-offs and remove the entries that
   * have none. If no plugins are selected, it only logs.
   */
  public void updatePluginHomeInfo()
  {
      String pluginId = null;
      String pluginVersion = null;
      if(EMGCInstallStaticVariables.pluginsSelectionsModel != null)
      {
          for (int index = 0; index < EMGCInstallStaticVariables.pluginsSelectionsModel.length; index++)
          {
             pluginId = EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID();
             pluginVersion = EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginVersion();
             
             OiiolTextLogger.appendText("updatePluginHomeInfo: Plugin ID and version are" + pluginId + pluginVersion);
 
             // Only the first element of the returned array is kept, as the plugin's home
             // information, so the array must have at least one element.
             String[] info=PluginUtil.directoryForPluginInstallAndPluginName(null, "oms", pluginId, pluginVersion);
               PluginUpdatesInfo pluginInfo = new PluginUpdatesInfo(null, info[0]);
               EMGCInstallStaticVariables.pluginHomeInfo.put(pluginId, pluginInfo);
         }
      }
      else
      {
          OiiolTextLogger.appendText("Plugin Selection model is null");
      }
  }

  /**
   * This method calls the prereq xml download and when the prereq xml download is successful parses
   * it so that the check for updates could be run.
   * 
   * 
   * @param bugNo The bug no of the  oracle release which uniquely refers to the oracle release and used to download the metadata.
   * @param version  The version of the oracle release.
   * @param shiphomeARUId  The shiphomeARUID that we get from the shiphome of the oracle release.
   * @return boolean to indicate the completion of the operation.
   */

  public boolean parseMetaDataAndCheckUpdates(int bugNo, String version,int shiphomeARUId) {

   // These lists receive the generic-platform entries after the second parse, and their contents
   // are appended to the main lists.
   ArrayList genericAgentList = new ArrayList();
   ArrayList genericOMSList = new ArrayList();
   ArrayList genericSHUpdates = new ArrayList();
    
   OiiiPlaceHolderAuthenticate.getAuthObject(null);
    	
    String dlo = null;
    try {
      OiiolTextLogger.appendText("Downloading the Metadata xml...\n");
      // Fetches the metadata for this bug number and version into stageLocation/metadata. A null
      // result means the fetch failed, and the method returns false before any list or flag
      // changes.
      dlo = OiimARUConnection.getMetaDataXML("http://updates.oracle.com", bugNo, version, this.stageLocation+File.separator+"metadata");
      if(dlo == null){
        OiiolTextLogger.appendText("Downloading of metadata xml was unsuccessful\n");
        return false;
      }
    }
    catch (Exception e) {
        // Any exception during the download is printed to the console, not the installer log, and
        // makes the method return false.
        System.out.println("Exception occurred while downloading the Metadata");
      e.printStackTrace();
      return false;
    }
    OiiolTextLogger.appendText("Downloading of Metadata xml is complete.\n");

    // dlo is the path of the downloaded file as returned by getMetaDataXML.
    pm = new OiiiParseMetadata(dlo);

    try {
      OiiolTextLogger.appendText("Parsing of Metadata xml for current platform: "+shiphomeARUId +"\n");   
      // The first parse uses the shiphome's own platform id. Any failure returns false before a
      // list or flag is updated.
      pm.parseMetadata(shiphomeARUId);
    }
    catch (FileNotFoundException e) {
      e.printStackTrace();
      OiiolTextLogger.appendText("FileNotFoundException Exception");
      OiiolTextLogger.appendText("The metadata xml was not downloaded properly");
      return false;
    }
    catch (IOException e) {
      e.printStackTrace();
      OiiolTextLogger.appendText("IOException Exception");
      OiiolTextLogger.appendText("The metadata xml was not downloaded properly");
      return false;
    }
    catch (SAXException e) {
      e.printStackTrace();
      OiiolTextLogger.appendText("SAXException Exception");
      OiiolTextLogger.appendText("The metadata xml was not downloaded properly");
      return false;
    }
    catch (Exception e) {
      e.printStackTrace();
      OiiolTextLogger.appendText("Exception occured while parsing the metadata xml\n");
      return false;
    }
    OiiolTextLogger.appendText("Parsing of Metadata xml for current platform  complete.\n");
    
    // The restart flag comes only from this first parse; the generic parse below does not read it.
    requireRestart = pm.getRestartInstall();


    // These calls replace the previous lists outright; the generic-platform entries are appended
    // to them further down.
    m_omsoneOffs = pm.getApplicableOneoffList("oms");
    m_agentoneOffs = pm.getApplicableOneoffList("agent");
    m_shiphomeUpdates = pm.getInstallUpdates();
    
    // OUI and OPatch updates are single entries; only their bug numbers and a flag are kept.
    if(pm.getOUIUpdate()!=null) {
      this.ouiUpdates = true;
      this.ouiBugID = pm.getOUIUpdate().getPatchBugNumber();
    }

    if(pm.getOPatchUpdate()!=null) {
      this.oPatchBugID = pm.getOPatchUpdate().getPatchBugNumber();
      this.opatchUpdates = true;
    }
    
    
        // Get plugins oneoff list.
        if(EMGCInstallStaticVariables.pluginHomeInfo !=null)
        {
         // Entries without one-offs are removed through the iterator, which is the only way to
         // drop map entries during iteration without ConcurrentModificationException. Afterwards
         // the map holds only plugins that have one-offs. Example: three plugins, two with
         // one-offs, removes one entry and adds 2 to PLUGIN_ONEOFFS_COUNT.
         Iterator iter = EMGCInstallStaticVariables.pluginHomeInfo.entrySet().iterator();
         while (iter.hasNext()) {
             Map.Entry pairs = (Map.Entry)iter.next();
             String key = (String)pairs.getKey();
            PluginUpdatesInfo obj=(PluginUpdatesInfo)pairs.getValue();
             // Plugin one-offs are looked up only in this shiphome-platform parse; the generic
             // parse below does not look up plugins.
             m_pluginUpdates = pm.getApplicableOneoffList(key);
             if(m_pluginUpdates!=null && m_pluginUpdates.size() > 0){
                pluginUpdates = true;
                obj.setOneoffs(m_pluginUpdates);
                pairs.setValue(obj);
                EMGCInstallStaticVariables.PLUGIN_ONEOFFS_COUNT++;
             
               }
                else{
                    iter.remove();
                }
                // Leaves m_pluginUpdates empty once the loop ends; the list stored with each
                // plugin through setOneoffs stays with that plugin.
                m_pluginUpdates = null;
                m_pluginUpdates = new ArrayList();
            }
        
        }
     try {
       OiiolTextLogger.appendText("Checking for generic platform ...");
        // The second parse runs on the same parser, and the getters read after it are taken as the
        // generic platform's entries.
        pm.parseMetadata(GENERIC_PLATFORM);
      }
      catch (FileNotFoundException e) {
        // A failure here returns false, although the shiphome-platform lists and flags above are
        // already set and stay set.
        OiiolTextLogger.appendText("FileNotFoundException Exception");
        OiiolTextLogger.appendText("The metadata xml was not downloaded properly");
        return false;
      } 
      catch (IOException e) {
        e.printStackTrace();
        OiiolTextLogger.appendText("IOException Exception");
        OiiolTextLogger.appendText("The metadata xml was not downloaded properly");
        return false;
      } 
      catch (SAXException e)
      {
        OiiolTextLogger.appendText("SAXException Exception");
        OiiolTextLogger.appendText("The metadata xml was not downloaded properly");
        return false;
      }
      catch (Exception e) {

        OiiolTextLogger.appendText("Exception occured while parsing the metadata xml\n");
        return false;
      }
    
    OiiolTextLogger.appendText("Parsing of Metadata xml for Generic  platform  complete.\n");
    
    genericOMSList = pm.getApplicableOneoffList("oms");
    genericAgentList = pm.getApplicableOneoffList("agent");
    
    if(genericOMSList.size()>0){
      OiiolTextLogger.appendText("Adding generic OMS patches to main list");
      // The generic entries are appended to the list from the first parse. Example: 2 platform OMS
      // one-offs plus 1 generic gives 3.
      m_omsoneOffs.addAll(genericOMSList);
    }
        
    if(genericAgentList.size()>0){
      OiiolTextLogger.appendText("Adding generic Agent patches to main list");
      m_agentoneOffs.addAll(genericAgentList);
    }
    
    
    
    // The flags are set from the merged lists, so generic-only one-offs count as well.
    if (m_omsoneOffs.size() > 0){
      this.omsoneOffs = true;
    }

    if (m_agentoneOffs.size() > 0){
      this.agentoneoffs = true;
    }

    // productUpdates is true when any one-off list or any of the three cpu lists is non-empty.
    if (
        m_agentoneOffs.size() > 0 || m_omsoneOffs.size() > 0 || m_agentcpus.size() > 0 || m_dbcpus.size() > 0 ||
        m_omscpus.size() > 0) {


      OiiolTextLogger.appendText("Size of the agent oneoffs  : " + m_agentoneOffs.size());

      OiiolTextLogger.appendText("Size of the OMS  oneoffs  : " + m_omsoneOffs.size());
      productUpdates = true;
    }
    
        // Example: one platform shiphome update and one generic update give a size of 2, and
        // shiphomeUpdates is set below.
        genericSHUpdates = pm.getInstallUpdates();
        
        if(   genericSHUpdates!=null && genericSHUpdates.size()>0){
          OiiolTextLogger.appendText("Adding generic SH Updates to main list");
          m_shiphomeUpdates.addAll(genericSHUpdates);
          
        }
        
     if (m_shiphomeUpdates!=null && m_shiphomeUpdates.size() > 0) {
       OiiolTextLogger.appendText("Size of the SH updates : " + m_shiphomeUpdates.size());
       OiiolTextLogger.appendText("Shiphome Updates found\n");
       shiphomeUpdates = true;
     }
    // checkForUpdates later reads the result of this check through updatesExists, so the check has
    // to run before checkForUpdates.
    EMGCSystemDefinition.getInstance().checkEMSysDefUpdates(getStageLocation());
     
    // True means the metadata was fetched and parsed, not that updates exist; checkForUpdates
    // answers that question.
    return true;
  }

  /**
   * If one off list is not having any oneoffs and m_shiphomeUpdates not having any
   * shiphome updates then checkForUpdates will be false else true
   * @return
   */
  public boolean checkForUpdates() {

        // Any non-empty list, any set flag, or system-definition updates are enough. Lists are
        // null-checked because they can be read before a parse or after a parser returned null.
        // Example: no one-offs but opatchUpdates true gives true.
        if(
                (m_agentoneOffs != null && m_agentoneOffs.size() > 0) ||
                (m_omsoneOffs != null && m_omsoneOffs.size() > 0) ||
                (m_shiphomeUpdates != null && m_shiphomeUpdates.size() > 0) ||
                prereqUpdates  || validationXMLsUpdates ||
                ouiUpdates || opatchUpdates || oneclickPropsUpdates||pluginUpdates || EMGCSystemDefinition.getInstance().updatesExists()){
            return true;
        }
        return false;
  }
  
  boolean downloadMetaData(){
    
      return true;
  }


  /**
   * This method will download the shiphome updates from the ARU
   * and waits until the download is complete or has failed.
   * @return
   */
  public boolean downloadPrerequsites(){
    // Blocks the caller until the download ends. It starts the shiphome-update download into
    // stageLocation, then polls the holder about every 500 ms until its status is 3; status 4
    // returns false at once.
    OiimDownloadProgressStatusHolder dp = new OiimDownloadProgressStatusHolder();

      OiiolTextLogger.appendText("Downloding Shiphome updates");
      // The loop below relies on this call returning while dp still tracks progress, so dp is
      // created before the call and only read afterwards.
      OiimARUConnection.downloadUpdates(m_shiphomeUpdates, dp, this.stageLocation);

    
    
    // percentageDownload is refreshed on each poll, so other callers can show progress while this
    // loop runs.
    while(dp.getStatus() !=3){
      try{Thread.sleep(500);} catch(Exception e){}
      percentageDownload = dp.getPercentComplete();

      if(dp.getStatus() == 4){
        OiiolTextLogger.appendText("Downloding of Shiphome updates failed");
        return false;
      }
      
      if(dp.getStatus() == 2){
      }
      if(dp.getStatus() == 0){
      }
    }
    return true;
  }
  
  /**
   * This method starts the download of the shiphome updates from the ARU.
   * The progress is reported through the given status holder.
   * @return
   * @param dp - status holder tracking the download progress.
   */
  boolean downloadPrerequsites(OiimDownloadProgressStatusHolder dp){
    // Non-blocking form: the caller supplies dp and polls it itself. The return value is always
    // true and says nothing about whether the download succeeded.
    OiiolTextLogger.appendText("Downloding Shiphome updates");
    OiimARUConnection.downloadUpdates(m_shiphomeUpdates, dp, this.stageLocation);
    return true;
  }
  
  
  /**
   * Downloads OMS one-offs when type is "oms" and agent one-offs for any other string, into
   * stageLocation/type, then polls like downloadPrerequsites. Example: type "agent" with stage /s
   * writes under /s/agent. A null type throws NullPointerException.
   */
  public boolean downloadOneOffs(String type){
    
    OiimDownloadProgressStatusHolder dp = new OiimDownloadProgressStatusHolder();
    if(type.equals("oms")){
      OiimARUConnection.downloadOneOff(m_omsoneOffs, dp, this.stageLocation+File.separator+type);
    }else{
      OiimARUConnection.downloadOneOff(m_agentoneOffs, dp, this.stageLocation+File.separator+type);
    }
    
    while(dp.getStatus() !=3){
      try{Thread.sleep(500);} catch(Exception e){}
      percentageDownload = dp.getPercentComplete();

      if(dp.getStatus() == 4){
        OiiolTextLogger.appendText("Downloding of "+type+ " Oneoffs failed");
        return false;
      }
      
      if(dp.getStatus() == 2){
      }
      if(dp.getStatus() == 0){
      }
    }

    return true;
  }
  
  /**
   * Chooses a list by type name and downloads it into stageLocation/type without waiting. Any
   * other type, such as a plugin id, downloads m_pluginUpdates. The em-sys-def lists start null,
   * so their setters must be called first. Failure shows only in dp.
   */
  boolean downloadOneOffs(String type,OiimDownloadProgressStatusHolder dp){

    if(type.equals("oms")){
      OiimARUConnection.downloadOneOff(m_omsoneOffs, dp, this.stageLocation+File.separator+type);
    }else if(type.equals("agent")){
      OiimARUConnection.downloadOneOff(m_agentoneOffs, dp, this.stageLocation+File.separator+type);
    }else if(type.equals("emSysDefPlugins")){
      OiimARUConnection.downloadOneOff(m_emSysDefPlugins, dp, this.stageLocation+File.separator+type);
    }else if(type.equals("emSysDefPatches")){
      OiimARUConnection.downloadOneOff(m_emSysDefPatches, dp, this.stageLocation+File.separator+type);
    }else if(type.equals("emSysDefPluginPatches")){
      OiimARUConnection.downloadOneOff(m_emSysDefPluginPatches, dp, this.stageLocation+File.separator+type);
    }else if(type.equals("emSysDefCommonPatches")){
      OiimARUConnection.downloadOneOff(m_emSysDefCommonPatches, dp, this.stageLocation+File.separator+type);
    }else if(type.equals("emSysDefWTPatches")){
      OiimARUConnection.downloadOneOff(m_emSysDefWTPatches, dp, this.stageLocation+File.separator+type);
    }else if(type.equals("emSysDefWLSPatches")){
      OiimARUConnection.downloadOneOff(m_emSysDefWLSPatches, dp, this.stageLocation+File.separator+type);
    }else if(type.equals("emSysDefAgentPatches")){
      OiimARUConnection.downloadOneOff(m_emSysDefAgentPatches, dp, this.stageLocation+File.separator+type);
    }else{
      OiimARUConnection.downloadOneOff(m_pluginUpdates, dp, this.stageLocation+File.separator+type);
    }

    return true;
  }  
  
  /**
   * Returns the value saved by the last poll; setPerCentageDownload lets a caller reset it between
   * downloads.
   */
  public long getPerCentageDownload(){
    return percentageDownload;
  }
  
  public void setPerCentageDownload(long value){
     percentageDownload = value;
  }
  
  /**
   * Reads BUG_IDS and VERSION from the section named Oracle in oraparam.ini. The file used is the
   * one named by oracle.installer.paramFile, or diskLoc/install/oraparam.ini when that property is
   * null. A file that cannot be loaded returns false and leaves bugNo and version unchanged.
   */
  public boolean getInfoFromOraparm(String diskLoc){


    String paramFileLocation = System.getProperty("oracle.installer.paramFile");
    if ((paramFileLocation != "") && (paramFileLocation != null)) {
      paramFileLocation = System.getProperty("oracle.installer.paramFile");
    } else {
      paramFileLocation = diskLoc+ File.separator + "install" + File.separator + "oraparam.ini";
    }

    SimpleOraparamIni ini;
    try {
      ini = new SimpleOraparamIni(paramFileLocation);
    } catch (Exception e) {
      System.err.println ("Failed: " + e.getMessage ());
      return false;
    }

    // Keys are matched exactly and case-sensitively; a missing key leaves the field unchanged.
    HashMap<String,String> map = ini.getSectionMap("Oracle");
    
    for(String key : map.keySet())
    {
      if(key.equals("BUG_IDS"))
      {
    	  bugNo = map.get(key);
      }
      if(key.equals("VERSION"))
      {
    	  version = map.get(key);
      }
    }
    // Returns true only when both values are non-empty. Example: VERSION present but BUG_IDS empty
    // gives false.
    if(( bugNo!= null) &&  (version!=null) && !bugNo.equals("") && !version.equals(""))
    {
    	return true;
    }
    else
    {
    	return false;
    }
  }
  
  
  /**
   * Converts the stored string on each call; -1 when none was read. A value that is not a plain
   * integer throws NumberFormatException.
   */
  public int getBugNO() {
	  if (bugNo != null && !bugNo.equals("")) {
		  return Integer.valueOf(bugNo);		  
	  }
	  else {
		  return -1;
	  }
  }
  public String getVersion(){
	  return version;
  }
  /**
   * Case-insensitive match against whole tokens; parseArguemnt must have filled argsList first.
   * Every entry is scanned, even after a match.
   */
  public boolean checkArgExists(String passedArg)
  {
	  boolean foundFlag = false;
	  Iterator iterator = argsList.iterator();
      while(iterator.hasNext())
      {
    	 String nextArg = (String) iterator.next();
   	     if(nextArg.equalsIgnoreCase(passedArg))
                   {
   	    	 foundFlag = true;
                   }
      }
	  return foundFlag;
  }
  
  /**
   * Returns the token after the option. With a repeated option the last one wins: "-u a -u b"
   * gives b. Returns an empty string when the option is missing or is the last token. A token
   * equal to the name followed by = is removed from argsList.
   */
  public String getOptionValueFromCmdLineArgs(String optionName)
  {
	  String optionValue = "";
	  Iterator iterator = argsList.iterator();
      while(iterator.hasNext())
      {
    	  String nextArg = (String) iterator.next();
    	  if (nextArg.equalsIgnoreCase(optionName+"="))
    	  {
    		  optionValue = nextArg.substring(nextArg.indexOf("="));
    		  iterator.remove();
    		  continue;
    	  }
    	  if(nextArg.equalsIgnoreCase(optionName) && (iterator.hasNext()))
    	  {
    		  optionValue = (String) iterator.next(); 
    	  }
      }
      return optionValue;
  }
  	
   Connection parseArguemnt(String[] args){

	  // A new list on each call, filled in order, because an option's value is the token that
	  // follows it.
	  argsList = new ArrayList();
      int i =0;
      int count=0;

      String username = "";
      String password = "";

      // With no arguments the usage text is printed and the process ends.
      if (args.length == 0) {
         this.displayHelp();

         System.exit(0);
      }

      for (int argCount = 0; argCount < args.length; argCount++) {         
    	  argsList.add(args[argCount]);
      }


      // -h, or a missing -u, prints the usage text and exits, because displayHelp ends with
      // System.exit(1).
      if(checkArgExists("-h"))
      {
    	  displayHelp();
      }

      if(checkArgExists("-u"))
      {
    	  username = getOptionValueFromCmdLineArgs("-u");
      }
      else
      {
         this.displayHelp();
      }

      if(checkArgExists("-p"))
      {
    	  password = getOptionValueFromCmdLineArgs("-p");
      }
      else
      {
          // Without -p the password is read from the console without echo. When there is no
          // console, for example when input is redirected, the password stays empty.
          Console cons;
          char[] passwd;
          if ((cons = System.console()) != null &&
              (passwd = cons.readPassword("[%s]", "Enter My Oracle Support Password:")) != null) 
          {
              password = new String(passwd);
          }
      }

      // -b and -l are both required; if either is missing, a message is printed and the process
      // exits with status 1.
      if(checkArgExists("-b"))
      {
    	  bootstrapPath = getOptionValueFromCmdLineArgs("-b");
      }
      else
      {
    	  System.out.println("Something wrong with bootstappring of OUI\n");
          System.exit(1);
      }

      if(checkArgExists("-l"))
      {
    	  shLocation = getOptionValueFromCmdLineArgs("-l");
      }
      else
      {
    	  System.out.println("Script is not run from the correct shiphome location\n");
          System.exit(1);
      }

      if(checkArgExists("-ph"))
      {
    	  proxyHost = getOptionValueFromCmdLineArgs("-ph");
      }

      if(checkArgExists("-po"))
      {
    	  proxyPort = getOptionValueFromCmdLineArgs("-po");
      }

      if(checkArgExists("-pu"))
      {
    	  proxyUsername = getOptionValueFromCmdLineArgs("-pu");
      }

      if(checkArgExists("-pp"))
      {
    	  proxyPassword = getOptionValueFromCmdLineArgs("-pp");
      }
      
      // For -s, an existing path must be writable. A path that does not exist yet is accepted when
      // its nearest existing ancestor is writable. Example: -s /a/b/c where only /a exists checks
      // /a.
      if(checkArgExists("-s"))
        {
            stageLPassed = getOptionValueFromCmdLineArgs("-s");
            File f = new File(stageLPassed);
            if(f.exists()){
                
              if(!f.canWrite()){
                System.out.println("The stage location  "+stageLPassed+"  does not have write permission. ");
                System.exit(1);
              }
            }
            else
            {
              // Walk up to the nearest existing ancestor and check that it is writable.
              f= new File(stageLPassed).getAbsoluteFile();
              // getAbsoluteFile above makes sure a parent exists to climb to, even for a relative
              // path.
              while(!f.exists()){
                f=f.getParentFile();
              }
              if(!f.canWrite()){
                System.out.println("The stage location  "+stageLPassed+"  does not have write permission. ");
                System.exit(1);
              }
            }
            
        }


      // Only the credentials go into Connection; the proxy settings stay in this object and main
      // passes them when it sets up the connection.
      Connection cn = new Connection(username,password);
      
      return cn;

  }



  /**
   * Always ends the process with status 1, so no caller continues after it.
   */
  void displayHelp(){
    System.out.println(" Usage: downloadUpdates\n");
    System.out.println(" -u <My Oracle Support Username>\n");
    System.out.println(" -p <My oracle Support Password>\n");
    System.out.println(" -ph <Proxy Host> [Optional Parameter]\n");
    System.out.println(" -po <Proxy Port>  [Optional Parameter]\n");
    System.out.println(" -pu <Proxy Username>  [Optional Parameter]\n");
    System.out.println(" -pp <Proxy Password> [Optional Parameter]\n");
    System.out.println(" -s <Download Location> [Optional Parameter]\n");



    System.exit(1);
  }
  
  
      /**
       * Looks for scratchPath/LatestUpdates/Shiphome/<entry>/Disk1/stage/prereq and points
       * oracle.installer.prereqConfigLoc at the first one found. File.list gives no fixed order,
       * so with several matches "first" can be any of them. If the Shiphome folder is missing, the
       * property falls back to the shiphome's own prereq folder.
       */
      public boolean checkIfPrereqsAreDownloaded(String scratchPath){
        
        String fileName = null;
        
        File dir  = new File(scratchPath+File.separator+"LatestUpdates"+File.separator+"Shiphome");
        
        if(dir.isDirectory()){
          String []subDirList = dir.list();
          for (int i = 0; i < subDirList.length; i++) {
            fileName = subDirList[i];
            // Example: scratch /s with entry 123 checks
            // /s/LatestUpdates/Shiphome/123/Disk1/stage/prereq.
            File subDir = new File(scratchPath+File.separator+"LatestUpdates"+File.separator+"Shiphome"+File.separator + fileName + File.separator+"Disk1"+File.separator+ "stage"+ File.separator+ "prereq");
            OiiolTextLogger.appendText("Subdir name is "+subDir.getPath());
            if(subDir.exists()){
              OiiolTextLogger.appendText("New prereqs found");
              OiiolTextLogger.appendText("Setting prerequiste location to"+subDir.getPath());
              System.setProperty("oracle.installer.prereqConfigLoc",subDir.getPath());
              return true;
            }
          }
          
          // The Shiphome folder exists but no entry has a prereq folder: false is returned and the
          // property is left unchanged, with no fallback.
          return false;
          
        }
        
        // The fallback uses the Disk1 location from installer state, so prerequisites still have a
        // source when nothing was downloaded.
        System.setProperty("oracle.installer.prereqConfigLoc",EMGCInstallStaticVariables.Disk1Loc+File.separator+"stage"+File.separator+"prereq");
        
        OiiolTextLogger.appendText("Running prereqs from the shiphome ");
        
        return false;
        
        
        
      }
      
      
      
      /**
       * Same search as checkIfPrereqsAreDownloaded, but for Disk1/install/validateXmls, and it
       * sets oracle.installer.validationXMLS. It has no fallback, so the property is set only on
       * success.
       */
      public boolean checkIfValidationXMLsDownloaded(String downloadedPath){
        
        String fileName = null;
        // validateXmls
        
        File dir  = new File(downloadedPath+File.separator+"LatestUpdates"+File.separator+"Shiphome");
        
        
        if(dir.isDirectory()){
          String []subDirList = dir.list();
          for (int i = 0; i < subDirList.length; i++) {
            fileName = subDirList[i];
            File subDir = new File(downloadedPath+File.separator+"LatestUpdates"+File.separator+"Shiphome"+File.separator + fileName + File.separator+"Disk1"+File.separator+ "install"+ File.separator+ "validateXmls");
            OiiolTextLogger.appendText("Subdir name is "+subDir.getPath());
            if(subDir.exists()){
              OiiolTextLogger.appendText("New Validation XMLs are downloaded");
              System.setProperty("oracle.installer.validationXMLS",subDir.getPath());
              return true;
            }
          }
          
          return false;
          
        }else{
          OiiolTextLogger.appendText("Validation XMLs are not downloded\n");
          return false;
        }
        
        
      }
      
      /**
       * Same search, for the file Disk1/install/oneclick.properties; on success its path goes into
       * oracle.installer.oneclickprop.
       */
      public boolean checkIfOneClickPropsDownloaded(String downloadedPath){
        
        String fileName = null;
        
        File dir  = new File(downloadedPath+File.separator+"LatestUpdates"+File.separator+"Shiphome");
        
        
        if(dir.isDirectory()){
          String []subDirList = dir.list();
          for (int i = 0; i < subDirList.length; i++) {
            fileName = subDirList[i];
            File propFile = new File(downloadedPath+File.separator+"LatestUpdates"+File.separator+"Shiphome"+File.separator + fileName + File.separator+"Disk1"+File.separator+ "install"+ File.separator+ "oneclick.properties");
            OiiolTextLogger.appendText("prop file is "+propFile.getPath());
            if(propFile.exists()){
              OiiolTextLogger.appendText("New oneclick property is downloaded");
              System.setProperty("oracle.installer.oneclickprop",propFile.getPath());
              return true;
            }
          }
          
          return false;
          
        }else{
          OiiolTextLogger.appendText("Oneclick property is not downloded\n");
          return false;
        }
        
        
      }
      
      /**
       * Copies the first emInstaller.jar found under an entry's Disk1/stage/ext/jlib to ext/jlib
       * under the oracle.installer.scratchPath property. The local sctachPath hides the field of
       * the same name. Any copy failure or cancel returns false without logging, and later entries
       * are not tried.
       */
      public boolean copyInstallerJarUpdates(String downloadedPath){
        OiiolTextLogger.appendText("Copying the Jar");
        OiiolTextLogger.appendText("The stage location is"+downloadedPath);
        String fileName = null;
        String sctachPath = System.getProperty("oracle.installer.scratchPath");
        
        File dir  = new File(downloadedPath+File.separator+"LatestUpdates"+File.separator+"Shiphome");
        
        if(dir.exists() && dir.isDirectory()){
          
          String []subDirList = dir.list();
          for (int i = 0; i < subDirList.length; i++) {
            fileName = subDirList[i];
            File subDir = new File(downloadedPath+File.separator+"LatestUpdates"+File.separator+"Shiphome"+File.separator + fileName + File.separator+"Disk1"+File.separator+ "stage"+ File.separator+"ext" +File.separator+"jlib"+File.separator +"emInstaller.jar");
            OiiolTextLogger.appendText("Subdir name is "+subDir.getPath());
            if(subDir.exists()){
              OiiolTextLogger.appendText("New emInstaller jar found");
              
              try {
                  OiixFileOps.copyFile(subDir.getAbsolutePath(), sctachPath+File.separator+"ext"+File.separator+"jlib"+File.separator+"emInstaller.jar", true);
                  
              } 
              
              catch (FileNotFoundException  e) {
                return false;
              } catch (IOException e) {
                return false;
              }

              catch(OiifbCancelException e){
                return false;
                
              }
              
              return true;
            }
          }
          
          return false;
          
        }else{
          OiiolTextLogger.appendText("emInstaller.jar is not downloaded\n");
          return false;
        }
        
        
        
        
      }
      
      /**
       * Same search as copyInstallerJarUpdates, but it only reports whether the jar exists and
       * copies nothing.
       */
      boolean checkIfInstallerJarUpdatesDownloaded(String downloadedPath){
        String fileName = null;
        String sctachPath = System.getProperty("oracle.installer.scratchPath");
        
        File dir  = new File(downloadedPath+File.separator+"LatestUpdates"+File.separator+"Shiphome");
        
        if(dir.exists() && dir.isDirectory()){
          String []subDirList = dir.list();
          for (int i = 0; i < subDirList.length; i++) {
            fileName = subDirList[i];
            File subDir = new File(downloadedPath+File.separator+"LatestUpdates"+File.separator+"Shiphome"+File.separator + fileName + File.separator+"Disk1"+File.separator+ "stage"+ File.separator+"ext" +File.separator+"jlib"+File.separator +"emInstaller.jar");
            OiiolTextLogger.appendText("Subdir name is "+subDir.getPath());
            if(subDir.exists()){
              OiiolTextLogger.appendText("New emInstaller jar found");
              return true;
            }
          }
          
          return false;
          
        }else{
          OiiolTextLogger.appendText("emInstaller.jar is not downloaded\n");
          return false;
        }
        
      }
      
      /**
       * With copyFiles false, returns true as soon as one file is seen in any entry's
       * Disk1/stage/ext/jlib. With copyFiles true, it copies every such file into ext/jlib under
       * the scratch path, logs and skips failed copies, and returns true if at least one copy
       * worked. Example: two jars with one failing gives true.
       */
      public boolean checkAndCopyScratchPathJars(String downloadedPath, boolean copyFiles){
        String fileName = null;
        String jarName = null;
        String sctachPath = System.getProperty("oracle.installer.scratchPath");
        boolean fileCopied=false;
        
        File downloadDir  = new File(downloadedPath+File.separator+"LatestUpdates"+File.separator+"Shiphome");
        
        if(downloadDir.exists() && downloadDir.isDirectory()){
          
          String []subDirList = downloadDir.list();
          for (int i = 0; i < subDirList.length; i++) {
            
            fileName = subDirList[i];
            
            
            
            File subDir = new File(downloadedPath+File.separator+"LatestUpdates"+File.separator+"Shiphome"+File.separator + fileName + File.separator+"Disk1"+File.separator+ "stage"+ File.separator+"ext" +File.separator+"jlib");
            
            if(subDir.exists() && subDir.isDirectory()){
              
              
              String []jarList = subDir.list();
              // An empty jlib folder gives no iterations, so in check-only mode it does not count
              // as found.
              for (int j = 0; j < jarList.length; j++) {
                
                jarName = jarList[j];
                if(!copyFiles){
                  return true;
                }
                OiiolTextLogger.appendText("Copying jar from"+subDir.getAbsolutePath()+File.separator+jarName+" to scratch path  "+sctachPath+File.separator+"ext"+File.separator+"jlib"+File.separator+jarName);
                
                try {
                  OiixFileOps.copyFile(subDir.getAbsolutePath()+File.separator+jarName, sctachPath+File.separator+"ext"+File.separator+"jlib"+File.separator+jarName, true);
                  fileCopied = true;
                } 
                catch (FileNotFoundException  e) {
                  OiiolTextLogger.appendText("FileNotFoundException");
                } catch (IOException e) {
                  OiiolTextLogger.appendText("IOException");
                }
      
                catch(OiifbCancelException e){
                  
                  OiiolTextLogger.appendText("OiifbCancelException");
                }
              }
            }
          }
         }
        return fileCopied;
      }

  /**
   * An entry that holds a cd folder is taken as the OUI update, and the entry's own name is parsed
   * as its bug number. A non-numeric name throws NumberFormatException.
   */
  boolean checkIfOUIUpdatesDownloaded(String downloadedPath){
    String fileName = null;
    String sctachPath = System.getProperty("oracle.installer.scratchPath");

    File dir  = new File(downloadedPath+File.separator+"LatestUpdates"+File.separator+"Shiphome");

    if(dir.exists() && dir.isDirectory()){
      String []subDirList = dir.list();
      for (int i = 0; i < subDirList.length; i++) {
        fileName = subDirList[i];
        File subDir = new File(downloadedPath+File.separator+"LatestUpdates"+File.separator+"Shiphome"+File.separator + fileName + File.separator+"cd");
        OiiolTextLogger.appendText("Subdir name is "+subDir.getPath());
        if(subDir.exists()){
          OiiolTextLogger.appendText("OUI Updates are found\n");
          ouiBugID =  Integer.valueOf(fileName.toString());
          return true;
        }
      }

      return false;

    }else{
      OiiolTextLogger.appendText("OUI Updates are not found\n");
      return false;
    }

  }

	
	 /**
	  * Only sets requireRestart to true when the auto-updates object reports that a reboot is
	  * needed. It never clears the flag, so a true value from the metadata stays.
	  */
	 public void checkForDifferentTypesOfUpdates(){
	    	EMGCLoggingUtil.writeToLogAndConsole("DownloadUpdates : checkForDifferentTypesOfUpdates");
	    			if(NextGenAutoUpdatesFactory.getNextGenAutoUpdates().isRebootNeeded())
	    			{
	    				System.out.println("----RESTART required-----------------------------------------------------------------");
	    				this.requireRestart = true;
	    				
	    			}
	    			else
	    				System.out.println("----RESTART NOT equired-----------------------------------------------------------------");
	    			
	    }
  
  
  /**
   * Parses the already downloaded metadata xml and checks which updates are available.
   * @param downloadedPath location the updates were downloaded to
   * @return VALID_METADATA, EMPTY_METADATA or INVALID_METADATA
   */
  public int checkForUpdatesAtDowloadedLocation(String downloadedPath){

   

    // Works like parseMetaDataAndCheckUpdates but reads a patches.xml that is already on disk,
    // returns a status code instead of a boolean, and also answers whether any updates exist.
    ArrayList genericAgentList = new ArrayList();
    ArrayList genericOMSList = new ArrayList();
    ArrayList genericSHUpdates = new ArrayList();

    // get the bug no 
    String bugno="";
    // The bug number read from the shiphome's oraparam.ini names the folder of patches.xml.
    // Example: downloadedPath /d with bug 123 gives /d/metadata/123/patches.xml.
    if(getInfoFromOraparm(EMGCInstallStaticVariables.Disk1Loc)){
      bugno = this.bugNo;
    }
    String dlo = downloadedPath+File.separator+"metadata"+File.separator+bugno+File.separator+"patches.xml";
    
    // The platform id for the first parse comes from the shiphome properties XML named in
    // installer state.
    int shiphomeARUId = EMGCUtil.getShiphomeARUId(EMGCInstallStaticVariables.shiphomePropertiesXmlFile);
    OiiolTextLogger.appendText("The metadata xml path is "+dlo);
    pm = new OiiiParseMetadata(dlo);
    try {

      pm.parseMetadata(shiphomeARUId);
    }
    catch (FileNotFoundException e) {
      OiiolTextLogger.appendText("Throwing file not found exception\n");
      OiiolTextLogger.appendText("FileNotFoundException Exception");
      OiiolTextLogger.appendText("The metadata xml was not downloaded properly");
      // Every parse failure maps to INVALID_METADATA and leaves the lists and flags unchanged.
      return EMGCInstallStaticVariables.INVALID_METADATA;
    } catch (IOException e) {
      OiiolTextLogger.appendText("IOException Exception");
      OiiolTextLogger.appendText("The metadata xml was not downloaded properly");
      return EMGCInstallStaticVariables.INVALID_METADATA;
    } catch (SAXException e) {

      OiiolTextLogger.appendText("SAXException Exception");
      OiiolTextLogger.appendText("The metadata xml was not downloaded properly");
      return EMGCInstallStaticVariables.INVALID_METADATA;
    }
    catch (Exception e) {
      OiiolTextLogger.appendText("Exception occured while parsing the metadata xml\n");
      return EMGCInstallStaticVariables.INVALID_METADATA;
    }

    requireRestart = pm.getRestartInstall();

    m_omsoneOffs = pm.getApplicableOneoffList("oms");
    m_agentoneOffs = pm.getApplicableOneoffList("agent");

    // Unlike parseMetaDataAndCheckUpdates, productUpdates here depends on the OMS and agent lists
    // only.
    if(m_omsoneOffs.size()>0){
      this.omsoneOffs = true;
      productUpdates = true;
    }
    if(m_agentoneOffs.size()>0){
      this.agentoneoffs = true;
      productUpdates = true;
    }

    // From here on, sctachPath refers to the download location rather than the scratch folder.
    this.sctachPath = downloadedPath;

    m_shiphomeUpdates = pm.getInstallUpdates();
    
    if( m_shiphomeUpdates!=null && m_shiphomeUpdates.size()>0){
      shiphomeUpdates = true;
    }
    
    if(pm.getOUIUpdate()!=null) {
      this.ouiUpdates = true;
      this.ouiBugID = pm.getOUIUpdate().getPatchBugNumber();
    }

    if(pm.getOPatchUpdate()!=null) {
      this.oPatchBugID = pm.getOPatchUpdate().getPatchBugNumber();
      this.opatchUpdates = true;
    }

    // Same plugin filtering as in parseMetaDataAndCheckUpdates. PLUGIN_ONEOFFS_COUNT is
    // incremented again on each call for every plugin that has one-offs.
    if(EMGCInstallStaticVariables.pluginHomeInfo !=null)
    {
     Iterator iter = EMGCInstallStaticVariables.pluginHomeInfo.entrySet().iterator();
     while (iter.hasNext()) {
         Map.Entry pairs = (Map.Entry)iter.next();
         String key = (String)pairs.getKey();
        PluginUpdatesInfo obj=(PluginUpdatesInfo)pairs.getValue();
         m_pluginUpdates = pm.getApplicableOneoffList(key);
         if(m_pluginUpdates!=null && m_pluginUpdates.size() > 0){
            pluginUpdates = true;
            obj.setOneoffs(m_pluginUpdates);
            pairs.setValue(obj);
            EMGCInstallStaticVariables.PLUGIN_ONEOFFS_COUNT++;
         
           }else{
             iter.remove();
           }
            m_pluginUpdates = null;
            m_pluginUpdates = new ArrayList();
         }
        }
            try {
              OiiolTextLogger.appendText("Checking for generic platform ...");
                // The generic parse comes after the plugin loop, so plugin one-offs are taken from
                // the shiphome-platform results only.
                pm.parseMetadata(GENERIC_PLATFORM);
            }
            catch (FileNotFoundException e) {
              OiiolTextLogger.appendText("FileNotFoundException Exception");
              OiiolTextLogger.appendText("The metadata xml was not downloaded properly");
              // A failure here returns INVALID_METADATA although the shiphome-platform lists and
              // flags above are already set.
              return EMGCInstallStaticVariables.INVALID_METADATA;
            } 
            catch (IOException e) {

              OiiolTextLogger.appendText("IOException Exception");
              OiiolTextLogger.appendText("The metadata xml was not downloaded properly");
              return EMGCInstallStaticVariables.INVALID_METADATA;
            } 
            catch (SAXException e)
            {
              OiiolTextLogger.appendText("SAXException Exception");
              OiiolTextLogger.appendText("The metadata xml was not downloaded properly");
              return EMGCInstallStaticVariables.INVALID_METADATA;
            }
            catch (Exception e) {
              OiiolTextLogger.appendText("Exception occured while parsing the metadata xml\n");
              return EMGCInstallStaticVariables.INVALID_METADATA;
            }
           
        genericOMSList = pm.getApplicableOneoffList("oms");
        genericAgentList = pm.getApplicableOneoffList("agent");
        
        if(genericOMSList.size()>0){
          OiiolTextLogger.appendText("Adding generic OMS patches to main list");
          m_omsoneOffs.addAll(genericOMSList);
        }
            
        if(genericAgentList.size()>0){
          OiiolTextLogger.appendText("Adding generic Agent patches to main list");
          m_agentoneOffs.addAll(genericAgentList);
        }
        // The flags are checked again after the merge, so generic-only one-offs also set them.
        if(m_omsoneOffs.size()>0){
          this.omsoneOffs = true;
          this.productUpdates = true;
        }
        
        if(m_agentoneOffs.size()>0){
          this.agentoneoffs = true;
          this.productUpdates = true;
        }
            
        genericSHUpdates = pm.getInstallUpdates();
            
        if(   genericSHUpdates!=null && genericSHUpdates.size()>0){
          OiiolTextLogger.appendText("Adding generic SH Updates to main list");
          m_shiphomeUpdates.addAll(genericSHUpdates);
          
        }
        if (m_shiphomeUpdates!=null && m_shiphomeUpdates.size() > 0) {
          shiphomeUpdates = true;
        }

   
    checkForDifferentTypesOfUpdates();
    // This must run before checkForUpdates, which reads its result through updatesExists.
    EMGCSystemDefinition.getInstance().checkEMSysDefUpdates(downloadedPath);
    
    // VALID_METADATA when checkForUpdates finds anything, including flags set by earlier calls on
    // this instance; EMPTY_METADATA otherwise.
    if(checkForUpdates()){
      return EMGCInstallStaticVariables.VALID_METADATA;
    }
    return EMGCInstallStaticVariables.EMPTY_METADATA;
  }
  
  /**
   * Rebuilds one-off entries from folder names: each subfolder of downloadedPath is parsed as a
   * patch number and added to the caller's list with the current platform. Example: folders 111
   * and 222 add two entries. Plain files are skipped, and a non-numeric folder name throws
   * NumberFormatException after the earlier entries were added.
   */
  public void getOneOffsListFromDownloadLocation(String downloadedPath,ArrayList oneOfPatches){
     
      String fileName = null;
      File dir  = new File(downloadedPath); 
      
      if(dir.isDirectory()){
        String []subDirList = dir.list();
        for (int i = 0; i < subDirList.length; i++) {
          fileName = subDirList[i];
          String filePath =dir.getAbsolutePath() +File.separator + fileName;
          File subDir = new File(filePath);
          if (subDir.isDirectory()){
            int oneOffNo = Integer.valueOf(fileName.toString());
            OiiolTextLogger.appendText("The one off no is "+oneOffNo);
            int currentPlatform = OiixPlatform.getCurrentPlatform();
                    
            OiiiPatchMetadata metadata = new OiiiPatchMetadata(oneOffNo, currentPlatform);
            oneOfPatches.add(metadata);
          }
        }
      }
  }
 /*----------------------------Main-----------------------------*/

  public static void main(String[] args) {
    
    boolean successfulDownload = false;
    boolean downloadFailed = false;
    String paramFileLocation ="";
    
    String sOUILoc = "";
    String sLibraryLoc = "";
    // main uses its own new instance rather than getInstance, so code that calls getInstance does
    // not see this run's state.
    DownloadUpdates du = new DownloadUpdates();
    // Returns only after the required options are present; otherwise the process has already
    // exited.
    Connection cn = du.parseArguemnt(args);
    
    // Example: -b /boot gives oui_loc /boot/oui and a native library path /boot/oui/lib/<platform
    // folder>.
    sOUILoc = bootstrapPath+File.separator+"oui";
    sLibraryLoc = OiixPathOps.concatPath(sOUILoc, "lib");
    sLibraryLoc = OiixPathOps.concatPath(sLibraryLoc, OiixPlatform.getCurrentPlatformDirectoryName());
    sLibraryLoc = OiixPathOps.getNativeForm(sLibraryLoc);
    System.setProperty("oracle.installer.oui_loc", sOUILoc);
    // The scratch path property is set to the -b folder because the methods here that copy jars
    // read this property.
    System.setProperty("oracle.installer.scratchPath",bootstrapPath);
    
    
    
    // Downloads go to <-s>/updates when -s was given, otherwise to <-b>/updates; this replaces the
    // default set by initData.
    if(stageLPassed!=null && stageLPassed!="" ){
        du.setStageLocation(stageLPassed+File.separator+"updates");
      }else{
        du.setStageLocation(bootstrapPath+File.separator+"updates");
      }
    
    // The proxy values are passed even when empty, and a failed connection ends the process with
    // status 1.
    if(cn.setUpARUConnection(du.getProxyHost(), du.getProxyPort(),du.getProxyUsername(), du.getProxyPassword()))
    {
      System.out.println("\nMy Oracle Support Connection successful.\n");
    }
    else
    {
      System.out.println("Connection unsuccessful.\n");
      System.exit(1);
    }
    // The parent of the -l path is taken as the folder of oraparam.ini, and that folder's parent
    // as the shiphome root. Example: -l /sh/install/x gives /sh/install/oraparam.ini and
    // /sh/stage/shiphomeproperties.xml.
    if(!shLocation.equals(""))
    {
      paramFileLocation = new File(shLocation).getParent();
      System.setProperty("oracle.installer.paramFile", paramFileLocation + File.separator + "oraparam.ini");
    } 
    else{
      System.out.println("The script is not invoked from the Shiphome location.");
      System.exit(1);
    }
    // The result is ignored; if no bug number was read, getBugNO gives -1 and that is what gets
    // passed on.
    du.getInfoFromOraparm(new File(paramFileLocation).getParent());
    int shiphomeARUId = EMGCUtil.getShiphomeARUId(new File(paramFileLocation).getParent()+File.separator+"stage"+File.separator+"shiphomeproperties.xml");
    // The result is ignored here; checkForUpdates decides below whether anything is downloaded.
    du.parseMetaDataAndCheckUpdates(du.getBugNO(), du.getVersion(),shiphomeARUId);
    // Only shiphome updates, OMS one-offs and agent one-offs are downloaded here, although
    // checkForUpdates also counts other kinds of update.
    if(du.checkForUpdates()){
      
      // Elapsed time is in milliseconds and is divided by 1000 with integer division, so 4500 ms
      // prints 4 seconds.
      long time = System.currentTimeMillis(); 
      if(du.isShiphomeUpdates())
      {
        System.out.println("Start Downloading Updates ...\n");
        if(du.downloadPrerequsites()){
          System.out.println("Prerequisite Download is complete.\n");
          System.out.println("Time taken for downloading the prerequisites is: "+
                             (System.currentTimeMillis() - time)/1000 + " Seconds\n");
          successfulDownload = true;
        }
        else{
          successfulDownload = false;
          downloadFailed = true;
        }
      }
      
      if(du.isOmsoneOffs())
      {
        time = System.currentTimeMillis();
        System.out.println("Start Downloading OMS oneoffs...\n");
        if(du.downloadOneOffs("oms")){
          System.out.println("Downloading OMS oneoffs is complete...\n");
          System.out.println("Time taken for downloading the OMS Interim Patches is: "+
                             (System.currentTimeMillis() - time)/1000 + " Seconds\n");
          successfulDownload = true;
        }
        else{
          successfulDownload = false;
          downloadFailed = true;
        }
      }
      if(du.isAgentoneoffs())
      {
        time = System.currentTimeMillis();
        System.out.println("Start Downloading Agent oneoffs...\n");
        if(du.downloadOneOffs("agent")){
          System.out.println("Downloading Agent oneoffs is complete...\n");
          System.out.println("Time taken for downloading the Agent Interim Patches is: "+
                             (System.currentTimeMillis() - time)/1000 + " Seconds\n");
          successfulDownload = true;
        }
        else{
          successfulDownload = false;
          downloadFailed = true;
        }
      }
      
      // downloadFailed stays true once any download fails, so one failure makes the summary report
      // failure even if later downloads succeed.
      if(successfulDownload && !downloadFailed)
      {
        System.out.println("Updates are downloaded in " + du.getStageLocation()+". Provide" + du.getStageLocation() + " location to installer.");
      }
      else
      {
        System.out.println("Downloading of the Updates are failed");
      }
    }

  }
}
