/*
 * Wraps one target property, with its name, value, locked flag and required flag, as a cloud
 * resource. The constructor sets its four attributes once, and both simplified() and
 * getAttributes() expose them. A request sent to it directly is rejected with a 400.
 */
package oracle.sysman.ssa.cloudapi.dbaas;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;

public class TargetPropertyDataParam extends CloudResource{
    
    private static final String ATTR_PROP_NAME = "name";
    private static final String ATTR_PROP_VALUE = "value";
    private static final String ATTR_PROP_LOCKED = "locked";
    private static final String ATTR_PROP_REQUIRED = "required";
    
    private static String[] attributes = { ATTR_PROP_NAME, ATTR_PROP_VALUE , ATTR_PROP_LOCKED, ATTR_PROP_REQUIRED};
    
    /**
     * All four values are stored as the strings given. The flags are not parsed, so a locked value
     * of " False " stays exactly as typed.
     */
    public TargetPropertyDataParam(String name, String value, String lockedFlag, String requiredFlag)
    {
        setAttribute(ATTR_PROP_NAME, name);
        setAttribute(ATTR_PROP_VALUE, value);
        setAttribute(ATTR_PROP_LOCKED, lockedFlag);
        setAttribute(ATTR_PROP_REQUIRED, requiredFlag);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void simplified() {

        setAttributesSubset(attributes);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String[] getAttributes() {
        String[] inherents = super.getAttributes();
        if (inherents == null) {
            inherents = new String[]{};
        }
        String[] own = TargetPropertyDataParam.attributes;

        // The parent's names come first, then the four own ones, so a parent list of [a, b] yields
        // [a, b, name, value, locked, required]. A null parent list is treated as empty, so the
        // copy never reads a null array.
        String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length);
        System.arraycopy(own, 0, attributes, inherents.length, own.length);
        return attributes;

    }

    @Override
    public RestResponse processRequest(HttpServletRequest httpServletRequest) throws RestServletException {
        throw new RestServletException(HttpConstant.Code.C400, "Not Implemented");
    }

}
