package oracle.sysman.emgc.provision.jobs.commands;

import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

public class JobsPropertiesTest {

    @Test
    public void everyLocaleFormatsTheUrnTheExportCouldNotRead() {
        // as SwlibExportEntities reports each URN of its list that it cannot read
        for (Locale l : new Locale[] { Locale.ENGLISH, Locale.GERMAN, Locale.FRENCH, new Locale("es"), Locale.ITALIAN, Locale.KOREAN, new Locale("pt", "BR") }) {
            String text = JobsRsrc.ERR_EXP_URN.localize(l, new Object[] { "not-a-urn" });
            assertTrue(l + ": " + text, text.contains("'not-a-urn'"));
        }
    }
}
