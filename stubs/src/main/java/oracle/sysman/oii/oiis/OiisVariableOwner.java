// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiis;

public class OiisVariableOwner {
    public OiisVariableOwner() {}
    public oracle.sysman.oii.oiis.OiisVariable getVariable(java.lang.String a0) { return new oracle.sysman.oii.oiis.OiisVariable(); }
}
