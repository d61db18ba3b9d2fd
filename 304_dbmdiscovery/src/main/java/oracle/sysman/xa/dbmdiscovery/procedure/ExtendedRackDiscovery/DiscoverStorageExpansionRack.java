/*
 * Reads rack and per-server inputs from four map variables of the running job execution, echoes
 * them to the discovery output, validates them, builds one server pojo per rack slot, registers a
 * rack target if none exists yet, and then creates each server target and places it in that rack
 * through a helper. execute is the entry point and runs printStorageExpansionRackInputs before
 * discoverStorageExpansionRack. discoverStorageExpansionRack first runs parseAndPrepareData and
 * prepareExaServerPojos, which fill m_rackName, m_numOfRackSlots and m_exaServerPojos, and only
 * then creates the rack and the servers, so this order must hold. Each step reports failure as a
 * nonzero int code that is passed upward unchanged, and execute turns any nonzero total into a
 * ProcedureException.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.ExtendedRackDiscovery;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredRackTarget;
import oracle.sysman.xa.provisioning.Util;

/**
 * Instance fields carry state between the private steps of one execute call: execute sets the
 * context, connection, bundle and printer, and the preparation step sets the rack name, slot count
 * and pojo list that the creation loop reads.
 */
public class DiscoverStorageExpansionRack implements Function
{

  /**
   * Set first in execute; every input read goes through its execution data, and it is handed to
   * each per-server helper.
   */
  ExecutionContext m_ctx = null;
  /**
   * Repository connection from the job context; used to look up the procedure manager, to promote
   * the rack target and by each server helper.
   */
  EMConnection m_repConn = null;
  /**
   * Loaded in execute for the caller's locale; every user-facing message and ProcedureException
   * text comes from keys in this bundle.
   */
  ResourceBundle m_msgBundle = null;

  /**
   * Execution name used as a log prefix; it stays empty until execute resolves it, so log lines
   * written before that start with just the separator.
   */
  String m_dpname = "";
  Locale m_locale;

  /**
   * Output writer for the discovery log; its indent level is shared state that the print and
   * creation steps raise, lower and reset.
   */
  PrintExpansionRackDiscoveryMessages print = null;
  /**
   * One pojo per entry of the rackSlot input, at the same index; built by prepareExaServerPojos
   * and read in order by discoverStorageExpansionRack.
   */
  ArrayList<ExaStorageServerAddTargetPojo> m_exaServerPojos = null;

  // Server/Host/Instance count

  private int m_serverCount = 1;

  // Rack target
  DiscoveredRackTarget m_rackTarget = null;

  // Rack Input
  private String m_rackName;
  /**
   * Size of the rackSlot input list once validated; it bounds both the pojo-building loop and the
   * server creation loop.
   */
  private int m_numOfRackSlots = 0;
  private static final int EXADATA_SERVERS_IN_EXPANSION_RACK = 15;
  // for vaidating digits
  Pattern m_ensureDigitspattern = Pattern.compile("\\d+");

  private static final Logger m_log = Logger.getLogger(DiscoverStorageExpansionRack.class);

  /**
   * Always returns null or throws. A missing repository connection or procedure manager only logs
   * and returns null, so the step does not fail in those two cases; a nonzero discovery status and
   * any exception end in a ProcedureException.
   */
  public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException
  {
    // set the vars...
    m_ctx = ctx;
    // The same locale drives the message bundle and the rack target built in createRackTarget.
    m_locale = EMExecutionContext.getExecutionContext().getLocale();
    // All message keys used below, such as EXA_EXP_RACK_DISC_FAILED, must exist in this bundle, or
    // getString throws MissingResourceException, which the Throwable handler wraps.
    m_msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.provisioning.rsc.DbmProvMsg", m_locale);

    // Created before the try block so the printer is ready before any step that writes output.
    print = new PrintExpansionRackDiscoveryMessages("StorageExpansionRackDiscovery", m_ctx, m_msgBundle,
            m_log);

    // get the repository connection from the context...
    try
    {
      // Cast assumes the context hands back an EMConnection; any other type throws
      // ClassCastException, which is logged and wrapped by the Throwable handler.
      m_repConn = (EMConnection) ctx.getConnection();
      m_log.info("1: Current job owner is " + ctx.getJobOwner());
      EMSecurityContext.getSecurityContext();
      EMSecurityContext.getCredentialService();

      // Returns without throwing, so the job step ends quietly apart from the severe log entry.
      if (m_repConn == null)
      {
        m_log.severe("Repository connection returned from context is null.");

        return null;
      }

      // The manager is used only to find this execution by its GUID and read its name.
      ProcedureManager procManager = ProcedureManagerFactory.instance(m_repConn).getManager();

      if (procManager == null)
      {
        m_log.severe("DiscoverStorageExpansionRack: Procmanager returned from context is null");
        return null;
      }

      // From here on, log lines carry the execution name as their prefix.
      m_dpname = procManager.getExecution(m_ctx.getExecutionGUID()).getName();

      // print the inputs for the Exadata Storage Expansion rack
      printStorageExpansionRackInputs();
      // Printing comes before discovery and uses only the optional map getters, so the inputs are
      // echoed to the log even when discovery later rejects them for missing mandatory values.
      int completionStatus = discoverStorageExpansionRack();

      // Any nonzero result fails the step, whether it is a validation code or a sum of per-server
      // statuses.
      if (completionStatus != 0)
      {
        m_log.severe(m_dpname + ":Storage Expansion rack discovery failed with errors.");
        throw new ProcedureException(m_msgBundle.getString("EXA_EXP_RACK_DISC_FAILED"));
      }

    }
    catch (NullPointerException ex)
    {
      // A NullPointerException is logged with its stack trace and reported to the job with the
      // generic step error text instead of its own message.
      m_log.severe(m_dpname + ":" + ex.getMessage(), ex);
      throw new ProcedureException(m_msgBundle.getString("DP_STEP_GENERIC_ERR"));
    }
    catch (Throwable ex)
    {
      // Also catches the ProcedureException thrown above for a nonzero status, so that failure is
      // logged a second time and rethrown as a new ProcedureException carrying the same message
      // and the original as cause.
      m_log.severe(m_dpname + ":" + ex.getMessage(), ex);

      throw new ProcedureException(ex.getMessage(), ex);
    }

    return null;
  }

  /**
   * Builds a rack target instance named m_rackName with two properties: a rack type and a total
   * slot count of 42, which matches the 1 to 42 slot range enforced in ensureInputSlotsNotCollide.
   * It is promoted to the repository only when no rack target of that name and type exists. Either
   * way the newly built object is returned, and the servers are placed against it.
   */
  private DiscoveredRackTarget createRackTarget() throws SQLException
  {
    // Rack target instance with type & name
    TargetInstance rackTargetInstance = new TargetInstance("oracle_si_rack", m_rackName);

    // Rack target properties
    TargetProperties rackProp = rackTargetInstance.getProperties();

    // Rack type
    TargetProperty rackTypeProp = new TargetProperty("RackType",
            "EXADATA_STORAGE_EXPANSION",
            "INSTANCE");
    // Properties are set on the instance's own property set before the discovered target wraps the
    // instance, so promote sees them.
    rackProp.setProperty(rackTypeProp);

    // Number of rack slots
    TargetProperty numSlotsInExadataRack = new TargetProperty("TotalSlots",
            "42", "INSTANCE");
    // The slot count is passed as the string "42"; changing the allowed slot range in the
    // validation means changing this value as well.
    rackProp.setProperty(numSlotsInExadataRack);

    /**
     * Create and promote the rack discovered target to preview.
     */
    DiscoveredRackTarget rackTarget = new DiscoveredRackTarget("", rackTargetInstance, m_locale);
    // check if the rack target is already added to Cloud Control or not

    if (!DbMachineUtil.isTargetExists(m_rackName, "oracle_si_rack"))
    {
      // A SQLException from promote propagates out of discoverStorageExpansionRack to execute's
      // Throwable handler, and no server is created.
      rackTarget.promote(m_repConn);
      print.writeOutputPrintLn(MessageFormat.format(
              m_msgBundle.getString("EXP_RACK_CREATED"), m_rackName));
    }
    else
    {
      // An existing rack is not changed or promoted again; only a message is written, and the
      // servers are still placed in the rack by name.
      print.writeOutputPrintLn(MessageFormat.format(
              m_msgBundle.getString("EXP_RACK_ALREADY_EXISTS"), m_rackName));
    }
    return rackTarget;
  }

  /**
   * Print ther Exadata storage expansion rack related inputs
   *
   * @throws Throwable
   */
  private void printStorageExpansionRackInputs() throws Throwable
  {
    // Reads the same four map variables as prepareExaServerPojos but with the optional getters
    // only, so the output lists whatever was supplied. It assumes each variable itself is present,
    // because getValue is called without a null check.
    ExecutionData execData = m_ctx.getExecutionData();
    m_log.info(m_dpname + " printStorageExpansionRackInputs: BEGIN");

    // Rack specific input data
    Variable rackVar = execData.getVar(getRackMapParamName());
    // The cast expects a map value; any other value type throws ClassCastException, which reaches
    // execute's Throwable handler.
    MapValue rackMap = (MapValue) rackVar.getValue();
    String inputRackName = Util.getMapScalarPropOpt(rackMap, getRackMapNameParamName());
    ArrayList<String> inputRackSlotList = Util.getMapListPropOpt(rackMap, getRackSlotParamName());

    // Server Target Properties
    Variable emTargetPropVar = execData.getVar(getExaServerEMMapParamName());
    MapValue emTargetPropMap = (MapValue) emTargetPropVar.getValue();
    ArrayList<String> inputServerTgtNameList = Util.getMapListPropOpt(emTargetPropMap,
            getServerFqdnParamName());
    ArrayList<String> inputServerTgtDisplayNameList = Util.getMapListPropOpt(emTargetPropMap,
            getServerDisplayNameParamName());

    // Server target properties
    Variable targetPropVar = execData.getVar(getExaServerPropMapParamName());
    MapValue targetPropMap = (MapValue) targetPropVar.getValue();
    ArrayList<String> inputServerCellNamesList = Util.getMapListPropOpt(targetPropMap,
            getServerCellNameParamName());
    ArrayList<String> inputServerMgmtIPAddressList = Util.getMapListPropOpt(targetPropMap,
            getServerMgmtIpAddressParamName());
    String inputMonMechanism = Util.getMapScalarPropOpt(targetPropMap,
            getServerMonMechanismParamName());
    String inputHttpsProtocol = Util.getMapScalarPropOpt(targetPropMap,
            getServerRestfulHttpsProtocolParamName());
    String inputSelfSignedCertificate = Util.getMapScalarPropOpt(targetPropMap,
            getServerRestfulSelfSignedParamName());

    // Monitoring Details
    Variable monitoringVar = execData.getVar(getExaServerMonMapParamName());
    MapValue monitoringMap = (MapValue) monitoringVar.getValue();
    String inputTgtExaMonitoringNamedCred = Util.getMapScalarPropOpt(monitoringMap,
            getServerMonNamedCredParamName());
    String inputPrimaryAgentUrl = Util.getMapScalarPropOpt(monitoringMap,
            getServerPrimaryAgentUrlParamName());
    String inputPrimaryAgentUserNamedCred = Util.getMapScalarPropOpt(monitoringMap,
            getServerPrimaryAgentNamedCredParamName());
    String inputBackupAgentUrl = Util.getMapScalarPropOpt(monitoringMap,
            getServerBackupAgentUrlParamName());
    String inputBackupAgentUserNamedCred = Util.getMapScalarPropOpt(monitoringMap,
            getServerBackupAgentNamedCredParamName());
    String inputSnmpSub = Util.getMapScalarPropOpt(monitoringMap, getSnmpSubscriptionParamName());
    String inputTgtSnmpCredName = Util.getMapScalarPropOpt(monitoringMap,
            getServerSnmpNamedCredParamName());
    String inputTgtSnmpSubCredName = Util.getMapScalarPropOpt(monitoringMap,
            getServerAdminNamedCredParamName());

    /**
     * Print input file contents into discovery log file
     */
    print.resetIndent();
    // The header and the dashed line mark the start of the echoed input block in the discovery
    // output.
    print.writeOutputPrintLn(m_msgBundle.getString("EXP_RACK_DISC_INPUT_FILE_CONTENTS"));
    print.writeOutputPrintLn("------------------------------------------------------------------------------");
    // Paired with decreaseOutputIndent after the scalar values, so the echoed keys appear indented
    // under the header.
    print.increateOutputIndent();

    // Empty values are skipped here and below, so the block lists only keys that actually carry a
    // value.
    if (!TextUtil.isNullOrEmpty(inputRackName))
    {
      print.writeOutputPrintLn(getRackMapNameFullParamName() + "=" + inputRackName);
    }

    // Get the number of items provided for Exadata servers
    int numOfSlots = 0;
    if (inputRackSlotList != null)
    {
      numOfSlots = inputRackSlotList.size();
    }

    int numOfServerNames = 0;
    if (inputServerTgtNameList != null)
    {
      numOfServerNames = inputServerTgtNameList.size();
    }

    int numOfServerDisplayNames = 0;
    if (inputServerTgtDisplayNameList != null)
    {
      numOfServerDisplayNames = inputServerTgtDisplayNameList.size();
    }

    int numOfServerCellNames = 0;
    if (inputServerCellNamesList != null)
    {
      numOfServerCellNames = inputServerCellNamesList.size();
    }

    int numOfServerMgmtIpAddressList = 0;
    if (inputServerMgmtIPAddressList != null)
    {
      numOfServerMgmtIpAddressList = inputServerMgmtIPAddressList.size();
    }

    // Loops up to the longest of the five per-server lists so every supplied entry is printed even
    // when the lists differ in length. For example, with 3 slots, 2 target names, no display
    // names, 3 cell names and 3 IP addresses there are 3 passes, and pass 2 prints a slot, cell
    // name and IP but no target name.
    int maxServersInfo = Math.max(
            Math.max(Math.max(numOfSlots, numOfServerNames),
                    Math.max(numOfServerDisplayNames, numOfServerCellNames)), numOfServerMgmtIpAddressList);
    // Each entry prints as map.key.index=value, for example rackMap.rackSlot.0=5, using the same
    // indexed names that the validation messages use.
    for (int index = 0; index < maxServersInfo; index++)
    {
      // The index checks keep shorter lists from being read past their end during the shared loop.
      if (index < numOfSlots)
      {
        if (!TextUtil.isNullOrEmpty(inputRackSlotList.get(index)))
        {
          print.writeOutputPrintLn(getRackSlotFullParamName() + "." + index + "="
                  + inputRackSlotList.get(index));
        }
      }

      if (index < numOfServerNames)
      {
        if (!TextUtil.isNullOrEmpty(inputServerTgtNameList.get(index)))
        {
          print.writeOutputPrintLn(getServerFqdnFullParamName() + "." + index + "="
                  + inputServerTgtNameList.get(index));
        }
      }

      if (index < numOfServerDisplayNames)
      {
        if (!TextUtil.isNullOrEmpty(inputServerTgtDisplayNameList.get(index)))
        {
          print.writeOutputPrintLn(getServerDisplayNameFullParamName() + "." + index + "="
                  + inputServerTgtDisplayNameList.get(index));
        }
      }

      if (index < numOfServerCellNames)
      {
        if (!TextUtil.isNullOrEmpty(inputServerCellNamesList.get(index)))
        {
          print.writeOutputPrintLn(getServerCellNameFullParamName() + "." + index + "="
                  + inputServerCellNamesList.get(index));
        }
      }

      if (index < numOfServerMgmtIpAddressList)
      {
        if (!TextUtil.isNullOrEmpty(inputServerMgmtIPAddressList.get(index)))
        {
          print.writeOutputPrintLn(getServerMgmtIpAddressFullParamName() + "." + index + "="
                  + inputServerMgmtIPAddressList.get(index));
        }
      }
    }

    // Values shared by every server are printed once, after the per-index lines.
    if (!TextUtil.isNullOrEmpty(inputMonMechanism))
    {
      print.writeOutputPrintLn(getServerMonMechanismFullParamName() + "=" + inputMonMechanism);
    }
    if (!TextUtil.isNullOrEmpty(inputHttpsProtocol))
    {
      print.writeOutputPrintLn(getServerRestfulHttpsProtocolFullParamName() + "=" + inputHttpsProtocol);
    }
    if (!TextUtil.isNullOrEmpty(inputSelfSignedCertificate))
    {
      print.writeOutputPrintLn(getServerRestfulSelfSignedFullParamName() + "="
              + inputSelfSignedCertificate);
    }
    if (!TextUtil.isNullOrEmpty(inputTgtExaMonitoringNamedCred))
    {
      print.writeOutputPrintLn(getServerMonNamedCredFullParamName() + "=" + inputTgtExaMonitoringNamedCred);
    }
    if (!TextUtil.isNullOrEmpty(inputPrimaryAgentUrl))
    {
      print.writeOutputPrintLn(getServerPrimaryAgentUrlFullParamName() + "=" + inputPrimaryAgentUrl);
    }
    if (!TextUtil.isNullOrEmpty(inputPrimaryAgentUserNamedCred))
    {
      print.writeOutputPrintLn(getServerPrimaryAgentNamedCredFullParamName() + "="
              + inputPrimaryAgentUserNamedCred);
    }
    if (!TextUtil.isNullOrEmpty(inputBackupAgentUrl))
    {
      print.writeOutputPrintLn(getServerBackupAgentUrlFullParamName() + "=" + inputBackupAgentUrl);
    }
    if (!TextUtil.isNullOrEmpty(inputBackupAgentUserNamedCred))
    {
      print.writeOutputPrintLn(getServerBackupAgentNamedCredFullParamName() + "="
              + inputBackupAgentUserNamedCred);
    }
    if (!TextUtil.isNullOrEmpty(inputSnmpSub))
    {
      print.writeOutputPrintLn(getSnmpSubscriptionFullParamName() + "=" + inputSnmpSub);
    }
    if (!TextUtil.isNullOrEmpty(inputTgtSnmpCredName))
    {
      print.writeOutputPrintLn(getServerSnmpNamedCredFullParamName() + "=" + inputTgtSnmpCredName);
    }
    if (!TextUtil.isNullOrEmpty(inputTgtSnmpSubCredName))
    {
      print.writeOutputPrintLn(getServerAdminNamedCredFullParamName() + "=" + inputTgtSnmpSubCredName);
    }

    // Restores the indent raised before the block, then closes it with a dashed line and a double
    // line.
    print.decreaseOutputIndent();
    print.writeOutputPrintLn("------------------------------------------------------------------------------");
    print.printDoubleLine();

    m_log.info(m_dpname + " printStorageExpansionRackInputs: END");

  }

  /**
   * Adds the server target for each rack slot and places it in the rack
   *
   * @return sum of the non-ignored server creation status codes
   * @throws Throwable
   */
  private int discoverStorageExpansionRack() throws Throwable
  {
    // prepare the required Pojos for each server target
    int completionStatus = 0;

    // parse and prepare Data
    int retCode = parseAndPrepareData();
    // A validation failure returns before the rack exists, so rejected input never creates or
    // promotes a rack target.
    if (retCode != 0)
    {
      return retCode;
    }

    // Runs only after every pojo is built, so the rack is created only when all slot and server
    // inputs have passed validation.
    m_rackTarget = createRackTarget();
    if (m_rackTarget == null)
    {
      m_log.severe(m_dpname + ": Expansion rack target creation fail.");
      print.writeOutputPrintLn(m_msgBundle.getString("RACK_TGT_CREATION_FAIL"));

      return 20062;
    }

    // Reset before the section header so it starts at the left margin whatever indent earlier
    // output left behind.
    print.resetIndent();
    print.writeOutputPrintLn(m_msgBundle.getString("EXP_RACK_EXA_SERVERS_CREATION"));
    // Servers are created in the order of the rackSlot input; the pojo at each index was built
    // from the same index of every input list.
    for (int index = 0; index < m_numOfRackSlots; index++)
    {
      ExaStorageServerAddTargetPojo exaStorageServerAddTargetPojo = m_exaServerPojos.get(index);

      // Lines are numbered from m_serverCount, for example "1. " followed by the first server's
      // target name, then "2. " and so on.
      print.writeOutputPrintLn(m_serverCount + ". " + exaStorageServerAddTargetPojo.getInputTgtName());
      print.increateOutputIndent();
      // A fresh helper for each server, labeled with this class's simple name and sharing this
      // step's connection, context, logger, locale and printer.
      ExaStorageServerAddTargetHelper addTargetHelper = new ExaStorageServerAddTargetHelper(this.getClass()
              .getSimpleName(), m_repConn, m_ctx, m_log, m_locale, print);
      // Creation failures do not stop the loop; the remaining servers are still attempted. For
      // example, statuses 0, 20045 and 0 give a total of 0, so the step succeeds.
      int status = addTargetHelper.createNPlaceServerInRack(m_rackTarget, exaStorageServerAddTargetPojo);
      // status 20045 is not counted as a failure
      if (status != 20045)
      {
        completionStatus += status;
      }

      m_serverCount++;
      // Resetting after each server undoes the indent added above, so the next numbered line
      // starts at the left margin.
      print.resetIndent();
    }
    // Zero when every counted status is zero; otherwise execute reports the whole discovery as
    // failed.
    return completionStatus;
  }

  /**
   * Passes through the code from prepareExaServerPojos unchanged; zero means m_rackName,
   * m_numOfRackSlots and m_exaServerPojos have been set.
   */
  private int parseAndPrepareData() throws Throwable
  {
    int retCode = 0;
    retCode = prepareExaServerPojos();
    if (retCode != 0)
    {
      return retCode;
    }

    return retCode;
  }

  /**
   * The rack name, slot list, target names, cell names, management IPs, monitoring credential,
   * primary agent URL and primary agent credential are read with the non-optional getters; the
   * other keys are optional. Validation then runs before any field is set, and each pojo is filled
   * from its own index plus the shared values.
   */
  private int prepareExaServerPojos() throws Throwable
  {
    int success = 0;

    ExecutionData execData = m_ctx.getExecutionData();
    // Rack specific input data
    Variable rackVar = execData.getVar(getRackMapParamName());
    MapValue rackMap = (MapValue) rackVar.getValue();
    String inputRackName = Util.getMapScalarProp(rackMap, getRackMapNameParamName());
    ArrayList<String> inputRackSlotList = Util.getMapListProp(rackMap, getRackSlotParamName());

    // Server Target Properties
    Variable emTargetPropVar = execData.getVar(getExaServerEMMapParamName());
    MapValue emTargetPropMap = (MapValue) emTargetPropVar.getValue();
    ArrayList<String> inputServerTgtNameList = Util.getMapListProp(emTargetPropMap,
            getServerFqdnParamName());
    ArrayList<String> inputServerTgtDisplayNameList = Util.getMapListPropOpt(emTargetPropMap,
            getServerDisplayNameParamName());

    // Server target properties
    Variable targetPropVar = execData.getVar(getExaServerPropMapParamName());
    MapValue targetPropMap = (MapValue) targetPropVar.getValue();
    ArrayList<String> inputServerCellNamesList = Util.getMapListProp(targetPropMap,
            getServerCellNameParamName());
    ArrayList<String> inputServerMgmtIPAddressList = Util.getMapListProp(targetPropMap,
            getServerMgmtIpAddressParamName());
    String inputMonMechanism = Util.getMapScalarPropOpt(targetPropMap,
            getServerMonMechanismParamName());
    String inputHttpsProtocol = Util.getMapScalarPropOpt(targetPropMap,
            getServerRestfulHttpsProtocolParamName());
    String inputSelfSignedCertificate = Util.getMapScalarPropOpt(targetPropMap,
            getServerRestfulSelfSignedParamName());

    // Monitoring details
    Variable monitoringVar = execData.getVar(getExaServerMonMapParamName());
    MapValue monitoringMap = (MapValue) monitoringVar.getValue();
    String inputTgtExaMonitoringNamedCred = Util.getMapScalarProp(monitoringMap,
            getServerMonNamedCredParamName());
    String inputPrimaryAgentUrl = Util.getMapScalarProp(monitoringMap,
            getServerPrimaryAgentUrlParamName());
    String inputPrimaryAgentUserNamedCred = Util.getMapScalarProp(monitoringMap,
            getServerPrimaryAgentNamedCredParamName());
    String inputBackupAgentUrl = Util.getMapScalarPropOpt(monitoringMap,
            getServerBackupAgentUrlParamName());
    String inputBackupAgentUserNamedCred = Util.getMapScalarPropOpt(monitoringMap,
            getServerBackupAgentNamedCredParamName());
    String inputSnmpSub = Util.getMapScalarPropOpt(monitoringMap, getSnmpSubscriptionParamName());
    String inputTgtSnmpCredName = Util.getMapScalarPropOpt(monitoringMap,
            getServerSnmpNamedCredParamName());
    String inputTgtSnmpSubCredName = Util.getMapScalarPropOpt(monitoringMap,
            getServerAdminNamedCredParamName());

    // Slot checks run first because ensureRackSlotTargetInfoProvided reads the size of the slot
    // list without a null check; the collision check returns early for a null or empty list.
    int rackSlotsNotCollideRetCode = ensureInputSlotsNotCollide(inputRackSlotList);
    if (rackSlotsNotCollideRetCode != 0)
    {
      return rackSlotsNotCollideRetCode;
    }

    // Each required per-server list must cover every slot before any list is read by index in the
    // loop below.
    int rackSlotInfoAvailRetCode = ensureRackSlotTargetInfoProvided(inputRackSlotList,
            inputServerTgtNameList, inputServerCellNamesList, inputServerMgmtIPAddressList);
    if (rackSlotInfoAvailRetCode != 0)
    {
      return rackSlotInfoAvailRetCode;
    }

    // Fields are set only after both checks pass, so a failed validation leaves them as they were.
    m_rackName = inputRackName;
    m_numOfRackSlots = 0;
    if (inputRackSlotList != null)
    {
      m_numOfRackSlots = inputRackSlotList.size();
    }

    // Capacity equals the slot count; the list index is kept equal to the slot input index.
    m_exaServerPojos = new ArrayList<ExaStorageServerAddTargetPojo>(m_numOfRackSlots);
    for (int index = 0; index < m_numOfRackSlots; index++)
    {
      ExaStorageServerAddTargetPojo exaServerPojo = new ExaStorageServerAddTargetPojo();
      // The pojo is added before it is filled, so the setters below change the same object that
      // the list holds.
      m_exaServerPojos.add(index, exaServerPojo);
      // Populate the exadata target's common information
      // Exadata target Name
      exaServerPojo.setInputTgtRackName(inputRackName.trim());
      // parseInt succeeds here because every slot entry was already checked to be digits within 1
      // to 42.
      exaServerPojo.setInputTgtRackSlotBegin(Integer.parseInt(inputRackSlotList.get(index)));
      exaServerPojo.setInputTgtType("oracle_exadata");
      // The target name is stored as given, untrimmed; the validation guarantees this list is at
      // least as long as the slot list.
      exaServerPojo.setInputTgtName(inputServerTgtNameList.get(index));

      // EM target display name of the target storage server
      if (inputServerTgtDisplayNameList != null && inputServerTgtDisplayNameList.size() > index
              && !TextUtil.isNullOrEmpty(inputServerTgtDisplayNameList.get(index)))
      {
        // A supplied display name is trimmed, and any list shorter than the slot list simply
        // leaves later servers to the fallback.
        exaServerPojo.setInputTgtDisplayName(inputServerTgtDisplayNameList.get(index).trim());
      }
      else
      {
        // Without a display name for this index, the untrimmed target name is used instead.
        exaServerPojo.setInputTgtDisplayName(inputServerTgtNameList.get(index));
      }

      // Primary agent URL and the host name derived from it
      if (!TextUtil.isNullOrEmpty(inputPrimaryAgentUrl))
      {
        exaServerPojo.setInputTgtPrimaryAgentUrl(inputPrimaryAgentUrl);
        // The host name is derived from the primary agent URL by DbMachineUtil and set only when
        // that yields a non-empty value.
        String hostName = DbMachineUtil.getEmdHostName(inputPrimaryAgentUrl);
        if (!TextUtil.isNullOrEmpty(hostName))
        {
          exaServerPojo.setInputHostName(hostName);
        }
      }

      if (!TextUtil.isNullOrEmpty(inputPrimaryAgentUserNamedCred))
      {
        // The primary agent credential is trimmed, while the monitoring and backup values below
        // are stored exactly as given.
        exaServerPojo.setInputTgtPrimaryAgentUserNamedCred(inputPrimaryAgentUserNamedCred.trim());
      }

      if (!TextUtil.isNullOrEmpty(inputTgtExaMonitoringNamedCred))
      {
        exaServerPojo.setInputTgtExaMonNamedCred(inputTgtExaMonitoringNamedCred);
      }

      if (!TextUtil.isNullOrEmpty(inputBackupAgentUrl))
      {
        exaServerPojo.setInputTgtBackupAgentUrl(inputBackupAgentUrl);
      }

      if (!TextUtil.isNullOrEmpty(inputBackupAgentUserNamedCred))
      {
        exaServerPojo.setInputTgtBackupAgentUserNamedCred(inputBackupAgentUserNamedCred);
      }

      // Add the SNMP subscription info if provided
      if (!TextUtil.isNullOrEmpty(inputSnmpSub))
      {
        // Only the exact strings 1 and 0 are accepted; values such as true or " 1" return 20021 at
        // once, and discovery stops before any rack or server is created.
        if (!("1".equals(inputSnmpSub)) && !("0".equals(inputSnmpSub)))
        {
          MessageFormat mf = new MessageFormat(m_msgBundle.getString("INVALID_SNMP_VAL_ERROR"));
          String errMsg = mf.format(new String[]
          { this.getSnmpSubscriptionParamName() });

          m_log.severe("Allowed value for SNMP Subscription argument " + this.getSnmpSubscriptionParamName()
                  + " is either 0 or 1. 1 indicates SNMP subscription.");

          print.informErrorLn(errMsg);

          return 20021;
        }

        // parseInt cannot fail here because the value is exactly "1" or "0"; the credentials below
        // are read only when it is "1".
        exaServerPojo.setInputTgtSnmpSub(Integer.parseInt(inputSnmpSub));
        // If snmpsubscription is set to true then read SNMP subscription
        // inputs
        if (Integer.parseInt(inputSnmpSub) == 1)
        {
          if (!TextUtil.isNullOrEmpty(inputTgtSnmpCredName))
          {
            // The SNMP credential name is trimmed before it is stored.
            exaServerPojo.setInputTgtExaSnmpNamedCred(inputTgtSnmpCredName.trim());
          }

          if (!TextUtil.isNullOrEmpty(inputTgtSnmpSubCredName))
          {
            // The admin credential is stored untrimmed and only when SNMP subscription is 1.
            exaServerPojo.setInputTgtExaAdminNamedCred(inputTgtSnmpSubCredName);
          }
        }
      }
      // Exadata Target cell name
      exaServerPojo.setInputTgtConfigPropCellName(inputServerCellNamesList.get(index));
      // exadata Target mgmt IP address
      exaServerPojo.setInputTgtConfigPropMgmtIPAddress(inputServerMgmtIPAddressList.get(index));
      // Ascertain the monitoring mechanism for the targets
      exaServerPojo.setInputTgtConfigMonitoringMechanism(inputMonMechanism);
      // "2" selects monitoring via the RESTful API
      if (TextUtil.isNullOrEmpty(inputMonMechanism)
              || "2".equalsIgnoreCase(inputMonMechanism))
      {
        // Update self signed cert trust settings
        if (!TextUtil.isNullOrEmpty(inputSelfSignedCertificate))
        {
          // Reached when the monitoring mechanism is empty or 2, so an absent mechanism gets the
          // same certificate and protocol settings as an explicit 2; any other mechanism skips
          // both.
          exaServerPojo.setInputTgtConfigTrustSelfSignedCert(inputSelfSignedCertificate);
        }

        // Update HTTPS protocol
        if (!TextUtil.isNullOrEmpty(inputHttpsProtocol))
        {
          // The HTTPS protocol is stored as given and only when it is non-empty.
          exaServerPojo.setInputTgtConfigPropHttpsProtocol(inputHttpsProtocol);
        }
      }

      // Exadata target promote time out in seconds
      exaServerPojo.setInputTgtPromoteTimeOut(600);
    }

    // Always zero here, because every failure above has already returned its own code.
    return success;
  }

  /**
   * Get the slots provided and ensure that the slots and adjacent slots does
   * not collide for two Exadata systems.
   *
   * @param inputRackSlotList
   * @return
   * @throws SQLException
   */
  private int ensureInputSlotsNotCollide(ArrayList<String> inputRackSlotList) throws SQLException
  {
    // Returns zero only if every slot entry is non-empty, made only of digits, within 1 to 42, and
    // clear of every slot pair already taken; otherwise it writes a message naming the entry and
    // returns the first failing code.
    int success = 0;

    // Check for slots collisions
    Set<Integer> slots = new HashSet<Integer>();
    int numOfSlots = 0;
    // A null or empty slot list fails with the same code as a single blank entry, 20058, but with
    // a message naming the whole key.
    if ((null == inputRackSlotList) || (inputRackSlotList.size() == 0))
    {
      print.writeOutputPrintLn(MessageFormat.format(
              m_msgBundle.getString("RACK_SLOT_INFORMATION_NOT_PROVIDED"),
              getRackSlotFullParamName()));
      return 20058;
    }
    else
    {
      numOfSlots = inputRackSlotList.size();
    }

    // Entries are checked in order, and the first bad entry ends the scan, so later errors are not
    // reported in the same run.
    for (int index = 0; index < numOfSlots; index++)
    {
      // Ensure no rack slots info is provided or not.
      if (!TextUtil.isNullOrEmpty(inputRackSlotList.get(index)))
      {
        // ensure we have supported value provided for the slots provided in
        // input cfg
        Matcher m = m_ensureDigitspattern.matcher(inputRackSlotList.get(index));
        // Ensure that valid format/type of values are provided for the slots
        // required.
        if ((m != null) && (!m.matches()))
        {
          // The pattern must match the whole string, so entries such as 5a, -3 or " 5" return
          // 20059. A digit string too large for an int still passes this check and makes parseInt
          // below throw NumberFormatException, which reaches execute's handler.
          print.writeOutputPrintLn(MessageFormat.format(
                  m_msgBundle.getString("EXA_RACK_SLOT_SUPPORTED_VALUE"),
                  (getRackSlotFullParamName() + "." + index)));

          return 20059;
        }

        // Ensure that supported value is provided for the slots provided in
        // input cfg
        if ((Integer.parseInt(inputRackSlotList.get(index)) < 1)
                || (Integer.parseInt(inputRackSlotList.get(index)) > 42))
        {
          // The range is 1 to 42 inclusive; for example, 0 or 43 returns 20060.
          print.writeOutputPrintLn(MessageFormat.format(
                  m_msgBundle.getString("EXA_RACK_SLOT_SUPPORTED_VALUE"),
                  (getRackSlotFullParamName() + "." + index)));

          return 20060;
        }

        // Ensure that slots does not collide amongst themselves.
        // Each slot takes up two slots in the rack

        if (slots.add(Integer.parseInt(inputRackSlotList.get(index)))
                && slots.add(Integer.parseInt(inputRackSlotList.get(index)) + 1))
        {
          // Each server takes slot s and s + 1, and Set.add returns false for a number already
          // present. For example, slots 5 and 7 record {5, 6, 7, 8}, but slots 5 and 6 collide
          // because 6 was recorded by the first server, so the code is 20061. The && means the
          // second add is skipped when the first one fails.
          continue;
        }
        else
        {
          print.writeOutputPrintLn(m_msgBundle.getString("RACK_SLOTS_COLLISSION_EXA_SERVERS"));

          return 20061;
        }
      }
      else
      {
        // A blank entry inside a non-empty list is reported with its index, for example
        // rackMap.rackSlot.2.
        print.writeOutputPrintLn(MessageFormat.format(
                m_msgBundle.getString("RACK_SLOT_INFORMATION_MISSING"),
                (getRackSlotFullParamName() + "." + index)));

        return 20058;
      }
    }

    return success;
  }

  /**
   * Ensures for every rack slot related target information is availalbe
   *
   * @return
   * @throws SQLException
   */
  private int ensureRackSlotTargetInfoProvided(ArrayList<String> inputRackSlotList,
          ArrayList<String> inputServerTgtNameList, ArrayList<String> inputServerCellNamesList,
          ArrayList<String> inputServerMgmtIPAddressList) throws SQLException
  {
    // Expects a non-null slot list, which ensureInputSlotsNotCollide guarantees because it runs
    // first. Each required list must be at least as long as the slot list; extra entries are
    // ignored.
    int infoAvailable = 0;

    int numOfSlotsInfo = inputRackSlotList.size();

    // For example, 3 slots but only 2 target names returns 20055 before any per-entry check runs.
    if ((null == inputServerTgtNameList) || (inputServerTgtNameList.size() == 0)
            || (numOfSlotsInfo > inputServerTgtNameList.size()))
    {
      print.writeOutputPrintLn(MessageFormat.format(
              m_msgBundle.getString("EXA_SERVER_FQDN_NOT_PROVIDED"),
              getServerFqdnFullParamName()));
      return 20055;
    }

    // Same rule for cell names, with code 20056.
    if ((null == inputServerCellNamesList) || (inputServerCellNamesList.size() == 0)
            || (numOfSlotsInfo > inputServerCellNamesList.size()))
    {
      print.writeOutputPrintLn(MessageFormat.format(
              m_msgBundle.getString("EXA_SERVER_NAME_NOT_PROVIDED"),
              getServerCellNameFullParamName()));
      return 20056;
    }

    // Same rule for management IP addresses, with code 20057.
    if ((null == inputServerMgmtIPAddressList) || (inputServerMgmtIPAddressList.size() == 0)
            || (numOfSlotsInfo > inputServerMgmtIPAddressList.size()))
    {
      print.writeOutputPrintLn(MessageFormat.format(
              m_msgBundle.getString("EXA_SERVER_MGMT_IPADDR_NOT_PROVIDED"),
              getServerMgmtIpAddressFullParamName()));
      return 20057;
    }

    /*
     * Ensure all the information is provided
     */

    for (int index = 0; index < numOfSlotsInfo; index++)
    {
      // Only the first numOfSlotsInfo entries of each list are checked, matching the indices
      // prepareExaServerPojos reads.
      String emServerFqdnName = inputServerTgtNameList.get(index);
      String emServerCellName = inputServerCellNamesList.get(index);
      String emServerMgmtIpAddress = inputServerMgmtIPAddressList.get(index);

      // A blank entry returns the same code as a short list for that key, but names the index, for
      // example exaServerEMMap.serverTargetName.1.
      if (TextUtil.isNullOrEmpty(emServerFqdnName))
      {
        print.missingManadatoryInput(getServerFqdnFullParamName() + "." + index);

        return 20055;
      }

      if (TextUtil.isNullOrEmpty(emServerCellName))
      {
        print.missingManadatoryInput(getServerCellNameFullParamName() + "." + index);

        return 20056;
      }

      if (TextUtil.isNullOrEmpty(emServerMgmtIpAddress))
      {
        print.missingManadatoryInput(getServerMgmtIpAddressFullParamName() + "." + index);

        return 20057;
      }
    }

    // Zero only when every slot has a non-empty target name, cell name and management IP.
    return infoAvailable;
  }

  /**
   * The Full names join map variable name and key with a dot, such as rackMap.name; they appear
   * only in printed output, never in lookups.
   */
  private String getRackMapNameFullParamName()
  {
    return getRackMapParamName() + "." + getRackMapNameParamName();
  }

  private String getRackSlotFullParamName()
  {
    return getRackMapParamName() + "." + getRackSlotParamName();
  }

  private String getServerFqdnFullParamName()
  {
    return getExaServerEMMapParamName() + "." + getServerFqdnParamName();
  }

  private String getServerDisplayNameFullParamName()
  {
    return getExaServerEMMapParamName() + "." + getServerDisplayNameParamName();
  }

  private String getServerCellNameFullParamName()
  {
    return getExaServerPropMapParamName() + "." + getServerCellNameParamName();
  }

  private String getServerMgmtIpAddressFullParamName()
  {
    return getExaServerPropMapParamName() + "." + getServerMgmtIpAddressParamName();
  }

  private String getServerMonMechanismFullParamName()
  {
    return getExaServerPropMapParamName() + "." + getServerMonMechanismParamName();
  }

  private String getServerRestfulHttpsProtocolFullParamName()
  {
    return getExaServerPropMapParamName() + "." + getServerRestfulHttpsProtocolParamName();
  }

  private String getServerRestfulSelfSignedFullParamName()
  {
    return getExaServerPropMapParamName() + "." + getServerRestfulSelfSignedParamName();
  }

  private String getServerMonNamedCredFullParamName()
  {
    return getExaServerMonMapParamName() + "." + getServerMonNamedCredParamName();
  }

  private String getServerPrimaryAgentUrlFullParamName()
  {
    return getExaServerMonMapParamName() + "." + getServerPrimaryAgentUrlParamName();
  }

  private String getServerPrimaryAgentNamedCredFullParamName()
  {
    return getExaServerMonMapParamName() + "." + getServerPrimaryAgentNamedCredParamName();
  }

  private String getServerBackupAgentUrlFullParamName()
  {
    return getExaServerMonMapParamName() + "." + getServerBackupAgentUrlParamName();
  }

  private String getServerBackupAgentNamedCredFullParamName()
  {
    return getExaServerMonMapParamName() + "." + getServerBackupAgentNamedCredParamName();
  }

  private String getSnmpSubscriptionFullParamName()
  {
    return getExaServerMonMapParamName() + "." + getSnmpSubscriptionParamName();
  }

  private String getServerSnmpNamedCredFullParamName()
  {
    return getExaServerMonMapParamName() + "." + getServerSnmpNamedCredParamName();
  }

  private String getServerAdminNamedCredFullParamName()
  {
    return getExaServerMonMapParamName() + "." + getServerAdminNamedCredParamName();
  }

  /**
   * Map variable names are passed to getVar; the key names below are looked up inside these maps.
   */
  private String getRackMapParamName()
  {
    return "rackMap";
  }

  private String getExaServerEMMapParamName()
  {
    return "exaServerEMMap";
  }

  private String getExaServerMonMapParamName()
  {
    return "exaServerMonitoringMap";
  }

  private String getExaServerPropMapParamName()
  {
    return "exaServerPropertiesMap";
  }

  /**
   * The rack name and the server cell name share the key "name", but they are read from different
   * maps, rackMap and exaServerPropertiesMap, so they do not clash.
   */
  private String getRackMapNameParamName()
  {
    return "name";
  }

  /**
   * The values under this key are validated as slot numbers from 1 to 42, and each one sets the
   * size of the per-server lists the code requires.
   */
  private String getRackSlotParamName()
  {
    return "rackSlot";
  }

  private String getServerFqdnParamName()
  {
    return "serverTargetName";
  }

  private String getServerDisplayNameParamName()
  {
    return "serverDisplayName";
  }

  private String getServerCellNameParamName()
  {
    return "name";
  }

  private String getServerMgmtIpAddressParamName()
  {
    return "mgmtIPAddress";
  }

  private String getServerMonMechanismParamName()
  {
    return "monitoringMechanism";
  }

  private String getServerRestfulHttpsProtocolParamName()
  {
    return "httpsProtocol";
  }

  private String getServerRestfulSelfSignedParamName()
  {
    return "selfSignedCertificate";
  }

  private String getServerMonNamedCredParamName()
  {
    return "exadataMonitoringNamedCred";
  }

  private String getServerPrimaryAgentUrlParamName()
  {
    return "primaryAgentUrl";
  }

  private String getServerPrimaryAgentNamedCredParamName()
  {
    return "primaryAgentUserNamedCred";
  }

  private String getServerBackupAgentUrlParamName()
  {
    return "backupAgentUrl";
  }

  private String getServerBackupAgentNamedCredParamName()
  {
    return "backupAgentUserNamedCred";
  }

  /**
   * The value under this key must be exactly 0 or 1 when present; the two SNMP credential keys
   * that follow are read only when it is 1.
   */
  private String getSnmpSubscriptionParamName()
  {
    return "snmpSubscription";
  }

  private String getServerSnmpNamedCredParamName()
  {
    return "exadataSnmpNamedCred";
  }

  private String getServerAdminNamedCredParamName()
  {
    return "exadataAdminNamedCred";
  }
}
