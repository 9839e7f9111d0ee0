// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Values by key and by numeric id. */
public class RegistryNamespaced<K, V> {
    private final Map<K, V> byKey = new LinkedHashMap<K, V>();
    private final Map<Integer, V> byId = new HashMap<Integer, V>();
    private final Map<V, Integer> ids = new HashMap<V, Integer>();

    public void register(int id, K key, V value) {
        byKey.put(key, value);
        byId.put(id, value);
        ids.put(value, id);
    }

    public V func_82594_a(K key) { return byKey.get(key); }
    public V func_148754_a(int id) { return byId.get(id); }
    public int getId(V value) { return ids.containsKey(value) ? ids.get(value) : -1; }
    public int size() { return byKey.size(); }
    public Set<K> getKeys() { return byKey.keySet(); }
}
