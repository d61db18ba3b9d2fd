package oracle.sysman.fmw.provisioning.restapi.profile;

import static org.junit.Assert.*;

import javax.ws.rs.core.Response;

import org.junit.Test;

/** J046.1: a profile type named in the path is taken to the listing (which here finds no software library). */
public class ListFmwProfilesApiTest
{
    @Test
    public void typeFromThePath ()
    {
        ListFmwProfilesApi api = new ListFmwProfilesApi ();
        for (String type : new String[] { "weblogic_domain", "oracle_home", "install_media" })
        {
            Response r = api.getProfiles (type);
            assertEquals ("Software Library is not yet set up.", r.getEntity ());
        }
        assertTrue (api.getProfiles ("domain").getEntity ().toString ().startsWith ("Invalid type."));
    }
}
