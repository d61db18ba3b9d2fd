/*
 * Typed row API for one metric value with its UTC collection time. TrialMetricValsVORowClient has
 * matching accessors but does not declare this interface.
 */
package oracle.sysman.ssa.taas.model.testconsole.view.common;

import oracle.jbo.Row;
import oracle.jbo.domain.Number;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;

public interface TrialMetricValsVORow extends Row 
{
  void setTrialMetricId(Number value);
  void setMetricValue(Number value);
  void setCollectionTimeUtc(EMDate value);

  Number getTrialMetricId();
  Number getMetricValue();
  EMDate getCollectionTimeUtc();
}
