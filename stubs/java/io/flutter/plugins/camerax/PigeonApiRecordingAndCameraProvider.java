// Stand-in for the camera plugin's merged PendingRecording and ProcessCameraProvider host api: the plugin supplies the camera work.
package io.flutter.plugins.camerax;

import app.plugin.PigeonRegistrar;

import java.util.List;

public abstract class PigeonApiRecordingAndCameraProvider {
    public final PigeonRegistrar pigeonRegistrar;

    protected PigeonApiRecordingAndCameraProvider(PigeonRegistrar pigeonRegistrar) {
        this.pigeonRegistrar = pigeonRegistrar;
    }

    public abstract Object withAudioEnabled(Object pendingRecording, boolean initialMuted);

    public abstract Object asPersistentRecording(Object pendingRecording);

    public abstract Object start(Object pendingRecording, Object listener);

    public abstract Object getInstance();

    public abstract List<Object> getAvailableCameraInfos(Object provider);

    public abstract Object bindToLifecycle(Object provider, Object cameraSelector, List<Object> useCases);

    public abstract boolean isBound(Object provider, Object useCase);

    public abstract void unbind(Object provider, List<Object> useCases);

    public abstract void unbindAll(Object provider);
}
