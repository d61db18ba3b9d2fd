// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emCfg.common;

public class IParameter {
    public IParameter() {}
    public java.lang.Object getSelfID() { return null; }
}
