// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it reads a multipart/form-data request's parts one by one (parsed with javax.mail's MimeMultipart), null after the last.
package oracle.cabo.share.util;

public class MultipartFormHandler {
    private javax.servlet.http.HttpServletRequest request;
    private java.lang.String encoding = "ISO-8859-1";
    private javax.mail.internet.MimeMultipart parts;
    private int next;
    public MultipartFormHandler() {}
    public MultipartFormHandler(javax.servlet.http.HttpServletRequest request) { this.request = request; }
    /** The request's next part; null when none is left (or the request has no body). */
    public oracle.cabo.share.util.MultipartFormItem getNextPart() throws java.io.IOException {
        try {
            if (parts == null) {
                if (request == null) return null;
                parts = new javax.mail.internet.MimeMultipart(new javax.mail.util.ByteArrayDataSource(request.getInputStream(), request.getContentType()));
            }
            if (next >= parts.getCount()) return null;
            javax.mail.BodyPart part = parts.getBodyPart(next++);
            java.lang.String[] disposition = part.getHeader("Content-Disposition");
            java.lang.String name = disposition == null ? null : new javax.mail.internet.ContentDisposition(disposition[0]).getParameter("name");
            java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
            oracle.sysman.gcagent.common.streams.StreamUtils.pipeStreams(part.getInputStream(), body);
            return new oracle.cabo.share.util.MultipartFormItem(name, part.getFileName(), part.getContentType(), body.toByteArray(), encoding);
        } catch (javax.mail.MessagingException e) {
            throw new java.io.IOException(e);
        }
    }
    public static boolean isMultipartRequest(javax.servlet.http.HttpServletRequest request) {
        return request.getContentType() != null && request.getContentType().toLowerCase(java.util.Locale.ROOT).startsWith("multipart/");
    }
    /** The encoding the form fields' text is read in. */
    public void setCharacterEncoding(java.lang.String encoding) throws java.io.UnsupportedEncodingException { this.encoding = encoding; }
}
