// Stand-in for the app's online service (string service_url), on 127.0.0.1 only:
//   POST /translate {"q","from","to"} -> {"error_code","error_msg","result"}: word by word from
//        words.txt (codes zh, en, auto; unknown words pass through);
//   POST /picture/translate {"image" base64,"from","to"} -> {"error_code","error_msg",
//        "data":{"pasteImg" base64 PNG}}: the text Debian's tesseract reads, translated and drawn
//        over its lines;
//   POST /picture/recognize {"image"} -> {"error_code","error_msg","result"}: tesseract's text;
//   GET /article/N -> a short English-corner page with a div class="content".
package stubs.service;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ServiceStub {
    private static final Map<String, String> ZH_EN = new HashMap<>();
    private static final Map<String, String> EN_ZH = new HashMap<>();
    private static final String PICTURE = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4c+YMAATMAmU5mmUsAAAAAElFTkSuQmCC";
    private static final String[][] ARTICLES = {
            {"Greetings", "<p>Hello! Good morning! 你好！早上好！</p>"
                    + "<p>How are you? - I am fine, thank you. 你好吗？——我很好，谢谢。</p>"
                    + "<img style=\"width:600px;height:300px\" src=\"" + PICTURE + "\">"
                    + "<p>Nice to meet you. 很高兴认识你。 <a href=\"/article/2\">下一篇：问路</a></p>"},
            {"Asking the Way", "<p>Excuse me, where is the hospital? 请问，医院在哪里？</p>"
                    + "<p>Go straight and turn left. 直走，然后左转。</p>"
                    + "<img style=\"width:600px;height:300px\" src=\"" + PICTURE + "\">"
                    + "<p>It is near the school. 它在学校附近。 <a href=\"/article/3\">下一篇：餐厅点餐</a></p>"},
            {"At the Restaurant", "<p>Can I see the menu, please? 可以看一下菜单吗？</p>"
                    + "<p>I would like rice and a cup of tea. 我想要米饭和一杯茶。</p>"
                    + "<img style=\"width:600px;height:300px\" src=\"" + PICTURE + "\">"
                    + "<p>The bill, please. 请结账。 <a href=\"/article/1\">回到第一篇：日常问候</a></p>"}
    };

    public static void start(int port) {
        System.setProperty("java.awt.headless", "true");
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            return; // an earlier start (maybe from another test sandbox) serves the port
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        loadWords();
        server.createContext("/translate", ex -> {
            JsonObject req = body(ex);
            String q = str(req, "q").trim();
            String result = translate(q, str(req, "from"), str(req, "to"));
            if (q.isEmpty()) {
                answer(ex, error("翻译文本不能为空"));
            } else if (result == null) {
                answer(ex, error("暂不支持该语种：" + str(req, "from") + " → " + str(req, "to")));
            } else {
                answer(ex, ok("result", result));
            }
        });
        server.createContext("/picture/", ex -> {
            JsonObject req = body(ex);
            File file = File.createTempFile("picture", ".img");
            try {
                Files.write(file.toPath(), Base64.getDecoder().decode(str(req, "image")));
                if (ex.getRequestURI().getPath().endsWith("/translate")) {
                    answer(ex, translatePicture(file, str(req, "from"), str(req, "to")));
                } else {
                    answer(ex, recognize(file));
                }
            } finally {
                file.delete();
            }
        });
        server.createContext("/article/", ServiceStub::article);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    private static void loadWords() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                ServiceStub.class.getResourceAsStream("words.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int eq = line.indexOf('=');
                if (line.startsWith("#") || eq <= 0) {
                    continue;
                }
                String zh = line.substring(0, eq);
                String en = line.substring(eq + 1);
                ZH_EN.putIfAbsent(zh, en);
                EN_ZH.putIfAbsent(en.toLowerCase(Locale.ROOT), zh);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // null when the language pair is not served
    private static String translate(String text, String from, String to) {
        if (from.equals("auto")) {
            from = Pattern.compile("[\\u4e00-\\u9fff]").matcher(text).find() ? "zh" : "en";
        }
        if (from.equals(to)) {
            return text;
        }
        if (from.equals("zh") && to.equals("en")) {
            return byWords(text, true).replaceAll(" ([,.?!])", "$1");
        }
        if (from.equals("en") && to.equals("zh")) {
            return byWords(text, false);
        }
        return null;
    }

    // Greedy longest match of up to 4 units (Chinese characters, or English words), case-blind.
    private static String byWords(String text, boolean fromZh) {
        List<String> units = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+(\\.\\d+)?|[A-Za-z0-9']+|\\S").matcher(text);
        while (m.find()) {
            units.add(m.group());
        }
        Map<String, String> dict = fromZh ? ZH_EN : EN_ZH;
        StringBuilder out = new StringBuilder();
        boolean prevRaw = false;
        for (int i = 0; i < units.size(); ) {
            int n = Math.min(4, units.size() - i);
            String piece = null;
            while (n > 0 && (piece = dict.get(String.join(fromZh ? "" : " ", units.subList(i, i + n)).toLowerCase(Locale.ROOT))) == null) {
                n--;
            }
            boolean raw = piece == null;
            if (raw) {
                piece = units.get(i);
                n = 1;
            }
            // English output is spaced, except inside a run of unknown Chinese characters; Chinese
            // output is not, except between unknown English words.
            boolean word = piece.matches("[A-Za-z0-9'.]+");
            if (out.length() > 0 && (fromZh ? !(raw && prevRaw && !word) : raw && prevRaw && word)) {
                out.append(' ');
            }
            out.append(piece);
            prevRaw = raw;
            i += n;
        }
        return out.toString();
    }

    private static Map<String, Object> translatePicture(File file, String from, String to) throws IOException {
        List<Line> lines = ocr(file);
        if (lines.isEmpty()) {
            return error("未识别到文字");
        }
        BufferedImage source = ImageIO.read(file);
        if (source == null) {
            return error("图片无法读取");
        }
        BufferedImage image = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.drawImage(source, 0, 0, null);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        for (Line line : lines) {
            String text = translate(line.text.toString(), from, to);
            if (text == null) {
                return error("暂不支持该语种：" + from + " → " + to);
            }
            g.setColor(Color.WHITE);
            g.fillRect(line.x, line.y, line.w, line.h);
            // A family the machine lacks (fonts-wqy-zenhei) falls back to the logical font Dialog.
            Font font = new Font("WenQuanYi Zen Hei", Font.PLAIN, Math.max(8, line.h));
            int width = g.getFontMetrics(font).stringWidth(text);
            if (width > line.w) {
                font = font.deriveFont(Math.max(8f, font.getSize2D() * line.w / width));
            }
            g.setFont(font);
            g.setColor(Color.BLACK);
            FontMetrics metrics = g.getFontMetrics();
            g.drawString(text, line.x, line.y + (line.h + metrics.getAscent() - metrics.getDescent()) / 2);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return ok("data", Collections.singletonMap("pasteImg", Base64.getEncoder().encodeToString(png.toByteArray())));
    }

    private static Map<String, Object> recognize(File file) throws IOException {
        List<String> texts = new ArrayList<>();
        for (Line line : ocr(file)) {
            texts.add(line.text.toString());
        }
        return texts.isEmpty() ? error("未识别到文字") : ok("result", String.join("\n", texts));
    }

    private static final class Line {
        int x, y, w, h;
        final StringBuilder text = new StringBuilder();
    }

    // The picture's text lines with their boxes, from `tesseract <file> stdout -l eng tsv`.
    private static List<Line> ocr(File file) throws IOException {
        Process process = new ProcessBuilder("tesseract", file.getPath(), "stdout", "-l", "eng", "tsv")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        List<Line> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            Line line = null;
            for (String row; (row = reader.readLine()) != null; ) {
                String[] c = row.split("\t", -1);
                if (c.length < 12) {
                    continue;
                }
                if (c[0].equals("4")) { // a line: its box
                    line = new Line();
                    line.x = Integer.parseInt(c[6]);
                    line.y = Integer.parseInt(c[7]);
                    line.w = Integer.parseInt(c[8]);
                    line.h = Integer.parseInt(c[9]);
                    lines.add(line);
                } else if (c[0].equals("5") && line != null && !c[11].trim().isEmpty()) { // a word
                    line.text.append(line.text.length() > 0 ? " " : "").append(c[11].trim());
                }
            }
        }
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        lines.removeIf(l -> l.text.length() == 0);
        return lines;
    }

    private static void article(HttpExchange ex) throws IOException {
        String n = ex.getRequestURI().getPath().substring("/article/".length());
        int i = n.matches("\\d{1,3}") ? Integer.parseInt(n) - 1 : -1;
        if (i < 0 || i >= ARTICLES.length) {
            send(ex, 404, "text/html; charset=utf-8", "<html><body>Not found</body></html>");
            return;
        }
        send(ex, 200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + ARTICLES[i][0]
                + "</title></head><body><div class=\"content\">" + ARTICLES[i][1]
                + "<div class=\"reply-read\">回复后阅读全文</div></div></body></html>");
    }

    private static JsonObject body(HttpExchange ex) {
        JsonObject req = new Gson().fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        return req != null ? req : new JsonObject();
    }

    private static String str(JsonObject req, String key) {
        JsonElement value = req.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error_code", 0);
        answer.put("error_msg", "");
        answer.put(key, value);
        return answer;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error_code", 1);
        answer.put("error_msg", message);
        return answer;
    }

    private static void answer(HttpExchange ex, Map<String, Object> answer) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(answer));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
