package oracle.sysman.vi.nimbulaservice.pojo.discovery.config;

import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClientResponse;

/**
 * Implements {@link DiscoveryClientResponse} for the test operation for a specified
 * URL.
 **/
public class TestConnectionResponse implements DiscoveryClientResponse
{
    private static final Logger s_log = Logger.getLogger(TestConnectionResponse.class);
    private DiscoveryRequest m_request;
    private DiscoveryResponse m_response;

    public TestConnectionResponse(DiscoveryRequest request)
    {
        this.m_request = request;
        this.m_response = new DiscoveryResponse();
    }

    @Override
    public DiscoveryResponse toDiscoveryResponse()
    {
        return this.m_response;
    }

    /**
     * Populates {@link DiscoveryResponse} instance with the test results
     *
     * <p>
     * This method performs the following tasks:
     * 1) Populate discovery warnings
     **/
    @Override
    public void populate(Vector<TargetInstance> targetInstances, Vector<DiscoveryWarning> warnings)
    {
        s_log.info("vi-nimbula-discovery: Populating connection test results.", new Object[0]);
        _populateWarnings(warnings);
    }

    /**
     * Populates all discovery warnings to the {@link DiscoveryResponse} instance.
     **/
    private void _populateWarnings(Vector<DiscoveryWarning> warnings)
    {
        // A null warnings vector is allowed and adds nothing.
        if (warnings == null)
        {
            return;
        }
        //Populating warnings
        s_log.info("vi-nimbula-discovery: Populating connection test warnings.", new Object[0]);
        for (DiscoveryWarning warning : warnings)
        {
            m_response.addWarning(new oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryWarning(warning));
        }
    }


}
