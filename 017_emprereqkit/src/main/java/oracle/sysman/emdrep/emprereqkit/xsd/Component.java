/*
 * Types a component element as both a ComponentType and a JAXB Element.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import javax.xml.bind.Element;

public abstract interface Component extends ComponentType, Element
{
}
