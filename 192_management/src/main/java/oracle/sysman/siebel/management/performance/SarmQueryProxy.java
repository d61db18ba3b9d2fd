/*
 * Runs the sarmquery executable and returns its captured output, finding the executable and the
 * SARM log path the first time a query runs on a proxy. runSarmQuery calls init, which fills
 * m_strPaths from this instance's install, external and log directories and falls back to system
 * preferences held in static fields. It then puts those two paths into the first two argument
 * slots, moves any -file value into the log slot, and hands the command to a CmdInvoker session
 * that is destroyed afterwards. isSARMExeAvailable builds a separate proxy to test whether init
 * succeeds and caches the answer for the whole class.
 */
package oracle.sysman.siebel.management.performance;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Properties;
import java.util.prefs.Preferences;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.siebel.management.emagent.SiebelNames;
import oracle.sysman.siebel.management.serveraccess.AdminException;
import oracle.sysman.siebel.management.serveraccess.CommandBase;
import oracle.sysman.siebel.management.util.Environment;
import oracle.sysman.siebel.management.util.FileUtils;
import oracle.sysman.siebel.management.util.Intl;
import oracle.sysman.siebel.management.util.cmdinvoker.CmdInvoker;
import oracle.sysman.siebel.management.util.cmdinvoker.CmdInvokerException;
import oracle.sysman.siebel.management.util.jmxwrapper.CompositeData;

public class SarmQueryProxy 
implements SarmQueryProxyMBean, SiebelNames
{
    // ===============================
    // Constants, variables & accessors
    // ===============================

    /** Logging variable   */
    private static Logger m_log = 
        LoggerFactory.getLogger(SarmQueryProxy.class);

    /** Fallback sarmquery directory   */
    private static String s_strSarmqueryPath  = "";

    /**
     * Log path used when no log directory was given; readPref may replace it, and the value is
     * shared by every instance.
     */
    private static String s_strSARMLogPath = ".";
    
    /**
     * Set once by the constructor and read by init; the install directory must be non-null or init
     * fails.
     */
    private String s_installDir = null;

    private String s_externalDir = null;

    private String s_logDir = null;
    
    /** strPaths[0] has full sarmquery executable path
      * strPaths[1] has sarm log path
      */
    private String[]       m_strPaths      = null;

    /** CmdInvoker instance */
    private CmdInvoker m_CmdInvoker = null;

    /**
     * Shared by all instances; init resets it to "sarmquery" before reading preferences, and it
     * becomes "sarmquery78" only when that binary alone is found in the external directory.
     */
    private static String s_SarmQueryExe = "sarmquery"; // Executable name

    /** Binary executable naming information   */
    private static final String s_strExe    = ".exe"; // For exe builds on W32

    /**
     * Holds "yes" or "no" after the first successful isSARMExeAvailable call, and null until then.
     */
    private static String isSARMAvailable = null;
    
    private static final String s_filesep = System.getProperty ("file.separator");

    // These constants define string valued preferences for this package.
    private static final String PREFERENCE_PERFORMANCE            = "performance";            // Node name
    /**
     * Keys under the "performance" node of the system preference root, each read by readPref.
     */
    private static final String PREFERENCE_SARMQUERYEXE           = "SarmQueryExe";
    private static final String PREFERENCE_SARMQUERYPATH          = "SarmQueryPath";
    private static final String PREFERENCE_SARMLOGPATH            = "SARMLogPath";

    /** Constructor.
     */
    public SarmQueryProxy(final String enterprise, final String server, String installdir, String externaldir, String logdir) {
        // Used to create, start and destroy every command session this proxy runs.
        m_CmdInvoker   = CmdInvoker.getInstance();
        // Each proxy keeps its own directories and the paths that init() resolves from them.
        s_installDir = installdir;
        s_externalDir = externaldir;
        s_logDir = logdir;
    }
    
    @Override
    public CompositeData runSarmQuery(String[] args)
    throws PerfProxyConfigException, PerfProxySystemException {
        // init runs on every call but resolves paths only while m_strPaths is null, and it throws
        // PerfProxySystemException when they cannot be resolved.
        init();
        Long cmdSessionId = null;
        try    {
           // Slots 0 and 1 are overwritten in the caller's own array, so at least two entries are
           // required; SarmQuery.getCmdArgs reserves them as empty strings for this.
           args[0] = m_strPaths[0];
           args[1] = m_strPaths[1];
           // May return a new, shorter array, so later steps must use the returned value and not
           // the original.
           args = processFileParam(args);
           
           if (m_log.isDebugEnabled()) {
               StringBuffer cmdArgstr = new StringBuffer(args[0]);
               for (int i=1; i < args.length; ++i) {
                   cmdArgstr.append(' ').append(args[i]);
               }
               m_log.debug(Intl.getLogString(Intl.CMS, "CMS_PERF_SQPRXY_Cmd_INFO", cmdArgstr.toString()));
           }
           args = CommandBase.getCmd(s_installDir, args);
           cmdSessionId = m_CmdInvoker.createSession(args, null, null ); 
           // start returns the composite result from which SarmQuery reads "outputBuffer" and
           // "errorBuffer".
           final CompositeData rtval = m_CmdInvoker.start( cmdSessionId );
           // The session is destroyed in finally.
            return rtval;
        }
        catch (CmdInvokerException e) {
            m_log.warn( Intl.getLogString( Intl.CMS, "CMS_PERF_CATCH_EXCPTN_WARN",
                "CmdInvokerException", "PERF.SarmqueryProxy.runSarmQuery "+e.getMessage()) );
            throw new PerfProxySystemException( Intl.getCMSString( "CMS_PERF_SQPRXY_CMD_ERROR") );
        }
        catch (IOException e)  // no such file
        {
            m_log.warn( Intl.getLogString( Intl.CMS, "CMS_PERF_CATCH_EXCPTN_WARN",
                "IOException", "PERF.SarmqueryProxy.runSarmQuery") );
            // An IOException counts as a system error when the executable exists, and otherwise as
            // a configuration error that names the missing path.
            if ( new File( m_strPaths[0] ).exists() )
                throw new PerfProxySystemException( Intl.getCMSString( "CMS_PERF_SQPRXY_CMD_ERROR") );
            else
                throw new PerfProxyConfigException( Intl.getCMSString( "CMS_PERF_SQPRXY_NOTEXIST_ERROR",
                    m_strPaths[0]) );
        }
        finally {
            // Only a session that was actually created is destroyed; a failure to destroy it is
            // logged and does not replace the result or exception already on its way out.
            if ( cmdSessionId != null )
            {
                try
                {
                    m_CmdInvoker.destroySession( cmdSessionId );
                }
                catch (IOException e)
                {
                    m_log.warn( Intl.getLogString( Intl.CMS, "CMS_PERF_SQPRXY_DESESSN_WARN",
                        cmdSessionId) );
                }
            }
        }
    }
        
    /**
     * Each lookup uses the current static value as its default, so a missing preference leaves the
     * earlier value in place.
     */
    private static void readPref()
    {
        Preferences rootPrefs = Preferences.systemRoot();
        Preferences perfPrefs = rootPrefs.node( PREFERENCE_PERFORMANCE );
        s_SarmQueryExe       = perfPrefs.get( PREFERENCE_SARMQUERYEXE,  s_SarmQueryExe      );
        s_strSarmqueryPath   = perfPrefs.get( PREFERENCE_SARMQUERYPATH, s_strSarmqueryPath  );
        s_strSARMLogPath     = perfPrefs.get( PREFERENCE_SARMLOGPATH,   s_strSARMLogPath    );
    }
    
    /** Initialization
     *  Locates the sarmquery executable and the log path
     * @throws PerfProxySystemException
     */
    private synchronized void init()
    throws PerfProxySystemException
    {
        // The class lock is held as well as the instance lock because initialisation writes the
        // static exe name and preference fields shared by all proxies.
        synchronized (SarmQueryProxy.class) {
        if ( m_strPaths == null )
        {
            m_log.debug(
                    "PERF.SarmQueryProxy: Initializing SarmQueryProxy.");
            s_SarmQueryExe = "sarmquery";
            readPref();
            String newBinPath = null;
            String newLogPath =null;
            try
            {
                
                try
                {
                        // A null install directory makes toLowerCase throw; the catch below turns
                        // that into AdminException, so init fails.
                        newBinPath = s_installDir;
                        // Appends "bin" unless the install directory already ends with "bin" in
                        // any capitalisation.
                        if( !newBinPath.toLowerCase().endsWith("bin") ) {
                           newBinPath += File.separator + "bin"; 
                        }
                        // When the install directory's bin gives null, the external directory is
                        // tried for sarmquery and then for sarmquery78.
                        newBinPath = FileUtils.getBinDirectory(newBinPath,"sarmquery");
                        if (newBinPath == null && s_externalDir!=null) {
                            newBinPath = FileUtils.getBinDirectory(s_externalDir,"sarmquery");
                            if (newBinPath == null)  {
                                newBinPath = FileUtils.getBinDirectory(s_externalDir,"sarmquery78");
                                if (newBinPath != null)
                                   s_SarmQueryExe = "sarmquery78"; 
                            }
                        }
                        newLogPath = s_logDir;
                }
                catch (Exception e)
                {
                    System.out.println(e.getMessage());
                        e.printStackTrace(System.out);
                    throw new AdminException(e.getMessage());
                }
                m_strPaths = new String[2];
                if ((newBinPath != null) && (newBinPath.length() > 0))
                {
                    // For example, bin "/opt/siebsrvr/bin" gives "/opt/siebsrvr/bin/sarmquery";
                    // ".exe" is added only on w32 and only on this branch.
                    m_strPaths[0] = newBinPath + s_filesep +  s_SarmQueryExe;
                    if (Environment.getOSName().equals("w32"))
                    {
                        m_strPaths[0] += s_strExe;
                    }
                }
                else
                {
                    // With no bin directory found, the preference path is used, or else the bare
                    // executable name.
                    if (s_strSarmqueryPath.length() > 0) 
                    {
                        m_strPaths[0] = s_strSarmqueryPath + s_filesep +  s_SarmQueryExe ;
                    }
                    else
                    {
                        m_strPaths[0] = s_SarmQueryExe;
                    }
                }

                // The given log directory wins when non-empty; otherwise the preference value,
                // whose default is ".", is used.
                if ((newLogPath != null) && (newLogPath.length() > 0))
                {
                    m_strPaths[1] = newLogPath;
                }
                else
                {
                    m_strPaths[1] = s_strSARMLogPath;
                }
            }
            catch (final AdminException ae)
            {
                final String logmsg = Intl.getLogString(
                    Intl.CMS, "CMS_PERF_CATCH_EXCPTN_WARN",
                    "AdminException", "PERF.SarmqueryProxy.init");
                m_log.error(logmsg);
                // Reset to null so the next call retries initialisation instead of using a
                // half-filled array.
                m_strPaths = null;
                throw new PerfProxySystemException( Intl.getCMSString( "CMS_PERF_SQPRXY_INIT_ERROR") );
            }
        }
        }
    }

    /**
    *  Processes the -file parameter: the value following -file replaces args[1],
    *  and the -file pair is removed from the argument list.
    */
    private String[] processFileParam(String[] args)
    {
       boolean found = false;
       String[] result = args;
       // The search starts at index 2 because slots 0 and 1 hold the executable and log paths.
       for (int i=2; i < args.length; ++i) {
          if (args[i].equalsIgnoreCase("-file")) {
              // For example, ["exe","log","-quiet","-file","a.sarm"] sets slot 1 to "a.sarm" and
              // yields ["exe","a.sarm","-quiet"].
              args[1] = args[++i];
              found = true;
              break;
          }
       }
       if (found) {
           // Removes the "-file"/value pairs. Only the first occurrence sets args[1], but
           // every "-file" pair is skipped when copying, and the result is trimmed to the
           // entries copied.
           result = new String[args.length - 2];
           int tc = 0;
           for (int i=0; i < args.length; ++i) {
              if (args[i].equalsIgnoreCase("-file")) {++i;continue;}
              result[tc++] = args[i];
           }
           if (tc < result.length) result = Arrays.copyOf(result, tc);
       } 
       return result;
    }
    /**
     * checks if SARMQUERY is available.
     */
    public static String[][] isSARMExeAvailable(Properties request)
    throws Exception
    {
        // Only [0][0] is filled; [0][1] stays null.
        String[][] result = new String[1][2]; 
        // Once cached, the answer is returned for every later call regardless of the request's
        // properties.
        if (isSARMAvailable == null) {
            String server = request.getProperty("SIEBEL_SERVER"); 
            String enterprise = request.getProperty("SIEBEL_ENTERPRISE");
            String installdir = request.getProperty("SIEBEL_BINDIR");
        String logdir = request.getProperty("filesystem:logdir");
            // The external directory is ORACLE_HOME with the platform's "bin" suffix, or null
            // when the property is missing.
            String externaldir = request.getProperty("ORACLE_HOME") == null ? null : request.getProperty("ORACLE_HOME") + s_filesep + "bin";
            SarmQueryProxy proxy = new SarmQueryProxy(enterprise, server, installdir, externaldir, logdir); 
            // If init throws, the exception leaves this method before the cache is set, so the
            // next call tries again.
            proxy.init();
            if (proxy.m_strPaths == null)
               isSARMAvailable = "no";
            else
               isSARMAvailable = "yes";
        }
        result[0][0] = isSARMAvailable;
        return result;
    }
    
}
