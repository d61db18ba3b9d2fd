package oracle.sysman.emfa.discovery.resync;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.job.CommandManager;

import org.junit.After;
import org.junit.Test;

/**
 * The resync job of an application-suite instance whose repository holds two application-server domains: d1 (its
 * DiscoverAppVersions property false) is discovered through its agent, d2 (true) is skipped.
 */
public class ResyncAppVersionsCommandTest {

    /** The application-suite instance, as the platform has it registered. */
    private static final ManageableEntity FA1 = new ManageableEntity("fusion_apps_instance", "instance1");
    private static final String[] COLUMNS = {"member_target_name", "emd_url", "property_name", "property_value"};
    private static final String[][] DOMAIN_ROWS = {
        {"d1", "https://agent1:3872/emd/main/", "DiscoverAppVersions", "false"},
        {"d1", "https://agent1:3872/emd/main/", "Protocol", "t3s"},
        {"d2", "https://agent2:3872/emd/main/", "DiscoverAppVersions", "true"}};

    private final List<Object> targetPropsBinds = new ArrayList<Object>();

    private Connection repository() {
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().equals("prepareStatement") ? statement((String) a[0]) : null);
    }

    private PreparedStatement statement(final String sql) {
        final boolean domains = sql.contains("fm.member_target_type = ?");
        final int[] row = {-1};
        final ResultSet rs = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> {
                if (m.getName().equals("next")) {
                    return domains && ++row[0] < DOMAIN_ROWS.length;
                }
                return m.getName().equals("getString") ? DOMAIN_ROWS[row[0]][Arrays.asList(COLUMNS).indexOf(a[0])] : null;
            });
        return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
            (p, m, a) -> {
                if (m.getName().equals("setString") && !domains) {
                    targetPropsBinds.add(a[1]);
                }
                return m.getName().equals("executeQuery") ? rs : null;
            });
    }

    @After
    public void clear() throws Exception {
        EMExecutionContext.clearExecutionContext();
        EntityManager.instance().deleteEntity(null, FA1, true);
    }

    @Test
    public void keptDomainIsDiscoveredAndTheOtherSkipped() {
        EMExecutionContext context = new EMExecutionContext();
        context.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(context);
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {FA1});
        final Connection repo = repository();
        final StringBuilder output = new StringBuilder();
        CommandManager mgr = new CommandManager() {
            public Connection getContextConnection() { return repo; }
            public void writeOutput(String text) { output.append(text); }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("fusionInstance", "instance1");

        int[] result = new ResyncAppVersionsCommand().executeCommand("resync", params, mgr);

        assertArrayEquals(new int[] {5, 0}, result);
        ResourceBundle texts = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg", Locale.ENGLISH);
        assertTrue(output.toString(), output.toString().contains(MessageFormat.format(texts.getString("SKIP_DOMAIN_SYNC"), "d2") + "\n"));
        assertTrue(output.toString(), output.toString().contains(MessageFormat.format(texts.getString("DISCOVERY_START"), "d1") + "\n"
            + MessageFormat.format(texts.getString("DISCOVERY_FINISH"), "d1") + "\n"));
        assertEquals(Arrays.<Object>asList("weblogic_domain", "d1"), targetPropsBinds);
    }
}
