// Stand-in for the app's server: accounts under auth/ (register by phone or email with a verification code written to the log, log in, authorised login, sessions by the token header, password, phone, nickname and avatar changes, log out, delete account).
package labelserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import labelserver.LabelServer.Fail;

final class Accounts {

    static final long CODE_LIFETIME = 10 * 60 * 1000;
    static final long CODE_INTERVAL = 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Store store;

    Accounts(LabelServer server) {
        store = server.store;
        server.route("POST", "auth/user/sms/sendCode", r -> {
            String phone = phone(r.str("phone"));
            String type = r.str("type");
            Store.User user = byPhone(r.str("countryCode"), phone);
            if ("1".equals(type) && user != null) throw new Fail(-4, "phone number already registered");
            if (("3".equals(type) || "4".equals(type)) && user == null) throw new Fail(-1, "phone number not found");
            if ("5".equals(type) && user != null) throw new Fail(-6, "phone number bound to another account");
            sendCode(type, target(r.str("countryCode"), phone));
            return null;
        });
        server.route("POST", "auth/user/email/sendCode", r -> {
            String email = email(r.str("email"));
            String type = r.str("type");
            Store.User user = byEmail(email);
            if ("1".equals(type) && user != null) throw new Fail(-5, "mailbox already registered");
            if ("3".equals(type) && user == null) throw new Fail(-3, "mailbox not found");
            sendCode(type, email);
            return null;
        });
        server.route("POST", "auth/user/sms/register", r -> {
            String phone = phone(r.str("phone"));
            if (byPhone(r.str("countryCode"), phone) != null) throw new Fail(-4, "phone number already registered");
            String target = target(r.str("countryCode"), phone);
            checkCode("1", target, r.str("smsCode"));
            Store.User user = newUser(phone, r.str("passWord"));
            user.countryCode = countryCode(r.str("countryCode"));
            user.phone = phone;
            store.codes.remove("1|" + target);
            store.save();
            return null;
        });
        server.route("POST", "auth/user/email/register", r -> {
            String email = email(r.str("email"));
            if (byEmail(email) != null) throw new Fail(-5, "mailbox already registered");
            checkCode("1", email, r.str("emailCode"));
            Store.User user = newUser(email, r.str("passWord"));
            user.email = email;
            store.codes.remove("1|" + email);
            store.save();
            return null;
        });
        server.route("POST", "auth/user/phone/check", r -> {
            String target = target(r.str("countryCode"), phone(r.str("phone")));
            checkCode(r.str("type"), target, r.str("smsCode")).checkedAt = System.currentTimeMillis();
            store.save();
            return null;
        });
        server.route("POST", "auth/user/email/verification2", r -> {
            checkCode("3", email(r.str("email")), r.str("emailCode"));
            return null;
        });
        server.route("POST", "auth/user/passWord/forgot", r -> {
            String phone = phone(r.str("phone"));
            Store.User user = byPhone(r.str("countryCode"), phone);
            if (user == null) throw new Fail(-1, "phone number not found");
            checked("3", target(r.str("countryCode"), phone));
            setPassword(user, r.str("newPassWord"));
            store.save();
            return null;
        });
        server.route("POST", "auth/user/email/forgotEmailPassword", r -> {
            String email = email(r.str("email"));
            Store.User user = byEmail(email);
            if (user == null) throw new Fail(-3, "mailbox not found");
            checkCode("3", email, r.str("emailCode"));
            store.codes.remove("3|" + email);
            setPassword(user, r.str("newPassWord"));
            store.save();
            return null;
        });
        server.route("POST", "auth/user/passWord/replace", r -> {
            Store.User user = user(r);
            if (!hash(user.salt, r.str("oldPassWord")).equals(user.passwordHash)) throw new Fail(-7, "old password wrong");
            setPassword(user, r.str("newPassWord"));
            store.save();
            return null;
        });
        server.route("POST", "auth/user/phone/replace", r -> {
            Store.User user = user(r);
            String oldPhone = phone(r.str("oldPhone"));
            if (user != byPhone(r.str("oldCountryCode"), oldPhone)) throw new Fail(-1, "phone number not found");
            checked("4", target(r.str("oldCountryCode"), oldPhone));
            String newPhone = phone(r.str("newPhone"));
            if (byPhone(r.str("newCountryCode"), newPhone) != null) throw new Fail(-6, "phone number bound to another account");
            String target = target(r.str("newCountryCode"), newPhone);
            checkCode("5", target, r.str("smsCode"));
            store.codes.remove("5|" + target);
            user.countryCode = countryCode(r.str("newCountryCode"));
            user.phone = newPhone;
            user.userName = newPhone;
            store.save();
            return null;
        });
        server.route("POST", "auth/user/update/nickname", r -> {
            user(r).nikeName = r.str("nickName");
            store.save();
            return null;
        });
        server.route("POST", "auth/user/update/headImg", r -> {
            user(r).headImgUrl = r.str("headImg");
            store.save();
            return null;
        });
        server.route("POST", "auth/login/phone/login", r -> {
            Store.User user = byPhone(r.str("countryCode"), phone(r.str("phone")));
            if (user == null) throw new Fail(-1, "phone number not found");
            return login(user, r.str("passWord"));
        });
        server.route("POST", "auth/login/email/login", r -> {
            Store.User user = byEmail(email(r.str("email")));
            if (user == null) throw new Fail(-3, "mailbox not found");
            return login(user, r.str("passWord"));
        });
        server.route("POST", "auth/login/authorize/login", r -> {
            String openId = r.str("openId");
            String source = r.str("source");
            if (openId.isEmpty() || source.isEmpty()) throw new Fail(-11, "authorised login failed");
            Store.User user = null;
            for (Store.User u : store.users.values()) {
                if (source.equals(u.source) && openId.equals(u.openId)) user = u;
            }
            if (user == null) {
                user = newUser(source + "_" + openId, null);
                user.source = source;
                user.openId = openId;
                user.nikeName = r.str("nikeName");
                user.headImgUrl = r.str("headImgUrl");
            }
            return session(user);
        });
        server.route("POST", "auth/login/logout", r -> {
            String token = r.str("token").isEmpty() ? r.token : r.str("token");
            if (token != null) store.tokens.remove(token);
            store.save();
            return null;
        });
        server.route("POST", "auth/user/logout", r -> {
            Store.User user = user(r);
            if (!user.userId.equals(r.str("userId"))) throw new Fail(-19, "user not found");
            String id = user.userId;
            store.users.remove(id);
            store.tokens.values().removeIf(id::equals);
            store.templates.values().removeIf(t -> id.equals(t.has("createUser") ? t.get("createUser").getAsString() : null));
            store.folders.values().removeIf(f -> id.equals(f.userId));
            store.excels.values().removeIf(e -> id.equals(e.userId));
            store.logos.values().removeIf(l -> id.equals(l.userId));
            store.feedback.values().removeIf(f -> id.equals(f.userId));
            store.save();
            LabelServer.log("account " + id + " deleted");
            return null;
        });
    }

    /** The user whose session the token header carries; 401 (session ended or replaced) otherwise. */
    Store.User user(Request r) {
        Store.User user = optionalUser(r);
        if (user == null) throw new Fail(401, "please log in again");
        return user;
    }

    Store.User optionalUser(Request r) {
        String id = r.token == null ? null : store.tokens.get(r.token);
        return id == null ? null : store.users.get(id);
    }

    private JsonObject login(Store.User user, String password) {
        if (user.passwordHash == null || !hash(user.salt, password).equals(user.passwordHash)) throw new Fail(-2, "wrong password");
        return session(user);
    }

    private JsonObject session(Store.User user) {
        store.tokens.values().removeIf(user.userId::equals);
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, user.userId);
        store.save();
        JsonObject info = new JsonObject();
        info.addProperty("userId", user.userId);
        info.addProperty("userName", user.userName);
        info.addProperty("nikeName", user.nikeName);
        info.addProperty("headImgUrl", user.headImgUrl);
        JsonObject data = new JsonObject();
        data.addProperty("access_token", token);
        data.add("userInfo", info);
        return data;
    }

    private Store.User newUser(String userName, String password) {
        if (password != null && password.isEmpty()) throw new Fail(500, "password required");
        Store.User user = new Store.User();
        user.userId = String.valueOf(store.newId());
        user.userName = userName;
        user.nikeName = "user" + user.userId;
        user.headImgUrl = "";
        user.createTime = LabelServer.now();
        if (password != null) setPassword(user, password);
        store.users.put(user.userId, user);
        LabelServer.log("account " + user.userId + " registered: " + userName);
        return user;
    }

    private void setPassword(Store.User user, String password) {
        if (password.isEmpty()) throw new Fail(500, "password required");
        byte[] salt = new byte[12];
        RANDOM.nextBytes(salt);
        user.salt = Base64.getEncoder().encodeToString(salt);
        user.passwordHash = hash(user.salt, password);
    }

    private void sendCode(String type, String target) {
        Store.Code last = store.codes.get(type + "|" + target);
        long now = System.currentTimeMillis();
        if (last != null && now - last.sentAt < CODE_INTERVAL) throw new Fail(-13, "codes sent too often");
        Store.Code code = new Store.Code();
        code.code = String.format("%06d", RANDOM.nextInt(1000000));
        code.sentAt = now;
        store.codes.put(type + "|" + target, code);
        store.save();
        // in place of an SMS or a mail
        LabelServer.log("verification code for " + target + " (type " + type + "): " + code.code);
    }

    private Store.Code checkCode(String type, String target, String given) {
        Store.Code code = store.codes.get(type + "|" + target);
        if (code == null) throw new Fail(-8, "send a verification code first");
        if (System.currentTimeMillis() - code.sentAt > CODE_LIFETIME) throw new Fail(-9, "verification code expired");
        if (!code.code.equals(given.trim())) throw new Fail(-10, "verification code wrong");
        return code;
    }

    /** A step that follows a passed check of the code (phone/check) and carries no code itself. */
    private void checked(String type, String target) {
        Store.Code code = store.codes.get(type + "|" + target);
        if (code == null || code.checkedAt == 0 || System.currentTimeMillis() - code.checkedAt > CODE_LIFETIME) {
            throw new Fail(-8, "send a verification code first");
        }
        store.codes.remove(type + "|" + target);
    }

    Store.User byPhone(String countryCode, String phone) {
        for (Store.User u : store.users.values()) {
            if (phone.equals(u.phone) && countryCode(countryCode).equals(u.countryCode)) return u;
        }
        return null;
    }

    private Store.User byEmail(String email) {
        for (Store.User u : store.users.values()) {
            if (email.equals(u.email)) return u;
        }
        return null;
    }

    private static String countryCode(String countryCode) {
        return countryCode.replace("+", "").trim();
    }

    static String target(String countryCode, String phone) {
        return "+" + countryCode(countryCode) + " " + phone;
    }

    static String phone(String phone) {
        String p = phone.replace(" ", "");
        if (!p.matches("\\d{5,15}")) throw new Fail(-12, "phone number incorrect");
        return p;
    }

    private static String email(String email) {
        String e = email.trim().toLowerCase();
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(-16, "email format incorrect");
        return e;
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
