// Stand-in for the support library's android.support.v4.util.SimpleArrayMap, which
// com.afollestad.material-dialogs 0.9.6.0 (built before AndroidX) uses as its typeface cache;
// Jetifier would point it at AndroidX on a Gradle build. Each call goes to androidx.collection's
// SimpleArrayMap. Only the members the library calls.
package android.support.v4.util;

public class SimpleArrayMap<K, V> {
    private final androidx.collection.SimpleArrayMap<K, V> map = new androidx.collection.SimpleArrayMap<>();

    @SuppressWarnings("unchecked")
    public boolean containsKey(Object key) {
        return map.containsKey((K) key);
    }

    @SuppressWarnings("unchecked")
    public V get(Object key) {
        return map.get((K) key);
    }

    public V put(K key, V value) {
        return map.put(key, value);
    }
}
