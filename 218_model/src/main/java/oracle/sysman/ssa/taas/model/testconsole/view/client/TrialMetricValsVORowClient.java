/*
 * Client-side row for one collected metric value. Its setters and getters store and read
 * TrialMetricId, MetricValue and CollectionTimeUtc by name through RowImpl, casting on the way
 * out.
 */
package oracle.sysman.ssa.taas.model.testconsole.view.client;

import oracle.jbo.client.remote.RowImpl;
import oracle.jbo.domain.Number;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;

/**
 * It declares no common row interface, so callers must cast to this class to use its typed
 * accessors.
 */
public class TrialMetricValsVORowClient extends RowImpl
{ 

  public TrialMetricValsVORowClient()
  {
   super();
  }
  public void setTrialMetricId(Number value) 
  {
     setAttribute("TrialMetricId", value);
  }
  
  public void setMetricValue(Number value) 
  {
     setAttribute("MetricValue", value);
  }
  
  public void setCollectionTimeUtc(EMDate value) 
  {
     setAttribute("CollectionTimeUtc", value);
  }
  
  public Number getTrialMetricId() 
  {
      return (Number)getAttribute("TrialMetricId");
  }
  
  public Number getMetricValue() 
  {
      return (Number)getAttribute("MetricValue");
  }
  
  public EMDate getCollectionTimeUtc() 
  {
      return (EMDate)getAttribute("CollectionTimeUtc");
  }
  
}
