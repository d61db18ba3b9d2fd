package oracle.sysman.ssa.cloudapi.serializers;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import oracle.sysman.emInternalSDK.cloud.xaas.Constraint;
import oracle.sysman.ssa.cloudapi.pojo.common.SSARestApiResourceEntity;
import oracle.sysman.ssa.cloudapi.pojo.zone.PaasZoneEntity;
import oracle.sysman.ssa.cloudapi.serializers.PaasZoneGetDetailsEnum.PaasZoneGetDetailsMethod;

import org.junit.Test;

public class PaasZoneSerializerTest
{
    private static PaasZoneEntity zone (String memberType, PaasZoneGetDetailsMethod method)
    {
        PaasZoneEntity z = new PaasZoneEntity ("zone1", "test zone", "self_service_zone", "GUID1", "NC_HOST");
        z.setMemberType (memberType);
        z.setMembers (Arrays.asList ("host1", "host2"));
        z.setRoles (Arrays.asList ("SSA_USER"));
        z.setConstraints (Collections.<Constraint> emptyList ());
        z.setPoolsItems (Arrays.asList (new SSARestApiResourceEntity ("pool1", "d", "oracle_cloud_zone_pool", "P1")));
        z.setMembersCanonicalLink ("/zones/GUID1/members");
        z.setPaasZoneCanonicalLink ("/zones/GUID1");
        z.setCreatedBy ("SYSMAN");
        z.setDetailsMethod (method);
        return z;
    }

    private static JsonNode json (PaasZoneEntity z) throws Exception
    {
        return new ObjectMapper ().readTree (new ObjectMapper ().writeValueAsString (z));
    }

    private static java.util.List<String> fields (JsonNode n)
    {
        java.util.List<String> l = new java.util.ArrayList<> ();
        for (Iterator<String> it = n.fieldNames (); it.hasNext ();)
            l.add (it.next ());
        return l;
    }

    /** A zone GET renders the sections chosen by the request URI: counts, or items of the expanded one. */
    @Test
    public void zoneDetailsWithMembersExpanded () throws Exception
    {
        JsonNode n = json (zone ("host", PaasZoneGetDetailsMethod.GET_DETAILS_MEMBERS_EXPANDED));
        assertEquals (Arrays.asList ("name", "description", "type", "id", "credential", "members", "constraints", "roles",
            "pools", "createdOn", "createdBy", "modifiedOn", "modifiedBy", "owner", "etag", "lastModified",
            "canonicalLink", "selfLink"), fields (n));
        assertEquals ("zone1", n.get ("name").asText ());
        assertEquals ("GUID1", n.get ("id").asText ());
        assertEquals ("SYSMAN", n.get ("createdBy").asText ());
        assertEquals ("/zones/GUID1", n.get ("canonicalLink").asText ());
        assertEquals ("host2", n.get ("members").get ("items").get (1).asText ());
        assertEquals ("0", n.get ("constraints").get ("numberOfConstraints").asText ());
        assertEquals ("1", n.get ("roles").get ("numberOfUserRoles").asText ());
        assertEquals ("1", n.get ("pools").get ("numberOfSoftwarePools").asText ());
    }

    /** All sections expanded: the constraints with their values; a zone without members still gives an empty items list. */
    @Test
    public void allExpandedListsConstraintsAndEmptyMembers () throws Exception
    {
        PaasZoneEntity z = zone ("host", PaasZoneGetDetailsMethod.GET_DETAILS_ALL_EXPANDED);
        z.setConstraints (Arrays.<Constraint> asList (new Constraint<String> ("MAX_CPU_UTILIZATION", 2, "80"),
            new Constraint<String> ("MAX_MEMORY_ALLOCATION", 2, "75")));
        z.setMembers (null);
        JsonNode n = json (z);
        JsonNode c = n.get ("constraints").get ("items");
        assertEquals (2, c.size ());
        assertEquals ("MAX_CPU_UTILIZATION", c.get (0).get ("name").asText ());
        assertEquals ("80", c.get (0).get ("value").asText ());
        assertEquals ("75", c.get (1).get ("value").asText ());
        assertEquals (0, n.get ("members").get ("items").size ());
    }

    @Test
    public void nonHostZoneHasNoConstraintsPoolsOrCredential () throws Exception
    {
        JsonNode n = json (zone ("oracle_vm_zone", PaasZoneGetDetailsMethod.GET_DETAILS_NONE_EXPANDED));
        assertNull (n.get ("credential"));
        assertNull (n.get ("constraints"));
        assertNull (n.get ("pools"));
        assertEquals ("2", n.get ("members").get ("numberOfOvmZoneMembers").asText ());
    }

    @Test
    public void associationGivesOnlyThatSectionAndZoneLink () throws Exception
    {
        JsonNode n = json (zone ("host", PaasZoneGetDetailsMethod.GET_ASSOC_POOLS));
        assertEquals (Arrays.asList ("pools", "paaszonecanonicalLink"), fields (n));
        JsonNode pool = n.get ("pools").get ("items").get (0);
        assertEquals ("pool1", pool.get ("name").asText ());
        assertEquals ("P1", pool.get ("id").asText ());
        assertEquals ("oracle_cloud_zone_pool", pool.get ("type").asText ());
    }
}
