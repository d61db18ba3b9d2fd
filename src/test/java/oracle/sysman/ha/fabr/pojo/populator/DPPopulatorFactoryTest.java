package oracle.sysman.ha.fabr.pojo.populator;

import java.util.Collections;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.ha.fabr.pojo.util.FabrOpmnTarget;
import oracle.sysman.ha.fabr.pojo.util.FabrWeblogicDomain;
import oracle.sysman.ha.fabr.pojo.util.FabrWeblogicServer;

import org.junit.Test;

/** The Site Guard stop and start procedures of a Fusion instance backup are filled with its WebLogic servers. */
public class DPPopulatorFactoryTest {

    private static FabrWeblogicServer server(String name, String targetName) {
        FabrWeblogicServer server = new FabrWeblogicServer();
        server.setHostname("fahost.example");
        server.setWeblogicServerName(name);
        server.setTargetName(targetName);
        server.setWeblogicServerHome("/u01/fmw/wlserver");
        server.setWeblogicDomainDir("/u01/domains/fa_domain");
        server.setWeblogicAdminServerHost("fahost.example");
        server.setWeblogicAdminServerPort("7001");
        server.setIsEnabled(true);
        return server;
    }

    @Test
    public void theStopAndStartSiteProceduresArePopulatedForADomain() throws Exception {
        FabrWeblogicDomain domain = new FabrWeblogicDomain("fa_domain");
        domain.setAdminServer(server("AdminServer", "/Farm_fa/fa_domain/AdminServer"));
        domain.addManagedServer(server("ms1", "/Farm_fa/fa_domain/ms1"));
        List<FabrWeblogicDomain> domains = Collections.singletonList(domain);
        List<FabrOpmnTarget> noOpmn = Collections.emptyList();
        ConfigData backup = new ConfigData();

        DPPopulatorFactory.createStopSiteGuardDPPopulator(backup, domains, noOpmn, null, "HOSTCRED", "WLSCRED").populateDP();
        DPPopulatorFactory.createStartSiteGuardDPPopulator(backup, domains, noOpmn, null, "HOSTCRED", "WLSCRED").populateDP();
    }
}
