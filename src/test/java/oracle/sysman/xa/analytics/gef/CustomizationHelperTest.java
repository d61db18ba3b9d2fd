package oracle.sysman.xa.analytics.gef;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.junit.Test;

public class CustomizationHelperTest
{
  private static Object proxy(Class<?> type, InvocationHandler h)
  {
    return Proxy.newProxyInstance(CustomizationHelperTest.class.getClassLoader(), new Class<?>[] { type }, h);
  }

  /** The insert of a new property is refused and no row exists to update: the insert's error reaches the caller. */
  @Test(expected = SQLException.class)
  public void aPropertyThatCouldNotBeStoredFails() throws Exception
  {
    Connection repo = (Connection) proxy(Connection.class, (p, m, a) -> {
      if (!"prepareStatement".equals(m.getName()))
        return null;
      final boolean insert = ((String) a[0]).contains("INSERT");
      return proxy(PreparedStatement.class, (p2, m2, a2) -> {
        if (insert && "execute".equals(m2.getName()))
          throw new SQLException("ORA-12899: value too large for column PROPERTY_VALUE");
        return "executeUpdate".equals(m2.getName()) ? 0 : null;
      });
    });

    CustomizationHelper.addOrUpdateProp(repo, "machine1", "oracle_dbmachine", "staging_dir", "/u01/stage", "a1");
  }
}
