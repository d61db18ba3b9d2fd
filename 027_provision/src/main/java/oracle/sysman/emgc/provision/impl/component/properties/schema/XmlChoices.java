/*
 * Typed view of a choice list that gives its Choice entries.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import java.util.List;

public interface XmlChoices {
  List getChoice();
}
