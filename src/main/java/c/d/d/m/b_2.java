package c.d.d.m;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

/**
 * Factory that builds a {@link c_2} from the registered library versions.
 */
public final class b_2 implements ComponentFactory<f> {

    public static final b_2 a = new b_2();

    @Override
    public f create(ComponentContainer container) {
        Set<e> libraries = container.setOf(e.class);
        // lazily created shared store, double-checked
        d_2 store = d_2.b;
        if (store == null) {
            synchronized (d_2.class) {
                store = d_2.b;
                if (store == null) {
                    store = new d_2();
                    d_2.b = store;
                }
            }
        }
        return new c_2(libraries, store);
    }
}
