/*
 * Stand-in for the flight-information service that the app asks (the real one can't be had here).
 * Run from the project's root: java stubs/FlightServer.java [port]   (port 8765 by default)
 *
 * GET /flights?airport=CODE&date=yyyy-MM-dd answers, as a JSON array, the flights of
 * stubs/timetable.csv that depart from or arrive at that airport on that date's weekday:
 * [{"time":"HH:mm","flight":"...","airline":"...","airport":"other airport","departs":true}, ...]
 * A missing airport or a malformed date is refused with 400.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightServer {
    public static void main(String[] args) throws IOException {
        List<String> timetable = Files.readAllLines(Path.of("stubs", "timetable.csv"), StandardCharsets.UTF_8);
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/flights", exchange -> answer(exchange, timetable));
        server.start();
        System.out.println("Flight server on port " + port);
    }

    static void answer(HttpExchange exchange, List<String> timetable) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String airport = query.get("airport");
        int weekday;
        try {
            weekday = LocalDate.parse(query.getOrDefault("date", "")).getDayOfWeek().getValue();
        } catch (DateTimeParseException e) {
            send(exchange, 400, "malformed date");
            return;
        }
        if (airport == null || airport.isEmpty()) {
            send(exchange, 400, "missing airport");
            return;
        }
        StringBuilder json = new StringBuilder("[");
        for (String line : timetable) {
            String[] f = line.split(",");
            if (line.startsWith("#") || f.length < 7 || !f[6].contains(String.valueOf(weekday))) continue;
            boolean departs = f[2].equals(airport);
            if (!departs && !f[3].equals(airport)) continue;
            if (json.length() > 1) json.append(',');
            json.append(String.format("{\"time\":\"%s\",\"flight\":\"%s\",\"airline\":\"%s\",\"airport\":\"%s\",\"departs\":%b}",
                    departs ? f[4] : f[5], f[1], f[0], departs ? f[3] : f[2], departs));
        }
        send(exchange, 200, json.append(']').toString());
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
