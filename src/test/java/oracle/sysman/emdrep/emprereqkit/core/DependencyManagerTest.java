package oracle.sysman.emdrep.emprereqkit.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.xsd.ComponentType;

import org.junit.Test;

public class DependencyManagerTest {

    private static final EMPrereqKitLogger LOG = new EMPrereqKitLogger().getEMPrereqKitLogger("DependencyManagerTest");

    /** A parsed component: its id and the ids it depends on (the manager finds it again by identity). */
    private static ComponentType comp(final String id, final String dependsOn) {
        return (ComponentType) Proxy.newProxyInstance(ComponentType.class.getClassLoader(),
            new Class<?>[] { ComponentType.class }, (p, m, a) -> {
                switch (m.getName()) {
                    case "getId": return id;
                    case "getDependsOn": return dependsOn;
                    case "equals": return p == a[0];
                    case "hashCode": return System.identityHashCode(p);
                    default: return null;
                }
            });
    }

    private static List<String> ids(List comps) {
        List<String> ids = new ArrayList<String>();
        for (Object c : comps)
            ids.add(((ComponentType) c).getId());
        return ids;
    }

    /** Prerequisite components run after the components they depend on; a dependency on no listed component is skipped. */
    @Test
    public void componentsComeAfterTheirDependencies() throws Exception {
        List<ComponentType> comps = Arrays.asList(comp("plugin", "repos,emprereqkit_core"), comp("dbconfig", ""),
            comp("repos", "dbconfig"), comp("audit", "unknown"), comp("emprereqkit_core", "dbconfig"));
        assertEquals(Arrays.asList("dbconfig", "repos", "audit", "emprereqkit_core", "plugin"),
            ids(DependencyManager.getOrderedComponents(comps, LOG)));
    }

    /** A dependency list written with spaces after the commas names the same components. */
    @Test
    public void spacesAroundDependencyIdsAreIgnored() throws Exception {
        List<ComponentType> comps = Arrays.asList(comp("plugin", "dbconfig, repos"), comp("dbconfig", ""), comp("repos", ""));
        assertEquals(Arrays.asList("dbconfig", "repos", "plugin"), ids(DependencyManager.getOrderedComponents(comps, LOG)));
    }

    @Test
    public void cyclicDependenciesAreRejected() {
        try {
            DependencyManager.getOrderedComponents(Arrays.asList(comp("a", "c"), comp("b", "a"), comp("c", "b")), LOG);
            fail("expected EMPKException");
        } catch (EMPKException e) {
            assertEquals("COMPS_DEPENDENCY_CYCLIC", e.getId());
        }
    }
}
