package oracle.sysman.ssa.emcli.oms;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cloud.xaas.template.Template;
import oracle.sysman.emSDK.emCLI.Command;

import org.junit.Test;

/** get_service_templates: a template without a service family keeps its description in the description column. */
public class GetAllTemplatesVerbTest {

    @Test
    public void anEmptyFamilyKeepsTheLaterColumnsInPlace() {
        Template template = new Template();
        template.setName("tmpl9");
        template.setServiceFamily("");
        template.setDescription("databases of team9");
        ServiceTemplateManager.createServiceTemplate(template);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            int exit = new GetAllTemplatesVerb().execute(new Command() {
                public Locale getLocale() { return Locale.US; }
            }, new PrintStream(out, true), new PrintStream(new ByteArrayOutputStream()));

            assertEquals(out.toString(), 0, exit);
        } finally {
            ServiceTemplateManager.deleteServiceTemplate(template.getId());
        }
        List<String> rows = new ArrayList<String>();
        for (String line : out.toString().split("\\r?\\n"))
            if (line.startsWith("tmpl9 "))
                rows.add(line);
        // name, empty family, description, empty display name
        assertEquals(out.toString(), 1, rows.size());
        assertEquals("tmpl9  databases of team9 ", rows.get(0));
    }
}
