package oracle.sysman.vi.nimbulaservice.pojo.discovery.client;

import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.core.discovery.target.DiscoveryUtils;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.exception.DiscoveryServiceException;

/**
 * DiscoveryClient implementation for performing discovery operations
 * on an agent.
 **/
public class EmdDiscoveryClient extends DiscoveryClient
{

    private static final Logger s_log = Logger.getLogger(EmdDiscoveryClient.class);

    public EmdDiscoveryClient(String emdUrl)
    {
        super(emdUrl);
    }

    @Override
    /**
     * Triggers discovery operation on the respective EMD for 
     * the specified {@link DiscoveryClientRequest} and populates the 
     * results in {@link DiscoveryClientResponse}
     * 
     * @param request the {@link DiscoveryClientRequest} for specifying parameters required to perform an
     *                operation on agent 
     * 
     * @param response the {@link DiscoveryClientResponse} for populating result parameters that are
     *                 returned by the operation on agent
     *
     * @throws DiscoveryServiceException if discovery operation fails
     **/
    public void performDiscovery(DiscoveryClientRequest request, DiscoveryClientResponse response)
                                 throws DiscoveryServiceException
    {
        // Fresh, empty vectors that the discovery call fills in; they are handed to the response
        // only after that call succeeds.
        Vector<TargetInstance> targetInstances = new Vector<TargetInstance>();
        Vector<DiscoveryWarning> warnings = new Vector<DiscoveryWarning>();
        try  {
            s_log.info("vi-nimbula-discovery: Performing remote operation on agent.", new Object[0]);
            s_log.info("vi-nimbula-discovery: Agent URL = " + this.getEmdUrl(), new Object[0]);
            // toDiscoveryCategory runs inside this try, so its DiscoveryServiceException is
            // wrapped again by the catch below.
            DiscoveryUtils.discoverTargetsNow(EMSecurityContext.getSecurityContext(),
                                             "oracle.sysman.vi",
                                             this.getEmdUrl(),
                                             targetInstances,
                                             warnings,
                                             request.toDiscoveryCategory(),
                                             false,
                                             getDiscoveryTimeout());
            s_log.info("vi-nimbula-discovery: Remote operation on agent completed.", new Object[0]);
        }
        catch(Exception e) {
            throw new DiscoveryServiceException(e);
        }
        // Runs outside the try, so an exception thrown while populating propagates unwrapped.
        response.populate(targetInstances, warnings);
    }


    /**
     * Returns the discovery timeout in seconds, configured in minutes on the OMS.
     **/
    private int getDiscoveryTimeout()
    {
        // The configured value is in minutes and defaults to 30.
        String timeout = SdkViServiceUtil.getOmsConfigProperty("oracle.sysman.vi.oracle_compute.discovery.timeout", "30");
        int timeoutInt = 30;
        try 
        {
            // On a non-numeric value the default of 30 minutes is kept and a warning is logged.
            // Zero and negative values are not rejected.
            timeoutInt = Integer.parseInt(timeout);
        } 
        catch (NumberFormatException nfe) 
        {
            s_log.warning("Invalid timeout " + timeout + " configured", nfe);
        }

        // Converts minutes to seconds: 30 minutes becomes 1800. Values above 35791394 overflow
        // int.
        return timeoutInt * 60;
    }

}
