// Stand-in for WorkManager's Room database: the database its DAOs are bound to.
package androidx.work.impl;

public class WorkDatabase_Impl {
}
