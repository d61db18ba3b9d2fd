/*
 * Declares the schema anyType, whose only member is a content list.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import java.util.List;

/**
 *
 * /xsd:schema/xsd:complexType[@name='anyType']
 *
 */
public interface AnyType {
  List /*<java.lang.Object>*/ getContent();
}
