package oracle.sysman.ha.dbru.ui;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.ha.dbru.model.DBInfo;

import org.junit.After;
import org.junit.Test;

/** The rolling-upgrade wizard's listeners page. */
public class DbruListenersPageModelTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void aWindowsHomeIsLookedUpTheWindowsWay() {
        // The repository knows no listener; the queries asked are kept.
        final List<String> queries = new ArrayList<String>();
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(String sql) {
                queries.add(sql);
                return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p, m, a) -> !m.getName().equals("executeQuery") ? null
                        : Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p2, m2, a2) -> m2.getName().equals("next") ? Boolean.FALSE : null));
            }
        });
        DBInfo db = new DBInfo();
        db.setTargetName("db1");
        db.setHost("winhost.example.com");
        db.setOsType("Windows");
        db.setDestOracleHome("C:\\app\\db_home");
        DbruDataBean bean = new DbruDataBean();
        bean.setPrimaryInfo(db);
        bean.setSelectedStandby(db);
        DbruListenersPageModel page = new DbruListenersPageModel();
        page.setDataBean(bean);

        page.initializeData();

        assertTrue(queries.toString(), queries.get(0).contains("lower(tgt.host_name) = lower(?)"));
    }
}
