// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.impl.component.properties;

public class BasicValidator {
    public static final oracle.sysman.swlib.impl.component.properties.BasicValidator NOT_NULL_VALUE = new oracle.sysman.swlib.impl.component.properties.BasicValidator();
    public BasicValidator() {}
    public static java.lang.Object getKey() { return null; }
}
