package oracle.sysman.vi.service;

import static org.junit.Assert.assertEquals;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageList;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration;
import oracle.sysman.emInternalSDK.vi.service.resource.QueryResult;
import oracle.sysman.emInternalSDK.vi.service.resource.ResourceQuery.Scope;

import org.codehaus.jettison.json.JSONArray;

import org.junit.Test;

public class NimbulaResourceManagerTest
{
    /** Listed orchestrations and image lists carry the members the site answers for them. */
    @Test
    public void listedResourcesAreMadeFromTheSitesAnswer() throws Exception
    {
        final String[] answer = { "[{\"name\":\"/acme/u/web\",\"account\":\"/acme/default\"}]" };
        NimbulaResourceManager nrm = new NimbulaResourceManager(null, "/acme/u", "pw") {
            @Override
            protected QueryResult executeQuery(Scope scope, String model, URI prepend, URI relative,
                                               Map<String, String> vars, boolean recursive, String payload)
            {
                return new QueryResult() {
                    @Override
                    public Object getRawResult() {
                        try { return new JSONArray(answer[0]); } catch (Exception e) { throw new IllegalStateException(e); }
                    }
                };
            }
        };
        List<Orchestration> orchestrations = new ArrayList<Orchestration>();
        nrm.listResources(null, null, null, Orchestration.class, orchestrations, true);
        answer[0] = "[{\"name\":\"/acme/public/base\",\"description\":\"Base\",\"default\":\"2\"}]";
        List<ImageList> imageLists = new ArrayList<ImageList>();
        nrm.listResources(null, null, null, ImageList.class, imageLists, true);

        assertEquals("/acme/u/web", orchestrations.get(0).getName());
        assertEquals("/acme/default", orchestrations.get(0).getAccount());
        ImageList imageList = imageLists.get(0);
        assertEquals("/acme/public/base Base 2", imageList.getName() + " " + imageList.getDescription() + " " + imageList.getDefaultEntry());
    }
}
