package oracle.sysman.emgc.provision.component.spi;

import oracle.sysman.emgc.provision.URN;

/**
 * A source of generated property values, obtained from
 * {@link ValueGeneratorManager#getValueGenerator(String)}.
 *
 * @see ValueGeneratorManager
 */
public interface ValueGenerator
{
    /**
     * Obtain the value of the specified name for the specified owner.
     *
     * @param   name        Name of the value to return.
     * @param   ownerUrn    Owner resource for which the value is generated.
     * @return  The generated value.
     * @throws  ValueGeneratorException If the name is invalid or the value cannot be obtained.
     */
    public abstract Object getValue(String name, URN ownerUrn) throws ValueGeneratorException;
}
