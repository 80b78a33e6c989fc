/*
 * Keeps two static JDBC connections, one to a Firebird database and one to a local MySQL database,
 * both opened by openConnection. The URL and passwords are read from system properties, with
 * built-in defaults. The getters return the stored connection or throw when it was never opened or
 * is already closed.
 */
package app.dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConnectionManager {

    private static Connection ucinciConnection;
    private static Connection localConnection;

    public static void openConnection() throws Exception {
        
        // Loading the driver class registers it with DriverManager so the URL can be resolved.
        Class.forName("org.firebirdsql.jdbc.FBDriver");        
        ucinciConnection = DriverManager.getConnection(System.getProperty("firebird.url", "jdbc:firebirdsql:203.0.113.10/3050:c:/Baze/UCINCIBANE.GDB"), 
                "SYSDBA", System.getProperty("firebird.password", "<firebird-password>"));
        
        // If the Firebird connection fails, the exception leaves before MySQL is opened.
        Class.forName("com.mysql.jdbc.Driver");
        localConnection = DriverManager.getConnection("jdbc:mysql://localhost:3306/ucinci_test?useSSL=false", "root", System.getProperty("mysql.password", "<mysql-password>"));
    }

    public static Connection getUcinciConnection() throws Exception {
        if (ucinciConnection == null || ucinciConnection.isClosed())
            throw new Exception("Connection does not exist!");
        else
            return ucinciConnection;
    }
    
    public static Connection getLocalConnection() throws Exception {
        if (localConnection == null || localConnection.isClosed())
            throw new Exception("Connection does not exist!");
        else
            return localConnection;
    }    

    /**
     * A null connection is ignored, and close errors are logged rather than thrown.
     */
    public static void closeConnection(Connection connection) {
        try {
            if (connection != null)
                connection.close();
        } catch (SQLException ex) {
            Logger.getLogger(ConnectionManager.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}
