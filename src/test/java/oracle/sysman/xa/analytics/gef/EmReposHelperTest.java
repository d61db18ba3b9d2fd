package oracle.sysman.xa.analytics.gef;

import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EmReposHelperTest
{
  /** the warehouse cleanup purges the old procedures through a helper on the job's own repository connection */
  @Test
  public void purgingOldProceduresLeavesTheRepositoryConnectionOpen()
  {
    final List<String> calls = new ArrayList<String>();
    Connection conn = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
        new Class<?>[] { Connection.class }, (p, m, a) -> {
          calls.add(m.getName());
          return m.getName().equals("prepareCall") ? Proxy.newProxyInstance(CallableStatement.class.getClassLoader(),
              new Class<?>[] { CallableStatement.class }, (p2, m2, a2) -> m2.getName().equals("execute") ? true : null) : null;
        });
    new EmReposHelper(conn).purgeOldDps();
    assertFalse(calls.toString(), calls.contains("close"));
  }
}
