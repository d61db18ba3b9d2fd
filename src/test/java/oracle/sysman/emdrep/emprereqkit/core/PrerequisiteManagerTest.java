package oracle.sysman.emdrep.emprereqkit.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.logger.IEMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.variables.Variable;
import oracle.sysman.emdrep.emprereqkit.variables.VariableContainer;
import oracle.sysman.emdrep.emprereqkit.xsd.CaseVarType;
import oracle.sysman.emdrep.emprereqkit.xsd.Command;

import org.junit.BeforeClass;
import org.junit.Test;

public class PrerequisiteManagerTest {

    /** A prerequisite XML node: a bean of properties behind one of the xsd interfaces. */
    @SuppressWarnings("unchecked")
    static <T> T node(Class<T> type, final Object... props) {
        final Map<String, Object> values = new HashMap<String, Object>();
        for (int i = 0; i < props.length; i += 2) {
            values.put((String) props[i], props[i + 1]);
        }
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
            String n = m.getName();
            if (n.startsWith("set")) {
                values.put(n.substring(3), a[0]);
                return null;
            }
            return n.startsWith("get") ? values.get(n.substring(3)) : null;
        });
    }

    static final IEMPrereqKitLogger LOG = node(IEMPrereqKitLogger.class);

    @BeforeClass
    public static void variables() {
        VariableContainer.addComponentVariable(new Variable("tgtType", "oracle_emrep", false, false, "repos", "string", null));
        VariableContainer.addComponentVariable(new Variable("minSize", "2048", false, false, "repos", "string", null));
        VariableContainer.addGlobalVar(new Variable("owner", "SYSMAN", false, false, "global", "string", null));
    }

    /** SQL of a prerequisite: ${vars} become bind placeholders and the parameters get their values. */
    @Test
    public void commandVariablesBecomeBindParameters() throws Exception {
        Command.ParameterListType.ParamType p1 = node(Command.ParameterListType.ParamType.class, "Name", "tgtType");
        Command.ParameterListType.ParamType p2 = node(Command.ParameterListType.ParamType.class, "Name", "owner");
        Command.ParameterListType params = node(Command.ParameterListType.class, "Param", Arrays.asList(p1, p2));
        Command cmd = node(Command.class, "Body",
            "select count(*) from mgmt_targets where target_type = ${tgtType} and owner = ${ owner }", "ParameterList", params);

        PrerequisiteManager.compileCommand(new EMPrereqKitArguments(), cmd, "repos", LOG);

        assertEquals("select count(*) from mgmt_targets where target_type = ? and owner = ?", cmd.getBody());
        assertEquals("oracle_emrep", p1.getValue());
        assertEquals("SYSMAN", p2.getValue());
    }

    @Test
    public void caseConditionGetsVariableValues() throws Exception {
        CaseVarType c = node(CaseVarType.class, "Value", "${minSize} >= 1024 and ${minSize} < 4096");
        PrerequisiteManager.compileActionCase(c, "repos", LOG);
        assertEquals("2048 >= 1024 and 2048 < 4096", c.getValue());
    }

    @Test
    public void unknownVariableIsAnError() {
        try {
            PrerequisiteManager.replaceValue("${noSuchVar}", "repos", LOG);
            fail("expected EMPKException");
        } catch (EMPKException expected) {
        }
        assertEquals("plain", PrerequisiteManager.replaceValue("plain", "repos", LOG));
        List found = PrerequisiteManager.getFound("a ${x} b ${y}", "\\$\\{[^\\$]*\\}");
        assertEquals(Arrays.asList("${x}", "${y}"), found);
    }
}
