package oracle.sysman.emgc.provision;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
Provides methods for creating new {@link URN} objects
 */
public class ProvisioningUrn
{
    /**
     * Created eagerly, so the factory cache below is shared by every caller of the static methods.
     */
    private static final ProvisioningUrn INSTANCE = new ProvisioningUrn();

    private static final String GET_INSTANCE = "getInstance";
    private static final Class[] NO_ARGS_TYPE = new Class[0];
    private static final Object[] NO_ARGS = new Object[0];

    private HashMap _factoryTbl = new HashMap();

    /**
    Gets the ProvisioningUrn object
    @return    The ProvisioningUrn object
     */
    public static final ProvisioningUrn getInstance()
    {
        return INSTANCE;
    }

    /**
    Creates a URN from a string
    @param  urnString             The string form of a URN
    @return                       The URN
    @exception  UrnException
     */
    public static final URN fromString(String urnString) throws UrnException
    {
        return getInstance().getUrnFromString(urnString);
    }

    /**
    Creates a URN from a type string and a guid
    @param  urnTypeString         The type string
    @param  guid                  The guid
    @return                       The URN
    @exception  UrnException
     */
    public static final URN fromTypeAndGuid(String urnTypeString, String guid) throws UrnException
    {
        return getInstance().getUrnFromTypeAndGuid(urnTypeString, guid);
    }

    /**
    Creates a URN from a string
    @param  urnString             The string form of the URN
    @return                       The URN
    @exception  UrnException
     */
    public URN getUrnFromString(String urnString) throws UrnException
    {
        // Check if the urnString is null
        if (null == urnString)
        {
            // Null input is rejected before parsing, with its own message instead of the generic
            // invalid URN one.
            throw new UrnException(ProvisionRsrc.ERR_NULL_URN_STRING);
        }

        // Otherwise get the fields from the string and determine the URN type
        String[] fields = URN.getFieldsFromString(urnString);

        try
        {
            UrnRsrc urnType = URN.getUrnTypeId(fields);

            // Generate the URN from the urn factory
            return getUrnFactory(urnType).fromFields(urnType, fields);
        }
        catch (UrnException fieldErr)
        {
            // The URN is not correctly formatted, so throw an exception
            throw new UrnException(ProvisionRsrc.ERR_INVALID_URN, new Object[]
            { urnString }, fieldErr);
        }
    }

    /**
    Creates a URN from a type string and a guid
    @param  urnTypeString        The type string
    @param  guid                 The guid
    @return                      The URN
    @exception  UrnException
     */
    public URN getUrnFromTypeAndGuid(String urnTypeString, String guid)throws UrnException
    {
        // Not wrapped like getUrnFromString, so a bad type string propagates as whatever
        // URN.getUrnType throws.
        UrnRsrc urnType = URN.getUrnType(urnTypeString);

        return getUrnFactory(urnType).fromGuid(urnType, guid);
    }

    // Returns the cached factory, creating it through its static getInstance method on first use
    private final synchronized UrnFactory getUrnFactory(UrnRsrc key) throws UrnException
    {
        Class factoryClass = key.getFactoryClass();
        UrnFactory factory = (UrnFactory)_factoryTbl.get(factoryClass);

        if (null == factory)
        {
            Object obj = null;

            try
            {
                Method method = factoryClass.getMethod(GET_INSTANCE, NO_ARGS_TYPE);

                // A null target makes this a static call. A missing, non-public or non-static
                // getInstance, or one that throws, becomes ERR_LOADING_CLASS.
                obj = method.invoke(null, NO_ARGS);
            }
            catch (Exception err)
            {
                throw new UrnException(ProvisionRsrc.ERR_LOADING_CLASS, new Object[]
                { factoryClass.getName() }, err);
            }

            try
            {
                factory = (UrnFactory)obj;
            }
            catch (ClassCastException err)
            {
                throw new UrnException(ProvisionRsrc.ERR_UNEXPECTED_TYPE, new Object[]
                { UrnFactory.class.getName(), obj }, err);
            }

            // Only a successfully created factory is cached; after a failure the next call tries
            // again.
            _factoryTbl.put(factoryClass, factory);
        }

        return factory;
    }

    /**
     * Protected so the class can be subclassed, while the static methods always use INSTANCE.
     */
    protected ProvisioningUrn()
    {
    }
}
