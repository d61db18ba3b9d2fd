/*
 * Finds the name of the farm target linked to this model's target, taking the target name and type
 * from the base class, and exposes it together with the fixed farm type. At initialization it runs
 * one of two lookups, chosen by whether the console runs without a repository. The repoless lookup
 * walks associations through TargetManager. The repository lookup runs a SQL join over the target
 * and association tables. Both lookups write only the shared field m_farmTargetName, and a failure
 * is logged at fine level and leaves that field as it was, which is null when nothing has set it.
 */
package oracle.sysman.emfa.model.pf;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

import javax.annotation.PostConstruct;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class AppsInfraTabsModel extends EMASObject
{
  private String m_farmTargetName = null;
  private final static String m_farmTargetType = "oracle_ias_farm";
  private static Logger s_log;
  
  /**
   * Goes from the given target, through its 'farm' association, to an intermediate entity. It then
   * follows 'app_composite_contains' back to the containing target of type oracle_ias_farm. Bind 1
   * is the target name and bind 2 is the target type.
   */
  private static final String GET_FARM_QUERY =
    "SELECT farm.target_name " +
    "FROM  mgmt_targets pf, gc_agent_assoc_instances ag, gc_assoc_instances a2, mgmt_targets farm  " +
    "WHERE pf.target_name = ? " +
    " AND pf.target_type= ? " +
    " AND ag.source_me_guid = pf.target_guid " +
    " AND ag.assoc_type = 'farm'" +
    " AND a2.dest_me_guid = ag.dest_me_guid " +
    " AND a2.assoc_type= 'app_composite_contains' " +
    " AND farm.target_guid = a2.source_me_guid " +
    " AND farm.target_type = 'oracle_ias_farm'";

  static {
    s_log = Logger.getLogger(AppsInfraTabsModel.class);
  }
  
  /**
   * Runs after construction, so getTargetName and getTargetType must already be filled in by the
   * base class when this is called.
   */
  @PostConstruct
  @Override
  public void initializeData()
  {
    boolean isRepolessMode = EMServletUtil.isEMRepositoryless();
    
    if (isRepolessMode)
    {
      getFarmNameRepoless(getTargetName(),getTargetType());
    }
    else
    {
      getFarmNameRepo(getTargetName(),getTargetType());
    }

  }

  public void getFarmNameRepoless(String tgtName, String tgtType)
  {
    try {
      TargetManager tgtMgr = TargetManager.getInstance();
      Collection<TargetInstance> assocTargets = tgtMgr.getAssociatedTargets(tgtName, tgtType, "farm");
      TargetInstance domainInstance = null;
      // Only the first target of the "farm" association is used, and any others are ignored; an
      // empty collection leaves the farm name unchanged.
      if(!assocTargets.isEmpty())
        domainInstance = assocTargets.iterator().next();
      
      // From domain, get the farm name.
      if(domainInstance != null)
      {
        Collection<TargetInstance> tgts = tgtMgr.getAssociatedTargets(domainInstance.getName(), domainInstance.getType(), "secureTarget");
        for(TargetInstance inst: tgts)
        {
          // The first associated target whose type equals the farm type wins, and the loop stops
          // there.
          if(m_farmTargetType.equals(inst.getType()))
          {
            m_farmTargetName = inst.getName();
            break;
          }
        }
      }

    }
    catch(TargetException ex)
    {
      // A lookup failure does not propagate, so callers cannot tell a failed lookup from a target
      // that has no farm.
      if (s_log.isFineEnabled())
      {
        s_log.fine("Error getting farm name", ex);
      }
    }
  }

  public void getFarmNameRepo(String tgtName, String tgtType)
  {
    OraclePreparedStatement stmt = null;
    OracleResultSet results = null;
    
    try
    {
      stmt = (OraclePreparedStatement) getConnection().prepareCall(GET_FARM_QUERY);
      stmt.clearParameters();
      stmt.setString(1, tgtName);
      stmt.setString(2, tgtType);
      results =  (OracleResultSet) stmt.executeQuery();
      
      // Each row overwrites the field, so with several matches the last row wins; with no rows the
      // previous value stays.
      while(results.next())
      {
        m_farmTargetName = results.getString(1);
      }    
    }
    catch(SQLException ex)
    {
      if (s_log.isFineEnabled())
      {
        s_log.fine("Error getting farm name for product family", ex);
      }      
    }
    finally
    {
      // Runs on success and on SQLException alike, releasing the statement and result set.
      JDBCUtil.close(stmt, results);
    }
  }
  
  public void setFarmTargetName(String farmTargetName)
  {
    m_farmTargetName = farmTargetName;
  }

  public String getFarmTargetName()
  {
    return m_farmTargetName;
  }

  public String getFarmTargetType()
  {
    return m_farmTargetType;
  }
  
}
