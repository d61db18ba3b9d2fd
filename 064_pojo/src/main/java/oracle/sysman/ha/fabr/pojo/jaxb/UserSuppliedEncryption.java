/*
 * Element form of UserSuppliedEncryptionType; declares no members of its own.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public  interface UserSuppliedEncryption extends UserSuppliedEncryptionType, Element {

}
