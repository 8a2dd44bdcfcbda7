// Stand-in for the app's content API on localhost:8089: /category/ID?count=N&offset=M pages the
// posts of category ID below as JSON; other paths answer the latest version, args[0] or 2.0.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.stream.Collectors;

public class ApiServer {

    // category id, category, title, image
    static final String[][] POSTS = {
            {"67", "الدورة الشهرية", "موعد الدورة", "http://localhost:8089/1.png"},
            {"67", "الدورة الشهرية", "التبويض", "http://localhost:8089/2.png"},
            {"12", "فيديوهات", "تمارين", "http://localhost:8089/3.png"}};

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = args.length > 0 ? args[0] : "2.0";
            if (path.startsWith("/category/")) {
                String[] query = exchange.getRequestURI().getQuery().split("[=&]");
                body = Arrays.stream(POSTS).filter(post -> path.equals("/category/" + post[0]))
                        .skip(Long.parseLong(query[3])).limit(Long.parseLong(query[1]))
                        .map(post -> "{\"title\":\"" + post[2] + "\",\"category\":\"" + post[1] + "\",\"image\":\"" + post[3] + "\"}")
                        .collect(Collectors.joining(",", "[", "]"));
            }
            byte[] bytes = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }
}
