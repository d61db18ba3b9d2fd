/**
 * Sets the XML namespace for this package's schema types and root element.
 */
@XmlSchema(namespace = "http://www.oracle.com/sysman/vt/EMTargetMappingSchema")
package oracle.sysman.vt.service.provisioning.deployment.discovery.schema;

import javax.xml.bind.annotation.XmlSchema;
