/*
 * Lists and runs diagnostic user actions for a J2EE application target, and adds one
 * compliance-report action to those the parent manager supplies. getUserActions calls
 * isCompDumpAvailable, which finds the aggregate instance target in the repository and sets the
 * m_config and m_patchRec flags from its violation counts. runCompDump later reads those flags to
 * pick which violation queries go into a CSV report, so on a given manager the listing call must
 * come before that action is run. Any other action name goes to run, which launches a Perl script
 * on the WebLogic connect host through the agent and checks the text it returns. getSystemDumps
 * makes two remote script calls, deserializes each answer through a stream that accepts only
 * listed classes, and joins the two arrays.
 */
package oracle.sysman.emfa.model.swb;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.management.openmbean.CompositeData;
import javax.management.openmbean.OpenType;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.FmwDriver;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.FmwDumpInfo;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.FmwSwbLoginUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.FmwUserAction;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.FmwUserActionDef;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.FmwUserActionManager;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMInputString;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.swb.DiagException;
import oracle.sysman.emSDK.swb.drivers.core.CoreUserAction;
import oracle.sysman.emSDK.swb.drivers.core.CoreUserActionDef;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * This class is the manager of the user actions supported by the Fusion Apps J2EE application target.
 */

public class FaJ2eeAppUserActionManager
    extends FmwUserActionManager
  
{
  /**
   * The logger for this class.
   */
  private static final Logger s_log = Logger
      .getLogger(FaJ2eeAppUserActionManager.class);


  /**
   * The resource bundle, used to obtain localized strings.
   */
  private ResourceBundle m_bundle;

  /**
   * Classes, besides the open data types, that make up the serialized form of
   * the composite data returned for the dump lists.
   */
  private static final List<String> DUMP_COLLECTION_CLASSES = Arrays.asList(
      "java.lang.Number", "java.lang.Object", "java.util.ArrayList",
      "java.util.HashMap", "java.util.TreeMap", "java.util.Arrays$ArrayList",
      "java.util.Collections$UnmodifiableCollection",
      "java.util.Collections$UnmodifiableList",
      "java.util.Collections$UnmodifiableRandomAccessList");

  /**
   * Name of the compliance-report action; run, getUserActions and getUserActionDef all compare
   * against it.
   */
  private static final String COMP_DUMP = "compliance.report";
  /**
   * Subgroup display name whose violations set m_config; violations in any other subgroup set
   * m_patchRec.
   */
  private static final String TECH_CONFIG_NAME = "Configuration";
  /**
   * Finds the aggregate instance target that has this application target as a member; its only
   * parameter is the member target name.
   */
  private static final String FUSION_INSTANCE_QUERY = 
      "select aggregate_target_name from mgmt$target_flat_members where aggregate_target_type = " +
          "'fusion_apps_instance' and member_target_name = ? and member_target_type = 'fusion_apps_j2ee_app' ";
  /**
   * Sums violations per subgroup of one fixed compliance standard group, for the instance target
   * bound to the single parameter.
   */
  private static final String TOTAL_VIOLATIONS_QUERY = 
      "SELECT sg.subgroup_dname  AS name, " +
          "  SUM(e.total_violations) AS violations FROM mgmt$cs_eval_summary e, " +
          "  mgmt$csg_hierarchy h, " +
          "  mgmt$csg_subgroup sg, " +
          "  mgmt$compliance_standard_group g WHERE h.parent_guid = sg.subgroup_guid AND g.csg_guid      = sg.csg_guid " +
          "AND h.child_guid    = e.cs_guid AND e.target_name   = ? AND e.target_type   = 'fusion_apps_instance' " +
          "AND g.csg_iname     = 'CF_FusionApps' GROUP BY sg.subgroup_dname";

  /**
   * Pairs each current violation of the instance with its context rows: config_name and value come
   * from one pair of rows, and the affected target comes from the BASE_TARGET_GUID row.
   */
  private static final String TECH_CONFIG_QUERY = 
      "select s1.parent_cs_name, s1.parent_cs_iname, s1.parent_cs_author, s1.parent_cs_version, s1.rule_name, " +
          "s2.target_name, s2.display_name, s2.target_type, s2.type_display_name, s2.param_name, s2.value, s1.message " +
          "from " + 
          "( " +
          "  select v.violation_guid, e.parent_cs_name, e.parent_cs_iname, e.parent_cs_author, " +
          "  e.parent_cs_version, e.rule_name, nvl(v.message, r.message) as message " +
          "  from mgmt$cs_rule_eval_summary e, mgmt$csr_current_violation v, mgmt$compliance_standard_rule r " +
          "  where e.rule_guid = v.rule_guid and e.target_guid = v.target_guid and v.rule_guid = r.rule_guid " +
          "  and e.target_name = ? and e.target_type= 'fusion_apps_instance' " +
          ") s1, " + 
          "( " +
          "  select s21.violation_guid, s21.param_name, s21.value, s22.target_name, " +
          "  s22.display_name, s22.target_type, s22.type_display_name " +
          "  from " + 
          "  ( " + 
          "    select c1.violation_guid, c1.column_str_value as param_name, " +
          "    c2.column_str_value as value " +
          "    from mgmt$csr_violation_context c1, mgmt$csr_violation_context c2 " +
          "    where c1.violation_guid = c2.violation_guid " +
          "    and lower(c1.column_name) = 'config_name' and lower(c2.column_name) = 'value' " +
          "  ) s21, " +
          "  ( " +
          "    select c.violation_guid, t.target_name, t.display_name, " +
          "    t.target_type, t.type_display_name " +
          "    from mgmt$csr_violation_context c, mgmt_targets t " +
          "    where c.column_name = 'BASE_TARGET_GUID' and c.column_str_value = t.target_guid " +
          "  ) s22 " +
          "  where " + 
          "    s21.violation_guid = s22.violation_guid " +
          ") s2 " +
          "where " + 
          "  s1.violation_guid = s2.violation_guid";

  /**
   * Pairs each current violation with its patch_id context row; the home location and its target
   * come from left outer joins, so those columns can be null.
   */
  private static final String PATCH_REC_QUERY = 
      "select s1.parent_cs_name, s1.parent_cs_iname, s1.parent_cs_author, s1.parent_cs_version, s1.rule_name, " + 
          "s2.patch_id, s2.target_name, s2.target_type, s2.home_location " +
          "from " +
          "( " +
          "  select v.violation_guid, e.parent_cs_name, e.parent_cs_iname, " +
          "  e.parent_cs_author, e.parent_cs_version, e.rule_name " +
          "  from mgmt$cs_rule_eval_summary e, mgmt$csr_current_violation v " +
          "  where e.rule_guid = v.rule_guid and e.target_guid = v.target_guid " +
          "  and e.target_name = ?  and e.target_type= 'fusion_apps_instance' " +
          ") s1, " + 
          "( " + 
          "  with oh_info as " +
          "  ( " +
          "    select c1.violation_guid, oh.home_location, oh.oh_target_guid " +
          "    from mgmt$csr_violation_context c1 " + 
          "      inner join mgmt$csr_violation_context c2 on c1.violation_guid = c2.violation_guid " +
          "      left outer join mgmt$oh_installed_targets oh " +
          "    on c1.column_str_value = oh.inst_target_name and c2.column_str_value = oh.inst_target_type " +
          "    where c1.column_name = 'dest_target_name' and c2.column_name = 'dest_target_type'" +
          "  ) " +
          "  select c.violation_guid, c.column_str_value as patch_id, " + 
          "  oh_info.home_location, t.target_name, t.target_type " +
          "  from oh_info " +
          "    inner join mgmt$csr_violation_context c on c.violation_guid = oh_info.violation_guid " +  
          "    left outer join mgmt_targets t on oh_info.oh_target_guid = t.target_guid " +
          "  where c.column_name = 'patch_id' " +
          ") s2 " +
          "where " +
          "  s1.violation_guid = s2.violation_guid";

  /**
   * Cached after the first lookup that returns a row; while it stays null, every availability
   * check repeats the lookup.
   */
  private String m_fusionInstance = null;

  /**
   * Default platform encoding, used to turn the target password into the bytes sent as
   * remote-operation input.
   */
  private String charset = null;

  /**
   * Set only by isCompDumpAvailable; runCompDump reads it to decide whether to include
   * configuration violations.
   */
  private boolean m_config = false;
  /**
   * Set only by isCompDumpAvailable; runCompDump reads it to decide whether to include
   * patch-recommendation violations.
   */
  private boolean m_patchRec = false;

  {
    // An instance initializer runs before the constructor body, so the bundle follows the client
    // locale in effect when the manager is created.
    m_bundle = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.swb.SwbMsg",
        NLSUtil.getClientLocale());
  }

  /**
   * Constructor for the class
   * 
   * @param    targetName       The name of the target for which this manager is
   *                            being constructed.
   * @param    targetType       The type of the associated target 
   * @param    Drv              A reference to the driver for the the associated target.
   */
  public FaJ2eeAppUserActionManager(String targetName, String targetType,
      FaJ2eeAppDriver Drv)
  {
    // The parent keeps the target name and type (read later as m_targetName and m_targetType) and
    // the driver that getDriver returns.
    super (targetName, targetType, Drv);
    // Read once here, so later encoding changes do not affect this manager.
    charset = System.getProperty("file.encoding");
  }

  /**
   * Any action other than the compliance report becomes one synchronous Perl script call on the
   * WebLogic connect host, and only the exact reply "Success" counts as success.
   */
  public String run(String actionName, long incidentId, int invocationId,
      Map<String, String> arguments, String wlsUserName, String wlsPassword,
      String hostUserName, String hostPassword) throws DiagException
  {
    //Compliance uploads in case there are config and/or patch recommendation violations
    if (actionName.equals(COMP_DUMP))
    {
      // The compliance action returns before the generic script path, so none of the argument
      // building below applies to it.
      return runCompDump(incidentId, wlsUserName, wlsPassword, hostUserName, hostPassword);
    }
    
    String retval = "Failure";
    FaJ2eeAppDriver driver = (FaJ2eeAppDriver) getDriver();
    String resultString = null;
    try
    {
      String incidentIdString = String.valueOf(incidentId);
      List<String> userActionCommandArgs = new ArrayList<String>();
      // The map becomes a flat key, value, key, value list, and entries with a null or empty value
      // are dropped; for example {a=1, b=""} gives ["a", "1"].
      for (String key : arguments.keySet())
      {
        String value = arguments.get(key);
        if (value != null && !"".equals(value))
        {
          userActionCommandArgs.add(key);
          userActionCommandArgs.add(value);
        }
      }

      Locale locale = NLSUtil.getClientLocale();
      String language = locale.getLanguage();
      String country = locale.getCountry();
      String variant = locale.getVariant();
      // Empty locale parts become the literal "null" so that every positional argument after them
      // stays in the same slot for the script.
      if (language == null || "".equals(language))
        language = "null";
      if (country == null || "".equals(country))
        country = "null";
      if (variant == null || "".equals(variant))
        variant = "null";
      List<String> commandArgsList;
      TargetInstance serverInstance = driver.getDeployedServer();

      commandArgsList = new ArrayList<String>(8);
      // Argument order is positional: script, verb, server name and type, service URL, locale
      // parts, SSL flag, user, action, incident id, ADR home, then the optional pairs.
      commandArgsList.add("%scriptsdir%/swb_weblogic_jmx.pl");
      commandArgsList.add("EXECUTE_WLS_DUMP");
      commandArgsList.add(serverInstance.getName());
      commandArgsList.add(serverInstance.getType());
      commandArgsList.add(driver.getServiceUrl());
      commandArgsList.add(language);
      commandArgsList.add(country);
      commandArgsList.add(variant);
      commandArgsList.add(driver.getSslListenPortEnabled());
      // The user name is a command argument, but the password goes only as operation input below,
      // not on the command line.
      commandArgsList.add(wlsUserName);
      commandArgsList.add(actionName);
      commandArgsList.add(incidentIdString);
      commandArgsList.add(driver.getAdrHome());
      commandArgsList.addAll(userActionCommandArgs);

      TMClient tmClient = TMClientFactory.getTMClient(driver.getEmdUrl());

      //Run the script on the WebLogic connect host, using its host credentials.

      String wlsConnectHost = driver.getWlsConnectHostName();
      TMUserDefinedOperation tmOperation = new TMUserDefinedOperation(
          "%perlbin%/perl", commandArgsList);
      // The operation targets the host named by the driver, not the server target itself.
      TargetID targetId = TargetID.generateID("host", wlsConnectHost);
      tmOperation.setTargetId(targetId);
      tmOperation.setPluginId("oracle.sysman.emas");

      TMOperationInput input = new TMInputString(wlsPassword);
      TMOperationOutput output = tmOperation.output();
      output.setSynchronous(true); //for synchronous operation

      TMAuthScheme authScheme = driver.getWlsConnectHostReference()
          .getTMAuthScheme(driver.getEmdUrl());
      // Synchronous, so the output can be read as soon as this call returns.
      tmClient.performOperation(tmOperation, authScheme, input, output);
      resultString = output.getOutput();

      if (resultString != null)
        resultString = resultString.trim();
      // A null reply also fails here, because "Success".equals(null) is false.
      if (!"Success".equals(resultString))
      {
        s_log.log(Level.SEVERE,
            "FaJ2eeAppUserAction.run() failed: ",
            new Object[]
            {resultString});

        throw new DiagException("Operation failed", null);
      }
      else
      {
        retval = "Success";
      }
    }
    catch (Exception ex)
    {
      s_log.log(Level.SEVERE, "Exception occurred in FaJ2eeAppUserAction.run(): ", ex);
      // Each failure, including the DiagException thrown just above, reaches the caller as a
      // DiagException with "Operation failed".
      throw new DiagException("Operation failed", ex);
    }
    return retval;
  }

  /**
   * Builds a CSV text from the violation queries chosen by the flags, writes it to a file on the
   * connect host, then attaches that file to the incident.
   */
  private String runCompDump(long incidentId, String wlsUserName, String wlsPassword,
      String hostUserName, String hostPassword) throws DiagException
  {
    Connection connection = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    StringBuilder builder = new StringBuilder();
    
    FaJ2eeAppDriver driver = (FaJ2eeAppDriver) getDriver();
    try
    {
      String incidentIdString = String.valueOf(incidentId);
      connection = EMExecutionContext.getExecutionContext().getConnection();
      // Both flags false (for example, when no availability check has run) leaves the builder
      // empty, and an empty report is still written.
      if(m_config)
      {
        ps = connection.prepareStatement(TECH_CONFIG_QUERY);
        ps.setString(1, m_fusionInstance);
        rs = ps.executeQuery();
        while(rs.next())
        {
          // Twelve comma-joined fields per configuration row, in this fixed order; StringBuilder
          // writes a null column as the text null.
          builder.append(rs.getString("parent_cs_name")).append(",");
          builder.append(rs.getString("rule_name")).append(",");
          builder.append(rs.getString("target_name")).append(",");
          builder.append(rs.getString("display_name")).append(",");
          builder.append(rs.getString("target_type")).append(",");
          builder.append(rs.getString("type_display_name")).append(",");
          builder.append(rs.getString("param_name")).append(",");
          builder.append(rs.getString("message")).append(",");
          builder.append(rs.getString("value")).append(",");
          builder.append(rs.getString("parent_cs_iname")).append(",");
          builder.append(rs.getString("parent_cs_author")).append(",");
          builder.append(rs.getString("parent_cs_version"));
          builder.append("\n");
        }
      }
      if(m_patchRec)
      {
        // Closes the configuration statement before ps and rs are reused, because the finally
        // block closes only the last pair.
        JDBCUtil.close(ps, rs);
        ps = connection.prepareStatement(PATCH_REC_QUERY);
        ps.setString(1, m_fusionInstance);
        rs = ps.executeQuery();
        while(rs.next())
        {
          // Nine fields per patch row; both kinds of rows go into one text, told apart only by
          // their field count.
          builder.append(rs.getString("parent_cs_name")).append(",");
          builder.append(rs.getString("rule_name")).append(",");
          builder.append(rs.getString("patch_id")).append(",");
          builder.append(rs.getString("target_name")).append(",");
          builder.append(rs.getString("target_type")).append(",");
          builder.append(rs.getString("home_location")).append(",");
          builder.append(rs.getString("parent_cs_iname")).append(",");
          builder.append(rs.getString("parent_cs_author")).append(",");
          builder.append(rs.getString("parent_cs_version"));
          builder.append("\n");
        }        
      }
      
      String s1 = builder.toString();
      // The time suffix keeps names unique per call; for example, incident 42 at millis 1000 gives
      // /tmp/compliance_report_i42_1000.csv.
      String reportName = "/tmp/compliance_report_i" + incidentId + "_" + System.currentTimeMillis() + ".csv";
      String[] commandArgs = new String[]
          { "%scriptsdir%/swb_write_file.pl", reportName };
      List<String> cmdArgsList = new ArrayList<String>();
      Collections.addAll(cmdArgsList, commandArgs);      
      
      // The report text is passed as operation input, and the script named first writes it to
      // reportName.
      String resultString = submitCommand(cmdArgsList, s1, driver);
      
      // If the write step answers anything other than true (case ignored), the attach step is
      // skipped and the method still returns Success.
      if(null != resultString && resultString.equalsIgnoreCase("true"))
      {
        Locale locale = NLSUtil.getClientLocale();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String variant = locale.getVariant();
        if (language == null || "".equals(language))
          language = "null";
        if (country == null || "".equals(country))
          country = "null";
        if (variant == null || "".equals(variant))
          variant = "null";
      
        TargetInstance serverInstance = driver.getDeployedServer();
        List<String> commandArgsList = new ArrayList<String>();
        commandArgsList.add("%scriptsdir%/swb_weblogic_jmx.pl");
        // Same leading arguments as in run, but here the ADR home comes before the incident id,
        // followed by the report path.
        commandArgsList.add("ADD_FILE_TO_INCIDENT");
        commandArgsList.add(serverInstance.getName());
        commandArgsList.add(serverInstance.getType());
        commandArgsList.add(driver.getServiceUrl());
        commandArgsList.add(language);
        commandArgsList.add(country);
        commandArgsList.add(variant);
        commandArgsList.add(driver.getSslListenPortEnabled());
        commandArgsList.add(wlsUserName);
        commandArgsList.add(driver.getAdrHome());
        commandArgsList.add(incidentIdString);
        commandArgsList.add(reportName);
        String resultString2 = submitCommand(commandArgsList, wlsPassword, driver);
        // The attach reply is trimmed and must equal true exactly, unlike the write check above,
        // which ignores case.
        if(null == resultString2 || !"true".equals(resultString2.trim()))
        {
          s_log.log(Level.SEVERE,
              "FaJ2eeAppUserAction.runCompDump() failed: ",
              new Object[]
              {resultString2});

          throw new DiagException("Operation failed", null);
        }
      }
    }
    catch(SQLException se)
    {
      // SQL failures are logged apart from others, but both reach the caller as DiagException.
      s_log.log(Level.SEVERE, "SQL Exception executing runCompDump: ", se);
      throw new DiagException("Operation failed", se);
    }
    catch (Exception e)
    {
      s_log.log(Level.SEVERE, "Error executing runCompDump: ", e);
      throw new DiagException("Operation failed", e);
    }
    finally
    {
      // Runs on every exit path and releases the connection together with the last statement and
      // result set.
      JDBCUtil.close(connection, ps, rs);
    }
    return "Success";
  }
  
  /**
   * Closing failures are only logged at WARNING and not propagated; a null stream is ignored.
   */
  private static void safeClose(InputStream stream)
  {
    if (stream != null)
    {
      try
      {
        stream.close();
      }
      catch (IOException e)
      {
        s_log.log(Level.WARNING, "Error closing stream: ", e);
      }
    }
  }
  
  /**
   * The returned stream resolves each class as usual, then rejects any class outside the allowed
   * sets with InvalidClassException, which ends readObject.
   */
  private static ObjectInputStream openDumpStream(InputStream in) throws IOException
  {
    return new ObjectInputStream(in)
    {
      @Override
      protected Class<?> resolveClass(ObjectStreamClass desc)
          throws IOException, ClassNotFoundException
      {
        Class<?> cl = super.resolveClass(desc);
        Class<?> c = cl;
        // Array types are checked by their innermost component; for example, String[][] is checked
        // as java.lang.String.
        while (c.isArray())
          c = c.getComponentType();
        String name = c.getName();
        // Accepts primitives, any javax.management.openmbean class, the class names listed by
        // OpenType, and the extra collection classes above.
        if (c.isPrimitive() || name.startsWith("javax.management.openmbean.")
            || OpenType.ALLOWED_CLASSNAMES_LIST.contains(name)
            || DUMP_COLLECTION_CLASSES.contains(name))
          return cl;
        throw new InvalidClassException(desc.getName(), "Class not expected in dump list");
      }
    };
  }

  /**
   * Returns true when the instance has violations in at least one category; the flags it sets are
   * what runCompDump reads later.
   */
  private boolean isCompDumpAvailable()
  {
    Connection connection = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {      
      connection = EMExecutionContext.getExecutionContext().getConnection();
      // The member lookup runs only until an instance name is cached.
      if(m_fusionInstance == null)
      {
        ps = connection.prepareStatement(FUSION_INSTANCE_QUERY);
        ps.clearParameters();
        ps.setString(1, m_targetName);
        rs = ps.executeQuery();
        // If several aggregates match, the last row read is kept.
        while(rs.next())
        {
          m_fusionInstance = rs.getString("aggregate_target_name");
        }
        // Closed and nulled before reuse so that the finally block does not close this pair twice.
        JDBCUtil.close(ps, rs);
        ps = null;
        rs = null;
      }
      
      // Reset first, so a category is set only when the query below reports violations in it.
      m_config = false;
      m_patchRec = false;
      if(m_fusionInstance != null)
      {
        ps = connection.prepareStatement(TOTAL_VIOLATIONS_QUERY);
        ps.clearParameters();
        ps.setString(1, m_fusionInstance);
        rs = ps.executeQuery();
                 
        while(rs.next())
        {
          // Subgroups with a zero count leave both flags unchanged; for example, rows
          // (Configuration, 3) and (Patch, 0) set m_config alone, and the method returns true.
          if(rs.getInt("violations") > 0)
          {
            if(TECH_CONFIG_NAME.equals(rs.getString("name")))
              m_config = true;
            else
              m_patchRec = true;                      
          }
        }
      }
      
      // m_config and m_patchRec are recomputed on each call, so a category is enabled only while
      // it currently has violations.
      return m_config || m_patchRec;
    }
    catch (SQLException sqlEx)
    {
      s_log.severe("Error executing the query in isCompDumpAvailable", sqlEx);
      // On a query error the compliance action is not offered; the flags keep whatever this call
      // had set before the error.
      return false;
    }
    finally
    {
      JDBCUtil.close(connection, ps, rs);
    }
  }

  /**
   * This method is used to obtain the list of system dumps
   * 
   * @return Returns a list of CompositeData objects that are descriptors of the various
   *         system dumps available.
   * 
   */
  public CompositeData[] getSystemDumps()
  {
    // dumps1 holds the server-level dumps and dumps2 the application dumps; each stays null if its
    // call gives no result or fails.
    CompositeData[] dumps = null;
    CompositeData[] dumps1 = null;
    CompositeData[] dumps2 = null;
    
    FaJ2eeAppDriver driver = (FaJ2eeAppDriver) this.getDriver();    
    
    try
    {
      // Host credentials run the remote command; the target credentials are passed to the script
      // as its user name and password.
      String hostUserName = new String(getDriver().getContext().getAdrCredRef().getCredential().getAttributeValue("HostUserName"));
      String hostPassword = new String(getDriver().getContext().getAdrCredRef().getCredential().getAttributeValue("HostPassword"));
      String targetUserName = new String(getDriver().getContext().getTargetCredRef().getCredential().getAttributeValue("UserName"));
      String targetPassword = new String(getDriver().getContext().getTargetCredRef().getCredential().getAttributeValue("password"));
      
      // The password goes to the script as input-stream bytes in the charset captured by the
      // constructor.
      InputStream inputStream = new ByteArrayInputStream(targetPassword.getBytes(charset));
      EMDClient emdClient = EMDClient.createRemoteEMDClient(driver.getEmdUrl());

      Locale locale = NLSUtil.getClientLocale();
      String language = locale.getLanguage();
      String country = locale.getCountry();
      String variant = locale.getVariant();
      if (language == null || "".equals(language))
        language = "null";
      if (country == null || "".equals(country))
        country = "null";
      if (variant == null || "".equals(variant))
        variant = "null";
      
      TargetInstance serverInstance = driver.getDeployedServer();

      String commandArgs[] = new String[] {
          "%scriptsdir%/swb_weblogic_jmx.pl",
          "GET_WLS_SYSTEM_DUMPS", 
          serverInstance.getName(), 
          serverInstance.getType(), 
          driver.getServiceUrl(), 
          language,
          country, 
          variant, 
          driver.getSslListenPortEnabled(), 
          targetUserName
      };

      // The stream's available() byte count is passed along with the stream itself.
      RemoteOperationInputStream remoteOpInputStream = emdClient.remoteOperation(
          hostUserName, hostPassword, "oracle.sysman.emas", "%perlbin%/perl", commandArgs, inputStream,
          true, 0, false, -1L, true, true, inputStream.available(), null);

      String result = FaJ2eeAppDriver.convertStreamToString(remoteOpInputStream);

      if (result != null)
      {
        // The text reply is decoded by the driver's decoder into bytes, then read as one
        // serialized CompositeData array.
        ByteArrayInputStream bios = new ByteArrayInputStream(FaJ2eeAppDriver.decoder.decodeBuffer(result));
        ObjectInputStream ois = openDumpStream(bios);
        dumps1 = (CompositeData[])ois.readObject();
        ois.close();
      }
      
      // A new stream and client are built because the first password stream has already been read
      // by the first call.
      inputStream = new ByteArrayInputStream(targetPassword.getBytes(charset));
      emdClient = EMDClient.createRemoteEMDClient(driver.getEmdUrl());
      TargetManager manager = TargetManager.getInstance();
      // The application name comes from the target's simpleAppName property and is the last
      // argument of the second script.
      TargetInstance target = manager.getTargetInstance(m_targetName, m_targetType);
      String appName = target.getProperty("simpleAppName");
      
      commandArgs = new String[] {
          "%scriptsdir%/swb_weblogic_jmx.pl",
          "GET_APP_DUMPS", 
          serverInstance.getName(), 
          serverInstance.getType(), 
          driver.getServiceUrl(), 
          language,
          country, 
          variant, 
          driver.getSslListenPortEnabled(), 
          targetUserName,
          appName
      };


      remoteOpInputStream = emdClient.remoteOperation(
          hostUserName, hostPassword, "oracle.sysman.emas", "%perlbin%/perl", commandArgs, inputStream,
          true, 0, false, -1L, true, true, inputStream.available(), null);

      result = FaJ2eeAppDriver.convertStreamToString(remoteOpInputStream);

      if (result != null)
      {
        ByteArrayInputStream bios = new ByteArrayInputStream(FaJ2eeAppDriver.decoder.decodeBuffer(result));
        ObjectInputStream ois = openDumpStream(bios);
        dumps2 = (CompositeData[])ois.readObject();
        ois.close();
      }
    }
    catch (Exception ex)
    {
      // Logged only at the FINE level.
      s_log.fine("Error in getSystemDumps(): ", ex);
    }
    
    //Concat results from two calls

    if(dumps2 == null)
    {
    	// With dumps2 null the result is dumps1, which may also be null, so null is returned when
    	// neither call gave dumps.
    	dumps = dumps1;
    }
    else if(dumps1 == null)
    {
    	dumps = dumps2;
    }
    else
    {
    	// This branch runs only when both remote calls returned dumps.
    	dumps = new CompositeData[dumps1.length + dumps2.length];
    	// Server dumps come first; for example, lengths 2 and 3 give a 5-element array with the
    	// application dumps starting at index 2.
    	System.arraycopy(dumps1, 0, dumps, 0, dumps1.length);
    	System.arraycopy(dumps2, 0, dumps, dumps1.length, dumps2.length);
    }
    
    // Any exception above is logged only at FINE, so whatever was read before it is still
    // returned.
    return dumps;
  }
  
  @Override
  public List getUserActions(long incidentId) throws DiagException {
    List<CoreUserAction> userActions = new ArrayList<CoreUserAction>();
    // Keeps the parent's actions first and appends the compliance action only when there are
    // current violations.
    userActions.addAll(super.getUserActions(incidentId));
    // This call also sets the flags and instance name that running the compliance action depends
    // on.
    if (isCompDumpAvailable())
    {
      FmwDriver driver = (FmwDriver)getDriver();
      try
      {
        /* The description and name of the action */
        String desc = getComplianceDumpDescription();
        List<Map<String, String>> optionalArguments = new ArrayList<Map<String, String>>();
        FmwDumpInfo dumpInfo = new FmwDumpInfo(FaJ2eeAppUserActionManager.COMP_DUMP, desc,
            new ArrayList(), optionalArguments);
        FmwUserActionDef userActionDef = new FmwUserActionDef(driver,
            FaJ2eeAppUserActionManager.COMP_DUMP, "WebLogic", FaJ2eeAppUserActionManager.COMP_DUMP,
            desc, 0, new ArrayList(), 0);
        FmwUserAction userAction = new FmwUserAction(driver, userActionDef, incidentId);
        ((List) userActions).add(userAction);
      }
      catch (Exception ex)
      {
        // If building the compliance action fails, only that action is left out; the parent's
        // actions are still returned.
        s_log.severe("Error in getUserActions(): ", ex);
      }
    }
    return userActions;
  }
  
  @Override
  public CoreUserActionDef getUserActionDef(String userActionName)
      throws DiagException {
    // Builds the same definition that getUserActions uses, so a lookup by name matches the listed
    // action.
    if (FaJ2eeAppUserActionManager.COMP_DUMP.equals(userActionName))
    {

      List<Map<String, String>> optionalParams = new ArrayList<Map<String, String>>();
      return new FmwUserActionDef((FmwDriver)getDriver(), FaJ2eeAppUserActionManager.COMP_DUMP, "WebLogic",
          FaJ2eeAppUserActionManager.COMP_DUMP,
          getComplianceDumpDescription(), 0, new ArrayList(),0);
    }
    // Every other action name is resolved by the parent manager.
    return super.getUserActionDef(userActionName);
  }
  
  private String getComplianceDumpDescription() {
    // The text comes from the bundle loaded for the client locale when the manager was created.
    return m_bundle.getString("SWB_COMPLIANCE_DUMP_DESC");
  }
  
  /**
   * Runs one Perl command synchronously on the WebLogic connect host, passes inpString as its
   * input, and returns the raw output without trimming.
   */
  private String submitCommand(List<String> cmdArgsList, String inpString, FaJ2eeAppDriver driver) throws DiagException
  {
    try
    {
    String targetName = driver.getContext().getTargetName();
    String targetType = driver.getContext().getTargetType();
    EMCredentialReference hostCredsref = FmwSwbLoginUtil.getWlsHostCredRef(driver.isRemoteHost(), targetType, targetName);
    // Stores the resolved host credential reference on the driver, which both the auth scheme
    // below and later calls on that driver read.
    driver.setWlsConnectHostReference(hostCredsref);
    
    TMClient tmClient = TMClientFactory.getTMClient(driver.getEmdUrl());
    
    //Run the script on the WebLogic connect host, using its host credentials.
    
    String wlsConnectHost = driver.getWlsConnectHostName();
    TMUserDefinedOperation tmOperation = new TMUserDefinedOperation("%perlbin%/perl",
        cmdArgsList); 
    TargetID targetId = TargetID.generateID("host", wlsConnectHost); 
    tmOperation.setTargetId(targetId);
    tmOperation.setPluginId("oracle.sysman.emas");
    
    // Passing data as input keeps it off the command line, whether it is report text or a
    // password.
    TMOperationInput input = new TMInputString(inpString);
    TMOperationOutput output = tmOperation.output();
    output.setSynchronous(true);
    
    // Here the auth scheme comes from the target name and type, whereas run gets it from the agent
    // URL.
    TMAuthScheme authScheme = driver.getWlsConnectHostReference().getTMAuthScheme(targetName,
        targetType);
    tmClient.performOperation(tmOperation, authScheme, input, output);
    return output.getOutput();
    }
    catch(Exception ex)
    {
      s_log.log(Level.SEVERE,
        "Error executing remote opertaion: ",
          ex);
      
      // Each failure, including one from credential lookup, becomes a DiagException, which callers
      // here wrap again.
      throw new DiagException("Remote operation failed", ex);
    }
  }
}
