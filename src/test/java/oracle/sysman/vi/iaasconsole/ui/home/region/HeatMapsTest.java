package oracle.sysman.vi.iaasconsole.ui.home.region;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.junit.After;
import org.junit.Test;

public class HeatMapsTest
{
    @After
    public void clear()
    {
        FacesContext.getCurrentInstance().release();
        EMExecutionContext.setConnection(null);
        AdfUtil.pageFlowScope().clear();
    }

    /** A site's CPU heat map has a box per cluster with its load; hiding green drops the cluster below the slider's minimum. */
    @Test
    public void hidingGreenDropsTheClusterBelowTheSliderMinimum()
    {
        HeatMaps heatMaps = openSite();

        assertEquals("[10, 60]", clusters(heatMaps.getCpuHeatMap()).toString());
        heatMaps.setHeatmapHideGreen(true);
        assertEquals("[60]", clusters(heatMaps.getCpuHeatMap()).toString());
    }

    /** A site's memory heat map sizes each cluster by its memory in GB, so a cluster of 4 MB is not sized 0. */
    @Test
    public void aClusterBelowOneGigabyteKeepsItsMemorySize()
    {
        HeatMaps heatMaps = openSite();
        heatMaps.setSelection(HeatMaps.MemMap);

        ChildPropertyTreeModel map = heatMaps.getMemHeatMap();
        map.setRowIndex(0);
        List<HeatMapNode> clusters = ((HeatMapNode) map.getRowData()).getChildren();
        assertEquals(2, clusters.size());
        for (HeatMapNode cluster : clusters)
            assertEquals(4 / 1024.0, cluster.getActualSize(), 0.0);
    }

    private static HeatMaps openSite()
    {
        final Object session = Proxy.newProxyInstance(HeatMapsTest.class.getClassLoader(), new Class<?>[] { HttpSession.class },
                                                      (p, m, a) -> "getId".equals(m.getName()) ? "session-1" : null);
        final ExternalContext external = new ExternalContextWrapper() {
            public ExternalContext getWrapped() { return null; }
            public Object getSession(boolean create) { return session; }
        };
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public ExternalContext getExternalContext() { return external; }
            public void release() { setCurrentInstance(null); }
        };
        EMExecutionContext.setConnection(repository());
        AdfUtil.pageFlowScope().put("targetName", "site1");
        AdfUtil.pageFlowScope().put("targetType", "site");
        HeatMaps heatMaps = new HeatMaps();
        heatMaps.initializeData();
        return heatMaps;
    }

    private static List<Integer> clusters(ChildPropertyTreeModel map)
    {
        map.setRowIndex(0);
        List<Integer> loads = new ArrayList<Integer>();
        for (HeatMapNode cluster : ((HeatMapNode) map.getRowData()).getChildren())
            loads.add(cluster.getUsage());
        return loads;
    }

    /** Clusters c1 and c2 of the site, loaded 10 and 60; every other query gives one row of 4. */
    private static Connection repository()
    {
        return (Connection) Proxy.newProxyInstance(HeatMapsTest.class.getClassLoader(), new Class<?>[] { Connection.class },
            (p, m, a) -> {
                if (!"prepareStatement".equals(m.getName()))
                    return null;
                final String sql = (String) a[0];
                final Object[] name = { null };
                return Proxy.newProxyInstance(HeatMapsTest.class.getClassLoader(), new Class<?>[] { PreparedStatement.class },
                    (p2, m2, a2) -> {
                        if ("setString".equals(m2.getName()) && (Integer) a2[0] == 1)
                            name[0] = a2[1];
                        if (!"executeQuery".equals(m2.getName()))
                            return null;
                        final Object[][] rows = sql.contains("t.display_name") ? new Object[][] { { "c1", "cluster1" }, { "c2", "cluster2" } }
                            : sql.contains("GC_METRIC_VALUES_LATEST") ? new Object[][] { { "c1".equals(name[0]) ? 10.0 : 60.0 } }
                            : new Object[][] { { 4 } };
                        final int[] row = { -1 };
                        return Proxy.newProxyInstance(HeatMapsTest.class.getClassLoader(), new Class<?>[] { ResultSet.class },
                            (p3, m3, a3) -> "next".equals(m3.getName()) ? (Object) (++row[0] < rows.length)
                                : "getString".equals(m3.getName()) ? String.valueOf(rows[row[0]][(Integer) a3[0] - 1])
                                : "getDouble".equals(m3.getName()) ? (Object) ((Number) rows[row[0]][(Integer) a3[0] - 1]).doubleValue()
                                : "getInt".equals(m3.getName()) ? (Object) ((Number) rows[row[0]][(Integer) a3[0] - 1]).intValue()
                                : null);
                    });
            });
    }
}
