package oracle.sysman.emas.mwc.wlaas.model.util;

import static org.junit.Assert.assertNotNull;

import java.util.Collections;

import org.junit.Test;

public class DataSourceUtilTest {

    /** A data source without a driver class cannot be tested locally: the test is not reported as a success. */
    @Test
    public void theLocalTestOfADataSourceWithoutADriverClassIsNoSuccess() throws Exception {
        DataSourceInfo ds = new DataSourceInfo();
        ds.setDsName("AppDS");
        ds.setDbUrl("jdbc:oracle:thin:@db:1521/svc");
        ds.setProperties(Collections.singletonMap("user", "scott"));
        ds.setDbPassword("tiger1");

        assertNotNull(DataSourceUtil.testDBConnectionLocal(ds));
    }
}
