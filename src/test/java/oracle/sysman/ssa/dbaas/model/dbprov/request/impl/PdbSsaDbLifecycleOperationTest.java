package oracle.sysman.ssa.dbaas.model.dbprov.request.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;

import org.junit.After;
import org.junit.Test;

public class PdbSsaDbLifecycleOperationTest {

    private final ManageableEntity pdb = new ManageableEntity("oracle_pdb", "pdb1");
    private final ManageableEntity cdb = new ManageableEntity("oracle_database", "cdb1");
    private final List<String> saved = new ArrayList<String>();

    @After
    public void clear() throws Exception {
        EMSecurityContext.setConnection(null);
        EntityManager.instance().deleteEntity(null, pdb, true);
        EntityManager.instance().deleteEntity(null, cdb, true);
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        for (String guid : saved) cs.deleteCredential(null, guid);
        for (String set : new String[] { "DBCredsSYSDBA", "DBHostCreds" }) cs.clearPreferredCredential(null, "pdb1", "oracle_pdb", set);
    }

    /** The PDB's preferred credential of that set: a named credential of that type and attributes. */
    private void prefer(String set, String credType, String... attributes) {
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName("pdb1" + set);
        saved.add(cs.createCredential(null, info, EMCredentialObjectFactory.createCredential("oracle_pdb", credType, Arrays.asList(
            EMCredentialObjectFactory.createCredentialAttribute(attributes[0], attributes[1]), EMCredentialObjectFactory.createCredentialAttribute(attributes[2], attributes[3])))));
        cs.setPreferredCredential(null, "pdb1", "oracle_pdb", set, info.getCredOwner(), info.getCredName());
    }

    /** Starting a PDB sets its job's script to open the PDB in its container and start its service, and gives the job the PDB's preferred SYSDBA and host credentials. */
    @Test
    public void theStartupJobOpensThePdbAndStartsItsService() throws Exception {
        pdb.setProperties(new TargetProperty[] { new TargetProperty("Name", "PDB1") });
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] { pdb, cdb });
        prefer("DBCredsSYSDBA", "DBCreds", "DBUserName", "sys", "DBPassword", "syspw");
        prefer("DBHostCreds", "HostCreds", "HostUserName", "oracle", "HostPassword", "hostpw");
        RequestContext request = startRequest();

        new PdbSsaDbLifecycleOperation().startUpDatabase(new DbaasBasicOperation("pdb1", "oracle_pdb", new Schedule(), "pdb1", "oracle_pdb", request));
        Job job = (Job) request.getCurrentRequestDetails().getServiceConfiguration().getConfigDataObject();
        String script = job.getVariable("sql_script").getValue().getString();
        assertTrue(script, script.contains("alter pluggable database \"PDB1\" open INSTANCES = ALL"));
        assertTrue(script, script.contains("DBMS_SERVICE.START_SERVICE('pdb1svc');"));
        JobTarget target = (JobTarget) job.getJobCredentials().getTargets().iterator().next();
        Map<String, EMCredentialReference> creds = job.getJobCredentials().getTargetCredentials(target);
        assertEquals(Arrays.asList("pdb1", "sys", "syspw", "oracle"), Arrays.asList(target.getName(), new String(creds.get("defaultDBCred").getCredential().getAttributeValue("DBUserName")),
            new String(creds.get("defaultDBCred").getCredential().getAttributeValue("DBPassword")), new String(creds.get("defaultHostCred").getCredential().getAttributeValue("HostUserName"))));
    }

    /** A PDB with no preferred SYSDBA credential is not started: the job is refused for the unset preferred credential, with no credentials attached. */
    @Test
    public void aPdbWithoutAPreferredSysdbaCredentialIsNotStarted() throws Exception {
        pdb.setProperties(new TargetProperty[] { new TargetProperty("Name", "PDB1") });
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] { pdb, cdb });
        prefer("DBHostCreds", "HostCreds", "HostUserName", "oracle", "HostPassword", "hostpw");
        RequestContext request = startRequest();

        try {
            new PdbSsaDbLifecycleOperation().startUpDatabase(new DbaasBasicOperation("pdb1", "oracle_pdb", new Schedule(), "pdb1", "oracle_pdb", request));
            fail("started without a preferred SYSDBA credential");
        } catch (ServiceRequestException e) {
            assertEquals("Preferred Credentials not set for target", e.getMessage());
        }
        assertNull(((Job) request.getCurrentRequestDetails().getServiceConfiguration().getConfigDataObject()).getJobCredentials());
    }

    /** A PDB start request; the repository answers only the PDB's container and its service name, each asked with the PDB's name and type. */
    private RequestContext startRequest() throws Exception {
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            final Map<Object, Object> binds = new TreeMap<Object, Object>();
            return !m.getName().equals("prepareStatement") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) binds.put(a2[0], a2[1]);
                if (!m2.getName().equals("executeQuery")) return null;
                final Object[] row = ((String) a[0]).contains("gc_assoc_instances") && binds.values().toString().equals("[pdb1, oracle_pdb]") ? new Object[] {"cdb1", "oracle_database"}
                    : ((String) a[0]).contains("SSA_DBAAS_REQUEST_PROPERTIES") && binds.values().toString().equals("[pdb1, oracle_pdb, PDBSERVICE_NAME]") ? new Object[] {"pdb1svc"} : null;
                final boolean[] read = { row == null };
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (p3, m3, a3) ->
                    m3.getName().equals("next") ? (Object) (!read[0] && (read[0] = true)) : !m3.getName().equals("getString") || row == null ? null
                        : a3[0].equals(2) ? row[1] : row[0]);
            });
        }));
        RequestManager requests = RequestManagerFactory.getInstance().getRequestManager();
        return requests.getRequestContext(new ServiceTemplateManager().getTemplateContext(new Executable(ExecutableType.JOB)).getCurrentTemplate(),
            requests.getRequestAction("PDB", "START"));
    }
}
