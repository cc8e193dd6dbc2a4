// Stand-in for IdealRecorder's status listener (tech.oom.idealrecorder.b).
package tech.oom.idealrecorder;

public abstract class b {

    // Recording started.
    public void f() {
    }

    // Recording stopped.
    public void g() {
    }

    // The WAV file was saved at path.
    public void b(String path) {
    }

    // The WAV file could not be saved.
    public void a(String message) {
    }
}
