// Stand-in for the Google Mobile Ads SDK's native ad (not served); c_2 is its load listener.
package c.d.b.a.a.y;

public final class b_2 {

    public interface c_2 {
    }
}
