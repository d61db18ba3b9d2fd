/*
 * Sets up the standby pool selection region. It uses the cloud zone target type and the base
 * class's database pool query. When resumed from a procedure, it replaces the selected pool list
 * with the pools tied to the primary pool by a data_protected_by association in the repository.
 * getStandbyPoolAsTargetProperties flattens the current selection into one pipe-separated
 * standby_pools property. The remaining selector hooks return empty lists, so this region adds no
 * columns, filters or extra properties.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.pool.state;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.filter.AbstractTargetFilterGroup;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.dbaas.model.common.beans.PoolBean;
import oracle.sysman.ssa.dbaas.model.common.pool.rb.PoolCreationMsg;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolStandbyRegionState;

/**
 * 
 * <p>
 * This class contains the state that represents the GUI and underlying data model for standby pool selection.
 * </p>
 * 
 */
public class DbPoolStandbyState extends AbstractPoolStandbyRegionState
{
  /** Resource bundle */
  private ResourceBundle      rb                       = null;

  /** Logger */
  private static final Logger logger                   = Logger.getLogger(DbPoolStandbyState.class);

  public DbPoolStandbyState(String p_stateId, Locale p_locale)
  {
    super(p_stateId, p_locale);
    this.rb = ResourceBundle.getBundle(PoolCreationMsg.class.getName(), p_locale);
  }

  @Override
  public void loadData()
  {
    super.loadData();
    this.setTargetType("oracle_cloud_zone");
  }

  @Override
  public void loadDataFromProcedure(StateRuntimeBean p_runtimeBean)
  {
    super.loadDataFromProcedure(p_runtimeBean);
    // POOL_NAME holds the primary pool's name, which becomes the source side of the association
    // lookup.
    String primaryPoolName = (String) p_runtimeBean.getCustomAttribute("POOL_NAME");

    // The selection is reset to a new empty list first. That list, with the standby names looked
    // up for the primary, is then passed to addPoolBeanToPoolBeanList.
    this.setPoolTargets(new ArrayList<PoolBean>());
    addPoolBeanToPoolBeanList(this.getStandbyPoolList(primaryPoolName), super.getPoolTargets());

  }
  
  /**
   * This returns a HashMap with only one entry as indicated by the key. 
   * The value will be a string consisting all standby pool names separated by | symbol.
   */
  @Override
  public Map<String, String> getStandbyPoolAsTargetProperties() 
  {
    Map<String,String> props = new HashMap<String, String>(1);
    String standbyPoolString = "";
    
    // A null or empty selection still yields the standby_pools key, with an empty string as its
    // value.
    if (null == this.getPoolTargets() || this.getPoolTargets().isEmpty())
    {
      props.put("standby_pools", standbyPoolString);
      return props;
    }
  
    for (PoolBean standbyPool : this.getPoolTargets())
    {
      // Each name is followed by a pipe, so pools A and B build "A|B|"; the next step trims the
      // last character to give "A|B".
      standbyPoolString += standbyPool.getPoolName()+"|";
    }  
    standbyPoolString = standbyPoolString.substring(0, standbyPoolString.length() - 1);
     props.put("standby_pools", standbyPoolString);
    return props;
  }
  
  
  /**
   * 
   * This method returns the list of associated standby pools.
   * 
   * @param primaryPoolName
   * @return
   */
  private List<String> getStandbyPoolList(String primaryPoolName)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    List<String> standbyPoolList = new ArrayList<String>();
    // Joins the association rows to the target table twice. t1 is matched by name as the source
    // (primary) and t2 is the destination, whose names are returned.
    String query = "  SELECT t2.target_name" + "  FROM gc_assoc_all_instances assoc," + "    mgmt$target t1," + "    mgmt$target t2"
        + "  WHERE t1.target_guid = assoc.source_me_guid" + "  AND t2.target_guid   = assoc.dest_me_guid" + "  AND t1.target_name   = ?"
        + "  AND assoc.assoc_type = ?";

    try
    {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = conn.prepareStatement(query);
      stmt.setString(1, primaryPoolName);
      // Only associations of type data_protected_by count, bound as the second parameter.
      stmt.setString(2, "data_protected_by");
     
      rs = stmt.executeQuery();
      if (rs != null)
      {
        while (rs.next())
        {
          standbyPoolList.add(rs.getString(1));
        }
      }

    }
    catch (SQLException e)
    {
      // SQL errors are logged and not rethrown; the method then returns whatever names were read
      // before the failure, possibly none.
      logger.severe("Exception occured while fetching the target guid. " + e);
    }

    finally
    {
      // The statement and result set are closed whether the query succeeded or failed.
      JDBCUtil.close(stmt, rs);
    }

    return standbyPoolList;
  }

  @Override
  public String getRegionHeader()
  {
    return this.rb.getString("DB_STANDBY_REGION_HDR");
  }

  @Override
  public String getRegionDescription()
  {
    return this.rb.getString("DB_STANDBY_REGION_DESC");
  }

  @Override
  protected List<String> getCustomPropertiesToFetchForTargetSelector()
  {
    return Collections.emptyList();
  }

  @Override
  protected List<AbstractTargetFilter> getCustomHiddenFilters()
  {
    return Collections.emptyList();
  }

  @Override
  protected String getFilterQuery()
  {
    return super.getQueryForDBPoolTargets();
  }

  @SuppressWarnings("rawtypes")
  @Override
  protected List<AbstractTargetFilterGroup> getUIFilters()
  {
    return Collections.emptyList();
  }

  @Override
  protected List<AbstractTargetSelectorColumn> getCustomTgtCols()
  {
    return Collections.emptyList();
  }

}
