package oracle.sysman.fmw.provisioning.emcli.client.profile;

import oracle.sysman.fmw.provisioning.emcli.client.BaseFmwProvisioningRemoteVerb;

/**
 * Class to represent the verb that lists generic profiles.
 */
public class ListGenericProfilesRemoteVerb extends BaseFmwProvisioningRemoteVerb
{
    /**
     * This remote verb should have no options
     * 
     * @return 0
     */
    @Override
    protected int parseCommandLineArguments()
    {
        // nothing to do here
        return 0;
    }
}
