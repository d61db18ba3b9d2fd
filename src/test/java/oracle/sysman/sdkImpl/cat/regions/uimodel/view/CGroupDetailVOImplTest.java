package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import static org.junit.Assert.assertArrayEquals;

import oracle.jbo.domain.Array;
import oracle.jbo.server.ViewRowSetImpl;

import org.junit.Test;

/** Before the consumer-group query runs, a target filter given is kept and a missing one is bound empty. */
public class CGroupDetailVOImplTest {

    @Test
    public void givenFilterIsKeptAndMissingOneBoundEmpty() {
        ViewRowSetImpl vrs = new ViewRowSetImpl();
        vrs.ensureVariableManager().setVariableValue("p_target_guids", new Array(new String[] {"G1"}));
        new CGroupDetailVOImpl().prepareRowSetForQuery(vrs);
        assertArrayEquals(new Object[] {"G1"}, ((Array) vrs.ensureVariableManager().getVariableValue("p_target_guids")).getArray());
        assertArrayEquals(new Object[0], ((Array) vrs.ensureVariableManager().getVariableValue("p_target_types")).getArray());
    }
}
