package c.d.d.m;

/**
 * Gives the user agent, made of the known libraries' "name/version" pairs.
 */
public interface UserAgentPublisher {

    String getUserAgent();
}
