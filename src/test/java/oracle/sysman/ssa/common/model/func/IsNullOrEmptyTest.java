package oracle.sysman.ssa.common.model.func;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IsNullOrEmptyTest
{
    /** The procedure's IsNullOrEmpty function answers true for a variable that holds no value. */
    @Test
    public void aNullArgumentIsNullOrEmpty() throws Exception
    {
        assertEquals(Boolean.TRUE, new IsNullOrEmpty().execute(null, new Object[] {null}));
    }
}
