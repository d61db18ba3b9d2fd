package oracle.sysman.ssa.dbaas.model.dbprov.template.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateGenState;

import org.junit.After;
import org.junit.Test;

/** J214.6: the general step of the database service template wizard. */
public class ServiceTemplateGenStateValidatorTest {

    private final ManageableEntity db = new ManageableEntity("oracle_database", "db1");
    private final ManageableEntity host = new ManageableEntity("host", "host1.example.com");

    @After
    public void clear() throws Exception {
        EntityManager.instance().deleteEntity(null, db, false);
        EntityManager.instance().deleteEntity(null, host, false);
        EMExecutionContext.setConnection(null);
        EMSecurityContext.setConnection(null);
    }

    /** A live-clone source database chosen by its GUID is found with its host, and its credentials pass. */
    @Test
    public void liveCloneSourceIsFoundByGuid() throws Exception {
        // the repository holds no row for any query
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().startsWith("prepare")
                ? Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CallableStatement.class},
                    (p2, m2, a2) -> m2.getName().equals("executeQuery")
                        ? Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getReturnType() == boolean.class ? Boolean.FALSE : null)
                        : m2.getReturnType() == boolean.class ? Boolean.FALSE : m2.getReturnType() == int.class ? Integer.valueOf(0) : null)
                : null);
        EMExecutionContext.setConnection(conn);
        EMSecurityContext.setConnection(conn);
        db.setHostName("host1.example.com");
        EntityManager.instance().createEntities(conn, new ManageableEntity[] {db, host});
        ServiceTemplateGenState state = new ServiceTemplateGenState("gen", Locale.ENGLISH);
        state.setSrvTemplateName("Tmpl1");
        state.setTargetType("oracle_database");
        state.setEntityType("USE_DATABASE");
        state.setLiveCloneType("USE_DATABASE");
        state.setLiveCloneDB(db.getEntityGuid());
        EMCredentialInfo hostCred = new EMCredentialInfo();
        hostCred.setCredName("HOSTCRED");
        state.setSelectedHostCred(hostCred);
        EMCredentialInfo dbCred = new EMCredentialInfo();
        dbCred.setCredName("DBCRED");
        state.setSelectedDBCred(dbCred);
        try {
            state.getValidator().validate();
            fail("no zone was chosen");
        } catch (StateValidationException e) {
            List<String> codes = new ArrayList<String>();
            for (StateFlowMessage m : e.getMessageList()) codes.add(m.getErrorCode());
            assertEquals(Arrays.asList("SRV_TEMPLATE_ERR_ZONE_EMPTY"), codes);
        }
    }
}
