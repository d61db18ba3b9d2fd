package oracle.sysman.pp.racprov.dp.eleven2;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.Arrays;
import java.util.Iterator;

import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.paf.Target;
import oracle.sysman.emSDK.core.paf.TargetList;
import oracle.sysman.emSDK.core.paf.TargetListDef;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentDescriptionState;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;

import org.junit.Test;

/** RAC provisioning runs its prerequisites when the library holds the prerequisite component. */
public class InitialiseDPTest {

    private static TargetListDef list(final String name) {
        return new TargetListDef() { public String getName() { return name; } };
    }

    @Test
    public void theCvuPrerequisiteComponentInTheLibraryTurnsPrereqsOn() throws Exception {
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        URN folder = library.getRootCategory().getUrn();
        for (String name : "Components/Oracle Components/CVU Prerequisite-fixup components/all_platforms".split("/")) {
            ComponentDescriptionState state = new ComponentDescriptionState();
            state.setDisplayName(name);
            state.setParentUrn(folder);
            folder = library.newCategory(state).getUrn();
        }
        ComponentState component = new ComponentState();
        component.setDisplayName("CVU Generic Prerequisite-Fixup component");
        component.setParentUrn(folder);
        library.newComponent(component);

        assertEquals(Boolean.TRUE, runOnTwoNodes().get("RUN_PREREQS"));
    }

    /** Runs the step for two Linux nodes on ASM, as the platform's RAC procedure does, and gives its runtime data. */
    private RuntimeData runOnTwoNodes() throws Exception {
        final Connection repository = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null);
        ExecutionContext context = new ExecutionContext() {
            public Connection getRepositoryConnection() { return repository; }
            // the platform's RAC procedure, with the target lists it defines
            public Procedure getCurrentProcedure() {
                return new Procedure() {
                    public Iterator getTargetListDefs() { return Arrays.asList(list("racHostsForInstall"), list("agentsOnAllHosts")).iterator(); }
                };
            }
        };
        RuntimeData rd = context.getRuntimeData();
        rd.set("TARGET_HOSTS", "node1,node2");
        rd.set("platform", "linux_x64");
        rd.set("USE_SHARED_STAGING_LOC", Boolean.FALSE);
        rd.set("DIFF_USERS", Boolean.FALSE);
        rd.set("RAC_STORAGE_TYPE", "ASM");
        rd.set("SOURCE_TYPE", "EI");

        new InitialiseDP().execute(context, new Object[] {"SYSMAN"});
        return rd;
    }

    @Test
    public void eachHostTargetCarriesItsCredentialsUnderItsOwnName() throws Exception {
        RuntimeData rd = runOnTwoNodes();

        Iterator hosts = ((TargetList) rd.get("racHostsForInstall")).targets();
        assertEquals("node1", ((Target) hosts.next()).getJobCredRecord().getTargetName());
        assertEquals("node2", ((Target) hosts.next()).getJobCredRecord().getTargetName());
    }
}
