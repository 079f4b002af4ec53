package compat;

import androidx.camera.core.impl.Quirks;

import java.util.List;

/**
 * Rebuilds the device quirks held by {@link ConfigHolder} from each quirk-settings value observed.
 */
public final class StateObserver {
    public final int kind;

    public StateObserver(int kind) {
        this.kind = kind;
    }

    public void accept(Object settings) {
        // The cast throws ClassCastException when the observed value is not a List.
        ConfigHolder.quirks = new Quirks((List<?>) settings);
    }
}
