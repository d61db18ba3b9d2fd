/*
 * Non-element type contract carrying one string value with setter and getter.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

public  interface UserDataType {

    public void setValue(java.lang.String value);
    public java.lang.String getValue();
}
