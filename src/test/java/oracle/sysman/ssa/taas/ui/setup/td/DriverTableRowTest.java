package oracle.sysman.ssa.taas.ui.setup.td;

import static org.junit.Assert.assertEquals;

import java.util.List;

import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;

import org.junit.Test;

public class DriverTableRowTest {

    // A driver whose deployment plan is not in the software library is reported in the
    // errors the driver table shows
    @Test
    public void driverWithPlanMissingFromLibraryIsReported() {
        TestDriver td = new TestDriver();
        td.setName("driver1");
        td.setExecUrn("oracle:defaultService:em:provisioning:1:cmp:COMP_Component:SUB_Generic:0123456789ABCDEF0123456789ABCDEF:0.1");
        TestDriverType type = new TestDriverType();
        type.setName("Custom");

        List<Exception> errors = new DriverTableRow().load(td, type);

        assertEquals(1, errors.size());
    }
}
