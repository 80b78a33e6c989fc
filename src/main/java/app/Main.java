/*
 * Reads workers and daily output records from the local MySQL database, matches each
 * comma-separated name on an output record to a worker id, and writes one multi-row SQL INSERT
 * linking output ids to worker ids into a file. Names with no matching worker go into the insert
 * as the raw name and are also collected in a static list, which is written to a second file.
 * ConnectionManager.openConnection must run before the DAO calls. Dialogs report start, finish or
 * failure.
 */
package app;

import app.dao.ConnectionManager;
import app.dao.WorkerDAO;
import app.model.Ucinak;
import app.model.Worker;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class Main {

    public static void main(String[] args) {
        JOptionPane.showMessageDialog (null, "Pokrenuta aplikacija");
        try {
            ConnectionManager.openConnection();
            
            List<Worker> workers = WorkerDAO.ucitajRadnikeNovaBaza();
            
            List<Ucinak> ucinci = WorkerDAO.getUcinakSaRadnikom();
            
            
            
            radi(workers, ucinci);

            JOptionPane.showMessageDialog (null, "Zavrsen rad aplikacije");
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog (null, "Greska u radu aplikacije");
            e.printStackTrace();
        }
    }
    
    static void radi(List<Worker> workers, List<Ucinak> ucinci) { 
        String red = "INSERT INTO `ucinci_test`.`production_workers` (`production_id`,`workers_id`) VALUES \n";
        
        for (Ucinak tempUcinak : ucinci) {
            // A null name column throws here, which ends the run through the catch in main.
            String radnici[] = tempUcinak.imeRadnika.split(",");
            
            for (int i = 0; i < radnici.length; i++) {
                String currRadnik = radnici[i].trim();
                
                // Each name adds "(outputId, idOrName),"; for output 7 with "Ana Kos, Ivo Bar",
                // where only Ana matches id 3, this gives "    (7, 3),    (7, Ivo Bar),".
                red += "    (" + tempUcinak.id + ", " + find(currRadnik, workers, tempUcinak) + "),";
            }
            
            red += "\n";
        }
        // Removes only the final comma, keeping the whitespace after it; with no output records
        // there is no comma and the header stays as is.
        red = red.replaceFirst(",(\\s*)$", "$1");
        
        System.out.println(red);
        // Relative file name, so the file lands in the working directory and is overwritten.
        writeUsingFileWriter(red, "04 insert veze.sql");
        
        System.out.println();
        System.out.println();
        
        String izuzeci = "";
        
        for (String sEx : listaIzuzetaka) {
            izuzeci += sEx + "\n";
        }
        
        System.out.println(izuzeci);
        writeUsingFileWriter(izuzeci, "izuzeci.txt");
    }
    
    /**
     * Static and never cleared, so it gathers entries from every find call in the process.
     */
    private static ArrayList<String> listaIzuzetaka = new ArrayList<>();

    // Returns the worker id for the given name, or the name itself (recorded as an exception) if not found
    private static String find(String curr, List<Worker> workers, Ucinak ucinak) {
        for (Worker w : workers) {
            // Comparison ignores case; the first match in list order wins, so among duplicate
            // names the lowest id is used.
            if (w.imeRadnika.equalsIgnoreCase(curr)) {
                return w.id + "";
            }
        }
        
        
        // Entry format is "name --- outputId".
        listaIzuzetaka.add(curr + " --- " + ucinak.id);
        
        return curr;
    }


/**
 * Replaces any existing file; write and close errors are printed, not passed to the caller.
 */
private static void writeUsingFileWriter(String data, String fajlName) {
    File file = new File(fajlName);
    FileWriter fr = null;
    try {
        fr = new FileWriter(file);
        fr.write(data);
    } catch (IOException e) {
        e.printStackTrace();
    } finally {
        //close resources
        try {
            if (fr != null)
                fr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

}
