package oracle.sysman.ssa.cloudapi.dbaas.pdbaas;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.cloudapi.dbaas.DbaasServiceProvider;
import oracle.sysman.ssa.common.model.stateflow.impl.StateRuntimeBeanImpl;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.pdb.template.PDBaasTemplateModel;
import oracle.sysman.ssa.dbaas.model.pdb.template.states.PDBaasTemplateGeneralState;
import org.junit.After;
import org.junit.Test;

/**
 * A pluggable database request made from a template's URI, over a repository that knows the
 * template id st1 (configuration CFG1, the kept service template made here, whose one workload is
 * "small") and records the values bound.
 */
public class PluggableDbPlatformInstanceTest {
    private final List<String> bound = new ArrayList<>();
    private String template;

    private Object fake(Class<?> type, final String row) {
        final int[] at = {0};
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {type, ResultSetMetaData.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "prepareStatement": case "prepareCall": return fake(CallableStatement.class, null);
                case "setString": bound.add((String) a[1]); return null;
                case "executeQuery": String last = bound.get(bound.size() - 1);
                    return fake(ResultSet.class, "st1".equals(last) ? "CFG1" : "CFG1".equals(last) ? template : null);
                case "getObject": return fake(ResultSet.class, "small");
                case "next": return row != null && at[0]++ == 0;
                case "getMetaData": return p;
                case "getColumnCount": return 1;
                case "getColumnType": return Types.VARCHAR;
                case "getString": return row;
                default: return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
            }
        });
    }

    @After
    public void tearDown() {
        EMExecutionContext.setConnection(null);
        EMSecurityContext.setConnection(null);
    }

    /** A request whose body is the JSON text given. */
    public static HttpServletRequest requestWithBody(String json) throws Exception {
        final ByteArrayInputStream body = new ByteArrayInputStream(json.getBytes("UTF-8"));
        return (HttpServletRequest) Proxy.newProxyInstance(PluggableDbPlatformInstanceTest.class.getClassLoader(),
            new Class[] {HttpServletRequest.class}, (p, m, a) -> "getInputStream".equals(m.getName()) ? new ServletInputStream() {
                public int read() { return body.read(); }
                public boolean isFinished() { return body.available() == 0; }
                public boolean isReady() { return true; }
                public void setReadListener(ReadListener listener) {}
            } : null);
    }

    /**
     * Saves template st1 as the template wizard does (its general step: an empty PDB on a target named in the request;
     * one tablespace allowed, written through the same runtime bean as its configuration step) and posts the body for
     * a PDB of the tablespaces given from it.
     */
    private Exception post(String params, String tablespaces) throws Exception {
        ServiceTemplateContext context = new ServiceTemplateContext();
        StateRuntimeBeanImpl wizard = new StateRuntimeBeanImpl((ProcedureConfiguration) context.getCurrentTemplate().getConfiguration().getConfigDataObject(), null);
        wizard.addCustomAttribute("PDB_TEMPLATE_MODEL_BEAN", new PDBaasTemplateModel());
        PDBaasTemplateGeneralState general = new PDBaasTemplateGeneralState("general", Locale.ENGLISH);
        general.setEmptyPDB(true);
        general.setSelTargetFromReq(true);
        general.saveStateData(wizard);
        wizard.setStringValue("MAX_TABLESPACE_ALLOWED", "1", false);
        new ServiceTemplateManager().createTemplate(context);
        template = context.getCurrentTemplate().getSummary().getGuid();
        Connection conn = (Connection) fake(Connection.class, null);
        EMExecutionContext.setConnection(conn);
        EMSecurityContext.setConnection(conn);
        HttpServletRequest request = requestWithBody("{\"params\": {" + params
            + "\"workload_name\": \"Small\", \"target_name\": \"cdb1\", \"service_name\": \"svc1\", \"username\": \"admin1\", \"pdb_name\": \"pdb1\", \"tablespaces\": [" + tablespaces + "]}}");
        DbaasServiceProvider provider = new DbaasServiceProvider();
        try {
            PluggableDbPlatformInstance.generatePdbPlatformInstanceFromDeployment(provider, request,
                provider.getCompleteUrlSpace(PluggableDbPlatformTemplate.class) + "/st1", "/em/cloud/dbaas/zone/z1");
            return null;
        } catch (RestServletException | CloudServiceException e) {
            return e;
        }
    }

    /**
     * The template id is cut from the URI, its configuration found and read (DP branch), and the body's params are
     * taken: the workload is found among the template's regardless of case, the one tablespace is the number the
     * template allows, and the request goes on to its zone, whose URI is refused.
     */
    @Test
    public void aRequestFromATemplateUriTakesTheBodysParamsAndGoesOnToItsZone() throws Exception {
        Exception e = post("\"password\": \"pw1\", ", "\"ts1\"");
        assertEquals(Arrays.asList("st1", "CFG1", template, "en"), bound.subList(0, 4));
        assertTrue(e instanceof CloudServiceException);
        assertEquals(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_DBAASURI"), e.getMessage());
    }

    /** A body without the password is refused, naming it. */
    @Test
    public void aRequestWithoutAPasswordIsRefusedNamingIt() throws Exception {
        RestServletException e = (RestServletException) post("", "\"ts1\"");
        assertEquals(HttpConstant.Code.C400, e.getCode());
        assertTrue(e.getMessage(), e.getMessage().contains("[password]"));
    }

    /** A password given as a JSON number is read as its text; a body that is no JSON is refused as content that cannot be parsed. */
    @Test
    public void aNumericPasswordIsTakenAndABodyThatIsNoJsonIsRefused() throws Exception {
        assertEquals(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_DBAASURI"), post("\"password\": 1234, ", "\"ts1\"").getMessage());
        RestServletException e = (RestServletException) post("\"password\": pw1, ", "\"ts1\"");
        assertEquals(HttpConstant.Code.C400, e.getCode());
    }

    /** An empty PDB of two tablespaces is refused where its template allows one, naming the number allowed. */
    @Test
    public void moreTablespacesThanTheTemplateAllowsAreRefused() throws Exception {
        RestServletException e = (RestServletException) post("\"password\": \"pw1\", ", "\"ts1\", \"ts2\"");
        assertEquals(HttpConstant.Code.C400, e.getCode());
        assertEquals(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_NUM_TABLESPACE_NAME", new String[] {"1"}), e.getMessage());
    }
}
