package oracle.sysman.emgc.provision.impl.assignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSearchCriteria;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.emgc.provision.impl.admin.BootServerUrn;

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

    @Test
    public void aSearchByBootServerAloneOpensTheWhereClause() throws Exception {
        final StringBuilder sent = new StringBuilder();
        final ResultSet rs = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(),
            new Class<?>[] {ResultSet.class}, (p, m, a) -> m.getReturnType() == int.class ? (Object) 0
                : m.getReturnType() == boolean.class ? (Object) false : null);
        final Statement st = (Statement) Proxy.newProxyInstance(Statement.class.getClassLoader(),
            new Class<?>[] {Statement.class}, (p, m, a) -> {
                if (m.getName().equals("executeQuery")) { sent.append(a[0]); return rs; }
                return null;
            });
        final Connection conn = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
            new Class<?>[] {Connection.class}, (p, m, a) -> m.getName().equals("createStatement") ? st : null);
        ProvisioningRequest.setContext((ProvisionContext) Proxy.newProxyInstance(ProvisionContext.class.getClassLoader(),
            new Class<?>[] {ProvisionContext.class}, (p, m, a) -> m.getName().equals("getRepositoryConnection") ? conn : null));
        ProvisioningAssignmentSearchCriteria criteria = new ProvisioningAssignmentSearchCriteria();
        criteria.setBootServerUrn(new BootServerUrn("0A1B"));
        AssignmentManagerFactory.getInstance().getAssignmentManager().getAssignments(criteria);
        assertTrue(sent.toString(), sent.toString().matches(".* FROM MGMT_PROV_ASSIGNMENT +WHERE BOOT_SERVER_URN = '.*"));
    }
}
