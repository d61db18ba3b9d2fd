// Stand-in for a class of the project's own package gcagent.tmmain.execution (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.execution;

public class LongOpManager {
    public static final oracle.sysman.gcagent.tmmain.execution.LongOpManager.LONGOP_CATEGORY GENERIC_TASK = new oracle.sysman.gcagent.tmmain.execution.LongOpManager.LONGOP_CATEGORY();
    public LongOpManager() {}
    public static class LONGOP_CATEGORY {
        public static final oracle.sysman.gcagent.tmmain.execution.LongOpManager.LONGOP_CATEGORY GENERIC_TASK = new oracle.sysman.gcagent.tmmain.execution.LongOpManager.LONGOP_CATEGORY();
        public LONGOP_CATEGORY() {}
    }
}
