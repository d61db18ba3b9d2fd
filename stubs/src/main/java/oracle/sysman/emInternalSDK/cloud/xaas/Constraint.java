// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses, and they do their plain work.
package oracle.sysman.emInternalSDK.cloud.xaas;

/** A named zone or pool constraint with its value type and value. */
public class Constraint<T> {
    private final java.lang.String name;
    private final int valueType;
    private final T value;
    private java.lang.String description;

    public Constraint(java.lang.String name, int valueType, T value) {
        this.name = name;
        this.valueType = valueType;
        this.value = value;
    }
    public java.lang.String getName() { return name; }
    public T getValue() { return value; }
    public void setDescription(java.lang.String description) { this.description = description; }
}
