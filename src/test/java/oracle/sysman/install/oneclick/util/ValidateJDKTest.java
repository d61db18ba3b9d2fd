package oracle.sysman.install.oneclick.util;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.junit.Test;

/** The installer reads the system properties of a JDK by running its java with the property printer. */
public class ValidateJDKTest {

    @Test
    public void propertiesOfThisJdkAreRead() {
        Properties p = new ValidateJDK().getSystemProperties(System.getProperty("java.home"));
        assertEquals(System.getProperty("java.version"), p.getProperty("java.version"));
    }
}
