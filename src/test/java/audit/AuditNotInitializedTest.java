/*
 * Checks that both Audit.audit and Audit.error throw ServiceException when Audit.initialize has
 * not run in this JVM.
 */
package audit;

import exceptions.ServiceException;

import org.junit.Test;

public class AuditNotInitializedTest {

    @Test(expected = ServiceException.class)
    public void auditBeforeInitializeThrows() {
        Audit.audit("id", "type", "description");
    }

    @Test(expected = ServiceException.class)
    public void errorBeforeInitializeThrows() {
        Audit.error(new RuntimeException("reason"), "message");
    }
}
