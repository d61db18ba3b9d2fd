package oracle.sysman.ssa.xaas.model.executable.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.value.ValueHolder;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;

import org.junit.Test;

public class CdpValueDescriptorUtilTest
{
    private static VariableDef var(final String name)
    {
        return new VariableDef() { public String getName() { return name; } };
    }

    /** Configuration data of a procedure declaring the given variables. */
    private static ConfigData data(final VariableDef... vars)
    {
        return new ConfigData() {
            public Procedure getProcedure() {
                return new Procedure() { public List<VariableDef> getVariableDefs(boolean all) { return Arrays.asList(vars); } };
            }
        };
    }

    private static ScalarValue scalar(String text)
    {
        ScalarValue value = new ScalarValue();
        value.setActualValue(text);
        return value;
    }

    /** The values held for a design pattern go back into its configuration by variable path, nested ones too; a locked variable keeps its value. */
    @Test
    public void heldValuesGoBackByPathExceptLockedOnes() throws Exception
    {
        VariableDef host = var("host"), owner = var("owner"), db = var("db"), port = var("port");
        ConfigData inner = data(port);
        ScalarValue portValue = scalar("1521");
        inner.setValue(port, portValue);
        ConfigData outer = data(host, owner, db);
        ScalarValue hostValue = scalar("h1"), ownerValue = scalar("u1");
        outer.setValue(host, hostValue);
        outer.setValue(owner, ownerValue);
        outer.setValue(db, inner);
        outer.lockVariable("owner");
        Map<String, ValueHolder> held = new HashMap<String, ValueHolder>();
        held.put("host", new ValueHolder(null, "h2"));
        held.put("owner", new ValueHolder(null, "u2"));
        held.put("db/port", new ValueHolder(null, "1522"));

        CdpValueDescriptorUtil.populateConfigDataFromValueHolders(outer, held);

        assertEquals("h2", hostValue.getActualValue());
        assertEquals("1522", portValue.getActualValue());
        assertEquals("u1", ownerValue.getActualValue());
    }
}
