/*
 * Element contract exposing one string value through a paired setter and getter.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public  interface User extends Element {

    public void setValue(java.lang.String value);
    public java.lang.String getValue();
}
