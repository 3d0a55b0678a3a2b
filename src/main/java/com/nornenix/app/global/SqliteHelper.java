/*
 * Caches server data in a local SQLite database through LitePal: fonts, languages, logos,
 * templates, home templates, ads, machine models, materials and frames. Most save methods replace
 * rather than merge: they read the rows stored under a key, delete them if any exist, then insert
 * fresh rows. The key is a language, a series plus language, or the four template key columns.
 * Nested server beans are flattened into several tables that share those key columns plus a
 * per-save sign_id counter. Read methods rebuild the nesting with one extra query per parent row
 * and mostly hand the rows to Util to rebuild network beans. Several methods take the series and
 * language from SharePreUtil instead of parameters, so a save and a later read only meet when
 * those preferences have not changed in between.
 */
package com.nornenix.app.global;

import android.content.ContentValues;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.nornenix.app.bean.MachineSeries;
import com.nornenix.app.bean.MachineSeriesNew;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.bean.SeriesData;
import com.nornenix.app.database.table.LogoClassificationGetDataBean;
import com.nornenix.app.database.table.LogoClassificationGetDataBeanChildrenBean;
import com.nornenix.app.module.edit.attribute.Util;
import com.nornenix.app.module.edit.bean.LogoClassificationGet;
import com.nornenix.app.module.edit.bean.LogoGet;
import com.nornenix.app.module.edit.bean.LogoGetDataBeanXDataBean;
import com.nornenix.app.module.home.bean.AdvertisingContent;
import com.nornenix.app.module.home.bean.FrameClassificationData;
import com.nornenix.app.module.home.bean.FrameData;
import com.nornenix.app.module.home.bean.FrameGet;
import com.nornenix.app.module.home.bean.MaterialClassificationData;
import com.nornenix.app.module.home.bean.MaterialData;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBeanAdditionalBeanSave;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBeanSave;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBeanTemplateRfidBeanSave;
import com.nornenix.app.module.home.bean.TemplateGet;
import com.nornenix.app.module.home.bean.TemplateGetDataBeanxSave;
import com.nornenix.app.module.home.bean.TemplateLanguagesBeanSave;
import com.nornenix.app.module.home.bean.TemplateMachineBeanSave;
import com.nornenix.app.module.my.bean.FontfaceGet;
import com.nornenix.app.module.my.bean.FontfaceGetDataBeanSave;
import com.nornenix.app.module.my.bean.Language;
import com.nornenix.app.module.my.bean.LanguageDataBeanSave;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.StringUtils;
import com.nornenix.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

/**
 * @Description: sq数据管理
 */
public class SqliteHelper {

    //按系列和语言查询的条件
    public static String getQueryLogoCondition() {
        // Shared by the logo classification, home template and advertising queries and deletes.
        // The placeholders bind in order: series id first, then language id.
        return "seriesId = ? and languageId = ?";
    }

    //logo实例查询条件
    public static String getQueryLogoGetDataBeanXDataBean() {
        // Bind order is classification id, series id, logo type. Save, query and delete of logo
        // instances all use it, so the same three values always address one cached set.
        return "classificationId = ? and seriesId = ? and logoType = ?";
    }

    //查询sql标识
    public static String getQueryTemplateGetDataBeanxSave() {
        // Four-part key that identifies one cached template list. All six template tables store
        // these columns, so one condition can select or delete across them. Bind order is
        // classification id, machine id, language id, template type.
        return "template_classification_id = ? and template_classification_machine_id = ? and " +
                "template_classification_language_id = ? and template_type = ?";
    }

    //添加到子列表条件
    public static String getQueryTemplateGetDataBeanxSaveChild() {
        // Adds sign_id to the four-part key to select the child rows of one detail row. sign_id
        // restarts at 1 on every save, so it is unique only together with the other four columns.
        return getQueryTemplateGetDataBeanxSave() + " and sign_id = ?";
    }

    /**
     * Looser key with only machine id and template type, used when no classification id is given.
     * It matches rows of every classification and language for that machine and type.
     */
    public static String getTemplateClassificationTemplateType() {
        return "template_classification_machine_id = ? and template_type = ? ";
    }

    /**
     * -----------------字体库----------------
     * --------------------------------------
     */

    /**
     * 根据languageId获取字体库
     *
     * @param languageId
     * @return
     */
    public static List<FontfaceGet.DataBean> getFontfaceGetDataBeanSave(String languageId) {
        // Reads the cached rows for one language and passes them to
        // Util.convertFontfaceGetDataBeanSave to rebuild the network bean list.
        return Util.convertFontfaceGetDataBeanSave(quryFontfaceGetDataBeanSave(languageId));
    }

    /**
     * 删除所有的字体信息
     */
    public static void deleteAllFontfaceGetDataBeanSave(String languageId) {
        // LitePal.deleteAll returns the number of rows it removed, and that count is what gets
        // logged. Only rows of the given language are touched.
        LogUtils.i("FontfaceGetDataBeanSave删除成功" + LitePal.deleteAll(FontfaceGetDataBeanSave.class, "languageId = ?", languageId));
    }

    /**
     * 查询所有字体列表数据
     */
    public static List<FontfaceGetDataBeanSave> quryFontfaceGetDataBeanSave(String languageId) {
        // Rows are matched by exact languageId text, so the id passed here must be the same string
        // used when saving.
        return LitePal.where("languageId = ?", languageId).find(FontfaceGetDataBeanSave.class);
    }

    /**
     * 添加字体信息
     *
     * @param dataBeans
     */
    public static void saveFontfaceGetDataBeanSave(List<FontfaceGet.DataBean> dataBeans, String languageId) {
        // Earlier rows for this language are removed first, so repeated downloads do not pile up
        // duplicates. Fonts cached for other languages stay.
        if (quryFontfaceGetDataBeanSave(languageId).size() > 0) {
            deleteAllFontfaceGetDataBeanSave(languageId);
        }
        // Each incoming bean becomes a new row tagged with the language id. An empty list leaves
        // the language with no fonts after the delete, and dataBeans must be non-null for the
        // loop.
        for (FontfaceGet.DataBean dataBean : dataBeans) {
            FontfaceGetDataBeanSave fontfaceGetDataBeanSave = new FontfaceGetDataBeanSave();
            fontfaceGetDataBeanSave.fontPackageName = dataBean.fontPackageName;
            fontfaceGetDataBeanSave.fontPackageUrl = dataBean.fontPackageUrl;
            fontfaceGetDataBeanSave.languageId = languageId;
            // save() reports failure by returning false and the loop goes on with the next bean,
            // so a partial save shows only in the log.
            LogUtils.i(fontfaceGetDataBeanSave.save() ? "FontfaceGetDataBeanSave字体保存成功" : "FontfaceGetDataBeanSave字体保存失败");
        }
    }

    /**
     * ------------语言----------------
     */

    /**
     * 根据 切换语言
     *
     * @return
     */
    public static List<Language.DataBean> getLanguageDataBeanSave() {
        // Converts every cached language row, with no filter, back into Language.DataBean objects
        // through Util.
        return Util.convertLanguageDataBeanSave(quryLanguageDataBeanSave());
    }


    /**
     * 查询所有语言列表数据
     */
    public static List<LanguageDataBeanSave> quryLanguageDataBeanSave() {
        // Loads the whole table, because languages are cached as one global list rather than per
        // series.
        return LitePal.findAll(LanguageDataBeanSave.class);
    }

    /**
     * 删除所有的语言信息
     */
    public static void deleteAllLanguageDataBeanSave() {
        // Removes every language row and logs the count LitePal reports as deleted.
        LogUtils.i("语言删除成功" + LitePal.deleteAll(LanguageDataBeanSave.class));
    }

    /**
     * 添加语言信息
     *
     * @param dataBeans
     */
    public static void savelanguage(List<Language.DataBean> dataBeans) {
        //如果不是第一次保存 先删除所有的数据
        if (quryLanguageDataBeanSave().size() > 0) {
            // Unlike fonts, the language cache has no key, so a non-empty table is wiped entirely
            // before the new list is written.
            deleteAllLanguageDataBeanSave();
        }

        // Each bean becomes one new row. The server id is kept in languageId, next to the name and
        // both platform keywords.
        for (Language.DataBean dataBean : dataBeans) {
            LanguageDataBeanSave languageDataBeanSave = new LanguageDataBeanSave();
            languageDataBeanSave.languageId = dataBean.id;
            languageDataBeanSave.name = dataBean.name;
            languageDataBeanSave.iosKeyWord = dataBean.iosKeyWord;
            languageDataBeanSave.androidKeyWord = dataBean.androidKeyWord;
            LogUtils.i(languageDataBeanSave.save() ? "保存语言成功" : "保存语言失败");
        }
    }

    /**
     * Created lazily in SetMachineType and reused by later calls. Within this class it only
     * serialises paper lists. Creation is not synchronised, so two first calls on different
     * threads may each build one.
     */
    public static Gson gson;

    /**
     * ------------------- logo -------------------------------------------------------
     */
    public static List<LogoGetDataBeanXDataBean> queryLogoGetDataBeanXDataBean(String classificationId, String seriesId, String logoType) {
        // All three filters arrive as strings because LitePal binds where-arguments as text.
        return LitePal.where(getQueryLogoGetDataBeanXDataBean(), classificationId, seriesId, logoType).find(LogoGetDataBeanXDataBean.class);
    }

    public static List<LogoGet.DataBeanX.DataBean> getLogoGetDataBeanXDataBean(String classificationId, int seriesId, int logoType) {
        // The ints are turned into strings with + "" so they match the query; for example,
        // seriesId 3 and logoType 1 become "3" and "1". Util then rebuilds the rows as network
        // beans.
        return Util.convertLogoGetDataBeanXDataBean(queryLogoGetDataBeanXDataBean(classificationId, seriesId + "", logoType + ""));
    }

    /**
     * 删除所有的logo信息
     */
    public static void deleteAllLogoGetDataBeanXDataBean(String classificationId, String seriesId, String logoType) {
        // Deletes only the instances of one classification, series and logo type, and logs the
        // count LitePal returns.
        LogUtils.i("LogoGetDataBeanXDataBean 删除成功 多少条数据  " + LitePal.deleteAll(LogoGetDataBeanXDataBean.class, getQueryLogoGetDataBeanXDataBean(), classificationId, seriesId, logoType));
    }

    /**
     * 添加logo实例
     *
     * @param dataBeans
     */
    public static void saveLogoGetDataBeanXDataBean(List<LogoGet.DataBeanX.DataBean> dataBeans, String classificationId, int seriesId, int logoType) {
        //如果不是第一次保存 先删除所有的数据
        List<LogoGetDataBeanXDataBean> savedList = queryLogoGetDataBeanXDataBean(classificationId, seriesId + "", logoType + "");
        // The check, the delete and the new rows all use the same three-part key, so a resave
        // replaces exactly the set that the query reads back.
        if (savedList != null && savedList.size() > 0) {
            deleteAllLogoGetDataBeanXDataBean(classificationId, seriesId + "", logoType + "");
        }

        // Every row gets the three key values, and the server id goes into logoId. dataBeans must
        // be non-null for the loop.
        for (LogoGet.DataBeanX.DataBean dataBean : dataBeans) {
            LogoGetDataBeanXDataBean dataBeanXDataBean = new LogoGetDataBeanXDataBean();
            dataBeanXDataBean.classificationId = classificationId;
            dataBeanXDataBean.seriesId = seriesId;
            dataBeanXDataBean.logoType = logoType;
            dataBeanXDataBean.logoId = dataBean.id;
            dataBeanXDataBean.name = dataBean.name;
            dataBeanXDataBean.logoPath = dataBean.logoPath;

            LogUtils.i(dataBeanXDataBean.save() ? "LogoGetDataBeanXDataBean 保存 logo 实例成功" : " LogoGetDataBeanXDataBean 保存 logo 实例失败");
        }
    }

    /**
     * 根据 切换系列
     *
     * @return
     */
    public static List<LogoClassificationGet.DataBean> getLogoClassificationGetDataBean(String seriesId, String languageId) {
        // Builds the tree from the cache with each parent's children already attached, then lets
        // Util convert it.
        return Util.convertLogoClassificationGetDataBean(getQueryLogoClassificationGetDataBean(seriesId, languageId));
    }

    /**
     * 查询所有logo分类列表数据
     */
    public static List<LogoClassificationGetDataBean> getQueryLogoClassificationGetDataBean(String seriesId, String languageId) {
        // One query fetches the parent rows for the series and language, then one extra query per
        // parent fills its children, so n parents cost n + 1 queries.
        List<LogoClassificationGetDataBean> dataBeanList = LitePal.where(getQueryLogoCondition(), seriesId, languageId).find(LogoClassificationGetDataBean.class);
        for (LogoClassificationGetDataBean item : dataBeanList) {
            // Children are linked to a parent only through sign_id within the same series and
            // language. sign_id is the parent's 1-based position in the list it was saved from.
            item.children = getQueryLogoClassificationGetDataBeanChildrenBean(seriesId, languageId, item.sign_id + "");
        }
        return dataBeanList;
    }

    public static List<LogoClassificationGetDataBeanChildrenBean> getQueryLogoClassificationGetDataBeanChildrenBean(String seriesId, String languageId, String sign_id) {
        // Appends sign_id to the series-and-language condition. Bind order is series, language,
        // then sign id.
        List<LogoClassificationGetDataBeanChildrenBean> dataBeans = LitePal.where(getQueryLogoCondition() + " and sign_id = ?", seriesId, languageId, sign_id).find(LogoClassificationGetDataBeanChildrenBean.class);
        return dataBeans;
    }


    /**
     * 删除所有的logo分类信息
     */
    public static void deleteAllLogoClassificationGetDataBean(String seriesId, String languageId) {
        // Clears both the parent and the child table for the series and language. The two
        // deleteAll calls run left to right inside the log string, parents first.
        LogUtils.i("LogoClassificationGetDataBean 删除成功 " + LitePal.deleteAll(LogoClassificationGetDataBean.class, getQueryLogoCondition(), seriesId, languageId)
                + "  LogoClassificationGetDataBeanChildrenBean 删除成功" + LitePal.deleteAll(LogoClassificationGetDataBeanChildrenBean.class, getQueryLogoCondition(), seriesId, languageId)
        );
    }

    /**
     * 添加logo分类
     *
     * @param dataBeans
     */
    public static void saveLogoClassificationGetDataBean(List<LogoClassificationGet.DataBean> dataBeans, String seriesId, String languageId) {
        //如果不是第一次保存 先删除所有的数据
        if (getQueryLogoClassificationGetDataBean(seriesId, languageId).size() > 0) {
            // The existence check above loads the full tree, including the child queries, only to
            // learn whether any parent row exists. A non-empty result clears both tables before
            // writing.
            deleteAllLogoClassificationGetDataBean(seriesId, languageId);
        }
        // This counter ties each parent row to its children. It is incremented before use, so the
        // first parent gets 1. For example, parents A and B with two children each give A and its
        // children sign_id 1, and B and its children sign_id 2.
        int sign_id = 0;
        for (LogoClassificationGet.DataBean dataBean : dataBeans) {
            ++sign_id;
            LogoClassificationGetDataBean dataBeanChildrenBean = new LogoClassificationGetDataBean();
            dataBeanChildrenBean.sign_id = sign_id;
            dataBeanChildrenBean.seriesId = seriesId;
            dataBeanChildrenBean.languageId = languageId;

            // The server id goes into logoId; parentId and name are copied unchanged.
            dataBeanChildrenBean.logoId = dataBean.id;
            dataBeanChildrenBean.parentId = dataBean.parentId;
            dataBeanChildrenBean.name = dataBean.name;
            LogUtils.i(dataBeanChildrenBean.save() ? "LogoClassificationGetDataBean 保存成功" : " LogoClassificationGetDataBean 保存失败");
            // Children are saved right after their parent with the same sign_id. getChildren()
            // must return a non-null list for the loop to run.
            for (LogoClassificationGet.DataBean.ChildrenBean childrenBean : dataBean.getChildren()) {
                LogoClassificationGetDataBeanChildrenBean dataBeanChildrenBeanSave = new LogoClassificationGetDataBeanChildrenBean();
                dataBeanChildrenBeanSave.sign_id = sign_id;
                dataBeanChildrenBeanSave.seriesId = seriesId;
                dataBeanChildrenBeanSave.languageId = languageId;

                dataBeanChildrenBeanSave.logoId = childrenBean.id;
                dataBeanChildrenBeanSave.parentId = childrenBean.parentId;
                dataBeanChildrenBeanSave.name = childrenBean.name;

                LogUtils.i(dataBeanChildrenBeanSave.save() ? "LogoClassificationGetDataBeanChildrenBean 保存成功" : " LogoClassificationGetDataBeanChildrenBean 保存失败");
            }
        }
    }

    /**
     * -----------------模板---------------------------------
     * --------------------------------------
     */

    public static TemplateDetailsDataBeanAdditionalBeanSave getQueryTemplateDetailsDataBeanAdditionalBeanSave(
            String template_classification_id,
            String template_classification_machine_id,
            String template_classification_language_id,
            String template_type,
            String sign_id) {
        // Uses the five-part child key. Only the first match is taken, since one additional row is
        // written per detail.
        List<TemplateDetailsDataBeanAdditionalBeanSave> beanList = LitePal.where(getQueryTemplateGetDataBeanxSaveChild(),
                template_classification_id,
                template_classification_machine_id + "",
                template_classification_language_id,
                template_type,
                sign_id).find(TemplateDetailsDataBeanAdditionalBeanSave.class);
        // Never returns null. With no match, a new empty bean is returned (not saved), so callers
        // see default field values instead of a missing object.
        return beanList.size() > 0 ? beanList.get(0) : new TemplateDetailsDataBeanAdditionalBeanSave();
    }

    /**
     * Same lookup as the additional row, but for the RFID settings of one detail row.
     */
    public static TemplateDetailsDataBeanTemplateRfidBeanSave getQueryTemplateDetailsDataBeanTemplateRfidBeanSave(
            String template_classification_id,
            String template_classification_machine_id,
            String template_classification_language_id,
            String template_type,
            String sign_id) {
        List<TemplateDetailsDataBeanTemplateRfidBeanSave> beanList = LitePal.where(getQueryTemplateGetDataBeanxSaveChild(),
                template_classification_id,
                template_classification_machine_id,
                template_classification_language_id,
                template_type,
                sign_id).find(TemplateDetailsDataBeanTemplateRfidBeanSave.class);
        // Returns an empty bean instead of null when no RFID row was stored for the detail.
        return beanList.size() > 0 ? beanList.get(0) : new TemplateDetailsDataBeanTemplateRfidBeanSave();
    }

    /**
     * Returns every machine row of one detail, not just the first, since each machine entry of a
     * template is saved as its own row.
     */
    public static List<TemplateMachineBeanSave> getQueryTemplateMachineBeanSave(
            String template_classification_id,
            String template_classification_machine_id,
            String template_classification_language_id,
            String template_type,
            String sign_id) {
        List<TemplateMachineBeanSave> beanList = LitePal.where(getQueryTemplateGetDataBeanxSaveChild(),
                template_classification_id,
                template_classification_machine_id,
                template_classification_language_id,
                template_type,
                sign_id).find(TemplateMachineBeanSave.class);
        return beanList;
    }

    /**
     * Fetches the language rows of one detail the same way as machines. The result is an empty
     * list when none were saved.
     */
    public static List<TemplateLanguagesBeanSave> getQueryTemplateLanguagesBeanSave(
            String template_classification_id,
            String template_classification_machine_id,
            String template_classification_language_id,
            String template_type,
            String sign_id) {
        List<TemplateLanguagesBeanSave> beanList = LitePal.where(getQueryTemplateGetDataBeanxSaveChild(),
                template_classification_id,
                template_classification_machine_id,
                template_classification_language_id,
                template_type,
                sign_id).find(TemplateLanguagesBeanSave.class);
        return beanList;
    }

    /**
     * 查询所有模板详情列表數據
     */
    public static TemplateGetDataBeanxSave getQueryTemplateGetDataBeanx(
            String template_classification_id,
            String template_classification_machine_id,
            String template_classification_language_id,
            String template_type) {
        // This is the result when no summary row matches: a new bean whose data list is never set
        // here, so callers must null-check data.
        TemplateGetDataBeanxSave templateGetDataBeanxSave = new TemplateGetDataBeanxSave();

        List<TemplateGetDataBeanxSave> templateGetDataBeanSave = new ArrayList<>();
        List<TemplateDetailsDataBeanSave> detailsDataBeanSaveList = new ArrayList<>();
        // An empty or null classification id switches to the looser machine-and-type key, which
        // ignores classification and language. Rows saved under several classifications and
        // languages are then merged into one result.
        if (TextUtils.isEmpty(template_classification_id)) {
            templateGetDataBeanSave = LitePal.where(getTemplateClassificationTemplateType(),
                    template_classification_machine_id,
                    template_type).find(TemplateGetDataBeanxSave.class);
            detailsDataBeanSaveList = LitePal.where(getTemplateClassificationTemplateType(),
                    template_classification_machine_id,
                    template_type).find(TemplateDetailsDataBeanSave.class);
        } else {
            // The full four-part key selects the summary and detail rows of exactly one cached
            // list.
            templateGetDataBeanSave = LitePal.where(getQueryTemplateGetDataBeanxSave(),
                    template_classification_id,
                    template_classification_machine_id,
                    template_classification_language_id,
                    template_type).find(TemplateGetDataBeanxSave.class);
            detailsDataBeanSaveList = LitePal.where(getQueryTemplateGetDataBeanxSave(),
                    template_classification_id,
                    template_classification_machine_id,
                    template_classification_language_id,
                    template_type).find(TemplateDetailsDataBeanSave.class);
        }

        // Each detail row's children are fetched with that row's own stored key values, not the
        // method arguments. This lets every row in the loose branch still find the children saved
        // with it. Only template_type comes from the arguments, and both branches already filter
        // on it.
        if (detailsDataBeanSaveList != null && detailsDataBeanSaveList.size() > 0) {
            for (TemplateDetailsDataBeanSave item : detailsDataBeanSaveList) {
                // sign_id is stored as an int and is converted to text for binding.
                String sign_id = item.sign_id + "";
                // The machine id is an int on the row and is turned into a string for the
                // where-clause.
                item.additional = getQueryTemplateDetailsDataBeanAdditionalBeanSave(item.template_classification_id, item.template_classification_machine_id + "",
                        item.template_classification_language_id, template_type, sign_id);
                item.rfidBean = getQueryTemplateDetailsDataBeanTemplateRfidBeanSave(item.template_classification_id, item.template_classification_machine_id + "",
                        item.template_classification_language_id, template_type, sign_id);

                item.listMachine = getQueryTemplateMachineBeanSave(item.template_classification_id, item.template_classification_machine_id + "",
                        item.template_classification_language_id, template_type, sign_id);

                item.listLanguages = getQueryTemplateLanguagesBeanSave(item.template_classification_id, item.template_classification_machine_id + "",
                        item.template_classification_language_id, template_type, sign_id);
            }
        }
        // Only the first summary row is kept. The loose branch can match several, and the others
        // are dropped, while all matched detail rows are still attached.
        if (templateGetDataBeanSave.size() > 0) {
            //模板列表总数
            templateGetDataBeanxSave = templateGetDataBeanSave.get(0);
            //每个模板列表自身数据 数据
            templateGetDataBeanxSave.data = detailsDataBeanSaveList;
        }
        return templateGetDataBeanxSave;
    }


    /**
     * 删除所有的模板信息
     */
    public static void deleteAllTemplateGetDataBeanxSave(
            String template_classification_id,
            String template_classification_machine_id,
            String template_classification_language_id,
            String template_type) {
        // Clears all six template tables for one four-part key in a single expression. The
        // deleteAll calls run left to right inside the concatenation, and each returns its row
        // count for the log. Rows saved under other keys stay, even if the loose machine-and-type
        // lookup would return them.
        LogUtils.i("TemplateGetDataBeanxSave  删除成功 " + LitePal.deleteAll(TemplateGetDataBeanxSave.class, getQueryTemplateGetDataBeanxSave(),
                template_classification_id,
                template_classification_machine_id,
                template_classification_language_id,
                template_type) +
                " TemplateDetailsDataBeanSave  删除成功 " + LitePal.deleteAll(TemplateDetailsDataBeanSave.class, getQueryTemplateGetDataBeanxSave(),
                template_classification_id,
                template_classification_machine_id,
                template_classification_language_id,
                template_type) +
                " TemplateDetailsDataBeanAdditionalBeanSave  删除成功 " + LitePal.deleteAll(TemplateDetailsDataBeanAdditionalBeanSave.class, getQueryTemplateGetDataBeanxSave(),
                template_classification_id,
                template_classification_machine_id,
                template_classification_language_id,
                template_type) +
                " TemplateDetailsDataBeanTemplateRfidBeanSave  删除成功 " + LitePal.deleteAll(TemplateDetailsDataBeanTemplateRfidBeanSave.class, getQueryTemplateGetDataBeanxSave(),
                template_classification_id,
                template_classification_machine_id,
                template_classification_language_id,
                template_type) +
                " TemplateMachineBeanSave  删除成功 " + LitePal.deleteAll(TemplateMachineBeanSave.class, getQueryTemplateGetDataBeanxSave(),
                template_classification_id,
                template_classification_machine_id,
                template_classification_language_id,
                template_type) +
                " TemplateLanguagesBeanSave  删除成功 " + LitePal.deleteAll(TemplateLanguagesBeanSave.class, getQueryTemplateGetDataBeanxSave(),
                template_classification_id,
                template_classification_machine_id,
                template_classification_language_id,
                template_type));

    }

    /**
     * 根据 切换模板
     *
     * @return
     */
    public static List<TemplateDetailsDataBean> getTemplateDetailsDataBean(String template_classification_id,
                                                                           String template_classification_machine_id,
                                                                           String template_type,
                                                                           boolean isMoBan4And5) {
        //根据语言从新获取
        String languageId = SharePreUtil.getLanguageId();
        // The list starts empty, so a cache miss returns an empty list, never null.
        List<TemplateDetailsDataBean> templateDetailsDataBeanList = new ArrayList<>();
        // With isMoBan4And5 the classification and language are dropped and the loose
        // machine-and-type lookup is used. Otherwise the language comes from SharePreUtil,
        // matching what saveTemplateGetDataBeanx wrote under the same current language.
        TemplateGetDataBeanxSave templateGetDataBeanxSave = isMoBan4And5 ?
                getQueryTemplateGetDataBeanx("", template_classification_machine_id, "", template_type) :
                getQueryTemplateGetDataBeanx(template_classification_id, template_classification_machine_id, languageId, template_type);
        // data is null when no summary row matched, hence the null check below.
        List<TemplateDetailsDataBeanSave> detailsDataBeanSaves = templateGetDataBeanxSave.data;

        if (detailsDataBeanSaves != null && detailsDataBeanSaves.size() > 0) {
            for (TemplateDetailsDataBeanSave templateDetailsDataBeanSave : detailsDataBeanSaves) {
                // Each stored detail row is passed to Util.convertTemplateDetailsDataBeanSave,
                // giving one output bean per row in query order.
                TemplateDetailsDataBean convert = Util.convertTemplateDetailsDataBeanSave(templateDetailsDataBeanSave);
                templateDetailsDataBeanList.add(convert);
            }
        }
        return templateDetailsDataBeanList;
    }

    /**
     * 添加模板信息
     *
     * @param dataBeanX
     */
    public static void saveTemplateGetDataBeanx(TemplateGet.DataBeanX dataBeanX,
                                                String template_classification_id,
                                                int template_classification_machine_id,
                                                String template_type) {
        //根据语言从新获取
        String languageId = SharePreUtil.getLanguageId();
        //如果不是第一次保存 先删除所有的数据
        TemplateGetDataBeanxSave templateGetDataBeanxSave = getQueryTemplateGetDataBeanx(template_classification_id, template_classification_machine_id + "", languageId, template_type);
        // Old rows for the key are deleted only when the read found a summary row with at least
        // one detail. The read also loads every child row, and those results are discarded.
        if (templateGetDataBeanxSave.data != null && templateGetDataBeanxSave.data.size() > 0) {
            deleteAllTemplateGetDataBeanxSave(template_classification_id, template_classification_machine_id + "", languageId, template_type);
        }

        //total
        TemplateGetDataBeanxSave templateGetDataBeanx = new TemplateGetDataBeanxSave();
        // The summary row stores the key and the server's total. It is written before the details,
        // so it exists even when the data list is empty.
        templateGetDataBeanx.template_classification_id = template_classification_id;
        templateGetDataBeanx.template_classification_machine_id = template_classification_machine_id;
        templateGetDataBeanx.template_classification_language_id = languageId;
        templateGetDataBeanx.template_type = template_type;
        templateGetDataBeanx.total = dataBeanX.total;
        LogUtils.i(templateGetDataBeanx.save() ? "TemplateGetDataBeanx保存成功" : "TemplateGetDataBeanx保存失败");

        // sign_id numbers the saved details from 1 in the order received. The same value is copied
        // onto each detail's additional, RFID, machine and language rows so they can be joined on
        // read.
        int sign_id = 0;
        //模板列表数据
        for (TemplateDetailsDataBean dataBean : dataBeanX.getData()) {
            // Null entries are logged and skipped before sign_id is incremented, so the numbering
            // has no gaps: for [A, null, B], A gets 1 and B gets 2.
            if (dataBean == null) {
                LogUtils.i("数据错误要闪退了哦 还好返回了，要记得排查下问题:SqliteHelper");
                continue;
            }

            ++sign_id;
            TemplateDetailsDataBeanSave detailsDataBeanSave = new TemplateDetailsDataBeanSave();
            detailsDataBeanSave.template_classification_id = template_classification_id;
            detailsDataBeanSave.template_classification_machine_id = template_classification_machine_id;
            detailsDataBeanSave.template_classification_language_id = languageId;
            detailsDataBeanSave.template_type = template_type;
            detailsDataBeanSave.sign_id = sign_id;

            detailsDataBeanSave.ddStep = dataBean.ddStep;
            detailsDataBeanSave.print_history_type = dataBean.print_history_type;
            detailsDataBeanSave.createTime = dataBean.createTime;
            detailsDataBeanSave.createUser = dataBean.createUser;
            // The server template id is stored as text in templateId.
            detailsDataBeanSave.templateId = dataBean.getId() + "";
            detailsDataBeanSave.type = dataBean.type;
            detailsDataBeanSave.templateIdentification = dataBean.templateIdentification;
            detailsDataBeanSave.paperType = dataBean.paperType;
            detailsDataBeanSave.tableName = dataBean.tableName;
            detailsDataBeanSave.width = dataBean.width;
            detailsDataBeanSave.height = dataBean.height;
            detailsDataBeanSave.printDirection = dataBean.printDirection;
            detailsDataBeanSave.classificationId = dataBean.classificationId;
            detailsDataBeanSave.content = dataBean.content;
            detailsDataBeanSave.backgroundImage = dataBean.backgroundImage;
            detailsDataBeanSave.previewImage = dataBean.previewImage;
            detailsDataBeanSave.cableLabel = dataBean.cableLabel;
            detailsDataBeanSave.tailDirection = dataBean.tailDirection;
            detailsDataBeanSave.tailLength = dataBean.tailLength;
            detailsDataBeanSave.mirrorLabelType = dataBean.mirrorLabelType;
            detailsDataBeanSave.proportion = dataBean.proportion;
            detailsDataBeanSave.printConcentration = dataBean.printConcentration;
            detailsDataBeanSave.displayImage = dataBean.displayImage;
            detailsDataBeanSave.printSpeed = dataBean.printSpeed;
            detailsDataBeanSave.gapLength = dataBean.gapLength;
            detailsDataBeanSave.offsetX = dataBean.offsetX;
            // consumablesId, orderNum, hot and printInterval are written as empty strings whenever
            // the server sent null.
            detailsDataBeanSave.consumablesId = dataBean.consumablesId == null ? "" : dataBean.consumablesId;
            detailsDataBeanSave.offsetY = dataBean.offsetY;
            detailsDataBeanSave.moveX = dataBean.moveX;
            detailsDataBeanSave.moveY = dataBean.moveY;
            detailsDataBeanSave.clientType = dataBean.clientType;
            detailsDataBeanSave.orderNum = dataBean.orderNum == null ? "" : dataBean.orderNum;
            detailsDataBeanSave.hot = dataBean.hot == null ? "" : dataBean.hot;
            detailsDataBeanSave.rfid = dataBean.rfid;
            detailsDataBeanSave.updateTime = dataBean.updateTime;
            detailsDataBeanSave.printInterval = dataBean.printInterval == null ? "" : dataBean.printInterval;
            // The detail row's save result is not checked, and the child rows below are written
            // regardless.
            detailsDataBeanSave.save();

            // One additional row is saved per detail even when the server sent none. It then holds
            // only the key and sign_id, and that bare row is what the read-side lookup returns.
            TemplateDetailsDataBeanAdditionalBeanSave additionalBeanSave = new TemplateDetailsDataBeanAdditionalBeanSave();
            TemplateDetailsDataBean.AdditionalBean additionalBean = dataBean.getAdditional();
            additionalBeanSave.template_classification_id = template_classification_id;
            additionalBeanSave.template_classification_language_id = languageId;
            additionalBeanSave.template_classification_machine_id = template_classification_machine_id;
            additionalBeanSave.template_type = template_type;
            additionalBeanSave.sign_id = sign_id;
            if (additionalBean != null) {
                // The additional block's own id goes into classificationId.
                additionalBeanSave.classificationId = additionalBean.id;
                additionalBeanSave.cutterflag = additionalBean.cutterflag;
                additionalBeanSave.backgroundImageBase64 = additionalBean.backgroundImageBase64;
                additionalBeanSave.previewImageBase64 = additionalBean.previewImageBase64;
                additionalBeanSave.templateId = additionalBean.templateId;
                additionalBeanSave.orderNum = additionalBean.orderNum;
                additionalBeanSave.hot = additionalBean.hot;
                additionalBeanSave.isCreateQrcode = additionalBean.isCreateQrcode;
                additionalBeanSave.excelContent = additionalBean.excelContent;
                additionalBeanSave.excelState = additionalBean.excelState;
                additionalBeanSave.excelName = additionalBean.excelName;
                additionalBeanSave.fixedLength = additionalBean.fixedLength;
                additionalBeanSave.blankArea = additionalBean.blankArea;
                additionalBeanSave.alignment = additionalBean.alignment;
                additionalBeanSave.paperDirection = additionalBean.paperDirection;
                additionalBeanSave.stopFlag = additionalBean.stopFlag;
                additionalBeanSave.delFlag = additionalBean.delFlag;
                additionalBeanSave.tdownloadNum = additionalBean.tdownloadNum;
                additionalBeanSave.machineName = additionalBean.machineName;
            }
            additionalBeanSave.save();

            // Same pattern as the additional row: an RFID row carrying the key and sign_id is
            // always saved, and it is filled in only when the server provided templateRfid.
            TemplateDetailsDataBeanTemplateRfidBeanSave templateRfidBeanSave = new TemplateDetailsDataBeanTemplateRfidBeanSave();
            TemplateDetailsDataBean.TemplateRfidBean rfidBean = dataBean.getTemplateRfid();

            templateRfidBeanSave.template_classification_language_id = languageId;
            templateRfidBeanSave.template_classification_machine_id = template_classification_machine_id;
            templateRfidBeanSave.template_classification_id = template_classification_id;
            templateRfidBeanSave.template_type = template_type;
            templateRfidBeanSave.sign_id = sign_id;

            if (rfidBean != null) {
                // The RFID block's own id goes into rfidId.
                templateRfidBeanSave.rfidId = rfidBean.id;
                templateRfidBeanSave.rfidDataSourceCellIndex = rfidBean.rfidDataSourceCellIndex;
                templateRfidBeanSave.rfidDataSourceColIndex = rfidBean.rfidDataSourceColIndex;
                templateRfidBeanSave.rfidMode = rfidBean.rfidMode;
                templateRfidBeanSave.rfidDataMode = rfidBean.rfidDataMode;
                templateRfidBeanSave.rfidDataStep = rfidBean.rfidDataStep;
                templateRfidBeanSave.rfidContent = rfidBean.rfidContent;
                templateRfidBeanSave.rfidDataSourceColName = rfidBean.rfidDataSourceColName;
            }
            templateRfidBeanSave.save();

            // Saves one row per machine entry; getMachine() must be non-null for the loop.
            for (TemplateDetailsDataBean.MachineBean machineBean : dataBean.getMachine()) {
                TemplateMachineBeanSave templateMachineBeanSave = new TemplateMachineBeanSave();
                templateMachineBeanSave.template_classification_language_id = languageId;
                templateMachineBeanSave.template_classification_machine_id = template_classification_machine_id;
                templateMachineBeanSave.template_classification_id = template_classification_id;
                templateMachineBeanSave.template_type = template_type;
                templateMachineBeanSave.sign_id = sign_id;


                templateMachineBeanSave.machineId = machineBean.id;
                templateMachineBeanSave.name = machineBean.name;

                templateMachineBeanSave.save();
            }

            // Saves one row per language entry. language_id holds the entry's id and is separate
            // from the key column template_classification_language_id, which holds the current app
            // language.
            for (TemplateDetailsDataBean.LanguagesBean languagesBean : dataBean.getLanguages()) {
                TemplateLanguagesBeanSave templateLanguagesBeanSave = new TemplateLanguagesBeanSave();
                templateLanguagesBeanSave.template_classification_language_id = languageId;
                templateLanguagesBeanSave.template_classification_machine_id = template_classification_machine_id;
                templateLanguagesBeanSave.template_classification_id = template_classification_id;
                templateLanguagesBeanSave.template_type = template_type;
                templateLanguagesBeanSave.sign_id = sign_id;

                templateLanguagesBeanSave.language_id = languagesBean.id;
                templateLanguagesBeanSave.name = languagesBean.name;

                templateLanguagesBeanSave.save();
            }

        }
    }

    /**
     * -----------------首页模板---------------------------------
     * --------------------------------------
     */

    /**
     * 查询首页模板
     */
    public static List<HomeTemplateDetails> getHomeTemplateDetails(boolean isParent) {
        // Filters on the current series and language from SharePreUtil. The series id is an int
        // and is converted to text for binding.
        List<HomeTemplateDetails> templateDetails = LitePal.where(getQueryLogoCondition(), SharePreUtil.getSeriesId() + "", SharePreUtil.getLanguageId()).find(HomeTemplateDetails.class);
        if (isParent) {
            for (HomeTemplateDetails detail : templateDetails) {
                // With isParent true, the row's own key is overwritten by the server template id,
                // so that result cannot be used for updates by id.
                detail.id = detail.template_id;
            }
        }
        return templateDetails;
    }

    /**
     * 添加首页模板
     *
     * @param dataBean
     */
    public static void saveHomeTemplateDetails(List<HomeTemplateDetails> dataBean) {
        //TemplateDetails首页模板
        // 按照系列来  SharePreUtil.getSeriesId()
        // 按照 语言来  SharePreUtil.getLanguageId()
        //先 判断有没有该系列该语言数据 如果没有直接添加，如果有 则 更新
        List<HomeTemplateDetails> getHomeTemplate = getHomeTemplateDetails(false);
        // Rows stored for the current series and language are replaced by the incoming list, as
        // saveLogoClassificationGetDataBean does; a null list leaves them as they are.
        if (getHomeTemplate != null && getHomeTemplate.size() > 0 && dataBean != null) {
            //如果不是第一次保存 先删除所有的数据
            LitePal.deleteAll(HomeTemplateDetails.class, getQueryLogoCondition(), SharePreUtil.getSeriesId() + "", SharePreUtil.getLanguageId());
            // Setting the local list to null makes the insert branch below run after the delete.
            getHomeTemplate = null;
        }
        // Inserts when nothing was stored or the old rows were just deleted. If rows exist and
        // dataBean is null, nothing changes. With no stored rows, dataBean must be non-null for
        // the loop.
        if (getHomeTemplate == null || getHomeTemplate.size() == 0) {
            for (HomeTemplateDetails item : dataBean) {
                HomeTemplateDetails details = new HomeTemplateDetails();
                // Copies into new objects so LitePal creates fresh rows. The incoming id is kept
                // in template_id, which getHomeTemplateDetails(true) copies back into id.
                details.template_id = item.id;
                details.parentId = item.parentId;
                details.seriesId = SharePreUtil.getSeriesId();
                details.languageId = SharePreUtil.getLanguageId();
                details.name = item.name;
                details.path = item.path;
                // The children list is flattened into one string column through
                // StringUtils.beanToString.
                details.childrenString = StringUtils.beanToString(item.children);
                LogUtils.i(details.save() ? "保存首页模板详情成功" : "保存首页模板详情失败");
            }
        }
    }

    /**
     * 清空首页模板、模板详情、logo分类、logo实例和字库缓存
     */
    public static void deleteAllData() {
        //首页模板
        LitePal.deleteAll(HomeTemplateDetails.class);
        //模板详情
        LitePal.deleteAll(TemplateLanguagesBeanSave.class);
        // Every row of each table is removed, whatever its series or language. Language,
        // advertising, machine, material and frame tables are not cleared by this method.
        LitePal.deleteAll(TemplateMachineBeanSave.class);
        LitePal.deleteAll(TemplateDetailsDataBeanTemplateRfidBeanSave.class);
        LitePal.deleteAll(TemplateDetailsDataBeanAdditionalBeanSave.class);
        LitePal.deleteAll(TemplateDetailsDataBeanSave.class);
        LitePal.deleteAll(TemplateGetDataBeanxSave.class);

        //删除LOGO分类
        LitePal.deleteAll(LogoClassificationGetDataBean.class);
        LitePal.deleteAll(LogoClassificationGetDataBeanChildrenBean.class);
        //删除Logo实例
        LitePal.deleteAll(LogoGetDataBeanXDataBean.class);
        //删除字库
        LitePal.deleteAll(FontfaceGetDataBeanSave.class);
    }


    /***
     * 查询广告栏
     */

    public static List<AdvertisingContent> getListAdvertisingContent() {
        // Returns the ads cached for the current series and language from SharePreUtil.
        List<AdvertisingContent> advertisingContent = LitePal.where(getQueryLogoCondition(), SharePreUtil.getSeriesId() + "", SharePreUtil.getLanguageId()).find(AdvertisingContent.class);
        return advertisingContent;
    }


    /**
     * 广告栏缓存内容
     *
     * @param adCon
     */
    public static void saveAdvertisingContent(List<AdvertisingContent> adCon) {
        //是否存在 如果存在 进行修改
        //如果不存在 新增
        List<AdvertisingContent> listData = getListAdvertisingContent();
        // Rows stored for the current series and language are replaced by adCon, as
        // saveLogoClassificationGetDataBean does.
        if ( listData != null && listData.size() > 0 && adCon != null) {
            //如果不是第一次保存 先删除所有的数据
            LitePal.deleteAll(AdvertisingContent.class, getQueryLogoCondition(), SharePreUtil.getSeriesId() + "", SharePreUtil.getLanguageId());
            // Setting the local list to null forces the insert branch after the delete.
            listData = null;
        }
        // The insert runs when no ads were stored or the old ones were just removed. adCon must be
        // non-null whenever no rows are stored, since the loop iterates over it.
        if (listData == null || listData.size() == 0) {
            for (AdvertisingContent t : adCon) {
                AdvertisingContent content = new AdvertisingContent();
                content.image = t.image;
                content.languageId = SharePreUtil.getLanguageId();
                // seriesId is stored here as text, matching the string binding used by
                // getListAdvertisingContent.
                content.seriesId = SharePreUtil.getSeriesId() + "";

                content.link = t.link;
                content.title = t.title;
                content.target_page = t.target_page;
                LogUtils.i(content.save() ? "广告栏数据保存成功" : "广告栏数据保存失败");
            }
        }
    }

    /**
     * 机型数据新型保存
     * 进行数据保存
     *
     * @param machinesBean
     */
    public static void SetMachineType(MachineSeriesNew.MachinesBean machinesBean) {
        // Creates the shared Gson on first use.
        if (gson == null) {
            gson = new Gson();
        }
        // Builds a new row on each call and never deletes an older one, so calling it twice for
        // the same machine stores two rows. DelMachineType clears the table.
        MachineSeries imeMachineType = new MachineSeries();
        imeMachineType.setSeriesId(machinesBean.seriesId);
        imeMachineType.setSeriesName(machinesBean.seriesName);
        //orderNum
        imeMachineType.setOrderNum(machinesBean.orderNum);
        //创建日期
        imeMachineType.setCreateDate(machinesBean.createTime);
        //是否显示
        imeMachineType.setIsShow(machinesBean.isShow);
        imeMachineType.setSeriesImgUrl(machinesBean.seriesImg);
        //机型图片
        imeMachineType.setImgUrl(machinesBean.image);
        //机型默认画布高
        imeMachineType.setDefaultHeight(machinesBean.defaultHeight);
        //蓝牙别名
        imeMachineType.setBluetoothName(machinesBean.bluetoothName);
        //机型默认画布宽
        imeMachineType.setDefaultWidth(machinesBean.defaultWidth);
        //机型id
        imeMachineType.setMachineId(machinesBean.id);
        //租户
        imeMachineType.setTenant(machinesBean.tenant);
        //机型画布最大宽
        imeMachineType.setMaxWidth(machinesBean.maxWidth);
        //机型画布最小宽
        imeMachineType.setMinWidth(machinesBean.minWidth);
        //机型画布最大高
        imeMachineType.setMaxHeight(machinesBean.maxHeight);
        imeMachineType.setMinHeight(machinesBean.minHeight);
        //机型名称
        imeMachineType.setMachineName(machinesBean.name);
        //协议值
        imeMachineType.setInstructionsId(machinesBean.instructionsId);
        // 高度
        imeMachineType.setPrintHeadX("" + machinesBean.settings.printHeadX);
        // 白边
        imeMachineType.setPrintHeadY("" + machinesBean.settings.printHeadY);
        //侧边位置
        imeMachineType.setSideLineX("" + machinesBean.deviationtSettings.androidXSkewing);
        // settings and deviationtSettings are dereferenced without checks, so both must be
        // non-null. Their values are stored as text by concatenating with an empty string.
        imeMachineType.setSideLineY("" + machinesBean.deviationtSettings.androidYSkewing);

        // paperList is serialised to JSON only when non-empty. Otherwise the field keeps the value
        // a new MachineSeries starts with.
        if (machinesBean.paperList != null && machinesBean.paperList.size() > 0) {
            imeMachineType.paperList = gson.toJson(machinesBean.paperList);
        }

        // The save result is only logged.
        boolean save = imeMachineType.save();
        LogUtils.e("mm", " 机型信息是否保存成功" + save);
    }

    /**
     * 根据系列id 查询机型
     *
     * @return
     */
    public static List<MachineSeries> getSeriesIdListMachineSeries() {
        // The series comes from SharePreUtil, not from a parameter.
        List<MachineSeries> imeMachineTypes = LitePal.where("seriesId = ?", SharePreUtil.getSeriesId() + "").find(MachineSeries.class);
        return imeMachineTypes;
    }
    /**
     * 根据机型id 查询机型
     *
     * @return
     */
    public static List<MachineSeries> getMachineId(int machineId) {
        // machineId is matched as text. Several rows can match, since SetMachineType does not
        // remove earlier rows.
        return  LitePal.where("machineId = ?", machineId + "").find(MachineSeries.class);
    }


    /**
     * 查询所有机型
     *
     * @return
     */
    public static List<MachineSeries> getListMachine() {
        List<MachineSeries> imeMachineTypes = LitePal.findAll(MachineSeries.class);
        return imeMachineTypes;
    }

    /**
     * 查询机型
     *
     * @param seriesId 系列id == -1 不进行筛选 直接查询所有的 数据
     * @return
     */
    public static List<ModelBase> getMachineType(int seriesId) {
        List<MachineSeries> machineSeries = null;
        List<ModelBase> machineTypeList = new ArrayList<>();
        // -1 loads every machine. Any other value filters by the series id stored in SharePreUtil,
        // not by the argument's own value.
        if (seriesId == -1) {
            machineSeries = getListMachine();
        } else {
            machineSeries = getSeriesIdListMachineSeries();
        }
        // Each row's string fields are parsed with the StringUtils helpers and passed by position
        // to ModelBase. The order must match that constructor exactly, because many neighbouring
        // arguments share a type.
        for (int i = 0; i < machineSeries.size(); i++) {
            MachineSeries imeMachineType = machineSeries.get(i);

            String machineId = imeMachineType.getMachineId();
            //机型名称
            String machineName = imeMachineType.getMachineName();
//最小宽
            int minPaperWidth = StringUtils.getS2I(imeMachineType.getMinWidth());

//最大宽
            int maxPaperWidth = StringUtils.getS2I(imeMachineType.getMaxWidth());
//最小高
            int minPaperHeight = StringUtils.getS2I(imeMachineType.getMinHeight());

//最大高
            int maxPaperHeight = StringUtils.getS2I(imeMachineType.getMaxHeight());
//最小浓度
            int minConcentration = StringUtils.getS2I(imeMachineType.getMinConcentration());

//最大浓度
            int maxConcentration = StringUtils.getS2I(imeMachineType.getMaxConcentration());
//最小速度
            int minSpeed = StringUtils.getS2I(imeMachineType.getMinSpeed());

//最大速度
            int maxSpeed = StringUtils.getS2I(imeMachineType.getMaxSpeed());
//系列id
            int machineType = StringUtils.getS2I(imeMachineType.getSeriesId());
//系列名称
            String seriesName = imeMachineType.getSeriesName();
//orderNum
            String machineNumber = imeMachineType.getOrderNum();
//客户端类型
            int clientType = StringUtils.getS2I(imeMachineType.getClientType());
//系列图片
            String seriesImgUrl = imeMachineType.getSeriesImgUrl();
//颜色
            int colorType = StringUtils.getS2I(imeMachineType.getColorType());

            //是否在页面显示
            int autoAdsorption = StringUtils.getS2I2(imeMachineType.getIsShow());

            //蓝牙别名
            String bluetoothName = imeMachineType.getBluetoothName();
            //机型图片
            String imgUrl = imeMachineType.getImgUrl();


//偏移X
            float skewingX = StringUtils.getS2F(imeMachineType.getSideLineX(), false);
//偏移Y
            float skewingY = StringUtils.getS2F(imeMachineType.getSideLineY(), false);
//打印宽
            int printWidth = StringUtils.getS2I(imeMachineType.getPrintWidth());
//高度
            float printHeadX = StringUtils.getS2F(imeMachineType.getPrintHeadX(), true);
//白边
            float printHeadY = StringUtils.getS2F(imeMachineType.getPrintHeadY(), true);
//纸张类型
            String paperType = imeMachineType.getPaperType();
//默认宽
            int defaultWidth = StringUtils.getS2I(imeMachineType.getDefaultWidth());
//默认高
            int defaultHeight = StringUtils.getS2I(imeMachineType.getDefaultHeight());
//协议值 id
            String agreementType = imeMachineType.getAgreementType();
//切刀模式
            int tailType = StringUtils.getS2I(imeMachineType.getCutMode());
//模板高度
            String templateHeight = imeMachineType.getTemplateHeight();

            // paperList is passed on as the stored JSON string and is not parsed here.
            machineTypeList.add(new ModelBase(machineId,
                    machineName,
                    minPaperWidth,
                    maxPaperWidth,
                    minPaperHeight,
                    maxPaperHeight,
                    minConcentration,
                    maxConcentration,
                    minSpeed,
                    maxSpeed,
                    machineType,
                    seriesName,
                    machineNumber,
                    clientType,
                    imgUrl, colorType,
                    autoAdsorption,
                    bluetoothName,
                    seriesImgUrl,
                    skewingX,
                    skewingY,
                    printWidth,
                    printHeadX,
                    printHeadY,
                    paperType,
                    defaultWidth,
                    defaultHeight,
                    agreementType,
                    tailType,
                    templateHeight,
                    imeMachineType.paperList));
        }
        return machineTypeList;
    }


    /**
     * 删除机型和系列数据
     */
    public static void DelMachineType() {
        // Clears the machine and series tables entirely, across all series.
        LitePal.deleteAll(MachineSeries.class);
        LitePal.deleteAll(SeriesData.class);
    }

    /**
     * 保存材料库列表
     *
     * @param classificationData
     * @param seriesId
     * @param languageId
     * @param name
     */
    public static void saveMaterialData(List<MaterialClassificationData> classificationData, String seriesId, String languageId, String name) {
        // The delete is keyed by series, language and name, while getMaterialData reads by series
        // and language only.
        LitePal.deleteAll(MaterialClassificationData.class,"seriesId = ? and languageId = ? and name = ?", seriesId, languageId, name);
        // Each classification is saved before its item list in every iteration. classificationData
        // must be non-null for the loop.
        for (MaterialClassificationData data : classificationData) {
            data.save();
            LitePal.saveAll(data.getList());
        }
    }

    /**
     * 获取材料库列表
     *
     * @param seriesId
     * @param languageId
     * @return
     */
    public static List<MaterialClassificationData> getMaterialData(String seriesId, String languageId) {
        List<MaterialClassificationData> dataList = LitePal.where("seriesId = ? and languageId = ?", seriesId, languageId).find(MaterialClassificationData.class);
        for (MaterialClassificationData item : dataList) {
            // Builds the column name materialclassificationdata_id in lowercase. Locale.ROOT keeps
            // the result independent of the device locale. Items whose value in that column equals
            // the parent's id are attached.
            String fieldName = "MaterialClassificationData".toLowerCase(Locale.ROOT) + "_id";
            // Costs one extra query per classification row.
            item.setList(LitePal.where(fieldName + " = ?", item.getId() + "").find(MaterialData.class));
        }
        return dataList;
    }

    public static void saveFrameData(FrameGet get, String seriesId, String languageId) {
        // Conversion happens before the delete, so an exception thrown by
        // convertFrameClassificationData leaves the old frames in place.
        List<FrameClassificationData> classificationData = get.convertFrameClassificationData(seriesId, languageId);
        // Replaces every frame classification of the series and language.
        LitePal.deleteAll(FrameClassificationData.class, "seriesId = ? and languageId = ?", seriesId, languageId);
        for (FrameClassificationData data : classificationData) {
            data.save();
            LitePal.saveAll(data.getFrameList());
        }
    }

    public static List<FrameClassificationData> getFrameData(String seriesId, String languageId) {
        List<FrameClassificationData> dataList = LitePal.where("seriesId = ? and languageId = ?", seriesId, languageId).find(FrameClassificationData.class);
        for (FrameClassificationData item : dataList) {
            // Uses the same link-column scheme as materials, here frameclassificationdata_id,
            // lowercased with Locale.ROOT and matched against each parent's id.
            String fieldName = "FrameClassificationData".toLowerCase(Locale.ROOT) + "_id";
            item.setFrameList(LitePal.where(fieldName + " = ?", item.getId() + "").find(FrameData.class));
        }
        return dataList;
    }


}
