// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jobs;

public class PrefixMatch {
    public PrefixMatch() {}
    public PrefixMatch(int a0) {}
    public void addNext(byte a0, oracle.sysman.gcagent.jobs.PrefixMatch a1) {}
    public int getCardinality() { return 0; }
}
