/*
 * Holds one daily output row: its id and the raw worker-name text, possibly comma-separated.
 */
package app.model;

public class Ucinak {
    public int id;
    public String imeRadnika;
    
    public Ucinak(int id, String imeRadnika) {
        this.id = id;
        this.imeRadnika = imeRadnika;
    }
}
