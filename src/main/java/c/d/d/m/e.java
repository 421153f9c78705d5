package c.d.d.m;

/**
 * A library version: its name and its version.
 */
public abstract class e {

    public abstract String a();

    public abstract String b();
}
