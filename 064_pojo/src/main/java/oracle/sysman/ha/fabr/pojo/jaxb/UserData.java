/*
 * Element contract that adds nothing beyond the string value of UserDataType.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public  interface UserData extends UserDataType, Element {

}
