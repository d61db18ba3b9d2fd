// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component.properties;

public class PropertyDictionaryFactory {
    public PropertyDictionaryFactory() {}
    public oracle.sysman.emSDK.swlib.component.properties.PropertyDictionary getDefaultDictionary() { return new oracle.sysman.emSDK.swlib.component.properties.PropertyDictionary(); }
    public static oracle.sysman.emSDK.swlib.component.properties.PropertyDictionaryFactory getInstance() { return new oracle.sysman.emSDK.swlib.component.properties.PropertyDictionaryFactory(); }
}
