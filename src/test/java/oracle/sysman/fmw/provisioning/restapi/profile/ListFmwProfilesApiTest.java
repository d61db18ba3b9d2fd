package oracle.sysman.fmw.provisioning.restapi.profile;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.net.URI;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.junit.Test;

/** A profile type named in the path is taken to the listing (where the software library holds no profile). */
public class ListFmwProfilesApiTest
{
    @Test
    public void typeFromThePath ()
    {
        for (final String type : new String[] { "weblogic_domain", "oracle_home", "install_media" })
        {
            ListFmwProfilesApi api = new ListFmwProfilesApi ();
            api.uriInfo = (UriInfo) Proxy.newProxyInstance (UriInfo.class.getClassLoader (), new Class<?>[] { UriInfo.class },
                (p, m, a) -> m.getName ().equals ("getAbsolutePath") ? URI.create ("https://example.com/em/websvcs/restful/fmw/provisioning/profile/list/" + type) : null);
            Response r = api.getProfiles (type);
            assertEquals ("No Profiles found.", r.getEntity ());
        }
        assertTrue (new ListFmwProfilesApi ().getProfiles ("domain").getEntity ().toString ().startsWith ("Invalid type."));
    }

    @Test
    public void unsupportedTypeIsAClientError ()
    {
        assertEquals (Response.Status.BAD_REQUEST.getStatusCode (), new ListFmwProfilesApi ().getProfiles ("domain").getStatus ());
    }
}
