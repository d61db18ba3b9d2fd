/*
 * Represents one schema entry as a CloudResource with username, original_name and password
 * attributes. The one-argument constructor records an existing schema name and leaves username and
 * password blank to be filled in. The two-argument constructor sets only username and password.
 * getAttributes lists the superclass attributes followed by these three.
 */
package oracle.sysman.ssa.cloudapi.dbaas.schaas;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;

public class SchaasSchema extends CloudResource
{
    static final String ATTR_ORIGINAL_NAME = "original_name";
    static final String ATTR_PASSWORD = "password";
    static final String ATTR_NAME = "username";


    private static String[] attributes = {ATTR_NAME, ATTR_ORIGINAL_NAME, ATTR_PASSWORD};

    public SchaasSchema(String original_name){
        setAttribute(ATTR_NAME,"");
        setAttribute(ATTR_ORIGINAL_NAME,original_name);
        setAttribute(ATTR_PASSWORD,"");
    }
    /**
     * original_name is not set here, unlike in the one-argument constructor.
     */
    public SchaasSchema(String name, String password){
        setAttribute(ATTR_NAME,name);
        setAttribute(ATTR_PASSWORD,password);
    }

    @Override
    public void simplified()
    {
        // Narrows to exactly this class's three attributes.
        setAttributesSubset(attributes);
    }

    @Override
    protected String[] getAttributes()
    {

        // A null result from the superclass counts as empty. For example, two inherited names give
        // a five-slot array with username, original_name and password at indexes 2 to 4.
        String[] inherents = super.getAttributes();

        if (inherents == null)
            inherents = new String[]{};

        String[] own = SchaasSchema.attributes;

        String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length);
        System.arraycopy(own, 0, attributes, inherents.length, own.length);
        return attributes;
    }

    @Override
    public RestResponse processRequest(HttpServletRequest req) throws RestServletException {
        // Every request fails with HTTP 400.
        throw new RestServletException(HttpConstant.Code.C400,"Not Implemented");
    }
}
