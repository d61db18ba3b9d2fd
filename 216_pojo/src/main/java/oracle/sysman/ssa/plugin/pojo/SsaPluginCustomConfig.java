/*
 * Plugin deployment hooks for the platform. Before deployment they load the OPatch SDK jars from
 * the Oracle home into the system class loader. When the home reports one specific release
 * version, deployment is refused unless the installed active patches cover a required bug ID.
 * While the check runs, os.name is changed to Linux if it reads Unix, and a finally block restores
 * it. The post-deploy, pre-undeploy and abort hooks only log, and those that return a value report
 * success.
 */
package oracle.sysman.ssa.plugin.pojo;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import oracle.opatch.opatchsdk.OPatchBug;
import oracle.opatch.opatchsdk.OPatchContext;
import oracle.opatch.opatchsdk.OPatchPatch;
import oracle.sysman.emInternalSDK.core.extensibility.pluginca.PluginConfigContext;
import oracle.sysman.emInternalSDK.core.extensibility.pluginca.PluginCustomConfig;
import oracle.sysman.emInternalSDK.core.extensibility.pluginca.PluginCustomConfigException;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.extensibility.plugin.EMPlugin;
import oracle.sysman.emSDK.util.logging.Logger;

public class SsaPluginCustomConfig extends PluginCustomConfig 
{
   public SsaPluginCustomConfig() 
   {
   }

   @Override
   public void doPreDeployConfig(PluginConfigContext context, EMPlugin plugin) 
       throws PluginCustomConfigException 
   {
      // Saved so the finally block can put the system property back whatever the outcome.
      String osNameProp = System.getProperty("os.name");
      if ("Unix".equalsIgnoreCase(osNameProp)) 
      {
         // Temporarily report os.name as Linux while the OPatch SDK is used
         System.setProperty("os.name", "Linux");
      }
    
      try 
      {
         Logger logger = context.getLog();
         String oracleHome = context.getOracleHome().getAbsolutePath();
         logger.fine("In pre deploy config. Plugin: " + plugin);
         logger.fine("Oracle home received: " + oracleHome);
         
         // Runs before the OPatch SDK types are first used in this method, and for every release
         // version, not only the one that is checked.
         addJarsToClasspath(context.getOracleHome(), logger);
         
         String emPlatformVersion = ConfigManager.getReleaseVersion(new File(oracleHome));
         // Only a home reporting exactly this version, compared case-insensitively, gets the patch
         // check; any other version skips it and pre-deploy succeeds.
         String EM_PLATFORM_VERSION_BEFORE_MLR = "12.1.0.1.0";
         // Check OMS version
         if (EM_PLATFORM_VERSION_BEFORE_MLR.equalsIgnoreCase(emPlatformVersion)) 
         {
            // Check installed patches        
            OPatchContext oPatchContext = OPatchContext.getInstance(
                                               oracleHome, oracleHome + "/oraInst.loc");                                                 
            OPatchPatch[] installedPatchesArr = 
                    oPatchContext.getInstalledActivePatches();
            // Sized by the patch count only as a starting capacity; one patch can contribute
            // several bug IDs and the list grows as needed.
            List<String> bugsPatched = 
                    new ArrayList<String>(installedPatchesArr.length);      
            // Flattens the bugs of all installed active patches into one list of IDs.
            for (OPatchPatch patch : installedPatchesArr) {
               for (OPatchBug bug : patch.getBugs()) {
                  bugsPatched.add(bug.getBugID());    
               }      
            }

            logger.fine("Bugs patched, obtained using opatch: " + bugsPatched);
           
            // Check if patch for bug# 13242773 is applied 
            List<String> reqdPatches = new ArrayList<String>() {{ add("13242773"); }};
            // Leaves only the required IDs that no installed patch covers: if the required ID
            // appears among the patched bugs the list becomes empty and the check passes,
            // otherwise the ID stays and is named in the exception.
            reqdPatches.removeAll(bugsPatched);
            
            if (!reqdPatches.isEmpty()) 
            {
               throw new PluginCustomConfigException(
                       "Patches for the following bugs need to be applied before " +
                       "attempting plugin deployment: " + reqdPatches);
            }
                     
            logger.fine("Check successful");
         }
      }
      catch (PluginCustomConfigException pe) 
      {
         // propagate as is
         throw pe;  
      }
      catch (Exception e) 
      {
         // Any other failure, including reflection and OPatch errors, is wrapped so callers see
         // only PluginCustomConfigException.
         throw new PluginCustomConfigException(e.getMessage(), e);
      }
      finally 
      {
         // Restore original os.name
         System.setProperty("os.name", osNameProp);
      }
   }
  
   /**
    * Each of the three jars is looked for under OPatch/jlib in the given Oracle home and added in
    * array order; the first failure stops the loop.
    */
   private void addJarsToClasspath(File oh, Logger log)  
       throws PluginCustomConfigException 
   {
      String[] jars = {"opatchsdk.jar", "oracle.opatch.classpath.jar", "opatch.jar"};
      for (String jar: jars) 
      {
          addFileToSystemClassLoader(new File(oh, "OPatch/jlib/" + jar), log);    
      }
   }
  
   private void addFileToSystemClassLoader(File jar, Logger log)
      throws PluginCustomConfigException 
   {
      // Signature of URLClassLoader.addURL, which is looked up by reflection.
      Class[] parameters = new Class[] {URL.class};
      // This cast sits outside the try block, so if the system loader is not a URLClassLoader the
      // ClassCastException escapes unwrapped and is wrapped later by the catch in
      // doPreDeployConfig.
      URLClassLoader sysloader = 
            (URLClassLoader) ClassLoader.getSystemClassLoader();
      Class sysclass = URLClassLoader.class;

      try {
         URL u = jar.toURI().toURL();
         log.fine("Adding " + u + " to system classloader");

         // Make the addURL method accessible
         Method method = sysclass.getDeclaredMethod("addURL", parameters);
         method.setAccessible(true);
         // Adds the jar URL to the system class loader's search path; the file's existence is not
         // checked first.
         method.invoke(sysloader, u);
      } 
      catch (Exception e) 
      {
          throw new PluginCustomConfigException(e.getMessage(), e);
      }
   }

   /**
    * Only logs and reports success.
    */
   @Override
   public boolean doPostDeployConfig(PluginConfigContext context, EMPlugin plugin) 
   {
      context.getLog().fine("In post deploy config. Plugin: " + plugin);
      return true;
   }

   /**
    * Only logs; it never throws despite the declared exception.
    */
   @Override
   public void doPreUndeployConfig(PluginConfigContext context, EMPlugin plugin)
       throws PluginCustomConfigException 
   {
      context.getLog().fine("In pre undeploy config. Plugin: " + plugin);
   }

   /**
    * Only logs and reports success for both deploy and undeploy aborts.
    */
   @Override
   public boolean doAbortConfig(PluginConfigContext context, EMPlugin plugin,
                               boolean isUndeploy) 
   {
      context.getLog().fine("In abort config. Plugin: " + plugin);
      return true;
   }
}
