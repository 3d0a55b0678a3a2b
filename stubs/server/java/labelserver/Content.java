// Stand-in for the app's server: content (printer machines, languages, fonts, logos, entries, frames, materials, posters, help centre, login agreement, newest firmware) from the data folder and the users' own logos and feedback, plus appUploadFile.
package labelserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import labelserver.LabelServer.Fail;

final class Content {

    private final LabelServer server;
    private final Store store;
    private final Accounts accounts;
    private final JsonArray languages;

    Content(LabelServer server) throws IOException {
        this.server = server;
        store = server.store;
        accounts = server.accounts;
        File data = server.dataDir;
        languages = read(data, "languages.json");
        JsonArray fonts = read(data, "fonts.json");
        JsonObject logos = readObject(data, "logos.json");
        JsonObject entries = readObject(data, "entries.json");
        JsonArray frames = read(data, "frames.json");
        JsonArray materials = read(data, "materials.json");
        JsonArray posters = read(data, "posters.json");
        JsonArray help = read(data, "help.json");
        JsonArray agreements = read(data, "agreements.json");
        JsonArray firmware = read(data, "firmware.json");
        JsonArray machines = read(data, "machines.json");

        server.route("POST", "maintain/app/sys/appUploadFile", this::upload);

        // the printer series and machines (NetUtils.getMechineInfo), those shown in the app
        server.route("GET", "maintain/app/sys/getMachineList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement m : machines) {
                if (!"0".equals(text(m.getAsJsonObject(), "isShow"))) list.add(m);
            }
            return list;
        });
        server.route("GET", "front/app/language/selectLanguage", r -> languages);
        server.route("GET", "front/app/fontface/select/0/([^/]+)", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement f : fonts) {
                if (forList(f.getAsJsonObject(), "languages", r.group(1))) list.add(font(f.getAsJsonObject()));
            }
            return list;
        });
        server.route("GET", "front/app/fontface/selectByName/(.+)", r -> {
            List<String> names = Arrays.asList(r.group(1).split(","));
            JsonArray list = new JsonArray();
            for (JsonElement f : fonts) {
                if (names.contains(text(f.getAsJsonObject(), "fontPackageName"))) list.add(font(f.getAsJsonObject()));
            }
            return list;
        });

        server.route("POST", "logo/app/logo/classification4series", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : logos.getAsJsonArray("classifications")) {
                JsonObject c = e.getAsJsonObject();
                if (!forSeries(c, r.str("seriesId"))) continue;
                JsonObject out = named(c, r.str("languageId"));
                out.addProperty("seriesId", r.str("seriesId"));
                out.addProperty("languageId", r.str("languageId"));
                out.addProperty("parentId", "0");
                JsonArray children = new JsonArray();
                for (JsonElement child : c.getAsJsonArray("children")) {
                    JsonObject ch = named(child.getAsJsonObject(), r.str("languageId"));
                    ch.add("parentId", c.get("id"));
                    children.add(ch);
                }
                out.add("children", children);
                list.add(out);
            }
            return list;
        });
        server.route("POST", "logo/app/logo/getLogosBySeriesId/(\\d+)", r -> {
            List<JsonObject> list = new ArrayList<>();
            if ("0".equals(r.group(1))) {
                // type 0: the user's own logos
                Store.User user = accounts.user(r);
                for (Store.Logo l : store.logos.values()) {
                    if (l.userId.equals(user.userId) && l.seriesId.equals(r.str("seriesId"))) {
                        JsonObject logo = LabelServer.GSON.toJsonTree(l).getAsJsonObject();
                        logo.addProperty("logoId", l.id);
                        logo.addProperty("classificationId", "0");
                        list.add(logo);
                    }
                }
            } else {
                String classification = r.str("id");
                List<String> wanted = new ArrayList<>(List.of(classification));
                for (JsonElement e : logos.getAsJsonArray("classifications")) {
                    if (classification.equals(text(e.getAsJsonObject(), "id"))) {
                        for (JsonElement child : e.getAsJsonObject().getAsJsonArray("children")) wanted.add(text(child.getAsJsonObject(), "id"));
                    }
                }
                for (JsonElement e : logos.getAsJsonArray("logos")) {
                    JsonObject l = e.getAsJsonObject();
                    if (!wanted.contains(text(l, "classificationId")) || !forSeries(l, r.str("seriesId"))) continue;
                    JsonObject logo = l.deepCopy();
                    logo.remove("seriesIds");
                    logo.add("logoId", l.get("id"));
                    logo.addProperty("seriesId", r.str("seriesId"));
                    list.add(logo);
                }
            }
            return page(r, list);
        });
        server.route("POST", "logo/app/logo/addLogo4series", r -> {
            Store.User user = accounts.user(r);
            if (server.resolve(r.str("logoPath")) == null) throw new Fail(500, "upload the logo file first");
            Store.Logo logo = new Store.Logo();
            logo.id = store.newId();
            logo.userId = user.userId;
            logo.name = r.str("name");
            logo.logoPath = r.str("logoPath");
            logo.logoType = r.str("logoType");
            logo.logoSize = r.str("logoSize");
            logo.seriesId = r.str("seriesId");
            logo.languageId = r.str("languageId");
            store.logos.put(logo.id, logo);
            store.save();
            return new JsonPrimitive(logo.id);
        });
        server.route("GET", "logo/app/logo/deleteLogo/(\\d+)", r -> {
            Store.User user = accounts.user(r);
            Store.Logo logo = store.logos.get(Long.parseLong(r.group(1)));
            if (logo == null || !logo.userId.equals(user.userId)) throw new Fail(500, "no such logo of yours");
            store.logos.remove(logo.id);
            store.save();
            return null;
        });

        server.route("POST", "logo/app/entry/getEntryClassification4series", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : entries.getAsJsonArray("classifications")) {
                if (forSeries(e.getAsJsonObject(), r.str("seriesId"))) list.add(named(e.getAsJsonObject(), r.str("languageId")));
            }
            return list;
        });
        server.route("POST", "logo/app/entry/getEntry", r -> {
            String classification = r.str("classification");
            String word = r.str("name").trim().toLowerCase();
            JsonArray list = new JsonArray();
            for (JsonElement e : entries.getAsJsonArray("entries")) {
                JsonObject entry = named(e.getAsJsonObject(), r.str("languageId"));
                if (!classification.isEmpty() && !classification.equals(text(e.getAsJsonObject(), "classification"))) continue;
                if (!text(entry, "name").toLowerCase().contains(word)) continue;
                list.add(entry);
            }
            return list;
        });

        server.route("POST", "logo/app/frame/getFrameClassificationAndFrame4series", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : frames) {
                JsonObject c = e.getAsJsonObject();
                if (!forSeries(c, r.str("seriesId"))) continue;
                JsonObject out = named(c, r.str("languageId"));
                out.add("frameList", c.get("frameList"));
                list.add(out);
            }
            return list;
        });
        server.route("POST", "logo/app/material/getMaterialClassification4series", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : materials) {
                JsonObject c = e.getAsJsonObject();
                if (!forSeries(c, r.str("seriesId"))) continue;
                JsonObject out = named(c, r.str("languageId"));
                out.add("list", c.get("list"));
                list.add(out);
            }
            return list;
        });
        server.route("POST", "logo/app/material/getMaterialsBySeriesId", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : materials) {
                JsonObject c = e.getAsJsonObject();
                if (!text(c, "id").equals(r.str("id")) || !forSeries(c, r.str("seriesId"))) continue;
                for (JsonElement m : c.getAsJsonArray("list")) list.add(m.getAsJsonObject());
            }
            return page(r, list);
        });

        server.route("POST", "maintain/app/sys/posterBySeriesId", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : posters) {
                JsonObject p = e.getAsJsonObject();
                if (!forSeries(p, r.str("seriesId"))) continue;
                JsonObject out = new JsonObject();
                out.add("id", p.get("id"));
                out.addProperty("image", text(p, "image"));
                out.addProperty("link", text(p, "link"));
                out.addProperty("title", localized(p.get("title"), r.str("languageId")));
                out.addProperty("target_page", text(p, "target_page"));
                out.addProperty("languageId", r.str("languageId"));
                out.addProperty("seriesId", r.str("seriesId"));
                list.add(out);
            }
            return list;
        });
        server.route("GET", "maintain/putyAppVideo/selectHelpCenterList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : help) {
                JsonObject h = e.getAsJsonObject();
                if (!text(h, "type").equals(r.str("type")) || !forList(h, "machineIds", r.str("machineId"))) continue;
                JsonObject out = new JsonObject();
                out.addProperty("title", localized(h.get("title"), r.str("languageId")));
                out.addProperty("textContent", localized(h.get("textContent"), r.str("languageId")));
                out.addProperty("videoUrl", text(h, "videoUrl"));
                out.addProperty("picUrl", text(h, "picUrl"));
                list.add(out);
            }
            return list;
        });
        server.route("POST", "maintain/app/sys/getAppLoginProtocol", r -> {
            JsonObject found = null;
            for (JsonElement e : agreements) {
                JsonObject a = e.getAsJsonObject();
                if (!text(a, "name").equals(r.str("name"))) continue;
                if (found == null || text(a, "language").equals(r.str("language"))) found = a;
            }
            if (found == null) throw new Fail(500, "no such agreement: " + r.str("name"));
            JsonObject out = new JsonObject();
            out.addProperty("name", text(found, "name"));
            out.addProperty("contents", text(found, "contents"));
            return out;
        });
        server.route("POST", "maintain/app/sys/getFirmwareUpdateNewest", r -> {
            JsonObject newest = null;
            for (JsonElement e : firmware) {
                JsonObject f = e.getAsJsonObject();
                if (!forList(f, "machineIds", r.str("machineId"))) continue;
                if (newest == null || text(f, "versionName").compareTo(text(newest, "versionName")) > 0) newest = f;
            }
            if (newest == null) throw new Fail(501, "no firmware for machine " + r.str("machineId"));
            return newest;
        });

        server.route("POST", "maintain/app/sys/upload", r -> {
            Store.User user = accounts.user(r);
            if (r.str("content").trim().isEmpty()) throw new Fail(500, "feedback content required");
            Store.Feedback f = new Store.Feedback();
            f.id = store.newId();
            f.userId = user.userId;
            f.title = r.str("title");
            f.feedbackContent = r.str("content");
            f.feedbackUrl = r.str("url");
            f.contact = r.str("contact");
            f.machineId = r.str("machineId");
            f.createTime = LabelServer.now();
            store.feedback.put(f.id, f);
            store.save();
            LabelServer.log("feedback " + f.id + " from user " + user.userId + ": " + f.feedbackContent);
            return null;
        });
        server.route("POST", "maintain/app/sys/feedbackList", r -> {
            Store.User user = accounts.user(r);
            List<JsonObject> list = new ArrayList<>();
            List<Store.Feedback> mine = new ArrayList<>();
            for (Store.Feedback f : store.feedback.values()) {
                if (f.userId.equals(user.userId)) mine.add(0, f);
            }
            for (Store.Feedback f : mine) {
                JsonObject out = new JsonObject();
                out.addProperty("title", f.title);
                out.addProperty("feedbackContent", f.feedbackContent);
                out.addProperty("feedbackUrl", f.feedbackUrl);
                out.addProperty("answerContent", f.answerContent);
                out.addProperty("answerUrl", f.answerUrl);
                out.addProperty("answerTime", f.answerTime);
                out.addProperty("createTime", f.createTime);
                list.add(out);
                // the replies count as read once listed
                if (f.answerContent != null) f.answerRead = true;
            }
            store.save();
            return page(r, list);
        });
        server.route("GET", "maintain/app/sys/getAnswerTotal", r -> {
            Store.User user = accounts.user(r);
            int unread = 0;
            for (Store.Feedback f : store.feedback.values()) {
                if (f.userId.equals(user.userId) && f.answerContent != null && !f.answerRead) unread++;
            }
            return new JsonPrimitive(unread);
        });
        // the operator's reply to a feedback (its id is in the log): {id, answerContent[, answerUrl]}
        server.route("POST", "/admin/feedback/answer", r -> {
            Store.Feedback f = r.str("id").matches("\\d+") ? store.feedback.get(Long.parseLong(r.str("id"))) : null;
            if (f == null) throw new Fail(500, "no such feedback");
            f.answerContent = r.str("answerContent");
            f.answerUrl = r.str("answerUrl");
            f.answerTime = LabelServer.now();
            f.answerRead = false;
            store.save();
            return null;
        });
    }

    /** Stores an upload under upload/{businessType}/ and answers its server-relative path, size and type. */
    private JsonElement upload(Request r) throws IOException {
        Request.Part part = r.files.get("file");
        if (part == null) throw new Fail(500, "file required");
        String businessType = r.str("businessType").matches("\\d+") ? r.str("businessType") : "0";
        String name = part.fileName == null ? "" : part.fileName;
        String extension = name.matches(".*\\.[A-Za-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.')).toLowerCase() : "";
        String path = "/upload/" + businessType + "/" + store.newId() + extension;
        File file = new File(server.filesDir, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), part.bytes);
        store.save();
        JsonObject data = new JsonObject();
        data.addProperty("url", path);
        data.addProperty("name", name);
        data.addProperty("size", String.valueOf(part.bytes.length));
        String type = part.contentType != null ? part.contentType : java.net.URLConnection.guessContentTypeFromName(name);
        data.addProperty("contentType", type == null ? "application/octet-stream" : type);
        return data;
    }

    /** The app's language ids as {id, name} beans. */
    JsonArray languages(JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            if (id.isJsonObject()) {
                list.add(id);
                continue;
            }
            for (JsonElement l : languages) {
                if (text(l.getAsJsonObject(), "id").equals(id.getAsString())) list.add(l);
            }
        }
        return list;
    }

    private static JsonObject font(JsonObject f) {
        JsonObject out = new JsonObject();
        out.addProperty("fontPackageName", text(f, "fontPackageName"));
        out.addProperty("fontPackageUrl", text(f, "fontPackageUrl"));
        return out;
    }

    /** A copy with "name" in the asked language. */
    private static JsonObject named(JsonObject o, String languageId) {
        JsonObject out = o.deepCopy();
        out.remove("seriesIds");
        out.addProperty("name", name(o, languageId));
        return out;
    }

    private static JsonObject page(Request r, List<JsonObject> list) {
        int pageNum = Math.max(1, r.integer("pageNum", 1));
        int pageSize = Math.max(1, r.integer("pageSize", 30));
        JsonArray items = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(list.size(), pageNum * pageSize); i++) items.add(list.get(i));
        JsonObject data = new JsonObject();
        data.add("data", items);
        data.addProperty("total", list.size());
        return data;
    }

    // ---- the data folder's conventions ----

    static JsonArray read(File dataDir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    static JsonObject readObject(File dataDir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A member as text ("" when absent or null). */
    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** "name" as text, or from {languageId: text} in the asked language, else English, else the first. */
    static String name(JsonObject o, String languageId) {
        return localized(o.get("name"), languageId);
    }

    static String localized(JsonElement value, String languageId) {
        if (value == null || value.isJsonNull()) return "";
        if (!value.isJsonObject()) return value.getAsString();
        JsonObject names = value.getAsJsonObject();
        if (names.has(languageId)) return names.get(languageId).getAsString();
        if (names.has("2")) return names.get("2").getAsString();
        return names.entrySet().isEmpty() ? "" : names.entrySet().iterator().next().getValue().getAsString();
    }

    /** Public content lists its series in "seriesIds"; none listed means every series. */
    static boolean forSeries(JsonObject o, String seriesId) {
        return forList(o, "seriesIds", seriesId);
    }

    private static boolean forList(JsonObject o, String member, String value) {
        if (!o.has(member) || o.getAsJsonArray(member).size() == 0) return true;
        for (JsonElement e : o.getAsJsonArray(member)) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }
}
