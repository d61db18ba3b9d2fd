// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its name (equal characteristics have the same name), values and flags; it is satisfied by one that asks only values it has, and a copy is of the same kind with its own list of values.
package oracle.sysman.emInternalSDK.vt.service.placement.api;

public class Characteristic implements java.lang.Cloneable {
    private java.lang.String name;
    private boolean inherited;
    private boolean shouldBeOverwrite;
    private java.util.List values = new java.util.ArrayList<>();
    public Characteristic() {}
    public Characteristic(java.lang.String name, boolean inherited) { this.name = name; this.inherited = inherited; }
    @SuppressWarnings("unchecked")
    public void addValue(java.lang.String value) { values.add(value); }
    @SuppressWarnings("unchecked")
    public void addValues(java.util.List a0) { values.addAll(a0); }
    public boolean canBeInherited() { return inherited; }
    @SuppressWarnings("unchecked")
    public static oracle.sysman.emInternalSDK.vt.service.placement.api.Characteristic copy(oracle.sysman.emInternalSDK.vt.service.placement.api.Characteristic r) {
        try {
            Characteristic c = (Characteristic) r.clone();
            c.values = new java.util.ArrayList<>(r.values);
            return c;
        } catch (java.lang.CloneNotSupportedException e) {
            throw new java.lang.IllegalStateException(e);
        }
    }
    public java.util.List getValues() { return values; }
    public boolean satisfied(oracle.sysman.emInternalSDK.vt.service.placement.api.Characteristic characteristic) { return values.containsAll(characteristic.values); }
    public void setShouldBeOverwrite(boolean shouldBeOverwrite) { this.shouldBeOverwrite = shouldBeOverwrite; }
    public boolean shouldBeOverwrite() { return shouldBeOverwrite; }
    @Override
    public boolean equals(java.lang.Object o) { return o instanceof Characteristic && java.util.Objects.equals(name, ((Characteristic) o).name); }
    @Override
    public int hashCode() { return java.util.Objects.hashCode(name); }
}
