package oracle.sysman.emmos.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.recommendations.PatchRollupCount;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.MOSHttpFacadeFactory;
import oracle.sysman.emSDK.core.mos.MOSPatchHelper;
import oracle.sysman.emmos.mos.patch.da.EmMosPatchRecommendationDaoBean;

/**
 * Patch recommendation roll-up counts and the session's online mode for the support-site pages.
 */
public class MOSHelper
{
  private static final MOSHelper s_instance = new MOSHelper();

  public static MOSHelper getInstance()
  {
    return s_instance;
  }

  /**
   * Counts of patch recommendations per group. The filter map takes the keys the recommendation
   * DAO reads ("flag", "guid", "type"); the DAO queries on its own repository connection.
   */
  public ArrayList<MOSPatchHelper.RecommendationSummaryObj> getPatchRollupCounts(Connection conn, HashMap paramsMap)
    throws SQLException
  {
    ArrayList<MOSPatchHelper.RecommendationSummaryObj> result = new ArrayList<MOSPatchHelper.RecommendationSummaryObj>();
    try
    {
      for (PatchRollupCount count : new EmMosPatchRecommendationDaoBean().getPatchRollupCounts(paramsMap))
        result.add(new MOSPatchHelper.RecommendationSummaryObj(count.getIname(), count.getDname(), count.getValue()));
    }
    catch (PatchBusinessException e)
    {
      throw new SQLException(e.getMessage(), e);
    }
    return result;
  }

  public void setOnlineMode(HttpServletRequest request, boolean mode)
  {
    MOSHttpFacadeFactory.createMOSHttpFacade().setOnlineMode(request, mode);
  }
}
