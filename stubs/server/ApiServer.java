// Stand-in for the app's API server, which can't be had: it serves the bank in bank.txt and keeps
// the wrong answers and the collection in memory. Start it from the project root:
// java stubs/server/ApiServer.java

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Loads stubs/server/bank.txt once at start, filing each line that does not start with # by its
 * first |-separated field into kinds (C), shiti (Q) or exams (anything else), keyed by the second
 * field. handle splits the query, passes the path without its leading slash to answer, and sends
 * {"code":200,"data":...} built by json, or code 400 when answer gives null or throws, always with
 * HTTP status 200. wrong and collect live only in memory and are shared by all paths. shiti turns
 * a type number into sids, which questions expands into full question maps.
 */
public class ApiServer
{
    static final int DAILY = 5, PAPER = 10, PAGE = 10; // daily set, mock paper, page of My collection

    static Map<String, String[]> kinds = new LinkedHashMap<>(), shiti = new LinkedHashMap<>(), exams = new LinkedHashMap<>();
    static Map<String, LocalDate> wrong = new LinkedHashMap<>(); // sid -> day last answered wrong
    static Set<String> collect = new LinkedHashSet<>();

    public static void main(String[] args) throws IOException
    {
        for (String line : Files.readAllLines(Paths.get("stubs/server/bank.txt")))
        {
            var f = line.split("\\|");
            if (!line.startsWith("#"))
                (f[0].equals("C") ? kinds : f[0].equals("Q") ? shiti : exams).put(f[1], f);
        }
        // Global.HOST's port; one request at a time
        var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        System.out.println("API stand-in on http://127.0.0.1:18080/");
    }

    static void handle(HttpExchange exchange) throws IOException
    {
        var query = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&"))
            query.put(pair.split("=", -1)[0], pair.split("=", -1)[1]);
        String body = "{\"code\":400}";
        try
        {
            Object data = answer(exchange.getRequestURI().getPath().substring(1), query);
            if (data != null)
                body = "{\"code\":200,\"data\":" + json(data) + "}";
        }
        catch (RuntimeException e)
        {
            // a request it can't serve
        }
        byte[] bytes = body.getBytes("UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static Object answer(String path, Map<String, String> query)
    {
        String sid = query.get("sid");
        switch (path)
        {
            case "classify":
                return list(kinds.values(), k -> Map.of("kid", k[1], "name", k[2], "shiti_count", ofKind(shiti.keySet(), k[1]).size()));
            case "rank_list":
                return list(exams.values(), e -> Map.of("pid", e[1], "title", e[2]));
            case "test_intro":
                String[] exam = exams.get(query.get("tid"));
                return Map.of("exam_time", Integer.valueOf(exam[3]), "exam_score", Integer.valueOf(exam[4]), "title", exam[2]);
            case "day_intro":
                return Map.of("day_num", new HashSet<>(wrong.values()).size(), "shiti_num", Math.min(DAILY, shiti.size()));
            case "my_errors":
                int today = shiti(2, "").size();
                return Map.of("errors_count", wrong.size(), "errors_today", today, "today_errors_shiti", today > 0 ? "今日错题" : "",
                        "errors_kemu", list(kinds.values(), k -> Map.of("kid", k[1], "kemu", k[2], "errors_num", ofKind(wrong.keySet(), k[1]).size())));
            case "my_collect":
                var sids = new ArrayList<>(collect);
                int from = Math.min((Integer.parseInt(query.get("page")) - 1) * PAGE, sids.size());
                return questions(sids.subList(from, Math.min(from + PAGE, sids.size())));
            case "shiti":
                return questions(shiti(Integer.parseInt(query.get("type")), query.get("id")));
            case "error":
                wrong.put(sid, LocalDate.now());
                return true;
            case "collect":
                if (query.get("collect").equals("true"))
                    collect.add(sid);
                else
                    collect.remove(sid);
                return collect.contains(sid);
        }
        return null;
    }

    // The sids of practice types 2 to 5 and exam types 0 and 1.
    static List<String> shiti(int type, String id)
    {
        var sids = new ArrayList<>(type == 2 ? wrong.keySet() : type == 3 ? collect : shiti.keySet());
        switch (type)
        {
            case 0:
                return draw(new Random(), PAPER);
            case 1:
                return Arrays.asList(exams.get(id)[5].split(","));
            case 2:
                sids.removeIf(s -> id.isEmpty() && !wrong.get(s).equals(LocalDate.now()));
                return id.isEmpty() || id.equals("-1") ? sids : ofKind(sids, id);
            case 3:
                return sids;
            case 4:
                return draw(new Random(LocalDate.now().toEpochDay()), DAILY); // the same all day
            case 5:
                return ofKind(sids, id);
        }
        return null;
    }

    static List<String> draw(Random random, int size)
    {
        var sids = new ArrayList<>(shiti.keySet());
        Collections.shuffle(sids, random);
        return sids.subList(0, Math.min(size, sids.size()));
    }

    static List<String> ofKind(Collection<String> sids, String kid)
    {
        return sids.stream().filter(s -> shiti.get(s)[2].equals(kid)).collect(Collectors.toList());
    }

    static List<Object> questions(List<String> sids)
    {
        return list(sids, s -> Map.of("sid", s, "title", shiti.get(s)[3], "options", Arrays.asList(shiti.get(s)[4].split(";")),
                "answer", Integer.valueOf(shiti.get(s)[5]), "collected", collect.contains(s)));
    }

    static <T> List<Object> list(Collection<T> items, Function<T, Object> element)
    {
        return items.stream().map(element).collect(Collectors.toList());
    }

    static String json(Object value)
    {
        if (value instanceof Map)
            return ((Map<?, ?>) value).entrySet().stream().map(e -> json(e.getKey()) + ":" + json(e.getValue())).collect(Collectors.joining(",", "{", "}"));
        if (value instanceof List)
            return ((List<?>) value).stream().map(ApiServer::json).collect(Collectors.joining(",", "[", "]"));
        return value instanceof String ? "\"" + value + "\"" : String.valueOf(value);
    }
}
