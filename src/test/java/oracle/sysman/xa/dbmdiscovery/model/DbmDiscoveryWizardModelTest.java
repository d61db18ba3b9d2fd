package oracle.sysman.xa.dbmdiscovery.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredCellTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;

import org.junit.After;
import org.junit.Test;

public class DbmDiscoveryWizardModelTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
        if (FacesContext.getCurrentInstance() != null) FacesContext.getCurrentInstance().release();
    }

    private static DiscoveredCellTarget cell(String name, String mgmtIp) {
        TargetInstance ti = new TargetInstance("oracle_exadata", name);
        ti.addProperty(new TargetProperty("MgmtIPAddr", mgmtIp, "INSTANCE"));
        return new DiscoveredCellTarget("https://agent1:3872/emd/main/", ti, Locale.US);
    }

    // Once a selected cell is managed on an IPv6 address, the wizard offers only SNMPv3 cell monitoring credentials
    @Test
    public void selectedCellsWithAnIpv6ManagementAddress() {
        DbmDiscoveryWizardModel model = new DbmDiscoveryWizardModel();
        model.setSelectedCells(new ArrayList<DiscoveredCellTarget>(Arrays.asList(cell("cell1", "192.0.2.11"))));
        assertFalse(model.isCellMgmtIPV6Address());
        model.setSelectedCells(new ArrayList<DiscoveredCellTarget>(Arrays.asList(cell("cell1", "192.0.2.11"), cell("cell2", "2001:db8::12"))));
        assertTrue(model.isCellMgmtIPV6Address());
    }

    // The compute nodes' agents (cn1, cn2; cn3 has none) are offered, and the new cells are split between them
    @Test
    public void theComputeNodesAgentsShareTheNewTargets() {
        final ExternalContext ec = new ExternalContextWrapper() {
            public ExternalContext getWrapped() { return null; }
            public Object getContext() { return null; }
            public Object getRequest() { return null; }
        };
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public ExternalContext getExternalContext() { return ec; }
            public void release() { setCurrentInstance(null); }
        };
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(final String sql) {
                final Map<Integer, Object> binds = new HashMap<Integer, Object>();
                return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OraclePreparedStatement.class}, (p, m, a) -> {
                    if (m.getName().equals("setString")) binds.put((Integer) a[0], a[1]);
                    if (!m.getName().equals("executeQuery")) return null;
                    final Object[][] rows = sql.contains("up_agents") ? new Object[][] {{"https://cn1:3872/emd/main/", 0}, {"https://cn2:3872/emd/main/", 0}}
                        : sql.contains("emd_url from mgmt_targets where target_name") && "host".equals(binds.get(2)) && !"cn3".equals(binds.get(1)) ? new Object[][] {{"https://" + binds.get(1) + ":3872/emd/main/"}} : new Object[0][];
                    final int[] next = {-1};
                    return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (p2, m2, a2) -> m2.getName().equals("next") ? Boolean.valueOf(++next[0] < rows.length)
                        : m2.getName().startsWith("get") && a2 != null && a2[0] instanceof Integer ? rows[next[0]][(Integer) a2[0] - 1] : null);
                });
            }
        });
        DbmDiscoveryWizardModel model = new DbmDiscoveryWizardModel();
        model.getPrereqInputs().setPrereqEmdUrl("https://disc1:3872/emd/main/");
        ArrayList<DiscoveredComputeNodeTarget> nodes = new ArrayList<DiscoveredComputeNodeTarget>();
        for (String host : new String[] {"cn1", "cn2", "cn3"}) {
            DiscoveredComputeNodeTarget node = new DiscoveredComputeNodeTarget(host, "host", Locale.US);
            node.setHostNames(new HashSet<String>(Arrays.asList(host)));
            nodes.add(node);
        }
        model.setSelectedComputeNodes(nodes);
        model.setSelectedNewCells(new ArrayList<DiscoveredCellTarget>(Arrays.asList(cell("cell1", "192.0.2.11"), cell("cell2", "192.0.2.12"))));
        model.buildMonitoringAgentList();
        assertEquals(2, model.getMonAgentChoices().size());
        DiscoveredCellTarget cell1 = model.getSelectedNewCells().get(0), cell2 = model.getSelectedNewCells().get(1);
        assertEquals(Arrays.asList("https://cn1:3872/emd/main/", "https://cn2:3872/emd/main/", "https://cn2:3872/emd/main/", "https://cn1:3872/emd/main/"),
            Arrays.asList(cell1.getMonitoringAgentUrl(), cell1.getBackupAgentUrl(), cell2.getMonitoringAgentUrl(), cell2.getBackupAgentUrl()));
    }
}
