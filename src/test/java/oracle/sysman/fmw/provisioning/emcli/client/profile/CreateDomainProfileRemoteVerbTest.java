package oracle.sysman.fmw.provisioning.emcli.client.profile;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.emCLI.Command;

import org.junit.Test;

/** create_domain_profile's client-side option check, with its -includeOh and -includeMds flags. */
public class CreateDomainProfileRemoteVerbTest {

    @Test
    public void flagsAreAcceptedAlongsideTheRequiredOptions() {
        final Map<String, String> options = new LinkedHashMap<String, String>();
        options.put("name", "domprof1");
        options.put("ref_target", "/Farm01_base_domain/base_domain");
        options.put("includeOh", null);
        options.put("includeMds", null);
        ByteArrayOutputStream err = new ByteArrayOutputStream();

        Command command = new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return options; }
        };
        int rc = new CreateDomainProfileRemoteVerb().execute(command,
                new PrintStream(new ByteArrayOutputStream()), new PrintStream(err));

        assertEquals("", err.toString());
        assertEquals(0, rc);
    }
}
