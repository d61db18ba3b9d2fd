package oracle.sysman.vi.nimbulaservice.pojo.util;

/**
 * A key and a value used together as a map key, e.g. (target name, target type); equal when both
 * are equal.
 */
public class Pair<K, V> {
    private final K key;
    private final V value;

    public Pair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public V getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> p = (Pair<?, ?>) o;
        return (key == null ? p.key == null : key.equals(p.key))
                && (value == null ? p.value == null : value.equals(p.value));
    }

    @Override
    public int hashCode() {
        return 31 * (key == null ? 0 : key.hashCode()) + (value == null ? 0 : value.hashCode());
    }
}
