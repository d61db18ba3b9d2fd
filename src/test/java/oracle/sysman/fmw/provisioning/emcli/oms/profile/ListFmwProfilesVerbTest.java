package oracle.sysman.fmw.provisioning.emcli.oms.profile;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.Locale;

import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.fmw.provisioning.model.common.util.FmwProvisioningModelUtil;

import org.junit.Test;

/** list_fmw_profiles: with the software library set up, the profiles are looked up, of the source type asked. */
public class ListFmwProfilesVerbTest {

    private static int list(final Object options, ByteArrayOutputStream out) {
        return new ListFmwProfilesVerb(null, "admin1").execute(new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return options; }
        }, new PrintStream(out), new PrintStream(new ByteArrayOutputStream()));
    }

    /** The library holds no profile: none is found, of any type or of the one asked; an unknown type is refused. */
    @Test
    public void theLibraryIsSearchedForTheTypeAsked() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(2, list(Collections.emptyMap(), out));
        assertEquals(FmwProvisioningModelUtil.getResourceBundle(Locale.US).getString("NO_PROFILES_FOUND"), out.toString().trim());
        out.reset();
        assertEquals(2, list(Collections.singletonMap("source_type", "oracle_home"), out));
        assertEquals(FmwProvisioningModelUtil.getResourceBundle(Locale.US).getString("NO_PROFILES_FOUND"), out.toString().trim());
        assertEquals(254, list(Collections.singletonMap("source_type", "no_such_type"), new ByteArrayOutputStream()));
    }
}
