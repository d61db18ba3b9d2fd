package oracle.sysman.emgc.provision.impl.assignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;

import org.junit.Test;

/** Searching provisioning assignments. */
public class AssignmentManagerImplTest {

    @Test
    public void aSearchWithoutCriteriaNamesTheMissingParameter() throws Exception {
        try {
            AssignmentManagerFactory.getInstance().getAssignmentManager().getAssignments(null);
            fail();
        } catch (AssignmentException e) {
            assertEquals("An invalid Parameter was found: 'ProvisioningAssignmentSearchCriteria' Verify the value before proceeding.",
                e.getMessage());
        }
    }
}
