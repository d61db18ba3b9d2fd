package oracle.sysman.emmos.mos.model.util;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;

import org.junit.Test;

public class ConfigWorkerTest {

    /** A BigInteger property beyond the int range keeps its value; the fraction is dropped. */
    @Test
    public void bigIntegerBeyondIntRangeIsKept() {
        String name = "emmos.test.configworker.big";
        System.setProperty(name, "5000000000.7");
        try {
            assertEquals(new BigInteger("5000000000"),
                         ConfigWorker.getPropertyValueAsNumber(BigInteger.class, name, BigInteger.ZERO));
        } finally {
            System.clearProperty(name);
        }
    }
}
