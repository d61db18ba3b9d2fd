package oracle.sysman.ssa.dbaas.model.pdb.template.initparam.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.sysman.ssa.dbaas.template.initparam.handle.ParameterMetadata;
import oracle.sysman.ssa.dbaas.template.initparam.handle.ParserFactory;
import oracle.sysman.ssa.dbaas.template.initparam.schema.Category;
import oracle.sysman.ssa.dbaas.template.initparam.schema.InitParameters;
import oracle.sysman.ssa.dbaas.template.initparam.schema.Parameter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BuildPdbXMLObjectTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String METADATA =
        "<initParameters>"
        + "<category name='Memory'>"
        + "<parameter name='sga_target'><value>0</value><lock>ON</lock><description>SGA size</description></parameter>"
        + "<parameter name='db_cache_size'><value>0</value></parameter>"
        + "</category>"
        + "<category name='Cursors'><parameter name='open_cursors' description='Cursor limit'/></category>"
        + "</initParameters>";

    private static ParameterMetadata meta(String name, boolean show, String defaultValue, String rfield1, String rfield2) {
        return new ParameterMetadata(name, show, defaultValue, null, true, true, true, true, null, null, ".*",
                                     rfield1, rfield2, null);
    }

    private static Map<String, ParameterMetadata> metadata() {
        Map<String, ParameterMetadata> m = new HashMap<String, ParameterMetadata>();
        m.put("sga_target", meta("sga_target", true, null, null, null));
        m.put("db_cache_size", meta("db_cache_size", true, null, null, "MUST_NOT_EDIT"));
        m.put("open_cursors", meta("open_cursors", true, null, null, null));
        m.put("audit_trail", meta("audit_trail", false, null, null, null));        // hidden
        m.put("job_queue_processes", meta("job_queue_processes", false, "20", "ADD", null));
        m.put("remote_listener", meta("remote_listener", true, null, "REMOVE", null));
        m.put("secret_param", meta("secret_param", true, null, null, "MUST_NOT_SHOW"));
        return m;
    }

    private static Map<String, Parameter> byName(InitParameters p, Map<String, String> categoryOf) {
        Map<String, Parameter> params = new LinkedHashMap<String, Parameter>();
        for (Category c : p.getCategory())
            for (Parameter param : c.getParameter()) {
                params.put(param.getDisplayName(), param);
                categoryOf.put(param.getDisplayName(), c.getDisplayName());
            }
        return params;
    }

    @Test
    public void savedParametersAreGroupedByTheMetadataCategoriesAndWrittenAsXml() throws Exception {
        Map<String, String> saved = new HashMap<String, String>();
        saved.put("*.sga_target", "2G");
        saved.put("inst1.__db_cache_size", "'1536K'");
        saved.put("*.open_cursors", "300");
        saved.put("*.audit_trail", "db");
        saved.put("*.remote_listener", "lsnr:1521");
        saved.put("*.secret_param", "x");

        InitParameters result = new BuildPdbXMLObject()
            .buildObject(new ByteArrayInputStream(METADATA.getBytes("UTF-8")), saved, metadata());

        Map<String, String> categoryOf = new HashMap<String, String>();
        Map<String, Parameter> params = byName(result, categoryOf);
        assertEquals(4, params.size());
        assertEquals("Memory", categoryOf.get("sga_target"));
        assertEquals("Memory", categoryOf.get("db_cache_size"));
        assertEquals("Cursors", categoryOf.get("open_cursors"));
        assertEquals("Miscellaneous", categoryOf.get("job_queue_processes"));   // added with its default
        assertEquals("20", params.get("job_queue_processes").getValue());
        assertEquals("inst1.__db_cache_size", params.get("db_cache_size").getName());
        assertEquals("SGA size", params.get("sga_target").getDescription());
        assertEquals("Cursor limit", params.get("open_cursors").getDescription());

        File out = tmp.newFile("init.xml");
        new ParserFactory().marshalXMLObject(result, out);
        String xml = new String(Files.readAllBytes(out.toPath()), "UTF-8");
        assertTrue(xml, xml.contains("displayValue=\"2048MB\""));
        assertTrue(xml, xml.contains("displayValue=\"1.5MB\""));
        assertTrue(xml, xml.matches("(?s).*<parameter name=\"\\*\\.open_cursors\" displayName=\"open_cursors\" displayValue=\"300\" enable=\"FALSE\">\\s*<value>300</value>\\s*<lock>ON</lock>\\s*<modified>FALSE</modified>.*"));

    }

    @Test
    public void instanceCopiesOfAParameterCollapseIntoOneAndAddedOnesAreNotRepeated() throws Exception {
        Map<String, String> saved = new HashMap<String, String>();
        saved.put("inst1.__sga_target", "1G");
        saved.put("*.sga_target", "1G");
        saved.put("*.job_queue_processes", "5");

        InitParameters result = new BuildPdbXMLObject()
            .buildObject(new ByteArrayInputStream(METADATA.getBytes("UTF-8")), saved, metadata());

        Map<String, Parameter> params = byName(result, new HashMap<String, String>());
        assertEquals(2, params.size());
        assertEquals("*.sga_target", params.get("sga_target").getName());
        assertEquals("5", params.get("job_queue_processes").getValue());
    }

    @Test
    public void aValueOfOnlyAQuoteDoesNotStopTheBuild() throws Exception {
        Map<String, String> saved = new HashMap<String, String>();
        saved.put("*.open_cursors", "'");

        InitParameters result = new BuildPdbXMLObject()
            .buildObject(new ByteArrayInputStream(METADATA.getBytes("UTF-8")), saved, metadata());

        assertEquals("'", byName(result, new HashMap<String, String>()).get("open_cursors").getValue());
    }

    @Test
    public void aParameterWhoseNameEndsAnotherNameIsNotADuplicate() throws Exception {
        Map<String, String> saved = new HashMap<String, String>();
        saved.put("*.processes", "300");
        saved.put("*.job_queue_processes", "5");
        Map<String, ParameterMetadata> metadata = metadata();
        metadata.put("processes", meta("processes", true, null, null, null));

        InitParameters result = new BuildPdbXMLObject()
            .buildObject(new ByteArrayInputStream(METADATA.getBytes("UTF-8")), saved, metadata);

        Map<String, Parameter> params = byName(result, new HashMap<String, String>());
        assertEquals("300", params.get("processes").getValue());
        assertEquals("5", params.get("job_queue_processes").getValue());
    }
}
