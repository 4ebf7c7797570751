/*
 * Checks that passing null to the breadcrumb handler logs, under the Logger tag, that the handler
 * could not be registered.
 */
package app.breadcrumbs;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.crash.bridge.Logger;

@RunWith(RobolectricTestRunner.class)
public class BreadcrumbErrorHandlerTest {
    @Test
    public void aFailedRegistrationIsLogged() {
        new BreadcrumbErrorHandler().onBreadcrumbEvent(null);
        assertEquals("Could not register handler for breadcrumbs events.", ShadowLog.getLogsForTag(Logger.TAG).get(0).msg);
    }
}
