package oracle.sysman.xa.analytics.gef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SQLFileExecutorTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** statements run through prepareCall, in order; a statement containing FAIL throws */
  private final List<String> executed = new ArrayList<String>();
  private final List<Object> bound = new ArrayList<Object>();

  private String script(String... lines) throws Exception
  {
    File f = tmp.newFile("setup.sql");
    Files.write(f.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
    return f.getPath();
  }

  private Connection conn(final String[][] rows)
  {
    return proxy(Connection.class, (p, m, a) -> {
      switch (m.getName())
      {
        case "prepareCall":
          final String sql = (String) a[0];
          return proxy(CallableStatement.class, (p2, m2, a2) -> {
            if (m2.getName().equals("execute"))
            {
              if (sql.contains("FAIL"))
                throw new SQLException("ORA-00942: table or view does not exist");
              executed.add(sql.trim());
              return true;
            }
            return null;
          });
        case "prepareStatement":
          return proxy(PreparedStatement.class, (p2, m2, a2) -> {
            if (m2.getName().equals("setString"))
              bound.add(a2[0] + "=" + a2[1]);
            if (m2.getName().equals("executeQuery"))
            {
              final int[] row = { -1 };
              return proxy(ResultSet.class, (p3, m3, a3) -> {
                if (m3.getName().equals("next"))
                  return ++row[0] < rows.length;
                if (m3.getName().equals("getString"))
                  return rows[row[0]][(Integer) a3[0] - 1];
                return null;
              });
            }
            return null;
          });
        default:
          return null;
      }
    });
  }

  @SuppressWarnings("unchecked")
  private static <T> T proxy(Class<T> c, InvocationHandler h)
  {
    return (T) Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] { c }, h);
  }

  /** the setup job (XaSetup.runPSRFiles): a script file is split on "/" and each block runs in file order */
  @Test
  public void runsScriptBlocksInOrder() throws Exception
  {
    String path = script("Rem  setup of the warehouse tables",
                         "create table t1 (a number)",
                         "/",
                         "insert into t1 values (1)",
                         "/",
                         "show errors");
    SQLFileExecutor.executeSQLFileMultiBlocks(path, conn(new String[0][]), "/");
    assertEquals(Arrays.asList("create table t1 (a number)", "insert into t1 values (1)"), executed);
  }

  @Test
  public void extractQueriesDropsRemLinesShowErrorsAndBlankPieces() throws Exception
  {
    String path = script("Rem header", "select 1 from dual;", "", ";", "select 2 from dual;", "show errors");
    List<String> q = SQLFileExecutor.extractQueries(path);
    assertEquals(2, q.size());
    assertEquals("select 1 from dual", q.get(0).trim());
    assertEquals("select 2 from dual", q.get(1).trim());
  }

  @Test
  public void wholeFileRunsAsOneBlockWithoutTrailingSlash() throws Exception
  {
    String path = script("begin", "  null;", "end;", "/");
    SQLFileExecutor.executeSQLFile(path, conn(new String[0][]));
    assertEquals(Arrays.asList("begin\n   null;\n end;"), executed);
  }

  @Test
  public void firstFailingBlockStopsTheRun() throws Exception
  {
    String path = script("create table a (x number);", "insert into FAIL values (1);", "create table b (x number);");
    try
    {
      SQLFileExecutor.executeSQLFileMultiBlocks(path, conn(new String[0][]), ";");
      fail("a failing block must stop the run");
    }
    catch (Exception expected)
    {
      // the message text comes from the product's message bundle
    }
    assertEquals(Arrays.asList("create table a (x number)"), executed);
  }

  @Test
  public void singleResultBindsParamsInOrderAndReadsFirstColumnOfFirstRow() throws Exception
  {
    String v = SQLFileExecutor.executeQueryGetSingleResult(conn(new String[][] { { "42", "x" }, { "43", "y" } }),
        "select v from t where a = ? and b = ?", new String[] { "p1", "p2" });
    assertEquals("42", v);
    assertEquals(Arrays.asList("1=p1", "2=p2"), bound);
    assertNull(SQLFileExecutor.executeQueryGetSingleResult(conn(new String[0][]), "select v from t", null));
  }
}
