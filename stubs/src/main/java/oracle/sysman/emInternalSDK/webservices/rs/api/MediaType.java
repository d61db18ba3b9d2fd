// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; each media type answers its MIME text.
package oracle.sysman.emInternalSDK.webservices.rs.api;

public enum MediaType {
    APPLICATION_FORM_URLENCODED("application/x-www-form-urlencoded"), APPLICATION_JSON("application/json");
    private final java.lang.String text;
    MediaType(java.lang.String text) { this.text = text; }
    public java.lang.String toString() { return text; }
}
