package com.nornenix.app.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.home.bean.TemplateGet;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;
import com.nornenix.app.module.template.bean.TemplateClassificationGet;
import com.nornenix.app.uitls.SharePreUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The replies the home and template screens fetch are kept for offline use and read back as the
 * screens read them.
 */
@RunWith(RobolectricTestRunner.class)
public class SqliteHelperCacheTest {
    private final Gson gson = new Gson();

    @Before
    public void chooseSeriesAndLanguage() {
        SharePreUtil.setSeriesId(1);
        SharePreUtil.setLanguageId("2");
    }

    @Test
    public void templatesOfACategoryAreReadBackOffline() {
        String reply = "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"total\":2,\"data\":["
                + "{\"id\":7,\"tableName\":\"Price\",\"width\":40,\"height\":30,\"paperType\":\"1\",\"content\":\"[]\","
                + "\"machine\":[{\"id\":101,\"name\":\"PT20\"}],\"languages\":[{\"id\":2,\"name\":\"English\"}],"
                + "\"additional\":{\"excelName\":\"prices.xls\"},\"templateRfid\":{\"rfidMode\":1}},"
                + "{\"id\":8,\"tableName\":\"Asset\",\"width\":50,\"height\":20,\"machine\":[],\"languages\":[]}]}}";
        TemplateGet templateGet = gson.fromJson(reply, TemplateGet.class);

        SqliteHelper.saveTemplateGetDataBeanx(templateGet.data, "1011", 101, "1");
        // A second fetch replaces the first instead of adding to it.
        SqliteHelper.saveTemplateGetDataBeanx(templateGet.data, "1011", 101, "1");
        List<TemplateDetailsDataBean> cached = SqliteHelper.getTemplateDetailsDataBean("1011", "101", "1", false);

        assertEquals(2, cached.size());
        TemplateDetailsDataBean price = cached.get(0);
        assertEquals("Price", price.tableName);
        assertEquals(40.0, price.width, 0);
        assertEquals(7L, price.getId());
        assertEquals(101, price.machine.get(0).id);
        assertEquals("English", price.languages.get(0).name);
        assertEquals("prices.xls", price.additional.excelName);
        assertEquals(1, price.templateRfid.rfidMode);
        assertTrue(cached.get(1).machine.isEmpty());
        // Another category has nothing cached.
        assertTrue(SqliteHelper.getTemplateDetailsDataBean("1012", "101", "1", false).isEmpty());
    }

    @Test
    public void homeCategoriesKeepTheirChildren() {
        String reply = "{\"code\":\"200\",\"data\":[{\"id\":\"101\",\"name\":\"General\",\"path\":\"/images/class-general.png\","
                + "\"children\":[{\"id\":\"1011\",\"name\":\"Price tags\",\"parentId\":\"101\"},{\"id\":\"1012\",\"name\":\"Asset tags\",\"parentId\":\"101\"}]}]}";
        List<HomeTemplateDetails> categories = gson.fromJson(reply, TemplateClassificationGet.class).data;

        SqliteHelper.saveHomeTemplateDetails(categories);
        List<HomeTemplateDetails> cached = SqliteHelper.getHomeTemplateDetails(true);

        assertEquals(1, cached.size());
        HomeTemplateDetails general = cached.get(0);
        assertEquals(101L, general.id);
        assertEquals("/images/class-general.png", general.path);
        // The home screen reads the children back from their JSON text.
        List<HomeTemplateDetails.ChildrenBean> children = JSON.parseArray(general.childrenString, HomeTemplateDetails.ChildrenBean.class);
        assertEquals(2, children.size());
        assertEquals("1012", children.get(1).id);
        assertEquals("Asset tags", children.get(1).name);
        assertEquals("101", children.get(1).getParentId());
    }
}
