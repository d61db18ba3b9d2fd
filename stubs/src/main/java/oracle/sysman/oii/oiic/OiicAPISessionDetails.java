// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.oii.oiic;

public class OiicAPISessionDetails {
    private java.lang.String oHLoc;
    public OiicAPISessionDetails() {}
    public OiicAPISessionDetails(java.lang.String a0, java.lang.String oHLoc, java.util.HashMap map, java.lang.Object a3) { this.oHLoc = oHLoc; }
    public java.lang.String getOHLoc() { return oHLoc; }
}
