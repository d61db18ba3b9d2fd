// Stand-in for a class of the project's own package gcagent.util.logging (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.logging;

public class LogFormatter {
    public LogFormatter() {}
    public java.lang.Object formatStrToLog(long a0, java.lang.String priorityStr, boolean isErrorMsg, long a3, java.lang.String a4, java.lang.String a5, int s_fullThreadNameInterval) { return null; }
    public void setUseFullName(boolean useFullThreadName) {}
}
