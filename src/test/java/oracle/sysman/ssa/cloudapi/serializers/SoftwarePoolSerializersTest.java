package oracle.sysman.ssa.cloudapi.serializers;

import static org.junit.Assert.*;
import java.io.Serializable;
import java.util.*;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor.SelectableValue;
import oracle.sysman.emInternalSDK.cloud.xaas.capacity.*;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolMetaData;
import oracle.sysman.ssa.cloudapi.pojo.pool.SoftwarePoolCapacityWrapper;
import oracle.sysman.ssa.cloudapi.pojo.pool.SoftwarePoolMetaDataWrapper;
import org.junit.Test;

public class SoftwarePoolSerializersTest
{
    private static final javax.ws.rs.core.UriInfo URI = (javax.ws.rs.core.UriInfo) java.lang.reflect.Proxy.newProxyInstance (
        SoftwarePoolSerializersTest.class.getClassLoader (), new Class<?>[] { javax.ws.rs.core.UriInfo.class },
        (p, m, a) -> java.net.URI.create ("/em/pools/P1"));

    private static JsonNode json (Object o) throws Exception { return new ObjectMapper ().readTree (new ObjectMapper ().writeValueAsString (o)); }

    private static SoftwarePoolCapacityWrapper capacity (Map<String, EntityResourceUsageData> usage)
    {
        PoolResourceUsageData pool = new PoolResourceUsageData ("pool1", "oracle_cloud_zone_pool");
        pool.setPoolResourceUsageMap (usage);
        return new SoftwarePoolCapacityWrapper (pool, URI);
    }

    /** Capacity lists each member with its resources; missing values become empty strings. */
    @Test
    public void capacityListsEntityResources () throws Exception
    {
        Map<String, ResourceUsageData> res = new LinkedHashMap<> ();
        ResourceUsageData cpu = new ResourceUsageData ("CPU", "80", "40", "%");
        cpu.setResourceDisplayName (LocalizableString.getConstant ("CPU Utilization"));
        res.put ("CPU", cpu);
        ResourceUsageData mem = new ResourceUsageData ("MEMORY", null, "2048", null);
        mem.setResourceDisplayName (LocalizableString.getConstant ("Memory"));
        res.put ("MEMORY", mem);
        EntityResourceUsageData host = new EntityResourceUsageData ("host1", "host");
        host.setResourceUsageMap (res);
        Map<String, EntityResourceUsageData> usage = new LinkedHashMap<> ();
        usage.put ("G1", host);
        JsonNode n = json (capacity (usage));
        assertEquals ("pool1", n.get ("name").asText ());
        JsonNode e = n.get ("capacity").get ("items").get (0);
        assertEquals ("host1", e.get ("entityName").asText ());
        JsonNode r = e.get ("entityCapacity").get ("items");
        assertEquals ("CPU Utilization", r.get (0).get ("resourceType").asText ());
        assertEquals ("40", r.get (0).get ("resourceUsed").asText ());
        assertEquals ("80", r.get (0).get ("resourceThreshold").asText ());
        assertEquals ("%", r.get (0).get ("resourceUnit").asText ());
        assertEquals ("Memory", r.get (1).get ("resourceType").asText ());
        assertEquals ("", r.get (1).get ("resourceThreshold").asText ());
        assertEquals ("", r.get (1).get ("resourceUnit").asText ());
        assertEquals ("/em/pools/P1", n.get ("canonicalLink").asText ());
    }

    @Test
    public void emptyCapacityIsLeftOut () throws Exception
    {
        JsonNode n = json (capacity (Collections.<String, EntityResourceUsageData> emptyMap ()));
        assertNull (n.get ("capacity"));
        assertEquals ("pool1", n.get ("name").asText ());
    }

    /** Pool metadata writes constraints with their allowed values, and always an (empty) filters list. */
    @Test
    public void metadataWritesConstraintsAndPossibleValues () throws Exception
    {
        final Set<SelectableValue<Serializable>> lov = new LinkedHashSet<> ();
        lov.add (new SelectableValue<Serializable> () {
            public Serializable getValue () { return "12.1"; }
            public String getCaption () { return " Release 12.1 "; }
        });
        final Map<String, ValueDescriptor> constraints = new LinkedHashMap<> ();
        constraints.put ("VERSION", new ValueDescriptor () {
            public LocalizableString getDescription () { return null; }
            public Set getListOfValues () { return lov; }
            public boolean isRequiredValue () { return true; }
            public String getValueAsString (Object v) { return v == null ? null : "v" + v; }
        });
        SoftwarePoolMetaData md = new SoftwarePoolMetaData () {
            public Map<String, ValueDescriptor> getConstraints () { return constraints; }
            public Map<String, ValueDescriptor> getFilters () { return null; }
        };
        JsonNode n = json (new SoftwarePoolMetaDataWrapper (Arrays.asList (md), URI));
        JsonNode item = n.get ("softwarePoolsMetadata").get ("items").get (0);
        JsonNode c = item.get ("constraints").get ("items").get (0);
        assertEquals ("VERSION", c.get ("name").asText ());
        assertTrue (c.get ("defaultValue").isNull ());
        assertTrue (c.get ("isRequiredValue").asBoolean ());
        assertEquals ("v12.1", c.get ("possibleValues").get (0).get ("value").asText ());
        assertEquals ("Release 12.1", c.get ("possibleValues").get (0).get ("description").asText ());
        assertEquals (0, item.get ("filters").get ("items").size ());
        assertEquals ("/em/pools/P1", n.get ("canonicalLink").asText ());
    }
}
