package c.d.d.m;

import java.util.HashSet;
import java.util.Set;

/**
 * Global store of registered library versions; the set is guarded by itself.
 */
public class GlobalLibraryVersionRegistrar {

    public static volatile GlobalLibraryVersionRegistrar instance;

    public final Set<LibraryVersion> registeredVersions = new HashSet<>();
}
