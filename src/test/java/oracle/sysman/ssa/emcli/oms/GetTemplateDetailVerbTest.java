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

/** J198.1 get_service_template_detail: a template the platform holds is printed; one it does not hold is refused. */
public class GetTemplateDetailVerbTest {

    @After
    public void clear() {
        ServiceTemplateManager.deleteServiceTemplate("tmpl1", "family1");
    }

    private static int detail(String name, ByteArrayOutputStream out) {
        final Map<String, String> options = new HashMap<String, String>();
        options.put("name", name);
        options.put("service_family", "family1");
        return new GetTemplateDetailVerb().execute(new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return options; }
        }, new PrintStream(out), new PrintStream(out));
    }

    @Test
    public void aHeldTemplateIsPrintedAndAnotherRefused() {
        Template template = new Template();
        template.setName("tmpl1");
        template.setServiceFamily("family1");
        template.setDescription("databases of team1");
        ServiceTemplateManager.createServiceTemplate(template);
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        assertEquals(254, detail("tmpl2", new ByteArrayOutputStream()));
        assertEquals(out.toString(), 0, detail("tmpl1", out));
        assertTrue(out.toString(), out.toString().contains("databases of team1"));
    }
}
