package oracle.sysman.install.oneclick;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Stream;

import javax.swing.ImageIcon;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;
import oracle.sysman.install.oneclick.util.JLabelRenderer;
import oracle.sysman.install.oneclick.util.PluginUpdatesInfo;
import oracle.sysman.install.oneclick.util.PluginUtil;
import oracle.sysman.install.updates.ApplyInstallUpdates;
import oracle.sysman.install.updates.DownloadUpdates;
import oracle.sysman.oii.oiic.OiicAPIInstaller;
import oracle.sysman.oii.oiic.OiicInstallAPIException;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiApplyUpdates;
import oracle.sysman.oii.oiii.OiiiPatchMetadata;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgPropertyLoader;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixUtilityOps;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EMGCSummaryDlgonNext implements EMGCActionOnClickOfNext{
	/**
	 * Singleton slot filled by getInstance on its first call. Later calls return the same object
	 * while the field stays set, so the b_skipAgentInstall field below keeps its value from one
	 * call of actionsOnClickofNext to the next.
	 */
	static EMGCSummaryDlgonNext emgcSummaryDlgonNext=null;
	static boolean WLSInstallStillGoingOn = true;
	/**
	 * Platform path separator: "/" on UNIX-like systems and "\" on Windows. Many paths below are
	 * built by plain string concatenation with it or with File.separator.
	 */
	public static String FS = File.separator;
	/**
	 * Written inside the Runnable's install branch from the SKIP_AGENT_INSTALL map entry. It is
	 * read later in the same run to decide whether the default agent and discovery plugins are
	 * installed.
	 */
	boolean b_skipAgentInstall;

	/**
	 * Creates the shared instance only while the field is still null; both branches return the
	 * object held in emgcSummaryDlgonNext.
	 */
	public static EMGCSummaryDlgonNext getInstance(){
		if(emgcSummaryDlgonNext==null){
			emgcSummaryDlgonNext=new EMGCSummaryDlgonNext();
		return emgcSummaryDlgonNext;
	}else{
	return emgcSummaryDlgonNext;
	}
	}
	
	/**
	 * Does the preparation on the caller's thread and then runs the Runnable r, which carries out
	 * the installs, patching and configuration. In GUI mode r runs on a new thread, so this method
	 * returns while that work is still going on. Otherwise r.run() executes on the current thread,
	 * and the method returns only after the whole sequence ends. The single return statement
	 * yields EMGCReturnType(2, "") in both modes, whatever happened, because failures inside r are
	 * only logged or shown.
	 */
	@Override
	public EMGCReturnType actionsOnClickofNext(final HashMap map)  {
EMGCLoggingUtil.writeToLog("EMGCSummaryDlgonNext: EMGCInstaller.b_onlyPluginsInstall "+EMGCInstaller.b_onlyPluginsInstall+" EMGCInstaller.b_config : "+EMGCInstaller.b_config+" EMGCInstaller.b_install : "+EMGCInstaller.b_install+" EMGCInstaller.b_installPlugin_inSW : "+EMGCInstaller.b_installPlugin_inSW+" EMGCInstaller.b_noConfig :"+EMGCInstaller.b_noConfig + " EMGCInstaller.b_onlyConfig :"+EMGCInstaller.b_onlyConfig+ " EMGCInstaller.b_onlyPluginsInstallFromHome :"+EMGCInstaller.b_onlyPluginsInstallFromHome);
		// ENABLE_ATPS goes into the caller's map, not into OUIInputMap. It can still be replaced
		// by the CommonHashMap entries copied in just below.
		if(EMGCInstallStaticVariables.isATPSDB)
			map.put("ENABLE_ATPS","true");
		else
			map.put("ENABLE_ATPS","false");

		//For simple install, take copy of all plugins
		if(EMGCInstaller.isGUI() && EMGCInstallStaticVariables.SIMPLE_INSTALL)
		{
			EMGCLoggingUtil.writeToLog("Only for simple install taking original copy of plugins which has all service plugin also becuase simple install doesnt have plugin selection page. pluginmodel length before is:"+EMGCInstallStaticVariables.pluginsSelectionsModel.length) ;
			// Replaces the selection array with the full list from getPluginInfo. The
			// OMSPluginInstall call inside r reads this static array, so it has to be in place
			// before r starts.
			EMGCInstallStaticVariables.pluginsSelectionsModel=EMGCPluginSelectionDlgonNext.getPluginInfo();	
			EMGCLoggingUtil.writeToLog("After pluginmodel length:"+EMGCInstallStaticVariables.pluginsSelectionsModel.length) ;
		}
        // putAll runs after the ENABLE_ATPS put, so a key present in both maps ends up with the
        // CommonHashMap value. For example, an ENABLE_ATPS of "false" there overrides a "true" set
        // above.
        if(EMGCInstallStaticVariables.CommonHashMap != null)
		{
			//Take the CommonHashMap entries into the map
			map.putAll(EMGCInstallStaticVariables.CommonHashMap);
		}
	
	// From here on, flags are stored in OUIInputMap as the strings "true" or "false". This is the
	// form that the Boolean.valueOf((String) ...) reads in this method expect.
	if (EMGCInstaller.isSilentInstall()) {
		EMGCInstallStaticVariables.OUIInputMap.put("SILENT_INSTALL","true");
	}
	else {
		EMGCInstallStaticVariables.OUIInputMap.put("SILENT_INSTALL","false");

	}
	// b_postNGupgrade is set here only to "true" and only in the caller's map. When the condition
	// fails, the key is left as it was, which may mean absent.
	if(EMGCInstallStaticVariables.B_UPGRADE && EMGCInstaller.b_onlyConfig && (EMGCInstallStaticVariables.upgrade_from_12_to_13 || EMGCInstallStaticVariables.upgrade_from_1301_to_1302))
	{
		map.put("b_postNGupgrade", "true");
	}
	if (EMGCInstaller.omsMigration) {
		EMGCInstallStaticVariables.OUIInputMap.put("b_omsMigration","true");
		}
	else{
		EMGCInstallStaticVariables.OUIInputMap.put("b_omsMigration","false");
	}

	if (EMGCInstaller.b_startOms) {
		EMGCInstallStaticVariables.OUIInputMap.put("START_OMS","true");
	}
	else {
		EMGCInstallStaticVariables.OUIInputMap.put("START_OMS","false");
	}
	
	// Normalizes PARALLEL_ADD_OMS_UPG. The result is "true" when the b_parallelAddOmsUpg flag is
	// set or the existing value reads as true under Boolean.valueOf ("true" in any letter case).
	// Anything else gives "false", including "yes" or a missing key.
	if((EMGCInstallStaticVariables.OUIInputMap.get("PARALLEL_ADD_OMS_UPG")!=null && Boolean.valueOf((String) EMGCInstallStaticVariables.OUIInputMap.get("PARALLEL_ADD_OMS_UPG"))) || EMGCInstaller.b_parallelAddOmsUpg) {
		EMGCInstallStaticVariables.OUIInputMap.put("PARALLEL_ADD_OMS_UPG", "true");
	}
	else {
		EMGCInstallStaticVariables.OUIInputMap.put("PARALLEL_ADD_OMS_UPG", "false");
	}
	EMGCLoggingUtil.writeToLog("PARALLEL_ADD_OMS_UPG" +(String) EMGCInstallStaticVariables.OUIInputMap.get("PARALLEL_ADD_OMS_UPG"));
		
	if(EMGCInstaller.b_installPlugin_inSW) {
		EMGCInstallStaticVariables.OUIInputMap.put("INSTALL_SWONLY_WITH_PLUGINS","true");
	}
	else {
		EMGCInstallStaticVariables.OUIInputMap.put("INSTALL_SWONLY_WITH_PLUGINS","false");
		}

	if(EMGCInstaller.b_supportssl_install) {
			EMGCInstallStaticVariables.OUIInputMap.put("ENABLE_SSL","true");
		}
		else {
			EMGCInstallStaticVariables.OUIInputMap.put("ENABLE_SSL","false");
		}
	
	// Dumps OUIInputMap through EMGCUtil.printMap only when b_printMap is set; by this point the
	// map already holds the flags written above.
	if (EMGCInstaller.b_printMap) {
		EMGCUtil.printMap(EMGCInstallStaticVariables.OUIInputMap);
	}
	
	if(EMGCInstaller.b_install) {
		// Replacing the value of a key that is already in a HashMap is not a structural change.
		// The put inside this loop therefore does not make the key-set iterator throw
		// ConcurrentModificationException.
		Iterator iterator = EMGCInstallStaticVariables.OUIInputMap.keySet().iterator();
		while (iterator.hasNext()) {
			Object key = iterator.next();
			// Only values whose text contains the literal token %ORACLE_HOSTNAME% are rewritten,
			// and null keys or values are skipped. The new value comes from getInstantiatedValue,
			// given the name ORACLE_HOSTNAME and the host name held in
			// EMGCInstallStaticVariables.ORACLE_HOSTNAME.
			if(key!=null && EMGCInstallStaticVariables.OUIInputMap.get(key)!=null && EMGCInstallStaticVariables.OUIInputMap.get(key).toString().contains("%ORACLE_HOSTNAME%")){
				EMGCInstallStaticVariables.OUIInputMap.put(key, EMGCInputValidation.getInstantiatedValue((String) EMGCInstallStaticVariables.OUIInputMap.get(key),"ORACLE_HOSTNAME",EMGCInstallStaticVariables.ORACLE_HOSTNAME));
				EMGCLoggingUtil.writeToLog("hostname instantiation "+key+"="+ EMGCInstallStaticVariables.OUIInputMap.get(key));
			}
		}
	}
	
	if(EMGCInstaller.b_config) {
		// An empty staticPortsFile skips this step. Otherwise prepareStaticPortsIniFile is given
		// the same path, read through the static field.
		if(!EMGCPortDlgonNext.getInstance().staticPortsFile.equals("")) {
			EMGCLoggingUtil.writeToLog("EMGCSummaryDlgonNext:only config and port file is not empty");
			EMGCPortDlgonNext.getInstance().prepareStaticPortsIniFile(EMGCPortDlgonNext.staticPortsFile);
		}
	}
	
	//Copy emprereqkit logs to the location specified in rsp file.
	if(EMGCInstaller.b_config) {
		EMGCLoggingUtil.writeToLog("EMGCSummaryDlgonNext:only config ::");
		// The copy happens only when three things hold: EMPREREQKIT_RESULTDIR is present, it is
		// non-empty, and an emprereqkit folder exists under the current log location. A failed
		// copy is printed and the method goes on.
		if(EMGCInstallStaticVariables.OUIInputMap.containsKey("EMPREREQKIT_RESULTDIR") && !((String)EMGCInstallStaticVariables.OUIInputMap.get("EMPREREQKIT_RESULTDIR")).equals(""))
		{
			String resultLoc = EMGCOUIInstaller.getLogsLocation()+FS+"emprereqkit";
			File fSrcDir = new File(resultLoc);
			if(fSrcDir.exists()) {
				File fDestDir = new File((String)EMGCInstallStaticVariables.OUIInputMap.get("EMPREREQKIT_RESULTDIR"));
				try {
					OiixFileOps.copyDir(fSrcDir,fDestDir);
					} catch (IOException e) {
					e.printStackTrace();
					} 
			}
		}
	}
	// The oracle.static.ports system property is set on every run except a plugins-only one, and
	// only when a static ports file was given. It is not cleared anywhere in this method.
	if(!EMGCInstaller.b_onlyPluginsInstall) {
	if(!EMGCPortDlgonNext.getInstance().staticPortsFile.equals("")) {
		System.setProperty("oracle.static.ports", EMGCPortDlgonNext.getInstance().staticPortsFile);
	}
	}

	// For an upgrade that runs configuration only, the inventory config file is rewritten without
	// the agent component. It is filtered into a .tmp file beside it, that file is copied back
	// over the original, and the .tmp file is deleted. Any exception along the way lands in the
	// outer catch and is only printed.
	if(EMGCInstallStaticVariables.B_UPGRADE && EMGCInstaller.b_onlyConfig)
	{
		try{
			String line="";
			String pattern="oracle.sysman.top.agent";
			String encapFile=EMGCInstallStaticVariables.OMS_ORACLE_HOME+FS+"inventory"+FS+"ContentsXML"+FS+"ConfigXML"+FS+"encap_oms.1_0_0_0_0.xml";
			String encapFile1=EMGCInstallStaticVariables.OMS_ORACLE_HOME+FS+"inventory"+FS+"ContentsXML"+FS+"ConfigXML"+FS+"encap_oms.1_0_0_0_0.xml.tmp";
			File f=new File(encapFile);
			int idx=0;
			//if File encap_oms.1_0_0_0_0.xml exists then read and check for agent tag in it
			if(f.exists())
			{
				BufferedReader br = null;
				try
                                {
                                      br = new BufferedReader(new FileReader(f));
				} catch (FileNotFoundException fne)
				{
					fne.printStackTrace();
				}
			    BufferedWriter writer1 = new BufferedWriter(new FileWriter (encapFile1));
				// Lines starting with "#" are dropped, and so are lines containing
				// oracle.sysman.top.agent anywhere. Every other line is written back with a "\n"
				// ending, whatever ending the original used. For example, a line <COMP
				// NAME="oracle.sysman.top.agent" .../> is removed while the lines around it keep
				// their order.
				while((line = br.readLine()) != null)
				{
					if(!line.startsWith("#"))
					{
						//In each line  check for oracle.sysman.top.agent tag
						idx = line.indexOf(pattern);
						if(idx < 0){
							writer1.write(line + "\n");
						}
					}
				}
				// Both streams are closed before the copy, so the filtered content has been
				// flushed to the .tmp file when copyFile reads it.
				writer1.close();
				br.close();
				try {
				OiixFileOps.copyFile(encapFile1, encapFile, true);
				}
				catch (IOException ioe) 
					{
					ioe.printStackTrace();
					}
				catch (OiifbCancelException oie) 
					{
					oie.printStackTrace();
					}
				File file = new File(encapFile1);
				file.delete();
					
			}

		}catch(Exception e){e.printStackTrace();}
	}
	if(EMGCInstaller.b_install) {
		EMGCUtil.prepareForChainInstall();
		//Write the resumability file with Default parameters
		EMGCUtil.addResumabilityFileToMap();
		// FIRST_ORACLE_HOME is taken from the caller's map. Inside r it is then stored as
		// s_rootSH_Home for both the extra OMS home and the agent.
		EMGCInstallStaticVariables.FIRST_ORACLE_HOME=(String) map.get("ORACLE_HOME");
	}
	Runnable r = new Runnable() {

		// Main install sequence. For a full install it installs the OMS home, an extra OMS home
		// and, optionally, the agent, each by rewriting OUIInputMap before an install call. Then,
		// depending on the flags, it installs plugins, applies system and stack patches, runs the
		// configuration tools and moves the wizard to its final page. Step failures are logged or
		// shown in a popup, and the sequence continues.
		@Override
		public void run() {
			EMGCLoggingUtil.writeToLog("Debug: Entering SummaryDlgonNext");
			if(EMGCInstaller.b_install) 
			{
                if (EMGCInstaller.isSilentInstall()) {
                    System.out.println(ResourceBundleManager.getString("SILENT_OMS_INSTALL_STARTED"));
                }

				EMGCOUIInstaller.install();

                if (EMGCInstaller.isSilentInstall()) {
                    System.out.println(ResourceBundleManager.getString("SILENT_OMS_INSTALL_COMPLETED"));
                }

				// extracting *builtInPluginOPARs  to oms home
				for (int index=0;index<EMGCInstallStaticVariables.OMSBuiltinPlugins.size();index++)
				{
					EMGCLoggingUtil.writeToLog("Extracting built-in plugin "+EMGCInstallStaticVariables.OMSBuiltinPlugins.get(index)+" to "+ (String) EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_HOME")+OneClickConstants.PluginCopyLocation);
					// Each built-in plugin archive path has its ORACLE_HOME placeholder filled
					// with OMS_ORACLE_HOME before the archive is extracted under the OMS home. The
					// same filled-in path is deleted on the next line, so each archive is removed
					// once it has been extracted.
					PluginUtil.extractOpar(EMGCInputValidation.getInstantiatedValue(EMGCInstallStaticVariables.OMSBuiltinPlugins.get(index),"ORACLE_HOME",EMGCInstallStaticVariables.OMS_ORACLE_HOME),
							EMGCInstallStaticVariables.OMS_ORACLE_HOME+OneClickConstants.PluginCopyLocation);
						new File(EMGCInputValidation.getInstantiatedValue(EMGCInstallStaticVariables.OMSBuiltinPlugins.get(index),"ORACLE_HOME",EMGCInstallStaticVariables.OMS_ORACLE_HOME)).delete();
				}
				
				EMGCLoggingUtil.writeToLog("First oms installation done ");
				// new Boolean(String) is true only for "true" in any letter case. A missing
				// INSTALL_WITH_NON_SYS_USER entry gives false and skips the log copy.
				Boolean isNonSysUser = new Boolean((String)EMGCInstallStaticVariables.OUIInputMap.get("INSTALL_WITH_NON_SYS_USER"));

				// copy the user creation logs to om home
				if(EMGCInstallStaticVariables.B_UPGRADE && !EMGCInstaller.b_installPlugin_inSW && isNonSysUser){
					EMGCLoggingUtil.writeToLog("Calling  copy necutover logs to oracle home.");
					
					// The two necutover folders under the scratch path are copied to the same
					// relative places under the OMS home. For example,
					// <scratch>/sysman/log/schemamanager/necutover goes to <OMS
					// home>/sysman/log/schemamanager/necutover.
					Path srcPath1 = Paths.get(EMGCInstallStaticVariables.scratchPath+File.separator+"sysman"+File.separator+"admin"+File.separator+"emdrep"+File.separator+"sql"+File.separator+"necutover");
					Path srcPath2 = Paths.get(EMGCInstallStaticVariables.scratchPath+File.separator+"sysman"+File.separator+"log"+File.separator+"schemamanager"+File.separator+"necutover");
					Path destPath1 = Paths.get(EMGCInstallStaticVariables.OMS_ORACLE_HOME+File.separator+"sysman"+File.separator+"admin"+File.separator+"emdrep"+File.separator+"sql"+File.separator+"necutover");
					Path destPath2 = Paths.get(EMGCInstallStaticVariables.OMS_ORACLE_HOME+File.separator+"sysman"+File.separator+"log"+File.separator+"schemamanager"+File.separator+"necutover");
					copyUserCreationLogsToOmsHome(srcPath1, destPath1);
					copyUserCreationLogsToOmsHome(srcPath2, destPath2);
				}

				//take backup of oui map insrtall
				
				HashMap oui_hasmap_bkup =new HashMap(EMGCInstallStaticVariables.OUIInputMap);
				//NowInstall EXT_OMS_HOME If its  a complete install
				String extOmsHomeLoc = (String)map.get("EXT_OMS_HOME_LOCATION");
				// The copy of OUIInputMap made just above is taken before ORACLE_HOME is switched
				// to the extra OMS home. The putAll at the end of this branch puts those OMS-home
				// values back, which the system-patch step later relies on when it reads
				// ORACLE_HOME as the OMS home.
				EMGCInstallStaticVariables.OUIInputMap.put("ORACLE_HOME", extOmsHomeLoc);
					EMGCInstallStaticVariables.OUIInputMap.put("ORACLE_HOME_NAME", EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_EXT_HOME_NAME").toString());
					EMGCInstallStaticVariables.OUIInputMap.put("s_rootSH_Home", EMGCInstallStaticVariables.FIRST_ORACLE_HOME);
					// The install call below takes no arguments, so these four map entries are
					// what make it the extra-home install rather than a repeat of the first one.
					EMGCInstallStaticVariables.OUIInputMap.put("INSTALL_TYPE", "Oracle ZDT Management Server Complete");
				EMGCLoggingUtil.writeToLog("****EXT OMS HOME installation STARTED******");
				EMGCOUIInstaller.install();
				EMGCLoggingUtil.writeToLog("******ORACLE_EXT OMS HOME INSTALLATION DONE .*** ");
				///Now install the agent here in default agent location.
				b_skipAgentInstall = Boolean.valueOf((String)EMGCInstallStaticVariables.OUIInputMap.get(OneClickConstants.SKIP_AGENT_INSTALL));
				EMGCLoggingUtil.writeToLog("Debug: Value of SKIP_AGENT_INSTALL = "+EMGCInstallStaticVariables.OUIInputMap.get(OneClickConstants.SKIP_AGENT_INSTALL));
				// Removing NEXT_RSP_FILE is what switches the agent install off, because the block
				// below runs only while that key is present.
				if (b_skipAgentInstall || (EMGCInstaller.b_skipAgentUpgrade))
				{
					EMGCInstallStaticVariables.OUIInputMap.remove("NEXT_RSP_FILE");
				}
				
				if(EMGCInstallStaticVariables.OUIInputMap.containsKey("NEXT_RSP_FILE"))
                    {
					// Repoints the map at the agent home. ORACLE_AGENT_HOME and
					// ORACLE_AGENT_HOME_NAME must be in the map here, since calling toString on a
					// missing entry throws.
					EMGCInstallStaticVariables.AGENT_ORACLE_HOME = (String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_AGENT_HOME");
					EMGCInstallStaticVariables.OUIInputMap.put("ORACLE_HOME", EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_AGENT_HOME").toString());
					EMGCInstallStaticVariables.OUIInputMap.put("ORACLE_HOME_NAME", EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_AGENT_HOME_NAME").toString());
					EMGCInstallStaticVariables.OUIInputMap.put("CONSOLE_CFG","agent");
					EMGCInstallStaticVariables.OUIInputMap.put("OMS_HOST",EMGCInstallStaticVariables.ORACLE_HOSTNAME);
					EMGCInstallStaticVariables.OUIInputMap.put("COMPOSITE_HOME_TYPE","agent");
					EMGCInstallStaticVariables.OUIInputMap.put("s_rootSH_Home", EMGCInstallStaticVariables.FIRST_ORACLE_HOME);
					EMGCInstallStaticVariables.OUIInputMap.put("INSTALL_TYPE", "Cloud Control Agent Complete");
					EMGCInstallStaticVariables.OUIInputMap.put("START_AGENT", "true");
					EMGCInstallStaticVariables.OUIInputMap.put("b_secureAgent", "true");
					EMGCInstallStaticVariables.OUIInputMap.put("b_doDiscovery", "true");
					EMGCInstallStaticVariables.OUIInputMap.put("b_chainedInstall", "true");
				// NEXT_RSP_FILE is removed before agentInstall runs. The putAll at the end of this
				// branch adds it back if the copy held it.
				EMGCInstallStaticVariables.OUIInputMap.remove("NEXT_RSP_FILE");



				if (EMGCInstaller.isSilentInstall()) {
					System.out.println(ResourceBundleManager.getString("SILENT_AGENT_INSTALL_STARTED"));
				}
				EMGCOUIInstaller.agentInstall();
				if (EMGCInstaller.isSilentInstall()) {
					System.out.println(ResourceBundleManager.getString("SILENT_AGENT_INSTALL_COMPLETED"));
				}

				boolean b_localInstall = true;
				String agtH = "";
				agtH = (String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_AGENT_HOME");
				EMGCLoggingUtil.writeToLog("Agent OracleHome :"+agtH);
				// Builds the agent patch command from the agent home, with b_localInstall rendered
				// as the text true. For example, agtH=/u01/agent gives "/u01/agent/perl/bin/perl
				// /u01/agent/install/oneoffs/apply_NewOneoffs.pl /u01/agent true".
				String opatch_command=agtH+File.separator+"perl/bin/perl"+" "+agtH+File.separator+"install/oneoffs/apply_NewOneoffs.pl"+" "+agtH+" "+b_localInstall;

				EMGCLoggingUtil.writeToLog("Running the following command to apply the required patches: "+ opatch_command);
				if(EMGCInstaller.isGUI()) {
					EMGCInstallProgressDlg.getInstance().getInstallProgressLabel().setText(ResourceBundleManager.getString("cs_oneoffapplyLabel"));
				}
				else {	
					EMGCLoggingUtil.writeToLog(ResourceBundleManager.getString("cs_oneoffapplyLabel"));
				}

				if (EMGCInstaller.isSilentInstall()) {
					System.out.println(ResourceBundleManager.getString("SILENT_AGENT_STACK_PATCHES_STARTED"));
				}
				// The return value is treated as an exit status. 0 counts as success; any other
				// value shows an error popup naming the log location and logs the same text, after
				// which the sequence continues.
				int OneoffPatchesRetVal=EMGCUtil.runTimeExec(opatch_command);
				if(OneoffPatchesRetVal==0) {
					EMGCLoggingUtil.writeToLog("OneOff Patches got applied Successfully");
					if (EMGCInstaller.isSilentInstall()) {
						System.out.println(ResourceBundleManager.getString("SILENT_AGENT_STACK_PATCHES_COMPLETED"));
					}
				}
				else {
					EMGCPopupUtil.showError(null, ResourceBundleManager.getString("OPATCH_FAILURE", new String[] { EMGCOUIInstaller.getLogsLocation() }));
					EMGCLoggingUtil.error(ResourceBundleManager.getString("OPATCH_FAILURE", new String[] { EMGCOUIInstaller.getLogsLocation() }));
                }
                EMGCLoggingUtil.writeToLog("Return value of opatch cmd : " + OneoffPatchesRetVal);

			}

				EMGCLoggingUtil.writeToLog("calling copySSLFileIntoScratchPath() with trustlocation: "+(String)EMGCInstallStaticVariables.OUIInputMap.get("TRUSTSTORE_LOCATION")+"key location "+(String)EMGCInstallStaticVariables.OUIInputMap.get("KEYSTORE_LOCATION"));
				if((String)EMGCInstallStaticVariables.OUIInputMap.get("Is_oneWaySSL")!=null)
				{
				}


			EMGCInstallStaticVariables.OUIInputMap.putAll(oui_hasmap_bkup);  //Update the rspfile map with the original map instead of oui global map,so that chain info would not be lost

			
			// Saves the restored map, holding the OMS-home values, through writeMapToFile. On GUI
			// recording runs this also writes the record file.
			writeMapToFile();
		}
			// For both full and plugins-only runs, plugins go into the plugin folder under the
			// middleware home. The list comes from pluginsSelectionsModel, which is the full list
			// for a GUI simple install.
			if(EMGCInstaller.b_install || EMGCInstaller.b_onlyPluginsInstall) {
				String pluginInstallLocation = EMGCInstallStaticVariables.ORACLE_MIDDLEWARE_HOME_LOCATION+File.separator+OneClickConstants.PLUGIN_DIR_NAME;
				PluginUtil.OMSPluginInstall(EMGCInstallStaticVariables.pluginsSelectionsModel,pluginInstallLocation,EMGCInstallStaticVariables.OMS_ORACLE_HOME,EMGCOUIInstaller.getOracleHomeNameSuffix());
				
				//Install default agent plugin if the install type is complete
				// b_skipAgentInstall is only assigned inside the b_install branch above. For a
				// plugins-only run it keeps its field value, which is false on a fresh instance.
				if(!EMGCInstallStaticVariables.B_UPGRADE && !b_skipAgentInstall)
				{

				if (EMGCInstaller.isSilentInstall()) {
					System.out.println(ResourceBundleManager.getString("SILENT_AGENT_INSTALL_DEFAULT_PLUGINS"));
				}


				// AGENT_BASE_DIR is refreshed from the map only on runs that are neither
				// config-only nor plugins-only. Otherwise the static value set earlier is used as
				// is.
				if(!EMGCInstaller.b_onlyConfig && !EMGCInstaller.b_onlyPluginsInstall){
					EMGCInstallStaticVariables.AGENT_BASE_DIR = (String)EMGCInstallStaticVariables.OUIInputMap.get("AGENT_BASE_DIR");
				}	
				// pluginInstallLocation is reused for the agent side,
				// <AGENT_BASE_DIR>/<AGENT_DIR_NAME>/plugins, in place of the middleware plugin
				// folder used above.
				pluginInstallLocation = EMGCInstallStaticVariables.AGENT_BASE_DIR + File.separator+ OneClickConstants.AGENT_DIR_NAME + File.separator + "plugins";
				String defaultPlugins = (String)EMGCInstallStaticVariables.oneclickProps.get("AGENT_DEFAULT_PLUGIN");
				// AGENT_DEFAULT_PLUGIN is a comma-separated list of archive names under the OMS
				// plugin copy folder, so "a.opar,b.opar" gives two installs. An empty value splits
				// into one empty name, and a missing property makes split throw.
				String[] defaultAgentPlugins = defaultPlugins.split(",");
				EMGCLoggingUtil.writeToLog("Number of default agent plugins=" + defaultAgentPlugins.length);
				for (int index=0;index<defaultAgentPlugins.length;index++)
				{
					EMGCLoggingUtil.writeToLog("Default agent plugin "+defaultAgentPlugins[index]);
					String PluginLocationForInstall = EMGCInstallStaticVariables.OMS_ORACLE_HOME + File.separator + OneClickConstants.PluginCopyLocation+File.separator+defaultAgentPlugins[index];
					PluginUtil.pluginInstall(PluginLocationForInstall,"agent",pluginInstallLocation,EMGCInstallStaticVariables.AGENT_BASE_DIR + File.separator+ OneClickConstants.AGENT_DIR_NAME,EMGCInstallStaticVariables.AGENT_BASE_DIR + File.separator+ OneClickConstants.AGENT_DIR_NAME,EMGCOUIInstaller.getOracleHomeNameSuffix(),null);

				}
				// CurrentSessionIndex is advanced once after all default agent plugins and once
				// after the discovery plugins, not once per plugin.
				EMGCOUIInstaller.CurrentSessionIndex++;
				EMGCLoggingUtil.writeToLog("Now installing discovery plugins");
				String PluginLocationForInstall = EMGCInstallStaticVariables.OMS_ORACLE_HOME + File.separator + OneClickConstants.PluginCopyLocation;
				// Discovery plugins are installed from the plugin copy folder itself rather than
				// from a single archive, with the same agent targets as above.
				PluginUtil.pluginInstall(PluginLocationForInstall,"discovery",pluginInstallLocation,EMGCInstallStaticVariables.AGENT_BASE_DIR + File.separator+ OneClickConstants.AGENT_DIR_NAME,EMGCInstallStaticVariables.AGENT_BASE_DIR + File.separator+ OneClickConstants.AGENT_DIR_NAME,EMGCOUIInstaller.getOracleHomeNameSuffix(),null);

				EMGCOUIInstaller.CurrentSessionIndex++;
				}
				}

			// setowner.sh is refreshed in the OMS home on every pass through r except config-only
			// ones.
			if(!EMGCInstaller.b_onlyConfig)
				updateSetOnwerFile();

			// On Windows only, wlst_internal.cmd from the OMS home's install folder replaces the
			// one in oracle_common/common/bin. Copy errors are printed and the sequence carries
			// on.
			if (!EMGCInstallStaticVariables.b_isUNIX){
				try{
					String srcFile= EMGCInstallStaticVariables.OMS_ORACLE_HOME+FS+"install"+FS+"wlst_internal.cmd";
					String descFile= EMGCInstallStaticVariables.OMS_ORACLE_HOME+FS+"oracle_common" +FS+"common"+FS+"bin"+FS+"wlst_internal.cmd";
					EMGCLoggingUtil.writeToLog("srcFile:  "+srcFile+"  descFile "+descFile);
					try {
							OiixFileOps.copyFile(srcFile, descFile, true,true);
							EMGCLoggingUtil.writeToLog("copied security file successfully");
						}  catch (IOException ioe) 
							{
									ioe.printStackTrace();            	 
							}
						catch (OiifbCancelException oie) 
							{
									oie.printStackTrace();
							}
					}catch(Exception e){e.printStackTrace();}
					}


			// plsql.conf under ohs/templates/conf/moduleconf is moved aside by renaming, so its
			// content is kept under the new name. renameTo reports failure through its return
			// value rather than an exception, so the result is only logged.
			EMGCLoggingUtil.writeToLog("Renaming the file plsql.conf to plsql.conf_ren from oms home");			                         
	        try {
					String srcFileName = EMGCInstallStaticVariables.OMS_ORACLE_HOME+FS+"ohs"+FS+"templates"+FS+"conf"+FS+"moduleconf"+FS+"plsql.conf";
					String destFileName = EMGCInstallStaticVariables.OMS_ORACLE_HOME+FS+"ohs"+FS+"templates"+FS+"conf"+FS+"moduleconf"+FS+"plsql.conf_renamed";
					File srcFile = new File(srcFileName);
					File destFile = new File(destFileName);
					if (srcFile.exists()){
					      EMGCLoggingUtil.writeToLog("The file "+srcFileName+" exists. So, renaming the file to "+destFileName);
					      boolean renamed = srcFile.renameTo(destFile);
						  if (renamed) {
					            EMGCLoggingUtil.writeToLog("The file "+srcFileName+" is successfully renamed to "+destFileName);
					        } else {
					        	EMGCLoggingUtil.writeToLog("The file "+srcFileName+" is not successfully renamed to "+destFileName);
					        }
					    }else {
					    	EMGCLoggingUtil.writeToLog("The file "+srcFileName+" does not exists");
					    }  
			   
			        }  catch (SecurityException ioe) 
			        {
				        ioe.printStackTrace();
			       }

		// System patches. Every subfolder of <scratch>/AutoUpdates whose bundle.xml names a
		// subpatch is applied to the OMS home, then committed with the subpatch id, then deleted.
		// Each step runs only if the previous one returned 0; a failure leaves that folder in
		// place and moves on to the next entry.
		if(EMGCInstaller.b_install) {
		String opatcher_command = null;
		String exeFileName = null;
		String scratchPath = System.getProperty("oracle.installer.scratchPath");
		String omsH="";
		String extomsH="";
		// ORACLE_HOME is read after the install branch's putAll has restored the OMS-home values,
		// so here it names the OMS home again rather than the agent home.
		omsH = (String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_HOME");
		extomsH = (String)EMGCInstallStaticVariables.OUIInputMap.get("EXT_OMS_HOME_LOCATION");
		String sysPatchPath = scratchPath + File.separator + "AutoUpdates";

		EMGCLoggingUtil.writeToLog("OMS OracleHome for OMS patcher :"+omsH+" scratchPath "+scratchPath + "sysPatchPath "+ sysPatchPath);
		// The trailing space in the name acts as a separator when the command string is
		// assembled.
		if(EMGCInstallStaticVariables.b_isUNIX)
			exeFileName = "omspatcher ";
		else
			exeFileName = "omspatcher.bat ";

		// Keys are patch folder paths and values are the subpatch ids read from each folder's
		// bundle.xml.
		HashMap<String,String> patchMap = getSystemPatchMap(sysPatchPath);
		if(patchMap != null )
			{
				for(Map.Entry<String,String> entry : patchMap.entrySet())
					{
					EMGCLoggingUtil.writeToLog("System patch : "+ entry.getKey() + " subpatch id : "+ entry.getValue());
					// For a folder D with subpatch id S, this runs exeFileName from the patcher
					// folder under omsH with "apply D -oh omsH -bitonly -silent". The commit below
					// then uses "commit -id S -oh omsH".
					opatcher_command = omsH+File.separator+"OMSPatcher"+ File.separator + exeFileName + " apply " + entry.getKey() + " -oh " + omsH + " -bitonly -silent";
					EMGCLoggingUtil.writeToLog("Command to apply the System patches: "+opatcher_command);

					if(EMGCInstaller.isGUI()) {
						EMGCInstallProgressDlg.getInstance().getInstallProgressLabel().setText("Applying system patches....");
						}
					else {
						EMGCLoggingUtil.writeToLog("Applying System patch....... ");
						System.out.println(ResourceBundleManager.getString("SILENT_APPLY_SYSTEM_PATCH_STARTED"));
					}
					// call  omsPatcher
					int systemPatchCmdVal = EMGCUtil.runTimeExec(opatcher_command);
					EMGCLoggingUtil.writeToLog(" systemPatchCmdVal "+ systemPatchCmdVal);
					
					if(systemPatchCmdVal == 0)
					{
						EMGCLoggingUtil.writeToLog("System patch applied successfully. Going to set auto done flag....");
						if (EMGCInstaller.isSilentInstall()) {
							System.out.println(ResourceBundleManager.getString("SILENT_APPLY_SYSTEM_PATCH_COMPLETED"));
						}
						// cmmand to set auto done flag
						String commit_cmd = omsH+File.separator+"OMSPatcher"+ File.separator + exeFileName + " commit -id " + entry.getValue() + " -oh "+ omsH;
						EMGCLoggingUtil.writeToLog("set auto done flag command is "+ commit_cmd);
						int commitCmdVal = EMGCUtil.runTimeExec(commit_cmd);
						EMGCLoggingUtil.writeToLog("commit command is " + commitCmdVal);
						if(commitCmdVal == 0)
						{
							EMGCLoggingUtil.writeToLog("auto done flag set to true successfully, Goting to delete system patch directory ");
							// deleting the system patch directory
							boolean isDeleted = deleteDirectory(new File(entry.getKey()));
							if(isDeleted){
								EMGCLoggingUtil.writeToLog("System patch "+ entry.getKey() + " deleted successfully");
							}
							else {
								EMGCLoggingUtil.writeToLog("unable to delete system patch directory for patch"+ exeFileName);
							}
						}
						else {
							EMGCLoggingUtil.writeToLog("unable to set auto done flag for patch:" + exeFileName);
						}
					}
					else {
						EMGCLoggingUtil.writeToLog("There is error in ruuning OMSPatcher : command output is " + systemPatchCmdVal);	
						}
					}

				}
			else {
				EMGCLoggingUtil.writeToLog("There is no System patch available....");
				}
		}

		// Stack patches for the OMS. apply_NewOneoffs.pl gets the OMS home, the extra OMS home,
		// true and, when set, the OMS patches folder. For example, /u01/oms and /u01/ext with no
		// patches folder give ".../apply_NewOneoffs.pl /u01/oms /u01/ext true".
		if(EMGCInstaller.b_install) {
			if (EMGCInstaller.isSilentInstall()) {
				System.out.println(ResourceBundleManager.getString("SILENT_APPLY_STACK_PATCHES_STARTED"));
			}
			boolean b_localInstall = true;
			String omsH="";
			String extomsH="";
			omsH = (String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_HOME");
			extomsH = (String)EMGCInstallStaticVariables.OUIInputMap.get("EXT_OMS_HOME_LOCATION");
			String opatch_command=omsH+File.separator+"perl/bin/perl"+" "+omsH+File.separator+"install/oneoffs/apply_NewOneoffs.pl"+" "+omsH+" "+extomsH+" "+b_localInstall;
			if(EMGCInstaller.getOMSPatchesDir() != null)
				opatch_command=opatch_command+" "+EMGCInstaller.getOMSPatchesDir();
			EMGCLoggingUtil.writeToLog("Running the following command to apply the required patches: "+ opatch_command);
			// In GUI mode the session index and progress bar are moved on before the patch run
			// starts.
			if(EMGCInstaller.isGUI()) {
			EMGCOUIInstaller.CurrentSessionIndex++;
			EMGCOUIInstaller.ouiHandler.setPercentage(EMGCInstallStaticVariables.InstallPercentage,true);
			EMGCInstallProgressDlg.getInstance().getInstallProgressLabel().setText(ResourceBundleManager.getString("cs_oneoffapplyLabel"));
			}
			else {	
					EMGCLoggingUtil.writeToLog(ResourceBundleManager.getString("cs_oneoffapplyLabel"));
				  }
			int OneoffPatchesRetVal=EMGCUtil.runTimeExec(opatch_command);
			if(OneoffPatchesRetVal==0) {
			EMGCLoggingUtil.writeToLog("OneOff Patches got applied Successfully");
			if (EMGCInstaller.isSilentInstall()) {
				System.out.println(ResourceBundleManager.getString("SILENT_APPLY_STACK_PATCHES_COMPLETED"));
			}


				try {
					// After a successful patch run, the log4j-core.jar shipped under
					// sysman/install replaces the copy under oui/modules. This copy is skipped
					// when the patch run fails.
					String old_log4j=omsH+File.separator+"oui"+File.separator+"modules"+File.separator+"log4j-core.jar";
					String new_log4j=omsH+File.separator+"sysman"+File.separator+"install"+File.separator+"log4j-core.jar";

					EMGCLoggingUtil.writeToLog("srcFile:  "+new_log4j+"  descFile "+old_log4j);
					try {
							OiixFileOps.copyFile(new_log4j, old_log4j, true,true);
							EMGCLoggingUtil.writeToLog("copied log4j file successfully");
						}  catch (IOException ioe) 
							{
									ioe.printStackTrace();            	 
							}
						catch (OiifbCancelException oie) 
							{
									oie.printStackTrace();
							}
					}catch(Exception e){e.printStackTrace();}

			// The progress bar is set to 50 only on the success path.
			EMGCOUIInstaller.ouiHandler.setPercentage(50,true);
			}
			else {
				EMGCPopupUtil.showError(null, ResourceBundleManager.getString("OPATCH_FAILURE", new String[] { EMGCOUIInstaller.getLogsLocation() }));
				EMGCLoggingUtil.error(ResourceBundleManager.getString("OPATCH_FAILURE", new String[] { EMGCOUIInstaller.getLogsLocation() }));
                }
                EMGCLoggingUtil.writeToLog("Return value of opatch cmd : " + OneoffPatchesRetVal);
			}

			 // For a software-only install with plugins, b_config is forced to equal b_onlyConfig.
			 // It stays on only for a config-only run, so the config tools below are skipped
			 // otherwise.
			 if(EMGCInstaller.b_installPlugin_inSW) {
					if(!EMGCInstaller.b_onlyConfig)
						EMGCInstaller.b_config=false;
					else
						EMGCInstaller.b_config=true;
			}
			 EMGCLoggingUtil.writeToLog("The b_installPlugin_inSW is "+ EMGCInstaller.b_installPlugin_inSW);
			 EMGCLoggingUtil.writeToLog("the EMGCInstaller.b_config is "+ EMGCInstaller.b_config);
			 if(EMGCInstaller.b_config) {
				 if(EMGCInstaller.isGUI()) {
					 EMGCLoggingUtil.writeToLog("Starting GUI Config tool...");
					 writeMapToFile();
					EMGCConfiguration config = EMGCConfiguration.getInstance();
					EMGCConfigurationDlg.getInstance().m_createMainPanel();
					Object[][] configtools = config.getconfigtoolInfo();
					// Builds one three-column row per config tool. Column 0 is true when the tool
					// has not yet succeeded, column 1 copies column 1 of the tool info, and column
					// 2 is blank. A status counts as succeeded when it equals the cs_succeeded
					// text or is a JLabelRenderer showing it. For example, statuses succeeded,
					// empty and failed give the flags false, true and true.
					Object[][] configsteps = new Object[configtools.length][3];
					for(int index=0;index<configtools.length;index++) {
						if(!configtools[index][2].equals(ResourceBundleManager.getString("cs_succeeded")) && !(( (configtools[index][2] instanceof JLabelRenderer) && (((JLabelRenderer)configtools[index][2]).getText().equals(ResourceBundleManager.getString("cs_succeeded"))))) ) {
							configsteps[index][0] = true;
							configsteps[index][1] = configtools[index][1];
							configsteps[index][2] = "";
						}
						else {
							configsteps[index][0] = false;
							configsteps[index][1] = configtools[index][1];
							configsteps[index][2] = "";
						}
					}
					// Config-only runs append the rows. A full install with configuration uses the
					// add overload with 1 on UNIX and appends elsewhere; any other case adds
					// nothing.
					if(EMGCInstaller.b_onlyConfig)
						EMGCInstallProgressDlg.getInstance().m_installProgressTable.add(configsteps);
					else if(EMGCInstaller.b_install && EMGCInstaller.b_config) {
						if(EMGCInstallStaticVariables.b_isUNIX)
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.add(configsteps,1);
						else
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.add(configsteps);
					}
					EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.setViewportView(EMGCInstallProgressDlg.getInstance().m_installProgressTable);
					EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
					EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
					EMGCLoggingUtil.writeToLog("Invoking the config tools...");
					EMGCConfiguration configuration=EMGCConfiguration.getInstance();
					// startConfigToolExecution starts configAssistantsThread, and the join below
					// holds this worker until the tools finish, so copyLogs and the end page come
					// after them. An interrupt ends the wait early and is only printed.
					configuration.startConfigToolExecution();
					try
					{
					//Make the main thread wait for the configtool execution to get over
					configuration.configAssistantsThread.join();
					}
					catch(InterruptedException ie)
					{
						ie.printStackTrace();
					}
			
									

				 }
				 else {		 


						 
	 				// Silent path: the config tools are started without building progress rows and
	 				// without the join used in GUI mode.
	 				EMGCLoggingUtil.writeToLog("Starting Config tool in silent mode...");
					System.out.println(ResourceBundleManager.getString("SILENT_INVOKE_CONFIG_TOOL"));
	 				EMGCConfiguration config = EMGCConfiguration.getInstance();
	 				config.getconfigtoolInfo();
	 				config.startConfigToolExecution();
		 		}
			}
			

	 		// copyLogs runs after patching and configuration, whatever the mode.
	 		EMGCLoggingUtil.copyLogs();
			// Silent full installs on UNIX with root scripts collected print the script list and
			// the instructions. OMS migrations skip this prompt.
			if ((EMGCInstaller.isSilentInstall()) && (EMGCInstaller.b_install) && !EMGCInstallStaticVariables.RootSHList.isEmpty() && EMGCInstallStaticVariables.b_isUNIX && !EMGCInstaller.omsMigration)
			{
                System.out.println("Prompt for the allroot.sh");

                
            	EMGCLoggingUtil.writeToLog("Prompt for the allroot.sh in silent mode");         		
            	String[] rootscripts = new String[EMGCInstallStaticVariables.RootSHList.size()];
				rootscripts = (String[])EMGCInstallStaticVariables.RootSHList.toArray(rootscripts);
			    System.out.println("\n" +  ResourceBundleManager.getString("WARNING") + ": " + ResourceBundleManager.getString("cs_rootSHDesc"));
			    for (int index = 0; index < rootscripts.length; index++){
			        System.out.println("  " + rootscripts[index]);
			    }
			    System.out.println(ResourceBundleManager.getString("cs_rootSHexecuteProcedure"));
			    System.out.println(ResourceBundleManager.getString("cs_installFinished"));

			}

	 		 // GUI end page. A plugins-only run shows the end dialog with no setup file; any other
	 		 // run shows it only when currentMode is 1 and configuration is off.
	 		 if (EMGCInstaller.isGUI()){
	 				if(EMGCInstaller.b_onlyPluginsInstall) {

	 				EMGCEndofInstallDlg emgcEndofInstallDlg = EMGCEndofInstallDlg.getInstance();

	 				emgcEndofInstallDlg.m_createMainPanel(null);
	 				EMGCEndofInstallDlg.getInstance().getWizardPage().setContent(EMGCEndofInstallDlg.getInstance().getmainPanel());
	 				EMGCInstallStaticVariables.dynamicWizard.goForward();
	 				EMGCInstallStaticVariables.SHOW_CONFIRM_DIALOG = false;

	 				}



	 				else if(EMGCOUIInstaller.currentMode == 1 && !EMGCInstaller.b_config)
	 				{



	 					if (EMGCInstallStaticVariables.INSTALL_TYPE != 4){

	 						// setupinfo.txt under the OMS home is passed to m_createMainPanel
	 						// unless INSTALL_TYPE is 4.
	 						String FileToRead =EMGCInstallStaticVariables.OMS_ORACLE_HOME+"/install/setupinfo.txt";
	 						EMGCEndofInstallDlg emgcEndofInstallDlg = EMGCEndofInstallDlg.getInstance();

	 						emgcEndofInstallDlg.m_createMainPanel(FileToRead);
	 					}

	 					    // On UNIX full installs with root scripts collected, the root script
	 					    // dialog is shown over the wizard frame before the page advances.
	 					    if(EMGCInstaller.b_install && !EMGCInstallStaticVariables.RootSHList.isEmpty() && EMGCInstallStaticVariables.b_isUNIX) {
	 					    String[] rootscripts = new String[EMGCInstallStaticVariables.RootSHList.size()];
	 					    rootscripts = (String[])EMGCInstallStaticVariables.RootSHList.toArray(rootscripts);
	 					    EMGCRootSH emgcRootSH = new EMGCRootSH(rootscripts);
	 					    emgcRootSH.showRootSHDialog(EMGCWizardFlow.getInstance().wizardFrame);
	 					    }
	 					    // SHOW_CONFIRM_DIALOG is cleared once the wizard has moved to the end
	 					    // page.
	 					    EMGCEndofInstallDlg.getInstance().getWizardPage().setContent(EMGCEndofInstallDlg.getInstance().getmainPanel());
	 					    EMGCInstallStaticVariables.dynamicWizard.goForward();
	 				        EMGCInstallStaticVariables.SHOW_CONFIRM_DIALOG = false;


	 					}
	 			    } 
		}//first run

		// Install sequence that works from a copy of OUIInputMap taken at its start. It installs
		// the OMS home with an external JRE and then follows the NEXT_RSP_FILE chain of response
		// files. It clones the oracle_common and web tier homes from WT.zip, applies downloaded
		// one-offs and system definition patches, and runs the config tools. Later homes read
		// their paths from the start-time copy, because the live map is replaced along the way.
		public void run1() {
				// Handle for the setMode calls below, which are made before several of the homes
				// are installed.
				OiicAPIInstaller ouiAPIInstaller=EMGCOUIInstaller.getOUIAPIInstaller();
				int installType = EMGCInstallStaticVariables.INSTALL_TYPE;
				String agentH="";
				String omsH="";
				String jdkH="";
				String bipH="";
				String commonOH="";
				String webtierOH="";
				String extomsH="";
				// get the oui input map for ext oms home
				HashMap oui_hasmap_bkup =new HashMap(EMGCInstallStaticVariables.OUIInputMap);
				
			// The external JRE properties are set only for the OMS install, and
			// oracle.installer.extjre is put back to false right after it.
			if(EMGCInstaller.b_install) {
					System.setProperty("oracle.installer.extjre", "true");
					System.setProperty("oracle.installer.jre_loc",EMGCInstallStaticVariables.WLS_JAVA_HOME);
					omsH=(String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_HOME");
					extomsH=(String)EMGCInstallStaticVariables.OUIInputMap.get("EXT_OMS_HOME_LOCATION");
					EMGCInstallStaticVariables.OMS_ORACLE_HOME=omsH;
					EMGCInstallStaticVariables.ORACLE_MIDDLEWARE_HOME_LOCATION = (String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_MIDDLEWARE_HOME_LOCATION");
					EMGCOUIInstaller.prepareForInstall();
					EMGCOUIInstaller.install();
					// Each install closes the text log and sets a fresh
					// oracle.installer.timestamp, so the next install logs under a new timestamp.
					OiiolTextLogger.closeLog();
					System.setProperty("oracle.installer.timestamp", OiixUtilityOps.getTimeStamp());
					System.setProperty("oracle.installer.extjre","false");
					
          // extracting *builtInPluginOPARs  to oms home
		for (int index=0;index<EMGCInstallStaticVariables.OMSBuiltinPlugins.size();index++)
		{
			EMGCLoggingUtil.writeToLog("Extracting built-in plugin "+EMGCInstallStaticVariables.OMSBuiltinPlugins.get(index)+" to "+ (String) EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_HOME")+OneClickConstants.PluginCopyLocation);
			// Unlike run, the archive path is used as stored, without filling an ORACLE_HOME
			// placeholder, and the archive is not deleted afterwards.
			PluginUtil.extractOpar(EMGCInstallStaticVariables.OMSBuiltinPlugins.get(index),(String) EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_HOME")+OneClickConstants.PluginCopyLocation);
		}

					
					String configType=(String)EMGCInstallStaticVariables.OUIInputMap.get("CONFIGURATION_TYPE");
					
					// A CONFIGURATION_TYPE of LATER copies every plugin archive that has a
					// location into the unselected-plugins folder of the OMS home. For example,
					// /stage/plugins/x.opar goes to omsH + unselectedPluginCopyLocation +
					// "x.opar". A failed copy is logged and the remaining copies still run.
					if("LATER".equals(configType)) {
						//Do a copy of the opar files
							String plugincopyLoc = omsH+OneClickConstants.unselectedPluginCopyLocation;
							EMGCLoggingUtil.writeToLog("Since its software only install, copying all plugin opars to "+plugincopyLoc);	
							if(EMGCInstaller.isGUI()) {
								EMGCInstallProgressDlg.getInstance().getInstallProgressLabel().setText(ResourceBundleManager.getString("cs_copyPluginsLabel"));
							}
							else {
								EMGCLoggingUtil.writeToLogAndConsole(ResourceBundleManager.getString("cs_copyPluginsLabel"));
							}
								for(int pindex=0;pindex < EMGCInstallStaticVariables.pluginsSelectionsModel.length;pindex++) {
									if(EMGCInstallStaticVariables.pluginsSelectionsModel[pindex].getPluginLocation() != null) {
										try {
											EMGCLoggingUtil.writeToLog(" Copying "+EMGCInstallStaticVariables.pluginsSelectionsModel[pindex].getPluginLocation()+" to "+plugincopyLoc+ new File(EMGCInstallStaticVariables.pluginsSelectionsModel[pindex].getPluginLocation()).getName());
											OiixFileOps.copyFile(EMGCInstallStaticVariables.pluginsSelectionsModel[pindex].getPluginLocation(),plugincopyLoc+new File(EMGCInstallStaticVariables.pluginsSelectionsModel[pindex].getPluginLocation()).getName(),false,true);
										}
										catch(Exception ioe) {
											EMGCLoggingUtil.writeToLog(ioe.getMessage());
										}	
									}
								}
								//Also copy EM system defintion file from OneClickInputs to oms home
											if(EMGCInstallStaticVariables.emSystemDefinitionFile != null) {
												EMGCLoggingUtil.writeToLog("Copying "+EMGCInstallStaticVariables.emSystemDefinitionFile+"to "+omsH+OneClickConstants.EMSYSDEF_PATH_IN_OH+"emSystemDefinition.xml.install");
												try{
													// The system definition file is stored as
													// emSystemDefinition.xml.install. The plugin patches
													// folder is copied only when a definition file was
													// given as well.
													OiixFileOps.copyFile(EMGCInstallStaticVariables.emSystemDefinitionFile,omsH+OneClickConstants.EMSYSDEF_PATH_IN_OH+"emSystemDefinition.xml.install", true,true);
												}
												catch(Exception ioe) {
													ioe.printStackTrace();
												}
												if(EMGCInstallStaticVariables.emSysDefPluginPatchesLoc != null) {
												EMGCLoggingUtil.writeToLog("Copying plugin  patches from "+EMGCInstallStaticVariables.emSysDefPluginPatchesLoc+" to  "+omsH+OneClickConstants.EMSYSDEF_PATH_IN_OH+"emSysDefPluginPatches");
												try{
														OiixFileOps.copyDir(new File(EMGCInstallStaticVariables.emSysDefPluginPatchesLoc), new File(omsH+OneClickConstants.EMSYSDEF_PATH_IN_OH+"emSysDefPluginPatches"),true,false);
												}catch(IOException ioe) {
													ioe.printStackTrace();
												}
												}
											}
						
					}
		                    // The released plugins zip is unpacked into the OMS home only when
		                    // that archive exists. This sits outside the LATER branch, so it
		                    // applies to every full install.
		                    if(new File(EMGCInstallStaticVariables.released_plugins_zip).exists())
                                    EMGCUtil.unzip(EMGCInstallStaticVariables.unziplocation, EMGCInstallStaticVariables.released_plugins_zip, (String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_HOME")+OneClickConstants.releasedPluginsUnzipLocation);
						
			}
			
			// After the selected plugins are installed, system definition plugin patches are
			// applied. A full install takes them from the download scratch folder. Config or
			// plugins-only runs first call checkEMSysDefUpdates on the stored .xml.install file
			// and then read the patches copied into the OMS home. A non-zero result is only
			// logged.
			if(EMGCInstaller.b_config || EMGCInstaller.b_onlyPluginsInstall) {
				EMGCOUIInstaller.ouiHandler.setPercentage(EMGCInstallStaticVariables.InstallPercentage,true);
				String pluginInstallLocation =EMGCInstallStaticVariables.ORACLE_MIDDLEWARE_HOME_LOCATION+File.separator+OneClickConstants.PLUGIN_DIR_NAME;
				PluginUtil.OMSPluginInstall(EMGCInstallStaticVariables.pluginsSelectionsModel,pluginInstallLocation,EMGCInstallStaticVariables.OMS_ORACLE_HOME,EMGCOUIInstaller.getOracleHomeNameSuffix());
		//apply the emsysdef plugin patches for install and config case
		EMGCSystemDefinition sysdef = EMGCSystemDefinition.getInstance();
				if(EMGCInstaller.b_install) {
					EMGCLoggingUtil.writeToLog("** Applying  EMSystemDefinition Plugin Patches that came from  InstallUpdates**\n");
					if(sysdef.pluginPatchUpdatesExists()) {
						int retVal = EMGCSystemDefinition.getInstance().applyPatches(DownloadUpdates.getInstance().getSctachPath()+File.separator+"emSysDefPluginPatches"+ File.separator+"LatestUpdates"+File.separator+"OneOffs",sysdef.downloadPluginPatchesList,omsH,true); //pass true as it  is a local install
			
						if(retVal !=0) {
							EMGCLoggingUtil.writeToLog("Application of  EMSystemDefinition Plugin Patches from  InstallUpdates  is unsuccessful\n");
						}
					}
				}
				else {
					EMGCLoggingUtil.writeToLog("** Applying  EMSystemDefinition Plugin Patches that came from  InstallUpdates**\n");
					EMGCSystemDefinition.getInstance().checkEMSysDefUpdates(EMGCInstallStaticVariables.OMS_ORACLE_HOME+OneClickConstants.EMSYSDEF_PATH_IN_OH+"emSystemDefinition.xml.install");
					if(sysdef.pluginPatchUpdatesExists()) {
						int retVal = EMGCSystemDefinition.getInstance().applyPatches(EMGCInstallStaticVariables.OMS_ORACLE_HOME+OneClickConstants.EMSYSDEF_PATH_IN_OH+"emSysDefPluginPatches",sysdef.downloadPluginPatchesList,EMGCInstallStaticVariables.OMS_ORACLE_HOME,true); //pass true as it  is a local install
			
						if(retVal !=0) {
							EMGCLoggingUtil.writeToLog("Application of  EMSystemDefinition Plugin Patches from  InstallUpdates  is unsuccessful\n");
						}
					}
				}
			}
			if(EMGCInstaller.b_install) {
					// Upgrades drop NEXT_RSP_FILE, so no chained response file is processed.
					if(EMGCInstallStaticVariables.B_UPGRADE && EMGCInstallStaticVariables.OUIInputMap.containsKey("NEXT_RSP_FILE")) {
						EMGCInstallStaticVariables.OUIInputMap.remove("NEXT_RSP_FILE");
					
					}
					
					// Each pass loads the next response file into a fresh map. The loop goes on
					// only while the newly loaded file names another file in its own
					// NEXT_RSP_FILE, so an OMS map pointing at an agent file without that key
					// gives exactly one pass.
					while(EMGCInstallStaticVariables.OUIInputMap.containsKey("NEXT_RSP_FILE")) {

					OiiolTextLogger.closeLog();
					System.setProperty("oracle.installer.timestamp", OiixUtilityOps.getTimeStamp());
					EMGCOUIInstaller.setLogsLocation(EMGCOUIInstaller.getLogsLocation(), System.getProperty("oracle.installer.timestamp"));
					
					//get the agent rsp file here.
					String nextRspFile= EMGCInputValidation.getInstantiatedValue((String)EMGCInstallStaticVariables.OUIInputMap.get("NEXT_RSP_FILE"),EMGCInstallStaticVariables.OUIInputMap);
					
					//Whenever we set somehting into OUI Map, please start with a clean HashMap
					EMGCInstallStaticVariables.OUIInputMap=new HashMap<Object,Object>();
					
					// nextRspFile was resolved against the previous map before that map was
					// replaced by an empty one. After the replacement, the previous step's values
					// are no longer available for placeholders.
					EMGCUtil.readFromRspFile(nextRspFile,EMGCInstallStaticVariables.OUIInputMap);
					// TOPLEVEL_COMPONENT is read as a String array, and only its first element is
					// compared. The agent component takes the clone path below; anything else gets
					// a regular install.
					if(EMGCInstallStaticVariables.OUIInputMap.containsKey("TOPLEVEL_COMPONENT") && ((String[])EMGCInstallStaticVariables.OUIInputMap.get("TOPLEVEL_COMPONENT"))[0].equals("oracle.sysman.top.agent")) {
					     try{
  							// Picks a zip in <s_OMSHome>/sysman/agent whose whole name uses only
  							// letters, digits, underscores and dots, so agent_core.zip matches but
  							// agent-core.zip does not. With several matches, the last one in
  							// listFiles order wins.
  							String regexpr="[0-9a-zA-Z_\\.]+\\.zip";
  							String agentziplocation = null;
  							File agentfileloc=new File((String)EMGCInstallStaticVariables.OUIInputMap.get("s_OMSHome")+"/sysman/agent");
  							if(agentfileloc.exists() && agentfileloc.isDirectory()) {
  							  File[] filesindir = agentfileloc.listFiles();
  							  for(int index=0;index < filesindir.length;index++) {
  							   if(filesindir[index].getName().matches(regexpr))
  							    agentziplocation = filesindir[index].getAbsolutePath();
  							  }
  							 }
  							if(agentziplocation != null && (new File(agentziplocation)).exists()) {
		  						ouiAPIInstaller.setMode(3);
	  							System.setProperty("oracle.installer.forceClone", "true");
								
								String tmpomshomelocationtounzip=(String)EMGCInstallStaticVariables.OUIInputMap.get("s_OMSHome")+"/sysman/agent/tmp/";
								EMGCUtil.unzipOracleHome(EMGCInstallStaticVariables.unziplocation,agentziplocation,tmpomshomelocationtounzip);
								// The agent base is the grandparent of the agent ORACLE_HOME, so
								// /u01/agent/core/13.1 gives /u01/agent. It is stored in the map
								// and later copied into AGENT_BASE_DIR.
								String agent_base   = new File((String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_HOME")).getParentFile().getParent();
								EMGCInstallStaticVariables.OUIInputMap.put("AGENT_BASE_DIR",agent_base);
								
								// The outer zip is unpacked into a tmp folder, and the
								// agentcoreimage.zip inside it is unpacked into the agent base.
								// The tmp folder is removed after the install.
								EMGCUtil.unzipOracleHome(EMGCInstallStaticVariables.unziplocation,tmpomshomelocationtounzip+"/agentcoreimage.zip",agent_base);
									
	  							agentH = (String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_HOME");
								EMGCInstallStaticVariables.AGENT_ORACLE_HOME = agentH;
	                            EMGCOUIInstaller.prepareForInstall();
								EMGCOUIInstaller.install();
	  							OiiolTextLogger.closeLog();
							
	  							System.setProperty("oracle.installer.timestamp", OiixUtilityOps.getTimeStamp());
	  							EMGCOUIInstaller.setLogsLocation(EMGCOUIInstaller.getLogsLocation(), OiixUtilityOps.getSessionTimeStamp());
									
								OiixFileOps.cleanupdelete(new File(tmpomshomelocationtounzip));
								EMGCOUIInstaller.CurrentSessionIndex--;
								//If Sbin_new folder exists then rename that to sbin
								File SbinFileNew =new File(agent_base+File.separator+"sbin_new");
								File SbinFile = new File(agent_base+File.separator+"sbin");
								// When only sbin_new exists, it is renamed to sbin. A failed
								// rename raises a warning popup and the install goes on.
								if(SbinFileNew.exists()) {
									if(SbinFile.exists())
									OiixFileOps.cleanupdelete(SbinFile);
									else if(!SbinFileNew.renameTo(SbinFile))
										EMGCPopupUtil.showWarning(null,"Not able to rename "+SbinFileNew.getAbsolutePath()+" to "+SbinFile.getAbsolutePath());
								}
	                            //install sbin	
	  							//save the agent map
	  							HashMap agentHomeHashMap = EMGCInstallStaticVariables.OUIInputMap;
	  							// The install call reads the global map, so the agent map is set
	  							// aside and a three-entry sbin map is swapped in for the sbin home
	  							// install. The agent map is put back afterwards.
	  							HashMap sbinmap = new HashMap();
	  							sbinmap.put("ORACLE_HOME",agent_base+File.separator+"sbin");
	  							sbinmap.put("ORACLE_HOME_NAME",OneClickConstants.SBINHOMENAME_BASE+EMGCOUIInstaller.getOracleHomeNameSuffix());
								sbinmap.put("dependeeHome",agentH); //in case of sbin we have to static link it with agent home
								EMGCInstallStaticVariables.OUIInputMap=sbinmap;
								EMGCOUIInstaller.prepareForInstall();
								EMGCOUIInstaller.install();
	  							try {
									// Calls setDependentOHInfo with the agent home and the sbin
									// ORACLE_HOME from sbinmap; a failure is only printed.
									EMGCOUIInstaller.setDependentOHInfo(agentH,sbinmap.get("ORACLE_HOME").toString());
								} catch (Exception e) {
									e.printStackTrace();
								}
								OiiolTextLogger.closeLog();
								
	  							System.setProperty("oracle.installer.timestamp", OiixUtilityOps.getTimeStamp());
	  							EMGCOUIInstaller.setLogsLocation(EMGCOUIInstaller.getLogsLocation(), OiixUtilityOps.getSessionTimeStamp());
	                            //reset the agent map
	  							EMGCInstallStaticVariables.OUIInputMap= agentHomeHashMap;
	  							// AGENT_BASE_DIR now holds the agent base computed from the agent
	  							// ORACLE_HOME above.
	  							EMGCInstallStaticVariables.AGENT_BASE_DIR = (String)EMGCInstallStaticVariables.OUIInputMap.get("AGENT_BASE_DIR");
	  							}else{
	  								System.out.println(agentziplocation+" doesn't exists so skipping agent install");
	  							}
	  							
							}catch(OiicInstallAPIException e) {
								e.printStackTrace();
							}
					}
					else {
					try {
							// Response files for other components get a regular install after
							// setMode(1) and a new log location. A setMode failure is printed and
							// the install still runs.
							ouiAPIInstaller.setMode(1);
							EMGCOUIInstaller.setLogsLocation(EMGCOUIInstaller.getLogsLocation(), OiixUtilityOps.getSessionTimeStamp());

						} catch (OiicInstallAPIException e) {				
							e.printStackTrace();
							}
						EMGCOUIInstaller.prepareForInstall();
						EMGCOUIInstaller.install();
                    }
					}
					
			}
			
				
// Default agent and discovery plugins are installed in two cases: a non-upgrade configuration, or
// a plugins-only run where the agent home folder exists. Here the plugin target is
// <AGENT_BASE_DIR>/plugins, and the home arguments are AGENT_ORACLE_HOME and AGENT_BASE_DIR,
// unlike the paths used in run.
if((EMGCInstaller.b_config && !EMGCInstallStaticVariables.B_UPGRADE)  || (EMGCInstaller.b_onlyPluginsInstall && new File(EMGCInstallStaticVariables.AGENT_ORACLE_HOME).exists())) {
				String pluginInstallLocation = EMGCInstallStaticVariables.AGENT_BASE_DIR+File.separator+"plugins";
								String defaultPlugins = (String)EMGCInstallStaticVariables.oneclickProps.get("AGENT_DEFAULT_PLUGIN");
				String[] defaultAgentPlugins = defaultPlugins.split(",");
				EMGCLoggingUtil.writeToLog("Number of default agent plugins=" + defaultAgentPlugins.length);
				for (int index=0;index<defaultAgentPlugins.length;index++)
				{
					EMGCLoggingUtil.writeToLog("Default agent plugin "+defaultAgentPlugins[index]);
					String PluginLocationForInstall = EMGCInstallStaticVariables.OMS_ORACLE_HOME + File.separator + OneClickConstants.PluginCopyLocation+File.separator+defaultAgentPlugins[index];
					PluginUtil.pluginInstall(PluginLocationForInstall,"Agent",pluginInstallLocation,EMGCInstallStaticVariables.AGENT_ORACLE_HOME,EMGCInstallStaticVariables.AGENT_BASE_DIR,EMGCOUIInstaller.getOracleHomeNameSuffix(),null);

				}
				EMGCOUIInstaller.CurrentSessionIndex++;
				EMGCLoggingUtil.writeToLog("Now installing discovery plugins");
				String PluginLocationForInstall = EMGCInstallStaticVariables.OMS_ORACLE_HOME + File.separator + OneClickConstants.PluginCopyLocation;
				PluginUtil.pluginInstall(PluginLocationForInstall,"Discovery",pluginInstallLocation,EMGCInstallStaticVariables.AGENT_ORACLE_HOME,EMGCInstallStaticVariables.AGENT_BASE_DIR,EMGCOUIInstaller.getOracleHomeNameSuffix(),null);

				EMGCOUIInstaller.CurrentSessionIndex++;
	        }
			
				if(EMGCInstaller.b_install) {
					// For install types other than 4, the oracle_common and web tier homes are
					// cloned from WT.zip in the install media folder. Their paths and names come
					// from the copy taken at the start of run1, because the chain above has
					// replaced the live map.
					if(installType != 4) { 
						OiiolTextLogger.closeLog();
						System.setProperty("oracle.installer.timestamp", OiixUtilityOps.getTimeStamp());
				//***************************Install orcle_common home ***************************************************	
								//reinitialising control for OUI	
					try {
							ouiAPIInstaller.setMode(1);
							EMGCOUIInstaller.setLogsLocation(EMGCOUIInstaller.getLogsLocation(), OiixUtilityOps.getSessionTimeStamp());
						} catch (OiicInstallAPIException e) {
							e.printStackTrace();
						}
					EMGCLoggingUtil.writeToLog("Installing oracle_common home");
					// Each of these two homes gets a fresh map holding only ORACLE_HOME and
					// ORACLE_HOME_NAME.
					EMGCInstallStaticVariables.OUIInputMap = new HashMap();
					EMGCInstallStaticVariables.OUIInputMap.put("ORACLE_HOME",oui_hasmap_bkup.get("ORACLE_COMMON_HOME").toString());
					EMGCInstallStaticVariables.OUIInputMap.put("ORACLE_HOME_NAME",oui_hasmap_bkup.get("ORACLE_COMMON_HOME_NAME").toString());
					
					commonOH=oui_hasmap_bkup.get("ORACLE_COMMON_HOME").toString();

					String zipLocation=EMGCInstallStaticVariables.Disk1Loc+File.separator+"WT.zip";
					//Check that WT.zip exists before unzipping it
					String middleWareHome = oui_hasmap_bkup.get("ORACLE_MIDDLEWARE_HOME_LOCATION").toString();
					// WT.zip is unpacked once into the middleware home, and both homes are then
					// installed from it. If the file is missing, the message is logged and printed
					// and System.exit(1) ends the process.
					if(zipLocation != null && (new File(zipLocation)).exists()) {
						try {
								ouiAPIInstaller.setMode(3);
							} catch (OiicInstallAPIException e) {
							}
						System.setProperty("oracle.installer.forceClone", "true");
							EMGCOUIInstaller.setLogsLocation(EMGCOUIInstaller.getLogsLocation(), OiixUtilityOps.getSessionTimeStamp());

							EMGCLoggingUtil.writeToLog("Unzipping the WT.zip");
							if(EMGCInstaller.isGUI()){
								EMGCInstallProgressDlg.getInstance().getInstallProgressLabel().setText(ResourceBundleManager.getString("cs_unzipWTLabel"));
							}
							else{
								EMGCLoggingUtil.writeToLogAndConsole(ResourceBundleManager.getString("cs_unzipWTLabel"));
							}
						EMGCUtil.unzipOracleHome(EMGCInstallStaticVariables.unziplocation,zipLocation,middleWareHome);
						EMGCLoggingUtil.writeToLog("cloning common Home ");
						EMGCOUIInstaller.prepareForInstall();
						EMGCOUIInstaller.install();
						OiiolTextLogger.closeLog();
						System.setProperty("oracle.installer.timestamp", OiixUtilityOps.getTimeStamp());
						//************************Instal WEBTIER Home here **********************************************************		
						EMGCLoggingUtil.writeToLog("Installing Oracle_WT home");
						EMGCInstallStaticVariables.OUIInputMap = new HashMap();
						EMGCInstallStaticVariables.OUIInputMap.put("ORACLE_HOME",oui_hasmap_bkup.get("ORACLE_WEBTIER_HOME").toString());
						EMGCInstallStaticVariables.OUIInputMap.put("ORACLE_HOME_NAME",oui_hasmap_bkup.get("ORACLE_WEBTIER_HOME_NAME").toString());
						
						webtierOH=oui_hasmap_bkup.get("ORACLE_WEBTIER_HOME").toString();


							EMGCOUIInstaller.setLogsLocation(EMGCOUIInstaller.getLogsLocation(), OiixUtilityOps.getSessionTimeStamp());
						EMGCLoggingUtil.writeToLog("cloning webtier Home ");
						EMGCOUIInstaller.prepareForInstall();
						EMGCOUIInstaller.install();
						OiiolTextLogger.closeLog();
						System.setProperty("oracle.installer.timestamp", OiixUtilityOps.getTimeStamp());
					} else {
							EMGCLoggingUtil.writeToLog("Installation failed. Could not find the file " + zipLocation +  " in the software. Download the software that contains this file, and try again\n");
							System.out.println("Installation failed. Could not find the file " + zipLocation +  " in the software. Download the software that contains this file, and try again\n ");
							System.exit(1);
					}	
					
						try {
							EMGCOUIInstaller.setDependentOHInfo(oui_hasmap_bkup.get("ORACLE_COMMON_HOME").toString(),oui_hasmap_bkup.get("ORACLE_WEBTIER_HOME").toString());
							EMGCOUIInstaller.setDependentOHInfo(oui_hasmap_bkup.get("ORACLE_COMMON_HOME").toString(),bipH); 
						} catch (Exception e) {
							e.printStackTrace();
						}
				}
					
				// Apply opatch if any here.
				DownloadUpdates du=DownloadUpdates.getInstance();
				// OiiiApplyUpdates.updateOPatch runs against omsH when the download reports such
				// an update. This happens before any one-off below is applied.
				if(du.isOpatchUpdates()) {
					EMGCLoggingUtil.writeToLog("Applying OPatch Updates.");
					OiiiApplyUpdates.updateOPatch(omsH,du.getSctachPath(),du.getOpatchBugId());
				}
				// && binds tighter than ||. The block therefore runs when updates are enabled and
				// OMS or agent one-offs exist, or whenever PLUGIN_ONEOFFS_COUNT is above 0;
				// applyUpdates false with a count of 2 still enters.
				if(EMGCInstallStaticVariables.applyUpdates && (du.isOmsoneOffs() || du.isAgentoneoffs()) || EMGCInstallStaticVariables.PLUGIN_ONEOFFS_COUNT > 0) {
					ApplyInstallUpdates ai=new ApplyInstallUpdates();
					// Install type 4 applies only the agent one-offs from <scratch>/agent, using
					// agentH.
					if(installType==4) {
						ArrayList agentoneoffs=du.getAgentOneOffsList();
						String downloadedLocation=du.getSctachPath()+File.separator+"agent";
	
						if(ai.applyupdates(agentoneoffs,downloadedLocation,agentH,"")) {
							EMGCLoggingUtil.writeToLog("The application of the oneoffs is Successful\n");
						}
						else {
							EMGCLoggingUtil.writeToLog("The application of the oneoffs is Unsuccessful\n");
						}
					}
	
					else {
					
						//Set oracle.installer.invPtrLoc for a clean machine
				        if(EMGCInstallStaticVariables.b_isUNIX) {
					  		// A non-blank oracle.installer.inv property points
					  		// oracle.installer.invPtrLoc at oraInst.loc in the OMS home, after
					  		// which getUnixPtrFileLoc is called.
					  		String cleanM = System.getProperty("oracle.installer.inv");
					  		if(cleanM != null && !cleanM.trim().isEmpty()) {
								System.setProperty("oracle.installer.invPtrLoc",omsH+File.separator+"oraInst.loc");
								OiipgPropertyLoader.getUnixPtrFileLoc();
								OiiolTextLogger.appendText("Clean machine, setting the system property for inventory to  :"+(omsH+File.separator+"oraInst.loc"));
					  		}
				        }	
				        // Applying the PLUGIN OneOffs //
				        if(EMGCInstallStaticVariables.PLUGIN_ONEOFFS_COUNT > 0) {
				        	// Each pluginHomeInfo entry carries a list of one-offs and a home
				        	// path, and entries with a null or empty list are skipped. The rest
				        	// are applied under the middleware plugins folder, with a folder under
				        	// omsH passed as the last argument.
				        	Iterator iter = EMGCInstallStaticVariables.pluginHomeInfo.entrySet().iterator();
				        	ArrayList pluginsList = new ArrayList();
							String downloadedLocation=du.getSctachPath()+File.separator+"plugins";
				        	String middlewareHomeloc=EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_MIDDLEWARE_HOME_LOCATION").toString().trim() + File.separator + "plugins" + File.separator;
				        	while (iter.hasNext()) {
				        		Map.Entry pairs = (Map.Entry)iter.next();
				        		String key = (String) pairs.getKey();
				        		PluginUpdatesInfo obj = (PluginUpdatesInfo)pairs.getValue();
				        		pluginsList=obj.getOneoffs();
					        	if(pluginsList != null && pluginsList.size() > 0) {
					        		OiiiPatchMetadata metadata = (OiiiPatchMetadata)pluginsList.get(0);
						        	if((ai.applyupdates(pluginsList,middlewareHomeloc+File.separator+obj.getOracleHomePath(),downloadedLocation,(omsH+File.separator+"OPatch")))) {
										EMGCLoggingUtil.writeToLog("The application of the oneoffs is Successful\n");
									}
									else {
										EMGCLoggingUtil.writeToLog("The application of the oneoffs is Unsuccessful\n");
						            }
		          	        	}
		       	         	}//End of While 
		            	}
	
	           		//Applying the OMS and agent OneOffs //
						ArrayList agentoneoffs=du.getAgentOneOffsList();
						ArrayList omsoneoffs=du.getOMSOffsList();
						
						String downloadedLocation = du.getSctachPath();
						// OMS one-offs come from <scratch>/oms and agent one-offs from
						// <scratch>/agent. Agent one-offs also need agentH, which is non-empty
						// only when the agent clone path ran in this call.
						if(omsoneoffs.size() > 0) {
							EMGCLoggingUtil.writeToLog("Applying OMS Updates\n");
                            EMGCLoggingUtil.writeToLog("The Downloaded location is" + downloadedLocation);
							downloadedLocation=downloadedLocation+File.separator+"oms";
		               		EMGCLoggingUtil.writeToLog("The OMS Home location is" + omsH);
                            EMGCLoggingUtil.writeToLog("The Downloaded location is" + downloadedLocation);

							if(ai.applyupdates(omsoneoffs,omsH,downloadedLocation,"")) {
								EMGCLoggingUtil.writeToLog("The application of the oneoffs is Successful\n");
		            		}
							else {
								EMGCLoggingUtil.writeToLog("The application of the oneoffs is UnSuccessful\n");
		                	}
		        		 }
		               if(agentoneoffs.size() > 0 && !"".equals(agentH)) {
                           EMGCLoggingUtil.writeToLog("Applying agent Updates\n");
                           downloadedLocation=du.getSctachPath()+File.separator+"agent";
	                       EMGCLoggingUtil.writeToLog("The Agent Home location is" + agentH);
                           EMGCLoggingUtil.writeToLog("The Downloaded location for agent oneoffs  is" + downloadedLocation);
							if(ai.applyupdates(agentoneoffs,agentH,downloadedLocation,"")) {
								EMGCLoggingUtil.writeToLog("Application of Agent oneoffs is successful\n");
		                	}
							else {
								EMGCLoggingUtil.writeToLog("Application of Agent oneoffs is unsuccessful\n");
		             	   	}
		               }	
		        	}
				}
					//*********Now apply the emSYSDEN  patches that came from install updates
					EMGCLoggingUtil.writeToLog("** Applying  EMSystemDefinition OMS Patches that came from  InstallUpdates**\n");
					// System definition patches are then applied home by home: the OMS home is
					// passed true, while oracle_common, web tier and agent are passed false. Each
					// step runs only if its own check reports updates, and the agent step also
					// needs a non-empty agentH. A non-zero result is only logged.
					EMGCSystemDefinition sysdef = EMGCSystemDefinition.getInstance();
					if(sysdef.patchUpdatesExists()) {
						int retVal = EMGCSystemDefinition.getInstance().applyPatches(du.getSctachPath()+File.separator+"emSysDefPatches"+ File.separator+"LatestUpdates"+File.separator+"OneOffs",sysdef.downloadPatchList,omsH,true); //pass true as it  is a local install
					
						if(retVal !=0) {
							EMGCLoggingUtil.writeToLog("Application of  EMSystemDefinition OMS Home Patches from  InstallUpdates  is unsuccessful\n");
						}
					}
					//Apply EMSystemDefinition Common Home Patches that came from Install Updates
						EMGCLoggingUtil.writeToLog("** Applying  EMSystemDefinition oracle_common Home  Patches that came from  InstallUpdates**\n");
						if(sysdef.commonPatchUpdatesExists()) {
							int retVal = EMGCSystemDefinition.getInstance().applyPatches(du.getSctachPath()+File.separator+"emSysDefCommonPatches"+ File.separator+"LatestUpdates"+File.separator+"OneOffs",sysdef.downloadCommonPatchesList,commonOH,false);
						
							if(retVal !=0) {
								EMGCLoggingUtil.writeToLog("Application of  EMSystemDefinition oracle_common home  Patches from  InstallUpdates  is unsuccessful\n");
							}
						}

					//Apply EMSystemDefinition Webtier Home Patches that came from Install Updates
						EMGCLoggingUtil.writeToLog("** Applying  EMSystemDefinition webtier Home  Patches that came from  InstallUpdates**\n");
						if(sysdef.WTUpdatesExists()) {
							int retVal = EMGCSystemDefinition.getInstance().applyPatches(du.getSctachPath()+File.separator+"emSysDefWTPatches"+ File.separator+"LatestUpdates"+File.separator+"OneOffs",sysdef.downloadWTPatchesList,webtierOH,false);
						
							if(retVal !=0) {
								EMGCLoggingUtil.writeToLog("Application of  EMSystemDefinition webtier Patches from  InstallUpdates  is unsuccessful\n");
							}
						}
	
						//Apply EMSystemDefinition   AGENT HOME Patches that came from Install Updates
						EMGCLoggingUtil.writeToLog("** Applying  EMSystemDefinition AGENT Home  Patches that came from  InstallUpdates**\n");
						if(sysdef.agentPatchUpdatesExists() && !(agentH.equalsIgnoreCase(""))) {
							int retVal = EMGCSystemDefinition.getInstance().applyPatches(du.getSctachPath()+File.separator+"emSysDefAgentPatches"+ File.separator+"LatestUpdates"+File.separator+"OneOffs",sysdef.downloadAgentPatchesList,agentH,false);
						
							if(retVal !=0) {
								EMGCLoggingUtil.writeToLog("Application of  EMSystemDefinition webtier Patches from  InstallUpdates  is unsuccessful\n");
							}
						}

	    		boolean b_localInstall = true;
			// Same stack patch command as in run: the perl script under omsH with omsH, extomsH,
			// true and the optional patches folder as arguments.
			String opatch_command=omsH+File.separator+"perl/bin/perl"+" "+omsH+File.separator+"install/oneoffs/apply_NewOneoffs.pl"+" "+omsH+" "+extomsH+" "+b_localInstall;
			if(EMGCInstaller.getOMSPatchesDir() != null)
				opatch_command=opatch_command+" "+EMGCInstaller.getOMSPatchesDir();
			EMGCLoggingUtil.writeToLog("Running the following command to apply the required patches: "+ opatch_command);
			if(EMGCInstaller.isGUI()) {
				EMGCInstallProgressDlg.getInstance().getInstallProgressLabel().setText(ResourceBundleManager.getString("cs_oneoffapplyLabel"));
		   	    }
			else {
				EMGCLoggingUtil.writeToLogAndConsole(ResourceBundleManager.getString("cs_oneoffapplyLabel"));
				}
			int OneoffPatchesRetVal=EMGCUtil.runTimeExec(opatch_command);
			if(OneoffPatchesRetVal==0) {
	 			EMGCLoggingUtil.writeToLog("OneOff Patches got applied Successfully");
				}
	        else {
				EMGCPopupUtil.showError(null, ResourceBundleManager.getString("OPATCH_FAILURE", new String[] { EMGCOUIInstaller.getLogsLocation() }));
				EMGCLoggingUtil.error(ResourceBundleManager.getString("OPATCH_FAILURE", new String[] { EMGCOUIInstaller.getLogsLocation() }));
	    		}
	                EMGCLoggingUtil.writeToLog("Return value of opatch cmd : " + OneoffPatchesRetVal);
		}//End of b_install
			
	
			if(EMGCInstaller.isGUI()) {
				EMGCOUIInstaller.ouiHandler.setPercentage(EMGCInstallStaticVariables.InstallPercentage,true);
				// Row 0 of the progress table is marked succeeded. Row 1 is marked in progress
				// when configuration follows outside the software-only-with-plugins case, or
				// otherwise when the table has more than one row.
				EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[0].setIcon(EMGCInstallStaticVariables.configSuccessStatusImageIcon);
				EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[0].setToolTipText(ResourceBundleManager.getString("cs_succeeded"));
				if(EMGCInstaller.b_config && !EMGCInstaller.b_installPlugin_inSW) {
					EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[1].setIcon(new ImageIcon(EMGCInstallStaticVariables.progressImage));
					EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[1].setToolTipText(ResourceBundleManager.getString("cs_inProgress"));
					}
				else if(EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer.length > 1) {
					EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[1].setIcon(new ImageIcon(EMGCInstallStaticVariables.progressImage));
					EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[1].setToolTipText(ResourceBundleManager.getString("cs_inProgress"));
				}
				EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
				EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
				
				// When a log-tail thread was started, it is told to show its log and stop.
				if(EMGCInstallProgressDlg.installProgressLogFileThread != null)
					EMGCInstallProgressDlg.installProgressLogFileThread.showLogandStopLogThread();
				
				
			}
				
	
			// For a software-only install with plugins, configuration is switched off outright,
			// whatever b_onlyConfig holds.
			if(EMGCInstaller.b_installPlugin_inSW) 
				EMGCInstaller.b_config=false;
			EMGCLoggingUtil.writeToLog("The value of EMGCInstaller.b_installPlugin_inSW is : "+ EMGCInstaller.b_installPlugin_inSW + " EMGCInstaller.b_onlyConfig "+EMGCInstaller.b_onlyConfig);
			 EMGCLoggingUtil.writeToLog("The b_config is "+ EMGCInstaller.b_config);
	
			// Same config-tool start as in run, except that the map is not written to file first
			// and the UNIX insertion does not also test b_config.
			if(EMGCInstaller.b_config) { 
				if(EMGCInstaller.isGUI()) {
					EMGCConfiguration config = EMGCConfiguration.getInstance();
					EMGCConfigurationDlg.getInstance().m_createMainPanel();
					Object[][] configtools = config.getconfigtoolInfo();
					Object[][] configsteps = new Object[configtools.length][3];
					for(int index=0;index<configtools.length;index++) {
						if(!configtools[index][2].equals(ResourceBundleManager.getString("cs_succeeded")) && !(( (configtools[index][2] instanceof JLabelRenderer) && (((JLabelRenderer)configtools[index][2]).getText().equals(ResourceBundleManager.getString("cs_succeeded"))))) ) {
							configsteps[index][0] = true;
							configsteps[index][1] = configtools[index][1];
							configsteps[index][2] = "";
						}
						else {
							configsteps[index][0] = false;
							configsteps[index][1] = configtools[index][1];
							configsteps[index][2] = "";
						}
					}
					if(EMGCInstaller.b_onlyConfig)
						EMGCInstallProgressDlg.getInstance().m_installProgressTable.add(configsteps);
					else if(EMGCInstaller.b_install) {
				 		if(EMGCInstallStaticVariables.b_isUNIX)
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.add(configsteps,1);
						else
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.add(configsteps);
					}
					EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.setViewportView(EMGCInstallProgressDlg.getInstance().m_installProgressTable);
					EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
					EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
								EMGCConfiguration configuration=EMGCConfiguration.getInstance();
										
					configuration.startConfigToolExecution();
					try {
							configuration.configAssistantsThread.join();
						}
						catch(InterruptedException ie) {
						ie.printStackTrace();
						}
				}//end if for gui
	 			else {		 

	 				EMGCConfiguration config = EMGCConfiguration.getInstance();
	 				config.getconfigtoolInfo();
	 				config.startConfigToolExecution();
	 			}
			}
		            
	             	// This line prints in every mode. The script list below appears only for
	             	// silent full installs on UNIX with root scripts collected.
	             	System.out.println("Prompt for the allroot.sh");
	             	  if (EMGCInstaller.isSilentInstall() && (EMGCInstaller.b_install) && !EMGCInstallStaticVariables.RootSHList.isEmpty() && EMGCInstallStaticVariables.b_isUNIX)
	             	   {
	             	        	String[] rootscripts = new String[EMGCInstallStaticVariables.RootSHList.size()];
	             	        	rootscripts = (String[])EMGCInstallStaticVariables.RootSHList.toArray(rootscripts);
	             	            System.out.println("\n" +  ResourceBundleManager.getString("WARNING") + ": " + ResourceBundleManager.getString("cs_rootSHDesc"));
	             	            for (int index = 0; index < rootscripts.length; index++){
	             	                System.out.println("  " + rootscripts[index]);
	             	            }
	             	            System.out.println(ResourceBundleManager.getString("cs_rootSHexecuteProcedure"));
	             	           System.out.println(ResourceBundleManager.getString("cs_installFinished"));

	             	   }
	
		        // In GUI mode, plugins-only runs move straight to the end page. Other runs do so
		        // under the same mode and configuration conditions as in run.
		        if (EMGCInstaller.b_onlyPluginsInstall) {
					if(EMGCInstaller.isGUI()) {
		    			EMGCEndofInstallDlg emgcEndofInstallDlg = EMGCEndofInstallDlg.getInstance();
		        
		        		emgcEndofInstallDlg.m_createMainPanel(null);
		        		EMGCEndofInstallDlg.getInstance().getWizardPage().setContent(EMGCEndofInstallDlg.getInstance().getmainPanel());
		           		EMGCInstallStaticVariables.dynamicWizard.goForward();
		           		EMGCInstallStaticVariables.SHOW_CONFIRM_DIALOG = false;
					}
		                   
		   	     }
		        else {
					 if ((EMGCInstaller.isGUI()) &&  EMGCOUIInstaller.currentMode == 1 && !EMGCInstaller.b_config) {
		             		if (EMGCInstallStaticVariables.INSTALL_TYPE != 4    && EMGCOUIInstaller.currentMode == 1){
		                		String FileToRead =EMGCInstallStaticVariables.OMS_ORACLE_HOME+"/install/setupinfo.txt";
		                		EMGCEndofInstallDlg emgcEndofInstallDlg = EMGCEndofInstallDlg.getInstance();
		                		emgcEndofInstallDlg.m_createMainPanel(FileToRead);
		               		}

		           		    if(EMGCInstaller.b_install && !EMGCInstallStaticVariables.RootSHList.isEmpty() && EMGCInstallStaticVariables.b_isUNIX) {
		           		    	String[] rootscripts = new String[EMGCInstallStaticVariables.RootSHList.size()];
		           		    	rootscripts = (String[])EMGCInstallStaticVariables.RootSHList.toArray(rootscripts);
		           		    	EMGCRootSH emgcRootSH = new EMGCRootSH(rootscripts);
		           		    	emgcRootSH.showRootSHDialog(EMGCWizardFlow.getInstance().wizardFrame);
		           		    }
		                    EMGCEndofInstallDlg.getInstance().getWizardPage().setContent(EMGCEndofInstallDlg.getInstance().getmainPanel());
		                     EMGCInstallStaticVariables.dynamicWizard.goForward();
		               		 EMGCInstallStaticVariables.SHOW_CONFIRM_DIALOG = false;
		                    }
			   } 

		}
		};
		
		// new Thread(r).run() does not start a thread; it calls r.run() on the current thread.
		// Outside GUI mode this method therefore blocks until the whole sequence ends.
		if(EMGCInstaller.isGUI()) {
			new Thread(r).start();	
		}
		else
			new Thread(r).run();	
			
		return new EMGCReturnType(2,"");
	}
	/**
	 * Makes destPath a copy of srcPath. When srcPath exists, everything already at destPath is
	 * deleted and the tree under srcPath is copied in its place; otherwise the skip is logged. An
	 * IOException from walking or creating folders is printed and stops the method, while failures
	 * on single files are printed and the remaining files are still copied.
	 */
	private void copyUserCreationLogsToOmsHome(Path srcPath, Path destPath) {
		try{
		EMGCLoggingUtil.writeToLog("Copying "+srcPath+" to "+destPath);
		if (Files.exists(srcPath)) {

			 Path targetDir = destPath.resolve(srcPath.getFileName());

		        // createDirectories also creates destPath and any missing parents. The deletion
		        // below removes destPath itself but not its parent, so the copy can recreate
		        // destPath.
		        if (!Files.exists(targetDir)) {
		            Files.createDirectories(targetDir);
		        }
		 
		        if (Files.exists(destPath)) {
		        	try (Stream<Path> walk = Files.walk(destPath)) {
		        	// Sorting paths in reverse order puts children before their parents, for
		        	// example dest/a/b, then dest/a, then dest. Each folder is therefore empty by
		        	// the time it is deleted.
		        	walk.sorted((p1,p2) -> p2.compareTo(p1)).forEach(path -> {
					try {
						Files.delete(path);
					} catch (IOException e) {
						e.printStackTrace();
					}
				});
		        	}
		        }

				// Files.walk yields srcPath first and visits each folder before its contents.
				// srcPath's relative path is empty, so the first copy recreates destPath as an
				// empty folder and later entries land inside it, e.g. src/x/y.log to dest/x/y.log.
				try (Stream<Path> walk = Files.walk(srcPath)) {
				walk.forEach(source -> {
					try {
						Path target = destPath.resolve(srcPath.relativize(source));
						Files.copy(source, target, StandardCopyOption.REPLACE_EXISTING);
					} catch (IOException e) {
						e.printStackTrace();
					}
	        	});
				}
		}else  {
		
			EMGCLoggingUtil.writeToLog("Skipping copying logs : "+srcPath+" is not available");
		}

		}catch(IOException e) {
			e.printStackTrace();
			}


	}
	
	/**
	 * Writes OUIInputMap as key=value lines to installMap.txt under <OMS home>/install, or to
	 * configMap.txt on config-only runs, replacing any earlier file. Keys whose upper-case form
	 * contains PASSWORD are left out, for example db_password. Keys are cast to String, so the map
	 * is expected to hold only String keys.
	 */
	private void writeMapToFile() {
		HashMap map = EMGCInstallStaticVariables.OUIInputMap;
		Set keySet = map.keySet();
		Iterator i = keySet.iterator();
		Properties prop = new Properties();

		int count = 0;
		BufferedWriter output = null;
		File file = new File(EMGCInstallStaticVariables.OMS_ORACLE_HOME+ File.separator+"install"+FS+"installMap.txt");
		if(EMGCInstaller.b_onlyConfig)
			file = new File(EMGCInstallStaticVariables.OMS_ORACLE_HOME+ File.separator+"install"+FS+"configMap.txt");
		try {
			output = new BufferedWriter(new FileWriter(file));

			while(i.hasNext()) {
				String key = (String)i.next();
				if(!key.toUpperCase().contains("PASSWORD")) {
					output.write(key+"="+map.get(key)+"\n");
				}
			}

		}catch(IOException e) {
			e.printStackTrace();
		}finally {
			if (output != null) {
				try{
					output.close();
				}catch(IOException e) {
					e.printStackTrace();
				}
			}
		}

		// GUI runs with recording on also write the record file, except software-only installs
		// with plugins.
		if(EMGCInstaller.isGUI()&& EMGCInstaller.b_record && !EMGCInstaller.b_installPlugin_inSW)
			recordInputsInDestFile();
	}
	/**
	 * Writes to the record destination the inputs named in a reference response file: upgrade.rsp
	 * for upgrades, new_install.rsp otherwise, both under <scratch>/response. Only keys from the
	 * reference file that have a non-null value in OUIInputMap and no PASSWORD in their name are
	 * written, as key=value lines. Any failure is logged with its message, and the method returns
	 * normally.
	 */
	private void recordInputsInDestFile() {
		String scratchPath = System.getProperty("oracle.installer.scratchPath");
		String fileName = null;
		if(EMGCInstallStaticVariables.B_UPGRADE)
			fileName = "upgrade.rsp";
		else
			fileName = "new_install.rsp";
		String refRspFilePath = scratchPath + File.separator + "response" + File.separator + fileName;
		try {
				EMGCLoggingUtil.writeToLog("Reference rsp file path is :  " + refRspFilePath);
				HashMap<String,String> refHashmap = EMGCUtil.getMapFromRefRspFile(refRspFilePath);
				BufferedWriter writer = new BufferedWriter(new FileWriter(EMGCInstaller.getRecordDestFilePath()));
				for(Map.Entry<String,String> entry : refHashmap.entrySet()) {
					String key = entry.getKey();
					if(EMGCInstallStaticVariables.OUIInputMap.get(key) != null && !key.toUpperCase().contains("PASSWORD")) {
						writer.write(key+"="+ EMGCInstallStaticVariables.OUIInputMap.get(key));
						writer.newLine();
					}
				}
				writer.close();
		}
		catch(Exception e) {
				EMGCLoggingUtil.writeToLog("Error : There is some issue in recording the inputs in destination file."+e.getMessage());
		}
	}

	/**
	 * Maps each immediate subfolder of path that holds a file ending in bundle.xml (in any letter
	 * case) to the patch id that parseFile reads. Folders where parseFile gives null are left out.
	 */
	public HashMap<String,String> getSystemPatchMap(String path) {
		EMGCLoggingUtil.writeToLog("Calling getSystemPatchMap on path " + path);
		String patchId=null;
		HashMap<String,String> fileMap = new HashMap<String,String>();
		try{

			File root = new File(path);
			// If path is missing or is not a folder, listFiles returns null and the loop throws.
			// The catch logs it, and the empty map is returned.
			File[] subDirs = root.listFiles();
			for(File subDir : subDirs) {
				File[] xmlFiles = null;
				if(subDir.isDirectory()) {
					xmlFiles = subDir.listFiles(new FilenameFilter()
					{
						@Override
						public boolean accept(File folder, String name)
						{
							return name.toLowerCase().endsWith("bundle.xml");
						}
					});
				
				}
				// The filter only decides whether to look. The file parsed is always the one named
				// exactly bundle.xml in that folder.
				if(xmlFiles != null && xmlFiles.length > 0) {
				EMGCLoggingUtil.writeToLog("bundle.xml available in "+ subDir.getPath() + File.separator + "bundle.xml" );
				patchId = parseFile(subDir.getPath() + File.separator + "bundle.xml" );
				if(patchId!= null) {
					fileMap.put(subDir.getPath(), patchId);
					}
				}
			}
		} catch(Exception ioe){
			EMGCLoggingUtil.writeToLog("Error in getSystemPatchMap "+ ioe.getMessage());
		}
		// The result is never null. An error part-way through returns the entries gathered before
		// it.
		return fileMap;
	}


	//iterate through all bundle.xml, if there is subpatch present , read the patch_id attribute
	public String parseFile(String curFile){
		// Returns the patch_id of the last subpatch element in document order, because each match
		// overwrites patchId; ids A then B give B. No subpatch element or a parse error gives
		// null. A subpatch without the attribute gives the empty string, as DOM getAttribute does.
		EMGCLoggingUtil.writeToLog("calling parse file function ");
		String patchId = null;
		try {
			File inputFile = new File(curFile);
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities or DTDs
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// External parameter entities and external DTD loading are also turned off, and entity
			// references are not expanded, so parsing reads only the given file.
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dbFactory.setExpandEntityReferences(false);
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(inputFile);
			doc.getDocumentElement().normalize();
			NodeList nList = doc.getElementsByTagName("subpatch");
			for (int temp = 0; temp < nList.getLength(); temp++) {
			Node nNode = nList.item(temp);
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
				Element eElement = (Element) nNode;
				patchId = eElement.getAttribute("patch_id");
				EMGCLoggingUtil.writeToLog("sub patch_id : "+patchId);
			}
		}
		} catch (Exception e) {
			EMGCLoggingUtil.writeToLog("Error: " + e.getMessage());
		}
		return patchId;
	}

	/**
	 * Deletes dir and everything under it, depth first, and deletes a plain file directly. It
	 * returns false at the first entry that cannot be deleted, leaving the rest in place;
	 * otherwise it returns the result of deleting dir itself.
	 */
	public boolean deleteDirectory(File dir) {
		 if (dir.isDirectory()) {
			 File[] children = dir.listFiles();
			 for (int i = 0; i < children.length; i++) {
				 boolean success = deleteDirectory(children[i]);
				 if (!success) {
					 return false;
				 }
			 }
		 }
		 return dir.delete();
	}

	/**
	 * Copies setowner.sh from <scratch>/oui/em into <OMS home>/network/install/sqlnet when the
	 * source exists and is readable. Copy failures and any other exception are only logged.
	 */
	public void updateSetOnwerFile(){

		try{
			String scratchPath = System.getProperty("oracle.installer.scratchPath");
			String srcFile= scratchPath + FS + "oui" + FS + "em"+ FS +"setowner.sh";
			String descFile= EMGCInstallStaticVariables.OMS_ORACLE_HOME + FS + "network" +FS + "install"+ FS + "sqlnet" + FS + "setowner.sh";
			File f_srcFile = new File(srcFile);

			if((f_srcFile.exists()) && f_srcFile.canRead()){
				EMGCLoggingUtil.writeToLog("EMGCSummaryDlgonNext Update setowner.sh File in oracle home");
				EMGCLoggingUtil.writeToLog("srcFile:  "+srcFile+"  descFile "+descFile);
				try {
					OiixFileOps.copyFile(srcFile, descFile, true,true);
					EMGCLoggingUtil.writeToLog("copied setowner.sh file successfully");
				} catch (IOException ioe){
					EMGCLoggingUtil.writeToLog("Copy setowner.sh file in scratch path"+ ioe.getMessage());
				}
				catch (OiifbCancelException oie){
					EMGCLoggingUtil.writeToLog("Copy setowner.sh file in scratch path"+ oie.getMessage());
				}
			} //end of if file exists
		}catch(Exception e){
			EMGCLoggingUtil.writeToLog("File doesn't exists"+ e.getMessage());
		}
	}

	/**
	 * Copies the trust store and key store named in OUIInputMap into ssl/truststore and
	 * ssl/keystore under the OMS home through copyDirectoryJavaNIO. It then points the two map
	 * entries at the copies, so /keys/trust.jks becomes <OMS home>/ssl/truststore/trust.jks. The
	 * entries change only when both copies succeed; an IOException leaves them as they were.
	 */
	public void copySSLFileIntoScratchPath(){
		HashMap map = EMGCInstallStaticVariables.OUIInputMap;
		EMGCLoggingUtil.writeToLog("Trust location in map is "+(String)map.get("TRUSTSTORE_LOCATION")+"key location "+(String)map.get("KEYSTORE_LOCATION"));
		EMGCLoggingUtil.writeToLog("EMGCSummaryDlgonNext copySSLFileIntoScratchPath");
		Path trustStoreFilePath = Paths.get((String)map.get("TRUSTSTORE_LOCATION"));
	  	Path keyStoreFilePath = Paths.get((String)map.get("KEYSTORE_LOCATION"));
	
		Path sslTrustFileDir = Paths.get(EMGCInstallStaticVariables.OMS_ORACLE_HOME + File.separator + "ssl" + File.separator + "truststore");
		Path sslKeyFileDir = Paths.get(EMGCInstallStaticVariables.OMS_ORACLE_HOME + File.separator + "ssl" + File.separator + "keystore");
	
		try{
			EMGCUtil.copyDirectoryJavaNIO(trustStoreFilePath, sslTrustFileDir);
			EMGCUtil.copyDirectoryJavaNIO(keyStoreFilePath, sslKeyFileDir);

			// now put the changed trust path and key path  into oui map
		
			map.put("TRUSTSTORE_LOCATION", sslTrustFileDir.toAbsolutePath().toString() + File.separator + trustStoreFilePath.getFileName() );
			map.put("KEYSTORE_LOCATION", sslKeyFileDir.toAbsolutePath().toString() + File.separator + keyStoreFilePath.getFileName());
		
			EMGCLoggingUtil.writeToLog("Trust location in map is "+(String)map.get("TRUSTSTORE_LOCATION")+"key location "+(String)map.get("KEYSTORE_LOCATION"));		
		}catch(IOException e){
			EMGCLoggingUtil.writeToLog("Error in copy ssl file in scratch path"+ e.getMessage());
		}
		EMGCLoggingUtil.writeToLog("Done");
	}
	
	
	/**
	 * Command-line entry point that prints what EMGCUtil.getShiphomeARUId returns for a fixed
	 * shiphome properties file path, then ends the JVM with status 0.
	 */
	public static void main(String[] args) {
		System.out.println(EMGCUtil.getShiphomeARUId("/scratch/112SH/Disk1/stage/shiphomeproperties.xml"));
		
		System.exit(0);
		
			EMGCUtil.runTimeExec("ls /scratch");
			System.exit(0);
		
		
		
		System.setProperty("oracle.sysman.install.oneclick.silentinstall","true");
		HashMap map = new HashMap();
		map.put("ORACLE_HOME", "/scratch/delete2612/agent/core/11.2.0.1.0");
		map.put("AGENT_BASE_DIR", "/scratch/delete2612/agent/");
		String pluginInstallLocation = (String)map.get("AGENT_BASE_DIR")+File.separator+"plugins";
		EMGCInstallStaticVariables.OUIInputMap = map;
		EMGCLoggingUtil.writeToLog("EMGCSummaryDlgonNext: plugin install location is" + pluginInstallLocation);
		EMGCInstallStaticVariables.pluginsDirectory = "/scratch/112SH/Disk1/plugins";
		PluginUtil.pluginInstall(EMGCInstallStaticVariables.pluginsDirectory+File.separator+EMGCInstallStaticVariables.oneclickProps.get("AGENT_DEFAULT_PLUGIN"),"Agent",pluginInstallLocation,
        (String) EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_HOME"),(String) EMGCInstallStaticVariables.OUIInputMap.get("AGENT_BASE_DIR"),EMGCOUIInstaller.getOracleHomeNameSuffix(),EMGCInstaller.getPluginLocation());
		System.exit(0);
		String regexpr="[0-9a-zA-Z_\\.]+\\.zip";
		String agentziplocation = null;
		File agentfileloc=new File("/scratch/112SH/agent");
		if(agentfileloc.exists() && agentfileloc.isDirectory()) {
		  File[] filesindir = agentfileloc.listFiles();
		  for(int index=0;index < filesindir.length;index++) {
		   if(filesindir[index].getName().matches(regexpr)) {
		    agentziplocation = filesindir[index].getAbsolutePath();
		     System.out.println(agentziplocation);
		   }
		  }
		 }
	}
}
