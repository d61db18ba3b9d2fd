// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.search.table;

public class Localizer {
    public Localizer() {}
    public java.lang.Object localize(java.util.Locale locale, java.lang.String value) { return null; }
}
