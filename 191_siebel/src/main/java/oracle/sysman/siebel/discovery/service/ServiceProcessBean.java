/*
 * Discovers the Siebel web servers listed in the cached ServiceBean and builds services from them.
 * For each host, doConfiguration calls getDiscoveryXML, which asks that host's agent to run a perl
 * discovery script and returns its output. Each non-null output goes to a ServiceXMLProcessor, and
 * the resulting application map, together with the bean's beacons, goes to a ServiceManager that
 * creates the services and their hierarchy. An availability report is then created and the work
 * committed. Both methods share m_stepIndex to report progress on a ProcessBean and write messages
 * to the static s_messageColl. setConnection must be called before doConfiguration, which closes
 * the connection when it finishes.
 */
package oracle.sysman.siebel.discovery.service;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMNativeAgentAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMOperation;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.discovery.DiscoveryConstants;
import oracle.sysman.siebel.discovery.utils.DiscoveryUtils;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 * ServiceProcessBean - discovers the Siebel web servers and creates the services.
 *
 */

public class ServiceProcessBean implements DiscoveryConstants{
    /**
     * A single logger is shared by all instances; every message is routed through log().
     */
    private static final Logger s_log = Logger.getLogger(ServiceProcessBean.class);

    /**
     * These three codes are the p_type values that log() switches on; any other value logs
     * nothing.
     */
    public static final int ERR =0;
    public static final int DEBUG =1;
    public static final int INFOR =2;
    public static final String SYSMAN  = "sysman";
    public static final String ADMIN  = "admin";
    public static final String SCRIPTS = "scripts";
    public static final String PERL_FILE = "siebelWebServerDiscovery.pl";
    /**
     * Suffix for the aggregate service name: an enterprise "ent:1" becomes "ent-1_Aggregate
     * Service".
     */
    public static final String AGGREGATE_SERVICE = "_Aggregate Service";

        // Static Members
        private static HashMap s_messageColl = new HashMap();

    /**
     * Bundle resolved for the request's locale; it supplies every message template and header used
     * below.
     */
    private ResourceBundle            m_rBundle;
    private HttpSession               m_session;
    private HttpServletRequest        m_request;
    private String                    m_errorHeader;
    /**
     * Index of the current ProcessBean step, starting at 0. Each success or failure path advances
     * it once, so getDiscoveryXML and doConfiguration number their steps in sequence.
     */
    private int                       m_stepIndex;

    /**
     * Test credentials copied from the ServiceBean at construction and later handed to
     * ServiceManager.
     */
    private String                        m_siebelUser = null;
    private String                        m_siebelPass = null;
    /**
     * HTML bold fragment built from an exception message and read back through getErrorMsg.
     */
    private String                    m_errorMsg;

    /**
     * Bean cached under m_ssnKey. If nothing is cached there, the constructor fails with a
     * NullPointerException when it reads the user name; a non-ServiceBean value fails the cast.
     */
    public ServiceBean         	  m_serviceBean = null;
        private String                            m_ssnKey;
        private String                            m_emUser;

        /**
         * Connection that every lookup, service creation and commit goes through. doConfiguration
         * closes it, so a new one must be set before any further run.
         */
        public OracleConnection m_connection = null;
    /**
     * Creates a new ServiceProcessBean for the specified page.
     */
    public
    ServiceProcessBean(PageInfo p_pageInfo)
    {

        // Request, bundle and session come from the page; the key and EM user come from the
        // request.
        m_request     = p_pageInfo.getServletRequest();
                m_rBundle     =  NLSUtil.getBundle(SiebelMsg.class.getName(), m_request);
                m_session     = m_request.getSession();

                // The "ssnKey" request parameter selects which cached ServiceBean this run works
                // on.
                m_ssnKey   = m_request.getParameter("ssnKey");
                m_emUser       = LoginUtil.getUserName(m_request);
                m_serviceBean = (ServiceBean) SiebelUtil.getCachedData(m_request,m_ssnKey);
                // The user name comes back trimmed through the bean's getter; the password is
                // taken exactly as stored.
                m_siebelUser  = m_serviceBean.getTestUserName();
                m_siebelPass  = m_serviceBean.getTestPassword();

                // s_messageColl is static, so replacing both inner maps here discards messages
                // left by any earlier instance.
                s_messageColl.put("INFO",new HashMap());
                 s_messageColl.put("ERROR",new HashMap());


    }
 /**
  * Returns the script's output for one host, or null. Before returning null it records an ERROR
  * message and a throwable for the current step and advances m_stepIndex, so the caller only needs
  * to skip that host.
  */
 public String getDiscoveryXML(ProcessBean p_processBean, String p_webserverHost)
    {

 	String l_discoveryXML = null;
 	RemoteOperationResult l_results = null;
 	try
        {
            String l_siebelEnt = m_serviceBean.getSiebelEnt();
            // The enterprise's internal name is passed to the script as its third argument.
            String l_siebelInternalName = SiebelUtil.getProperty(m_connection, l_siebelEnt, "siebel_enterprise", "INTERNAL_NAME");
            String l_input = "";
            // A missing or empty agent URL means no agent is installed on the host; that step
            // fails and the host is skipped.
            String l_emdURL = SiebelUtil.getEMDUrl(m_connection, p_webserverHost, "host");
            if (l_emdURL == null || l_emdURL.equals("")) {
                 setMessage("ERROR", MessageFormat.format(m_rBundle.getString("ENT_INSTALL_ERROR"),p_webserverHost));
                 log("No Agent installed on this host",DEBUG);
                 p_processBean.setThrowableForStep(m_stepIndex++, new Exception("")) ;
            return l_discoveryXML;
            }
      TMClient l_emd = null;
                l_emd = TMClientFactory.getTMClient(l_emdURL);
                try
                {
                    // This call only probes that the agent can be reached. A communication failure
                    // is recorded and null is returned before the operation below.
                    l_emd.getAgentTarget();
                }
                catch (TMCommException commEx)
                {
                    p_processBean.setLastExecutedStep(m_stepIndex);
                    setMessage("ERROR", MessageFormat.format(m_rBundle.getString("COMMUNICATION_ERROR"),p_webserverHost));
                    log("COMM_EXCEPTION" + commEx, ERR);
                    m_errorHeader = m_rBundle.getString("ERR_HDR");
                    m_errorMsg = "<b>" + "REMOTE_OPR_EXP" +(commEx.getMessage()) + "</b>";
                    p_processBean.setThrowableForStep(m_stepIndex, commEx);
                    p_processBean.setLastExecutedStep(m_stepIndex++);
                    return l_discoveryXML;
                }
                // Opens the progress step for this host; m_stepIndex now refers to it until
                // success or failure advances it.
                p_processBean.addStep(null, MessageFormat.format(m_rBundle.getString("DISCOVERY_INFO"), p_webserverHost));

          // Host credentials are looked up by host name and authenticate the agent operation
          // below.
          HashMap l_map = SiebelUtil.getHostCreds(p_webserverHost);
          String l_userCred = (String) l_map.get("HostUserName");
          String l_passCred = (String) l_map.get("HostPassword");

                // The path separator is derived from the host's Oracle home. With "/", the script
                // path becomes "%PLUGIN_ROOT%/scripts/siebelWebServerDiscovery.pl", and the
                // %PLUGIN_ROOT% token is passed through unchanged.
                String oraclehome = SiebelUtil.getOracleHome(m_connection, p_webserverHost);
                String l_sep = SiebelUtil.getPathSeparator(oraclehome);
                String[] l_args = { "%PLUGIN_ROOT%"+l_sep+"scripts"+l_sep+"siebelWebServerDiscovery.pl", p_webserverHost, l_siebelInternalName};
                // Runs perl with the script path, host and internal name as arguments under the
                // plugin id set below, with an empty input.
                TMUserDefinedOperation s_userOperation = new TMUserDefinedOperation("perl", Arrays.asList(l_args));
                s_userOperation.setPluginId("oracle.sysman.empa");
                s_userOperation.setInput(l_input);
                TMOperation s_operation = s_userOperation;
                TMAuthScheme s_authscheme = new TMNativeAgentAuthScheme(l_userCred, l_passCred, null);
                TMOperationInput s_input = s_operation.input();
                TMOperationOutput s_output = s_operation.output();
                // Only the output text decides success below; the exit code is carried in the
                // result but not examined here.
                l_emd.performOperation(s_operation, s_authscheme, s_input, s_output);
                l_results = new RemoteOperationResult(s_output.getOutput(), s_output.getExitCode());

                if (l_results==null)
                {
                    m_errorHeader = (p_webserverHost);
                    setMessage("ERROR", MessageFormat.format(m_rBundle.getString("WEBSERVER_DISCOVERY_FAILED"), p_webserverHost));
                    Exception  myEx = new Exception(m_rBundle.getString("INFO_ERR"));
                    if (s_log.isFineEnabled())
                    {
                        log("INFO_ERR", DEBUG);
                    }
                    p_processBean.setLastExecutedStep(m_stepIndex);
                    p_processBean.setThrowableForStep(m_stepIndex++, myEx);
                    return l_discoveryXML;
                }
                l_discoveryXML = l_results.getOutput();


                // Empty output counts as a failed discovery, just like null, and the method
                // returns null for it.
                if (l_discoveryXML==null || l_discoveryXML.equals(""))
                {

                    log(" discoveryXML is null", DEBUG);
                    m_errorHeader =  p_webserverHost;
                   Exception  myEx = new Exception(m_rBundle.getString("INFO_ERR"));
                   setMessage("ERROR", MessageFormat.format(m_rBundle.getString("WEBSERVER_DISCOVERY_FAILED"), p_webserverHost));
                   p_processBean.setLastExecutedStep(m_stepIndex);
                   p_processBean.setThrowableForStep(m_stepIndex++, myEx);
                   return l_discoveryXML;
               }
               else {
                        log("Discoverd the xml", DEBUG);
                        // Marks the host's step successful and moves the index on to the next
                        // step.
                        p_processBean.setSuccessForStep(m_stepIndex++);
                   setMessage("INFO", MessageFormat.format(m_rBundle.getString("DISCOVERY_INFO"), p_webserverHost));
               }
        }
        catch (RemoteOperationException rex) {
            // A failed remote operation records the error on the current step, advances the index
            // and yields null.
            p_processBean.setLastExecutedStep(m_stepIndex);
            setMessage("ERROR", MessageFormat.format(m_rBundle.getString("REMOTE_OPR_EXP"), p_webserverHost));
            log("RemoteOperationException occured while communicating with the agent in  " + rex, DEBUG);
           m_errorHeader = m_rBundle.getString("ERR_HDR");
           m_errorMsg = "<b>"+"Error in communucating with Agent:  "+(rex.getMessage()) + "</b>";
           p_processBean.setThrowableForStep(m_stepIndex, rex);
           p_processBean.setLastExecutedStep(m_stepIndex++);
           l_discoveryXML = null;
           return l_discoveryXML;
        }
        catch (CommException commEx)
        {
            // A communication failure with the agent is handled the same way, with its own message
            // key.
            p_processBean.setLastExecutedStep(m_stepIndex);
            setMessage("ERROR", MessageFormat.format(m_rBundle.getString("COMMUNICATION_ERROR"), p_webserverHost));
            log("CommException occured while communicating with the agent : " + commEx, DEBUG);
            m_errorHeader = m_rBundle.getString("ERR_HDR");
           m_errorMsg = "<b>"+"Error in communucating with Agent:  "+(commEx.getMessage()) + "</b>";
            p_processBean.setThrowableForStep(m_stepIndex, commEx);
            p_processBean.setLastExecutedStep(m_stepIndex++);
            l_discoveryXML = null;
            return l_discoveryXML;

        }
        catch(Exception e)
        {
            // Any other failure is logged as severe with its stack trace and recorded on the step
            // before null is returned.
            s_log.severe("Exception occured",e);
            p_processBean.setLastExecutedStep(m_stepIndex);
            setMessage("ERROR", MessageFormat.format(m_rBundle.getString("WEBSERVER_DISCOVERY_FAILED"), p_webserverHost));
            m_errorHeader = m_rBundle.getString("ERR_HDR");
            m_errorMsg = "<b>" + (e.getMessage()) + "</b>";
            p_processBean.setThrowableForStep(m_stepIndex++, e);
            l_discoveryXML = null;
            return l_discoveryXML;
        }
        // The full XML is logged only at fine level; log() checks the level again for DEBUG.
        if (s_log.isFineEnabled()) {
              log(
                  l_discoveryXML, DEBUG);
         }

            log(
               "end of discoveryXML", DEBUG);
  return l_discoveryXML;

 }


/**
 * Runs the whole discovery and creation flow. Failures are recorded on the ProcessBean rather than
 * thrown, and the connection is closed on every path.
 */
public void doConfiguration()  {


    HashMap l_appMap = new HashMap();
    String l_aggSvcName = null;
  HashMap l_webservers = null;
 boolean l_dirty =false;
    int l_publicReport = 0;

    log("Process of doConfiguration() started ", DEBUG);

    ProcessBean       l_processBean =  ProcessBean.getProcessBean();
    String            l_siebelEnt    = m_serviceBean.getSiebelEnt();
    l_aggSvcName = l_siebelEnt.replaceAll(":", "-") + AGGREGATE_SERVICE;
        try  {
                      l_webservers  = m_serviceBean.getWebServers();

                     // HashMap key order is unspecified, so hosts are processed in no fixed order.
                     Iterator l_webserverIter =  l_webservers.keySet().iterator();
                     String l_webserverHost ;
                    // Repository components for the enterprise are added once, before any host is
                    // discovered.
                    DiscoveryUtils.addSiebelReposComps(m_connection,l_siebelEnt);

             // get one webserver host at a time and call getDiscoveryXML, which returns the discovered XML
              while(l_webserverIter.hasNext()){
              l_webserverHost = (String) l_webserverIter.next();


               log("before calling getDiscoveryXML", DEBUG);

               String l_xmlDoc = getDiscoveryXML(l_processBean,l_webserverHost);
               log("After calling getDiscoveryXML", DEBUG);
               // Null means getDiscoveryXML has already recorded the failure; the loop moves on to
               // the next host.
               if (l_xmlDoc!=null) {
                  // Records that at least one host returned XML; only then are the dashboard and
                  // commit done.
                  l_dirty = true;
                  log("b4 calling ServiceXMLProcessor", DEBUG);

                   // A new processor is made for each host and given the current step index and
                   // the shared message collection.
                   ServiceXMLProcessor l_processor= new ServiceXMLProcessor(m_connection,m_emUser,m_rBundle,m_stepIndex,  s_messageColl ,l_processBean,l_siebelEnt);
                  // l_appMap accumulates across hosts, so each later ServiceManager receives
                  // applications from earlier hosts too; equal keys from a later host replace
                  // earlier ones.
                  log("after  calling ServiceXMLProcessor", DEBUG);                   l_appMap.putAll(l_processor.processWebServerXML(l_xmlDoc));

                  // Services are built only if the accumulated map holds at least one application.
                  if (l_appMap.size() > 0) {      l_processBean.addStep(null, "Creating the Service Hierarchy");

                  // Add beacons to hashset in the required format to be passed to service Manager
                  HashSet l_tmpBeaconSet = new HashSet();
                  HashMap l_beaconColl = m_serviceBean.getBeacons();

                  String l_beaconName = null;
                  Iterator l_beaconCollIter =  m_serviceBean.getBeacons().keySet().iterator();

                  while (l_beaconCollIter.hasNext()){
                  l_beaconName = (String) l_beaconCollIter.next();


                  // Each beacon value must have at least six elements; entry {name, val[0], "N",
                  // val[5]} is built from elements 0 and 5. Arrays use identity equality, so the
                  // set never merges entries.
                  String[] l_beaconVal = (String[]) l_beaconColl.get(l_beaconName);

                  l_tmpBeaconSet.add(new String[] { l_beaconName, l_beaconVal[0],"N", l_beaconVal[5] });

                  }

                    ServiceManager l_svcManager  =   new ServiceManager( m_connection,
                                                                         l_appMap,
                                                                         l_aggSvcName,
                                                                         l_tmpBeaconSet,
                                                                         l_siebelEnt,
                                                                         m_siebelUser,
                                                                         m_siebelPass,
                                                                         s_messageColl,
                                                                         m_rBundle);

    // A false status records CREATE_SVC_ERROR on the current step and ends the run without the
    // dashboard or commit.
    boolean l_status = l_svcManager.createService();
 if (!l_status) {
    // service creation error message in messagecollection
          setMessage("ERROR",m_rBundle.getString("CREATE_SVC_ERROR"));
          Exception  l_myEx = new Exception(m_rBundle.getString("INFO_ERR"));
          // On failure the throwable and the last-executed step are recorded on the same step,
          // and the index then advances once. The method returns, and the finally block still
          // closes the connection.
          l_processBean.setThrowableForStep(m_stepIndex, l_myEx);
          l_processBean.setLastExecutedStep(m_stepIndex++);
            return;
     }


                 // Build the Service Hierarchy
                 ArrayList l_createdServiceList = l_svcManager.getCreatedServiceList();
                 // The hierarchy is built only when some service was created, but the step is
                 // marked successful either way.
                 if (l_createdServiceList.size() > 0)
                   l_svcManager.createServiceHierarchy();
                 log("after createServiceHierarchy", DEBUG);
                   setMessage("INFO", m_rBundle.getString("CREATE_SVC_INFO"));
                   l_processBean.setSuccessForStep(m_stepIndex++);

                  }
           }
        }
             // With no host yielding XML, nothing is created or committed here, and the connection
             // is just closed.
             if (l_dirty) {
                 l_processBean.addStep(null, "Creating the Service dashboard");
                 if (m_serviceBean.isPublic()) {
                     // The boolean flag is passed to createAvailReport as 1 (public) or 0.
                     l_publicReport = 1;
                 }
                 log("doConfiguration() publicReport = "+l_publicReport, DEBUG);
                 SiebelUtil.createAvailReport(m_connection, l_siebelEnt, l_publicReport);
                 l_processBean.setSuccessForStep(m_stepIndex++);
                 setMessage("INFO", m_rBundle.getString("CREATE_SVC_DASHBRD"));
                 // The single commit happens only after the report is created.
                 m_connection.commit();
             }
      }

       catch (Exception ex) {

          // Any exception rolls the transaction back and records the error on the current step
          // without advancing the index.
          log("Exception occured while running the doConfiguration() : " + ex, DEBUG);
          JDBCUtil.forceTransactionRollback(m_connection);
          m_errorHeader = m_rBundle.getString("ERR_HDR");
          m_errorMsg = "<b>" + (ex.getMessage()) + "</b>";
          l_processBean.setThrowableForStep(m_stepIndex, ex);
          l_processBean.setLastExecutedStep(m_stepIndex);
      }

      finally
    {
        // Runs on every path, including the early return after a failed service creation.
        JDBCUtil.close(m_connection);
    }

    // Reached after normal completion or a caught exception, but not after that early return.
    l_processBean.setLastExecutedStep(m_stepIndex);

}


        /**
         * Gets any error message set by the bean.
         */
        public String
        getErrorMsg()
        {
                // Null until a failure path sets it.
                return m_errorMsg;
        }


        public String
        getErrorHeader()
        {
                // Holds either the bundle's ERR_HDR text or, after some failed discoveries, the
                // host name.
                return m_errorHeader;
        }


        /**
         * Returns the cached-data key taken from the HTTP request.
         */
        public String
        getSsnKey()
        {
                // Null when the request carried no "ssnKey" parameter.
                return m_ssnKey;
        }
    /**
         * Sets the connection object to be used to get sysman schema details.
         */
        public void
        setConnection(OracleConnection p_connection)
        {
                // Must be called before doConfiguration; every lookup there uses this connection.
                this.m_connection = p_connection;
        }



         /**
          * Returns the live static map, not a copy. Its "INFO" and "ERROR" maps each hold message
          * text as both key and value.
          */
         public static HashMap getMessages ()  {
              return s_messageColl;
           }

    /**
     * setting messages to message collection
     */

    public static void
    setMessage(String p_msgType,String p_msg)
    {
        // Because the text is the key, a repeated message is stored once. A type other than "INFO"
        // or "ERROR" finds no map and fails with a NullPointerException.
        HashMap msg = (HashMap)s_messageColl.get(p_msgType);
        msg.put(p_msg,p_msg);
    }

    /**
     * Log method
     */

    private static void
    log(String p_msg,
        int p_type)
    {
        // DEBUG messages are emitted only when fine logging is enabled; ERR and INFOR are always
        // logged.
        switch (p_type) {
            case ERR:
                s_log.severe(p_msg);
                break;
            case DEBUG:
             if(s_log.isFineEnabled() )
                    s_log.fine(p_msg);
                    break;
            case INFOR:
                s_log.info(p_msg);
                break;
        }
    }
}
