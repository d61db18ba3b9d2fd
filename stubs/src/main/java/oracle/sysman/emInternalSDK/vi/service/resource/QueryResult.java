// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.resource;

public class QueryResult {
    public QueryResult() {}
    public java.lang.Object getHttpHeaders() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.resource.QueryResult.Message getMessage() { return new oracle.sysman.emInternalSDK.vi.service.resource.QueryResult.Message(); }
    public java.lang.Object getMetric() { return null; }
    public java.lang.Object getRawResult() { return null; }
    public boolean isSuccessful() { return false; }
    public static class Message {
        public Message() {}
        public java.lang.String getText() { return null; }
    }
}
