/*
 * Typed row API for a test, which TestVORowClient implements. It offers one RowIterator accessor
 * for the test's properties, then a setter and a getter for each attribute.
 */
package oracle.sysman.ssa.taas.model.testconsole.view.common;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.DBSequence;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;

public interface TestVORow extends Row 
{
  RowIterator getTestProps();

  void setTestId(DBSequence value);
  void setTestGuid(Raw value);
  void setTestDrvTypeId(Number value);
  void setStatus(Number value);
  void setOwner(String value);
  void setName(String value);
  void setDescription(String value);
  void setCreationDate(EMDate value);
  void setAssetId(Number value);

  /**
   * TestId is typed DBSequence here, unlike the Number TestId in TrialVORow.
   */
  DBSequence getTestId();
  Raw getTestGuid();
  Number getTestDrvTypeId();
  Number getStatus();
  String getOwner();
  String getName();
  String getDescription();
  EMDate getCreationDate();
  Number getAssetId();
}
