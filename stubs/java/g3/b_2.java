// Stand-in for a Room insertion adapter of WorkManager's database (R8 copy): the database and its merged-class id.
package g3;

public class b_2 {
    public final androidx.work.impl.WorkDatabase_Impl a;
    public final int b;

    public b_2(androidx.work.impl.WorkDatabase_Impl database, int id) {
        this.a = database;
        this.b = id;
    }
}
