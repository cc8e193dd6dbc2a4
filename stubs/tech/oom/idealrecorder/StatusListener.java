// Stand-in for IdealRecorder's status listener.
package tech.oom.idealrecorder;

public abstract class StatusListener {

    // Recording started.
    public void onStartRecording() {
    }

    // Recording stopped.
    public void onStopRecording() {
    }

    // The WAV file was saved at path.
    public void onFileSaveSuccess(String path) {
    }

    // The WAV file could not be saved.
    public void onFileSaveFailed(String message) {
    }
}
