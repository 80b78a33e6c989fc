/*
 * Checks that ConnectionManager stops handing out connections once they are closed, and that
 * opening fails with SQLException when the password system property is wrong.
 */
package app.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class ConnectionManagerTest {

    @Test
    void closedConnectionsAreNotHandedOut() throws Exception {
        ConnectionManager.openConnection();
        // Closing both connections and then null must not throw; afterwards each getter fails with
        // the same message.
        ConnectionManager.closeConnection(ConnectionManager.getLocalConnection());
        ConnectionManager.closeConnection(ConnectionManager.getUcinciConnection());
        ConnectionManager.closeConnection(null);
        assertEquals("Connection does not exist!",
                assertThrows(Exception.class, ConnectionManager::getLocalConnection).getMessage());
        assertEquals("Connection does not exist!",
                assertThrows(Exception.class, ConnectionManager::getUcinciConnection).getMessage());
    }

    @Test
    void wrongPasswordFailsToOpen() {
        String password = System.getProperty("mysql.password");
        // The password is read from this property when opening, and the finally block restores it
        // for later tests in the same JVM.
        System.setProperty("mysql.password", "wrong");
        try {
            assertThrows(SQLException.class, ConnectionManager::openConnection);
        } finally {
            System.setProperty("mysql.password", password);
        }
    }
}
