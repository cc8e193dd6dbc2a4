package com.cybelio.iodomn.translate.util;

import com.cybelio.iodomn.translate.entity.LanguageModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The language lists of the pickers. Each getter returns the same list every time, so a dialog's
 * index reads the item it showed.
 */
public class LanguageRepo {
    private static final List<LanguageModel> LANGUAGES = Arrays.asList(
            new LanguageModel("zh", "中文"),
            new LanguageModel("en", "英语"),
            new LanguageModel("jp", "日语"),
            new LanguageModel("kor", "韩语"),
            new LanguageModel("fra", "法语"),
            new LanguageModel("spa", "西班牙语"),
            new LanguageModel("ru", "俄语"),
            new LanguageModel("de", "德语"));
    private static final List<LanguageModel> SOURCE_LANGUAGES = new ArrayList<>();

    static {
        SOURCE_LANGUAGES.add(new LanguageModel("auto", "自动检测"));
        SOURCE_LANGUAGES.addAll(LANGUAGES);
    }

    // Text translation, source side
    public static List<LanguageModel> getFirstLanguages() {
        return LANGUAGES;
    }

    // Text translation, target side
    public static List<LanguageModel> getSecondLanguages() {
        return LANGUAGES;
    }

    // Picture translation, source side
    public static List<LanguageModel> getSourceLanguages() {
        return SOURCE_LANGUAGES;
    }

    // Picture translation, target side
    public static List<LanguageModel> getTargetLanguages() {
        return LANGUAGES;
    }
}
