package com.nornenix.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.uitls.SharePreUtil;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import labelserver.TestServer;

/** The app's server calls (HttpUtil, with the requests the screens build) against the server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilServerTest {

    private static int phones = 0;

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void series() {
        SharePreUtil.setSeriesId(1);
        SharePreUtil.setLanguageId("2");
        SharePreUtil.setSessionId("");
    }

    @Test
    public void registerByPhoneLogInAndANewLoginEndsTheOldSession() {
        String phone = newPhone();
        assertEquals(200, code(post("auth/user/sms/sendCode", json("phone", phone, "countryCode", "+86", "type", "1"))));
        JsonObject wrongCode = post("auth/user/sms/register", json("countryCode", "+86", "phone", phone, "smsCode", "000000x", "passWord", "abc123"));
        assertEquals(-10, code(wrongCode));
        String smsCode = TestServer.code("+86 " + phone);
        assertEquals(200, code(post("auth/user/sms/register", json("countryCode", "+86", "phone", phone, "smsCode", smsCode, "passWord", "abc123"))));
        assertEquals(-4, code(post("auth/user/sms/sendCode", json("phone", phone, "countryCode", "+86", "type", "1"))));

        assertEquals(-2, code(post("auth/login/phone/login", json("countryCode", "+86", "phone", phone, "passWord", "abc124"))));
        JsonObject first = post("auth/login/phone/login", json("countryCode", "+86", "phone", phone, "passWord", "abc123"));
        JsonObject userInfo = first.getAsJsonObject("data").getAsJsonObject("userInfo");
        assertEquals(phone, userInfo.get("userName").getAsString());
        assertFalse(userInfo.get("userId").getAsString().isEmpty());
        SharePreUtil.setSessionId(first.getAsJsonObject("data").get("access_token").getAsString());
        assertEquals(200, code(get("template/app/template/getFolderBySeriesId/1")));

        post("auth/login/phone/login", json("countryCode", "+86", "phone", phone, "passWord", "abc123"));
        assertEquals(401, code(get("template/app/template/getFolderBySeriesId/1")));
    }

    @Test
    public void forgotPasswordNeedsTheCheckedCode() {
        String phone = newPhone();
        logIn(phone);
        JSONObject forgot = json("phone", phone, "countryCode", "+86", "newPassWord", "new123");
        assertEquals(-8, code(post("auth/user/passWord/forgot", forgot)));

        post("auth/user/sms/sendCode", json("phone", phone, "countryCode", "+86", "type", "3"));
        String smsCode = TestServer.code("+86 " + phone);
        assertEquals(200, code(post("auth/user/phone/check", json("phone", phone, "countryCode", "+86", "smsCode", smsCode, "type", "3"))));
        assertEquals(200, code(post("auth/user/passWord/forgot", forgot)));
        assertEquals(-2, code(post("auth/login/phone/login", json("countryCode", "+86", "phone", phone, "passWord", "abc123"))));
        assertEquals(200, code(post("auth/login/phone/login", json("countryCode", "+86", "phone", phone, "passWord", "new123"))));
    }

    @Test
    public void savedTemplateIsListedOpenedUpdatedAndDeleted() {
        logIn(newPhone());
        com.alibaba.fastjson.JSONObject template = new com.alibaba.fastjson.JSONObject();
        // as NewActivity.addTemplate sends it
        template.put("languages", new String[]{SharePreUtil.getLanguageId()});
        template.put("type", 1);
        template.put("seriesId", SharePreUtil.getSeriesId());
        template.put("tableName", "Shelf");
        template.put("width", 40.0);
        template.put("height", 30.0);
        template.put("content", "[{\"type\":\"1\",\"_content\":\"Shelf A\"}]");
        template.put("cableLabel", 0);
        template.put("folderId", "0");
        JsonObject saved = post("template/app/template/transformationBySeriesId", template);
        assertEquals(200, code(saved));
        long id = saved.get("data").getAsLong();

        JsonObject page = post("template/app/template/getPrivateListBySeriesIdNoContent", json("pageNum", 1, "pageSize", "10", "seriesId", 1, "folderId", "0"));
        List<TemplateDetailsDataBean> list = templates(page);
        assertEquals(1, list.size());
        assertEquals(id, list.get(0).id);
        assertNull(list.get(0).content);

        TemplateDetailsDataBean opened = particulars(id);
        assertEquals("Shelf", opened.tableName);
        assertEquals("[{\"type\":\"1\",\"_content\":\"Shelf A\"}]", opened.content);
        assertEquals(2, opened.languages.get(0).id);

        template.put("id", id);
        template.put("tableName", "Shelf B");
        assertEquals(id, post("template/app/template/transformationBySeriesId", template).get("data").getAsLong());
        assertEquals("Shelf B", particulars(id).tableName);

        assertEquals(200, code(post("template/app/template/deleteByIds", json("ids", id + ""))));
        assertEquals(0, templates(post("template/app/template/getPrivateListBySeriesIdNoContent", json("pageNum", 1, "pageSize", "10", "seriesId", 1, "folderId", "0"))).size());
    }

    @Test
    public void deletingAFolderDeletesItsTemplates() {
        logIn(newPhone());
        assertEquals(200, code(post("template/app/template/transformationFolderBySeriesId", json("seriesId", 1, "folderName", "Kitchen"))));
        JsonArray folders = get("template/app/template/getFolderBySeriesId/1").getAsJsonArray("data");
        assertEquals(1, folders.size());
        String folderId = folders.get(0).getAsJsonObject().get("id").getAsString();
        com.alibaba.fastjson.JSONObject template = new com.alibaba.fastjson.JSONObject();
        template.put("seriesId", 1);
        template.put("tableName", "Jar");
        template.put("content", "[]");
        long id = post("template/app/template/transformationBySeriesId", template).get("data").getAsLong();

        assertEquals(200, code(post("template//app/template/moveFolderByIds", json("folderId", folderId, "ids", id + ""))));
        assertEquals(0, templates(post("template/app/template/getPrivateListBySeriesIdNoContent", json("pageNum", 1, "pageSize", "10", "seriesId", 1, "folderId", "0"))).size());
        assertEquals(1, templates(post("template/app/template/getPrivateListBySeriesIdNoContent", json("pageNum", 1, "pageSize", "10", "seriesId", 1, "folderId", folderId))).size());

        assertEquals(200, code(call(cb -> HttpUtil.okGoHttpsUtils(new JSONArray(), "post", "template/app/template/deleteFolderById/" + folderId, cb))));
        assertEquals(0, get("template/app/template/getFolderBySeriesId/1").getAsJsonArray("data").size());
        assertEquals(0, templates(post("template/app/template/getPrivateListBySeriesIdNoContent", json("pageNum", 1, "pageSize", "10", "seriesId", 1, "folderId", folderId))).size());
    }

    @Test
    public void publicTemplatesOfAClassificationInPages() {
        JsonObject classifications = get("template/app/template/getTemplateTypeBySeriesId/1/2");
        JsonObject general = classifications.getAsJsonArray("data").get(0).getAsJsonObject();
        String child = general.getAsJsonArray("children").get(0).getAsJsonObject().get("id").getAsString();

        JsonObject page = call(cb -> HttpUtil.requestTemplates(1, 1, child, 1, cb));
        List<TemplateDetailsDataBean> list = templates(page);
        assertEquals(1, list.size());
        assertEquals(child, list.get(0).classificationParentId);
        assertTrue(page.getAsJsonObject("data").get("total").getAsInt() > 1);
        assertNotEquals(list.get(0).id, templates(call(cb -> HttpUtil.requestTemplates(2, 1, child, 1, cb))).get(0).id);
        // a whole classification holds its children's templates
        assertTrue(templates(call(cb -> HttpUtil.requestTemplates(1, child, 1, cb))).size()
                < templates(call(cb -> HttpUtil.requestTemplates(1, general.get("id").getAsString(), 1, cb))).size());
    }

    @Test
    public void uploadedPictureIsServedBack() throws Exception {
        File picture = new File(PrintApplication.getContext().getCacheDir(), "avatar.png");
        byte[] bytes = Files.readAllBytes(new File("stubs/server/data/files/images/logo-star.png").toPath());
        Files.write(picture.toPath(), bytes);
        JsonObject uploaded = call(cb -> HttpUtil.okGoHttpsUploadPhoto(picture, "post", 7, "maintain/app/sys/appUploadFile", cb));
        String url = uploaded.getAsJsonObject("data").get("url").getAsString();

        AtomicReference<File> saved = new AtomicReference<>();
        AtomicReference<String> failed = new AtomicReference<>();
        HttpUtil.okGoHttpsDownloadFile("get", HttpUtil.httpsUrlPhoto + url, "copy", new HttpUtil.HttpPostCallBackFile() {
            @Override
            public void callBackWhenSuccess(File file) {
                saved.set(file);
            }

            @Override
            public void callBackWhenFail(String s) {
                failed.set(s);
            }
        });
        awaitMain(() -> saved.get() != null || failed.get() != null);
        assertNotNull(failed.get(), saved.get());
        assertTrue(java.util.Arrays.equals(bytes, Files.readAllBytes(saved.get().toPath())));
    }

    @Test
    public void spreadsheetRowsAndHistory() throws Exception {
        logIn(newPhone());
        File sheet = new File(PrintApplication.getContext().getCacheDir(), "goods.xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(sheet)) {
            workbook.createSheet().createRow(0).createCell(0).setCellValue("name");
            workbook.getSheetAt(0).getRow(0).createCell(1).setCellValue("price");
            workbook.getSheetAt(0).createRow(1).createCell(0).setCellValue("tea");
            workbook.getSheetAt(0).getRow(1).createCell(1).setCellValue(12);
            workbook.write(out);
        }
        JsonObject analysed = call(cb -> HttpUtil.okGoHttpsUtils(sheet, "post", "maintain/appExcel/excelAnalysis", 0, 0, cb));
        List<List<String>> rows = new Gson().fromJson(analysed.get("data"), new TypeToken<List<List<String>>>() {}.getType());
        assertEquals(List.of(List.of("name", "price"), List.of("tea", "12")), rows);

        JsonArray history = get("maintain/appExcel/selectExcelHistoryList/" + SharePreUtil.getUserId()).getAsJsonArray("data");
        assertEquals("goods.xlsx", history.get(0).getAsJsonObject().get("excelName").getAsString());
        String excelId = history.get(0).getAsJsonObject().get("excelId").getAsString();
        assertEquals(analysed.get("data"), get("maintain/appExcel/getExcelAnalysisById/" + excelId).get("data"));

        // the router's upload of a file shared in from another app
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharePreUtil.getUserId());
        JsonObject routed = call(cb -> HttpUtil.postFile(PrintApplication.getContext(), params, "/excel", "goods.xlsx", sheet, cb));
        assertEquals(analysed.get("data"), routed.get("data"));
    }

    // ---- helpers ----

    private static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
    }

    /** Registers the phone number and keeps the session as the login screen does. */
    private static void logIn(String phone) {
        post("auth/user/sms/sendCode", json("phone", phone, "countryCode", "+86", "type", "1"));
        post("auth/user/sms/register", json("countryCode", "+86", "phone", phone, "smsCode", TestServer.code("+86 " + phone), "passWord", "abc123"));
        JsonObject data = post("auth/login/phone/login", json("countryCode", "+86", "phone", phone, "passWord", "abc123")).getAsJsonObject("data");
        SharePreUtil.setSessionId(data.get("access_token").getAsString());
        SharePreUtil.setUserId(data.getAsJsonObject("userInfo").get("userId").getAsString());
    }

    private static JSONObject json(Object... pairs) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) object.put((String) pairs[i], pairs[i + 1]);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }

    private static JsonObject post(String path, JSONObject body) {
        return call(cb -> HttpUtil.okGoHttpsUtils(body, "post", path, cb));
    }

    private static JsonObject post(String path, com.alibaba.fastjson.JSONObject body) {
        return call(cb -> HttpUtil.okGoHttpsUtils(body, "post", path, cb));
    }

    private static JsonObject get(String path) {
        return call(cb -> HttpUtil.okGoHttpsUtils(new JSONObject(), "get", path, cb));
    }

    private static int code(JsonObject reply) {
        return reply.get("code").getAsInt();
    }

    private static List<TemplateDetailsDataBean> templates(JsonObject reply) {
        return new Gson().fromJson(reply.getAsJsonObject("data").get("data"), new TypeToken<List<TemplateDetailsDataBean>>() {}.getType());
    }

    private static TemplateDetailsDataBean particulars(long id) {
        JsonObject reply = call(cb -> HttpUtil.getTempLateGetParticulars(id + "", cb));
        return new Gson().fromJson(reply.get("data"), TemplateDetailsDataBean.class);
    }

    /** Sends a request through the callback and waits for its reply on the main looper. */
    private static JsonObject call(Consumer<HttpUtil.HttpPostCallBack> request) {
        List<String> success = new ArrayList<>();
        List<String> failure = new ArrayList<>();
        request.accept(new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String s) {
                success.add(s);
            }

            @Override
            public void callBackWhenFail(String s) {
                failure.add(String.valueOf(s));
            }
        });
        awaitMain(() -> !success.isEmpty() || !failure.isEmpty());
        if (success.isEmpty()) fail("request failed: " + failure);
        return JsonParser.parseString(success.get(0)).getAsJsonObject();
    }

    private static void awaitMain(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no reply from the server stand-in");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
