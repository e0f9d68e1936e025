/*
 * Stand-in for the AI meal-analysis server, which can't be had. It runs on loopback and answers
 * the app's analysis request (POST, JSON: platform, language, description, image, previousAnalysis;
 * header X-Firebase-AppCheck) with an analysis it works out from that request: foods named in the
 * description (with their amounts) are looked up in a small table of nutrition values per 100 g;
 * a photo without a description is matched to the food whose usual colour is nearest to the
 * photo's average colour. The answer has the form the app reads (name, healthScore 1-5, calories,
 * carbs, proteins, fats, allIngredients with weight in grams), or {"error": {"status", "code"}}.
 * Start it from a test or launcher and point the app's aiServerUrl setting at url().
 */
package ai;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** A small HTTP server on 127.0.0.1 that analyses meals; start() picks a free port. */
public final class MealAnalysisServer {
    /** Grams assumed for a food named without an amount, or seen on a photo. */
    static final int DEFAULT_PORTION_GRAMS = 150;

    private static final Pattern GRAMS = Pattern.compile("(\\d+(?:[.,]\\d+)?)\\s*(kg|g|gram|grams|ml)\\b");
    private static final Pattern COUNT = Pattern.compile("^(\\d+|a|an|one|two|three|four|five|six)\\b");
    private static final Map<String, Integer> NUMBER_WORDS = Map.of("a", 1, "an", 1, "one", 1, "two", 2, "three", 3, "four", 4, "five", 5, "six", 6);
    private static final Pattern SEPARATORS = Pattern.compile("\\s*(?:,|;|\\+|\\n|\\band\\b|\\bwith\\b)\\s*");
    private static final Pattern TOKEN = Pattern.compile("^[A-Za-z0-9_-]+\\.([A-Za-z0-9_-]+)\\.[A-Za-z0-9_-]+$");

    /** One food: per 100 g values, a health score 1-5, the weight of one piece and its colour. */
    static final class Food {
        final String name;
        final String[] words;
        final float calories;
        final float carbs;
        final float proteins;
        final float fats;
        final int healthScore;
        final int pieceGrams;
        final int rgb;

        Food(String name, String[] words, float calories, float carbs, float proteins, float fats, int healthScore, int pieceGrams, int rgb) {
            this.name = name;
            this.words = words;
            this.calories = calories;
            this.carbs = carbs;
            this.proteins = proteins;
            this.fats = fats;
            this.healthScore = healthScore;
            this.pieceGrams = pieceGrams;
            this.rgb = rgb;
        }
    }

    static final Food[] FOODS = {
            new Food("Rice", new String[]{"rice", "risotto"}, 130, 28, 2.7f, 0.3f, 3, 150, 0xF0EBDC),
            new Food("Pasta", new String[]{"pasta", "spaghetti", "noodles", "macaroni"}, 158, 31, 5.8f, 0.9f, 3, 180, 0xEBC878),
            new Food("Bread", new String[]{"bread", "toast", "sandwich", "bun"}, 265, 49, 9, 3.2f, 2, 40, 0xC8965A),
            new Food("Potatoes", new String[]{"potato", "potatoes"}, 87, 20, 1.9f, 0.1f, 4, 150, 0xD2B478),
            new Food("Fries", new String[]{"fries", "chips"}, 312, 41, 3.4f, 15, 1, 120, 0xE6B450),
            new Food("Chicken", new String[]{"chicken", "turkey"}, 165, 0, 31, 3.6f, 4, 150, 0xE6C8AA),
            new Food("Beef", new String[]{"beef", "steak"}, 250, 0, 26, 15, 3, 200, 0x8C3C32),
            new Food("Pork", new String[]{"pork", "ham", "bacon"}, 242, 0, 27, 14, 2, 150, 0xD28C82),
            new Food("Fish", new String[]{"fish", "salmon", "tuna", "cod"}, 208, 0, 20, 13, 5, 150, 0xFA8C6E),
            new Food("Eggs", new String[]{"egg", "eggs", "omelette"}, 155, 1.1f, 13, 11, 4, 50, 0xFAF0C8),
            new Food("Salad", new String[]{"salad", "lettuce", "spinach"}, 15, 2.9f, 1.4f, 0.2f, 5, 100, 0x64AA46),
            new Food("Vegetables", new String[]{"vegetables", "broccoli", "carrot", "carrots", "peas"}, 34, 7, 2.8f, 0.4f, 5, 100, 0x3C8C3C),
            new Food("Tomatoes", new String[]{"tomato", "tomatoes"}, 18, 3.9f, 0.9f, 0.2f, 5, 120, 0xDC3228),
            new Food("Apple", new String[]{"apple", "apples"}, 52, 14, 0.3f, 0.2f, 5, 180, 0xC82828),
            new Food("Banana", new String[]{"banana", "bananas"}, 89, 23, 1.1f, 0.3f, 4, 120, 0xF0DC50),
            new Food("Cheese", new String[]{"cheese"}, 402, 1.3f, 25, 33, 2, 30, 0xFAD25A),
            new Food("Pizza", new String[]{"pizza"}, 266, 33, 11, 10, 2, 110, 0xDC783C),
            new Food("Burger", new String[]{"burger", "hamburger", "cheeseburger"}, 295, 24, 17, 14, 1, 220, 0xAA6E3C),
            new Food("Yogurt", new String[]{"yogurt", "yoghurt"}, 61, 4.7f, 3.5f, 3.3f, 4, 150, 0xF5F5F0),
            new Food("Oatmeal", new String[]{"oatmeal", "oats", "porridge", "muesli"}, 68, 12, 2.4f, 1.4f, 5, 250, 0xDCC8A0),
            new Food("Beans", new String[]{"beans", "lentils", "chickpeas"}, 127, 23, 9, 0.5f, 4, 150, 0x965A3C),
            new Food("Chocolate", new String[]{"chocolate", "cake", "cookie", "cookies"}, 546, 61, 4.9f, 31, 1, 25, 0x5A321E),
            new Food("Milk", new String[]{"milk"}, 42, 5, 3.4f, 1, 4, 250, 0xFAFAFA),
    };

    private HttpServer server;

    /** Starts listening on a free loopback port. */
    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized int port() {
        return server.getAddress().getPort();
    }

    /** The address the app's aiServerUrl setting takes. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/analyse";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, error(405, "METHOD_NOT_ALLOWED"));
                return;
            }
            if (!isTokenValid(exchange.getRequestHeaders().getFirst("X-Firebase-AppCheck"))) {
                reply(exchange, 401, error(401, "APP_CHECK_TOKEN_INVALID"));
                return;
            }
            JsonObject request;
            try (InputStream in = exchange.getRequestBody()) {
                request = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                reply(exchange, 400, error(400, "INVALID_JSON"));
                return;
            }
            String description = text(request, "description");
            String image = text(request, "image");
            if (text(request, "platform") == null || text(request, "language") == null || (description == null && image == null)) {
                reply(exchange, 400, error(400, "INVALID_REQUEST"));
                return;
            }
            reply(exchange, 200, analyse(description, image, text(request, "previousAnalysis")));
        } finally {
            exchange.close();
        }
    }

    /** A token of three base64url parts whose middle part holds an "exp" still in the future. */
    static boolean isTokenValid(String token) {
        if (token == null) {
            return false;
        }
        Matcher matcher = TOKEN.matcher(token);
        if (!matcher.matches()) {
            return false;
        }
        try {
            // Only the "exp" claim of the decoded middle part is read here, so any well-formed
            // token with a future expiry passes. Firebase App Check's own verification, as in the
            // Firebase Admin SDK, also rejects a token whose signature does not match Firebase's
            // published keys or whose audience is not the project.
            String payload = new String(Base64.getUrlDecoder().decode(matcher.group(1)), StandardCharsets.UTF_8);
            long expires = JsonParser.parseString(payload).getAsJsonObject().get("exp").getAsLong();
            return expires > System.currentTimeMillis() / 1000;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The foods of the description, or the one the photo looks like, with the ingredients of a
     * previous analysis that the description does not name again. Nothing recognised gives an
     * empty name, which the app reports as no meal found.
     */
    static JsonObject analyse(String description, String imageBase64, String previousAnalysis) {
        Map<String, JsonObject> ingredients = new LinkedHashMap<>();
        if (previousAnalysis != null) {
            try {
                JsonElement all = JsonParser.parseString(previousAnalysis).getAsJsonObject().get("allIngredients");
                if (all != null) {
                    for (JsonElement item : all.getAsJsonArray()) {
                        ingredients.put(item.getAsJsonObject().get("name").getAsString(), item.getAsJsonObject());
                    }
                }
            } catch (RuntimeException ignored) {
                // A previous analysis that can't be read adds nothing.
            }
        }
        if (description != null) {
            for (String part : SEPARATORS.split(description.toLowerCase(Locale.ROOT))) {
                Food food = findFood(part);
                if (food != null) {
                    ingredients.put(food.name, ingredient(food, grams(part, food)));
                }
            }
        } else if (imageBase64 != null) {
            Food food = foodByColour(imageBase64);
            if (food != null) {
                ingredients.put(food.name, ingredient(food, DEFAULT_PORTION_GRAMS));
            }
        }
        JsonObject analysis = new JsonObject();
        JsonArray all = new JsonArray();
        int calories = 0, carbs = 0, proteins = 0, fats = 0, weight = 0, weightedScore = 0;
        List<String> names = new ArrayList<>();
        for (JsonObject item : ingredients.values()) {
            all.add(item);
            names.add(item.get("name").getAsString());
            calories += item.get("calories").getAsInt();
            carbs += item.get("carbs").getAsInt();
            proteins += item.get("proteins").getAsInt();
            fats += item.get("fats").getAsInt();
            weight += item.get("weight").getAsInt();
            weightedScore += item.get("healthScore").getAsInt() * item.get("weight").getAsInt();
        }
        analysis.addProperty("name", mealName(names));
        analysis.addProperty("healthScore", weight == 0 ? 0 : Math.round((float) weightedScore / weight));
        analysis.addProperty("calories", calories);
        analysis.addProperty("carbs", carbs);
        analysis.addProperty("proteins", proteins);
        analysis.addProperty("fats", fats);
        analysis.add("allIngredients", all);
        return analysis;
    }

    private static Food findFood(String part) {
        for (String word : part.split("[^a-z]+")) {
            for (Food food : FOODS) {
                for (String name : food.words) {
                    if (name.equals(word)) {
                        return food;
                    }
                }
            }
        }
        return null;
    }

    /** "200 g rice" is 200 g, "0.3 kg" 300 g, "2 eggs" two pieces; no amount is one portion. */
    static int grams(String part, Food food) {
        Matcher weight = GRAMS.matcher(part);
        if (weight.find()) {
            float value = Float.parseFloat(weight.group(1).replace(',', '.'));
            return Math.round("kg".equals(weight.group(2)) ? value * 1000 : value);
        }
        Matcher count = COUNT.matcher(part.trim());
        if (count.find()) {
            String number = count.group(1);
            int pieces = Character.isDigit(number.charAt(0)) ? Integer.parseInt(number) : NUMBER_WORDS.get(number);
            return Math.max(1, pieces) * food.pieceGrams;
        }
        return DEFAULT_PORTION_GRAMS;
    }

    private static JsonObject ingredient(Food food, int grams) {
        JsonObject item = new JsonObject();
        item.addProperty("name", food.name);
        item.addProperty("weight", grams);
        item.addProperty("healthScore", food.healthScore);
        item.addProperty("calories", Math.round(food.calories * grams / 100));
        item.addProperty("carbs", Math.round(food.carbs * grams / 100));
        item.addProperty("proteins", Math.round(food.proteins * grams / 100));
        item.addProperty("fats", Math.round(food.fats * grams / 100));
        return item;
    }

    /** The food whose colour is nearest to the photo's average colour; null if it can't be read. */
    static Food foodByColour(String imageBase64) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(imageBase64)));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        long red = 0, green = 0, blue = 0;
        int count = image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                red += (rgb >> 16) & 0xFF;
                green += (rgb >> 8) & 0xFF;
                blue += rgb & 0xFF;
            }
        }
        Food nearest = null;
        long best = Long.MAX_VALUE;
        for (Food food : FOODS) {
            long dr = red / count - ((food.rgb >> 16) & 0xFF);
            long dg = green / count - ((food.rgb >> 8) & 0xFF);
            long db = blue / count - (food.rgb & 0xFF);
            long distance = dr * dr + dg * dg + db * db;
            if (distance < best) {
                best = distance;
                nearest = food;
            }
        }
        return nearest;
    }

    /** "Rice", "Rice with chicken", "Rice with chicken, salad"; empty when nothing was found. */
    private static String mealName(List<String> names) {
        if (names.isEmpty()) {
            return "";
        }
        StringBuilder name = new StringBuilder(names.get(0));
        for (int i = 1; i < names.size(); i++) {
            name.append(i == 1 ? " with " : ", ").append(names.get(i).toLowerCase(Locale.ROOT));
        }
        return name.toString();
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
            return null;
        }
        return value.getAsString();
    }

    private static JsonObject error(int status, String code) {
        JsonObject detail = new JsonObject();
        detail.addProperty("status", status);
        detail.addProperty("code", code);
        JsonObject body = new JsonObject();
        body.add("error", detail);
        return body;
    }

    private static void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
