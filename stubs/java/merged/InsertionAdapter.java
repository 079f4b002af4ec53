// Stand-in for a merged R8 class: a Room insertion adapter of WorkManager's database (the database and its merged-class id).
package merged;

public class InsertionAdapter {
    public final androidx.work.impl.WorkDatabase_Impl database;
    public final int id;

    public InsertionAdapter(androidx.work.impl.WorkDatabase_Impl database, int id) {
        this.database = database;
        this.id = id;
    }
}
