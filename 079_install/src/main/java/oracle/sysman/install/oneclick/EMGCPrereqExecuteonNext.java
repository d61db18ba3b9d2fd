/*
 * Runs the installer's prerequisite checks and turns their outcome into the decision taken when
 * the user presses Next. initializePrereqSession picks an entry-point system property from the
 * install type, resolves the native library path, and builds the prereq logger, session context,
 * properties and jar loaders. It then creates a checker with this shared instance among its
 * listeners. executePrereq runs the checker on a background thread, or inline for silent installs,
 * and the checker calls back onPrereqEvent, which builds the Prerequisite array, updates the GUI
 * table and counts failures. actionsOnClickofNext reads those counters to pick a return value or,
 * without a GUI, to exit.
 */
package oracle.sysman.install.oneclick;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;
import oracle.sysman.oii.oiic.OiicBaseApp;
import oracle.sysman.oii.oiic.OiicISession;
import oracle.sysman.oii.oiic.OiicISessionProxy;
import oracle.sysman.oii.oiic.OiicSessionProvider;
import oracle.sysman.oii.oiic.OiicSystemPropertyOps;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.osd.unix.OiipuUnixOps;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixJarClassLoader;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixTeePrintStream;
import oracle.sysman.oii.oiix.OiixUtilityOps;
import oracle.sysman.oip.oipc.oipcc.OipccEndPrereqSessionException;
import oracle.sysman.oip.oipc.oipcc.OipccPrereqContextBuilder;
import oracle.sysman.oip.oipc.oipcc.OipccPrereqSessionContext;
import oracle.sysman.oip.oipc.oipcl.OipclPrereqLogger;
import oracle.sysman.oip.oipc.oipcp.OipcpIPrereqChecker;
import oracle.sysman.oip.oipc.oipcp.OipcpIPrereqListener;
import oracle.sysman.oip.oipc.oipcp.OipcpPrereqCheckerFactory;
import oracle.sysman.oip.oipc.oipcp.OipcpPrereqEvent;
import oracle.sysman.oip.oipc.oipcp.OipcpPrereqExecException;
import oracle.sysman.oip.oipc.oipcp.OipcpPrereqWriter;
import oracle.sysman.oip.oipc.oipcp.OipcpPrerequisiteCheck;
import oracle.sysman.oip.oipc.oipcp.OipcpPrerequisiteResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrRulesEngineInitException;
import oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps;

/**
 * Acts at once as the session proxy, the session and a prereq listener, so the framework reaches
 * its context and delivers events back through the same shared object.
 */
public class EMGCPrereqExecuteonNext extends OiicBaseApp implements OiicISessionProxy, OiicISession,
        OipcpIPrereqListener, EMGCActionOnClickOfNext {

    /**
     * Joined onto the prereq directory in initialize and sessionStart to locate the properties
     * that drive the checks.
     */
    public static final String PREREQ_PROPS_FILENAME = "prerequisite.properties";
    /**
     * Property key whose file list names the jars, relative to the prereq directory, that are
     * loaded for the checks and for the resource bundle.
     */
    public static final String PREREQ_JAVALIBS_PROP_NAME = "javalibs";
    /**
     * Subdirectory of the log location handed to OipcuPrereqProps as the results location, e.g.
     * logLocation/results.
     */
    public static final String PREREQ_RESULTS_DIR = "results";
    /**
     * Shared instance: the first object constructed stores itself here, and getInstance returns it
     * or creates it when none exists yet.
     */
    static EMGCPrereqExecuteonNext emgcExecuteonNext = null;
    EMGCExecutePrereq emgcExecutePrereq = null;
    OipcpIPrereqChecker prereqChecker = null;
    private OipcpPrereqExecException prereqException = null;
    /**
     * Holds the thread returned by startPrereqs; for silent installs that thread has already run
     * to completion on the caller.
     */
    private Thread m_oPrereqThread;
    /**
     * Set true by onPrereqEvent only after sessionStart has built prereqs; actionsOnClickofNext
     * and initailizeAndExecutePrereq poll it before reading results.
     */
    boolean m_sessionStart = false;
    boolean m_rerun = false;
    private OipcuPrereqProps prereqProps;
    private OipccPrereqSessionContext m_oPrereqContext;
    /**
     * One entry per check, in the order the session-start event listed them; prereqEnd indexes
     * this array with the matching table row number.
     */
    public Prerequisite[] prereqs;
    /**
     * Incremented in the GUI path for not-executed, failed and warning checks, so it always
     * includes every hard failure as well.
     */
    private int noFailures = 0;
    /**
     * Incremented for each required check whose raw result is 7, in both GUI and non-GUI runs;
     * actionsOnClickofNext treats any nonzero value as blocking.
     */
    private int noHardFailure = 0;
    /**
     * getShortMessage adds the expected/actual table only when both values are at most this long,
     * e.g. a 200-character value is shown but a 201-character one is left out.
     */
    int MAX_CHARATERALLOWD = 200;
    private boolean ignoreAll = false;
    /**
     * Both buffers are cleared at the start of each message call and reused, so every call builds
     * its text from scratch.
     */
    private StringBuffer detailedMessageBuffer = new StringBuffer();
    private StringBuffer shortMessageBuffer = new StringBuffer();
    /**
     * Bundle loaded from the prereq jars in sessionStart; it translates check title, description,
     * message and recommendation keys, and stays null until that event arrives.
     */
    ResourceBundle rb = null;
    Vector rows;
    Vector columns;

    /**
     * Passes "PrereqChecker" as the application name to OiicBaseApp; a later construction never
     * replaces an instance already stored as shared.
     */
    public EMGCPrereqExecuteonNext() {
        super("PrereqChecker");
        if (emgcExecuteonNext == null) {
            emgcExecuteonNext = this;
        }
    }

    /**
     * Returns the shared instance of this class, creating it if needed.
     * 
     * @return instance of this object
     */

    public static EMGCPrereqExecuteonNext getInstance() {
        if (emgcExecuteonNext == null) {
            emgcExecuteonNext = new EMGCPrereqExecuteonNext();
        }
        return emgcExecuteonNext;
    }

    /**
     * Decides the outcome of Next from the failure counters. Without a GUI it first runs the whole
     * session here and waits for the start event. In the GUI, when failures are not ignored, hard
     * failures give 3 after an error popup, soft failures give whatever the warning dialog
     * returns, and otherwise the default 2 is kept. Without a GUI, hard failures end the process.
     */
    public EMGCReturnType actionsOnClickofNext(HashMap map) {

        // Without a GUI nothing else has started a session, so initialization and execution happen
        // here.
        if (!EMGCInstaller.isGUI()) {

            String prereqLoc = System
                    .getProperty("oracle.installer.prereqConfigLoc");
            OiiolTextLogger.appendText("The PrereqLoc is: " + prereqLoc);
            EMGCLoggingUtil.debug("The PrereqLoc is: " + prereqLoc);

            emgcExecuteonNext = getInstance();
            emgcExecuteonNext.initializePrereqSession();
            emgcExecuteonNext.executePrereq();

            // Polls every millisecond until the session-start event has set the flag; when the
            // checks ran inline for a silent install, the flag is already true on arrival.
            while (!emgcExecuteonNext.m_sessionStart) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
        }

        // Re-applies the current log location together with the installer's log timestamp before
        // the results are judged.
        String logLocation = EMGCOUIInstaller
                .getLogsLocation();
        EMGCOUIInstaller.setLogsLocation(logLocation,
                EMGCInstaller.s_timeStampForLogs);

        int returnVal = 2;
        if (EMGCInstaller.isGUI()) {
            // hard failures send the user back to the previous page,
            // soft failures ask for confirmation before going on.
            if (!emgcExecutePrereq.checkIfFailedPrereqIgnored()) {
                // Hard failures are tested first because getTotalFailures also counts them, e.g.
                // one failed required check gives hard=1 and total=1 and must take the error path.
                if (getTotalHardFailuresPrereqs() > 0) {
                    EMGCPopupUtil.showError(emgcExecutePrereq.getMainPanel(),
                            ResourceBundleManager.getString("PREPEQ_ERROR_MESSAGE"));
                    EMGCLoggingUtil
                            .debug("Some Prereqs are failed.");
                    OiiolTextLogger
                            .appendText("Some Prereqs are failed.");
                    returnVal = 3;
                } else if (getTotalFailures() > 0) {
                    // Button labels are passed No first, then Yes, and returnVal becomes the value
                    // showWarning reports for the user's choice.
                    String[] button = new String[] {ResourceBundleManager.getString("NO_BUTTON_LABEL"), 
                                                    ResourceBundleManager.getString("YES_BUTTON_LABEL") };
                    returnVal = EMGCPopupUtil.showWarning(
                            emgcExecutePrereq.getMainPanel(),
                            ResourceBundleManager
                                    .getString("PREREQ_WARNING_MESSAGE"),button);
                    EMGCLoggingUtil.debug("Some Prereqs as warning are failed.");
                    OiiolTextLogger
                            .appendText("Some Prereqs as warning are failed.");
                }
            }

        } else {
            // With the certified-platform check skipped, the hard-failure counter is zeroed so the
            // next test passes and a silent install continues; this also changes what later
            // callers of getTotalHardFailuresPrereqs see.
            if (EMGCInstaller.b_skipCertPlatCheck) {
                if (getTotalHardFailuresPrereqs() > 0) {
                    noHardFailure = 0;
                }
            }
            // Any remaining hard failure in a non-GUI run logs the reason, prints the localized
            // silent error and exits the JVM with status 0.
            if (getTotalHardFailuresPrereqs() > 0) {
                EMGCLoggingUtil
                        .debug("Some recommended prerequisites checks are failed. You might get errors during installation. Please fix those prerequisites and start the installation again.");
                OiiolTextLogger
                        .appendText("Some recommended prerequisites checks are failed. You might get errors during installation. Please fix those prerequisites and start the installation again.");
                System.out
                        .println(ResourceBundleManager
                                .getString("PREREQ_SILENT_ERROR"));
                System.exit(0);

            } else if (getTotalFailures() > 0) {

            }
        }
        // Wraps the chosen value together with the current EMGCInputValidation.ErrMsg text.
        return new EMGCReturnType(returnVal,
                EMGCInputValidation.ErrMsg);

    }

    /**
     * GUI-side entry point: binds the UI singleton before execution so that events arriving from
     * the checker thread can update it, then waits for the session-start event as
     * actionsOnClickofNext does.
     */
    public void initailizeAndExecutePrereq() {        

        if (EMGCInstaller.isGUI()) {
            emgcExecutePrereq = EMGCExecutePrereq.getInstance();
        }

        initializePrereqSession();
        executePrereq();

        while (!m_sessionStart) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
        }

    }

    public ResourceBundle getResourceBundle() {
        return rb;
    }

    /**
     * Sets oracle.installer.entryPoint from INSTALL_TYPE: 0 selects em_seed_Core, 1 or 3 selects
     * oms_Core, and 4 selects agent_Complete. Any other value leaves the property as it was, and
     * startPrereqs falls back to em_seed_Core when it is empty.
     */
    public void initializePrereqSession() {
        switch (EMGCInstallStaticVariables.INSTALL_TYPE) {
        case 0:
            System.setProperty("oracle.installer.entryPoint",
                    "oracle.sysman.top.em_seed_Core");
            break;
        case 1:
        case 3:
            System.setProperty("oracle.installer.entryPoint",
                    "oracle.sysman.top.oms_Core");

            break;
        case 4:
            System.setProperty("oracle.installer.entryPoint",
                    "oracle.sysman.top.agent_Complete");
            break;

        }

        // All engine setup depends on oracle.installer.oui_loc; without it prereqChecker stays
        // null and executePrereq returns 0 immediately.
        Properties sysProps = System.getProperties();
        String sOUILoc = sysProps.getProperty("oracle.installer.oui_loc");
        if (sOUILoc != null) {
            String sLibraryLoc = sysProps
                    .getProperty("oracle.installer.library_loc");
            // A missing or relative library location is replaced, e.g. oui_loc u becomes
            // u/lib/<current platform directory name> in native form, and the result is written
            // back into the system properties.
            if (sLibraryLoc == null || sLibraryLoc.startsWith(".")
                    || sLibraryLoc.startsWith("..")) {
                /*
                 * Either null or a relative location was set: fall back to
                 * <oui>/lib/<platform_name> and store it in the System
                 * properties.
                 */
                sLibraryLoc = OiixPathOps.concatPath(sOUILoc, "lib");
                sLibraryLoc = OiixPathOps
                        .concatPath(sLibraryLoc,
                                OiixPlatform.getCurrentPlatformDirectoryName());
                sLibraryLoc = oracle.sysman.oii.oiix.OiixPathOps
                        .getNativeForm(sLibraryLoc);
                sysProps.put("oracle.installer.library_loc", sLibraryLoc);

            }

            String logLocation = null; 
            logLocation = EMGCOUIInstaller.getLogsLocation();
            EMGCLoggingUtil.debug("The log location is" + logLocation);
            // Must run before the checker is created, because it builds the prereqProps the
            // factory reads.
            initialize(logLocation);

            try {

                prereqChecker = OipcpPrereqCheckerFactory
                        .getPrereqChecker(prereqProps);
                prereqChecker.initialize();

                // Three listeners receive every event: the prereq logger, this shared instance
                // (whose onPrereqEvent drives the UI and counters), and a writer built from the
                // same properties.
                OipcpIPrereqListener oLogListener = OipclPrereqLogger
                        .getLogger();
                prereqChecker.addPrereqListener(oLogListener);
                prereqChecker.addPrereqListener(getInstance());

                OipcpPrereqWriter oWriter = new OipcpPrereqWriter(prereqProps);
                prereqChecker.addPrereqListener(oWriter);
            }

            catch (OipcrRulesEngineInitException e) {

                OiiolTextLogger
                        .appendText("Rules engine initialization exception found");
                OiiolTextLogger.appendText("Prerequisite Directory is not proper");
                System.exit(0);
            }

            catch (Exception e) {
                System.out.println("There is an execption " + e.getMessage());
                OiiolTextLogger
                        .appendText("There is some error while initializing the Prerequisite Engine.");
                System.exit(0);
            }

        }
        // Binds the UI singleton so that session-start and per-check events can update it.
        if (EMGCInstaller.isGUI()) {
            emgcExecutePrereq = EMGCExecutePrereq.getInstance();
        }

    }

    /**
     * Provides no install inventory to the session framework; callers always receive null.
     */
    public OiiiInstallInventory getInstallInventory() {
        return null;
    }

    /**
     * Sets up the engine in order: log location, prereq logger, session proxy, context, prereq
     * properties, and finally the jar loaders. An empty or null log location falls back to
     * user.home/prereq/log and is published as oracle.installer.prereqLogLoc, the property
     * sessionStart later reads; a supplied location is not written to that property here.
     */
    private void initialize(String logLocation) {

        if (logLocation == null || logLocation.length() == 0) {
            logLocation = OiixPathOps.concatPath(System
                    .getProperty("user.home"), "prereq/log");
            System.setProperty("oracle.installer.prereqLogLoc", logLocation);
            OiiolTextLogger
                    .appendText("WARNING! Log Directory will be created under default location...");
            OiiolTextLogger.appendText("Log Location = " + logLocation);
        }

        try {
            // The prereq logger is initialized from the log location before any context or
            // property object is built.
            OipclPrereqLogger.initialize(logLocation);

            // set the session proxy so that we ourselves will be
            // given references to our internal objects whenever other objects
            // need them
            OiicSessionProvider.setSessionProxy(this);

            // The builder's result is cast to the session context type so that the variable and
            // command-line setters below are available.
            OipccPrereqContextBuilder oContextBuilder = OipccPrereqContextBuilder
                    .getBuilder();
            m_oPrereqContext = (OipccPrereqSessionContext) oContextBuilder
                    .build();

            // Variables are initialized first, then the command-line map is attached, and only
            // then does setVariables fill them in.
            m_oPrereqContext.initVariables();

            // set the command line parameters
            m_oPrereqContext.setCommandLineArgsMap(getCommandLineArgs());

            try {
                m_oPrereqContext.setVariables();
            } catch (OiifbEndIterateException e) {
                e.printStackTrace();
                OiiolTextLogger
                        .appendText("378 : There is some error while initializing the Prerequisite Engine.");

            }

            String prereqDir = System
                    .getProperty("oracle.installer.prereqConfigLoc");

            EMGCLoggingUtil.debug("EMGCPrereqExecuteonNext :prereqDir location is : "
                            + prereqDir);
            // Without a configured prereq location, scratchPath/stage/prereq is used instead.
            if (prereqDir == null) {
                prereqDir = EMGCInstallStaticVariables.scratchPath
                        + File.separator + "stage" + File.separator
                        + "prereq";
            }

            OiiolTextLogger.appendText("The prereqDir is " + prereqDir);
            String prereqPropsFile = OiixPathOps.concatPath(prereqDir,
                    PREREQ_PROPS_FILENAME);
            EMGCLoggingUtil
                    .debug("EMGCPrereqExecuteonNext :final prereqDir location is : "
                            + prereqDir);
            EMGCLoggingUtil.debug("The Loc location is : " + logLocation);
            // Results go under the log location, e.g. logLocation/results.
            String prereqResultsLoc = OiixPathOps.concatPath(logLocation,
                    PREREQ_RESULTS_DIR);
            prereqProps = new OipcuPrereqProps(prereqPropsFile, prereqDir,
                    prereqResultsLoc);

            // Publishes the chosen prereq directory to the framework's system-property helper.
            OiicSystemPropertyOps.setPrereqLoc(prereqDir);
            OiiolTextLogger.appendText("OiicSystemPropertyOps.setPrereqLoc done  "+prereqDir);

            // Each jar named by the javalibs property is loaded from the prereq directory; an I/O
            // failure on any one of them prints a message and exits with status 0.
            Iterator oJavaLibs = prereqProps
                    .getFilesListForProperty(PREREQ_JAVALIBS_PROP_NAME);

            while (oJavaLibs.hasNext()) {
                String sLibrary = (String) oJavaLibs.next();

                EMGCLoggingUtil.debug("The java libs are" + sLibrary);
                try {
                    OiixJarClassLoader.createLoader(OiixPathOps.concatPath(
                            prereqDir, sLibrary), true, true);

                } catch (IOException e) {
                    System.out
                            .println("Control Should never come here. There is some issue with Preerq jars. Please check \"ShiphomeLocation/stage/prereq\" directory.");
                    System.exit(0);
                }
            }

            // Multiple loading stays enabled for the run, and executePrereq turns it off again
            // once results are read.
            OiixJarClassLoader.setEnableMultipleLoading(true);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (OipccEndPrereqSessionException e) {
            e.printStackTrace();
            OiiolTextLogger
                    .appendText("Control Should never come here. There is some issue with Preerq jars. Please check \"ShiphomeLocation/stage/prereq\" directory.");
            OiiolTextLogger
                    .appendText("There is some error while initializing the Prerequisite Engine.");
                System.out
                .println("Control Should never come here. There is some issue with Preerq jars. Please check \"ShiphomeLocation/stage/prereq\" directory.");
                System.exit(0);

        }
    }

    /**
     * Tees standard output and error into prereq<session timestamp>.out and .err under sLogLoc.
     * For platform group -1 it sets both files to octal mode 0640 (owner read/write, group read);
     * a native failure there is only printed.
     */
    private void createDuplicateStreams(String sLogLoc) throws IOException {
        String logsDir = sLogLoc;
        String fileName = "prereq" + OiixUtilityOps.getSessionTimeStamp();

        File dupOut = new File(logsDir, fileName + ".out");
        File dupErr = new File(logsDir, fileName + ".err");

        OiixTeePrintStream.setOutputTee(dupOut.getPath());
        OiixTeePrintStream.setErrorTee(dupErr.getPath());
        if (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform()) == -1) {
            try {
                OiipuUnixOps.changePermission(OiixTeePrintStream
                        .getErrFileLoc(), 0640);
                OiipuUnixOps.changePermission(OiixTeePrintStream
                        .getOutFileLoc(), 0640);
            } catch (OiilNativeException natEx) {
                natEx.printStackTrace();
            }
        }
    }

    /**
     * Returns 0 when oui_loc is unset, -1 when no checker exists, and otherwise reads the
     * checker's summary: 1 when any check failed, 2 when only warnings exist, and 0 when all
     * passed.
     */
    public int executePrereq() {
        EMGCLoggingUtil.debug("Inside Execute Prereq");
        Properties sysProps = System.getProperties();
        String sOUILoc = sysProps.getProperty("oracle.installer.oui_loc");

        if (sOUILoc == null) {
            return 0;
        }
        try {
            m_oPrereqThread = startPrereqs(prereqChecker);
            // The runnable stores an execution exception in prereqException, and it is rethrown
            // here so silent installs can print the localized error and exit.
            if (prereqException != null)
                throw prereqException;
        } catch (OipcpPrereqExecException e) {
            e.printStackTrace();
            if (EMGCInstaller.isSilentInstall()) {
                System.out.println(ResourceBundleManager
                        .getString("PREREQ_SILENT_ERROR"));
                System.exit(0);
            }
        }
        int retCode = 0;
        // get the return code
        if (prereqChecker == null) {
            return -1;
        }
        if (prereqChecker.getResultsSummary().getFailedCount() > 0) {
            // Failed
            retCode = 1;
        } else if (prereqChecker.getResultsSummary().getWarningsCount() > 0) {
            // Warning
            retCode = 2;
        } else {
            retCode = 0;
            // =Success .. all prereqes passed
        }
        // Turns off the multiple jar loading enabled in initialize.
        OiixJarClassLoader.setEnableMultipleLoading(false);
        return retCode;
    }

    /**
     * Wraps executePrereqs in a runnable that records an execution exception instead of letting it
     * escape. For silent installs run() is called directly, so every check and event has finished
     * before this returns; otherwise the thread is started and runs in the background.
     */
    private Thread startPrereqs(final OipcpIPrereqChecker prereqChecker) {
        Runnable runnable = new Runnable() {
            public void run() {
                try {

                    String entryPoint = System.getProperty(
                            "oracle.installer.entryPoint", "");
                    // An empty or missing entry point falls back to em_seed_Core, so the checker
                    // always receives a non-empty name.
                    if (entryPoint == null || entryPoint.trim().length() == 0) {
                        EMGCLoggingUtil
                                .debug("*********ERROR entryPoint in prereq should never be null*******");
                        entryPoint = "oracle.sysman.top.em_seed_Core";
                    }
                    OiiolTextLogger.appendText("++++++ About to start Prereq execution");
                    prereqChecker.executePrereqs(entryPoint);

                    OiiolTextLogger.appendText("++++++ About to end Prereq execution");
                } catch (OipcpPrereqExecException e) {
                    System.out.println(e.getMessage());
                    prereqException = e;
                }
            }
        };

        Thread prereqThread = new Thread(runnable);
        // silent installs run the checks on the calling thread
        if (EMGCInstaller.isSilentInstall()) {
            prereqThread.run();
        } else {
            prereqThread.start();
        }
        return (prereqThread);
    }

    /**
     * Dispatches checker events by ID: 0 carries the Vector of checks, 1 ends the session, 2 and 3
     * carry the check that is starting or ending. The flag is set only after sessionStart returns,
     * so threads waiting on it find prereqs already built.
     */
    public void onPrereqEvent(OipcpPrereqEvent event) {
        switch (event.getID()) {
        case 0:
            Vector checks = (Vector) event.getEventInfo();

            sessionStart(checks);
            m_sessionStart = true;
            break;

        case 1:
            if (EMGCInstaller.isGUI()) { // execution finished, end the UI session
                // Hands the completed Prerequisite array to the UI when the session ends.
                emgcExecutePrereq.sessionEnd(prereqs);
            }
            break;

        case 2:
            OipcpPrerequisiteCheck oCheck = (OipcpPrerequisiteCheck) (event
                    .getEventInfo());
            prereqStart(oCheck);
            break;

        case 3:
            oCheck = (OipcpPrerequisiteCheck) (event.getEventInfo());
            prereqEnd(oCheck);
            break;
        }
    }

    /**
     * Loads the PrereqRes bundle through a class loader over the prereq jars, converts every check
     * into a Prerequisite using that bundle, and then either builds the main panel on a first run
     * or clears the message area on a rerun. A missing class or context failure is only printed,
     * leaving rb as it was.
     */
    private void sessionStart(Vector vChecks) {
        m_sessionStart = false;
        OiiolTextLogger.appendText("Starting execution of Prerequisites....");
        OiiolTextLogger.appendText("Total No of checks: " + vChecks.size()
                + "\n");
        EMGCLoggingUtil.debug("Starting execution of Prerequisites....");
        EMGCLoggingUtil.debug("Total No of checks: " + vChecks.size() + "\n");

        // load the prereq resource bundle from the prereq jars
        try {
            // Paths here come from system properties rather than from initialize's local values,
            // so the prereq properties are rebuilt from them.
            String prereqDir = System
                    .getProperty("oracle.installer.prereqConfigLoc");
            String prereqPropsFile = OiixPathOps.concatPath(prereqDir,
                    this.PREREQ_PROPS_FILENAME);
            String logLocation = System
                    .getProperty("oracle.installer.prereqLogLoc");
            String prereqResultsLoc = OiixPathOps.concatPath(logLocation,
                    PREREQ_RESULTS_DIR);

            prereqProps = new OipcuPrereqProps(prereqPropsFile, prereqDir,
                    prereqResultsLoc);

            OiicSystemPropertyOps.setPrereqLoc(prereqDir);

             Iterator oJavaLibs = prereqProps
                    .getFilesListForProperty(this.PREREQ_JAVALIBS_PROP_NAME);

            ClassLoader o = getClassLoaderForPrereqs(oJavaLibs);

            // The class is loaded and initialized through the jar loader, and its name is then
            // used as the bundle family resolved through that same loader for the default locale.
            Class oClass = Class
                    .forName("oracle.sysman.install.prereq.resource.PrereqRes",
                            true, o);

            EMGCLoggingUtil.debug("The Default locale is:" + Locale.getDefault());
            rb = ResourceBundle.getBundle(oClass.getName(),
                    Locale.getDefault(), o);

        } catch (MalformedURLException e) {
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (OipccEndPrereqSessionException e) {
            e.printStackTrace();
        }

        ArrayList prereqsList = new ArrayList();

        // Checks are converted in event order, so index i in prereqs corresponds to element i of
        // the check list.
        for (int i = 0; i < vChecks.size(); i++) {
            OipcpPrerequisiteCheck oCheck = (OipcpPrerequisiteCheck) vChecks
                    .elementAt(i);

            prereqsList.add(convertToPrerequisite(oCheck));
           
        }
        prereqs = new Prerequisite[prereqsList.size()];
        prereqsList.toArray(prereqs);

    
            if (EMGCInstaller.isGUI()) {
                // On a first run the panel is built from prereqs; on a rerun only the message area
                // is cleared and repainted.
                if (!emgcExecutePrereq.m_rerun) {
                    emgcExecutePrereq.m_createMainPanel(prereqs);
                } else {
                    emgcExecutePrereq = EMGCExecutePrereq.getInstance();
                    emgcExecutePrereq.m_PrereqMessagesTA.setText("");
                    emgcExecutePrereq.m_PrereqMessagesTA.repaint();
                }
            }
    }

    /**
     * Logs the check's name and title; in the GUI the check is also forwarded to the UI.
     */
    private void prereqStart(OipcpPrerequisiteCheck oCheck) {

        OiiolTextLogger.appendText("Performing check for " + oCheck.getName());
        OiiolTextLogger.appendText(oCheck.getTitle());
        if (EMGCInstaller.isGUI())
            emgcExecutePrereq.prereqStart(oCheck);
    }

    /**
     * Logs the result and, in the GUI, finds the first table row whose column 0 equals the
     * localized title ignoring case. Raw result 3 marks it not executed and counts a failure; 7
     * marks it failed for a required check (both counters) or a warning otherwise; 1 marks it
     * success. Without a GUI only required checks with result 7 are counted, and only as hard
     * failures.
     */
    private void prereqEnd(OipcpPrerequisiteCheck oCheck) {
        OipcpPrerequisiteResult oResult = oCheck.getResult();
        OipcrIResult orOipcrIResult = oResult.getRawResult();
        OiiolTextLogger.appendText(oResult.getFormattedResultText());
        OiiolTextLogger.appendText("\nCheck complete: "
                + oResult.getResultText());

        if (!oResult.isSuccess()) {
            OiiolTextLogger.appendText(oCheck.getErrorText());

            if (oCheck.getContainedChecks() != null) {
                Vector vChecks = oCheck.getContainedChecks().elementsVect();
                int numChecks = vChecks.size();

                for (int j = 0; j < numChecks; j++) {
                    OipcpPrerequisiteCheck check = (OipcpPrerequisiteCheck) vChecks
                            .elementAt(j);
                }
            }
        }
        if (EMGCInstaller.isGUI()) {
            // Stops at the first matching row, so if two rows share a title only the first is
            // updated.
            for (int i = 0; i < emgcExecutePrereq.tabModel.getRowCount(); i++) {
                if (rb.getString(oCheck.getTitle()).compareToIgnoreCase(
                        emgcExecutePrereq.m_configAssistantsTable.getValueAt(i,
                                0).toString()) == 0) {
                    // Not-executed checks still count toward noFailures, so they trigger the
                    // warning dialog on Next but not the hard-failure error.
                    if (orOipcrIResult.getResult() == 3) {
                        emgcExecutePrereq.m_configAssistantsTable
                                .setValueAt(
                                        ResourceBundleManager
                                                .getString("statusNotExecuted"),
                                        i, 1);
                        prereqs[i].setStatus(ResourceBundleManager
                                .getString("statusNotExecuted"));
                        prereqs[i].setName(rb.getString(oCheck.getTitle()));
                        prereqs[i]
                                .setErrorMsg(rb.getString(oCheck.getErrMsg()));
                        prereqs[i].setRecText(rb.getString(oCheck
                                .getRecommendation()));
                        prereqs[i].setStartIndex(0);
                        prereqs[i].setPrereqMsg(oResult
                                .getFormattedResultText());

                        prereqs[i].setExpectedValue(oResult
                                .getExpectedResultString());

                        prereqs[i].setActualValue(oResult
                                .getActualResultString());
                        EMGCLoggingUtil.debug(rb.getString(oCheck.getTitle()) + "  "
                                        + orOipcrIResult.getResult());
                        noFailures++;
                    } else if (orOipcrIResult.getResult() == 7) {
                        // The required flag decides the outcome of result 7: required checks raise
                        // both counters and block Next, optional ones raise only noFailures and
                        // become warnings.
                        if (oCheck.isRequired()) {
                            emgcExecutePrereq.m_configAssistantsTable
                                    .setValueAt(ResourceBundleManager
                                            .getString("statusFail"), i, 1);
                            prereqs[i].setStatus(ResourceBundleManager
                                    .getString("statusFail"));
                            prereqs[i]
                                    .setName(rb.getString(oCheck.getTitle()));
                            prereqs[i].setErrorMsg(rb.getString(oCheck
                                    .getErrMsg()));
                            prereqs[i].setRecText(rb.getString(oCheck
                                    .getRecommendation()));
                            prereqs[i].setPrereqMsg(oResult
                                    .getFormattedResultText());

                            prereqs[i].setExpectedValue(oResult
                                    .getExpectedResultString());

                            prereqs[i].setActualValue(oResult
                                    .getActualResultString());
                            EMGCLoggingUtil.debug(rb.getString(oCheck.getTitle())
                                            + "  " + orOipcrIResult.getResult());
                            noHardFailure++;
                            noFailures++;
                        } else {
                            emgcExecutePrereq.m_configAssistantsTable
                                    .setValueAt(ResourceBundleManager
                                            .getString("statusWarning"), i, 1);
                            prereqs[i].setStatus(ResourceBundleManager
                                    .getString("statusWarning"));
                            prereqs[i]
                                    .setName(rb.getString(oCheck.getTitle()));
                            prereqs[i].setErrorMsg(rb.getString(oCheck
                                    .getErrMsg()));
                            prereqs[i].setRecText(rb.getString(oCheck
                                    .getRecommendation()));
                            prereqs[i].setStartIndex(0);
                            prereqs[i].setPrereqMsg(oResult
                                    .getFormattedResultText());

                            prereqs[i].setExpectedValue(oResult
                                    .getExpectedResultString());

                            prereqs[i].setActualValue(oResult
                                    .getActualResultString());
                            EMGCLoggingUtil.debug(rb.getString(oCheck.getTitle())
                                            + "  " + orOipcrIResult.getResult());
                            noFailures++;
                        }

                    } else if (orOipcrIResult.getResult() == 1) {
                        emgcExecutePrereq.m_configAssistantsTable
                                .setValueAt(ResourceBundleManager
                                        .getString("statusSuccess"), i, 1);
                        prereqs[i].setStatus(ResourceBundleManager
                                .getString("statusSuccess"));
                        prereqs[i].setName(rb.getString(oCheck.getTitle()));
                        prereqs[i].setErrorMsg(rb.getString(oCheck
                                .getErrMsg()));
                        prereqs[i].setRecText(rb.getString(oCheck
                                .getRecommendation()));
                        prereqs[i].setStartIndex(0);
                        prereqs[i].setPrereqMsg(oResult
                                .getFormattedResultText());

                        prereqs[i].setExpectedValue(oResult
                                .getExpectedResultString());

                        prereqs[i].setActualValue(oResult
                                .getActualResultString());
                        EMGCLoggingUtil.debug(oCheck.getTitle() + "  "
                                        + orOipcrIResult.getResult());
                    }

                    // Fetches the shared UI and executor instances afresh; the local variable
                    // shadows the field within this block.
                    EMGCExecutePrereq emgcExecutePrereq = EMGCExecutePrereq
                            .getInstance();
                    EMGCPrereqExecuteonNext emgcPrereqExec = EMGCPrereqExecuteonNext
                            .getInstance();
                    // Appends the row's detailed message, which includes the recommendation only
                    // for failed or warning rows, then scrolls to the end of the text.
                    emgcExecutePrereq.m_PrereqMessagesTA.append(emgcPrereqExec
                            .getDetailedMessage(i)
                            + "\n");
                    emgcExecutePrereq.m_PrereqMessagesTA
                            .setCaretPosition(emgcExecutePrereq.m_PrereqMessagesTA
                                    .getDocument().getLength());
                    emgcExecutePrereq.m_PrereqMessagesTA.repaint();

                    // Selects the updated row, so the table follows execution progress.
                    emgcExecutePrereq.m_configAssistantsTable
                            .setRowSelectionInterval(i, i);
                    emgcExecutePrereq.m_configAssistantsTable.repaint();
                    return;
                }

            }

        }

        else {
            // Without a GUI there is no table to update, and only a required check with result 7
            // is counted, as a hard failure.
            if (orOipcrIResult.getResult() == 7) {
                if (oCheck.isRequired()) {
                    noHardFailure++;
                }
            }
        }

    }

    /**
     * Builds a URL class loader over prereqDir/name for each entry, in array order, with the
     * system class loader as parent.
     */
    public static ClassLoader getClassLoaderForJar(String[] javalibs)
            throws MalformedURLException {
        URL[] urls = new URL[javalibs.length];

        String prereqDir = System.getProperty("oracle.installer.prereqConfigLoc");
        for (int i = 0; i < javalibs.length; i++) {
            EMGCLoggingUtil.debug("JavaLibs are==>" + prereqDir + File.separator
                            + javalibs[i]);
            File file = new File(prereqDir + File.separator + javalibs[i]);

            urls[i] = file.toURI().toURL();
        }

        return new URLClassLoader(urls);
    }

    /**
     * Drains the iterator into a list first so the URL array can be sized, then maps each jar name
     * to prereqDir/name in iteration order, e.g. a.jar and b.jar give two URLs in that order. The
     * caller's iterator is exhausted afterwards.
     */
    public static ClassLoader getClassLoaderForPrereqs(Iterator oJavaLibs)
            throws MalformedURLException {

        int i = 0;

        ArrayList al = new ArrayList();

        while (oJavaLibs.hasNext()) {
            al.add(oJavaLibs.next());
        }

        URL[] urls = new URL[al.size()];

        EMGCLoggingUtil.debug("getClassLoaderForPrereqs - The size of the iterator is "
                        + al.size());

        String scratchPath = EMGCInstallStaticVariables.scratchPath;

        String prereqDir = System.getProperty("oracle.installer.prereqConfigLoc");

        EMGCLoggingUtil.debug("getClassLoaderForPrereqs - prereqDir : " + prereqDir);

        for (oJavaLibs = al.iterator(); oJavaLibs.hasNext();) {
        	String sJarName = (String) oJavaLibs.next();
            EMGCLoggingUtil.debug("getClassLoaderForPrereqs - sJarName : "
                            + sJarName);           
            EMGCLoggingUtil.debug("JavaLibs are==>" + prereqDir + File.separator
                            + sJarName);
            File file = new File(prereqDir + File.separator + sJarName);

            urls[i] = file.toURI().toURL();
            i++;
        }

        return new URLClassLoader(urls);

    }

    public void registerChecker(OipcpIPrereqChecker oipcpIPrereqChecker) {

    }

    /**
     * Since initialize registered this object as the session proxy, the framework's current
     * session is this same object.
     */
    public OiicISession getCurrentSession() {
        return this;
    }

    /**
     * Returns the context built in initialize; it is null before that has run.
     */
    public OiisVariableOwner getContext() {
        return m_oPrereqContext;
    }

    /**
     * Looks up the check's title id, title and description keys in rb; ResourceBundle.getString
     * throws MissingResourceException for any key the bundle lacks.
     */
    private Prerequisite convertToPrerequisite(OipcpPrerequisiteCheck pCheck) {

        Prerequisite prereq = new Prerequisite(
                rb.getString(pCheck.getTitleId()), rb
                        .getString(pCheck.getTitle()), rb.getString(pCheck
                        .getDescription()));

        return prereq;
    }

    Prerequisite[] getPrereqs() {

        return prereqs;
    }

    /**
     * Counters only grow during a session and keep their values across runs until
     * resetFailureCount is called.
     */
    public int getTotalHardFailuresPrereqs() {

        return noHardFailure;
    }

    public int getTotalFailures() {

        return noFailures;
    }

    /**
     * Zeroes both counters; prereqEnd only ever increments them.
     */
    public void resetFailureCount() {
        noHardFailure = 0;
        noFailures = 0;

    }

    public boolean checkIfFailedPrereqIgnored() {

        return ignoreAll;
    }

    /*
     * get the Short Message for the corresponding selected row
     */

    String getShortMessage(int selectedRow) {

        // Builds an HTML fragment: the check name, a "more details" link, and an expected/actual
        // table when both values are present and within MAX_CHARATERALLOWD. It returns an empty
        // string while the row's name is still null, i.e. before prereqEnd has filled it in.
        shortMessageBuffer.setLength(0);

        if (prereqs[selectedRow].getName() == null) {
            return "";
        }

        shortMessageBuffer.append(prereqs[selectedRow].getName());
        shortMessageBuffer.append("&nbsp;<a href=\"#\">").append("(more details)")
                .append("</a>");

        // Both values must pass, e.g. a 150-character expected value with a null actual value
        // produces only the name and link.
        if (prereqs[selectedRow].getExpectedValue() != null
                && prereqs[selectedRow].getActalValue() != null
                && prereqs[selectedRow].getExpectedValue().length() <= MAX_CHARATERALLOWD
                && prereqs[selectedRow].getActalValue().length() <= MAX_CHARATERALLOWD) {
            shortMessageBuffer.append("<table cellspacing=\"1\" cellpadding=\"1\">");
            shortMessageBuffer.append("<tr><td align=\"left\" nowrap>").append(
                    "Expected Value :").append(
                    prereqs[selectedRow].getExpectedValue()).append(
                    "</td></tr>");
            shortMessageBuffer.append("<table cellspacing=\"1\" cellpadding=\"1\">");
            shortMessageBuffer.append("<tr><td align=\"left\" nowrap>").append(
                    "Actual Value :").append(
                    prereqs[selectedRow].getActalValue()).append("</td></tr>");
        }

        return shortMessageBuffer.toString();

    }

    /*
     * get the detailed Message for the corresponding selected row
     */
    String getDetailedMessage(int selectedRow) {

        // Builds plain text: "Description:", the description, a blank line, then the formatted
        // result. A recommendation is appended only when the status string equals the localized
        // fail or warning label exactly, so success and not-executed rows show none.
        detailedMessageBuffer.setLength(0);
        detailedMessageBuffer.append("Description:\n");
        detailedMessageBuffer.append(prereqs[selectedRow].getDescription()
                + "\n\n");
        detailedMessageBuffer.append(prereqs[selectedRow].getPrereqMsg());
        // only for failed or warning checks
        if (prereqs[selectedRow].getStatus() != null
                && (prereqs[selectedRow].getStatus().compareTo(
                        ResourceBundleManager.getString("statusFail")) == 0 || prereqs[selectedRow]
                        .getStatus().compareTo(
                                ResourceBundleManager
                                        .getString("statusWarning")) == 0)) {
            detailedMessageBuffer.append("\n\n");
            detailedMessageBuffer.append("Recommendation:\n");
            detailedMessageBuffer.append(prereqs[selectedRow].getRecText());
        }

        return detailedMessageBuffer.toString();

    }

}
