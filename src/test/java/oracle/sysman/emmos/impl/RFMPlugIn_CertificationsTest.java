package oracle.sysman.emmos.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * A certification feed handed over as a string, loaded over a connection that records the SQL it
 * prepares and the component ids bound to the product inserts; the repository holds no checksum yet.
 */
public class RFMPlugIn_CertificationsTest {
    private final List<String> prepared = new ArrayList<>();
    private final List<Object> productIds = new ArrayList<>();

    private Object fake(Class<?> type) {
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {type}, (p, m, a) -> {
            switch (m.getName()) {
                case "prepareStatement":
                    prepared.add((String) a[0]);
                    return fake(PreparedStatement.class);
                case "setString":
                    if ((Integer) a[0] == 1 && prepared.get(prepared.size() - 1).startsWith("INSERT INTO MGMT_ARU_CERT_PRODUCT")) {
                        productIds.add(a[1]);
                    }
                    return null;
                case "executeQuery":
                    return fake(ResultSet.class);
                default:
                    return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
            }
        });
    }

    @Test
    public void aStringFeedOfTwoComponentsIsLoaded() throws Exception {
        String xml = "<components md5_sum=\"abc\"><ctype name=\"product\">"
            + "<component cid=\"11\"><name>DB</name></component><component cid=\"12\"><name>AS</name></component>"
            + "</ctype></components>";

        assertTrue(new RFMPlugIn_Certifications().loadData((Connection) fake(Connection.class), xml));
        assertTrue(prepared.get(1), prepared.get(1).startsWith("MERGE INTO MGMT_ARU_CERT_CHECKSUMS"));
        assertEquals(Arrays.<Object>asList("11", "12"), productIds);
    }
}
