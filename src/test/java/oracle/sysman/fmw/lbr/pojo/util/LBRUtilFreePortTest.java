package oracle.sysman.fmw.lbr.pojo.util;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.fmw.lbr.pojo.enums.LBRProtocols;
import oracle.sysman.fmw.lbr.pojo.enums.LBRTypes;
import oracle.sysman.fmw.lbr.pojo.exceptions.LBRException;
import org.junit.Test;

/** Picks a free port from "FREE PORTS:" step output; the port tables are kept in memory. */
public class LBRUtilFreePortTest {
    /** Table name -> rows of {LBR_ID, LBR_HOST, PORT, PROTOCOL}. */
    private final Map<String, List<Object[]>> tables = new HashMap<>();

    private Object fake(Class<?> type, String sql, Object[] binds, List<Object[]> rows) {
        final int[] at = {0};
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {type}, (p, m, a) -> {
            switch (m.getName()) {
                case "prepareStatement":
                    return fake(PreparedStatement.class, (String) a[0], new Object[4], null);
                case "setInt": case "setString":
                    return binds[(Integer) a[0] - 1] = a[1];
                case "executeUpdate":
                    tables.computeIfAbsent("EMAS_LBR_TMP_PORTS", k -> new ArrayList<>()).add(binds.clone());
                    return 1;
                case "executeQuery":
                    List<Object[]> hits = new ArrayList<>();
                    String table = sql.contains("EMAS_LBR_TMP_PORTS") ? "EMAS_LBR_TMP_PORTS" : "EMAS_LBR_CONFIG_DETAILS";
                    for (Object[] r : tables.getOrDefault(table, new ArrayList<>()))
                        if (r[0].equals(binds[0]) && r[1].equals(binds[1])) hits.add(r);
                    return fake(ResultSet.class, sql, binds, hits);
                case "next":
                    return at[0]++ < rows.size();
                case "getInt":
                    return rows.get(at[0] - 1)[2];
                default:
                    return null;
            }
        });
    }

    private final Connection conn = (Connection) fake(Connection.class, null, null, null);
    private final LBREntry ohs = new LBREntry(7, "lbr7", null, null, LBRTypes.OHS, "web1.example", null, null,
            null, null, null, null, LBRProtocols.HTTP, "7777", null, false, null);

    private void held(String table, int port) {
        tables.computeIfAbsent(table, k -> new ArrayList<>()).add(new Object[] {7, "web1.example", port, null});
    }

    @Test
    public void picksFirstPortNotHeldAndRecordsIt() throws Exception {
        held("EMAS_LBR_TMP_PORTS", 7777);
        String out = "checking ports\nFREE PORTS:HTTP_PORTS=7777,7778,7779#HTTPS_PORTS=4443";
        assertEquals("7778", LBRUtil.identifyFreePortFromPortsList("HTTP_PORTS", out, ohs, conn));
        assertArrayEquals(new Object[] {7, "web1.example", 7778, "http"}, tables.get("EMAS_LBR_TMP_PORTS").get(1));
        // the recorded pick is skipped by the next call
        assertEquals("7779", LBRUtil.identifyFreePortFromPortsList("HTTP_PORTS", out, ohs, conn));
    }

    @Test
    public void portsInConfigDetailsAreSkippedAndAllHeldGivesNull() throws Exception {
        held("EMAS_LBR_CONFIG_DETAILS", 4443);
        String out = "FREE PORTS:HTTP_PORTS=7777#HTTPS_PORTS=4443,,4444,";
        assertEquals("4444", LBRUtil.identifyFreePortFromPortsList("HTTPS_PORTS", out, ohs, conn));
        assertEquals("https", tables.get("EMAS_LBR_TMP_PORTS").get(0)[3]);
        assertNull(LBRUtil.identifyFreePortFromPortsList("HTTPS_PORTS", out, ohs, conn));
    }

    @Test
    public void failedPortQueryHandsOutNoPort() throws Exception {
        Connection down = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Connection.class},
            (p, m, a) -> { throw new java.sql.SQLException("connection closed"); });
        try {
            String port = LBRUtil.identifyFreePortFromPortsList("HTTP_PORTS", "FREE PORTS:HTTP_PORTS=7777", ohs, down);
            fail("handed out " + port);
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void outputWithoutMarkerOrPortTypeIsRejected() {
        try {
            LBRUtil.identifyFreePortFromPortsList("HTTP_PORTS", "", ohs, conn);
            fail("accepted empty output");
        } catch (LBRException expected) {
        }
    }

    @Test
    public void emptyPortListGivesNullWithoutTouchingTables() throws Exception {
        assertNull(LBRUtil.identifyFreePortFromPortsList("HTTP_PORTS", "FREE PORTS:HTTP_PORTS=#HTTPS_PORTS=4443", ohs, conn));
        assertTrue(tables.isEmpty());
    }

    @Test
    public void badPortTypeMissingOutputOrEntryAreRejected() {
        String out = "FREE PORTS:HTTP_PORTS=7777";
        for (Object[] c : new Object[][] {{"http_ports", out, ohs}, {"HTTP_PORTS", null, ohs}, {"HTTP_PORTS", out, null}}) {
            try {
                LBRUtil.identifyFreePortFromPortsList((String) c[0], (String) c[1], (LBREntry) c[2], conn);
                fail("accepted " + c[0] + " / " + c[1]);
            } catch (LBRException expected) {
            }
        }
    }
}
