package oracle.sysman.ssa.dbaas.model.dbprov.template.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.dbaas.model.dbprov.template.DBServiceTemplateModel;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateGenState;

import org.junit.After;
import org.junit.Test;

/** The general step of the database service template wizard. */
public class ServiceTemplateGenStateValidatorTest {

    private final ManageableEntity db = new ManageableEntity("oracle_database", "db1");
    private final ManageableEntity host = new ManageableEntity("host", "host1.example.com");
    private final List<String> saved = new ArrayList<String>();

    @After
    public void clear() throws Exception {
        EntityManager.instance().deleteEntity(null, db, false);
        EntityManager.instance().deleteEntity(null, host, false);
        EMExecutionContext.setConnection(null);
        EMSecurityContext.setConnection(null);
        EMSecurityContext.clearSecurityContext();
        for (String guid : saved) EMSecurityContext.getCredentialService().deleteCredential(null, guid);
    }

    /** A live-clone source database chosen by its GUID is found with its host, and its credentials pass. */
    @Test
    public void liveCloneSourceIsFoundByGuid() throws Exception {
        emptyRepository();
        ServiceTemplateGenState state = new ServiceTemplateGenState("gen", Locale.ENGLISH);
        state.setSrvTemplateName("Tmpl1");
        state.setTargetType("oracle_database");
        state.setEntityType("USE_DATABASE");
        state.setLiveCloneType("USE_DATABASE");
        state.setLiveCloneDB(db.getEntityGuid());
        state.setSelectedHostCred(saved("HOSTCRED", "host", "HostCreds", null));
        state.setSelectedDBCred(saved("DBCRED", "oracle_database", "DBCreds", "SYSDBA"));
        try {
            state.getValidator().validate();
            fail("no zone was chosen");
        } catch (StateValidationException e) {
            List<String> codes = new ArrayList<String>();
            for (StateFlowMessage m : e.getMessageList()) codes.add(m.getErrorCode());
            assertEquals(Arrays.asList("SRV_TEMPLATE_ERR_ZONE_EMPTY"), codes);
        }
    }

    /** Edited again, a template cloning a live database finds the database credential it was saved with among the SYSDBA ones of its user. */
    @Test
    public void savedDatabaseCredentialIsFoundOnEdit() throws Exception {
        emptyRepository();
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("admin1");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        EMCredentialInfo sysdba = saved("DBCRED", "oracle_database", "DBCreds", "SYSDBA");
        saved("NORMALCRED", "oracle_database", "DBCreds", "NORMAL");
        assertEquals("DBCRED", edited("DBCRED:admin1").getSelectedDBCred().getCredName());
        assertEquals(1, edited("DBCRED:admin1").getDbCredList().size());
        assertEquals(sysdba, edited("DBCRED:admin1").getDbCredList().get(0).getValue());
        assertNull(edited("NORMALCRED:admin1").getSelectedDBCred());
    }

    private ServiceTemplateGenState edited(String dbCreds) {
        final Map<String, String> vars = new HashMap<String, String>();
        vars.put("ENTITY_TYPE", "USE_DATABASE");
        vars.put("LIVE_CLONE_TYPE", "USE_DATABASE");
        vars.put("LIVE_CLONE_DATABASE_GUID", db.getEntityGuid());
        vars.put("SRC_DB_CREDS", dbCreds);
        StateRuntimeBean procedure = (StateRuntimeBean) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {StateRuntimeBean.class},
            (p, m, a) -> m.getName().equals("getStringValue") ? vars.get(a[0]) : m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        ServiceTemplateGenState state = new ServiceTemplateGenState("gen", Locale.ENGLISH);
        state.setTemplateModel(new DBServiceTemplateModel(new ServiceTemplateContext()));
        state.loadDataFromProcedure(procedure);
        return state;
    }

    /** A repository holding no row for any query, which knows the database db1 on host1.example.com. */
    private void emptyRepository() throws Exception {
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().startsWith("prepare")
                ? Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleCallableStatement.class},
                    (p2, m2, a2) -> m2.getName().equals("executeQuery")
                        ? Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getReturnType() == boolean.class ? Boolean.FALSE : null)
                        : m2.getReturnType() == boolean.class ? Boolean.FALSE : m2.getReturnType() == int.class ? Integer.valueOf(0) : null)
                : null);
        EMExecutionContext.setConnection(conn);
        EMSecurityContext.setConnection(conn);
        db.setHostName("host1.example.com");
        EntityManager.instance().createEntities(conn, new ManageableEntity[] {db, host});
    }

    /** A named credential kept in the credential store. */
    private EMCredentialInfo saved(String name, String targetType, String credType, String role) {
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName(name);
        saved.add(EMSecurityContext.getCredentialService().createCredential(null, info, EMCredentialObjectFactory.createCredential(targetType, credType,
            Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("DBRole", role)))));
        return info;
    }
}
