// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emCfg.common;

public class IPlugInInvocationState {
    public IPlugInInvocationState() {}
    public java.lang.Object getArg() { return null; }
    public java.lang.Object getCommand() { return null; }
}
