// Stand-in for anet's strategy file store: the saved strategy files, newest first.
package strategy;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public final class StrategyFiles {
    public static volatile File dir;

    private StrategyFiles() {}

    public static File[] listFiles() {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        return files;
    }
}
