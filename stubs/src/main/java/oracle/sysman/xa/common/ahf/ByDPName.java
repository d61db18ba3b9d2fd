// Stand-in for a class of the project's own package xa.common.ahf (part 294) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.common.ahf;

public class ByDPName extends oracle.sysman.xa.common.ahf.AHFConstants.AHF_ACTION_AND_DP {
    public ByDPName() {}
}
