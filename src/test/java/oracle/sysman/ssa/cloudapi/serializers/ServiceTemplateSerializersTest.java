package oracle.sysman.ssa.cloudapi.serializers;

import static org.junit.Assert.*;
import java.io.Serializable;
import java.util.*;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import oracle.sysman.emInternalSDK.cloud.value.ExecutablePayloadOptionsVD;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor.SelectableValue;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.Description;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable.ExecutableOptions;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableOptions;
import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateSummary;
import oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateCollection;
import oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateMetadata;
import oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateMetadataItem;
import oracle.sysman.emSDK.app.EMExecutionContext;
import org.junit.*;

public class ServiceTemplateSerializersTest
{
    private static ServiceExecutableOptions option (ExecutableOptions id, final boolean payload)
    {
        return new ServiceExecutableOptions (id) {
            public Description getDescription () { return new Description () { public String getLocalizedString () { return "opt"; } }; }
            public boolean isRenderExecutable () { return true; }
            public boolean isRenderPayload () { return payload; }
        };
    }

    private static ServiceTemplateMetadataItem item (String family, String type, ServiceExecutableOptions... opts)
    {
        final Set<SelectableValue<ServiceExecutableOptions>> values = new LinkedHashSet<> ();
        for (final ServiceExecutableOptions o : opts)
            values.add (new SelectableValue<ServiceExecutableOptions> () { public ServiceExecutableOptions getValue () { return o; } });
        ServiceTemplateMetadataItem it = new ServiceTemplateMetadataItem (type, "d", family, type, new ExecutablePayloadOptionsVD () {
            public Set getListOfValues () { return values; }
        }, "/l");
        it.setPayloads (Collections.<ValueDescriptor> singleton (new ValueDescriptor () {
            public Serializable getId () { return "DB_SCRIPT"; }
            public Serializable getDefaultValue () { return "x.sql"; }
        }));
        return it;
    }

    /** The summary's link helper reads the caller's locale when it loads. */
    @BeforeClass
    public static void locale () { EMExecutionContext ctx = new EMExecutionContext (); ctx.setLocale (java.util.Locale.ENGLISH); EMExecutionContext.setExecutionContext (ctx); }

    @AfterClass
    public static void clear () { EMExecutionContext.clearExecutionContext (); }

    private static JsonNode json (Object o) throws Exception { return new ObjectMapper ().readTree (new ObjectMapper ().writeValueAsString (o)); }

    /** Metadata groups items per family, maps executable ids to DP/CDP and lists payloads only for payload options. */
    @Test
    public void metadataGroupsFamiliesAndTypesOptions () throws Exception
    {
        JsonNode n = json (new ServiceTemplateMetadata (Arrays.asList (
            item ("DB", "PDB", option (ExecutableOptions.EXECUTABLE_PAYLOAD, true), option (ExecutableOptions.CONFIGURED_EXECUTABLE_ONLY, false)),
            item ("DB", "SCHEMA", option (new ExecutableOptions (), false)),
            item ("MW", "JAVA", option (ExecutableOptions.CONFIGURED_EXECUTABLE_PAYLOAD, true))), "/svctemplates/metadata"));
        JsonNode md = n.get ("metadata");
        JsonNode pdb = md.get ("serviceFamily:DB").get ("serviceType:PDB").get ("options");
        assertEquals ("DP", pdb.get (0).get ("type").asText ());
        assertEquals ("<user_input>", pdb.get (0).get ("name").asText ());
        assertEquals ("DB_SCRIPT", pdb.get (0).get ("payloads").get (0).get ("id").asText ());
        assertEquals ("x.sql", pdb.get (0).get ("payloads").get (0).get ("defaultValue").asText ());
        assertEquals ("CDP", pdb.get (1).get ("type").asText ());
        assertNull (pdb.get (1).get ("payloads"));
        JsonNode schema = md.get ("serviceFamily:DB").get ("serviceType:SCHEMA").get ("options").get (0);
        assertNull (schema.get ("type"));
        JsonNode java = md.get ("serviceFamily:MW").get ("serviceType:JAVA").get ("options").get (0);
        assertEquals ("CDP", java.get ("type").asText ());
        assertEquals ("/svctemplates/metadata", md.get ("canonicalLink").asText ());
        assertNotNull (md.get ("message"));
    }

    /** The summary gives each template a link under the collection link and reports the collection's own total. */
    @Test
    public void summaryLinksItemsUnderCollection () throws Exception
    {
        ServiceTemplateCollection c = new ServiceTemplateCollection ();
        c.setName ("Service Templates");
        c.setItems (Arrays.<ServiceTemplateSummary> asList (new ServiceTemplateSummary () {
            public String getGuid () { return "G1"; }
            public String getName () { return "gold"; }
        }));
        c.setTotalCount (5);
        c.setHasMore (true);
        c.setCanonicalLink ("/em/svctemplates/");
        JsonNode n = json (c);
        assertEquals ("/em/svctemplates/G1", n.get ("items").get (0).get ("canonicalLink").asText ());
        assertEquals ("gold", n.get ("items").get (0).get ("name").asText ());
        assertEquals (5, n.get ("totalCount").asInt ());
        assertTrue (n.get ("hasMore").asBoolean ());
    }
}
