// Stand-in for the Google Mobile Ads SDK's load error (not served): a code and a message.
package c.d.b.a.a;

public final class k {

    public final int code;
    public final String message;

    public k(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
