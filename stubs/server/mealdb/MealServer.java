// Stand-in for the online meal database server that the app reaches at RecipsServices.BASE_URL,
// which can't be reached here. It serves the same API under api/json/v2/{token}/ from its own data
// file, meals.json, and answers any /images/ path with one placeholder PNG.
package mealdb;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/**
 * Answers the app's meal API from the fixed meals.json data file rather than a live database, so
 * every list, lookup, search and random pick sees only the meals in that file.
 */
public class MealServer {
    private static HttpServer server;

    private final String baseUrl;
    private final JsonObject data;
    private final byte[] placeholder;
    private final Random random = new Random();

    private MealServer(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        data = new JsonParser().parse(new String(resource("meals.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        placeholder = resource("placeholder.png");
    }

    private static byte[] resource(String name) throws IOException {
        try {
            return Files.readAllBytes(Paths.get(MealServer.class.getResource(name).toURI()));
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    /** Starts the server on the host and port of baseUrl, once per JVM. */
    public static synchronized void start(String baseUrl) throws IOException {
        if (server == null) {
            URI uri = URI.create(baseUrl);
            MealServer meals = new MealServer(baseUrl);
            server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            server.createContext("/", meals::handle);
            server.start();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        // Every image path gets the same placeholder PNG, whereas the real server sends each
        // meal's or category's own picture.
        if (path.startsWith("/images/")) {
            send(exchange, "image/png", placeholder);
            return;
        }
        JsonObject answer = new JsonObject();
        switch (path.replaceFirst("^/api/json/v2/[^/]+/", "")) {
            case "categories.php":
                JsonArray categories = new JsonArray();
                for (JsonElement category : data.getAsJsonArray("categories")) {
                    categories.add(withFullUrl(category.getAsJsonObject(), "strCategoryThumb"));
                }
                answer.add("categories", categories);
                break;
            case "filter.php":
                // Only the c and a filters are served here. A request by ingredient (i), or one
                // with neither key, looks for a null area, matches nothing and gets meals null,
                // although the real server can filter by main ingredient.
                String field = query.containsKey("c") ? "strCategory" : "strArea";
                String value = query.containsKey("c") ? query.get("c") : query.get("a");
                JsonArray rows = new JsonArray();
                for (JsonElement meal : matching(m -> m.get(field).getAsString().equals(value))) {
                    JsonObject row = new JsonObject();
                    for (String name : new String[]{"strMeal", "strMealThumb", "idMeal"}) {
                        row.add(name, meal.getAsJsonObject().get(name));
                    }
                    rows.add(row);
                }
                answer.add("meals", orNull(rows));
                break;
            case "lookup.php":
                answer.add("meals", orNull(matching(m -> m.get("idMeal").getAsString().equals(query.get("i")))));
                break;
            case "random.php":
                JsonArray all = data.getAsJsonArray("meals");
                JsonArray one = new JsonArray();
                one.add(fullMeal(all.get(random.nextInt(all.size())).getAsJsonObject()));
                answer.add("meals", one);
                break;
            case "search.php":
                String text = query.getOrDefault("s", "").toLowerCase(Locale.ROOT);
                answer.add("meals", orNull(matching(m -> m.get("strMeal").getAsString().toLowerCase(Locale.ROOT).contains(text))));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        send(exchange, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The meals in full that match. */
    private JsonArray matching(Predicate<JsonObject> filter) {
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("meals")) {
            JsonObject meal = element.getAsJsonObject();
            if (filter.test(meal)) {
                found.add(fullMeal(meal));
            }
        }
        return found;
    }

    /** No match is answered with JSON null, as the real server does. */
    private static JsonElement orNull(JsonArray found) {
        return found.size() > 0 ? found : JsonNull.INSTANCE;
    }

    /**
     * Spreads the data file's ingredient pairs over the 20 ingredient and measure slots. A slot
     * past them holds an empty ingredient and a blank measure, as many of the real server's meals do.
     */
    private JsonObject fullMeal(JsonObject meal) {
        JsonObject full = withFullUrl(meal, "strMealThumb");
        JsonArray ingredients = full.remove("ingredients").getAsJsonArray();
        for (int i = 0; i < 20; i++) {
            JsonArray pair = i < ingredients.size() ? ingredients.get(i).getAsJsonArray() : null;
            full.addProperty("strIngredient" + (i + 1), pair == null ? "" : pair.get(0).getAsString());
            full.addProperty("strMeasure" + (i + 1), pair == null ? " " : pair.get(1).getAsString());
        }
        return full;
    }

    private JsonObject withFullUrl(JsonObject item, String field) {
        JsonObject copy = item.deepCopy();
        copy.addProperty(field, baseUrl + item.get(field).getAsString());
        return copy;
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
