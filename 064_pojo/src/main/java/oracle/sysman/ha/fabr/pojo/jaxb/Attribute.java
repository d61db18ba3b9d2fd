/*
 * Element interface that joins the AttributeType accessors with javax.xml.bind.Element and adds no
 * members.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface Attribute extends AttributeType, Element {

}
