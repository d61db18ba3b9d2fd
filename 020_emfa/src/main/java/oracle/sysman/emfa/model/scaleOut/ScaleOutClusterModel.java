/*
 * Backs a view-scoped wizard that adds managed servers to an existing WebLogic cluster and then
 * submits a configured job procedure for them. The constructor creates the admin host, WebLogic
 * and destination host credential beans. initializeData runs after construction: it caches the
 * cluster's admin server and domain targets, lists the cluster's current servers with their
 * response status, configures the credential beans and proposes one new server with an unused name
 * and free ports. submitScaleOutProcedure reads the wizard state from the instance registered
 * under BEAN_NAME, validates the WebLogic credentials by running a perl script through the agent
 * on the admin host, resolves or creates host credentials, fills the procedure's variables and
 * target lists, and submits it. Because the admin and domain targets are cached on first lookup,
 * initializeData must run before submission so that both refer to the selected cluster.
 */
package oracle.sysman.emfa.model.scaleOut;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricAssocDetail;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricTargetDetail;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.plugin.FMWPlugin;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.MessageStore;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.ProgressMessage;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredential;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredsContext;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostSSHCreds;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.PDPRuntime;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.TargetControlsStandards;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.targetauth.emas.AppServerLogin;
import oracle.sysman.emSDK.sec.targetauth.emas.EMASConnectionFactory;
import oracle.sysman.emSDK.sec.targetauth.emas.EMASConnectionHandler;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.util.TargetTypes;

/**
 * Extends EMASObject, which supplies the getTargetName, getTargetType, getLocale and getConnection
 * calls used throughout; the instance fields hold one wizard session's answers.
 */
public class ScaleOutClusterModel extends EMASObject {
    private static final Logger s_log = Logger.getLogger(ScaleOutClusterModel.class.getName());

    /**
     * submitScaleOutProcedure looks up the live instance by this name and reads the credentials,
     * servers and work directory from it, while the key store settings, the admin port flag and
     * the cached targets come from the instance the method runs on.
     */
    public static final String BEAN_NAME = "viewScope.emfa_model_scaleOut_ScaleOutClusterModel";

    private String m_name;

    /**
     * Resolved when the field is initialised, with the locale from getLocale, and used only to
     * format the host credential error messages in doHostLogin_old.
     */
    private ResourceBundle m_bundle = ResourceBundle.getBundle ("oracle.sysman.emfa.view.rsc.EMFAViewMsg", getLocale ());

    public MBeanServerConnection conn = null;

    /**
     * Existing servers of the cluster, filled by initializeData; the first entry serves as the
     * source server for ports, names and the admin server lookup, so most steps require it to be
     * non-empty.
     */
    private List<ServerInfo> m_oldServers;
    /**
     * Servers to create, one per wizard row; submitScaleOutProcedure turns each entry into one
     * DEST_MANAGED_SERVERS target and one entry in each comma-joined list on the admin host
     * target.
     */
    private List<ServerInfo> m_newServers;
    private List<WeblogicMachineInfo> m_machines;
    private List<DeploymentProcedureInfo> m_dpList;
    private String m_selectedDeploymentProcedureID;
    private boolean m_showScaleOutStatus=false;

    /**
     * Starts at -1, which is outside any valid list index.
     */
    int m_rowNumberToBeRemoved=-1;
    
    /**
     * submitScaleOutProcedure reads the admin host user and password fields, but replaces both
     * values with those of the chosen host credential before it uses them.
     */
    String m_usePerferredCredentails4AdminHost;
    String m_adminHostPassword;
    String m_adminHostUser;
    String m_wlsUser;
    String m_wlsPw;
    /**
     * Set to "/tmp/scaleOutSrc" by initializeData; submission passes it as ADMIN_WORK_DIR_LOC,
     * OMS_WORK_DIR_LOC and the admin host's WORK_DIR_LOC_ADMIN_HOST property.
     */
    String m_workDir;
    String m_serverHostName;
    String m_serverName;
    String m_port;
    String m_serverListenAddress;
    boolean m_enableSSLPort;
    String m_sslPort;
    private String m_adminOverridePort;
    boolean m_isMigration;
    String m_jmsFileStoreLocation;
    boolean m_isSourceServerMigratable;
    
    /**
     * initializeData sets the model-level option to "NEW_MACHINE"; the per-server ServerInfo
     * option is the one submission actually inspects.
     */
    String m_weblogicMachineOption;
    String m_weblogicMachineName;
    String m_nodeManagerAddress;    
    String m_nodeManagerPort;
    String m_weblogicMachineNameSelect;
    
    String m_domainLocation;
    String m_fusionMiddlewareHome;
    String m_destHostWorkDir;

    String m_usePreferredCredentials4DestHost;
    String m_destHostUser;
    String m_destHostPw;
    boolean m_useAgentCredentials4DestHost;
    String m_agentUserName;
    String m_agentPassword;
    
    /**
     * Created lazily by getKeyStoreInfo, so callers that use the getter never see null.
     */
    private KeyStoreInfo m_keyStoreInfo;
    
    /**
     * Credential beans for the admin host, the WebLogic domain and the destination hosts;
     * submission takes the credential reference and the save-credential choice from each one.
     */
    private EMCredsSegmentBean m_hostCredsSegmentBean=null;
    private EMCredsSegmentBean m_wlsCredsSegmentBean=null;
    private EMCredsSegmentBean m_destHostCredsSegmentBean=null;

    /**
     * Cache for getDomainTarget and getAdminTarget: after the first non-null result, later calls
     * return it whatever target they pass.
     */
    private TargetInstance domainTarget=null;
    private TargetInstance adminTarget=null;
    /**
     * Both flags are set only by initializeData, from the domain's Protocol and Port properties.
     */
    private boolean adminPortEnabled;
    private boolean sslProtocol;
    
    
    public EMCredsSegmentBean getHostCredsSegmentBean() {
        return m_hostCredsSegmentBean;
    }

    public EMCredsSegmentBean getWlsCredsSegmentBean() {
        return m_wlsCredsSegmentBean;
    }

    public EMCredsSegmentBean getDestHostCredsSegmentBean() {
        return m_destHostCredsSegmentBean;
    }


    public void setDestHostCredsSegmentBean(EMCredsSegmentBean m_destHostCredsSegmentBean) {
        this.m_destHostCredsSegmentBean = m_destHostCredsSegmentBean;
    }

    /**
     * Creates the three credential beans before initializeData configures them; the host and
     * WebLogic beans get fixed names.
     */
    public ScaleOutClusterModel () {
        m_hostCredsSegmentBean = EMCredentialObjectFactory.createCredsSegmentBean("host");
        m_wlsCredsSegmentBean = EMCredentialObjectFactory.createCredsSegmentBean("wls");
        
        // The destination host bean's name carries the current time in milliseconds and a random
        // long seeded with that same time, giving for example "host_1000_-42".
        Date date=new Date();
        Random randome=new Random(date.getTime());
        long randomLong=randome.nextLong();
        String credBeanAppendix1=Long.toString(date.getTime());
        String credBeanAppendix2=Long.toString(randomLong);
        
        // the destination host bean gets a unique name
        m_destHostCredsSegmentBean = EMCredentialObjectFactory.createCredsSegmentBean("host"+"_"+credBeanAppendix1+"_"+credBeanAppendix2);
    }
    /**
     * Public and mutable: while this names an existing weblogic_j2eeserver target, useTempTarget
     * returns true and both initializeWlsCreds and submission use it, with m_tmpTargetClusterName,
     * instead of the first existing server and the cluster's display name.
     */
    static public String m_tmpTargetServerName = "/ert_base_domain/base_domain/s1";
    static public String m_tmpTargetClusterName="c1";
    public static final String HOST_CRED_SET_NAME = "HostCreds";
    /**
     * The preferred credential set that initializeWlsCreds binds the WebLogic credentials bean to,
     * through createCredentialReferenceForSetName.
     */
    public static final String WLS_CRED_SET_NAME = "WLCredsAdministration";

    /**
     * User name attribute on Weblogic creds.
     */
    public static final String WLS_CRED_USERNAME_ATTRIB = "UserName";

    /**
     * Password attribute on Weblogic creds.
     */
    public static final String WLS_CRED_PASSWORD_ATTRIB = "password";
    
    /**
     * Prefix for all swb_creds attributes
     */
    private static final String CREDS_ATTR_NAME_BASE = "swbCreds_";

    /**
     * Suffix for swb_creds host attributes
     */
    private static final String HOST_POSTFIX = "_HOST";
    
    /**
     * Suffix for swb_creds WLS attributes
     */
    private static final String WLS_POSTFIX = "_WLS";
    /** Constants required to invoke the SWB JMX perl script */
    private static final String PERL_BIN = "%perlbin%/perl";
    /**
     * SCRIPTS_DIR and SWB_JMX_SCRIPT are joined into the first command argument, and PERL_BIN is
     * the executable; doWlsLogin passes the percent-delimited names to the agent unchanged.
     */
    private static final String SCRIPTS_DIR = "%scriptsdir%";
    private static final String SWB_JMX_SCRIPT = "/swb_weblogic_jmx.pl";
    /**
     * Sent in place of an empty locale language, country or variant in the script arguments.
     */
    private static final String NULL_STRING = "null";
    /**
     * The script's first argument, selecting the connection check.
     */
    private static final String VALIDATE_WLS_CONNECTION = "VALIDATE_WLS_CONNECTION";
    
    /**
     * Returns false when the name is null or empty, when no target of type weblogic_j2eeserver has
     * that name, or when the lookup throws TargetException. The result of getTargetsByType is not
     * used; only getTargetInstance decides.
     */
    public static boolean useTempTarget () {
        if ((m_tmpTargetServerName==null) || (m_tmpTargetServerName.length()==0)) {
            return false;
        }
        
        // verify that the target is present
        TargetManager manager = TargetManager.getInstance ();
        TargetInstance inst=null;
        try {
            manager.getTargetsByType ("weblogic_j2eeserver");
            inst=manager.getTargetInstance (m_tmpTargetServerName, "weblogic_j2eeserver");
            if (inst==null) {
                return false;
            } else {
                return true;
            }
        } catch (TargetException ex) {
            return false;
        }
    }

    /**
     * Tests the host credential by running "perl -e exit 0" on the server's host through
     * TestHostCredential. The generic HOST_CREDENTIAL_ERROR text is formatted first so that both
     * catch blocks can wrap any credential or target failure with it. Returns the fixed string
     * "hostRefGuid" on success, and also when the reference holds no credential, in which case no
     * test runs.
     */
    public String doHostLogin_old(EMCredentialReference credRef,String serverTargetName,String serverTargetType)
    {
        Object[] args = { serverTargetName, serverTargetType };
        String msg=MessageFormat.format(
              m_bundle.getString ("HOST_CREDENTIAL_ERROR"), args);
        try{
            EMSecurityContext ctx = EMSecurityContext.getSecurityContext();
            EMCredentialService svc = EMSecurityContext.getCredentialService();
            Connection conn = getConnection();
            EMCredential hostCred = credRef.getCredential();

            if (hostCred != null)
            {
                //Step 2: Figure out the hostname for the server that we want to test
                TargetManager manager = TargetManager.getInstance ();
                TargetInstance serverInstance = manager.getTargetInstance (serverTargetName, serverTargetType);
                String hostName = null;
                // hostName stays null when the server target is not found, and is passed on as
                // null.
                if (serverInstance != null)
                   hostName = serverInstance.getHost ();

                //Step 3: run a test command to check host credentials
                TestHostCredential testHostCredential = new TestHostCredential ();

                //Step 3.0: Create a dummy command which shall just return a successful status to the caller
                String defaultCmd = "perl -e exit 0";
                TestHostCredsContext context = new TestHostCredsContext ("basic", defaultCmd);

                //Step 3.1: Now run the command using the testCredential() method of TestHostCredential
                EMTestResult result = testHostCredential.testCredential (hostName, "host", hostCred, context);

                //Step 4: If the command run as expected, then the host credentials are fine.
                if (result.getExitCode()!=0)
                {
                    String userName = new String (hostCred.getAttributeValue ("HostUserName"));
                    Object[] hostArgs = { serverTargetName, serverTargetType, userName };
                    String hostMsg = MessageFormat.format(
                        m_bundle.getString ("HOST_LOGIN_ERROR"), hostArgs);
                    throw new EMSystemException (
                        MessageType.ERROR, new LocalizedMessage (hostMsg), null);
                }
            }
            
            return "hostRefGuid";
        }
        catch (EMCredentialException e)
        {
            throw new EMSystemException (MessageType.ERROR, new LocalizedMessage (msg),
                 new LocalizedMessage (e.getLocalizedMessage ()), e);
        }
        catch (TargetException e)
        {
            throw new EMSystemException (MessageType.ERROR, new LocalizedMessage (msg),
                 new LocalizedMessage (e.getLocalizedMessage ()), e);
        }
    }

    /**
     * For a farm, returns the first member of type weblogic_domain, or null when there is none.
     * For any other type the target's farm ID from EMASConnectionHandler is looked up as a
     * weblogic_domain target, so a server or cluster resolves to its domain.
     */
    public static TargetInstance getDomainInstance (String target, String type) throws TargetException
    {
        TargetManager manager= TargetManager.getInstance();
        if ("oracle_ias_farm".equals (type))
        {//farm
            Collection<TargetInstance> insts = manager.getMembers(target, type);

            for (TargetInstance inst: insts)
            {
              if ("weblogic_domain".equals (inst.getType ()))
              {
                 return inst;
              }
            }
            return null;
        }
        else
        {// it is wls domain
            String farmTarget = EMASConnectionHandler.getFarmID (target,
                                                                      type);
            String farmType = "weblogic_domain";
            return manager.getTargetInstance (farmTarget, farmType);
        }
    }

    /**
     * Sets the bean to edit host credentials with an empty target name, allowing and always saving
     * new credentials and using preferred credential sets. It is used for both the admin host and
     * the destination host beans. An EMCredentialException is logged at info level and swallowed,
     * so the page still loads with the bean partly configured.
     */
    private void initializeHostCreds(EMCredsSegmentBean hostCredsSegmentBean)
    {
        try{
            hostCredsSegmentBean.setAuthenticatingTargetType("host");
            hostCredsSegmentBean.setNewCredAllowed(true);
            hostCredsSegmentBean.setSearchByCredName(true);
            hostCredsSegmentBean.setSearchByCredSet(true);
            hostCredsSegmentBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
            hostCredsSegmentBean.setTitle ("");
            hostCredsSegmentBean.setPasswordVerificationAllowed(true);
            hostCredsSegmentBean.setStripeName("TARGETS");
            hostCredsSegmentBean.setCredSetUsageType(EMCredentialService.CredSetType.Preferred);
            hostCredsSegmentBean.setTarget("","host");
            hostCredsSegmentBean.setAlwaysSaveNewCred(true);
            hostCredsSegmentBean.applyInputSettings();
            hostCredsSegmentBean.setAlwaysSaveNewCred(true);
            String[]  scredSets=new String[1];
            scredSets[0]=HOST_CRED_SET_NAME;
        } catch (EMCredentialException emce) {
            s_log.info(emce.getLocalizedMessage(), new Object[] { emce });

        }
    }

    /**
     * Builds a reference to the named preferred credential set for the given target type, with an
     * empty extra-info map and the default activity.
     */
    private EMCredentialReferenceForCredSet createCredentialReferenceForSetName
        (String targetType, String credSetName) throws EMCredentialException
    {
        Map<String,String> map = new HashMap<String,String>();
        EMCredsExtraInfo extraInfo = EMCredentialObjectFactory.createEMCredsExtraInfo(map);

        // create the default activity
        EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();

        // make a credential reference for the named credential set
        EMCredentialReferenceForCredSet ref = EMCredentialObjectFactory
            .createCredentialReferenceUsingSetName(targetType, credSetName, extraInfo, activity);

        return ref;
    }
    /**
     * Binds the WebLogic credentials bean to the domain target and its preferred WLS_CRED_SET_NAME
     * set. The domain comes from getDomainTarget, which initializeData has already filled from the
     * cluster target, so the server name chosen here does not change the result. An empty server
     * list or a missing domain throws; the exception is logged at info and the bean stays partly
     * configured.
     */
    private void initializeWlsCreds(EMCredsSegmentBean wlsBean)
    {
        try{
           List<ServerInfo> oldServers=getOldServers();
           ServerInfo oldServer=oldServers.get(0);

           //Step 1: Get domain target
            String targetName=null;
            if (useTempTarget()==true) {
                targetName=m_tmpTargetServerName;
            } else {
                targetName=oldServer.getServerTargetName();
            }
           String targetType="weblogic_j2eeserver";
           TargetInstance domainInstance=getDomainTarget(targetName,
                                targetType);

           wlsBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
          // get the activity object
          EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();
          wlsBean.setActivity(activity);
          wlsBean.setStripeName("TARGETS");
          wlsBean.setTarget(domainInstance.getName(),domainInstance.getType());
          wlsBean.setNewCredAllowed(true);
          wlsBean.setPasswordVerificationAllowed(true);
          wlsBean.setAlwaysSaveNewCred(true);

          // Formatting an empty pattern gives an empty title.
          wlsBean.setTitle(MessageFormat.format("", (Object[])null));
          wlsBean.setInstruction(null);

           String[]  scredSets=new String[1];
           scredSets[0]=WLS_CRED_SET_NAME;

          wlsBean.setCredSetUsageType(EMCredentialService.CredSetType.Preferred);
          wlsBean.setAuthenticatingTargetType(domainInstance.getType());
          wlsBean.applyInputSettings();

          EMCredentialReference info = createCredentialReferenceForSetName(domainInstance.getType(),WLS_CRED_SET_NAME);
          wlsBean.setCredentialReference
            (info, EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);


        } catch(Exception e)  {
            s_log.info(e.getLocalizedMessage(), new Object[] { e });

        }

    }
    /**
     * Stores each server's 0-based position in the server itself; three rows get 0, 1 and 2.
     * Because the index is stored rather than computed, it must be set again after rows are added
     * or removed.
     */
    public static void setRowIndex(List<ServerInfo> servers)
    {
        for (int i=0;i<servers.size();i++)
        {
            ServerInfo server=servers.get(i);
            server.setIndexInList(i);
        }
    }
    /**
     * True only when the target's farm ID equals the secure target name of the current connection
     * factory; a null farm ID gives false.
     */
    public static boolean isTargetInCurrentFarm(TargetInstance instance) throws Exception {
        EMASConnectionFactory factory = AppServerLogin.getCurrentConnectionFactory (null);
        String secureTarget = factory.getSecureTargetName ();

        String farmID=null;
        farmID = EMASConnectionHandler.getFarmID (instance.getName(), instance.getType());
        if ((farmID!=null) && farmID.equals(secureTarget)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Joins with commas and no trailing comma: ["a","b","c"] gives "a,b,c" and ["a"] gives "a";
     * null or empty gives "".
     */
    public static String getStringFromList(ArrayList<String> list)
    {
        if ((list==null) || (list.size()==0))
            return "";
        StringBuffer result=new StringBuffer();
        for (int i=0;i<(list.size()-1);i++)
            result.append(list.get(i)+",");
        result.append(list.get(list.size()-1));
        return result.toString();
    }
    
    /**
     * Order: resolve the cluster and source server, load the latest procedure, validate the
     * WebLogic login, set the scalar variables, then build the ADMIN_HOST target, one
     * DEST_MANAGED_SERVERS target per new server and one FMW_TARGETS target per distinct non-admin
     * host, and submit. Any credential failure is rethrown, and nothing is submitted. New
     * credentials saved on the way are committed at once and stay saved even if a later step
     * throws.
     */
    public void submitScaleOutProcedure()throws Exception{
      TargetManager manager= TargetManager.getInstance();
      // Wizard inputs come from the scoped bean, but the key store, admin port flag and cached
      // targets are read from this instance, so both are expected to be the same bean.
      ScaleOutClusterModel beanObject=(ScaleOutClusterModel)EMObjectUtil.getEMObject (ScaleOutClusterModel.BEAN_NAME);
      String adminServerPassword = beanObject.getAdminHostPassword();
      String adminHostUser = beanObject.getAdminHostUser();
      String workDir = beanObject.getWorkDir();
      
      TargetInstance clusterInstance = manager.getTargetInstance (beanObject.getTargetName(), beanObject.getTargetType ());
      
      String clusterName=null;
      if (useTempTarget()==false) {
          clusterName=clusterInstance.getDisplayName();
      } else {
          clusterName=m_tmpTargetClusterName;
      }
      List<ServerInfo> oldServers=beanObject.getOldServers();
      // Requires at least one existing server; an empty list throws IndexOutOfBoundsException
      // here.
      ServerInfo oldServer=oldServers.get(0);
      String targetName=null;
      
      if (useTempTarget()==false) {
          targetName=oldServer.getServerTargetName();
      } else {
          targetName=m_tmpTargetServerName;
      }
      
      String targetType="weblogic_j2eeserver";
      // Returns the admin server cached by initializeData; the arguments only matter if the cache
      // is still empty.
      TargetInstance adminServerInstance=this.getAdminTarget(targetName,targetType);

      EMCredentialReference ecrAdminHost = beanObject.getHostCredsSegmentBean().getCredentialReference();
      EMCredentialReference ecrWLS = beanObject.getWlsCredsSegmentBean().getCredentialReference();      
      
      TargetInstance domainInstance=getDomainTarget(targetName,targetType);
      String wlsHome=domainInstance.getProperty("WebLogicHome");
      String fmwHome=adminServerInstance.getProperty("MiddlewareHome");
      String farmPrefix=domainInstance.getProperty("farmPrefix");
      String protocol=domainInstance.getProperty("Protocol");
      String domainPort=domainInstance.getProperty("Port");
      // Drops the last character of the farm prefix, so "abc_" becomes "abc"; a missing property
      // throws NullPointerException.
      farmPrefix = farmPrefix.substring(0, farmPrefix.length()-1);
     
      TargetInstance sourceServerInst=manager.getTargetInstance (targetName, targetType);
      List<ServerInfo> servers=beanObject.getNewServers();
      
      ProcedureManagerFactory procMngrFactory = ProcedureManagerFactory.instance(this.getConnection());
      ProcedureManager  procMgr = procMngrFactory.getManager();
      String procName = "FusionAppScaleOut_Proc1";
      // Uses the newest version of the procedure with this fixed name.
      Procedure proc = procMgr.getLatestProcedureByName(procName);
      ProcedureConfiguration procConfiguration = procMgr.createProcedureConfiguration( proc);
      ConfigData configData = procConfiguration.getConfigData();
      
      String adminHost = domainInstance.getProperty("MachineName");      
      String adminListenAddress = adminServerInstance.getProperty("ListenAddress");
      // Falls back to the domain's MachineName when the admin server has no listen address.
      if(adminListenAddress == null || adminListenAddress.length()==0) {
        adminListenAddress = adminHost;
      }      
      // Runs before any variable is set, so bad WebLogic credentials stop the submission. The
      // return value is not checked; only a thrown exception stops the submission.
      doWlsLogin(ecrWLS, ecrAdminHost, adminServerInstance.getName(), adminServerInstance.getType (), adminHost);

      String isClone="false";
      
      configData.getVariable("ADMIN_HOST_NAME").setValue (procMgr.createScalarValue(adminHost));
      configData.getVariable("ADMIN_LISTEN_ADDRESS").setValue (procMgr.createScalarValue(adminListenAddress));
      configData.getVariable("ADMIN_LISTEN_PORT").setValue (procMgr.createScalarValue(domainPort));
      configData.getVariable("ADMIN_PROTOCOL").setValue (procMgr.createScalarValue(protocol));

      //Java keystore settings
      String isCustomCertificate = getKeyStoreInfo().isCustomCertificate() ? "true" : "false";
      configData.getVariable("CUSTOM_CERTIFICATE_SET").setValue (procMgr.createScalarValue(isCustomCertificate));
      configData.getVariable("CUSTOM_CERTIFICATE_USED").setValue (procMgr.createScalarValue(isCustomCertificate));

      if(getKeyStoreInfo().isCustomCertificate()) {
        configData.getVariable("KEYSTORE").setValue (procMgr.createScalarValue(getKeyStoreInfo().getKeyStore()));
        configData.getVariable("KEYSTORES").setValue (procMgr.createScalarValue(getKeyStoreInfo().getKeyStores()));

        configData.getVariable("KEYSTORE_FILENAME").setValue (procMgr.createScalarValue(getKeyStoreInfo().getCustTrustKeyStore()));
        configData.getVariable("KEYSTORE_TYPE").setValue (procMgr.createScalarValue(getKeyStoreInfo().getCustTrustKeyStoreType()));

        configData.getVariable("CUSTOM_IDENTITY_KEYSTORE").setValue (procMgr.createScalarValue(getKeyStoreInfo().getCustIdentityKeyStore()));
        configData.getVariable("CUSTOM_IDENTITY_KEYSTORE_TYPE").setValue (procMgr.createScalarValue(getKeyStoreInfo().getCustIdentityKeyStoreType()));
        configData.getVariable("CUSTOM_IDENTITY_KEYSTORE_PASSPHRASE").setValue (procMgr.createScalarValue(getKeyStoreInfo().getCustIdentityKeyStorePassPhrase()));

        configData.getVariable("CUSTOM_TRUST_KEYSTORE").setValue (procMgr.createScalarValue(getKeyStoreInfo().getCustTrustKeyStore()));
        configData.getVariable("CUSTOM_TRUST_KEYSTORE_TYPE").setValue (procMgr.createScalarValue(getKeyStoreInfo().getCustTrustKeyStoreType()));
        configData.getVariable("CUSTOM_TRUST_KEYSTORE_PASSPHRASE").setValue (procMgr.createScalarValue(getKeyStoreInfo().getCustTrustKeyStorePassPhrase()));

        configData.getVariable("PRIVATE_KEY_ALIAS").setValue (procMgr.createScalarValue(getKeyStoreInfo().getPrivateKeyStoreAlias()));
        configData.getVariable("PRIVATE_KEY_PASSPHRASE").setValue (procMgr.createScalarValue(getKeyStoreInfo().getPrivateKeyStorePassPhrase()));
      }

      configData.getVariable("ADMIN_WORK_DIR_LOC").setValue (procMgr.createScalarValue(workDir));

      configData.getVariable("APPS_ARCHIVE").setValue (procMgr.createScalarValue("apps.zip"));
      configData.getVariable("APPS_LIST_FILE_NAME").setValue (procMgr.createScalarValue("files.list"));
      configData.getVariable("ARCHIVE_FILE_NAME").setValue (procMgr.createScalarValue("archive.jar"));
      configData.getVariable("CLONING_JAR_NAME").setValue (procMgr.createScalarValue("cloningclient.jar"));
      configData.getVariable("DOMAIN_TARGET_NAME").setValue (procMgr.createScalarValue(domainInstance.getName()));
      configData.getVariable("FARM_PREFIX").setValue (procMgr.createScalarValue(farmPrefix));
      configData.getVariable("IS_OHS_EXIST").setValue (procMgr.createScalarValue("false"));
      configData.getVariable("USE_EXISTING_HOME").setValue (procMgr.createScalarValue("true"));
      configData.getVariable("NOT_WINDOWS").setValue (procMgr.createScalarValue("true"));
      configData.getVariable("OMS_WORK_DIR_LOC").setValue (procMgr.createScalarValue(workDir));
      configData.getVariable("ONLINE_MODE").setValue (procMgr.createScalarValue("true"));      
      configData.getVariable("PREREQ_ONLY_DP").setValue (procMgr.createScalarValue("false"));      
      configData.getVariable("REF_PREREQ_ZIP").setValue (procMgr.createScalarValue("prereq.zip"));
      configData.getVariable("REF_SIZE_FILE").setValue (procMgr.createScalarValue("sizeprereq"));      
      configData.getVariable("IS_SERVER_MIGRATION").setValue (procMgr.createScalarValue("false"));
      configData.getVariable("IS_CUSTOM_LOCAL_DOMAIN").setValue (procMgr.createScalarValue("false"));      
      // The timestamp in milliseconds becomes a path, e.g. 1000 gives "/1000"; the same date also
      // names the submission at the end.
      Date date=new Date();
      String tmpTime=Long.toString(date.getTime());
      configData.getVariable("SESSION_TS_LOC").setValue (procMgr.createScalarValue("/"+tmpTime));
        configData.getVariable("TEMPLATE").setValue (procMgr.createScalarValue("template.jar"));
        configData.getVariable("TEMPLATE_NAME").setValue (procMgr.createScalarValue("mytemplate"));
      configData.getVariable("USE_OWNER_CREDENTIALS").setValue (procMgr.createScalarValue("true"));

      // The ADMIN_HOST list gets exactly one target, for the domain's machine.
      TargetList adminHostList = configData.getTargetList("ADMIN_HOST");
      Target adminTarget = adminHostList.createTarget();

      EMCredentialReference allEcr = null;
      String wlsUser = null;
      String wlsPw = null;
      // The WebLogic user and WLPassword come from the credential itself. Only a newly entered
      // credential can need saving, and it is saved and committed only when the user ticked save
      // in the WebLogic bean.
      try {
           EMCredential credWLS = ecrWLS.getCredential();
           wlsUser = credWLS.getTargetUsername();
           wlsPw = new String(credWLS.getAttributeValue("WLPassword"));
           
           //preferred credential referance is the EMCredentialReferenceForCredSet, so nothing to save for the case.
           //but for the case the EMCredentialReferenceForNamedCred, it always exists in crential store.
           if(CredReferenceType.CRED_REF_TYPE_NEW_CRED == ecrWLS.getCredReferenceType())
           {
              EMCredsSegmentBean credsSegmentBean = beanObject.getWlsCredsSegmentBean();
              // this is a new credential
              if(credsSegmentBean.isSaveCredSelected()) {
                EMSecurityContext ctx = EMSecurityContext.getSecurityContext();
                EMCredentialService svc = ctx.getCredentialService();
                Connection conn = this.getConnection();
                // save the credentials
                svc.saveCredentialReference(conn, ecrWLS);
                conn.commit();
              }
           }
            
           // The admin host name is passed so that a preferred credential set reference resolves
           // to that host's credential.
           EMCredential cred = beanObject.getHostEMCredential(ecrAdminHost,adminHost);
           adminHostUser = cred.getTargetUsername();
           adminServerPassword = new String (cred.getAttributeValue("HostPassword"));

            
           if(CredReferenceType.CRED_REF_TYPE_NAME == ecrAdminHost.getCredReferenceType())
           {
        	  //do nothing
           }
           else if(CredReferenceType.CRED_REF_TYPE_SET == ecrAdminHost.getCredReferenceType())
           {
        	   //do nothing
           }
           
           // A new, unsaved host credential is turned into a one-task credential through
           // generateOneTimeHostCredential, which stores it and returns a reference by GUID, so
           // the target always carries a stored credential reference.
           if(CredReferenceType.CRED_REF_TYPE_NEW_CRED == ecrAdminHost.getCredReferenceType())
           {
              EMCredsSegmentBean credsSegmentBean = beanObject.getHostCredsSegmentBean();
              // this is a new credential
              if(credsSegmentBean.isSaveCredSelected()) {
                EMSecurityContext ctx = EMSecurityContext.getSecurityContext();
                EMCredentialService svc = ctx.getCredentialService();
                Connection conn = this.getConnection();
                // save the credentials
                svc.saveCredentialReference(conn, ecrAdminHost);
                conn.commit();
              } else {
                ecrAdminHost = beanObject.generateOneTimeHostCredential(adminHostUser, adminServerPassword, adminTarget, true);
              }
           }
           
           
           // Credentials are attached under "normalHostCreds", the same key that DEFAULTHOSTCREDS
           // holds.
           adminTarget.addCredential("normalHostCreds",ecrAdminHost);
           allEcr=ecrAdminHost;
       }
      catch (Exception e) {
          throw e;
      }


      configData.getVariable("ADMIN_WLS_PASSWORD").setValue (procMgr.createScalarValue(wlsPw));
      configData.getVariable("ADMIN_WLS_USERNAME").setValue (procMgr.createScalarValue(wlsUser));

      // CLONE_MODE, MACHINE_NAME_ADMIN_HOST and both node manager properties are set here first
      // and replaced after the server loop with comma-joined per-server lists.
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "CLONE_MODE", "true");
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "DOMAIN_HOME_ADMIN_HOST", domainInstance.getProperty("DOMAIN_HOME"));
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "EX_PATTERN", "*.mem");
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "MACHINE_NAME_ADMIN_HOST", "");
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "MIDDLEWARE_HOME", fmwHome);
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "NODE_MANAGER_ADDRESS", "");
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "NODE_MANAGER_PORT", "");
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "ORACLE_HOME", "n/a");
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "USER_ADMIN_HOST", adminHostUser);
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "USER_PASSWORD_ADMIN_HOST", adminServerPassword);
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "WLS_HOME_ADMIN_HOST", wlsHome);
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "WORK_DIR_LOC_ADMIN_HOST", workDir);

      // The admin host target is named after the domain's MachineName and typed as a host.
      adminTarget.setName(domainInstance.getProperty("MachineName"));
      adminTarget.setType("host");
      adminHostList.add(adminTarget);

      // Each accumulator below gets one value plus a comma per new server, and the trailing comma
      // is cut after the loop, so the i-th item of every list belongs to the i-th server: ports
      // 7003 and 7004 give "7003,7004," and then "7003,7004".
      TargetList destMSList = configData.getTargetList("DEST_MANAGED_SERVERS");
      String serverNames4AdminHostTarget = "";
      String cloneMode4AdminHostTarget = "";
      String serverPorts4AdminHostTarget = "";
      String serverOverridePorts4AdminHostTarget = "";

      String sourceServerNames4AdminHostTarget = "";
      String serverSslPorts4AdminHostTarget = "";
      String jmsFileStoreLocations = "";
      String isMigrations = "";
      String clusterNames4AdminHostTarget = "";
      String machineNames4AdminHostTarget= "";
      String nodeManagerAddress4AdminHostTarget= "";
      String nodeManagerPort4AdminHostTarget = "";
      String serverAddress4AdminHostTarget= "";

      // Keyed by host name, so two new servers on one host yield one FMW target, built from the
      // later server.
      Map<String, ServerInfo> fmwMap = new HashMap<String,ServerInfo>();
      // Becomes true as soon as any new server is marked for migration.
      boolean isMigration = false;
      for (ServerInfo server : servers){
        Target destServerTarget = destMSList.createTarget();
        String destHostUser = null;
        String destHostPw = null;
        String destHostWorkDir = server.getDestHostWorkDir();
               
        try {
             // Every new server's new credential is saved or made one-time according to the single
             // destination host bean's save choice.
             EMCredentialReference ecr = server.getSelectedEMCredentialReference();            
             EMCredential cred = beanObject.getHostEMCredential(ecr,server.getHost());
             destHostUser = cred.getTargetUsername();
             destHostPw = new String (cred.getAttributeValue("HostPassword"));

             if(CredReferenceType.CRED_REF_TYPE_NAME == ecr.getCredReferenceType())
             {
          	  //do nothing
             }
             else if(CredReferenceType.CRED_REF_TYPE_SET == ecr.getCredReferenceType())
             {
          	   //do nothing
             }

             if(CredReferenceType.CRED_REF_TYPE_NEW_CRED == ecr.getCredReferenceType())
             {             
                EMCredsSegmentBean credsSegmentBean = beanObject.getDestHostCredsSegmentBean();
                // this is a new credential
                if(credsSegmentBean.isSaveCredSelected()) {
                  EMSecurityContext ctx = EMSecurityContext.getSecurityContext();
                  EMCredentialService svc = ctx.getCredentialService();
                  Connection conn = this.getConnection();
                  // save the credentials
                  svc.saveCredentialReference(conn, ecr);
                  conn.commit();
                } else {
                    ecr = beanObject.generateOneTimeHostCredential(destHostUser, destHostPw, destServerTarget, true);
                }
             }

             destServerTarget.addCredential("normalHostCreds",ecr);

        } catch (Exception e) {
             throw e;
        }

        ProvCommonProcedureUtil.setTargetPropertyForStringVal (destServerTarget, "CLUSTER_NAME_DEST_MANAGED_SERVERS", clusterName);
        ProvCommonProcedureUtil.setTargetPropertyForStringVal (destServerTarget, "DOMAIN_HOME_DEST_MANAGED_SERVERS", server.getDomainLocation());
        ProvCommonProcedureUtil.setTargetPropertyForStringVal (destServerTarget, "FMW_HOME_DEST_MANAGED_SERVERS", server.getFusionMiddlewareHome());
        ProvCommonProcedureUtil.setTargetPropertyForStringVal (destServerTarget, "JRE_LOC", "%emd_root%/jdk");
        ProvCommonProcedureUtil.setTargetPropertyForStringVal (destServerTarget, "NM_LISTEN_ADDRESS", server.getNodeManagerAddress());
        ProvCommonProcedureUtil.setTargetPropertyForStringVal (destServerTarget, "NM_LISTEN_PORT", server.getNodeManagerPort());
        ProvCommonProcedureUtil.setTargetPropertyForStringVal (destServerTarget, "SERVER_NAME_DEST_MANAGED_SERVERS", server.getName());
        // Every server gets clone mode "true".
        String cloneMode="true";
        // every host other than the admin host becomes an FMW target
        if((adminHost==null) || (!adminHost.equalsIgnoreCase(server.getHost())))
          fmwMap.put(server.getHost(), server);
        String sslPort = "";

        // A disabled SSL port is sent as "0".
        if(server.isEnableSSLPort())
          sslPort = server.getSslPort();
        else
          sslPort = "0";

        String machineName = "";
        String nodeManagerAddress="";
        String nodeManagerPort="";
        String serverAddress=server.getServerListenAddress();
        // A null listen address becomes "" so that the joined list does not contain the text
        // "null".
        if (serverAddress==null) {
            serverAddress="";
        }
        // The machine option is matched ignoring case here, but with exact case below for
        // MACHINE_NAME and START_NM; any other option leaves the machine and node manager fields
        // empty.
        if ("NEW_MACHINE".equalsIgnoreCase(server.getWeblogicMachineOption())) {         
            machineName = server.getWeblogicMachine();
            nodeManagerAddress=server.getNodeManagerAddress();
            nodeManagerPort=server.getNodeManagerPort();
        }
        if ("EXISTING_MACHINE".equalsIgnoreCase(server.getWeblogicMachineOption())) {
          machineName = server.getWeblogicMachineSelect();
            nodeManagerAddress=server.getNodeManagerAddress();
            nodeManagerPort=server.getNodeManagerPort();
        }
        
                
        // cloning is needed once a server is placed on a host other than the admin host
        if((adminHost !=null) && (!adminHost.equalsIgnoreCase(server.getHost())))
          isClone = "true";
        serverNames4AdminHostTarget+=server.getName()+",";
        cloneMode4AdminHostTarget+=cloneMode+",";
        serverPorts4AdminHostTarget+= server.getPort()+",";
        serverOverridePorts4AdminHostTarget+= server.getAdminOverridePort()+",";
        // Every entry gets the same source server: the first existing server, or the temporary
        // target.
        sourceServerNames4AdminHostTarget+=sourceServerInst.getDisplayName()+",";
        serverSslPorts4AdminHostTarget+=sslPort+",";
        jmsFileStoreLocations+=server.getJmsFileStoreLocation()+",";
        isMigrations+=server.isIsMigration()+",";

        if(server.isIsMigration())
          isMigration=true;

        clusterNames4AdminHostTarget+=clusterName+",";
        machineNames4AdminHostTarget+=machineName+",";
        nodeManagerAddress4AdminHostTarget+=nodeManagerAddress+",";
        nodeManagerPort4AdminHostTarget+=nodeManagerPort+",";
        serverAddress4AdminHostTarget+=serverAddress+",";

        // START_NM defaults to "false" and becomes "true" only for a new machine, where the node
        // manager must be started.
        ProvCommonProcedureUtil.setTargetPropertyForStringVal (destServerTarget, "START_NM", "false");
        ProvCommonProcedureUtil.setTargetPropertyForStringVal (destServerTarget, "START_MS_USE_NM", "true");
        
        if ("NEW_MACHINE".equals(server.getWeblogicMachineOption())){
          String nmPortDetailsItem = "" +server.getNodeManagerPort() + ":Listen Port";
          ProvCommonProcedureUtil.setTargetPropertyForStringVal (destServerTarget, "NM_PORT_DETAILS", nmPortDetailsItem);
          ProvCommonProcedureUtil.setTargetPropertyForStringVal (destServerTarget, "MACHINE_NAME", server.getWeblogicMachine());
          ProvCommonProcedureUtil.setTargetPropertyForStringVal (destServerTarget, "START_NM", "true");
        }
        if ("EXISTING_MACHINE".equals(server.getWeblogicMachineOption())) {
          ProvCommonProcedureUtil.setTargetPropertyForStringVal (destServerTarget, "MACHINE_NAME", server.getWeblogicMachineSelect());
          ProvCommonProcedureUtil.setTargetPropertyForStringVal (destServerTarget, "START_NM", "false");
        }

        ProvCommonProcedureUtil.setTargetPropertyForStringVal (destServerTarget, "START_SERVER_REQUIRED", "true");

        ProvCommonProcedureUtil.setTargetPropertyForStringVal (destServerTarget, "DEST_MANAGED_SERVER_LISTEN_ADDRESS", serverAddress);
        
        // The WebLogic home is the middleware home plus "/wlserver_10.3", e.g. "/u01/fmw" gives
        // "/u01/fmw/wlserver_10.3".
        ProvCommonProcedureUtil.setTargetPropertyForStringVal (destServerTarget, "WLS_HOME_DEST_MANAGED_SERVERS", server.getFusionMiddlewareHome() + "/wlserver_10.3");
      
        ProvCommonProcedureUtil.setTargetPropertyForStringVal (destServerTarget, "WORK_DIR_LOC_DEST_MANAGED_SERVERS", destHostWorkDir);
        
        // With port 7003, SSL enabled at 7004 and the admin port enabled with override 7005, this
        // gives "7003:Listen Port,7004:SSL Listen Port,7005:MS Override Port". The override port
        // is added only when SSL is enabled.
        String msPortDetailsItem = "" + server.getPort() + ":Listen Port";
        if(server.isEnableSSLPort()){
          msPortDetailsItem += "," + server.getSslPort() + ":SSL Listen Port";
          if (isAdminPortEnabled()) {
              msPortDetailsItem +="," + server.getAdminOverridePort() + ":MS Override Port";
          }
        }
       
        ProvCommonProcedureUtil.setTargetPropertyForStringVal (destServerTarget, "MS_PORT_DETAILS", msPortDetailsItem);
        
        // Each managed server target is named after its destination host.
        destServerTarget.setName(server.getHost());
        destServerTarget.setType("host");
        destMSList.add(destServerTarget);
     }
      
      // Cuts the trailing comma; this requires at least one new server, since an empty list makes
      // substring(0, -1) throw StringIndexOutOfBoundsException.
      serverNames4AdminHostTarget = serverNames4AdminHostTarget.substring(0, serverNames4AdminHostTarget.length()-1);
      cloneMode4AdminHostTarget = cloneMode4AdminHostTarget.substring(0, cloneMode4AdminHostTarget.length()-1);
      serverPorts4AdminHostTarget = serverPorts4AdminHostTarget.substring(0, serverPorts4AdminHostTarget.length()-1);
      serverOverridePorts4AdminHostTarget= serverOverridePorts4AdminHostTarget.substring(0, serverOverridePorts4AdminHostTarget.length()-1);
      
      sourceServerNames4AdminHostTarget = sourceServerNames4AdminHostTarget.substring(0, sourceServerNames4AdminHostTarget.length()-1);
      serverSslPorts4AdminHostTarget =  serverSslPorts4AdminHostTarget.substring(0, serverSslPorts4AdminHostTarget.length()-1);
      jmsFileStoreLocations = jmsFileStoreLocations.substring(0, jmsFileStoreLocations.length()-1);
      isMigrations = isMigrations.substring(0, isMigrations.length()-1);

      clusterNames4AdminHostTarget = clusterNames4AdminHostTarget.substring(0, clusterNames4AdminHostTarget.length()-1);
      machineNames4AdminHostTarget = machineNames4AdminHostTarget.substring(0, machineNames4AdminHostTarget.length()-1);
      nodeManagerAddress4AdminHostTarget = nodeManagerAddress4AdminHostTarget.substring(0, nodeManagerAddress4AdminHostTarget.length()-1);
      nodeManagerPort4AdminHostTarget = nodeManagerPort4AdminHostTarget.substring(0, nodeManagerPort4AdminHostTarget.length()-1);
      serverAddress4AdminHostTarget = serverAddress4AdminHostTarget.substring(0, serverAddress4AdminHostTarget.length()-1);      
      
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "SERVER_NAME_ADMIN_HOST", serverNames4AdminHostTarget);
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "SERVER_PORT", serverPorts4AdminHostTarget);      
      // MS_OVERRIDE_PORT is sent only with the admin port enabled, and JMS_FILE_STORE_LOC only
      // when some server migrates.
      if(isAdminPortEnabled()) {
          ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "MS_OVERRIDE_PORT", serverOverridePorts4AdminHostTarget);
      }
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "SOURCE_SERVER_NAME", sourceServerNames4AdminHostTarget);
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "SSL_PORT", serverSslPorts4AdminHostTarget);
      if(isMigration) {
        ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "JMS_FILE_STORE_LOC", jmsFileStoreLocations);
      }
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "IS_SERVER_MIGRATABLE", isMigrations);
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "CLONE_MODE", cloneMode4AdminHostTarget);

      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "CLUSTER_NAME_ADMIN_HOST", clusterNames4AdminHostTarget);
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "MACHINE_NAME_ADMIN_HOST", machineNames4AdminHostTarget);
      
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "NODE_MANAGER_ADDRESS", nodeManagerAddress4AdminHostTarget);
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "NODE_MANAGER_PORT", nodeManagerPort4AdminHostTarget);
      ProvCommonProcedureUtil.setTargetPropertyForStringVal (adminTarget, "SERVER_ADDRESS", serverAddress4AdminHostTarget);
      
      // Replaces the "false" values set before the loop with the results gathered over all
      // servers.
      configData.getVariable("IS_CLONE").setValue (procMgr.createScalarValue(isClone));
      configData.getVariable("IS_SERVER_MIGRATION").setValue (procMgr.createScalarValue(isMigration+""));

      //add fmw targets in case it is not an admin host
      TargetList fmwList = configData.getTargetList("FMW_TARGETS");
      for(ServerInfo uniqueServer : fmwMap.values())
      {
        Target fmwTarget = fmwList.createTarget();
        
        try {
             EMCredentialReference ecr = uniqueServer.getSelectedEMCredentialReference();            
             EMCredential cred = beanObject.getHostEMCredential(ecr,uniqueServer.getHost());
             String fmwHostUser = cred.getTargetUsername();
             String fmwHostPw = new String (cred.getAttributeValue("HostPassword"));

             if(CredReferenceType.CRED_REF_TYPE_NAME == ecr.getCredReferenceType())
             {
          	  //do nothing
             }
             else if(CredReferenceType.CRED_REF_TYPE_SET == ecr.getCredReferenceType())
             {
          	   //do nothing
             }

             // For a new credential with save selected, no save happens in this loop and the
             // reference is attached as it is; otherwise it becomes a one-time credential.
             if(CredReferenceType.CRED_REF_TYPE_NEW_CRED == ecr.getCredReferenceType())
             {             
                EMCredsSegmentBean credsSegmentBean = beanObject.getDestHostCredsSegmentBean();
                // this is a new credential
                if(credsSegmentBean.isSaveCredSelected()) {
                  EMSecurityContext ctx = EMSecurityContext.getSecurityContext();
                  EMCredentialService svc = ctx.getCredentialService();
                  Connection conn = this.getConnection();
                  // the credential is not saved here
                } else {
                  ecr = beanObject.generateOneTimeHostCredential(fmwHostUser, fmwHostPw, fmwTarget, true);
                }
             }

             fmwTarget.addCredential("normalHostCreds",ecr);

        } catch (Exception e) {
             throw e;
        }
        
        ProvCommonProcedureUtil.setTargetPropertyForStringVal (fmwTarget, "DOMAIN_HOME_FMW_TARGETS", uniqueServer.getDomainLocation());
        ProvCommonProcedureUtil.setTargetPropertyForStringVal (fmwTarget, "FMW_HOME_FMW_TARGETS", uniqueServer.getFusionMiddlewareHome());
        ProvCommonProcedureUtil.setTargetPropertyForStringVal (fmwTarget, "JRE_LOC_FMW_TARGETS", "%emd_root%/jdk");
        ProvCommonProcedureUtil.setTargetPropertyForStringVal (fmwTarget, "WLS_HOME_FMW_TARGETS", uniqueServer.getFusionMiddlewareHome() + "/wlserver_10.3");
        
        ProvCommonProcedureUtil.setTargetPropertyForStringVal (fmwTarget, "WORK_DIR_LOC_FMW_TARGETS", uniqueServer.getDestHostWorkDir());

        fmwTarget.setName(uniqueServer.getHost());
        fmwTarget.setType("host");
        fmwList.add(fmwTarget);         
      }
      
      
      
      // Submits under "FusionAppsScaleOut_" plus the date text and keeps the returned value in
      // m_guid.
      m_guid = procMgr.submitProcedure(procConfiguration,"FusionAppsScaleOut_"+date.toString());
  }
    
     /**
      * Opens a JMX connection to the domain with the given login, takes the edit lock through the
      * ConfigurationManager, then undoes and cancels the edit so that no change remains. A failed
      * connection is only logged and the method returns normally; a null result from startEdit is
      * reported as a failed check.
      */
     void checkDomainLock (
     String user,
     String password,
     String host,
     String port,
     String protocol) throws Exception
  {
    // get the connection to the domain target
        // get the weblogic connection
      EMASConnectionFactory factory=new EMASConnectionFactory ("name",
        "weblogic_domain");
      factory.setAdminPw(password);
      factory.setAdminUser (user);
      factory.setMasServerName (host);
      factory.setMasPort (port);
      factory.setConnectionProtocol (protocol);

    MBeanServerConnection conn  = null;
    try
    {
      conn = factory.getMBeanServerConnection ();
    }
    catch (Exception ex)
    {
      EMASConnectionFactory.logFine (
        "checkDomainLock:unable to get JMX connection");
      return;
    }

    ObjectName es = new ObjectName(
      "com.bea:Name=EditService,Type=weblogic.management.mbeanservers.edit.EditServiceMBean");
    // The ConfigurationManager is read from the EditService MBean.
    ObjectName cfg = (ObjectName)conn.getAttribute (es,
      "ConfigurationManager");
    ObjectName domain = (ObjectName)conn.invoke (cfg,
      "startEdit",
      new Object[]
      {new Integer(60000),new Integer(60000),
      true},
      new String[]
      {"java.lang.Integer","java.lang.Integer",
      "java.lang.Boolean"});

    if (domain == null)
    {
        throw new Exception("Check domain lock failed.");
    }
    // undo the changes we made
    conn.invoke (cfg, "undo", new Object[]
               {}, new String[]
               {});

    // cancel the edit ObjectName
    conn.invoke (cfg, "cancelEdit", new Object[]
               {}, new String[]
               {});
  }
  
  /**
   * A credential set reference holds per-host credentials, so the admin host name picks which
   * host's credential is returned; any other reference type ignores the host name.
   */
  public static EMCredential getHostEMCredential(EMCredentialReference hostCredRef, String adminHostName)
                                  throws EMCredentialException
  {
    EMCredential hostCred = null;
    if(CredReferenceType.CRED_REF_TYPE_SET.equals(hostCredRef.getCredReferenceType()))
    {
       hostCred = ((EMCredentialReferenceForCredSet)hostCredRef).
                     getCredential(adminHostName);
    }
    else
    {
       hostCred = hostCredRef.getCredential();
    }
    return hostCred;
  }

    /**
     * Validates the Weblogic credentials by running the SWB JMX script on the admin host
     * with the given host credentials.
     */
    private static String doWlsLogin(EMCredentialReference wlsCredRef, EMCredentialReference hostCredRef,
                               String adminServerTargetName, String adminServerTargetType, String adminHostName)
                               throws Exception
    {
        // SSH-key host credentials are not supported: a Faces error is posted and "" is returned
        // without any validation.
        try {
            EMSecurityContext ctx = EMSecurityContext.getSecurityContext();
            EMCredentialService svc = EMSecurityContext.getCredentialService();
            
            EMCredential wlsCred = wlsCredRef.getCredential();
            EMCredential hostCred = getHostEMCredential(hostCredRef, adminHostName);
            if (hostCred instanceof HostSSHCreds) {
                ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.emfa.view.rsc.EMFAViewMsg", NLSUtil.getClientLocale ());
                String msg=MessageFormat.format(bundle.getString ("SSH_NA"), (Object[])null);
                s_log.info(msg, new Object[] { });
                FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, msg, null);     
                FacesContext.getCurrentInstance().addMessage(null, message);
                return "";
            }
            String wlsUserName = wlsCred.getTargetUsername();
            String wlsPassword = new String (wlsCred.getAttributeValue("WLPassword"));

            String hostUserName = hostCred.getTargetUsername();
            String hostPassword = new String (hostCred.getAttributeValue("HostPassword"));
            // When the credential names a PDP type, the script runs through it as the RUNAS user,
            // marked as not trusted.
            char[] pdpTypeArray = hostCred.getAttributeValue("PDPTYPE");
            String pdpType = null;
            if (pdpTypeArray != null && pdpTypeArray.length > 0) {
              pdpType = new String (pdpTypeArray);
            }
            String runas = null;
            PDPRuntime pdp = null;
            if (pdpType != null) {
              runas = new String(hostCred.getAttributeValue("RUNAS"));
              pdp = new PDPRuntime();
              pdp.setPDPName(pdpType);
              pdp.setRunAs(runas);
              pdp.setTrusted(false);
            }
 
            TargetManager manager = TargetManager.getInstance();
            TargetInstance targetInstance = manager.getTargetInstance(adminServerTargetName, adminServerTargetType);
      
            //Step 3.2: For passing password to the perl script through a pipe, convert it into an InputStream first
            InputStream inputStream = new ByteArrayInputStream (wlsPassword.getBytes ("UTF-8"));
            
            //Step 3.3: Create an EMD Client
            String emdUrl = targetInstance.getEmdUrl();
            EMDClient emdClient = EMDClient.createRemoteEMDClient (emdUrl);
            String serviceUrl = targetInstance.getProperty ("serviceURL");
            // Defaults to "false" when the admin server has no SSLListenPort property.
            String sslListenPortEnabled = "false";
            if (targetInstance.getProperty ("SSLListenPortEnabled") != null) {
                sslListenPortEnabled = targetInstance.getProperty ("SSLListenPortEnabled");
            }
            
            // now we need to get the language information
            Locale locale = EMExecutionContext.getExecutionContext().getLocale();
            String language = locale.getLanguage();
            String country = locale.getCountry();
            String variant = locale.getVariant();
            
            // A locale of "en" with no country or variant is sent as "en", "null", "null".
            if (language == null || "".equals(language)) {
                language = NULL_STRING;
            }
            if (country == null || "".equals(country)) {
                country = NULL_STRING;
            }
            if (variant == null || "".equals(variant)) {
                variant = NULL_STRING;
            }
            
            //Step 3.4: Prepare the args
            String[] commandArgs = {
                                    SCRIPTS_DIR + SWB_JMX_SCRIPT, //swb_weblogic_jmx.pl
                                    VALIDATE_WLS_CONNECTION, //VALIDATE_WLS_CONNECTION
                                    adminServerTargetName, //target name
                                    adminServerTargetType,//target type
                                    serviceUrl,//weblogic url
                                    language, //the language
                                    country, //the country
                                    variant, //the variant
                                    sslListenPortEnabled, //if its SSL, then we need to handle it accordingly
                                    wlsUserName//weblogic username
                                    //we will send the password using the stdin
                                    };
            
            //Step 3.5: Execute the script remotely
            RemoteOperationInputStream remoteOpInputStream =
                          emdClient.remoteOperation(hostUserName, //host user name
                                                    hostPassword, //host pass
                                                    FMWPlugin.getPluginId(), //plugin
                                                    PERL_BIN,//perl bin
                                                    commandArgs,//args
                                                    inputStream,//stdin
                                                    true,
                                                    0,
                                                    false,
                                                    -1L,
                                                    true,
                                                    true,
                                                    inputStream.available(), //available
                                                    pdp); //pdp params
            //Step 3.6: Convert the result in remoteOpInputStream to a string
            String resultString = convertStreamToString(remoteOpInputStream);

            
            ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.emfa.view.rsc.EMFAViewMsg", NLSUtil.getClientLocale ());
            // resultString can be Can't open perl file ... so we just match for a few lines of that
            if(!"true".equalsIgnoreCase(resultString) && !(resultString!=null && resultString.startsWith("Can't open perl script")))
            {
                String msg=MessageFormat.format(bundle.getString ("CANT_CONNECT_WLS"), (Object[])null);
                Exception ex = new Exception(msg);
                throw ex;
            }
            return "true";
        }catch (Exception e) {
                throw e;
        }
    }
    
    /**
     * Utility function to convert InputStream to String
     */
    private static String convertStreamToString(InputStream inputStream) throws IOException {
        // Lines are trimmed and joined with no separator, so "true\n" gives "true" and "a\n b"
        // gives "ab". The stream is closed in finally, even when a read fails.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        String result = new String();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                result += line.trim();
            }
        } finally {
            inputStream.close();
        }
        return result;
    }
    
    /**
     * Null until submitScaleOutProcedure stores the value returned by the procedure submission.
     */
    public String m_guid=null;
    private static final String DEFAULTHOSTCREDS = "normalHostCreds";
       
    /**
     * Returns null for a null context; otherwise the static credential service, since the context
     * is only checked for null.
     */
    private static EMCredentialService getEMCredentialService(EMSecurityContext ctx)
    {
        if (ctx != null)
        {
            return EMSecurityContext.getCredentialService();
        }
        return null;
    }
    /**
     * A null lookup result is not cached, so the next call tries again.
     */
    public TargetInstance getAdminTarget(String target,String type) throws TargetException {
        if (adminTarget==null) {
            adminTarget=getAdminServerInstance(target,type);
        }
        return adminTarget;
    }
    /**
     * A farm is first reduced to its domain, and a domain to its first weblogic_j2eeserver member,
     * returning null when it has none. Any other type, such as a cluster, goes straight to the
     * lookup. The result is the single target associated by "managedBy"; zero or several
     * associations give null.
     */
    public static TargetInstance getAdminServerInstance (String target,
      String type) throws TargetException
    {
        TargetManager manager = TargetManager.getInstance ();
        String target2 = target,type2 = type;
        if ("oracle_ias_farm".equals (type2))
        {//farm
            TargetInstance domainInst = getDomainInstance (target, type);
            target2 = domainInst.getName ();
            type2 = domainInst.getType ();
        }
        if ("weblogic_domain".equals (type2))
        {// it is wls domain
            Collection<TargetInstance> insts = manager.getMembers(target2, type2);
            for (TargetInstance inst: insts)
            {
                if ("weblogic_j2eeserver".equals(inst.getType()))
                {
                  target2 = inst.getName();
                  type2 = inst.getType ();
                  break;
                }
            }
            if (!"weblogic_j2eeserver".equals (type2)) {
                return null;
            }
        }
            Collection<TargetInstance> collection = null;
            collection = manager.getAssociatedTargets (target2,
                                                            type2,
                                                            "managedBy");
            
            if (collection!=null && collection.size () == 1)
            {
              Object[] arrayTarget = collection.toArray();
              TargetInstance targetInstance = (TargetInstance)arrayTarget[0];
              return targetInstance;
            }
        return null;
    }
    /**
     * Creates a host credential scoped to one task, bound to the target's name and type when a
     * target is given. With saveCredential true it is stored, committed and fetched back by GUID;
     * otherwise an in-memory reference is returned. Every caller in this class passes true. Any
     * Throwable is wrapped in a CredentialException.
     */
    private static EMCredentialReference generateOneTimeHostCredential(String userName,
                                String password, Target target, boolean saveCredential)
                           throws CredentialException
    {
      String credGuid = null;
      try{
        EMSecurityContext ctx = EMSecurityContext.getSecurityContext();
        EMCredentialService svc = getEMCredentialService(ctx);
        Connection conn = EMSecurityContext.getConnection();
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_ONETASK);
        if(target != null)
        {
           info.setTargetName(target.getName());
           info.setTargetType(target.getType());
        }
        
        HostCreds cred = null;
            //create a host credential
            cred = HostCreds.createHostCreds(userName,password);

        if(saveCredential)
        {
           // save the credential
           credGuid= svc.createCredential(conn,info,cred);
           conn.commit();
           return getEMCredentialReferenceByGUID(ctx, credGuid);
        }
        else
        {
           return EMCredentialObjectFactory.createCredentialReferenceUsingNewCred(cred, info, null, EMCredentialObjectFactory.createDefaultActivity());
        }
      }
      catch(Throwable e)
      {
        throw new CredentialException ("Unable to create host credentials : " + e.getMessage(), e);
      }
    }
    public static EMCredentialReference getEMCredentialReferenceByGUID(EMSecurityContext ctx, String guid)
          throws CredentialException
    {
        if (ctx == null)
        {
            throw new CredentialException("EMSecurityContext is NULL. Cannot proceed to fetch the EMCredentialReference from the guid.");
        }

        if (guid == null)
        {
            throw new CredentialException("NULL Guid specified to fetch the EMCredentialReference.");
        }

        EMCredentialService svc = getEMCredentialService(ctx);

        try
        {
            if (svc == null)
                return null;
            // Locale.ENGLISH keeps the upper-casing independent of the default locale.
            guid=guid.toUpperCase(Locale.ENGLISH);
            return svc.getCredentialReference(guid);
        }
        catch(Exception e)
        {
            throw new CredentialException("Exception occured while fetching EMCredentialReference from GUID. " + e.getMessage(), e);
        }
    }
    /**
     * Keys the cache by generateTargetID. Only a non-empty cached collection counts as a hit, so
     * empty results are fetched again. A TargetException gives an empty set, which is not cached.
     * With a null cache, members are fetched each time and nothing is stored.
     */
    public static Collection<TargetInstance> getMemberInstances(Connection conn,String targetName,String targetType,Map<String, Collection<TargetInstance> > membersCache) {
        Date dateStart=new Date();
        Collection<TargetInstance> insts = null;
        Set<TargetInstance>memberInstances=new HashSet<TargetInstance>();
        if (membersCache!=null && membersCache.size()!=0) {
            insts=getMemberInstancesFromCache(membersCache,targetName,targetType);
            if (insts!=null && insts.size()>0) {
                Date dateEnd=new Date();
                s_log.fine("  getMemberInstances_fromCache("+targetName+")take : "+(dateEnd.getTime()-dateStart.getTime())+"ms, time is "+dateEnd.toString()+" insts size is "+insts.size()+" average time is "+(dateEnd.getTime()-dateStart.getTime())/insts.size());
                return insts;
            }
        }
        s_log.fine("hi, new getMemberInstances:no cache for "+targetName);
        TargetManager manager = TargetManager.getInstance ();
        try {
            insts = manager.getMembers (targetName, targetType);
        } catch (TargetException e)
        {
           memberInstances = new HashSet<TargetInstance>();
           return memberInstances;
        }
        String id = TargetControlsStandards.generateTargetID (
                targetType, targetName);
        if (membersCache!=null) {
            membersCache.put(id, insts);
        }
        Date dateEnd=new Date();
        s_log.fine("  getMemberInstances("+targetName+")take : "+(dateEnd.getTime()-dateStart.getTime())+"ms, time is "+dateEnd.toString());
        return insts;
    }
    /**
     * Returns null when a non-empty map has no entry for the target, and an empty set when the map
     * is null or empty.
     */
    public static Collection<TargetInstance> getMemberInstancesFromCache(Map<String, Collection<TargetInstance> > members,String targetName,String targetType) {
        String id=TargetControlsStandards.generateTargetID (targetType, targetName);
        Set<TargetInstance>memberInstances=new HashSet<TargetInstance>();
        if (members!=null && members.size()!=0) {
            Collection<TargetInstance>collectionMemeber = members.get(id);
            return collectionMemeber;
        }
        return memberInstances;
    }
    public void initializeData_old() {
        
    }
    /**
     * Filled once by initCache; m_portList holds both the listen port and the SSL port of every
     * known server, with 0 for a missing or unparsable value. getNextPort and getNextServerName
     * add what they hand out, so repeated calls never return the same value twice.
     */
    ArrayList<String> m_serverNameList=null;
    ArrayList<Integer> m_portList=null;
    private void initCache() throws TargetException {
        if (m_serverNameList==null) {
            m_serverNameList=new ArrayList<String>();
            m_portList=new ArrayList<Integer>();
            TargetManager manager = TargetManager.getInstance ();
            Collection<TargetInstance> servers = manager.getTargetsByType ("weblogic_j2eeserver");
            for (TargetInstance server : servers) {
                m_serverNameList.add(server.getDisplayName());
                int port=0;
                try {
                    port=Integer.parseInt(server.getProperty ("ListenPort"));
                }  catch (Exception ex) {
                    port=0;
                }
                m_portList.add(port);
                int sslport=0;
                try {
                    sslport=Integer.parseInt (server.getProperty ("SSLListenPort"));
                }  catch (Exception ex) {
                    sslport=0;
                }
                m_portList.add(sslport);                
            }
        }        
    }
    /**
     * initCache must run first, or m_portList is null. The search starts at sourcePort + 1, taken
     * modulo 65536, and steps up past ports already in use: source 7001 with 7001 and 7002 taken
     * gives 7003, which is then recorded.
     */
    public int getNextPort(int sourcePort) {
        int port=(sourcePort+1)%65536;
        while (m_portList.contains(port)) {
            port++;
        }
        m_portList.add(port);
        return port;
    }
    /**
     * Appends _1, _2 and so on until the name is unused: "ms1" with "ms1_1" taken gives "ms1_2".
     * Names are compared exactly against the display names.
     */
    public String getNextServerName(String sourceName) {
        int i=1;
        String name=sourceName+"_"+i;
        while (m_serverNameList.contains(name)) {
            i++;
            name=sourceName+"_"+i;
        }
        m_serverNameList.add(name);
        return name;
    }
    /**
     * Runs after construction. The admin and domain caches are filled from the cluster target
     * before anything else reads them. Any exception is logged and leaves the later state unset.
     */
    @Override
    @PostConstruct
    public void initializeData (  ) {
        try
        {
            TargetManager manager= TargetManager.getInstance();
            
          TargetInstance instanceCluster = manager.getTargetInstance(getTargetName(),getTargetType());
          adminTarget=getAdminTarget(getTargetName(),getTargetType());
          domainTarget=getDomainTarget(getTargetName(),getTargetType());
	  if("t3s".equals(domainTarget.getProperty("Protocol"))){
	    setSslProtocol(true);
	    // With t3s, a domain Port that differs from the admin server's SSLListenPort enables the
	    // admin port: for example a domain port 9002 against SSL port 7002.
	    if(!domainTarget.getProperty("Port").equals(adminTarget.getProperty("SSLListenPort"))){
	      setAdminPortEnabled(true);
	    }
	  }
          m_usePerferredCredentails4AdminHost="override";
          m_weblogicMachineOption="NEW_MACHINE";
          m_usePreferredCredentials4DestHost="override";
          // Each existing server keeps its display name, host, target name and listen port, with
          // port 0 and a warning when the port cannot be parsed.
          Set<TargetInstance> oldServers=ScaleOutModel.getServers4Cluster(null,instanceCluster);
          m_oldServers=new ArrayList<ServerInfo>();
          Set<String> incTypes=new HashSet<String>();
          List<MetricTargetDetail> targetList = new ArrayList<MetricTargetDetail>();
          for (TargetInstance serverInstance : oldServers) {
              ServerInfo server = new ServerInfo();
              server.setName(serverInstance.getDisplayName ());
              server.setHost(serverInstance.getHost ());
              
              try {
                  server.setPort(Integer.parseInt(serverInstance.getProperty ("ListenPort")));
              } catch (Exception ex) {
                  s_log.warning(ex.getLocalizedMessage(), ex);
                  server.setPort(0);
              }
              server.setServerTargetName (serverInstance.getName ());
              m_oldServers.add(server);
              String targetName = serverInstance.getName();
              String targetType = "weblogic_j2eeserver";
              incTypes.add(targetType);
              MetricTargetDetail mtd=new MetricTargetDetail(targetName,targetType);
              targetList.add(mtd);
              
          }

          // One association query returns the response status for all servers at once. Statuses
          // are matched back by target name, and servers missing from the result keep their
          // default status; a failure is logged at fine level only.
          MetricAssocDetail assocDetail = new MetricAssocDetail(this.getTargetName(), "weblogic_cluster", false,
                                                                  null, new ArrayList<String>(incTypes), null);
          
          //Now get the Response metric data for the targets in one call
          try{
            Map<MetricTargetDetail, Integer> responses =MetricUtil.getResponseByAssociation(targetList, assocDetail);
            Map<String, Integer> m_statusMap = new HashMap<String, Integer>();
            if(responses != null)
            {
              for(Map.Entry<MetricTargetDetail, Integer> entry : responses.entrySet())
              {
                Integer stat = entry.getValue();
                MetricTargetDetail detail = entry.getKey();
                String name = detail.getTargetName();
                m_statusMap.put(name, stat);
              }
              
              // Now enrich the same with the data got for the individual targets

              for (ServerInfo server : m_oldServers) 
              {
                String targetName = server.getServerTargetName();
                Integer stat = m_statusMap.get(targetName);
                if(stat != null)
                  server.setStatus(stat);
              }
            }
          } catch (Exception e) {
              if (s_log.isFineEnabled ()) {
                s_log.fine ("Error getting Response metrics for server targets", e);
              }
          }
          
          
          
          initializeHostCreds(m_hostCredsSegmentBean);
          initializeWlsCreds(m_wlsCredsSegmentBean);
          // Only runs while no list exists, so a list set earlier is kept. Each getNextPort call
          // starts from the same source port but records its result, so with only 7001 taken the
          // new server gets listen port 7002 and SSL port 7003, then the override port 7004 if
          // enabled and the node manager port 7005, or 7004 when the override port is not enabled.
          if (m_newServers==null) {
            m_newServers = new ArrayList<ServerInfo>();
              ServerInfo server1 = new ServerInfo();
              initCache();
              ServerInfo oldServer=m_oldServers.get(0);

              server1.setPort (getNextPort(oldServer.getPort()));
              server1.setSslPort(Integer.valueOf (getNextPort(oldServer.getPort())).toString());
              if(isAdminPortEnabled()){
            	  server1.setAdminOverridePort(Integer.valueOf (getNextPort(oldServer.getPort())).toString());
              }
              server1.setNodeManagerPort(Integer.valueOf (getNextPort(oldServer.getPort())).toString());
              server1.setName(getNextServerName(oldServer.getName()));
              // The destination host bean gets the same host credential setup as the admin host
              // bean.
              initializeHostCreds(m_destHostCredsSegmentBean);
              m_newServers.add(server1);
          }
          setRowIndex(m_newServers);
          // Two fixed procedure choices are offered, with ID "1" selected.
          List<DeploymentProcedureInfo> dpInfoList=new ArrayList<DeploymentProcedureInfo>();

          DeploymentProcedureInfo dp1 = new DeploymentProcedureInfo();
          dp1.setId("1");
          dp1.setName("FMW_ScaleOut");
          dpInfoList.add(dp1);

          DeploymentProcedureInfo dp2 = new DeploymentProcedureInfo();
          dp2.setId("2");
          dp2.setName("FMW_ScaleOut_ext");
          dpInfoList.add(dp2);
          
          m_workDir="/tmp/scaleOutSrc";
          
          m_dpList=dpInfoList;
          m_selectedDeploymentProcedureID="1";
        } catch(Exception ex) {
          EMASConnectionFactory.logThrowable (ex);
        }
    }

    /**
     * For a cluster, switches to its first fusion_apps_cluster_app member. If there is none, the
     * name and type are read from the HTTP session of the current Faces request and that target is
     * returned directly, which needs an active FacesContext. Otherwise it returns the first
     * composite whose type is in PF_TARGET_TYPES, or null.
     */
    public static TargetInstance getProductFamilyTargetStatic(Connection conn,
      String targetName,String targetType) throws Exception
    {
        TargetManager manager = TargetManager.getInstance ();
        if ("weblogic_cluster".equals(targetType)) {
            Collection<TargetInstance> insts = manager.getMembers (targetName, targetType);
            for (TargetInstance inst: insts)
            {
              if ("fusion_apps_cluster_app".equals(
                            inst.getType ())) {
                targetName = inst.getName();
                targetType = inst.getType ();
                break;
              }
            }
            if ("weblogic_cluster".equals(targetType)) {
                FacesContext fcContext = FacesContext.getCurrentInstance ();
                HttpServletRequest req = (HttpServletRequest)fcContext.getExternalContext ().getRequest ();
                HttpSession session = req.getSession ();
                targetName = (String)session.getAttribute ("return_product_family_name");
                targetType = (String)session.getAttribute ("return_product_family_type");
                TargetInstance pfInst = manager.getTargetInstance (targetName
                                                                   , targetType);
                return pfInst;
            }
            if (targetType==null || targetType.length()==0)
                return null;
        }
        Collection<TargetInstance> insts = manager.getComposites (targetName, targetType);
        for (TargetInstance inst: insts) {
            if (TargetTypes.PF_TARGET_TYPES.contains(inst.getType())) {
               return inst;
            }
        }
        return null;
    }
    /**
     * Logs the text, then adds one progress message to the store; passing -1 for status or message
     * type leaves that field unset.
     */
    private static void showProgress(MessageStore store,String messageStoreId,
      String info,int lifecycle,int status,
      int messageType)
    {
        EMASConnectionFactory.logFine (info);
        ProgressMessage progMsg = new ProgressMessage ();
        progMsg.setMessageStoreIdentifier (messageStoreId);
        progMsg.setInfo (info);
        progMsg.setTaskLifeCycle (lifecycle);
        if (status!=-1)
        {
          progMsg.setTaskStatus (status);
        }
        if (messageType!=-1){
          progMsg.setMessageType (messageType);
        }
        store.addMessage (progMsg);
    }
    public void setName(String name)
    {
        m_name = name;
    }


    public String getName()
    {
        return m_name;
    }


    public void setNewServers(List<ServerInfo> m_newServers) {
        this.m_newServers = m_newServers;
    }


    public List<ServerInfo> getNewServers() {
        return m_newServers;
    }




    public void setMachines(List<WeblogicMachineInfo> m_machines) {
        this.m_machines = m_machines;
    }


    public List<WeblogicMachineInfo> getMachines() {
        return m_machines;
    }

    public void setOldServers(List<ServerInfo> m_oldServers) {
        this.m_oldServers = m_oldServers;
    }


    public List<ServerInfo> getOldServers() {
        return m_oldServers;
    }

    public void setShowScaleOutStatus(boolean m_showScaleOutStatus) {
        this.m_showScaleOutStatus = m_showScaleOutStatus;
    }

    public boolean isShowScaleOutStatus() {
        return m_showScaleOutStatus;
    }

    public void setUsePerferredCredentails4AdminHost(String m_usePerferredCredentails4AdminHost) {
        this.m_usePerferredCredentails4AdminHost = m_usePerferredCredentails4AdminHost;
    }

    public String getUsePerferredCredentails4AdminHost() {
        return m_usePerferredCredentails4AdminHost;
    }

    public void setAdminHostPassword(String m_adminHostPassword) {
        this.m_adminHostPassword = m_adminHostPassword;
    }

    public String getAdminHostPassword() {
        return m_adminHostPassword;
    }

    public void setAdminHostUser(String m_adminHostUser) {
        this.m_adminHostUser = m_adminHostUser;
    }

    public String getAdminHostUser() {
        return m_adminHostUser;
    }

    public void setWlsUser(String m_wlsUser) {
        this.m_wlsUser = m_wlsUser;
    }

    public String getWlsUser() {
        return m_wlsUser;
    }

    public void setWlsPw(String m_wlsPw) {
        this.m_wlsPw = m_wlsPw;
    }

    public String getWlsPw() {
        return m_wlsPw;
    }

    public void setWorkDir(String m_workDir) {
        this.m_workDir = m_workDir;
    }

    public String getWorkDir() {
        return m_workDir;
    }

    public void setServerHostName(String m_serverHostName) {
        this.m_serverHostName = m_serverHostName;
    }

    public String getServerHostName() {
        return m_serverHostName;
    }

    public void setServerName(String m_serverName) {
        this.m_serverName = m_serverName;
    }

    public String getServerName() {
        return m_serverName;
    }

    public void setPort(String m_port) {
        this.m_port = m_port;
    }

    public String getPort() {
        return m_port;
    }

    public void setServerListenAddress(String m_serverListenAddress) {
        this.m_serverListenAddress = m_serverListenAddress;
    }

    public String getServerListenAddress() {
        return m_serverListenAddress;
    }


    public void setEnableSSLPort(boolean m_enableSSLPort) {
        this.m_enableSSLPort = m_enableSSLPort;
    }

    public boolean isEnableSSLPort() {
        return m_enableSSLPort;
    }

    public void setSslPort(String m_sslPort) {
        this.m_sslPort = m_sslPort;
    }

    public String getSslPort() {
        return m_sslPort;
    }

    public void setWeblogicMachineOption(String m_weblogicMachineOption) {
        this.m_weblogicMachineOption = m_weblogicMachineOption;
    }

    public String getWeblogicMachineOption() {
        return m_weblogicMachineOption;
    }

    public void setWeblogicMachineName(String m_weblogicMachineName) {
        this.m_weblogicMachineName = m_weblogicMachineName;
    }

    public String getWeblogicMachineName() {
        return m_weblogicMachineName;
    }

    public void setNodeManagerAddress(String m_nodeManagerAddress) {
        this.m_nodeManagerAddress = m_nodeManagerAddress;
    }

    public String getNodeManagerAddress() {
        return m_nodeManagerAddress;
    }

    public void setNodeManagerPort(String m_nodeManagerPort) {
        this.m_nodeManagerPort = m_nodeManagerPort;
    }

    public String getNodeManagerPort() {
        return m_nodeManagerPort;
    }

    public void setDomainLocation(String m_domainLocation) {
        this.m_domainLocation = m_domainLocation;
    }

    public String getDomainLocation() {
        return m_domainLocation;
    }

    public void setFusionMiddlewareHome(String m_fusionMiddlewareHome) {
        this.m_fusionMiddlewareHome = m_fusionMiddlewareHome;
    }

    public String getFusionMiddlewareHome() {
        return m_fusionMiddlewareHome;
    }

    public void setDestHostWorkDir(String m_destHostWorkDir) {
        this.m_destHostWorkDir = m_destHostWorkDir;
    }

    public String getDestHostWorkDir() {
        return m_destHostWorkDir;
    }

    public void setUsePreferredCredentials4DestHost(String m_usePreferredCredentials4DestHost) {
        this.m_usePreferredCredentials4DestHost = m_usePreferredCredentials4DestHost;
    }

    public String getUsePreferredCredentials4DestHost() {
        return m_usePreferredCredentials4DestHost;
    }

    public void setDestHostUser(String m_destHostUser) {
        this.m_destHostUser = m_destHostUser;
    }

    public String getDestHostUser() {
        return m_destHostUser;
    }

    public void setDestHostPw(String m_destHostPw) {
        this.m_destHostPw = m_destHostPw;
    }

    public String getDestHostPw() {
        return m_destHostPw;
    }

    public void setUseAgentCredentials4DestHost(boolean m_useAgentCredentials4DestHost) {
        this.m_useAgentCredentials4DestHost = m_useAgentCredentials4DestHost;
    }

    public boolean isUseAgentCredentials4DestHost() {
        return m_useAgentCredentials4DestHost;
    }

    public void setAgentUserName(String m_agentUserName) {
        this.m_agentUserName = m_agentUserName;
    }

    public String getAgentUserName() {
        return m_agentUserName;
    }

    public void setAgentPassword(String m_agentPassword) {
        this.m_agentPassword = m_agentPassword;
    }

    public String getAgentPassword() {
        return m_agentPassword;
    }

    public void setRowNumberToBeRemoved(int m_rowNumberToBeRemoved) {
        this.m_rowNumberToBeRemoved = m_rowNumberToBeRemoved;
    }

    public int getRowNumberToBeRemoved() {
        return m_rowNumberToBeRemoved;
    }

    public void setWeblogicMachineNameSelect(String m_weblogicMachineNameSelect) {
        this.m_weblogicMachineNameSelect = m_weblogicMachineNameSelect;
    }

    public String getWeblogicMachineNameSelect() {
        return m_weblogicMachineNameSelect;
    }

    public void setDpList(List<DeploymentProcedureInfo> m_dpList) {
        this.m_dpList = m_dpList;
    }

    public List<DeploymentProcedureInfo> getDpList() {
        return m_dpList;
    }

    public void setSelectedDeploymentProcedureID(String m_selectedDeploymentProcedureID) {
        this.m_selectedDeploymentProcedureID = m_selectedDeploymentProcedureID;
    }

    public String getSelectedDeploymentProcedureID() {
        return m_selectedDeploymentProcedureID;
    }
 
    public void setIsMigration(boolean m_isMigration) {
        this.m_isMigration = m_isMigration;
    }

    public boolean isIsMigration() {
        return m_isMigration;
    }

    public void setJmsFileStoreLocation(String m_jmsFileStoreLocation) {
        this.m_jmsFileStoreLocation = m_jmsFileStoreLocation;
    }

    public String getJmsFileStoreLocation() {
        return m_jmsFileStoreLocation;
    }

    public void setIsSourceServerMigratable(boolean m_isSourceServerMigratable) {
        this.m_isSourceServerMigratable = m_isSourceServerMigratable;
    }

    public boolean isIsSourceServerMigratable() {
        return m_isSourceServerMigratable;
    }


    public void setKeyStoreInfo(KeyStoreInfo keyStoreInfo) {
        m_keyStoreInfo = keyStoreInfo;
    }

    /**
     * Creates an empty KeyStoreInfo on first use, so submission can read the custom certificate
     * flag without a null check.
     */
    public KeyStoreInfo getKeyStoreInfo() {
        if (m_keyStoreInfo==null) {
            m_keyStoreInfo=new KeyStoreInfo();
        }
        return m_keyStoreInfo;
    }

    public void setHostCredsSegmentBean(EMCredsSegmentBean m_hostCredsSegmentBean) {
        this.m_hostCredsSegmentBean = m_hostCredsSegmentBean;
    }

    /**
     * Same cache rule as getAdminTarget: a null result is not cached, and after the first non-null
     * result the arguments are ignored.
     */
    public TargetInstance getDomainTarget(String target,String type) throws TargetException {
        if (domainTarget==null) {
            domainTarget=getDomainInstance(target,type);
        }
        return domainTarget;
    }

	/**
	 * When set, the proposed new server gets an override port, and submission adds
	 * MS_OVERRIDE_PORT and the override entry in MS_PORT_DETAILS.
	 */
	public void setAdminPortEnabled(boolean adminPortEnabled) {
		this.adminPortEnabled = adminPortEnabled;
	}

	public boolean isAdminPortEnabled() {
		return adminPortEnabled;
	}

	public void setSslProtocol(boolean sslProtocol) {
		this.sslProtocol = sslProtocol;
	}

	public boolean isSslProtocol() {
		return sslProtocol;
	}

	public void setAdminOverridePort(String adminOverridePort) {
		this.m_adminOverridePort = adminOverridePort;
	}

	public String getAdminOverridePort() {
		return m_adminOverridePort;
	}
}
