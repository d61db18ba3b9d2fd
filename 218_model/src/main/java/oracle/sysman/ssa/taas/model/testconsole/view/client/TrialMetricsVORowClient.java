/*
 * Client-side row for a trial metric, tying together a trial id, a target GUID and a metric column
 * id. Its scalar attributes are read and written by name through RowImpl. The collected values
 * under this metric are not stored here; they come back as a RowIterator from a remote call to the
 * exported getTrialMetricVals method.
 */
package oracle.sysman.ssa.taas.model.testconsole.view.client;

import oracle.jbo.RowIterator;
import oracle.jbo.client.remote.RowImpl;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TrialMetricsVORow;

public class TrialMetricsVORowClient extends RowImpl implements TrialMetricsVORow 
{ 

  public TrialMetricsVORowClient()
  {
   super();
  }

  public RowIterator getTrialMetricVals() 
  {
        // Each call makes a fresh invocation through the proxy, and this row caches nothing. The
        // method name must match the server-side export exactly.
        Object _ret = getApplicationModuleProxy().riInvokeExportedMethod(this,"getTrialMetricVals",null,null);
       return (RowIterator)_ret;
  }
  
  public void setTrialMetricId(Number value) 
  {
     setAttribute("TrialMetricId", value);
  }
  
  public void setTrialId(Number value) 
  {
     setAttribute("TrialId", value);
  }
  
  public void setTargetGuid(Raw value) 
  {
     setAttribute("TargetGuid", value);
  }
  
  public void setMetricColumnId(Number value) 
  {
     setAttribute("MetricColumnId", value);
  }
  
  public Number getTrialMetricId() 
  {
      return (Number)getAttribute("TrialMetricId");
  }
  
  public Number getTrialId() 
  {
      return (Number)getAttribute("TrialId");
  }
  
  public Raw getTargetGuid() 
  {
      return (Raw)getAttribute("TargetGuid");
  }
  
  public Number getMetricColumnId() 
  {
      return (Number)getAttribute("MetricColumnId");
  }
}
