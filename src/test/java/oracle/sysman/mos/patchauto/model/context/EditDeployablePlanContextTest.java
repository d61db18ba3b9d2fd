package oracle.sysman.mos.patchauto.model.context;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The plan-edit context's target and option fields read back from its own XML form. */
public class EditDeployablePlanContextTest {

    @Test
    public void namesAndValuesWithMarkupCharactersReadBackAsGiven() throws Exception {
        EditDeployablePlanContext ctx = new EditDeployablePlanContext();
        ctx.setTargetName("R&D <db1>");
        ctx.setTargetType("oracle_database");
        ctx.setOptionName("dispatcher");
        ctx.setOptionValue("a<b & c>d");

        EditDeployablePlanContext read = new EditDeployablePlanContext();
        read.processXML(ctx.toXML());

        assertEquals("R&D <db1>", read.getTargetName());
        assertEquals("oracle_database", read.getTargetType());
        assertEquals("dispatcher", read.getOptionName());
        assertEquals("a<b & c>d", read.getOptionValue());
    }
}
