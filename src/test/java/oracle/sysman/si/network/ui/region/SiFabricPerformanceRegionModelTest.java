package oracle.sysman.si.network.ui.region;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.corrChart.StateChange;
import oracle.sysman.emSDK.model.corrChart.StateDescriptor;
import oracle.sysman.si.extension.model.fabric.XFabric;
import oracle.sysman.si.uifwk.model.incident.Alert;

import org.junit.After;
import org.junit.Test;

public class SiFabricPerformanceRegionModelTest {

    @After
    public void clear() {
        if (FacesContext.getCurrentInstance() != null) FacesContext.getCurrentInstance().release();
        EMExecutionContext.clearExecutionContext();
        PersistenceManager.clearEntityManager();
    }

    /** The repository holds the fabric fab1 and the alert rows given (each: metric, collection time, duration in hours); no metric values. */
    private static void fabricWithAlerts(final List<Object[]> alerts) throws Exception {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        // the page the region is on, with no component to redraw
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public UIViewRoot getViewRoot() { return new UIViewRoot(); }
            public void release() { setCurrentInstance(null); }
        };
        final XFabric fab1 = new XFabric() { };
        fab1.load("EntityGuid", "F1");
        fab1.load("EntityName", "fab1");
        // as the entity manager loads it: no connected ports yet
        Field ports = XFabric.class.getDeclaredField("connectedPorts");
        ports.setAccessible(true);
        ports.set(fab1, new ArrayList<Object>());
        final TypedQuery<?> byName = (TypedQuery<?>) Proxy.newProxyInstance(TypedQuery.class.getClassLoader(), new Class<?>[] {TypedQuery.class},
            (p, m, a) -> m.getName().startsWith("set") ? p : m.getName().equals("getSingleResult") ? fab1 : null);
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] {EntityManager.class}, (p, m, a) -> {
            if (m.getName().equals("createNamedQuery") && "XFabric.findByName".equals(a[0])) return byName;
            if (m.getName().equals("find") && "F1".equals(a[1])) return fab1;
            if (!m.getName().equals("createNativeQuery")) return null;
            final boolean alertQuery = ((String) a[0]).contains("MGMT$ALERT_HISTORY");
            final Map<String, Object> bound = new HashMap<String, Object>();
            return Proxy.newProxyInstance(Query.class.getClassLoader(), new Class<?>[] {Query.class}, (qp, qm, qa) -> {
                if (qm.getName().equals("setParameter")) { bound.put(String.valueOf(qa[0]), qa[1]); return qp; }
                if (!qm.getName().equals("getResultList")) return null;
                List<Object[]> rows = new ArrayList<Object[]>();
                if (alertQuery && "fab1".equals(bound.get("name")))
                    for (Object[] alert : alerts)
                        rows.add(new Object[] {"F1", 20L, alert[0], "c", null, alert[1], "Critical", alert[2], "m"});
                return rows;
            });
        }));
    }

    /** Two alerts of the fabric collected at the same instant are both listed as incidents. */
    @Test
    public void alertsCollectedAtTheSameInstantAreAllIncidents() throws Exception {
        Timestamp t = new Timestamp(System.currentTimeMillis() / 60000L * 60000L - 2 * 3600000L);
        List<Object[]> alerts = new ArrayList<Object[]>();
        alerts.add(new Object[] {"NetworkPortIBErrorStats", t, 0.5});
        alerts.add(new Object[] {"SwitchPortStats", t, 0.5});
        fabricWithAlerts(alerts);
        SiFabricPerformanceRegionModel model = new SiFabricPerformanceRegionModel();
        model.regionPreTask("fab1", "oracle_si_infiniband_network");
        List<String> metrics = new ArrayList<String>();
        for (Alert a : model.getIncidents()) metrics.add(a.getMetricName());
        Collections.sort(metrics);
        assertEquals("[NetworkPortIBErrorStats, SwitchPortStats]", metrics.toString());
    }

    /** An alert that started before the health bar's window and ended inside it shows as a health issue from the window's start to its end. */
    @Test
    public void anAlertOpenAtTheWindowStartShowsAsAHealthIssue() throws Exception {
        long minute = System.currentTimeMillis() / 60000L * 60000L;
        List<Object[]> alerts = new ArrayList<Object[]>();
        alerts.add(new Object[] {"NetworkPortIBErrorStats", new Timestamp(minute - 13 * 3600000L), 2.0});
        fabricWithAlerts(alerts);
        SiFabricPerformanceRegionModel model = new SiFabricPerformanceRegionModel();
        model.regionPreTask("fab1", "oracle_si_infiniband_network");
        List<String> bar = new ArrayList<String>();
        for (StateChange c : model.getNetworkHealthStates())
            bar.add(((StateDescriptor) c.getState()).getLabel() + " " + Math.round((c.getDate().getTime() - model.getMasterStartTime().getTime()) / 3600000.0) + "h");
        assertEquals("[Health issue 0h, OK 1h]", bar.toString());
    }
}
