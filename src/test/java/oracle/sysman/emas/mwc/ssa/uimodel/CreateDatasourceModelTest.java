package oracle.sysman.emas.mwc.ssa.uimodel;

import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import oracle.jdbc.OracleResultSet;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emas.mwc.wlaas.model.exception.AdminServerUnavailableException;

import org.junit.After;
import org.junit.Test;

/** A data source of a one-cluster service is made for the cluster's domain. */
public class CreateDatasourceModelTest {

    @After
    public void clearConnection() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void theDataSourceGoesToTheDomainOfTheClusterWhoseAdministrationServerIsAsked() throws Exception {
        // the repository: the service has one cluster (topology 1), the domain /Farm/dom1 holds cluster1, its administration server is down
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(final String sql) {
                final Object[] bound = new Object[1];
                return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OraclePreparedStatement.class}, (p, m, a) -> {
                    if (m.getName().equals("setString") && bound[0] == null) bound[0] = a[1];
                    final boolean[] read = {false};
                    return !m.getName().equals("executeQuery") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleResultSet.class},
                        (p2, m2, a2) -> m2.getName().equals("next") ? !read[0] && (read[0] = "/Farm/dom1".equals(bound[0]) || "topology".equals(bound[0]))
                            : m2.getName().equals("getInt") ? AvailState.AVAIL_DOWN.getStatusCode() : !m2.getName().equals("getString") ? null
                            : "target_name".equals(a2[0]) ? "/Farm/dom1/cluster1" : "target_type".equals(a2[0]) ? "weblogic_cluster" : "1");
                });
            }
        });
        CreateDatasourceModel model = new CreateDatasourceModel();
        model.setTargetName("wls1");
        model.setClusterName("/Farm/dom1/cluster1");
        model.initializeData();
        try {
            model.createDatasource("ds1", "jdbc/ds1", "oracle.jdbc.OracleDriver", "jdbc:oracle:thin:@//db1:1521/svc1", "user1", "pw1");
            fail("the domain's administration server is down");
        } catch (AdminServerUnavailableException e) {
            // refused by the status of /Farm/dom1's administration server, after its one cluster was taken as the target
        }
    }
}
