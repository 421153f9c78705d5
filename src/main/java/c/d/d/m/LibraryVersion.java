package c.d.d.m;

/**
 * A library version: its name and its version.
 */
public abstract class LibraryVersion {

    public abstract String getLibraryName();

    public abstract String getVersion();
}
