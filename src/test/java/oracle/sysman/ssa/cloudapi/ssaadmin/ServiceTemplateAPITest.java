package oracle.sysman.ssa.cloudapi.ssaadmin;

import static org.junit.Assert.assertEquals;

import javax.ws.rs.core.Response;

import oracle.sysman.ssa.cloudapi.pojo.template.ServiceExecutableMetaEntity;

import org.junit.Test;

public class ServiceTemplateAPITest
{
    /** The executable metadata asked for comes back with its name and type. */
    @Test
    public void executableMetadataKeepsNameAndType()
    {
        ServiceExecutableMetaEntity asked = new ServiceExecutableMetaEntity();
        asked.setName("CreateDb");
        asked.setType("CDP");
        asked.setServiceFamily("DBAAS");
        asked.setServiceType("DB");

        Response response = new ServiceTemplateAPI().getExecutableMetaData(asked);

        ServiceExecutableMetaEntity answer = (ServiceExecutableMetaEntity) response.getEntity();
        assertEquals("CreateDb CDP DBAAS", answer.getName() + " " + answer.getType() + " " + answer.getServiceFamily());
    }
}
