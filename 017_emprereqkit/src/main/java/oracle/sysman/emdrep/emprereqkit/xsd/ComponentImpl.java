/*
 * Reuses ComponentTypeImpl unchanged for an element named component, in lower case, in the empty
 * namespace; the constructors only pass their arguments on to it.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ComponentImpl extends ComponentTypeImpl
  implements Component
{
  public ComponentImpl()
  {
  }

  public ComponentImpl(XMLDocument ownerDoc)
  {
    super("component", "", ownerDoc);
  }

  public ComponentImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public ComponentImpl(XMLElement node) {
    super(node);
  }
}
