package oracle.sysman.emgc.provision.component.spi;

import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.properties.PropertyException;

/**
 * A component type definition that the subtype manager discovers and initializes to register
 * its types, subtypes and dynamic types.
 */
public interface RegisterType
{
    public DynamicTypeSubtypeData initialize() throws ComponentException, PropertyException;
}
