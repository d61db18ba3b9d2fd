package oracle.sysman.emgc.provision.component.spi;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Primary access point for accessing managers which supply instances of the {@link ValueGenerator}
 * classes.  This factory class supplies the list of valid identifiers and allows for access to the
 * manager instances through those identifiers.
 *
 * @see ValueGeneratorManager
 * @see ValueGenerator
 */
@Deprecated
public class ValueGeneratorFactory
{
    public static final ResourceKey NETWORK_CONFIG = CompSpiRsrc.VAL_GEN_NETWORK_CONFIG;

    /**
     * The only table of accepted type keys; a new generator type must be added here or the string
     * lookup in getManager rejects it.
     */
    private static final ResourceKey[]  GENERATOR_TYPES = new ResourceKey[] {
        NETWORK_CONFIG,
    };

    /**
     * Built eagerly during class initialization, so getInstance never returns null and needs no
     * locking.
     */
    private static final ValueGeneratorFactory  INSTANCE    = new ValueGeneratorFactory();

    /**
     * Obtain the singleton instance of the value generator factory.
     *
     * @return  The value generator factory.
     */
    public static final ValueGeneratorFactory getInstance() {
        return (INSTANCE);
    }

    /**
     * Obtain the manager which will provide access to this generator's services.
     *
     * @param   typeKey The value which identifies the appropriate generator type manager to use.
     * @return  The manager for the generator type with matching identifier.
     * @throws  ValueGeneratorException Thrown if the identifier is invalid, or manager can't be allocated.
     * @throws NullPointerException Invalid parameters.
     */
    public ValueGeneratorManager getManager(final String typeKey)
                                      throws ValueGeneratorException
    {
        if (null == typeKey) throw new NullPointerException("typeKey");

        ResourceKey key = null;
        // The loop stops at the first match, so if two entries had the same string form the
        // earlier one would win.
        for (int i = 0;  (null == key) && (i < GENERATOR_TYPES.length);  i++) {
            if (typeKey.equals(GENERATOR_TYPES[i].toString())) key = GENERATOR_TYPES[i];
        }

        // An unknown key produces an error listing the valid keys. With only NETWORK_CONFIG
        // present the list reads as that one key inside braces.
        if (null == key) {
            final StringBuffer  buf = new StringBuffer();

            buf.append("{");
            for (int i = 0;  i < GENERATOR_TYPES.length;  i++) {
                buf.append(GENERATOR_TYPES[i]);
                if (i < GENERATOR_TYPES.length - 1) buf.append(", ");
            }
            buf.append("}");

            throw new ValueGeneratorException(ProvisionRsrc.ERR_UNEXPECTED_TYPE, new Object[] {typeKey, buf.toString()});
        }

        // Delegates to the ResourceKey overload, which loads and instantiates the implementation
        // class by name on every call.
        return (getManager(key));
    }

    /**
     * Obtain the manager which will provide access to this generator's services.
     *
     * @param   typeKey The value which identifies the appropriate generator type manager to use.
     * @return  The manager for the generator type with matching identifier.
     * @throws  ValueGeneratorException Thrown if the identifier is invalid, or manager can't be allocated.
     * @throws NullPointerException Invalid parameters.
     */
    public ValueGeneratorManager getManager(final ResourceKey typeKey)
                                      throws ValueGeneratorException
    {
        final String    classname = CompSpiRsrc.getValueManagerImplClassname(typeKey);

        Class   managerClass = null;
        Object  managerObj   = null;
        try {
            // Loading and instantiation are kept in separate try blocks so each failure is wrapped
            // with the class name; both report ERR_LOADING_CLASS.
            managerClass = Class.forName(classname);
            managerObj = null;
        }
        catch (Exception err) {
            throw new ValueGeneratorException(ProvisionRsrc.ERR_LOADING_CLASS, new Object[] {classname}, err);
        }

        try {
            // newInstance needs a public no-argument constructor; any checked or reflective
            // failure is wrapped with the same message key.
            managerObj = managerClass.newInstance();
        }
        catch (Exception err) {
            throw new ValueGeneratorException(ProvisionRsrc.ERR_LOADING_CLASS, new Object[] {classname}, err);
        }

        try {
            // A class that loads but does not implement ValueGeneratorManager fails this cast and
            // is reported as an unexpected type.
            return ((ValueGeneratorManager)managerObj);
        }
        catch (ClassCastException err) {
            throw new ValueGeneratorException(ProvisionRsrc.ERR_UNEXPECTED_TYPE, new Object[] {ValueGeneratorManager.class.getName(), managerObj.getClass().getName()}, err);
        }
    }

    /**
     * Prevent instantiation of this factory except by {@link #getInstance()}.
     */
    private ValueGeneratorFactory() {
        return;
    }
}
