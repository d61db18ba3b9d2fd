// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.core.utils.agent.pojo.parsers;

public class MultiLineTokenizer {
    public MultiLineTokenizer() {}
    public MultiLineTokenizer(java.lang.String output) {}
    public MultiLineTokenizer(java.lang.String output, java.lang.String a1) {}
    public int getCount() { return 0; }
    public boolean hasNext() { return false; }
    public oracle.sysman.si.core.utils.agent.pojo.parsers.MultiLineTokenizer.TokenizedLine next() { return new oracle.sysman.si.core.utils.agent.pojo.parsers.MultiLineTokenizer.TokenizedLine(); }
    public oracle.sysman.si.core.utils.agent.pojo.parsers.MultiLineTokenizer.TokenizedLine nextIfcount(int a0) { return new oracle.sysman.si.core.utils.agent.pojo.parsers.MultiLineTokenizer.TokenizedLine(); }
    public void seek(int a0) {}
    public static class TokenizedLine {
        public TokenizedLine() {}
        public java.lang.String getField(int a0) { return null; }
        public java.lang.String getJoinFields() { return null; }
        public java.lang.String getJoinFields(int a0, int a1) { return null; }
        public int getNumberOfFields() { return 0; }
    }
}
