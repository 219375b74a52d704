// Stand-in for the company server (the real one can't be had): answers the app's form posts to /pda/selSql and
// /pda/selPrcs with JSON, over an H2 in-memory database in Oracle mode seeded from schema.sql (stubs/schema.sql).
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringJoiner;
import java.util.UUID;
import org.h2.tools.RunScript;

import static java.nio.charset.StandardCharsets.UTF_8;

public class PdaServer {
    private static final String IO = " FROM PDA_OUTSIDE_IO WHERE IO_KIND=? AND COMP_CODE=? AND YYYYMMDD=? AND SEQ=?";
    private static final String LIST = "SELECT R.SET_SEQ, L.MATR, L.ITEM_NAME, L.ITEM_SPEC, L.CAN_QTY, L.LOT_NO, L.INDI_QTY,"
            + " R.WORK_LOT_NO, L.QTY, L.RMK, L.INDI_WORK_KEY, L.PROG, L.ORDER_KEY, C.CUST_NAME, L.HEAT_NO, L.HRD"
            + " FROM PDA_OUTSIDE_IO R JOIN PDA_WORK_LOT L ON L.COMP_CODE=R.COMP_CODE AND L.WORK_LOT_NO=R.WORK_LOT_NO"
            + " LEFT JOIN VEW_CUST C ON C.CUST_CODE=R.CUST_CODE"
            + " WHERE R.IO_KIND=? AND R.COMP_CODE=? AND R.YYYYMMDD=? AND R.SEQ=? ORDER BY R.SET_SEQ";

    private final String url = "jdbc:h2:mem:pda-" + UUID.randomUUID() + ";MODE=Oracle;DB_CLOSE_DELAY=-1";
    private final Connection db;
    private final HttpServer http;

    private PdaServer(int port) throws IOException, SQLException {
        db = connection();
        RunScript.execute(db, new InputStreamReader(PdaServer.class.getResourceAsStream("/schema.sql"), UTF_8));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/pda/", this::handle);
        http.start();
    }

    /** Starts a stand-in with its own fresh database on 127.0.0.1; port 0 takes a free port. */
    public static PdaServer start(int port) {
        try {
            return new PdaServer(port);
        } catch (IOException | SQLException e) {
            throw new IllegalStateException("PDA server stand-in could not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        try (db) {
            db.createStatement().execute("SHUTDOWN");
        } catch (SQLException ignored) {
        }
    }

    /** A new connection to this server's database (for a test's setup and checks; close it after use). */
    public Connection connection() throws SQLException {
        return org.h2.Driver.load().connect(url, new Properties());
    }

    public static void main(String[] args) {
        PdaServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("pda.port", 8585));
        System.out.println("PDA server stand-in on http://127.0.0.1:" + s.port() + "/pda/");
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String json;
        try {
            String path = ex.getRequestURI().getPath();
            if (!"POST".equals(ex.getRequestMethod())) status = 405;
            else if (!path.equals("/pda/selSql") && !path.equals("/pda/selPrcs")) status = 404;
            if (status != 200) throw new IllegalArgumentException(ex.getRequestMethod() + " " + path + ": HTTP " + status);
            Map<String, List<String>> form = form(new String(ex.getRequestBody().readAllBytes(), UTF_8));
            List<Map<String, Object>> rows = path.endsWith("selSql")
                    ? query(new String(Base64.getMimeDecoder().decode(first(form, "sql")), UTF_8))
                    : call(first(form, "pName"), form.getOrDefault("paramArr", List.of()));
            StringJoiner data = new StringJoiner(",", "{\"rtnCode\":\"0\",\"data\":[", "]}");
            for (Map<String, Object> row : rows) {
                StringJoiner obj = new StringJoiner(",", "{", "}");
                row.forEach((k, v) -> obj.add(json(k) + ":" + json(v)));
                data.add(obj.toString());
            }
            json = data.toString();
        } catch (Exception e) {
            json = "{\"rtnCode\":\"-1\",\"errorMsg\":" + json(String.valueOf(e.getMessage())) + "}";
        }
        byte[] out = json.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    /** application/x-www-form-urlencoded; loopj sends a List under "key" as key[0]=..&key[1]=.., in list order. */
    private static Map<String, List<String>> form(String body) {
        Map<String, List<String>> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            int br = key.indexOf('[');
            form.computeIfAbsent(br < 0 ? key : key.substring(0, br), k -> new ArrayList<>())
                    .add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return form;
    }

    private static String first(Map<String, List<String>> form, String key) {
        List<String> v = form.get(key);
        if (v == null) throw new IllegalArgumentException("missing field: " + key);
        return v.get(0);
    }

    private List<Map<String, Object>> call(String name, List<String> p) throws SQLException {
        int n = switch (name) {
            case "SP_PDA_LOGIN", "SP_PDA_OUTSIDE_OUT_LIST", "SP_PDA_OUTSIDE_IN_LIST" -> 3;
            case "SP_PDA_OUTSIDE_OUT", "SP_PDA_OUTSIDE_IN" -> 5;
            default -> throw ora(6550, "PLS-00201: '" + name + "' 식별자가 정의되어야 합니다");
        };
        if (p.size() != n) throw ora(6550, "PLS-00306: '" + name + "' 호출 시 인수의 갯수나 유형이 잘못되었습니다");
        String comp = p.get(0), day = p.get(1);
        switch (name) {
            case "SP_PDA_LOGIN": {
                List<Map<String, Object>> r = query("SELECT PERSONNO, PERSONNAME FROM PDA_USER"
                        + " WHERE COMP_CODE=? AND USER_ID=? AND PASSWORD=?", comp, p.get(1), p.get(2));
                if (r.isEmpty()) throw ora(20010, "아이디 또는 비밀번호가 일치하지 않습니다");
                return r;
            }
            case "SP_PDA_OUTSIDE_OUT_LIST":
                return query(LIST, "O", comp, day, p.get(2));
            case "SP_PDA_OUTSIDE_IN_LIST":
                return query(LIST, "I", comp, day, p.get(2));
            case "SP_PDA_OUTSIDE_OUT": {
                String cust = p.get(2), lot = p.get(3);
                checkLot(comp, lot);
                if (query("SELECT CUST_CODE FROM VEW_CUST WHERE CUST_CODE=?", cust).isEmpty())
                    throw ora(20003, "등록되지 않은 거래처 입니다");
                Object seq = query("SELECT MAX(SEQ) AS SEQ FROM PDA_OUTSIDE_IO WHERE IO_KIND='O' AND COMP_CODE=?"
                        + " AND YYYYMMDD=? AND CUST_CODE=?", comp, day, cust).get(0).get("SEQ");
                return record("O", comp, day, seq == null ? nextSeq("O", comp, day) : seq, lot, cust, p.get(4));
            }
            default: {
                String lot = p.get(3);
                checkLot(comp, lot);
                List<Map<String, Object>> out = query("SELECT CUST_CODE FROM PDA_OUTSIDE_IO WHERE IO_KIND='O'"
                        + " AND COMP_CODE=? AND WORK_LOT_NO=? ORDER BY YYYYMMDD DESC, SEQ DESC", comp, lot);
                return record("I", comp, day, p.get(2).isEmpty() ? nextSeq("I", comp, day) : p.get(2), lot,
                        out.isEmpty() ? null : out.get(0).get("CUST_CODE"), p.get(4));
            }
        }
    }

    private void checkLot(String comp, String lot) throws SQLException {
        if (query("SELECT WORK_LOT_NO FROM PDA_WORK_LOT WHERE COMP_CODE=? AND WORK_LOT_NO=?", comp, lot).isEmpty())
            throw ora(20001, "등록되지 않은 LOT 입니다");
    }

    private Object nextSeq(String io, String comp, String day) throws SQLException {
        return query("SELECT NVL(MAX(SEQ), 0) + 1 AS SEQ FROM PDA_OUTSIDE_IO WHERE IO_KIND=? AND COMP_CODE=? AND YYYYMMDD=?",
                io, comp, day).get(0).get("SEQ");
    }

    /** Adds the lot to batch (io, comp, day, seq) as its next SET_SEQ; answers the batch's SEQ. */
    private List<Map<String, Object>> record(String io, String comp, String day, Object seq, String lot, Object cust,
                                             String person) throws SQLException {
        if (!query("SELECT SEQ" + IO + " AND WORK_LOT_NO=?", io, comp, day, seq, lot).isEmpty())
            throw ora(20002, "이미 등록된 LOT 입니다");
        try (PreparedStatement ps = prepare("INSERT INTO PDA_OUTSIDE_IO (IO_KIND, COMP_CODE, YYYYMMDD, SEQ, SET_SEQ,"
                + " WORK_LOT_NO, CUST_CODE, PERSONNO) SELECT ?, ?, ?, ?, NVL(MAX(SET_SEQ), 0) + 1, ?, ?, ?" + IO,
                io, comp, day, seq, lot, cust, person, io, comp, day, seq)) {
            ps.executeUpdate();
        }
        return query("SELECT SEQ" + IO + " AND WORK_LOT_NO=?", io, comp, day, seq, lot);
    }

    private PreparedStatement prepare(String sql, Object... params) throws SQLException {
        PreparedStatement ps = db.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
        return ps;
    }

    private List<Map<String, Object>> query(String sql, Object... params) throws SQLException {
        List<Map<String, Object>> rows = new ArrayList<>();
        try (PreparedStatement ps = prepare(sql, params); ResultSet rs = ps.executeQuery()) {
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    Object v = rs.getObject(i);
                    row.put(md.getColumnLabel(i).toUpperCase(), v instanceof Clob ? rs.getString(i) : v);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    private static SQLException ora(int code, String msg) {
        return new SQLException(String.format("ORA-%05d: %s", code, msg));
    }

    private static String json(Object v) {
        if (v == null) return "null";
        if (v instanceof BigDecimal) return ((BigDecimal) v).toPlainString();
        if (v instanceof Number) return v.toString();
        StringBuilder b = new StringBuilder("\"");
        for (char c : v.toString().toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }
}
