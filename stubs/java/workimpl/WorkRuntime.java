// Stand-in for WorkManagerImpl: one runtime per process, with an in-memory work-spec table and a task executor.
package workimpl;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import workspec.WorkSpec;

public final class WorkRuntime {
    private static WorkRuntime instance;
    public final Database database = new Database();
    public final Executor taskExecutor = Executors.newSingleThreadExecutor();

    public static synchronized WorkRuntime getInstance(Context context) {
        // The context is ignored here; WorkManagerImpl instead throws unless initialized or its
        // application supplies a configuration.
        if (instance == null) instance = new WorkRuntime();
        return instance;
    }

    public static final class Database {
        private final Dao dao = new Dao();

        public Dao workSpecDao() {
            return dao;
        }
    }

    public static final class Dao {
        private final Map<String, WorkSpec> specs = new ConcurrentHashMap<>();

        public void insert(WorkSpec spec) {
            specs.put(spec.id, spec);
        }

        public WorkSpec getWorkSpec(String id) {
            return specs.get(id);
        }
    }
}
