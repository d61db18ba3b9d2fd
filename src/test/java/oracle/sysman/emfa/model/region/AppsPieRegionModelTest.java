package oracle.sysman.emfa.model.region;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.ConsoleHomeConstants;
import oracle.sysman.emSDK.eml.SDKUIMsg;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.junit.Test;

public class AppsPieRegionModelTest {

    private static Object proxy(InvocationHandler h, Class<?>... types) {
        return Proxy.newProxyInstance(AppsPieRegionModelTest.class.getClassLoader(), types, h);
    }

    // The applications pie of an application-suite instance has one slice per availability, each
    // labelled with its availability and count (repository statuses: 0 down, 1 up)
    @Test
    public void pieSlicesAreLabelledByAvailability() {
        final Iterator<Integer> statuses = Arrays.asList(0, 1, 1).iterator();
        final Integer[] current = new Integer[1];
        final Object rs = proxy((p, m, a) -> {
            if (m.getName().equals("next")) {
                current[0] = statuses.hasNext() ? statuses.next() : null;
                return current[0] != null;
            }
            return m.getName().equals("getInt") ? current[0] : null;
        }, OracleResultSet.class);
        final Object ps = proxy((p, m, a) -> m.getName().equals("executeQuery") ? rs : null,
            OraclePreparedStatement.class, CallableStatement.class);
        final Connection conn = (Connection) proxy((p, m, a) -> m.getName().equals("prepareCall") ? ps : null,
            Connection.class);
        AppsPieRegionModel model = new AppsPieRegionModel() {
            @Override
            public Connection getConnection() {
                return conn;
            }
        };
        model.setTargetName("instance1");
        model.setTargetType("fusion_apps_instance");
        model.initializeData();
        CollectionModel pie = model.getApplicationStatusPieData();
        assertEquals(2, pie.getRowCount());
        // each slot's label as the model formats it: the availability of the slot (down 0, up 3) and its count
        ResourceBundle sdk = ResourceBundle.getBundle(SDKUIMsg.class.getName());
        String label = sdk.getString("TARGET_CONTEXT_HEADER_TEXT");
        String[] availability = ConsoleHomeConstants.AVAIL_MSG_IDS;
        pie.setRowIndex(0);
        assertEquals(MessageFormat.format(label, sdk.getString(availability[0]), 1), ((Map<?, ?>) pie.getRowData()).get("group"));
        pie.setRowIndex(1);
        assertEquals(MessageFormat.format(label, sdk.getString(availability[3]), 2), ((Map<?, ?>) pie.getRowData()).get("group"));
    }
}
