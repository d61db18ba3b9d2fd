// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.dbupgrade;

public class InitParamsInfoHandler {
    public InitParamsInfoHandler() {}
    public java.util.ArrayList<oracle.sysman.emo.util.dbupgrade.InitParamInfo> getInitParams() { return new java.util.ArrayList<>(); }
}
