package oracle.sysman.fmw.provisioning.emcli.oms.profile;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Locale;

import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.fmw.provisioning.model.common.util.FmwProvisioningModelUtil;

import org.junit.Test;

/** delete_fmw_profile: a location the software library does not hold is refused, naming it. */
public class DeleteFmwProfileVerbTest {

    @Test
    public void aProfileNotInTheLibraryIsRefusedNamingIt() {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        int rc = new DeleteFmwProfileVerb(null, "admin1").execute(new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return Collections.singletonMap("location", "Fusion Middleware Provisioning/Profiles/prof1"); }
        }, new PrintStream(new ByteArrayOutputStream()), new PrintStream(err));

        assertEquals(err.toString(), 2, rc);
        assertEquals(MessageFormat.format(FmwProvisioningModelUtil.getResourceBundle(Locale.US).getString("PROFILE_NOT_FOUND"),
            "Fusion Middleware Provisioning/Profiles/prof1"), err.toString().trim());
    }
}
