/*
 * Saves the same fetched data to SqliteHelper's offline store twice and reads it back, checking
 * that the second save replaced the first rather than adding to it. The first test parses a
 * server-shaped JSON reply into TemplateGet with Gson and saves its templates under one category.
 * The second saves home categories and banners one per loop pass and expects the last pass to be
 * what is read first.
 */
package com.nornenix.app.global;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.nornenix.app.module.home.bean.AdvertisingContent;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.home.bean.TemplateGet;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;
import com.nornenix.app.uitls.SharePreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * The templates the home and template screens fetch are kept for offline use; each fetch of a category replaces
 * what the last one kept (the offline lists read the first kept template of each category, so no screen test sees
 * a second set).
 */
@RunWith(RobolectricTestRunner.class)
public class SqliteHelperCacheTest {

    @Test
    public void aCategoryFetchedAgainReplacesWhatWasKept() {
        SharePreUtil.setLanguageId("2");
        // Two templates: the first has one machine, id 101, and the second has none.
        String reply = "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"total\":2,\"data\":["
                + "{\"id\":7,\"tableName\":\"Price\",\"machine\":[{\"id\":101,\"name\":\"PT20\"}],\"languages\":[]},"
                + "{\"id\":8,\"tableName\":\"Asset\",\"machine\":[],\"languages\":[]}]}}";
        TemplateGet templateGet = new Gson().fromJson(reply, TemplateGet.class);

        // The machine id is saved as the int 101 but read back below as the string "101".
        SqliteHelper.saveTemplateGetDataBeanx(templateGet.data, "1011", 101, "1");
        // If the second save added rows, the read would return 4 instead of 2.
        SqliteHelper.saveTemplateGetDataBeanx(templateGet.data, "1011", 101, "1");
        List<TemplateDetailsDataBean> cached = SqliteHelper.getTemplateDetailsDataBean("1011", "101", "1", false);

        assertEquals(2, cached.size());
        // The first kept template still has its one machine after the repeat save.
        assertEquals(1, cached.get(0).machine.size());
    }

    @Test
    public void theHomeCategoriesAndBannersFetchedAgainReplaceWhatWasKept() {
        SharePreUtil.setLanguageId("2");
        // Food is saved first, then Retail; because each save replaces the last, Retail's category
        // and banner are the ones read.
        for (String name : new String[]{"Food", "Retail"}) {
            HomeTemplateDetails category = new HomeTemplateDetails();
            category.name = name;
            SqliteHelper.saveHomeTemplateDetails(Collections.singletonList(category));
            AdvertisingContent banner = new AdvertisingContent();
            banner.image = "/" + name + ".png";
            SqliteHelper.saveAdvertisingContent(Collections.singletonList(banner));
        }

        assertEquals("Retail", SqliteHelper.getHomeTemplateDetails(false).get(0).name);
        assertEquals("/Retail.png", SqliteHelper.getListAdvertisingContent().get(0).image);
    }
}
