package oracle.sysman.ssa.emcli.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.Locale;

import oracle.sysman.emSDK.emCLI.Command;

import org.junit.Test;

/** Asking for the details of a zone that does not exist is a validation error naming the zone. */
public class GetPaasZoneDetailVerbTest {

    @Test
    public void missingZoneIsAValidationError() {
        Command command = new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return Collections.singletonMap("name", "no_such_zone"); }
        };
        ByteArrayOutputStream err = new ByteArrayOutputStream();

        int exit = new GetPaasZoneDetailVerb().execute(command, new PrintStream(new ByteArrayOutputStream()), new PrintStream(err));

        assertEquals(901, exit);
        assertTrue(err.toString(), err.toString().contains("no_such_zone"));
    }
}
