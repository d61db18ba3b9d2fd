// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.siebel;

public class SiebelTargetTypes {
    public SiebelTargetTypes() {}
    public static java.lang.String[] getAmtTargetTypes() { return new java.lang.String[0]; }
    public static java.util.ArrayList getServiceTargetTypes() { return new java.util.ArrayList<>(); }
    public static java.util.ArrayList getSystemTargetTypes() { return new java.util.ArrayList<>(); }
}
