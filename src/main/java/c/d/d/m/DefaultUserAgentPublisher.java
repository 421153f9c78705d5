package c.d.d.m;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Builds the "name/version" string of the known libraries.
 */
public class DefaultUserAgentPublisher implements UserAgentPublisher {

    public final String librariesUserAgent;
    public final GlobalLibraryVersionRegistrar registrar;

    /**
     * Returns the names fixed at construction, plus a space and the store's current entries when
     * the store is non-empty.
     */
    @Override
    public String getUserAgent() {
        Set registered;
        synchronized (registrar.registeredVersions) {
            registered = Collections.unmodifiableSet(registrar.registeredVersions);
        }
        // With an empty store there is no trailing space.
        if (registered.isEmpty()) {
            return librariesUserAgent;
        }

        Set current;
        synchronized (registrar.registeredVersions) {
            current = Collections.unmodifiableSet(registrar.registeredVersions);
        }
        return librariesUserAgent + ' ' + toUserAgent(current);
    }

    public DefaultUserAgentPublisher(Set<LibraryVersion> libraries,
            GlobalLibraryVersionRegistrar store) {
        librariesUserAgent = toUserAgent(libraries);
        this.registrar = store;
    }


    /**
     * Joins entries as name/version, separated by single spaces with no trailing separator, in the
     * set's iteration order. An empty set gives an empty string.
     */
    public static String toUserAgent(Set<LibraryVersion> librarySet) {
        StringBuilder libraries = new StringBuilder();

        Iterator<LibraryVersion> iter = librarySet.iterator();
        while (iter.hasNext()) {
            LibraryVersion library = iter.next();
            libraries.append(library.getLibraryName());
            libraries.append('/');
            libraries.append(library.getVersion());
            if (iter.hasNext()){
                libraries.append(' ');
            }
        }
        return libraries.toString();
    }
}
