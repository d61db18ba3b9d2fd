/*
 * Collects performance figures for a service from a database target: its CPU core count, its
 * average active sessions over the last five minutes split into I/O, CPU and other waits, and the
 * names of its active modules. A caller sets the database name and type, the service name, the
 * schema name and the module-based flag, then calls initPerfRegionData. That runs doWork as the
 * SYSMAN user through the security context, and doWork opens a target connection, runs the session
 * queries, then the module query, and closes the connection. Results are kept in fields read
 * through getters, and each failure is logged rather than thrown.
 */
package oracle.sysman.ssa.dbaas.model.sch.region;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation;
import oracle.sysman.ssa.dbaas.model.home.impl.SSADbOperationImpl;

/**
 * The backend model class to collect and fill in data for the Performance
 * region of the Service
 * Home page.
 */
public class PerfRgnModel extends SchServiceAbstractRegionModel implements EMWork
{

  private String schemaName;
  private String m_dbName = "";
  private String m_dbType = "";
  private String m_dbTgtGuid = "";
  private String m_connectionSrvName = "";
  private double m_connectionSrvHash;
  /**
   * Sum of NUM_CPU_CORES over every instance row in gv$osstat, so on a cluster it is the total
   * across instances; it stays 0 until a query returns a row.
   */
  private int m_numCPUCores;
  /**
   * The four session figures are averages over the five-minute window, filled from one row of the
   * active-sessions query.
   */
  private double totalActiveSessions;
  private double ioActiveSessions;
  private double cpuActiveSessions;
  private double waitActiveSessions;
  private List<String> moduleList;
  /**
   * A value equal to "TRUE", ignoring case, filters sessions by module name prefix; null or any
   * other value filters by service hash.
   */
  private String moduleBasedPerf;

  private static Logger s_log = Logger.getLogger(PerfRgnModel.class);

  private static String getNumCPUCoresSQL =  "SELECT sum (value)   FROM  gv$osstat where stat_name='NUM_CPU_CORES'"   ;


   private static String getServiceHashSQL =  "select name_hash  from dba_services where name = ? ";


   // Average active sessions over the last 5 minutes, filtered by module name
   private static String getActiveSessionsModuleBasedSQL =  "select sum(total_samples)/(5*60) total_aas,"+
      "      sum(io_samples)/(5*60) io_aas,"+
      "      sum(cpu_samples)/(5*60) cpu_aas"+
      "    from table(gv$(cursor("+
      "         select userenv('INSTANCE') inst_id, "+
      "          count(*) total_samples, "+
      "          sum(decode(sh.wait_class,'User I/O',1,0)) io_samples, "+
      "          sum(decode(sh.wait_class,null,1,0)) cpu_samples "+
      "         from v$active_session_history sh "+
      "         where sh.sample_time > (cast (sysdate as timestamp) - numtodsinterval(5,'minute')  ) "+
      "        and (sh.module like ?)  ))) " ;

   /**
    * Same as the module-based query but bound to a service hash. The sample count is divided by
    * 300 seconds, so 600 samples in the window give 2.0 average active sessions; samples with a
    * null wait class count as CPU.
    */
   private static String getActiveSessionsSQL =  "select sum(total_samples)/(5*60) total_aas,"+
      "      sum(io_samples)/(5*60) io_aas,"+
      "      sum(cpu_samples)/(5*60) cpu_aas"+
      "    from table(gv$(cursor("+
      "         select userenv('INSTANCE') inst_id, "+
      "          count(*) total_samples, "+
      "          sum(decode(sh.wait_class,'User I/O',1,0)) io_samples, "+
      "          sum(decode(sh.wait_class,null,1,0)) cpu_samples "+
      "         from v$active_session_history sh "+
      "         where sh.sample_time > (cast (sysdate as timestamp) - numtodsinterval(5,'minute')  ) "+
      "        and sh.SERVICE_HASH = ?  ))) " ;
  
   /**
    * Returns module names from all instances that start with the bound prefix, with no time window
    * and duplicates removed.
    */
   private static String  getModuleListSQL= "select distinct module "+
            "  from gv$active_session_history where " +
            "       (module like ?) " ;
  
  private static final String SYSMAN = "SYSMAN";  

  public PerfRgnModel()
  {
    super();
  }

  /* Function that initializes the backend data needed for the Performance Region */
  public String initPerfRegionData()
  {

    try
    {
      initialize();
    }
    catch (Exception e)
    {

      s_log.severe("Exception occured while initializing performance region data. " + e.getMessage(), e);

    }

    // Returns "success" even when initialization failed, so callers cannot tell failure from this
    // value.
    return "success";
  }

  private void initialize() throws  Exception
  {
    // Passes this object as the EMWork, so doWork and with it collectInfo run under the SYSMAN
    // identity.
    EMSecurityContext.getSecurityContext().doWorkAsUser(SYSMAN,this);
  }


  /* Function that collects the backend data needed to be displayed in the Performance Region.
   */
  private void collectInfo()
  {
    EMConnection dbConn = null;   
   

    try
    {
      // Get the Database Connection from the target
      dbConn = getTargetDBConnection(m_dbName, m_dbType);

      // Get the Active Sessions data
      if (dbConn != null)
      {
         // Runs first because in service mode it sets m_connectionSrvHash, which is then passed on
         // to the module lookup.
         getActiveSessionsData (dbConn);
        //  Get the Module List
        getActiveModulesList(m_connectionSrvHash, schemaName, dbConn);
     }

    }
     finally
    {
           
      JDBCUtil.close(dbConn);      
    }

  }

  /* Function that gets a Database connection to the target.
   * returns The Database connection or a null if a connection cound not be got */
  public EMConnection getTargetDBConnection(String dbtarget, String dbtype)
  {
    EMConnection conn = null;
    try
    {
      SSADbOperation operation = new SSADbOperationImpl(dbtarget,dbtype);
      // A "rac_database" type gets a database-level connection and every other type gets an
      // instance connection; if the result is not an EMConnection, the cast throws and is caught
      // below.
      Connection sqlConn = dbtype.equals("rac_database") ? operation.getDatabaseConnection(): operation.getDatabaseInstanceConnection();
      conn = (EMConnection) sqlConn;

    }
    catch (Exception e)
    {             
      s_log.severe("Exception occured while getting target DB Connection. " + e.getMessage(), e);
    }
    // Null on any failure, and collectInfo then skips both queries.
    return (conn);
  }


  /* Function that gets the Active Sessions data.
   */
  public void getActiveSessionsData(EMConnection dbConn)
  {
    PreparedStatement stmt = null;
    ResultSet result = null;
    PreparedStatement stmt1 = null;
    ResultSet result1 = null;
    PreparedStatement stmt2 = null;
    ResultSet result2 = null;
    String moduleName;
    try
    {
      if (dbConn == null)
        return;
      stmt2 = dbConn.prepareCall(getNumCPUCoresSQL);       
      result2 = stmt2.executeQuery();
      // With no row, the core count keeps its previous value.
      if (result2.next())
        m_numCPUCores = result2.getInt(1);

      if (moduleBasedPerf != null && moduleBasedPerf.equalsIgnoreCase("TRUE"))
      {
          stmt1 = dbConn.prepareCall(getActiveSessionsModuleBasedSQL);
          moduleName = "%";  
          // Builds a prefix pattern, so schema "HR" matches modules such as "HR_APP"; a null
          // schema name turns into "null%".
          moduleName = schemaName+ "%";
          stmt1.setString(1, moduleName);
      }
      else
      {
        stmt =  dbConn.prepareCall(getServiceHashSQL);
        stmt.setString(1, m_connectionSrvName);
        result = stmt.executeQuery();
        // If the service name is not found, the hash keeps its previous value (0 at first), and
        // the session query is filtered on that value.
        if (result.next())
              m_connectionSrvHash = result.getDouble(1);         
       
        stmt1 =  dbConn.prepareCall(getActiveSessionsSQL);
        stmt1.setDouble(1, m_connectionSrvHash);
       }
      // stmt1 is prepared in both branches above, so it is set by this point.
      result1 = stmt1.executeQuery();
      if (result1.next())
      {
        totalActiveSessions = result1.getDouble(1);
        ioActiveSessions = result1.getDouble(2);
        cpuActiveSessions = result1.getDouble(3);
        // Wait sessions are whatever is neither I/O nor CPU
        waitActiveSessions = totalActiveSessions-(ioActiveSessions + cpuActiveSessions);
      }
     
    }
    catch (Exception e)
    {     
      s_log.severe("Error in getActiveSessionsData " + e.toString(), e);    
    }
    finally
    {
      // Statements of the branch not taken are still null here.
      JDBCUtil.close(stmt, result);
      JDBCUtil.close(stmt1, result1);
      JDBCUtil.close(stmt2, result2);
    }
  }

   /* Function that gets the list of Modules for a service.
   */
  public  void getActiveModulesList(double serviceHash, String schemaName, EMConnection dbConn)     
  { 
      PreparedStatement stmt = null;
      ResultSet result = null;
      String moduleName;
      // The list is replaced before the query runs, so after a failure it is empty or holds only
      // the rows read before the error.
      moduleList = new ArrayList<>();
      try
      {
           if (dbConn  == null)
                      return;
          stmt =   dbConn.prepareCall(getModuleListSQL);          
          moduleName = "%";  
          moduleName = schemaName+ "%";
          stmt.setString(1, moduleName);
          result =  stmt.executeQuery();
          while (result.next())
          {
            String module = null;
            module  = result.getString(1);
            // Null and empty module names are left out of the list.
            if (module != null && !(module.equalsIgnoreCase("")))        
                moduleList.add(module);
            
             
          }
      
      }
      catch (Exception e)
      {
          s_log.severe("Error in getActiveModulesList "+ e.toString(), e);        
      }
      finally 
      {
           JDBCUtil.close(stmt, result);         
       }
  } 
  
  public void setSchemaName(String schemaName)
  {
    this.schemaName = schemaName;
  }

  public String getSchemaName()
  {
    return schemaName;
  }

  public String getDbName()
  {
    return m_dbName;
  }
  public String getDbType()
  {
    return m_dbType;
  }
  public String getConnectionSrvName()
  {
    return m_connectionSrvName;
  }
  public double getConnectionSrvHash()
  {
    return m_connectionSrvHash;
  }
  public double getTotalActiveSessions()
  {
    return totalActiveSessions;
  }
  public double getIoActiveSessions()
  {
    return ioActiveSessions;
  }
  public double getCpuActiveSessions()
  {
    return cpuActiveSessions;
  }

  public double getWaitActiveSessions()
  {
    return waitActiveSessions;
  }
  /**
   * In service mode this value is overwritten by the hash lookup in getActiveSessionsData whenever
   * the service name is found.
   */
  public void setConnectionSrvHash(double m_connectionSrvHash)
  {
    this.m_connectionSrvHash = m_connectionSrvHash;
  }

  public int getNumCPUCores()
  {
    return m_numCPUCores;
  }
   public void setModuleList(List<String> moduleList)
  {
    this.moduleList = moduleList;
  }

  public List<String> getModuleList()
  {
    return moduleList;
  }

  
  public void setDbName(String m_dbName)
  {
    this.m_dbName = m_dbName;
  }

  public void setDbType(String m_dbType)
  {
    this.m_dbType = m_dbType;
  }
   public void setDbTgtGuid(String m_dbTgtGuid)
  {
    this.m_dbTgtGuid = m_dbTgtGuid;
  }
  
  public String getDbTgtGuid()
  {
    return m_dbTgtGuid;
  }  

  public void setConnectionSrvName(String m_connectionSrvName)
  {
    this.m_connectionSrvName = m_connectionSrvName;
  }

public void setModuleBasedPerf(String moduleBasedPerf)
  {
    this.moduleBasedPerf = moduleBasedPerf;
  }

  public String getModuleBasedPerf()
  {
    return moduleBasedPerf;
  }


  
 //EMWork
  public void doWork ()
  {
    // Called back by the security context from initialize; it is the only path here that reaches
    // collectInfo.
    collectInfo();
  }
  
}
