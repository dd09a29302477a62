/*
 * Part of the stand-in for the app's back end (not served here): one request as the stand-in
 * received it, with the query, the form fields, the multipart text parts and the top-level
 * values of a JSON body merged into one set of parameters, and multipart file parts kept as bytes.
 */
package com.dorvalix.outsource.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {

    /** A multipart part that carried a filename: the file as sent. */
    public record Part(String name, String filename, String contentType, byte[] bytes) {
    }

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    private final String method;
    private final String path;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final List<Part> files = new ArrayList<>();
    private JsonObject json;

    private Request(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /** Reads the whole exchange: query string and body by its content type. */
    static Request read(HttpExchange exchange, String path) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), path);
        request.addEncoded(exchange.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return request;
        }
        String lower = type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            request.addEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (lower.startsWith("multipart/")) {
            Matcher m = BOUNDARY.matcher(type);
            if (m.find()) {
                request.addMultipart(body, m.group(1));
            }
        } else if (lower.contains("json")) {
            JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (element.isJsonObject()) {
                request.json = element.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : request.json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        request.add(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        }
        return request;
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void addEncoded(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body on its boundary; parts with a filename are files, the others text. */
    private void addMultipart(byte[] body, String boundary) {
        // ISO-8859-1 maps every byte to one char, so indexes in the text are indexes in the bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int partStart = start + delimiter.length();
            if (text.startsWith("--", partStart)) {
                break;
            }
            partStart = text.indexOf("\r\n", partStart) + 2;
            int next = text.indexOf("\r\n" + delimiter, partStart);
            if (partStart < 2 || next < 0) {
                break;
            }
            int headerEnd = text.indexOf("\r\n\r\n", partStart);
            if (headerEnd >= 0 && headerEnd <= next) {
                String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next);
                addPart(headers, content);
            }
            start = next + 2;
        }
    }

    private void addPart(String headers, byte[] content) {
        String disposition = null;
        String contentType = null;
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String header = line.substring(0, colon).trim();
            String value = line.substring(colon + 1).trim();
            if (header.equalsIgnoreCase("Content-Disposition")) {
                disposition = value;
            } else if (header.equalsIgnoreCase("Content-Type")) {
                contentType = value;
            }
        }
        if (disposition == null) {
            return;
        }
        Matcher name = NAME.matcher(disposition);
        if (!name.find()) {
            return;
        }
        Matcher filename = FILENAME.matcher(disposition);
        if (filename.find()) {
            files.add(new Part(name.group(1), filename.group(1), contentType, content));
        } else {
            add(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    public String method() {
        return method;
    }

    /** The path under breadtree/mobile/, e.g. "login" or "activity/comment". */
    public String path() {
        return path;
    }

    /** The first value sent under this name, or null. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** Every value sent under this name. */
    public List<String> params(String name) {
        return params.getOrDefault(name, List.of());
    }

    /** The first value as an int; 0 when absent or empty. */
    public int intParam(String name) {
        String value = param(name);
        return value == null || value.isBlank() ? 0 : Integer.parseInt(value.trim());
    }

    /** The first value as a double; 0 when absent or empty. */
    public double doubleParam(String name) {
        String value = param(name);
        return value == null || value.isBlank() ? 0 : Double.parseDouble(value.trim());
    }

    public Map<String, List<String>> params() {
        return params;
    }

    /** The file parts, in the order sent. */
    public List<Part> files() {
        return files;
    }

    /** The JSON body when one was sent as an object, else null. */
    public JsonObject json() {
        return json;
    }

    @Override
    public String toString() {
        return method + " " + path + " " + params + (files.isEmpty() ? "" : " files=" + files.size());
    }
}
