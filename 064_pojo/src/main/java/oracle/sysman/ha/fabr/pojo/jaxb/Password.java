/*
 * Element interface for Password, adding no members to PasswordType's value and encrypted
 * accessors.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface Password extends PasswordType, Element {

}
