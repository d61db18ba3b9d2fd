// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.apm.ruei.ws.types.fusionproduct;

public class Fusproduct {
    public Fusproduct() {}
    public double getLogins() { return 0; }
    public double getPageviews() { return 0; }
    public javax.xml.datatype.XMLGregorianCalendar getPeriod() { return null; }
    public java.lang.String getProductcode() { return null; }
    public double getUsers() { return 0; }
}
