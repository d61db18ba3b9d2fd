// Stand-in for a class of the project's own package gcagent.util.logging (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.logging;

public class LogCache {
    public static final oracle.sysman.gcagent.util.logging.MessagesSkipped messagesSkipped = new oracle.sysman.gcagent.util.logging.MessagesSkipped();
    public static final oracle.sysman.gcagent.util.logging.SummarizedMsgs summarizedMsgs = new oracle.sysman.gcagent.util.logging.SummarizedMsgs();
    public static final oracle.sysman.gcagent.util.logging.SummaryWrites summaryWrites = new oracle.sysman.gcagent.util.logging.SummaryWrites();
    public LogCache() {}
    public LogCache(org.apache.log4j.Priority level, oracle.sysman.gcagent.util.logging.Logger a1) {}
    public boolean checkMsg(java.lang.String msg, java.lang.Throwable th) { return true; }
}
