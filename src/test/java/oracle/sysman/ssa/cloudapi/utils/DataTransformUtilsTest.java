package oracle.sysman.ssa.cloudapi.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone;
import oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateEntity;
import oracle.sysman.ssa.cloudapi.serializers.PaasZoneGetDetailsEnum.PaasZoneGetDetailsMethod;

import org.junit.Test;

public class DataTransformUtilsTest
{
    /** A zone read from the platform becomes its REST entity, rendered as JSON, with no caller locale set. */
    @Test
    public void zoneDetailsRenderWithoutACallerLocale () throws Exception
    {
        PaasZone zone = new PaasZone () {
            public String getName () { return "zone1"; }
            public String getType () { return "self_service_zone"; }
            public String getMemberType () { return "host"; }
            public List<String> getMembers () { return Arrays.asList ("host1", "host2"); }
        };
        JsonNode n = new ObjectMapper ().readTree (new ObjectMapper ().writeValueAsString (
            DataTransformUtils.convertZoneDetails (zone, "GUID1", "/em/cloud/zones/GUID1", PaasZoneGetDetailsMethod.GET_DETAILS_MEMBERS_EXPANDED)));
        assertEquals ("zone1", n.get ("name").asText ());
        assertEquals ("/em/cloud/zones/GUID1", n.get ("canonicalLink").asText ());
        assertEquals ("host2", n.get ("members").get ("items").get (1).asText ());
    }

    /** The pools a template is sent with come back, by id, when the template is rendered. */
    @Test
    public void templatePoolsKeepTheirIds () throws Exception
    {
        ServiceTemplateEntity sent = new ServiceTemplateEntity ();
        sent.setPoolIds (Arrays.asList ("POOLGUID1", "POOLGUID2"));
        ServiceTemplateEntity back = DataTransformUtils.convertServiceTemplate (DataTransformUtils.convertServiceTemplateEntity (sent));
        assertEquals ("POOLGUID2", back.getPools ().get (1).getId ());
    }
}
