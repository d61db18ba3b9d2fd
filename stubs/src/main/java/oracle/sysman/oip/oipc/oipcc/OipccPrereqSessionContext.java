// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcc;

public class OipccPrereqSessionContext extends oracle.sysman.oii.oiis.OiisVariableOwner {
    public OipccPrereqSessionContext() {}
    public void initVariables() {}
    public void setCommandLineArgsMap(java.lang.Object a0) {}
    public void setVariables() {}
}
