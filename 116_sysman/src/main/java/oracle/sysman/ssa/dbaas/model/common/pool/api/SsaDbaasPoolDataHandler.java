package oracle.sysman.ssa.dbaas.model.common.pool.api;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * Header class. Not to be implemented directly. Use the implementation class.
 */
public interface SsaDbaasPoolDataHandler
{

   /** Node level constraint types, keyed by name
    * @return Map<String, BigDecimal>
    */
   public Map<String, BigDecimal> getConstraintIds(Connection sSchemaConn) throws SQLException;

   /** Node level constraint types, keyed by id
    * @return Map<BigDecimal, String>
    */
   public Map<BigDecimal, String> getConstraintNames(Connection sSchemaConn) throws SQLException;

}
