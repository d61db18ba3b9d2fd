/**
 * Sets the default XML namespace for the JAXB schema types in this package.
 */
@XmlSchema(namespace = "http://www.oracle.com/sysman/vt/RequestConfigData")
package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlSchema;
