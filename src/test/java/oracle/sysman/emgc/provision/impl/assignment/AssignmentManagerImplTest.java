package oracle.sysman.emgc.provision.impl.assignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;

import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;

import org.junit.After;
import org.junit.Test;

/** Searching provisioning assignments. */
public class AssignmentManagerImplTest {

    /** The thread's context before the test sets its own, put back after it. */
    private final ProvisionContext before = ProvisioningRequest.getContext();

    @After
    public void tearDown() {
        ProvisioningRequest.setContext(before);
    }

    @Test
    public void aSearchWithoutCriteriaNamesTheMissingParameter() throws Exception {
        ProvisioningRequest.setContext((ProvisionContext) Proxy.newProxyInstance(ProvisionContext.class.getClassLoader(),
            new Class<?>[] {ProvisionContext.class}, (p, m, a) -> null));
        try {
            AssignmentManagerFactory.getInstance().getAssignmentManager().getAssignments(null);
            fail();
        } catch (AssignmentException e) {
            assertEquals("An invalid Parameter was found: 'ProvisioningAssignmentSearchCriteria' Verify the value before proceeding.",
                e.getMessage());
        }
    }
}
