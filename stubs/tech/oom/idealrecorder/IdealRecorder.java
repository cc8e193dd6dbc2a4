// Stand-in for IdealRecorder (microphone recorder). No microphone: stop writes a real WAV file
// (16-bit PCM mono at the config's rate) of silence as long as the recording, or a copy of the WAV
// file named by the system property "idealrecorder.wav". Calls run on the caller's thread.
package tech.oom.idealrecorder;

import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public final class IdealRecorder {
    private static final IdealRecorder INSTANCE = new IdealRecorder();

    private String path;
    private RecordConfig config;
    private long maxMs = Long.MAX_VALUE;
    private StatusListener listener;
    private boolean recording;
    private long startTime;

    public static IdealRecorder getInstance() {
        return INSTANCE;
    }

    // Recording config; only the sample rate matters here.
    public static class RecordConfig {
        final int sampleRate;

        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.sampleRate = sampleRate;
        }
    }

    public void setRecordFilePath(String path) {
        this.path = path;
    }

    public void setRecordConfig(RecordConfig config) {
        this.config = config;
    }

    public void setMaxRecordTime(int maxMs) {
        this.maxMs = maxMs;
    }

    // Volume callbacks interval; there are none here.
    public void setVolumeInterval(int intervalMs) {
    }

    public void setStatusListener(StatusListener listener) {
        this.listener = listener;
    }

    public void start() {
        recording = true;
        startTime = SystemClock.uptimeMillis();
        listener.onStartRecording();
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        StatusListener l = listener;
        listener = null;
        // Unlike the library, nothing stops at the max time; the length is only clamped at stop to
        // between one second and maxMs, so a 300 ms recording at 16000 Hz gives 1000 ms, or 32000
        // data bytes.
        long ms = Math.min(maxMs, Math.max(1000, SystemClock.uptimeMillis() - startTime));
        try {
            write(ms);
        } catch (IOException e) {
            l.onStopRecording();
            l.onFileSaveFailed(e.getMessage());
            return;
        }
        l.onStopRecording();
        l.onFileSaveSuccess(path);
    }

    private void write(long ms) throws IOException {
        String wav = System.getProperty("idealrecorder.wav");
        if (wav != null) {
            Files.copy(Paths.get(wav), Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
            return;
        }
        int rate = config.sampleRate;
        int dataBytes = (int) (rate * ms / 1000) * 2;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataBytes)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataBytes);
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(header.array());
            out.write(new byte[dataBytes]); // silence
        }
    }
}
