/*
 * Holds the app's fixed content in code: the learning-guide articles, each a title with an HTML
 * body, and the ID-photo specs grouped by category. Both getters build a new list on each call, so
 * a change to one returned list does not reach the next caller.
 */
package com.cybelio.iodomn.translate.util;

import com.cybelio.iodomn.translate.entity.DataModel;
import com.cybelio.iodomn.translate.entity.IdPhotoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's built-in data: the learning guide and the ID-photo specs.
 */
public class DataSource {

    /**
     * Each DataModel pairs a guide title with an HTML fragment made of h3 and p tags. The four
     * guides cover text translation, photo translation, speech to text and the word book, in that
     * order.
     */
    public static List<DataModel> getItems() {
        List<DataModel> items = new ArrayList<>();
        items.add(new DataModel("如何使用文本翻译",
                "<h3>文本翻译</h3><p>在首页输入要翻译的文字，选择源语言和目标语言，点击翻译按钮即可看到译文。</p>"
                        + "<p>点击中间的交换按钮可以互换两种语言，点击复制按钮可以复制译文。</p>"));
        items.add(new DataModel("如何使用拍照翻译",
                "<h3>拍照翻译</h3><p>点击首页的相机图标，对准要翻译的文字拍照，稍等片刻即可看到翻译后的图片。</p>"
                        + "<p>翻译完成后可以点击导出按钮把图片保存到手机。</p>"));
        items.add(new DataModel("如何使用语音转文字",
                "<h3>语音转文字</h3><p>在工具箱中打开语音转文字，点击录音按钮开始说话，再次点击结束录音。</p>"
                        + "<p>录音结束后会自动识别成文字，可以复制或清除。</p>"));
        items.add(new DataModel("如何记单词",
                "<h3>记单词</h3><p>在工具箱中打开单词本，点击添加，填写单词和释义后保存。</p>"
                        + "<p>点击已保存的单词可以修改或删除。</p>"));
        return items;
    }

    // ID-photo specs by group: 2 common sizes, 3 documents, 4 exams, 5 visas
    public static List<IdPhotoModel> getModels(int group) {
        // A group outside 2 to 5, such as 0, 1 or 6, matches no case and gets an empty list.
        List<IdPhotoModel> models = new ArrayList<>();
        switch (group) {
            case 2:
                // Each spec is a name plus four numbers, passed as they are to IdPhotoModel. The
                // same numbers under different names, for example 身份证 and 社保卡, give identical
                // specs.
                models.add(new IdPhotoModel("一寸", 295, 413, 25, 35));
                models.add(new IdPhotoModel("小一寸", 260, 378, 22, 32));
                models.add(new IdPhotoModel("大一寸", 390, 567, 33, 48));
                models.add(new IdPhotoModel("二寸", 413, 579, 35, 49));
                models.add(new IdPhotoModel("小二寸", 413, 531, 35, 45));
                break;
            case 3:
                models.add(new IdPhotoModel("身份证", 358, 441, 26, 32));
                models.add(new IdPhotoModel("社保卡", 358, 441, 26, 32));
                models.add(new IdPhotoModel("驾驶证", 260, 378, 22, 32));
                models.add(new IdPhotoModel("护照", 390, 567, 33, 48));
                break;
            case 4:
                models.add(new IdPhotoModel("英语四六级考试", 144, 192, 12, 16));
                models.add(new IdPhotoModel("计算机等级考试", 144, 192, 12, 16));
                models.add(new IdPhotoModel("公务员考试", 295, 413, 25, 35));
                models.add(new IdPhotoModel("教师资格证", 295, 413, 25, 35));
                break;
            case 5:
                models.add(new IdPhotoModel("美国签证", 600, 600, 51, 51));
                models.add(new IdPhotoModel("日本签证", 531, 531, 45, 45));
                models.add(new IdPhotoModel("申根签证", 413, 531, 35, 45));
                models.add(new IdPhotoModel("韩国签证", 413, 531, 35, 45));
                break;
        }
        return models;
    }
}
