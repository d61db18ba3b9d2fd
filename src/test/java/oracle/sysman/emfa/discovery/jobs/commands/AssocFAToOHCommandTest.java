package oracle.sysman.emfa.discovery.jobs.commands;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;

import org.junit.After;
import org.junit.Test;

/**
 * The job that associates an application-suite instance with its homes: the repository knows the oracle_home target
 * oh_1 installed at the instance's applications home on the instance's host, not yet associated with it, and oh_2 at
 * the same place on the host of the instance's administration server; each home's configuration collection is enabled.
 */
public class AssocFAToOHCommandTest {

    private static final ManageableEntity FA1 = new ManageableEntity("fusion_apps_instance", "instance1");
    private static final String HOME = "/u01/suite/applications";

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    /**
     * Rows as the statement's SQL asks: the administration server and its host, the instance's home property, the homes
     * asked (each with the configuration collection enabled), the instance's hosts, the homes on them with their location,
     * the host's home targets (host names as stored, in lower case) and their location.
     */
    private static PreparedStatement statement(final String sql) {
        final List<String> bound = new ArrayList<String>();
        return proxy(PreparedStatement.class, (p, m, a) -> {
            if (m.getName().equals("setString")) {
                bound.add((String) a[1]);
            }
            if (!m.getName().equals("executeQuery")) {
                return m.getReturnType() == boolean.class ? false : null;
            }
            String[][] rows = sql.contains("'isAdminServer'") ? new String[][] {{"/instance1/admin1", "adminhost", "YES"}}
                : sql.contains("'OracleHome'") ? new String[][] {{"instance1", HOME}}
                : sql.contains("metric_collections") ? bound.stream().map(home -> new String[] {home}).toArray(String[][]::new)
                : sql.contains("'weblogic_j2eeserver', ") ? new String[][] {{"apphost1", "instance1"}, {"adminhost", "instance1"}}
                : sql.contains("select a.host_name") ? new String[][] {{"apphost1", "oh_1"}, {"adminhost", "oh_2"}}
                : sql.contains("b.property_name='INSTALL_LOCATION'")
                    ? new String[][] {{"oh_1", "apphost1", HOME}, {"oh_2", "adminhost", HOME}}
                : sql.contains("target_type = 'oracle_home'") ? new String[][] {{"oh_1", bound.get(0).toLowerCase(Locale.US)}}
                : sql.contains("INSTALL_LOCATION") ? new String[][] {{"oh_1", HOME}} : new String[0][];
            final int[] next = {0};
            return proxy(ResultSet.class, (p2, m2, a2) -> m2.getName().equals("next") ? next[0]++ < rows.length
                : m2.getName().equals("getString") ? rows[next[0] - 1][(Integer) a2[0] - 1] : null);
        });
    }

    @After
    public void clear() throws Exception {
        EntityManager.instance().deleteEntity(null, FA1, true);
        AssociationManager.instance().deleteAssocInstances(null, "application_contains", FA1,
            new ManageableEntity[] {new ManageableEntity("oracle_home", "oh_1")});
        EMExecutionContext.clearExecutionContext();
    }

    private static Connection repository() {
        EMExecutionContext context = new EMExecutionContext();
        context.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(context);
        FA1.setHostName("apphost1");
        FA1.setProperties(new TargetProperty[] {new TargetProperty("OracleHome", HOME)});
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {FA1});
        return proxy(OracleConnection.class, (p, m, a) -> m.getName().equals("prepareStatement") ? statement((String) a[0]) : null);
    }

    /** After discovery the plug-in submits the association job, as the home is not yet associated. */
    @Test
    public void theJobIsToBeSubmittedForTheHomeWithoutAssociation() throws Exception {
        Connection repo = repository();
        assertTrue(AssocFAToOHCommand.shallSubmitRefreshJob(TargetManager.getInstance().getTargetInstance("instance1", "fusion_apps_instance", repo), repo));
    }

    /**
     * The home is associated with the instance, and its configuration collection, on a host without an administration
     * server, disabled; the home on the administration server's host keeps its collection.
     */
    @Test
    public void theHomeWithoutAssociationIsAssociatedAndItsCollectionDisabled() throws Exception {
        final Connection repo = repository();
        final StringWriter output = new StringWriter();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("targetName", "instance1");
        params.put("targetType", "fusion_apps_instance");

        int[] status = new AssocFAToOHCommand().executeCommand("AssocFAToOH", params, new CommandManager() {
            public Connection getJobOwnerConnection() { return repo; }
            public Writer getOutputWriter(Connection c) { return output; }
        });

        assertArrayEquals(new int[] {5, 0}, status);
        ResourceBundle texts = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg", Locale.ENGLISH);
        assertTrue(output.toString(), output.toString().contains(texts.getString("ASSOC_CREATE") + "\n"));
        assertTrue(output.toString(), output.toString().contains(":" + HOME + ":oh_1\n"));
        List<AssocInstance> assocs = EntityManager.instance().getAssociations(repo, FA1, "application_contains");
        assertEquals(1, assocs.size());
        assertEquals("oh_1", assocs.get(0).getDestination().getName());
        assertTrue(output.toString(), output.toString().endsWith(texts.getString("DISABLE_NON_ADMIN_HOST_OH") + "\napphost1  , " + HOME + "   oh_1\n"
            + texts.getString("SUCCESS")));
    }
}
