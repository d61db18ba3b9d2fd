/*
 * Backs the load-test trial's test environment panel by extending the shared test-environment view
 * model and tying it to the OLT trial home view model, which supplies the trial id. It adds two
 * values for the page: an agent count read from the trial properties table, and an appliance
 * selection built lazily from the test driver instance. Both fall back to defaults (0 or null)
 * when there is no test driver instance.
 */
package oracle.sysman.ssa.taas.ui.trialhome.olt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.ui.environment.appliance.SelectedAppliance;
import oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTestEnvironmentViewModel;
import oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTrialHomeViewModel;

/**
 * Test Environment ViewModel bean
 * 
 */
public class TestEnvironmentViewModel extends AbstractTestEnvironmentViewModel
{
  private static Logger s_logger = Logger.getLogger(TestEnvironmentViewModel.class);
    
  public TestEnvironmentViewModel()
  {
  }

  @Override
  protected AbstractTrialHomeViewModel getTrialHomeViewModel()
  {
    return OltTrialHomeTFViewModel.getInstance();
  }

  @Override
  public String getTdAccessUrlText()
  {
    // String concatenation means a null URL renders as the text null followed by the fixed user
    // label.
    return getTdAccessUrl() + " [user: default]";
  }
   
  public int getAgentCount()
  {
    // Stays 0 when there is no test driver, when the trial has no ESTIMATED_AGENT_COUNT row, or
    // when the query throws.
    int iCount = 0;
    
    if(getTestDriverInstance() != null)
    {
      PreparedStatement stmt = null;
      ResultSet rs = null;
      try
      {
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
  
        stmt = conn.prepareStatement("select PROP_VALUE_NUMBER from em_taas_trial_props where TRIAL_ID =? and PROP_NAME = 'ESTIMATED_AGENT_COUNT'");
        stmt.setInt(1, getTrialHomeViewModel().getTrialId());
        stmt.execute();
        rs = stmt.executeQuery();
        if(rs.next())
        {
          iCount = rs.getInt(1);
        }
      }
      catch(Exception e)
      { 
        s_logger.severe("Failure to get agent count of trial [id=: " + getTrialHomeViewModel().getTrialId(), e);
      }
      finally
      {
        // Runs on every path, including after a logged failure, so the statement and result set
        // are always released.
        JDBCUtil.close(stmt, rs);
      }  
    }
    
    return iCount;
  }
  
  private SelectedAppliance selectedAppliance;
  public SelectedAppliance getSelectedAppliance()
  {
    // Like getAgentCount, this handles a missing test driver instance, and also checks its
    // inner instance.
    if(getTestDriverInstance() == null || getTestDriverInstance().getInstance() == null)
    {
      return null;
    }

    // Built on the first call and reused afterwards, so the id is taken from the test driver only
    // once per bean.
    if (selectedAppliance == null)
    {
      selectedAppliance = new SelectedAppliance();
      selectedAppliance.setSelectedItemId(getTestDriverInstance().getInstance().getId());
      selectedAppliance.setSelectedItemType(SelectedAppliance.ItemType.Agent);
      selectedAppliance.setNeedRefresh(true);
    }
    return selectedAppliance;
  }
  

}
