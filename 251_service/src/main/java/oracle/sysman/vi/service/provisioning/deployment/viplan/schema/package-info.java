/**
 * Gives this package's JAXB schema types their shared XML namespace.
 */
@XmlSchema(namespace = "http://www.oracle.com/sysman/vi/VIDeploymentPlan")
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlSchema;
