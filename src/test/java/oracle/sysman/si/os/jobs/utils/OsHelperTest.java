package oracle.sysman.si.os.jobs.utils;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.si.common.jobs.utils.JobLogger;
import oracle.sysman.si.common.jobs.utils.TargetModelClient;

import org.junit.After;
import org.junit.Test;

public class OsHelperTest {

    private final ManageableEntity ap = new ManageableEntity("oracle_si_host_remote", "host1.example_ap");

    @After
    public void clear() throws Exception {
        EntityManager.instance().deleteEntity(null, ap, true);
    }

    @Test
    public void theHmpDispatchUrlIsTheAccessPointsDispatchUrlUnderTheHmpScheme() throws Exception {
        ap.setProperties(new TargetProperty[] { new TargetProperty("dispatch.url", "ssh://host1.example:22/") });
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] { ap });

        OsHelper helper = new OsHelper(new TargetModelClient(null), new JobLogger());

        assertEquals("hmp-ssh://host1.example:22/", helper.getHmpDispatchUrl(ap));
    }

    /** Only the scheme is mapped: a host named "localhost" keeps its name under the local scheme. */
    @Test
    public void onlyTheSchemeOfTheDispatchUrlIsMapped() throws Exception {
        ap.setProperties(new TargetProperty[] { new TargetProperty("dispatch.url", "local://localhost") });
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] { ap });

        assertEquals("hmp://localhost", new OsHelper(new TargetModelClient(null), new JobLogger()).getHmpDispatchUrl(ap));
    }
}
