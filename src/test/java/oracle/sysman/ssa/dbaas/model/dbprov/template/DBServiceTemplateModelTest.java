package oracle.sysman.ssa.dbaas.model.dbprov.template;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emInternalSDK.cfw.core.common.Property;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateGenState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateRoleSelectionState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateScriptsState;

import org.junit.After;
import org.junit.Test;

public class DBServiceTemplateModelTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void createdTemplateKeepsTheProvisioningSourceTypeProperty() {
        DBServiceTemplateModel model = new DBServiceTemplateModel(new ServiceTemplateContext());
        model.setCreate(true);
        ServiceTemplateGenState nameState = new ServiceTemplateGenState("id", Locale.ENGLISH);
        nameState.setEntityType("USE_PROFILE");
        model.setTemplateproperties(nameState);
        List<Property> props = model.getServiceTemplateProperyList();
        assertEquals(1, props.size());
        assertEquals("SERVICE_TEMPLATE_PROV_SRC_TYPE", props.get(0).getKey());
        assertEquals("USE_PROFILE", props.get(0).getValue());
    }

    /** A template edited and saved again keeps its profile's URN text as the PROFILE_COMPONENT_URN payload. */
    @Test
    public void savedTemplateKeepsTheProfileUrn() throws Exception {
        final String urn = "corp:defaultService:prov:1:cmp:SUB_DbProfile:PROF1:0.1";
        // the repository holds no row for any query
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().startsWith("prepare")
                ? Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleCallableStatement.class},
                    (p2, m2, a2) -> m2.getName().equals("executeQuery")
                        ? Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getReturnType() == boolean.class ? Boolean.FALSE : null)
                        : m2.getReturnType() == boolean.class ? Boolean.FALSE : m2.getReturnType() == int.class ? Integer.valueOf(0) : null)
                : null);
        EMExecutionContext.setConnection(conn);
        EMSecurityContext.setConnection(conn);
        final Map<String, String> vars = new HashMap<String, String>();
        vars.put("ENTITY_TYPE", "USE_PROFILE");
        vars.put("PROFILE_COMPONENT_URN", urn);
        StateRuntimeBean procedure = (StateRuntimeBean) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {StateRuntimeBean.class},
            (p, m, a) -> m.getName().equals("getStringValue") ? vars.get(a[0]) : m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        ServiceTemplateContext context = new ServiceTemplateContext();
        for (String payload : new String[] {"PROFILE_COMPONENT_URN", "DBDELETE_PRESCRIPT", "DBDELETE_POSTSCRIPT"})
            context.getCurrentTemplate().getPayloads().put(payload, new ValueHolder());
        DBServiceTemplateModel model = new DBServiceTemplateModel(context);
        ServiceTemplateGenState nameState = new ServiceTemplateGenState("id", Locale.ENGLISH);
        nameState.setTemplateModel(model);
        nameState.loadDataFromProcedure(procedure);
        nameState.getZoneInputParam().setZoneList(new ArrayList<>());

        model.saveTemplate(nameState, new ServiceTemplateScriptsState("scripts", Locale.ENGLISH), new ServiceTemplateRoleSelectionState("roles", Locale.ENGLISH));

        assertEquals(urn, context.getCurrentTemplate().getPayloads().get("PROFILE_COMPONENT_URN").getValue());
    }
}
