package oracle.sysman.script.engine;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.logging.Level;

import oracle.sysman.emCLI.EMCLIExtensionManager;
import oracle.sysman.emSDK.emCLI.CLIController;
import oracle.sysman.emSDK.emCLI.Logging;

import org.python.util.InteractiveConsole;

/**
 * Initializes the Jython environment for executing EMCLI verbs
 */
public class EMJythonInterpreterUtil
{
    /**
     * Read once at class load; changing the emcli.dir property later has no effect here.
     */
    protected static String emcliDir = System.getProperty("emcli.dir");

    /**
     * Initialize the Jython environment.
     * @param interpreter Interpreter instance
     */
    protected static void initEMJythonInterpreter(InteractiveConsole interpreter)
    {
        // configure runs again on purpose, revalidating the directory and resetting the python
        // system properties before each new interpreter is set up.
        configure();
        // Order matters: sys.path must hold the module locations before registerCoreVerbs imports
        // emcli and emcli.util.
        loadCoreJythonModules(interpreter);
        loadExtensionJythonModules(interpreter);
        registerCoreVerbs(interpreter);
    }

    /**
     * Adds the locations of the core emcli Jython modules to sys.path.
     * @param interpreter Interpreter instance.
     */
    private static void loadCoreJythonModules(InteractiveConsole interpreter)
    {
        // Later exec calls append to sys.path, so sys must be imported first in this interpreter.
        interpreter.exec("import sys");
        File emcliInstallLoc = new File(emcliDir);
        // Backslashes become forward slashes so a Windows path can be placed inside a Python
        // string literal without escaping; a path with a quote would still break the literal.
        String emcliDirloc=emcliInstallLoc.getAbsolutePath().replace(File.separatorChar, '/');
        // A jar path followed by a folder inside it lets Jython import modules packed in that jar.
        interpreter.exec("sys.path.append('" + emcliDirloc + "/jython-modules.jar/Lib')");
        interpreter.exec("sys.path.append('" + emcliDirloc + "/emsh.jar/jython_lib')");
        interpreter.exec("sys.path.append('" + emcliDirloc + "/emCLI.jar')");
    }

    /**
     * Load the extension modules
     * @param interpreter Interpreter instance.
     */
    private static void loadExtensionJythonModules(InteractiveConsole interpreter)
    {

        File emcliInstallLoc = new File(emcliDir);
        String emcliDirloc = emcliInstallLoc.getAbsolutePath().replace(File.separatorChar, '/');
        // Add the extension directory to sys.path.
        interpreter.exec("sys.path.append('" + emcliDirloc + "/emcliext')");
    }

    /**
     * This method adds all the available CLI verbs as methods to the emcli Jython
     * module.
     * @param interpreter Interpreter instance.
     */
    protected static void registerCoreVerbs(InteractiveConsole interpreter)
    {

        // load the jython wrapper for CLI controller
        interpreter.exec("import emcli as emcli");
        interpreter.exec("from emcli.util import add_emcliverb_as_method");

        // get all the registered verbs to be added into Jython
        for (String verbName : getAllVerbNames())
        {
            // Verb names are spliced in single quotes, so each must be a plain identifier-like
            // string.
            interpreter.exec("add_emcliverb_as_method(emcli,'" + verbName + "')");
        }

        // Star import runs after all verbs are added, so every verb is callable without the emcli
        // prefix; it is rerun on refresh to pick up new verbs.
        interpreter.exec("from emcli import *");
    }

    /**
     * Looks up the verb names through the CLI controller class loaded by the
     * extension class loader.
     * @return names of all registered verbs.
     */
    private static List<String> getAllVerbNames()
    {
        try
        {
            ClassLoader cl = EMCLIExtensionManager.getInstance().getExtensionClassLoader();
            // Loading the class through the extension class loader makes the lookup reach verbs
            // contributed by extensions.
            Class<?> clazz = Class.forName(CLIController.class.getName(), true, cl);
            Method method = clazz.getMethod("getVerbKeys");
            // Unchecked cast: getVerbKeys is assumed to return a List of String names.
            return (List<String>) method.invoke(CLIController.getInstance());
        }
        catch (ClassNotFoundException e)
        {
            // Every reflection failure is logged and rethrown as IllegalStateException, so callers
            // such as getInstance see one exception type.
            Logging.getLogger().log(Level.SEVERE, e.getMessage(), e);
            throw new IllegalStateException(e);
        }
        catch (SecurityException e)
        {
            Logging.getLogger().log(Level.SEVERE, e.getMessage(), e);
            throw new IllegalStateException(e);
        }
        catch (NoSuchMethodException e)
        {
            Logging.getLogger().log(Level.SEVERE, e.getMessage(), e);
            throw new IllegalStateException(e);
        }
        catch (IllegalArgumentException e)
        {
            Logging.getLogger().log(Level.SEVERE, e.getMessage(), e);
            throw new IllegalStateException(e);
        }
        catch (IllegalAccessException e)
        {
            Logging.getLogger().log(Level.SEVERE, e.getMessage(), e);
            throw new IllegalStateException(e);
        }
        catch (InvocationTargetException e)
        {
            Logging.getLogger().log(Level.SEVERE, e.getMessage(), e);
            throw new IllegalStateException(e);
        }
    }

    /**
     * Validates the emcli directory and sets the Jython system properties.
     */
    protected static void configure()
    {
        if (null == emcliDir)
        {
            throw new IllegalStateException("emcli directory is not defined");
        }
        File emcliDirObj = new File(emcliDir);
        if (!emcliDirObj.exists())
        {
            throw new IllegalStateException("Emcli directory does not exist");
        }
        // this is used by python to cache all the modules that are loaded.
        System.setProperty("python.cachedir", emcliDirObj.getAbsolutePath());
        // Limits Jython's own diagnostic output to warnings.
        System.setProperty("python.verbose", "warning");
    }

}
