// Stand-in for the app's server: what the app sends (accounts, sessions, codes, templates, folders, spreadsheets, logos, feedback, uploads), in memory and in one JSON file of its data dir.
package labelserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    static final class User {
        String userId;
        String userName;
        String countryCode;
        String phone;
        String email;
        String salt;
        String passwordHash;
        String nikeName;
        String headImgUrl;
        /** "Google", "Facebook", "QQ" or "WeChat" with the openId, for authorised logins. */
        String source;
        String openId;
        String createTime;
    }

    /** A verification code sent to a phone or mailbox for one purpose (the app's type). */
    static final class Code {
        String code;
        long sentAt;
        /** When a check of this code passed (for the reset step that follows it without the code). */
        long checkedAt;
    }

    static final class Folder {
        long id;
        String folderName;
        String userId;
        String seriesId;
    }

    static final class Excel {
        long excelId;
        String excelName;
        String userId;
        String path;
        List<List<String>> rows;
        String createTime;
    }

    static final class Logo {
        long id;
        String name;
        String userId;
        String logoPath;
        String logoType;
        String logoSize;
        String seriesId;
        String languageId;
    }

    static final class Feedback {
        long id;
        String userId;
        String title;
        String feedbackContent;
        String feedbackUrl;
        String contact;
        String machineId;
        String createTime;
        String answerContent;
        String answerUrl;
        String answerTime;
        boolean answerRead;
    }

    long nextId = 10000;
    final Map<String, User> users = new LinkedHashMap<>();
    /** token → userId; one token a user, so a new login ends the previous session. */
    final Map<String, String> tokens = new LinkedHashMap<>();
    /** "type|target" → code. */
    final Map<String, Code> codes = new LinkedHashMap<>();
    /** The users' own templates, in the shape the app sends and reads (TemplateDetailsDataBean). */
    final Map<Long, JsonObject> templates = new LinkedHashMap<>();
    final Map<Long, Folder> folders = new LinkedHashMap<>();
    final Map<Long, Excel> excels = new LinkedHashMap<>();
    final Map<Long, Logo> logos = new LinkedHashMap<>();
    final Map<Long, Feedback> feedback = new LinkedHashMap<>();

    private transient File file;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static Store open(File dir) throws IOException {
        dir.mkdirs();
        File file = new File(dir, "store.json");
        Store store = file.exists()
                ? GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Store.class)
                : new Store();
        store.file = file;
        return store;
    }

    synchronized long newId() {
        return nextId++;
    }

    synchronized void save() {
        try {
            File temp = new File(file.getPath() + ".tmp");
            Files.write(temp.toPath(), GSON.toJson(this).getBytes(StandardCharsets.UTF_8));
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }
}
