// Stand-in for a class of the project's own package gcagent.comm.agent.http (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.agent.http;

public class JobReceiverProtocolClient {
    public JobReceiverProtocolClient() {}
    public static class CommandRequest extends oracle.sysman.gcagent.comm.agent.http.JobReceiverProtocolClient.Request {
        public CommandRequest() {}
        public CommandRequest(long m_stepId, int a1, java.lang.String a2) {}
    }
    public static class ErrorRequest extends oracle.sysman.gcagent.comm.agent.http.JobReceiverProtocolClient.Request {
        public ErrorRequest() {}
        public ErrorRequest(long m_stepId, int a1, java.lang.String a2) {}
    }
    public static class ExitRequest extends oracle.sysman.gcagent.comm.agent.http.JobReceiverProtocolClient.Request {
        public ExitRequest() {}
        public ExitRequest(long m_stepId, int a1, int exitCode) {}
        public void attachStatistics(int a0, java.lang.Object a1) {}
    }
    public static class OutputRequest extends oracle.sysman.gcagent.comm.agent.http.JobReceiverProtocolClient.Request {
        public OutputRequest() {}
        public OutputRequest(long m_stepId, int a1, byte[] toSend) {}
        public OutputRequest(long m_stepId, int a1, byte[] buf, int a3, int sentLength) {}
    }
    public static class Request {
        public Request() {}
        public oracle.sysman.gcagent.comm.agent.http.MessageType getMessageType() { return null; }
        public int getSequenceNumber() { return 0; }
    }
    public static class StatisticsRequest extends oracle.sysman.gcagent.comm.agent.http.JobReceiverProtocolClient.Request {
        public StatisticsRequest() {}
        public StatisticsRequest(long m_stepId, int a1, long timeNow, java.lang.Object delta) {}
    }
}
