package oracle.sysman.ssa.emcli.oms;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.Locale;

import oracle.sysman.emSDK.emCLI.Command;

import org.junit.Test;

/** The member constraints of a pool type are printed as a table under its column headers. */
public class GetPoolMemberConstraintsVerbTest {

    @Test
    public void theConstraintsTableStartsWithItsHeaders() {
        Command command = new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return Collections.singletonMap("target_type", "oracle_cloudpool"); }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        int exit = new GetPoolMemberConstraintsVerb().execute(command, new PrintStream(out), new PrintStream(new ByteArrayOutputStream()));

        assertEquals(0, exit);
        assertEquals("Name Value Description", out.toString().split("\\r?\\n")[0]);
    }
}
