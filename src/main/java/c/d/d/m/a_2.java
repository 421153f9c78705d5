package c.d.d.m;

import javax.annotation.Nonnull;

/**
 * Immutable pair of a library name and its version.
 */
public final class a_2 extends e {
    public final String a;
    public final String b;

    /**
     * Both parts must be non-null; the name is checked first, so a null name throws before the
     * version is looked at.
     */
    public a_2(String a, String b) {
        if (a == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.a = a;
        if (b == null) {
            throw new NullPointerException("Null version");
        }
        this.b = b;
    }

    @Override
    @Nonnull
    public String a() {
        return a;
    }

    @Override
    @Nonnull
    public String b() {
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any e with the same name and version, not only to another a_2.
        if (o instanceof e) {
            e other = (e) o;
            return a.equals(other.a()) && b.equals(other.b());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (a.hashCode() ^ 0xf4243) * 1000003 ^ b.hashCode();
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + a + ", version=" + b + "}";
    }
}
