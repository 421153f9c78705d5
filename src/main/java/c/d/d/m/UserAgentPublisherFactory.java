package c.d.d.m;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

/**
 * Factory that builds a {@link DefaultUserAgentPublisher} from the registered library versions.
 */
public final class UserAgentPublisherFactory implements ComponentFactory<UserAgentPublisher> {

    public static final UserAgentPublisherFactory INSTANCE = new UserAgentPublisherFactory();

    @Override
    public UserAgentPublisher create(ComponentContainer container) {
        Set<LibraryVersion> libraries = container.setOf(LibraryVersion.class);
        // lazily created shared store, double-checked
        GlobalLibraryVersionRegistrar store = GlobalLibraryVersionRegistrar.instance;
        if (store == null) {
            synchronized (GlobalLibraryVersionRegistrar.class) {
                store = GlobalLibraryVersionRegistrar.instance;
                if (store == null) {
                    store = new GlobalLibraryVersionRegistrar();
                    GlobalLibraryVersionRegistrar.instance = store;
                }
            }
        }
        return new DefaultUserAgentPublisher(libraries, store);
    }
}
