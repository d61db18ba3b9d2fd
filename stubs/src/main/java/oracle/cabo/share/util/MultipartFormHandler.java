// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.share.util;

public class MultipartFormHandler {
    public MultipartFormHandler() {}
    public MultipartFormHandler(javax.servlet.http.HttpServletRequest a0) {}
    public oracle.cabo.share.util.MultipartFormItem getNextPart() { return new oracle.cabo.share.util.MultipartFormItem(); }
    public static boolean isMultipartRequest(javax.servlet.http.HttpServletRequest request) { return false; }
    public void setCharacterEncoding(java.lang.String a0) throws java.io.UnsupportedEncodingException {}
}
