// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.racprov;

public class DeplJobStep {
    public DeplJobStep() {}
    public DeplJobStep(oracle.sysman.pp.racprov.DeplProcedure theProc, oracle.sysman.emSDK.core.paf.JobStep aStep, int aPurpose) {}
}
