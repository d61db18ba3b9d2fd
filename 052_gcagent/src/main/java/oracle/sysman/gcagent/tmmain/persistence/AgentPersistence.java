/*
 * Watches remote agents for proxy targets and raises a critical alert when one looks down. A
 * listener registered in init handles NEW and DELETE events for targets of type AGENT_PROXY_TYPE,
 * and monitorAgent keeps one AgentPersistenceManager per monitored URL in the shared connections
 * map, running it on the supplied executor. Each manager loops: it sends a GET to a persistence
 * URL derived from the monitored URL, pings the monitored host and decides whether to alert. Every
 * access to the map is synchronized on it, and the AgentPersistenceState metric reads each
 * manager's status through it. init must run before any NEW event, because monitorAgent hands
 * managers to the executor that init stores.
 */
package oracle.sysman.gcagent.tmmain.persistence;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.alert.AlertContext;
import oracle.sysman.emSDK.agent.alert.AlertDescription;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.agent.comm.exception.ConnectException;
import oracle.sysman.emSDK.agent.comm.exception.VerifyConnectionException;
import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.agent.fetchlet.Fetchlet;
import oracle.sysman.emSDK.diagkit.ColTypes;
import oracle.sysman.gcagent.comm.agent.http.SSLInit;
import oracle.sysman.gcagent.comm.http.ClientRequest;
import oracle.sysman.gcagent.comm.http.HTTPResponse;
import oracle.sysman.gcagent.comm.protocol.AgentPersistenceProtocol;
import oracle.sysman.gcagent.common.FileUtils;
import oracle.sysman.gcagent.common.HardcodedMessage;
import oracle.sysman.gcagent.common.Holder;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.common.ThreadUtils;
import oracle.sysman.gcagent.metadata.FetchWriter;
import oracle.sysman.gcagent.metadata.MetricColDefn;
import oracle.sysman.gcagent.metadata.MetricProjection;
import oracle.sysman.gcagent.metadata.TargetInstance;
import oracle.sysman.gcagent.metadata.TargetProperties;
import oracle.sysman.gcagent.metadata.TargetProperty;
import oracle.sysman.gcagent.metadata.event.BlackoutStateChangeEvent;
import oracle.sysman.gcagent.metadata.event.TargetStatusEvent;
import oracle.sysman.gcagent.metadata.impl.datacollection.DataItemEvents;
import oracle.sysman.gcagent.metadata.impl.datacollection.InternalMetrics;
import oracle.sysman.gcagent.metadata.impl.datacollection.TargetDataItemListener;
import oracle.sysman.gcagent.metadata.impl.datacollection.TargetTypeComponent;
import oracle.sysman.gcagent.target.collecteditems.alert.Alert;
import oracle.sysman.gcagent.tmmain.TMMain;
import oracle.sysman.gcagent.tmmain.event.AgentAlrts;
import oracle.sysman.gcagent.upload.UploadException;
import oracle.sysman.gcagent.util.diag.DiagFactsManager;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;

public class AgentPersistence
{
    /**
     * Name of the target property that holds a monitored agent URL. The listener's monitor
     * compares it with equals, so only properties with exactly this name are followed.
     */
    private static final String MONIORING_AGENT_PROPERTY_PREFIX = "MonitoredUrl";

    /**
     * Only listener events for targets of this type name reach monitorAgent; all others are
     * dropped in monitor.
     */
    protected static final String AGENT_PROXY_TYPE = "oracle_emd_proxy";
    


    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * threads that skip the lock.
     */
    private static volatile AgentPersistence instance;
    private static Logger logger = LoggingManager.getLogger(AgentPersistence.class);



    static final ConfigProperty<String> EMD_URL = Config
            .newStringProperty("EMD_URL", null);

    /**
     * When true, enables the last alert branch in establishAgentPersistence: the agent turned down
     * while the host state did not change and no clean shutdown was reported.
     */
    static final ConfigProperty<Boolean> ALERT_AGENT_DOWN_NOT_CLEAN = Config
            .newBooleanProperty("_alertAgentDownNotClean", false);

    /**
     * Gates the whole feature. When false, monitorAgent returns without touching the map and
     * checkPersistence throws FEATURE_NOT_ENABLED.
     */
    public static final ConfigProperty<Boolean> AGENT_PERSISTENCE_ENABLED = Config
            .newBooleanProperty("_agentPersistenceEnabled", true);

    //simulate the host to be down
    private static final ConfigProperty<Boolean> SIMULATE_HOST_DOWN = Config
            .newBooleanProperty("_simulateMonitoredHostDown", false);

    /**
     * Timeout in milliseconds passed to InetAddress.isReachable in checkHostStatus.
     */
    private static final ConfigProperty<Integer> PING_MAX_TIME = Config
            .newIntProperty("_hostPingMaxTime", 500);

    /**
     * Context key for the host flag that signalAgentLikelyDown attaches to each alert; STATUS_MSG
     * carries the down reason.
     */
    public static final String HOST_COLUMN_NAME = "HOST_STATUS";
    public static final String STATUS_MSG = "STATUS_MSG";


    /**
     * Keyed by the monitored URL string taken from the property value. HashMap is not thread-safe,
     * so every reader and writer synchronizes on this map.
     */
    private HashMap<String, AgentPersistenceManager> connections = new HashMap<String, AgentPersistenceManager>();
    /**
     * Set by init; monitorAgent's NEW case calls execute on it, so it must be set first.
     */
    private ExecutorService executor;

    /**
     * Private so that instances come only from getInstance.
     */
    private AgentPersistence()
    {
    }

    /**
     * Carries a Reason so callers can tell which setup step failed without parsing the message.
     */
    public static class AgentPersistenceConfigurationException extends Exception
    {
        private final Reason     m_why;
        public static enum       Reason
        {
            PERSISTENCE_URL_FROM_EMD_URL,
            PRECONDITIONS_NOT_MET,
            TRUST_NOT_ESTABLISHED,
            FEATURE_NOT_ENABLED;
        }

        public Reason getReasonWhy()
        {
            return m_why;
        }

        /**
         * Wraps an underlying exception. Here a null reason is caught only by the assert, unlike
         * the public constructor, which throws.
         */
        AgentPersistenceConfigurationException(Reason why, Exception e)
        {
            super(e);
            assert why != null;
            m_why = why;
        }

        /**
         * Rejects a null reason with IllegalArgumentException after super has already run.
         */
        public AgentPersistenceConfigurationException(Reason why, String message)
        {
            super(message);
            if (why == null) {
                throw new IllegalArgumentException("why == null");
            }
            m_why = why;
        }
    }

    /**
     * Watches a single monitored URL. run executes the polling loop on an executor thread; the
     * getters are read by AgentPersistenceState from the metric thread, and stop may be called
     * from monitorAgent or shutdown.
     */
    private class AgentPersistenceManager implements Runnable
    {
        //WAIT_TIME is in seconds
        //the WAIT_TIME is being used for persistence polling.
        private static final int WAIT_TIME = 50;
        private static final String AGENT_PERSISTENCE = "Persistence(Agent - ";
        /**
         * After this many counted errors, computeSleepTime stops using short retry delays and
         * falls back to WAIT_TIME.
         */
        private static final int MAX_QUICK_RETRIES = 3;
        private AgentPersistenceConnection agentPersistenceConnection;
        /**
         * Moves from INITIALZE to RUNNING in _run and to STOPPED in stop or on a setup failure.
         * The loop checks for STOPPED only at the top of each pass.
         */
        private Holder<PersistenceManager.STATE> state = new Holder<PersistenceManager.STATE>();
        private AgentPersistenceProtocol persistenceProtocol;
        private TargetID targetId;
        /**
         * Set true only by sendStatus or by checkPersistence. While false, getStatus reports
         * "Agent Up" whatever the reasons hold.
         */
        private boolean agentUnreachable = false;
        private boolean hostDown = false;
        private boolean agentDown = false;
        private boolean retry = false;
        /**
         * A non-null value means the last pass saw the agent as down: a comm error message, a
         * simulated host-down text, or CLEAN_SHUTDOWN. It is cleared only by a 2xx response that
         * is not a shutdown.
         */
        private String  downReason;
        /**
         * Holds the status reason of a non-2xx, non-412 response. computeSleepTime uses it to
         * choose short retries.
         */
        private String  errorReason;
        /**
         * Incremented both on comm errors and on every computeSleepTime call made while
         * errorReason is set. It is reset to 0 by a good response.
         */
        private int   errCnt;
        private Date    timeDown;
        private long    timeMonitoring = System.currentTimeMillis();
        private PersistenceManager.MONITORING_STATE currentMonitoringState;
        private long connectionTimeStart;
        private URL persistenceURL;
        private URL monitoredAgentEmdURL;
        /**
         * Timestamp from the last response headers. The loop advances it by each sleep, sendStatus
         * uses it to estimate timeDown, and signalAgentLikelyDown clears it.
         */
        private Long monitoredAgentLastKnownTS;
        private boolean testMode;
        /**
         * The loop compares downReason with this constant using ==. That matches because the loop
         * assigns this very object, whereas sendStatus uses equals.
         */
        private static final String CLEAN_SHUTDOWN = "agent shutdown";

        public AgentPersistenceManager(TargetInstance targetInstance, String monitoringURL) throws AgentPersistenceConfigurationException
        {
            this(targetInstance, monitoringURL, false);
        }

        /**
         * Test-mode manager with no target, so targetId stays null; only checkPersistence uses it.
         */
        public AgentPersistenceManager(String monitoringURL) throws AgentPersistenceConfigurationException
        {
            this(null, monitoringURL, true);
        }

        private AgentPersistenceManager(TargetInstance targetInstance, String monitoringURL, boolean testMode) throws AgentPersistenceConfigurationException
        {
            try {
                monitoredAgentEmdURL = new URL(monitoringURL);
                persistenceURL = new URL(monitoringURL.substring(0, monitoringURL.length() - "/emd/main/".length()) + "/emd/persistence/main/");

                persistenceProtocol = new AgentPersistenceProtocol();
                // The request headers carry the monitored URL and a wait value: 1 in test mode,
                // otherwise WAIT_TIME (50).
                persistenceProtocol.addRequestHeaderValues(monitoredAgentEmdURL.toExternalForm(), testMode ? (1) : WAIT_TIME);

                if(!testMode) {
                    targetId = targetInstance.getID();
                }
                this.testMode = testMode;
            } catch (MalformedURLException e) {
                throw new AgentPersistenceConfigurationException(AgentPersistenceConfigurationException.Reason.PERSISTENCE_URL_FROM_EMD_URL, e);
            }
            // Reached only if both URLs parsed, so a manager that exists always starts in
            // INITIALZE.
            state.set(PersistenceManager.STATE.INITIALZE);
        }

        //informs whether a given test is a success or not.
        //returns a value only when running in test mode, otherwise an exception will be thrown
        public boolean isTestSuccessful() {
            assert testMode;
            if(downReason == null && errorReason == null) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * The checks run in order, so a manager not marked unreachable reports "Agent Up" even if
         * downReason is set. Once unreachable, an error reason takes precedence over the down
         * reason.
         */
        public String getStatus() {
            if(!agentUnreachable) {
                return "Agent Up";
            }
            else if (errorReason != null) {
                return "Monitoring error :: " + errorReason;
            }
            else {
                return "Agent Down :: " + downReason;
            }
        }

        public String getHostStatus() {
            if(!hostDown) {
                return "Host Up";
            }
            else {
                return "Host Down";
            }
        }

        /**
         * Whole seconds since the manager was built; the integer division truncates, so 1999 ms
         * reports 1.
         */
        public long getTimeMonitored() {
            return ((System.currentTimeMillis() - timeMonitoring) / 1000);
        }

        public Date getTimeDown() {
            return timeDown;
        }

        public String getMonitoringPhase() {
            // Null until the polling loop has set a phase.
            return currentMonitoringState == null ? null : currentMonitoringState.name();
        }

        /**
         * Seconds since the most recent request was sent. The value keeps growing after the
         * response, until the next request resets the start.
         */
        public long getRequestOutstanding() {
            return ((System.currentTimeMillis()  - connectionTimeStart) / 1000);
        }

        @Override
        public void run()
        {
            String curName = Thread.currentThread().getName();
            try
            {
                Thread.currentThread().setName("Persistence(Agent - " + persistenceURL + ")");
                DiagFactsManager.getInstance().registerCorrelationKey(DiagFactsManager.DiagFactName.TASK_NAME, persistenceURL);
                _run();
            }
            catch (AgentPersistenceConfigurationException e)
            {
                logger.warn("Failed to establish persistence check for " + persistenceURL, e);
                state.set(PersistenceManager.STATE.STOPPED);
            }
            catch (Throwable t) {
                logger.error("AgentPersistence got exception:", t);
            }
            finally
            {
                if (logger.isDebugEnabled()) {
                    logger.debug("AgentPersistence thread termination");
                }
                Thread.currentThread().setName(curName);
                DiagFactsManager.getInstance().unregisterCorrelationKey(DiagFactsManager.DiagFactName.TASK_NAME);
            }
        }

        /**
         * Runs only from INITIALZE, so a second call, or a call after stop, returns at once.
         * checkPersistence calls it directly on the caller's thread.
         */
        public void _run() throws AgentPersistenceConfigurationException, TMCommException, IOException {
            if (state.get() != PersistenceManager.STATE.INITIALZE) {
                return;
            }
            state.set(PersistenceManager.STATE.RUNNING);
            establishAgentPersistence();
        }

        /**
         * Marks the manager STOPPED and drops the connection. A loop blocked in a request or in a
         * sleep exits only when it next reaches the top-of-loop check.
         */
        public synchronized void stop()
        {
            state.set(PersistenceManager.STATE.STOPPED);
            if (agentPersistenceConnection != null) {
                agentPersistenceConnection.disconnect();
                agentPersistenceConnection = null;
            }
        }

        protected class AgentPersistenceRequest extends ClientRequest {
            AgentPersistenceRequest(List<String> headerNames, List<String> headerValues) {
                super("GET", headerNames, headerValues);
            }
        }

        /**
         * Each pass connects if needed, sends one GET, classifies the answer, pings the host,
         * picks at most one alert branch and sleeps. It leaves the loop on STOPPED, on a 412 or
         * trust failure (both propagate), after one pass in test mode, or on a
         * NullPointerException during shutdown.
         */
        private void establishAgentPersistence() throws AgentPersistenceConfigurationException, TMCommException, IOException
        {
            ClientRequest request;
            long sleepTime = 0;
            while (true) {
                if (state.get() == PersistenceManager.STATE.STOPPED) {
                    currentMonitoringState = PersistenceManager.MONITORING_STATE.STOPPED;
                    return;
                }

                try {
                    // The connection is null at first and again after signalAgentLikelyDown or a
                    // failed trust setup. Each reconnect installs a fresh trust manager.
                    if (agentPersistenceConnection == null) {
                        // Connection init.
                        currentMonitoringState = PersistenceManager.MONITORING_STATE.ESTABLISHING_CONNECTION;
                        establishConnection(persistenceURL);
                        establishTrustManager();
                    }
                    currentMonitoringState = PersistenceManager.MONITORING_STATE.MONITORING;
                    request = new AgentPersistenceRequest(persistenceProtocol.getRequestHeaders(), persistenceProtocol.getRequestHeaderValues());
                    connectionTimeStart = System.currentTimeMillis();
                    try
                    {
                        HTTPResponse response = agentPersistenceConnection.sendRequest(request);
                        int code;
                        // code / 100 != 2 treats any status outside 200 to 299 as a failure. For
                        // example, 503 / 100 is 5.
                        if ((code = response.getStatusCode()) / 100 != 2) {
                            if(code == 412) {
                                // The only HTTP status that ends the loop. This exception is not
                                // caught by the TMCommException or IOException handlers, so it
                                // reaches run, which marks the manager STOPPED.
                                throw new AgentPersistenceConfigurationException(AgentPersistenceConfigurationException.Reason.PRECONDITIONS_NOT_MET, response.getStatusReason());
                            }
                            else
                            {
                                // Sets only errorReason; downReason keeps its old value, so this
                                // alone does not count as the agent going down.
                                errorReason = response.getStatusReason();
                            }
                        } else {
                            persistenceProtocol.processResponseHeaders(response);
                            AgentPersistenceProtocol.STATUS status = persistenceProtocol.getStatus();
                            monitoredAgentLastKnownTS = persistenceProtocol.getTs();
                            // A reported shutdown sets downReason but leaves agentUnreachable and
                            // errCnt unchanged; the clean-shutdown branch below raises the alert.
                            if(status == AgentPersistenceProtocol.STATUS.SHUTDOWN) {
                                   downReason = CLEAN_SHUTDOWN;
                            } else {
                                // Any other 2xx answer clears every failure marker and the error
                                // count, so the next down event counts as a fresh transition.
                                agentUnreachable = false;
                                timeDown = null;
                                errorReason = null;
                                downReason = null;
                                errCnt = 0;
                            }
                        }
                    }
                    catch (NullPointerException npe)
                    {
                        //ignore if shutdown started
                        if (TMMain.getInstance().isShutdownStarted())
                        {
                            //allowing the finally block to clean the resources here
                            //so a normal flow can be maintained by terminating this thread

                            if (logger.isDebugEnabled()) {
                                logger.debug("Ignoring NullPointerException from HTTP Client,as agent is shuting down");
                            }
                            // Returns without setting STOPPED; the finally block still closes the
                            // response stream before the thread ends.
                            return;
                        }
                        // Outside shutdown, the exception escapes the loop and run logs it, ending
                        // this manager's thread.
                        throw npe;
                    }
                    finally
                    {
                        try {
                            if(agentPersistenceConnection != null) {
                                // The response stream is closed after every request, success or
                                // failure; an IOException from the close is ignored.
                                FileUtils.silentClose(agentPersistenceConnection.getResponseInputStream());
                            }
                        } catch (IOException e) {
                        }

                    }
                } catch (TMCommException e) {
                    // Comm failures are counted and stored as downReason. In test mode they
                    // propagate to checkPersistence's caller. A null message leaves downReason
                    // null, so that pass is not treated as down.
                    errCnt++;
                    if(isTestMode()) {
                        throw e;
                    } else {
                        downReason = e.getMessage();
                    }
                } catch (IOException e) {
                    errCnt++;
                    if(isTestMode()) {
                        throw e;
                    } else {
                        downReason = e.getMessage();
                    }
                }
                // Test mode ends after a single request, before the host ping and before any alert
                // or sleep.
                if(isTestMode()) {
                    return;
                }

                //computing agent status

                boolean isAgentDown =  (downReason != null);
                // True when the down state differs from the previous pass; only the last alert
                // branch uses it.
                boolean agentTransition = (isAgentDown != agentDown);
                agentDown = isAgentDown;

                //computing host status

                boolean isHostDown = hostDown;
                // If the lookup or ping fails, isHostDown keeps the previous value, so no host
                // transition is reported for that pass.
                try {
                    isHostDown = !checkHostStatus();
                } catch (UnknownHostException e) {
                    // no current host
                    logger.warn("Agent persistence got unknown host ", e);
                } catch (IOException e) {
                    logger.warn("Error pinging host: " + e.getMessage());
                }
                // True only on the pass where the host's up/down state changed.
                boolean hostTransition = (isHostDown != hostDown);
                hostDown = isHostDown;

                // check again after a given time.
                sleepTime = computeSleepTime();

                // retry is read and cleared on every pass, so a retry requested by one pass
                // affects only the next pass.
                boolean inRetry = retry;
                retry = false;
                // Case 1: the previous pass requested a retry, the host is still down without a
                // new transition, and the agent is still not answering for a reason other than a
                // clean shutdown. sendStatus(true) records the host as down in the alert.
                if (inRetry && !hostTransition && hostDown && downReason != null && downReason != CLEAN_SHUTDOWN) {
                    // Case 1
                    logger.info("Host down after retry");

                    sendStatus(true);

                    // fall through and sleep
                    // sleepTime is already initialized
                }
                // clean shutdown
                else if(downReason == CLEAN_SHUTDOWN)
                {
                    // Raises the alert without host information. downReason keeps CLEAN_SHUTDOWN
                    // until a normal 2xx arrives, so later passes come back to this branch.
                    logger.info("Agent clean shutdown");
                    sendStatus(false);
                    // The host went down on the same pass as the shutdown report, so a retry is
                    // requested to check again on the next pass.
                    if (hostDown && hostTransition) {
                        // agent clean shutdown, but host reported going down
                        logger.info("Agent has clean_shutdown but Host is Down, probable ICPM failure. A retry will be made.");
                        //do a retry here
                        retry = true;
                    }
                }
                else if (hostTransition && downReason != null) {
                    /*
                       *              If we have an error we cant tell if the agent is down or the host has been down
                       * Case 2: Agent was UP, Agent is DOWN due to host going down
                       * Case 3: Host was down, Host is UP, but no information on agent
                       */
                    logger.info("Case 2: Agent was up, Agent is Down due to host going Down");
                    logger.info("Case 3: Host was Down, Host is Up, but no information on agent");
                    // Passes the new host state. For example, if the host goes from up to down
                    // while the request failed, sendStatus(true) puts "false" in HOST_STATUS.
                    sendStatus(isHostDown);
                }
                else if(hostTransition && hostDown && downReason == null ) {
                    // possibility of ICPM failure
                    logger.info("Agent is Up but Host is Down, probable ICPM failure. A retry will be made.");
                    //do a retry from here
                    retry = true;
                } else if (!hostTransition && agentTransition && downReason != null && ALERT_AGENT_DOWN_NOT_CLEAN.get()) {
                    // Needs the config flag: the agent turned down while the host state stayed the
                    // same and no shutdown status was seen.
                    logger.info("Agent down, host up: race condition missed CLEAN_SHUTDOWN");
                    sendStatus(false);
                }

                // Taken before sleeping, so delta covers the sleep and keeps the last known
                // timestamp moving in step with the wall clock.
                long now = System.currentTimeMillis();
                // A sleepTime of 0, as on the first error, makes the next pass start at once.
                if (sleepTime > 0) {
                    currentMonitoringState = PersistenceManager.MONITORING_STATE.DOWN_POLL_SLEEP;
                    try {
                        // Converts seconds to milliseconds. An interrupt is swallowed, and the
                        // loop then rechecks STOPPED at the top.
                        ThreadUtils.sleep(sleepTime * 1000);
                    } catch (InterruptedException ex) {
                    }
                }
                long delta = (System.currentTimeMillis() - now);
                if(monitoredAgentLastKnownTS != null) {
                    monitoredAgentLastKnownTS += delta;
                }
                sleepTime = 0;
            }
        }

        /**
         * Returns WAIT_TIME (50 s) when errorReason is empty. Otherwise it uses and raises errCnt:
         * starting from 0, the calls return 0, then 2 (errCnt becomes 2), then 50 once errCnt
         * reaches MAX_QUICK_RETRIES. A down host also gives 50.
         */
        private long computeSleepTime() {
            //seconds
            if(StringUtils.isEmpty(errorReason)) {
                return WAIT_TIME;
            }
            else {
                // Post-increment: the check uses the old count, and the field keeps the raised
                // value.
                if(errCnt++ == 0) {
                    return 0;
                }
                else {
                    if (hostDown || (errCnt >= MAX_QUICK_RETRIES)) {
                        return WAIT_TIME;
                    }
                    else {
                        // Always 2 seconds.
                        return Math.max(1, 2);
                    }
                }
            }
        }

        /**
         * Callers call this only when downReason is non-null, since equals is invoked on it. For a
         * clean shutdown, timeDown is the last known timestamp. Otherwise it adds the time since
         * the request started; for example, timestamp 1,000,000 ms and a request started 30,000 ms
         * ago give 1,030,000. With no timestamp it uses the current time.
         */
        private void sendStatus(boolean isHostDown) {
            if(monitoredAgentLastKnownTS != null ) {
                //signal as down approximative time
                if(downReason.equals(CLEAN_SHUTDOWN))
                    timeDown = new Date(monitoredAgentLastKnownTS);
                else
                    timeDown = new Date(monitoredAgentLastKnownTS + (System.currentTimeMillis() - connectionTimeStart));
            }
            else {
                timeDown = new Date();
            }
            // A clean shutdown always passes true, so the alert never marks the host as down;
            // other cases pass the negated host-down flag.
            if(downReason.equals(CLEAN_SHUTDOWN))
                signalAgentLikelyDown(downReason, true); //do not send host info on clean shutdown
            else
                signalAgentLikelyDown(downReason, !isHostDown);
            agentUnreachable = true;
        }

        /**
         * Has a side effect: in test mode it also sets the monitoring phase to STOPPED.
         */
        private boolean isTestMode()
        {
            if(testMode) {
                currentMonitoringState = PersistenceManager.MONITORING_STATE.STOPPED;
                return true;
            }
            return false;
        }

        /**
         * Resolves the monitored host on every call. When simulation is on, it also sets
         * downReason, so the agent looks down as well as the host.
         */
        private boolean checkHostStatus() throws UnknownHostException, IOException {
            if(SIMULATE_HOST_DOWN.get()) {
                downReason = "Simulating Monitored Host to be Down";
                return false;
            }

            InetAddress inet = InetAddress.getByName(monitoredAgentEmdURL.getHost());
            if (inet.isReachable(PING_MAX_TIME.get()))
             {
                 return true;
            }
            return false;
        }

        private void establishConnection(URL url) throws VerifyConnectionException, ConnectException {
            // Only builds the connection object; the loop installs the SSL socket factory
            // afterwards through establishTrustManager.
            agentPersistenceConnection = new AgentPersistenceConnection(url, new AgentPersistenceConnection.AgentPersistenceHTTPSCtx());
        }

        /**
         * Drops the connection and the last known timestamp, so the next pass reconnects and waits
         * for a new timestamp before estimating a down time. It then raises one critical alert
         * with the host flag and the reason as context. An upload failure is logged, not rethrown.
         */
        private void signalAgentLikelyDown(String statusReason, boolean hostStatus) {
            assert !testMode;
            if (agentPersistenceConnection != null) {
                agentPersistenceConnection.disconnect();
            }
            agentPersistenceConnection = null;
            monitoredAgentLastKnownTS = null;

            try {
                ArrayList<AlertContext> alertContext = new ArrayList<AlertContext>(2);
                AlertContext hostStatusContext = new AlertContext(HOST_COLUMN_NAME, Boolean.toString(hostStatus), Fetchlet.ColumnType.STRING.toString());
                AlertContext statusMsgContext = new AlertContext(STATUS_MSG, statusReason, Fetchlet.ColumnType.STRING.toString());
                alertContext.add(hostStatusContext);
                alertContext.add(statusMsgContext);
                Alert.raise(AgentAlrts.buildAlert(targetId, AlertDescription.AlertSeverity.SEVERITY_CRITICAL, timeDown, AlertDescription.AlertType.METRIC_THRESHOLD_ALERT, alertContext));
            } catch (UploadException e) {
                logger.warn("Failed to send agent alert due to ", e);
            }
        }

        /**
         * Builds an SSL context from an empty, freshly loaded key store and the
         * TempURLTrustManager, then sets its factory on the current connection. Any failure drops
         * the connection and throws TRUST_NOT_ESTABLISHED, which leaves the loop and stops the
         * manager through run.
         */
        private void establishTrustManager() throws AgentPersistenceConfigurationException {
            X509Certificate[] certList = new X509Certificate[1];
            try {
                String ksType = KeyStore.getDefaultType();
                KeyStore ks = KeyStore.getInstance(ksType);
                ks.load(null, null);

                SSLContext ctx = SSLContext.getInstance(SSLInit.getInstance().getSSLProtocolVersion());
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagerFactory.init(ks, null);
                ctx.init(keyManagerFactory.getKeyManagers(), new TrustManager[] { new AgentPersistenceConnection.TempURLTrustManager(certList) }, null);
                agentPersistenceConnection.setSSLSocketFactory(ctx.getSocketFactory());
            } catch (Exception e) {
                if (agentPersistenceConnection != null) {
                    agentPersistenceConnection.disconnect();
                    agentPersistenceConnection = null;
                }
                throw new AgentPersistenceConfigurationException(AgentPersistenceConfigurationException.Reason.TRUST_NOT_ESTABLISHED, e);
            }
        }
    }

    /**
     * Internal metric with one row per entry in connections. The column order must match the array
     * indexes filled in metricValues.
     */
    protected class AgentPersistenceState extends MetricProjection {
        private final MetricColDefn[] columns =
        {
            new MetricColDefn("Agent_URL", (ColTypes.COLTYPES.STRING_TYPE.getInstance())),
            new MetricColDefn("TargetStatus", (ColTypes.COLTYPES.STRING_TYPE.getInstance())),
            new MetricColDefn("HostStatus", (ColTypes.COLTYPES.STRING_TYPE.getInstance())),
            new MetricColDefn("TimeMonitored[s]", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
            new MetricColDefn("TimeDown[s]", ColTypes.COLTYPES.DATE_TYPE.getInstance()),
            new MetricColDefn("MonitoringPhase", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
            new MetricColDefn("RequestOutstanding[s]",ColTypes.COLTYPES.LONG_TYPE.getInstance())
        };

        @Override
        public String metricName()
        {
            return "AgentPersistence";
        }

        @Override
        public MetricColDefn[] metricColumnNames()
        {
            return columns;
        }

        @Override
        public void metricValues(FetchWriter fetch)
        {
            // Holds the map lock so monitorAgent and shutdown cannot change the map while rows are
            // written.
            synchronized(connections) {
                for(Map.Entry<String, AgentPersistenceManager> e: connections.entrySet()) {
                    Object values[] = new Object[columns.length];
                    values[0] = e.getKey();
                    AgentPersistenceManager agentPersistenceManager = e.getValue();
                    values[1] = agentPersistenceManager.getStatus();
                    values[2] = agentPersistenceManager.getHostStatus();
                    values[3] = agentPersistenceManager.getTimeMonitored();
                    values[4] = agentPersistenceManager.getTimeDown();
                    values[5] = agentPersistenceManager.getMonitoringPhase();
                    values[6] = agentPersistenceManager.getRequestOutstanding();
                    fetch.row(values);
                }
            }
        }

        @Override
        public String metricComment() {
            return "Per agent monitoring state";
        }
    }

    /**
     * Stops every manager but leaves the entries in the map, so the metric still lists them with
     * their last status.
     */
    protected void shutdown() {
        synchronized(connections) {
            for(Map.Entry<String, AgentPersistenceManager> e: connections.entrySet()) {
                AgentPersistenceManager agentPersistenceManager = e.getValue();
                logger.info("Requesting stop for agent Persistence of " + e.getKey());
                agentPersistenceManager.stop();
            }
        }
    }

    /**
     * Stores the executor, subscribes to target events and registers the metric. A NEW event that
     * arrives before the executor is set would fail in monitorAgent.
     */
    protected void init(ExecutorService executor) {
        this.executor = executor;
        TargetTypeComponent.getInstance().addDataItemListener(new TargetDataItemListener()
        {
            @Override
            public void cleanTarget(DataItemEvents event)
            {
                //not applicable for monitoring
            }

            @Override
            public void deletedTarget(DataItemEvents event)
            {
                monitor(event, PersistenceManager.NOTIFICATIONS.DELETE);
            }

            @Override
            public void modifiedTarget(DataItemEvents event)
            {
                monitor(event, PersistenceManager.NOTIFICATIONS.MODIFY);
            }

            @Override
            public void newTarget(DataItemEvents event)
            {
                monitor(event, PersistenceManager.NOTIFICATIONS.NEW);
            }

            // Ignores targets of any other type. Every property with the exact monitored-URL name
            // is passed to monitorAgent, so one target can start several managers.
            private void monitor(DataItemEvents event, PersistenceManager.NOTIFICATIONS notification) {
                TargetID targetId = event.getEvent().getTarget().getID();
                if(!targetId.getTypeName().equals(AGENT_PROXY_TYPE)) {
                    return;
                }
                TargetInstance targetInstance = event.getEvent().getTarget();
                TargetProperties properties = targetInstance.getProperties();
                for(TargetProperty property: properties.getPropertiesList()) {
                    if(property.getName().equals(MONIORING_AGENT_PROPERTY_PREFIX)) {
                        monitorAgent(targetInstance, property, notification);
                    }
                }
            }

            @Override
            public void targetStatusChange(TargetStatusEvent statusChange)
            {
            }

            @Override
            public void blackoutStatusChange(BlackoutStateChangeEvent event)
            {
            }
        });

        InternalMetrics.getInstance().createInternalMetric(new AgentPersistenceState());
    }

    /**
     * DELETE removes and stops the manager for the property value. NEW builds a manager, replaces
     * and stops any previous one for the same URL, then submits it. MODIFY does nothing, so a
     * changed URL takes effect only through DELETE and NEW.
     */
    protected void monitorAgent(TargetInstance targetInstance, TargetProperty property, PersistenceManager.NOTIFICATIONS operation) {
        if(!AGENT_PERSISTENCE_ENABLED.get()) {
            return;
        }
        try {
            synchronized(connections)
            {
                switch (operation) {
                case DELETE:
                    AgentPersistenceManager agentPersistenceManager = connections.remove(property.getValue());
                    if(agentPersistenceManager!=null)
                        agentPersistenceManager.stop();
                    break;
                case NEW:
                    String emdURL = property.getValue();
                    // If the URL cannot be turned into a persistence URL, the constructor throws
                    // before put, so the map and any earlier manager stay unchanged.
                    agentPersistenceManager = new AgentPersistenceManager(targetInstance, emdURL);
                    // A second NEW for the same URL replaces the map entry and stops the earlier
                    // manager.
                    AgentPersistenceManager previousManager = connections.put(property.getValue(), agentPersistenceManager);
                    if(previousManager != null)
                        previousManager.stop();
                    executor.execute(agentPersistenceManager);
                    break;
                case MODIFY:
                default:
                    break;
                }
            }
        } catch (AgentPersistenceConfigurationException e) {
            logger.warn("Failed to set up agent persistence for " + property.getValue(), e);
        }
    }

    /**
     * Double-checked locking; the volatile field keeps the unlocked first read correct.
     */
    public static AgentPersistence getInstance() {
        if(instance == null){
            synchronized(AgentPersistence.class) {
                if(instance == null) {
                    instance = new AgentPersistence();
                }
            }
        }
        return instance;
    }

    //test probe: runs a single persistence check against the given agent URL
    public static void checkPersistence(String emdURL) throws AgentPersistenceConfigurationException, TMCommException, IOException {
        if(!AGENT_PERSISTENCE_ENABLED.get()) {
            throw new AgentPersistenceConfigurationException(AgentPersistenceConfigurationException.Reason.FEATURE_NOT_ENABLED, emdURL);
        }

        AgentPersistenceManager agentPersistenceManager = AgentPersistence.getInstance().new AgentPersistenceManager(emdURL);
        try
        {
            agentPersistenceManager._run();
            if(!agentPersistenceManager.isTestSuccessful())
            {
                // Marks the manager unreachable so getStatus reports the stored reason instead of
                // "Agent Up"; for example, a shutdown report gives "Agent Down :: agent shutdown".
                agentPersistenceManager.agentUnreachable = true;
                throw new ConnectException(new HardcodedMessage(agentPersistenceManager.getStatus()));
            }
        }
        finally
        {
            agentPersistenceManager.stop();
        }
    }
}
