/*
 * English-locale bundle with no members of its own; it inherits every key and value unchanged from
 * CompSpiImplProperties.
 */
package oracle.sysman.emgc.provision.impl.component.metadata;

public class CompSpiImplProperties_en extends CompSpiImplProperties
{
}
