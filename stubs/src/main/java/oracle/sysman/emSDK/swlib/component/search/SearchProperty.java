// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the basic property or the name of the entity property it is made for, and does no other work.
package oracle.sysman.emSDK.swlib.component.search;

public class SearchProperty {
    final oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum property;
    java.lang.String entityProperty;
    public SearchProperty() { this(null); }
    SearchProperty(oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum property) { this.property = property; }
    public java.lang.String getName() { return null; }
    public oracle.sysman.emSDK.swlib.component.search.Type getType() { return null; }
}
