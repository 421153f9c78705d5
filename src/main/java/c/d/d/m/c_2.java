package c.d.d.m;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Builds the "name/version" string of the known libraries.
 */
public class c_2 implements f {

    public final String a;
    public final d_2 b;

    /**
     * Returns the names fixed at construction, plus a space and the store's current entries when
     * the store is non-empty.
     */
    @Override
    public String a() {
        Set registered;
        synchronized (b.a) {
            registered = Collections.unmodifiableSet(b.a);
        }
        // With an empty store there is no trailing space.
        if (registered.isEmpty()) {
            return a;
        }

        Set current;
        synchronized (b.a) {
            current = Collections.unmodifiableSet(b.a);
        }
        return a + ' ' + b(current);
    }

    public c_2(Set<e> libraries, d_2 store) {
        a = b(libraries);
        this.b = store;
    }


    /**
     * Joins entries as name/version, separated by single spaces with no trailing separator, in the
     * set's iteration order. An empty set gives an empty string.
     */
    public static String b(Set<e> librarySet) {
        StringBuilder libraries = new StringBuilder();

        Iterator<e> iter = librarySet.iterator();
        while (iter.hasNext()) {
            e library = iter.next();
            libraries.append(library.a());
            libraries.append('/');
            libraries.append(library.b());
            if (iter.hasNext()){
                libraries.append(' ');
            }
        }
        return libraries.toString();
    }
}
