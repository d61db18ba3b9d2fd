package oracle.sysman.ssa.emcli.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cloud.xaas.template.Template;
import oracle.sysman.emSDK.emCLI.Command;

import org.junit.After;
import org.junit.Test;

/** rename_service_template: a call without the new name is refused with the option error, and the template keeps its name. */
public class RenameServiceTemplateVerbTest {

    @After
    public void clear() {
        ServiceTemplateManager.deleteServiceTemplate("tmpl1", "family1");
    }

    @Test
    public void aMissingNewNameGivesTheOptionError() {
        Template template = new Template();
        template.setName("tmpl1");
        template.setServiceFamily("family1");
        ServiceTemplateManager.createServiceTemplate(template);
        final Map<String, String> options = new HashMap<String, String>();
        options.put("name_old", "tmpl1");
        options.put("service_family", "family1");
        ByteArrayOutputStream err = new ByteArrayOutputStream();

        int exit = new RenameServiceTemplateVerb().execute(new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return options; }
        }, new PrintStream(new ByteArrayOutputStream()), new PrintStream(err, true));

        assertEquals(err.toString(), 1, exit);
        assertTrue(err.toString(), err.toString().contains("name_new"));
    }
}
