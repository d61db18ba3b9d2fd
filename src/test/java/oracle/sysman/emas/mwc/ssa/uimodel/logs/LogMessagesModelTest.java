package oracle.sysman.emas.mwc.ssa.uimodel.logs;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.logmgmt.LogMessage;
import oracle.sysman.emSDK.logmgmt.MessageType;
import oracle.sysman.emSDK.logmgmt.SearchCriteria;
import oracle.sysman.emSDK.logmgmt.SupplementalAttribute;
import oracle.sysman.emSDK.logmgmt.TargetInstance;
import oracle.sysman.emSDK.logmgmt.manager.LogMessagesManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class LogMessagesModelTest {

    private static Object proxy(Class<?> type, InvocationHandler h) {
        return Proxy.newProxyInstance(LogMessagesModelTest.class.getClassLoader(), new Class<?>[] { type }, h);
    }

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); EMSecurityContext.clearSecurityContext(); }

    /** The logs page searches the server it names; the search shows each message found with its type's display text, the most severe type sorting first. */
    @Test
    public void searchShowsEachMessageWithItsTypeText() throws Exception {
        final Object rs = proxy(OracleResultSet.class, (p, m, a) -> m.getName().equals("next") ? Boolean.FALSE : null);
        final Object ps = proxy(OraclePreparedStatement.class, (p, m, a) -> m.getName().equals("executeQuery") ? rs : null);
        final Connection conn = (Connection) proxy(OracleConnection.class, (p, m, a) -> m.getName().equals("prepareStatement") ? ps : null);
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        EMSecurityContext.setSecurityContext(new EMSecurityContext() {
            public void doWorkAsUser(String user, Object work) throws SQLException {
                try { ((EMWork) work).doWork(); } catch (Exception e) { throw new SQLException(e); }
            }
        });
        LogMessagesModel model = new LogMessagesModel();
        model.setClusterName("server1");
        model.initializeData();
        // the manager is created for the server the model names, and answers it as its valid log target
        List<TargetInstance> targets = model.getValidTargets();
        assertEquals(1, targets.size());
        assertEquals("weblogic_j2eeserver", targets.get(0).getType());
        assertEquals("server1", targets.get(0).getName());
        // the server's log holds two messages, as the platform's log store finds them
        final TargetInstance server = targets.get(0);
        Field manager = LogMessagesModel.class.getDeclaredField("m_logManager");
        manager.setAccessible(true);
        manager.set(model, new LogMessagesManager(targets, true) {
            public List<LogMessage> getLatestFewMessages(SearchCriteria criteria, int max) {
                List<LogMessage> found = new ArrayList<LogMessage>();
                for (MessageType type : Arrays.asList(MessageType.WARNING, MessageType.INCIDENT_ERROR)) {
                    LogMessage msg = new LogMessage();
                    msg.setMessageType(type);
                    msg.setTargetInstance(server);
                    found.add(msg);
                }
                return found;
            }
        });
        model.searchLogMessages(new HashMap<String, SupplementalAttribute>());
        List<TargetLogMessage> shown = model.getMessagesResult();
        assertEquals(2, shown.size());
        ResourceBundle texts = ResourceBundle.getBundle(LogMessagesModelUtils.getBundleName());
        assertEquals(texts.getString("WARNING"), shown.get(0).getMessageTypeDisplayName());
        assertEquals(texts.getString("INCIDENT_ERROR"), shown.get(1).getMessageTypeDisplayName());
        assertEquals(true, shown.get(1).getMessageTypeInt() < shown.get(0).getMessageTypeInt());
    }

    /** When the platform's log store fails the first search, the page shows no messages instead of failing. */
    @Test
    public void aFailedSearchShowsNoMessages() throws Exception {
        final Object rs = proxy(OracleResultSet.class, (p, m, a) -> m.getName().equals("next") ? Boolean.FALSE : null);
        final Object ps = proxy(OraclePreparedStatement.class, (p, m, a) -> m.getName().equals("executeQuery") ? rs : null);
        final Connection conn = (Connection) proxy(OracleConnection.class, (p, m, a) -> m.getName().equals("prepareStatement") ? ps : null);
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        EMSecurityContext.setSecurityContext(new EMSecurityContext() {
            public void doWorkAsUser(String user, Object work) throws SQLException {
                try { ((EMWork) work).doWork(); } catch (Exception e) { throw new SQLException(e); }
            }
        });
        LogMessagesModel model = new LogMessagesModel();
        model.setClusterName("server1");
        model.initializeData();
        Field manager = LogMessagesModel.class.getDeclaredField("m_logManager");
        manager.setAccessible(true);
        manager.set(model, new LogMessagesManager(model.getValidTargets(), true) {
            public List<LogMessage> getLatestFewMessages(SearchCriteria criteria, int max) {
                throw new IllegalStateException("log store unavailable");
            }
        });
        model.searchLogMessages(new HashMap<String, SupplementalAttribute>());
        assertEquals(0, model.getMessagesResult().size());
    }
}
