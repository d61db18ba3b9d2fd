package oracle.sysman.ssa.xaas.model.template;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateOperation;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager;
import oracle.sysman.ssa.xaas.model.executable.CdpServiceExecutable;

import org.junit.Test;

public class DPServiceTemplateHandlerTest {

    /** The grantees of the job policies kept for the object, each with its privileges. */
    private static Map<String, Object> jobPolicies(String guid) {
        Map<String, Object> grants = new TreeMap<>();
        for (EMAccessPolicy policy : EMAccessPolicyManager.getPoliciesForObject("JOB", guid)) grants.put(policy.getGrantee(), policy.getPrivilegesList());
        return grants;
    }

    /** Creating a template grants MANAGE_JOB to the roles added and the cloud engine user, on the template and its inner procedure. */
    @Test
    public void creatingATemplateGrantsManageJobToItsRolesOnItAndItsInnerProcedure() throws Exception {
        final CdpServiceExecutable executable = new CdpServiceExecutable("DBAAS", "DB", new ProcedureConfiguration());
        executable.setInnerCdpGuid("DPST_INNER1");
        final Set<String> roles = new HashSet<>(Arrays.asList("DEV_ROLE", "QA_ROLE"));
        ServiceTemplateOperation operation = new ServiceTemplateOperation() {
            public Set<String> getRolesAdded() { return roles; }
            public Object getServiceExecutable() { return executable; }
        };
        DPServiceTemplateHandler handler = new DPServiceTemplateHandler() {
            protected String getOuterDPName(String innerCdpGuid) { return null; }
        };

        handler.createServiceTemplate(new Context(), operation, "DPST_TEMPLATE1");

        Map<String, Object> expected = new TreeMap<>();
        for (String grantee : new String[] {"CLOUD_ENGINE_USER", "DEV_ROLE", "QA_ROLE"}) expected.put(grantee, Arrays.asList("MANAGE_JOB"));
        assertEquals(expected, jobPolicies("DPST_TEMPLATE1"));
        assertEquals(expected, jobPolicies("DPST_INNER1"));
    }

    /** Updating a template's roles grants MANAGE_JOB to the roles added and takes it from the roles removed, on the template and its inner procedure. */
    @Test
    public void updatingATemplatesRolesGrantsToTheAddedAndRevokesFromTheRemoved() throws Exception {
        final CdpServiceExecutable executable = new CdpServiceExecutable("DBAAS", "DB", new ProcedureConfiguration());
        executable.setInnerCdpGuid("DPST_INNER2");
        EMAccessPolicyManager.updatePolicies("JOB", "DPST_TEMPLATE2", null, new EMAccessPolicy[] {new EMAccessPolicy("JOB", "QA_ROLE", "MANAGE_JOB", "DPST_TEMPLATE2")});
        EMAccessPolicyManager.updatePolicies("JOB", "DPST_INNER2", null, new EMAccessPolicy[] {new EMAccessPolicy("JOB", "QA_ROLE", "MANAGE_JOB", "DPST_INNER2")});
        final Set<String> added = new HashSet<>(Arrays.asList("OPS_ROLE"));
        ServiceTemplateOperation operation = new ServiceTemplateOperation() {
            public Set<String> getRolesAdded() { return added; }
            public Set<String> getRolesRemoved() { return new HashSet<>(Arrays.asList("QA_ROLE")); }
            public Object getServiceExecutable() { return executable; }
        };
        DPServiceTemplateHandler handler = new DPServiceTemplateHandler() {
            protected String getOuterDPName(String innerCdpGuid) { return null; }
        };

        handler.updateServiceTemplate(new Context(), operation, "DPST_TEMPLATE2");

        Map<String, Object> expected = new TreeMap<>();
        expected.put("CLOUD_ENGINE_USER", Arrays.asList("MANAGE_JOB"));
        expected.put("OPS_ROLE", Arrays.asList("MANAGE_JOB"));
        expected.put("QA_ROLE", Arrays.asList());
        assertEquals(expected, jobPolicies("DPST_TEMPLATE2"));
        assertEquals(expected, jobPolicies("DPST_INNER2"));
    }
}
