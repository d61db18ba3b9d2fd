package oracle.sysman.ssa.cloudapi.dbaas.utils;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.ssa.cloudapi.Metric;

/**
 * A repository query run as work of another user (EMSecurityContext.doWorkAsUser); the rows are read
 * with getResults once the work has run, and the list is empty until then.
 */
public class ApiQueryWork implements EMWork
{
  private String query;
  private Object[] params;
  private List<Object[]> results = new ArrayList<Object[]>();

  public ApiQueryWork(String query, Object[] params)
  {
    this.query = query;
    this.params = params;
  }

  @Override
  public void doWork() throws Exception
  {
    results = Metric.ExecuteQuery(query, params);
  }

  public List<Object[]> getResults()
  {
    return results;
  }
}
