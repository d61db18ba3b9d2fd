// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.nav;

public class Link {
    public Link() {}
    public java.lang.Object getDestination() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getText() { return null; }
    public void setDestination(java.lang.String destination) {}
    public void setLocale(java.util.Locale locale) {}
    public void setName(java.lang.String a0) {}
    public void setProperty(java.lang.String a0, java.lang.Object a1) {}
    public void setRendered(boolean a0) {}
    public void setText(java.lang.String a0) {}
}
