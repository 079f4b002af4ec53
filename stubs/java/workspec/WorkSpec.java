// Stand-in for WorkManager's WorkSpec: a work id, its worker class and whether its constraints hold.
package workspec;

public final class WorkSpec {
    public final String id;
    public final String workerClassName;
    public boolean constraintsMet = true;

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }
}
