package oracle.sysman.script.engine;

import oracle.sysman.emCLI.EMCLIExtensionManager;

import org.python.core.PyException;
import org.python.core.PyObject;
import org.python.util.InteractiveConsole;

/**
 * An Interpreter for the EMCLI Scripts.
 * Provides a consistent shared environment across different files being executed.
 * The interpreter itself is Jython based so any valid jython script can be executed
 * using this interpreter.
 *
 */
public class EMJythonScriptInterpreter extends InteractiveConsole implements EMCLIExtensionManager.EMCLIExtensionChangeListener
{

    /**
     * Public and non-final, so other code can reassign these result codes.
     */
    public static int SCRIPT_EXECUTION_SUCCESS = 0;
    public static int SCRIPT_EXECUTION_FAILURE = -1;

    /**
     * Matched as a substring of the exception type name.
     */
    private static final String SYSTEM_EXIT_EXCEPTION = "SystemExit";
    /*
     * When the "inlineEmcliMode" system property is set, every thread gets
     * its own interpreter instead of sharing a single one.
     */
    private static boolean inlineEmcli = Boolean.getBoolean("inlineEmcliMode");
    /**
     * Used only when inlineEmcliMode is off; otherwise tl_interp holds one interpreter per thread.
     */
    private static EMJythonScriptInterpreter interpreter;
    // interpreter will be declared inside the thread
    // that way the interpreter objects created by one thread wouldn't be
    // shared with other
    private static ThreadLocal<EMJythonScriptInterpreter> tl_interp = new ThreadLocal<EMJythonScriptInterpreter>();

    /**
     * Static block to configure python jars runtime and scan for the modules.
     */
    static
    {
        EMJythonInterpreterUtil.configure();
    }

    /**
     * Cleans up the resources used by interpreter
     */
    @Override
    public void cleanup()
    {
        super.cleanup();
        EMCLIExtensionManager.getInstance().removeExtensionChangeListener(this);
    }

    /**
     * Loads the verbs into the python environment when extensions are loaded
     * refreshed.
     */
    public void onExtensionsLoadOrRefresh()
    {
        // get all the registered verbs to be added into Jython
        EMJythonInterpreterUtil.registerCoreVerbs(this);
    }

    /**
     * Returns the native Jython interpeter instance.
     * @return instance of the Jython interpreter.
     */
    private static EMJythonScriptInterpreter getMyInterpreter()
    {
        EMJythonScriptInterpreter retinterp;
        if (!inlineEmcli)
        {
            retinterp = interpreter;
        }
        else
        {
            retinterp = tl_interp.get();
        }
        return retinterp;
    }

    /**
     * Caches the interpreter instance to be later used during exeuction.
     * @param l_interpreter
     */
    private static void setMyInterpreter(EMJythonScriptInterpreter l_interpreter)
    {

        if (!inlineEmcli)
        {
            interpreter = l_interpreter;
        }
        else
        {
            tl_interp.set(l_interpreter);
        }

    }

    /**
     * Get the EMJython interpreter, creating a new one when needed
     * @return instance of EMJythonScriptInterpreter
     */
    public static EMJythonScriptInterpreter getInterpreter()
    {
        EMJythonScriptInterpreter l_interpreter = getMyInterpreter();
        // In inline mode a new interpreter is built on every call, replacing the thread's previous
        // one, which is no longer registered as a listener.
        if (null == l_interpreter || inlineEmcli)
        {
            if (null != l_interpreter)
            {
                EMCLIExtensionManager.getInstance().removeExtensionChangeListener(l_interpreter);
            }
            l_interpreter = new EMJythonScriptInterpreter();
            EMJythonInterpreterUtil.initEMJythonInterpreter(l_interpreter);
            EMCLIExtensionManager.getInstance().addExtensionChangeListener(l_interpreter);
            setMyInterpreter(l_interpreter);
        }
        return l_interpreter;
    }

    /**
     * Executes a script that is passed as a file name.
     * The parameter <code>args</code> is a list of values
     * that will be available within the script as the global variable
     * "args" and as sys.argv.
     *
     * @param file name of the file to be executed.
     * @param args list of argument values.
     * @return integer value returned on execution of file.
     */
    public int execfile(String file, String[] args)
    {
        // re-initialize the argument list always.
        super.exec("args = []");
        // if the arguments are non-empty then append each of them
        // to the global list "args"
        if (null != args && args.length > 0)
        {
            int iter = 0;
            for (String arg : args)
            {
                iter++;
                // Each argument is bound as a variable and appended by name rather than quoted
                // into code, so quotes or backslashes in arguments cannot break the statement;
                // args {"a","b"} give __arg1="a", __arg2="b".
                super.set("__arg" + iter, arg);
                super.exec("args.append(__arg" + iter + ")");
            }
        }

        // Depends on sys being imported already, which initEMJythonInterpreter does.
        super.exec("sys.argv=args");

        try
        {
            super.execfile(file);
            // by default return success.
            
            return SCRIPT_EXECUTION_SUCCESS;
        }
        catch (PyException pEx)
        {
            PyObject exceptionType = pEx.type;
            if (null != exceptionType)
            {
                String exceptionName = exceptionType.toString();
                // indexOf must be greater than zero, so a type name that starts with "SystemExit"
                // at index 0 would not match.
                if (exceptionName.indexOf(EMJythonScriptInterpreter.SYSTEM_EXIT_EXCEPTION) > 0)
                {
                    // if the type of this exception is system exit and
                    // the value is a number then we return that as the return value.
                    // else we return success
                    if (pEx.value.isNumberType())
                    {
                        // sys.exit(3) returns 3; sys.exit() or sys.exit("msg") falls to the
                        // success branch.
                        return pEx.value.asInt();
                    }
                    else
                    {
                        return EMJythonScriptInterpreter.SCRIPT_EXECUTION_SUCCESS;
                    }
                }                
            }
            // for any unknown exception log it to stderr and return a -1
            pEx.printStackTrace(System.err);
            // Any other Python error prints its trace and yields -1; the interpreter keeps its
            // state for the next file.
            return EMJythonScriptInterpreter.SCRIPT_EXECUTION_FAILURE;
        }

    }

}
