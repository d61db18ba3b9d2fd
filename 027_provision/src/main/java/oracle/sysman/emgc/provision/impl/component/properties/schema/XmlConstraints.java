/*
 * Typed view of a constraint set that lists its constraint configurations.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import java.util.List;

public interface XmlConstraints {
  List getConstraintConfig();
}
