package oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.jbo.server.DBTransaction;

import org.junit.Test;

/** A new plan object's id is the next value of the named database sequence. */
public class ChargebackPlanAMImplTest {

    @Test
    public void sequenceValueComesFromTheDatabase() {
        final StringBuilder sql = new StringBuilder();
        final DBTransaction txn = new DBTransaction() {
            @Override
            public PreparedStatement createPreparedStatement(String s, int n) {
                sql.append(s);
                final ResultSet rs = (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                        (p, m, a) -> "next".equals(m.getName()) ? Boolean.TRUE : "getBigDecimal".equals(m.getName()) ? new BigDecimal(42) : null);
                return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class},
                        (p, m, a) -> "executeQuery".equals(m.getName()) ? rs : null);
            }
        };
        ChargebackPlanAMImpl am = new ChargebackPlanAMImpl() {
            @Override
            public DBTransaction getDBTransaction() {
                return txn;
            }
        };

        assertEquals(42, am.getSequence("CB_PLAN_SEQ").intValue());
        assertEquals("SELECT CB_PLAN_SEQ.NEXTVAL FROM DUAL", sql.toString());
    }
}
