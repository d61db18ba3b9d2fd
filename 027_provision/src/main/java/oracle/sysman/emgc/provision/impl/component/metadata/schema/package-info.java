/**
 * Gives this package's JAXB-mapped types their XML namespace, and makes their local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.oracle.com/sysman/emgc/10gR2Library", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
