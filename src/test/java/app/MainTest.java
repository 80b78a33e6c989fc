/*
 * An integration test that empties three tables over the local connection and seeds worker and
 * daily-output rows. It loads them back through WorkerDAO, runs Main.radi on the result, and
 * compares the two files written to the working directory with exact expected text.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.dao.ConnectionManager;
import app.dao.WorkerDAO;
import app.model.Ucinak;
import app.model.Worker;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

import org.junit.jupiter.api.Test;

class MainTest {

    @Test
    void writesLinksAndExceptionsFromTheDatabaseRows() throws Exception {
        ConnectionManager.openConnection();
        Connection c = ConnectionManager.getLocalConnection();
        // Emptying all three tables first keeps the expected ids and file contents independent of
        // earlier runs.
        for (String table : new String[] {"worker", "dnevni_ucinak", "production_workers"})
            c.createStatement().executeUpdate("delete from " + table);
        PreparedStatement w = c.prepareStatement("insert into worker (id, name, last_name) values (?, ?, ?)");
        // Rows are inserted out of id order, and ids 1 and 3 share the name "Ana Kovac"; the
        // expected link (10, 1) shows the first loaded match wins.
        Object[][] workerRows = {{3, "Ana", "Kovac"}, {1, "Ana", "Kovac"}, {2, "Marko", "Petrovic"}, {4, "Jovan", "Ilic"}};
        for (Object[] row : workerRows) {
            w.setInt(1, (Integer) row[0]);
            w.setString(2, (String) row[1]);
            w.setString(3, (String) row[2]);
            w.executeUpdate();
        }
        PreparedStatement u = c.prepareStatement("insert into dnevni_ucinak (id, ime_radnika) values (?, ?)");
        u.setInt(1, 10);
        // Names are comma separated with stray spaces and mixed case, yet "marko PETROVIC" must
        // still link to worker 2.
        u.setString(2, "Ana Kovac , marko PETROVIC");
        u.executeUpdate();
        u.setInt(1, 11);
        // "Nepoznat Radnik" has no worker row, so it is the one unmatched name.
        u.setString(2, " Jovan Ilic,Nepoznat Radnik");
        u.executeUpdate();

        List<Worker> workers = WorkerDAO.ucitajRadnikeNovaBaza();
        // Workers come back sorted by id, with first and last name joined by one space.
        assertEquals(List.of(1, 2, 3, 4), workers.stream().map(x -> x.id).toList());
        assertEquals(List.of("Ana Kovac", "Marko Petrovic", "Ana Kovac", "Jovan Ilic"),
                workers.stream().map(x -> x.imeRadnika).toList());
        List<Ucinak> ucinci = WorkerDAO.getUcinakSaRadnikom();
        assertEquals(List.of(10, 11), ucinci.stream().map(x -> x.id).toList());
        // The stored string stays raw, leading space included; splitting and trimming happen only
        // inside Main.radi.
        assertEquals(" Jovan Ilic,Nepoznat Radnik", ucinci.get(1).imeRadnika);

        Main.radi(workers, ucinci);

        // An unmatched name is written verbatim where an id belongs, and izuzeci.txt records it as
        // "name --- production id".
        assertEquals("INSERT INTO `ucinci_test`.`production_workers` (`production_id`,`workers_id`) VALUES \n"
                + "    (10, 1),    (10, 2),\n"
                + "    (11, 4),    (11, Nepoznat Radnik)\n", Files.readString(Path.of("04 insert veze.sql")));
        assertEquals("Nepoznat Radnik --- 11\n", Files.readString(Path.of("izuzeci.txt")));
    }
}
