package oracle.sysman.ssa.dbaas.model.pdb.pool.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Test;

public class PdbPoolDataHandlerTest {

  /** Connection whose constraint cursor yields the given number of rows, then fails if failAfter is set. */
  private static Connection connection(final int rows, final boolean failAfter) {
    final int[] pos = {0};
    final ResultSet rs = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(),
        new Class<?>[] {ResultSet.class}, (p, m, a) -> {
          switch (m.getName()) {
            case "next":
              if (pos[0] < rows) { pos[0]++; return true; }
              if (failAfter) throw new SQLException("cursor lost");
              return false;
            case "getString": return "C" + pos[0];
            case "getBigDecimal": return BigDecimal.valueOf(pos[0]);
            default: return null;
          }
        });
    final CallableStatement cs = (CallableStatement) Proxy.newProxyInstance(CallableStatement.class.getClassLoader(),
        new Class<?>[] {CallableStatement.class}, (p, m, a) -> {
          if (m.getName().equals("getObject")) return rs;
          if (m.getName().equals("execute")) return true;
          return null;
        });
    return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
        new Class<?>[] {Connection.class}, (p, m, a) -> m.getName().equals("prepareCall") ? cs : null);
  }

  @Test
  public void failedLoadIsRetriedInFull() throws Exception {
    PdbPoolDataHandler handler = new PdbPoolDataHandler();
    try {
      handler.getConstraintIds(connection(1, true));
      fail("expected SQLException");
    } catch (SQLException expected) {
    }
    assertEquals(3, handler.getConstraintIds(connection(3, false)).size());
    assertEquals(3, handler.getConstraintNames(connection(3, false)).size());
  }
}
