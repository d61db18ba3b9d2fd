// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.rsc.gen.iam;

public class oracle_dsee_entMsg {
    public oracle_dsee_entMsg() {}
}
