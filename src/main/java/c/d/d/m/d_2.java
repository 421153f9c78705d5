package c.d.d.m;

import java.util.HashSet;
import java.util.Set;

/**
 * Global store of registered library versions; the set is guarded by itself.
 */
public class d_2 {

    public static volatile d_2 b;

    public final Set<e> a = new HashSet<>();
}
