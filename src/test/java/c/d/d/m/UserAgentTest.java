package c.d.d.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;

import java.util.Collections;

import org.junit.Test;

public class UserAgentTest {

    @Test
    public void runtimeJoinsTheRegisteredVersionsThenTheGlobalStore() {
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.intoSet(new ImmutableLibraryVersion("n1", "v1"), LibraryVersion.class),
                Component.intoSet(new ImmutableLibraryVersion("n2", "v2"), LibraryVersion.class),
                Component.builder(UserAgentPublisher.class).add(Dependency.setOf(LibraryVersion.class))
                        .factory(UserAgentPublisherFactory.INSTANCE).build());
        UserAgentPublisher userAgent = runtime.get(UserAgentPublisher.class);
        String registered = userAgent.getUserAgent();
        assertTrue(registered, registered.equals("n1/v1 n2/v2") || registered.equals("n2/v2 n1/v1"));

        synchronized (GlobalLibraryVersionRegistrar.instance.registeredVersions) {
            GlobalLibraryVersionRegistrar.instance.registeredVersions
                    .add(new ImmutableLibraryVersion("global", "3"));
        }
        try {
            assertEquals(registered + " global/3", userAgent.getUserAgent());
        } finally {
            GlobalLibraryVersionRegistrar.instance.registeredVersions.clear();
        }
    }
}
