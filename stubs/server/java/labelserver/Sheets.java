// Stand-in for the app's server: spreadsheets under maintain/appExcel/ and the router's /excel upload (.xls and .xlsx read with Apache POI into rows of cell texts; each user's history).
package labelserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import labelserver.LabelServer.Fail;

final class Sheets {

    private final LabelServer server;
    private final Store store;

    Sheets(LabelServer server) {
        this.server = server;
        store = server.store;
        // the editors import a spreadsheet logged out too: it joins the history of a logged-in user
        server.route("POST", "maintain/appExcel/excelAnalysis", r -> rows(keep(r, server.accounts.optionalUser(r))));
        // the router's upload (a file shared in from another app) carries the user id and no token
        server.route("POST", "/router/excel", r -> rows(keep(r, store.users.get(r.str("userId")))));
        server.route("GET", "maintain/appExcel/selectExcelHistoryList/([^/]+)", r -> {
            Store.User user = server.accounts.user(r);
            if (!user.userId.equals(r.group(1))) throw new Fail(-19, "user not found");
            JsonArray list = new JsonArray();
            for (Store.Excel e : store.excels.values()) {
                if (!e.userId.equals(user.userId)) continue;
                com.google.gson.JsonObject item = new com.google.gson.JsonObject();
                item.addProperty("excelId", e.excelId);
                item.addProperty("excelName", e.excelName);
                item.addProperty("createTime", e.createTime);
                // newest first
                list.add(item);
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) newestFirst.add(list.get(i));
            return newestFirst;
        });
        server.route("GET", "maintain/appExcel/getExcelAnalysisById/(\\d+)", r -> rows(own(r)));
        server.route("POST", "maintain/appExcel/delExcelById/(\\d+)", r -> {
            Store.Excel excel = own(r);
            store.excels.remove(excel.excelId);
            new File(server.filesDir, excel.path).delete();
            store.save();
            return null;
        });
    }

    /** Parses the uploaded file and keeps it in the user's history (when the upload names a user). */
    private Store.Excel keep(Request r, Store.User user) throws IOException {
        Request.Part part = r.files.get("file");
        if (part == null) throw new Fail(500, "file required");
        Store.Excel excel = new Store.Excel();
        excel.rows = parse(part.bytes);
        excel.excelId = store.newId();
        excel.excelName = part.fileName;
        excel.createTime = LabelServer.now();
        if (user != null) {
            String name = part.fileName == null ? "" : part.fileName.toLowerCase();
            excel.userId = user.userId;
            excel.path = "/excel/" + excel.excelId + (name.endsWith(".xls") ? ".xls" : ".xlsx");
            File file = new File(server.filesDir, excel.path);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), part.bytes);
            store.excels.put(excel.excelId, excel);
            store.save();
        }
        return excel;
    }

    private Store.Excel own(Request r) {
        Store.User user = server.accounts.user(r);
        Store.Excel excel = store.excels.get(Long.parseLong(r.group(1)));
        if (excel == null || !excel.userId.equals(user.userId)) throw new Fail(500, "no such spreadsheet of yours");
        return excel;
    }

    private static JsonElement rows(Store.Excel excel) {
        return LabelServer.GSON.toJsonTree(excel.rows);
    }

    /** The first sheet's rows as the cells show them (formulas evaluated); empty rows are left out. */
    static List<List<String>> parse(byte[] bytes) throws IOException {
        List<List<String>> rows = new ArrayList<>();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(bytes))) {
            DataFormatter formatter = new DataFormatter();
            FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
            Sheet sheet = workbook.getSheetAt(0);
            for (Row row : sheet) {
                List<String> cells = new ArrayList<>();
                boolean empty = true;
                for (int c = 0; c < Math.max(0, row.getLastCellNum()); c++) {
                    Cell cell = row.getCell(c);
                    String text = cell == null ? "" : formatter.formatCellValue(cell, evaluator);
                    empty &= text.isEmpty();
                    cells.add(text);
                }
                if (!empty) rows.add(cells);
            }
        } catch (IOException | RuntimeException e) {
            throw new Fail(500, "not a spreadsheet: " + e.getMessage());
        }
        return rows;
    }
}
