// Stand-in for anet's StrategyInfoHolder: the strategy tables read from the files, by name.
package strategy;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StrategyHolder {
    public final Map<String, String> loaded = new ConcurrentHashMap<>();

    public void load(String name, boolean sync) throws IOException {
        loaded.put(name, new String(Files.readAllBytes(new File(StrategyFiles.dir, name).toPath())));
    }
}
