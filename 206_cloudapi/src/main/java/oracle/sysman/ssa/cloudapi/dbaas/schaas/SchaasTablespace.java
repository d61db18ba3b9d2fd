/*
 * Represents one tablespace entry as a CloudResource pairing an existing tablespace name with a
 * replacement name. The only constructor records the old name and starts the new name as a blank
 * string. getAttributes appends this class's two attribute names after the superclass ones, and
 * simplified keeps only those two. Requests sent directly to this resource are rejected.
 */
package oracle.sysman.ssa.cloudapi.dbaas.schaas;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;

public class SchaasTablespace extends CloudResource{
    private static final String ATTR_NEW_TABLESPACE_NAME = "new_tablespace_name";
    private static final String ATTR_OLD_TABLESPACE_NAME = "old_tablespace_name";
    /*
     Users enter the new tablespace names, so similar to the schemas,
     the JSON object just carries the old name as a property.
     */

    private static String[] attributes = {ATTR_OLD_TABLESPACE_NAME,ATTR_NEW_TABLESPACE_NAME};

    /**
     * Package-private, so only code in this package can create entries.
     */
    SchaasTablespace(String oldTablespaceName){
        setAttribute(ATTR_OLD_TABLESPACE_NAME,oldTablespaceName);
        setAttribute(ATTR_NEW_TABLESPACE_NAME,"");
    }

    @Override
    public void simplified()
    {
        // Keeps only the old and new name attributes.
        setAttributesSubset(attributes);
    }

    @Override
    protected String[] getAttributes()
    {

        // A null superclass list counts as empty, so the result is then just the old and new name
        // attributes in that order.
        String[] inherents = super.getAttributes();

        if (inherents == null)
            inherents = new String[]{};

        String[] own = SchaasTablespace.attributes;

        String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length);
        System.arraycopy(own, 0, attributes, inherents.length, own.length);
        return attributes;
    }

    @Override
    public RestResponse processRequest(HttpServletRequest req) throws RestServletException
    {
        // Every request fails with HTTP 400.
        throw new RestServletException(HttpConstant.Code.C400, "Not Implemented");
    }
}
