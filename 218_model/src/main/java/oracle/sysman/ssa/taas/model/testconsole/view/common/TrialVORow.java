/*
 * Typed row API for a trial, implemented by TrialVORowClient. It has two child iterators, one for
 * properties and one for metrics, a setter and a getter for each core attribute, and IsDeleted and
 * TestTypeName declared after them.
 */
package oracle.sysman.ssa.taas.model.testconsole.view.common;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.DBSequence;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;

public interface TrialVORow extends Row {
    
  RowIterator getTrialProps();
  RowIterator getTrialMetrics();

  void setTrialId(DBSequence value);
  void setTrialGuid(Raw value);
  void setTestId(Number value);
  void setStatus(Number value);
  void setOwner(String value);
  void setName(String value);
  void setDescription(String value);
  void setCreationDate(EMDate value);

  DBSequence getTrialId();
  Raw getTrialGuid();
  Number getTestId();
  Number getStatus();
  String getOwner();
  String getName();
  String getDescription();
  EMDate getCreationDate();
  void setIsDeleted(Number value);
  Number getIsDeleted();
  /**
   * Only a getter is declared, so this typed API gives read access alone.
   */
  String getTestTypeName();

}
