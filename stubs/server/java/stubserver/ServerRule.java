// The server replacement around a test class: started before its tests, stopped after them.
package stubserver;

import org.junit.rules.ExternalResource;

public final class ServerRule extends ExternalResource {
    @Override
    protected void before() throws Throwable {
        StubServer.start();
    }

    @Override
    protected void after() {
        StubServer.stop();
    }
}
