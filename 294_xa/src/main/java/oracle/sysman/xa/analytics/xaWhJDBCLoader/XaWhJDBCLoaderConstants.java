/*
 * Paths, names and command pieces for starting the loader on an agent host;
 * XaWhJDBCLoaderProcessWrapper fills the %emd_root% and %xa_plugin_home% placeholders before use.
 */
package oracle.sysman.xa.analytics.xaWhJDBCLoader;

/**
 * This interface is holding the constants for
 * XaWhJDBCLoader
 *
 */
public interface XaWhJDBCLoaderConstants
{
    public static final String JAVA_DIR = "%emd_root%/oracle_common/jdk/bin/";
    public static final String JAVA_PATH = "%emd_root%/oracle_common/jdk/bin/java";
    public static final String AGENT_EMD_ROOT ="AgentEmdRoot";
    public static final String EMD_ROOT ="%emd_root%";
    public static final String XA_PLUGIN_HOME ="%xa_plugin_home%";
    public static final String XA_PLUGIN_ID="oracle.sysman.xa";
    public static final String HOST_TARGET_TYPE = "host";
    /**
     * Both class names begin with a space; the command builder also inserts one, so the shell sees
     * two spaces before the class, which it treats as one separator.
     */
    public static final String AGENT_CALLBACK_CLASS = " oracle.sysman.emxa.xaWhJDBCLoader.XaWhJDBCLoaderExecutor";
    public static final String AGENT_CALLBACK_CLASS_BACKFILL = " oracle.sysman.emxa.xaWhJDBCLoader.XaWhJDBCLoaderBackfillExecutor";
    
    public static final String EXAWH_ONPREMLOADER_LIB = "%xa_plugin_home%/archives/em-xa-fetchlet.jar";
    /**
     * Entries are separated by ':'; on Windows hosts the wrapper turns these into ';'.
     */
    public static final String AGENT_DEPENDENCIES_CP= "%emd_root%/jdbc/lib/*:%emd_root%/jlib/*";
	public static final String WINDOWS_OS = "Windows";
	    
    public static final String CURRENT_LOADER_JOB_NAME = "XAWH_JDBC_LOADER_CURRENT";
    public static final String BACKFILL_LOADER_JOB_NAME = "XAWH_JDBC_LOADER_BACKFILL";

}
