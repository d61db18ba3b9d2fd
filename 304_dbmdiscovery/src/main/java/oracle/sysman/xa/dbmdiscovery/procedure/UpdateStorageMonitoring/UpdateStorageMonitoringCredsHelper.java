/*
 * Checks and applies the inputs for updating credentials used to monitor storage members of
 * machine targets. validateInputs runs every check on the machine names, the agent and REST
 * named-credential strings, and the option flags. It gathers each problem into flags and sets,
 * then passes all of them in one call to the message printer. Named credentials are looked up
 * through the credential service from a two-part "x:y" string. testNamedRestCreds tries a user and
 * password from each monitoring agent of a cell, and modifyTarget writes target properties in one
 * transaction that is rolled back unless it commits.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.UpdateStorageMonitoring;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.TestDiscoveryTargetCreds;
import oracle.sysman.xa.common.TextUtil;

public class UpdateStorageMonitoringCredsHelper
{
  private ExecutionContext               m_context = null;
  ResourceBundle                         m_msgBundle;
  PrintUpdateStorageMonitoringCredsMessages  m_print;
  Locale                                 m_locale = null;
  private Logger                         m_log;

  private UpdateStorageMonitoringCredsHelper()
  {
  }
  
  public UpdateStorageMonitoringCredsHelper(ExecutionContext context, Logger log, Locale locale)
  {
    this.m_context = context;
    this.m_log = log;
    this.m_locale = locale;
    // getBundle uses the constructor's locale and throws MissingResourceException if no bundle of
    // that name can be found, so construction fails rather than leaving m_msgBundle null.
    m_msgBundle    = ResourceBundle.getBundle(
      "oracle.sysman.db.exadata.procedure.UpdateStorageMonitoringCreds", m_locale);
    // The printer shares the context, bundle and logger; every user-facing error in this class is
    // reported through it.
    m_print = new PrintUpdateStorageMonitoringCredsMessages(m_context, m_msgBundle, m_log);
  }
  
  /**
   * The first bind parameter is the aggregate type and the second is the aggregate name, matching
   * the order in getCellMembers.
   */
  private static final String GET_ALL_CELL_MEMBERS_FOR_TGT = "select member_target_name, member_target_type " +
      "from XA_DBM_FLAT_MEMBERS " +
      "where aggregate_target_type=? " +
      "  and aggregate_target_name=? " +
      "and member_target_type='oracle_exadata' ";
  
  /**
   * Only column 1, the member name, is collected. On SQLException the error is logged and whatever
   * rows were read so far are returned, so the result is never null but may be partial or empty.
   */
  public List<String> getCellMembers(String targetName, String targetType, Connection conn)
  {
    
    List<String> cellList = new ArrayList<>();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      String sql = GET_ALL_CELL_MEMBERS_FOR_TGT;
      
      // A null connection falls back to the execution context's connection. Only the statement and
      // result set are closed in finally, never the connection.
      if (conn == null) 
        conn = EMExecutionContext.getExecutionContext().getConnection();
      
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, targetType);
      stmt.setString(2, targetName);

      rs = stmt.executeQuery();
      while (rs.next())
      {
        String cName = rs.getString(1);
        cellList.add(cName);
      }
    }
    catch (SQLException sqle)
    {
      m_log.severe(
        "Exception while getting the members of " + targetName + ": " + sqle.getMessage(), sqle);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    
    return cellList;
  }
  
  /**
   * The split runs outside the try, so a null argument throws NullPointerException to the caller.
   * Inside the try, "A:B" passes "A" and "B" to getCredentialId. "A" alone has one part, so index
   * 1 throws; that error is caught and logged, and null is returned, as it is for any lookup
   * failure.
   */
  public EMCredentialReference getCrendentials(String namedCreds) throws EMCredentialException, SQLException
  {
    String[] cellCreds = namedCreds.split(":");
    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    String credId = null;
    EMCredentialReference credRef = null;
    try
    {
      credId = cs.getCredentialId(cellCreds[0], cellCreds[1]);
      credRef = cs.getCredentialReference(credId);
    }
    catch(Exception e)
    {
      m_log.severe("Exception in getCredentials. Could not find this credential: "+ namedCreds + " : " + e.getMessage());
    }
    return credRef;

  }
  
  /**
   * Both ExaCLI attributes must be present. If either is missing, the type error is printed and an
   * empty map is returned, just as it is for a null reference.
   */
  public Map<String, String> getRestCrendentials(EMCredentialReference credRef, String restNamedCreds) throws EMCredentialException, SQLException
  {
    // A null reference is reported and an empty map is returned.
    if(credRef == null)
    {
      m_print.informInputCredsNotExistsError(restNamedCreds);
      return new HashMap<String, String>(2);
    }
    
    EMCredential cred = credRef.getCredential();
    
    Map<String, String> credAttrs = new HashMap<String, String>(2);
    
    if(null != cred.getAttributeValue("ExaCLIUserName") && null != cred.getAttributeValue("ExaCLIPassword"))
    {
      credAttrs.put("ExaCLIUserName", new String(cred.getAttributeValue("ExaCLIUserName")));
      credAttrs.put("ExaCLIPassword", new String(cred.getAttributeValue("ExaCLIPassword")));
    }
    else
    {
      m_print.informIncorrectRestCredTypeError(restNamedCreds);
    }
    
    return credAttrs;
    
  }
  
  /**
   * Blank entries, and entries already in the syntax-error set, are skipped, so a malformed name
   * is reported only once. An unresolvable name goes to invalidAgentCredsSet. A credential whose
   * target type is not "host", ignoring case, goes to the type set. A reference with a null
   * credential lands in neither set.
   */
  public void testAgentCreds(ArrayList<String> inputAgentNamedCredsList, Set<String> invalidAgentCredsSet, Set<String> agentCredsSyntaxErrSet, Set<String> invalidAgentCredsTypeSet) throws EMCredentialException, SQLException
  {
    if(inputAgentNamedCredsList != null)
    {
      for(int i=0;i<inputAgentNamedCredsList.size();++i)
      {
        if(!TextUtil.isNullOrEmpty(inputAgentNamedCredsList.get(i)) && !agentCredsSyntaxErrSet.contains(inputAgentNamedCredsList.get(i)))
        {
          EMCredentialReference credRef  = getCrendentials(inputAgentNamedCredsList.get(i));
          if(credRef == null)
          {
            invalidAgentCredsSet.add(inputAgentNamedCredsList.get(i));
          }
          else
          {
            EMCredential emCred = credRef.getCredential();
            if(emCred !=null && !emCred.getTargetType().equalsIgnoreCase("host"))
            {
              invalidAgentCredsTypeSet.add(inputAgentNamedCredsList.get(i));
            }
          }
        }
      }
    }
  }

  
  /**
   * Every check runs without stopping early, so all problems reach the printer in one message. The
   * result is true only when every flag holds and every error set or list is empty.
   */
  public boolean validateInputs(String restNamedCreds, String monitoringMechanism, String selfSignedCertificate, ArrayList<String> inputDbMachineNameList, ArrayList<String> inputAgentNamedCredsList) throws SQLException, EMCredentialException
  {
    boolean validNumAgents=true;
    boolean validRestCredsSyntax = true;
    boolean validMonMech = true;
    boolean validSignedCert = true;
  
    boolean dbMachineProvided = true;
    boolean agentNamedCredsProvided = true;

    Set<String> agentCredsSyntaxErrSet = new HashSet<String>();
    Set<String> invalidAgentCredsTypeSet = new HashSet<String>();
    List<String> failedDbMachines = new ArrayList<String>();
    Set<String> repeatedDbMachineNamesSet = new HashSet<String>();
    Set<String> propertyMissingSet = new HashSet<String>();
    

    int retCode = 0; 
    
    // Both lists must be non-null, since size() is called on them directly.
    if(inputDbMachineNameList.size() == 0)
      dbMachineProvided = false;
    if(inputAgentNamedCredsList.size() == 0)
      agentNamedCredsProvided = false;

    // One blank entry is enough to record the missing-details key. The loop breaks because further
    // blanks would add nothing new.
    for(int index = 0; index < inputDbMachineNameList.size(); index++)
    {
      if(TextUtil.isNullOrEmpty(inputDbMachineNameList.get(index)))
      {
        propertyMissingSet.add("DB_MACHINE_DETAILS_MISSING_ERR");
        break;
      }
    }
    
    for(int index = 0; index < inputAgentNamedCredsList.size(); index++)
    {
      if(TextUtil.isNullOrEmpty(inputAgentNamedCredsList.get(index)))
      {
        propertyMissingSet.add("AGENT_NAMED_CRED_DETAILS_MISSING_ERR");
        break;
      }
    }
    
    // The count mismatch is checked only when both lists are non-empty and free of blanks. For
    // example, 2 machines and 3 credentials give validNumAgents false, but a blank entry
    // suppresses this check.
    if(dbMachineProvided == true && agentNamedCredsProvided == true && propertyMissingSet.size() == 0 && ( inputDbMachineNameList.size() != inputAgentNamedCredsList.size()))
    {
      validNumAgents = false;
    }
    if(dbMachineProvided == true)
    {
      // Each occurrence of a repeated name triggers the check, and the set keeps one copy. For [A,
      // B, A], only A is recorded.
      for(int index = 0; index < inputDbMachineNameList.size(); index++)
      {
        retCode = validateUniqueDbMachineName(inputDbMachineNameList, index);
        if(retCode!=0)
          repeatedDbMachineNamesSet.add(inputDbMachineNameList.get(index));
      }
    
      // failedDbMachines is a list, so a missing name that is repeated in the input is added once
      // per occurrence.
      for(int index = 0; index < inputDbMachineNameList.size(); index++)
      {
        retCode = validateDbMachineName(inputDbMachineNameList.get(index));
        if(retCode!=0)
          failedDbMachines.add(inputDbMachineNameList.get(index));
      }
    }
    
    if(agentNamedCredsProvided == true)
    {
      for(int i=0;i<inputAgentNamedCredsList.size();++i)
      {
        if(!TextUtil.isNullOrEmpty(inputAgentNamedCredsList.get(i)))
        {
          // Exactly two parts are required. "a:b:c" gives 3 parts, and "a:" gives 1 because split
          // drops trailing empty strings, so both are syntax errors.
          String [] str = inputAgentNamedCredsList.get(i).split(":");
          if(str == null || str.length != 2)
            agentCredsSyntaxErrSet.add(inputAgentNamedCredsList.get(i));
        }
      }
    }

    Set<String> invalidAgentCredsSet = new HashSet<String>();

    // testAgentCreds is called even when the list is empty; its loop simply does nothing.
    testAgentCreds(inputAgentNamedCredsList, invalidAgentCredsSet, agentCredsSyntaxErrSet, invalidAgentCredsTypeSet);

    Set<String> testRestCredsSet = new HashSet<String>();
    // An empty REST name records REST_NAMED_CREDS_EMPTY. Either that or a bad syntax skips the
    // lookup below, so only one REST problem is reported at a time.
    if(!TextUtil.isNullOrEmpty(restNamedCreds))
    {
      String [] str = restNamedCreds.split(":");
      if(str == null || str.length != 2)
        validRestCredsSyntax = false;
    }
    else
      testRestCredsSet.add("REST_NAMED_CREDS_EMPTY");
    
    if(testRestCredsSet.isEmpty() && validRestCredsSyntax)
      testRestNamedCreds(restNamedCreds, testRestCredsSet);
    
    // The mechanism is accepted only when empty or exactly "2". The certificate flag is accepted
    // only when empty, "0" or "1".
    if(!TextUtil.isNullOrEmpty(monitoringMechanism) && !"2".equals(monitoringMechanism))
      validMonMech = false;
    
    if(!TextUtil.isNullOrEmpty(selfSignedCertificate) && !"0".equals(selfSignedCertificate) && !"1".equals(selfSignedCertificate))
      validSignedCert = false;

    m_print.informValidateInputsError(dbMachineProvided, agentNamedCredsProvided, validNumAgents, validRestCredsSyntax, restNamedCreds, testRestCredsSet, validMonMech,validSignedCert, agentCredsSyntaxErrSet, invalidAgentCredsSet, invalidAgentCredsTypeSet, failedDbMachines, repeatedDbMachineNamesSet, propertyMissingSet);
    
    return (dbMachineProvided && agentNamedCredsProvided && validNumAgents && validRestCredsSyntax && validMonMech && validSignedCert && agentCredsSyntaxErrSet.size()==0 && invalidAgentCredsSet.size()==0 && invalidAgentCredsTypeSet.size()==0 && failedDbMachines.size()==0 && testRestCredsSet.size()==0 && repeatedDbMachineNamesSet.size()==0 && propertyMissingSet.size()==0);
  }
  
  
  /**
   * Returns 20020 when a non-empty name has no target of type "oracle_dbmachine". An empty name
   * returns 0 here because the missing-details check in validateInputs already covers it.
   */
  public int validateDbMachineName(String dbMachineName) throws SQLException
  {
    if(!TextUtil.isNullOrEmpty(dbMachineName) && !DbMachineUtil.isTargetExists(dbMachineName, "oracle_dbmachine"))
    {
      //Targeted database machine is not discovered or promoted in Enterprise Manager
      return 20020;
    }
    return 0;
  }
  
  /**
   * Collections.frequency compares with equals, so "A" and "a" count as different names. Empty
   * names always return 0.
   */
  public int validateUniqueDbMachineName(List<String> inputDbMachineNameList, int index) throws SQLException
  {
    if(!TextUtil.isNullOrEmpty(inputDbMachineNameList.get(index)) && Collections.frequency(inputDbMachineNameList, inputDbMachineNameList.get(index))>1)
    {
      //Database machine name appears more than once in the input.
      return -1;
    }
    return 0;
  }
  
  /**
   * The user and password are tested directly, while the named credential only supplies each
   * agent's auth scheme. Agents are tried in set order, and the first SUCCESS stops the loop and
   * returns true. An empty agent set returns false with nothing recorded.
   */
  public boolean testNamedRestCreds(Connection conn, String dbMachineName, String targetName, String user, String pwd, Map<String, String> cellProps, Map<String, Map<String, String>> failedUpdateCells, String agentNamedCreds) throws EMCredentialException, SQLException
  {
    boolean testCreds = false;
    EMCredentialReference credRef = getCrendentials(agentNamedCreds);
    TestDiscoveryTargetCreds.TestCredsOperationStatus status = null;

    Set<String> monitoringAgents = DbMachineUtil.getTargetMonitoringAgents(conn, targetName, "oracle_exadata");
    Iterator<String> agentMembers = monitoringAgents.iterator();
    while (agentMembers.hasNext())
    {
      // agent name
      String agent = agentMembers.next();
      
      TMAuthScheme agentauthScheme = credRef.getTMAuthScheme(agent);

      List<String> failureReason = new ArrayList<String>();
      status = DbMachineUtil.testCellCredsByRestAPI(targetName, user, pwd, agent, agentauthScheme, failureReason, cellProps);
      // For each failing agent, the first failure reason, with newlines replaced by spaces, is
      // stored under dbMachineName then targetName. A later agent's failure overwrites an earlier
      // one for the same cell. An empty string is stored when no reason was given.
      if(status != TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS)
      {
        m_log.severe("Rest named credential validation failed from agent " + agent + ". Check the logs for detail information.");
        if(failedUpdateCells.containsKey(dbMachineName))
          failedUpdateCells.get(dbMachineName).put(targetName, failureReason.size() > 0 ? failureReason.get(0).replaceAll("\n"," ") : "");
        else
        {
          // The inner map for a machine is created on its first failed cell. Later cells are added
          // to that same map.
          Map<String,String> map = new HashMap<String,String>();
          map.put(targetName, failureReason.size() > 0 ? failureReason.get(0).replaceAll("\n"," ") : "");
          failedUpdateCells.put(dbMachineName, map);
        }
      }
      else
      {
        testCreds = true;
        break;
      }
    }
    return testCreds;
  }
  
  /**
   * Mirrors the attribute check in getRestCrendentials but records keys instead of printing. The
   * key is NOT_EXIST for an unresolvable name and NOT_EXACLI when either attribute is absent.
   */
  public void testRestNamedCreds(String inputRestNamedCreds, Set<String> testRestCredsSet) throws EMCredentialException, SQLException
  {
    EMCredentialReference credRef = getCrendentials(inputRestNamedCreds);
    if(credRef == null)
      testRestCredsSet.add("REST_NAMED_CREDS_NOT_EXIST");
    else
    {
      EMCredential cred = credRef.getCredential();
      if(null == cred.getAttributeValue("ExaCLIUserName") || null == cred.getAttributeValue("ExaCLIPassword"))
      {
        testRestCredsSet.add("REST_NAMED_CREDS_NOT_EXACLI");
      }
    }
  }
  
  /**
   * Autocommit is turned off so that saveProperties and commit form one transaction. Any exception
   * is caught, logged, has its message appended to failureReason, and turns the result into null.
   * Callers detect failure through the null return rather than a thrown exception.
   */
  public ManageableEntity modifyTarget(Connection conn, TargetInstance ti,
      List<NVPair> properties, List<String> failureReason)
      throws SQLException, OperationException, InsufficientPrivilegesException,
      EntityException, CommException
  {
    ManageableEntity me = null;
    boolean isCommitted = false;
    OracleCallableStatement stmt = null;
    String targetType = ti.getType();
    String targetName = ti.getName();
    me = new ManageableEntity(targetType, targetName);
    try
    {
        conn.setAutoCommit(false);
        me.setProperties(getTargetProperties(properties));

        EntityManager mgr = EntityManager.instance();
        ManageableEntity[] entities = new ManageableEntity[1];
        entities[0] = me;
        mgr.saveProperties(conn, entities);
        conn.commit();
        m_log.info("ManageableEntity committed with name = " + targetName
            + "and targetType = " + targetType);
        // isCommitted is set only after commit returns. A failure in commit itself therefore still
        // leads to the rollback in finally.
        isCommitted = true;
    } 
    catch (SQLException e)
    {
      me = null;
      m_log.severe("modifyTarget failed",e);
      failureReason.add(e.getMessage());
    } 
    catch (InsufficientPrivilegesException ie)
    {
      me = null;
      m_log.severe("modifyTarget failed",ie);
      failureReason.add(ie.getMessage());
    } 
    catch (EntityException e)
    {
      me = null;
      m_log.severe("modifyTarget failed",e);
      failureReason.add(e.getMessage());
    }
    catch (Exception e)
    {
      me = null;
      m_log.severe("modifyTarget failed",e);
      failureReason.add(e.getMessage());
    }
    finally
    {
      // Rolls back whenever the commit was not reached, including a failure after saveProperties
      // succeeded.
      if (!isCommitted)
        JDBCUtil.forceTransactionRollback(conn);
      JDBCUtil.close(stmt);
    }

    return me;
  }
  
  /**
   * Properties are keyed by name, so a repeated name keeps its last value; [(a,1), (a,2)] yields
   * one property a=2. The array order follows HashMap iteration, not input order.
   */
  private static TargetProperty[] getTargetProperties(List<NVPair> propertyList)
  {
    Map<String,TargetProperty> map = new HashMap<String, TargetProperty>();
    putInMap(propertyList, map);
    return map.values().toArray(new TargetProperty[map.size()]);
  }
  
  private static void putInMap(List<NVPair> list, Map<String, TargetProperty> map)
  {
    // A null or empty list leaves the map empty, and an entity with no properties is then saved.
    if (list != null && list.size() > 0)
    {
      for (int i=0; i<list.size(); i++)
      {
        NVPair pair = list.get(i);
        // Every property is created with the "INSTANCE" scope string, whatever its name.
        map.put(pair.getName(), new TargetProperty(pair.getName(), pair.getValue(), "INSTANCE"));
      }
    }
  }

}
