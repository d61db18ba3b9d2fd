/*
 * Carries a database profile version URN and its date as resource attributes, and reports them
 * after the parent class's attributes in its attribute list.
 */
package oracle.sysman.ssa.cloudapi.dbaas;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;

public class BackupDataParam extends CloudResource {

    private static final String ATTR_DB_PROFILE_VERSION       = "database_profile_version"; //$NON-NLS$
    private static final String ATTR_DB_PROFILE_VERSION_DATE  = "database_version_date";  //$NON-NLS$

    BackupDataParam(String profileVersionUrn, String date) {
        setAttribute(ATTR_DB_PROFILE_VERSION, profileVersionUrn);
        setAttribute(ATTR_DB_PROFILE_VERSION_DATE, date);
    }

    private static String[] attributes = {ATTR_DB_PROFILE_VERSION, ATTR_DB_PROFILE_VERSION_DATE};

    @Override
    public void simplified() {
        // The simplified view keeps only these two attributes.
        this.setAttributesSubset(attributes);
    }

    @Override
    protected String[] getAttributes() {
        // Returns the parent's names followed by this class's two, and a null parent list counts
        // as empty. For example, parent [uri, name] gives [uri, name, database_profile_version,
        // database_version_date]. The local array declared below shadows the static field, which
        // is why own is read first.
        String[] inherents = super.getAttributes();
        if ( inherents == null ) inherents = new String[0];
        String[] own = attributes;
        String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length);
        System.arraycopy(own, 0, attributes, inherents.length, own.length);
        return attributes;
    }

    @Override
    public RestResponse processRequest(HttpServletRequest request) throws RestServletException {
        // TBD
        throw new RestServletException(HttpConstant.Code.C400, "Not Implemented");
    }
}
