// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the value set on it and hands it back.
package oracle.sysman.gcagent.common;

public class Holder<T> {
    private T value;
    public Holder() {}
    public Holder(T value) { this.value = value; }
    public T get() { return value; }
    public void set(T newTimer) { value = newTimer; }
}
