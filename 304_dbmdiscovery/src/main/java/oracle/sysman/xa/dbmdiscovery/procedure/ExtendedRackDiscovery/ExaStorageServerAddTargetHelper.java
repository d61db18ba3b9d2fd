/*
 * Adds one Exadata storage server target to the Enterprise Manager repository from user inputs
 * held in an ExaStorageServerAddTargetPojo. It can then set up SSH and SNMP subscription for the
 * target and place it in an existing rack. createNPlaceServerInRack runs a fixed sequence: build a
 * TargetInstance from the inputs, map agent URLs to AgentInfo, validate and default the inputs,
 * wrap the instance in a DiscoveredCellTarget, attach named credentials, set the metric source,
 * test the credentials, then create the manageable entity and commit. Each step returns an int
 * where 0 means success, and the first nonzero code ends the sequence and is returned. Later steps
 * read state set by earlier ones through the fields m_exaPojo, m_storageServerTgtInstance and
 * m_dct, and rack placement uses a lazily built static EntityManagerFactory.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.ExtendedRackDiscovery;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.common.TestDiscoveryTargetCreds;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredCellTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredRackTarget;

/**
 * This helper class contains methods which are used to promote Exadata Expansion Storage Server target into current Enterprise Manager system and place the node in configured rack.
 */
public class ExaStorageServerAddTargetHelper
{
  /**
   * Object of ExaStorageServerAddTargetPojo class.
   */
  private ExaStorageServerAddTargetPojo m_exaPojo = new ExaStorageServerAddTargetPojo();

  /**
   * Exadata Storage Server Target instance
   */
  private TargetInstance  m_storageServerTgtInstance;
 
  /**
   * Persistence unit factory
   */
  private static volatile javax.persistence.EntityManagerFactory emf = null;
  /**
   * Monitor for the double-checked locking in getEmf; together with the volatile emf field it
   * ensures at most one factory is built for this class even when several threads race on first
   * use.
   */
  private static final Object LOCK_EMF_CREATION = new Object();
  /**
   * Message bundle 
   */
  ResourceBundle m_msgBundle;
  /**
   * Printing the debug/info/out messages to the console
   */
  PrintExpansionRackDiscoveryMessages m_print;

  /**
   * Pattern object to match the given input to validate numbers 
   */
  static final Pattern pattern = Pattern.compile("\\d+");
  
  /**
   * Repository connection used for agent status lookups, entity creation and its commit in
   * promote, the SNMP engine ID fetch and the rack association, which casts it to EMConnection.
   */
  Connection m_repConn;
  /**
   * Discovered Exadata Storage Server Target 
   */
  private DiscoveredCellTarget m_dct;
  /**
   * Procedure execution context
   */
  private ExecutionContext m_execContxt ;
  /**
   * Context from which this object is constructed
   */
  private String m_context = "";
  /**
   * Error stream writer used to write the messages to the end user 
   */
  private PrintStream m_err;
  /**
   * Output stream writer used to write the messages to the end user
   */
  private PrintStream m_out;
  /**
   * Logger to log the messages into EM logs
   */
  private Logger m_log;
  /**
   * Locale represents the local language settings of the environment 
   */
  Locale m_locale = null;

  /**
   * Keeps instances from being built without the connection, logger and message bundle that every
   * step relies on.
   */
  private ExaStorageServerAddTargetHelper()
  {
  }

  /**
   * Parameterized constructor of ExaStorageServerAddTargetHelper class
   * @param context
   * @param repConn
   * @param out
   * @param err
   * @param log
   * @param locale
   */
  public ExaStorageServerAddTargetHelper(String context, Connection repConn, 
      PrintStream out, PrintStream err, Logger log, Locale locale)
  {
    
    m_exaPojo = new ExaStorageServerAddTargetPojo();
    m_storageServerTgtInstance = null;
    m_repConn = repConn;
    m_context = context;
    m_err = err;
    m_out = out;
    m_log = log;
    m_locale = locale;
    // Messages are looked up in this bundle for the given locale; ResourceBundle.getBundle throws
    // MissingResourceException if no bundle is found, so construction fails rather than producing
    // a helper without messages.
    m_msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.provisioning.rsc.DbmProvMsg",m_locale);  
    // This constructor takes no ExecutionContext, so the printer is built with the field's default
    // null for it, along with the context, bundle and logger given here.
    m_print = new PrintExpansionRackDiscoveryMessages(context,m_execContxt,m_msgBundle,m_log);
  }

  /**
   * Parameterized constructor of ExaStorageServerAddTargetHelper class
   * @param context
   * @param repConn
   * @param execContxt
   * @param log
   * @param locale
   * @param print
   */
  public ExaStorageServerAddTargetHelper(String context, Connection repConn, 
      ExecutionContext execContxt, Logger log, Locale locale,
      PrintExpansionRackDiscoveryMessages print)
  {
    
    m_exaPojo = new ExaStorageServerAddTargetPojo();
    m_storageServerTgtInstance = null;
    m_repConn = repConn;
    m_context = context;
    m_execContxt = execContxt;
    m_log = log;
    m_locale = locale;
    // Same bundle as the other constructor, so message keys resolve the same way from both
    // construction paths.
    m_msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.provisioning.rsc.DbmProvMsg",m_locale);  
    // The printer comes from the caller, so messages from this helper go to the same output as the
    // caller's own messages.
    m_print = print;
  }
  
  /**
   * Method which is used to create the Exadata Expansion Storage Server target instance using given input arguments, prepare the manageable entity with discovered properties and persist the same in EM repository.
   * @param rack
   * @param exaPojo
   * @return
   * @throws SQLException
   */
  public int createNPlaceServerInRack(DiscoveredRackTarget rack, ExaStorageServerAddTargetPojo exaPojo) throws SQLException
  {
    // The caller's pojo is kept by reference and validateInputs writes defaults into it (display
    // name, monitoring mechanism "2", trust flag "1", protocol "TLSv1.2", promote timeout 600000),
    // so the caller sees the filled-in values afterwards.
    m_exaPojo = exaPojo;
    // The rack is only used later, by placeStorageServerInRack, and only when a rack name and a
    // positive start slot were given.
    m_rack = rack;
    try
    {
      // The target instance must exist before validateInputs runs, because validation adds the
      // SecurityProtocol property straight into its property set.
      int retCode = createStorageServerTgtInstance();
      if(retCode != 0)
      {
        m_log.severe("Creating a Exadata Storage Server target instance failed.");
        return retCode;
      }
      
      // placeCredsInTarget looks up AgentInfo objects in this map by URL, so it has to be built
      // before credentials are placed.
      prepareAgentsMap();
      try
      {
        retCode = validateInputs();
        if(retCode != 0)
        {
          // Validation methods have already printed their own specific error, so only the skip
          // notice is added here.
          m_print.informTargetAddSkip();
          return retCode;
        }
      }
      catch(SQLException sqle)
      {
        // A SQLException here comes from writing a message to the user during validation; it is
        // reported generically and mapped to 20037.
        m_print.writeOutputPrintLn(m_msgBundle.getString("EXP_RACK_DISC_FAIL_VALIDATE_INPUTS"));
        m_log.severe("DiscoverStorageExpansionRack: Failed while validating inputs.",sqle);
        m_print.informTargetAddSkip();
        return 20037;
      }
      // m_dct is created here and is read by placeCredsInTarget, fillCellTarget, validateCreds and
      // promote, so none of them may run before this line.
      DiscoveredCellTarget cell = prepareDiscoveredCellTarget();
      try
      {
        retCode = placeCredsInTarget();
        if(retCode != 0)
        {
          m_print.informTargetAddSkip();
          return retCode;
        }
      }
      catch(SQLException sqle)
      {
        m_log.severe("DiscoverStorageExpansionRack: Failed while placing credentials in target.",sqle);
        m_print.writeOutputPrintLn(m_msgBundle.getString("EXP_RACK_FAILED_PLACING_CREDS"));
        // Credential placement failing through a SQLException maps to 20034, the same code
        // placeCredsInTarget returns for an EMCredentialException.
        return 20034;
      }
      // Must run before validateCreds, since the ExaCLI and REST credential tests pass
      // m_dct.getMetricSource(), which is set here.
      retCode = fillCellTarget();
      if(retCode != 0)
      {
        m_print.informTargetAddSkip();
        return retCode;
      }
      // Credentials are tested against the agents and the cell only after every input and
      // credential type has been checked, so no remote test runs with malformed input.
      retCode = validateCreds();
      if(retCode != 0)
      {
        m_print.informTargetAddSkip();
        return retCode;
      }      
      
      /**
       * Fetching the SNMP Engine ID from the exadata cell when the target instance doesn't carry one
       */
      if(TextUtil.isNullOrEmpty(m_storageServerTgtInstance.getProperty("SNMPEngineId")))
      {
        try
        {
          // A failure to fetch the engine ID is only logged and printed; the target is still
          // promoted without it.
          cell.setSNMPEngineId(m_repConn, getExaPojo().getAgentsMap());
        }
        catch (Exception exc)
        {
          m_log.severe("DiscoverStorageExpansionRack: Exception occurred while fetching SNMP Engine ID",exc);
          m_print.writeOutputPrintLn(m_msgBundle.getString("EXP_RACK_FETCH_SNMP_ID_FAIL"));
        }
      }
      // Target creation is the last step whose failure stops the method; every step after it only
      // affects the final return code.
      retCode = promote();
      if(retCode != 0)
      {
        return retCode;
      }
      // The three follow-up steps each keep their own code and all of them run even if an earlier
      // one fails; any nonzero code becomes 20062, so for example SSH returning 0 and SNMP
      // returning 20039 gives 20062.
      int setupSSHRetCode = 0;
      // SSH setup applies only to mechanism "0", which fillCellTarget maps to the CellCLI metric
      // source.
      if(("0").equals(getExaPojo().getInputTgtConfigMonitoringMechanism()))
      {
        setupSSHRetCode = setupSSH();
      }
      int snmpSubRetCode = 0;
      if(getExaPojo().getInputTgtSnmpSub() == 1)
        snmpSubRetCode = setupSNMPSubscription();
      int placeTargetRetCode = 0;
      // Placement is attempted only with a rack name and a start slot above 0; validateInputs has
      // already checked that the rack exists and that the slot is between 1 and 41 whenever a rack
      // name is given.
      if(!TextUtil.isNullOrEmpty(getExaPojo().getInputTgtRackName()) && getExaPojo().getInputTgtRackSlotBegin() > 0 )
      {
        // Rebuilding replaces the map with new AgentInfo objects, so the credential segment beans
        // that placeCredsInTarget set on the earlier entries are not carried into placement.
        prepareAgentsMap();
        placeTargetRetCode = placeStorageServerInRack();
      }
      if(setupSSHRetCode == 0 && snmpSubRetCode == 0 && placeTargetRetCode == 0)
        return 0;
      else
        return 20062; 
      
    } 
    catch (Exception e)
    {
      // Any exception not handled by a step ends here with 20054; a further SQLException while
      // printing the failure notice is ignored so the code is still returned.
      try
      {
        m_print.informTargetAddFail() ;
      } catch (SQLException e1)
      {
      }
      m_log.severe("Failed with exception" ,e );
      return 20054;
    }
  }

  /**
   * Method which is used to create the Exadata Storage Server target instance with given property values.
   * @return
   */
  private int createStorageServerTgtInstance()
  {
    int retCode = 0;
    // Type and name come straight from the pojo; they are the same pair later checked for
    // duplicates in validateInputs.
    m_storageServerTgtInstance = new TargetInstance(m_exaPojo.getInputTgtType(), m_exaPojo.getInputTgtName());
    TargetProperties tgtProps = new TargetProperties();
    m_storageServerTgtInstance.setProperties(tgtProps);

    TargetProperty prop = null;

    // Adding the cell name property to target instance
    prop = new TargetProperty("CellName",m_exaPojo.getInputTgtConfigPropCellName(),"INSTANCE");
    tgtProps.setProperty(prop);

    // Adding the management IP address property to target instance
    prop = new TargetProperty("MgmtIPAddr",m_exaPojo.getInputTgtConfigPropMgmtIPAddress(),"INSTANCE");
    tgtProps.setProperty(prop);
    /**
     * Adding the rack slot begin property to target instance
     */
    prop = new TargetProperty("RackBeginPosition",m_exaPojo.getInputTgtRackSlotBegin()+"","INSTANCE");
    // The start slot is stored as its decimal string, so a slot of 5 becomes "5"; when no rack is
    // used this is whatever int the pojo holds.
    tgtProps.setProperty(prop);
    /**
     * Adding the rack height to target instance
     */
    prop = new TargetProperty("RackHeight","2", "INSTANCE"); 
    // The fixed height of 2 matches the rule enforced in validateInputs: a start slot of 41 fills
    // slots 41 and 42, the top of a 42-slot rack.
    tgtProps.setProperty(prop);
    
    // This runs before validateInputs defaults a blank mechanism to "2", so a defaulted mechanism
    // is not written as SupportExacli and a defaulted trust flag is not written as
    // TrustSelfSignedCert.
    if(!TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtConfigMonitoringMechanism()))
    {
      prop = new TargetProperty("SupportExacli", m_exaPojo.getInputTgtConfigMonitoringMechanism(), "INSTANCE"); 
      tgtProps.setProperty(prop);
      
      if(("2").equals(m_exaPojo.getInputTgtConfigMonitoringMechanism()))
      {
        if(!TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtConfigPropHttpsProtocol()))
        {
          prop = new TargetProperty("SecurityProtocol", m_exaPojo.getInputTgtConfigPropHttpsProtocol(), "INSTANCE"); 
          tgtProps.setProperty(prop);
        }
        if(!TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtConfigTrustSelfSignedCert()))
        {
        prop = new TargetProperty("TrustSelfSignedCert", m_exaPojo.getInputTgtConfigTrustSelfSignedCert(), "INSTANCE"); 
        tgtProps.setProperty(prop);
        }
      }
    }
    // retCode is never changed in this method, so the caller's nonzero check does not trigger for
    // this step.
    return retCode;
  }
  
  /**
   * Method which is used to validate input arguments/values.
   * @return
   * @throws SQLException
   */
  private int validateInputs() throws SQLException
  {
  
    //Validating input properties
    if(TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtExaMonNamedCred()))
    {
      informMissingExaServerMonCreds();
      return 20022;
    }
    // A named credential is given as two colon-separated parts that getCredentialReferenceFromName
    // passes to getCredentialId; split drops trailing empty parts, so "abc:" gives one part and is
    // rejected, "a:b:c" gives three and is rejected, while ":b" gives two and passes.
    String nameParts[] = null;
    nameParts = m_exaPojo.getInputTgtExaMonNamedCred().split(":");
    if(nameParts == null || nameParts.length != 2 )
    {
      //User has provided wrong credentials syntax
      m_print.informInputCredsSyntaxError(getCorrespondingParamName("exadata_monitoring_named_cred"));
      return 20019;
    }
    if(TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtPrimaryAgentUrl()))
    {
      m_print.informMissingPrimaryAgentUrl(getCorrespondingParamName("primary_agent_url"));
      return 20014;
    }
    // Only the URL format is checked here; whether the agent is up is checked later by
    // checkAgentStatusUp.
    if(!DbMachineUtil.verifyAgentEmdUrl(m_exaPojo.getInputTgtPrimaryAgentUrl()))
    {
      m_print.informAgentUrlNotValid(getCorrespondingParamName("primary_agent_url"));
      return 20015;
    }
    if(TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtPrimaryAgentUserNamedCred()))
    {
      m_print.informAgentCredsMissing(getCorrespondingParamName("primary_agent_user_named_cred"));
      return 20018;
    }
    //User providing wrong credentials syntax
    nameParts = m_exaPojo.getInputTgtPrimaryAgentUserNamedCred().split(":");
    if(nameParts == null || nameParts.length != 2 )
    {
      m_print.informInputCredsSyntaxError(getCorrespondingParamName("primary_agent_user_named_cred"));
      return 20019;
     
    }
    // The backup agent is optional; its credentials are required and checked only when a backup
    // URL is given.
    if(!TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtBackupAgentUrl()))
    {
      // Backup agent URL not valid
      if(!DbMachineUtil.verifyAgentEmdUrl(m_exaPojo.getInputTgtBackupAgentUrl()))
      {
        m_print.informAgentUrlNotValid(getCorrespondingParamName("backup_agent_url"));
        return 20017;
      }
      // Backup agent credentials not provided
      if(TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtBackupAgentUserNamedCred()))
      {
        m_print.informAgentCredsMissing(getCorrespondingParamName("backup_agent_user_named_cred"));
        return 20020;
      }
      //User providing wrong credentials syntax
      nameParts = m_exaPojo.getInputTgtBackupAgentUserNamedCred().split(":");
      if(nameParts == null || nameParts.length != 2 )
      {
        m_print.informInputCredsSyntaxError(getCorrespondingParamName("backup_agent_user_named_cred"));
        return 20019;
        
      }
    }
    
    String inputTgtRackname = m_exaPojo.getInputTgtRackName(); 
    if(!TextUtil.isNullOrEmpty(inputTgtRackname))
    {
      // The rack must already be an oracle_si_rack target; this helper does not create one.
      if(!DbMachineUtil.isTargetExists(inputTgtRackname,"oracle_si_rack")) // make sure that the rack to be present in EM repository before using it
      {
        //Rack target doesn't exist in the EM repository
        informRackNotExists();
        return 20007;
      }
      
      // The range comes from a 42-slot rack and a 2-slot server: 41 is the highest start (slots 41
      // and 42), and 42 or 0 is rejected with 20006.
      if(m_exaPojo.getInputTgtRackSlotBegin() < 1 || m_exaPojo.getInputTgtRackSlotBegin() > 41)
      {
        informRackSlot();
        return 20006;
        
      }
    }
    
    /**
     * Validating the mandatory properties of the target instance
     */
    if (TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtConfigPropCellName()))
    {
      // Cell name and management IP are checked after the rack checks, so a request with several
      // faults reports only the first in this order.
      informCellNamePropMissing();
      return 20008;
    }
    if (TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtConfigPropMgmtIPAddress())) 
    {
      informMgmtIPAddrPropMissing();
      return 20009;
    }
    if (!DbMachineUtil.isValidMgmtIpAddress(m_exaPojo.getInputTgtConfigPropMgmtIPAddress())) 
    {
      informInvalidMgmtIPAddrProp();
      return 20010;
    }
    // tps is the property set created in createStorageServerTgtInstance, so properties set on it
    // land in the target instance that prepareME later copies.
    TargetProperties tps = m_storageServerTgtInstance.getProperties();
    // A given mechanism must be exactly "0", "1" or "2"; anything else returns 104, while a blank
    // value defaults to "2".
    if(!TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtConfigMonitoringMechanism()))
    {
      String monitoringMechanism = m_exaPojo.getInputTgtConfigMonitoringMechanism();
      if (!("0").equals(monitoringMechanism) && !("1").equals(monitoringMechanism) 
          && !("2").equals(monitoringMechanism)) 
      {
        informInvalidMonitorMechanism();
        return 104;
      }
    }
    else
    {
      m_exaPojo.setInputTgtConfigMonitoringMechanism("2");
    }

    // REST defaults: a blank trust flag becomes "1", and a blank protocol becomes "TLSv1.2", which
    // is written both as the SecurityProtocol property and back into the pojo for fillCellTarget.
    if(("2").equals(m_exaPojo.getInputTgtConfigMonitoringMechanism()))
    {
      if(!TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtConfigTrustSelfSignedCert()))
      {
        // Only "0" and "1" are accepted; for example "true" returns 20013.
        if (!("0").equals(m_exaPojo.getInputTgtConfigTrustSelfSignedCert()) && !("1").equals(m_exaPojo.getInputTgtConfigTrustSelfSignedCert())) 
        {
          informInvalidSelfSignedCertificateValue();
          return 20013;
        }
      }
      else
      {
          //If not provided setting default value as self-signed certificate
          m_exaPojo.setInputTgtConfigTrustSelfSignedCert("1");
      }
      String httpsProtocol = m_exaPojo.getInputTgtConfigPropHttpsProtocol();
      if(TextUtil.isNullOrEmpty(httpsProtocol))
      {
        httpsProtocol = "TLSv1.2";
      }
        TargetProperty prop = new TargetProperty("SecurityProtocol", httpsProtocol, "INSTANCE");
        tps.setProperty(prop);
        m_exaPojo.setInputTgtConfigPropHttpsProtocol(httpsProtocol);
    }    
    
     // The subscription flag must be 0 or 1; for example 2 returns 20021 before any SNMP
     // credential is looked at.
     if (!(1 == m_exaPojo.getInputTgtSnmpSub()) && !(0 == m_exaPojo.getInputTgtSnmpSub())) 
     {
       m_print.informInvalidSnmpSubValue(getCorrespondingParamName("snmp_subscription"));
       return 20021;
     }

    if(m_exaPojo.getInputTgtSnmpSub() == 1)
    {
      // With CellCLI the monitoring credential doubles as the admin credential, which is why the
      // admin format check below is skipped for mechanism "0" and placeCredsInTarget still finds
      // an admin credential.
      if(("0").equals(m_exaPojo.getInputTgtConfigMonitoringMechanism()))
      {
        m_exaPojo.setInputTgtExaAdminNamedCred(m_exaPojo.getInputTgtExaMonNamedCred());
      }
      if(TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtExaSnmpNamedCred()))
      {
        informExaSnmpCredMissing();
        return 20023;
      }
     
      nameParts = m_exaPojo.getInputTgtExaSnmpNamedCred().split(":");
      if(nameParts == null || nameParts.length != 2 )
      {
        m_print.informInputCredsSyntaxError(getCorrespondingParamName("exadata_snmp_named_cred"));
        return 20019;
       
      }
      
      // For ExaCLI and REST a separate admin credential is required when subscribing, and its
      // format is checked the same way as the others.
      if(!("0").equals(m_exaPojo.getInputTgtConfigMonitoringMechanism()))
      {
        String exaAdminCred = m_exaPojo.getInputTgtExaAdminNamedCred();
        if(TextUtil.isNullOrEmpty(exaAdminCred))
        {
          informExaAdminCredForSnmpSubMissing();
          return 20024;
        }

        nameParts = exaAdminCred.split(":");
        
        if(nameParts == null || nameParts.length != 2 )
        {
          m_print.informInputCredsSyntaxError(getCorrespondingParamName("exadata_admin_named_cred"));
          return 20019;
         
        }
      }
      //If not provided setting default value for SNMP subscription promotion time out. 
      if((m_exaPojo.getInputTgtPromoteTimeOut()) <= 0)
       m_exaPojo.setInputTgtPromoteTimeOut(600000);
    }

    // Display name falls back to the target name, so prepareME and fillCellTarget always see a
    // value once validation has passed.
    if(TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtDisplayName())) 
      m_exaPojo.setInputTgtDisplayName(m_exaPojo.getInputTgtName());
    
    // The agent status check hits the repository, so it runs only after all local format checks
    // have passed.
    int retCode = checkAgentStatusUp();
    if(retCode != 0)
      return retCode;
    
    // Adding a target whose name and type already exist is refused with 20045.
    if (DbMachineUtil.isTargetExists(m_exaPojo.getInputTgtName(),m_exaPojo.getInputTgtType()) )
    {
      m_print.informErrorLn(m_exaPojo.getInputTgtName() + " already exists.");
      m_log.severe(m_exaPojo.getInputTgtName() + " already exists.");
      return 20045;
    }
    return 0;
  }

  /**
   * Tests, in order, the primary and backup agent host credentials on the agent hosts, the type
   * and user of the monitoring credential for the chosen mechanism, the monitoring credential
   * against the cell from each agent, and the admin credential when subscribing without CellCLI.
   * argCredsValidate always holds the argument under test so the catch block can name it.
   */
  private int validateCreds()
  {
    String argCredsValidate = null;
    try
    {
      // Validating primary and backup agent credentials
      TestDiscoveryTargetCreds.TestCredsOperationStatus status = null;
      argCredsValidate =  getCorrespondingParamName("primary_agent_user_named_cred");
      // getCredentialReferenceFromName returns null for an unknown credential; a null here raises
      // a NullPointerException on the next line, which the catch turns into 20052.
      EMCredentialReference primaryAgentCredRef = getCredentialReferenceFromName(argCredsValidate,m_exaPojo.getInputTgtPrimaryAgentUserNamedCred());
      // The auth scheme built for each agent URL is reused below for the ExaCLI and REST cell
      // tests made through that agent.
      TMAuthScheme primaryAgentauthScheme = primaryAgentCredRef.getTMAuthScheme(m_exaPojo.getInputTgtPrimaryAgentUrl());
      status = TestDiscoveryTargetCreds.testCredsOnLocalHost(m_exaPojo.getInputTgtPrimaryAgentUrl(),primaryAgentauthScheme);
      if(status != TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS)
      {
        m_print.informErrorLn("Argument "+argCredsValidate+" credential validation failed. Check the logs for detail information.");
        return 20046;
      }
      EMCredentialReference backupAgentCredRef = null;
      TMAuthScheme backupAgentauthScheme  = null;
      if(!TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtBackupAgentUrl()))
      {
        argCredsValidate = getCorrespondingParamName("backup_agent_user_named_cred");
        backupAgentCredRef = getCredentialReferenceFromName(argCredsValidate,m_exaPojo.getInputTgtBackupAgentUserNamedCred());
        backupAgentauthScheme = backupAgentCredRef.getTMAuthScheme(m_exaPojo.getInputTgtBackupAgentUrl());
        status = TestDiscoveryTargetCreds.testCredsOnLocalHost(m_exaPojo.getInputTgtBackupAgentUrl(),backupAgentauthScheme);
        if(status != TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS)
        {
          m_print.informErrorLn("Argument "+argCredsValidate+" credential validation failed. Check the logs for detail information.");
          return 20047;
        }
      }
      // Validating monitoring credentials
      argCredsValidate = getCorrespondingParamName("exadata_monitoring_named_cred");
      EMCredentialReference monCellCredRef = getCredentialReferenceFromName(argCredsValidate, m_exaPojo.getInputTgtExaMonNamedCred());
      String credType = monCellCredRef.getCredential().getCredTypeName();
      // CellCLI needs a root credential of type ExaCreds or ExaSSHCreds, while ExaCLI and REST
      // need an ExaCLICred; this narrows the wider type list accepted in placeCredsInTarget.
      if(("0").equals(m_exaPojo.getInputTgtConfigMonitoringMechanism()))
      {
        String userName = monCellCredRef.getCredential().getTargetUsername();
        if(!("root").equals(userName))
        {
          String errMsg = "Input argument "+argCredsValidate+" credential username should be \"root";
          m_print.informErrorLn(errMsg);
          m_log.severe(errMsg);
          return 20053;
        }
        if( !(credType.equals("ExaCreds")) && !(credType.equals("ExaSSHCreds")))
        {
          String errMsg = "Input argument "+argCredsValidate+" credential should be of type either ExaCreds or ExaSSHCreds";
          m_print.informErrorLn(errMsg);
          m_log.severe(errMsg);
          return 20025;
        }
      }
      else
      {
        if(!credType.equals("ExaCLICred"))
        {
          String errMsg = "Input argument "+argCredsValidate+" credential should be of type ExaCLICred";
          m_print.informErrorLn(errMsg);
          m_log.severe(errMsg);
          return 20025;
        }
      }
      if(("0").equals(m_exaPojo.getInputTgtConfigMonitoringMechanism()))
      {
        // CellCLI credentials are tested from the agent against the management IP address.
        status = TestDiscoveryTargetCreds.testCredsOnCellTarget(m_exaPojo.getInputTgtPrimaryAgentUrl(),monCellCredRef,m_exaPojo.getInputTgtConfigPropMgmtIPAddress());
        if(status != TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS)
        {
          m_print.informErrorLn("Argument "+argCredsValidate+" credential validation failed from primary agent. Check the logs for detail information.");
          return 20048;
        }
      }
      else
      {
        // ExaCLI and REST credentials are tested with the user name and password attributes, the
        // metric source and the cell properties of m_dct.
        String userName = new String(monCellCredRef.getCredential().getAttributeValue("ExaCLIUserName"));
        String password = new String(monCellCredRef.getCredential().getAttributeValue("ExaCLIPassword"));
        
        List<String> failureReason = new ArrayList<String>();
        status = DbMachineUtil.testCredOnCell(m_exaPojo.getInputTgtName(),userName,password,m_exaPojo.getInputTgtPrimaryAgentUrl(),primaryAgentauthScheme,failureReason,m_dct.getMetricSource(),m_dct.getCellProps());
        if(status != TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS)
        {
          // When the test fails, the first entry the test added to failureReason is shown; if the
          // list were empty, get(0) would throw and the catch would return 20052.
          m_print.informErrorLn("Argument "+argCredsValidate+" credential validation failed from primary agent. "+failureReason.get(0));
          return 20048;
        }
        
      }
      // The monitoring credential is tested again from the backup agent, using the same split by
      // mechanism, and a failure returns 20049 rather than 20048.
      if(!TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtBackupAgentUrl()))
      {
        if(("0").equals(m_exaPojo.getInputTgtConfigMonitoringMechanism()))
        {
          status = TestDiscoveryTargetCreds.testCredsOnCellTarget(m_exaPojo.getInputTgtBackupAgentUrl(),monCellCredRef,m_exaPojo.getInputTgtConfigPropMgmtIPAddress());
          if(status != TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS)
          {
            m_print.informErrorLn("Argument "+argCredsValidate+" credential validation failed from backup agent. Check the logs for detail information.");
            return 20049;
          }
        }
       else
       {
         String userName = new String(monCellCredRef.getCredential().getAttributeValue("ExaCLIUserName"));
         String password = new String(monCellCredRef.getCredential().getAttributeValue("ExaCLIPassword"));
         
         List<String> failureReason = new ArrayList<String>();
         status = DbMachineUtil.testCredOnCell(m_exaPojo.getInputTgtName(),userName,password,m_exaPojo.getInputTgtBackupAgentUrl(),backupAgentauthScheme,failureReason,m_dct.getMetricSource(),m_dct.getCellProps());
         if(status != TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS)
         {
           m_print.informErrorLn("Argument "+argCredsValidate+" credential validation failed from backup agent. "+failureReason.get(0));
           return 20049;
         }
       }
     }
      // Admin credentials are tested only for ExaCLI and REST with subscription enabled, because
      // for CellCLI they equal the already tested monitoring credential.
      if(m_exaPojo.getInputTgtSnmpSub() == 1 && !("0").equals(m_exaPojo.getInputTgtConfigMonitoringMechanism()))
      {
        // Validating admin credentials
        argCredsValidate = getCorrespondingParamName("exadata_admin_named_cred");
        EMCredentialReference adminCellCredRef = getCredentialReferenceFromName(argCredsValidate, m_exaPojo.getInputTgtExaAdminNamedCred());
        credType = adminCellCredRef.getCredential().getCredTypeName();
        if(!(credType.equals("ExaCLICred")))
        {
          String errMsg = "Input argument "+argCredsValidate+" credential should be of type ExaCLICred";
          m_print.informErrorLn(errMsg);
          m_log.severe(errMsg);
          return 20025;
        }
        
        String userName = new String(adminCellCredRef.getCredential().getAttributeValue("ExaCLIUserName"));
        String password = new String(adminCellCredRef.getCredential().getAttributeValue("ExaCLIPassword"));
        List<String> failureReason = new ArrayList<String>();
        status = DbMachineUtil.testCredOnCell(m_exaPojo.getInputTgtName(),userName,password,m_exaPojo.getInputTgtPrimaryAgentUrl(),primaryAgentauthScheme,failureReason,m_dct.getMetricSource(),m_dct.getCellProps());
        if(status != TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS)
        {
          m_print.informErrorLn("Argument "+argCredsValidate+" credential validation failed from primary agent. "+failureReason.get(0));
          return 20050;
        }
       
        // Without a backup agent the admin test from the primary agent is the last check, so
        // success returns here.
        if(TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtBackupAgentUrl()))
          return 0;

        userName = new String(adminCellCredRef.getCredential().getAttributeValue("ExaCLIUserName"));
        password = new String(adminCellCredRef.getCredential().getAttributeValue("ExaCLIPassword"));
        failureReason = new ArrayList<String>();
        status = DbMachineUtil.testCredOnCell(m_exaPojo.getInputTgtName(),userName,password,m_exaPojo.getInputTgtBackupAgentUrl(),backupAgentauthScheme,failureReason,m_dct.getMetricSource(),m_dct.getCellProps());
        if(status == TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS)
          return 0;
        
        m_print.informErrorLn("Argument "+argCredsValidate+" credential validation failed from backup agent. "+failureReason.get(0));
        return 20051;
      }
      return 0;
      
    }
    catch(Exception e)
    {
      // Any exception from the credential service or the tests maps to 20052, naming the argument
      // being tested when it occurred.
      m_log.severe("Input argument "+argCredsValidate+"credential validation failed",e);
      try
      {
        m_print.informErrorLn("Argument "+argCredsValidate+" credential validation failed."+e.getMessage());
      } catch (SQLException sqle)
      {
        m_log.severe("Failed while validating credentials",sqle);     
      }
      return 20052;
    }
  }
  /**
   * Fills the manageable entity first, then writes it; a failure in either part stops before the
   * success message is printed.
   */
  private int promote() throws SQLException
  {
    int retCode = 0;
    try
    {
      retCode = prepareME();
      if(retCode != 0)
      {
        m_print.informTargetAddSkip();
        return retCode;
      }
    }
    catch(SQLException sqle)
    {
      m_print.writeOutputPrintLn(MessageFormat.format(m_msgBundle.getString("EXP_RACK_PREP_ME_FAIL"),getExaPojo().getInputTgtName()));
      m_print.writeOutputPrintLn(sqle.getMessage()+"."+ m_msgBundle.getString("EXP_RACK_CHECK_LOGS"));
      m_log.severe("Prepare nanageable entity failed."+sqle);
      m_print.informTargetAddSkip();
      return 20005;
    }
    try
    {
      EntityManager mgr = EntityManager.instance();
      // The entity is written on the repository connection and committed right away; if
      // createEntities throws, no commit happens here and 20004 is returned.
      mgr.createEntities(m_repConn, new ManageableEntity[] { m_dct.getManageableEntity() }, true);  
      m_repConn.commit();
      
    }
    // if manageable entity creation fails due to some problem, inform the user with exception message
    catch (Exception exc)
    {
      m_print.writeOutputPrintLn(MessageFormat.format(m_msgBundle.getString("EXP_RACK_TGT_FAIL_WITH_ERROR"),exc.getMessage()));
      m_log.severe("Target \"" + getExaPojo().getInputTgtName() + "\" not created of type:" + getExaPojo().getInputTgtType(), exc);
      return 20004;
    }
    // If all went well, inform the user of the new target's successful creation
    m_print.writeOutputPrintLn(m_msgBundle.getString("EXP_RACK_TGT_CREATED"));
    return retCode;
    
  }
  /**
   * An agent counts as up only when its repository status is 1; any other value returns 20043 for
   * the primary agent or 20044 for the backup.
   */
  private int checkAgentStatusUp()
  {
    // The agent target name is derived from its URL and looked up as an oracle_emd target.
    String primaryAgentName = DbMachineUtil.getEmdTargetName(m_exaPojo.getInputTgtPrimaryAgentUrl());
    int status = DbMachineUtil.getTargetStatus(primaryAgentName,"oracle_emd" , m_repConn);
    if(status != 1)
    {
      try
      {
        m_print.informErrorLn("Primary agent \""+primaryAgentName+"\" status is not up.");
        m_log.severe("Primary agent \""+primaryAgentName+"\" status is not up.");
      }
      catch(SQLException sqle)
      {
        m_log.severe("Exception occurred while write primary agent status is not up",sqle);
      }
      return 20043;
    }
    if(!TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtBackupAgentUrl()))
    {
      String backupAgentName = DbMachineUtil.getEmdTargetName(m_exaPojo.getInputTgtBackupAgentUrl());
      status = DbMachineUtil.getTargetStatus(backupAgentName,"oracle_emd" , m_repConn);
      if(status != 1)
      {
        try
        {
          m_print.informErrorLn("Backup agent \""+backupAgentName+"\" status is not up.");
          m_log.severe("Backup agent \""+backupAgentName+"\" status is not up.");
        }
        catch(SQLException sqle)
        {
          m_log.severe("Exception occurred while write backup agent status is not up",sqle);
        }
        return 20044;
      }
    }
    return 0;
  }
  private int prepareME() throws SQLException
  {
    int retCode = 0;
    // The entity and target instance come from the DiscoveredCellTarget built around
    // m_storageServerTgtInstance, so the properties copied below are the ones set during instance
    // creation and validation.
    ManageableEntity me = m_dct.getManageableEntity();
    TargetInstance ti = m_dct.getTargetInst();
    try
    {
      if(TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtDisplayName()))
        me.setDisplayName(m_exaPojo.getInputTgtName());
      else
        me.setDisplayName(m_exaPojo.getInputTgtDisplayName());
      if(!TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtTzRegion()))
        me.setTimeZone(m_exaPojo.getInputTgtTzRegion());
      
      // Copy the non-empty properties of the target instance into the manageable entity
      TargetProperties props = ti.getProperties();
      ArrayList<TargetProperty> newProps = new ArrayList<TargetProperty>(0);
      Enumeration els = props.elements();
      while (els.hasMoreElements()) 
      {
        TargetProperty oldProp = (TargetProperty) els.nextElement();
        // Properties with a null or empty value are dropped, so for example a blank cell name is
        // never written to the repository.
        if(null == oldProp.getValue() || (oldProp.getValue()).equals(""))
          continue;
        TargetProperty prop = new TargetProperty(oldProp.getName(),oldProp.getValue(),"INSTANCE");
        newProps.add(prop);  
      }
      
      TargetProperty[] newPropArray = new TargetProperty[newProps.size()];
      for(int idx = 0; idx < newProps.size(); idx++)
        newPropArray[idx] = newProps.get(idx);
      me.setProperties(newPropArray);
      me.setAgent(m_exaPojo.getInputTgtPrimaryAgentUrl());
      // A backup agent is set as slave only when it is given and differs from the primary; the
      // same URL twice yields a single agent.
      if(!TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtBackupAgentUrl()) && !(m_exaPojo.getInputTgtPrimaryAgentUrl()).equals(m_exaPojo.getInputTgtBackupAgentUrl()))
      me.setSlaveAgent(m_exaPojo.getInputTgtBackupAgentUrl());
      // The return code of credential preparation becomes the result, so a credential problem
      // fails promotion even though all properties were set.
      retCode = prepareMonitoringCreds();
    }
    catch (Exception exc)
    {
      // Any exception while filling the entity is reported and mapped to 20005, the same code
      // promote uses for a SQLException from this method.
      m_print.informErrorLn("An issue occurred while prearing Manageable Entity for target:" + m_exaPojo.getInputTgtName() + ". For more detailed information check the logs.");
      m_log.severe("An issue occurred while prearing Manageable Entity for target:" + m_exaPojo.getInputTgtName(), exc);
      return 20005;
    }
    return retCode;
  
  }
  /**
   * Sets the monitoring credentials of the discovered cell target. Empty credentials are accepted
   * only for CellCLI monitoring without SNMP subscription.
   * @return
   * @throws SQLException 
   */
  private int prepareMonitoringCreds() throws SQLException
  {
    
    Map<String,EMCredential> credsMap = m_dct.addIndividualExadataStorageServerCreateMonitoringCreds();
    if(credsMap == null || credsMap.size() == 0 )
    {
    // An empty or missing map is an error when subscribing or when not using CellCLI, and returns
    // 200038.
    if((1 == m_exaPojo.getInputTgtSnmpSub()) || !("0").equals(m_exaPojo.getInputTgtConfigMonitoringMechanism()))
    {
      m_print.informErrorLn("Failed while placing credentials. For more detailed information check the logs.");
      m_log.severe("Failed while placing credentials.");
      return 200038;
    }
    }
    // The map is stored even when it is null or empty, which is accepted only for CellCLI without
    // subscription.
    m_dct.setMonitoringCreds(credsMap);
    return 0;
  }
  private int placeCredsInTarget() throws SQLException
  {
    
    // With a fixed seed the suffix sequence is the same on every call, and within a call each bean
    // name takes the next draw, which keeps the prefixed names apart.
    Random randomNumberGenerator = new Random(99999); // Seeding random number generator
  
    try
    {
      
      EMCredentialReference primaryAgentCredRef = getCredentialReferenceFromName(getCorrespondingParamName("primary_agent_user_named_cred"), m_exaPojo.getInputTgtPrimaryAgentUserNamedCred());
      // null means the credential was not found; getCredentialReferenceFromName has already told
      // the user.
      if(null == primaryAgentCredRef )
        return 20026;
      
      String primaryAgentCredType= primaryAgentCredRef.getCredential().getCredTypeName();
      // Agent credentials must be host credentials, HostCreds or HostSSHCreds; any other type
      // returns 20027.
      if(!(primaryAgentCredType.equals("HostCreds")  || primaryAgentCredType.equals("HostSSHCreds")))
      {
        m_print.informWrongCredType(getCorrespondingParamName("primary_agent_user_named_cred"));
        return 20027;
      }
      DbmDiscoveryTargetsCredSegmentBean primaryAgentTargetsCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("agentHostCreds_"+randomNumberGenerator.nextInt(),"oracle_emd");
      primaryAgentTargetsCredsSegmentBean.setApplyInputChanges(); 
      primaryAgentTargetsCredsSegmentBean.getEmCredsSegmentBean().setCredentialReference(primaryAgentCredRef,EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
      // The primary AgentInfo must be in the map from prepareAgentsMap; a missing entry throws a
      // NullPointerException, which only the caller's outer catch handles (20054).
      AgentInfo primaryAgentInfo = m_exaPojo.getAgentsMap().get(m_exaPojo.getInputTgtPrimaryAgentUrl());
      primaryAgentInfo.setCredsSegmentBean(primaryAgentTargetsCredsSegmentBean.getEmCredsSegmentBean());

      EMCredentialReference monitorCredRef = getCredentialReferenceFromName(getCorrespondingParamName("exadata_monitoring_named_cred"), m_exaPojo.getInputTgtExaMonNamedCred());
      if(null == monitorCredRef )
        return 20030;
      String cellMonitorCredType= monitorCredRef.getCredential().getCredTypeName();
      if(!(cellMonitorCredType.equals("ExaCreds") || cellMonitorCredType.equals("ExaCLICred")|| cellMonitorCredType.equals("ExaSSHCreds")))
      {
        m_print.informWrongCredType(getCorrespondingParamName("exadata_monitoring_named_cred"));
        return 20025;
      }
      // The cell credential bean carries the monitoring mechanism, so it matches the CellCLI,
      // ExaCLI or REST access path.
      DbmDiscoveryTargetsCredSegmentBean cellTargetsCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("storageServerMonitorCreds_"+randomNumberGenerator.nextInt(),"oracle_exadata",m_exaPojo.getInputTgtConfigMonitoringMechanism(), true);
      cellTargetsCredsSegmentBean.setApplyInputChanges(); 
      cellTargetsCredsSegmentBean.getEmCredsSegmentBean().setCredentialReference(monitorCredRef,EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
      m_dct.setCellTargetsCredsSegmentBean(cellTargetsCredsSegmentBean.getEmCredsSegmentBean());
      // Backup agent credentials follow the same null and type checks as the primary, with their
      // own codes 20029 and 20028.
      if(!TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtBackupAgentUrl()))
      {
        
        EMCredentialReference backupAgentCredRef = getCredentialReferenceFromName(getCorrespondingParamName("backup_agent_user_named_cred"), m_exaPojo.getInputTgtBackupAgentUserNamedCred());
        if(null == backupAgentCredRef )
          return 20029;
        
        String backupAgentCredType= backupAgentCredRef.getCredential().getCredTypeName();
        if(!(backupAgentCredType.equals("HostCreds")  || backupAgentCredType.equals("HostSSHCreds")))
        {
          m_print.informWrongCredType(getCorrespondingParamName("backup_agent_user_named_cred"));
          return 20028;
        }
        
        DbmDiscoveryTargetsCredSegmentBean backupAgentTargetsCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("agentHostCreds_"+randomNumberGenerator.nextInt(),"oracle_emd");
        backupAgentTargetsCredsSegmentBean.setApplyInputChanges(); 
        backupAgentTargetsCredsSegmentBean.getEmCredsSegmentBean().setCredentialReference(backupAgentCredRef,EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
        AgentInfo backupAi = m_exaPojo.getAgentsMap().get(m_exaPojo.getInputTgtBackupAgentUrl());
        backupAi.setCredsSegmentBean(backupAgentTargetsCredsSegmentBean.getEmCredsSegmentBean());
      }
      // If user not selected to setup SNMP subscription on discovered cell targets, no need to place SNMP credentials 
      if(m_exaPojo.getInputTgtSnmpSub() != 1)
        return 0;
      
      EMCredentialReference snmpRef = getCredentialReferenceFromName(getCorrespondingParamName("exadata_snmp_named_cred") , m_exaPojo.getInputTgtExaSnmpNamedCred());
      if(null == snmpRef )
        return 20035;
      
      String cellSnmpCredTargetType = snmpRef.getCredential().getTargetType();  
      String credType= snmpRef.getCredential().getCredTypeName();
      
      // The SNMP credential must be for target type oracle_exadata and of type SNMPV1Creds or
      // SNMPV3Creds; failing either part returns 20031.
      if(!(cellSnmpCredTargetType.equals("oracle_exadata") ) || !(credType.equals("SNMPV1Creds") || credType.equals("SNMPV3Creds")))
      {
        informToUseExaSnmpCreds();
        return 20031;
      }
      m_dct.setCellSnmpMonCred(snmpRef.getCredential());

      // For CellCLI this is the monitoring credential, copied into the admin argument by
      // validateInputs.
      EMCredentialReference snmpSubRef = getCredentialReferenceFromName(getCorrespondingParamName("exadata_admin_named_cred"), m_exaPojo.getInputTgtExaAdminNamedCred());
      if(null == snmpSubRef )
        return 20032; 
      
      String cellAdminCredType = snmpSubRef.getCredential().getCredTypeName();
      if(!(cellAdminCredType.equals("ExaCreds") || cellAdminCredType.equals("ExaCLICred") || cellAdminCredType.equals("ExaSSHCreds") ))
      {
        m_print.informWrongCredType(getCorrespondingParamName("exadata_admin_named_cred"));
        return 20033;
      }
      DbmDiscoveryTargetsCredSegmentBean cellSnmpSubCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("storageServerSnmpSubCreds_"+randomNumberGenerator.nextInt(), "oracle_exadata");
      cellSnmpSubCredsSegmentBean.setApplyInputChanges();
      cellSnmpSubCredsSegmentBean.getEmCredsSegmentBean().setCredentialReference(snmpSubRef,EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
      m_dct.setCellSnmpSubscribeCredsBean(cellSnmpSubCredsSegmentBean.getEmCredsSegmentBean());
    }
    catch(EMCredentialException emce)
    {
      // Only EMCredentialException is caught here; a SQLException raised while printing propagates
      // to createNPlaceServerInRack, which maps it to 20034.
      informCredError(emce);
      return 20034;
    }
   
    return 0;
  }
  
  //Set up SSH on Exadata Storage Server target.
  private int setupSSH()
  {   
    try
    { 
      // Writing setup SSH
      m_print.printOutput(m_msgBundle.getString("EXA_SSH_SETUP"));
      // SSH setup goes through the agents in the map and the credential beans set on them by
      // placeCredsInTarget.
      m_dct.setupSsh(m_exaPojo.getAgentsMap());
      m_print.printOutputLnWithoutTabs(m_msgBundle.getString("DONE"));     
      return 0;
    }
    catch(Exception exc)
    { 
      try
      {
        m_print.informErrorLnWithoutTabs(m_msgBundle.getString("FAIL"));      
      }
      catch (SQLException sqle)
      {
        m_log.severe("Exception occurred while writing output",sqle);
      }
      m_log.severe("SSH setup failed for target \"" + m_exaPojo.getInputTgtName(), exc);
      // SSH failure returns 20040, which the caller folds into 20062 while still running the
      // remaining steps.
      return 20040;
    }
  }
  //Set up SNMP subscription on Exadata Storage Server target.
  private int setupSNMPSubscription()
  {
    try
    {
      m_print.printOutput(m_msgBundle.getString("SNMP_SUB_SETUP"));
      // Subscription goes through the same agents map and the SNMP and admin beans set on m_dct by
      // placeCredsInTarget; failure returns 20039.
      m_dct.setupSubscription(1,m_exaPojo.getAgentsMap());
      m_print.printOutputLn(m_msgBundle.getString("DONE"));
      return 0;
    }
    catch(Exception exc)
    {
      try
      {
        m_print.informErrorLn(m_msgBundle.getString("FAIL"));
      }
      catch (SQLException sqle)
      {
        m_log.severe("Exception occurred while writing output",sqle);
      }
      m_log.severe("SNMP Subscription failed for target \"" + m_exaPojo.getInputTgtName(), exc);
      return 20039;
    }
  }
  /**
   * Discovered Rack Target 
   */
  DiscoveredRackTarget  m_rack;
  /**
   * The rack association is created only after the placement is committed; a failed placement
   * leaves the target unassociated and returns its code.
   */
  private int placeStorageServerInRack()
  {
    int retCode = serverPlaceInRack();
    if(retCode != 0 )
      return retCode;
    // The cast needs the repository connection to be an EMConnection; otherwise a
    // ClassCastException reaches the caller's outer catch and becomes 20054.
    m_rack.createAssoc((EMConnection)m_repConn, m_dct);

    return 0;
  }

  private int serverPlaceInRack()
  {
    // The cell's location is set on the rack before the factory check, so it is set even when
    // placement is skipped.
    m_rack.setRackLocation(m_dct);
    javax.persistence.EntityManager em = null;
    boolean foundExistingEm = false;
    try
    {
      // Without a persistence factory the method returns 0, so the caller reports success even
      // though nothing was placed.
      if (getEmf() == null)
        return 0;
      // An EntityManager already registered for this thread is reused and left open; otherwise one
      // is created and registered so the rack code can find it through PersistenceManager.
      em = oracle.sysman.emInternalSDK.core.model.PersistenceManager.getEntityManager();
      if (em == null)
      {
        em = getEmf().createEntityManager();
        oracle.sysman.emInternalSDK.core.model.PersistenceManager.setEntityManager(em);
      }
      else
        foundExistingEm = true;

      try
      {
        // Placement is checked first; an exception here returns 20001 with its message and nothing
        // is committed.
        m_rack.verifyMembersToBePlaced();
      }
      catch (Exception e) 
      {
        m_print.informErrorLn("Failed while validating the placement of component in rack. "+e.getLocalizedMessage());
        m_log.severe("Failed while validating the placement of component in rack." , e );
        return 20001;
      }

      // Failures are keyed by target name; with none recorded the locations are committed without
      // checking them again, since verification just ran.
      if(m_rack.getTargetsFailedToPlace() == null || m_rack.getTargetsFailedToPlace().size() == 0)
      {
        m_rack.commitMemberLocationsWithoutValidation();
        MessageFormat mf = new MessageFormat(m_msgBundle.getString("SERVER_PLACE_IN_RACK_AT_LOC"));
        String val = mf.format(new String[] { m_exaPojo.getInputTgtRackName() ,m_exaPojo.getInputTgtRackSlotBegin()+"" }); 
        m_print.printOutputLn(val);
        return 0;
      }
      // The message for this target's name is shown; a failure recorded only for another member
      // gives a null message here, but the code is still 20001.
      m_print.informErrorLn(m_rack.getTargetsFailedToPlace().get(m_exaPojo.getInputTgtName()));
      m_log.severe(m_rack.getTargetsFailedToPlace().get(m_exaPojo.getInputTgtName()));

      return 20001;
    }
    catch (Exception e)
    {
      try
      {
        m_print.informErrorLn("Failed to place the server in rack \"" + m_exaPojo.getInputTgtRackName() + "\" at location:"+ m_exaPojo.getInputTgtRackSlotBegin());
      }
      catch(SQLException sqle)
      {
        m_log.severe("Exception occurred while writing output.",sqle);
      }
      m_log.severe("Failed to place the server in rack \"" + m_exaPojo.getInputTgtRackName() + "\" at location:"+ m_exaPojo.getInputTgtRackSlotBegin() , e);
      return 20002;      
    }        
    finally
    {
      // Only an EntityManager created in this call is unregistered and closed, so a caller's own
      // EntityManager survives this method.
      if (em != null )
      {
        if (!foundExistingEm)
        {
          oracle.sysman.emInternalSDK.core.model.PersistenceManager.clearEntityManager();
          if (em.isOpen()) 
          {
            em.close();
          }
        }
      }
    }
  }
  
  /**
   * Builds the emCoreModel factory on first use with an empty property map and returns the same
   * instance afterwards; the null check outside the lock skips synchronizing once it exists.
   */
  private static EntityManagerFactory getEmf()
  {
    if (emf == null) 
    {
      synchronized (LOCK_EMF_CREATION) 
      {
        if (emf == null) 
        {
          Map<String, String> props = new HashMap<String, String>();
          emf = Persistence.createEntityManagerFactory("emCoreModel", props);
        }
      }
    }
    return emf;
  }
  /** 
   * This method returns EMCredentialReference object corresponding to given credName name or null if the name does not correspond to a valid EM Credential. 
   * @param inputArgName
   * @param credName
   * @return
   * @throws SQLException
   */
  private EMCredentialReference getCredentialReferenceFromName(String inputArgName,String credName) throws SQLException 
  { 
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    try
    {
     // Relies on validateInputs having checked the two-part format; a name with fewer parts would
     // throw ArrayIndexOutOfBoundsException, which this catch does not handle.
     String[] cred = credName.split(":");
      String credId = cs.getCredentialId(cred[0], cred[1]);  
      return cs.getCredentialReference(credId);
    }
    catch(EMCredentialException emce)
    {
      // Callers already pass the mapped name; mapping it again returns it unchanged, since mapped
      // names such as "exaServerMonitoringMap.primaryAgentUrl" are not keys in
      // getCorrespondingParamName.
      informCredNotFound(getCorrespondingParamName(inputArgName));
      m_log.severe("Input argument \"" + inputArgName +"\" specified named credential not available in Enterprise Manager." , emce);
      // Returning null instead of throwing lets each caller choose its own code, such as 20026 for
      // the primary agent or 20035 for SNMP.
      return null;
    }
  }
  /*Returns the pojo holding the inputs and state of the Exadata Storage Server target being added*/
  public ExaStorageServerAddTargetPojo getExaPojo()
  {
    return m_exaPojo;
  }
  
  /**
   * Prepares the map of agent URL to AgentInfo for the primary agent and, when provided, the backup agent.
   */
  private void prepareAgentsMap()
  {
    // The primary entry is flagged true and the backup false; if both URLs are equal the backup
    // put replaces the primary entry, leaving one entry flagged false.
    HashMap<String,AgentInfo> agentsMap = new HashMap<String,AgentInfo>();
    
    agentsMap.put(m_exaPojo.getInputTgtPrimaryAgentUrl(),new AgentInfo(m_exaPojo.getInputTgtPrimaryAgentUrl(),true,m_locale)); 
    
    if(!TextUtil.isNullOrEmpty(m_exaPojo.getInputTgtBackupAgentUrl()))
      agentsMap.put(m_exaPojo.getInputTgtBackupAgentUrl(),new AgentInfo(m_exaPojo.getInputTgtBackupAgentUrl(),false,m_locale));
    // The map replaces any earlier one in the pojo, dropping state held by earlier AgentInfo
    // objects.
    m_exaPojo.setAgentsMap(agentsMap);
  }
  
  /**
   * Turns internal argument keys into the names the user typed, but only in the
   * StorageExpansionRackDiscovery context; for example "primary_agent_url" becomes
   * "exaServerMonitoringMap.primaryAgentUrl" there and stays as is elsewhere, and unknown keys are
   * returned unchanged.
   */
  private String getCorrespondingParamName(String argName)
  {
      if("StorageExpansionRackDiscovery".equals(m_context))
      {
        if("exadata_snmp_named_cred".equals(argName))
          return "exaServerMonitoringMap.exadataSnmpNamedCred";
        else  if("primary_agent_user_named_cred".equals(argName))
          return "exaServerMonitoringMap.primaryAgentUserNamedCred";
        else if("backup_agent_user_named_cred".equals(argName))
          return "exaServerMonitoringMap.backupAgentUserNamedCred";
        else if("exadata_monitoring_named_cred".equals(argName))
          return "exaServerMonitoringMap.exadataMonitoringNamedCred";
        else if("exadata_admin_named_cred".equals(argName))
          return "exaServerMonitoringMap.exadataAdminNamedCred";
        else if("primary_agent_url".equals(argName))
          return "exaServerMonitoringMap.primaryAgentUrl";
        else if("backup_agent_url".equals(argName))
          return "exaServerMonitoringMap.backupAgentUrl";
        else if("snmp_subscription".equals(argName))
          return "exaServerMonitoringMap.snmpSubscription";
        else if("CellName".equals(argName))
          return "exaServerPropertiesMap.name";
        else if("MgmtIPAddr".equals(argName))
          return "exaServerPropertiesMap.mgmtIPAddress";
        else if("SupportExacli".equals(argName))
          return "exaServerPropertiesMap.monitoringMechanism";
        else if("SecurityProtocol".equals(argName))
          return "exaServerPropertiesMap.httpsProtocol";
        else if("TrustSelfSignedCert".equals(argName))
          return "exaServerPropertiesMap.selfSignedCertificate";
        else if("si_rack_name".equals(argName))
          return "rackMap.name";
      }
      return argName;
  }
  
  /**
   * Method used to create the DiscoveredCellTarget object from the input agents and the target instance and return it.
   * @return m_dct
   */
  private DiscoveredCellTarget prepareDiscoveredCellTarget()
  {
    // The backup URL is passed as given and may be empty; the instance already holds the
    // properties added during creation and validation.
    m_dct = new DiscoveredCellTarget(m_exaPojo.getInputTgtPrimaryAgentUrl(), m_exaPojo.getInputTgtBackupAgentUrl(),m_storageServerTgtInstance, m_locale);
    return m_dct;
  }
  /**
   * Method used to set discovered cell target metric source and, for the REST API, the HTTPS protocol and certificate trust based on user input.
   * @return int
   */
  private int fillCellTarget()
  {
    // Set metric source
  if(("0").equals(m_exaPojo.getInputTgtConfigMonitoringMechanism()))
    {
      // Mechanism "0" maps to CellCLI and "1" to ExaCLI; any other value, which after validation
      // can only be "2", selects the REST API.
      m_dct.setMetricSource("CellCLI");
    }
  else if (("1").equals(m_exaPojo.getInputTgtConfigMonitoringMechanism()))
    m_dct.setMetricSource("ExaCLI");
  else
  {
    // Only the REST path sets the protocol and trust flag; both were defaulted in validateInputs,
    // so the trust flag is true unless "0" was given.
    m_dct.setMetricSource("RESTAPI");
    // Set HTTPS protocol used by the REST API connection.  
    m_dct.setCellHttpsProtocol(m_exaPojo.getInputTgtConfigPropHttpsProtocol());
    // Set whether to trust a self-signed certificate.
    m_dct.setTrustSelfSignedCert(("1").equals(m_exaPojo.getInputTgtConfigTrustSelfSignedCert()));
  }
  
    // Set user specified display name
    m_dct.setDisplayName(m_exaPojo.getInputTgtDisplayName());
    // No branch here fails, so the caller's nonzero check on this step does not trigger.
    return 0;
  }
    /**
     * Method which is used to inform the user that configured rack target by Exadata Expansion Storage Server does not exist in EM repository
     * @throws SQLException
     */
    private void informRackNotExists() throws SQLException
  {
    // The rack name and the user-facing argument name fill the message's two placeholders in that
    // order.
    String argName = getCorrespondingParamName("si_rack_name");
    m_log.severe("Rack target \""+ m_exaPojo.getInputTgtRackName() +"\" is not an existing target. Provide existing rack target name for argument "+ argName);
    MessageFormat mf = new MessageFormat(m_msgBundle.getString("EXA_SERVER_RACK_NOT_EXIST_ERROR"));
    String rackNotExists = mf.format(new String[]{m_exaPojo.getInputTgtRackName(),argName});
    m_print.informErrorLn(rackNotExists);
  }
  /**
   * Method which is used to inform the user that given rack slot (starting position) is not with in the range of available/valid slots.
   * @throws SQLException
   */
  private void informRackSlot() throws SQLException
  {
    MessageFormat mf = new MessageFormat(m_msgBundle.getString("EXA_SERVER_RACK_SLOT_ERROR"));
    // The placeholder is filled with the literal "si_rack_slot_begin", not a mapped name, so the
    // message reads the same in every context.
    String rackSlotErrMsg = mf.format(new String[]{"si_rack_slot_begin"});
    m_log.severe("A rack contains 42 slots to place components, and Exadata Storage Server occupies 2 slots in the rack. Argument si_rack_slot_begin value should be between 1 and 41.");
    m_print.informErrorLn(rackSlotErrMsg);
  }
  /**
   * Method which is used to inform the user that missing argument of property configuration cell name value
   * @throws SQLException
   */
  private void informCellNamePropMissing() throws SQLException
  {
    // Cell name and management IP share one message key; only the mapped argument name differs.
    String argName = getCorrespondingParamName("CellName");
    MessageFormat mf = new MessageFormat(m_msgBundle.getString("MANDATORY_PROP_VAL_MISSING_ERROR"));
    String cellNamePropMissing = mf.format(new String[]{argName});
    m_log.severe("Manadatory property \""+ argName +"\" value missing");
    m_print.informErrorLn(cellNamePropMissing);
  }
  /**
   * Method which is used to inform the user that missing argument of property Managebility IP address value
   * @throws SQLException
   */
  private void informMgmtIPAddrPropMissing() throws SQLException
  {
    String argName = getCorrespondingParamName("MgmtIPAddr");
    MessageFormat mf = new MessageFormat(m_msgBundle.getString("MANDATORY_PROP_VAL_MISSING_ERROR"));
    String mgmtIPAddrPropMissing = mf.format(new String[]{argName});
    m_log.severe("Manadatory property \""+ argName +"\" value missing");
    m_print.informErrorLn(mgmtIPAddrPropMissing);
  }
  /**
   * Method which is used to inform the user that invalid mgmt IP address provided 
   * @throws SQLException
   */
  private void informInvalidMgmtIPAddrProp() throws SQLException
  {
    String argName = getCorrespondingParamName("MgmtIPAddr");
    // Used when the address is present but fails the DbMachineUtil address check.
    MessageFormat mf = new MessageFormat(m_msgBundle.getString("MGMT_IP_ADDRESS_NOT_VALID_ERROR"));
    String invalidMgmtIPAddrErrMsg = mf.format(new String[]{argName});
    m_log.severe("Property \""+ argName +"\"(Management IP Address) value is not a valid one.");
    m_print.informErrorLn(invalidMgmtIPAddrErrMsg);
  
  }
  /**
   * Method which is used to inform the user that invalid monitoring mechanism provided for Exadata Storage Server target monitoring
   * @throws SQLException
   */
  private void informInvalidMonitorMechanism() throws SQLException
  {
    // The log lists the accepted values 0, 1 and 2 with their meanings, while the user sees the
    // bundle message with the mapped argument name.
    String argName = getCorrespondingParamName("SupportExacli");
    MessageFormat mf = new MessageFormat(m_msgBundle.getString("EXA_MON_SUPPORT_ERROR"));
    String invalidMonitoringMechanism = mf.format(new String[]{argName});
    m_log.severe("Property "+argName+"supports 0(CellCLI),1(ExaCLI),2(RESTful API).");
    m_print.informErrorLn(invalidMonitoringMechanism); 
  }
  /**
   * Method which is used to inform the user that invalid self-signed certificate value specified for REST API based Exadata Storage Server target monitoring
   * @throws SQLException
   */
  private void informInvalidSelfSignedCertificateValue() throws SQLException
  {
    // Reached only for the REST mechanism, when the trust flag is neither "0" nor "1".
    String argName = getCorrespondingParamName("TrustSelfSignedCert");
    MessageFormat mf = new MessageFormat(m_msgBundle.getString("EXA_MON_REST_SUPPORT_SELF_SIGN_CERT_ERROR"));
    String invalidSelfSignedCertValue = mf.format(new String[]{argName});
    m_log.severe("RESTful API monitoring mechanism related property "+argName+"(Trust Self-signed Certificate) value either 1(use self-signed) or 0(CA signed).");
    m_print.informErrorLn(invalidSelfSignedCertValue); 
  }
  /**
   * Method which is used to inform the user that missing credentials for Exadata Storage Server monitoring mechanism
   * @throws SQLException
   */
  private void informMissingExaServerMonCreds() throws SQLException
  {
    // Reached first in validateInputs, so a request with no monitoring credential fails before any
    // other input is checked.
    String argName = getCorrespondingParamName("exadata_monitoring_named_cred");
    MessageFormat mf = new MessageFormat(m_msgBundle.getString("EXA_MON_NAMED_CRED_MISSING_ERROR"));
    String errMsg = mf.format(new String[]{argName});
    m_log.severe("Missing Exadata Storage Server monitoring credential for argument "+ argName +" value.");
    m_print.informErrorLn(errMsg);
  }
  /**
   * Method which is used to inform the user that missing credentials for Exadata Storage Server SNMP Monitoring mechanism to promote target.
   * @throws SQLException
   */
  private void informExaSnmpCredMissing() throws SQLException
  {
    // Reached only when subscription is enabled and the SNMP credential argument is blank.
    String argName = getCorrespondingParamName("exadata_snmp_named_cred");
    MessageFormat mf = new MessageFormat(m_msgBundle.getString("EXA_SNMP_NAMED_CRED_MISSING_ERROR"));
    String errMsg = mf.format(new String[]{argName});
    m_log.severe("Missing Exadata Storage Server SNMP credential for argument "+ argName +". Credential required to setup SNMP subscription.");
    m_print.informErrorLn(errMsg);
  }
  /**
   * Method which is used to inform the user that missing credentials for Exadata Storage Server Administration mechanism to promote target.
   * @throws SQLException
   */
  private void informExaAdminCredForSnmpSubMissing() throws SQLException
  {
    // Reached only for ExaCLI and REST with subscription enabled, since CellCLI copies the
    // monitoring credential into this argument.
    String argName = getCorrespondingParamName("exadata_admin_named_cred");
    MessageFormat mf = new MessageFormat(m_msgBundle.getString("EXA_ADMIN_CRED_MISSING_ERROR"));
    String errMsg = mf.format(new String[]{argName});
    m_log.severe("Missing Exadata Storage Server Administrator credential for argument "+ argName +". Credential required to setup SNMP subscription.");
    m_print.informErrorLn(errMsg);
  }
  /**
   * Method which is used to inform the user that give credentials in the input not found
   * @throws SQLException
   */
  private void informCredNotFound(String argName) throws SQLException
  {
  
    // The name is mapped once more here; for an already mapped name this returns it unchanged.
    argName = getCorrespondingParamName(argName);
    MessageFormat mf = new MessageFormat(m_msgBundle.getString("CRED_NOT_EXIST_ERROR"));
    String errMsg = mf.format(new String[]{argName});
    m_log.severe("Specified credential name for argument "+ argName +" is not available.");
    m_print.informErrorLn(errMsg);
  }
  
  /** Method which is used to inform the user that he has to use Exadata Storage Server SNMP based named credentials for SNMP subscription
   * @throws SQLException 
   */
  private void informToUseExaSnmpCreds() throws SQLException
  {
    // Used when the SNMP credential's target type is not oracle_exadata or its type is neither
    // SNMPV1Creds nor SNMPV3Creds.
    String argName = getCorrespondingParamName("exadata_snmp_named_cred");
    MessageFormat mf = new MessageFormat(m_msgBundle.getString("USE_EXA_SNMP_CRED_TYPE_ERROR"));
    String errMsg = mf.format(new String[]{argName});
    m_log.severe("Use Exadata Storage Server SNMP monitoring credential for the argument "+ argName);
    m_print.informErrorLn(errMsg);
  }
  
  /**
   * This method processes the credential parsing exceptions.
   * @param emce - Credential-specific exception
   * @throws SQLException for any DMLs performed
   */
  private void informCredError(EMCredentialException emce) throws SQLException
  {
    // The exception's own message is shown to the user, while the full exception goes to the log.
    String errMsg = emce.getMessage();
    m_print.informErrorLn(errMsg);
    m_log.severe("Exception occur while parsing credential ", emce);
   
  }
}
