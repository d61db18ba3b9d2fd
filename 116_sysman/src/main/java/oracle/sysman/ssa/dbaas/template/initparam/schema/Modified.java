/*
 * Enumerates XML values TRUE and FALSE; fromValue throws IllegalArgumentException for any other
 * exact text, case included.
 */
package oracle.sysman.ssa.dbaas.template.initparam.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Modified")
@XmlEnum
public enum Modified {
TRUE,
FALSE;



  public String value() {
    return name();
  }

  public static Modified fromValue(String v) {
    return valueOf(v);
  }

}
