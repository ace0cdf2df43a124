// Stand-in for the company server, which can't be had here: a small server on port 8090 that answers the
// app's s/ requests from a data file (stubs/server-data.json, or the path given as the first argument),
// read again on every request. The app reaches it as cow.example through -Djdk.net.hosts.file=stubs/hosts.
package companyserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class CompanyServer {
    private static HttpServer server;
    private static volatile File dataFile;

    public static void main(String[] args) throws IOException {
        start(new File(args.length > 0 ? args[0] : "stubs/server-data.json"));
        System.out.println("company server on http://127.0.0.1:8090/s/ with " + dataFile);
    }

    /** Starts the server once; a later call only points it at another data file. */
    public static synchronized void start(File data) throws IOException {
        dataFile = data;
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8090), 0);
            server.createContext("/s/", CompanyServer::handle);
            server.start();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        String tenantId = query.get("tenantId");
        String userid = query.get("userid");
        JSONObject tenant = tenantId == null ? null : data.getJSONObject("tenants").getJSONObject(tenantId);
        JSONArray farms = tenant == null ? new JSONArray() : tenant.getJSONArray("farms");
        Object answer;
        switch (exchange.getRequestURI().getPath()) {
            case "/s/login":
                answer = login(data.getJSONArray("users"), query.get("loginid"), query.get("pwd"));
                break;
            case "/s/downloadCowFarm": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < farms.size(); i++) {
                    JSONObject farm = new JSONObject();
                    farm.put("wid", farms.getJSONObject(i).getString("wid"));
                    farm.put("cattleFarmName", farms.getJSONObject(i).getString("cattleFarmName"));
                    list.add(farm);
                }
                answer = list;
                break;
            }
            case "/s/downloadGroupHead": {
                JSONArray list = new JSONArray();
                if (tenant != null) {
                    JSONObject head = new JSONObject(tenant.getJSONObject("group"));
                    head.put("tenantId", tenantId);
                    head.put("userId", userid);
                    JSONArray farmList = new JSONArray();
                    for (int i = 0; i < farms.size(); i++) {
                        JSONObject farm = new JSONObject(farms.getJSONObject(i).getJSONObject("figures"));
                        farm.put("fdCattleId", farms.getJSONObject(i).getString("wid"));
                        farm.put("fdCattleName", farms.getJSONObject(i).getString("cattleFarmName"));
                        farm.put("userId", userid);
                        farmList.add(farm);
                    }
                    head.put("farmList", farmList);
                    list.add(head);
                }
                answer = list;
                break;
            }
            case "/s/downloadCowDeleteCommit": {
                JSONArray list = new JSONArray();
                JSONArray rows = tenant == null ? new JSONArray() : tenant.getJSONArray("deletes");
                for (int i = 0; i < rows.size(); i++) {
                    JSONObject row = new JSONObject(rows.getJSONObject(i));
                    row.put("wid", tenantId);
                    list.add(row);
                }
                answer = list;
                break;
            }
            case "/s/report":
                answer = report(query.get("tjfx"), farms);
                break;
            case "/s/getVersion":
                answer = data.getJSONObject("version");
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        boolean html = answer instanceof String;
        byte[] body = (html ? (String) answer : JSON.toJSONString(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject login(JSONArray users, String loginid, String pwd) {
        for (int i = 0; i < users.size(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (user.getString("userloginid").equals(loginid) && user.getString("pwd").equals(pwd)) {
                JSONObject answer = new JSONObject(user);
                answer.remove("pwd");
                answer.put("msg", "ok");
                return answer;
            }
        }
        JSONObject refused = new JSONObject();
        refused.put("msg", "用户名或密码错误");
        return refused;
    }

    private static String report(String key, JSONArray farms) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h1>")
                .append(escape(key)).append("</h1><table border=\"1\">");
        for (int i = 0; i < farms.size(); i++) {
            JSONObject figures = farms.getJSONObject(i).getJSONObject("figures");
            if (i == 0) {
                html.append("<tr><th>牧场</th>");
                for (String name : figures.keySet()) {
                    html.append("<th>").append(escape(name)).append("</th>");
                }
                html.append("</tr>");
            }
            html.append("<tr><td>").append(escape(farms.getJSONObject(i).getString("cattleFarmName"))).append("</td>");
            for (Object value : figures.values()) {
                html.append("<td>").append(escape(String.valueOf(value))).append("</td>");
            }
            html.append("</tr>");
        }
        return html.append("</table></body></html>").toString();
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
