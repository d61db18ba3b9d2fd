package oracle.sysman.xa.farmmgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ElasticExadataGridTopologyManagerTest
{
  private final ElasticExadataGridTopologyManager mgr = new ElasticExadataGridTopologyManager();

  private static HashSet<String> set(String... s)
  {
    return new HashSet<String>(Arrays.asList(s));
  }

  @SuppressWarnings("unchecked")
  private static <T> T proxy(Class<T> c, InvocationHandler h)
  {
    return (T) Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] { c }, h);
  }

  /** Platform-side connection answering the ASM layout query (cluster, cell, disk group; ordered by cell) */
  private static Connection emConn(final String[][] asmRows)
  {
    return proxy(Connection.class, (p, m, a) -> {
      if (!m.getName().equals("prepareStatement"))
        return null;
      final boolean asm = ((String) a[0]).contains("casm_diskgroup_component");
      return proxy(PreparedStatement.class, (p2, m2, a2) -> {
        if (!m2.getName().equals("executeQuery"))
          return null;
        final String[][] rows = asm ? asmRows : new String[0][];
        final int[] i = { -1 };
        return proxy(ResultSet.class, (p3, m3, a3) -> {
          if (m3.getName().equals("next"))
            return ++i[0] < rows.length;
          if (m3.getName().equals("getString"))
            return rows[i[0]][(Integer) a3[0] - 1];
          return null;
        });
      });
    });
  }

  /** repository connection recording each row written to the topology tables as "target|type|assoc|assocType[|status]" */
  private static Connection repoConn(final List<String> rows)
  {
    return proxy(Connection.class, (p, m, a) -> {
      if (!m.getName().equals("prepareStatement"))
        return null;
      final String sql = (String) a[0];
      final Map<Integer, Object> b = new HashMap<Integer, Object>();
      return proxy(PreparedStatement.class, (p2, m2, a2) -> {
        if (m2.getName().startsWith("set"))
          b.put((Integer) a2[0], a2[1]);
        if (m2.getName().equals("execute"))
        {
          if (sql.startsWith("INSERT INTO ELASTIC_XA_TOPOLOGY_DETAILS_E"))
            rows.add(b.get(2) + "|" + b.get(3) + "|" + b.get(4) + "|" + b.get(5));
          else if (sql.startsWith("update ELASTIC_XA_TOPOLOGY_DETAILS_E"))
            rows.add(b.get(3) + "|status=" + b.get(1));
          else
            rows.add("ERROR " + b.get(9));
          return true;
        }
        return null;
      });
    });
  }

  /** suggest grid topology for an infrastructure without grids: cells sharing a cluster's disk group form one new grid */
  @Test
  public void asmLayoutWithoutExistingGridsSuggestsOneGridPerSharedCellGroup()
  {
    List<String> written = new ArrayList<String>();
    HashMap<String, HashMap<String, String>> exaClusters = new HashMap<String, HashMap<String, String>>();
    for (String c : new String[] { "clu1", "clu2", "clu3" })
    {
      exaClusters.put(c, new HashMap<String, String>());
      exaClusters.get(c).put("vmc_" + c, "exa_vm_cluster_private_cloud");
    }
    mgr.suggestInfraASMGrids(repoConn(written), "infra1", exaClusters, new HashMap<String, HashSet<String>>(),
        new HashMap<String, HashSet<String>>(), new HashMap<String, HashSet<String>>(), 7,
        emConn(new String[][] { { "clu1", "cel01", "DATAC1" }, { "clu2", "cel01", "DATAC2" },
                                { "clu1", "cel02", "DATAC1" }, { "clu3", "cel03", "DATAC3" } }),
        set("cel01"));

    assertEquals("infra1|status=Succeeded", written.get(written.size() - 1));
    Map<String, HashSet<String>> gridCells = new HashMap<String, HashSet<String>>();
    Map<String, HashSet<String>> gridLinks = new HashMap<String, HashSet<String>>();
    HashSet<String> infraCells = new HashSet<String>();
    for (String r : written)
    {
      String[] f = r.split("\\|");
      if (f.length == 4 && f[1].equals("oracle_exadata_grid"))
        gridCells.computeIfAbsent(f[0], k -> new HashSet<String>()).add(f[2]);
      else if (f.length == 4 && f[3].equals("oracle_exadata_grid"))
        gridLinks.computeIfAbsent(f[2], k -> new HashSet<String>()).add(f[0]);
      else if (f.length == 4 && f[1].equals("exa_infra_private_cloud"))
        infraCells.add(f[2]);
    }
    assertEquals(new HashSet<HashSet<String>>(Arrays.asList(set("cel01", "cel02"), set("cel03"))),
                 new HashSet<HashSet<String>>(gridCells.values()));
    for (Map.Entry<String, HashSet<String>> g : gridCells.entrySet())
    {
      assertTrue(g.getKey(), g.getKey().startsWith("infra1_POOL_"));
      HashSet<String> expected = g.getValue().contains("cel03") ? set("clu3", "vmc_clu3")
                                                                 : set("clu1", "vmc_clu1", "clu2", "vmc_clu2");
      assertEquals(expected, gridLinks.get(g.getKey()));
    }
    // cells not yet in the infrastructure are added to it
    assertEquals(set("cel02", "cel03"), infraCells);
  }

  /** a cluster that no VM or physical Exadata cluster reports is still linked to its new grid */
  @Test
  public void clusterWithoutExadataClusterIsLinkedToItsGrid()
  {
    List<String> written = new ArrayList<String>();
    HashMap<String, HashMap<String, String>> exaClusters = new HashMap<String, HashMap<String, String>>();
    exaClusters.put("clu1", new HashMap<String, String>());
    exaClusters.get("clu1").put("vmc_clu1", "exa_vm_cluster_private_cloud");
    mgr.suggestInfraASMGrids(repoConn(written), "infra1", exaClusters, new HashMap<String, HashSet<String>>(),
        new HashMap<String, HashSet<String>>(), new HashMap<String, HashSet<String>>(), 7,
        emConn(new String[][] { { "clu1", "cel01", "DATAC1" }, { "clu2", "cel02", "DATAC2" } }), set("cel01"));

    assertEquals("infra1|status=Succeeded", written.get(written.size() - 1));
    HashSet<String> linked = new HashSet<String>();
    for (String r : written)
      if (r.endsWith("|oracle_exadata_grid"))
        linked.add(r.split("\\|")[0]);
    assertEquals(set("clu1", "vmc_clu1", "clu2"), linked);
  }

  /** a suggested pool is matched to the existing grid that holds most of its cells */
  @Test
  public void bestFitPoolIsTheGridHoldingMostCells()
  {
    HashMap<String, HashSet<String>> pools = new HashMap<String, HashSet<String>>();
    pools.put("pool_1", set("cel01", "cel02", "cel03", "cel04"));
    pools.put("pool_2", set("cel09"));
    HashMap<String, HashSet<String>> cellToGrids = new HashMap<String, HashSet<String>>();
    cellToGrids.put("cel01", set("gridA"));
    cellToGrids.put("cel02", set("gridA", "gridB"));
    cellToGrids.put("cel03", set("gridB"));
    cellToGrids.put("cel04", set("gridB"));

    assertEquals("gridB", mgr.detectBestFitExistingPool("pool_1", pools, cellToGrids));
    assertNull(mgr.detectBestFitExistingPool("pool_2", pools, cellToGrids));
  }

  @Test
  public void sharedClusterPoolsAreFoundByClusterAndDiskGroup()
  {
    HashMap<String, HashMap<String, HashSet<String>>> common = new HashMap<String, HashMap<String, HashSet<String>>>();
    mgr.addToCommonClusters(common, "pool_1", "clu1", "DATAC1");
    mgr.addToCommonClusters(common, "pool_1", "clu1", "DATAC1");
    mgr.addToCommonClusters(common, "pool_1", "clu1", "RECOC1");

    assertEquals(2, common.get("pool_1").get("clu1").size());
    assertEquals("pool_1", mgr.checkInSharedClusterPool(common, "clu1", "RECOC1"));
    assertNull(mgr.checkInSharedClusterPool(common, "clu2", "RECOC1"));
    assertTrue(mgr.checkInSharedClusterPoolForPool(common, "pool_1", "clu1", "DATAC1"));
    assertFalse(mgr.checkInSharedClusterPoolForPool(common, "pool_2", "clu1", "DATAC1"));
  }
}
