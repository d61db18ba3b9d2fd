package oracle.sysman.ha.dbru.ui;

import static org.junit.Assert.assertEquals;

import oracle.sysman.db.config.model.common.OracleHomeFetcher;
import oracle.sysman.ha.dbru.model.DBInfo;

import org.junit.Test;

/** The rolling-upgrade wizard's choice of new homes for the primary. */
public class DbruDataBeanTest {

    /** A primary at 11.2.0.1 may move to a home of the minimum version 11.2.0.2 itself. */
    @Test
    public void aPrimaryAt11201AcceptsAHomeOfTheMinimumVersion() {
        DBInfo primary = new DBInfo();
        primary.setSrcVersion("11.2.0.1");
        DbruDataBean bean = new DbruDataBean();
        bean.setPrimaryInfo(primary);

        assertEquals("11.2.0.2", bean.getMinOracleHomeVersion());
        assertEquals(OracleHomeFetcher.GTEQ, bean.getPrimaryOperand());
    }
}
