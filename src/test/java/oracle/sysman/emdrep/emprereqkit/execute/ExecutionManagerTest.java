package oracle.sysman.emdrep.emprereqkit.execute;

import static org.junit.Assert.assertTrue;

import oracle.sysman.emdrep.emprereqkit.xsd.ComponentTypeImpl;
import oracle.sysman.emdrep.emprereqkit.xsd.PrerequisiteImpl;
import oracle.sysman.emdrep.emprereqkit.xsd.PrerequisiteSetImpl;

import org.junit.Test;

public class ExecutionManagerTest {

    /** A set whose prerequisite has not run yet (no compiled result) has not failed. */
    @Test
    public void setWithAPrerequisiteNotRunYetHasNotFailed() {
        PrerequisiteImpl prereq = new PrerequisiteImpl();
        prereq.setId("check_processes");
        ComponentTypeImpl comp = new ComponentTypeImpl();
        comp.getPrerequisite().add(prereq);
        PrerequisiteSetImpl.PrerequisiteRefImpl ref = new PrerequisiteSetImpl.PrerequisiteRefImpl();
        ref.setRefid("check_processes");
        PrerequisiteSetImpl set = new PrerequisiteSetImpl();
        set.getPrerequisiteRef().add(ref);

        assertTrue(ExecutionManager.onSuccessOfPrereqSet(set, comp));
    }
}
