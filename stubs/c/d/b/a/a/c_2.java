// Stand-in for the Google Mobile Ads SDK's banner listener (not served): f() on load, c(k) on failure.
package c.d.b.a.a;

public abstract class c_2 {

    public void f() {
    }

    public void c(k adError) {
    }
}
