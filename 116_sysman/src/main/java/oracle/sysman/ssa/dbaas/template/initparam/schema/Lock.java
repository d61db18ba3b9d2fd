/*
 * Enumerates the XML lock values ON and OFF; Category reports ON when its attribute is absent.
 */
package oracle.sysman.ssa.dbaas.template.initparam.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Lock")
@XmlEnum
public enum Lock {
  ON,
  OFF;

  public String value() {
    return name();
  }

  public static Lock fromValue(String v) {
    return valueOf(v);
  }

}
