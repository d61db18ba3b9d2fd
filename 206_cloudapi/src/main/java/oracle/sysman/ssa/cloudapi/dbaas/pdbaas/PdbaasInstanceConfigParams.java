/*
 * Holds the blank set of pluggable-database deployment parameters. There are nine keys, each
 * preset to an empty string except tablespaces, which starts as an empty list.
 * PluggableDbPlatformTemplate stores a fresh instance as its params attribute. Both simplified()
 * and getAttributes() report the same nine names, and a request sent to this resource directly is
 * rejected with a 400.
 */
package oracle.sysman.ssa.cloudapi.dbaas.pdbaas;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;

public class PdbaasInstanceConfigParams extends CloudResource {

    static final String ATTR_SERVICE_NAME = "service_name";
    static final String ATTR_WORKLOAD_NAME = "workload_name";
    static final String ATTR_TARGET_NAME = "target_name";
    static final String ATTR_USERNAME = "username";
    static final String ATTR_PASSWORD = "password";
    static final String ATTR_PDB_NAME = "pdb_name";
    static final String ATTR_TABLESPACES = "tablespaces";
    static final String ATTR_PROFILE_URN = "profile_urn";
    static final String ATTR_OSBINSTANCE = "osb_instance_id";

    /**
     * The order here is the order getAttributes reports. It differs from the constructor's order,
     * but all nine keys appear in both.
     */
    private static String[] attributes = {ATTR_SERVICE_NAME, ATTR_WORKLOAD_NAME, ATTR_TARGET_NAME, ATTR_USERNAME, ATTR_PASSWORD,
            ATTR_PDB_NAME, ATTR_TABLESPACES, ATTR_PROFILE_URN, ATTR_OSBINSTANCE};

    public PdbaasInstanceConfigParams()
    {
            setAttribute(ATTR_SERVICE_NAME, "");
            setAttribute(ATTR_WORKLOAD_NAME, "");
            setAttribute(ATTR_TARGET_NAME, "");
            setAttribute(ATTR_USERNAME, "");
            setAttribute(ATTR_PASSWORD, "");
            setAttribute(ATTR_PDB_NAME, "");
            setAttribute(ATTR_PROFILE_URN, "");
            List<String> tablespaces = new ArrayList<>();
            // Tablespaces is the one list-valued key, matching the LIST type the template declares
            // for it. A new list per instance means no two instances share it.
            setAttribute(ATTR_TABLESPACES, tablespaces);
            setAttribute(ATTR_OSBINSTANCE, "");
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void simplified() {
        // Names the same nine keys as the attributes array, but in a freshly built array on each
        // call.
        setAttributesSubset(new String[] {ATTR_SERVICE_NAME, ATTR_WORKLOAD_NAME, ATTR_TARGET_NAME, ATTR_USERNAME, ATTR_PASSWORD,
        ATTR_PDB_NAME, ATTR_TABLESPACES, ATTR_PROFILE_URN, ATTR_OSBINSTANCE});
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String[] getAttributes() {
        // Returns only the nine own names without merging super.getAttributes(), unlike the other
        // resources here. It hands back the static array itself rather than a copy.
        return attributes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RestResponse processRequest(HttpServletRequest httpServletRequest) throws RestServletException {

        throw new RestServletException(HttpConstant.Code.C400, "Not Implemented");
    }

}
