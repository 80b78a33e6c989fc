/*
 * Runs two read-only queries on the local MySQL connection and maps each row into a model object.
 * Both need ConnectionManager.openConnection to have run first; otherwise getLocalConnection
 * throws. The statement and result set are closed in finally, whether the query succeeds or fails.
 */
package app.dao;

import app.model.Ucinak;
import app.model.Worker;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class WorkerDAO {
    
    /**
     * Rows come sorted by id, which decides which worker wins when names repeat.
     */
    public static List<Worker> ucitajRadnikeNovaBaza() throws Exception {
        List<Worker> workers = new ArrayList<>();
        
        Statement stmt = null;
        ResultSet rs = null;
        
        String sql = "select name, last_name, id from worker order by id";
        try {
            stmt = ConnectionManager.getLocalConnection().createStatement();
            rs = stmt.executeQuery(sql);
            
            while (rs.next()) {
                int id = rs.getInt("id");
                String ime = rs.getString("name");
                String prezime = rs.getString("last_name");
                
                // Joined with one space, so Main matches names of the form "first last"; a null
                // column becomes the text "null".
                String imeRadnika = ime + " " + prezime;
                
                Worker w = new Worker(id, imeRadnika);
                workers.add(w);
            }
            
            return workers;
        } finally {
            // A close failure here propagates to the caller.
            if (stmt != null)
                stmt.close();
            if (rs != null)
                rs.close();
        }
    }
    
    public static List<Ucinak> getUcinakSaRadnikom() throws Exception {
        List<Ucinak> ucinci = new ArrayList<>();

        Statement stmt = null;
        ResultSet rs = null;
        
        // With no ORDER BY, the database decides the row order, and that order sets the line order
        // of the generated insert.
        String sql = "select id, ime_radnika from dnevni_ucinak";
        try {
            stmt = ConnectionManager.getLocalConnection().createStatement();
            rs = stmt.executeQuery(sql);
            
            while (rs.next()) {
                int id = rs.getInt("id");
                String imeRadnika = rs.getString("ime_radnika");
                
                Ucinak u = new Ucinak(id, imeRadnika);
                ucinci.add(u);
            }
            
            return ucinci;
        } finally {
            // Each close is guarded on its own, so a failure is printed and the list is still
            // returned.
            try {
                if (stmt != null)
                    stmt.close();
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
            try {
                if (rs != null)
                    rs.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
    
}
