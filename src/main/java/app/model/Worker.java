/*
 * Holds a worker id and the combined first and last name used for matching.
 */
package app.model;

public class Worker {
    public int id;
    public String imeRadnika;
    
    public Worker(int id, String imeRadnika) {
        this.id = id;
        this.imeRadnika = imeRadnika;
    }
}
