package oracle.sysman.ha.dbru.model.func;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.cred.CredentialUsageDef;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.TargetListDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnection;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.junit.After;
import org.junit.Test;

public class DGHandleWaitForDRTest {

    @After
    public void clear() {
        EMSecurityContext.clearSecurityContext();
    }

    /** The step finds the target's sysdba credential through the procedure's credential usages, then sees the broker initialized. */
    @Test
    public void brokerInitializedWithTheProceduresSysdbaCredential() throws Exception {
        // the target database answers the broker's flags as initialized
        EMSecurityContext.setSecurityContext(new EMSecurityContext() {
            public EMTargetConnection getTargetConnection(String name, String type) {
                return new EMTargetConnection() {
                    public Object getConnection() {
                        return new EMConnection() {
                            public Statement createStatement() {
                                return (Statement) Proxy.newProxyInstance(Statement.class.getClassLoader(), new Class<?>[] {Statement.class},
                                    (p, m, a) -> !m.getName().equals("executeQuery") ? null
                                        : Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                                            (p2, m2, a2) -> m2.getName().equals("next") ? (Object) true : m2.getName().equals("getInt") ? (Object) 1 : null));
                            }
                        };
                    }
                };
            }
        });
        final CredentialUsageDef usage = new CredentialUsageDef() { public String getUsage() { return "sysdbacreds"; } };
        final TargetListDef targets = new TargetListDef() { public List<CredentialUsageDef> getCredentialUsageDefs() { return Collections.singletonList(usage); } };
        final Procedure procedure = new Procedure() { public List<TargetListDef> getTargetListDefs() { return Collections.singletonList(targets); } };
        ExecutionContext ctx = new ExecutionContext() { public Procedure getCurrentProcedure() { return procedure; } };
        Target db = new TargetList().createTarget("db1", "oracle_database");
        db.addCredential("sysdbacreds", new EMCredentialReference());
        final List<String> log = new ArrayList<String>();

        assertNull(new DGHandleWaitForDR() { public void writeDebugMsgToJobLog(String msg) { log.add(msg); } }.execute(ctx, new Object[] {db}));
        String success = ResourceBundle.getBundle("oracle.sysman.ha.dbru.ui.HADbruDPMsg", NLSUtil.getClientLocale()).getString("DBRU_DP_DG_INITIALIZE_SUCCESS");
        assertEquals(java.text.MessageFormat.format(success, "db1", "oracle_database"), log.get(log.size() - 1));
    }
}
