/*
 * Typed view of a dynamic types element that lists its extensions.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import java.util.List;

public interface XmlDynamicTypes {
  List getExtension();
}
