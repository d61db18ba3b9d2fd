package oracle.sysman.ssa.emcli.oms;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.emCLI.Command;

import org.junit.Test;

/** get_pool_filtered_targets: a member constraint with an empty value is refused as a format error, not dropped. */
public class GetPoolFilteredTargetsVerbTest {

    @Test
    public void aConstraintWithAnEmptyValueIsAFormatError() {
        final Map<String, String> options = new HashMap<String, String>();
        options.put("target_type", "oracle_cloud_zone");
        options.put("paas_zone", "zone1");
        options.put("member_constraints", "ORACLE_HOME=");
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        int exit = new GetPoolFilteredTargetsVerb().execute(new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return options; }
        }, new PrintStream(out, true), new PrintStream(out, true));

        assertEquals(out.toString(), 254, exit);
    }
}
