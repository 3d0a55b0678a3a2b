// Stand-in for the app's server: templates under template/app/template/ (classifications, public lists with paging and filters, the users' own templates and folders, lookups by id, identification code and consumable, a copy of one's own template shared to the account of a phone number).
package labelserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import labelserver.LabelServer.Fail;

final class Templates {

    /** Folders a user may make for one series. */
    static final int FOLDER_LIMIT = 10;
    static final String BASE = "template/app/template/";

    private final Store store;
    private final Accounts accounts;
    private final Content content;
    private final JsonArray publicTemplates;
    private final JsonArray classifications;

    Templates(LabelServer server) throws java.io.IOException {
        store = server.store;
        accounts = server.accounts;
        content = server.content;
        publicTemplates = Content.read(server.dataDir, "templates.json");
        classifications = Content.read(server.dataDir, "classifications.json");
        // a public template names the machines of its series (the editor takes its machine from them)
        JsonArray machines = Content.read(server.dataDir, "machines.json");
        for (JsonElement e : publicTemplates) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("machine") && t.getAsJsonArray("machine").size() > 0) continue;
            JsonArray list = new JsonArray();
            for (JsonElement m : machines) {
                if (!Content.forSeries(t, Content.text(m.getAsJsonObject(), "seriesId"))) continue;
                JsonObject machine = new JsonObject();
                machine.add("id", m.getAsJsonObject().get("id"));
                machine.add("name", m.getAsJsonObject().get("name"));
                list.add(machine);
            }
            t.add("machine", list);
        }

        server.route("GET", BASE + "getTemplateTypeBySeriesId/([^/]+)/([^/]+)(?:/(\\d+))?", r -> {
            String type = r.group(3) == null ? "1" : r.group(3);
            JsonArray list = new JsonArray();
            for (JsonElement e : classifications) {
                JsonObject c = e.getAsJsonObject();
                if (!type.equals(Content.text(c, "type")) || !Content.forSeries(c, r.group(1))) continue;
                list.add(classification(c, r.group(2), null));
            }
            return list;
        });
        server.route("POST", BASE + "listByBySeriesId", r -> page(r, publicList(r), true));
        server.route("POST", BASE + "listByBySeriesIdNoContent", r -> page(r, publicList(r), false));
        server.route("POST", BASE + "getPrivateListBySeriesId", r -> page(r, privateList(r, false), true));
        server.route("POST", BASE + "getPrivateListBySeriesIdNoContent", r -> page(r, privateList(r, true), false));
        server.route("GET", BASE + "getInfoById/(\\d+)", r -> {
            long id = Long.parseLong(r.group(1));
            JsonObject t = publicById(id);
            if (t == null) t = own(r, id);
            return t;
        });
        server.route("GET", BASE + "getTemplateInfoByIdentificationBySeriesId/([^/]+)/([^/]+)", r ->
                find(r, t -> r.group(1).equals(Content.text(t, "templateIdentification")), r.group(2), -15, "template identifier unknown"));
        server.route("GET", BASE + "getTemplateInfoByConsumableIdentificationBySeriesId/([^/]+)/([^/]+)", r ->
                find(r, t -> r.group(1).equals(Content.text(t, "consumableIdentification")), r.group(2), 501, "no template for this consumable"));
        server.route("POST", BASE + "transformationBySeriesId", this::save);
        server.route("POST", BASE + "deleteByIds", r -> {
            Store.User user = accounts.user(r);
            for (String id : r.str("ids").split(",")) {
                JsonObject t = id.trim().matches("\\d+") ? store.templates.get(Long.parseLong(id.trim())) : null;
                if (t != null && user.userId.equals(Content.text(t, "createUser"))) store.templates.remove(Long.parseLong(id.trim()));
            }
            store.save();
            return null;
        });
        server.route("POST", BASE + "shareTemplate", r -> {
            JsonObject t = own(r, r.str("id").matches("\\d+") ? Long.parseLong(r.str("id")) : 0);
            Store.User to = accounts.byPhone(r.str("countryCode"), Accounts.phone(r.str("phone")));
            if (to == null) throw new Fail(-17, "the user you share with is not registered");
            if (to.userId.equals(Content.text(t, "createUser"))) throw new Fail(-502, "you cannot share with yourself");
            // a copy of the whole template, in the other account's default folder
            JsonObject copy = t.deepCopy();
            long id = store.newId();
            copy.addProperty("id", id);
            copy.addProperty("folderId", "0");
            copy.addProperty("createUser", to.userId);
            copy.addProperty("createTime", LabelServer.now());
            copy.addProperty("updateTime", LabelServer.now());
            store.templates.put(id, copy);
            store.save();
            return null;
        });
        server.route("GET", BASE + "getFolderBySeriesId/([^/]+)", r -> {
            Store.User user = accounts.user(r);
            JsonArray list = new JsonArray();
            for (Store.Folder f : store.folders.values()) {
                if (f.userId.equals(user.userId) && f.seriesId.equals(r.group(1))) {
                    JsonObject folder = new JsonObject();
                    folder.addProperty("id", f.id);
                    folder.addProperty("folderName", f.folderName);
                    folder.addProperty("userId", f.userId);
                    list.add(folder);
                }
            }
            return list;
        });
        server.route("GET", BASE + "getFolderLimitBySeriesId", r -> {
            accounts.user(r);
            return new JsonPrimitive(FOLDER_LIMIT);
        });
        server.route("POST", BASE + "transformationFolderBySeriesId", r -> {
            Store.User user = accounts.user(r);
            String name = r.str("folderName").trim();
            String seriesId = r.str("seriesId");
            if (name.isEmpty()) throw new Fail(500, "folder name required");
            int count = 0;
            for (Store.Folder f : store.folders.values()) {
                if (!f.userId.equals(user.userId) || !f.seriesId.equals(seriesId)) continue;
                count++;
                if (f.folderName.equals(name) && !String.valueOf(f.id).equals(r.str("id"))) throw new Fail(500, "folder name already exists");
            }
            Store.Folder folder;
            if (r.str("id").isEmpty()) {
                if (count >= FOLDER_LIMIT) throw new Fail(500, "at most " + FOLDER_LIMIT + " folders");
                folder = new Store.Folder();
                folder.id = store.newId();
                folder.userId = user.userId;
                folder.seriesId = seriesId;
                store.folders.put(folder.id, folder);
            } else {
                folder = ownFolder(user, r.str("id"));
            }
            folder.folderName = name;
            store.save();
            return new JsonPrimitive(folder.id);
        });
        server.route("POST", BASE + "deleteFolderById/(\\d+)", r -> {
            Store.Folder folder = ownFolder(accounts.user(r), r.group(1));
            store.folders.remove(folder.id);
            // the folder's templates go with it
            store.templates.values().removeIf(t -> String.valueOf(folder.id).equals(Content.text(t, "folderId")));
            store.save();
            return null;
        });
        server.route("POST", BASE + "moveFolderByIds", r -> {
            Store.User user = accounts.user(r);
            String folderId = r.str("folderId");
            if (!folderId.equals("0")) ownFolder(user, folderId);
            for (String id : r.str("ids").split(",")) {
                JsonObject t = id.trim().matches("\\d+") ? store.templates.get(Long.parseLong(id.trim())) : null;
                if (t != null && user.userId.equals(Content.text(t, "createUser"))) t.addProperty("folderId", folderId);
            }
            store.save();
            return null;
        });
    }

    /** Creates a template of the user, or updates one of theirs when the id names it; answers its id. */
    private JsonElement save(Request r) {
        Store.User user = accounts.user(r);
        if (r.body == null || !r.body.isJsonObject()) throw new Fail(500, "template expected");
        JsonObject t = r.body.getAsJsonObject().deepCopy();
        if (Content.text(t, "seriesId").isEmpty()) throw new Fail(500, "seriesId required");
        long id = Content.text(t, "id").matches("\\d+") ? Long.parseLong(Content.text(t, "id")) : 0;
        JsonObject old = null;
        if (id != 0) {
            if (publicById(id) != null) throw new Fail(-36, "no permission to update public templates");
            old = store.templates.get(id);
            if (old == null || !user.userId.equals(Content.text(old, "createUser"))) throw new Fail(501, "template does not exist");
        } else {
            id = store.newId();
        }
        // the family editor writes these two names in lower case
        rename(t, "taildirection", "tailDirection");
        rename(t, "taillength", "tailLength");
        if (t.has("languages") && t.get("languages").isJsonArray()) t.add("languages", content.languages(t.getAsJsonArray("languages")));
        String folderId = Content.text(t, "folderId");
        if (folderId.isEmpty() || !folderId.equals("0") && !ownsFolder(user, folderId)) t.addProperty("folderId", "0");
        t.addProperty("id", id);
        t.addProperty("type", "0");
        t.addProperty("createUser", user.userId);
        t.addProperty("createTime", old == null ? LabelServer.now() : Content.text(old, "createTime"));
        t.addProperty("updateTime", LabelServer.now());
        store.templates.put(id, t);
        store.save();
        return new JsonPrimitive(id);
    }

    private List<JsonObject> publicList(Request r) {
        String classification = r.str("classification");
        String classificationType = r.str("classificationType");
        String language = r.str("language");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : publicTemplates) {
            JsonObject t = e.getAsJsonObject();
            if (!Content.forSeries(t, r.str("seriesId"))) continue;
            if (!classificationType.isEmpty() && !classificationType.equals(Content.text(t, "classificationType"))) continue;
            if (!classification.isEmpty() && !within(Content.text(t, "classificationId"), classification)) continue;
            if (!language.isEmpty() && !forLanguage(t, language)) continue;
            if (!matches(t, r)) continue;
            list.add(t);
        }
        list.sort(Comparator.comparingDouble((JsonObject t) -> number(Content.text(t, "orderNum"), 0)).thenComparingLong(t -> t.get("id").getAsLong()));
        return list;
    }

    /** Whether the classification is the other one or lies under it, at any depth. */
    private boolean within(String id, String ancestor) {
        for (String at = id; at != null; at = parent(classifications, at, null)) {
            if (at.equals(ancestor)) return true;
        }
        return false;
    }

    private static String parent(JsonArray level, String id, String parentId) {
        for (JsonElement e : level) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(Content.text(c, "id"))) return parentId;
            if (c.has("children")) {
                String found = parent(c.getAsJsonArray("children"), id, Content.text(c, "id"));
                if (found != null) return found;
            }
        }
        return null;
    }

    private List<JsonObject> privateList(Request r, boolean byFolder) {
        Store.User user = accounts.user(r);
        String folderId = r.str("folderId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : store.templates.values()) {
            if (!user.userId.equals(Content.text(t, "createUser")) || !Content.text(t, "seriesId").equals(r.str("seriesId"))) continue;
            if (byFolder && !(folderId.isEmpty() ? "0" : folderId).equals(Content.text(t, "folderId"))) continue;
            if (!matches(t, r)) continue;
            list.add(t);
        }
        // newest first
        list.sort(Comparator.comparing((JsonObject t) -> Content.text(t, "updateTime")).thenComparingLong(t -> t.get("id").getAsLong()).reversed());
        return list;
    }

    /** The search word (tableName) and a label size (width, height in mm) when given. */
    private static boolean matches(JsonObject t, Request r) {
        String word = r.str("tableName").trim().toLowerCase();
        if (!word.isEmpty() && !Content.text(t, "tableName").toLowerCase().contains(word)) return false;
        for (String size : new String[]{"width", "height"}) {
            double wanted = number(r.str(size), -1);
            if (wanted >= 0 && Math.abs(number(Content.text(t, size), -1) - wanted) > 0.5) return false;
        }
        return true;
    }

    private static JsonObject page(Request r, List<JsonObject> list, boolean withContent) {
        int pageNum = Math.max(1, r.integer("pageNum", 1));
        int pageSize = Math.max(1, r.integer("pageSize", 10));
        JsonArray items = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(list.size(), pageNum * pageSize); i++) {
            JsonObject t = list.get(i).deepCopy();
            if (!withContent) t.remove("content");
            items.add(t);
        }
        JsonObject data = new JsonObject();
        data.add("data", items);
        data.addProperty("total", list.size());
        return data;
    }

    /** A public or own template for the series that the test accepts; failCode when none matches at all, -14 when only other series have one. */
    private JsonObject find(Request r, Predicate<JsonObject> test, String seriesId, int failCode, String failMsg) {
        Store.User user = accounts.optionalUser(r);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : publicTemplates) all.add(e.getAsJsonObject());
        if (user != null) {
            for (JsonObject t : store.templates.values()) {
                if (user.userId.equals(Content.text(t, "createUser"))) all.add(t);
            }
        }
        boolean elsewhere = false;
        for (JsonObject t : all) {
            if (!test.test(t)) continue;
            boolean here = store.templates.get(t.get("id").getAsLong()) == t ? seriesId.equals(Content.text(t, "seriesId")) : Content.forSeries(t, seriesId);
            if (here) return t;
            elsewhere = true;
        }
        if (elsewhere) throw new Fail(-14, "the template cannot be edited on this model");
        throw new Fail(failCode, failMsg);
    }

    private JsonObject publicById(long id) {
        for (JsonElement e : publicTemplates) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject own(Request r, long id) {
        Store.User user = accounts.user(r);
        JsonObject t = store.templates.get(id);
        if (t == null || !user.userId.equals(Content.text(t, "createUser"))) throw new Fail(501, "template does not exist");
        return t;
    }

    private Store.Folder ownFolder(Store.User user, String id) {
        Store.Folder folder = id.matches("\\d+") ? store.folders.get(Long.parseLong(id)) : null;
        if (folder == null || !folder.userId.equals(user.userId)) throw new Fail(500, "no such folder");
        return folder;
    }

    private boolean ownsFolder(Store.User user, String id) {
        Store.Folder folder = id.matches("\\d+") ? store.folders.get(Long.parseLong(id)) : null;
        return folder != null && folder.userId.equals(user.userId);
    }

    /** A classification in the language asked for; each child names its parent's id. */
    private JsonObject classification(JsonObject c, String languageId, JsonElement parentId) {
        JsonObject out = new JsonObject();
        out.add("id", c.get("id"));
        if (parentId != null) out.add("parentId", parentId);
        out.addProperty("name", Content.name(c, languageId));
        out.addProperty("path", Content.text(c, "path"));
        if (c.has("paperType")) out.add("paperType", c.get("paperType"));
        JsonArray children = new JsonArray();
        if (c.has("children")) {
            for (JsonElement child : c.getAsJsonArray("children")) children.add(classification(child.getAsJsonObject(), languageId, c.get("id")));
        }
        out.add("children", children);
        return out;
    }

    private static boolean forLanguage(JsonObject t, String languageId) {
        if (!t.has("languages") || t.getAsJsonArray("languages").size() == 0) return true;
        for (JsonElement l : t.getAsJsonArray("languages")) {
            if (languageId.equals(Content.text(l.getAsJsonObject(), "id"))) return true;
        }
        return false;
    }

    private static void rename(JsonObject t, String from, String to) {
        if (t.has(from)) {
            JsonElement value = t.remove(from);
            if (!t.has(to)) t.add(to, value);
        }
    }

    private static double number(String text, double fallback) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
