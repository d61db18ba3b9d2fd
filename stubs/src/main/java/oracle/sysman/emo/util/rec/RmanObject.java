// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.rec;

public class RmanObject {
    public RmanObject() {}
    public oracle.sysman.emo.util.rec.ScopeObject getScopeObject() { return new oracle.sysman.emo.util.rec.ScopeObject(); }
    public void initialize(oracle.sysman.emSDK.core.util.jdbc.EMConnection a0, oracle.sysman.emSDK.core.util.jdbc.EMConnection a1, java.lang.String a2, java.lang.String a3) {}
}
