/**
 * Sets the default XML namespace JAXB uses for this package's types and global elements that name
 * none themselves.
 */
@XmlSchema(namespace = "http://model.apm.sysman.oracle/")
package oracle.sysman.emfa.swb.ruei.types;

import javax.xml.bind.annotation.XmlSchema;
