// Stand-in for the Tencent Cloud ASR SDK's flash recognizer. No speech service recognises Chinese
// here: it reads the 16-bit PCM WAV file it is given and answers, in the service's JSON shape, a text
// made from the audio's length and loudness, e.g. "录音 2.0 秒，静音" or "录音 2.0 秒，平均音量 -20 dB".
package com.tencent.cloud.qcloudasrsdk.filerecognize;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class QCloudFlashFileRecognizer {
    private QCloudFlashFileRecognizerListener listener;

    // The keys are placeholders; nothing is signed here.
    public QCloudFlashFileRecognizer(String appId, String secretId, String secretKey) {
    }

    public void setCallback(QCloudFlashFileRecognizerListener listener) {
        this.listener = listener;
    }

    // Reads the file now and answers listener.recognizeResult on the main looper.
    public void recognize(QCloudFlashRecognitionParams params) {
        Map<String, Object> answer = new LinkedHashMap<>();
        String text = describe(params.path);
        if (text == null) {
            answer.put("code", 4001);
            answer.put("message", "音频文件为空或无法读取");
        } else {
            answer.put("code", 0);
            answer.put("message", "success");
            answer.put("flash_result", Collections.singletonList(Collections.singletonMap("text", text)));
        }
        final String json = new Gson().toJson(answer);
        final QCloudFlashFileRecognizerListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> target.recognizeResult(this, json, null));
    }

    // Length and loudness of a 16-bit PCM WAV file; null when it is empty or unreadable.
    private static String describe(String path) {
        byte[] d;
        try {
            d = Files.readAllBytes(Paths.get(path));
        } catch (IOException | RuntimeException e) {
            return null;
        }
        ByteBuffer buf = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
        if (d.length < 12 || !"RIFF".equals(new String(d, 0, 4, StandardCharsets.US_ASCII))
                || !"WAVE".equals(new String(d, 8, 4, StandardCharsets.US_ASCII))) {
            return null;
        }
        int channels = 0;
        int rate = 0;
        int bits = 0;
        int start = -1;
        int length = 0;
        for (int pos = 12; pos + 8 <= d.length; ) {
            String id = new String(d, pos, 4, StandardCharsets.US_ASCII);
            int size = buf.getInt(pos + 4);
            if (id.equals("fmt ") && pos + 24 <= d.length) {
                channels = buf.getShort(pos + 10);
                rate = buf.getInt(pos + 12);
                bits = buf.getShort(pos + 22);
            } else if (id.equals("data")) {
                start = pos + 8;
                // a size that was never filled in counts as "up to the end of the file"
                length = size <= 0 || size > d.length - start ? d.length - start : size;
                break;
            }
            if (size < 0 || size > d.length) {
                return null;
            }
            pos += 8 + size + (size & 1);
        }
        int samples = length / 2;
        if (start < 0 || channels <= 0 || rate <= 0 || bits != 16 || samples == 0) {
            return null;
        }
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            double s = buf.getShort(start + 2 * i);
            sum += s * s;
        }
        double rms = Math.sqrt(sum / samples);
        String loudness = rms < 1 ? "静音" : String.format(Locale.US, "平均音量 %.0f dB", 20 * Math.log10(rms / 32768));
        return String.format(Locale.US, "录音 %.1f 秒，%s", (double) samples / channels / rate, loudness);
    }
}
