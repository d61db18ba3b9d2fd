package oracle.sysman.ssa.dbaas.model.sch.region;

import static org.junit.Assert.assertNull;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.Test;

/** The schema service home reads no property while the repository gives no connection. */
public class SchSvcHomeModelTest {

    @Test
    public void aPropertyWithoutRepositoryConnectionIsNull() {
        EMExecutionContext.setConnection(null);
        SchSvcHomeModel model = new SchSvcHomeModel();
        model.setTargetName("svc1");
        model.setTargetType("oracle_dbsvc");
        assertNull(model.getDbSvcProp("SCHEMA_NAME"));
    }
}
