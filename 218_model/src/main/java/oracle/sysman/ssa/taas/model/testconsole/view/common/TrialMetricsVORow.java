/*
 * Typed row API for a trial metric, implemented by TrialMetricsVORowClient. getTrialMetricVals
 * returns the child value rows, and the setters and getters cover four attributes.
 */
package oracle.sysman.ssa.taas.model.testconsole.view.common;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;

public interface TrialMetricsVORow extends Row 
{
  RowIterator getTrialMetricVals();

  void setTrialMetricId(Number value);
  void setTrialId(Number value);
  void setTargetGuid(Raw value);
  void setMetricColumnId(Number value);

  Number getTrialMetricId();
  Number getTrialId();
  Raw getTargetGuid();
  Number getMetricColumnId();
}
