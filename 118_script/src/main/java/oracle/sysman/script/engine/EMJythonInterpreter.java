package oracle.sysman.script.engine;

import oracle.sysman.emCLI.EMCLIExtensionManager;

import org.python.jline.console.ConsoleReader;

/**
 * CLI Jython interactive mode. Provides an interaction prompt where verbs
 * can be executed,say help() and so on.
 */

public class EMJythonInterpreter extends EMJLineConsole implements EMCLIExtensionManager.EMCLIExtensionChangeListener
{

    /**
     * Single shared console, created lazily by getInstance and reused afterwards; access is
     * unsynchronized, so concurrent first calls could each build one.
     */
    private static EMJythonInterpreter instance = null;

    /**
     * Static block to configure python jars runtime and scan for the modules.
     */
    static
    {
        // Runs on class load, so a missing or nonexistent emcli.dir fails here with
        // IllegalStateException before any instance exists.
        EMJythonInterpreterUtil.configure();
    }

    /**
     * Cleans up the resources used by interpreter
     */
    @Override
    public void cleanup()
    {
        super.cleanup();
        // Without deregistering, the extension manager would keep calling
        // onExtensionsLoadOrRefresh on a cleaned-up console.
        EMCLIExtensionManager.getInstance().removeExtensionChangeListener(this);
    }

    /**
     * Get the reader associated with this console
     * @return ConsoleReader
     */
    public ConsoleReader getConsoleReader()
    {
        return reader;
    }

    /**
     * Loads the verbs into the python environment when extensions are loaded
     * refreshed.
     */
    public void onExtensionsLoadOrRefresh()
    {
        // get all the registered verbs to be added into Jython
        EMJythonInterpreterUtil.registerCoreVerbs(instance);
    }

    /**
     * Get an instance of EMJythonInterpreter.
     *
     * @return the shared interpreter instance
     * @throws IllegalStateException if the interpreter cannot be initialized
     */
    public static EMJythonInterpreter getInstance() throws IllegalStateException
    {
        if (null == instance)
        {
            // The instance is assigned before initialization; if init throws, it is cleared
            // so that later calls retry.
            instance = new EMJythonInterpreter();
            try
            {
                EMJythonInterpreterUtil.initEMJythonInterpreter(instance);
                // Registered only after the verbs are loaded once, so a refresh never runs against an
                // uninitialized console.
                EMCLIExtensionManager.getInstance().addExtensionChangeListener(instance);
            }
            catch (RuntimeException | Error e)
            {
                instance = null;
                throw e;
            }
        }
        return instance;
    }

}
