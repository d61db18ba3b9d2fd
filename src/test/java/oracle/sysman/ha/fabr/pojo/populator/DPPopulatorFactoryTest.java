package oracle.sysman.ha.fabr.pojo.populator;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ha.fabr.pojo.util.FabrOpmnTarget;
import oracle.sysman.ha.fabr.pojo.util.FabrWeblogicDomain;
import oracle.sysman.ha.fabr.pojo.util.FabrWeblogicServer;

import org.junit.After;
import org.junit.Test;

/** The site switchover stop and start procedures of an application backup are filled with its application servers. */
public class DPPopulatorFactoryTest {

    private String saved;

    @After
    public void clear() {
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        cs.deleteCredential(null, saved);
        cs.clearPreferredCredential(null, "apphost1.example", "weblogic_j2eeserver", "WLCredsNormal");
    }

    private static FabrWeblogicServer server(String name, String targetName) {
        FabrWeblogicServer server = new FabrWeblogicServer();
        server.setHostname("apphost1.example");
        server.setWeblogicServerName(name);
        server.setTargetName(targetName);
        server.setWeblogicServerHome("/u01/mw/server");
        server.setWeblogicDomainDir("/u01/domains/domain1");
        server.setWeblogicAdminServerHost("apphost1.example");
        server.setWeblogicAdminServerPort("7001");
        server.setIsEnabled(true);
        return server;
    }

    /** The variables the site switchover procedure declares: its target lists and its scalar flags. */
    private static void declareProcedureVariables(ConfigData backup, String dp) {
        ConfigData procedure = (ConfigData) backup.getVariable(dp).getValue();
        for (String list : new String[] { "ManagedServerList", "AdminServerList", "OracleInstanceList" })
            procedure.getTargetList(list);
        for (String flag : new String[] { "isManagedServerParallel", "isDatabaseParallel", "isOracleInstanceParallel", "isUpdateSchemaNeeded" })
            procedure.getVariable(flag).setValue(new ScalarValue());
    }

    @Test
    public void theStopAndStartSiteProceduresArePopulatedForADomain() throws Exception {
        FabrWeblogicDomain domain = new FabrWeblogicDomain("domain1");
        domain.setAdminServer(server("admin1", "/Farm_farm1/domain1/admin1"));
        domain.addManagedServer(server("ms1", "/Farm_farm1/domain1/ms1"));
        List<FabrWeblogicDomain> domains = Collections.singletonList(domain);
        List<FabrOpmnTarget> noOpmn = Collections.emptyList();
        ConfigData backup = new ConfigData();
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        String hostCred = cs.saveCredentialReference(null, EMCredentialObjectFactory.createCredentialReferenceUsingSetName("host", "HostCredsNormal", null, null));
        // the servers' preferred normal WebLogic credential on their host
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName("wlcred1");
        saved = cs.createCredential(null, info, EMCredentialObjectFactory.createCredential("weblogic_j2eeserver", "WLCreds",
            Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("WLUserName", "weblogic"), EMCredentialObjectFactory.createCredentialAttribute("WLPassword", "wlpw1"))));
        cs.setPreferredCredential(null, "apphost1.example", "weblogic_j2eeserver", "WLCredsNormal", info.getCredOwner(), "wlcred1");
        String serverCred = cs.saveCredentialReference(null, EMCredentialObjectFactory.createCredentialReferenceUsingSetName("weblogic_j2eeserver", "WLCredsNormal", null, null));

        AbstractSiteGuardDPPopulator stop = DPPopulatorFactory.createStopSiteGuardDPPopulator(backup, domains, noOpmn, null, hostCred, serverCred);
        declareProcedureVariables(backup, "stopSiteDPConfig");
        stop.populateDP();
        AbstractSiteGuardDPPopulator start = DPPopulatorFactory.createStartSiteGuardDPPopulator(backup, domains, noOpmn, null, hostCred, serverCred);
        declareProcedureVariables(backup, "startSiteDPConfig");
        start.populateDP();

        for (String dp : new String[] { "stopSiteDPConfig", "startSiteDPConfig" }) {
            ConfigData procedure = (ConfigData) backup.getVariable(dp).getValue();
            List<String> servers = new ArrayList<String>();
            for (Target t : procedure.getTargetList("ManagedServerList").getValues())
                servers.add(t.getName() + ":" + ((ScalarValue) t.getProperty("SERVER_NAME")).getActualValue() + ":"
                    + ((ScalarValue) t.getProperty("SERVER_TYPE")).getActualValue());
            assertEquals(dp, "[apphost1.example:admin1:AdminServer, apphost1.example:ms1:ManagedServer]", servers.toString());
            assertEquals("true", ((ScalarValue) procedure.getVariable("isManagedServerParallel").getValue()).getActualValue());
        }
    }
}
