// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.racprov;

public class DeplStep {
    public DeplStep() {}
    public DeplStep(oracle.sysman.pp.racprov.DeplProcedure aProc, oracle.sysman.emSDK.core.paf.Step aStep) {}
    public java.lang.String getPurpose() { return null; }
}
