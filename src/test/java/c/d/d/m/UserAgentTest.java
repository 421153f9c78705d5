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
                Component.intoSet(new a_2("n1", "v1"), e.class),
                Component.intoSet(new a_2("n2", "v2"), e.class),
                Component.builder(f.class).add(Dependency.setOf(e.class)).factory(b_2.a).build());
        f userAgent = runtime.get(f.class);
        String registered = userAgent.a();
        assertTrue(registered, registered.equals("n1/v1 n2/v2") || registered.equals("n2/v2 n1/v1"));

        synchronized (d_2.b.a) {
            d_2.b.a.add(new a_2("global", "3"));
        }
        try {
            assertEquals(registered + " global/3", userAgent.a());
        } finally {
            d_2.b.a.clear();
        }
    }
}
