package oracle.sysman.ssa.xaas.model.common;

import java.sql.Connection;

/**
 * Checks one selected procedure; throwing marks it invalid and the exception message is shown to
 * the user.
 */
public interface CdpValidator
{
  /**
   * This method provides validation capability for procedure selection.
   * <p>This method should validate and throw exception for invalid procedures,
   * its save type or targets.
   * @param procBean
   * @param conn
   * @throws Exception
   */
  void validateCDP(DpBean procBean, Connection conn) throws Exception;
}
