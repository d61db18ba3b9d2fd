package oracle.sysman.ssa.console.service;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.kubeCluster.SSAKubeClusterTarget;

import org.junit.Test;

/** Targets: zones come first, then assembly instances, then the other types by type name, then guests. */
public class SSATargetComparatorTest {

    @Test
    public void otherTypesAreSortedByTypeName() {
        List<SSATarget> targets = new ArrayList<SSATarget>(Arrays.<SSATarget>asList(
            new SSAKubeClusterTarget("vm1", "oracle_vm_guest"), new SSAKubeClusterTarget("host1", "host"),
            new SSAKubeClusterTarget("db1", "oracle_database"), new SSAKubeClusterTarget("zone1", "oracle_vm_zone")));

        Collections.sort(targets, new SSATargetComparator());

        List<String> names = new ArrayList<String>();
        for (SSATarget target : targets)
            names.add(target.getTargetName());
        assertEquals(Arrays.asList("zone1", "host1", "db1", "vm1"), names);
    }
}
