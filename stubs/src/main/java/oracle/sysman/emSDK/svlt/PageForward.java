// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.svlt;

public class PageForward {
    private java.lang.String path;
    public PageForward() {}
    private java.util.Map forwardProperties = new java.util.HashMap<>();
    public PageForward(java.lang.Object path) { this.path = (java.lang.String) path; }
    public PageForward(java.lang.Object funcPage, boolean a1) { this.path = (java.lang.String) funcPage; }
    public java.util.Map getForwardProperties() { return forwardProperties; }
    public java.util.Map getForwardQueryParams() { return new java.util.HashMap<>(); }
    public java.lang.String getPath() { return path; }
    @SuppressWarnings("unchecked")
    public void setForwardProperty(java.lang.String key, java.lang.String value) { forwardProperties.put(key, value); }

    public void setPath(java.lang.String dest) { this.path = dest; }
    public void setRedirect(boolean a0) {}
}
