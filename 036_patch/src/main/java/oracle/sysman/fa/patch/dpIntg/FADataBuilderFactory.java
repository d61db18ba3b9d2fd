/*
 * Supplies the runtime data builder used for FA patch runs. Each call creates a new
 * FARuntimeDataBuilder bound to the given connection and ignores the procedure data.
 */
package oracle.sysman.fa.patch.dpIntg;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.core.patch.dpIntg.DataBuilderFactory;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.ProcedureData;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.RuntimeDataBuilder;
import oracle.sysman.emInternalSDK.core.patch.exception.SubmitFailedException;

/**
 * Data builder factory implementation for FA; provides the runtime data builder
 *
 */
public class FADataBuilderFactory implements DataBuilderFactory
{
  public RuntimeDataBuilder getRuntimeDataBuilder(Connection conn, ProcedureData procData)
      throws SubmitFailedException
  {
    RuntimeDataBuilder dataBuilder = null;

    try
    {
      dataBuilder = new FARuntimeDataBuilder(conn);

      return dataBuilder;
    }
    catch (Exception e)
    {
      // Any exception from construction, checked or not, is wrapped, so the only failure callers
      // see is SubmitFailedException.
      throw new SubmitFailedException(e);
    }
  }
}
