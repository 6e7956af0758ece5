package aiservice;

// Stands in for the AI service and its storage bucket, which cannot be had here: a small HTTP
// server on 127.0.0.1 that answers the program's own requests (credentials, upload, task create,
// task query, result download, feedback) with images made from the uploaded one by plain image
// work. Point the program at it with the "ai_server_url" setting (AiServer.KEY), e.g.
// LocalAiServer.start(8765) and then the base url it returns.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class LocalAiServer {

    public static final String BUCKET = "ai-local";

    private static HttpServer server;
    /** Read by the handlers without the lock, which stop() holds while it waits for them. */
    private static volatile String baseUrl;

    /**
     * Uploaded objects by their key in the bucket.
     */
    public static final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    /**
     * Finished tasks: task id to the result's url path ("results/<id>.png"), and the detect
     * tasks' mask path.
     */
    public static final Map<String, String> results = new ConcurrentHashMap<>();
    public static final Map<String, String> features = new ConcurrentHashMap<>();
    public static final Map<String, byte[]> resultImages = new ConcurrentHashMap<>();
    /** The analyze tasks' findings (the "results" array of their answer). */
    public static final Map<String, String> analyses = new ConcurrentHashMap<>();

    /**
     * Starts the server (0 picks a free port) and returns its base url, ending with "/".
     */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", LocalAiServer::handle);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return baseUrl;
    }

    public static String baseUrl() {
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (path.startsWith("/api/oss/sts_token")) {
                json(exchange, "{\"data\":{\"bucket_name\":\"" + BUCKET + "\",\"bucket_region\":\"local\",\"end_point\":\""
                        + baseUrl().replaceAll("/$", "") + "\",\"data_folder\":\"upload\",\"sts_token\":{\"access_key_id\":\"local\","
                        + "\"access_key_secret\":\"local\",\"security_token\":\"local\",\"expiration\":"
                        + (System.currentTimeMillis() / 1000 + 3600) + "}}}");
            } else if (path.startsWith("/api/task/create")) {
                createTask(exchange);
            } else if (path.startsWith("/api/task/query") || path.startsWith("/api/sdtask/query")) {
                queryTask(exchange);
            } else if (path.startsWith("/api/task/user_operate")) {
                json(exchange, "{\"code\":0}");
            } else if (path.startsWith("/results/")) {
                byte[] image = resultImages.get(path.substring("/results/".length()));
                send(exchange, image == null ? 404 : 200, "image/png", image == null ? new byte[0] : image);
            } else if ("PUT".equals(method)) {
                // Storage upload, path style: /<bucket>/<key>
                String key = path.startsWith("/" + BUCKET + "/") ? path.substring(BUCKET.length() + 2) : path.substring(1);
                objects.put(key, readAll(exchange.getRequestBody()));
                exchange.getResponseHeaders().add("ETag", "\"" + UUID.randomUUID() + "\"");
                exchange.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
                send(exchange, 200, "text/plain", new byte[0]);
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void createTask(HttpExchange exchange) throws IOException {
        Map<String, String> params = form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        String image = params.getOrDefault("imageuri", "");
        byte[] source = null;
        if (image.startsWith("oss://" + BUCKET + "/")) {
            source = objects.get(image.substring(("oss://" + BUCKET + "/").length()));
        } else if (image.startsWith(baseUrl() + "results/")) {
            source = resultImages.get(image.substring((baseUrl() + "results/").length()));
        }
        BufferedImage input = source == null ? null : ImageIO.read(new ByteArrayInputStream(source));
        if (input == null) {
            json(exchange, "{\"data\":{\"exception_code\":400,\"exception_message\":\"no image\"}}");
            return;
        }
        String feature = params.getOrDefault("feature", "");
        String taskId = UUID.randomUUID().toString().replace("-", "");
        if ("analyze".equals(params.get("method"))) {
            // An analysis answers with what it finds in the photo, not with an image.
            analyses.put(taskId, analyze(input));
            results.put(taskId, image);
            json(exchange, "{\"data\":{\"task_id\":\"" + taskId + "\"}}");
            return;
        }
        BufferedImage output = ImageWork.apply(feature, input, params);
        if ("remove".equalsIgnoreCase(feature) && !params.getOrDefault("mask", "").isEmpty()) {
            // Only the masked area is changed; the rest of the photo stays as it was.
            BufferedImage mask = ImageIO.read(new ByteArrayInputStream(java.util.Base64.getMimeDecoder().decode(params.get("mask"))));
            if (mask != null) {
                output = ImageWork.within(input, output, mask);
            }
        }
        resultImages.put(taskId + ".png", png(output));
        results.put(taskId, image);
        features.put(taskId, feature);
        json(exchange, "{\"data\":{\"task_id\":\"" + taskId + "\"}}");
    }

    private static void queryTask(HttpExchange exchange) throws IOException {
        String taskId = query(exchange.getRequestURI().getRawQuery()).getOrDefault("task_id", "");
        String input = results.get(taskId);
        if (input == null) {
            json(exchange, "{\"data\":{\"task_id\":\"" + taskId + "\",\"status\":\"failed\",\"exception_code\":404,"
                    + "\"exception_message\":\"no such task\"}}");
            return;
        }
        String resultUrl = baseUrl() + "results/" + taskId + ".png";
        String result;
        if (analyses.containsKey(taskId)) {
            result = "{\"results\":" + analyses.get(taskId) + "}";
        } else if ("detect".equals(features.get(taskId))) {
            BufferedImage mask = ImageIO.read(new ByteArrayInputStream(resultImages.get(taskId + ".png")));
            int[] box = ImageWork.opaqueBox(mask);
            result = "{\"results\":[{\"label\":\"person\",\"confidence\":1,\"mask_url\":\"" + resultUrl
                    + "\",\"bbox\":[" + box[0] + "," + box[1] + "," + box[2] + "," + box[3] + "]}]}";
        } else {
            result = "{\"input_url\":\"" + input + "\",\"result_url\":\"" + resultUrl + "\"}";
        }
        json(exchange, "{\"data\":{\"task_id\":\"" + taskId + "\",\"status\":\"success\",\"result\":" + result + "}}");
    }

    /**
     * The analysis of a photo, as the analyze query answers it: one entry per face found, with the
     * face's box (region), an age and a gender. The face is the box of the skin-coloured pixels
     * (none when they are fewer than 2% of the photo); its age grows with the skin's texture (the
     * mean step between neighbouring skin pixels); hair that is dark beside the lower half of the
     * face (long hair) reads as "Woman", else "Man".
     */
    static String analyze(BufferedImage in) {
        int w = in.getWidth();
        int h = in.getHeight();
        int left = w, top = h, right = -1, bottom = -1, skin = 0, steps = 0;
        long texture = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = in.getRGB(x, y);
                if (isSkin(p)) {
                    skin++;
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                    if (x > 0 && isSkin(in.getRGB(x - 1, y))) {
                        texture += Math.abs(luma(p) - luma(in.getRGB(x - 1, y)));
                        steps++;
                    }
                }
            }
        }
        if (skin < w * h / 50) {
            return "[]";
        }
        int side = Math.max(1, (right - left + 1) / 4);
        int dark = 0, beside = 0;
        for (int y = (top + bottom) / 2; y <= bottom; y++) {
            for (int x = left - side; x <= right + side; x++) {
                if (x >= 0 && x < w && (x < left || x > right)) {
                    beside++;
                    dark += luma(in.getRGB(x, y)) < 80 ? 1 : 0;
                }
            }
        }
        int age = (int) Math.min(80, 18 + 4 * (steps == 0 ? 0 : texture / steps));
        String gender = beside > 0 && dark * 10 > beside * 3 ? "Woman" : "Man";
        return "[{\"age\":" + age + ",\"gender\":\"" + gender + "\",\"region\":{\"x\":" + left + ",\"y\":" + top
                + ",\"w\":" + (right - left + 1) + ",\"h\":" + (bottom - top + 1) + "}}]";
    }

    private static boolean isSkin(int p) {
        int r = p >> 16 & 0xff, g = p >> 8 & 0xff, b = p & 0xff;
        return r > 95 && g > 40 && b > 20 && r - Math.min(g, b) > 15 && r - g > 15 && r > b;
    }

    private static int luma(int p) {
        return ((p >> 16 & 0xff) * 30 + (p >> 8 & 0xff) * 59 + (p & 0xff) * 11) / 100;
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> form(String body) {
        return query(body);
    }

    private static Map<String, String> query(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void json(HttpExchange exchange, String body) throws IOException {
        send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /**
     * The plain image work each feature gets.
     */
    public static final class ImageWork {

        public static BufferedImage apply(String feature, BufferedImage input) {
            return apply(feature, input, new HashMap<>());
        }

        /**
         * The work of each feature, with the request's own fields (sky id, colour, age...).
         */
        public static BufferedImage apply(String feature, BufferedImage input, Map<String, String> params) {
            switch (feature.toLowerCase(Locale.ROOT)) {
                case "enhance":
                    return sharpen(input);
                case "cutout":
                    return subjectMask(input);
                case "detect":
                    return centerMask(input);
                case "remove":
                    return blur(input);
                case "ai_sky":
                    // The upper part of the photo fades into a blue sky gradient.
                    return map(input, (x, y, p) -> {
                        double a = Math.max(0, 1.0 - y / (input.getHeight() * 0.45));
                        return mix(p, rgb(90, 150 + (int) (80.0 * y / input.getHeight()), 235), a);
                    });
                case "open_eyes":
                    // The face crop is lifted: brighter, with more contrast.
                    return map(input, (x, y, p) -> rgb(lift(p >> 16 & 0xff), lift(p >> 8 & 0xff), lift(p & 0xff)));
                case "hair_color":
                    // The upper part (where the hair is) takes the colour named by the payload.
                    return map(input, (x, y, p) -> y < input.getHeight() * 0.45 ? mix(p, namedColour(params.get("payload")), 0.5) : p);
                case "hair_style":
                    return within(input, blur(input), band(input, 0.45));
                case "lipstick": {
                    // payload "r,g,b,strength": the mouth area (lower middle) is tinted with the colour.
                    String[] v = params.getOrDefault("payload", "200,40,60,50").split(",");
                    int colour = rgb(Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim()), Integer.parseInt(v[2].trim()));
                    double strength = v.length > 3 ? Integer.parseInt(v[3].trim()) / 100.0 : 0.5;
                    return map(input, (x, y, p) -> {
                        double nx = (x - input.getWidth() / 2.0) / (input.getWidth() * 0.2);
                        double ny = (y - input.getHeight() * 0.7) / (input.getHeight() * 0.08);
                        return nx * nx + ny * ny <= 1 ? mix(p, colour, strength) : p;
                    });
                }
                case "ai_aging": {
                    // parameter: the age asked for (10..60); a younger face is lighter, an older one
                    // loses its colour towards sepia.
                    int age = Integer.parseInt(params.getOrDefault("parameter", "50"));
                    return map(input, (x, y, p) -> {
                        if (age < 30) {
                            return mix(p, 0xffffff, 0.25 + (30 - age) / 80.0);
                        }
                        int l = luma(p);
                        return mix(p, rgb(l + 40, l + 20, l), 0.3 + 0.7 * (age - 30) / 30.0);
                    });
                }
                case "ai_filter": {
                    // The style (label) picks the tint of a posterized copy.
                    int tint = namedColour(params.get("label"));
                    return map(input, (x, y, p) -> mix(rgb((p >> 16 & 0xc0) + 32, (p >> 8 & 0xc0) + 32, (p & 0xc0) + 32), tint, 0.3));
                }
                default:
                    return warm(input);
            }
        }

        interface PixelWork {
            int apply(int x, int y, int argb);
        }

        static BufferedImage map(BufferedImage in, PixelWork work) {
            BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < in.getHeight(); y++) {
                for (int x = 0; x < in.getWidth(); x++) {
                    out.setRGB(x, y, 0xff000000 | work.apply(x, y, in.getRGB(x, y)));
                }
            }
            return out;
        }

        /** An opaque mask over the top fraction of the image. */
        static BufferedImage band(BufferedImage in, double fraction) {
            BufferedImage mask = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g = mask.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, in.getWidth(), (int) (in.getHeight() * fraction));
            g.dispose();
            return mask;
        }

        static int rgb(int r, int g, int b) {
            return clamp(r) << 16 | clamp(g) << 8 | clamp(b);
        }

        static int mix(int p, int q, double a) {
            return rgb((int) ((p >> 16 & 0xff) * (1 - a) + (q >> 16 & 0xff) * a), (int) ((p >> 8 & 0xff) * (1 - a) + (q >> 8 & 0xff) * a),
                    (int) ((p & 0xff) * (1 - a) + (q & 0xff) * a));
        }

        static int lift(int c) {
            return clamp((int) ((c - 128) * 1.2 + 148));
        }

        /** A colour for a name: the known hair colours by their first word, any other name by its hash. */
        static int namedColour(String name) {
            String n = name == null ? "" : name.toLowerCase(Locale.ROOT);
            if (n.startsWith("blonde")) return rgb(220, 190, 110);
            if (n.startsWith("black")) return rgb(25, 20, 20);
            if (n.startsWith("grey")) return rgb(160, 160, 165);
            if (n.startsWith("red")) return rgb(170, 40, 30);
            if (n.startsWith("purple")) return rgb(130, 70, 170);
            if (n.startsWith("blue")) return rgb(50, 90, 200);
            if (n.startsWith("green")) return rgb(60, 160, 80);
            return n.hashCode() & 0xffffff;
        }

        /**
         * A 3x3 sharpen kernel over the image.
         */
        public static BufferedImage sharpen(BufferedImage in) {
            int w = in.getWidth();
            int h = in.getHeight();
            BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            int[][] k = {{0, -1, 0}, {-1, 5, -1}, {0, -1, 0}};
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int r = 0;
                    int g = 0;
                    int b = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            int p = in.getRGB(Math.min(w - 1, Math.max(0, x + dx)), Math.min(h - 1, Math.max(0, y + dy)));
                            int f = k[dy + 1][dx + 1];
                            r += f * (p >> 16 & 0xff);
                            g += f * (p >> 8 & 0xff);
                            b += f * (p & 0xff);
                        }
                    }
                    out.setRGB(x, y, 0xff000000 | clamp(r) << 16 | clamp(g) << 8 | clamp(b));
                }
            }
            return out;
        }

        /**
         * changed where the mask (scaled to the photo) is opaque, original elsewhere.
         */
        public static BufferedImage within(BufferedImage original, BufferedImage changed, BufferedImage mask) {
            int w = original.getWidth();
            int h = original.getHeight();
            BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int m = mask.getRGB(x * mask.getWidth() / w, y * mask.getHeight() / h);
                    out.setRGB(x, y, (m >>> 24) != 0 ? changed.getRGB(x, y) : original.getRGB(x, y));
                }
            }
            return out;
        }

        /**
         * A box blur of radius 2.
         */
        public static BufferedImage blur(BufferedImage in) {
            int w = in.getWidth();
            int h = in.getHeight();
            BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int r = 0;
                    int g = 0;
                    int b = 0;
                    int n = 0;
                    for (int dy = -2; dy <= 2; dy++) {
                        for (int dx = -2; dx <= 2; dx++) {
                            int xx = x + dx;
                            int yy = y + dy;
                            if (xx >= 0 && yy >= 0 && xx < w && yy < h) {
                                int p = in.getRGB(xx, yy);
                                r += p >> 16 & 0xff;
                                g += p >> 8 & 0xff;
                                b += p & 0xff;
                                n++;
                            }
                        }
                    }
                    out.setRGB(x, y, 0xff000000 | (r / n) << 16 | (g / n) << 8 | (b / n));
                }
            }
            return out;
        }

        /**
         * Keeps the centered ellipse of the image and makes the rest transparent.
         */
        public static BufferedImage centerMask(BufferedImage in) {
            int w = in.getWidth();
            int h = in.getHeight();
            BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            double rx = w * 0.35;
            double ry = h * 0.4;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    double nx = (x - w / 2.0) / rx;
                    double ny = (y - h / 2.0) / ry;
                    out.setRGB(x, y, nx * nx + ny * ny <= 1.0 ? in.getRGB(x, y) | 0xff000000 : 0);
                }
            }
            return out;
        }

        /**
         * The cut-out of the subject: the background is the region that grows from the image's
         * border over pixels close to the border's mean colour; the rest (the subject) keeps its
         * colour, the background becomes transparent.
         */
        public static BufferedImage subjectMask(BufferedImage in) {
            int w = in.getWidth();
            int h = in.getHeight();
            long r = 0;
            long g = 0;
            long b = 0;
            int n = 0;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x += (y == 0 || y == h - 1) ? 1 : Math.max(1, w - 1)) {
                    int p = in.getRGB(x, y);
                    r += p >> 16 & 0xff;
                    g += p >> 8 & 0xff;
                    b += p & 0xff;
                    n++;
                }
            }
            int ground = rgb((int) (r / n), (int) (g / n), (int) (b / n));
            boolean[] background = new boolean[w * h];
            java.util.ArrayDeque<Integer> queue = new java.util.ArrayDeque<>();
            for (int x = 0; x < w; x++) {
                queue.add(x);
                queue.add((h - 1) * w + x);
            }
            for (int y = 0; y < h; y++) {
                queue.add(y * w);
                queue.add(y * w + w - 1);
            }
            while (!queue.isEmpty()) {
                int i = queue.poll();
                if (background[i] || distance(in.getRGB(i % w, i / w), ground) > 90) {
                    continue;
                }
                background[i] = true;
                int x = i % w;
                if (x > 0) queue.add(i - 1);
                if (x < w - 1) queue.add(i + 1);
                if (i >= w) queue.add(i - w);
                if (i < w * (h - 1)) queue.add(i + w);
            }
            BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            for (int i = 0; i < w * h; i++) {
                out.setRGB(i % w, i / w, background[i] ? 0 : in.getRGB(i % w, i / w) | 0xff000000);
            }
            return out;
        }

        static int distance(int p, int q) {
            return Math.abs((p >> 16 & 0xff) - (q >> 16 & 0xff)) + Math.abs((p >> 8 & 0xff) - (q >> 8 & 0xff)) + Math.abs((p & 0xff) - (q & 0xff));
        }

        /**
         * A warm tone: red up, blue down.
         */
        public static BufferedImage warm(BufferedImage in) {
            int w = in.getWidth();
            int h = in.getHeight();
            BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int p = in.getRGB(x, y);
                    out.setRGB(x, y, 0xff000000 | clamp((p >> 16 & 0xff) + 30) << 16 | (p >> 8 & 0xff) << 8 | clamp((p & 0xff) - 30));
                }
            }
            return out;
        }

        /**
         * {left, top, right, bottom} of the pixels that are not transparent.
         */
        public static int[] opaqueBox(BufferedImage mask) {
            int left = mask.getWidth();
            int top = mask.getHeight();
            int right = -1;
            int bottom = -1;
            for (int y = 0; y < mask.getHeight(); y++) {
                for (int x = 0; x < mask.getWidth(); x++) {
                    if ((mask.getRGB(x, y) >>> 24) != 0) {
                        left = Math.min(left, x);
                        top = Math.min(top, y);
                        right = Math.max(right, x);
                        bottom = Math.max(bottom, y);
                    }
                }
            }
            return right < 0 ? new int[]{0, 0, 0, 0} : new int[]{left, top, right, bottom};
        }

        private static int clamp(int v) {
            return Math.max(0, Math.min(255, v));
        }
    }
}
