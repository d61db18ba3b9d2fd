// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui.webservice.pojo;

public class Links {
    public Links() {}
    public class Link {
        public Link() {}
        public void setHref(java.lang.String a0) {}
    }
}
