/*
 * Finds, filters, ranks and installs EM plug-ins and platform services during installation and
 * upgrade. The discovery methods scan directories for opar archives, plugin.xml descriptors, zips
 * and farbs, and read each one through UnzipHelper.getPluginInfo. They keep only those that pass
 * the core-compatibility, minimum-version and obsolescence checks, and they merge candidates by
 * plug-in ID so that the higher version or revision wins. pluginInstall and OMSPluginInstall
 * extract opars into a temporary directory, turn zips or old plug-in homes into farbs when no farb
 * is shipped, and hand each farb to installAddOn, which skips anything the Oracle home inventory
 * already lists. State is shared through static fields of EMGCInstallStaticVariables and
 * EMGCInstaller and through this class's two progress counters, which both install methods reset
 * before calling installAddOn.
 */
package oracle.sysman.install.oneclick.util;

import com.oracle.cie.gdr.external.FeatureSet;
import com.oracle.cie.gdr.external.InventoryFactory;
import com.oracle.cie.gdr.external.builder.BuilderException;
import com.oracle.cie.osp.farbs.ComponentBean;
import com.oracle.cie.osp.farbs.FarbCreator;
import com.oracle.cie.osp.farbs.FeatureSetBean;
import com.oracle.cie.osp.stager.StagerException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import oracle.sysman.core.common.extensibility.plugin.unziphelper.CompatibleStatus;
import oracle.sysman.core.common.extensibility.plugin.unziphelper.Main;
import oracle.sysman.core.common.extensibility.plugin.unziphelper.PluginInfo;
import oracle.sysman.core.common.extensibility.plugin.unziphelper.PluginLifecycleStatus;
import oracle.sysman.core.common.extensibility.plugin.unziphelper.UnzipHelper;
import oracle.sysman.extensibility.ngoui.ZipToFarbConvertor;
import oracle.sysman.install.oneclick.EMGCInputValidation;
import oracle.sysman.install.oneclick.EMGCInstallProgressDlg;
import oracle.sysman.install.oneclick.EMGCInstallStaticVariables;
import oracle.sysman.install.oneclick.EMGCInstaller;
import oracle.sysman.install.oneclick.EMGCOUIInstaller;
import oracle.sysman.install.oneclick.EMGCPluginSelectionDlgonNext;
import oracle.sysman.install.oneclick.EMGCUtil;
import oracle.sysman.install.oneclick.OneClickConstants;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.nextgen.config.GDRConfig;
import oracle.sysman.nextgen.utils.FarbInstaller;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixUtilityOps;

/**
 * Every member is static, so the class acts as a namespace used by the installer flows and
 * dialogs; its only own state is the pair of progress counters below.
 */
public class PluginUtil
{
  /**
   * Counts installAddOn calls since the last reset to 1; in GUI mode installAddOn advances the
   * progress bar whenever this count, taken before its post-increment, is a multiple of
   * incrementProgresBarAfterPlugins.
   */
  static int             pluginCountForProgressBar;
  /**
   * Number of installAddOn calls per progress-bar step: pluginInstall sets 1 for plug-ins-only
   * runs and 4 otherwise, and OMSPluginInstall sets 3. A zero value would make the modulus in
   * installAddOn throw in GUI mode, and its catch would turn that into a false result, so both
   * install methods set it before any install.
   */
  static int             incrementProgresBarAfterPlugins;
  /**
   * Classpath resource holding the minimum supported plug-in versions; isCompatiblePlugin opens it
   * with getResourceAsStream only after the core compatibility check has passed.
   */
  private static final String MIN_SUPPORTED_VERSIONS = "/emagent/install/generic/min_sup_pg.internal";
  
  /**
   * Has an empty body, so running the class directly does nothing.
   */
  public static void main(String[] args)
  {
  }
  /**
   * Lists the opar files directly inside the given directory that are
   * compatible with this OMS version and not obsolete. Incompatible opars
   * are reported to the log (and to the console in silent mode).
   * 
   * @fileloc - Is the location from where opars needs to be searched.
   * @return - opar files to be installed.
   */

  public static ArrayList<File> listOfPluginsTobeInstalledFromDirhasOpars(File fileloc, String type)
  {
    ArrayList<File> plugins = new ArrayList<File>();
    // listFiles is called before the existence check; for a missing path it returns null, which
    // the following test also catches, so the result is an empty list.
    File[] filesindir = fileloc.listFiles();
    if (fileloc.exists() && (filesindir != null))
    {
      for (int index = 0; index < filesindir.length; index++)
      {
        // Only the top level is scanned, and the test is a plain suffix match on "opar" with no
        // dot required; subdirectories are skipped.
        if ( !filesindir[index].isDirectory() && filesindir[index].getName().endsWith("opar"))
        {
          // Compatibility is checked first and obsolescence only for compatible files, so
          // isObsoletePlugin records IDs in obsoletePluginsSet only for opars that already passed.
          // Obsolete opars are dropped here without a user message, because isObsoletePlugin logs
          // them.
          if (isCompatiblePlugin(filesindir[index].getAbsoluteFile()))
          {
        	  if (!isObsoletePlugin(filesindir[index].getAbsoluteFile()))
        		plugins.add(filesindir[index].getAbsoluteFile());
          }
          else
          {
            // Silent installs echo the incompatibility to the console as well as the log; both
            // variants pass the opar path and PRODUCT_VERSION as the message arguments.
            if (EMGCInstaller.isSilentInstall())
            	EMGCLoggingUtil
              .writeToLogAndConsole("\n"
              + ResourceBundleManager
              .getString("cs_pluginNotCompatiblewithOMSVersion", new String[]
              { filesindir[index].getAbsolutePath(),
                EMGCInstallStaticVariables.oneclickProps.getProperty("PRODUCT_VERSION") }));
            else
            	EMGCLoggingUtil
                .writeToLog("\n"
                + ResourceBundleManager
                .getString("cs_pluginNotCompatiblewithOMSVersion", new String[]
                { filesindir[index].getAbsolutePath(),
                  EMGCInstallStaticVariables.oneclickProps.getProperty("PRODUCT_VERSION") }));
          }
        }
      }
    }
    // Entries follow the order of File.listFiles, which is not guaranteed to be sorted.
    return plugins;
  }
  
  /**
   * Returns true only when UnzipHelper can read the plug-in metadata, the core compatibility check
   * against PRODUCT_VERSION and the platform ARU ID passes, and the plug-in meets the bundled
   * minimum supported version. Any exception gives false, so one unreadable archive does not stop
   * a directory scan.
   */
  public static boolean isCompatiblePlugin(File pluginFile)
  {
	EMGCLoggingUtil.writeToLog("Calling isCompatiblePlugin:pluginFile "+pluginFile);  
    boolean retVal = false;
    try
    {
      String released_plugin_lst_loc;

      // The released-plugins list is read from the installed OMS home for config-only or
      // install-from-home runs, and from scratch/released_plugins otherwise; every method here
      // that passes a released list to getPluginInfo repeats this same choice.
      if ((EMGCInstaller.b_onlyConfig == true)
            || (EMGCInstaller.b_onlyPluginsInstallFromHome == true))
      {
       released_plugin_lst_loc = EMGCInstallStaticVariables.OMS_ORACLE_HOME + OneClickConstants.releasePluginLstLocation;         	  
      }
      else
       released_plugin_lst_loc =EMGCInstallStaticVariables.s_scratchPath  + File.separator + "released_plugins"; 

        // Any exception from this read, including a null result dereferenced by the log statement
        // that follows, ends in the catch and a false result.
        PluginInfo plugininfo = UnzipHelper.getPluginInfo(pluginFile, new File(EMGCInstallStaticVariables.s_scratchPath), false,new File(released_plugin_lst_loc));

       EMGCLoggingUtil.writeToLog("isCompatiblePlugin: "
              + pluginFile.getAbsolutePath() + " compatible versions are "
              + plugininfo.getRequiredOMSVersions() + "and comparing with "
              + EMGCInstallStaticVariables.oneclickProps
              .getProperty("PRODUCT_VERSION"));
      
      // CompatibleStatus is an out-parameter: checkCoreCompatible stores its verdict and error
      // message in it instead of returning them.
      CompatibleStatus cs = new CompatibleStatus();
      plugininfo.checkCoreCompatible(EMGCInstallStaticVariables.oneclickProps.getProperty("PRODUCT_VERSION"),
          											EMGCPluginSelectionDlgonNext.ARU_ID, null, cs, false);
      
      // A compatible plug-in must also meet the minimum supported version
      boolean minSupported = false;
      if(cs.getRetVal()) {
    	  // The resource is opened afresh on each call; when the core check fails this block is
    	  // skipped, so minSupported stays false.
    	  InputStream minSupVersionsStream = PluginUtil.class.getResourceAsStream(MIN_SUPPORTED_VERSIONS);
    	  minSupported = UnzipHelper.checkMinSupportedVersionForPlugin(minSupVersionsStream, plugininfo.getPluginId(), plugininfo.getPluginVersion());
      }

      if(cs.getRetVal() && minSupported) {
    	  retVal = true;
      } else {
        retVal = false;
        // The two failure causes are logged separately: cs.getRetVal() tells a core
        // incompatibility apart from a minimum-version shortfall.
        if(!cs.getRetVal()) {
        	EMGCLoggingUtil.writeToLog(pluginFile.getAbsolutePath()
    				+ " is not compatible and message returned is:"
    				+ cs.getErrMsg());
        }
        else {
        	EMGCLoggingUtil.writeToLog(pluginFile.getAbsolutePath()
    				+ " is not compatible with the minimum supported version of plug-in");
        }
      }
    }
    catch (Exception ioe)
    {
      ioe.printStackTrace();
      retVal = false;
    }
    return retVal;
  }

  /**
   * Reads the plug-in metadata from a file and defers to the PluginInfo overload; an unreadable
   * file counts as not obsolete, so it is not excluded on that ground alone.
   */
  public static boolean isObsoletePlugin(File pluginFile)
  {
    try
    {
      String released_plugin_lst_loc;

      if ((EMGCInstaller.b_onlyConfig == true)
              || (EMGCInstaller.b_onlyPluginsInstallFromHome == true))
         { 
            released_plugin_lst_loc = EMGCInstallStaticVariables.OMS_ORACLE_HOME + OneClickConstants.releasePluginLstLocation;         	  
          }
      else
    	  released_plugin_lst_loc = EMGCInstallStaticVariables.s_scratchPath  + File.separator + "released_plugins"; 
     
      PluginInfo plugininfo = UnzipHelper.getPluginInfo(pluginFile, new File (EMGCInstallStaticVariables.s_scratchPath), false, new File(released_plugin_lst_loc));
      return (isObsoletePlugin(plugininfo));
    }
    catch (Exception ioe)
    {
      ioe.printStackTrace();
      return false;
    }
  }
  
  /**
   * Asks PluginInfo for its lifecycle status at PRODUCT_VERSION. An obsolete plug-in also has its
   * ID added to the shared obsoletePluginsSet, which checkObsoletePluginsDuringUpgrade consults,
   * so that later check only knows about plug-ins that passed through here earlier in the run.
   * Exceptions give false.
   */
  public static boolean isObsoletePlugin(PluginInfo plugininfo)
  {
    boolean retVal = false;
    try
    {
      PluginLifecycleStatus status = plugininfo.getLifecycleStatus(EMGCInstallStaticVariables.oneclickProps
              .getProperty("PRODUCT_VERSION"));
      if (status.isObsolete())
      {
        retVal = true;
        EMGCInstallStaticVariables.obsoletePluginsSet.add(plugininfo.getPluginId());
        EMGCLoggingUtil.writeToLog(plugininfo.getPluginId() + " is Obsolete plug-in and "
                + " and message returned is:" + status.getMessage());
      }
      else
      {
        retVal = false;
        EMGCLoggingUtil.debug(plugininfo.getPluginId() + " is  not Obsolete plug-in");
      }
    }
    catch (Exception ioe)
    {
      ioe.printStackTrace();
      retVal = false;
    }
    return retVal;
  }

  /**
   * Makes the same lifecycle lookup as isObsoletePlugin but tests for deprecation, and records
   * nothing in shared state; getPluginModelFromPlugin stores the result on each model, and
   * checkForDeprecatedPlugins reads it from there later.
   */
  public static boolean isDeprecatedPlugin(PluginInfo plugininfo)
  {
	  boolean retVal = false;
	  try
	  {
		  PluginLifecycleStatus status = plugininfo.getLifecycleStatus(EMGCInstallStaticVariables.oneclickProps
				  .getProperty("PRODUCT_VERSION"));
		  if (status.isDeprecated())
		  {
			  retVal = true;
			  EMGCLoggingUtil.writeToLog(plugininfo.getPluginId() + " is deprecated plug-in and "
					  + " and message returned is:" + status.getMessage());
		  }
		  else
		  {
			  retVal = false;
			  EMGCLoggingUtil.debug(plugininfo.getPluginId() + " is  not deprecated plug-in");
		  }
	  }
	  catch (Exception ioe)
	  {
		  ioe.printStackTrace();
		  retVal = false;
	  }
	  return retVal;
  }
  
  /**
   * Expects a comma-separated list of "id:name" pairs describing the existing repository. Core OMS
   * built-in plug-ins are skipped; any other ID found in obsoletePluginsSet is listed and sets
   * exit code 3. Example: "a.b:Alpha,c.d:Gamma" with c.d obsolete and not built-in gives exit code
   * 3 and a message ending in "Gamma (c.d)" followed by a newline.
   */
  public static EMGCReturnType checkObsoletePluginsDuringUpgrade (String getRepositoryPlugins)
  {
    String[] repositoryPluginsArray = getRepositoryPlugins.split("\\,"); //When placed in a string array, each element has  both plugin ID and its name.
    EMGCReturnType retVal = new EMGCReturnType();
    // OMS_BUILTIN_PLUGINS is split on bare commas without trimming, so the repository IDs must
    // match those entries exactly.
    List OMSBuiltinPlugins = Arrays.asList(EMGCInstallStaticVariables.oneclickProps
    		.getProperty("OMS_BUILTIN_PLUGINS").split(","));
    String obsoletePlugins_in_currentEMSystem = "";
    
  //Plug-ins from the existing EM system
    for (int index = 0; index < repositoryPluginsArray.length; index++)
    {
    	// Each entry is split on ':' twice: the text before the first colon is the ID, and the
    	// text after it, up to any second colon, is the name.
    	String pluginId = repositoryPluginsArray[index].split(":")[0]; 
    	String pluginName = repositoryPluginsArray[index].split(":")[1];
    	
    	if(!OMSBuiltinPlugins.contains(pluginId)) // Shouldn't be checking Core OMS plug-ins for obsolete plug-in in EM System abort upgrade dialogue.
        {
	    	if (EMGCInstallStaticVariables.obsoletePluginsSet.contains(pluginId))
	        {
	          obsoletePlugins_in_currentEMSystem = obsoletePlugins_in_currentEMSystem + pluginName + " ("+pluginId+")" + "\n";
	          // Exit code 3 is set and never cleared, so one match is enough to trigger the error
	          // message below.
	          retVal.setExitcode(3);
	        }
        }
    }
    if (retVal.getExitcode() == 3)
    {
      // The message starts with the localized obsolete-plugin text from PluginInfo for the default
      // locale, followed by the exit prompt and the collected list.
      retVal.setErrorMsg( PluginInfo.getObsoleteMessage(Locale.getDefault())
  		    + "\n\n" +
  		    ResourceBundleManager.getString("cs_exitInstaller=") + "\n\n"  
              + obsoletePlugins_in_currentEMSystem);
    }
    return retVal;
  }
  
  /**
   * Collects deprecated plug-ins that are either selected or being migrated. A null page set means
   * every plug-in is considered; otherwise only IDs in that set are. Any hit sets exit code 4, and
   * the message adds one "Name (id)" line per plug-in after the localized deprecation text.
   */
  public static EMGCReturnType checkForDeprecatedPlugins(EMGCPluginModel[] plugins,HashSet<String> pluginIdsinparticularPage)
  {
    EMGCReturnType retVal = new EMGCReturnType();
    String deprecatedPlugins ="";
    for(int index = 0; index < plugins.length; index++)
    {
    	if((plugins[index].isIsSelected() || plugins[index].getMigratePlugin()!=null)  && plugins[index].isDeprecated() ){
    		if((pluginIdsinparticularPage == null )|| (pluginIdsinparticularPage != null && pluginIdsinparticularPage.contains(plugins[index].getPluginID()))){
    			deprecatedPlugins = deprecatedPlugins + plugins[index].getPluginName() + " ("+plugins[index].getPluginID()+")" + "\n";
    			retVal.setExitcode(4);
    		}
    	}
    }
    
    if(retVal.getExitcode() == 4){
    	retVal.setErrorMsg(PluginInfo.getDeprecationMessage(Locale.getDefault()) + "\n\n" + deprecatedPlugins);
    }
    
    return retVal;
  }
  
  /**
   * Recursively lists the plugin zip files to be installed. A file is
   * considered a plugin zip when its name matches the regular expression
   * "[0-9\\.]+_<type>_[0-9]+_[0-9]+\\.zip".
   * 
   * @fileloc - Is the location from where plugins needs to be searched.
   * @type - The plugin type part of the file name.
   * @return - plugin zip files to be installed.
   */

  public static ArrayList<File> listOfPluginsTobeInstalled(File fileloc, String type)
  {
    // The type is inserted into the regular expression unescaped and matched case-sensitively
    // against the whole file name. For type "OMS" a name such as 1.0_OMS_2_0.zip matches, while
    // 1.0_oms_2_0.zip or a name with extra text does not.
    String regexpr = "[0-9\\.]+_" + type + "_[0-9]+_[0-9]+\\.zip";
    ArrayList<File> plugins = new ArrayList<File>();
    if (fileloc.exists() && fileloc.isDirectory())
    {
      File[] filesindir = fileloc.listFiles();
      for (int index = 0; index < filesindir.length; index++)
      {
        if (filesindir[index].isDirectory())
        {
          ArrayList<File> matchesinsubdir = new ArrayList<File>();
          // The recursion always returns a non-null list, and the hits from each subdirectory are
          // appended at that subdirectory's position in the listing order.
          matchesinsubdir = listOfPluginsTobeInstalled(filesindir[index], type);
          if ((matchesinsubdir != null) && (matchesinsubdir.size() > 0))
          {
            plugins.addAll(matchesinsubdir);
          }
        }
        else
        {
          if (filesindir[index].getName().matches(regexpr))
          {
            	plugins.add(filesindir[index]);
          }
        }
      }
    }
    return plugins;
  }

  /**
   * Searches recursively like listOfPluginsTobeInstalled, but matches farb archives. For type
   * "oms" a name such as a.b.oms.plugin-1.0.farb matches; the leading .+ requires at least one
   * character before the type text, and that text is matched case-sensitively. Type "service", in
   * any case, switches to a pattern that ignores the type and accepts names like
   * a.b.service-1.0.farb.
   */
  public static ArrayList<File> listOfPluginFarbsTobeInstalled(File fileloc, String type)
  {
    String regexpr = ".+"+type+"\\.plugin-[0-9\\.]+\\.farb";
    if(type.equalsIgnoreCase("service"))
    	regexpr = ".+\\.service-[0-9\\.]+\\.farb";
    EMGCLoggingUtil.writeToLog("regex for matching: " + regexpr);
    ArrayList<File> plugins = new ArrayList<File>();
    if (fileloc.exists() && fileloc.isDirectory())
    {
      File[] filesindir = fileloc.listFiles();
      for (int index = 0; index < filesindir.length; index++)
      {
        EMGCLoggingUtil.writeToLog("checking file: " + filesindir[index].getName());
        if (filesindir[index].isDirectory())
        {
          ArrayList<File> matchesinsubdir = new ArrayList<File>();
          matchesinsubdir = listOfPluginFarbsTobeInstalled(filesindir[index], type);
          if ((matchesinsubdir != null) && (matchesinsubdir.size() > 0))
          {
            plugins.addAll(matchesinsubdir);
          }
        }
        else
        {
          if (filesindir[index].getName().matches(regexpr))
          {
            	plugins.add(filesindir[index]);
            	EMGCLoggingUtil.writeToLog("Matching file found: " + filesindir[index].getName());
          }
        }
      }
    }

    return plugins;
  }
  
  
  /**
   * Builds the plug-in home directory name and an underscore form of the ID. When both ID and
   * version are given they are used directly; otherwise both are read from the file through
   * getPluginNameAndVersion. Example: ID a.b.c, version 1.0 and type OMS give
   * {"a.b.c.oms.plugin_1.0", "a_b_c"}.
   */
  public static String[] directoryForPluginInstallAndPluginName(File pluginjarFile,
                                                              String type , String pluginID , String pluginVersion)
  {
    String pluginNameVersion[];
    if (( pluginID != null ) && ( pluginVersion != null ))
    {
      pluginNameVersion = new String[] { pluginID, pluginVersion };
      
    }
    else 
     pluginNameVersion = getPluginNameAndVersion(pluginjarFile);
    
    // The type is lower-cased, so "OMS" and "oms" produce the same directory name.
    String Location = pluginNameVersion[0] + "." + type.toLowerCase() + ".plugin_" + pluginNameVersion[1];
    String pluginName = pluginNameVersion[0].replace('.', '_');
    
    return (new String []{  Location , pluginName });
  }

  /**
   * Overload that always reads the ID and version from the file.
   */
  public static String[] directoryForPluginInstallAndPluginName(File pluginjarFile,
      String type)
  {
	  return directoryForPluginInstallAndPluginName (pluginjarFile,
              type , null , null); 
  }

  /**
   * An opar is read directly. Any other file is treated as lying beside a plugin.xml, and that
   * descriptor is read instead. Returns {id, version}, or null when the metadata cannot be read.
   */
  public static String[] getPluginNameAndVersion(File pluginjarFile)
  {
	if (pluginjarFile.getName().endsWith("opar"))
		return getPluginIDVersionFromOparFile(pluginjarFile.getAbsolutePath());
	// The descriptor path is derived from the parent directory only, so the name of the file
	// passed in plays no part.
	String pluginxmlfileLocation = pluginjarFile.getParent() + File.separator + "plugin.xml";
	
	try 
	{
	  String released_plugin_lst_loc;

    if ((EMGCInstaller.b_onlyConfig == true)
          || (EMGCInstaller.b_onlyPluginsInstallFromHome == true))
       { 
          released_plugin_lst_loc = EMGCInstallStaticVariables.OMS_ORACLE_HOME + OneClickConstants.releasePluginLstLocation;         	  
        }
    else
    	released_plugin_lst_loc = EMGCInstallStaticVariables.s_scratchPath  + File.separator + "released_plugins"; 
	  
      PluginInfo plugininfo = UnzipHelper.getPluginInfo(new File(pluginxmlfileLocation), new File (EMGCInstallStaticVariables.s_scratchPath), false,new File(released_plugin_lst_loc));
	  return new String []{plugininfo.getPluginId() , plugininfo.getPluginVersion()};			
    } 
	catch (FileNotFoundException fne) 
	{
	  fne.printStackTrace();
	}
	catch (IOException ioe) {
	  ioe.printStackTrace();
	}
	catch (Exception e) 
	{
	  e.printStackTrace();
	}
	return null;
  }
	
  /**
   * Makes the same descriptor lookup as getPluginNameAndVersion does for non-opar files, and adds
   * the first element of the revision array as a third entry. There is no opar branch, so even an
   * opar argument resolves to the plugin.xml beside it. Returns null on failure.
   */
  public static String[] getPluginNameVersionAndRevision(File pluginjarFile)
  {
	String pluginxmlfileLocation = pluginjarFile.getParent() + File.separator + "plugin.xml";
	
	try 
	{
	  String released_plugin_lst_loc;

    if ((EMGCInstaller.b_onlyConfig == true)
          || (EMGCInstaller.b_onlyPluginsInstallFromHome == true))
       { 
          released_plugin_lst_loc = EMGCInstallStaticVariables.OMS_ORACLE_HOME + OneClickConstants.releasePluginLstLocation;         	  
        }
    else
    	released_plugin_lst_loc = EMGCInstallStaticVariables.s_scratchPath  + File.separator + "released_plugins"; 
	  
      PluginInfo plugininfo = UnzipHelper.getPluginInfo(new File(pluginxmlfileLocation), new File (EMGCInstallStaticVariables.s_scratchPath), false,new File(released_plugin_lst_loc));
	  return new String []{plugininfo.getPluginId() , plugininfo.getPluginVersion(), plugininfo.getPluginRevision()[0]};			
    } 
	catch (FileNotFoundException fne) 
	{
	  fne.printStackTrace();
	}
	catch (IOException ioe) {
	  ioe.printStackTrace();
	}
	catch (Exception e) 
	{
	  e.printStackTrace();
	}
	return null;
  }
  
  /**
   * In the two-argument form the scanned directory is also the base for relative paths, so the
   * copied tree mirrors it under the destination.
   */
  public static void copyAllPluginfilesExceptOMS(String PluginLocation , String PluginCopyLocation )
  {
	  copyAllPluginfilesExceptOMS( PluginLocation , PluginLocation , PluginCopyLocation);
  }
  /**
   * Recursively copies every file under PluginLocation except OMS plug-in zips into
   * PluginCopyLocation, keeping each file's path relative to PluginLocationToComputerRelPath. That
   * base stays fixed through the recursion. A copy failure is logged for that file and the walk
   * continues.
   */
  public static void copyAllPluginfilesExceptOMS(String PluginLocation ,String PluginLocationToComputerRelPath, String PluginCopyLocation )
  {
	// Only names shaped like 1.0_OMS_2_0.zip are skipped; agent, discovery and all other files are
	// copied.
	String regexpr = "[0-9\\.]+_OMS_[0-9]+_[0-9]+\\.zip";
    File fileloc = new File(PluginLocation);
    if (fileloc.exists() && fileloc.isDirectory())
    {
      File[] filesindir = fileloc.listFiles();
      for (int index = 0; index < filesindir.length; index++)
      {
        if (filesindir[index].isDirectory())
        {
          copyAllPluginfilesExceptOMS(filesindir[index].getAbsolutePath(),PluginLocationToComputerRelPath,PluginCopyLocation);
        }
        else
        {
          if (!(filesindir[index].getName().matches(regexpr)))
          {
            try
            {
        	  String source = filesindir[index].getParentFile().getAbsolutePath();
        	  String relativePath = "";
        	  // Walks upward from the file's directory to the base, prefixing each directory name.
        	  // Example: base /r and file /r/a/b/f.zip give relativePath a/b/ with a trailing
        	  // separator, so the copy lands at <copy>/a/b/f.zip. Precondition: the base must be
        	  // an ancestor of every scanned file for this loop to end.
        	  while(!new File(source).equals(new File(PluginLocationToComputerRelPath)))
        	  {
        		  relativePath = new File(source).getName() + File.separator + relativePath; 
        		  source = new File(source).getParentFile().getAbsolutePath();
        	  }
        	  
              source = filesindir[index].getAbsolutePath();
              
              String destinationPath = PluginCopyLocation + File.separator + relativePath;
              // Missing destination directories are created; a failed mkdirs is only logged, and
              // the copy is still attempted.
              if( ! new File(destinationPath).exists())
              {
                boolean bret = new File(destinationPath).mkdirs();
                if(!bret) 
                {
                  EMGCLoggingUtil.writeToLog("ERROR:mkdir of " + destinationPath + " failed.");
                }
              }
              // destinationPath ends with a separator, either from relativePath or from the one
              // added after the copy root, so the file name is appended directly.
              String destination = destinationPath + filesindir[index].getName();
        	  EMGCLoggingUtil.writeToLog("Copying  "+source+"  to "+destination + " and relative path is" + relativePath) ;  
        	  OiixFileOps.copyFile(source,destination,true,true);
            }
            catch (Exception ioe )
            {
              EMGCLoggingUtil.writeToLog(ioe.getMessage());
            }
          }
        }
      }
    }  
  }
  
  /**
   * Recursively collects files whose names end with plugin.xml and that pass both the
   * compatibility and obsolescence checks; the results are descriptors, not opars. A missing path
   * gives an empty list.
   */
  public static ArrayList<File> getListofPluginsFromLocation(File filePath){
	  
	  ArrayList<File> plugins = new ArrayList<File>();
	  if(filePath.exists()) {
		  if(filePath.isDirectory()) {
			  for (File f: filePath.listFiles()) {
				  plugins.addAll(getListofPluginsFromLocation(f));
			  }
		  } else if (filePath.getName().endsWith("plugin.xml")) {
			  EMGCLoggingUtil.writeToLog ("plugin xml found=" + filePath.getAbsolutePath());
			  if(isCompatiblePlugin(filePath) && !isObsoletePlugin(filePath))
			    plugins.add(filePath);
		  }
	  }
	  return plugins;
  }
  
  /**
   * Builds the plug-in list from the shiphome bootstrap area under the scratch path. Its
   * emgc_plugin.txt maps plug-in IDs to opar file names, and each model is pointed at its opar
   * under the undeployed plugins or services directory, with %ORACLE_HOME% left as a placeholder.
   * OMSPluginInstall later passes that placeholder through getInstantiatedValue. Duplicate IDs are
   * resolved with compareAndGetpluginForInstall.
   */
  public static ArrayList<EMGCPluginModel> getListofPluginsFromBootStrapLocation(){
	  
	 String pluginsBootStrapPath =EMGCInstallStaticVariables.s_scratchPath+File.separator + "sysman"+File.separator+"install"+ File.separator+"shiphome_plugins";
	 Properties pluginID_oparNameMapping = new Properties();
	 File pluginLocationFile = new File(pluginsBootStrapPath);
	 
	 // A missing directory only produces a warning; the scan below then returns nothing, because
	 // getListofPluginsFromLocation checks for existence.
	 if(!pluginLocationFile.exists())
	 {
		EMGCLoggingUtil.warning(ResourceBundleManager.getString("cs_pluginsDirDoesntExists",new String[]{pluginLocationFile.getAbsolutePath()}));
	 }
	 else if (pluginLocationFile.canRead() &&  pluginLocationFile.listFiles() != null)
     {
	   // A missing or unreadable mapping file is printed and skipped, which leaves the properties
	   // empty.
	   try (FileInputStream mappingStream = new FileInputStream(pluginsBootStrapPath + File.separator + "emgc_plugin.txt")) {
		pluginID_oparNameMapping.load(mappingStream);
	} catch (IOException e) {
		e.printStackTrace();
	}
	 
     }
     else
     {
    	 EMGCLoggingUtil.error(ResourceBundleManager.getString("cs_pluginsDirDoesntHaveReadPerms",new String[]{pluginLocationFile.getAbsolutePath()}),104);
     }	  
	 ArrayList<File> listOfPluginsFromBootStrapLoc = getListofPluginsFromLocation(pluginLocationFile);
	 ArrayList<EMGCPluginModel> listOfPluginsForInstall = new ArrayList<EMGCPluginModel>();
	 HashMap<String, EMGCPluginModel> pluginsForInstallMap = new HashMap<String, EMGCPluginModel>(); 
	 for(int index = 0; index < listOfPluginsFromBootStrapLoc.size() ; index++)
	 {
		 EMGCPluginModel temppluginmodel = getPluginModelFromPlugin(listOfPluginsFromBootStrapLoc.get(index).getAbsolutePath());
		 EMGCLoggingUtil.writeToLog("plugin type is ="+temppluginmodel.getPluginType() + " temp model is "+ temppluginmodel.toString());
		 //Set the plugin location to %ORACLE_HOME%/<undeployed plugins or services location>/<opar name>
		 String unSelectedCopyLoc = temppluginmodel.getPluginType().equalsIgnoreCase("PLATFORM_SERVICE")?OneClickConstants.unselectedServiceCopyLocation:OneClickConstants.unselectedPluginCopyLocation;
		 temppluginmodel.setPluginLocation("%ORACLE_HOME%"+ File.separator+ unSelectedCopyLoc +
				 														pluginID_oparNameMapping.getProperty(temppluginmodel.getPluginID()));
		 // The map indexes the list by ID. When a duplicate wins the comparison, the old model is
		 // removed from the list and the winner appended, so the list order reflects replacement
		 // order rather than scan order.
		 if (pluginsForInstallMap.containsKey(temppluginmodel.getPluginID()))
		 {
	          EMGCPluginModel alreadyExistingPlugin = pluginsForInstallMap.get(temppluginmodel.getPluginID());
	          // compareAndGetpluginForInstall is evaluated twice with the same arguments; it only
	          // compares and logs, so both calls pick the same model.
	          if (compareAndGetpluginForInstall (alreadyExistingPlugin, temppluginmodel) != alreadyExistingPlugin)
	          {
	        	  pluginsForInstallMap.put(temppluginmodel.getPluginID() , compareAndGetpluginForInstall (alreadyExistingPlugin, temppluginmodel));
	        	  listOfPluginsForInstall.remove(alreadyExistingPlugin);
	        	  listOfPluginsForInstall.add(pluginsForInstallMap.get(temppluginmodel.getPluginID()));
	          }
		 }
		 else
		 {
			listOfPluginsForInstall.add(temppluginmodel); 
		 	pluginsForInstallMap.put(temppluginmodel.getPluginID(), temppluginmodel);
     	 }
	 }
	 return listOfPluginsForInstall;
  }
  
  /**
   * Merges up to three sources into one list keyed by plug-in ID: the DVD location or the
   * bootstrap list, then the user-given location, then the InstallUpdates download directory. A
   * later source replaces an earlier entry whenever compareAndGetpluginForInstall prefers it, and
   * that includes equal version and revision, because that method returns its second argument on a
   * tie.
   */
  public static ArrayList<EMGCPluginModel> getCombinedListofPluginsFromDVDAndUserPassedLocation(String DVDPluginslocation, String UserGivenPluginLocation ,String extractDir ,String type )
  {
    ArrayList<File> listOfPluginsForInstallFromDVD   ;
    ArrayList<File> listOfPluginsForInstallFromPluginLocation ;
    ArrayList<EMGCPluginModel> listOfPluginsForInstall = new ArrayList<EMGCPluginModel>();
    HashMap<String, EMGCPluginModel> pluginsForInstallMap = new HashMap<String, EMGCPluginModel>();
    
    
    if (DVDPluginslocation != null)
    {
      File pluginLocationFile = new File(DVDPluginslocation);
      // A missing or unreadable DVD location is only reported; processing goes on with whatever
      // the scan finds.
      if(!pluginLocationFile.exists())
      {
      	EMGCLoggingUtil.warning(ResourceBundleManager.getString("cs_pluginsDirDoesntExists",new String[]{pluginLocationFile.getAbsolutePath()}));
      	
      }
      else if(!pluginLocationFile.canRead() ||  pluginLocationFile.listFiles() == null) {
      	EMGCLoggingUtil.error(ResourceBundleManager.getString("cs_pluginsDirDoesntHaveReadPerms",new String[]{pluginLocationFile.getAbsolutePath()}),104);
      }
      
      // Only config-only and plugins-only runs scan the DVD directory for opars. Other runs with a
      // DVD location take the bootstrap shiphome list instead, and with no DVD location neither
      // happens.
      if ((EMGCInstaller.b_onlyConfig == true)
              || (EMGCInstaller.b_onlyPluginsInstall == true))
      {
      listOfPluginsForInstallFromDVD = listOfPluginsTobeInstalledFromDirhasOpars(pluginLocationFile, type);
      for (int index = 0; index < listOfPluginsForInstallFromDVD.size(); index++)
      {
        EMGCPluginModel temppluginmodel =  getPluginModelFromPlugin(listOfPluginsForInstallFromDVD.get(index).getAbsolutePath());
        // Applies the same ID-based merge as the bootstrap scan, keeping the higher version or
        // revision for each ID.
        if (pluginsForInstallMap.containsKey(temppluginmodel.getPluginID()))
        {
          EMGCPluginModel alreadyExistingPlugin = pluginsForInstallMap.get(temppluginmodel.getPluginID());
          if (compareAndGetpluginForInstall (alreadyExistingPlugin, temppluginmodel) != alreadyExistingPlugin)
          {
            pluginsForInstallMap.put(temppluginmodel.getPluginID() , compareAndGetpluginForInstall (alreadyExistingPlugin, temppluginmodel));
            listOfPluginsForInstall.remove(alreadyExistingPlugin);
            listOfPluginsForInstall.add(pluginsForInstallMap.get(temppluginmodel.getPluginID()));	
          }
        }
        else
        {
         listOfPluginsForInstall.add(temppluginmodel); 
        pluginsForInstallMap.put(temppluginmodel.getPluginID(), temppluginmodel);
        }
     }
    }
    else{
    	      // The bootstrap list is already deduplicated, and the map is filled from it so that
    	      // the user and InstallUpdates sources can replace its entries.
    	      listOfPluginsForInstall = getListofPluginsFromBootStrapLocation();
    	      for(int index = 0; index < listOfPluginsForInstall.size() ; index++)
    	      {
    	    	     pluginsForInstallMap.put(listOfPluginsForInstall.get(index).getPluginID(), listOfPluginsForInstall.get(index));
    	      }
    	   }  

    }
    // User-supplied opars are merged next; a winning duplicate replaces the existing entry in both
    // the map and the list.
    if (UserGivenPluginLocation != null)
    {
      listOfPluginsForInstallFromPluginLocation = listOfPluginsTobeInstalledFromDirhasOpars(new File (UserGivenPluginLocation), type);
     for (int index = 0; index < listOfPluginsForInstallFromPluginLocation.size(); index++)
      {   	 
        EMGCPluginModel temppluginmodel =  getPluginModelFromPlugin(listOfPluginsForInstallFromPluginLocation.get(index).getAbsolutePath());
        if (pluginsForInstallMap.containsKey(temppluginmodel.getPluginID()))
        {
          EMGCPluginModel alreadyExistingPlugin = pluginsForInstallMap.get(temppluginmodel.getPluginID());
          if (compareAndGetpluginForInstall (alreadyExistingPlugin, temppluginmodel) != alreadyExistingPlugin)
          {
            pluginsForInstallMap.put(temppluginmodel.getPluginID() , temppluginmodel);
            listOfPluginsForInstall.remove(alreadyExistingPlugin);
            listOfPluginsForInstall.add(temppluginmodel); 
          }
        }
        else
        {
         listOfPluginsForInstall.add(temppluginmodel); 
        pluginsForInstallMap.put(temppluginmodel.getPluginID(), temppluginmodel);
        }
     }
    }
    // check for pluginLocation from InstallUpdates 
    EMGCLoggingUtil.writeToLog("Plugin Download Location from InstallUpdates:"+ EMGCInstallStaticVariables.pluginLocationFromInstallUpdates);
    // The InstallUpdates download directory is merged last, and only when it is set and exists, so
    // its opars win every tie.
    if(EMGCInstallStaticVariables.pluginLocationFromInstallUpdates != null 
    		&& new File(EMGCInstallStaticVariables.pluginLocationFromInstallUpdates).exists())
    {
        listOfPluginsForInstallFromPluginLocation = listOfPluginsTobeInstalledFromDirhasOpars
                                            (new File (EMGCInstallStaticVariables.pluginLocationFromInstallUpdates), type);
        for (int index = 0; index < listOfPluginsForInstallFromPluginLocation.size(); index++)
        {
          EMGCPluginModel temppluginmodel =  getPluginModelFromPlugin(listOfPluginsForInstallFromPluginLocation.get(index).getAbsolutePath());
          if (pluginsForInstallMap.containsKey(temppluginmodel.getPluginID()))
          {
            EMGCPluginModel alreadyExistingPlugin = pluginsForInstallMap.get(temppluginmodel.getPluginID());
            if (compareAndGetpluginForInstall (alreadyExistingPlugin, temppluginmodel) != alreadyExistingPlugin)
            {
              pluginsForInstallMap.put(temppluginmodel.getPluginID() , temppluginmodel);
              listOfPluginsForInstall.remove(alreadyExistingPlugin);
              listOfPluginsForInstall.add(temppluginmodel); 
            }
          }
          else
          {
           listOfPluginsForInstall.add(temppluginmodel); 
          pluginsForInstallMap.put(temppluginmodel.getPluginID(), temppluginmodel);
          }
       } 
    	
    }
    return listOfPluginsForInstall; 
  }
  
  /**
   * Prefers plugin1 only when UnzipHelper.versionCompare returns 1 for its version, or returns 0
   * for the versions and 1 for its revision; every other case, ties included, returns plugin2.
   * Example: both at version 1.0 with revision 2 gives plugin2, and plugin1 at 1.1 against 1.0
   * gives plugin1. Callers pass the existing entry first, so on a tie the newer source replaces
   * it.
   */
  public static EMGCPluginModel compareAndGetpluginForInstall (EMGCPluginModel plugin1 , EMGCPluginModel plugin2)
  {
    
    if ((UnzipHelper.versionCompare(plugin1.getPluginVersion(), plugin2.getPluginVersion()) == 1) || 
            ((UnzipHelper.versionCompare(plugin1.getPluginVersion(), plugin2.getPluginVersion()) == 0) && (UnzipHelper.versionCompare(plugin1.getRevision(), plugin2.getRevision()) == 1)))
    {
      EMGCLoggingUtil.writeToLog("compareAndGetpluginForInstall: comparing between "+plugin1+" == and ==  "+plugin2+" \n\tthis plugin will be used "+plugin1);
      return plugin1;
    }
    else
    {
      EMGCLoggingUtil.writeToLog("compareAndGetpluginForInstall: comparing between "+plugin1+" == and ==  "+plugin2+" \n\tthis plugin will be used "+plugin2);
      return plugin2;
    }
  }

  /**
   * Scans each immediate subdirectory of an installed plug-in location for a plugin.xml. A model
   * is kept only when the directory name equals the one directoryForPluginInstallAndPluginName
   * derives from the descriptor's ID and version. Returns null, not an empty array, when nothing
   * matches or the location is missing.
   */
  public static EMGCPluginModel[] getPluginsModelForAllPluginsFromInstalledloc(String location)
  {
	  ArrayList<EMGCPluginModel> plugins = new ArrayList<EMGCPluginModel>();
	  EMGCPluginModel[] retPlugins = null;
	  File dir = new File(location);
	  try 
	  {  
		  if (dir != null && dir.exists() && dir.isDirectory() && dir.list() != null)
		  {
			    String[] child = dir.list(); 
			    for(int i=0;i<child.length;i++)  
			    {
			    	File pluginXmlFile = new File (location + File.separator + child [i] + File.separator + "plugin.xml");  
			    	if (pluginXmlFile.exists())
			    	{
			    		EMGCPluginModel pluginmodel = getPluginModelFromPlugin(pluginXmlFile.getAbsolutePath());
			    		// Type OMS gives names of the form <id>.oms.plugin_<version>; a descriptor
			    		// found in a directory named any other way fails the comparison below and
			    		// is skipped.
			    		String[] pluginLocAndpluginName = directoryForPluginInstallAndPluginName (null, "OMS", pluginmodel.getPluginID() , pluginmodel.getPluginVersion());
			    		if (new File (location + File.separator + pluginLocAndpluginName[0] + File.separator + "plugin.xml").equals( pluginXmlFile))
			    		{
			    			plugins.add(pluginmodel);
			    		}
			    	}
			    }  
		  }
		  // The list is copied into an array by hand; with no matches retPlugins stays null.
		  if (plugins.size() > 0)
			{
				retPlugins = new EMGCPluginModel[plugins.size()];
				for (int index = 0; index < plugins.size(); index++) {
					retPlugins[index] = plugins.get(index);
				}
			}
			return retPlugins;
	  } 
	  catch(NullPointerException e)
	  {
		  System.out.println("Permission Denied Folder");
		  e.printStackTrace();
		  return null;
	  }	
  }

  
  
  /**
   * True when versionCompare reports v1 equal to or higher than v2; the comparison is evaluated up
   * to twice with the same inputs.
   */
  public static boolean versionSameorHigher(String v1, String v2)
  {
    if ((UnzipHelper.versionCompare(v1, v2) == 0) || (UnzipHelper.versionCompare(v1, v2) == 1))
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  
  /**
   * True only when versionCompare returns -1, that is, when v1 is lower than v2; equal versions
   * give false.
   */
  public static boolean ispluginVersionLowerinInstalledHome(String v1, String v2)
  {
    if ((UnzipHelper.versionCompare(v1, v2) == -1))
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  
  /**
   * True when the versions are equal and r1 is a strictly higher revision than r2; a higher
   * version gives false whatever the revisions. Example: (1.0, 1.0, 3, 2) gives true and (1.1,
   * 1.0, 3, 2) gives false.
   */
  public static boolean versionSameRevisionHigher(String v1, String v2 , String r1, String r2)
  {
    if (UnzipHelper.versionCompare(v1, v2) == 0 && UnzipHelper.versionCompare(r1 , r2) == 1 )
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  
  /**
   * Installs every farb of the given type found under pluginslocation into OracleHome, and appends
   * one line per plug-in to sysman/install/plugins.txt. Plug-ins whose descriptor is not
   * agent-compatible with the platform ARU ID are skipped. If the compatibility test itself fails,
   * installation is still attempted.
   */
  public static void pluginInstall(String pluginslocation, String type, String pluginInstallLocation,
                                   String OracleHome, String COMPOSITE_HOME, String homenameSuffix , String UserGivenPluginLocation)
  {
    
	if(EMGCInstaller.b_onlyPluginsInstall)
	    incrementProgresBarAfterPlugins = 1;
	else
		incrementProgresBarAfterPlugins = 4;
	    // This line runs on both branches; it is not part of the else. Starting at 1 with a step
	    // of 4, the post-increment test in installAddOn sees 1, 2, 3, 4, so the bar first advances
	    // on the fourth install.
	    pluginCountForProgressBar = 1;
    
    // A fresh timestamp gives this batch its own log location.
    System.setProperty("oracle.installer.timestamp", OiixUtilityOps.getTimeStamp());
    EMGCOUIInstaller.setLogsLocation (EMGCOUIInstaller.getLogsLocation() ,System.getProperty("oracle.installer.timestamp"));
	
    EMGCLoggingUtil.writeToLog("Parameters to pluginInstall() are pluginslocation="+pluginslocation+ " type="+type + "" 
                                 + " pluginInstallLocation="+pluginInstallLocation+" OracleHome="+OracleHome + " OMS_BASE"+COMPOSITE_HOME+" home name suffix="+homenameSuffix );
    
    FileOutputStream appendedResponseFile = null;
    try
    {
   	  // An existing response file is opened for appending, so entries from earlier runs are kept;
   	  // a missing one is created first. If opening fails, the stream stays null.
   	  String responseFileLoc = OracleHome + File.separator+"sysman"+ File.separator+"install"+File.separator+"plugins.txt";
   	  File responseFile =  new File(responseFileLoc);
   	  if (responseFile.exists())
     	appendedResponseFile  =  new FileOutputStream(responseFile , true);
   	  else
    	{
       	  responseFile.createNewFile();
       	  appendedResponseFile  =  new FileOutputStream(responseFile);
    	}

    }
    catch(IOException ioe)
    {
      ioe.printStackTrace();
    }
    // The extraction directory is published through PLUGIN_TEMPDIR so that code reading that
    // field, such as the migration path in OMSPluginInstall, uses the same place.
    String extractDir = OneClickConstants.getTmpDirForPluginsExt(OracleHome);
    
    EMGCInstallStaticVariables.PLUGIN_TEMPDIR = extractDir;
    
    // The type text must appear in the farb name as listOfPluginFarbsTobeInstalled matches it, for
    // example agent in a.b.agent.plugin-1.0.farb.
    ArrayList<File> listOfPluginsForInstall = listOfPluginFarbsTobeInstalled(new File(pluginslocation), type);
    EMGCLoggingUtil.writeToLog("No. of. plugins of type "+type+"to be installed:" + listOfPluginsForInstall.size());
    for(int index=0; index < listOfPluginsForInstall.size(); index++)
    {
      File pluginJar = listOfPluginsForInstall.get(index);
      boolean isOpar = pluginJar.getName().endsWith("opar");
      
      String[] pluginNameAndVersion = getPluginNameAndVersion(pluginJar);
      // Skip plugins that are not compatible with this platform
      PluginInfo plugininfo = null;
      try
      {
        String pluginxmlfileLocation = pluginJar.getParent() + File.separator + "plugin.xml";
        // The descriptor is read from the plugin.xml beside the farb, using the three-argument
        // getPluginInfo without a released list.
        plugininfo = UnzipHelper.getPluginInfo(new File(pluginxmlfileLocation), new File (EMGCInstallStaticVariables.s_scratchPath),
       		 false);
       if (!plugininfo.isAgentCompatible(EMGCPluginSelectionDlgonNext.ARU_ID))
      	 {
       	 EMGCLoggingUtil.writeToLog("***isAgentCompatible****  " + pluginxmlfileLocation + " is not compatible to this platform ARU_ID "+EMGCPluginSelectionDlgonNext.ARU_ID +". So this plugin will not be installed ***");
           continue;
      	 }
       else
       {
        	 EMGCLoggingUtil.writeToLog("***isAgentCompatible****  " + pluginxmlfileLocation + " is compatible to this platform ARU_ID "+EMGCPluginSelectionDlgonNext.ARU_ID +". So this plugin will  be installed ***");
         }
      }
      catch(Exception e)
      { 
        // If reading the descriptor threw, plugininfo is still null here; the
        // plugininfo.getPluginId() call below then throws, and the next catch reports it as an
        // install error.
        e.printStackTrace();
        EMGCLoggingUtil.writeToLog("*** Exception in pluginInstall:isAgentCompatible()***"+e.getMessage());
        EMGCLoggingUtil.writeToLog("***isAgentCompatible****  " + pluginJar + " got an exception while checking  compatibility with ARU_ID "+EMGCPluginSelectionDlgonNext.ARU_ID +". So this plugin will  be installed ***");
      } 
      try
      {
       	
        EMGCLoggingUtil.writeToLog("Now installing "+pluginJar+" plugin.");
       
        
        if (EMGCInstaller.isGUI())
        {
        	// The progress label shows the last three path levels, grandparent/parent/file, so the
        	// farb must sit at least two directories deep.
        	String displayName = pluginJar.getParentFile().getParentFile().getName() +File.separator
			  +pluginJar.getParentFile().getName()+ File.separator + pluginJar.getName(); 
          EMGCInstallProgressDlg.getInstance().getInstallProgressLabel().setText(ResourceBundleManager
        		 .getString("OBSOLETE")+displayName );
        }
        else
        {
        	System.out.println(ResourceBundleManager.getString("OBSOLETE")+pluginJar );
        }
        // In plug-ins-only runs the session index is lowered here, while installAddOn lowers it
        // only in other runs. Each install therefore lowers it once in either mode, except when
        // installAddOn returns early for a plug-in the inventory already lists.
        if (EMGCInstaller.b_onlyPluginsInstall)
        	EMGCOUIInstaller.CurrentSessionIndex--;
        // installAddOn catches its own exceptions and its boolean result is not examined here, so
        // a response-file line is written for every plug-in that reaches this call.
        installAddOn(pluginJar.getAbsolutePath() ,OracleHome , plugininfo.getPluginId() , type.toLowerCase() , plugininfo.getPluginType());

        pluginNameAndVersion = getPluginNameAndVersion(pluginJar);
        String content ;
        // Example line for type agent: a.b|1.0|/path/a.b.agent.plugin-1.0.farb|agentPlugin|null
        // followed by a newline; any other type writes discoveryPlugin instead.
        if(type.equalsIgnoreCase("agent"))
        	content = pluginNameAndVersion[0] + "|" +
        			          pluginNameAndVersion[1] + "|" +
        			          pluginJar.getAbsolutePath()+ "|agentPlugin|null" + "\n";
        else
        	content = pluginNameAndVersion[0] + "|" +
	          pluginNameAndVersion[1] + "|" +
	          pluginJar.getAbsolutePath()+ "|discoveryPlugin|null" + "\n";
        // Flushing after each line keeps finished entries on disk even if a later plug-in fails.
        appendedResponseFile.write(content.getBytes());
        appendedResponseFile.flush();
      }
      catch(Exception e)
      {
    	  EMGCLoggingUtil.writeToLogErrAndConsole("Error in installing "+pluginJar+"\n"+e.getMessage());
    	  e.printStackTrace();
      }

      // The extraction directory is cleared after each opar so the next one starts empty; farb
      // inputs leave it untouched.
      if(isOpar) {
    	  OiixFileOps.cleanupdelete(new File(extractDir));
      }
    }

    if (appendedResponseFile != null)
    {
      try
      {
       	appendedResponseFile.close();
      }
      catch(IOException e)
      {
        e.printStackTrace();
      }
    }
    
    // When a plug-in location was supplied, the shared extraction directory is removed at the end
    // of the run.
    if (EMGCInstaller.getPluginLocation() !=null)
    {
      File file = new File(extractDir);
      if(file.exists())
    	  OiixFileOps.cleanupdelete(file);	  
    }
    
    // This property is set at the end of every call, even when nothing was installed.
    System.setProperty("oracle.sysman.ccrinstall", "true" ); 
  }
  /**
   * Installs OMS plug-ins and platform services for every model in pluginsmodel. Selected models
   * with a location are extracted, converted to a farb when needed, and installed. Unselected
   * models with a migrate plug-in have their old plug-in home packed into a farb and installed,
   * and their archive copied to the undeployed directory. On upgrades it first carries over
   * plug-in files and the platform agent image from the old home. Each successful install appends
   * "id=version," to sysman/install/plugins_installed.txt.
   */
  public static void OMSPluginInstall(EMGCPluginModel[] pluginsmodel, String pluginInstallLocation,
          String OracleHome, String homenameSuffix)
  {
	EMGCLoggingUtil.writeToLog("Calling OMSPluginInstall..");
    // In this flow every third installAddOn call advances the GUI bar.
    incrementProgresBarAfterPlugins = 3;
    pluginCountForProgressBar = 1;
    EMGCOUIInstaller.getOUIAPIInstaller();
    String type = "OMS";
    // Membership in the core list decides later whether only the non-OMS files or the whole
    // extracted tree is copied into the home.
    List coreOMSPlugins = EMGCInstallStaticVariables.coreOMSPlugins;
    System.setProperty("oracle.installer.timestamp", OiixUtilityOps.getTimeStamp());
    EMGCOUIInstaller.setLogsLocation (EMGCOUIInstaller.getLogsLocation() ,System.getProperty("oracle.installer.timestamp"));
	
    EMGCLoggingUtil.writeToLog("Parameters to OMSPluginInstall() are pluginModel size="+pluginsmodel.length+ 
                                 " pluginInstallLocation="+pluginInstallLocation+" OracleHome="+OracleHome +  
                                 "home name suffix="+homenameSuffix );

    String extractDir = OneClickConstants.getTmpDirForPluginsExt(OracleHome);
    
    EMGCInstallStaticVariables.PLUGIN_TEMPDIR = extractDir;
    
    EMGCLoggingUtil.writeToLog("extractDir path -" + extractDir + "   OracleHome " + OracleHome);
    
   	FileWriter plugintxtfile  = null;
    try{
    	 // The file is opened in append mode; if opening fails the writer stays null, and each
    	 // write below is skipped by a null check.
    	 plugintxtfile = new FileWriter(OracleHome+"/sysman/install/plugins_installed.txt", true);  		
    }catch(IOException ioe){
    	ioe.printStackTrace();
    }catch(Exception e){
    	e.printStackTrace();
    }
        
        // The carry-over block runs only for upgrades flagged 13.1 to 13.2. Inside it the 12-to-13
        // flag is tested first, so when both flags are set, the 12-to-13 paths are used, which add
        // an oms segment under the old base.
        if(EMGCInstallStaticVariables.B_UPGRADE == true && EMGCInstallStaticVariables.upgrade_from_1301_to_1302)
    	{
    		try{
    				EMGCLoggingUtil.writeToLog("Copying plugins from " + (String)EMGCInstallStaticVariables.OUIInputMap.get("OLD_BASE_DIR") + OneClickConstants.PluginCopyLocation + " to new oms home " + OracleHome + OneClickConstants.PluginCopyLocation);
    				EMGCLoggingUtil.writeToLog("Old base directory path is " + EMGCInstallStaticVariables.OUIInputMap.get("OLD_BASE_DIR"));
               
                    if(EMGCInstallStaticVariables.upgrade_from_12_to_13) 
                    {
                    	EMGCLoggingUtil.writeToLog("Its 12 to 13 upgrade");
                    	OiixFileOps.copyDir(new File((String)EMGCInstallStaticVariables.OUIInputMap.get("OLD_BASE_DIR") + File.separator +"oms"+ OneClickConstants.PluginCopyLocation),new File(OracleHome + OneClickConstants.PluginCopyLocation),true,false);
                    }
                    else if(EMGCInstallStaticVariables.upgrade_from_1301_to_1302) 
                    {
                    	EMGCLoggingUtil.writeToLog("Its 13.1 to 13.2 upgrade");
                    	OiixFileOps.copyDir(new File((String)EMGCInstallStaticVariables.OUIInputMap.get("OLD_BASE_DIR") + OneClickConstants.PluginCopyLocation),new File(OracleHome + OneClickConstants.PluginCopyLocation),true,false);
                    }
    			}catch(IOException ioe)
    			{
    				ioe.printStackTrace();
    			}

                // Copy the ARU specific agent image zip from the old OMS home.
    			     			
    				String aruid = String.valueOf(EMGCUtil.getShiphomeARUId(!EMGCInstaller.b_onlyPluginsInstall && !EMGCInstaller.b_onlyConfig? EMGCInstallStaticVariables.shiphomePropertiesXmlFile : EMGCInstallStaticVariables.oraclehomepropertiesXmlFile));
					// The ARU ID comes from the shiphome properties for full installs, and from
					// the Oracle home properties for config-only or plug-ins-only runs.
					EMGCLoggingUtil.writeToLog("Aruid is "+aruid);
					String agentImageFileDirFromOldhome = null;
					if(EMGCInstallStaticVariables.upgrade_from_12_to_13)
					{
						EMGCLoggingUtil.writeToLog("Its 12 to 13 agent path");
						agentImageFileDirFromOldhome = (String)EMGCInstallStaticVariables.OUIInputMap.get("OLD_BASE_DIR") + File.separator + "oms"
							+ File.separator + "sysman" + File.separator + "agent" + File.separator;
					} else if (EMGCInstallStaticVariables.upgrade_from_1301_to_1302) {
						EMGCLoggingUtil.writeToLog("Its 13.1 to 13.2 agent path");
						agentImageFileDirFromOldhome = (String)EMGCInstallStaticVariables.OUIInputMap.get("OLD_BASE_DIR") + File.separator 
								+ "sysman" + File.separator + "agent" + File.separator;
					}
					
					// Matches only this platform's agent image zips, such as
					// 1.0_AgentCore_<aruid>.zip; the ARU ID is inserted unescaped.
					String agentImageregexpr = "[0-9\\.]+_AgentCore_" + aruid + "\\.zip";

					File[] filesinagentImageFileDirFromOldhome = new File(agentImageFileDirFromOldhome).listFiles();
					EMGCLoggingUtil.writeToLog("FilesinagentImageFileDirFromOldhome length is "+filesinagentImageFileDirFromOldhome.length);
					
					for(int index = 0; index < filesinagentImageFileDirFromOldhome.length; ++index)
					{
						String agentImageFileNameFromOldhome = filesinagentImageFileDirFromOldhome[index].getAbsolutePath();
						// Each matching plain file is copied into OracleHome/sysman/agent under
						// the same name; a failed copy is logged and the loop continues.
						if(filesinagentImageFileDirFromOldhome[index].isDirectory()== false && filesinagentImageFileDirFromOldhome[index].getName().matches(agentImageregexpr) && new File(agentImageFileNameFromOldhome).exists())
						{
							String destination = OracleHome + File.separator + "sysman" + File.separator + "agent" + File.separator + new File(agentImageFileNameFromOldhome).getName().trim();
							EMGCLoggingUtil.writeToLog("Copying "+agentImageFileNameFromOldhome+" to "+ destination) ;
							try{
								OiixFileOps.copyFile(agentImageFileNameFromOldhome, destination, true, true);
								EMGCLoggingUtil.writeToLog("Copying agent imsage from old home to destination is done");
							}catch (Exception ioe){
								EMGCLoggingUtil.writeToLog(ioe.getMessage());
								ioe.printStackTrace();
							}
						}
					}
    	}
        
 
      // create a directory for plugins that are not selected

       File undeployedPluginsFile = new File(OracleHome + File.separator +OneClickConstants.unselectedPluginCopyLocation);
       // The undeployed plug-ins directory is created up front because several later steps copy
       // archives into it; a failed mkdirs is only logged.
       EMGCLoggingUtil.writeToLog("undeployedPluginsFile " + undeployedPluginsFile.getAbsolutePath());
       if(!undeployedPluginsFile.exists()) {
       	boolean bret = undeployedPluginsFile.mkdirs();
       	if(!bret)
       		EMGCLoggingUtil.writeToLog("Not able to create directory " + OracleHome + File.separator
       			+OneClickConstants.unselectedPluginCopyLocation);
       }
       //copying higher revision plugins 
       
       if(EMGCInstallStaticVariables.B_UPGRADE == true && !EMGCInstaller.b_onlyConfig)
    	   {
    	   // Upgrades other than config-only copy each recorded higher-revision plug-in archive
    	   // into the undeployed directory; copy failures are only logged.
    	   EMGCLoggingUtil.writeToLog("Inside upgrade without b_onlyconfig");
       for( int indexcopy = 0 ; indexcopy <  EMGCInstallStaticVariables.higherRevisionPluginsforCopy.size() ; ++indexcopy)
       {
    	   File copyfile = new File(EMGCInstallStaticVariables.higherRevisionPluginsforCopy.get(indexcopy));
    	   EMGCLoggingUtil.writeToLog("copyfile for higher revision plugins "+copyfile.getAbsolutePath()+" to "+
				   OracleHome + File.separator +OneClickConstants.unselectedPluginCopyLocation +
				   File.separator + copyfile.getName());
        	   try
        	   {
        	     OiixFileOps.copyFile(copyfile.getAbsolutePath(), OracleHome + File.separator +OneClickConstants.unselectedPluginCopyLocation +
        			   File.separator + copyfile.getName(), false, true);
        	    }catch (Exception ioe )
        	    {
        	      EMGCLoggingUtil.writeToLog(ioe.getMessage());
        	    } 
           }
       
       // For add-OMS installs (INSTALL_TYPE 3), archives of plug-ins left undeployed on the
       // existing system are copied too. This block sits inside the upgrade branch, so it runs
       // only during upgrades.
       if(EMGCInstallStaticVariables.INSTALL_TYPE == 3 && EMGCInstallStaticVariables.undeployedPluginsForAddOMS.size() > 0 )
       {      	
    	   
    	   EMGCLoggingUtil.writeToLog("Process undeployedPluginsForAddOMS directory plusgins ");
           for( int indexcopy = 0 ; indexcopy < EMGCInstallStaticVariables.undeployedPluginsForAddOMS.size() ; ++indexcopy)
           {
        	File copyfile = new File(EMGCInstallStaticVariables.undeployedPluginsForAddOMS.get(indexcopy).getPluginLocation());
           	
           	try
           	{
				EMGCLoggingUtil.writeToLog("copying file for undqplypluginsforAddOms "+copyfile
					.getAbsolutePath()+" to "+ OracleHome + File.separator +OneClickConstants.unselectedPluginCopyLocation +
					File.separator + copyfile.getName());
           		OiixFileOps.copyFile(copyfile.getAbsolutePath(), OracleHome + File.separator +OneClickConstants.unselectedPluginCopyLocation +
           													File.separator + copyfile.getName(), false, true);
           	}catch (Exception ioe )
           	{
        	      EMGCLoggingUtil.writeToLog(ioe.getMessage());
				  ioe.printStackTrace();
           	}
           
           }
       }
       }
    	   
    	   
    	    
    	   EMGCLoggingUtil.writeToLog("Updating absolute path of plugins either udeployed_plugins or undeployed_services");
           
    	   // OracleHome is reassigned per model, so the original value is saved here and restored
    	   // for each non-service model. Without the restore, a service earlier in the array would
    	   // send later plug-ins to the external OMS home.
    	   String oraclehomebkp = OracleHome;
    	   for(int index=0; index < pluginsmodel.length; index++)
           {
             boolean isOpar = false;
             
             // Services are installed into the external OMS home, plugins into the OMS home.
             String copyLoc ;
             String ftype;
             String undeployedLoc;
             
             // Services go to the external OMS home, use the service copy and undeployed-service
             // locations, and are searched as service farbs; every other type uses the OMS home,
             // the plug-in locations and farb type oms.
             if(pluginsmodel[index].getPluginType().equalsIgnoreCase("PLATFORM_SERVICE"))
               {
            	 copyLoc = OneClickConstants.serviceCopyLocation;
            	 ftype = "service";
 				 OracleHome = (String)EMGCInstallStaticVariables.OUIInputMap.get("EXT_OMS_HOME_LOCATION");
            	 undeployedLoc = OneClickConstants.unselectedServiceCopyLocation;
               }
             else
               {
            	 copyLoc = OneClickConstants.PluginCopyLocation;
            	 ftype = "oms";
            	 OracleHome = oraclehomebkp;
            	 undeployedLoc = OneClickConstants.unselectedPluginCopyLocation;
               }
             EMGCLoggingUtil.writeToLog("\tcopyLoc: " + copyLoc + " ftype: " + ftype + "  oracleHome: " + OracleHome + " undeployedLoc " + undeployedLoc);
             File pluginJar = null;
             if(pluginsmodel[index].getPluginLocation() != null)
             {
               // The stored location may hold the %ORACLE_HOME% placeholder set by
               // getListofPluginsFromBootStrapLocation; it is passed through getInstantiatedValue
               // with ORACLE_HOME bound to the home chosen for this model.
               pluginJar = new File(EMGCInputValidation.getInstantiatedValue(pluginsmodel[index].getPluginLocation(), "ORACLE_HOME", OracleHome));
               isOpar = pluginJar.getName().endsWith("opar");
               EMGCLoggingUtil.writeToLog("isOpar "+isOpar +" on location :" + pluginsmodel[index].getPluginLocation() + 
            		   " pluginsmodel[index].isIsSelected()-" +pluginsmodel[index].isIsSelected());
             }   

             // Selected models with a location are installed here; everything else, including
             // selected models without a location, goes to the migration and archive-copy branch.
             if(pluginsmodel[index].isIsSelected() == true && pluginsmodel[index].getPluginLocation() != null)
             {
               EMGCLoggingUtil.writeToLog("Process opars.......");
               String plugin_opar = pluginJar.getAbsolutePath();
               EMGCLoggingUtil.writeToLog("Found opar " + pluginJar.getAbsolutePath() + "  so extracting to "  + extractDir);	
               // Only opars are extracted; for any other location the search below sees whatever
               // extractDir already holds.
               if(isOpar)
               {
                 extractOpar(pluginJar.getAbsolutePath() , extractDir);
               }
               EMGCLoggingUtil.writeToLog(" ExtractOpar done in Extract Directory : " + extractDir);
               // Extracted content is looked for under <extractDir>/<id>/<version>, and a shipped
               // farb of the matching type is used directly.
               ArrayList<File> pluginsofGivenType = listOfPluginFarbsTobeInstalled(new File(extractDir + File.separator + pluginsmodel[index].getPluginID() + File.separator + pluginsmodel[index].getPluginVersion()), ftype);                                           
               EMGCLoggingUtil.writeToLog(" pluginsofGivenType for oms type : " + pluginsofGivenType);

               // Fallback when no farb is shipped: on fresh installs a Discovery zip is converted
               // first, and its farb is written beside the zip but not installed here. Then the
               // OMS or service zip is converted, and that farb becomes the install target.
               if (pluginsofGivenType.size() <= 0)
               {
                 EMGCLoggingUtil.writeToLog(type+" plugins in farb format not found in opar for plugin " + pluginsmodel[index].getPluginID());
                 if(true != EMGCInstallStaticVariables.B_UPGRADE  )
                 {
                     //only selected plugins come in this method
                     pluginsofGivenType = listOfPluginsTobeInstalled(new File(extractDir + File.separator + pluginsmodel[index].getPluginID() + File.separator + pluginsmodel[index].getPluginVersion()), "Discovery");
                     if (pluginsofGivenType.size() > 0)
                     {
                         EMGCLoggingUtil.writeToLog("Converting pluings zip to Farb for discovery type ");
                         pluginZipToFarbCreation(pluginsmodel[index],"discovery",pluginsofGivenType.get(0).getAbsolutePath());
                     }
                 }

                 EMGCLoggingUtil.writeToLog("Calling listOfPluginsTobeInstalled for OMS type: ");
                 pluginsofGivenType = listOfPluginsTobeInstalled(new File(extractDir + File.separator + pluginsmodel[index].getPluginID() + File.separator + pluginsmodel[index].getPluginVersion()), ftype);
                 if (pluginsofGivenType.size() > 0)
                 {
                   EMGCLoggingUtil.writeToLog("Converting pluings zip to Farb for oms/service type ");
                   pluginJar = pluginZipToFarbCreation(pluginsmodel[index],ftype,pluginsofGivenType.get(0).getAbsolutePath());
                 }

                 // With neither a farb nor a zip there is nothing to install. All files except OMS
                 // zips are copied into <home><PluginCopyLocation>/<id>/<version>, the extraction
                 // directory is cleared, and the loop continues, which also skips the log reset at
                 // the end of the iteration.
                 if (pluginsofGivenType.size() <= 0)
                 {
                   EMGCLoggingUtil.writeToLog(type+" plugins in farb and zip format not found in opar, so plugin install is not needed for plugin " + pluginsmodel[index].getPluginID());
                   copyAllPluginfilesExceptOMS(extractDir + File.separator + pluginsmodel[index].getPluginID() + File.separator + pluginsmodel[index].getPluginVersion()
                                               , extractDir + File.separator + pluginsmodel[index].getPluginID() + File.separator + pluginsmodel[index].getPluginVersion() ,
                                                 OracleHome  + OneClickConstants.PluginCopyLocation + File.separator + pluginsmodel[index].getPluginID() + File.separator + pluginsmodel[index].getPluginVersion());
                   //Cleaning
                   OiixFileOps.cleanupdelete(new File(extractDir));
                   continue;
                 }
               }
               else
               { 
                 // The first matching farb is used; any other farbs in the list are ignored.
                 pluginJar = pluginsofGivenType.get(0);
               }
                
             
               try
               {
            
                 if (EMGCInstaller.isGUI())
                 {
                   String displayName = pluginJar.getParentFile().getParentFile().getName() +File.separator
         			  +pluginJar.getParentFile().getName()+ File.separator + pluginJar.getName(); 
        			                   
        		  EMGCLoggingUtil.writeToLog("displayName "+displayName);
                  EMGCInstallProgressDlg.getInstance().getInstallProgressLabel().setText(ResourceBundleManager.getString("OBSOLETE")+displayName );
                }
                else
                {
                	EMGCLoggingUtil.writeToLog(ResourceBundleManager.getString("OBSOLETE")+pluginJar);
                }
        
                // Only a successful install records the plug-in in plugins_installed.txt. It also
                // deletes the opar when that opar sits directly in the home's undeployed directory
                // for its type.
                if(installAddOn(pluginJar.getAbsolutePath() ,OracleHome , pluginsmodel[index].getPluginID() , "oms" , pluginsmodel[index].getPluginType()))
                {
                  try
                  {
                    EMGCLoggingUtil.writeToLog("Plugin added: "+pluginsmodel[index].getPluginID());
                    if (plugintxtfile != null)
                      plugintxtfile.write(pluginsmodel[index].getPluginID()+"="+pluginsmodel[index].getPluginVersion()+","); 
                    if (new File(plugin_opar).getParentFile().equals(new File(OracleHome + undeployedLoc )))
                    {   
                    	EMGCLoggingUtil.writeToLog("Removing opar file "+plugin_opar +" as the plugin is installed");
                        new File(plugin_opar).delete();
                    }
                  }catch(IOException e){
                  e.printStackTrace();
                  }
                }
                // The directory three levels above the farb is taken as the extracted root. Core
                // plug-ins get only their non-OMS files copied into the home's copy location, with
                // relative paths kept; all other plug-ins get the whole tree copied.
                if (coreOMSPlugins.contains(pluginsmodel[index].getPluginID()))
                {
                  EMGCLoggingUtil.writeToLog(pluginsmodel[index].getPluginID() + " is core plugin. Now copying agent and discovery files from " + 
                                             pluginJar.getParentFile().getParentFile().getParentFile().getAbsolutePath() + " to " + OracleHome  + copyLoc);
                  copyAllPluginfilesExceptOMS( pluginJar.getParentFile().getParentFile().getParentFile().getAbsolutePath()
                                                , pluginJar.getParentFile().getParentFile().getParentFile().getAbsolutePath(),
                                                OracleHome  + copyLoc );
                }
                else
                {
                  EMGCLoggingUtil.writeToLog(pluginsmodel[index].getPluginID() + " is not core plugin. Now copying all  files from " + 
                                             pluginJar.getParentFile().getParentFile().getParentFile().getAbsolutePath() + " to " + OracleHome  + copyLoc);
                  OiixFileOps.copyDir(pluginJar.getParentFile().getParentFile().getParentFile().getAbsoluteFile() , new File( OracleHome  + copyLoc));
                }
               }
               catch(Exception e)
               { 
            	   EMGCLoggingUtil.writeToLogErrAndConsole("Error in installing "+pluginJar+"\n"+e.getMessage());
            	   e.printStackTrace();
               }

              
               // Clearing after each opar keeps the next plug-in's search from finding this one's
               // files.
               if(isOpar) {
                    EMGCLoggingUtil.writeToLog("Cleaning up Opars from extract Dir " + extractDir);
                   OiixFileOps.cleanupdelete(new File(extractDir));
               }
             }
             else
             {           
                 EMGCLoggingUtil.writeToLog("Start migrate plugins " );
                 // Unselected models with a migrate plug-in are carried over from their old
                 // plug-in home: its contents are packed into a farb in PLUGIN_TEMPDIR and
                 // installed into the current home.
                 if(pluginsmodel[index].getMigratePlugin() != null)
                 {
                  String[] pluginLocAndpluginName = directoryForPluginInstallAndPluginName (null, type, pluginsmodel[index].getMigratePlugin().getPluginID() , pluginsmodel[index].getMigratePlugin().getPluginVersion());
                  String PluginHome = pluginInstallLocation + File.separator + pluginLocAndpluginName[0];
                  EMGCLoggingUtil.writeToLog("PluginHome "+PluginHome);
                   if(EMGCInstaller.isSilentInstall()) {
                     EMGCLoggingUtil.writeToLog("Now Migrating " + pluginsmodel[index].getOldPluginHome() + "to " + PluginHome );   
                   } else {
                     EMGCLoggingUtil.writeToLog("Now Migrating " + pluginsmodel[index].getOldPluginHome() + "to " + PluginHome);
                   }
                   if (EMGCInstaller.isGUI())
                   {	     
                     EMGCInstallProgressDlg.getInstance().getInstallProgressLabel().setText(ResourceBundleManager.getString("OBSOLETE")+pluginLocAndpluginName[0]);
                     // In GUI mode the bar gains one step, capped at InstallPercentage, at indices
                     // 2, 4, 6 and so on.
                     if(index != 0)
                     {
                       if(index % 2 == 0)
                       {
                         EMGCInstallProgressDlg.getInstance().getInstallProgressBar()
                                         .setValue(Math.min(EMGCInstallStaticVariables.InstallPercentage
                                                 , EMGCInstallProgressDlg.getInstance().getInstallProgressBar().getValue()+1));
                         EMGCInstallProgressDlg.getInstance().getInstallProgressBar().repaint();
                       }
                     }        

                   
                   }
                   else
                   {
                	   EMGCLoggingUtil.writeToLog(ResourceBundleManager.getString("OBSOLETE")+pluginLocAndpluginName[0]);
                   }
                   EMGCLoggingUtil.writeToLog("Creating the farb for "+pluginsmodel[index].getMigratePlugin().getPluginID()+
                		   " for migrating the plug-in");
                   // Earlier opar cleanups delete extractDir, which is the same path as
                   // PLUGIN_TEMPDIR, so the directory is recreated before the farb is staged
                   // there.
                   if(!new File(EMGCInstallStaticVariables.PLUGIN_TEMPDIR).exists())
                	   new File(EMGCInstallStaticVariables.PLUGIN_TEMPDIR).mkdirs();
                   File newFarb = migratePluginHomeToFarbCreation(pluginsmodel[index].getMigratePlugin(), pluginsmodel[index].getOldPluginHome(), EMGCInstallStaticVariables.PLUGIN_TEMPDIR);

                   EMGCLoggingUtil.writeToLog("Migrating "+newFarb.getAbsolutePath() +" to " + OracleHome );
                   try
                   {
                     if(installAddOn(newFarb.getAbsolutePath() ,OracleHome , pluginsmodel[index].getPluginID() , "oms" , pluginsmodel[index].getPluginType() ))
                     {
                    	// For the oracle.sysman.vt plug-in during an add-OMS upgrade, a successful
                    	// migration is not written to plugins_installed.txt; the continue also
                    	// skips the archive copy and the log reset below.
                    	if(EMGCInstallStaticVariables.B_UPGRADE == true && EMGCInstallStaticVariables.INSTALL_TYPE == 3 && (pluginsmodel[index].getMigratePlugin().getPluginID()).equals("oracle.sysman.vt"))
                    	{
                    	   EMGCLoggingUtil.writeToLog ("Skipping from writing to the file: "+ pluginsmodel[index].getMigratePlugin().getPluginID());
                    	   continue;
                    	}
                    	 else
                    	 {
                       EMGCLoggingUtil.writeToLog ("installAddOn done successfully: "+ pluginsmodel[index].getPluginID());
                       // Migrated entries record the migrate plug-in's ID and version, not the
                       // model's own.
                       if (plugintxtfile != null)
                         plugintxtfile.write(pluginsmodel[index].getMigratePlugin().getPluginID()+"="+pluginsmodel[index].getMigratePlugin().getPluginVersion()+","); 
                    	}
                     }
                   
                   }catch(IOException ioe)
                   {
                     ioe.printStackTrace();
                   }
                 
                 }
                 //copy the pluginfile to  unselectedPluginCopyLocation
                 if(pluginJar != null ) 
                 {
                  // pluginJar is set only when the model had a location, so models without one
                  // skip this copy; config-only runs skip it as well.
                  if(!EMGCInstaller.b_onlyConfig)
                  {
                   try
                   {
                     // An archive already in the undeployed plug-ins directory is not copied onto
                     // itself; the check compares absolute paths.
                     if(!pluginJar.getAbsolutePath().equals(
                                                            new File(OracleHome + File.separator +
                                                                                OneClickConstants.unselectedPluginCopyLocation + File.separator +
                                                                                pluginJar.getName()).getAbsolutePath())) 
                     {
                       EMGCLoggingUtil.writeToLog("copying oper as it is from " + pluginJar.getAbsolutePath() +"to="+
                                                  OracleHome + File.separator +OneClickConstants.unselectedPluginCopyLocation +
                                                  File.separator + pluginJar.getName());
                       OiixFileOps.copyFile(pluginJar.getAbsolutePath(), OracleHome + File.separator +OneClickConstants.unselectedPluginCopyLocation +
                                            File.separator + pluginJar.getName(), false, true);
                     }else
                     {
                       EMGCLoggingUtil.writeToLog("Not copying plugin as its at correct location " + pluginJar.getAbsolutePath());
                     }
                   }catch (Exception ioe )
                   {
                     EMGCLoggingUtil.writeToLog(ioe.getMessage());
                   }
                  }
                 }
                }
             
             // Each model's log is closed and a new timestamped log location is set, so the next
             // model logs separately.
             OiiolTextLogger.closeLog();	
             System.setProperty("oracle.installer.timestamp", OiixUtilityOps.getTimeStamp());
             EMGCOUIInstaller.setLogsLocation (EMGCOUIInstaller.getLogsLocation() ,System.getProperty("oracle.installer.timestamp"));
           }
            if (plugintxtfile != null )
            {
              try
              {
            	  plugintxtfile.close();            	  
              }
              catch(IOException e)
              {
                e.printStackTrace();
              }
             }
            // When a plug-in location was supplied, the shared extraction directory is removed
            // once all models are done.
            if (EMGCInstaller.getPluginLocation() !=null)
              {
                File file = new File(extractDir);
                if(file.exists())
                	OiixFileOps.cleanupdelete(file);
                  
              }
       
            System.setProperty("oracle.sysman.ccrinstall", "true" ); 
  } 

  
  /**
   * Extracts every opar directly inside pluginLocation into one shared directory, creating it if
   * missing; subdirectories are not searched. Precondition: pluginLocation must list successfully,
   * because its listing is used without a null check.
   */
  public static void extractOparsFrompluginLocation(String pluginLocation , String extractDir)
  {
    EMGCLoggingUtil.writeToLog( "extractOparsFrompluginLocation   pluginLocation " + pluginLocation + " extractDir:: " + extractDir);
    File extractDirFile = new File(extractDir);
    if(!extractDirFile.exists())
      extractDirFile.mkdirs();
    File[] filesindir = new File(pluginLocation).listFiles();
    for(int index= 0 ; index < filesindir.length; index++)
    {
      if(filesindir[index].isDirectory() == false && filesindir[index].getName().endsWith("opar") )
        extractOpar(filesindir[index].getAbsolutePath() , extractDir);
    }
  }
  
  /**
   * Delegates to the unzip helper's command-line entry point with -opar, -out_dir and -action
   * extract, after creating the output directory when it is missing; nothing is returned, so
   * callers learn of problems only through what Main.main itself reports.
   */
  public static void extractOpar(String oparfile , String extractdir)
  {
    EMGCLoggingUtil.writeToLog("extractOpar   oparfile " + oparfile + " extractDir:: "  + extractdir);
    File extractDirFile = new File(extractdir );
    if(!extractDirFile.exists())
      extractDirFile.mkdirs();
    

    String[] args = {"-opar", 
      oparfile, 
      "-out_dir", 
      extractdir, 
      "-action", "extract" };
    
    EMGCLoggingUtil.writeToLog("Extracting "+oparfile+" to "+extractdir);
    Main.main(args);
  }
  
  /**
   * Installs one farb unless the inventory already lists it, and returns whether the plug-in is
   * present afterwards. A false installFarb result always shows a popup and is logged as an error
   * unless b_ignoreOUIAPIExceptions is set. A thrown exception shows a popup and logs only when
   * that flag is unset. Both failure paths return false.
   */
  public static boolean installAddOn(String farbLocation, String OracleHome, String PluginID, String type,
                                     String pluginType)
  {
    EMGCLoggingUtil.writeToLog("installAddOn : Parameters passed to installAddon API are " + farbLocation
                               + " OracleHome:- " + OracleHome + " " + PluginID + " " + type);
    // Inventory feature-set name: for ID a.b and type oms this is a.b.oms.plugin, or
    // a.b.oms.service for a PLATFORM_SERVICE.
    String PluginIdin_inventory = pluginType.equalsIgnoreCase("PLATFORM_SERVICE")
        ? PluginID + "." + type + ".service" : PluginID + "." + type + ".plugin";
    // The reference to the shared OUI input map is saved and restored in the finally block, so a
    // replacement of that map during installation is undone for callers.
    HashMap hashmapbackup = EMGCInstallStaticVariables.OUIInputMap;
    try
    {
      // Nothing to do when the plugin/service is already in the inventory
      try
      {
        // Only feature sets of category EM Plug-in and this type are listed. A name match returns
        // true at once, skipping installation, the session counter and the progress bar. The check
        // uses OracleHome as passed, before the service branch below replaces it.
        Collection<FeatureSet> featurestsinstalled = InventoryFactory.getOracleHomeInventory(new File(OracleHome))
            .getInstalledFeatureSets("EM Plug-in", type);
        EMGCLoggingUtil.writeToLog("installAddOn: Check for  plugins/services installed:" + featurestsinstalled);
        Iterator<FeatureSet> iterator = featurestsinstalled.iterator();
        while (iterator.hasNext())
        {
          FeatureSet featureset = iterator.next();
          if (featureset.getName().equals(PluginIdin_inventory))
          {
            EMGCLoggingUtil.writeToLogAndConsole(ResourceBundleManager.getString("cs_PluginHomeExistsinInventory",
                                                 new String[]{PluginIdin_inventory}));
            return true;
          }
        }
      }
      catch(NullPointerException e)
      {
        // A NullPointerException from the inventory lookup is printed, and installation goes ahead
        // as if nothing were installed.
        e.printStackTrace();
      }
      // This pairs with the decrement in pluginInstall for plug-ins-only runs, so each install
      // lowers the session index once.
      if (!EMGCInstaller.b_onlyPluginsInstall)
        EMGCOUIInstaller.CurrentSessionIndex--;
      // Services and plug-ins get parallel directory maps: a named one keyed by their common
      // symbol, and a *_common one with the pattern .* and a true flag.
      GDRConfig gdrConfig = new GDRConfig();
      if (pluginType.equalsIgnoreCase("PLATFORM_SERVICE"))
      {
        gdrConfig.addDirectoryMap("services", "em.service.common.symbol");
        gdrConfig.addDirectoryMap("services_common", ".*", true);
        // Services always install into the external OMS home, whichever home the caller passed.
        OracleHome = (String)EMGCInstallStaticVariables.OUIInputMap.get("EXT_OMS_HOME_LOCATION");
      }
      else
      {
        gdrConfig.addDirectoryMap("plugins", "em.plugin.common.symbol");
        gdrConfig.addDirectoryMap("plugins_common", ".*", true);
      }
      boolean installed = FarbInstaller.installFarb(farbLocation, OracleHome, gdrConfig);
      if (!installed)
      {
        EMGCPopupUtil.showError(null,
                                ResourceBundleManager.getString("cs_pluginInstallError", new String[]{farbLocation}));
        if (!EMGCInstaller.b_ignoreOUIAPIExceptions)
        {
          EMGCLoggingUtil.error(ResourceBundleManager.getString("cs_pluginInstallError", new String[]{farbLocation}));
        }
      }
      // The post-increment compares the count before adding one, so with a step of 3 the calls
      // numbered 3, 6, 9 advance the bar, which is capped at InstallPercentage. In non-GUI mode &&
      // skips the increment, so the count does not move.
      if (EMGCInstaller.isGUI() && pluginCountForProgressBar++ % incrementProgresBarAfterPlugins == 0)
      {
        EMGCInstallProgressDlg.getInstance().getInstallProgressBar()
                        .setValue(Math.min(EMGCInstallStaticVariables.InstallPercentage
                                , EMGCInstallProgressDlg.getInstance().getInstallProgressBar().getValue()+1));
        EMGCInstallProgressDlg.getInstance().getInstallProgressBar().repaint();
      }
      // The result of installFarb is returned, and the catch block below returns false, so
      // callers see a failed install through this value.
      return installed;
    }
    catch(Exception e)
    {
      e.printStackTrace();
      if (!EMGCInstaller.b_ignoreOUIAPIExceptions)
      {
        EMGCPopupUtil.showError(null, e.getMessage());
        EMGCLoggingUtil.error(e.getMessage());
      }
      return false;
    }
    finally
    {
      EMGCInstallStaticVariables.OUIInputMap = hashmapbackup;
    }
  }

  /**
   * Returns {id, version} read from an opar, using the same released-list choice as the other
   * readers, or null on any failure.
   */
  public static String[] getPluginIDVersionFromOparFile(String oparfile)
  {
    String[] PluginIDVersion = null;
    String released_plugin_lst_loc = null;
    if ((EMGCInstaller.b_onlyConfig == true)
          || (EMGCInstaller.b_onlyPluginsInstallFromHome == true))
    {
      released_plugin_lst_loc = EMGCInstallStaticVariables.OMS_ORACLE_HOME + OneClickConstants.releasePluginLstLocation;
    }
    else
      released_plugin_lst_loc = EMGCInstallStaticVariables.s_scratchPath  + File.separator + "released_plugins";
    try
    {
      PluginIDVersion = new String[2];
      PluginInfo plugininfo = UnzipHelper.getPluginInfo(new File(oparfile), new File (EMGCInstallStaticVariables.s_scratchPath), false, new File(released_plugin_lst_loc));
      PluginIDVersion[0] = plugininfo.getPluginId();
      PluginIDVersion[1] = plugininfo.getPluginVersion();
    }
    catch(Exception e)
    {
      e.printStackTrace();
      PluginIDVersion = null;
    }
    EMGCLoggingUtil.writeToLog("oparfile" + oparfile + " PluginIDVersion " + PluginIDVersion);
    return PluginIDVersion;
  }

  /**
   * Builds a selection model from an opar or descriptor path, filling ID, version, type, name,
   * description, location, dependencies, first revision and the deprecation flag; any other path
   * gives an empty model. The name falls back to the ID when blank. An exception part way through
   * keeps the fields set so far and is only printed, so callers can get a model with a null ID.
   */
  public static EMGCPluginModel getPluginModelFromPlugin(String pluginFile)
  {
    EMGCPluginModel pluginModel = new EMGCPluginModel();
    try
    {
      // The opar test uses the raw string while the xml test trims it first, and any name ending
      // in xml is accepted as a descriptor.
      if (pluginFile.endsWith("opar") || pluginFile.trim().endsWith("xml"))
      {
        String released_plugin_lst_loc;
        if ((EMGCInstaller.b_onlyConfig == true)
              || (EMGCInstaller.b_onlyPluginsInstallFromHome == true))
        {
          released_plugin_lst_loc = EMGCInstallStaticVariables.OMS_ORACLE_HOME + OneClickConstants.releasePluginLstLocation;
        }
        else
          released_plugin_lst_loc = EMGCInstallStaticVariables.s_scratchPath  + File.separator + "released_plugins";

        // This is the two-argument getPluginInfo, without the scratch path the other readers pass.
        PluginInfo plugininfo = UnzipHelper.getPluginInfo(new File(pluginFile), new File(released_plugin_lst_loc));
        pluginModel.setPluginID(plugininfo.getPluginId());
        pluginModel.setPluginVersion(plugininfo.getPluginVersion());
        pluginModel.setPlugininfo(plugininfo);
        pluginModel.setPluginType(plugininfo.getPluginType());
        String pluginname = plugininfo.getPluginName();
        if (pluginname != null && !pluginname.trim().equalsIgnoreCase(""))
          pluginModel.setPluginName(plugininfo.getPluginName());
        else
          pluginModel.setPluginName(plugininfo.getPluginId());
        pluginModel.setPluginDescription(plugininfo.getPluginDescription());
        // The stored location is the path passed in; the bootstrap caller overwrites it afterwards
        // with a placeholder-based opar path.
        pluginModel.setPluginLocation(pluginFile);
        pluginModel.setCompileTimeReqPlugins(plugininfo.getRequiredDependentPlugins());
        pluginModel.setRunTimeReqPlugins(plugininfo.getOptionalDependentPlugins());
        // Only the first element of the revision array is kept; compareAndGetpluginForInstall
        // compares this value when the versions are equal.
        pluginModel.setRevision(plugininfo.getPluginRevision()[0]);
        pluginModel.setDeprecated(isDeprecatedPlugin(plugininfo));
      }
      EMGCLoggingUtil.writeToLog("pluginModel::" + pluginModel);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    return pluginModel;
  }

  /**
   * Linear search of pluginsSelectionsModel by exact ID; returns null when the ID is absent, and
   * id must not be null because equals is called on it.
   */
  public static PluginInfo getPluginInfoForGivenID(String id)
  {
    for (int index = 0; index < EMGCInstallStaticVariables.pluginsSelectionsModel.length; index++)
    {
      if (id.equals(EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID()))
        return EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPlugininfo();
    }
    return null;
  }
  
  /**
   * Scans a zip and extracts the first entry whose name contains fileToBeExtracted as a substring,
   * writing it under the scratch path with its full entry name, then stops. The released_plugins
   * directory under scratch is created first with mkdir, which does not create missing parents.
   * Read and file errors are printed and swallowed.
   */
  public static void getFileFromZipFile(String zipFileName, String fileToBeExtracted)
 {
   EMGCLoggingUtil.writeToLog( "zipFileName" + zipFileName + " PluginIDVersion " + fileToBeExtracted);
   byte[] buf = new byte[1024];
   ZipInputStream zipinputstream = null;
   ZipEntry zipentry;

   String destinationname = EMGCInstallStaticVariables.s_scratchPath + File.separator +"released_plugins";
   File dirname =  new File(destinationname);
   if(!dirname.exists())
     dirname.mkdir();
 
   try 
   {
     zipinputstream = new ZipInputStream(new FileInputStream(zipFileName));
     zipentry = zipinputstream.getNextEntry();
     while (zipentry != null) 
       {
         String entryName = zipentry.getName();
         // Reject entries that would resolve outside the scratch directory
         File extractedLoc = new File ( EMGCInstallStaticVariables.s_scratchPath);
         File extractedFile = new File (EMGCInstallStaticVariables.s_scratchPath + File.separator + entryName);        
         // The RuntimeException thrown for an entry outside the scratch directory is not caught by
         // the IOException handlers, so it reaches the caller after the finally block closes the
         // stream.
         if(!extractedFile.getCanonicalPath().startsWith(extractedLoc.getCanonicalPath())) {
        	 throw new RuntimeException(extractedFile.getAbsolutePath() + " is outside of targetDirectory: " 
        			 + extractedLoc.getAbsolutePath()); 
         }else if(entryName.contains(fileToBeExtracted)) {
          try (FileOutputStream fileoutputstream = new FileOutputStream(EMGCInstallStaticVariables.s_scratchPath + File.separator + entryName))
          {
           int n;
           // Copies in 1024-byte chunks until read returns -1 at the end of the entry;
           // try-with-resources closes the output file even on error.
           while ((n = zipinputstream.read(buf, 0, 1024)) > -1)
           {
             fileoutputstream.write(buf, 0, n);
           }
          }
           zipinputstream.closeEntry();  
           // Only one entry is extracted per call.
           break;  
         }
       zipentry = zipinputstream.getNextEntry();
      }
   } catch (FileNotFoundException e) {
     e.printStackTrace();
   } catch (IOException e) {
     e.printStackTrace();
   } finally {
     if (zipinputstream != null) {
       try {
         zipinputstream.close();
       } catch (IOException e) {
         e.printStackTrace();
       }
     }
   }
 }
    
  /**
   * Packs an old plug-in home into a farb: it describes a feature set named <id>.oms.plugin at the
   * plug-in version, depending on the OMS feature set at PRODUCT_VERSION and staged into farbDir.
   * Example: ID a.b and version 1.0 give a.b.oms.plugin-1.0.farb with content under
   * a.b.oms.plugin_1.0. A staging or build failure shows a popup and returns null; otherwise the
   * expected path is returned without an existence check.
   */
  public static File createFarb(EMGCPluginModel plugin, String oldPluginHome , String farbDir) 
  {
   EMGCLoggingUtil.writeToLog("createFarb for "+ plugin.getPluginName() + "  farbDi:r"+
		   						farbDir + " oldPluginHome: " + oldPluginHome );
   String pluginId = plugin.getPluginID();
   String pluginVersion = plugin.getPluginVersion();
   String pluginType = "oms";
   String compName = pluginId +"."+pluginType+ ".plugin";
   String fileName = compName +"-"+pluginVersion +".farb";
   String destDir = compName + "_"+ pluginVersion;

   // Only top-level entries with these names are left out; deeper files with the same names are
   // kept, since only direct children are tested.
   List<String> ignoreList = Arrays.asList("install" , "inventory" , "cfgtoollogs" , "oraInst.loc"); 
   
   File oldPluginDir = new File(oldPluginHome);

   // create the featureset bean
   FeatureSetBean featureSetBean = new FeatureSetBean(compName, pluginVersion);
   featureSetBean.setDisplayName(plugin.getPluginName());

   featureSetBean.setStageLocation( new File(farbDir).getPath() );
   featureSetBean.addDependency(EMGCInstallStaticVariables.omsFeaturesetName, EMGCInstallStaticVariables.oneclickProps.getProperty("PRODUCT_VERSION"));
   featureSetBean.addCompatibility(compName, pluginVersion);

   ComponentBean componentBean = new ComponentBean(compName, pluginVersion);
   componentBean.setSymbol("em.plugin.common.symbol");
   
   // Directories are added whole and files one by one, each under destDir with its own name;
   // listFiles must succeed on oldPluginHome.
   for(File file : oldPluginDir.listFiles())
   {
	   if(!ignoreList.contains(file.getName()))
       {
     	  if(file.isDirectory())
     	  {
     		componentBean.addDirectory( file.getAbsolutePath(), destDir + File.separator + file.getName());
     	  }
     	  else
     	  {
     		componentBean.addFile( file.getAbsolutePath(), destDir + File.separator + file.getName());
     	  }
     	 }
   }
   // Permission 755 applies to every path matching .*.
   componentBean.addPermission("755", ".*");
   featureSetBean.addComponent(componentBean);

   try 
   {
     FarbCreator.createFarb(featureSetBean);
   } 
   catch(StagerException e) 
   {
     e.printStackTrace();
     EMGCPopupUtil.showError(null , ResourceBundleManager
			 .getString("cs_createFarbError",new String[]{pluginId}) + e.getMessage());
     return null;
     
   } 
   catch (BuilderException e) 
   {

     e.printStackTrace();
     EMGCPopupUtil.showError(null , ResourceBundleManager
			 .getString("cs_createFarbError",new String[]{pluginId}) + e.getMessage());
     return null;
     
   }
  
   return(new File(farbDir +File.separator +fileName));
   
  }
  /**
   * Migration always builds an oms-type farb and uses the old plug-in home itself as the stage
   * directory (isZip false).
   */
  public static File migratePluginHomeToFarbCreation(EMGCPluginModel pluginmodel , String pluginHomeForMigrate, String farbDir)
  {
    String pluginType = "oms";
	   return createNGOUIPluginFarb( pluginmodel ,  pluginType, pluginHomeForMigrate, farbDir  , false);
  }
  
  /**
   * Converts a plug-in zip into a farb staged in a convert directory beside the zip, then moves
   * the farb next to the zip, replacing any existing file of that name, and deletes the stage
   * directory. Example: /x/p.zip is staged in /x/convert and the farb ends up in /x. If the move
   * or cleanup throws, the error is shown unless b_ignoreOUIAPIExceptions is set, and the target
   * path is still returned.
   */
  public static File pluginZipToFarbCreation(EMGCPluginModel pluginmodel , String pluginType, String pluginTobeConverted)
  {
	  EMGCLoggingUtil.writeToLog("pluginZipToFarbCreation- PuginType"+pluginType+ " pluginTobeConverted "+
			  										pluginTobeConverted);
	  String stageDir = new File(pluginTobeConverted).getParent() + File.separator +"convert";
	  File tempfarb = createNGOUIPluginFarb( pluginmodel ,  pluginType, pluginTobeConverted, stageDir, true);
	  File farb = null;
	  try
	  {
		  farb = new File(new File(pluginTobeConverted).getParent() + File.separator +tempfarb.getName());
		  Files.move(tempfarb.toPath(), farb.toPath(), StandardCopyOption.REPLACE_EXISTING);
		  OiixFileOps.cleanupdelete(new File(stageDir));
	  }
	  catch(IOException e)
	  {
	    if(!EMGCInstaller.b_ignoreOUIAPIExceptions)
	    {
	      EMGCPopupUtil.showError(null, e.getMessage());
	      EMGCLoggingUtil.error("In pluginZipToFarbCreation(): " + e.getMessage());
	      e.printStackTrace();
	    }
	  }
	  return (farb);
  }
  
  /**
   * Drives ZipToFarbConvertor to write <id>.<type>.plugin-<version>.farb into stageDir, with the
   * type lower-cased in the file name but passed unchanged to the convertor. With isZip the zip is
   * the source and stageDir the work area. Without it, pluginTobeConverted is itself the stage
   * directory while the farb still lands in stageDir. The expected path is returned even when
   * conversion throws.
   */
  public static File createNGOUIPluginFarb(EMGCPluginModel pluginmodel ,  String pluginType, String pluginTobeConverted ,
		  																String stageDir, boolean isZip)
  {
    EMGCLoggingUtil.writeToLogAndConsole("createNGOUIPluginFarb: paramters passed are pluginmodel="+pluginmodel
                      +"\n plugintype="+pluginType+" pluginTobeConverted="+pluginTobeConverted
                      +" stageDir="+stageDir+" iszip="+isZip);
    String fileName = pluginmodel.getPluginID() +"."+pluginType.toLowerCase()+ ".plugin-"+pluginmodel.getPluginVersion() +".farb";
    String farbfile = stageDir + File.separator +fileName;
    ZipToFarbConvertor.ZipToFarbParam param = new ZipToFarbConvertor.ZipToFarbParam().pluginId(pluginmodel.getPluginID())
    										.pluginVersion(pluginmodel.getPluginVersion())
    										.pluginType(pluginType)
    										.displayName(pluginmodel.getPluginName())
    										.platformVersion(EMGCInstallStaticVariables.oneclickProps
    																.getProperty("PRODUCT_VERSION"))
    										.destinationFile(farbfile)
    										.unzipPlugin(isZip);
    if(isZip) {
    	param.sourceZipFile(pluginTobeConverted)
		 	 .stageDir(stageDir);
    } else {
    	param.stageDir(pluginTobeConverted);
    }
    
    try
    {
    	ZipToFarbConvertor convertor =  new ZipToFarbConvertor();
    	convertor.createFarb(param);
    }
    catch(Exception e)
    {
      if(!EMGCInstaller.b_ignoreOUIAPIExceptions)
      {
        e.printStackTrace();
        EMGCPopupUtil.showError(null , ResourceBundleManager
    							 .getString("cs_createFarbError",new String[]{pluginmodel.getPluginID()}) + e.getMessage());
        EMGCLoggingUtil.error(
          ResourceBundleManager.getString("cs_createFarbError",new String[]{pluginmodel.getPluginID()}) + e.getMessage());
      }
    }
    return(new File(farbfile));
  }
  
  //opar: util methods
  public static int countOfServiceOparInDataModel() {
	  
	  // Counts the models in the shared selection model whose type is PLATFORM_SERVICE, ignoring
	  // case.
	  int count = 0;
	  for(EMGCPluginModel model:EMGCInstallStaticVariables.pluginsSelectionsModel) {
		  if(model.getPluginType().equalsIgnoreCase("PLATFORM_SERVICE"))
			  count ++;
	  }
	  return count;	  
  }
  
  /**
   * Appends the ID of each PLATFORM_SERVICE model to serviceOparList without clearing it first, so
   * repeated calls add the IDs again if that collection keeps duplicates.
   */
  public static void prepareServiceOparListFromDataModel() {
	  for(EMGCPluginModel model:EMGCInstallStaticVariables.pluginsSelectionsModel) {
		  if(model.getPluginType().equalsIgnoreCase("PLATFORM_SERVICE"))
			  EMGCInstallStaticVariables.serviceOparList.add(model.getPluginID());
	  }
	  
  }
}
