// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the status code and reason line of the response it is made with.
package HTTPClient;

public class HTTPResponse {
    private int statusCode;
    private java.lang.String reasonLine;
    public HTTPResponse() {}
    public HTTPResponse(int statusCode, java.lang.String reasonLine) { this.statusCode = statusCode; this.reasonLine = reasonLine; }
    public java.lang.String getReasonLine() { return reasonLine; }
    public int getStatusCode() { return statusCode; }
}
