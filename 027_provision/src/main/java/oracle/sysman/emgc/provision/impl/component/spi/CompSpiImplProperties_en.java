/*
 * English-locale member of the CompSpiImplProperties family, adding nothing to what it inherits.
 */
package oracle.sysman.emgc.provision.impl.component.spi;

@Deprecated
public class CompSpiImplProperties_en extends CompSpiImplProperties
{

}
