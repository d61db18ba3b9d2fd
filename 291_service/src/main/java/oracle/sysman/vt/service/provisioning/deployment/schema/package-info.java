/**
 * Binds this package's JAXB classes to the deployment-plan namespace, with namespace-qualified
 * elements.
 */
@XmlSchema(namespace = "oracle.com/assembly-builder/deployment-plan", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.sysman.vt.service.provisioning.deployment.schema;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
